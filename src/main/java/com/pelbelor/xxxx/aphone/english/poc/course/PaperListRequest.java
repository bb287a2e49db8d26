/*
 * Requests the paper list for a subject, grade, volume and edition taken from a ReqCourseEntity,
 * decoded as a list of PaperEntity with no post-processing.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.course.PaperEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.ReqCourseEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 描述: 获取试卷列表接口 <br>
 */

public class PaperListRequest extends BaseRequest {

	public static Request2 requestPaperList(ReqCourseEntity reqCourseEntity) {
		Map<String, Object> params = new HashMap<>();
		// The four fields are copied straight from the entity, so a null entity throws
		// NullPointerException; empty or zero values are sent as they are.
		params.put("volume", reqCourseEntity.volume);
		params.put("subject_id", reqCourseEntity.subject_id);
		params.put("grade_id", reqCourseEntity.grade_id);
		params.put("edition_id", reqCourseEntity.edition_id);
		params.put("op_path", "exercise.paper.getrespaperlist");

		TypeToken<List<PaperEntity>> typeToken = new TypeToken<List<PaperEntity>>() {};
		ReaderResult<List<PaperEntity>> reader = new ReaderResult<>(typeToken);
		Request2 request = reader.postEdu(params);
		return request;
	}

	@Override
	public Request2 request(Object... params) {
		// The only argument must be the ReqCourseEntity.
		return requestPaperList((ReqCourseEntity) params[0]);
	}
}
