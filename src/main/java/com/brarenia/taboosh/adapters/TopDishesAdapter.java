/*
 * Binds a list of dishes to rows inflated from top_dish_single_item. Each holder looks up its
 * three views once. Binding then sets the name and a PKR-prefixed price, and starts a Picasso load
 * of Constants.image_url plus the image path, with a placeholder shown until it finishes. The list
 * is held by reference, so its current size decides how many rows appear.
 */
package com.brarenia.taboosh.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenia.taboosh.R;
import com.brarenia.taboosh.models.mobileAppMainData.TopDishList;
import com.brarenia.taboosh.utils.Constants;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The home screen's top dishes: image, name and price of each.
 */
public class TopDishesAdapter extends RecyclerView.Adapter<TopDishesAdapter.MyViewHolder> {
    Context context;
    List<TopDishList> topDishList;

    public TopDishesAdapter(Context context, List<TopDishList> topDishList) {
        this.context = context;
        this.topDishList = topDishList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent so the row gets layout params, with attachToRoot false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_dish_single_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        TopDishList dish = topDishList.get(position);
        myViewHolder.dishNameTextView.setText(dish.getName());
        // The price is appended as it is, so a price of 450 reads "PKR 450".
        myViewHolder.priceTextView.setText("PKR " + dish.getPrice());
        // Calling Picasso's into on a recycled holder replaces that view's earlier pending load,
        // so an old dish's image does not land in the reused row.
        Picasso.get().load(Constants.image_url + dish.getImage()).placeholder(R.drawable.image1).into(myViewHolder.dishImage);
    }

    @Override
    public int getItemCount() {
        return topDishList.size();
    }

    /**
     * Keeps the row's views so that binding does not search the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView dishImage;
        TextView dishNameTextView, priceTextView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            dishImage = itemView.findViewById(R.id.dish_image);
            dishNameTextView = itemView.findViewById(R.id.dish_name);
            priceTextView = itemView.findViewById(R.id.dish_price);
        }
    }
}
