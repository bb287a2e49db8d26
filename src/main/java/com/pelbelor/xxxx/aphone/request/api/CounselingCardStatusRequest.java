/*
 * Fetches whether the user's counseling card has expired, read as a UserCardEntity. execute
 * ignores its arguments and calls the static builder.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.personal.entity.UserCardEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * @desc 获取咨询卡状态
 */
public class CounselingCardStatusRequest extends BaseRequest {
    @Override
    public Request2 execute(Object... params) {
        return getCounselingCardExpireStatus();
    }

    public static Request2 getCounselingCardExpireStatus(){
        HashMap<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("op_path", "pay.counselingcard.getcounselingcardexpirestatus");
        TypeToken<UserCardEntity> typeToken = new TypeToken<UserCardEntity>() {};
        ReaderResult<UserCardEntity> reqRes = new ReaderResult<>(typeToken);
        // This request goes through postPay, unlike the postEdu and postResource calls used by
        // most of the other requests here.
        return reqRes.postPay(reqMap);
    }
}
