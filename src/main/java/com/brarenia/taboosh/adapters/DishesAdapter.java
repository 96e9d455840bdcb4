/*
 * Lists the dishes of one category from static state: MenuActivity.resObject holds the data and
 * DishesActivity.selectedIndexOfCategory picks the category, so both must be set before the
 * adapter is bound or counted. Each row keeps its chosen quantity only as the text of its count
 * view. The plus and minus buttons edit that text, and the other two click handlers parse it.
 * Tapping the row opens DishDetail with the dish and that quantity, and the cart button sends a
 * new MenuItem to DishesActivity.update.
 */
package com.brarenia.taboosh.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenia.taboosh.R;
import com.brarenia.taboosh.activities.DishDetail;
import com.brarenia.taboosh.activities.DishesActivity;
import com.brarenia.taboosh.activities.MenuActivity;
import com.brarenia.taboosh.models.mobileAppMainData.TopDishList;
import com.brarenia.taboosh.roomPersistance.MenuItem;
import com.brarenia.taboosh.utils.Constants;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

public class DishesAdapter extends RecyclerView.Adapter<DishesAdapter.MyViewHolder> {
    Context context;

    public DishesAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dish_single_item_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {

        // The dish is looked up afresh at each bind, so the row follows whichever category the
        // static index names at that moment.
        final TopDishList menu = MenuActivity.resObject.getData().get(DishesActivity.selectedIndexOfCategory).getMenu().get(position);
        // A reused row starts again from no quantity, not from the count of the dish it showed before.
        myViewHolder.countTextView.setText("0");

        myViewHolder.dishNameTextView.setText(menu.getName().toString());
        myViewHolder.priceTextView.setText("PKR "+menu.getPrice().toString());
        myViewHolder.ratingBar.setRating(menu.getRating().getRating());
        // The image URL is Constants.image_url followed by the dish's image path, and image1 shows
        // while it loads.
        Picasso.get().load(Constants.image_url+menu.getImage()).placeholder(R.drawable.image1).into(myViewHolder.dishImage);

        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DishDetail.class);
                intent.putExtra("dishDetail", MenuActivity.resObject.getData().get(DishesActivity.selectedIndexOfCategory).getMenu().get(position));
                // The quantity sent is whatever the row shows, which is 0 if nothing was added.
                intent.putExtra("quantity",Integer.parseInt(myViewHolder.countTextView.getText().toString()));
                context.startActivity(intent);
            }
        });

        // The cast requires the context to be a DishesActivity. The MenuItem gets the dish id, the
        // row quantity, the price text and the dish serialized to JSON.
        myViewHolder.addToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A count of 0 is refused with a toast, so nothing is sent to the cart without a
                // quantity.
                if(Integer.parseInt(myViewHolder.countTextView.getText().toString())>0){
                    ((DishesActivity)context).update(new MenuItem(menu.getId().toString(),Integer.parseInt(myViewHolder.countTextView.getText().toString()),menu.getPrice().toString(),new Gson().toJson(menu)));
                }else{
                    Toast.makeText(context, "Kindly select some quantity.", Toast.LENGTH_LONG).show();
                }
            }
        });

        myViewHolder.incrementButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no upper limit; each tap adds one to the shown count.
                myViewHolder.countTextView.setText(String.valueOf(Integer.parseInt(myViewHolder.countTextView.getText().toString())+1));
            }
        });

        myViewHolder.decrementButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only counts above 1 go down, so the count cannot return to 0 once raised; for
                // example, 0 goes to 1 on plus and stays 1 on minus.
                if(Integer.parseInt(myViewHolder.countTextView.getText().toString())>1){
                    myViewHolder.countTextView.setText(String.valueOf(Integer.parseInt(myViewHolder.countTextView.getText().toString())-1));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the size along the same static path as onBindViewHolder, so both agree as long as
        // that data and index do not change between calls.
        return MenuActivity.resObject.getData().get(DishesActivity.selectedIndexOfCategory).getMenu().size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView dishImage,incrementButton,decrementButton;
        RatingBar ratingBar;
        TextView dishNameTextView,priceTextView,countTextView;
        CardView addToCart;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            dishImage = itemView.findViewById(R.id.dish_image);
            ratingBar = itemView.findViewById(R.id.rating);
            dishNameTextView = itemView.findViewById(R.id.dish_name);
            priceTextView = itemView.findViewById(R.id.dish_price);
            countTextView = itemView.findViewById(R.id.count);
            incrementButton = itemView.findViewById(R.id.increment);
            decrementButton = itemView.findViewById(R.id.decrement);
            addToCart = itemView.findViewById(R.id.addcart);
        }
    }
}
