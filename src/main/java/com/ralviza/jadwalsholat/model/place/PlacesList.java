/*
 * The results field starts as an empty list, so a response lacking "results" gives callers an
 * empty list to iterate instead of null.
 */
package com.ralviza.jadwalsholat.model.place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson mapping of a nearby-places response: its list of results.
 */
public class PlacesList {
    @Expose
    @SerializedName("results")
    private List<Result> results = new ArrayList<Result>();

    public List<Result> getResults() {
        return results;
    }
}
