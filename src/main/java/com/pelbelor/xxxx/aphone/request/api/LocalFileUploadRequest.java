/*
 * Uploads a local File, deriving its type from the file name, and reads the reply as an
 * UploadRespEntity. execute passes its first argument to the private uploadLocalFile, which posts
 * through uploadEdu.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UploadRespEntity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * @desc 本地文件上传
 */
public class LocalFileUploadRequest extends BaseRequest {
    @Override
    public Request2 execute(Object... params) {
        return uploadLocalFile((File) params[0]);
    }

    /**
     * 上传
     */
    private Request2 uploadLocalFile(File srcFile) {
        // An initial capacity of 8 with HashMap's default 0.75 load factor allows 6 entries, which
        // is exactly the number put below, so the map never resizes.
        Map<String, Object> reqMap = new HashMap<>(8);

        String srcName = srcFile.getName();
        // The type is the text after the last dot, so "photo.jpg" gives "jpg". A name with no dot
        // gives lastIndexOf -1, +1 = 0, and the whole name is sent.
        reqMap.put("file_type", srcName.substring(srcName.lastIndexOf(".") + 1));
        reqMap.put("file", srcFile);
        reqMap.put("compress_type", 0);
        reqMap.put("filter_sensitive", 1);
        // Unlike FileUploadRequest, this sends the bare access token with no "bearer " prefix.
        reqMap.put("token", OauthApplicationLike.getToken().access_token);
        reqMap.put("op_path", "file.uploadfile");
        TypeToken<UploadRespEntity> typeToken = new TypeToken<UploadRespEntity>() {};
        ReaderResult<UploadRespEntity> readerResult = new ReaderResult<>(typeToken);
        return readerResult.uploadEdu(reqMap);
    }
}
