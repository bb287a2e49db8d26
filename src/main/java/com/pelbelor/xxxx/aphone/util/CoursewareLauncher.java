package com.pelbelor.xxxx.aphone.util;

import com.pelbelor.xxxx.aphone.chinese.entity.CourseWareTemp;

import zhl.common.base.BaseActivity;

/**
 * Opens a courseware the way {@link JumpHelper} does (storage permission, download of missing
 * files, then the courseware screen), under the name the teaching and subject screens use.
 */
public class CoursewareLauncher extends JumpHelper {

    public static void start(BaseActivity activity, CourseWareTemp courseWare) {
        checkPermissionAndOpen(activity, courseWare);
    }
}
