package com.pelbelor.xxxx.aphone.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DubbingService extends Service
{
    private DubbingBinder binder;

    @Override
    public IBinder onBind(Intent intent)
    {
        return binder;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Created once in onCreate, so every client binding gets the same instance.
        binder = new DubbingBinder(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Stops the binder's threads and pending downloads when the service ends.
        binder.release();
    }
}
