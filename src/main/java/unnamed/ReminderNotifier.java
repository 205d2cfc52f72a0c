/*
 * Makes sure the notification channel exists, builds an activity PendingIntent to Main carrying
 * the alarm type, and returns a high-priority alarm-category notification. Its text is the slot
 * name looked up by the type's ordinal. The notification is only built here; the caller decides
 * how to post it.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ralviza.jadwalsholat.Main;
import com.ralviza.jadwalsholat.R;
import com.ralviza.jadwalsholat.model.Constant;

/**
 * Builds the reminder notification. Tapping it opens Main with the extras Main reads for a reminder.
 */
public class ReminderNotifier {
    /** Slot names in AlarmSoundType order. */
    private static final int[] NAMES = {
            R.string.main_imsy, R.string.main_subuh, R.string.main_terbit, R.string.main_dzuhur,
            R.string.main_ashar, R.string.main_magrib, R.string.main_isyak,
            R.string.main_imsy_before, R.string.main_subuh_before, R.string.main_terbit_before,
            R.string.main_dzuhur_before, R.string.main_ashar_before, R.string.main_magrib_before,
            R.string.main_isyak_before};

    /** code is the request code of the content intent, one per type. */
    public static Notification buildNotification(Context context, AlarmSoundType type, int code) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // creating an existing channel changes nothing
            // Channels exist from Android 8.0 (API 26) on, and there a notification on a channel
            // that was never created is not shown.
            manager.createNotificationChannel(new NotificationChannel(Constant.NOTIFICATION_CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }

        Intent intent = new Intent(context, Main.class);
        // NEW_TASK is needed to start an activity from a context that is not an activity, and
        // CLEAR_TOP reuses a running Main by finishing the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("from_receiver", true);
        // The type's toString() text is what Main receives under this key.
        intent.putExtra("alarmtype", type.toString());
        // With FLAG_UPDATE_CURRENT, a PendingIntent that already exists for this request code gets
        // its extras replaced, so a distinct code per type keeps the types apart. FLAG_IMMUTABLE
        // stops the receiving side from changing the intent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, code, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // NAMES[type.ordinal()] needs one entry per AlarmSoundType in declaration order, and an
        // ordinal past the fourteenth entry throws ArrayIndexOutOfBoundsException. Auto-cancel
        // removes the notification once it is tapped.
        return new NotificationCompat.Builder(context, Constant.NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_reminder_notif)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(NAMES[type.ordinal()]))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .build();
    }
}
