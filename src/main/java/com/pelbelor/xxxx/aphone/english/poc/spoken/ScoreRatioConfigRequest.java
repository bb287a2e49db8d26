/*
 * Builds a POST request whose only parameter is the op_path, fetching the score ratio
 * configuration as a list of ScoreRatioEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.spoken;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ScoreRatioEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * class: 分数系数
 */

public class ScoreRatioConfigRequest extends RequestFactory {


    public static Request2 getScoreRatioConfig() {
        Map<String, Object> httpParams = new HashMap<>();
        httpParams.put("op_path", "oral.spokenmanager.getratioconfig");
        ReaderResult<List<ScoreRatioEntity>> objectReaderResult = new ReaderResult<>(new TypeToken<List<ScoreRatioEntity>>(){});
        return objectReaderResult.postEdu(httpParams);
    }

    /**
     * Needs no arguments; the parameters built are the same on every call.
     */
    @Override
    public Request2 createRequest(Object... objects) {
        return getScoreRatioConfig();
    }

}
