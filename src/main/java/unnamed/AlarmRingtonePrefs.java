package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.ralviza.jadwalsholat.AppContext;
import com.ralviza.jadwalsholat.R;

/**
 * The alarm sound of each slot, stored as a picked URI string, "default" (the slot's bundled raw
 * sound; also what an unset slot reads as) or "no_sound" (reads as null).
 */
public final class AlarmRingtonePrefs {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppContext.context);
    }

    private static Uri get(String key, int defaultSound) {
        String value = prefs().getString(key, "default");
        if ("no_sound".equals(value)) {
            return null;
        }
        if ("default".equals(value)) {
            return Uri.parse("android.resource://" + AppContext.context.getPackageName() + "/" + defaultSound);
        }
        return Uri.parse(value);
    }

    private static void set(String key, String sound) {
        prefs().edit().putString(key, sound).apply();
    }

    public static Uri getImsyakiyahSound() { return get("sound_imsyakiyah", R.raw.sirine); }
    public static Uri getSubuhSound() { return get("sound_subuh", R.raw.adzan); }
    public static Uri getTerbitSound() { return get("sound_terbit", R.raw.sirine); }
    public static Uri getDzuhurSound() { return get("sound_dzuhur", R.raw.adzan); }
    public static Uri getAsharSound() { return get("sound_ashar", R.raw.adzan); }
    public static Uri getMagribSound() { return get("sound_magrib", R.raw.adzan); }
    public static Uri getIsyakSound() { return get("sound_isyak", R.raw.adzan); }

    public static Uri getImsyakiyahBeforeSound() { return get("sound_imsyakiyah_before", R.raw.takbeer); }
    public static Uri getSubuhBeforeSound() { return get("sound_subuh_before", R.raw.takbeer); }
    public static Uri getTerbitBeforeSound() { return get("sound_terbit_before", R.raw.takbeer); }
    public static Uri getDzuhurBeforeSound() { return get("sound_dzuhur_before", R.raw.takbeer); }
    public static Uri getAsharBeforeSound() { return get("sound_ashar_before", R.raw.takbeer); }
    public static Uri getMagribBeforeSound() { return get("sound_magrib_before", R.raw.takbeer); }
    public static Uri getIsyakBeforeSound() { return get("sound_isyak_before", R.raw.takbeer); }

    public static void setImsyakiyahSound(String sound) { set("sound_imsyakiyah", sound); }
    public static void setSubuhSound(String sound) { set("sound_subuh", sound); }
    public static void setTerbitSound(String sound) { set("sound_terbit", sound); }
    public static void setDzuhurSound(String sound) { set("sound_dzuhur", sound); }
    public static void setAsharSound(String sound) { set("sound_ashar", sound); }
    public static void setMagribSound(String sound) { set("sound_magrib", sound); }
    public static void setIsyakSound(String sound) { set("sound_isyak", sound); }

    public static void setImsyakiyahBeforeSound(String sound) { set("sound_imsyakiyah_before", sound); }
    public static void setSubuhBeforeSound(String sound) { set("sound_subuh_before", sound); }
    public static void setTerbitBeforeSound(String sound) { set("sound_terbit_before", sound); }
    public static void setDzuhurBeforeSound(String sound) { set("sound_dzuhur_before", sound); }
    public static void setAsharBeforeSound(String sound) { set("sound_ashar_before", sound); }
    public static void setMagribBeforeSound(String sound) { set("sound_magrib_before", sound); }
    public static void setIsyakBeforeSound(String sound) { set("sound_isyak_before", sound); }
}
