/*
 * Fetches the user's favorited books for a book type, grade and term, decoded as a single
 * DisclaimerBookEntity rather than a list. create passes three positional Integer arguments to the
 * static builder.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.pelbelor.xxxx.aphone.common.entity.DisclaimerBookEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

/**
 * 获取已收藏的书籍列表
 */
public class FavoriteRecordsListRequest extends BaseRequest {
    public static Request2 getFavoriteRecordsList(int book_type, int grade_id, int term) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_type", book_type);
        params.put("grade_id", grade_id);
        // The caller's term goes out under the key volume, the same key the digital book list
        // uses.
        params.put("volume", term);//学期id

        params.put("op_path", "taskvideo.taskvideofavorite.getfavoriterecordslist");
        return new ReaderResult<>(DisclaimerBookEntity.class).postEdu(params);
    }

    @Override
    public Request2 create(Object... params) {
        // Order is book type, grade, term.
        return getFavoriteRecordsList((int) params[0], (int) params[1], (int) params[2]);
    }
}
