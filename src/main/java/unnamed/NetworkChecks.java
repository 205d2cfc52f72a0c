/*
 * Reports whether the device is online by asking the system connectivity service for its active
 * network; having no active network at all counts as offline.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralviza.jadwalsholat.AppContext;

public final class NetworkChecks {

    /** True when the device has a connected active network. */
    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
