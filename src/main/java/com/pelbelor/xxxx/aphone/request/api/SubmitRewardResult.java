/*
 * Builds the request that submits a medal reward result for a module, decoding the reply as an
 * AwardResultEntity. When the caller omits the subject, create supplies English.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.AwardResultEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * Description : 奖章结果提交
 */
public class SubmitRewardResult extends BaseRequest {

    /**
     * Description :  奖章结果提交
     *
     * @param rewardType 奖励类型
     * @param modularId  模块实例id
     * @param modularScore 模块得分
     */
    public static Request2 submitResult(int rewardType, int modularId, int modularScore,int subjectId) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // user_type is fixed at 1 for every submission.
        params.put("user_type", 1);
        params.put("reward_type", rewardType);
        params.put("modular_id", modularId);
        params.put("modular_score", modularScore);
        params.put("subject_id", subjectId);
        params.put("op_path", "mall.reward.submitrewardresult");
        TypeToken type = new TypeToken<AwardResultEntity>() {
        };
        return new ReaderResult<AwardResultEntity>(type)
                .postEdu(params);
    }

    @Override
    public Request2 create(Object... args) {
        // With four arguments the subject id is passed through. Any other count of at least three
        // uses the English subject id; for example, (type, module, score) submits with
        // SubjectEnum.ENGLISH. Fewer than three throws.
        if(args.length == 4) {
            return submitResult((Integer) args[0], (Integer) args[1], (Integer) args[2], (Integer)args[3]);
        }else{
            return submitResult((Integer) args[0], (Integer) args[1], (Integer) args[2], SubjectEnum.ENGLISH.getSubjectId());
        }

    }

}
