/*
 * Robolectric tests of Main's first screen with a fixed manual location in Jakarta and the IMS
 * method. Each test builds a fresh Main and advances the main looper. It then compares what the
 * views show with lists rebuilt from Main's static sholatToday and sholatTomorrow through the same
 * formatter. Helpers lay out RecyclerViews so their rows exist and read rows from the two pager
 * pages. Expected lists follow the row order imsak, subuh, terbit, dzuhur, ashar, magrib, isya.
 */
package com.ralviza.jadwalsholat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralviza.jadwalsholat.model.CalculationMethodEnum;
import com.ralviza.jadwalsholat.model.UserLocation;
import com.ralviza.jadwalsholat.ui.DzikirListActivity;
import com.ralviza.jadwalsholat.ui.Jadwal30Activity;
import com.ralviza.jadwalsholat.ui.MapsActivity;
import com.ralviza.jadwalsholat.ui.TasbihActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import unnamed.GregorianFormatter;
import unnamed.JadwalTextFormatter;
import unnamed.MainFragment;
import unnamed.PagerAdapter;
import unnamed.PrayerTimes;
import unnamed.Preferences;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Captured when the test instance is built, before setUp changes the default, so tearDown can
     * restore the JVM-wide zone for other test classes.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private Application app;

    @Before
    public void setUp() {
        // Pins a zone without summer time for the Jakarta coordinates, so expected times do not
        // depend on the machine running the tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"));
        app = RuntimeEnvironment.getApplication();
        // Granting these up front lets Main go straight to the schedule;
        // answeredPromptLetsResumeShowTheSchedule shows that a missing notification grant leaves
        // the page empty.
        shadowOf(app).grantPermissions(Manifest.permission.FOREGROUND_SERVICE,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowSettings.setCanDrawOverlays(true);
        // Manual mode keeps the location tracker and geocoder out of these tests. Latitude and
        // longitude are in degrees, and the stored name includes the country.
        Preferences.setAutoLocation(app, false);
        Preferences.setManualLatitude(app, -6.2088);
        Preferences.setManualLongitude(app, 106.8456);
        Preferences.setManualAltitude(app, 8);
        Preferences.setLocationName(app, "Jakarta, Indonesia");
        Preferences.setCalculationMethod(app, CalculationMethodEnum.IMS);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    private Main open() {
        // setup drives the activity through create, start, post-create, resume and visible.
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        // One simulated second lets tasks posted with delays of up to 1 s run before the test
        // reads the views.
        idle(1000);
        return controller.get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A RecyclerView creates no child rows until it is measured and laid out. A 1080×4000 frame is
     * tall enough for all seven rows to be bound as children.
     */
    private static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static List<View> pageRows(Main main, int page) {
        ViewPager pager = main.findViewById(R.id.viewpager);
        // requireView throws unless the page fragment already has its view, so the fragment must
        // be attached by the time this is called.
        MainFragment fragment = (MainFragment) ((PagerAdapter) pager.getAdapter()).getItem(page);
        return rows(fragment.requireView().findViewById(R.id.lv_main));
    }

    private static List<String> pageTimes(Main main, int page) {
        List<String> times = new ArrayList<>();
        for (View row : pageRows(main, page)) times.add(text(row, R.id.txt_jadwal_jam));
        return times;
    }

    /**
     * Same order as the rows on a page, so lists can be compared with a single assertEquals.
     */
    private static List<String> expectedTimes(PrayerTimes t) {
        List<String> times = new ArrayList<>();
        for (Calendar c : new Calendar[]{t.getImsyakiyah(), t.getSubuh(), t.getTerbit(), t.getDzuhur(),
                t.getAshar(), t.getMagrib(), t.getIsyak()}) times.add(JadwalTextFormatter.format(c));
        return times;
    }

    private static String title(Main main) {
        return main.getSupportActionBar().getTitle().toString();
    }

    @Test
    public void opensWithManualLocationShowingBothDaysNextPrayerAndCountdown() {
        Main main = open();

        // Page 0 holds today's schedule and page 1 tomorrow's.
        assertEquals(expectedTimes(Main.sholatToday), pageTimes(main, 0));
        assertEquals(expectedTimes(Main.sholatTomorrow), pageTimes(main, 1));

        long now = System.currentTimeMillis();
        Calendar[] today = {Main.sholatToday.getImsyakiyah(), Main.sholatToday.getSubuh(), Main.sholatToday.getTerbit(),
                Main.sholatToday.getDzuhur(), Main.sholatToday.getAshar(), Main.sholatToday.getMagrib(), Main.sholatToday.getIsyak()};
        int[] names = {R.string.main_imsy, R.string.main_subuh, R.string.main_terbit, R.string.main_dzuhur,
                R.string.main_ashar, R.string.main_magrib, R.string.main_isyak};
        // Default for when every time of today has passed: tomorrow's imsak, on row 0 of page 1.
        Calendar next = Main.sholatTomorrow.getImsyakiyah();
        int name = R.string.main_imsy, row = 0, page = 1;
        // Walking backwards leaves the earliest future time as the last assignment. At 13:00 with
        // dzuhur at 11:50 and ashar at 15:10, ashar on row 4 of page 0 wins.
        for (int i = today.length - 1; i >= 0; i--) {
            if (today[i].getTimeInMillis() > now) { next = today[i]; name = names[i]; row = i; page = 0; }
        }
        View highlighted = pageRows(main, page).get(row);
        // The next prayer's row is marked by the kuning background color.
        assertEquals(main.getColor(R.color.kuning), ((ColorDrawable) highlighted.getBackground()).getColor());
        // The title shows the prayer name and only the city part of the stored "Jakarta,
        // Indonesia".
        assertEquals(main.getString(name) + ", Jakarta", title(main));
        assertEquals(JadwalTextFormatter.format(next), text(main.getWindow().getDecorView(), R.id.txt_jam_next));
        // Main also exposes the chosen time in epoch milliseconds through its companion.
        assertEquals(next.getTimeInMillis(), Main.Companion.getNextPrayerTime());
        // The countdown is shown as a minus sign and the remaining time in parentheses, for
        // example -(01:02:05).
        assertTrue(text(main.getWindow().getDecorView(), R.id.txt_jam_countdown).matches("-\\(\\d\\d:\\d\\d:\\d\\d\\)"));
    }

    @Test
    public void datePickerMovesTheDay() {
        Main main = open();
        // Only DAY_OF_YEAR is compared below. That still matches when a date 100 days ahead falls
        // in the next year.
        Calendar picked = Calendar.getInstance();
        picked.add(Calendar.DATE, 100);

        main.findViewById(R.id.img_calendar).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        // Pressing the positive button applies the date. The idle then lets Main recompute both
        // schedules and the pages.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1000);

        assertEquals(picked.get(Calendar.DAY_OF_YEAR), main.today.get(Calendar.DAY_OF_YEAR));
        assertEquals(picked.get(Calendar.DAY_OF_YEAR), Main.sholatToday.getDzuhur().get(Calendar.DAY_OF_YEAR));
        // Tomorrow means the day after the picked date, not after the real today.
        picked.add(Calendar.DATE, 1);
        assertEquals(picked.get(Calendar.DAY_OF_YEAR), Main.sholatTomorrow.getDzuhur().get(Calendar.DAY_OF_YEAR));
        assertEquals(expectedTimes(Main.sholatToday), pageTimes(main, 0));
        assertEquals(expectedTimes(Main.sholatTomorrow), pageTimes(main, 1));
    }

    @Test
    public void drawerOpensTasbihDzikirJadwal30AndMosques() {
        Main main = open();
        RecyclerView menu = main.findViewById(R.id.lv_menu);
        Object[][] entries = {{R.string.app_tasbih, TasbihActivity.class}, {R.string.app_dzikir, DzikirListActivity.class},
                {R.string.app_jadwal_30, Jadwal30Activity.class}, {R.string.app_mosque_nearby, MapsActivity.class}};
        // getNextStartedActivity consumes the recorded intent, so each round checks only the
        // launch caused by its own click.
        for (Object[] entry : entries) {
            for (View row : rows(menu)) {
                if (text(row, R.id.txt_menu_title).equals(main.getString((Integer) entry[0]))) row.performClick();
            }
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void copyTakesTomorrowAndShareSendsToday() {
        Main main = open();

        // Copy takes tomorrow's schedule and its date, while share below sends today's.
        shadowOf(main).clickMenuItem(R.id.action_copy);
        String copied = app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied.contains(GregorianFormatter.format(main.tomorrow)));
        assertTrue(copied.contains(String.join("\n", timeLines(main, Main.sholatTomorrow))));

        shadowOf(main).clickMenuItem(R.id.action_share);
        // Share starts an ACTION_CHOOSER whose EXTRA_INTENT is the ACTION_SEND intent carrying the
        // text.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.contains(GregorianFormatter.format(main.today)));
        assertTrue(shared.contains(String.join("\n", timeLines(main, Main.sholatToday))));
    }

    private static List<String> timeLines(Main main, PrayerTimes t) {
        int[] names = {R.string.main_imsy, R.string.main_subuh, R.string.main_terbit, R.string.main_dzuhur,
                R.string.main_ashar, R.string.main_magrib, R.string.main_isyak};
        List<String> times = expectedTimes(t);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < names.length; i++) lines.add(main.getString(names[i]) + " " + times.get(i));
        return lines;
    }

    @Test
    public void tipShowsOnceADayUntilConfirmed() {
        // The first tip is expected because the tip index starts at 0 in this test's preferences.
        String tip = app.getResources().getStringArray(R.array.tips)[0];

        Robolectric.buildActivity(Main.class).setup();
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(tip, text(first.getWindow().getDecorView(), android.R.id.message));
        // Cancelling closes the dialog without confirming, so the next open on the same day shows
        // the same tip again.
        first.cancel();

        // Clears the recorded dialogs, so getLatestDialog reflects only the next activity.
        ShadowDialog.reset();
        Robolectric.buildActivity(Main.class).setup();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(tip, text(again.getWindow().getDecorView(), android.R.id.message));
        // The positive button confirms the tip. idle(0) runs the work already posted before the
        // next open.
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);

        ShadowDialog.reset();
        Robolectric.buildActivity(Main.class).setup();
        // After confirmation no tip dialog appears again that day.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Replaces Main's schedules with yesterday's and the day after tomorrow's, using the same
     * coordinates as setUp. Every "today" time then lies in the past, so the next prayer must come
     * from sholatTomorrow.
     */
    private Main afterIsya(String city) {
        Main main = open();
        UserLocation location = new UserLocation();
        location.setLatitude(-6.2088);
        location.setLongitude(106.8456);
        location.setZonaWaktuId("7");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -1);
        Main.sholatToday = new PrayerTimes(day, location, CalculationMethodEnum.IMS);
        day.add(Calendar.DATE, 2);
        Main.sholatTomorrow = new PrayerTimes(day, location, CalculationMethodEnum.IMS);
        // Calls the update directly with the given city label instead of waiting for Main to
        // refresh.
        main.updateNextPrayer(city);
        idle(10);
        return main;
    }

    @Test
    public void nextPrayerAfterIsyaIsTomorrowsImsak() {
        Main main = afterIsya("Jakarta");
        assertEquals(Main.sholatTomorrow.getImsyakiyah().getTimeInMillis(), Main.Companion.getNextPrayerTime());
        assertEquals(main.getString(R.string.main_imsy) + ", Jakarta", title(main));
        // The info line switches to the tomorrow's-schedule text when the next prayer is on the
        // next day.
        assertEquals(main.getString(R.string.main_jadwal_besok), text(main.getWindow().getDecorView(), R.id.txt_keterangan));
    }

    @Test
    public void titleWithoutCityHasNoComma() {
        Main main = afterIsya(RuntimeEnvironment.getApplication().getString(R.string.unknownlocation));
        // When the label is the unknown-location text, it follows the prayer name with no comma or
        // space.
        assertEquals(main.getString(R.string.main_imsy) + main.getString(R.string.unknownlocation), title(main));
    }

    @Test
    public void alarmToggleArmsThePrayerAtItsTimeAndItsBeforeAlarmAhead() {
        Main main = open();
        // Row 3 is dzuhur in the row order; its toggle arms the alarms for that prayer.
        pageRows(main, 0).get(3).findViewById(R.id.tgl_alarm).performClick();
        idle(10);

        Map<String, Long> armed = new HashMap<>();
        // Maps each pending intent's alarmtype extra to its trigger time. A later alarm of the
        // same type would replace the earlier one.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(main.getSystemService(AlarmManager.class)).getScheduledAlarms())
            armed.put(shadowOf(alarm.operation).getSavedIntent().getStringExtra("alarmtype"), alarm.triggerAtTime);
        long now = System.currentTimeMillis();
        // A time that has already passed today is expected to be armed for tomorrow instead.
        Calendar dzuhur = Main.sholatToday.getDzuhur().getTimeInMillis() < now ? Main.sholatTomorrow.getDzuhur() : Main.sholatToday.getDzuhur();
        // The early alarm's time comes from getDzuhurBefore(10) and is chosen between today and
        // tomorrow the same way.
        Calendar before = Main.sholatToday.getDzuhurBefore(10).getTimeInMillis() < now
                ? Main.sholatTomorrow.getDzuhurBefore(10) : Main.sholatToday.getDzuhurBefore(10);
        assertEquals(Long.valueOf(dzuhur.getTimeInMillis()), armed.get("dzuhur"));
        assertEquals(Long.valueOf(before.getTimeInMillis()), armed.get("dzuhur_before"));
    }

    @Test
    public void pageShowsTheDeviceClockInZonesWithSummerTimeOrHalfHours() {
        // Sydney and New York keep summer time between them all year; Kolkata is off whole hours.
        Object[][] places = {{"Australia/Sydney", -33.87, 151.21}, {"America/New_York", 40.71, -74.01},
                {"Asia/Kolkata", 28.61, 77.21}};
        for (Object[] place : places) {
            // Each place swaps the default zone; tearDown puts back the zone captured before
            // setUp.
            TimeZone.setDefault(TimeZone.getTimeZone((String) place[0]));
            Preferences.setManualLatitude(app, (Double) place[1]);
            Preferences.setManualLongitude(app, (Double) place[2]);
            Main main = open();
            // The expected times are the device's wall clock in the current default zone. A
            // whole-hour offset alone cannot match that for Kolkata at UTC+5:30 or during summer
            // time.
            SimpleDateFormat clock = new SimpleDateFormat("HH:mm", Locale.US);
            List<String> expected = new ArrayList<>();
            PrayerTimes t = Main.sholatToday;
            for (Calendar c : new Calendar[]{t.getImsyakiyah(), t.getSubuh(), t.getTerbit(), t.getDzuhur(),
                    t.getAshar(), t.getMagrib(), t.getIsyak()}) expected.add(clock.format(c.getTime()));
            // The zone name is the failure message, so a mismatch names the place.
            assertEquals((String) place[0], expected, pageTimes(main, 0));
        }
    }

    @Test
    public void answeredPromptLetsResumeShowTheSchedule() {
        // With notifications denied, Main stops at its prompt and page 0 stays empty.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        idle(1000);
        Main main = controller.get();
        assertTrue(pageRows(main, 0).isEmpty());

        controller.pause();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Answers the prompt as granted while paused. The resume that follows is then expected to
        // fill page 0.
        main.onRequestPermissionsResult(1003, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        controller.resume();
        idle(1000);
        assertEquals(expectedTimes(Main.sholatToday), pageTimes(main, 0));
    }
}
