/*
 * Builds the request for a module's OSS config. getOssConfig sends the module name with its
 * op_path through postEdu and parses the reply with the OssConfigEntity class; the two constants
 * are module names a caller can pass as args[0].
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.pelbelor.xxxx.aphone.english.entity.oss.OssConfigEntity;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 获取oss配置
 */

public class GetOssConfigRequest extends RequestFactory {
    public static final String ABC_TIME_MODULE = "abctime";
    public static final String ENGLISH_STATISTICS_MODULE = "englishStatistics";

    @Override
    public Request2 createRequest(Object... args) {
        return getOssConfig((String) args[0]);
    }

    public Request2 getOssConfig(String moduleName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("op_path", "config.common.getossconfig");
        map.put("module_name", moduleName);
        // A plain class works for parsing here, instead of a TypeToken, because the result type is
        // not generic.
        return new ReaderResult<OssConfigEntity>(OssConfigEntity.class).postEdu(map);
    }
}
