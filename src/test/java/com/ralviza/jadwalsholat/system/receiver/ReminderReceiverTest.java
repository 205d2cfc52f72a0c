/*
 * Tests the reminder receiver under Robolectric, with a location near Jakarta and the MWL method
 * stored in preferences. Each test enables alarm types through the preference helpers. It then
 * triggers the receiver, either directly through onReceive or with a boot broadcast, and reads
 * back the shadow alarm manager, the notification manager and the started-service queue. armed()
 * indexes the scheduled alarms by their "alarmtype" extra. timesIn() recomputes the schedule for
 * the same coordinates, so expected trigger times can be compared to the millisecond.
 */
package com.ralviza.jadwalsholat.system.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.ralviza.jadwalsholat.Main;
import com.ralviza.jadwalsholat.model.CalculationMethodEnum;
import com.ralviza.jadwalsholat.model.Constant;
import com.ralviza.jadwalsholat.model.UserLocation;
import com.ralviza.jadwalsholat.system.service.AlarmAdzanService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import unnamed.AlarmPrefs;
import unnamed.AlarmRingtonePrefs;
import unnamed.PrayerOffsets;
import unnamed.PrayerTimes;
import unnamed.Preferences;

@RunWith(RobolectricTestRunner.class)
public class ReminderReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowAlarmManager alarms;
    private ShadowNotificationManager notifications;

    /**
     * Stores the coordinates and method that the receiver reads when it recomputes times. The
     * shadows are fetched here because each test gets a fresh application.
     */
    @Before
    public void location() {
        Preferences.setAutoLatitude(app, -6.2);
        Preferences.setAutoLongitude(app, 106.85);
        Preferences.setCalculationMethod(app, CalculationMethodEnum.MWL);
        alarms = shadowOf(app.getSystemService(AlarmManager.class));
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
    }

    /**
     * Rebuilds the schedule the receiver should compute, the given number of days from now. It
     * must use the same coordinates as location(), or the expected millis will not match.
     */
    private PrayerTimes timesIn(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        UserLocation loc = new UserLocation();
        loc.setLatitude(-6.2);
        loc.setLongitude(106.85);
        // The zone id is the whole-hour raw offset of the default zone as text. For example, an
        // offset of 25,200,000 ms gives "7". ZONE_OFFSET leaves out daylight saving, and integer
        // division drops half hours.
        loc.setZonaWaktuId(String.valueOf(day.get(Calendar.ZONE_OFFSET) / 3_600_000));
        return new PrayerTimes(day, loc, CalculationMethodEnum.MWL);
    }

    /**
     * Calls onReceive synchronously with only the "alarmtype" extra and no action. It returns the
     * receiver so tests can read its flags.
     */
    private ReminderReceiver fire(String type) {
        ReminderReceiver receiver = new ReminderReceiver();
        receiver.onReceive(app, new Intent().putExtra("alarmtype", type));
        return receiver;
    }

    /**
     * If two alarms share a type, the later one in the list wins, so size() counts distinct types.
     */
    private Map<String, Long> armed() {
        Map<String, Long> byType = new HashMap<>();
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            byType.put(shadowOf(a.operation).getSavedIntent().getStringExtra("alarmtype"), a.triggerAtTime);
        }
        return byType;
    }

    @Test
    public void firedAlarmRearmsTomorrowAndStartsTheService() {
        AlarmPrefs.setDzuhurEnabled(true);
        fire("dzuhur");

        // A fired alarm is re-armed for the next day, so the expected value is tomorrow's dzuhur,
        // not today's.
        assertEquals(Long.valueOf(timesIn(1).getDzuhur().getTimeInMillis()), armed().get("dzuhur"));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(AlarmAdzanService.class.getName(), service.getComponent().getClassName());
        assertEquals("dzuhur", service.getStringExtra("alarmtype"));
        assertTrue(service.getBooleanExtra("from_receiver", false));
    }

    @Test
    public void noSoundPostsTheNotificationButSkipsTheService() {
        AlarmPrefs.setSubuhBeforeEnabled(true);
        PrayerOffsets.setSubuhOffset(20);
        // With "no_sound" the receiver must still re-arm and notify, but it skips the sound
        // service.
        AlarmRingtonePrefs.setSubuhBeforeSound("no_sound");
        ReminderReceiver receiver = fire("subuh_before");

        assertTrue(receiver.serviceSkipped);
        assertNull(shadowOf(app).getNextStartedService());
        // The re-armed time is tomorrow's subuh minus the stored 20-minute offset.
        assertEquals(Long.valueOf(timesIn(1).getSubuhBefore(20).getTimeInMillis()), armed().get("subuh_before"));
        // The notification is looked up by the tag and id the receiver posts it with. Its content
        // intent must open Main with the same type.
        Notification n = notifications.getNotification("Jadwal", 12223);
        assertEquals(Constant.NOTIFICATION_CHANNEL_ID, n.getChannelId());
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Main.class.getName(), opens.getComponent().getClassName());
        assertEquals("subuh_before", opens.getStringExtra("alarmtype"));
        assertTrue(opens.getBooleanExtra("from_receiver", false));
    }

    @Test
    public void disabledTypeFiresNothing() {
        // Nothing is enabled for ashar, so nothing may be armed, posted or started.
        ReminderReceiver receiver = fire("ashar");

        assertFalse(receiver.alarmTriggered);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals(0, notifications.size());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void bootRearmsWhatIsEnabled() {
        AlarmPrefs.setMagribEnabled(true);
        AlarmPrefs.setIsyakBeforeEnabled(true);
        PrayerOffsets.setIsyakOffset(15);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The boot broadcast is delivered on the main looper, so the receiver only runs once the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, Long> armed = armed();
        // Only the two enabled types are armed.
        assertEquals(2, armed.size());
        long now = System.currentTimeMillis();
        PrayerTimes today = timesIn(0), tomorrow = timesIn(1);
        long magrib = today.getMagrib().getTimeInMillis();
        // Today's time is expected if it is still ahead of the wall clock; otherwise tomorrow's is
        // expected.
        assertEquals(Long.valueOf(now > magrib ? tomorrow.getMagrib().getTimeInMillis() : magrib), armed.get("magrib"));
        long isyak = today.getIsyakBefore(15).getTimeInMillis();
        assertEquals(Long.valueOf(now > isyak ? tomorrow.getIsyakBefore(15).getTimeInMillis() : isyak), armed.get("isyak_before"));
    }
}
