/*
 * Pairs the reply's "success" flag with its coordinates. Both are boxed, so either one is null
 * when the JSON omits it.
 */
package com.brarenia.taboosh.models.orderTracking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the order tracking reply.
 */
public class TrackingResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }
}
