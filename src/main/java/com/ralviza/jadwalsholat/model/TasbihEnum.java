/*
 * Tasbih options, including AUTO and OTHER, each carrying a string identical to its constant name.
 */
package com.ralviza.jadwalsholat.model;

public enum TasbihEnum {
    AUTO("AUTO"),
    SUBHANALLOH("SUBHANALLOH"),
    ALHAMDULILLAH("ALHAMDULILLAH"),
    ALLOHUAKBAR("ALLOHUAKBAR"),
    OTHER("OTHER");

    private final String value;

    TasbihEnum(String value) {
        this.value = value;
    }

    /**
     * Linear, case-sensitive scan; any string without an exact match, including null, gives null.
     */
    public static TasbihEnum getTasbih(String value) {
        TasbihEnum[] list = TasbihEnum.values();
        for (TasbihEnum tasbihEnum : list) {
            if (tasbihEnum.getValue().equals(value)) {
                return tasbihEnum;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
