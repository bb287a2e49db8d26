/*
 * Requests the courses of one type for the English book the app currently holds, then tags every
 * catalog of every returned course with that type. Grade and volume come from
 * OwnApplicationLike.getBook for the English subject id, and exercise and book type come from the
 * stored user info, all read at call time. request(...) forwards its first argument as the type.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.request.AbsResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class CoursesByTypeRequest extends BaseRequest {

	public static Request2 requestCoursesByType(final int type) {
		Map<String, Object> params = new HashMap<>();
		// getBook is called separately for grade and volume, so both values reflect whatever book
		// is stored when this runs.
		params.put("grade_id", OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).grade_id);
		params.put("volume",  OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).volume);
		params.put("type", type);
		params.put("op_path","course.study.getcoursebytype");
		params.put("exercise_type", OwnApplicationLike.getUserInfo().exercise_type);
		params.put("book_type", OwnApplicationLike.getUserInfo().book_type);

		TypeToken<List<CourseEntity>> typeToken = new TypeToken<List<CourseEntity>>() {};
		ReaderResult<List<CourseEntity>> reader = new ReaderResult<>(typeToken);
		Request2 request = reader.postEdu(params);
		request.setResultCallback(new Request2.ResultCallback() {
			@Override
			public void onResult(AbsResult result) {
				if (result.getR()) {
					List<CourseEntity> list = (List<CourseEntity>) result.getT();
					if (list != null && list.size() > 0) {
						for (int i = 0; i < list.size(); i++) {
							 CourseEntity e= list.get(i);
							 List<CourseCatalogEntity> catalogList =e.course_catalog_list;
							 // A course with a null or empty catalog list is skipped; only catalog
							 // entries are tagged, never the course itself.
							 if(catalogList!=null&&catalogList.size()>0){
								 for(int j=0;j<e.course_catalog_list.size();j++){
									 e.course_catalog_list.get(j).course_type = type;
								 }
							 }
						}
					}
				}
			}
		});
		return request;
	}

	@Override
	public Request2 request(Object... params) {
		return requestCoursesByType((int) params[0]);
	}
}
