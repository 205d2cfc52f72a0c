/*
 * Reads and writes one integer preference, the compass correction in degrees, through the app-wide
 * context. setCorrection uses apply, so the write reaches disk later, but a getCorrection right
 * after already returns the new value.
 */
package unnamed;

import android.preference.PreferenceManager;

import com.ralviza.jadwalsholat.AppContext;

/**
 * The user's compass correction in degrees, in the default SharedPreferences (0 when unset).
 */
public final class CompassOffset {

    public static int getCorrection() {
        return PreferenceManager.getDefaultSharedPreferences(AppContext.context).getInt("compass_correction", 0);
    }

    public static void setCorrection(int degrees) {
        PreferenceManager.getDefaultSharedPreferences(AppContext.context).edit().putInt("compass_correction", degrees).apply();
    }
}
