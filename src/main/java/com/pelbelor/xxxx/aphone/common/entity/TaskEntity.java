/*
 * Describes one background task: a type string, a parameter map and the callback to notify when it
 * finishes.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import zhl.common.request.RequestCallback;

import java.io.Serializable;
import java.util.Map;

/**
 * 所有后台任务的基本实体
 */
public class TaskEntity implements Serializable {
    public String taskType;
    public Map<String, Object> params;

    public RequestCallback listener;
}
