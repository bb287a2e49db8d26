/*
 * Builds the request for one module's resources, with the edition read from the app's stored book
 * for the given subject rather than passed in. It then attaches a callback that stamps the parsed
 * CourseResourceEntity with the module type the caller asked for. The instance method unpacks
 * three Integer arguments for the static overload.
 */
package com.pelbelor.xxxx.aphone.chinese.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.AbsRequest;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;

import java.util.HashMap;

public class GetModuleResourcesRequest extends AbsRequest {
    @Override
    public Request2 createRequest(Object... params) {
        return createRequest((Integer) params[0], (Integer) params[1], (Integer) params[2]);
    }

    public static Request2 createRequest(int moduleId, int subjectId, int moduleType) {
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("module_id", moduleId);
        mParams.put("subject_id", subjectId);
        NewUserBookInfoEntity book = OwnApplicationLike.getBook(subjectId);
        // edition_id is sent only when a book is stored for the subject and its edition id is
        // positive. With no book, or an edition of zero or less, the key is left out entirely.
        if (book != null) {
            if (book.edition_id > 0) {
                mParams.put("edition_id", book.edition_id);
            }
        }
        mParams.put("op_path", "course.study.getmoduleresourcesbymoduleid");
        TypeToken<CourseResourceEntity> typeToken = new TypeToken<CourseResourceEntity>() {
        };
        Request2 request = new ReaderResult<CourseResourceEntity>(typeToken).postEdu(mParams);
        // tag the parsed resource with the module type it was requested for
        request.setCallback(new Request2.Callback() {
            @Override
            public void onResult(AbsResult result) {
                // moduleType is captured from the enclosing static method. A result with no parsed
                // object is left untouched, and the cast relies on T matching the
                // CourseResourceEntity type token above.
                if (result.getT() != null) {
                    ((CourseResourceEntity) result.getT()).module_type = moduleType;
                }
            }
        });
        return request;
    }
}
