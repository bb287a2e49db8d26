/*
 * Offers a way to skip a course level whose resource is missing, and handles the request that skip
 * sends. showSkipDialog builds a cancelable ConfirmDialog whose positive button either sends
 * request 239 with this same object as callback, or only closes the activity. The same instance
 * then receives onSuccess or onFailure, closes the loading dialog opened before sending, and on a
 * true result posts a CourseResourceUpdateEvent for the resource and optionally finishes the
 * activity.
 */
package com.pelbelor.xxxx.aphone.util;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;

import de.greenrobot.event.EventBus;
import events.CourseResourceUpdateEvent;
import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;

public class CourseResourceCallback implements RequestCallback {
    private CourseResourceEntity resource;
    private BaseActivity activity;
    private boolean finishAfterSuccess;


    public CourseResourceCallback(@NonNull BaseActivity activity, @NonNull CourseResourceEntity resource, boolean finishAfterSuccess) {
        this.activity = activity;
        this.resource = resource;
        this.finishAfterSuccess = finishAfterSuccess;
    }


    private ConfirmDialog buildSkipDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setMessage("关卡资源不存在").setCancelable(true).setPositiveButton("跳过", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Only a negative score sends the request. The score is set to 0 first, so request
                // 239 carries it and the event posted on success holds the same updated entity. A
                // score of 0 or more sends nothing and only closes the activity when
                // finishAfterSuccess is set.
                if (resource.score < 0) {
                    resource.score = 0;
                    activity.showLoadingDialog();
                    Request request = RequestFactory.create(239, resource);
                    RequestSender.send(request, CourseResourceCallback.this);
                } else if (finishAfterSuccess) {
                    activity.finish();
                }
            }
        });
        return dialog;
    }

    public void showSkipDialog() {
        ConfirmDialog dialog = buildSkipDialog();
        dialog.show();
    }


    @Override
    public void onFailure(Request request, String msg) {
        activity.hideLoadingDialog();
        activity.toast(msg);
    }

    @Override
    public void onSuccess(Request request, AbsResult result) {
        activity.hideLoadingDialog();
        // A false result shows the server's message and keeps the activity open, even when
        // finishAfterSuccess is set.
        if (result.getR()) {
            EventBus.getDefault().post(new CourseResourceUpdateEvent(resource));
            if (finishAfterSuccess) {
                activity.finish();
            }
        } else {
            activity.toast(result.getMsg());
        }
    }

}
