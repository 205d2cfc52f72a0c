/*
 * Prayer-time calculation methods, each tagged with a string equal to its constant name;
 * JadwalHarian passes one to PrayerTimes.
 */
package com.ralviza.jadwalsholat.model;

public enum CalculationMethodEnum {
    IMS("IMS"),
    MWL("MWL"),
    ISNA("ISNA"),
    EGYPT("EGYPT"),
    MAKKAH("MAKKAH"),
    KARACHI("KARACHI"),
    AUTO("AUTO"),
    UOIF("UOIF"),
    TEHRAN("TEHRAN"),
    JAFARI("JAFARI"),
    QATAR("QATAR");

    private final String value;

    CalculationMethodEnum(String value) {
        this.value = value;
    }

    /**
     * Exact, case-sensitive match in declaration order, so "QATAR" returns QATAR while "mwl" or
     * null gives null rather than a default.
     */
    public static CalculationMethodEnum getCalculationMethodEnum(String value) {
        CalculationMethodEnum [] list = CalculationMethodEnum.values();
        for (CalculationMethodEnum calculationMethodEnum : list) {
            if(calculationMethodEnum.getValue().equals(value)){
                return calculationMethodEnum;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
