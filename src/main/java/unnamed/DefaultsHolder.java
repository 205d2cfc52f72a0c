package unnamed;

import android.preference.PreferenceManager;

import com.ralviza.jadwalsholat.AppContext;

/**
 * Holds the remote default settings fetched in this session: the per-country minute offsets,
 * which it also stores under "country_specific_offsets".
 */
public class DefaultsHolder {
    public String countrySpecificOffsets;

    public void store(String offsetsJson) {
        countrySpecificOffsets = offsetsJson;
        PreferenceManager.getDefaultSharedPreferences(AppContext.context).edit()
                .putString("country_specific_offsets", offsetsJson).apply();
    }
}
