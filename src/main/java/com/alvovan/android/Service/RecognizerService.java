/*
 * Runs ink recognition on its own worker thread so callers are not blocked. requestRecognition
 * prepares PageStatistics on the calling thread, stores the stroke count and wakes the worker. The
 * worker runs recognizeInk and sends the result string to resultHandler in a Bundle under
 * "result". Requests that arrive before the worker wakes collapse into one pass with the latest
 * count. Clients bind locally and reach the instance through LocalBinder.
 */
package com.alvovan.android.Service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import recognizer.PageStatistics;

public class RecognizerService extends Service {

    private Thread workerThread;
    private boolean running;
    private int pendingStrokes;
    private boolean requestPending;
    private ConditionVariable wakeSignal;

    public String lastResult = null;

    /**
     * Must be set by the client before any result is delivered; while it is null, requests are
     * consumed without recognizing anything.
     */
    public Handler resultHandler;

    @Override
    public void onCreate() {
        running = true;
        pendingStrokes = 0;
        requestPending = false;
        resultHandler = null;
        workerThread = new Thread(null, recognitionLoop, "RecognizerService");
        wakeSignal = new ConditionVariable(false);
        // Started only after wakeSignal exists, because the loop locks on it immediately.
        workerThread.start();
    }

    @Override
    // shutdown worker thread
    public void onDestroy() {
        // wakeSignal serves as a plain monitor for wait and notify. Clearing running under it
        // wakes the worker, which leaves its loop and calls stopSelf.
        synchronized (wakeSignal) {
            running = false;
            wakeSignal.notify();
            resultHandler = null;
        }
    }

    public void requestRecognition(int numStrokes) {
        PageStatistics.prepareRecognition();

        synchronized (this) {
            pendingStrokes = numStrokes;
        }

        synchronized (wakeSignal) {
            requestPending = true;
            wakeSignal.notify();
        }
    }

    private Runnable recognitionLoop = new Runnable() {
        @Override
        public void run() {
            while (running) {
                synchronized (wakeSignal) {
                    while (!requestPending && running) {
                        try {
                            wakeSignal.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // Cleared while still holding the lock, so a request that arrives during
                    // recognition sets it again and causes one more pass.
                    requestPending = false;
                }

                if (!running)
                    break;

                int strokes;
                synchronized (this) {
                    strokes = pendingStrokes;
                }

                // Read once into a local so the null check and the send use the same handler, even
                // if onDestroy clears the field in between.
                final Handler handler = resultHandler;
                if (strokes > 0 && handler != null) {
                    final String result = PageStatistics.recognizeInk(strokes, false, false, false);
                    if (result != null) {
                        Message msg = handler.obtainMessage();
                        Bundle b = new Bundle();
                        b.putString("result", result);
                        msg.setData(b);
                        handler.sendMessage(msg);
                        lastResult = result;
                    } else
                        PageStatistics.resetInk();
                }
            }
            // stop the service once the loop ends
            stopSelf();
        }
    };

    public class LocalBinder extends Binder {
        public RecognizerService getService() {
            return RecognizerService.this;
        }
    }

    private final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent arg0) {
        return binder;
    }
}
