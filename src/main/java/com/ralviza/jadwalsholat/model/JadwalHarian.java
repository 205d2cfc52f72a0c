/*
 * Computes one day's prayer times for a location and calculation method, and serves each as
 * display text. The constructor takes all seven times from a single PrayerTimes and keeps the
 * Calendars. Each getter formats on every call, so a setter's replacement shows up on the next
 * read. getTanggal and getHijri format the same now value as Gregorian and Hijri dates.
 */
package com.ralviza.jadwalsholat.model;

import java.util.Calendar;

import unnamed.GregorianFormatter;
import unnamed.HijriDate;
import unnamed.JadwalTextFormatter;
import unnamed.PrayerTimes;

public class JadwalHarian {
    /**
     * The day the schedule was computed for, and the source for both date strings.
     */
    private Calendar now;
    private Calendar imsyak;
    private Calendar subuh;
    private Calendar terbit;
    private Calendar dzuhur;
    private Calendar ashar;
    private Calendar magrib;
    private Calendar isyak;

    public JadwalHarian(Calendar now, UserLocation userLocation, CalculationMethodEnum calculationMethodEnum) {
        // All times come from this one PrayerTimes instance, so they share the same date, location
        // and method.
        PrayerTimes prayerTimes = new PrayerTimes(now, userLocation, calculationMethodEnum);

        // now is kept by reference, so later changes to the caller's Calendar alter the date
        // strings.
        this.now = now;
        this.imsyak = prayerTimes.getImsyakiyah();
        this.subuh = prayerTimes.getSubuh();
        this.terbit = prayerTimes.getTerbit();
        this.dzuhur = prayerTimes.getDzuhur();
        this.ashar = prayerTimes.getAshar();
        this.magrib = prayerTimes.getMagrib();
        this.isyak = prayerTimes.getIsyak();
    }

    public String getAshar(){
        return JadwalTextFormatter.format(ashar);
    }

    public String getDzuhur(){
        return JadwalTextFormatter.format(dzuhur);
    }

    public String getHijri(){
        return HijriDate.formatHijri(now);
    }

    public String getImsyak(){
        return JadwalTextFormatter.format(imsyak);
    }

    public String getIsyak(){
        return JadwalTextFormatter.format(isyak);
    }

    public String getMagrib(){
        return JadwalTextFormatter.format(magrib);
    }

    public String getSubuh(){
        return JadwalTextFormatter.format(subuh);
    }

    public String getTanggal(){
        return GregorianFormatter.format(now);
    }
    public String getTerbit(){
        return JadwalTextFormatter.format(terbit);
    }

    /**
     * Setters replace only the stored Calendar; nothing is recomputed or checked against the other
     * times.
     */
    public void setAshar(Calendar ashar) {
        this.ashar = ashar;
    }

    public void setDzuhur(Calendar dzuhur) {
        this.dzuhur = dzuhur;
    }

    public void setImsyak(Calendar imsyak) {
        this.imsyak = imsyak;
    }

    public void setIsyak(Calendar isyak) {
        this.isyak = isyak;
    }

    public void setMagrib(Calendar magrib) {
        this.magrib = magrib;
    }

    public void setNow(Calendar now) {
        this.now = now;
    }

    public void setSubuh(Calendar subuh) {
        this.subuh = subuh;
    }

    public void setTerbit(Calendar terbit) {
        this.terbit = terbit;
    }
}
