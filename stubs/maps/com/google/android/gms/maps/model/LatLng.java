/*
 * Stand-in for Google Maps (Google Play services), which needs its renderer on a device: only
 * what the app calls. It draws nothing and records what is drawn, so that a run can read it.
 */
package com.google.android.gms.maps.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Kept raw; the library clamps latitude, wraps longitude.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
