/*
 * Builds the request for APK version-upgrade information. The body holds only the op_path, the
 * reply is parsed into an ApkVersionInfoEntity, and the request goes out through postResource.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.pelbelor.xxxx.aphone.entity.ApkVersionInfoEntity;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 获取版本升级信息
 */
public class ApkVersionRequest extends RequestFactory {

    public static Request2 getApkVersionInfo() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("op_path", "resource.app.getapkversioninfo");
        return new ReaderResult<ApkVersionInfoEntity>(ApkVersionInfoEntity.class).postResource(body);
    }

    @Override
    public Request2 createRequest(Object... params) {
        // Any params are ignored because the request takes no arguments.
        return getApkVersionInfo();
    }
}
