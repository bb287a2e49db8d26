/*
 * Requests the dub ranking for one material id, decoded as a single DubDetailEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubDetailEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class DubRankByMaterialRequest extends BaseRequest {

	@Override
	public Request2 request(Object... params) {
		// The first argument is unboxed as the int material id.
		return requestDubRankByMaterial((int) params[0]);
	}

	/**
	 * Unlike most builders here this one is an instance method, so it is reached through an
	 * instance, as request(...) does.
	 */
	public Request2 requestDubRankByMaterial(int mMaterialId) {
		Map<String, Object> params = new HashMap<>();
		params.put("material_id", mMaterialId);
		params.put("op_path", "course.dub.getrankbymaterialid");

		TypeToken<DubDetailEntity> typeToken = new TypeToken<DubDetailEntity>() {};
		ReaderResult<DubDetailEntity> reader = new ReaderResult<>(typeToken);
		Request2 request = reader.postEdu(params);
		return request;
	}
}
