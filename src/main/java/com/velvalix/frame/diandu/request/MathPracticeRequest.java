/*
 * Fetches the math practice list for a device id and delivers it through onPracticesLoaded or
 * onError, which a subclass implements. The constructor builds its own Retrofit client and
 * enqueues getMathPractices, and the callback maps the JSON body with Gson. A missing or empty
 * practice list is treated as error 919, as is any exception while mapping. A transport failure is
 * reported as 920.
 */
package com.velvalix.frame.diandu.request;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velvalix.frame.diandu.bean.MathPractice;
import com.velvalix.frame.diandu.bean.MathPracticeBean;

import java.util.List;

import config.AppConfig;

import api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class MathPracticeRequest {

    private String tag = "MathPracticeRequest";

    public MathPracticeRequest(Context context, String appKey , String udid) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UrlBuilder.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ApiService apiService = retrofit.create(ApiService.class);
        // The order of the arguments matters: udid comes first, then the configured
        // AppConfig.appKey, then the caller's appKey parameter, which need not match the
        // configured key.
        apiService.getMathPractices(udid, AppConfig.appKey, appKey).enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.i(tag, "获取失败");
                // Prefixing with "" turns a null exception message into the text "null", so
                // onError never gets a null msg here.
                onError(920, "" + t.getMessage());
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    Gson gson = new Gson();
                    Log.i(tag, call.toString());
                    // A null body from a non-2xx reply makes toString throw, which the catch
                    // reports as 919.
                    MathPracticeBean mathVideoData = gson.fromJson(response.body().toString(), MathPracticeBean.class);
                    if (mathVideoData == null || mathVideoData.getPractices() == null || mathVideoData.getPractices().size() == 0) {
                        onError(919, "视频列表为空");
                        return;
                    }

                    onPracticesLoaded(mathVideoData.getPractices());
                } catch (Exception e) {
                    e.printStackTrace();
                    onError(919, e.getMessage());
                }
            }

        });
    }

    public abstract void onError(int code, String msg);

    public abstract void onPracticesLoaded(List<MathPractice> mathPractices);
}
