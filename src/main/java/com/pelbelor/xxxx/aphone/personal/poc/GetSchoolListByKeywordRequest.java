/*
 * Searches schools by location and an optional keyword, copying fields from a ReqSchoolInfoEntity
 * and posting through postResource rather than postEdu, with results read as a List of
 * ChooseClassEntity.
 */
package com.pelbelor.xxxx.aphone.personal.poc;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.personal.entity.ChooseClassEntity;
import com.pelbelor.xxxx.aphone.personal.entity.ReqSchoolInfoEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

/**
 * 获取学校列表 根据 keyword
 */
public class GetSchoolListByKeywordRequest extends BaseRequest {
    /**
     * A null infoEntity throws NullPointerException at the first field read.
     */
    public static Request2 build(ReqSchoolInfoEntity infoEntity) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("area_name", infoEntity.area_name);
        map.put("branch_type", infoEntity.branch_type);
        map.put("city_name", infoEntity.city_name);
        // TextUtils.isEmpty is true for null and for a zero-length string, so key_word is left out
        // of the map entirely in both cases instead of being sent empty.
        if (!TextUtils.isEmpty(infoEntity.key_word)) {
            map.put("key_word", infoEntity.key_word);
        }
        map.put("page_no", infoEntity.page_no);

        // Callers cannot set the page size; only page_no comes from the entity.
        map.put("page_size", 30); // 每页30条

        map.put("province_name", infoEntity.province_name);
        map.put("subject_id", infoEntity.subject_id);
        map.put("op_path", "resource.school.getschoollistbykeyword");

        TypeToken<List<ChooseClassEntity>> type = new TypeToken<List<ChooseClassEntity>>() {
        };
        return new ReaderResult<>(type).postResource(map);
    }

    @Override
    public Request2 createRequest(Object... args) {
        return build((ReqSchoolInfoEntity) args[0]);
    }
}
