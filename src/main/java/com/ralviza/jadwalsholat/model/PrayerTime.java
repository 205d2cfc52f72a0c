/*
 * Serializable record of one prayer time: its Calendar, kind, notification choices and lead
 * minutes, and links to NextPrayerTime objects when it is the upcoming prayer. Fields ending in
 * Jumah keep a second set of before-time settings and next-time link apart from the regular ones.
 * Nothing here computes these values; callers fill them in through setters.
 */
package com.ralviza.jadwalsholat.model;

import java.io.Serializable;
import java.util.Calendar;

public class PrayerTime implements Serializable {
    private Calendar time;
    private PrayerKindEnum prayerKind;
    private NotificationType beforeTimeNotificationType;
    private NotificationType beforeTimeNotificationTypeJumah;
    /**
     * Lead times are in minutes; the Fajr one is set to 0 in the constructor and the others start
     * at Java's int default of 0.
     */
    private int notifBeforeTimeMinutes;
    private int notifBeforeTimeMinutesJumah;
    private int notifBeforeFajrMinutes;
    private NotificationType notificationType;
    private NextPrayerTime nextPrayerTime;
    private NextPrayerTime nextPrayerTimeJumah;
    private boolean currentPrayerTime;

    /**
     * The enum fields stay null by default, so a caller that reads a notification type before
     * setting it gets null.
     */
    public PrayerTime(){
        this.nextPrayerTime = null;
        this.nextPrayerTimeJumah = null;
        this.currentPrayerTime = false;
        this.notifBeforeFajrMinutes = 0;
    }

    public NotificationType getBeforeTimeNotificationType() {
        return beforeTimeNotificationType;
    }

    public NotificationType getBeforeTimeNotificationTypeJumah() {
        return beforeTimeNotificationTypeJumah;
    }

    public NextPrayerTime getNextPrayerTime() {
        return nextPrayerTime;
    }

    public NextPrayerTime getNextPrayerTimeJumah() {
        return nextPrayerTimeJumah;
    }

    public int getNotifBeforeFajrMinutes() {
        return notifBeforeFajrMinutes;
    }

    public int getNotifBeforeTimeMinutes() {
        return notifBeforeTimeMinutes;
    }

    public int getNotifBeforeTimeMinutesJumah() {
        return notifBeforeTimeMinutesJumah;
    }

    public NotificationType getNotificationType() {
        return notificationType;
    }

    public PrayerKindEnum getPrayerKind() {
        return prayerKind;
    }

    public Calendar getTime() {
        return time;
    }

    /**
     * Builds day/month/year hour:minute:second without zero padding, adding 1 because MONTH is
     * zero-based. For example, DAY_OF_MONTH 5, MONTH 2 and 04:07:09 give "5/3/<year> 4:7:9".
     * Throws NullPointerException if time was never set.
     */
    public String getTimeSholatKeren(){
        String tanggal = time.get(Calendar.DAY_OF_MONTH) + "/" + (time.get(Calendar.MONTH) + 1) + "/" + time.get(Calendar.YEAR);
        String jam = time.get(Calendar.HOUR_OF_DAY) + ":" + time.get(Calendar.MINUTE) + ":" + time.get(Calendar.SECOND);

        return tanggal + " " + jam;
    }

    /**
     * An independent flag; attaching a NextPrayerTime does not change it.
     */
    public boolean isCurrentPrayerTime() {
        return currentPrayerTime;
    }

    /**
     * True exactly when a regular NextPrayerTime is attached; nextPrayerTimeJumah is not
     * considered.
     */
    public boolean isNextPrayerTime() {
        if (nextPrayerTime != null){
            return true;
        }
        return false;
    }

    public void setBeforeTimeNotificationType(NotificationType beforeTimeNotificationType) {
        this.beforeTimeNotificationType = beforeTimeNotificationType;
    }

    public void setBeforeTimeNotificationTypeJumah(NotificationType beforeTimeNotificationTypeJumah) {
        this.beforeTimeNotificationTypeJumah = beforeTimeNotificationTypeJumah;
    }

    public void setCurrentPrayerTime(boolean currentPrayerTime) {
        this.currentPrayerTime = currentPrayerTime;
    }

    /**
     * Passing null makes isNextPrayerTime return false.
     */
    public void setNextPrayerTime(NextPrayerTime nextPrayerTime) {
        this.nextPrayerTime = nextPrayerTime;
    }

    public void setNextPrayerTimeJumah(NextPrayerTime nextPrayerTimeJumah) {
        this.nextPrayerTimeJumah = nextPrayerTimeJumah;
    }

    public void setNotifBeforeFajrMinutes(int notifBeforeFajrMinutes) {
        this.notifBeforeFajrMinutes = notifBeforeFajrMinutes;
    }

    public void setNotifBeforeTimeMinutes(int notifBeforeTimeMinutes) {
        this.notifBeforeTimeMinutes = notifBeforeTimeMinutes;
    }

    public void setNotifBeforeTimeMinutesJumah(int notifBeforeTimeMinutesJumah) {
        this.notifBeforeTimeMinutesJumah = notifBeforeTimeMinutesJumah;
    }

    public void setNotificationType(NotificationType notificationType) {
        this.notificationType = notificationType;
    }

    public void setPrayerKind(PrayerKindEnum prayerKind) {
        this.prayerKind = prayerKind;
    }

    /**
     * Stores the caller's Calendar itself, so later changes to it show up in getTime and
     * getTimeSholatKeren.
     */
    public void setTime(Calendar time) {
        this.time = time;
    }
}
