/*
 * A shared activity base that applies the configured screen orientation on request. It also adds
 * the time between each resume and the following pause to the SDK running-time statistics.
 */
package com.velvalix.frame.diandu.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.velvalix.frame.diandu.utils.ReadingStatistics;

import config.AppConfig;

public abstract class BaseDianduActivity extends AppCompatActivity {
    private long sessionStartTime;

    /**
     * Portrait when landscape is off; landscape only when it is not locked. Locked landscape
     * leaves the current request untouched.
     */
    protected void updateOrientation() {
        if (!AppConfig.landscape)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else if(AppConfig.landscape&&!AppConfig.orientationLocked)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The elapsed time is measured from the start stamped in onResume, so each foreground
        // stretch is counted once.
        ReadingStatistics.addSdkRunningTime(this, System.currentTimeMillis() - sessionStartTime);
        Log.i("BaseAppCompatActivity", "onPause: ....");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume so a pause only counts the latest visible period.
        sessionStartTime = System.currentTimeMillis();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i("BaseAppCompatActivity", "onStart: ....");
    }
}
