/*
 * Sends one notebook record id to the note operation path and types the reply as RspEngWordInfo,
 * the same type the word search requests use.
 */
package com.pelbelor.xxxx.aphone.common.poc.words;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.ReqWordSearch;
import com.pelbelor.xxxx.aphone.common.entity.words.RspEngWordInfo;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.RequestTask;

//[笔记本接口]-[获取英语单词详情]
//[note.notebook.getnoteenwordinfodetail]
public class NoteWordInfoDetailRequest extends BaseRequest {

    @Override
    public RequestTask buildRequest(Object... args) {
        ReqWordSearch wordSearch = (ReqWordSearch)args[0];

        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "note.notebook.getnoteenwordinfodetail");
        // Only record_id is read from the ReqWordSearch; its query and word_id fields are not
        // sent.
        params.put("record_id", wordSearch.record_id);



        TypeToken<RspEngWordInfo> typeToken = new TypeToken<RspEngWordInfo>() {};

        return (RequestTask) new ReaderResult<>(typeToken).postQK(params);

    }

}
