/*
 * Submits a study record for one module, with its score, total stars and index, through postEdu.
 * On a successful reply, the gold in the parsed CourseGoldEntity is credited to the user through
 * GetRewardUtil.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseGoldEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.util.GetRewardUtil;

import java.util.HashMap;

import zhl.common.request.AbsResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class SubmitResourcesStudyRecordRequest extends BaseRequest{

    @Override
    public Request2 createRequest(Object... objects) {
        // Four Integer arguments are expected in the order module id, score, total stars, index.
        return build((int) objects[0], (int) objects[1], (int) objects[2], (int) objects[3]);
    }

    public static Request2 build(int moduleId, int score, int totalStar, int index) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("module_id", moduleId);
        params.put("score", score);
        // totalStar is sent under the key star.
        params.put("star", totalStar);
        params.put("index", index);
        params.put("op_path", "course.study.submitresourcesstudyrecord");
        TypeToken<CourseGoldEntity> typeToken = new TypeToken<CourseGoldEntity>() {};
        Request2<CourseGoldEntity> request2 = new ReaderResult<>(typeToken).postEdu(params);
        // The callback is attached to the returned request itself. Gold is credited only when the
        // result succeeds, its body is non-null and gold is above 0, so a reply with gold 5 adds 5
        // and one with gold 0 adds nothing.
        request2.setResultCallback(new Request2.ResultCallback<CourseGoldEntity>() {
            @Override
            public void onResult(AbsResult<CourseGoldEntity> result) {
                if (result.getR()) {
                    CourseGoldEntity courseGoldEntity = result.getT();
                    if (courseGoldEntity != null) {
                        if (courseGoldEntity.gold > 0) {
                            GetRewardUtil.addGold(courseGoldEntity.gold);
                        }
                    }
                }
            }
        });
        return request2;
    }
}
