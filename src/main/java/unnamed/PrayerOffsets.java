/*
 * Gives seven getter and setter pairs, one per prayer slot, each bound to its own integer key
 * through three private helpers. Nothing is cached: every call fetches the default preferences
 * through AppContext.context, so the next get sees a value set here.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralviza.jadwalsholat.AppContext;

/**
 * Minutes before each prayer at which its "before" alarm rings, in the default SharedPreferences.
 * Unset offsets read as 10 minutes.
 */
public final class PrayerOffsets {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppContext.context);
    }

    private static int get(String key) {
        // Any stored int comes back as given, including zero or a negative number; only a key that
        // was never set yields 10.
        return prefs().getInt(key, 10);
    }

    private static void set(String key, int minutes) {
        // apply() changes the in-memory values at once and writes them to disk in the background,
        // so a get right after this call already returns the new minutes.
        prefs().edit().putInt(key, minutes).apply();
    }

    public static int getImsyakiyahOffset() { return get("offset_imsyakiyah"); }
    public static int getSubuhOffset() { return get("offset_subuh"); }
    public static int getTerbitOffset() { return get("offset_terbit"); }
    public static int getDzuhurOffset() { return get("offset_dzuhur"); }
    public static int getAsharOffset() { return get("offset_ashar"); }
    public static int getMagribOffset() { return get("offset_magrib"); }
    public static int getIsyakOffset() { return get("offset_isyak"); }

    public static void setImsyakiyahOffset(int minutes) { set("offset_imsyakiyah", minutes); }
    public static void setSubuhOffset(int minutes) { set("offset_subuh", minutes); }
    public static void setTerbitOffset(int minutes) { set("offset_terbit", minutes); }
    public static void setDzuhurOffset(int minutes) { set("offset_dzuhur", minutes); }
    public static void setAsharOffset(int minutes) { set("offset_ashar", minutes); }
    public static void setMagribOffset(int minutes) { set("offset_magrib", minutes); }
    public static void setIsyakOffset(int minutes) { set("offset_isyak", minutes); }
}
