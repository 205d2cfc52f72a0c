/*
 * Runs as an Android service that gets one location fix and shares it through static fields,
 * preferences and integer events on the EventBus. onCreate clears the static state, looks up the
 * LocationManager, calls requestLocation and then listens for events 14 and 15. requestLocation
 * posts 16, checks fine-location permission and asks for a single fine-accuracy update delivered
 * to gpsListener. When the fix arrives, the listener stores it in the statics, copies non-zero
 * coordinates into the auto-location preferences, posts 13 and 17, removes both listeners and
 * stops the service. The static getters let other code read the last values without a service
 * instance.
 */
package com.ralviza.jadwalsholat.system;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.ralviza.jadwalsholat.AppContext;

import unnamed.EventBus;
import unnamed.Preferences;
import androidx.core.content.ContextCompat;

public class GPSTracker extends Service implements EventBus.EventListener {
    /**
     * Last fix received by either listener, shared across the process; null after onCreate until
     * the first fix arrives.
     */
    public static Location lastLocation;
    public static double altitude, latitude, longitude;
    /**
     * locating is true from onCreate or requestLocation until a listener gets a fix. hasPermission
     * is reset to false in onCreate and whenever a permission check fails, and is set true only in
     * requestLocation once fine permission is held.
     */
    public static boolean hasPermission, keepRunning, locating, gpsActive;
    public Context context;
    public LocationManager locationManager;

    public LocationListener gpsListener = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            Log.d("GPSTracker", "LOCATION gps listener onLocationChanged " + location.toString());
            storeLocation(location);
            setLatitude(location.getLatitude());
            setLongitude(location.getLongitude());
            setAltitude(location.getAltitude());
            Log.e("GPS", "change location long:" + getLongitude() + " lat:" + getLatitude() + " alt:" + getAltitude());
            locating = false;

            // A fix of exactly 0 for latitude, longitude and altitude is skipped, leaving the
            // saved auto location as it was. Any one non-zero value writes all three and clears
            // the saved location name.
            if (getLongitude() != 0 || getLatitude() != 0 || getAltitude() != 0) {
                Preferences.setAutoLatitude(AppContext.context, getLatitude());
                Preferences.setAutoLongitude(AppContext.context, getLongitude());
                Preferences.setAutoAltitude(AppContext.context, getAltitude());
                Preferences.setLocationName(AppContext.context, null);
            }

            // Posted only after the statics and preferences hold the new values, so handlers of 13
            // and 17 read the fresh fix.
            EventBus.get().post(13);
            EventBus.get().post(17);
            // Removes both listeners and ends the service after one fix, so a later fix needs the
            // service to be started again.
            stopLocationUpdates();
            stopSelf();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.e("GPS", "Status :" + status + " provider:" + provider);
        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.e("GPS", " provider:" + provider);
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Writes the same statics and preferences as gpsListener, but stays registered and keeps the
     * service alive while keepRunning is true.
     */
    public LocationListener networkListener = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            storeLocation(location);
            setLatitude(location.getLatitude());
            setLongitude(location.getLongitude());
            setAltitude(location.getAltitude());
            Log.e("GPS", "network change location");
            if (getLongitude() != 0 || getLatitude() != 0 || getAltitude() != 0) {
                Preferences.setAutoLatitude(AppContext.context, getLatitude());
                Preferences.setAutoLongitude(AppContext.context, getLongitude());
                Preferences.setAutoAltitude(AppContext.context, getAltitude());
                Preferences.setLocationName(AppContext.context, null);
            }
            locating = false;
            EventBus.get().post(13);
            EventBus.get().post(17);
            if (!keepRunning) {
                stopLocationUpdates();
                stopSelf();
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

    };


    public static boolean hasCoarsePermission() {
        // A denial clears hasPermission, but a grant leaves it unchanged, so the flag can still
        // read false after this returns true.
        if (ContextCompat.checkSelfPermission(AppContext.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            hasPermission = false;
            return false;
        }
        return true;
    }

    /**
     * Whether the GPS provider is switched on. Uses the application context, so it works without
     * a running service.
     */
    public static boolean isGpsEnabled() {
        LocationManager manager = (LocationManager) AppContext.context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding returns no binder, so clients work with this service by starting and stopping
        // it.
        return null;
    }

    public static double getAltitude() {
        return altitude;
    }

    public static double getLatitude() {
        return latitude;
    }

    public static double getLongitude() {
        return longitude;
    }


    /**
     * Prefers the last fix; unlike the latitude and longitude versions, it does not copy the value
     * back into the static field.
     */
    public static double getLastAltitude() {
        if (lastLocation != null) {
            return lastLocation.getAltitude();
        } else {
            return altitude;
        }
    }

    /**
     * Also overwrites the static latitude with the last fix, so getLatitude agrees with it after
     * this call.
     */
    public static double getLastLatitude() {
        if (lastLocation != null) {
            latitude = lastLocation.getLatitude();
        }
        return latitude;
    }

    public static double getLastLongitude() {
        if (lastLocation != null) {
            longitude = lastLocation.getLongitude();
        }
        return longitude;
    }

    /**
     * Posts 16 and sets locating before the permission check, so a denied request still leaves
     * locating true and returns null. Otherwise the update arrives asynchronously, and the return
     * value is whatever fix was stored earlier, which is null right after onCreate. The null
     * looper argument makes the callback run on the calling thread's looper. Any exception from
     * the request is printed and swallowed.
     */
    public Location requestLocation() {
        locating = true;
        EventBus.get().post(16);

        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
                return null;
            }

            hasPermission = true;
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_FINE);

            Log.d("GPSTracker", "LOCATION starting request single update");

            locationManager.requestSingleUpdate(criteria, gpsListener, null);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return lastLocation;
    }

    public void stopLocationUpdates() {
        if (locationManager != null) {
            // Without fine permission nothing is removed, and any registered listener stays
            // active.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            locationManager.removeUpdates(gpsListener);
            locationManager.removeUpdates(networkListener);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The statics outlive the service instance, so each start clears values left by an earlier
        // run before requesting a new fix.
        lastLocation = null;
        latitude = 0;
        longitude = 0;
        altitude = 0;

        keepRunning = false;
        gpsActive = false;
        hasPermission = false;
        locating = true;

        context = getBaseContext();
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Log.d("GPSTracker", "LOCATION starting service of GPS tracker");
        requestLocation();
        EventBus.get().register(this, 14);
        EventBus.get().register(this, 15);
    }

    @Override
    public void onDestroy() {
        stopLocationUpdates();
        EventBus.get().unregister(this, 14);
        EventBus.get().unregister(this, 15);
        super.onDestroy();

    }

    // Event 14 stops the tracker, event 15 restarts the location request
    @Override
    public void onEvent(int id, Object... args) {
        if (id == 14) {
            stopLocationUpdates();
            stopSelf();
        } else if (id == 15) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            // Drops any pending request first, so only one single update is outstanding when
            // asking again.
            locationManager.removeUpdates(gpsListener);
            locationManager.removeUpdates(networkListener);

            requestLocation();
        }
    }

    /**
     * Returns its argument unchanged for chaining; passing null clears the last fix.
     */
    public static Location storeLocation(Location location) {
        lastLocation = location;

        return location;
    }

    public static double setAltitude(double _altitude) {
        altitude = _altitude;
        return altitude;
    }

    public static double setLatitude(double _latitude) {
        latitude = _latitude;
        return latitude;
    }

    public static double setLongitude(double _longitude) {
        longitude = _longitude;
        return longitude;
    }

}
