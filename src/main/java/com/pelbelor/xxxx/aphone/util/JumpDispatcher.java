package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.MessageEn;

/** The jump routing of {@link JumpHelper}, under the names the home, message and scan screens use. */
public class JumpDispatcher extends JumpHelper {

    public static void jump(Context context, JumpOpEntity jumpOp, boolean isFinish) {
        jumpByOpType(context, jumpOp, isFinish);
    }

    public static void jumpByMessage(Context context, MessageEn message, boolean isFinish) {
        jumpFromMessage(context, message, isFinish);
    }

    public static void jumpByMessageJson(Context context, MessageEn message, boolean isFinish) {
        jumpFromMessage(context, message, isFinish);
    }
}
