/*
 * Posts a catalog-resource query and rewrites the decoded resource list in place through a result
 * callback. request(...) only unpacks a positional array into the static builder, whose callback
 * stamps each entry with the caller's course type and fills in a missing catalog id.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.request.AbsResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class CatalogResourcesRequest extends BaseRequest {

	public static Request2 requestCatalogResources(final int code,final int courseType, int moduleType, boolean isSyn) {
		Map<String, Object> params = new HashMap<>();

		params.put("catalog_id", code);
		params.put("module_type", moduleType);
		// isSyn only switches the server operation; every other parameter is the same in both
		// branches.
		if(isSyn){
			params.put("op_path", "course.inner.getcatalogresources");
		}else{
			params.put("op_path", "course.study.getcatalogresources");
		}

		TypeToken<List<CourseResourceEntity>> typeToken = new TypeToken<List<CourseResourceEntity>>() {};
		ReaderResult<List<CourseResourceEntity>> reader = new ReaderResult<>(typeToken);
		Request2 request = reader.postEdu(params);
		request.setResultCallback(new Request2.ResultCallback() {
			@Override
			public void onResult(AbsResult result) {
				if (result.getR()) {
					List<CourseResourceEntity> list = (List<CourseResourceEntity>) result.getT();
					if (list != null && list.size() > 0) {
						for (int i = 0; i < list.size(); i++) {
							list.get(i).course_type = courseType;
							// A zero catalog id falls back to the requested one: with code 15, an
							// entry holding 0 becomes 15 while an entry holding 7 keeps 7.
							if(list.get(i).catalog_id == 0){
								list.get(i).catalog_id = code;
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
		// Positional order is catalog id, course type, module type, sync flag; each cast unboxes,
		// so a wrong boxed type throws ClassCastException.
		return requestCatalogResources((int) params[0],(int) params[1],(int) params[2],(boolean) params[3]);
	}
}
