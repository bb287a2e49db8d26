/*
 * Requests the dub record for one dub id, decoded as a single UserDubEntity with no callback.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UserDubEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class UserDubByIdRequest extends BaseRequest {

	@Override
	public Request2 request(Object... params) {
		return requestUserDubById((int) params[0]);
	}

	/**
	 * This builder is an instance method, reached through request(...), which unboxes its first
	 * argument as the dub id.
	 */
	public Request2 requestUserDubById(int mDubId) {
		Map<String, Object> params = new HashMap<>();
		params.put("dub_id", mDubId);
		params.put("op_path", "course.dub.getdubrecordbydubid");

		TypeToken<UserDubEntity> typeToken = new TypeToken<UserDubEntity>() {};
		ReaderResult<UserDubEntity> reader = new ReaderResult<>(typeToken);
		Request2 request = reader.postEdu(params);
		return request;
	}
}
