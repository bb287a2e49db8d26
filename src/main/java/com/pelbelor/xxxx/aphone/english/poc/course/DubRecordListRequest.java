/*
 * Requests one page of English dub records for a course and series type, and tags each returned
 * catalog with the requested series type. The page size is fixed at 20; request(...) takes page
 * number, course id and series type in that order.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.course.DubListEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.AbsResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 描述: 获取课本配音列表 <br>
 */

public class DubRecordListRequest extends BaseRequest {

	public static Request2 requestDubRecordList(int mPageNo, int mCourseId, final int seriesType) {
		int mPageSize = 20;
		Map<String, Object> params = new HashMap<>();
		params.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
		params.put("page_no", mPageNo);
		params.put("course_id", mCourseId);
		params.put("series_type", seriesType);
		params.put("page_size", mPageSize);
		params.put("op_path", "course.inner.getdubrecordlist");

		TypeToken<DubListEntity> typeToken = new TypeToken<DubListEntity>() {};
		ReaderResult<DubListEntity> reader = new ReaderResult<>(typeToken);
		Request2 request = reader.postEdu(params);
		request.setResultCallback(new Request2.ResultCallback() {
			@Override
			public void onResult(AbsResult result) {
				if (result.getR()) {
					DubListEntity list = (DubListEntity) result.getT();
					// A null body or a null catalog list leaves the result untouched; an empty
					// list runs zero passes.
					if (list != null && list.course_catalogs != null) {
						for(int i=0;i<list.course_catalogs.size();i++){
							// Here the tag is the seriesType argument, captured as final, unlike
							// the series-walking requests that use each series' own type.
							list.course_catalogs.get(i).course_type = seriesType;
						}
					}
				}
			}
		});
		return request;
	}

	@Override
	public Request2 request(Object... params) {
		return requestDubRecordList((int) params[0], (int) params[1], (int) params[2]);
	}
}
