package com.velvalix.frame.pepbook.download;

/** A download or unzip job that a TaskHandler runs, pauses, resumes and cancels. */
public interface ITask {
    void start();

    void pause();

    boolean resume();

    void cancel();

    /** Whether the job has done all its work. */
    default boolean isFinished() {
        return false;
    }
}
