/*
 * Holds the elements of one origin; the list starts empty, so a row without "elements" yields an
 * empty list rather than null.
 */
package com.ralviza.jadwalsholat.model.place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson mapping of one row (one origin) of a distance response: one element per destination.
 */
public class Row {
    @Expose
    @SerializedName("elements")
    private List<Element> elements = new ArrayList<Element>();

    public List<Element> getElements() {
        return elements;
    }
}
