package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class HandwritingScoreEntity implements Serializable {
    public int homework_id;
    public int homework_item_type;
    public List<HandwritingResultEntity> resultList;
    public int right_count;
    public int score;
    public int spend_time;
    public int wrong_count;
}
