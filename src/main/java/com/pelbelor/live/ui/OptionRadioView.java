/*
 * A compact answer picker: a RadioGroup filled at runtime with up to six lettered buttons (A to
 * F), two panes toggled by arrow images, and a submit button. The group's checked-change listener
 * keeps submit enabled only while a choice is checked. A submit click turns the checked button's
 * id back into its letter for the OnSubmitListener. Call setOptionNumbers to build the buttons.
 * reset shows the left pane again and clears the choice, which also disables submit through that
 * same listener.
 */
package com.pelbelor.live.ui;

import com.pelbelor.live.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import display.DisplayUtils;

public class OptionRadioView extends RelativeLayout implements View.OnClickListener {


    private Context context;
    private View leftOption;
    private View rightOption;
    private View submitButton;
    private RadioGroup optionGroup;
    private OnSubmitListener submitListener;

    public OptionRadioView(Context context) {
        this(context, null);
    }

    public OptionRadioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionRadioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Builds a 30dp square button with its radio circle removed, so only the selector background
     * and the text colour show the checked state. Every button after the first gets a 13dp left
     * gap.
     */
    private RadioButton createOptionButton(String text, int id, int index) {
        RadioButton btn = new RadioButton(context);
        RadioGroup.LayoutParams ll = new RadioGroup.LayoutParams(DisplayUtils.dp2px(context, 30),
                DisplayUtils.dp2px(context, 30));
        btn.setGravity(Gravity.CENTER);
        btn.setTextColor(getResources().getColorStateList(R.color.live_limit_answer_option_text_color));
        btn.setButtonDrawable(null);
        btn.setBackgroundResource(R.drawable.live_limit_answer_option_bg_selector);
        if (index != 0) {
            ll.leftMargin = DisplayUtils.dp2px(context, 13);
        }
        btn.setLayoutParams(ll);
        btn.setText(text);
        btn.setId(id);
        return btn;
    }

    /**
     * Reverses the id mapping used in setOptionNumbers. It returns null for -1, which
     * getCheckedRadioButtonId gives when nothing is checked, and for any other unmatched id.
     */
    private String idToLetter(int id) {
        if (id == R.id.option_id_a) {
            return "A";
        } else if (id == R.id.option_id_b) {
            return "B";
        } else if (id == R.id.option_id_c) {
            return "C";
        } else if (id == R.id.option_id_d) {
            return "D";
        } else if (id == R.id.option_id_e) {
            return "E";
        } else if (id == R.id.option_id_f) {
            return "F";
        }
        return null;
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.live_layout_option_radio, this, true);
        leftOption = findViewById(R.id.view_ai_center_limit_option_left);
        rightOption = findViewById(R.id.view_ai_center_limit_option_right);
        submitButton = findViewById(R.id.tv_live_option_submit);
        optionGroup = (RadioGroup) findViewById(R.id.radioGroup_live_option);
        findViewById(R.id.img_live_option_left).setOnClickListener(this);
        findViewById(R.id.img_live_option_right).setOnClickListener(this);
        findViewById(R.id.tv_live_option_submit).setOnClickListener(this);
        optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // -1 arrives when clearCheck runs, so reset and any cleared choice disable
                // submitting.
                if (checkedId == -1) {
                    submitButton.setEnabled(false);
                } else {
                    if (!submitButton.isEnabled()) {
                        submitButton.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Makes the left pane the one shown and hides the right, undoing any arrow toggling.
     */
    public void reset() {
        if (leftOption.getVisibility() != VISIBLE) {
            leftOption.setVisibility(VISIBLE);
        }
        if (rightOption.getVisibility() != GONE) {
            rightOption.setVisibility(GONE);
        }
        optionGroup.clearCheck();
    }

    @Override
    public void onClick(View v) {
        // The left arrow hides the left pane and reveals the right one, and the right arrow does
        // the opposite, so after either click exactly one pane is visible.
        if (v.getId() == R.id.img_live_option_left) {
            leftOption.setVisibility(GONE);
            rightOption.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.img_live_option_right) {
            rightOption.setVisibility(View.GONE);
            leftOption.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.tv_live_option_submit) {
            // With no listener the click is dropped; the answer passed may be null when no button
            // is checked.
            if (submitListener != null) {
                submitListener.onSubmit(idToLetter(optionGroup.getCheckedRadioButtonId()));
            }
        }
    }

    public void setMySubmitClickListener(OnSubmitListener listener) {
        this.submitListener = listener;
    }

    /**
     * Earlier buttons are cleared first, so repeated calls do not stack. Indices above 5 match no
     * case, so any count beyond six still yields six buttons, and zero or a negative count leaves
     * the group empty. For numbers = 3 the group holds A, B and C.
     */
    public void setOptionNumbers(int numbers) {
        optionGroup.removeAllViews();
        for (int i = 0; i < numbers; i++) {
            switch (i) {
                case 0:
                    optionGroup.addView(createOptionButton("A", R.id.option_id_a, i));
                    break;
                case 1:
                    optionGroup.addView(createOptionButton("B", R.id.option_id_b, i));
                    break;
                case 2:
                    optionGroup.addView(createOptionButton("C", R.id.option_id_c, i));
                    break;
                case 3:
                    optionGroup.addView(createOptionButton("D", R.id.option_id_d, i));
                    break;
                case 4:
                    optionGroup.addView(createOptionButton("E", R.id.option_id_e, i));
                    break;
                case 5:
                    optionGroup.addView(createOptionButton("F", R.id.option_id_f, i));
                    break;
            }
        }
    }


    /**
     * Receives the chosen letter, or null, when submit is clicked.
     */
    public interface OnSubmitListener {
        void onSubmit(String answer);
    }
}
