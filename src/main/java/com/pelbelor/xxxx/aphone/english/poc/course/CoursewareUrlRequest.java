/*
 * Builds a request for a courseware URL, decoded into a single CourseWareTemp with no
 * post-processing callback.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.chinese.entity.CourseWareTemp;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class CoursewareUrlRequest extends BaseRequest {

	public static Request2 requestCoursewareUrl(final long courseId, final int subjectId) {
		Map<String, Object> params = new HashMap<>();

		params.put("courseware_id", courseId);
		params.put("subject_id", subjectId);
		params.put("op_path", "course.study.getcoursewareurl");

		TypeToken<CourseWareTemp> typeToken = new TypeToken<CourseWareTemp>() {};
		ReaderResult<CourseWareTemp> reader = new ReaderResult<>(typeToken);
		Request2 request = reader.postEdu(params);
		return request;
	}

	@Override
	public Request2 request(Object... params) {
		// The first argument must be a boxed Long and the second an Integer; passing an Integer id
		// throws ClassCastException even though its value would fit.
		return requestCoursewareUrl((long) params[0],(int) params[1]);
	}
}
