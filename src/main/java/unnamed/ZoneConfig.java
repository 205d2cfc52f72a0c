/*
 * A global mutable holder; readers see 0 until it is assigned.
 */
package unnamed;

/**
 * The device's zone offset in whole hours, set by Main when it starts.
 */
public final class ZoneConfig {
    public static int offsetHours;
}
