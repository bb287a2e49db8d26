/*
 * Gets cloud disk addresses for courseware templates by id, read as a list of
 * Presentation.TemplateCloudResources. execute builds the whole map itself from positional
 * arguments and posts it with postEdu.
 */
package com.pelbelor.xxxx.aphone.request.api;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.courseware.entity.Presentation;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * @desc 按id获取课件模板的云盘地址
 */
public class CloudDiskUrlRequest extends BaseRequest {

    @Override
    public Request2 execute(Object... params) {
        HashMap<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("op_path", "ketangbao.coursewaretemplate.getclouddiskurlbyids");
        // ids and courseware_id are passed through uncast, so whatever type the caller gives is
        // what goes into the map.
        reqMap.put("ids", params[0]);
        reqMap.put("courseware_id", params[1]);
        // guid is optional. If there is no third argument or it is not a String, the exception is
        // caught and printed, and the request is still sent without guid. A null or empty string
        // also leaves guid out.
        try{
            if (null !=params[2] && !TextUtils.isEmpty((String) params[2])){
                reqMap.put("guid", params[2]);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        TypeToken<List<Presentation.TemplateCloudResources>> typeToken = new TypeToken<List<Presentation.TemplateCloudResources>>() {};
        ReaderResult<List<Presentation.TemplateCloudResources>> readerResult = new ReaderResult<>(typeToken);
        return readerResult.postEdu(reqMap);
    }
}
