/*
 * Builds the ranking request for a module and a rank type with the subject fixed to Chinese; the
 * response is parsed as CNRankEntity, the type that SentencesRankFragment casts request 493's
 * result to.
 */
package com.pelbelor.xxxx.aphone.chinese.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.chinese.entity.CNRankEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.AddInterestTagRequest;
import zhl.common.request.Request2;

public class ModuleRankRequest extends AddInterestTagRequest {

    public static Request2 getModuleRank(int moduleId, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("module_id", moduleId);
        params.put("subject_id", SubjectEnum.CHINESE.getSubjectId());
        params.put("type", type);
        params.put("op_path", "cn.sentence.getmodulerank");
        TypeToken<CNRankEntity> tt = new TypeToken<CNRankEntity>() {
        };
        return new ReaderResult<>(tt).postChinese(params);
    }

    @Override
    public Request2 buildRequest(Object... args) {
        // Argument order is module id first, rank type second; both must be Integers, and swapping
        // them would still compile.
        return getModuleRank((int)args[0], (int) args[1]);
    }
}
