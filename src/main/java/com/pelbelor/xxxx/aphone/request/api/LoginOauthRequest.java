/*
 * Logs in through OAuth. login passes the first two params, cast to String, together with a new
 * ReaderResult<Boolean> and a true flag, to OauthApplicationLike.loginOauth and returns its result
 * directly. An HttpException from that call propagates to the caller.
 */
package com.pelbelor.xxxx.aphone.request.api;

import android.content.Context;

import com.lidroid.xutils.exception.HttpException;

import java.io.Serializable;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;

/**
 * 登录授权请求
 */
public class LoginOauthRequest {
    public static AbsResult<Boolean> login(Context context, Serializable... params) throws HttpException {
        AbsResult<Boolean> result = OauthApplicationLike.loginOauth(context,
                (String) params[0], (String) params[1], new ReaderResult<Boolean>(), true);
        return result;
    }
}
