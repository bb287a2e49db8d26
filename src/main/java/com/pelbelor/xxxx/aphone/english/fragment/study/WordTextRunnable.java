/*
 * Resizes a flipped word view after layout: 35sp on one line, 20sp once it wraps.
 */
package com.pelbelor.xxxx.aphone.english.fragment.study;

class WordTextRunnable implements Runnable
{
    final FlipEndListener listener;

    WordTextRunnable(FlipEndListener flipEndListener)
    {
        this.listener = flipEndListener;
    }

    public void run()
    {
        listener.fragment.adjustTextSize(listener.view,35, 20);
    }
    
}
