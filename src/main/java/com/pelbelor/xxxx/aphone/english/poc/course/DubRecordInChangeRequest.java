/*
 * Fetches the English dub series list for a given series type and normalizes it in place: the
 * callback walks series, then courses, then catalogs, and stamps each catalog with its own series'
 * type. The subject is fixed to English, so request(...) needs only the series type as its first
 * argument.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseSerieEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.request.AbsResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 描述: 获取课本配音列表 <br>
 */

public class DubRecordInChangeRequest extends BaseRequest {

	public static Request2 requestDubRecordsInChange(int seriesType) {
		Map<String, Object> params = new HashMap<>();
		params.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
		params.put("series_type", seriesType);
		params.put("op_path", "course.inner.getdubrecordinchange");

		TypeToken<List<CourseSerieEntity>> typeToken = new TypeToken<List<CourseSerieEntity>>() {};
		ReaderResult<List<CourseSerieEntity>> reader = new ReaderResult<>(typeToken);
		Request2 request = reader.postEdu(params);
		request.setResultCallback(new Request2.ResultCallback() {
			@Override
			public void onResult(AbsResult result) {
				// Nothing is touched unless getR() reports success; null or empty lists at any
				// level are skipped.
				if (result.getR()) {
					List<CourseSerieEntity> list = (List<CourseSerieEntity>) result.getT();
					if (list != null && list.size() > 0) {
						for (int i = 0; i < list.size(); i++) {
							CourseSerieEntity series = list.get(i);
							List<CourseEntity> courseList = series.course_info;
							if(courseList!=null&&courseList.size()>0){
								for(int j=0;j<series.course_info.size();j++){
									CourseEntity e = series.course_info.get(j);
									List<CourseCatalogEntity> catalogList =e.course_catalog_list;
									if(catalogList!=null&&catalogList.size()>0){
										for(int k=0;k<e.course_catalog_list.size();k++){
											// The tag is the enclosing series' series_type, not
											// the seriesType argument: a series of type 3 marks
											// all of its catalogs 3 even when another value was
											// requested.
											e.course_catalog_list.get(k).course_type = series.series_type;
										}
									}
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
		return requestDubRecordsInChange((int)params[0]);
	}
}
