/*
 * Follow-up Runnable of MouthListPermissionCallback; running it starts MouthCalculateListActivity
 * with that callback's context and grade id.
 */
package com.pelbelor.xxxx.aphone.util;

import com.pelbelor.xxxx.aphone.math.activity.MouthCalculateListActivity;

class MouthListStartRunnable implements Runnable {

    final MouthListPermissionCallback callback;

    MouthListStartRunnable(MouthListPermissionCallback mouthListPermissionCallback) {
        this.callback = mouthListPermissionCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        MouthCalculateListActivity.start(this.callback.context, this.callback.gradeId);
    }
}
