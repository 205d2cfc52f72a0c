/*
 * Stateless helpers that build display strings. Times use a 24-hour pattern with Locale.US, so the
 * digits stay ASCII. Sound labels tell apart no sound, the app's bundled sound and any other
 * chosen sound.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Texts of the schedule: a prayer's clock time and the name of an alarm sound.
 */
public class JadwalTextFormatter {
    /**
     * The clock time, e.g. "04:42", in the Calendar's own zone.
     */
    public static String format(Calendar calendar) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        // Without this, the device's default zone would shift the clock text of calendars that are
        // set to another zone.
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }

    /**
     * The label of a reminder sound: the bundled sound is "Sirine" (siren slots) or "Takbeer".
     */
    public static String getRingtoneName(Context context, Uri uri, boolean siren) {
        return soundName(context, uri, siren ? "Sirine" : "Takbeer");
    }

    /**
     * The label of a prayer's sound: the bundled sound is "Adzan".
     */
    public static String getAdzanName(Context context, Uri uri) {
        return soundName(context, uri, "Adzan");
    }

    /**
     * null (the "no_sound" choice) reads "Tanpa suara"; a sound of this app is the bundled one; a
     * picked sound shows its title.
     */
    private static String soundName(Context context, Uri uri, String bundled) {
        if (uri == null) return "Tanpa suara";
        // A bundled sound is an android.resource URI whose authority is this app's package name.
        if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme())
                && context.getPackageName().equals(uri.getAuthority())) return bundled;
        Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
        // getRingtone can give null for a URI it cannot read; the label then falls back to the
        // last path segment.
        return ringtone != null ? ringtone.getTitle(context) : uri.getLastPathSegment();
    }
}
