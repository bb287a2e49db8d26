/*
 * Builds a request for a module's gold with the subject fixed to the Chinese subject id; the
 * response is parsed into a plain Object, so callers get no typed fields.
 */
package com.pelbelor.xxxx.aphone.chinese.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.AddInterestTagRequest;
import zhl.common.request.Request2;

public class ModuleGoldRequest extends AddInterestTagRequest {

    public static Request2 getModuleGold(int moduleId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("module_id", moduleId);
        params.put("subject_id", SubjectEnum.CHINESE.getSubjectId());
        params.put("op_path", "cn.sentence.getmodulegold");
        TypeToken<Object> tt = new TypeToken<Object>() {
        };
        return new ReaderResult<>(tt).postChinese(params);
    }

    @Override
    public Request2 buildRequest(Object... args) {
        // args[0] must be an Integer; it is unboxed into the module id.
        return getModuleGold((int) args[0]);
    }
}
