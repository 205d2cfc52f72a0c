/*
 * Writes the fused provider's newest fix into Preferences, then tells the listeners of event 13
 * that the location changed.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.ralviza.jadwalsholat.AppContext;

/**
 * Fused-provider callback of Main's Play-services branch. Like GPSTracker, it stores each fix as
 * the auto location, clears the stored location name and then posts event 13.
 */
public class GoogleLocationListener extends LocationCallback {

    @Override
    public void onLocationResult(LocationResult result) {
        // A result can hold several fixes; only the newest is stored.
        Location location = result.getLastLocation();
        Preferences.setAutoLatitude(AppContext.context, location.getLatitude());
        Preferences.setAutoLongitude(AppContext.context, location.getLongitude());
        Preferences.setAutoAltitude(AppContext.context, location.getAltitude());
        // Cleared so that no name from an earlier fix stays attached to the new coordinates.
        Preferences.setLocationName(AppContext.context, null);
        // Posted after all the writes, on the callback's thread, so listeners read the new values.
        EventBus.get().post(13);
    }
}
