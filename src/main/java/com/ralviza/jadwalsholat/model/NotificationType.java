/*
 * Ways a prayer-time alert can be delivered, each with a stored string equal to its name.
 */
package com.ralviza.jadwalsholat.model;

public enum NotificationType {
    NONE("NONE"),
    NOTIFICATION_ONLY("NOTIFICATION_ONLY"),
    ALARM("ALARM"),
    TAKBEER("TAKBEER"),
    FULL_ADZAN("FULL_ADZAN");

    private final String value;

    NotificationType(String value) {
        this.value = value;
    }

    /**
     * Unlike the other lookups here, an unknown or null value falls back to NOTIFICATION_ONLY
     * instead of returning null.
     */
    public static NotificationType getNotificationType(String value) {
        NotificationType [] list = NotificationType.values();
        for (NotificationType notificationType : list) {
            if(notificationType.getValue().equals(value)){
                return notificationType;
            }
        }
        return NOTIFICATION_ONLY;
    }

    public String getValue() {
        return value;
    }
}
