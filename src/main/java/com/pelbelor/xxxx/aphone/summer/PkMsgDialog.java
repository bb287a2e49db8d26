/*
 * Shows one banner at the top of the current activity for an incoming message. show() inflates a
 * fresh layout and fills it from the message given to setMsg. It attaches the banner to the
 * activity's decor view as the slide-down animation starts, then posts hideRunnable to close it
 * after 5000 ms. Every exit (timeout, upward swipe, any of the three buttons) goes through
 * dismiss, which slides the banner back up and then detaches it; only the join button passes
 * jump=true so jumpOp is dispatched. setMsg must be called before show, since show reads msg and
 * jumpOp without checks.
 */
package com.pelbelor.xxxx.aphone.summer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.summer.entity.MsgEntity;
import com.pelbelor.xxxx.aphone.util.JumpDispatcher;
import com.pelbelor.xxxx.aphone.util.zhltime.TimeUtil;

import zhl.common.base.ActivityStack;
import zhl.common.base.BaseActivity;
import zhl.common.utils.PreferenceUtil;

public class PkMsgDialog implements View.OnClickListener {

    /**
     * Created on the first getInstance call and never cleared, so all callers share one banner and
     * its view fields.
     */
    private static PkMsgDialog instance;
    private View popupView;
    private ImageView headImage;
    private TextView nameText;
    private TextView excuseText;
    private TextView contentText;
    private TextView joinText;
    private TextView refuseText;

    private MsgEntity msg;
    private JumpOpEntity jumpOp;
    /**
     * True from addToWindow until removeFromWindow; show reads it to detach an earlier banner
     * before inflating a new one.
     */
    private boolean showing;

    public static PkMsgDialog getInstance() {
        if (instance == null) {
            instance = new PkMsgDialog();
        }
        return instance;
    }

    /**
     * Posted on popupView by show with a 5000 ms delay; show and removeFromWindow both remove it
     * so a stale timeout does not hide the banner later.
     */
    Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private void hide() {
        dismiss(false);
    }

    /**
     * Animates translationY from 0 to minus 122 dp over 500 ms. Only when the animation ends is
     * the view detached and, if jump is true, jumpOp dispatched against whatever activity is
     * current at that moment. The listener is added after start(), but the end callback still
     * fires later.
     */
    private void dismiss(boolean jump) {
        ObjectAnimator showAnim = ObjectAnimator.ofFloat(popupView, "translationY", 0f, -SmartUtil.dp2px(122)).setDuration(500);
        showAnim.start();
        showAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeFromWindow(popupView);
                if (jump)
                    JumpDispatcher.jumpByOpType(ActivityStack.getInstance().getCurrentActivity(), jumpOp, false);
            }
        });
    }

    private void removeFromWindow(View popupView) {
        // A view that is already detached has no parent, so the removal is skipped, but the
        // timeout is still cleared and showing reset.
        ViewGroup container = (ViewGroup) popupView.getParent();
        if (container != null) container.removeView(popupView);
        popupView.removeCallbacks(hideRunnable);
        showing = false;
    }

    private void addToWindow(View popupView) {
        // Keeps the same banner from being added twice; removeFromWindow has to run before it can
        // be added again.
        if (showing) return;
        showing = true;
        // The banner is added straight into the decor view, so it overlays the activity's content
        // without a window of its own.
        ViewGroup container = (ViewGroup) ActivityStack.getInstance().getCurrentActivity().getWindow().getDecorView();
        container.addView(popupView);
    }

    /**
     * Parses the JSON in msg.jump_op into jumpOp; show reads its remark and audioUrl, and the join
     * button dispatches it.
     */
    public void setMsg(MsgEntity msg) {
        this.msg = msg;
        jumpOp = new Gson().fromJson(msg.jump_op, JumpOpEntity.class);
    }

    public void show() {

        final BaseActivity baseActivity;

        // If the current activity is not a BaseActivity, the cast throws, the exception is printed
        // and nothing is shown.
        try {
            baseActivity = (BaseActivity) ActivityStack.getInstance().getCurrentActivity();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // The stored value is written by the tv_no_excuse button; when it equals today's
        // yyyy-MM-dd string, banners stay muted for the rest of that day.
        String str = PreferenceUtil.getString(ActivityStack.getInstance().getCurrentActivity(), "KEY_PK_MSG_EXCUSE", "");
        String toDay = TimeUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");

        Log.d("HHHH", "showDialog: refuseDay" + str);
        Log.d("HHHH", "showDialog: toDay" + toDay);

        if (toDay.equals(str)) {
            return;
        }
        // Shows only if either the stack-wide switch or this activity's openPkPush field allows
        // it.
        if (!(ActivityStack.getInstance().isPkPushAllowed() || baseActivity.openPkPush)) {
            return;
        }

        // An earlier banner still on screen is detached at once, with no exit animation, before
        // the fields are rebound to the new view.
        if (showing) removeFromWindow(popupView);
        popupView = View.inflate(baseActivity, R.layout.dialog_top_msg_pk, null);
        // Swipe-up to dismiss: the Y of ACTION_DOWN is saved, and any ACTION_MOVE more than 100 px
        // above it hides the banner. For example, down at 150 and a move to 40 gives diffY 110,
        // which hides it. Returning true keeps touches that the buttons don't take inside the
        // banner.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            private int downY;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = (int) motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int moveY = (int) motionEvent.getY();
                        int diffY = downY - moveY;

                        if (diffY > 100) {
                            hide();
                        }
                }

                return true;
            }
        });
        headImage = popupView.findViewById(R.id.iv_msg_head);
        nameText = popupView.findViewById(R.id.tv_msg_name);
        excuseText = popupView.findViewById(R.id.tv_no_excuse);
        contentText = popupView.findViewById(R.id.tv_msg_content);
        joinText = popupView.findViewById(R.id.tv_msg_join);
        refuseText = popupView.findViewById(R.id.tv_msg_refuse);

        excuseText.setOnClickListener(this);
        joinText.setOnClickListener(this);
        refuseText.setOnClickListener(this);

        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.drawable.icon_user_head);

        Glide.with(ActivityStack.getInstance().getCurrentActivity())
                .asBitmap()
                .load(msg.image_url)
                .apply(options)
                .into(headImage);

        nameText.setText(jumpOp.remark);

        contentText.setText(jumpOp.audioUrl);

        // The view is added in onAnimationStart rather than before start(), so it first appears
        // 122 dp above its resting place and slides down into it.
        ObjectAnimator showAnim = ObjectAnimator.ofFloat(popupView, "translationY",
                -SmartUtil.dp2px(122),0f).setDuration(500);
        showAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                addToWindow(popupView);
            }
        });
        showAnim.start();

        // Clears any pending timeout before posting a fresh 5000 ms one.
        popupView.removeCallbacks(hideRunnable);
        popupView.postDelayed(hideRunnable, 5000);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Hides the banner and stores today's date under KEY_PK_MSG_EXCUSE, which makes show
            // return early until the date changes.
            case R.id.tv_no_excuse:
                hide();
                String toDay = TimeUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
                PreferenceUtil.putString(ActivityStack.getInstance().getCurrentActivity(),
                        "KEY_PK_MSG_EXCUSE", toDay);
                break;
            // The only path that passes jump=true; the jump runs after the exit animation ends and
            // the view is removed.
            case R.id.tv_msg_join:
                dismiss(true);
                break;
            case R.id.tv_msg_refuse:
                hide();
                break;
        }
    }
}
