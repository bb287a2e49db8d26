/*
 * Builds a request for a module's pinecone, marked @Deprecated; it sends the same module and
 * Chinese-subject parameters as ModuleGoldRequest with a different op_path, and parses the
 * response into a plain Object.
 */
package com.pelbelor.xxxx.aphone.chinese.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.AddInterestTagRequest;
import zhl.common.request.Request2;

@Deprecated
public class ModulePineconeRequest extends AddInterestTagRequest {

    public static Request2 getModulePinecone(int moduleId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("module_id", moduleId);
        params.put("subject_id", SubjectEnum.CHINESE.getSubjectId());
        params.put("op_path", "cn.sentence.getmodulepinecone");
        TypeToken<Object> tt = new TypeToken<Object>() {
        };
        return new ReaderResult<>(tt).postChinese(params);
    }

    @Override
    public Request2 buildRequest(Object... args) {
        // args[0] must be an Integer, unboxed into the module id; a missing argument throws
        // ArrayIndexOutOfBoundsException.
        return getModulePinecone((int) args[0]);
    }
}
