/*
 * Holds the values of the JSON "lat" and "lng" fields; because they are primitives, a missing
 * field leaves 0.0 rather than null.
 */
package com.ralviza.jadwalsholat.model.place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping of a "geometry.location" point (not android.location.Location).
 */
public class Location {
    @Expose
    @SerializedName("lat")
    private double lat;

    @Expose
    @SerializedName("lng")
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
