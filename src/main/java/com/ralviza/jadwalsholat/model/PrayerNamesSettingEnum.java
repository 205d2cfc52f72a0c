/*
 * Options for the prayer-names setting, each stored as a string equal to its name.
 */
package com.ralviza.jadwalsholat.model;

public enum PrayerNamesSettingEnum {
    AUTO("AUTO"),
    GENERIC("GENERIC"),
    INDONESIA("INDONESIA"),
    TURKEY("TURKEY"),
    MALAYSIA("MALAYSIA"),
    ARAB("ARAB");

    private final String value;

    PrayerNamesSettingEnum(String value) {
        this.value = value;
    }

    /**
     * Exact match in declaration order; unmatched or null input yields null, so "auto" does not
     * map to AUTO.
     */
    public static PrayerNamesSettingEnum getEnumInstance(String value) {
        PrayerNamesSettingEnum [] list = PrayerNamesSettingEnum.values();
        for (PrayerNamesSettingEnum prayerNamesSetting : list) {
            if(prayerNamesSetting.getValue().equals(value)){
                return prayerNamesSetting;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
