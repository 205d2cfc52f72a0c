/*
 * Portrait map screen that marks nearby places around the user and shows travel estimates for a
 * tapped marker. onCreate binds the panel views and requests the map. Once the map is ready and
 * location permission is granted, position updates feed fetchPlaces, which starts a PlacesTask
 * whose PlacesCallback adds markers. A marker tap runs showMarkerDetail, which opens the bottom
 * panel with a spinner and starts an EstimationTask whose EstimationCallback fills the panel. A
 * map tap hides the panel. Both callbacks write into this activity's public views, places list,
 * gson and googleMap.
 */
package com.ralviza.jadwalsholat.ui;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.ralviza.jadwalsholat.R;
import com.ralviza.jadwalsholat.model.UserLocation;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import unnamed.LanguageHelper;
import unnamed.EstimationTask;
import androidx.core.content.ContextCompat;
import unnamed.PlacesTask;
import unnamed.Preferences;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {

    public ImageView backButton;
    public GoogleMap googleMap;

    // panel
    public LinearLayout detailLayout;
    public RelativeLayout bottomPanel;
    public ProgressBar progressBar;
    public TextView nameText;
    public TextView addressText;
    public TextView distanceText;
    public TextView estimationText;

    /**
     * Filled by PlacesCallback. While it is empty, fetchPlaces keeps accepting new location
     * updates.
     */
    public List places;
    public Gson gson;

    public UserLocation userLocation;
    /**
     * Kept so fetchPlaces can tell whether the previous request is still running.
     */
    public PlacesTask placesTask;

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_maps);

        places = new ArrayList<>();
        gson = new Gson();

        backButton = findViewById(R.id.img_back);
        progressBar = findViewById(R.id.pgr_main);
        bottomPanel = findViewById(R.id.rl_bottom);
        detailLayout = findViewById(R.id.rl_content_detail);
        nameText = findViewById(R.id.txt_nama);
        addressText = findViewById(R.id.txt_alamat);
        distanceText = findViewById(R.id.txt_jarak);
        estimationText = findViewById(R.id.txt_estimasi);

        backButton.setOnClickListener(this::onBackClicked);

        // If the fragment is missing, finish() only schedules teardown, so the toast still shows
        // and onCreate carries on to set userLocation.
        SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (fragment != null) {
            fragment.getMapAsync(this);
        } else {
            finish();

            Toast.makeText(getBaseContext(), "can't open maps",
                    Toast.LENGTH_LONG).show();
        }

        // initial user location
        userLocation = new UserLocation();
        // Starts from the last automatically saved coordinates, so the camera has a target before
        // any live fix arrives.
        userLocation.setLatitude(Preferences.getAutoLatitude(this));
        userLocation.setLongitude(Preferences.getAutoLongitude(this));
    }

    @Override
    public void onMapReady(final GoogleMap map) {
        googleMap = map;

        // Stops only when both fine and coarse location are denied; either one is enough.
        // Returning here also leaves the location, marker and map-click listeners unset, so no
        // places are fetched.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            Toast.makeText(getBaseContext(), getString(R.string.map_enable_location), Toast.LENGTH_LONG).show();
            return;
        }

        googleMap.setMyLocationEnabled(true);

        // Every position update from the my-location layer goes to fetchPlaces, which filters out
        // the ones it does not need.
        googleMap.setOnMyLocationChangeListener(location -> fetchPlaces(location));

        LatLng latLng = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());
        // Zoom level 14 around the saved coordinates.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));

        // Each marker tap starts its estimate from userLocation as fetchPlaces last set it.
        googleMap.setOnMarkerClickListener(marker -> showMarkerDetail(new LatLng(userLocation.getLatitude(), userLocation.getLongitude()), marker));
        googleMap.setOnMapClickListener(latLng1 -> hideDetail(latLng1));
    }

    public final void fetchPlaces(Location location) {

        // fetch place data only one time
        // and only when the location has good accuracy
        if (!(places.size() == 0 && location.getAccuracy() < 100)) return;
        // nor while an earlier places request is still on its way
        if (placesTask != null && placesTask.getStatus() != AsyncTask.Status.FINISHED) return;

        // Written before the task starts, so PlacesTask searches around this fix.
        userLocation.setLatitude(location.getLatitude());
        userLocation.setLongitude(location.getLongitude());

        placesTask = new PlacesTask(new PlacesCallback(MapsActivity.this), userLocation);
        placesTask.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        LanguageHelper.applyLanguage(getBaseContext(), this);
    }

    /**
     * The userLocation parameter shadows the field. The marker click listener passes a fresh
     * LatLng built from the field.
     */
    public final boolean showMarkerDetail(LatLng userLocation, Marker marker) {

        // The panel is shown with details hidden and the spinner on, until EstimationCallback
        // swaps them or hides the panel on error.
        bottomPanel.setVisibility(View.VISIBLE);
        detailLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        nameText.setText(marker.getTitle());

        EstimationTask estimationTask = new EstimationTask(new EstimationCallback(MapsActivity.this),
                userLocation, marker.getPosition());
        estimationTask.execute();

        // return false to make default behavior
        return false;
    }

    public final void hideDetail(LatLng latLng) {
        bottomPanel.setVisibility(View.GONE);
    }

    /**
     * Used by PlacesCallback to reach the map. The map is null until onMapReady runs.
     */
    public static GoogleMap getGoogleMap(MapsActivity mapsActivity) {
        return mapsActivity.googleMap;
    }
}
