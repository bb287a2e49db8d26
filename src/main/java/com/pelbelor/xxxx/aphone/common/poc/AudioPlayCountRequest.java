/*
 * Reports one play of an audio item, choosing the subject and the id fields from the item's
 * resource_type before posting the map.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.AudioListEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

import java.util.HashMap;

public class AudioPlayCountRequest extends RequestFactory {
    public static Request2 build(AudioListEntity entity) {
        // The subject defaults to English, and types 3 and 7 switch it to Chinese. For example,
        // type 3 posts the Chinese subject id while type 5 keeps English.
        int subjectId = SubjectEnum.ENGLISH.getSubjectId();
        if (entity.resource_type == 3 || entity.resource_type == 7) {
            subjectId = SubjectEnum.CHINESE.getSubjectId();
        }
        HashMap<String, Object> req = new HashMap<>();
        // Type 5 sends topic_id as both resource_id and module_id. Every other type sends only the
        // item's own id and has no module_id key.
        if (entity.resource_type == 5) {
            req.put("resource_id", entity.topic_id);
            req.put("module_id", entity.topic_id);
        } else {
            req.put("resource_id", entity.id);
        }
        req.put("resource_type", entity.resource_type);
        req.put("subject_id", subjectId);
        req.put("op_path", "resource.disc.submitoverallsituationplaycount");
        TypeToken<Object> type = new TypeToken<Object>() {
        };
        return new ReaderResult<>(type).postEdu(req);
    }
    @Override
    public Request2 createRequest(Object... args) {
        return build((AudioListEntity) args[0]);
    }
}
