package com.pelbelor.xxxx.aphone.english.entity.ai;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class AiShareEntity implements Serializable {
    public int correct_rate;
    public String img_url;
    public String qr_code_url;
    public int question_num;
}
