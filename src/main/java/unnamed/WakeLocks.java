/*
 * Lets an activity's window appear above the keyguard and switch the screen on. API 27 and later
 * use the activity methods, and older versions use window flags. A timed bright-screen wake lock
 * then lights the display.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.view.WindowManager;

/**
 * Lets a reminder screen show over the lock screen and turns the display on.
 */
public class WakeLocks {
    /**
     * The wake lock timeout in milliseconds. The lock releases itself 10 s after acquire, so no
     * release call is kept or needed.
     */
    private static final long SCREEN_ON_MILLIS = 10_000;

    @SuppressWarnings("deprecation")
    public static void acquire(Context context, Activity activity) {
        // O_MR1 is API 27, where setShowWhenLocked and setTurnScreenOn replace the deprecated
        // window flags used in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(true);
            activity.setTurnScreenOn(true);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        // A short screen wake lock brings the display up now; it times out by itself.
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The tag string only names the lock for system diagnostics; the lock object is not stored
        // because the timeout ends it.
        powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                "jadwalsholat:reminder").acquire(SCREEN_ON_MILLIS);
    }
}
