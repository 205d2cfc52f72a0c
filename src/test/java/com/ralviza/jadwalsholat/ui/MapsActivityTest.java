/*
 * Robolectric tests for MapsActivity's nearby-mosque map. Each test grants location permission,
 * starts a local web server and points the app's base-URL preference at it. It then opens the
 * activity and simulates a GPS fix at the same coordinates stored as the automatic location.
 * Markers and place details arrive asynchronously, so waitFor drains the main looper in a polling
 * loop until a condition holds. Clicks are driven straight through the listeners held on the
 * activity's GoogleMap, and the panel views the activity exposes are read afterwards. tearDown
 * destroys the activity before stopping the server, so every test must have run openAtBandung.
 */
package com.ralviza.jadwalsholat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.ralviza.jadwalsholat.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import standin.WebServiceServer;
import unnamed.Preferences;
import unnamed.WebConfig;

/** The nearby-mosques map around Bandung, against the replacement web server. */
@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {
    private Application app;
    private WebServiceServer server;
    private ActivityController<MapsActivity> controller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, since setup() in openAtBandung runs its whole
        // lifecycle in one call.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        server = WebServiceServer.start();
        // commit() persists the base URL synchronously, so every request the activity makes goes
        // to this test's server.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(WebConfig.KEY_BASE_URL, server.baseUrl()).commit();
        // The stored automatic position matches the fix simulated in openAtBandung, so both
        // sources agree on the same centre.
        Preferences.setAutoLatitude(app, -6.9175);
        Preferences.setAutoLongitude(app, 107.6191);
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    /**
     * Polls up to 400 times. Each pass idles the main looper so posted callbacks run, then sleeps
     * 25 ms so network threads can finish, which bounds the wait at about 10 seconds plus idling
     * time. The final assert fails the test if the condition never became true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the map, reports the device at Bandung's centre and waits for the markers. */
    private MapsActivity openAtBandung() throws InterruptedException {
        // setup() drives create, start and resume, so the activity is live before the location is
        // simulated.
        controller = Robolectric.buildActivity(MapsActivity.class).setup();
        MapsActivity activity = controller.get();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-6.9175);
        here.setLongitude(107.6191);
        here.setAccuracy(20);
        // The fix is delivered through the shadowed LocationManager to whatever listeners the
        // activity registered during setup.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
        // Markers appear only after the nearby search answers, so the wait is on a non-empty
        // marker list rather than on the location alone.
        waitFor(() -> !activity.googleMap.markers.isEmpty());
        return activity;
    }

    private static Marker marker(GoogleMap map, String title) {
        // get() throws NoSuchElementException when no marker has the title, which fails the test
        // before any click is made.
        return map.markers.stream().filter(m -> m.getTitle().equals(title)).findFirst().get();
    }

    @Test
    public void mapGetsAMarkerPerMosqueWithinTheRadius() throws Exception {
        MapsActivity activity = openAtBandung();
        HashSet<String> titles = new HashSet<>();
        for (Marker m : activity.googleMap.markers) titles.add(m.getTitle());
        // Masjid Raya Al-Jabbar, about 10 km away, lies outside the search radius.
        assertEquals(new HashSet<>(Arrays.asList("Masjid Raya Bandung", "Masjid Pusdai", "Masjid Salman ITB")), titles);
        // The activity's place list must hold exactly the three results shown as markers, so no
        // result outside the radius lingers in it.
        assertEquals(3, activity.places.size());
    }

    @Test
    public void markerClickFillsThePanelAndAMapClickHidesIt() throws Exception {
        MapsActivity activity = openAtBandung();
        GoogleMap map = activity.googleMap;
        // Calling the listener directly stands for a tap on the marker; the details are then
        // fetched from the server, hence the wait on detailLayout.
        map.markerClickListener.onMarkerClick(marker(map, "Masjid Raya Bandung"));
        waitFor(() -> activity.detailLayout.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, activity.bottomPanel.getVisibility());
        // A hidden progress bar confirms the estimate request completed before the text fields are
        // read.
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals("Masjid Raya Bandung", activity.nameText.getText().toString());
        assertEquals("Jl. Dalem Kaum No.14, Regol, Kota Bandung", activity.addressText.getText().toString());
        // Distance and travel time are compared as exact display strings, so any change in their
        // formatting breaks these checks.
        assertEquals("1.4 km", activity.distanceText.getText().toString());
        assertEquals("2 mins", activity.estimationText.getText().toString());

        // Any map tap hides the panel synchronously, so no looper idling is needed before the
        // check.
        map.mapClickListener.onMapClick(new LatLng(-6.93, 107.62));
        assertEquals(View.GONE, activity.bottomPanel.getVisibility());
    }

    @Test
    public void failedEstimateShowsTheErrorAndHidesThePanel() throws Exception {
        MapsActivity activity = openAtBandung();
        // Stopping the server after the markers have loaded makes only the later estimate request
        // fail.
        server.stop();
        activity.googleMap.markerClickListener.onMarkerClick(marker(activity.googleMap, "Masjid Pusdai"));
        // The panel opens at once on the click, before the failed request hides it again.
        assertEquals(View.VISIBLE, activity.bottomPanel.getVisibility());
        waitFor(() -> activity.bottomPanel.getVisibility() == View.GONE);
        // The failure is reported as a toast carrying the error_getdata string.
        assertEquals(app.getString(R.string.error_getdata), ShadowToast.getTextOfLatestToast());
    }
}
