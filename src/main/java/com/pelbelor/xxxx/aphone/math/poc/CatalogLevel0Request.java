/*
 * Builds the request for math catalog info of one catalog id: createRequest takes the id from its
 * first argument, and getCatalogLevel0 fills the parameter map, fixes the subject to math, names
 * the server operation in op_path and hands the map to ReaderResult.postMath, which parses the
 * reply as CatalogLevel0.
 */
package com.pelbelor.xxxx.aphone.math.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.knowledgemap.CatalogLevel0;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestApi;

/**
 * 功能描述  根据catalog_id获取单元章或节信息
 */
public class CatalogLevel0Request extends RequestApi {

    @Override
    public Request2 createRequest(Object... params) {
        // The first argument must be a boxed Integer; a Long such as 5L fails this cast with
        // ClassCastException.
        return getCatalogLevel0((int) params[0]);
    }

    public Request2 getCatalogLevel0(int catalog_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("catalog_id", catalog_id);
        params.put("subject_id", SubjectEnum.MATH.getSubjectId());
        params.put("op_path", "course.inner.getmathcoursecataloginfo");
        // The anonymous subclass keeps the generic type at runtime so Gson can parse the reply
        // into CatalogLevel0.
        TypeToken<CatalogLevel0> typeToken = new TypeToken<CatalogLevel0>() {
        };

        return new ReaderResult<CatalogLevel0>(typeToken).postMath(params);
    }
}
