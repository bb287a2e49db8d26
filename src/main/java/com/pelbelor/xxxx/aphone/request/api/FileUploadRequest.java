/*
 * Uploads the file at a path, tagged with a caller-supplied type and the current access token, and
 * reads the reply as an UploadRespEntity. execute takes the path and the type as two positional
 * strings, and uploadFile sends them through uploadEdu.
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
 * @desc  按路径上传文件
 */
public class FileUploadRequest extends BaseRequest{

    public static final int DEFAULT_LIMIT= 20;

    @Override
    public Request2 execute(Object... params) {
        return uploadFile((String) params[0],(String) params[1]);
    }

    public static Request2 uploadFile(String path ,String fileType) {
        Map<String, Object> reqMap = new HashMap<>();
        reqMap.put("file_type", fileType);
        // The File is only wrapped around the path here. Nothing checks that it exists before the
        // upload.
        reqMap.put("file", new File(path));
        // The token is sent with a "bearer " prefix. A null token object from getToken throws
        // NullPointerException.
        reqMap.put("token","bearer " +  OauthApplicationLike.getToken().access_token);
        reqMap.put("op_path", "file.uploadfile");
        TypeToken<UploadRespEntity> typeToken = new TypeToken<UploadRespEntity>() {};
        ReaderResult<UploadRespEntity> readerResult = new ReaderResult<>(typeToken);
        return readerResult.uploadEdu(reqMap);
    }
}
