/*
 * Maps a JSON response with Gson: two address lists, a list of Row entries and a status string.
 * Each field is bound to its snake_case key through SerializedName and marked with Expose, so it
 * is kept even when Gson excludes unannotated fields.
 */
package com.ralviza.jadwalsholat.model.place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetEstimation {
    /**
     * The lists start empty, so a missing key leaves an empty list; an explicit JSON null can
     * still set the field to null.
     */
    @Expose
    @SerializedName("destination_addresses")
    private List<String> destinationAddresses = new ArrayList<String>();

    @Expose
    @SerializedName("origin_addresses")
    private List<String> originAddresses = new ArrayList<String>();

    @Expose
    @SerializedName("rows")
    private List<Row> rows = new ArrayList<Row>();

    /**
     * Stays null when the response has no status key.
     */
    @Expose
    @SerializedName("status")
    private String status;

    public List<String> getDestinationAddresses() {
        return destinationAddresses;
    }

    public List<String> getOriginAddresses() {
        return originAddresses;
    }

    public List<Row> getRows() {
        return rows;
    }

    public String getStatus() {
        return status;
    }

    public void setDestinationAddresses(List<String> destinationAddresses) {
        this.destinationAddresses = destinationAddresses;
    }

    public void setOriginAddresses(List<String> originAddresses) {
        this.originAddresses = originAddresses;
    }

    public void setRows(List<Row> rows) {
        this.rows = rows;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
