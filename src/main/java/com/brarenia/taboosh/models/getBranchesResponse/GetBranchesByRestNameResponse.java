/*
 * Wraps the "data" array of branch entries; each entry is the Datum type that the main data's Data
 * also extends.
 */
package com.brarenia.taboosh.models.getBranchesResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the branches reply.
 */
public class GetBranchesByRestNameResponse {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
