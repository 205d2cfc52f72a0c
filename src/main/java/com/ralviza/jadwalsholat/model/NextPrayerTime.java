/*
 * Serializable pairing of an upcoming PrayerTime with the milliseconds left until it and a derived
 * closeness bucket.
 */
package com.ralviza.jadwalsholat.model;

import java.io.Serializable;

public class NextPrayerTime implements Serializable {
    private PrayerTime prayerTime;
    private long timeRemaining;
    private NextPrayerDistanceCategory distanceCategory;

    public NextPrayerTime() {
    }

    public NextPrayerDistanceCategory getDistanceCategory() {
        return distanceCategory;
    }

    public PrayerTime getPrayerTime() {
        return prayerTime;
    }

    public long getTimeRemaining() {
        return timeRemaining;
    }

    public void setPrayerTime(PrayerTime prayerTime) {
        this.prayerTime = prayerTime;
    }

    /**
     * Milliseconds are cut to whole minutes by integer division: 659999 ms gives 10 (VERY_NEAR),
     * 660000 gives 11 (NEAR), and 1860000 gives 31 (STILL_A_LONG_WAY); zero or negative values
     * land in VERY_NEAR.
     */
    public void setTimeRemaining(long timeRemaining) {
        this.timeRemaining = timeRemaining;
        String mins = String.valueOf((timeRemaining/ 1000) / 60);
        // A minute count beyond int range makes Integer.valueOf throw NumberFormatException.
        int minutes = Integer.valueOf(mins);
        if(minutes <= 10){
            distanceCategory = NextPrayerDistanceCategory.VERY_NEAR;
        }else if (minutes > 10 && minutes <=30){
            distanceCategory = NextPrayerDistanceCategory.NEAR;
        }else {
            distanceCategory = NextPrayerDistanceCategory.STILL_A_LONG_WAY;
        }
    }
}
