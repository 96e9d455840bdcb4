/*
 * Gson model for the rating object nested in each branch entry, mapping four JSON keys to fields
 * by @SerializedName. It implements Serializable so it can be written to a Bundle or Intent extra.
 * The getters and setters read and write the fields directly, and each Integer stays null when its
 * key is missing.
 */
package com.brarenia.taboosh.models.getBranchesResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Rating implements Serializable {

    @SerializedName("rating")
    @Expose
    private Integer rating;
    @SerializedName("date_created")
    @Expose
    private Object dateCreated;
    @SerializedName("ratedby")
    @Expose
    private Integer ratedby;
    @SerializedName("user_rating")
    @Expose
    private Integer userRating;

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public Integer getRatedby() {
        return ratedby;
    }

    public void setRatedby(Integer ratedby) {
        this.ratedby = ratedby;
    }

    public Integer getUserRating() {
        return userRating;
    }

    public void setUserRating(Integer userRating) {
        this.userRating = userRating;
    }

    public Object getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Object dateCreated) {
        this.dateCreated = dateCreated;
    }

}
