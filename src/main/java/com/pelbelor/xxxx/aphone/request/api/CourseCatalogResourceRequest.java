/*
 * Builds the request for the course catalog resources of one book. It takes subject, edition,
 * grade, book, business, volume and book type, and expects a list of TrainingEntitiy.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.training.TrainingEntitiy;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class CourseCatalogResourceRequest extends RequestFactory {
    @Override
    public ApiRequest createRequest(Object... params) {
        // Arguments are read in the order of the builder's parameters, not the order the map is
        // filled. All seven must be Integer objects.
        return buildCourseCatalogResourceRequest(
                (int) params[0],
                (int) params[1],
                (int) params[2],
                (int) params[3],
                (int) params[4],
                (int) params[5],
                (int) params[6]);
    }

    public static ApiRequest buildCourseCatalogResourceRequest(
            int subject_id,
            int edition_id,
            int grade_id,
            int book_id,
            int business_id,
            int volume,
            int book_type) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("volume", volume);
        data.put("subject_id", subject_id);
        data.put("edition_id", edition_id);
        data.put("grade_id", grade_id);
        data.put("type", book_id);
        data.put("business_id", business_id);
        data.put("book_type", book_type);

        // HashMap keeps no insertion order, so the order of the put calls above has no effect on
        // the map's contents or iteration.
        data.put("op_path", "course.study.getcoursecatalogresource");

        ReaderResult<List<TrainingEntitiy>> readerResult = new ReaderResult(new TypeToken<List<TrainingEntitiy>>() {
        });
        return (ApiRequest) readerResult.postEdu(data);
    }
}
