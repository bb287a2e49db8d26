/*
 * Builds the request for PK student counts. The caller's list of PK types goes into the map as a
 * single entry, is posted through postEdu, and the reply is parsed as a list of
 * PkStudentNumberEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.summer.entity.PkStudentNumberEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 获取pk学生人数
 */
public class GetPkStudentNumberRequest extends RequestFactory {

    @Override
    public Request2 createRequest(Object... args) {
        // The cast to List<Integer> is unchecked, so any List passes here and a wrong element type
        // is not detected before the map is sent.
        return getPkStudentNumber((List<Integer>) args[0]);
    }

    public Request2 getPkStudentNumber(List<Integer> pk_type_list) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pk_type_list", pk_type_list);
        map.put("op_path", "pk.getpkstudentnumber");
        TypeToken token = new TypeToken<List<PkStudentNumberEntity>>() {
        };
        return new ReaderResult<List<PkStudentNumberEntity>>(token).postEdu(map);
    }
}
