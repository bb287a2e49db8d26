/*
 * Requests the grade, volume and type categories for one subject. Business id 5, the subject id
 * and the operation path are sent through postEdu, and the reply is decoded as a single
 * GradeVolumeTypeCategoryEntity.
 */
package com.pelbelor.xxxx.aphone.summer.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.summer.entity.GradeVolumeTypeCategoryEntity;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class GradeVolumeTypeCategoryRequest extends BaseRequest {

    public static Request2 getGradeVolumeTypeCategory(int subjectId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("business_id", 5);
        params.put("subject_id", subjectId);
        params.put("op_path", "resource.book.getgradevolumetypecategory");

        TypeToken<GradeVolumeTypeCategoryEntity> typeToken = new TypeToken<GradeVolumeTypeCategoryEntity>() {
        };
        return new ReaderResult<GradeVolumeTypeCategoryEntity>(typeToken).postEdu(params);

    }

    @Override
    public Request2 createRequest(Object... objects) {
        // Only objects[0] is read, and it must be an Integer; any further elements are ignored.
        return getGradeVolumeTypeCategory((int) objects[0]);
    }
}
