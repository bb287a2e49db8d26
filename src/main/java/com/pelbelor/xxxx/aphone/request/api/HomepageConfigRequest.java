/*
 * Fetches the home page's intelligent configuration, read as a HomeNewsConfigEntity. The subject
 * and user type are fixed, so execute ignores its arguments.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.HomeNewsConfigEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * @desc 获取首页智能配置
 */
public class HomepageConfigRequest extends BaseRequest {
    @Override
    public Request2 execute(Object... params) {
        return getHomepageIntelligentConfig();
    }

    public static Request2 getHomepageIntelligentConfig(){
        HashMap<String, Object> reqMap = new HashMap<String, Object>();
        // The subject is always English, taken from SubjectEnum, and user_type is the literal 1,
        // so callers cannot vary either.
        reqMap.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
        reqMap.put("user_type", 1);
        reqMap.put("op_path", "resource.app.gethomepageintelligentconfig");
        TypeToken<HomeNewsConfigEntity> typeToken = new TypeToken<HomeNewsConfigEntity>() {};
        ReaderResult<HomeNewsConfigEntity> readerResult = new ReaderResult<>(typeToken);
        return readerResult.postEdu(reqMap);
    }
}
