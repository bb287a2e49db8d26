/*
 * Builds the request for the learning notes of one courseware, optionally narrowed by a guid.
 */
package com.pelbelor.xxxx.aphone.request.api;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.chinese.entity.note.NoteListItemEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * Description : 课件笔记列表查询
 */
public class CoursewareNoteList extends BaseRequest {
    @Override
    public Request2<List<NoteListItemEntity>> create(Object... args) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("op_path", "course.learnnotes.getcoursewarelearnnoteslist");
        // args[0] is put in without a cast, so a value of any type reaches the map.
        params.put("courseware_id", args[0]);
        // When only one argument is passed, reading args[1] throws and the empty catch simply
        // leaves guid out. A null or empty string is skipped the same way.
        try {
            if (null != args[1] && !TextUtils.isEmpty((String) args[1])) {
                params.put("guid", args[1]);
            }
        } catch (Exception e) {

        }
        TypeToken type = new TypeToken<List<NoteListItemEntity>>() {
        };
        return new ReaderResult<List<NoteListItemEntity>>(type)
                .postEdu(params);
    }
}
