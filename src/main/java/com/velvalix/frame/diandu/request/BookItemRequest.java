/*
 * Fetches one book's details from the server and reports the outcome through two abstract
 * callbacks that a subclass supplies. The constructor builds its own Retrofit client, enqueues
 * getBookItem with the product id, app key and token, and returns at once. Results arrive later in
 * the enqueued callback. A reply with errcode 110 and a bookinfo replaces that book's stored copy
 * in BookStore before onBookItemLoaded runs. A transport failure maps to 918, and conversion
 * errors map to 917.
 */
package com.velvalix.frame.diandu.request;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velvalix.frame.diandu.bean.BookList;

import app.database.BookStore;

import config.AppConfig;

import api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BookItemRequest {

    private String tag = "request_BookItem";

    public BookItemRequest(String token, String productId) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UrlBuilder.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ApiService apiService = retrofit.create(ApiService.class);
        apiService.getBookItem(productId, AppConfig.appKey, token).enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.i(tag, "获取失败");
                // 918 marks a call that got no reply at all. t.getMessage() may be null and is
                // passed through as is.
                onError(918, t.getMessage());
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    Gson gson = new Gson();
                    // For a non-2xx reply, Retrofit's body() is null, so this toString throws and
                    // the catch reports it as 917.
                    BookList bookList = gson.fromJson(response.body().toString(), BookList.class);
                    Log.i(tag, response.body().toString());
                    int error = bookList.errcode;
                    String errMsg = bookList.errmsg;
                    // With no bookinfo, the server's error is reported, or 917 if it claimed
                    // success.
                    if (bookList.bookinfo == null) {
                        onError(110 == error ? 917 : error, errMsg);
                        return;
                    }
                    if (110 == error) {
                        // Any stored entry for this book_id is removed before the fresh bookinfo
                        // is inserted, so the new reply takes the place of the earlier copy
                        // instead of sitting beside it.
                        BookStore.getInstance().deleteBook(bookList.bookinfo.book_id);
                        BookStore.getInstance().insertBook(bookList.bookinfo);
                        onBookItemLoaded(bookList.bookinfo);
                    } else {
                        onError(error, errMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onError(917, e.getMessage());
                }
            }

        });
    }

    public abstract void onError(int code, String msg);

    public abstract void onBookItemLoaded(BookList.TextbooksBean textbooksBean);
}
