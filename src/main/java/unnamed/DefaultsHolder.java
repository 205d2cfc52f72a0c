/*
 * Writes the offsets JSON string to the default preferences. Each call replaces the earlier value,
 * and apply saves it to disk asynchronously.
 */
package unnamed;

import android.preference.PreferenceManager;

import com.ralviza.jadwalsholat.AppContext;

/**
 * Stores the remote default settings: the per-country minute offsets, under "country_specific_offsets".
 */
public class DefaultsHolder {
    public void store(String offsetsJson) {
        PreferenceManager.getDefaultSharedPreferences(AppContext.context).edit()
                .putString("country_specific_offsets", offsetsJson).apply();
    }
}
