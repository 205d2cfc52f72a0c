/*
 * Pairs a UserLocation with a mutable checked flag; both are held by reference, either can be
 * replaced through the setters, and nothing checks the location for null.
 */
package com.ralviza.jadwalsholat.model;

public class UserLocationList {

    boolean checked;
    UserLocation userLocation;

    public UserLocationList(boolean checked, UserLocation userLocation) {
        this.checked = checked;
        this.userLocation = userLocation;
    }

    public UserLocation getUserLocation() {
        return userLocation;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setUserLocation(UserLocation userLocation) {
        this.userLocation = userLocation;
    }
}
