/*
 * Fetches a courseware description from the JumpOpEntity's redirect_url and passes it to
 * CourseWareLoadedRunnable through OwnApplicationLike.runOnUIThread. run() first picks an activity
 * that can show a loading dialog. It then reads the whole response as UTF-8 text, takes its "data"
 * member and maps that with Gson to a CourseWareTemp. Any exception on the way hides the dialog
 * and shows a failure toast instead.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.google.gson.Gson;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.chinese.entity.CourseWareTemp;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import zhl.common.base.ActivityStack;
import zhl.common.base.BaseActivity;

class CourseWareFetchRunnable implements Runnable {

    final Context context;

    final JumpOpEntity jumpOpEntity;

    CourseWareFetchRunnable(Context context, JumpOpEntity jumpOpEntity) {
        this.context = context;
        this.jumpOpEntity = jumpOpEntity;
    }

    @Override // java.lang.Runnable
    public void run() {
        Context context = this.context;
        // Fall back to the foreground activity when the given context cannot show a loading dialog
        if (!(context instanceof BaseActivity)) {
            context = ActivityStack.getInstance().getTopActivity();
        }
        // Null when neither the given context nor the top activity is a BaseActivity; every dialog
        // call below is then skipped.
        BaseActivity baseActivity = context instanceof BaseActivity ? (BaseActivity) context : null;
        try {
            if (baseActivity != null) {
                baseActivity.showLoadingDialog();
            }
            // This is a blocking network read, so run() has to be called off the Android main
            // thread.
            String readStreamAsString = IOUtils.readStreamAsString(((HttpURLConnection) new URL(this.jumpOpEntity.redirect_url).openConnection()).getInputStream(), "utf-8");
            CourseWareTemp temp = new Gson().fromJson(new JSONObject(readStreamAsString).getString("data"), CourseWareTemp.class);
            // On success the dialog is left open here, and CourseWareLoadedRunnable hides it.
            OwnApplicationLike.runOnUIThread(new CourseWareLoadedRunnable(this, baseActivity, temp));
        } catch (Exception e) {
            if (baseActivity != null) {
                baseActivity.hideLoadingDialog();
            }
            OwnApplicationLike.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(CourseWareFetchRunnable.this.context, "课件加载失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
