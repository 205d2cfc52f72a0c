package unnamed;

import android.os.AsyncTask;

import com.ralviza.jadwalsholat.model.UserLocation;

/**
 * Asks the nearby-places service (at WebConfig's base address) for mosques around a location.
 * The request runs off the main thread; the callback runs on the main thread.
 */
public class PlacesTask extends AsyncTask<Void, Void, String> {

    public interface Callback {
        void onError();

        void onSuccess(String json);
    }

    public static final int RADIUS_METERS = 5000;

    private final Callback callback;
    private final UserLocation location;

    public PlacesTask(Callback callback, UserLocation location) {
        this.callback = callback;
        this.location = location;
    }

    @Override
    protected String doInBackground(Void... params) {
        return WebConfig.get("/maps/api/place/nearbysearch/json?location=" + location.getLatitude() + ","
                + location.getLongitude() + "&radius=" + RADIUS_METERS + "&type=mosque");
    }

    @Override
    protected void onPostExecute(String json) {
        if (json == null) callback.onError();
        else callback.onSuccess(json);
    }
}
