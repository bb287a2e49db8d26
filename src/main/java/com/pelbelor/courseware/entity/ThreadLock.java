package com.pelbelor.courseware.entity;

/**
 * 并发积木的子线程锁：子线程结束时置 isNotify 并 notifyAll。
 */
public class ThreadLock {
    public boolean isNotify;
}
