/*
 * Requests one page of comments for a dub, decoded as a list of DubCommentEntity with no
 * post-processing.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubCommentEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class DubCommentsRequest extends BaseRequest {

	public static Request2 requestDubComments(int mDubId, int mPageNo) {
		// The page size is fixed at 20, so callers choose only the page number, which is passed
		// through unchanged.
		int pageSize = 20;
		Map<String, Object> params = new HashMap<>();
		params.put("dub_id", mDubId);
		params.put("page_no", mPageNo);
		params.put("page_size", pageSize);
		params.put("op_path", "course.dub.getdubcomments");

		TypeToken<List<DubCommentEntity>> typeToken = new TypeToken<List<DubCommentEntity>>() {};
		ReaderResult<List<DubCommentEntity>> reader = new ReaderResult<>(typeToken);
		Request2 request = reader.postEdu(params);
		return request;
	}

	@Override
	public Request2 request(Object... params) {
		// Arguments are positional: dub id, then page number, both unboxed as int.
		return requestDubComments((int) params[0], (int) params[1]);
	}
}
