/*
 * Uploads one file described by a ReqUploadFile, sending its type, path, compression type and
 * filter_sensitive flag together with the current access token. It goes through uploadEdu instead
 * of postEdu, and the reply is decoded as UploadRespEntity.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.ReqUploadFile;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UploadRespEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

import zhl.common.oauth.OauthApplicationLike;

public class UploadFileRequest extends BaseRequest{

    @Override
    public Request2 create(Object... params) {
        HashMap<String, Object> requestParams = new HashMap<>();
        ReqUploadFile req = (ReqUploadFile) params[0];
        requestParams.put("file_type", req.file_type);
        // The local file path is sent under the key file.
        requestParams.put("file", req.filePath);
        requestParams.put("compress_type", req.compress_type);
        requestParams.put("filter_sensitive", req.filter_sensitive);
        // The access token is read from OauthApplicationLike each time create runs, so the value
        // sent is whatever token is current when the request is built.
        requestParams.put("token", OauthApplicationLike.getToken().access_token);
        requestParams.put("op_path", "file.uploadfile");
        TypeToken typeToken = new TypeToken<UploadRespEntity>() {
        };
        return new ReaderResult<>(typeToken).uploadEdu(requestParams);
    }
}
