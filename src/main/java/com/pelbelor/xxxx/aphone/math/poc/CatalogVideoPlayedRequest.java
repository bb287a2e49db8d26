/*
 * Sends a catalog id and a module id under the op_path for submitting a played catalog video, and
 * parses the reply as TodayGoldEntity.
 */
package com.pelbelor.xxxx.aphone.math.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.math.entity.TodayGoldEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestApi;

/**
 * Description: 提交视频观看完成API
 */
public class CatalogVideoPlayedRequest extends RequestApi {

    @Override
    public Request2 createRequest(Object... params) {
        // The catalog id must arrive boxed as a Long, so an Integer such as 12 fails the (long)
        // cast with ClassCastException; the module id, by contrast, must be an Integer.
        return submitVideoPlayed((long) params[0], (int) params[1]);
    }

    public Request2 submitVideoPlayed(long catalog_id, int module_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("catalog_id", catalog_id);
        params.put("module_id", module_id);
        params.put("op_path", "course.inner.submitcatalogvideoplayed");
        TypeToken<TodayGoldEntity> typeToken = new TypeToken<TodayGoldEntity>() {
        };

        return new ReaderResult<TodayGoldEntity>(typeToken).postMath(params);
    }
}
