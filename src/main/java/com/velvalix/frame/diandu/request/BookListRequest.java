/*
 * Downloads the user's book list and hands it to the subclass via onBookListLoaded or onError. The
 * constructor builds an OkHttp client, adding a Stetho network inspector only in the test
 * environment. It then picks the V2 or original endpoint from AppConfig.useNewApi and enqueues the
 * call. On errcode 110 the whole list is saved to BookStore before the callback runs. Other
 * errcodes pass through unchanged, a transport failure becomes 916, and any exception while
 * converting, including a null body, becomes 915.
 */
package com.velvalix.frame.diandu.request;

import android.content.Context;
import android.util.Log;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velvalix.frame.diandu.bean.BookList;

import app.database.BookStore;

import config.AppConfig;

import api.ApiService;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BookListRequest {
    private String tag = "request_BookList";

    public BookListRequest(final Context context, final String authToken) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient().newBuilder();
        // The inspector is attached as a network interceptor, so it sees the actual HTTP traffic
        // of test builds only.
        if(AppConfig.isTestEnv){
            okHttpClientBuilder.addNetworkInterceptor(new StethoInterceptor());
        }

        Retrofit.Builder retrofitB = new Retrofit.Builder()
                .baseUrl(UrlBuilder.getBaseUrl())
                .client(okHttpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create());

        ApiService apiService = retrofitB.build().create(ApiService.class);
        Call<JsonObject> bookListRequest = null;
        // The V2 call's first argument is the app key with VERSION_SUFFIX appended; for example,
        // key "abc" becomes "abc_4_6". The old call passes the plain key twice.
        if(AppConfig.useNewApi){
            bookListRequest = apiService.getBookListV2(AppConfig.appKey + UrlBuilder.VERSION_SUFFIX, AppConfig.appKey, authToken);
        }else{
            bookListRequest = apiService.getBookList(AppConfig.appKey, AppConfig.appKey, authToken);
        }
        bookListRequest.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.i(tag, "获取失败");
                onError(916, t.getMessage());
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    Gson gson = new Gson();
                    // A null body from a non-2xx reply makes toString throw, so that case is
                    // reported as 915 by the catch.
                    BookList bookList = gson.fromJson(response.body().toString(), BookList.class);
                    Log.i(tag, response.body().toString());
                    int error = bookList.errcode;
                    String errMsg = bookList.errmsg;

                    if (110 == error) {
                        // The list is saved before onBookListLoaded, so a callback that reads
                        // BookStore already finds the new list there.
                        BookStore.getInstance().saveBookList(bookList);
                        onBookListLoaded(bookList);
                    } else {
                        onError(error, errMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onError(915, e.getMessage());
                }
            }

        });
    }

    public abstract void onError(int code, String msg);

    public abstract void onBookListLoaded(BookList bookList);
}
