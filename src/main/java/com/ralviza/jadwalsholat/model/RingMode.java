/*
 * Two ring modes, each with a stored string equal to its name.
 */
package com.ralviza.jadwalsholat.model;

public enum RingMode {
    RINGTONE("RINGTONE"),
    MEDIA_PLAYER("MEDIA_PLAYER");

    private final String value;

    RingMode(String value) {
        this.value = value;
    }

    /**
     * Unknown or null input returns null; matching is exact and case-sensitive.
     */
    public static RingMode getRingMode(String value) {
        RingMode [] list = RingMode.values();
        for (RingMode ringMode : list) {
            if(ringMode.getValue().equals(value)){
                return ringMode;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
