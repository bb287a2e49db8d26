/*
 * Floating eye-shield icon, added as a TYPE_APPLICATION window through the activity's
 * WindowManager. show builds the layout params, inflates the view, picks the tired or happy icon
 * from lastScheduleTime, adds the view and applies the stored open flag. onTouch widens the window
 * and centers the icon on down, follows the finger once 100 ms have passed, and on up snaps to the
 * nearer side edge; a move under 5 pixels also opens EyeShieldDialog on that side. release removes
 * the view and clears the manager's window reference.
 */
package com.pelbelor.xxxx.aphone.util.eyeshield;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import com.pelbelor.xxxx.aphone.R;

/**
 * 护眼浮窗......
 *
 */

public class EyeShieldWindow implements View.OnTouchListener {

    private ImageView icon;
    private RelativeLayout container;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    public FragmentActivity activity;
    int downX, downY, upX, upY;
    /**
     * Finger position minus window origin at down, so the same point stays under the finger:
     * window x 900 and finger 930 give 30, and a finger at 500 then moves x to 470.
     */
    int touchOffsetX, touchOffsetY;
    boolean tapping = true;
    long touchDownTime = 0;
    boolean touching = false;
    /**
     * Side of the last snap, passed to EyeShieldDialog. It starts at RIGHT because show places x
     * at the screen width.
     */
    int edgeSide = Gravity.RIGHT;
    int initialY = 0;
    /**
     * Makes the drag background be set only once per gesture; each down resets it.
     */
    private boolean backgroundDragged = false;


    public EyeShieldWindow() {
    }


    public void show(FragmentActivity activity) {
        this.activity = activity;
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // Type and flags are 0 here and are set just below; TRANSPARENT lets the transparent parts
        // of the background show what lies beneath.
        layoutParams = new WindowManager.LayoutParams(DateFormatter.dp2px(activity, 52.0F), DateFormatter.dp2px(activity, 66.0F), 0, 0, PixelFormat.TRANSPARENT);
        // Not focusable, so key input keeps going to the activity below.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.x = DateFormatter.getScreenWidth(activity);
        // Starts a third of the way down: a screen 2400 pixels high gives y 800.
        layoutParams.y = DateFormatter.getScreenHeight(activity) / 3;
        initialY = DateFormatter.getScreenHeight(activity) / 3;
        container = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.eye_shield_window, null);
        icon = (ImageView) container.findViewById(R.id.iv_eye_shield_img);
        // The icon is aligned right to match the starting right edge.
        if (icon != null) {
            ((RelativeLayout.LayoutParams) icon.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Same rule as EyeShieldDialog: more than 900000 ms since lastScheduleTime, or no
            // schedule yet, gives the tired icon.
            if (System.currentTimeMillis() - EyeShieldAlarmHelper.lastScheduleTime > 15 * 60 * 1000) {
                icon.setImageResource(R.drawable.eye_shield_tired_icon);
            } else {
                icon.setImageResource(R.drawable.eye_shield_happy_icon);
            }
        }
        container.setOnTouchListener(this);
        windowManager.addView(container, layoutParams);
        // The view is added even when the stored flag hides it, so setWindowVisible can show it
        // later without adding it again.
        boolean eyeShieldOpen = EyeShieldPrefs.getBoolean(this.activity, "KEY_IS_OPEN_EYE_SHIELD", true);
        setWindowVisible(eyeShieldOpen);
    }


    public void release() {
        if (windowManager != null && container != null) {
            windowManager.removeViewImmediate(container);
        }
        activity = null;
        EyeShieldLifecycleManager.getInstance().eyeShieldWindow = null;
    }


    public void setIconResource(@DrawableRes int res) {
        if (icon != null) {
            icon.setImageResource(res);
        }
    }

    /**
     * Only toggles the container's visibility; the window itself stays attached.
     */
    public void setWindowVisible(boolean visible) {
        if (windowManager != null && container != null) {
            // 按参数显示或隐藏浮窗
            container.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * removeRule, used on down, needs API 17.
     */
    @Override
    @RequiresApi(api = 17)
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                backgroundDragged = false;
                // While touched the window is 60 wide, so the side alignment rules are cleared and
                // the icon is centered; up restores 52 and a side rule.
                if (icon != null) {
                    ((RelativeLayout.LayoutParams) icon.getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    ((RelativeLayout.LayoutParams) icon.getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    ((RelativeLayout.LayoutParams) icon.getLayoutParams()).removeRule(RelativeLayout.CENTER_HORIZONTAL);
                    ((RelativeLayout.LayoutParams) icon.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
                }
                layoutParams.width = DateFormatter.dp2px(activity, 60.0F);
                windowManager.updateViewLayout(container, layoutParams);
                touching = true;
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                touchOffsetX = (int) (event.getRawX() - layoutParams.x);
                touchOffsetY = (int) (event.getRawY() - layoutParams.y);
                touchDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                // Holds half the screen width. On a 1080-wide screen, a release at x 600 snaps
                // right to x 1080, while x 540 is not greater and snaps left to 0.
                int screenWidth = DateFormatter.getScreenWidth(EyeShieldLifecycleManager.getInstance().application) / 2;
                if (layoutParams.x > screenWidth) {// 水平吸边
                    if (icon != null) {
                        ((RelativeLayout.LayoutParams) icon.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    }
                    edgeSide = Gravity.RIGHT;
                    // Uses the manager's application, so setApplication must have run.
                    layoutParams.x = DateFormatter.getScreenWidth(EyeShieldLifecycleManager.getInstance().application);
                    container.setBackgroundResource(R.drawable.eye_shouqi_right_normal);
                } else {
                    if (icon != null) {
                        ((RelativeLayout.LayoutParams) icon.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    }
                    edgeSide = Gravity.LEFT;
                    layoutParams.x = 0;
                    container.setBackgroundResource(R.drawable.eye_shouqi_left_normal);
                }
                layoutParams.width = DateFormatter.dp2px(activity, 52.0F);
                windowManager.updateViewLayout(container, layoutParams);
                upX = (int) event.getRawX();
                upY = (int) event.getRawY();
                // Straight-line distance, truncated to int. A move of 3 and 4 pixels gives 5,
                // which is not a tap; 3 and 3 gives 4.24, truncated to 4, which is a tap. The
                // window snaps to an edge in both cases.
                int distance = (int) Math.sqrt((int) (Math.pow(Math.abs(upX - downX), 2) + Math.pow(Math.abs(upY - downY), 2)));
                if (distance < 5) {
                    //弹窗
                    EyeShieldDialog dialog = EyeShieldDialog.newInstance(edgeSide, layoutParams.y + DateFormatter.dp2px(activity, 8.0F), new EyeShieldDialog.DialogCloseListener() {
                        @Override
                        public void onClose() {
                            // False is stored first, so a later show keeps the window hidden.
                            EyeShieldPrefs.putBoolean(activity, "KEY_IS_OPEN_EYE_SHIELD", false);
                            setWindowVisible(false);
                            //显示Toast提醒
                            Toast.makeText(activity, activity.getString(R.string.eye_shield_close_done_hint), Toast.LENGTH_SHORT).show();
                        }
                    });

                    // The strip opens on edgeSide at the window's y plus DateFormatter.dp2px of 8;
                    // the millisecond tag keeps tags distinct.
                    dialog.show(activity.getSupportFragmentManager(), String.valueOf(System.currentTimeMillis()));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!backgroundDragged) {
                    container.setBackgroundResource(R.drawable.eye_drag);
                    backgroundDragged = true;
                }
                // Moves within 100 ms of down don't reposition the window, so it stays put early
                // in the gesture.
                if (System.currentTimeMillis() - touchDownTime > 100) {
                    tapping = false;
                    layoutParams.x = (int) event.getRawX() - touchOffsetX;
                    layoutParams.y = (int) event.getRawY() - touchOffsetY;
                    windowManager.updateViewLayout(container, layoutParams);
                } else {
                    tapping = true;
                }
                break;
        }
        return false;
    }
}
