/*
 * Global mutable fields shared across screens, plus one alert helper. The numeric restaurant
 * values are primitives and read 0 until assigned, while the boxed ones read null.
 */
package com.brarenia.taboosh.utils;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Settings and the restaurant values that the home screen copies from the backend's main data.
 */
public class Constants {

    // Backend and directions service settings; the image URLs sit on the backend.
    public static String base_url = "https://backend.example.com/api/";
    public static String directions_url = "https://maps.googleapis.com/maps/api/directions/";
    /**
     * Computed once when the class loads, so a later assignment to base_url leaves image_url and
     * banner_image_url on the old host.
     */
    public static String image_url = base_url + "images/";
    public static String banner_image_url = image_url + "banner.png";

    /**
     * Boxed, so it stays null until it is set; the blocks request unboxes it.
     */
    public static Integer townId;
    public static String contactNo;
    public static double lat, lng, latitude, longitude;
    public static Integer taxInclude;
    public static Double taxPercent;
    public static double deliveryFee;
    public static Boolean restOpen;
    public static double serviceCharges;

    public static void showAlert(Context context, String message) {
        // A null listener on OK just closes the dialog.
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", null).show();
    }
}
