/*
 * Builds the request that sets the textbook a user studies, sent through postUser and parsed into
 * a UserEntity. There are two ways to build it. setUseBook maps six positional ints straight onto
 * body keys. setUseBookByEntity copies fields from a UserBookInfoEntity and picks an endpoint
 * version from the entity's default-exercise flag and from OwnApplicationLike.isHYW().
 * createRequest chooses between the two by how many params it receives.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.personal.entity.UserBookInfoEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 使用教材设置
 */
public class SetUseBookRequest extends RequestFactory {

    /**
     * The argument names do not match the body keys one for one: semester goes to volume, type to
     * subject_id, schoolType to general_grade, bookVersion to edition_id and provinceId to
     * book_type.
     */
    public static Request2 setUseBook(int semester, int grade, int type, int bookVersion, int schoolType, int provinceId) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("grade_id", grade);
        body.put("volume", semester);
        body.put("subject_id", type);
        body.put("general_grade", schoolType);
        body.put("edition_id", bookVersion);
        body.put("book_type", provinceId);
        body.put("op_path", "information.userinfo.setusebookv3");
        return new ReaderResult<UserEntity>(UserEntity.class).postUser(body);
    }

    /**
     * Each branch below sends grade, volume, business name, exercise type, edition, book type and
     * subject. exercise_name is added only when it is non-null, so a null name is left out rather
     * than sent as null.
     */
    public static Request2 setUseBookByEntity(UserBookInfoEntity item) {
        HashMap<String, Object> body = new HashMap<>();
        // general_grade is 1 for every entity-based request, whatever the entity holds.
        body.put("general_grade", 1);
        // When the default flag is 1, the v3 endpoint is used and the flag itself is sent.
        if (item.if_exercise_type_default == 1) {
            body.put("grade_id", item.grade);
            body.put("volume", item.volume);
            body.put("business_name", item.businessName);
            body.put("exercise_type", item.exerciseType);
            if (item.exerciseName != null) {
                body.put("exercise_name", item.exerciseName);
            }
            body.put("edition_id", item.editionId);
            body.put("book_type", item.bookType);
            body.put("subject_id", item.subjectId);
            body.put("if_exercise_type_default", item.if_exercise_type_default);
            body.put("op_path", "information.userinfo.setusebookv3");
        } else {
            // Otherwise, the v4 endpoint is used when isHYW() is true, and it is the only branch
            // that sends business_id; the remaining case uses v3 with neither business_id nor the
            // flag.
            if (OwnApplicationLike.isHYW()) {

                body.put("grade_id", item.grade);
                body.put("volume", item.volume);
                body.put("business_id", item.businessId);
                body.put("business_name", item.businessName);
                body.put("exercise_type", item.exerciseType);
                if (item.exerciseName != null) {
                    body.put("exercise_name", item.exerciseName);
                }
                body.put("edition_id", item.editionId);
                body.put("book_type", item.bookType);
                body.put("subject_id", item.subjectId);
                body.put("op_path", "information.userinfo.setusebookv4");
            } else {
                body.put("grade_id", item.grade);
                body.put("volume", item.volume);
                body.put("business_name", item.businessName);
                body.put("exercise_type", item.exerciseType);
                if (item.exerciseName != null) {
                    body.put("exercise_name", item.exerciseName);
                }
                body.put("edition_id", item.editionId);
                body.put("book_type", item.bookType);
                body.put("subject_id", item.subjectId);
                body.put("op_path", "information.userinfo.setusebookv3");
            }
        }
        return new ReaderResult<UserEntity>(UserEntity.class).postUser(body);
    }

    @Override
    public Request2 createRequest(Object... params) {
        // Two or more params select the positional path, which reads indices 0 to 5 in the order
        // semester, grade, type, book version, school type, province id, each a boxed Integer. A
        // single param is taken as a UserBookInfoEntity.
        if (params.length >= 2) {
            int type = (int) params[2];
            int bookVersion = (int) params[3];
            int grade = (int) params[1];
            int semester = (int) params[0];
            int schoolType = (int) params[4];
            int provinceId = (int) params[5];

            return setUseBook(semester, grade, type, bookVersion, schoolType, provinceId);
        } else {
            UserBookInfoEntity item = (UserBookInfoEntity) params[0];
            return setUseBookByEntity(item);
        }
    }
}
