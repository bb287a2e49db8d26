/*
 * Builds the request that looks up classes matching a query string exactly, returning a list of
 * ClassInfoEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ClassInfoEntity;

import java.util.ArrayList;
import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * Description : 精确查找班级
 */
public class ClassExactQuery extends BaseRequest {

    @Override
    public Request2<ArrayList<ClassInfoEntity>> create(Object... args) {
        // The one argument must be a String; create only casts it and delegates.
        return queryClassExact((String) args[0]);
    }

    /**
     * Description :精确查找班级
     */
    public Request2 queryClassExact(String queryCondition) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("query_condition", queryCondition);
        params.put("op_path", "group.classmanage.getclassexact");
        // An ArrayList type, not List, is captured here, matching the type create declares.
        TypeToken type = new TypeToken<ArrayList<ClassInfoEntity>>() {
        };
        return new ReaderResult<ArrayList<ClassInfoEntity>>(type)
                .postEdu(params);
    }

}
