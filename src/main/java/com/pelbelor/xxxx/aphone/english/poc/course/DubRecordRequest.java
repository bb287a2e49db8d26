/*
 * Fetches the dub series for the English book currently stored in the app and stamps every catalog
 * of every course with the type of the series that contains it. It takes no arguments: grade and
 * volume come from OwnApplicationLike.getBook for the English subject id at call time, and
 * request(...) ignores whatever it is passed.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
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

public class DubRecordRequest extends BaseRequest {

	public static Request2 requestDubRecords() {
		Map<String, Object> params = new HashMap<>();
		params.put("grade_id", OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).grade_id);
		params.put("volume", OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).volume);
		params.put("op_path", "course.inner.getdubrecord");

		TypeToken<List<CourseSerieEntity>> typeToken = new TypeToken<List<CourseSerieEntity>>() {};
		ReaderResult<List<CourseSerieEntity>> reader = new ReaderResult<>(typeToken);
		Request2 request = reader.postEdu(params);
		request.setResultCallback(new Request2.ResultCallback() {
			@Override
			public void onResult(AbsResult result) {
				// The walk runs only on success and skips null or empty course lists and catalog
				// lists.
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
											// With series of type 1 and 2, catalogs under the
											// first get course_type 1 and those under the second
											// get 2.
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
        return requestDubRecords();
    }
}
