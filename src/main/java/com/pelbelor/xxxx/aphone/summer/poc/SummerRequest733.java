/*
 * Builds the request that submits one finished newbie task and claims its reward. It sends
 * task_type and the op_path to the edu server, and the reply is parsed into NewBieTaskEntity.
 * createRequest unpacks the task type from the generic argument array.
 */
package com.pelbelor.xxxx.aphone.summer.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.summer.entity.NewBieTaskEntity;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

/**
 * 完成新手任务，领取奖励
 */
public class SummerRequest733 extends BaseRequest {

    /**
     * taskType names the newbie task done (1, 2, 5 ... as the callers send it).
     */
    public static Request2 submitNewbieTask(int taskType) {
        HashMap<String, Object> params = new HashMap<>();
        // The value is passed through unchecked, so the server decides which task types it
        // accepts.
        params.put("task_type", taskType);
        params.put("op_path", "activity.newbietask.submitnewbietask");
        TypeToken<NewBieTaskEntity> typeToken = new TypeToken<NewBieTaskEntity>() {
        };
        return new ReaderResult<NewBieTaskEntity>(typeToken).postEdu(params);
    }

    @Override
    public Request2 createRequest(Object... objects) {
        // objects[0] must be an Integer: a null fails on unboxing, another type fails the cast and
        // an empty array fails on indexing.
        return submitNewbieTask((int) objects[0]);
    }
}
