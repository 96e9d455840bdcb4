/*
 * Feeds the messaging service two messages in a row and checks the single notification left
 * behind. It is on the "fcm" channel, shows the latest message's title and body, and opens
 * SplashActivity when tapped. Because only one notification remains, each message is posted under
 * the same id and replaces the one before.
 */
package com.brarenia.taboosh.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.brarenia.taboosh.activities.SplashActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * Title and body are set as plain keys of the message bundle, not under a notification
     * payload.
     */
    private static RemoteMessage message(String title, String body) {
        Bundle data = new Bundle();
        data.putString("title", title);
        data.putString("body", body);
        return new RemoteMessage(data);
    }

    @Test
    public void eachMessagePostsTheNotificationThatOpensSplash() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager notificationManager = service.getSystemService(NotificationManager.class);
        service.onMessageReceived(message("Order placed", "We are cooking it."));
        service.onMessageReceived(message("Order sent", "It is on its way."));
        List<Notification> notifications = shadowOf(notificationManager).getAllNotifications();
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals("fcm", notification.getChannelId());
        assertEquals("Order sent", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("It is on its way.", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(SplashActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
