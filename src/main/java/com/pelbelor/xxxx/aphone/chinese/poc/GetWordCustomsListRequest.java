/*
 * Builds a request keyed only by the book id in params[0] and parses the reply as
 * RspWordCustomsList. The diamond on ReaderResult infers that type from the token.
 */
package com.pelbelor.xxxx.aphone.chinese.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.chinese.entity.RspWordCustomsList;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

/**
 * desc ：获取生字关卡列表
 */
public class GetWordCustomsListRequest extends AbsRequest{

    @Override
    public Request2 createRequest(Object... params) {
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("book_id", params[0]);
        mParams.put("op_path", "cn.book.getwordcustomslist");
        TypeToken<RspWordCustomsList> typeToken = new TypeToken<RspWordCustomsList>(){};
        return new ReaderResult<>(typeToken).postChinese(mParams);
    }
}
