/*
 * Requests a page of dub course content described by a ReqDubCourseListEntity, copying its fields
 * one by one into the post parameters and decoding a single DubCourseListEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubCourseListEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.ReqDubCourseListEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class DubCourseListRequest extends BaseRequest {

	public static Request2 requestDubCourseList(ReqDubCourseListEntity mReqDubCourseListEntity) {
		Map<String, Object> params = new HashMap<>();
		// Each field is read directly from the request entity, so a null entity throws
		// NullPointerException here; paging values are sent exactly as the entity holds them.
		params.put("course_id", mReqDubCourseListEntity.course_id);
		params.put("catalog_id", mReqDubCourseListEntity.catalog_id);
		params.put("page_no", mReqDubCourseListEntity.page_no);
		params.put("page_size", mReqDubCourseListEntity.page_size);
		params.put("series_type", mReqDubCourseListEntity.series_type);
		params.put("subject_id", mReqDubCourseListEntity.subject_id);
		params.put("op_path", "course.study.getdubcoursecontentlist");

		TypeToken<DubCourseListEntity> typeToken = new TypeToken<DubCourseListEntity>() {};
		ReaderResult<DubCourseListEntity> reader = new ReaderResult<>(typeToken);
		Request2 request = reader.postEdu(params);
		return request;
	}

    @Override
    public Request2 request(Object... params) {
        // The only argument must be the request entity itself.
        return requestDubCourseList((ReqDubCourseListEntity) params[0]);
    }
}
