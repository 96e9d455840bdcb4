/*
 * Stand-in for Google Maps (Google Play services), which needs its renderer on a device: only
 * what the app calls. It draws nothing and records what is drawn, so that a run can read it.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
