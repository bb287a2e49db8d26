/*
 * Builds a POST request for the unit list of a grade, volume and edition, then tags each parsed
 * catalog entry with the requested type. requestMotto fills a parameter map and picks the
 * operation path from type and is_n. It then has ReaderResult create the request with a
 * UnitListEntity type token, so the reply is parsed into that shape. A callback on the request
 * walks every course and its catalog list, copying type into each entry so later code can tell
 * which type produced it. createRequest is the positional entry point that unpacks six arguments.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.UnitListEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.AbsResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class CourseMottoRequest extends BaseRequest {

    public static Request2 requestMotto(int grade_id, int volume, int type, int edition_id, int book_type, boolean is_n) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("grade_id", grade_id);
        params.put("volume", volume);
        params.put("edition_id", edition_id);
        params.put("type", type);
        // The inner path is chosen only when type is 10 and is_n is true. Type 10 with is_n false,
        // or any other type, uses the study path.
        if (type == 10 && is_n) {
            params.put("op_path", "course.inner.getmotto");
        } else {
            params.put("op_path", "course.study.getmotto");
        }
        // The exercise type is read from the current user info when the request is built, so a
        // later change to the user info does not affect this request.
        params.put("exercise_type", OwnApplicationLike.getUserInfo().exercise_type);
        params.put("book_type", book_type);

        // The anonymous subclass captures the generic type, so UnitListEntity survives erasure and
        // reaches the parser.
        TypeToken typeToken = new TypeToken<UnitListEntity>() {
        };
        ReaderResult creator = new ReaderResult<>(typeToken);
        Request2 request = creator.postEdu(params);
        request.setCallback(new Request2.Callback() {
            @Override
            public void onResult(AbsResult result) {
                // Nothing is tagged when getR is false. Null or empty course and catalog lists are
                // skipped, so entries change only when both levels hold data.
                if (result.getR()) {
                    UnitListEntity unitListEntity = (UnitListEntity) result.getT();
                    if (unitListEntity != null && unitListEntity.course_info != null && unitListEntity.course_info.size() > 0) {
                        for (int i = 0; i < unitListEntity.course_info.size(); i++) {
                            CourseEntity courseInfoEntity = unitListEntity.course_info.get(i);
                            if (courseInfoEntity.course_catalog_list != null && courseInfoEntity.course_catalog_list.size() > 0) {
                                for (int j = 0; j < courseInfoEntity.course_catalog_list.size(); j++) {
                                    CourseCatalogEntity courseCatalogEntity = courseInfoEntity.course_catalog_list.get(j);
                                    // The type here is the one captured from the enclosing call.
                                    // For example, a request built with type 10 marks every
                                    // catalog entry with 10.
                                    courseCatalogEntity.course_type = type;
                                }
                            }
                        }
                    }
                }
            }
        });
        return request;
    }

    @Override
    public Request2 createRequest(Object... args) {
        // Arguments are positional: grade_id, volume, type, edition_id, book_type, is_n. A short
        // array throws ArrayIndexOutOfBoundsException, a wrong type throws ClassCastException, and
        // a null unboxed here throws NullPointerException.
        return requestMotto((int) args[0], (int) args[1], (int) args[2], (int) args[3], (int) args[4], (boolean) args[5]);

    }
}
