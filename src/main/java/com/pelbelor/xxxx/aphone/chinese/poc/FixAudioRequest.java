/*
 * Builds a request that sends a list of audio URLs with a subject id for upload and merge, parsing
 * the response as FixAudioEntity; unlike the Chinese-book requests here, it is sent through
 * postAudio.
 */
package com.pelbelor.xxxx.aphone.chinese.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.chinese.entity.FixAudioEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AddInterestTagRequest;
import zhl.common.request.Request2;

public class FixAudioRequest extends AddInterestTagRequest {
    /**
     * The URL list goes into the map as a single parameter value, in the order given.
     */
    public static Request2 uploadAndMergeAudio(List<String> mergeAudioUrls,int subjectId ) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("audio_url_list", mergeAudioUrls);
        params.put("subject_id", subjectId);
        params.put("op_path", "file.uploadandmergeaudiofile");
        TypeToken<FixAudioEntity> tt = new TypeToken<FixAudioEntity>() {
        };
        return new ReaderResult<>(tt).postAudio(params);
    }

    @Override
    public Request2 buildRequest(Object... args) {
        // args[0] must be a List of Strings and args[1] an Integer; a null or an Integer of
        // another type fails in the casts here.
        return uploadAndMergeAudio((List<String>)args[0],(int)args[1] );
    }
}
