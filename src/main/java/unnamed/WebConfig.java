/*
 * Holds the one configurable base address for HTTP calls and performs them. getBaseUrl reads the
 * setting, get joins it with a path and query and reads the whole reply as UTF-8, and GetTask runs
 * get on a worker thread and reports through a Callback on the main thread. The address is read
 * again on every request, so changing the setting (the tests point it at a local server) affects
 * the next request without a restart.
 */
package unnamed;

import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import com.ralviza.jadwalsholat.AppContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The base address of the web services the app calls (nearby places, distance and duration, the
 * remote default settings): one setting in the default SharedPreferences, by default the maps
 * web-service address.
 */
public class WebConfig {
    public static final String KEY_BASE_URL = "web_service_base_url";
    public static final String DEFAULT_BASE_URL = "https://maps.googleapis.com";

    /**
     * Reads AppContext.context, so that field must be set before any request is made.
     */
    public static String getBaseUrl() {
        return PreferenceManager.getDefaultSharedPreferences(AppContext.context)
                .getString(KEY_BASE_URL, DEFAULT_BASE_URL);
    }

    /**
     * GETs the base address plus pathAndQuery. Blocks, so it runs off the main thread. Returns the
     * body, or null when the request fails or the reply is not 2xx.
     */
    public static String get(String pathAndQuery) {
        try {
            // The path is appended as given; with a base that has no trailing slash, pathAndQuery
            // has to begin with "/" and carry its own URL encoding.
            HttpURLConnection connection = (HttpURLConnection) new URL(getBaseUrl() + pathAndQuery).openConnection();
            // Both the connect and each read wait at most 15 s. A timeout is an IOException, so it
            // ends in the null return below.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // An error status makes getInputStream throw an IOException, so the body of an error
            // reply is never read.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies chunks of up to 4096 bytes until read reports end of stream with -1.
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
                return body.toString("UTF-8");
            } finally {
                // disconnect runs whether reading succeeded or threw.
                connection.disconnect();
            }
        } catch (IOException e) {
            // The log line carries only the path and query, not the base address.
            Log.e("WebConfig", "GET " + pathAndQuery + " failed: " + e);
            return null;
        }
    }

    /**
     * GETs pathAndQuery off the main thread and hands the body to the callback on the main thread
     * (onError when the request fails). PlacesTask and EstimationTask are its two requests.
     */
    public static class GetTask extends AsyncTask<Void, Void, String> {
        /**
         * Both methods are called from onPostExecute, so they run on the main thread and may touch
         * views.
         */
        public interface Callback {
            void onError();

            void onSuccess(String json);
        }

        private final Callback callback;
        private final String pathAndQuery;

        /**
         * Protected, so instances come from subclasses that fix the path for their request.
         */
        protected GetTask(Callback callback, String pathAndQuery) {
            this.callback = callback;
            this.pathAndQuery = pathAndQuery;
        }

        @Override
        protected String doInBackground(Void... params) {
            // Runs on the worker thread; get's null for a failure passes through unchanged.
            return WebConfig.get(pathAndQuery);
        }

        @Override
        protected void onPostExecute(String json) {
            // null is the only error signal, so an empty but successful body still reaches
            // onSuccess.
            if (json == null) callback.onError();
            else callback.onSuccess(json);
        }
    }
}
