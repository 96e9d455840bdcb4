/*
 * Checks the home screen that SplashActivity shows once the backend answers. It covers the main
 * data the screen displays and copies into Constants, the alerts for an error reply, for another
 * status and for no connection, and the menu and call buttons. Each test chooses its backend by
 * setting Constants.base_url before SplashActivity is built: through StartApp.host, through a
 * server over a chosen data file, or through a server that has no calls at all.
 */
package com.brarenia.taboosh.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarenia.taboosh.R;
import com.brarenia.taboosh.activities.MenuActivity;
import com.brarenia.taboosh.activities.SplashActivity;
import com.brarenia.taboosh.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Path;

import backend.BackendServer;
import backend.StartApp;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Waits until the minimum-order text is filled, which marks that the main data has been shown.
     */
    private static Activity openHome() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView minimumOrder = activity.findViewById(R.id.minimum_order);
        StartApp.idleUntil(() -> minimumOrder.length() > 0);
        return activity;
    }

    /**
     * The loading dialog is a ProgressDialog, itself an AlertDialog, so it is skipped; the wait
     * ends only at the first other alert, whose message is returned.
     */
    private static String alertAfterOpening() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        StartApp.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void showsTheMainDataAndCopiesTheSettings() throws Exception {
        StartApp.host();
        Activity activity = openHome();
        assertEquals("Delivery Charges: PKR 50.0", ((TextView) activity.findViewById(R.id.delivery_type)).getText().toString());
        assertEquals("Min.Order: PKR 500.0", ((TextView) activity.findViewById(R.id.minimum_order)).getText().toString());
        RecyclerView topDishes = activity.findViewById(R.id.top_dish_recycler);
        assertEquals(2, topDishes.getAdapter().getItemCount());
        assertEquals("Beef Burger", ((TextView) topDishes.getChildAt(1).findViewById(R.id.dish_name)).getText().toString());
        assertEquals("PKR 450", ((TextView) topDishes.getChildAt(1).findViewById(R.id.dish_price)).getText().toString());
        // Besides showing the main data, the screen copies the town id and coordinates from it
        // into Constants.
        assertEquals(7, (int) Constants.townId);
        assertEquals(31.5204, Constants.latitude, 0);
    }

    @Test
    public void unknownAppShowsTheServersMessageAndNoReplyTheFailure() throws Exception {
        StartApp.host();
        // A data file with no apps makes every app lookup fail, so the server answers 403 with its
        // own message, which the app shows unchanged; the app asks for app 1 on branch 1.
        Path data = Files.createTempFile("backend", ".json");
        Files.writeString(data, "{\"apps\": []}");
        BackendServer server = new BackendServer(data);
        Constants.base_url = server.url();
        assertEquals("No app 1 with branch 1.", alertAfterOpening());
        // With the server stopped, nothing listens on that port, so the request itself fails and
        // the alert carries the connection error.
        server.stop();
        assertTrue(alertAfterOpening().startsWith("Failed to connect"));
    }

    @Test
    public void anotherStatusClosesTheDialogWithAnAlert() throws Exception {
        // This test never calls StartApp.host; the 404 server answers every call, a status the app
        // shows as an invalid response.
        Constants.base_url = StartApp.notFoundUrl();
        assertEquals("Oops! API returned invalid response. Try again later.", alertAfterOpening());
    }

    @Test
    public void menuButtonOpensTheMenu() throws Exception {
        StartApp.host();
        Activity activity = openHome();
        activity.findViewById(R.id.menu_button).performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void callButtonDialsTheContactNumber() throws Exception {
        StartApp.host();
        Activity activity = openHome();
        // CALL_PHONE is granted first, so the button can dial directly with ACTION_CALL.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.findViewById(R.id.call_button).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:03001234567", call.getDataString());
    }
}
