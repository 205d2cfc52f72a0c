package unnamed;

import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;

/**
 * Asks the distance service (at WebConfig's base address) for the distance and travel time from
 * origin to destination. The request runs off the main thread; the callback runs on the main
 * thread.
 */
public class EstimationTask extends AsyncTask<Void, Void, String> {

    public interface Callback {
        void onError();

        void onSuccess(String json);
    }

    private final Callback callback;
    private final LatLng origin;
    private final LatLng destination;

    public EstimationTask(Callback callback, LatLng origin, LatLng destination) {
        this.callback = callback;
        this.origin = origin;
        this.destination = destination;
    }

    @Override
    protected String doInBackground(Void... params) {
        return WebConfig.get("/maps/api/distancematrix/json?origins=" + origin.latitude + "," + origin.longitude
                + "&destinations=" + destination.latitude + "," + destination.longitude);
    }

    @Override
    protected void onPostExecute(String json) {
        if (json == null) callback.onError();
        else callback.onSuccess(json);
    }
}
