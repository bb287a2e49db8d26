/*
 * Resizes a flipped sentence view after layout: 15sp on one line, 13sp once it wraps.
 */
package com.pelbelor.xxxx.aphone.english.fragment.study;

class SentenceTextRunnable implements Runnable
{
    final FlipEndListener listener;

    SentenceTextRunnable(FlipEndListener flipEndListener)
    {
        this.listener = flipEndListener;
    }

    public void run()
    {
        listener.fragment.adjustTextSize(listener.view,15, 13);
    }
}
