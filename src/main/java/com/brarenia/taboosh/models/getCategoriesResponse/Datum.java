/*
 * A category as Gson reads it. The "name" is shown in the menu list, and the "menu" array is
 * parsed into the same dish type that the top dishes use.
 */
package com.brarenia.taboosh.models.getCategoriesResponse;

import com.brarenia.taboosh.models.mobileAppMainData.TopDishList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A menu category with its dishes.
 */
public class Datum {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("menu")
    @Expose
    private List<TopDishList> menu;

    public String getName() {
        return name;
    }

    public List<TopDishList> getMenu() {
        return menu;
    }
}
