/*
 * Requests today's voice live list for one grade. createRequest unboxes the grade id and calls
 * loadTodayList, which posts it via postQK and parses a list of LiveListItemEntity.
 */
package com.pelbelor.xxxx.aphone.live.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.live.entity.LiveListItemEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class TodayListRequest extends BaseRequest {
    @Override
    public Request2 createRequest(Object... objects) {
        // Only the first argument is read. It must be a non-null Integer.
        return loadTodayList((Integer) objects[0]);
    }

    public Request2 loadTodayList(int grade_id) {
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("grade_id", grade_id);
        parameter.put("op_path", "voicelive.liveinfo.listtodayvoicelive");
        TypeToken<List<LiveListItemEntity>> type = new TypeToken<List<LiveListItemEntity>>() {
        };
        return new ReaderResult<List<LiveListItemEntity>>(type).postQK(parameter);
    }
}
