/*
 * Wraps the Location of a place, so that Result.getGeometry().getLocation() leads to its latitude
 * and longitude.
 */
package com.ralviza.jadwalsholat.model.place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping of a place's "geometry": its location.
 */
public class Geometry {
    @Expose
    @SerializedName("location")
    private Location location;

    public Location getLocation() {
        return location;
    }
}
