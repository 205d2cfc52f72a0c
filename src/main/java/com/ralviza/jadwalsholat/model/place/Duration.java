/*
 * Holds the display text of a duration, read by Gson from the "text" field; it stays null when
 * that field is absent.
 */
package com.ralviza.jadwalsholat.model.place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping of an element's "duration": its display text.
 */
public class Duration {
    @Expose
    @SerializedName("text")
    private String text;

    public String getText() {
        return text;
    }
}
