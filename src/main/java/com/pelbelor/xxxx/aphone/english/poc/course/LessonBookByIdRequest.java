/*
 * Requests one lesson book by lesson id, decoded as a single LessonBookEntity with no callback.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.course.LessonBookEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class LessonBookByIdRequest extends BaseRequest {

	/**
	 * Only the lesson id and the operation path are sent; no subject or book context is added.
	 */
	public static Request2 requestLessonBookById(int mLessonId) {
		Map<String, Object> params = new HashMap<>();
		params.put("lesson_id", mLessonId);
		params.put("op_path", "course.inner.getlessonentitybyid");

		TypeToken<LessonBookEntity> typeToken = new TypeToken<LessonBookEntity>() {};
		ReaderResult<LessonBookEntity> reader = new ReaderResult<>(typeToken);
		Request2 request = reader.postEdu(params);
		return request;
	}

	@Override
	public Request2 request(Object... params) {
		// The only argument is the lesson id; it must be a boxed Integer, otherwise the cast
		// throws ClassCastException.
		return requestLessonBookById((int) params[0]);
	}
}
