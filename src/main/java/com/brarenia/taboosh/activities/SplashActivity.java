/*
 * Sets the splash layout and nothing else; it keeps no state and sends no requests itself.
 */
package com.brarenia.taboosh.activities;

import android.app.Activity;
import android.os.Bundle;

import com.brarenia.taboosh.R;

/**
 * The launcher activity, also opened by notifications. Its layout holds the home screen.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }
}
