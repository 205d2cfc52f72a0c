/*
 * Typed static getters and setters over the default SharedPreferences, one key per setting. Each
 * call fetches the preferences afresh, and every setter writes with apply(), which updates memory
 * at once and saves in the background. Doubles are stored as their 64-bit long patterns, and enum
 * settings as their getValue() strings, which each enum's lookup maps back.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralviza.jadwalsholat.R;
import com.ralviza.jadwalsholat.model.AsrCalculationEnum;
import com.ralviza.jadwalsholat.model.CalculationMethodEnum;
import com.ralviza.jadwalsholat.model.Constant;
import com.ralviza.jadwalsholat.model.RingMode;

/**
 * The app's settings in the default SharedPreferences. Location mode starts as auto, coordinates
 * as 0 (no location), and unset or unknown enum values read as their defaults.
 */
public final class Preferences {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static double getDouble(Context context, String key) {
        // SharedPreferences has no double type, so the raw bit pattern is stored. The default is
        // the pattern of 0.0, so an unset coordinate reads exactly 0.0.
        return Double.longBitsToDouble(prefs(context).getLong(key, Double.doubleToLongBits(0.0)));
    }

    private static void setDouble(Context context, String key, double value) {
        // Must stay paired with getDouble, because getLong throws ClassCastException if the same
        // key was written with another type.
        prefs(context).edit().putLong(key, Double.doubleToLongBits(value)).apply();
    }

    public static boolean isAutoLocation(Context context) {
        // The default is true, so before any setting is saved the auto coordinates are used.
        return prefs(context).getBoolean("auto_location", true);
    }

    public static void setAutoLocation(Context context, boolean auto) {
        prefs(context).edit().putBoolean("auto_location", auto).apply();
    }

    /**
     * Auto and manual coordinates live under separate keys, so switching modes keeps both sets.
     */
    public static double getAutoLatitude(Context context) { return getDouble(context, "auto_latitude"); }
    public static double getAutoLongitude(Context context) { return getDouble(context, "auto_longitude"); }
    public static double getAutoAltitude(Context context) { return getDouble(context, "auto_altitude"); }
    public static void setAutoLatitude(Context context, double value) { setDouble(context, "auto_latitude", value); }
    public static void setAutoLongitude(Context context, double value) { setDouble(context, "auto_longitude", value); }
    public static void setAutoAltitude(Context context, double value) { setDouble(context, "auto_altitude", value); }

    public static double getManualLatitude(Context context) { return getDouble(context, "manual_latitude"); }
    public static double getManualLongitude(Context context) { return getDouble(context, "manual_longitude"); }
    public static double getManualAltitude(Context context) { return getDouble(context, "manual_altitude"); }
    public static void setManualLatitude(Context context, double value) { setDouble(context, "manual_latitude", value); }
    public static void setManualLongitude(Context context, double value) { setDouble(context, "manual_longitude", value); }
    public static void setManualAltitude(Context context, double value) { setDouble(context, "manual_altitude", value); }

    /** The current location's display name; the "unknown location" text when none is stored. */
    public static String getLocationName(Context context) {
        String name = prefs(context).getString("location_name", null);
        // The fallback is a resource string, so it follows the device language, while a stored
        // name does not.
        return name != null ? name : context.getString(R.string.unknownlocation);
    }

    /** A null name clears the stored one. */
    public static void setLocationName(Context context, String name) {
        prefs(context).edit().putString("location_name", name).apply();
    }

    public static CalculationMethodEnum getCalculationMethod(Context context) {
        // When the enum lookup gives null, AUTO is returned, and PrayerTimes then resolves AUTO
        // from the country code.
        CalculationMethodEnum method = CalculationMethodEnum.getCalculationMethodEnum(
                prefs(context).getString("calculation_method", null));
        return method != null ? method : CalculationMethodEnum.AUTO;
    }

    public static void setCalculationMethod(Context context, CalculationMethodEnum method) {
        // Stores getValue(), the form getCalculationMethod maps back.
        prefs(context).edit().putString("calculation_method", method.getValue()).apply();
    }

    public static AsrCalculationEnum getAsrCalculation(Context context) {
        // PrayerTimes reads this setting; there HANAFI doubles the Asr shadow factor and every
        // other value uses the standard one.
        AsrCalculationEnum asr = AsrCalculationEnum.getAsrCalculationEnum(
                prefs(context).getString(Constant.prayer_time_asr_calculation_pref_key, null));
        return asr != null ? asr : AsrCalculationEnum.STANDARD;
    }

    public static void setAsrCalculation(Context context, AsrCalculationEnum asr) {
        prefs(context).edit().putString(Constant.prayer_time_asr_calculation_pref_key, asr.getValue()).apply();
    }

    public static RingMode getRingMode(Context context) {
        RingMode mode = RingMode.getRingMode(prefs(context).getString("ring_mode", null));
        // RINGTONE is returned whenever the lookup gives null.
        return mode != null ? mode : RingMode.RINGTONE;
    }

    public static void setRingMode(Context context, RingMode mode) {
        prefs(context).edit().putString("ring_mode", mode.getValue()).apply();
    }

    /** Days added to the Hijri date; HijriDate reads the same "manual_correction" key. */
    public static int getHijriCorrection(Context context) {
        // Whole days as stored, with any int accepted; an unset key reads 0.
        return prefs(context).getInt("manual_correction", 0);
    }

    public static void setHijriCorrection(Context context, int days) {
        prefs(context).edit().putInt("manual_correction", days).apply();
    }
}
