/*
 * Pairs the Distance and Duration read from one distance-response element; a caller reaches the
 * display strings by calling getText on each, after a null check.
 */
package com.ralviza.jadwalsholat.model.place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping of one origin-destination pair: its distance and duration. Either stays null if
 * the response lacks it.
 */
public class Element {
    @Expose
    @SerializedName("distance")
    private Distance distance;

    @Expose
    @SerializedName("duration")
    private Duration duration;

    public Distance getDistance() {
        return distance;
    }

    public Duration getDuration() {
        return duration;
    }
}
