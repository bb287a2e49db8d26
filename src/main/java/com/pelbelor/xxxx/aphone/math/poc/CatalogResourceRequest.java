/*
 * Builds the request for a math course catalog resource list. The textbook's volume, grade and
 * edition are read from the book stored for the given subject. They are joined with the type and
 * subject id, posted under the op_path operation, and the reply is parsed as CatalogsEntity.
 */
package com.pelbelor.xxxx.aphone.math.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.common.entity.knowledgemap.CatalogsEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestApi;

/**
 * Description: 获取课件列表
 */
public class CatalogResourceRequest extends RequestApi {

    @Override
    public Request2 createRequest(Object... params) {
        // Argument order is subject id, then type; both must be boxed Integer values or the cast
        // throws ClassCastException.
        return getCatalogResource((int) params[0], (int) params[1]);
    }

    public static Request2 getCatalogResource(int subjectId, int type) {
        // If getBook returns null for this subject, the field reads below throw
        // NullPointerException before any request is built.
        NewUserBookInfoEntity userBookInfoEntity = OwnApplicationLike.getBook(subjectId);
        Map<String, Object> params = new HashMap<>();
        params.put("volume", userBookInfoEntity.volume);
        params.put("type", type);
        params.put("grade_id", userBookInfoEntity.grade_id);
        params.put("edition_id", userBookInfoEntity.edition_id);
        params.put("subject_id", subjectId);
        params.put("op_path", "math.course.study.getcoursecatalogresource");
        TypeToken<CatalogsEntity> typeToken = new TypeToken<CatalogsEntity>() {
        };

        return new ReaderResult<CatalogsEntity>(typeToken).postMath(params);
    }

}
