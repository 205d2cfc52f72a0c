/*
 * Builds the nearby-search query for mosques within RADIUS_METERS of a location and hands it, with
 * the callback, to WebConfig.GetTask.
 */
package unnamed;

import com.ralviza.jadwalsholat.model.UserLocation;

/**
 * Asks the nearby-places service (at WebConfig's base address) for mosques around a location.
 */
public class PlacesTask extends WebConfig.GetTask {

    public static final int RADIUS_METERS = 5000;

    public PlacesTask(Callback callback, UserLocation location) {
        super(callback, "/maps/api/place/nearbysearch/json?location=" + location.getLatitude() + ","
                + location.getLongitude() + "&radius=" + RADIUS_METERS + "&type=mosque");
    }
}
