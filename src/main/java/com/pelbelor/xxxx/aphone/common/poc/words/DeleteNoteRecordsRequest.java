/*
 * Posts a list of note record ids for batch deletion, putting the whole list under record_ids with
 * the note operation path and typing the reply as Object.
 */
package com.pelbelor.xxxx.aphone.common.poc.words;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.RequestTask;

//[笔记本接口]-[批量删除笔记]
//[note.notebook.deletenoterecords]
public class DeleteNoteRecordsRequest extends BaseRequest {

    @Override
    public RequestTask buildRequest(Object... args) {
        // Raw List cast: element types are not checked here, and an argument that is not a List
        // throws ClassCastException.
        List reqIds = (List)args[0];

        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "note.notebook.deletenoterecords");
        params.put("record_ids", reqIds);

        TypeToken<Object> typeToken = new TypeToken<Object>() {};

        return (RequestTask) new ReaderResult<>(typeToken).postQK(params);

    }

}
