/*
 * Requests the spoken-lesson data for one lesson id, decoded as a single LessonEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class SpokenLessonByIdRequest extends BaseRequest {

	@Override
	public Request2 request(Object... params) {
		return requestSpokenLessonById((int) params[0]);
	}

	public Request2 requestSpokenLessonById(int mLessonId) {
		Map<String, Object> params = new HashMap<>();
		params.put("lesson_id", mLessonId);
		params.put("op_path", "oral.spokenmanager.getlessondatabyid");

		// The reader is built from the plain class rather than a TypeToken, which is enough
		// because the result type is not generic.
		ReaderResult<LessonEntity> reader = new ReaderResult<>(LessonEntity.class);
		Request2 request = reader.postEdu(params);
		return request;
	}
}
