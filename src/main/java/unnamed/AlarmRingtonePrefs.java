/*
 * Each AlarmSoundType has one string key, "sound_" plus its name. The setters store the given
 * string unchanged, and getSound turns it back into a Uri for playback. The private get resolves
 * three cases: the "no_sound" marker gives null; the "default" marker or a missing key gives an
 * android.resource URI for the slot's bundled raw sound; any other value is parsed as a URI. The
 * per-slot getters and setters are shortcuts over these same keys.
 */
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
        // A missing key falls back to "default", so a slot the user never touched plays its
        // bundled sound rather than silence.
        String value = prefs().getString(key, "default");
        if ("no_sound".equals(value)) {
            return null;
        }
        if ("default".equals(value)) {
            // The android.resource form addresses a raw resource by its integer id, which can
            // change between builds, so this URI is rebuilt on every read and never stored.
            return Uri.parse("android.resource://" + AppContext.context.getPackageName() + "/" + defaultSound);
        }
        // Any other string is parsed as it stands, so a picked content or file URI comes back
        // exactly as it was saved.
        return Uri.parse(value);
    }

    private static void set(String key, String sound) {
        prefs().edit().putString(key, sound).apply();
    }

    /**
     * The sound of a slot, stored under "sound_" + the type name. The bundled default is the siren
     * for the slots whose buttons say "sirine" (imsyakiyah and terbit, and imsyakiyah's before
     * alarm), the takbeer for the other before alarms and the adzan for the prayers.
     */
    public static Uri getSound(AlarmSoundType type) {
        // For example, terbit gets R.raw.sirine; terbit_before is not in the first test but ends
        // in "_before", so it gets R.raw.takbeer; subuh gets R.raw.adzan.
        int defaultSound = type == AlarmSoundType.imsyakiyah || type == AlarmSoundType.terbit
                || type == AlarmSoundType.imsyakiyah_before ? R.raw.sirine
                : type.name().endsWith("_before") ? R.raw.takbeer : R.raw.adzan;
        return get("sound_" + type.name(), defaultSound);
    }

    public static Uri getImsyakiyahSound() { return getSound(AlarmSoundType.imsyakiyah); }
    public static Uri getSubuhSound() { return getSound(AlarmSoundType.subuh); }
    public static Uri getTerbitSound() { return getSound(AlarmSoundType.terbit); }
    public static Uri getDzuhurSound() { return getSound(AlarmSoundType.dzuhur); }
    public static Uri getAsharSound() { return getSound(AlarmSoundType.ashar); }
    public static Uri getMagribSound() { return getSound(AlarmSoundType.magrib); }
    public static Uri getIsyakSound() { return getSound(AlarmSoundType.isyak); }

    public static Uri getImsyakiyahBeforeSound() { return getSound(AlarmSoundType.imsyakiyah_before); }
    public static Uri getSubuhBeforeSound() { return getSound(AlarmSoundType.subuh_before); }
    public static Uri getTerbitBeforeSound() { return getSound(AlarmSoundType.terbit_before); }
    public static Uri getDzuhurBeforeSound() { return getSound(AlarmSoundType.dzuhur_before); }
    public static Uri getAsharBeforeSound() { return getSound(AlarmSoundType.ashar_before); }
    public static Uri getMagribBeforeSound() { return getSound(AlarmSoundType.magrib_before); }
    public static Uri getIsyakBeforeSound() { return getSound(AlarmSoundType.isyak_before); }

    /**
     * The setters take the raw string, so callers pass a URI's string form or one of the "default"
     * and "no_sound" markers; each key must equal "sound_" plus the constant name that getSound
     * builds.
     */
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
