/*
 * Asks the server whether the signed-in account has a cancellation application and what state it
 * is in. Both execute, which ignores its arguments, and the static method send the same request,
 * carrying only the op_path, through postResource.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.pelbelor.xxxx.aphone.entity.CheckAccountStatusEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * @desc 获取用户当前账号注销状态
 */
public class AccountCancelStatusRequest extends BaseRequest {
    @Override
    public Request2 execute(Object... params) {
        return getAccountCancelApplyStatus();
    }

    public static Request2 getAccountCancelApplyStatus(){
        HashMap<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("op_path","information.userinfo.getaccountcancelapplystatus");
        // The response type is passed as a class literal instead of a TypeToken, which works
        // because CheckAccountStatusEntity is not generic.
        ReaderResult<CheckAccountStatusEntity> reqRes = new ReaderResult<>(CheckAccountStatusEntity.class);
        return reqRes.postResource(reqMap);
    }
}
