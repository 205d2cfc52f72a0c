/*
 * Builds the query path from the two points and leaves the request and the callback to
 * WebConfig.GetTask.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

/**
 * Asks the distance service (at WebConfig's base address) for the distance and travel time from
 * origin to destination.
 */
public class EstimationTask extends WebConfig.GetTask {

    public EstimationTask(Callback callback, LatLng origin, LatLng destination) {
        // The doubles are joined with Java's default formatting, e.g. origins=-6.2,106.8.
        super(callback, "/maps/api/distancematrix/json?origins=" + origin.latitude + "," + origin.longitude
                + "&destinations=" + destination.latitude + "," + destination.longitude);
    }
}
