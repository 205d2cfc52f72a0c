/*
 * Buckets for the time left until the next prayer, set by NextPrayerTime.setTimeRemaining.
 */
package com.ralviza.jadwalsholat.model;

public enum NextPrayerDistanceCategory {
    VERY_NEAR,
    NEAR,
    STILL_A_LONG_WAY
}
