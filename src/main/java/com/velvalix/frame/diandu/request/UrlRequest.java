/*
 * Resolves a signed download URL for a book file and delivers it on the main thread through
 * BaseRequest's post helpers. getDownloadUrl uses the cached valid token for the user when there
 * is one. Otherwise it first runs a TokenRequest and continues from that request's callback.
 * requestSignature then queries the signature endpoint with the shared OkHttp client from
 * PRSDKManager and passes the url_signature string to onReqSuccess. Every failure along the way
 * reaches onReqFailed with code 999.
 */
package com.velvalix.frame.diandu.request;

import android.content.Context;
import android.util.Log;

import com.velvalix.frame.diandu.PRSDKManager;
import com.velvalix.frame.diandu.bean.Token;
import com.velvalix.frame.diandu.callback.ReqCallBack;
import com.velvalix.frame.diandu.utils.PreferenceHelper;
import com.velvalix.frame.diandu.utils.StringUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class UrlRequest extends BaseRequest {

    private static UrlRequest instance;

    private static String tag = "UrlRequest";

    private UrlRequest(Context context) {
        super(context);
    }

    /**
     * Lazy singleton: the first caller's context fixes the main-looper Handler, and later context
     * arguments are ignored.
     */
    public static UrlRequest getInstance(Context context) {
        if (instance == null) {
            synchronized (UrlRequest.class) {
                if (instance == null) {
                    instance = new UrlRequest(context);
                }
            }
        }
        return instance;
    }

    private void requestSignature(String token, String authToken, String bookUrl, final ReqCallBack reqCallBack) {
        // The book path is made absolute under getSzjcUrl before being embedded, and flag is
        // always "1" here. For example, bookUrl "a/b.zip" becomes <host>/files/a/b.zip in
        // production.
        String url = UrlBuilder.getSignatureUrl(token, authToken, UrlBuilder.getSzjcUrl() + bookUrl, "1");
        // FORCE_NETWORK skips OkHttp's cache, so each call fetches a fresh signature from the
        // server.
        Request request = new Request.Builder()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .url(url)
                .build();
        final Call call = PRSDKManager.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailure(999, "获取签名下载地址失败", reqCallBack);
                Log.i(tag, "获取签名下载地址失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // body().string() reads the whole response once. A non-JSON or missing body
                    // throws and is reported as a parse failure.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // optString gives "" when url_signature is missing; an empty path is reported
                    // as a failure.
                    String downPath = jsonObject.optString("url_signature");
                    if (StringUtils.isEmpty(downPath)) {
                        postFailure(999, "获取签名解析失败", reqCallBack);
                        return;
                    }
                    Log.i(tag, "获取下载地址成功" + downPath.toString());
                    postSuccess(downPath, reqCallBack);
                } catch (Exception e) {
                    e.printStackTrace();
                    postFailure(999, "获取签名解析失败", reqCallBack);
                }
            }
        });
    }

    /***
     * 获取图书文件下载地址
     */
    public void getDownloadUrl(final Context context, final String token, final String bookUrl, final ReqCallBack reqCallBack) {

        // Here token is the user id: it keys the cached token, is passed to TokenRequest as userId
        // and becomes the user segment of the signature URL.
        if (StringUtils.isEmpty(PreferenceHelper.getValidToken(context, token))) {
            new TokenRequest(context, token) {
                @Override
                public void onTokenLoaded(Token data) {
                    requestSignature(token, data.access_token, bookUrl, reqCallBack);
                }

                @Override
                public void onError(int code, String msg) {
                    // The TokenRequest's own code and message are replaced with a fixed 999
                    // failure. Even the synchronous empty-user error still reaches the callback
                    // asynchronously through the handler.
                    postFailure(999, "获取签名失败", reqCallBack);
                }
            };
        } else {
            requestSignature(token, PreferenceHelper.getValidToken(context, token), bookUrl, reqCallBack);
        }

    }
}
