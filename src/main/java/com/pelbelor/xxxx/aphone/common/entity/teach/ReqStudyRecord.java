/*
 * Request identifying a book, resource, module and study type for fetching a study record. Gson
 * reads each annotated field from its camelCase key or from the listed snake_case alternate, but
 * writes only the camelCase name.
 */
package com.pelbelor.xxxx.aphone.common.entity.teach;

import com.google.gson.annotations.SerializedName;

public class ReqStudyRecord {

    /**
     * 书籍id
     */
    @SerializedName(value = "bookId", alternate = {"book_id"})
    public long bookId;

    /**
     * 资源id（用来筛选单元）
     */
    @SerializedName(value = "resourceId", alternate = {"resource_id"})
    public long resourceId;

    /**
     * 模块id(music_xxx)
     */
    @SerializedName(value = "studyId", alternate = {"model_id"})
    public String studyId;

    /**
     * 资源类型: 资源语音就是content_video_id 教学音就是content_audio_id
     */
    @SerializedName(value = "studyType", alternate = {"study_type"})
    public int studyType;

    /**
     * 读取阅读记录 1 书移动端  2 练习册移动端
     */
    public int type;
}
