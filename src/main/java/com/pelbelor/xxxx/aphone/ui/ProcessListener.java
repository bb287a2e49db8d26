package com.pelbelor.xxxx.aphone.ui;

import com.pelbelor.xxxx.aphone.personal.entity.StudentInfoProcessEntity;

/** Told how far the pupil's profile is filled in, and when it is complete. */
public interface ProcessListener {
    void currentProcess(StudentInfoProcessEntity entity);

    void userInfoFinish();
}
