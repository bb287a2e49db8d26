/*
 * Checks an SMS verification code for a phone number, with the old phone number included, and
 * reads the reply as a MessageValidateEntity. execute unpacks four positional arguments and the
 * static builder posts them with postUser.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.pelbelor.xxxx.aphone.entity.MessageValidateEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * @desc 校验短信验证码
 */
public class MessageCodeCheckRequest extends BaseRequest {
    @Override
    public Request2 execute(Object... params) {
        // The fourth argument is cast to Integer and unboxed into int, so null throws
        // NullPointerException and a non-Integer throws ClassCastException.
        return checkMsgCode((String) params[0], (String) params[1], (String) params[2], (Integer) params[3]);
    }

    public static Request2 checkMsgCode(String phone,String otherPhone, String code, int type) {
        HashMap<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("phone", phone);
        // otherPhone is sent under the key old_phone.
        reqMap.put("old_phone",otherPhone);
        reqMap.put("code", code);
        reqMap.put("type", type);
        reqMap.put("op_path","message.security.checkmsgcodeencrypted");
        ReaderResult<MessageValidateEntity> reqRes = new ReaderResult<>(MessageValidateEntity.class);
        return reqRes.postUser(reqMap);
    }
}
