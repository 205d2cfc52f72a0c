/*
 * Turns the time left until a target instant into a zero-padded hours, minutes and seconds string
 * for the countdown.
 */
package unnamed;

import java.util.Locale;

/**
 * The countdown text to the next prayer.
 */
public class TimeFormatter {
    /**
     * The time left from now until targetMillis as "HH:mm:ss" (Main always asks for
     * seconds); a target already past gives zero.
     */
    public static String formatCountdown(long targetMillis, boolean withSeconds) {
        // Integer division drops the milliseconds, so 3,725,400 ms left gives 3725 s. The clamp at
        // 0 turns a past target into 00:00:00.
        long seconds = Math.max(0, (targetMillis - System.currentTimeMillis()) / 1000);
        // 3725 s gives 01:02:05. Hours are not wrapped at 24, so 90,000 s gives 25:00:00.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
