/*
 * Each execute runs one fetch on AsyncTask's background thread. It reads the JSON reply, takes the
 * offsets object out of it and hands it as a string to DefaultsHolder, which writes the
 * preference.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Fetches the remote default settings from WebConfig's base address, off the main thread, and
 * hands their per-country offsets to the holder. A failed request or a reply without the offsets
 * leaves the stored value as it is.
 */
public class DefaultSettingsTask extends AsyncTask<Void, Void, Void> {
    public static final String PATH = "/app/defaults/json";

    private final DefaultsHolder holder;

    public DefaultSettingsTask(DefaultsHolder holder) {
        this.holder = holder;
    }

    @Override
    protected Void doInBackground(Void... params) {
        String json = WebConfig.get(PATH);
        // WebConfig.get returning null counts as a failed request: nothing is stored.
        if (json == null) return null;
        try {
            // A reply that is not JSON, not an object, or whose key holds a non-object throws a
            // RuntimeException that is caught below; a missing key gives null.
            JsonObject offsets = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("country_specific_offsets");
            if (offsets != null) holder.store(offsets.toString());
        } catch (RuntimeException e) {
            Log.e("DefaultSettingsTask", "unreadable defaults: " + e);
        }
        // The task has no result, so the caller cannot tell a stored reply from a skipped one.
        return null;
    }
}
