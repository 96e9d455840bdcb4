/*
 * Base of the dish type, holding just the name and price. It is Serializable so that a dish can
 * travel as an intent extra; its subclass adds the remaining fields.
 */
package com.brarenia.taboosh.models.getCategoriesResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A dish's name and price, as the cart reads them back from a stored dish.
 */
public class Menu implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("price")
    @Expose
    private Integer price;

    public String getName() {
        return name;
    }

    public Integer getPrice() {
        return price;
    }
}
