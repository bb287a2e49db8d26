/*
 * Builds the request for one homework catalog's report items for the current student. For math
 * only, it also attaches a callback. On a successful result, that callback writes the homework id,
 * catalog id, course type, item type and list position into each returned CourseResourceEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.util.HashMap;
import java.util.List;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * Description : 作业报告请求
 */
public class HomeworkCatalogReport extends BaseRequest {

    /**
     * Description :  获取作业报告列表
     */
    public Request2 getCatalogReport(final int homeworkId, final int catalogId, int hkId, int subjectId, final int courseType, final int homeworkItemType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("catalog_id", catalogId);
        params.put("homework_id", homeworkId);
        params.put("subject_id", subjectId);
        params.put("homework_item_type", homeworkItemType);
        // The student id is read from OauthApplicationLike rather than passed in.
        params.put("student_id", OauthApplicationLike.getUserId());
        params.put("op_path", "exercise.homeworkreport.gethomeworkcatalogreport");
        TypeToken type = new TypeToken<List<CourseResourceEntity>>() {
        };
        Request2 request = new ReaderResult<List<CourseResourceEntity>>(type)
                .postEdu(params);
        // For any other subject no callback is set, and the items come back exactly as decoded.
        if (SubjectEnum.MATH.getSubjectId() == subjectId) {
            request.setCallback(new Request2.Callback<AbsResult<List<CourseResourceEntity>>>() {
                @Override
                public void onResult(AbsResult<List<CourseResourceEntity>> absResult) {
                    // Items are touched only when getR() is true and the list is non-null and
                    // non-empty; a failed result is left unchanged.
                    if (absResult.getR()) {
                        List<CourseResourceEntity> list = absResult.getT();
                        if ((null != list) && !list.isEmpty()) {
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).catalog_id = catalogId;
                                // index is the item's position in the reply; for example, three
                                // items get 0, 1 and 2.
                                list.get(i).index = i;
                                list.get(i).homework_id = homeworkId;
                                // courseType is not sent to the server; it reaches the items only
                                // through this callback.
                                list.get(i).course_type = courseType;
                                list.get(i).homework_item_type = homeworkItemType;
                            }
                        }
                    }
                }
            });
        }
        return request;
    }
    @Override
    public Request2<List<CourseResourceEntity>> create(Object... args) {
        // All six arguments must be boxed Integers, in the order homeworkId, catalogId, hkId,
        // subjectId, courseType, homeworkItemType.
        return getCatalogReport((Integer) args[0],(Integer) args[1],(Integer) args[2],(Integer) args[3],(Integer) args[4],(Integer) args[5]);
    }

}
