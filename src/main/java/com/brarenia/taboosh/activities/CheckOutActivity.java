/*
 * Checkout screen whose block field opens a picker. A tap sends a GET for the town's blocks, and
 * the reply arrives in onSuccess on the main thread. On a 200 reply, onSuccess wraps a list of the
 * blocks in a new dialog. blockDialogDismiss, given the chosen block, fills the field and closes
 * that dialog. A failed request or any other status shows an alert instead.
 */
package com.brarenia.taboosh.activities;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenia.taboosh.R;
import com.brarenia.taboosh.adapters.BlocksAdapter;
import com.brarenia.taboosh.models.blocksModel.BlocksResponse;
import com.brarenia.taboosh.models.blocksModel.Datum;
import com.brarenia.taboosh.retrofit.RestHandler;
import com.brarenia.taboosh.retrofit.RetrofitListener;
import com.brarenia.taboosh.utils.Constants;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Checkout. Tapping the block view lists the blocks of Constants.townId in a dialog.
 */
public class CheckOutActivity extends Activity implements RetrofitListener {

    private TextView blockTextView;
    /**
     * Null until a blocks reply succeeds, so blockDialogDismiss can only come after a dialog has
     * been shown.
     */
    private Dialog blocksDialog;
    private RestHandler restHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_out);
        // The activity is both the context whose main thread receives the replies and the listener
        // they are sent to.
        restHandler = new RestHandler(this, this);
        blockTextView = findViewById(R.id.block);
        blockTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Constants.townId is unboxed to an int for the path, so it must be set before the
                // tap. Each tap sends a fresh request.
                restHandler.makeHttpRequest(restHandler.retrofit.create(RestHandler.RestInterface.class)
                        .getBlocks(Constants.townId), "getBlocks");
            }
        });
    }

    @Override
    public void onSuccess(Call call, Response response, String apiName) {
        // Only 200 counts as success. Any other status, for example 404, shows the HTTP reason
        // text in an alert.
        if (response.code() == 200) {
            RecyclerView recyclerView = new RecyclerView(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(new BlocksAdapter(this, ((BlocksResponse) response.body()).getData()));
            // Each successful reply builds a new dialog and replaces this reference, so
            // blockDialogDismiss closes the latest one.
            blocksDialog = new Dialog(this);
            blocksDialog.setContentView(recyclerView);
            blocksDialog.show();
        } else {
            Constants.showAlert(this, response.message());
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        Constants.showAlert(this, errorMessage);
    }

    public void blockDialogDismiss(Datum datum) {
        blockTextView.setText(datum.getBlockName());
        blocksDialog.dismiss();
    }
}
