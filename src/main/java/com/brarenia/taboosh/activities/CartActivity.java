/*
 * Reads every cart row once, at creation and on the main thread, and gives that list to the
 * adapter; storing a change does not reload the list here. The checkout button opens
 * CheckOutActivity.
 */
package com.brarenia.taboosh.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenia.taboosh.R;
import com.brarenia.taboosh.adapters.CartAdapter;
import com.brarenia.taboosh.roomPersistance.CartDatabase;
import com.brarenia.taboosh.roomPersistance.MenuItem;

/**
 * Lists the stored cart items. CartAdapter's buttons store their changes through update and delete.
 */
public class CartActivity extends Activity {

    /**
     * Opened in onCreate, so update and delete can only run after onCreate has finished.
     */
    private CartDatabase cartDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        cartDatabase = CartDatabase.open(this);
        RecyclerView recyclerView = findViewById(R.id.cart_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CartAdapter(this, cartDatabase.menuItemDao().getAll()));
        findViewById(R.id.checkout_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CartActivity.this, CheckOutActivity.class));
            }
        });
    }

    public void update(MenuItem menuItem) {
        // Room matches the stored row by its primary key, the dish id, so an id that is not in the
        // table changes nothing.
        cartDatabase.menuItemDao().update(menuItem);
    }

    public void delete(MenuItem menuItem) {
        // Removes the row that has the same dish id, matched by primary key.
        cartDatabase.menuItemDao().delete(menuItem);
    }
}
