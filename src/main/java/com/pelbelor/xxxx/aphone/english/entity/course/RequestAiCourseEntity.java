package com.pelbelor.xxxx.aphone.english.entity.course;

/**
 * Neither Serializable nor Parcelable. Every int defaults to 0, which matches the documented
 * default for module_id.
 */
public class RequestAiCourseEntity {
    public int ai_course_type; //	int	类型 1-每日学 2-复习学
    public int subject_id;
    public int module_id;//	int	当road_type是AI智能课是必须是课件上给的module_id，默认传0
    public int homework_item_type;//  int	由于兼容作业老版本，新接口必传，传出来的值直接传给服务端
    public int homework_id;//	int	由于兼容作业老版本，此字段代表作业id，服务器端做了区别对待
    public int spend_time;
}
