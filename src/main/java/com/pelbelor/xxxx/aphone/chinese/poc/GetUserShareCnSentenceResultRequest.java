/*
 * Builds the request for a shared recitation result, identified by result id and signed with a
 * digest computed from that id, and parses the reply as ReciteResultEntity. The instance method
 * unboxes four Integer arguments for the static overload. The optional course and book ids are
 * included only when nonzero.
 */
package com.pelbelor.xxxx.aphone.chinese.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.recite_article_lib.entity.ReciteResultEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;
import zhl.common.utils.CryptoUtils;

import java.util.HashMap;

/**
 * desc:获取分享诗词结果数据
 */
public class GetUserShareCnSentenceResultRequest extends AbsRequest {
    @Override
    public Request2 createRequest(Object... params) {
        return createRequest((Integer) params[0], (Integer) params[1], (Integer) params[2], (Integer) params[3]);
    }

    public static Request2 createRequest(int resultId, int subjectId, int cnCourseId, int bookId) {
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("result_id", resultId);
        // The sign depends only on resultId, so it always matches the id sent under result_id.
        mParams.put("sign", buildSign(resultId));
        mParams.put("subject_id", subjectId);
        // Zero means absent for both optional ids. For example, cnCourseId 0 with bookId 12 sends
        // book_id but no cn_course_id key.
        if(cnCourseId!=0){
            mParams.put("cn_course_id", cnCourseId);
        }
        if(bookId!=0){
            mParams.put("book_id", bookId);
        }
        mParams.put("op_path", "course.inner.getusersharecnsentenceresult");
        TypeToken<ReciteResultEntity> typeToken = new TypeToken<ReciteResultEntity>() {
        };
        return new ReaderResult<ReciteResultEntity>(typeToken).postEdu(mParams);
    }

    // sign = digest of the result id joined with the share salt; empty on failure
    private static String buildSign(int resultId) {
        String sign = "";
        try {
            // The int is turned into decimal text before concatenation, so resultId 12 produces
            // the input 12 followed by the ampersand and the salt text.
            sign = CryptoUtils.digest(resultId + "&SHARE_SIGN_SALT_PLACEHOLDER");
        } catch (Exception e) {
            // The exception is only printed and never rethrown, so callers see no failure and the
            // request is still built with the initial sign value.
            e.printStackTrace();
        }
        return sign;
    }
}
