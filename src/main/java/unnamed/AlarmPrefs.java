/*
 * Each prayer slot has two boolean keys, "alarm_" plus the slot name and the same key with
 * "_before" appended. Both are read and written through the private is and set helpers on the
 * default SharedPreferences of AppContext.context. setLastAlarmTime stores a Date as epoch
 * milliseconds under "last_alarm_time".
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralviza.jadwalsholat.AppContext;

import java.util.Date;

/**
 * On/off flags of the alarm and the "before" alarm of each prayer slot, in the default
 * SharedPreferences. Unset flags read as off.
 */
public final class AlarmPrefs {

    /**
     * The preferences are fetched on each call, but the framework caches the instance per process,
     * so every helper works on the same object.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppContext.context);
    }

    /**
     * An unset key reads as false, so a fresh install starts with every alarm off.
     */
    private static boolean is(String key) {
        return prefs().getBoolean(key, false);
    }

    /**
     * apply updates memory before queuing the disk write, so an is() call made right after already
     * sees the new value.
     */
    private static void set(String key, boolean enabled) {
        prefs().edit().putBoolean(key, enabled).apply();
    }

    /**
     * These key strings must match the ones in the setters below exactly, or a getter would read a
     * flag that is never written.
     */
    public static boolean isImsyakiyahEnabled() { return is("alarm_imsyakiyah"); }
    public static boolean isSubuhEnabled() { return is("alarm_subuh"); }
    public static boolean isTerbitEnabled() { return is("alarm_terbit"); }
    public static boolean isDzuhurEnabled() { return is("alarm_dzuhur"); }
    public static boolean isAsharEnabled() { return is("alarm_ashar"); }
    public static boolean isMagribEnabled() { return is("alarm_magrib"); }
    public static boolean isIsyakEnabled() { return is("alarm_isyak"); }

    public static void setImsyakiyahEnabled(boolean enabled) { set("alarm_imsyakiyah", enabled); }
    public static void setSubuhEnabled(boolean enabled) { set("alarm_subuh", enabled); }
    public static void setTerbitEnabled(boolean enabled) { set("alarm_terbit", enabled); }
    public static void setDzuhurEnabled(boolean enabled) { set("alarm_dzuhur", enabled); }
    public static void setAsharEnabled(boolean enabled) { set("alarm_ashar", enabled); }
    public static void setMagribEnabled(boolean enabled) { set("alarm_magrib", enabled); }
    public static void setIsyakEnabled(boolean enabled) { set("alarm_isyak", enabled); }

    /**
     * The before flags are independent of the on-time flags, so a slot may have its before alarm
     * on while its on-time alarm is off.
     */
    public static boolean isImsyakiyahBeforeEnabled() { return is("alarm_imsyakiyah_before"); }
    public static boolean isSubuhBeforeEnabled() { return is("alarm_subuh_before"); }
    public static boolean isTerbitBeforeEnabled() { return is("alarm_terbit_before"); }
    public static boolean isDzuhurBeforeEnabled() { return is("alarm_dzuhur_before"); }
    public static boolean isAsharBeforeEnabled() { return is("alarm_ashar_before"); }
    public static boolean isMagribBeforeEnabled() { return is("alarm_magrib_before"); }
    public static boolean isIsyakBeforeEnabled() { return is("alarm_isyak_before"); }

    public static void setImsyakiyahBeforeEnabled(boolean enabled) { set("alarm_imsyakiyah_before", enabled); }
    public static void setSubuhBeforeEnabled(boolean enabled) { set("alarm_subuh_before", enabled); }
    public static void setTerbitBeforeEnabled(boolean enabled) { set("alarm_terbit_before", enabled); }
    public static void setDzuhurBeforeEnabled(boolean enabled) { set("alarm_dzuhur_before", enabled); }
    public static void setAsharBeforeEnabled(boolean enabled) { set("alarm_ashar_before", enabled); }
    public static void setMagribBeforeEnabled(boolean enabled) { set("alarm_magrib_before", enabled); }
    public static void setIsyakBeforeEnabled(boolean enabled) { set("alarm_isyak_before", enabled); }

    /**
     * getTime gives milliseconds since the epoch in UTC, so the stored value does not depend on
     * the device time zone; a null time throws NullPointerException.
     */
    public static void setLastAlarmTime(Date time) {
        prefs().edit().putLong("last_alarm_time", time.getTime()).apply();
    }
}
