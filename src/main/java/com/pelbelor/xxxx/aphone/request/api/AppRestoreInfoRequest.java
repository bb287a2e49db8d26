/*
 * Builds the request for the hot-update information of the APK resource package. The body holds
 * only the op_path, the reply is parsed into a FixPackageInfoEntity, and the request goes out
 * through postResource.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.pelbelor.xxxx.aphone.entity.FixPackageInfoEntity;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 获取 apk 资源包热更新信息
 */
public class AppRestoreInfoRequest extends RequestFactory {

    public static Request2 getAppRestoreInfo() {
        HashMap<String, Object> body = new HashMap<String, Object>();
        body.put("op_path", "resource.app.getapprestoreinfo");
        return new ReaderResult<FixPackageInfoEntity>(FixPackageInfoEntity.class).postResource(body);
    }

    @Override
    public Request2 createRequest(Object... params) {
        // Params are ignored; the request has no inputs.
        return getAppRestoreInfo();
    }
}
