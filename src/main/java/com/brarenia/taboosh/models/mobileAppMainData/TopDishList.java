/*
 * The full dish: the parent's name and price, plus an id, an image path and a rating. Screens
 * append the image path to Constants.image_url for display, and DishDetail receives the whole dish
 * as a Serializable extra.
 */
package com.brarenia.taboosh.models.mobileAppMainData;

import com.brarenia.taboosh.models.getBranchesResponse.Rating;
import com.brarenia.taboosh.models.getCategoriesResponse.Menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A dish of the top dishes or of a category.
 */
public class TopDishList extends Menu {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("rating")
    @Expose
    private Rating rating;

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Rating getRating() {
        return rating;
    }
}
