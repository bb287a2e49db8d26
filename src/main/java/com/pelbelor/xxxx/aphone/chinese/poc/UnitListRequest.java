/*
 * Builds the unit list request from four positional arguments, posting through postChinese and
 * parsing the response as a list of CNUnitListEntity.
 */
package com.pelbelor.xxxx.aphone.chinese.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.chinese.entity.CNUnitListEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AddInterestTagRequest;
import zhl.common.request.Request2;

public class UnitListRequest extends AddInterestTagRequest {

    @Override
    public Request2 buildRequest(Object... args) {
        // args[0] to args[3] go in uncast as grade, volume, subject_id and type; fewer than four
        // arguments throw ArrayIndexOutOfBoundsException.
        HashMap<String, Object> params = new HashMap<>();
        params.put("grade", args[0]);
        params.put("volume", args[1]);
        params.put("subject_id", args[2]);
        params.put("type", args[3]);
        params.put("op_path", "cn.book.getsectionswithcnwritenewword");
        TypeToken<List<CNUnitListEntity>> tt = new TypeToken<List<CNUnitListEntity>>() {
        };
        return new ReaderResult<>(tt).postChinese(params);

    }


}
