/*
 * Caches, per user, that today's sign-in is done, so checkSignIn can answer without asking the
 * server. checkSignIn reads a SignInCacheEntity from preferences under a user-specific key. When
 * there is none, or judegIsSign rejects the current time, it sends request 119. A reply with
 * if_sign 1 makes saveSignInCache store the current time together with the next midnight before
 * true is reported.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.SignInCacheEntity;
import com.pelbelor.xxxx.aphone.entity.SignInInfoEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.utils.PreferenceUtil;

public class SignInHelper {

    public interface SignInCallback {
        void onResult(boolean isSignedIn);
    }

    public static void saveSignInCache(Context context) {
        try {
            long currentTime = System.currentTimeMillis();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // Next midnight: now plus 86400000 ms (one day) is formatted as yyyy-MM-dd and parsed
            // back, which drops the time of day in the default time zone. Example: 15:30 on day D
            // gives 00:00 of day D+1. A parse failure skips caching.
            long midDay = format.parse(format.format(currentTime + 86400000)).getTime();

            SignInCacheEntity cacheEntity = new SignInCacheEntity(currentTime, midDay);
            PreferenceUtil.saveObject(context, getSignInCacheKey(), cacheEntity);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    private static String getSignInCacheKey() {
        // The user id prefix keeps each account's cache apart, so switching users never reuses
        // another user's sign-in.
        return OwnApplicationLike.getUserInfo().user_id + "sign_in_cache_key";
    }

    /**
     * An unexpired cached entry answers at once through judegIsSign; callback must be non-null on
     * that path.
     * Otherwise request 119 answers asynchronously. Only a signed-in result is cached, so a
     * failure or a "not signed in" reply makes the next call ask again.
     */
    public static void checkSignIn(Context context, SignInCallback callback) {
        SignInCacheEntity cache = (SignInCacheEntity) PreferenceUtil.getObject(context, getSignInCacheKey());
        if (cache != null && cache.judegIsSign(System.currentTimeMillis())) {
            callback.onResult(true);
        } else {
            RequestCallback requestCallback = new RequestCallback() {
                @Override
                public void onSuccess(Request request, AbsResult result) {
                    SignInInfoEntity entity = (SignInInfoEntity) result.getT();
                    if (entity != null && entity.if_sign == 1) {
                        //已经签到
                        saveSignInCache(context);

                        if (callback != null)
                            callback.onResult(true);
                    } else {
                        if (callback != null)
                            callback.onResult(false);
                    }

                }

                @Override
                public void onFailure(Request request, String msg) {
                    if (callback != null)
                        callback.onResult(false);
                }
            };
            Request request = RequestFactory.create(119);
            RequestSender.send(request, requestCallback);
        }
    }


}
