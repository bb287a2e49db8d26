/*
 * The lock and flag belong to the thread object, but pauseThread blocks whichever thread calls it.
 * Any other thread holding the same object can release it with resumeThread.
 */
package com.pelbelor.courseware;

/**
 * 课件积木执行线程的基类：积木帮助类通过 pauseThread 让当前执行线程等待（动画、音频、延时），
 * 结束回调或页面释放时通过 resumeThread 唤醒。
 */
public class BasePPTThread extends Thread {
    private final Object pauseLock = new Object();
    private boolean isPause;

    /**
     * 让调用线程等待，直到 resumeThread 被调用
     */
    public void pauseThread() {
        synchronized (pauseLock) {
            isPause = true;
            // The flag is checked again after each wakeup, so a spurious wakeup doesn't end the
            // wait. An interrupt clears the flag and ends it.
            while (isPause) {
                try {
                    pauseLock.wait();
                } catch (InterruptedException e) {
                    isPause = false;
                }
            }
        }
    }

    /**
     * 唤醒等待中的线程
     */
    public void resumeThread() {
        synchronized (pauseLock) {
            isPause = false;
            pauseLock.notifyAll();
        }
    }
}
