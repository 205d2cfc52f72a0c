/*
 * Holds one schedule entry: which slot it is, its time today and tomorrow, and two activity flags.
 * The full constructor stores private copies truncated to whole minutes.
 */
package com.ralviza.jadwalsholat.model;

import java.util.Calendar;

public class Jadwal {
    JadwalType jadwalType;
    Calendar calendar;
    Calendar calendar_besok;

    boolean is_active;
    boolean is_before_active;

    public Jadwal(){}

    public Jadwal(JadwalType jadwalType, Calendar calendar, Calendar calendar_besok, boolean is_active, boolean is_before_active) {
        this.jadwalType = jadwalType;
        // Cloning leaves the caller's Calendar untouched when seconds are cleared below; a null
        // argument throws NullPointerException.
        this.calendar = (Calendar) calendar.clone();
        this.calendar_besok = (Calendar) calendar_besok.clone();
        // Only SECOND is zeroed and MILLISECOND keeps its value, so 04:30:27.450 becomes
        // 04:30:00.450.
        this.calendar.set(Calendar.SECOND, 0);
        this.calendar_besok.set(Calendar.SECOND, 0);

        this.is_active = is_active;
        this.is_before_active = is_before_active;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public Calendar getCalendar_besok() {
        return calendar_besok;
    }

    public JadwalType getJadwalType() {
        return jadwalType;
    }

    public boolean is_active() {
        return is_active;
    }

    public boolean is_before_active() {
        return is_before_active;
    }

    /**
     * Stores the given instance without copying or clearing seconds, unlike the constructor.
     */
    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public void setCalendar_besok(Calendar calendar_besok) {
        this.calendar_besok = calendar_besok;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public void setIs_before_active(boolean is_before_active) {
        this.is_before_active = is_before_active;
    }

    public void setJadwalType(JadwalType jadwalType) {
        this.jadwalType = jadwalType;
    }
}
