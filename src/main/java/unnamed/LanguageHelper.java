/*
 * Sets the locale of two Resources objects to the process's current default locale.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class LanguageHelper {

    /**
     * Applies the device's current language to the resources of the activity and of its base
     * context, so a language changed while the screen was away shows on resume.
     */
    public static void applyLanguage(Context context, Activity activity) {
        update(context.getResources());
        update(activity.getResources());
    }

    private static void update(Resources resources) {
        // Changes a copy, so the live configuration stays as it is until updateConfiguration
        // applies the copy with the current display metrics.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(Locale.getDefault());
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
