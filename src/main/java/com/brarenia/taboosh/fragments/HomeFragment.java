/*
 * Shows the restaurant home screen and loads its main app data from the server. onCreateView
 * builds a request from the stored user id and the app and branch ids in string resources. It
 * shows a blocking progress dialog and sends the request through RestHandler, which answers
 * through the RetrofitListener methods onSuccess or onFailure. On a 200 reply, onSuccess copies
 * contact, location, tax, delivery and service settings into static fields of Constants. It then
 * fills the delivery and minimum-order text, the banner image and the horizontal top-dishes list.
 * The inflated view is kept, so a later onCreateView returns it without sending the request again.
 */
package com.brarenia.taboosh.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenia.taboosh.R;
import com.brarenia.taboosh.activities.MenuActivity;
import com.brarenia.taboosh.adapters.TopDishesAdapter;
import com.brarenia.taboosh.models.getBranchesResponse.GetBranchesByRestNameResponse;
import com.brarenia.taboosh.models.mobileAppMainData.MobileAppMainData;
import com.brarenia.taboosh.models.setBranch.SetBranchByRestName;
import com.brarenia.taboosh.models.setMainAppData.SetMobileAppMainData;
import com.brarenia.taboosh.retrofit.RestHandler;
import com.brarenia.taboosh.retrofit.RetrofitListener;
import com.brarenia.taboosh.utils.Constants;
import com.brarenia.taboosh.utils.MysharedPreferences;
import com.google.gson.Gson;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class HomeFragment extends Fragment implements RetrofitListener {

    /**
     * Cached root view; once set, onCreateView returns it instead of inflating and requesting
     * again.
     */
    private View view;
    private ProgressDialog pDialog;
    private LinearLayout menuBtn;
    private LinearLayout callNow;

    private RestHandler restHandler;
    private GetBranchesByRestNameResponse resObject;
    SetMobileAppMainData setMobileAppMainData;
    private MobileAppMainData mobileAppMainData;
    SetBranchByRestName setBranchByRestName;


    private TextView minimumOrderTextView;
    private TextView deliveryTypeTextView;
    private TextView ratingTextView;
    private TextView openTimingTextView;
    private TextView restNameTextView;
    ImageView imageView;
    RecyclerView recyclerView;
    TopDishesAdapter topDishesAdapter;


    LinearLayoutManager linearLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view != null) {
            // A view can have only one parent, so the cached view is detached from its old
            // container before being handed back for reattachment.
            if (view.getParent() != null)
                ((ViewGroup) view.getParent()).removeView(view);
            return view;
        }
        // Reached only the first time, so the dialog, listeners and request below are set up once
        // per fragment instance.
        view = inflater.inflate(R.layout.fragment_home, container, false);
        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        // Non-cancelable, so it stays until onSuccess or onFailure dismisses it.
        // getMobileAppMainData calls show again on the same dialog.
        pDialog.show();
        restHandler = new RestHandler(getActivity(), this);
        menuBtn = view.findViewById(R.id.menu_button);
        callNow = view.findViewById(R.id.call_button);

        setMobileAppMainData = new SetMobileAppMainData();
        // When no user id is stored, an empty string is sent as fbId rather than null.
        setMobileAppMainData.setFbId(MysharedPreferences.getInstance(getActivity()).getUserId() == null ? "" : MysharedPreferences.getInstance(getActivity()).getUserId());
        // Integer.parseInt throws NumberFormatException if the app_id or branch_id resource is not
        // a plain integer.
        setMobileAppMainData.setAppId(Integer.parseInt(getResources().getString(R.string.app_id)));
        setMobileAppMainData.setBranchId(Integer.parseInt(getResources().getString(R.string.branch_id)));

        //print json in log
        Log.e("Robin", new Gson().toJson(setBranchByRestName));
        //initilize textviews and linear layout
        deliveryTypeTextView = view.findViewById(R.id.delivery_type);
        minimumOrderTextView = view.findViewById(R.id.minimum_order);
        imageView = view.findViewById(R.id.main_screen_logo);
        recyclerView = view.findViewById(R.id.top_dish_recycler);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        // Horizontal orientation makes the top dishes scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(false);
        // The request is sent after the recycler has its layout manager, so onSuccess only needs
        // to attach the adapter.
        getMobileAppMainData(setMobileAppMainData);

        //Menu screen on click listener
        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MenuActivity.class);
                startActivity(intent);
            }
        });

        //Call now on onclick listener
        callNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The call is placed only after CALL_PHONE is granted. Constants.contactNo is
                // filled by onSuccess, so a tap before the reply arrives dials whatever value
                // Constants already held.
                Permissions.check(getActivity(), Manifest.permission.CALL_PHONE, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Constants.contactNo));
                        startActivity(callIntent);
                    }
                });
            }
        });

        return view;
    }


    @SuppressLint("SetTextI18n")
    //get data form the api
    @Override
    public void onSuccess(Call call, Response response, String apiName) {


        // Only status 200 counts as success; any other response goes to the error branch below.
        if (response != null && (response.code() == 200)) {
            pDialog.dismiss();
            // The name is matched without regard to case against the tag passed in
            // getMobileAppMainData.
            if (apiName.equalsIgnoreCase("getMobileAppMainData")) {
                mobileAppMainData = (MobileAppMainData) response.body();
                Log.e("Robin", new Gson().toJson(mobileAppMainData));
                Constants.townId = mobileAppMainData.getData().getTownId();
                Constants.contactNo = mobileAppMainData.getData().getContactNumber();
                // Double.parseDouble throws on a null or non-numeric latitude or longitude, which
                // stops the rest of this update.
                Constants.lat = Double.parseDouble(mobileAppMainData.getData().getLatitude());
                Constants.lng = Double.parseDouble(mobileAppMainData.getData().getLongitude());
                Constants.taxInclude = mobileAppMainData.getData().getTaxInclude();
                Constants.taxPercent = mobileAppMainData.getData().getTaxPercent();
                // Delivery fee and service fee overwrite Constants only when present, so a missing
                // value keeps whatever was stored before.
                if (mobileAppMainData.getData().getDeliveryFee() != null)
                    Constants.deliveryFee = Double.parseDouble(mobileAppMainData.getData().getDeliveryFee());
                Constants.restOpen = mobileAppMainData.getData().getRestaurantOpen();
                if (mobileAppMainData.getData().getServiceFee() != null)
                    Constants.serviceCharges = (Double) mobileAppMainData.getData().getServiceFee();

                // For example, a flag of 1 shows "Free Delivery"; any other value with a
                // deliveryFee of 150 shows "Delivery Charges: PKR 150.0", because the Double is
                // turned into text with its decimal part.
                if (mobileAppMainData.getData().getIsFreedelivery() == 1) {
                    deliveryTypeTextView.setText("Free Delivery");
                } else {
                    deliveryTypeTextView.setText("Delivery Charges: PKR " + Constants.deliveryFee);
                }
                minimumOrderTextView.setText("Min.Order: PKR " + mobileAppMainData.getData().getMinimumOrderValue().toString());
                // The banner URL comes from Constants rather than from this response; image1 is
                // shown until the load finishes.
                Picasso.get().load(Constants.banner_image_url).placeholder(R.drawable.image1).into(imageView);
                topDishesAdapter = new TopDishesAdapter(getActivity(), mobileAppMainData.getData().getTopDishList());
                recyclerView.setAdapter(topDishesAdapter);
                // The same coordinates are also stored in a second pair of fields, latitude and
                // longitude, besides lat and lng set above.
                Constants.latitude = Double.parseDouble(mobileAppMainData.getData().getLatitude());
                Constants.longitude = Double.parseDouble(mobileAppMainData.getData().getLongitude());
            }

        } else if (response != null) {

            // Checked so that an error reply arriving after the dialog is already gone does not
            // dismiss it again.
            if (pDialog != null && pDialog.isShowing())
                pDialog.dismiss();

            // The error body is read as JSON. Its "message" is shown whether or not "status" is
            // "403". A body that can't be read or parsed shows a generic alert.
            try {

                ResponseBody errors = response.errorBody();
                JSONObject jresponse = new JSONObject(errors.string());
                if (jresponse.optString("status").equals("403")) {
                    Constants.showAlert(getActivity(), jresponse.optString("message"));
                } else {
                    Constants.showAlert(getActivity(), jresponse.optString("message"));
                }
            } catch (IOException e) {
                Constants.showAlert(getActivity(), "Oops! API returned invalid response. Try again later.");
                e.printStackTrace();
            } catch (JSONException e) {
                Constants.showAlert(getActivity(), "Oops! API returned invalid response. Try again later.");
                e.printStackTrace();
            }


        }
    }

    @Override
    public void onFailure(String errorMessage) {
        // Network-level failures land here instead of in onSuccess, and the dialog is closed the
        // same way before the message is shown.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
        Constants.showAlert(getActivity(), errorMessage);
    }

    private void getMobileAppMainData(SetMobileAppMainData setMobileAppMainData) {
        // The dialog is already showing from onCreateView, so this call leaves it up while the
        // request runs.
        pDialog.show();
        // The "getMobileAppMainData" tag is what onSuccess compares apiName against, so the two
        // strings must stay identical.
        restHandler.makeHttpRequest(restHandler.retrofit.create(RestHandler.RestInterface.class)
                .getMobileAppMainData(setMobileAppMainData), "getMobileAppMainData");
    }

    /**
     * Reads a clock time such as "9:00 PM" as UTC and formats it in the device's default time
     * zone; on a device at UTC+5 that gives "2:00 AM". If parsing fails, the input string is
     * returned unchanged. Only a time is parsed, so the date defaults to 1 January 1970 and that
     * day's zone offset is used.
     */
    String manageTimedifference(String strdate) {
        //Create a DateFormat object for input
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("h:mm a");
        inputDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        //Create a DateFormat object for output
        SimpleDateFormat outputDateFormat = new SimpleDateFormat("h:mm a");
        outputDateFormat.setTimeZone(TimeZone.getDefault());


        Date d;
        try {
            d = inputDateFormat.parse(strdate);
            strdate = outputDateFormat.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return strdate;
    }

}
