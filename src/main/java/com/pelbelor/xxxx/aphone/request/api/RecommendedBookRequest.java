/*
 * Requests recommended books for a book, cat_id, scene and score, decoded as a list of
 * QuizRecommendationEntity through ReaderResult.postEdu. createRequest reads five boxed Integers
 * by position and hands them to the instance method buildRequest.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.abctime.QuizRecommendationEntity;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeHelper;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

public class RecommendedBookRequest extends RequestFactory {

    @Override
    public Request2 createRequest(Object... args) {
        // The order is book id, catId, scene id, score and subject type; a shorter array throws
        // ArrayIndexOutOfBoundsException before any request is built.
        int book_id = (int) args[0];
        int catId = (int) args[1];
        int scene_id = (int) args[2];
        int score = (int) args[3];
        int subjectType = (int) args[4];
        return buildRequest(book_id, catId, scene_id, score, subjectType);
    }

    public Request2 buildRequest(int bookId, int catId, int sceneId, int score, int subjectType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("cat_id", catId);
        params.put("scene_id", sceneId);
        params.put("score", score);
        // subjectType is not sent as is; AbcTimeHelper.mapSubjectType converts it into
        // picture_book_type.
        params.put("picture_book_type", AbcTimeHelper.mapSubjectType(subjectType));
        params.put("op_path", "abctime.book.getrecommendbook");
        TypeToken<List<QuizRecommendationEntity>> tt = new TypeToken<List<QuizRecommendationEntity>>() {
        };
        return new ReaderResult(tt).postEdu(params);
    }
}
