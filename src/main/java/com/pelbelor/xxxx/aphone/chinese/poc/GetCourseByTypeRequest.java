/*
 * Builds a course-list request posted through the edu channel, with the reply parsed as a list of
 * CourseEntity. It merges the stored Chinese book's exercise type with six positional arguments
 * and a fixed type of 71.
 */
package com.pelbelor.xxxx.aphone.chinese.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class GetCourseByTypeRequest extends AbsRequest {

    @Override
    public Request2 createRequest(Object... params) {

        // The book is always looked up under the Chinese subject id, whatever subject id params[3]
        // carries. If getBook returns null, reading exercise_type throws a NullPointerException,
        // so a Chinese book must be stored before this request is built.
        NewUserBookInfoEntity book = OwnApplicationLike.getBook(SubjectEnum.CHINESE.getSubjectId());

        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("excise_type", book.exercise_type);
        mParams.put("grade_id", params[0]);
        mParams.put("volume", params[1]);
        mParams.put("edition_id", params[2]);
        mParams.put("subject_id", params[3]);
        mParams.put("type", 71);
        mParams.put("need_all_catalog", params[4]);
        mParams.put("book_type", params[5]);

        mParams.put("op_path", "course.study.getcoursebytype");
        // The anonymous subclass captures List<CourseEntity> together with its element type, which
        // a plain class literal cannot express.
        TypeToken<List<CourseEntity>> typeToken = new TypeToken<List<CourseEntity>>() {
        };
        return new ReaderResult<List<CourseEntity>>(typeToken).postEdu(mParams);
    }
}
