/*
 * Kinds of time a PrayerTime can carry; each string equals its constant name, and there is no
 * reverse lookup by string.
 */
package com.ralviza.jadwalsholat.model;

public enum PrayerKindEnum {
    FAJR("FAJR"),
    SUNRISE("SUNRISE"),
    DHUHR("DHUHR"),
    ASR("ASR"),
    MAGHRIB("MAGHRIB"),
    ISHAA("ISHAA"),
    JUMAH("JUMAH"),
    SUHOOR("SUHOOR"),
    IMSAK("IMSAK");

    private final String value;

    PrayerKindEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
