package com.brarenia.taboosh.models.mobileAppMainData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The restaurant's main data: its settings and top dishes. service_fee takes any JSON value.
 */
public class Data {

    @SerializedName("town_id")
    @Expose
    private Integer townId;
    @SerializedName("contact_number")
    @Expose
    private String contactNumber;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("tax_include")
    @Expose
    private Integer taxInclude;
    @SerializedName("tax_percent")
    @Expose
    private Double taxPercent;
    @SerializedName("delivery_fee")
    @Expose
    private String deliveryFee;
    @SerializedName("restaurant_open")
    @Expose
    private Boolean restaurantOpen;
    @SerializedName("service_fee")
    @Expose
    private Object serviceFee;
    @SerializedName("is_freedelivery")
    @Expose
    private Integer isFreedelivery;
    @SerializedName("minimum_order_value")
    @Expose
    private Double minimumOrderValue;
    @SerializedName("top_dish_list")
    @Expose
    private List<TopDishList> topDishList;

    public Integer getTownId() {
        return townId;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public Integer getTaxInclude() {
        return taxInclude;
    }

    public Double getTaxPercent() {
        return taxPercent;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public Boolean getRestaurantOpen() {
        return restaurantOpen;
    }

    public Object getServiceFee() {
        return serviceFee;
    }

    public Integer getIsFreedelivery() {
        return isFreedelivery;
    }

    public Double getMinimumOrderValue() {
        return minimumOrderValue;
    }

    public List<TopDishList> getTopDishList() {
        return topDishList;
    }
}
