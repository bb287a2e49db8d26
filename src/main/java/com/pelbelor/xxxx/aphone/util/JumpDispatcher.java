package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.MessageEn;
import com.pelbelor.xxxx.aphone.entity.StudyRecordEntity;
import com.pelbelor.xxxx.aphone.personal.activity.MsgDetailActivity;

import zhl.common.base.BaseActivity;

/**
 * Opens the screen that a jump operation (from a message, a push, a banner, a scanned code or a
 * web page) names by its op_type. Operation 13 is the message's own detail page; an operation
 * with a redirect_url opens that page; 5 opens the home screen. isFinish closes the calling
 * activity after the jump.
 */
public class JumpDispatcher {
    private static final String TAG = "JumpDispatcher";

    public static void jumpByOpType(Context context, JumpOpEntity jumpOp, boolean isFinish) {
        if (context == null || jumpOp == null) {
            return;
        }
        boolean opened = true;
        if (jumpOp.op_type == 5) {
            FrameHomeActivity.start(context, 1, 15);
        } else if (!TextUtils.isEmpty(jumpOp.redirect_url)) {
            CommonWebViewActivity.start(context, jumpOp.redirect_url, true);
        } else {
            Log.w(TAG, "no screen for op_type " + jumpOp.op_type);
            opened = false;
        }
        if (opened) {
            finishIf(context, isFinish);
        }
    }

    public static void jump(Context context, JumpOpEntity jumpOp, boolean isFinish) {
        jumpByOpType(context, jumpOp, isFinish);
    }

    public static void handleJumpOp(Context context, JumpOpEntity jumpOp, boolean isFinish) {
        jumpByOpType(context, jumpOp, isFinish);
    }

    public static void dispatch(BaseActivity activity, JumpOpEntity jumpOp, boolean isFinish) {
        jumpByOpType(activity, jumpOp, isFinish);
    }

    /** A message's jump_op: operation 13 shows the message itself, any other is dispatched. */
    public static void jumpByMessage(Context context, MessageEn message, boolean isFinish) {
        jumpWithSource(context, message, null, isFinish);
    }

    public static void jumpByMessageJson(Context context, MessageEn message, boolean isFinish) {
        jumpWithSource(context, message, null, isFinish);
    }

    public static void dispatch(BaseActivity activity, MessageEn message, boolean isFinish) {
        jumpWithSource(activity, message, null, isFinish);
    }

    public static void handleMessageJump(Context context, MessageEn message, boolean isFinish) {
        jumpWithSource(context, message, null, isFinish);
    }

    /** A message opened from a notification: the jump is marked as coming from a push. */
    public static void handleNotificationJump(Context context, MessageEn message, boolean isFinish) {
        jumpWithSource(context, message, "push", isFinish);
    }

    private static void jumpWithSource(Context context, MessageEn message, String clickFrom, boolean isFinish) {
        if (message == null || TextUtils.isEmpty(message.jump_op)) {
            return;
        }
        JumpOpEntity jumpOp = null;
        try {
            jumpOp = JSON.parseObject(message.jump_op, JumpOpEntity.class);
        } catch (Exception e) {
            Log.w(TAG, "bad jump_op " + message.jump_op);
        }
        if (jumpOp == null) {
            return;
        }
        if (clickFrom != null) {
            jumpOp.clickfrom = clickFrom;
        }
        if (jumpOp.op_type == 13) {
            MsgDetailActivity.start(context, message);
            finishIf(context, isFinish);
        } else {
            jumpByOpType(context, jumpOp, isFinish);
        }
    }

    /**
     * A catalogue entry of a course that a study web page asks to open. The module screens it
     * leads to are not part of this build, so it is only logged.
     */
    public static void openMenuDetail(StudyRecordEntity course, StudyRecordEntity.MenuDetailListEntity menu,
                                      int subjectId, BaseActivity activity) {
        if (course == null || menu == null || activity == null) {
            return;
        }
        Log.w(TAG, "no screen for module_type " + menu.module_type + " of subject " + subjectId);
    }

    private static void finishIf(Context context, boolean isFinish) {
        if (isFinish && context instanceof BaseActivity) {
            ((BaseActivity) context).finish();
        }
    }
}
