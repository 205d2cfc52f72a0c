/*
 * schedule and cancel build the same broadcast PendingIntent for ReminderReceiver, carrying the
 * type name as "alarmtype", so only the request code tells the types apart. The alarm fires at the
 * Calendar's absolute time, wakes the device and still fires while the device is idle.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.AlarmManagerCompat;

import com.ralviza.jadwalsholat.system.receiver.ReminderReceiver;

import java.util.Calendar;

/**
 * Arms one exact AlarmManager alarm per reminder type. Each type has its own request code, so arming
 * a type replaces its earlier alarm and cancel finds it again.
 */
public class AlarmScheduler {
    /**
     * Request codes run from 4100 to 4113 in AlarmSoundType order, so reordering or inserting
     * constants shifts them and leaves alarms armed under the old codes unreachable by cancel.
     */
    private static final int REQUEST_CODE_BASE = 4100;

    public static void schedule(Context context, Calendar time, AlarmSoundType type) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP,
                time.getTimeInMillis(), pendingIntent(context, type));
    }

    public static void cancel(Context context, AlarmSoundType type) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = pendingIntent(context, type);
        alarmManager.cancel(pendingIntent);
        // This also cancels the PendingIntent token itself, so it is removed from the system and
        // not only unscheduled.
        pendingIntent.cancel();
    }

    private static PendingIntent pendingIntent(Context context, AlarmSoundType type) {
        Intent intent = new Intent(context, ReminderReceiver.class);
        intent.putExtra("alarmtype", type.toString());
        return PendingIntent.getBroadcast(context, REQUEST_CODE_BASE + type.ordinal(), intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
