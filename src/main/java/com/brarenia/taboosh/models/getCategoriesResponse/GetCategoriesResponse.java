/*
 * Holds the "data" array of categories. MenuActivity keeps this object in a static field and
 * indexes its list by the tapped position.
 */
package com.brarenia.taboosh.models.getCategoriesResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the categories reply.
 */
public class GetCategoriesResponse {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
