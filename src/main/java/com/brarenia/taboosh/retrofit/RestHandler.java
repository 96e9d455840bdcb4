/*
 * Each handler owns one Retrofit instance and sends every call's outcome to a single listener.
 * Callers create a RestInterface proxy from the public retrofit field, build a call and pass it to
 * makeHttpRequest with a tag. A reply comes back with that tag, so one listener can tell several
 * requests apart. A failure carries only its message.
 */
package com.brarenia.taboosh.retrofit;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.brarenia.taboosh.models.blocksModel.BlocksResponse;
import com.brarenia.taboosh.models.getCategoriesResponse.GetCategoriesResponse;
import com.brarenia.taboosh.models.mobileAppMainData.MobileAppMainData;
import com.brarenia.taboosh.models.orderTracking.TrackingResponse;
import com.brarenia.taboosh.models.setMainAppData.SetMobileAppMainData;
import com.brarenia.taboosh.utils.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Sends backend requests built on Constants.base_url and hands each reply, with its tag, to the
 * listener on the main thread.
 */
public class RestHandler {

    public Retrofit retrofit;
    private RetrofitListener retrofitListener;

    public RestHandler(Context context, RetrofitListener retrofitListener) {
        this.retrofitListener = retrofitListener;
        // Constants.base_url is read once here, so changing it affects only handlers built later;
        // the tracking test depends on this. Retrofit rejects a base URL that does not end in "/".
        retrofit = new Retrofit.Builder()
                .baseUrl(Constants.base_url)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .build();
    }

    public void makeHttpRequest(Call call, final String apiName) {
        // enqueue sends the request off the calling thread. A Call can be enqueued only once, so
        // each request needs a fresh call from the interface.
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                retrofitListener.onSuccess(call, response, apiName);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Only the throwable's message is passed on, and that message may be null.
                retrofitListener.onFailure(t.getMessage());
            }
        });
    }

    public interface RestInterface {

        @POST("getMobileAppMainData")
        Call<MobileAppMainData> getMobileAppMainData(@Body SetMobileAppMainData setMobileAppMainData);

        @POST("getCategories")
        Call<GetCategoriesResponse> getCategories(@Body SetMobileAppMainData setMobileAppMainData);

        /**
         * The town id fills the path, so 7 requests getBlocks/7 under the base URL.
         */
        @GET("getBlocks/{town_id}")
        Call<BlocksResponse> getBlocks(@Path("town_id") int townId);

        @GET("getTracking/{order_id}")
        Call<TrackingResponse> getTracking(@Path("order_id") int orderId);
    }
}
