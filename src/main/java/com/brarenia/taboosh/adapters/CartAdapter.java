/*
 * Shows cart rows stored as MenuItem records, each carrying the JSON text of a Menu that is
 * decoded on every bind for its name and price. The plus and minus buttons change the record's
 * quantity and save it through CartActivity.update. When a decrement would leave less than one,
 * the row is removed through CartActivity.delete instead. The host context must be a CartActivity
 * for those casts to work.
 */
package com.brarenia.taboosh.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenia.taboosh.R;
import com.brarenia.taboosh.activities.CartActivity;
import com.brarenia.taboosh.models.getCategoriesResponse.Menu;
import com.brarenia.taboosh.roomPersistance.MenuItem;
import com.google.gson.Gson;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.MyViewHolder> {


    Context context;
    List<MenuItem> menuList;

    public CartAdapter(Context context, List<MenuItem> menuList) {
        this.context = context;
        this.menuList = menuList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_cart_list_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {


            Log.e("RobinQ", menuList.get(position).getQuantity().toString());

            Menu menu = new Gson().fromJson(menuList.get(position).getObject(),Menu.class);

            holder.dishNameTextView.setText(menu.getName());
            // The row total is quantity times unit price; for example, quantity 3 at a price of
            // 250 gives 750 after "PKR ".
            holder.totalPrice.setText("PKR " + (menuList.get(position).getQuantity() * menu.getPrice()));
            holder.itemCount.setText(menuList.get(position).getQuantity().toString());

            holder.increment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is changed in place and then saved, and notifyDataSetChanged
                    // rebinds every row so the count and total text update.
                    menuList.get(position).setQuantity(menuList.get(position).getQuantity() + 1);
                    ((CartActivity)context).update(menuList.get(position));
                    notifyDataSetChanged();
                }
            });

            holder.decrement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                // At quantity 1 a decrement deletes the stored item and removes it from the list
                // this adapter was given, instead of going to 0.
                if (menuList.get(position).getQuantity() > 1) {
                    menuList.get(position).setQuantity(menuList.get(position).getQuantity() - 1);
                    ((CartActivity)context).update(menuList.get(position));
                    notifyDataSetChanged();
                } else {
                    ((CartActivity)context).delete(menuList.get(position));
                    // Removal shifts later items down, so the full rebind is needed to give each
                    // row's listeners its new position.
                    menuList.remove(position);
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        Log.e("ROBIN",String.valueOf(menuList.size()));
        return menuList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView dishNameTextView,totalPrice,itemCount;
        ImageView delete,increment,decrement;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            dishNameTextView = itemView.findViewById(R.id.dish_name);
            totalPrice = itemView.findViewById(R.id.total_price);
            itemCount = itemView.findViewById(R.id.item_count);
            increment = itemView.findViewById(R.id.increment);
            decrement = itemView.findViewById(R.id.decrementBtn);
            
        }
    }


}
