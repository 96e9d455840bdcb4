/*
 * Lists block names in a RecyclerView and reports a tapped block to the host CheckOutActivity
 * through blockDialogDismiss. The adapter keeps the list it is given and reads it on every bind
 * and count.
 */
package com.brarenia.taboosh.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenia.taboosh.R;
import com.brarenia.taboosh.activities.CheckOutActivity;
import com.brarenia.taboosh.models.blocksModel.Datum;

import java.util.List;

public class BlocksAdapter extends RecyclerView.Adapter<BlocksAdapter.MyViewHolder> {

    Context context;
    List<Datum> blocksList;

    public BlocksAdapter(Context context,List<Datum> blocksList){
        this.context = context;
        this.blocksList = blocksList;
    }

    @NonNull
    @Override
    public BlocksAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.town_single_item,parent,false);
        return new BlocksAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BlocksAdapter.MyViewHolder holder, int position) {
        // toString is called on getBlockName(), so a null block name would throw here.
        holder.blockName.setText(blocksList.get(position).getBlockName().toString());

        // The context must be a CheckOutActivity, or the cast throws ClassCastException. The click
        // passes the Datum at the position this row was bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CheckOutActivity)context).blockDialogDismiss(blocksList.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return blocksList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView blockName;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            blockName = itemView.findViewById(R.id.town_name);
        }
    }
}
