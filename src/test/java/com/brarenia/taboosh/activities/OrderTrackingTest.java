/*
 * Robolectric tests of order tracking against a local backend that StartApp hosts before each
 * test. Each test launches the tracking screen with an order id and waits until the map is ready
 * and a condition on it holds. It then checks the markers, the route or the alert that resulted.
 */
package com.brarenia.taboosh.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.ProgressDialog;
import android.content.Intent;

import com.brarenia.taboosh.R;
import com.brarenia.taboosh.utils.Constants;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.function.Predicate;

import backend.StartApp;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderTrackingTest {

    private orderTracking activity;
    private GoogleMap map;

    @Before
    public void host() throws Exception {
        StartApp.host();
    }

    private void track(int orderId, Predicate<GoogleMap> done) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), orderTracking.class).putExtra("orderId", orderId);
        // setup takes the activity through create, start and resume before the map is requested.
        activity = Robolectric.buildActivity(orderTracking.class, intent).setup().get();
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.trackingMap))
                .getMapAsync(googleMap -> map = googleMap);
        // The map arrives asynchronously, so the wait first requires it to be set and then applies
        // the test's own condition.
        StartApp.idleUntil(() -> map != null && done.test(map));
    }

    private static void assertAt(double latitude, double longitude, LatLng point) {
        // The tolerance of 1e-5 degrees matches the polyline's precision, so decoded route ends
        // can be compared with the marker positions.
        assertEquals(latitude, point.latitude, 1e-5);
        assertEquals(longitude, point.longitude, 1e-5);
    }

    @Test
    public void drawsTheOrdersMarkersAndRoute() throws Exception {
        // The wait ends once a route has been drawn.
        track(101, googleMap -> !googleMap.polylines.isEmpty());
        List<MarkerOptions> markers = map.markers;
        assertEquals(2, markers.size());
        assertEquals(BitmapDescriptorFactory.HUE_GREEN, markers.get(0).icon.hue, 0);
        assertAt(31.5204, 74.3587, markers.get(0).position);
        assertEquals(BitmapDescriptorFactory.HUE_RED, markers.get(1).icon.hue, 0);
        assertAt(31.4697, 74.2728, markers.get(1).position);
        assertEquals(1, map.polylines.size());
        List<LatLng> points = map.polylines.get(0).points;
        assertAt(31.5204, 74.3587, points.get(0));
        // The single route must start and end at the two marker positions.
        assertAt(31.4697, 74.2728, points.get(points.size() - 1));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unknownOrderShowsTheServersMessageOverTheRestaurant() throws Exception {
        track(999, googleMap -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("No order with id 999.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // When the order is unknown, only the restaurant marker remains.
        assertEquals(1, map.markers.size());
        assertEquals("Restaurant", map.markers.get(0).title);
    }

    @Test
    public void anotherStatusClosesTheDialogWithAnAlert() throws Exception {
        // Set before launch, because handlers read the base URL when they are built.
        Constants.base_url = StartApp.notFoundUrl();
        // The wait ends once the latest dialog is no longer the progress dialog, meaning an alert
        // has replaced it.
        track(101, googleMap -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("Oops! API returned invalid response. Try again later.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
