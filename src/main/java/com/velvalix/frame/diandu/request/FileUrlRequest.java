/*
 * Obtains a signed download URL for a resource path and hands it to a subclass. The constructor
 * starts the work at once. It uses the user's cached valid token, or first fetches one with
 * TokenRequest. It then sends a signature request through Retrofit, using the new or old API
 * method as chosen by AppConfig.useNewApi. The reply's url_signature goes to onUrlResolved; an
 * empty value, a parse failure or a network failure goes to onError, and failed replies are also
 * logged through SdkDataAction.onRequestEvent.
 */
package com.velvalix.frame.diandu.request;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.velvalix.frame.diandu.bean.Token;
import com.velvalix.frame.diandu.utils.PreferenceHelper;
import com.velvalix.frame.diandu.utils.StringUtils;
import com.velvalix.frame.diandu.webview.bean.SdkDataAction;

import org.json.JSONObject;

import api.ApiService;
import config.AppConfig;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 获取下载资源的sign
 */

public abstract class FileUrlRequest {
    private String tag = "UrlRequest";
    /**
     * Results never come back from the constructor itself; both paths end in an asynchronous
     * request, so onUrlResolved or onError is called later.
     */
    public FileUrlRequest(Context context, String userId, String fileUrl){

        final Context context1 = context;
        final String userId1 = userId;

        // An empty cached token triggers a token fetch first; a fetch error has its numeric code
        // turned into a string and is reported with a fixed message.
        if(StringUtils.isEmpty(PreferenceHelper.getValidToken(context1, userId))){
            new TokenRequest(context, userId){
                @Override
                public void onTokenLoaded(Token token) {
                    requestFileUrl(context1, userId1, token.access_token, fileUrl);
                }
                @Override
                public void onError(int errorNo, String type) {
                    FileUrlRequest.this.onError(errorNo+"", "获取签名失败");
                }
            };
        }else {
            requestFileUrl(context, userId, PreferenceHelper.getValidToken(context, userId), fileUrl);
        }
    }
    private void requestFileUrl(final Context context, final String userId, final String access_token, String fileUrl){

        Log.i(tag, "fileUrl:"+fileUrl);
        // The full path is the szjc base URL followed by the given relative path, e.g. a fileUrl
        // of /a/b.mp3 becomes getSzjcUrl() + "/a/b.mp3".
        final String fileUrl1 = UrlBuilder.getSzjcUrl()+ fileUrl;
        final long startTime = System.currentTimeMillis();
        // This JSON string is only passed to SdkDataAction as the logged request payload; the
        // request itself passes the values as separate API arguments.
        final String requestBody = "{\"ak\": \""+AppConfig.appKey+ "\",\"userId\": \""+userId+"\",\"access_token\":\""+access_token+"\",\"fileNameUrl\":\""+fileUrl1+"\",\"flag\":\"1\"}";
        ApiService apiService = new Retrofit.Builder()
                .baseUrl(UrlBuilder.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService.class);

        Call<JsonObject> call;
        if(AppConfig.useNewApi){
            // An empty userId is replaced by the fixed id pr_android in both API variants, and the
            // flag argument is always "1".
            call = apiService.getFileSignatureNew(StringUtils.isEmpty(userId) ? "pr_android" : userId, AppConfig.appKey, access_token, fileUrl1, "1");
        }else {
            call = apiService.getFileSignature(StringUtils.isEmpty(userId) ? "pr_android" : userId, AppConfig.appKey, access_token, fileUrl1, "1");
        }
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    // A non-200 code is logged with the code as both error code and status, but
                    // processing goes on; Retrofit gives a null body for unsuccessful replies, so
                    // the parse then throws and the catch reports onError.
                    if(response.code() != 200){
                        SdkDataAction.onRequestEvent(startTime+"", call.request().url().toString(), requestBody, response.code()+"", response.code()+"", "request_error", AppConfig.appVersion+"");
                    }
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String url = jsonObject.optString("url_signature");
                    if(StringUtils.isEmpty(url)){
                        // An empty signature clears the stored token for this user, so the next
                        // request fetches a fresh one.
                        PreferenceHelper.clearValue(context, userId);
                        FileUrlRequest.this.onError("999", "获取签名解析失败");
                        SdkDataAction.onRequestEvent(startTime+"", call.request().url().toString(), requestBody, jsonObject.optString("errcode")+"", response.code()+"", jsonObject.optString("errmsg")+"", AppConfig.appVersion+"");

                    }else {
                        onUrlResolved(url);
                    }
                    // Reached after both branches, so this also logs when the signature was empty.
                    Log.i(tag, "获取下载地址成功"+url.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    FileUrlRequest.this.onError("999", "获取签名解析失败");
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // onError is called before the event logging, so a throw while logging cannot hold
                // back the error callback.
                FileUrlRequest.this.onError("999", "获取签名下载地址失败");
                try {
                    // A failure here carries no HTTP status (a non-2xx reply arrives in
                    // onResponse), so the code field is empty.
                    SdkDataAction.onRequestEvent(startTime+"", call.request().url().toString(), requestBody, "110", "", t.getMessage()+"", AppConfig.appVersion+"");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i(tag, "获取签名下载地址失败");
            }
        });
    }

    public abstract void onUrlResolved(String url);
    public abstract void onError(String errorNo, String type);

}
