/*
 * Gives each place's name and its Geometry; a caller reaches the coordinates through
 * getGeometry().getLocation(), and either step may be null when the response omits it.
 */
package com.ralviza.jadwalsholat.model.place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping of one place of a nearby-places response: its name and geometry.
 */
public class Result {
    @Expose
    @SerializedName("geometry")
    private Geometry geometry;

    @Expose
    @SerializedName("name")
    private String name;

    public Geometry getGeometry() {
        return geometry;
    }

    public String getName() {
        return name;
    }
}
