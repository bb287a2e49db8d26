/*
 * Fetches the grade-to-volume mapping for one subject as a list of GradeVolumeEntity. A fixed
 * business id of 5, the subject id and the operation path are posted through postEdu.
 */
package com.pelbelor.xxxx.aphone.summer.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.summer.entity.GradeVolumeEntity;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class GradeVolumeMapListRequest extends BaseRequest {

    public static Request2 getGradeVolumeMapList(int subjectId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("business_id", 5);
        params.put("subject_id", subjectId);
        // This path is separated by slashes, while the other requests here use dots. The value is
        // passed on exactly as written.
        params.put("op_path", "resource/book/getbookgradevolumemaplist");

        TypeToken<List<GradeVolumeEntity>> typeToken = new TypeToken<List<GradeVolumeEntity>>() {
        };
        return new ReaderResult<List<GradeVolumeEntity>>(typeToken).postEdu(params);

    }

    @Override
    public Request2 createRequest(Object... objects) {
        return getGradeVolumeMapList((int) objects[0]);
    }
}
