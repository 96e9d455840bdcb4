/*
 * Stand-in for Google Maps (Google Play services), which needs its renderer on a device: only
 * what the app calls. It draws nothing and records what is drawn, so that a run can read it.
 */
package com.google.android.gms.maps.model;

/**
 * Needs no map initialization first, unlike the library.
 */
public class BitmapDescriptorFactory {

    public static final float HUE_RED = 0.0f;
    public static final float HUE_GREEN = 120.0f;

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
