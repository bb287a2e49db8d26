/*
 * Download finish callback for a spoken course. finish() removes the task with the stored id
 * through DownloadTask and prints a success line to standard output. It then starts
 * CourseSpokenEmigratedActivity with the context and course resource of the
 * LessonSentenceLoadCallback it was built with, read when finish() runs.
 */
package com.pelbelor.xxxx.aphone.util;

import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.download.DownloadTask;
import com.pelbelor.xxxx.aphone.english.activity.course.CourseSpokenEmigratedActivity;

class SpokenCourseDownloadListener implements DownloadManager2.FinishCallback {

    final LessonSentenceLoadCallback callback;

    final int taskId;

    SpokenCourseDownloadListener(LessonSentenceLoadCallback lessonSentenceLoadCallback, int taskId) {
        this.callback = lessonSentenceLoadCallback;
        this.taskId = taskId;
    }

    @Override // com.pelbelor.xxxx.aphone.download.DownloadManager2.FinishCallback
    public void finish() {
        DownloadTask.removeTask(this.taskId);
        System.out.println("downloadSuccess" + this.taskId);
        CourseSpokenEmigratedActivity.start(this.callback.mContext, this.callback.mCourseResource);
    }
}
