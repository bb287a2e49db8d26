/*
 * Floating button showing an eye icon with an optional red dot and tip text. It inflates
 * news_float_layout through the base class and keeps its three views. setButtonState switches them
 * between the ButtonType states. The message state shows the tip and falls back to the red-dot
 * state after five seconds.
 */
package com.pelbelor.xxxx.aphone.ui.floatbottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;

public class EyeButton extends AbastractDragFloatActionButton {

    public enum ButtonType {
        FLOAT_NORMAL,
        FLOAT_RED_ICON,
        FLOAT_MESSAGE,
        FLOAT_TIRED,
        NEW_GIFT
    }

    ImageView shieldImage;
    ImageView redMessageImage;
    TextView tipsText;

    /**
     * The last state applied; the delayed revert reads it to see whether the message is still
     * showing.
     */
    public ButtonType buttonType = ButtonType.FLOAT_NORMAL;

    public EyeButton(Context context) {
        super(context);
    }

    public EyeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EyeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_float_layout;
    }

    /**
     * Neither snap side triggers any change here.
     */
    @Override
    public void onSnappedLeft() {
    }

    @Override
    public void onSnappedRight() {
    }

    @Override
    public void bindViews(View rootView) {
        shieldImage = (ImageView) rootView.findViewById(R.id.iv_shield_img);
        redMessageImage = (ImageView) rootView.findViewById(R.id.iv_red_message);
        tipsText = (TextView) rootView.findViewById(R.id.tv_tips);
    }

    /**
     * 设置按钮状态
     */
    public void setButtonState(ButtonType buttonType, String msg) {
        // Returns without recording the state when the views were not bound.
        if (shieldImage == null || redMessageImage == null || tipsText == null) return;
        this.buttonType = buttonType;
        switch (buttonType) {
            case FLOAT_NORMAL:
                shieldImage.setImageResource(R.drawable.eye_happy_icon);
                tipsText.setVisibility(View.GONE);
                redMessageImage.setVisibility(View.INVISIBLE);
                break;
            case FLOAT_TIRED:
                shieldImage.setImageResource(R.drawable.eye_tired_icon);
                tipsText.setVisibility(View.GONE);
                redMessageImage.setVisibility(View.INVISIBLE);
                break;
            // NEW_GIFT only swaps the icon, so the tip and red dot keep whatever the previous
            // state set.
            case NEW_GIFT:
                shieldImage.setImageResource(R.drawable.eye_happy_icon_new);
                break;
            case FLOAT_RED_ICON:
                shieldImage.setImageResource(R.drawable.eye_happy_icon);
                tipsText.setVisibility(View.GONE);
                redMessageImage.setVisibility(View.VISIBLE);
                break;
            case FLOAT_MESSAGE:
                shieldImage.setImageResource(R.drawable.eye_happy_icon);
                tipsText.setVisibility(View.VISIBLE);
                redMessageImage.setVisibility(View.INVISIBLE);
                tipsText.setText(msg);
                shieldImage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The revert runs only if no other state was applied in the meantime, so a
                        // later call keeps its own look.
                        if (ButtonType.FLOAT_MESSAGE == EyeButton.this.buttonType) {
                            setButtonState(ButtonType.FLOAT_RED_ICON, "");
                        }
                    }
                }, 5 * 1000);
                break;
        }
    }

    public void setTipClick(final TipClickListener listener) {
        // tipsText must already be bound; a null listener is accepted, and the click then does
        // nothing.
        tipsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTipClicked();
                }
            }
        });
    }

    public interface TipClickListener {
        void onTipClicked();
    }
}
