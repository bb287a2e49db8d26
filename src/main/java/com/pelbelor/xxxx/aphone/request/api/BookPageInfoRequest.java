/*
 * Builds the request for a textbook's page information and fills in two fields on the returned
 * pages. getBookPageInfo sends grade, volume, book, exercise type and book type through
 * postResource and expects a list of BookPageEntity. It then attaches a result listener that
 * copies the caller's bookType and exerciseType onto each returned entity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.BookPageEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.BaseRequestApi;
import zhl.common.request.Request2;

/**
 * 获取课本页面信息
 */
public class BookPageInfoRequest extends BaseRequestApi {
    /**
     * The parameters are final so the anonymous listener below can capture bookType and
     * exerciseType.
     */
    public static Request2 getBookPageInfo(final int gradeId, final int volume, final int bookType,
                                           final int exerciseType, final int bookId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("grade_id", gradeId);
        params.put("volume", volume);
        params.put("book_id", bookId);
        params.put("op_path", "resource.book.getpageinfo");
        params.put("exercise_type", exerciseType);
        params.put("book_type", bookType);
        TypeToken<List<BookPageEntity>> type = new TypeToken<List<BookPageEntity>>() {
        };
        Request2 request2 = new ReaderResult<List<BookPageEntity>>(type).postResource(params);
        request2.setOnResultListener(new Request2.OnResultListener() {
            @Override
            public void onResult(AbsResult result) {
                // 手动添加exercise_type和book_type
                if (result.getR()) {
                    // The cast matches the List<BookPageEntity> token that the request was built
                    // with.
                    List<BookPageEntity> list = (List<BookPageEntity>) result.getT();
                    if (list != null) {
                        for (BookPageEntity entity : list) {
                            entity.book_type = bookType;
                            entity.exercise_type = exerciseType;
                        }
                    }
                }
            }
        });
        return request2;
    }

    @Override
    public Request2 createRequest(Object... params) {
        // Mind the order: index 2 is bookType and index 4 is bookId, and each argument must be a
        // boxed Integer.
        return getBookPageInfo((int) params[0], (int) params[1], (int) params[2], (int) params[3], (int) params[4]);
    }
}
