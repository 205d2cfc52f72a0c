/*
 * Holds two static helpers that take a Context. One asks LocationManager whether either location
 * provider is on; the other asks Geocoder for at most one address at a pair of coordinates.
 */
package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Location services around the prayer-time computation.
 */
public class PrayerCalculator {
    /**
     * True when GPS or the network provider is switched on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * The address at the coordinates, or null when the geocoder finds none or fails. Blocks.
     */
    public static Address reverseGeocode(Context context, double latitude, double longitude) {
        try {
            // Geocoder throws IllegalArgumentException for latitude or longitude out of range and
            // IOException when its service cannot be reached; both cases turn into null here.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
