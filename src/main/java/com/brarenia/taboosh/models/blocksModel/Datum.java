/*
 * One block as Gson reads it from "id" and "block_name". Checkout shows the name. Either field is
 * null when the JSON omits it.
 */
package com.brarenia.taboosh.models.blocksModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A block of a town.
 */
public class Datum {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("block_name")
    @Expose
    private String blockName;

    public Integer getId() {
        return id;
    }

    public String getBlockName() {
        return blockName;
    }
}
