/*
 * Fills the dish screen once from its launch intent. The quantity shows 0 when its extra is
 * absent. Picasso loads the image from Constants.image_url plus the dish's image path and shows a
 * placeholder until the image arrives.
 */
package com.brarenia.taboosh.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarenia.taboosh.R;
import com.brarenia.taboosh.models.mobileAppMainData.TopDishList;
import com.brarenia.taboosh.utils.Constants;
import com.squareup.picasso.Picasso;

/**
 * Shows the dish of the "dishDetail" extra and the count of the "quantity" extra.
 */
public class DishDetail extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dish_detail);
        // The caller must put a TopDishList under this key, because every later line reads from
        // it.
        TopDishList dish = (TopDishList) getIntent().getSerializableExtra("dishDetail");
        ((TextView) findViewById(R.id.dish_name)).setText(dish.getName());
        ((TextView) findViewById(R.id.dish_price)).setText("PKR " + dish.getPrice());
        ((TextView) findViewById(R.id.count)).setText(String.valueOf(getIntent().getIntExtra("quantity", 0)));
        Picasso.get().load(Constants.image_url + dish.getImage()).placeholder(R.drawable.image1)
                .into((ImageView) findViewById(R.id.dish_image));
    }
}
