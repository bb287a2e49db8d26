/*
 * Cancels saved collection entries: the collection_ids field of a ReqCancelCollection argument is
 * posted under the cancel operation path, with the reply typed only as Object.
 */
package com.pelbelor.xxxx.aphone.common.poc.words;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.words.ReqCancelCollection;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.RequestTask;

public class CancelCollectionRequest extends BaseRequest {

    @Override
    public RequestTask buildRequest(Object... args) {
        ReqCancelCollection reqCN = (ReqCancelCollection)args[0];
        HashMap<String, Object> params = new HashMap<>();
        // The field's value goes into the map unchanged; a null field still adds the key with a
        // null value.
        params.put("collection_ids",reqCN.collection_ids);
        params.put("op_path", "favorite.collection.cancelcollection");

        TypeToken<Object> typeToken = new TypeToken<Object>() {};
        return (RequestTask) new ReaderResult<>(typeToken).postQK(params);
    }

}
