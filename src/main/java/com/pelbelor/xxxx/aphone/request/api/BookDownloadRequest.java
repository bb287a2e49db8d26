/*
 * Fetches download information for one textbook, answered as a list of ResourceFileEn. execute
 * unpacks six positional ints and hands them to the static builder, which adds the op_path and
 * posts through postResource.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * @desc  获取教材下载信息
 */
public class BookDownloadRequest extends BaseRequest {
    @Override
    public Request2 execute(Object... params) {
        // Argument order is grade, volume, book type, exercise type, subject, book id, which
        // differs from the order the keys are put below. Each argument must be a boxed Integer,
        // because a Long throws ClassCastException on the int cast.
        return getBookDownloadInfo((int) params[0], (int) params[1],(int)params[2],(int)params[3],(int)params[4],(int)params[5]);
    }

    public static Request2 getBookDownloadInfo(int gradeId,int volume,int book_type,int exercise_type,int subject_id,int book_id){
        HashMap<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("grade_id", gradeId);
        reqMap.put("volume", volume);
        reqMap.put("book_id", book_id);
        reqMap.put("subject_id", subject_id);
        reqMap.put("exercise_type", exercise_type);
        reqMap.put("book_type", book_type);
        reqMap.put("op_path", "resource.book.getbookdownloadinfo");
        // The anonymous TypeToken subclass keeps the generic List<ResourceFileEn> type at runtime,
        // which a plain class literal cannot express.
        TypeToken<List<ResourceFileEn>> typeToken = new TypeToken<List<ResourceFileEn>>() {};
        ReaderResult<List<ResourceFileEn>> readerResult = new ReaderResult<>(typeToken);
        return readerResult.postResource(reqMap);
    }
}
