/*
 * Fetches a book's catalog through postResource, always for the English subject, typed as a list
 * of ListenCourseDirectoryEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ListenCourseDirectoryEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

public class ListenCourseDirectoryRequest extends AbsRequest {

    /**
     * DEFAULT_TYPE is 0 by Java's default for int fields. These constants are candidate values for
     * the type argument, though fetchBookCatalog accepts any int.
     */
    public static int DEFAULT_TYPE, TYPE_ONE = 1, TYPE_TWO = 2;

    @Override
    public Request2 create(Object... params) {
        return fetchBookCatalog((int) params[0], (int) params[1]);
    }

    public static Request2 fetchBookCatalog(int book_id, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", book_id);
        params.put("type", type);
        // subject_id is never taken from the caller.
        params.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
        params.put("op_path", "resource.book.getbookcatalogbybookid");

        TypeToken<List<ListenCourseDirectoryEntity>> typeToken = new TypeToken<List<ListenCourseDirectoryEntity>>() {};
        Request2 request = new ReaderResult(typeToken).postResource(params);
        return request;
    }

}
