/*
 * Shows one category's dishes and lets each be added to the cart. MenuActivity sets the category
 * index, a static, just before it starts this screen. DishesAdapter is given only this activity,
 * not a list. The cart button opens CartActivity.
 */
package com.brarenia.taboosh.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenia.taboosh.R;
import com.brarenia.taboosh.adapters.DishesAdapter;
import com.brarenia.taboosh.roomPersistance.CartDatabase;
import com.brarenia.taboosh.roomPersistance.MenuItem;

/**
 * Lists the dishes of the category at selectedIndexOfCategory in MenuActivity.resObject.
 */
public class DishesActivity extends Activity {

    /**
     * Written by MenuActivity's item click just before this activity starts. It indexes
     * MenuActivity.resObject's category list, so both values must come from the same reply.
     */
    public static int selectedIndexOfCategory;
    private CartDatabase cartDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dishes);
        cartDatabase = CartDatabase.open(this);
        RecyclerView recyclerView = findViewById(R.id.dishes_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new DishesAdapter(this));
        findViewById(R.id.cart_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DishesActivity.this, CartActivity.class));
            }
        });
    }

    /**
     * Stores the dish in the cart, replacing the same dish if it is already there.
     */
    public void update(MenuItem menuItem) {
        // Runs on the calling thread, which the database allows. The toast appears only after the
        // row has been written.
        cartDatabase.menuItemDao().insert(menuItem);
        Toast.makeText(this, "Added to cart.", Toast.LENGTH_SHORT).show();
    }
}
