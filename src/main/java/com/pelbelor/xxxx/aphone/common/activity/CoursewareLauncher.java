/*
 * Opens a courseware presentation: it reads the JSON descriptor at destDataPath, parses it into a
 * Presentation, and starts either the landscape CoursewareActivity or CoursewarePortraitActivity
 * based on the ratio and type. Before it starts the new screen, it finishes a top activity of the
 * other orientation so both courseware screens are not stacked. Both paths and an extra-info
 * entity go along as intent extras.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelbelor.courseware.diyhtml.LWDataSingleton;
import com.pelbelor.courseware.entity.CourseExtraInfoEntity;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.util.PPTJson;
import com.pelbelor.courseware.util.PPTUtils;

import zhl.common.base.ActivityStack;
import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;

public class CoursewareLauncher {
    public static void launch(Context context, String destDataPath, String sourcePath, CourseExtraInfoEntity courseExtraInfoEntity){
        // The singleton gets the application context on every call, even when the path is missing
        // and nothing launches.
        LWDataSingleton.getInstance().context = OauthApplicationLike.getInstance();
        if(!TextUtils.isEmpty(destDataPath)  && PPTUtils.isExits(destDataPath)) {
            try {
                String json = PPTUtils.readExternal(destDataPath);
                Presentation mPresentation = PPTJson.getGsonConverter().fromJson(json, Presentation.class);
                Intent intent;
                if (mPresentation != null) {
                    // Example: ratio 1.78 with a null type goes landscape; 1.78 with type Digital,
                    // or any ratio up to 1, goes portrait.
                    if (mPresentation.ratio > 1 && (TextUtils.isEmpty(mPresentation.coursewareType) || !mPresentation.coursewareType.equals("Digital"))) {
                        if (ActivityStack.getInstance().getTopActivity() instanceof CoursewarePortraitActivity)
                            ActivityStack.getInstance().getTopActivity().finish();
                        //横屏课件
                        intent = new Intent(context, CoursewareActivity.class);
                    } else {
                        if (!(ActivityStack.getInstance().getTopActivity() instanceof CoursewarePortraitActivity) && ActivityStack.getInstance().getTopActivity() instanceof CoursewareActivity)
                            ActivityStack.getInstance().getTopActivity().finish();
                        //竖屏课件
                        intent = new Intent(context, CoursewarePortraitActivity.class);
                    }
                    // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context
                    // that is not an activity; any context that is not a BaseActivity gets it
                    // here.
                    if (!(context instanceof BaseActivity))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    intent.putExtra("PPT_DATA_PATH_KEY", destDataPath);
                    intent.putExtra("PPT_SOURCE_PATH_KEY", sourcePath);
                    if (courseExtraInfoEntity == null) {
                        courseExtraInfoEntity = new CourseExtraInfoEntity();
                    }
                    // The caller's entity is changed in place to carry the presentation's type.
                    courseExtraInfoEntity.coursewareType = mPresentation.coursewareType;
                    intent.putExtra("PPT_EXTRA_INFO_KEY", courseExtraInfoEntity);
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                // Read or parse failures are only printed; no activity starts and the caller gets
                // no signal.
                e.printStackTrace();
            }
        }
    }
}
