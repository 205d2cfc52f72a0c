/*
 * Static helpers that ask the PackageManager and PowerManager about installed apps and battery
 * exemption, and that open launch or market intents. Every market link goes through openMarket,
 * which catches ActivityNotFoundException, so on a device with no handler for market: links those
 * calls do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import com.ralviza.jadwalsholat.AppContext;

public final class AppUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 requests no extra data; the only thing that matters is whether the lookup
            // throws.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Launches the app, or opens its market page when it is not installed. */
    public static void openApp(Context context, String packageName) {
        // The launch intent is null when the package is absent or has no launcher activity, and
        // both cases fall through to the market page.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            context.startActivity(launch);
        } else {
            openMarket(context, "market://details?id=" + packageName);
        }
    }

    /** True on Android 6+ while the app is still subject to battery optimization. */
    public static boolean needsBatteryOptimizationTip() {
        // isIgnoringBatteryOptimizations exists only from API 23, and older releases have no such
        // restriction to warn about.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        PowerManager power = (PowerManager) AppContext.context.getSystemService(Context.POWER_SERVICE);
        return !power.isIgnoringBatteryOptimizations(AppContext.context.getPackageName());
    }

    public static boolean isActivityActive(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void openRateApp(Activity activity) {
        openMarket(activity, "market://details?id=" + activity.getPackageName());
    }

    /** Searches the market for the apps under this app's package prefix. */
    public static void openMoreApps(Activity activity) {
        String packageName = activity.getPackageName();
        // For example, a package name "a.b.c" searches for "a.b"; Android package names always
        // contain a dot, so lastIndexOf finds one.
        openMarket(activity, "market://search?q=" + packageName.substring(0, packageName.lastIndexOf('.')));
    }

    private static void openMarket(Context context, String uri) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            // no app on the device handles market links
        }
    }
}
