package unnamed;

import android.os.Build;

public final class AndroidVersion {

    public static int sdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
