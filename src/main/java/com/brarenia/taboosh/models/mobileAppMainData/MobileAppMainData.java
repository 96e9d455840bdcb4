/*
 * Wraps the reply's "data" object, which Gson reads as the branch entry plus the app's settings
 * and top dishes.
 */
package com.brarenia.taboosh.models.mobileAppMainData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


/**
 * Gson model of the main app data reply.
 */
public class MobileAppMainData {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
