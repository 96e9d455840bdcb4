/*
 * Implemented by each screen that sends requests. Because error statuses also reach onSuccess,
 * implementers check response.code() before using the body, which Retrofit leaves null for those
 * statuses.
 */
package com.brarenia.taboosh.retrofit;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Receives the replies of RestHandler.makeHttpRequest on the main thread. Every HTTP reply, error
 * codes included, goes to onSuccess with the request's tag; no reply goes to onFailure.
 */
public interface RetrofitListener {

    void onSuccess(Call call, Response response, String apiName);

    void onFailure(String errorMessage);
}
