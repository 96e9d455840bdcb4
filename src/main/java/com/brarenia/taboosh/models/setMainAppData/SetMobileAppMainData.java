/*
 * Retrofit's Gson converter writes these fields under their JSON names when the object is sent as
 * a body; nothing reads it back, so it has only setters. MenuActivity never sets fb_id, and the
 * default Gson leaves a null field out of the JSON.
 */
package com.brarenia.taboosh.models.setMainAppData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body naming the app and branch whose data is asked for, and the user's id.
 */
public class SetMobileAppMainData {

    @SerializedName("app_id")
    @Expose
    private Integer appId;
    @SerializedName("branch_id")
    @Expose
    private Integer branchId;
    @SerializedName("fb_id")
    @Expose
    private String fbId;

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public void setBranchId(Integer branchId) {
        this.branchId = branchId;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }
}
