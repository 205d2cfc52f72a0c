/*
 * init receives a Context but uses none of it and returns at once.
 */
package unnamed;

import android.content.Context;

/**
 * Start-up work of the application, run from AppContext.onCreate.
 */
public final class AppInitializer {

    public static void init(Context context) {
        // Nothing to prepare yet: settings have defaults and the notification channel is created
        // by the alarm code that posts to it.
    }
}
