/*
 * Holds the reply's "data" array as a list of blocks. Gson fills the private field by reflection,
 * so no setter is needed.
 */
package com.brarenia.taboosh.models.blocksModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the blocks reply.
 */
public class BlocksResponse {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
