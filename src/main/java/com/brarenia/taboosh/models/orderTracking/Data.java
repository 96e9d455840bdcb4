/*
 * Gson reads all four coordinates as text, so a reader has to parse them; for example,
 * Double.parseDouble("31.5204") gives 31.5204. The tracking test expects the green marker at the
 * start pair and the red one at the end pair.
 */
package com.brarenia.taboosh.models.orderTracking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An order's start and end coordinates, as strings.
 */
public class Data {

    @SerializedName("start_latitude")
    @Expose
    private String startLatitude;
    @SerializedName("start_longitude")
    @Expose
    private String startLongitude;
    @SerializedName("end_latitude")
    @Expose
    private String endLatitude;
    @SerializedName("end_longitude")
    @Expose
    private String endLongitude;

    public String getStartLatitude() {
        return startLatitude;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public String getEndLongitude() {
        return endLongitude;
    }
}
