/*
 * Requests the simplified list of digital books for a subject and edition, filtered by book type,
 * lock, enable flag and type, with grade, volume and exercise type as optional filters. The reply
 * is decoded as a list of CoachingBooksEntity. create forwards nine positional Integer arguments
 * to the static builder.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.CoachingBooksEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class DigitalBookListRequest extends BaseRequest {
    public static Request2 getSimpleDigitalBooks(int subject_id, int book_type, int enableSubject, int grade_id, int volume, int lock, int type, int exercise_type, int edition_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("subject_id", subject_id);
        params.put("edition_id", edition_id);
        params.put("book_type", book_type);
        params.put("lock", lock);
        params.put("enable_subject", enableSubject);
        // A negative value means no filter. For example, grade_id -1 leaves the key out entirely,
        // while 0 is sent as a real grade. Volume and exercise_type follow the same rule.
        if (grade_id >= 0) {
            params.put("grade_id", grade_id);
        }
        if (volume >= 0) {
            params.put("volume", volume);
        }
        params.put("type", type);

        if (exercise_type >= 0) {
            params.put("exercise_type", exercise_type);
        }

        params.put("op_path", "resource.digitalbook.getsimpledigitalbooksv2");
        TypeToken<List<CoachingBooksEntity>> typeToken = new TypeToken<List<CoachingBooksEntity>>() {
        };
        return new ReaderResult<>(typeToken).postEdu(params);
    }

    @Override
    public Request2 create(Object... params) {
        // Order is subject, book type, enable subject, grade, volume, lock, type, exercise type,
        // edition; swapping two of them still runs but filters on the wrong fields.
        return getSimpleDigitalBooks((int) params[0], (int) params[1], (int) params[2], (int) params[3], (int) params[4],
                (int) params[5], (int) params[6], (int) params[7], (int) params[8]);
    }
}
