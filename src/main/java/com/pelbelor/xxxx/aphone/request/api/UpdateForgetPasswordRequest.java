/*
 * Sets a new password, sending it with the user id and code from a MessageValidateEntity through
 * ReaderResult.postUser, and decodes the reply as a String. createRequest takes the new password
 * and then the entity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.pelbelor.xxxx.aphone.entity.MessageValidateEntity;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

public class UpdateForgetPasswordRequest extends RequestFactory {

    public static Request2 buildRequest(String newPassword, MessageValidateEntity messageValidateEntity){

        HashMap<String, Object> params = new HashMap<String, Object>();

        // The plain password never enters params; only the result of CommonUtil.toUpperHash is
        // sent.
        params.put("new_password", CommonUtil.toUpperHash(newPassword));//新密码
        params.put("user_id", messageValidateEntity.uid);
        params.put("code", messageValidateEntity.code);
        params.put("op_path", "message.security.updateforgetpassword");//方法路径

        Request2 request = new ReaderResult(String.class).postUser(params);

        return request;
    }

    @Override
    public Request2 createRequest(Object... args) {
        String newPassword = (String) args[0];
        MessageValidateEntity messageValidateEntity = (MessageValidateEntity) args[1];
        return buildRequest(newPassword, messageValidateEntity);
    }
}
