package com.pelbelor.xxxx.aphone.english.entity.oss;

import com.google.gson.Gson;

/**
 * One recorded event. The callers pass: arg1 "0" for homework or "1" otherwise, arg2 the book id,
 * arg3 the book name, arg4 and arg5 the event's values (a duration, a score), arg6 the category
 * id, arg7 the category name and arg8 the scene. session_id is set when the event is recorded.
 */
public class OssEventEntity {
    public String event_name;
    public String session_id;
    public long event_time;
    public String arg1;
    public String arg2;
    public String arg3;
    public String arg4;
    public String arg5;
    public String arg6;
    public String arg7;
    public String arg8;

    public OssEventEntity(OssEvent event, String arg1, String arg2, String arg3, String arg4,
                          String arg5, String arg6, String arg7, String arg8) {
        this.event_name = event.name();
        this.event_time = System.currentTimeMillis();
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg8 = arg8;
    }

    /**
     * The event as one line of JSON.
     */
    public String enCode() {
        return new Gson().toJson(this);
    }
}
