/*
 * Searches schools by keyword one page at a time, decoded as a list of ChooseClassEntity through
 * ReaderResult.postEdu. buildRequest is private, so createRequest, which takes the keyword String
 * and then the page number, is the only way in.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.personal.entity.ChooseClassEntity;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 获取学校列表
 */
public class SchoolSearchRequest extends RequestFactory {

    private Request2 buildRequest(String key_word, final int pageNo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("key_word", key_word);
        // type_list is a one-element int array filled from UserPeriodHelper.getSchoolType() at
        // build time, not supplied by the caller. The page size below is fixed at 30.
        params.put("type_list", new int[]{UserPeriodHelper.getSchoolType()});
        params.put("page_no", pageNo);
        params.put("page_size", 30);
        params.put("op_path", "resource.school.getschoolinfobykeyword");

        TypeToken<List<ChooseClassEntity>> tt = new TypeToken<List<ChooseClassEntity>>() {
        };
        Request2 request2 = (new ReaderResult(tt)).postEdu(params);

        return request2;
    }

    @Override
    public Request2 createRequest(Object... args) {
        String key_word = (String) args[0];
        int pageNo = (int) args[1];
        return buildRequest(key_word, pageNo);
    }
}
