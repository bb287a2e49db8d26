package com.pelbelor.tim.sdk.bean;

import java.io.Serializable;
import java.nio.charset.Charset;

/**
 * im队形封装
 */
public class ImLiveMsg implements Serializable {

    public long live_id;
    public int type;
    public String content;
    public long timestamp;

    public byte[] getBytes(){
        return toJsonStr().getBytes(Charset.forName("UTF-8"));
    }

    public String toJsonStr(){
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        // live_id is quoted while type and timestamp are bare numbers: 5, 1, "hi", 100 gives
        // {"live_id":"5","type":1,"content":"hi","timestamp":100}.
        sb.append("\"live_id\":"+"\""+live_id+"\"").append(",");
        sb.append("\"type\":"+type).append(",");
        sb.append("\"content\":"+"\""+content+"\"").append(",");
        sb.append("\"timestamp\":"+timestamp);
        sb.append("}");
        return sb.toString();
    }

}
