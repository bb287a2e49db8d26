/*
 * Fetches one article by its id. The id and the operation path are posted through ReaderResult's
 * postQK, where the other requests here use postEdu, and the reply is decoded as an
 * ArticleInfoEntity.
 */
package com.pelbelor.xxxx.aphone.summer.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.summer.entity.ArticleInfoEntity;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class ArticleInfoByIdRequest extends BaseRequest {

    public static Request2 getArticleInfoById(int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("op_path", "study.chinese.getarticleinfobyid");

        TypeToken<ArticleInfoEntity> typeToken = new TypeToken<ArticleInfoEntity>() {
        };
        return new ReaderResult<ArticleInfoEntity>(typeToken).postQK(params);

    }

    @Override
    public Request2 createRequest(Object... objects) {
        // objects[0] must be an Integer; anything else fails the unboxing cast with
        // ClassCastException.
        return getArticleInfoById((int) objects[0]);
    }
}
