/*
 * Requests the branch's categories when the screen opens and lists their names. The request body
 * carries the app and branch ids, parsed from string resources. A progress dialog that cannot be
 * cancelled covers the screen until a reply or a failure arrives, and both callbacks close it
 * first. Tapping a name stores its position for DishesActivity and then starts that screen.
 */
package com.brarenia.taboosh.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brarenia.taboosh.R;
import com.brarenia.taboosh.models.getCategoriesResponse.Datum;
import com.brarenia.taboosh.models.getCategoriesResponse.GetCategoriesResponse;
import com.brarenia.taboosh.models.setMainAppData.SetMobileAppMainData;
import com.brarenia.taboosh.retrofit.RestHandler;
import com.brarenia.taboosh.retrofit.RetrofitListener;
import com.brarenia.taboosh.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Lists the branch's menu categories. The reply is kept in resObject, which DishesAdapter reads.
 */
public class MenuActivity extends Activity implements RetrofitListener {

    /**
     * Static, so it outlives this activity and is replaced by each successful load. It is null
     * until the first successful load.
     */
    public static GetCategoriesResponse resObject;
    private ProgressDialog pDialog;
    private ListView categoriesListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        categoriesListView = findViewById(R.id.categories_list);
        categoriesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position in the shown list equals the index in resObject.getData(), because
                // the names were added in that order.
                DishesActivity.selectedIndexOfCategory = position;
                startActivity(new Intent(MenuActivity.this, DishesActivity.class));
            }
        });
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        // Back cannot dismiss it, so only the two callbacks below close it.
        pDialog.setCancelable(false);
        pDialog.show();
        SetMobileAppMainData setMobileAppMainData = new SetMobileAppMainData();
        // Both resource strings must hold decimal integers, because parseInt throws
        // NumberFormatException for a value such as "12a".
        setMobileAppMainData.setAppId(Integer.parseInt(getResources().getString(R.string.app_id)));
        setMobileAppMainData.setBranchId(Integer.parseInt(getResources().getString(R.string.branch_id)));
        RestHandler restHandler = new RestHandler(this, this);
        restHandler.makeHttpRequest(restHandler.retrofit.create(RestHandler.RestInterface.class)
                .getCategories(setMobileAppMainData), "getCategories");
    }

    @Override
    public void onSuccess(Call call, Response response, String apiName) {
        // Dismissed before the status check, so it also closes on error replies.
        pDialog.dismiss();
        if (response.code() == 200) {
            resObject = (GetCategoriesResponse) response.body();
            List<String> names = new ArrayList<>();
            for (Datum datum : resObject.getData()) {
                names.add(datum.getName());
            }
            // Each name is shown with the platform's one-line list item layout.
            categoriesListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        } else {
            Constants.showAlert(this, response.message());
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        pDialog.dismiss();
        Constants.showAlert(this, errorMessage);
    }
}
