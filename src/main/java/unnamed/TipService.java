/*
 * Decides when the daily tip dialog appears and which text it shows. Three values in the default
 * SharedPreferences drive this: the day last offered, the day last confirmed, and an index that
 * only grows. Callers ask shouldShowToday first, which records the offer. On later opens the same
 * day they ask shouldShowAgain. Confirmation goes through markShown. Days are compared as local
 * yyyyMMdd strings, so a new calendar day resets both checks.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralviza.jadwalsholat.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * The daily tip: one text of R.array.tips, offered at most once a day. The first check of a day
 * notes the day as offered; a tip offered but not yet confirmed is offered again until its OK
 * (markShown) is recorded, and each confirmation moves on to the next tip.
 */
public class TipService {

    private static final String KEY_OFFERED = "tip_offered_day";
    private static final String KEY_CONFIRMED = "tip_confirmed_day";
    private static final String KEY_INDEX = "tip_index";

    private final Context context;
    private final SharedPreferences prefs;

    public TipService(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public CharSequence getTip() {
        CharSequence[] tips = context.getResources().getTextArray(R.array.tips);
        // The stored index is wrapped with modulo, so index 7 with 5 tips gives tips[2], the third
        // tip.
        return tips[prefs.getInt(KEY_INDEX, 0) % tips.length];
    }

    public void markShown() {
        // Recording the confirmed day and advancing the index in one edit makes the next day's
        // offer show the following tip.
        prefs.edit()
                .putString(KEY_CONFIRMED, today())
                .putInt(KEY_INDEX, prefs.getInt(KEY_INDEX, 0) + 1)
                .apply();
    }

    public boolean shouldShowToday() {
        // The check writes the offer itself, so a second call on the same day returns false.
        if (today().equals(prefs.getString(KEY_OFFERED, null))) return false;
        prefs.edit().putString(KEY_OFFERED, today()).apply();
        return true;
    }

    public boolean shouldShowAgain() {
        // This is true only after today's offer and before today's confirmation.
        return today().equals(prefs.getString(KEY_OFFERED, null))
                && !today().equals(prefs.getString(KEY_CONFIRMED, null));
    }

    private static String today() {
        // Uses the device's default zone. Calendar.MONTH counts from zero, hence the +1 that turns
        // March into 03.
        Calendar now = Calendar.getInstance();
        return String.format(Locale.US, "%04d%02d%02d",
                now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
    }
}
