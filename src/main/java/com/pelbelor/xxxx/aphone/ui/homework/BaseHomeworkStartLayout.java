/*
 * Base view for the homework start screen. Each constructor runs the matching RelativeLayout
 * constructor and then tries to keep the hosting context as a HomeworkStartActivity. Subclasses
 * receive their data through bindData, which stores the shared homework item, and launch the
 * exercise through startHomework.
 */
package com.pelbelor.xxxx.aphone.ui.homework;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.pelbelor.xxxx.aphone.common.activity.homework.HomeworkStartActivity;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkItemCommonEntity;

public abstract class BaseHomeworkStartLayout extends RelativeLayout {
     /**
      * If the context is not a HomeworkStartActivity, the cast throws; the exception is caught and
      * activity stays null, so subclasses must fall back to getContext(). This runs inside this
      * class's constructor, before any subclass constructor body.
      */
     private void bindActivity (Context context) {
         try {
             activity = (HomeworkStartActivity) context;
         }catch (Exception e) {

         }
     }
    public BaseHomeworkStartLayout(Context context) {
        super(context);
        bindActivity(context);
    }

    public BaseHomeworkStartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindActivity(context);
    }

    public BaseHomeworkStartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindActivity(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseHomeworkStartLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        bindActivity(context);
    }


    /**
     * Overrides call this first so that homeworkItem is set before they read it.
     */
    public void bindData (Object data,HomeworkItemCommonEntity homeworkItem) {
        this.homeworkItem = homeworkItem;
    }

    public abstract void startHomework();

    protected HomeworkItemCommonEntity homeworkItem;

     protected HomeworkStartActivity activity;

}
