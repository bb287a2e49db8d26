package com.pelbelor.xxxx.aphone.math.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class HomeworkSubmitResultEntity implements Serializable {
}
