/*
 * Two Asr calculation choices, each carrying a string equal to its constant name, used for storage
 * and lookup.
 */
package com.ralviza.jadwalsholat.model;

public enum AsrCalculationEnum {
    STANDARD("STANDARD"),
    HANAFI("HANAFI");

    private final String value;

    AsrCalculationEnum(String value) {
        this.value = value;
    }

    /**
     * Case-sensitive linear match on the stored string; an unknown or null value returns null, so
     * callers must handle that.
     */
    public static AsrCalculationEnum getAsrCalculationEnum(String value) {
        AsrCalculationEnum [] list = AsrCalculationEnum.values();
        for (AsrCalculationEnum asrCalculationEnum : list) {
            if(asrCalculationEnum.getValue().equals(value)){
                return asrCalculationEnum;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
