/*
 * Builds the request for a book catalog's audio info: build puts a book id and a catalog id into
 * an argument map, posts it through ReaderResult.postEdu and reads the reply as an
 * AudioInfoEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.AudioInfoEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 注释：课本目录音频信息
 */

public class BookCatalogAudioRequest extends BaseRequest {
    @Override
    public Request2 build(Object... params) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("business_id", 5);
        // params[0] and params[1] go into the map uncast, so whatever objects the caller passes
        // are sent as book_id and catalog_id.
        args.put("book_id", params[0]);
        args.put("catalog_id", params[1]);
        args.put("op_path", "resource.book.getbookcatalogaudioinfo");
        TypeToken<AudioInfoEntity> typeToken = new TypeToken<AudioInfoEntity>() {
        };
        ReaderResult<AudioInfoEntity> readerResult = new ReaderResult<>(typeToken);
        return readerResult.postEdu(args);
    }
}
