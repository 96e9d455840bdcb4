/*
 * getInstance makes a new wrapper on every call, but all wrappers read the same "taboosh" file in
 * private mode, and the platform caches that file per name.
 */
package com.brarenia.taboosh.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored user values.
 */
public class MysharedPreferences {

    private static final String USER_ID = "user_id";
    private SharedPreferences preferences;

    private MysharedPreferences(Context context) {
        preferences = context.getSharedPreferences("taboosh", Context.MODE_PRIVATE);
    }

    public static MysharedPreferences getInstance(Context context) {
        return new MysharedPreferences(context);
    }

    /**
     * The stored user id, or null when none is stored.
     */
    public String getUserId() {
        return preferences.getString(USER_ID, null);
    }
}
