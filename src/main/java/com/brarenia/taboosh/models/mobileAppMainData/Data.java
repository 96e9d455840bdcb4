/*
 * Extends the branch entry with the tax settings, service fee and top dishes that the main data
 * reply adds, so one object carries both. Its getDeliveryFee override turns whatever value the
 * parent holds into text.
 */
package com.brarenia.taboosh.models.mobileAppMainData;

import com.brarenia.taboosh.models.getBranchesResponse.Datum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The branch's data with the app's own settings and top dishes. service_fee takes any JSON value.
 */
public class Data extends Datum {

    @SerializedName("tax_include")
    @Expose
    private Integer taxInclude;
    @SerializedName("tax_percent")
    @Expose
    private Double taxPercent;
    /**
     * Gson fills an Object field with a String, Double, Boolean, list or map, depending on the
     * JSON, so a reader must check the type before using the value.
     */
    @SerializedName("service_fee")
    @Expose
    private Object serviceFee;
    @SerializedName("top_dish_list")
    @Expose
    private List<TopDishList> topDishList;

    public Integer getTaxInclude() {
        return taxInclude;
    }

    public Double getTaxPercent() {
        return taxPercent;
    }

    public Object getServiceFee() {
        return serviceFee;
    }

    public List<TopDishList> getTopDishList() {
        return topDishList;
    }

    /**
     * The fee as text, whether it arrived as a string or a number; null when missing.
     */
    @Override
    public String getDeliveryFee() {
        // Both super calls return the same stored value, so the null check also protects the
        // toString call.
        return super.getDeliveryFee() == null ? null : super.getDeliveryFee().toString();
    }
}
