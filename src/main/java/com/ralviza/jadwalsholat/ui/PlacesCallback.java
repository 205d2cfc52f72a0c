/*
 * Turns a PlacesTask JSON reply into map markers on the MapsActivity it holds, recording each
 * place in that activity's places list. Errors are ignored. The list then stays empty, so
 * fetchPlaces accepts a later location update and tries again.
 */
package com.ralviza.jadwalsholat.ui;

import com.ralviza.jadwalsholat.model.place.PlacesList;
import com.ralviza.jadwalsholat.model.place.Result;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import unnamed.PlacesTask;

public class PlacesCallback implements PlacesTask.Callback {

    public final MapsActivity activity;

    public PlacesCallback(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {}

    @Override
    public void onSuccess(String json) {

        // Cleared first so the list holds only this reply's places.
        activity.places.clear();

        PlacesList placesList = activity.gson.fromJson(json, PlacesList.class);
        if (placesList == null) return; // Gson returns null for an empty reply
        for (Result place : placesList.getResults()) {

            activity.places.add(place);

            LatLng placePosition = new LatLng(place.getGeometry().getLocation().getLat(),
                    place.getGeometry().getLocation().getLng());

            MarkerOptions markerOptions = new MarkerOptions().position(placePosition)
                    .title(place.getName());

            // googleMap is set in onMapReady before the location listener that leads here is
            // attached.
            MapsActivity.getGoogleMap(activity).addMarker(markerOptions);
        }
    }
}
