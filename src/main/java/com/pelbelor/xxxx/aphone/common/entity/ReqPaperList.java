package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ReqPaperList implements Serializable {
    public int order;
    public int page_no;
    public int page_size;
    public int subject_id;
}
