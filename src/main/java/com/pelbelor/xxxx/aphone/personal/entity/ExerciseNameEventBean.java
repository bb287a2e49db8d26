package com.pelbelor.xxxx.aphone.personal.entity;

/**
 * @fileName: ExerciseNameEventBean
 * @description: 修改练习册名称成功后发送的通知
 */

public class ExerciseNameEventBean {
    /**
     * Carries the new name. It is null unless the sender sets it.
     */
    public String exerciseName;

}
