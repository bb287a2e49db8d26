/*
 * Builds a paged live-list query, posted with postQK and read as a List of LiveListItemEntity.
 * Which filter fields are sent depends on liveNo and type.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.live.entity.LiveListItemEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 描述：直播列表数据
 *
 * @ClassName: LiveListRequest
 */
public class LiveListRequest extends BaseRequest {

    public static final int VOICE_LIVE_TYPE_ONE = 1;
    public static final int VOICE_LIVE_TYPE_TWO = 2;

    /**
     * 构建获取直播列表请求
     *
     * @param liveNo   直播编号
     * @param pageNo   页数
     * @param pageSize 条数
     * @param type     直播类型
     * @param gradeId  年级id
     * @return 网络请求实体
     */
    public static Request2 buildLiveListRequest(int liveNo, int pageNo, int pageSize, int type, int gradeId) {
        HashMap<String, Object> jo = new HashMap<>();
        // Without a live number (liveNo 0 or less), the list is filtered by type, and grade_id is
        // added only for type 1 (VOICE_LIVE_TYPE_ONE). For example, liveNo 0 with type 2 sends
        // type but no grade_id.
        if (liveNo <= 0) {
            if (type == 1) {
                jo.put("grade_id", gradeId);
            }
            jo.put("type", type);
        } else {
            // With a positive liveNo, grade_id and live_no are sent and type is left out entirely;
            // for example, liveNo 7 sends grade_id and live_no 7.
            jo.put("grade_id", gradeId);
            jo.put("live_no", liveNo);
        }
        jo.put("page_no", pageNo);
        jo.put("page_size", pageSize);
        jo.put("op_path", "voicelive.liveinfo.getallvoicelivelist");
        TypeToken resultType = new TypeToken<List<LiveListItemEntity>>() {
        };
        Request2 mRequest = new ReaderResult(resultType).postQK(jo);
        return mRequest;
    }

    @Override
    public Request2 buildRequest(Object... args) {
        return buildLiveListRequest((int) args[0], (int) args[1], (int) args[2], (int) args[3], (int) args[4]);
    }
}
