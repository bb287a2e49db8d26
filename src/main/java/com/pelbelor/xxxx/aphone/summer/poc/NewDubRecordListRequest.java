/*
 * Requests new dub records for a grade. It passes the caller's list of current ids, the series
 * type and the fixed English subject id, then decodes a list of CourseCatalogEntity through
 * postEdu.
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

public class NewDubRecordListRequest extends BaseRequest {

    public static Request2 getNewDubRecordList(int gradeId, List<Integer> currentIds,int seriesType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("course_id", gradeId);
        // The List object itself is placed in the map, not a copy or a joined string.
        params.put("current_ids", currentIds);
        params.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
        params.put("series_type", seriesType);
        params.put("op_path", "course.study.getnewdubrecordlist");

        TypeToken<List<CourseCatalogEntity>> typeToken = new TypeToken<List<CourseCatalogEntity>>() {
        };
        return new ReaderResult<List<CourseCatalogEntity>>(typeToken).postEdu(params);

    }

    @Override
    public Request2 createRequest(Object... objects) {
        // The List cast is unchecked. A list holding other element types passes this line and only
        // fails where an element is later read as an Integer. objects[0] and objects[2] must be
        // Integers.
        return getNewDubRecordList((int) objects[0], (List<Integer>) objects[1],(int) objects[2]);
    }
}
