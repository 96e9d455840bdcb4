/*
 * Stand-in for com.nabinbhandari.android:permissions, which no registry here serves: only what
 * the app calls, checking and asking through the Android API.
 */
package com.nabinbhandari.android.permissions;

/**
 * Only onGranted; no denial callbacks.
 */
public abstract class PermissionHandler {

    public abstract void onGranted();
}
