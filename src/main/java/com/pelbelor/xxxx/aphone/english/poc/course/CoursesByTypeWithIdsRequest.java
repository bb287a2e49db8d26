/*
 * Sends the same course-by-type query as the book-based variant, but grade, volume and subject id
 * come from the caller instead of the stored book. request(...) is the only entry point and reads
 * a positional array: type, grade id, volume, subject id. The installed callback then copies the
 * type onto every catalog of every returned course.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.request.AbsResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class CoursesByTypeWithIdsRequest extends BaseRequest {
    @Override
    public Request2 request(Object... params) {
        Map<String, Object> map = new HashMap<>();
        // The type is unboxed once into a final local so the anonymous callback can capture it;
        // the map below still stores the original boxed argument.
        final int type = (int) params[0];
        map.put("type", params[0]);
        map.put("grade_id", params[1]);
        map.put("volume", params[2]);
        map.put("subject_id", params[3]);
        map.put("op_path","course.study.getcoursebytype");
        // Exercise and book type are read from the stored user info at call time, not from the
        // arguments.
        map.put("exercise_type", OwnApplicationLike.getUserInfo().exercise_type);
        map.put("book_type", OwnApplicationLike.getUserInfo().book_type);

        TypeToken<List<CourseEntity>> typeToken = new TypeToken<List<CourseEntity>>() {
        };
        ReaderResult<List<CourseEntity>> reader = new ReaderResult<>(typeToken);
        Request2 request = reader.postEdu(map);
        request.setResultCallback(new Request2.ResultCallback() {
            @Override
            public void onResult(AbsResult result) {
                if (result.getR()) {
                    List<CourseEntity> list = (List<CourseEntity>) result.getT();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            CourseEntity e = list.get(i);
                            List<CourseCatalogEntity> catalogList = e.course_catalog_list;
                            // A course without catalogs is skipped; for type 2, a course with
                            // three catalogs gets course_type 2 on all three.
                            if (catalogList != null && catalogList.size() > 0) {
                                for (int j = 0; j < e.course_catalog_list.size(); j++) {
                                    e.course_catalog_list.get(j).course_type = type;
                                }
                            }
                        }
                    }
                }
            }
        });
        return request;
    }
}
