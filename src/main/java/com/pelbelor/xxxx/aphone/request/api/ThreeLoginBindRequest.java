/*
 * Binds a third-party login to a phone account. The phone, code, optional password, third-party
 * tokens and profile fields are copied from a ThreeLoginEntity and posted with postUser, and the
 * reply is read as a ThreeIsBindEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.ThreeLoginEntity;
import com.pelbelor.xxxx.aphone.entity.ThreeIsBindEntity;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * @desc 三方绑定
 */
public class ThreeLoginBindRequest extends BaseRequest {
    @Override
    public Request2 execute(Object... params) {
        return submitBindingInfo((ThreeLoginEntity) params[0]);
    }

    public static Request2 submitBindingInfo(ThreeLoginEntity threeLoginEntity) {
        HashMap<String, Object> reqMap = new HashMap<>();
        reqMap.put("phone", threeLoginEntity.phone);
        // The password is sent only when it is non-empty, and then only as the value returned by
        // CommonUtil.toUpperHash, never as the raw string. A null or empty password leaves the key
        // out.
        if (!TextUtils.isEmpty(threeLoginEntity.password))
            reqMap.put("password", CommonUtil.toUpperHash(threeLoginEntity.password));
        reqMap.put("code", threeLoginEntity.code);
        reqMap.put("app_id", threeLoginEntity.app_id);
        // Several entity fields go out under different keys: openid becomes open_id, accesstoken
        // becomes access_token, refreshtoken becomes refresh_token and iconurl becomes icon_url.
        reqMap.put("open_id", threeLoginEntity.openid);
        reqMap.put("access_token", threeLoginEntity.accesstoken);
        reqMap.put("refresh_token", threeLoginEntity.refreshtoken);
        reqMap.put("expiration", threeLoginEntity.expiration);
        reqMap.put("name", threeLoginEntity.name);
        reqMap.put("icon_url", threeLoginEntity.iconurl);
        reqMap.put("sex", threeLoginEntity.sex);
        reqMap.put("province", threeLoginEntity.province);
        reqMap.put("city", threeLoginEntity.city);
        reqMap.put("country", threeLoginEntity.country);
        reqMap.put("op_path", "information.userinfo.submitbindinginfoencrypted");
        // client_id "cseng" and business_id 5 are the same fixed values that
        // WeixinBindCheckRequest sends.
        reqMap.put("client_id", "cseng");
        reqMap.put("business_id", 5);
        TypeToken<ThreeIsBindEntity> typeToken = new TypeToken<ThreeIsBindEntity>() {};
        ReaderResult<ThreeIsBindEntity> readerResult = new ReaderResult<>(typeToken);
        return readerResult.postUser(reqMap);
    }

}
