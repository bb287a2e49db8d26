/*
 * Saves a collection entry: four base fields from a ReqCollection are always sent, book-related
 * fields are added according to type and source, and the reply is typed as RspCollection.
 */
package com.pelbelor.xxxx.aphone.common.poc.words;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.words.ReqCollection;
import com.pelbelor.xxxx.aphone.common.entity.words.RspCollection;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.RequestTask;

public class SubmitCollectionRequest extends BaseRequest {

    @Override
    public RequestTask buildRequest(Object... args) {
        ReqCollection reqCollection = (ReqCollection)args[0];
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", reqCollection.type);
        params.put("source", reqCollection.source);
        params.put("resource_id", reqCollection.resource_id);
        params.put("resource_content", reqCollection.resource_content);

        // book fields are sent only for some collection types and sources
        if(reqCollection.type == 2) {
            params.put("book_id", reqCollection.book_id);
            // Type 2 with source 5 sends book_id, guid and last_catalog_content but no model_id;
            // any other source also sends model_id.
            if(reqCollection.source != 5){
                params.put("model_id", reqCollection.model_id);
            }
            params.put("guid", reqCollection.guid);
            params.put("last_catalog_content", reqCollection.last_catalog_content);
        }
        else if(reqCollection.type == 1){
            // Type 1 with source 3 sends no book fields; other sources send book_id and model_id,
            // but never guid or last_catalog_content.
            if(reqCollection.source != 3) {
                params.put("book_id", reqCollection.book_id);
                params.put("model_id", reqCollection.model_id);
            }
        }



        // Any type other than 1 or 2 gets only the four base fields and this path.
        params.put("op_path", "favorite.collection.submitcollection");

        TypeToken<RspCollection> typeToken = new TypeToken<RspCollection>() {};

        return (RequestTask) new ReaderResult<>(typeToken).postQK(params);

    }
}
