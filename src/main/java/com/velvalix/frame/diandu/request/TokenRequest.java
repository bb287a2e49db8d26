/*
 * Obtains an access token for a user id, caches it through PreferenceHelper and reports to the
 * subclass via onTokenLoaded or onError. The constructor does all the work. It rejects an empty
 * user id at once with 923, then enqueues getToken or getTokenV2. On errcode 110 the token and its
 * active time are saved before onTokenLoaded runs. On any other errcode, or on a transport
 * failure, the cached value for the user is cleared and a request event is sent to SdkDataAction.
 * That event carries the start time, the URL and a JSON-like description of the request.
 */
package com.velvalix.frame.diandu.request;

import android.content.Context;
import android.util.Log;

import com.velvalix.frame.diandu.bean.Token;
import com.velvalix.frame.diandu.utils.PreferenceHelper;
import com.velvalix.frame.diandu.utils.StringUtils;
import com.velvalix.frame.diandu.webview.bean.SdkDataAction;

import config.AppConfig;

import api.TokenApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class TokenRequest {

    private String tag = "request_Token";

    public TokenRequest(final Context context, final String userId) {

        // This onError runs synchronously, before the constructor returns. Every other path
        // reports later from the enqueued callback.
        if (StringUtils.isEmpty(userId)) {
            onError(923, "用户未登录");
            return;
        }

        // Captured once, so the reported event carries the time the request began, not when it
        // ended.
        final long startTime = System.currentTimeMillis();

        // The call itself passes appKey and userId as arguments. This string is used only as the
        // description in the SdkDataAction events; for user "u1" it reads {"appkey": "<appKey>",
        // "userId": "u1"}.
        final String body = "{" +
                "\"appkey\": " +
                "\"" + AppConfig.appKey + "\"," +
                "\"userId\": " +
                "\"" + userId + "\"" +
                "}";

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UrlBuilder.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        TokenApi tokenApi = retrofit.create(TokenApi.class);
        Call<Token> tokenRequest = null;
        if(AppConfig.isTestEnv){
            tokenRequest = tokenApi.getTokenV2(AppConfig.appKey, userId);
        }else{
            tokenRequest = tokenApi.getToken(AppConfig.appKey, userId);
        }
        tokenRequest.enqueue(new Callback<Token>() {
            @Override
            public void onFailure(Call<Token> call, Throwable t) {
                onError(910, t.getMessage());
                // Any token cached for this user is dropped, so a failed refresh does not leave an
                // old value behind.
                PreferenceHelper.clearValue(context, userId);
                // A failure here carries no HTTP status (a non-2xx reply arrives in onResponse), so
                // the code field is empty.
                try {
                    // The try/catch keeps a reporting error from escaping onFailure; onError and
                    // the clearing have already run by this point.
                    SdkDataAction.onRequestEvent("" + startTime,
                            call.request().url().toString(),
                            "" + body,
                            "110",
                            "",
                            "" + t.getMessage(),
                            "" + AppConfig.appVersion);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call<Token> call, Response<Token> response) {
                try {
                    Token result = response.body();
                    // A null body (e.g. a non-2xx reply) ends here with onError, so callers
                    // still get a result.
                    if (result == null) {
                        onError(910, "token获取失败");
                        return;
                    }
                    int error = result.errcode;
                    if (110 == error) {
                        // The token is saved before onTokenLoaded, so the cached value is in place
                        // when the subclass's callback runs.
                        PreferenceHelper.saveToken(context, userId, result.access_token, result.active_time);
                        onTokenLoaded(result);
                    } else {
                        Log.i(tag, "获取失败" + result.errmsg);
                        onError(result.errcode, result.errmsg);
                        PreferenceHelper.clearValue(context, userId);

                        // A 200 with a non-110 errcode reports the server's errcode and errmsg.
                        // Any other status reports the HTTP code twice with the fixed message
                        // request_error. Retrofit returns a null body for non-2xx replies, which
                        // ends at the null check above, so the else branch only sees other 2xx
                        // codes such as 201.
                        if (response.code() == 200) {
                            SdkDataAction.onRequestEvent("" + startTime,
                                    call.request().url().toString(),
                                    "" + body,
                                    "" + result.errcode,
                                    "" + response.code(),
                                    "" + result.errmsg,
                                    "" + AppConfig.appVersion);
                        } else {
                            SdkDataAction.onRequestEvent("" + startTime,
                                    call.request().url().toString(),
                                    "" + body,
                                    "" + response.code(),
                                    "" + response.code(),
                                    "" + "request_error",
                                    "" + AppConfig.appVersion);
                        }
                        Log.i(tag, "获取失败" + result.errmsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onError(910, "token获取失败");
                }
            }

        });
    }

    public abstract void onError(int code, String msg);

    public abstract void onTokenLoaded(Token token);
}
