/*
 * Describes one stored location row for ORMLite: an address text, coordinates and altitude, a
 * country code, DST and time-zone offsets and a zone id string, each a column of the
 * userlocation_manual table. ORMLite builds instances through the public no-argument constructor
 * when reading rows and fills the fields directly. The other constructors and the setters serve
 * in-memory use, as in the reminder receiver, which builds an unsaved one to pass coordinates to
 * the prayer time calculation.
 */
package com.ralviza.jadwalsholat.model;

import android.provider.BaseColumns;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "userlocation_manual")
public class UserLocation {
    @DatabaseField
    String alamat;

    @DatabaseField
    double altitude;

    /**
     * The database assigns this key on insert, so an object that has never been saved keeps 0; the
     * column name comes from BaseColumns, so it is the Android _id column.
     */
    @DatabaseField(generatedId = true, columnName = BaseColumns._ID)
    private long id;

    @DatabaseField
    private String countryCode;

    @DatabaseField
    private int dstOffset;

    @DatabaseField
    double longitude;

    @DatabaseField
    double latitude;

    @DatabaseField
    private int timezoneOffset;

    @DatabaseField
    String zonaWaktuId;

    public UserLocation() {

    }

    public String getAlamat() {
        return alamat;
    }

    // An unset altitude falls back to 50
    public double getAltitude() {
        // Example: a field never set and a stored 0 both return 50, while any other value,
        // negatives included, passes through unchanged.
        if (altitude == 0) return 50;
        return altitude;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getDstOffset() {
        return dstOffset;
    }

    public long getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getTimezoneOffset() {
        return timezoneOffset;
    }

    public String getZonaWaktuId() {
        return zonaWaktuId;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDstOffset(int dstOffset) {
        this.dstOffset = dstOffset;
    }

    public void setId(long mId) {
        this.id = mId;
    }

    public void setLatitude(double lat) {
        this.latitude = lat;
    }

    public void setLongitude(double lon) {
        this.longitude = lon;
    }

    public void setTimezoneOffset(int timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    public void setZonaWaktuId(String zonaWaktuId) {
        this.zonaWaktuId = zonaWaktuId;
    }

    public UserLocation(String alamat) {
        this.alamat = alamat;
    }

    /**
     * Arguments run longitude before latitude; id, country code and both offsets keep their
     * defaults of 0 or null.
     */
    public UserLocation(String alamat, double altitude, double longitude, double latitude, String zonaWaktuId) {
        this.alamat = alamat;
        this.altitude = altitude;
        this.longitude = longitude;
        this.latitude = latitude;
        this.zonaWaktuId = zonaWaktuId;
    }
}
