package unnamed;

import android.app.Application;

/**
 * Superclass of the app's Application.
 */
public class BaseApplication extends Application {
}
