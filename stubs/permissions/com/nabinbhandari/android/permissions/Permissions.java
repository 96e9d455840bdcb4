/*
 * Stand-in for com.nabinbhandari.android:permissions, which no registry here serves: only what
 * the app calls, checking and asking through the Android API.
 */
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class Permissions {

    /**
     * Calls onGranted when the permission is held; otherwise asks the system for it.
     */
    public static void check(Context context, String permission, String rationale, PermissionHandler handler) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            handler.onGranted();
        } else {
            // Ignores rationale and never calls the handler after the request, unlike the library.
            ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, 1);
        }
    }
}
