/*
 * Builds a settings popup with a speed slider, translation and area switches, help and feedback
 * rows, and a choice between keeping the highest or the newest score. Each change is written to
 * preferences at once and mirrored into static flags read elsewhere: AppConfig.readSpeed,
 * PRViewBaseActivity.showTranslate and ImageAnnotHandler.drawAnnots. Help, feedback and dismissal
 * go to a MenuActionListener that is called without a null check, so setListener must come before
 * the user can tap or close the popup. The score choice opens as a sub-panel that swaps with the
 * main content.
 */
package com.velvalix.frame.diandu.view;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.velvalix.frame.bigdata.ums.UmsAgent;
import com.velvalix.frame.diandu.R;
import com.velvalix.frame.diandu.activity.PRViewBaseActivity;
import com.velvalix.frame.diandu.http.dto.enums.SubjectType;
import com.velvalix.frame.diandu.module.screen.ImageAnnotHandler;
import com.velvalix.frame.diandu.utils.PreferenceHelper;
import com.velvalix.frame.diandu.view.indicatorseekbar.IndicatorSeekBar;
import com.velvalix.frame.diandu.view.indicatorseekbar.SeekChangeListener;
import com.velvalix.frame.diandu.view.indicatorseekbar.SeekEvent;
import com.velvalix.frame.pepbook.PepBookManager;

import config.AppConfig;
import listener.MenuActionListener;

public class MoreSettingPopup {
    private View contentView;
    private RelativeLayout dialogLayout;
    private RelativeLayout settingRoot;
    private PopupWindow popupWindow;
    private IndicatorSeekBar speedSeekBar;
    private RelativeLayout speedLayout;
    private RelativeLayout translateLayout;
    private RelativeLayout areaLayout;
    SwitchCompat translateSwitch;
    SwitchCompat areaSwitch;
    private Activity activity;
    private String tag = "MoreSettingPopWindow";
    private MenuActionListener listener;
    private RelativeLayout helpLayout;
    private RelativeLayout feedbackLayout;
    /**
     * Last speed chosen on the slider; slider positions map to the range 0.5 to 2.0. It starts
     * from AppConfig.readSpeed when built, and show uses it to place the slider again.
     */
    private float speed = 1.0F;
    /**
     * Numeric subject code held as a string; it decides which rows are visible.
     */
    private String stageId;
    private LinearLayout saveScoreLayout;
    private TextView saveScoreText;
    private RelativeLayout saveScoreRow;
    private TextView maxScoreText;
    private TextView newScoreText;
    private LinearLayout scoreSelectLayout;
    private LinearLayout dialogContent;

    public MoreSettingPopup(Activity activity, String stageId) {
        this.activity = activity;
        this.stageId = stageId;
        initView();
    }

    private void initView() {
        if (popupWindow == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            contentView = inflater.inflate(R.layout.pop_more_setting, null);
            speedSeekBar = contentView.findViewById(R.id.isb_speed);
            speedSeekBar.setScrollToNear(false);
            String[] texts = new String[]{"0.5x", "1x", "1.5x", "2x"};
            speedSeekBar.setTickTexts(texts);
            // The slider runs from 0 to 100 and maps linearly onto 0.5x to 2x, so 1.5 speed units
            // span 100 progress steps.
            float max = 100;
            speedSeekBar.setMax(max); // 百分比
            speed = AppConfig.readSpeed;
            // Speed to progress: (1.0 - 0.5) * 100 / 1.5 = 33.3, which the cast truncates to 33.
            int progress = (int) ((speed - 0.5f) * max / 1.5F);
            Log.i(tag, "initView__" + speed);
            Log.i(tag, "设置progress" + progress);
            speedSeekBar.setProgress(progress);//0.5x~2x 1.5f

            speedSeekBar.setOnSeekChangeListener(new SeekChangeListener() {
                @Override
                public void onSeeking(SeekEvent seekParams) {
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                    int progress = seekBar.getProgress();
                    UmsAgent.onEvent("dd010053", AppConfig.eventParam);
                    // Progress to speed, the inverse of the mapping above: progress 33 gives 33 *
                    // 1.5 / 100 + 0.5 = 0.995.
                    speed = ((float) progress) * 1.5f / max + 0.5f;
                    Log.i(tag, "onStopTrackingTouch__" + progress);
                    // The speed is applied only when the finger lifts. onSeeking is empty, so
                    // dragging changes nothing until release.
                    AppConfig.readSpeed = speed;
                    Log.i(tag, "保存speed" + speed);
                    // Stored as hundredths in an int preference: 0.995 becomes 99 and 2.0 becomes
                    // 200.
                    PreferenceHelper.putIntPref(activity, "click_read_speed", (int) (speed * 100));
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                }
            });
            settingRoot = contentView.findViewById(R.id.rl_setting_root);
            dialogLayout = contentView.findViewById(R.id.rl_dialog);
            dialogContent = contentView.findViewById(R.id.ll_dialog);
            scoreSelectLayout = contentView.findViewById(R.id.ll_score_select);
            translateSwitch = contentView.findViewById(R.id.translate_switch);//是否显示翻译开关
            areaSwitch = contentView.findViewById(R.id.area_switch);//是否显示划区域
            feedbackLayout = contentView.findViewById(R.id.rl_setting_feedback);
            helpLayout = contentView.findViewById(R.id.rl_setting_help);
            speedLayout = contentView.findViewById(R.id.rl_speed);
            translateLayout = contentView.findViewById(R.id.rl_translate);
            areaLayout = contentView.findViewById(R.id.rl_area);
            saveScoreLayout = contentView.findViewById(R.id.ll_setting_save_score);
            saveScoreText = contentView.findViewById(R.id.tv_save_score);
            maxScoreText = contentView.findViewById(R.id.tv_save_max);
            newScoreText = contentView.findViewById(R.id.tv_save_new);
            saveScoreRow = contentView.findViewById(R.id.rl_save_score);

            //单独隐藏不需要显示的控件
            switch (SubjectType.fromCode(Integer.valueOf(stageId))) {
                case Math:
                case Physics:
                case Chemistry:
                case Biolog:
                    saveScoreRow.setVisibility(View.GONE);
                    speedLayout.setVisibility(View.GONE);
                    translateLayout.setVisibility(View.GONE);
                    areaLayout.setVisibility(View.GONE);
                    break;
                default:
                    saveScoreRow.setVisibility(View.VISIBLE);
                    speedLayout.setVisibility(View.VISIBLE);
                    areaLayout.setVisibility(View.VISIBLE);
                    if ("12".equals(stageId)) {
                        translateLayout.setVisibility(View.VISIBLE);
                    } else {
                        translateLayout.setVisibility(View.GONE);
                    }
                    break;
            }

            // Both switches default to on when no preference has been saved yet.
            boolean showTranslate = PreferenceHelper.getBooleanPref(activity, "click_read_translate", true);
            boolean showArea = PreferenceHelper.getBooleanPref(activity, "click_read_area_show", true);
            translateSwitch.setChecked(showTranslate);
            areaSwitch.setChecked(showArea);
            // The listeners are attached after setChecked, so restoring the saved state neither
            // logs events nor writes the preferences again.
            translateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    UmsAgent.onEvent("dd010054", AppConfig.eventParam);
                    PRViewBaseActivity.showTranslate = isChecked;
                    PreferenceHelper.putBooleanPref(activity, "click_read_translate", isChecked);
                }
            });
            areaSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    UmsAgent.onEvent("dd010055", AppConfig.eventParam);
                    PreferenceHelper.putBooleanPref(activity, "click_read_area_show", isChecked);
                    // The static flag changes how annotations are drawn, and refresh asks the book
                    // view control to redraw with the new value.
                    ImageAnnotHandler.drawAnnots = isChecked;
                    PepBookManager.getInstance().getViewControl().refresh();
                }
            });
            settingRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the root first backs out of the score sub-panel. Only a tap while
                    // the main content is showing closes the popup.
                    if (scoreSelectLayout.getVisibility() == View.VISIBLE){
                        scoreSelectLayout.setVisibility(View.GONE);
                        dialogContent.setVisibility(View.VISIBLE);
                    } else {
                        hidePopup();
                    }
                }
            });
            helpLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UmsAgent.onEvent("dd010057", AppConfig.eventParam);
                    listener.onGuideRequested();
                }
            });
            // Feedback visibility is decided once, here, from AppConfig.showFeedback; later
            // changes to the flag do not affect this instance.
            if (AppConfig.showFeedback) {
                feedbackLayout.setVisibility(View.VISIBLE);
            } else {
                feedbackLayout.setVisibility(View.GONE);
            }

            feedbackLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UmsAgent.onEvent("dd010056", AppConfig.eventParam);
                    listener.onFeedbackRequested();
                }
            });
            // Sets the label and the option colours from the stored choice before the popup is
            // first shown.
            updateSaveScoreText();

            saveScoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // INVISIBLE rather than GONE keeps the main content's space in the layout
                    // while the score options are shown.
                    dialogContent.setVisibility(View.INVISIBLE);
                    scoreSelectLayout.setVisibility(View.VISIBLE);
                }
            });
            maxScoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writing the preference before refreshing the text keeps the label and
                    // colours in step with what is stored.
                    PreferenceHelper.putBooleanPref(activity, "isSaveMaxScore", true);
                    scoreSelectLayout.setVisibility(View.GONE);
                    dialogContent.setVisibility(View.VISIBLE);
                    updateSaveScoreText();
                }
            });
            newScoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreferenceHelper.putBooleanPref(activity, "isSaveMaxScore", false);
                    scoreSelectLayout.setVisibility(View.GONE);
                    dialogContent.setVisibility(View.VISIBLE);
                    updateSaveScoreText();
                }
            });

            // The last argument makes the popup focusable. The non-null background together with
            // the outside-touchable flag lets taps outside the window dismiss it.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            ColorDrawable cd = new ColorDrawable();
            popupWindow.setBackgroundDrawable(cd);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Resetting the panels here means a popup closed from the score sub-panel
                    // reopens on the main content.
                    scoreSelectLayout.setVisibility(View.GONE);
                    dialogContent.setVisibility(View.VISIBLE);
                    listener.onSettingsDismissed();
                }

            });
        }
    }

    /**
     * An unset preference counts as keeping the highest score. The chosen option gets the theme
     * colour and the other gets text_thum_num.
     */
    private void updateSaveScoreText() {
        boolean isSaveMaxScore = PreferenceHelper.getBooleanPref(activity,"isSaveMaxScore",true);
        if (isSaveMaxScore){
            saveScoreText.setText(R.string.save_score_max);
            maxScoreText.setTextColor(activity.getResources().getColor(R.color.ddsdk_theme_color));
            newScoreText.setTextColor(activity.getResources().getColor(R.color.text_thum_num));
        } else {
            saveScoreText.setText(R.string.save_score_new);
            newScoreText.setTextColor(activity.getResources().getColor(R.color.ddsdk_theme_color));
            maxScoreText.setTextColor(activity.getResources().getColor(R.color.text_thum_num));
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void show(View parent, boolean fullscreen) {
        // Acts as a toggle: a call while the popup is open closes it instead of reopening it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            ViewGroup.LayoutParams params = dialogLayout.getLayoutParams();
            // Portrait fills the width. Landscape uses three quarters of the cached screen width,
            // for example 1920 * 3 / 4 = 1440, with the window wrapping it. Any other orientation
            // value leaves the panel width as it was.
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {// 当前为竖屏
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            } else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                params.width = DisplayUtil.getScreenWidth(activity) * 3 / 4;
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogLayout.setLayoutParams(params);


            popupWindow.setContentView(contentView);
            popupWindow.setAnimationStyle(R.style.ClickReadPopMenuStyle);
            Log.i(tag, "showPopupWindow__" + speed);
            float max = 100;
            // Rebuilds the slider position from the speed field each time. The slider therefore
            // shows the last value chosen in this popup, not a change made to AppConfig.readSpeed
            // elsewhere.
            int progress = (int) ((speed - 0.5f) * max / 1.5F);
            Log.i(tag, "设置progress" + progress);
            speedSeekBar.setProgress(progress);//0.5x~2x
            // Refreshes the score label because the same preference can be changed outside this
            // popup, for example by SaveScoreMaxDialog.
            updateSaveScoreText();
            popupWindow.showAsDropDown(parent, 0, 0, 5);
        }

    }

    public void setListener(MenuActionListener listener) {
        this.listener = listener;
    }

    public void hidePopup() {
        // Closes the popup whenever the window exists, without the isShowing check that dismiss
        // makes; a tap on the root uses this.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }
}
