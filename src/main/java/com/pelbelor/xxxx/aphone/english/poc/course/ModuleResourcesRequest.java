/*
 * Requests the resources of one module for the English subject, decoded as a single
 * CourseResourceEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class ModuleResourcesRequest extends BaseRequest {

	public static Request2 requestModuleResources(int moduleId) {
		Map<String, Object> params = new HashMap<>();

		params.put("module_id", moduleId);
		// The subject is always the English id, whatever module is asked for.
		params.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
		params.put("op_path", "course.study.getmoduleresourcesbymoduleid");

		// The result is one entity, not a list, and no callback assigns course_type or catalog_id
		// as the catalog-resource request does.
		TypeToken<CourseResourceEntity> typeToken = new TypeToken<CourseResourceEntity>() {};
		ReaderResult<CourseResourceEntity> reader = new ReaderResult<>(typeToken);
		Request2 request = reader.postEdu(params);
		return request;
	}

	@Override
	public Request2 request(Object... params) {
		return requestModuleResources((int) params[0]);
	}
}
