/*
 * Builds a paged dub-list query. Seven int arguments and the fixed English subject id go into a
 * parameter map with the operation path. postEdu is then asked to parse the reply as a list of
 * CourseCatalogEntity.
 */
package com.pelbelor.xxxx.aphone.summer.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class AllDubListRequest extends BaseRequest {

    public static Request2 getAllDubList(int seriesId, int gradeId, int sortType, int hasDub, int degree, int pageNo, int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        // gradeId is sent under the key course_id, and hasDub under time_scope. Callers must pass
        // values that fit those keys, not the parameter names.
        params.put("series_type", seriesId);
        params.put("course_id", gradeId);
        params.put("sort_type", sortType);
        params.put("time_scope", hasDub);
        params.put("degree", degree);
        params.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
        params.put("page_no", pageNo);
        params.put("page_size", pageSize);
        params.put("op_path", "course.study.getalldublist");

        TypeToken<List<CourseCatalogEntity>> typeToken = new TypeToken<List<CourseCatalogEntity>>() {
        };
        return new ReaderResult<List<CourseCatalogEntity>>(typeToken).postEdu(params);

    }

    @Override
    public Request2 createRequest(Object... objects) {
        // The arguments must be seven boxed Integers in the static method's order. A missing one
        // throws ArrayIndexOutOfBoundsException, a null throws NullPointerException, and any other
        // boxed type throws ClassCastException.
        return getAllDubList((int) objects[0], (int) objects[1], (int) objects[2], (int) objects[3], (int) objects[4], (int) objects[5], (int) objects[6]);
    }
}
