/*
 * Turns each incoming Firebase Cloud Messaging push into a local notification on the "fcm"
 * channel. onMessageReceived first makes sure the channel exists, then reads "title" and "body"
 * from the message's data map, not from its notification payload. It builds a notification whose
 * tap opens SplashActivity and posts it under the shared NOTIFICATION_ID. Because each post reuses
 * that one ID, a new message replaces the notification shown before it rather than adding another.
 */
package com.brarenia.taboosh.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.brarenia.taboosh.R;
import com.brarenia.taboosh.activities.SplashActivity;
import com.brarenia.taboosh.utils.MysharedPreferences;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    private MysharedPreferences preferenceHelper;
    public static final String CHANNEL_ID = "fcm";
    /**
     * Static and not final; every notify call uses this value, so while it is unchanged each
     * message overwrites the previous notification.
     */
    public static int NOTIFICATION_ID = 1;


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "onMessageReceived:here");
        Log.d(TAG, "onMessageReceived:First"+remoteMessage);
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Runs before the notification is built because on API 26+ a notification posted to a
        // channel that does not exist is not shown; repeating the call for an existing channel ID
        // does not create a second channel.
        createNotificationChannel();

        // Both values come from the data map, so a message without these keys gives null and the
        // notification is posted with an empty title or text.
        String title = remoteMessage.getData().get("title");
        String body = remoteMessage.getData().get("body");

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setSmallIcon(R.mipmap.app_icon)
                .setContentTitle(title)
                .setContentText(body)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);


        // Request code 0 with FLAG_UPDATE_CURRENT makes every message reuse one PendingIntent, and
        // each tap starts SplashActivity with no extras.
        mBuilder.setContentIntent(PendingIntent.getActivity(getApplicationContext(), 0,
                new Intent(this, SplashActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));

        // Removes the notification from the shade once the user taps it.
        mBuilder.setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplicationContext());

        notificationManager.notify(NOTIFICATION_ID, mBuilder.build());


        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // The notification payload is only logged here; what the user sees comes from the data
            // fields read above.
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Default importance matches the PRIORITY_DEFAULT set on the builder, which is what
            // older devices without channels use.
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Personal MyMooChat Notification", importance);
            channel.setDescription("Include description");
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getApplicationContext().getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }
}
