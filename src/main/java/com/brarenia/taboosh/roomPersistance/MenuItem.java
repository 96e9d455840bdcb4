/*
 * The Room row for the cart, keyed by the non-null dish id, so one dish has at most one row. Only
 * the quantity can be changed after construction; the price and the dish's JSON are stored as text
 * and returned exactly as given.
 */
package com.brarenia.taboosh.roomPersistance;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A cart entry: the dish id, the chosen quantity, the unit price and the dish as Gson JSON.
 */
@Entity
public class MenuItem {

    @PrimaryKey
    @NonNull
    private String id;
    private Integer quantity;
    private String price;
    private String object;

    /**
     * Room builds rows through this constructor, matching its parameter names to the fields,
     * because the class has no no-argument constructor.
     */
    public MenuItem(@NonNull String id, Integer quantity, String price, String object) {
        this.id = id;
        this.quantity = quantity;
        this.price = price;
        this.object = object;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getPrice() {
        return price;
    }

    public String getObject() {
        return object;
    }
}
