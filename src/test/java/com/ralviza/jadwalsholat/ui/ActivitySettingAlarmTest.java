/*
 * Checks the alarm setting screen. Choosing a sound on its adzan page, or moving the offset
 * seekbar on its "before" page, arms or cancels an exact RTC_WAKEUP alarm and updates the matching
 * preferences. The screen reads the schedule from Main's static sholatToday and sholatTomorrow, so
 * they are set before each activity is built. The "besok" extra picks which of the two is used.
 * Pages are found by class among the fragment manager's fragments, not by pager position.
 */
package com.ralviza.jadwalsholat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ralviza.jadwalsholat.Main;
import com.ralviza.jadwalsholat.model.CalculationMethodEnum;
import com.ralviza.jadwalsholat.model.UserLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import unnamed.AdzanSoundDialog;
import unnamed.AlarmPrefs;
import unnamed.AlarmSoundDialogFragment;
import unnamed.PrayerOffsets;
import unnamed.PrayerTimes;

@RunWith(RobolectricTestRunner.class)
public class ActivitySettingAlarmTest {

    /** Prayer times some days ahead, so "today's" times are still to come. */
    static PrayerTimes timesIn(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        // The coordinates are given longitude 106.85 before latitude -6.2, the same order used for
        // UserLocation elsewhere.
        return new PrayerTimes(day, new UserLocation("Jakarta", 8, 106.85, -6.2, "7"), CalculationMethodEnum.MWL);
    }

    @Before
    public void loadSchedule() {
        // These are static fields on Main, so each test overwrites them to avoid depending on what
        // an earlier test left behind.
        Main.sholatToday = timesIn(2);
        Main.sholatTomorrow = timesIn(3);
    }

    private ActivitySettingAlarm open(String jadwalType) {
        // "besok" false makes the screen use sholatToday.
        Intent intent = new Intent().putExtra("jadwaltype", jadwalType).putExtra("besok", false);
        ActivitySettingAlarm activity = Robolectric.buildActivity(ActivitySettingAlarm.class, intent).setup().get();
        // Idles so the pager's fragments are attached before page() searches for them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(ActivitySettingAlarm activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        // A missing page fails with the page's class name instead of a NullPointerException later.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static String alarmType(ShadowAlarmManager.ScheduledAlarm alarm) {
        return shadowOf(alarm.operation).getSavedIntent().getStringExtra("alarmtype");
    }

    @Test
    public void choosingASoundArmsThePrayerAlarmAndOffCancelsIt() {
        ActivitySettingAlarm activity = open("dzuhur");
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));

        // The adzan choice arms the exact dzuhur time from sholatToday, enables the preference and
        // closes the screen.
        page(activity, AdzanSoundDialog.class).adzanButton.performClick();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals("dzuhur", alarmType(alarm));
        assertEquals(Main.sholatToday.getDzuhur().getTimeInMillis(), alarm.triggerAtTime);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertTrue(alarm.allowWhileIdle);
        assertTrue(AlarmPrefs.isDzuhurEnabled());
        assertTrue(activity.isFinishing());

        // The fragment can still be reached on the finishing activity. Choosing off cancels the
        // alarm, so nothing is left scheduled.
        page(activity, AdzanSoundDialog.class).offButton.performClick();
        assertNull(alarms.peekNextScheduledAlarm());
        assertFalse(AlarmPrefs.isDzuhurEnabled());
    }

    @Test
    public void theBeforePageArmsItsOffsetAndZeroCancels() {
        ActivitySettingAlarm activity = open("subuh");
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        AlarmSoundDialogFragment before = page(activity, AlarmSoundDialogFragment.class);

        // Setting the progress fires the seekbar listener directly. Ten minutes is 600,000 ms, as
        // the second assertion checks.
        before.seekbar.setProgress(10);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals("subuh_before", alarmType(alarm));
        // ten minutes before today's subuh, not subuh itself
        assertEquals(Main.sholatToday.getSubuhBefore(10).getTimeInMillis(), alarm.triggerAtTime);
        assertEquals(Main.sholatToday.getSubuh().getTimeInMillis() - 600_000L, alarm.triggerAtTime);
        assertEquals(10, PrayerOffsets.getSubuhOffset());
        assertTrue(AlarmPrefs.isSubuhBeforeEnabled());

        // An offset of 0 cancels and disables the reminder rather than arming it at the prayer
        // time itself.
        before.seekbar.setProgress(0);
        assertNull(alarms.peekNextScheduledAlarm());
        assertFalse(AlarmPrefs.isSubuhBeforeEnabled());
    }

    @Test
    public void tomorrowScreenArmsTomorrowsTime() {
        // "besok" true makes the screen use sholatTomorrow.
        Intent intent = new Intent().putExtra("jadwaltype", "ashar").putExtra("besok", true);
        ActivitySettingAlarm activity = Robolectric.buildActivity(ActivitySettingAlarm.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Even the no-sound choice arms an alarm.
        page(activity, AdzanSoundDialog.class).noSoundButton.performClick();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertEquals(Main.sholatTomorrow.getAshar().getTimeInMillis(), alarm.triggerAtTime);
    }
}
