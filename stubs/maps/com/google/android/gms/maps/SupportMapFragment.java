/*
 * Stand-in for Google Maps (Google Play services), which needs its renderer on a device: only
 * what the app calls. It draws nothing and records what is drawn, so that a run can read it.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A blank view; the real fragment returns a view that hosts the rendered map.
        return new View(inflater.getContext());
    }

    /**
     * Hands the map to the callback later on the main thread, as the real map does once it exists.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
