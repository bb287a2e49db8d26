/*
 * Lazily builds one shared Retrofit instance over an OkHttp client. The client has 15-second
 * timeouts, a custom hostname verifier and an interceptor that appends the current access token to
 * each request URL. Callers get the singleton through getInstance, set the token with
 * setAccessToken and obtain TextbookApi proxies from getApi. Responses are parsed with Gson and
 * returned as RxJava 2 observables.
 */
package com.velvalix.frame.diandu.http;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.velvalix.frame.diandu.http.util.HostnameVerifiers;
import com.velvalix.frame.diandu.request.UrlBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import config.AppConfig;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static volatile ApiClient instance = null;
    private Retrofit retrofit;

    public String accessToken;

    private ApiClient() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS);

        builder.hostnameVerifier(HostnameVerifiers.verifier);
        // Reads accessToken on each request rather than at build time, so a token set later
        // applies to later calls. With token abc, /a?x=1 becomes /a?x=1&access_token=abc; an empty
        // or null token leaves the URL unchanged.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Log.v("MYTAG", "token addToken intercept");
                Request request = chain.request();
                if (!TextUtils.isEmpty(accessToken)) {
                    HttpUrl httpUrl = request.url().newBuilder()
                            .addQueryParameter("access_token", accessToken)
                            .build();
                    request = request.newBuilder().url(httpUrl).build();
                }
                return chain.proceed(request);
            }
        });
        // The Stetho network interceptor is added only when AppConfig.debug is set.
        if (AppConfig.debug) {
            builder.addNetworkInterceptor(new StethoInterceptor());
        }

        // The base URL is read once here, so a later change in UrlBuilder does not reach this
        // client.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(UrlBuilder.getBaseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    /**
     * Does nothing; the client is created on the first getInstance call instead.
     */
    public static void init(Application application) {
    }

    public static ApiClient getInstance() {
        // Double-checked locking on the volatile field keeps concurrent first calls from building
        // two clients.
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public TextbookApi getApi() {
        // Retrofit builds a new proxy on every call, all sharing the same client.
        return retrofit.create(TextbookApi.class);
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
