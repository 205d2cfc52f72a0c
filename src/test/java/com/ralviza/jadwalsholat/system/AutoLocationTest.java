/*
 * Robolectric tests of Main in auto-location mode. A shadow Geocoder returns a configurable
 * address, and a local WebServiceServer serves as the web-service base. Robolectric only records
 * Main's request to start GPSTracker, so tests create the service themselves through
 * createStartedTracker. They feed fixes through the shadow LocationManager and poll with waitFor
 * until background results reach the main looper. tearDown destroys every controller, stops the
 * server and restores the default zone.
 */
package com.ralviza.jadwalsholat.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.ralviza.jadwalsholat.Main;
import com.ralviza.jadwalsholat.R;
import com.ralviza.jadwalsholat.model.CalculationMethodEnum;
import com.ralviza.jadwalsholat.model.UserLocation;
import com.ralviza.jadwalsholat.ui.ManualActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import standin.WebServiceServer;
import unnamed.EventBus;
import unnamed.JadwalTextFormatter;
import unnamed.PrayerTimes;
import unnamed.Preferences;
import unnamed.WebConfig;

/** Main's auto location without Play services: GPSTracker, the geocoder, the method and the remote defaults. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AutoLocationTest.PlaceGeocoder.class)
public class AutoLocationTest {
    /** The platform geocoder answers every lookup with this address (none when null). */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Static so the shadow instance Robolectric creates sees what a test assigns; setUp resets
         * it to null before each test.
         */
        static Address address;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // Ignores the coordinates and max, so every fix resolves to the same address.
            return address == null ? Collections.emptyList() : Collections.singletonList(address);
        }
    }

    private final TimeZone zone = TimeZone.getDefault();
    /**
     * Holds both activity and service controllers so tearDown can destroy each one and run its
     * destroy callbacks before the next test.
     */
    private final List<Object> controllers = new ArrayList<>();
    private Application app;
    private WebServiceServer server;

    @Before
    public void setUp() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"));
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.FOREGROUND_SERVICE, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowSettings.setCanDrawOverlays(true);
        server = WebServiceServer.start();
        // commit writes synchronously, so Main's first requests already go to the local server.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(WebConfig.KEY_BASE_URL, server.baseUrl()).commit();
        Preferences.setAutoLocation(app, true);
        // Clears an address left by an earlier test, since the field is static.
        PlaceGeocoder.address = null;
    }

    @After
    public void tearDown() {
        for (Object c : controllers) {
            if (c instanceof ActivityController) ((ActivityController<?>) c).destroy();
            else ((ServiceController<?>) c).destroy();
        }
        server.stop();
        TimeZone.setDefault(zone);
    }

    private Main open() {
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Creates the GPSTracker that Main asked to start (Robolectric only records the request). */
    private void createStartedTracker() {
        // Consumes Main's recorded start request and checks that it targeted GPSTracker.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(GPSTracker.class.getName(), intent.getComponent().getClassName());
        // Only onCreate runs on the service; the controller is kept so tearDown destroys it.
        controllers.add(Robolectric.buildService(GPSTracker.class, intent).create());
    }

    private static Address address(String locality, String countryCode) {
        Address address = new Address(Locale.getDefault());
        address.setLocality(locality);
        address.setCountryCode(countryCode);
        return address;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds of 25 ms, about 10 s, idle the main looper so results posted from real
        // background threads are delivered. The final assert fails the test if the condition never
        // held.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String title(Main main) {
        // String.valueOf turns a still-empty title into "null" instead of throwing.
        return String.valueOf(main.getSupportActionBar().getTitle());
    }

    @Test
    public void fixFromLocationManagerAfterRefreshTapShowsThatPlacesTimesAndCity() throws Exception {
        Preferences.setCalculationMethod(app, CalculationMethodEnum.IMS);
        // Whatever fix arrives is reported as Bandung in country ID.
        PlaceGeocoder.address = address("Bandung", "ID");
        Main main = open();
        // The refresh tap makes Main ask for GPSTracker, which createStartedTracker then builds.
        main.findViewById(R.id.rl_refresh).performClick();
        createStartedTracker();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-6.9175);
        fix.setLongitude(107.6191);
        fix.setAltitude(768);
        // Delivers the fix to the listeners registered with the shadow LocationManager.
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).simulateLocation(fix);
        // Waits until the geocoded city appears after the prayer name in the title.
        waitFor(() -> title(main).endsWith(", Bandung"));

        UserLocation bandung = new UserLocation();
        bandung.setLatitude(-6.9175);
        bandung.setLongitude(107.6191);
        bandung.setAltitude(768);
        bandung.setZonaWaktuId("7");
        List<String> times = new ArrayList<>();
        // Rebuilds all 14 times of today and tomorrow for the fix, since which one is next depends
        // on the real clock.
        for (Calendar day : new Calendar[]{main.today, main.tomorrow}) {
            PrayerTimes t = new PrayerTimes(day, bandung, CalculationMethodEnum.IMS);
            for (Calendar c : new Calendar[]{t.getImsyakiyah(), t.getSubuh(), t.getTerbit(), t.getDzuhur(),
                    t.getAshar(), t.getMagrib(), t.getIsyak()}) times.add(JadwalTextFormatter.format(c));
        }
        assertTrue(times.contains(((TextView) main.findViewById(R.id.txt_jam_next)).getText().toString()));
        // The fix is stored as the auto latitude; 1e-9 allows only rounding error from storage.
        assertEquals(-6.9175, Preferences.getAutoLatitude(app), 1e-9);
        assertEquals("Bandung", Preferences.getLocationName(app));
    }

    @Test
    public void autoMethodTakesTheCountryOfTheGeocodedFix() throws Exception {
        Preferences.setCalculationMethod(app, CalculationMethodEnum.AUTO);
        // Stored auto coordinates let Main geocode at start without a new fix. The country SA must
        // then select the MAKKAH method and be saved as country_code.
        Preferences.setAutoLatitude(app, 21.4225);
        Preferences.setAutoLongitude(app, 39.8262);
        PlaceGeocoder.address = address("Mecca", "SA");
        open();
        waitFor(() -> Preferences.getCalculationMethod(app) == CalculationMethodEnum.MAKKAH);
        assertEquals("SA", PreferenceManager.getDefaultSharedPreferences(app).getString("country_code", null));
    }

    @Test
    public void remoteDefaultOffsetsAreStored() throws Exception {
        Preferences.setAutoLocation(app, false);
        Preferences.setCalculationMethod(app, CalculationMethodEnum.IMS);
        // Removing the stored offsets makes Main fetch the remote defaults from the local server.
        // The wait ends once the JSON has an "ID" key.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("country_specific_offsets").commit();
        open();
        waitFor(() -> PreferenceManager.getDefaultSharedPreferences(app).getString("country_specific_offsets", "").contains("\"ID\""));
        String stored = PreferenceManager.getDefaultSharedPreferences(app).getString("country_specific_offsets", "");
        // The value for ID is a comma-separated string of seven zero offsets.
        assertEquals("0, 0, 0, 0, 0, 0, 0", JsonParser.parseString(stored).getAsJsonObject().get("ID").getAsString());
    }

    @Test
    public void noFixBeforeTheTimeoutSwitchesToManualEntry() {
        // With both stored coordinates at 0, Main starts the tracker at open without any tap.
        Preferences.setAutoLatitude(app, 0);
        Preferences.setAutoLongitude(app, 0);
        Main main = open();
        createStartedTracker();
        assertTrue(Preferences.isAutoLocation(app));
        // Advancing 31 simulated seconds with no fix must pass the tracker's timeout. Main then
        // leaves auto mode and opens ManualActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertFalse(Preferences.isAutoLocation(app));
        assertEquals(ManualActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gpsSwitchedOffSwitchesToManualEntryAtOnce() {
        Preferences.setAutoLatitude(app, 0);
        Preferences.setAutoLongitude(app, 0);
        LocationManager manager = app.getSystemService(LocationManager.class);
        // GPS is off while the network provider is on, and Main still switches to manual entry at
        // once.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Main main = open();
        assertFalse(Preferences.isAutoLocation(app));
        assertEquals(ManualActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void approximateLocationGrantKeepsAutoMode() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Main main = open();
        // Request code 1000 is answered with fine location denied and coarse granted.
        main.onRequestPermissionsResult(1000, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertTrue(Preferences.isAutoLocation(app));
        // No activity was started, so Main did not send the user to manual entry.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void stoppedTrackerIgnoresALaterRestart() {
        // The tracker is created and destroyed at once. The later EventBus post and the simulated
        // fix must not start tracking again.
        Robolectric.buildService(GPSTracker.class).create().destroy();
        EventBus.get().post(15);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-6.9175);
        fix.setLongitude(107.6191);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        // The auto latitude must still be exactly 0, so the fix was never stored.
        assertEquals(0, Preferences.getAutoLatitude(app), 0);
    }
}
