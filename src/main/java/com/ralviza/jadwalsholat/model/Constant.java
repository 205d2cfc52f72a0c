/*
 * String constants named as preference keys, plus two notification identifiers.
 */
package com.ralviza.jadwalsholat.model;

public class Constant {
    /**
     * Each pref key's value is identical to its field name; changing a value makes lookups use a
     * different key than before.
     */
    public static final String fajr_manual_correction_pref_key = "fajr_manual_correction_pref_key";
    public static final String dhuhr_manual_correction_pref_key = "dhuhr_manual_correction_pref_key";
    public static final String asr_manual_correction_pref_key = "asr_manual_correction_pref_key";
    public static final String maghrib_manual_correction_pref_key = "maghrib_manual_correction_pref_key";
    public static final String ishaa_manual_correction_pref_key = "ishaa_manual_correction_pref_key";
    /**
     * The channel id is a String while the foreground id is an int, matching the separate types
     * Android uses for notification channel ids and notification ids.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "897812";
    public static final int NOTIFICATION_FOREGROUND_ID = 162389;

    public static final String prayer_time_calculation_method_pref_key = "prayer_time_calculation_method_pref_key";

    public static final String prayer_time_asr_calculation_pref_key = "prayer_time_asr_calculation_pref_key";
    public static final String prayer_time_prayer_names_setting_pref_key = "prayer_time_prayer_names_setting_pref_key";
}
