package com.pelbelor.xxxx.aphone.english.entity.mclass;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class StudentRecordEntity implements Serializable {
}
