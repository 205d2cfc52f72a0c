/*
 * Tests the manual location list. It covers searching by name, choosing among several hits,
 * deleting rows, and checking a row so Main computes its schedule for that place. The
 * PlatformGeocoder shadow answers geocoder lookups from a static list. When the list is empty the
 * activity falls back to a web lookup, which setUp routes to a locally started server through the
 * JVM proxy properties. shownAndStored() compares the list's rows with the database table, so each
 * test checks both the screen and the stored data. Searches run off the main thread, so the
 * helpers poll the main looper until the progress dialog closes.
 */
package com.ralviza.jadwalsholat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralviza.jadwalsholat.Main;
import com.ralviza.jadwalsholat.R;
import com.ralviza.jadwalsholat.model.CalculationMethodEnum;
import com.ralviza.jadwalsholat.model.UserLocation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import standin.WebServiceServer;
import unnamed.DbHandler;
import unnamed.JadwalTextFormatter;
import unnamed.MainFragment;
import unnamed.PrayerTimes;
import unnamed.Preferences;

/**
 * Installs the geocoder shadow for every test in the class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ManualActivityTest.PlatformGeocoder.class)
public class ManualActivityTest {
    /** The platform geocoder answers from this list; the web fallback reaches the stand-in server. */
    @Implements(Geocoder.class)
    public static class PlatformGeocoder {
        /**
         * Static, so the shadow and the tests see the same list. setUp replaces it so hits do not
         * carry over between tests.
         */
        static List<Address> found = new ArrayList<>();
        /**
         * Records the thread of the last lookup. One test checks it is not the main thread, and
         * another checks it stays null when no lookup runs.
         */
        static Thread thread;

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            thread = Thread.currentThread();
            return found;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private WebServiceServer server;

    @Before
    public void setUp() throws Exception {
        PlatformGeocoder.found = new ArrayList<>();
        server = WebServiceServer.start();
        // Plain HTTP requests that use the JVM's default proxy settings now go to the server's
        // port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void tearDown() {
        System.setProperty("http.proxyPort", "9"); // back to the closed port that surefire's argLine sets
        server.stop();
    }

    private static void idle() {
        // Advances the fake clock by 100 ms, so delayed posts run as well as immediate ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static View row(View list, int i) {
        // A RecyclerView binds no rows until it is measured and laid out, so an exact 1080 by 4000
        // size is forced first. getChildAt returns null past the last laid-out row, which ends the
        // loop in shownAndStored().
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return ((RecyclerView) list).getChildAt(i);
    }

    private static View row(ManualActivity activity, int i) {
        return row(activity.findViewById(R.id.lv_location), i);
    }

    /** The addresses the list shows, then those in the table. */
    private List<String> shownAndStored(ManualActivity activity) throws Exception {
        List<String> names = new ArrayList<>();
        for (int i = 0; row(activity, i) != null; i++) names.add(((TextView) row(activity, i).findViewById(R.id.txt_address)).getText().toString());
        // A fresh DbHandler reads the table as the activity left it.
        for (UserLocation l : new DbHandler(app).getDao().queryForAll()) names.add(l.getAlamat());
        return names;
    }

    private static ManualActivity open() {
        return Robolectric.buildActivity(ManualActivity.class).setup().get();
    }

    /** Types the query into the search dialog, confirms, and waits until the progress dialog closes. */
    private static void search(ManualActivity activity, String query) throws InterruptedException {
        // The add button opens the search dialog, which is then the latest dialog.
        activity.findViewById(R.id.fab_add).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_search)).setText(query);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Waits at most 300 rounds of 20 ms, about 6 s of real time, for the background search.
        // Each round idles the looper so the result posted back is delivered.
        for (int i = 0; i < 300 && searching(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertFalse(searching());
    }

    private static boolean searching() {
        // Any showing ProgressDialog counts as a search still running.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ProgressDialog && d.isShowing()) return true;
        return false;
    }

    @Test
    public void searchWithOneResultFromTheWebFallbackAddsIt() throws Exception {
        ManualActivity activity = open();
        search(activity, "Bandung");

        // A single hit is added without a choice dialog, and the same name appears in the list and
        // in the table.
        assertEquals(List.of("Kota Bandung", "Kota Bandung"), shownAndStored(activity));
        // The latitude comes from the web reply, because the geocoder list is empty.
        assertEquals(-6.9175, activity.getLocations().get(0).getUserLocation().getLatitude(), 1e-9);
        // The search runs off the main thread.
        assertNotSame(Looper.getMainLooper().getThread(), PlatformGeocoder.thread);
    }

    @Test
    public void searchWithSeveralResultsAddsThePickedOne() throws Exception {
        // Two hits with the same coordinates; only their feature names tell them apart.
        for (String name : new String[]{"Bogor", "Bekasi"}) {
            Address a = new Address(Locale.ROOT);
            a.setFeatureName(name);
            a.setLatitude(-6.4);
            a.setLongitude(106.9);
            PlatformGeocoder.found.add(a);
        }
        ManualActivity activity = open();
        search(activity, "B");

        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals(List.of("Bekasi", "Bekasi"), shownAndStored(activity));
    }

    @Test
    public void checkingARowMakesMainShowThatPlace() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // Main and the expected schedule both use Calendar.getInstance(), so they must share one
        // zone. The zone is JVM-wide, so it is restored in finally.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"));
        try {
            // Main is built with these permissions and overlay access already held.
            shadowOf(app).grantPermissions(Manifest.permission.FOREGROUND_SERVICE,
                    Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION);
            ShadowSettings.setCanDrawOverlays(true);
            // Turning off auto location makes Main use the checked row instead of the device
            // position.
            Preferences.setAutoLocation(app, false);
            Preferences.setCalculationMethod(app, CalculationMethodEnum.IMS);
            new DbHandler(app).getDao().create(new UserLocation("Jakarta, DKI", 0.0, 106.8272, -6.1754, "Asia/Jakarta"));
            new DbHandler(app).getDao().create(new UserLocation("Makassar, Sulawesi Selatan", 0.0, 119.4327, -5.1477, "Asia/Jakarta"));
            // Row 1 is Makassar, the second row inserted. Checking it saves it as the chosen
            // place.
            row(open(), 1).findViewById(R.id.cb_location).performClick();

            Main main = Robolectric.buildActivity(Main.class).setup().get();
            // Gives Main a second of fake time to finish its posted setup work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

            // Only the coordinates and method match the stored Makassar row. The name, the second
            // argument and the zone id differ, so the check depends on those two plus today's
            // date.
            PrayerTimes expected = new PrayerTimes(Calendar.getInstance(),
                    new UserLocation("Makassar", 50, 119.4327, -5.1477, "7"), CalculationMethodEnum.IMS);
            ViewPager pager = main.findViewById(R.id.viewpager);
            MainFragment today = (MainFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
            // Row 3 of today's list holds dzuhur.
            View dzuhur = row(today.requireView().findViewById(R.id.lv_main), 3);
            assertEquals(JadwalTextFormatter.format(expected.getDzuhur()),
                    ((TextView) dzuhur.findViewById(R.id.txt_jadwal_jam)).getText().toString());
            // The title ends with the stored name cut at its first comma, so "Makassar, Sulawesi
            // Selatan" gives ", Makassar".
            assertTrue(main.getSupportActionBar().getTitle().toString().endsWith(", Makassar"));
            // Reopening the list shows the same place checked.
            assertTrue(((CheckBox) row(open(), 1).findViewById(R.id.cb_location)).isChecked());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void deletingARowRemovesItFromTheTable() throws Exception {
        new DbHandler(app).getDao().create(new UserLocation("Jakarta", 0.0, 106.8272, -6.1754, "Asia/Jakarta"));
        new DbHandler(app).getDao().create(new UserLocation("Bandung", 0.0, 107.6191, -6.9175, "Asia/Jakarta"));
        ManualActivity activity = open();

        // Deleting row 0 removes Jakarta from both the list and the table.
        row(activity, 0).findViewById(R.id.img_delete).performClick();
        assertEquals(List.of("Bandung", "Bandung"), shownAndStored(activity));
    }

    @Test
    public void emptyQueryNoNetworkAndNothingFoundAddNothing() throws Exception {
        ManualActivity activity = open();
        // An empty query only shows a prompt.
        search(activity, "");
        assertEquals(app.getString(R.string.insert_city), ShadowToast.getTextOfLatestToast());

        // A name that neither the geocoder nor the server knows shows the fetch error.
        search(activity, "Atlantis");
        assertEquals(app.getString(R.string.error_getdata), ShadowToast.getTextOfLatestToast());

        // With no active network the search must stop before any lookup, which the null thread
        // afterwards confirms.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PlatformGeocoder.thread = null;
        search(activity, "Bandung");
        assertEquals(app.getString(R.string.setting_hint_connection), ShadowToast.getTextOfLatestToast());
        assertNull(PlatformGeocoder.thread);
        // None of the three searches adds a row.
        assertEquals(List.of(), shownAndStored(activity));
    }
}
