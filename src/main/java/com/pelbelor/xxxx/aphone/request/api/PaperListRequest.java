/*
 * Builds the request for the test paper list of a grade and volume. getPaperList adds
 * exercise_type and book_type from the current user info and posts through postHomework, expecting
 * a list of ExaminationPaperEntity. createRequest passes its first two arguments as grade and
 * volume.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.common.entity.ExaminationPaperEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequestApi;
import zhl.common.request.Request2;

/**
 * 测试试卷列表请求工具类
 */
public class PaperListRequest extends BaseRequestApi {
    /**
     * @param gradeId 年级Id
     * @param volume  册次
     * @return 请求
     */
    public static Request2 getPaperList(int gradeId, int volume) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("grade_id", gradeId);
        params.put("volume", volume);
        params.put("op_path", "exercise.paper.getpaperlist");
        // Both values come from OwnApplicationLike.getUserInfo() at build time, so a later change
        // to them needs a new request.
        params.put("exercise_type", OwnApplicationLike.getUserInfo().exercise_type);
        params.put("book_type", OwnApplicationLike.getUserInfo().book_type);

        TypeToken<List<ExaminationPaperEntity>> type2 = new TypeToken<List<ExaminationPaperEntity>>() {
        };
        return new ReaderResult<List<ExaminationPaperEntity>>(type2).postHomework(params);
    }

    @Override
    public Request2 createRequest(Object... params) {
        return getPaperList((int) params[0], (int) params[1]);
    }
}
