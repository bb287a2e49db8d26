/*
 * Shows the state of a study-guide treasure box from a TreasureBoxEntity passed as a serialized
 * argument. initData maps box_status and before_status to one of three states. updateContent then
 * writes the message, puts the reward icon inline via an ImageSpan, and reveals the buttons for
 * that state. Clicks go to the listener: again restarts study, the pass icon enters the unfinished
 * level, and ok or cancel only dismiss. The dialog can't be cancelled, so a button is the only way
 * out.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.course.TreasureBoxEntity;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import zhl.common.base.BaseDialogFragment;

/**
 * 学习导图宝箱的dialog
 *
 */
public class StudyGuidePassIssueDialog extends BaseDialogFragment {
    /**
     * Argument key under which newInstance stores the entity and onCreate reads it back.
     */
    public final static String ARG_ENTITY = "ENTITY";
    /**
     * Possible values of state, set in initData and switched on in updateContent.
     */
    public final static int TYPE_UNFINISHED = 0;
    public final static int TYPE_NEW_REWARD = 1;
    public final static int TYPE_OLD_REWARD = 2;

    @ViewInject(R.id.tv_content)
    TextView contentText;
    @ViewInject(R.id.iv_pass_ques)
    ImageView passQuesIcon;
    @ViewInject(R.id.iv_cancel)
    ImageView cancelIcon;
    @ViewInject(R.id.iv_ok)
    ImageView okIcon;
    @ViewInject(R.id.iv_again)
    ImageView againIcon;
    private TreasureBoxEntity entity;

    private Dialog dialog;
    private View contentView;
    private PassIssueListener listener;
    /**
     * Chosen once in initData from the entity flags.
     */
    private int state;


    public static StudyGuidePassIssueDialog newInstance(TreasureBoxEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_ENTITY, entity);
        StudyGuidePassIssueDialog studyGuidePassIssueDialog = new StudyGuidePassIssueDialog();
        studyGuidePassIssueDialog.setArguments(bundle);
        return studyGuidePassIssueDialog;
    }

    public interface PassIssueListener {
        void onStudyAgain();

        void onEnterLevel(int index);
    }

    public StudyGuidePassIssueDialog setListener(PassIssueListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Every button dismisses, but only while a listener is set.
        if (listener != null) {
            int id = v.getId();
            if (id == R.id.iv_again) {
                listener.onStudyAgain();
            } else if (id == R.id.iv_pass_ques) {
                // Passes the entity's unfinished_position as the level index.
                listener.onEnterLevel(entity.unfinished_position);
            }
            dismiss();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing entity shows an error toast and requests dismissal.
        entity = (TreasureBoxEntity) getArguments().getSerializable(ARG_ENTITY);
        if (entity == null) {
            showToast("数据错误，请重试");
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.cart_dialog);
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_study_guide_pass_issue, null);
            dialog.setContentView(contentView);
            // The back key and outside touches can't close it, so a button must.
            dialog.setCancelable(false);

            Window window = dialog.getWindow();
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            window.setAttributes(params);

            ViewUtils.inject(this, window.getDecorView());

            // initViews and initData both rely on the fields that the injection above fills in.
            initViews();
            initData();

        }
        return dialog;
    }

    @Override
    public void initViews() {
        passQuesIcon.setOnClickListener(this);
        okIcon.setOnClickListener(this);
        againIcon.setOnClickListener(this);
        cancelIcon.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // When box_status is 1, before_status 0 gives a new reward and any other value an old one.
        // Any other box_status means unfinished.
        if (entity.box_status == 1) {
            if (entity.before_status == 0) {
                state = TYPE_NEW_REWARD;
            } else {
                state = TYPE_OLD_REWARD;
            }
        } else {
            state = TYPE_UNFINISHED;
        }
        updateContent();
    }

    /**
     * Each case only makes its own buttons visible and never hides any. Unfinished shows the pass
     * icon, a new reward shows again and ok, and an old reward shows only ok.
     */
    private void updateContent() {
        switch (state) {
            case TYPE_UNFINISHED: {
                contentText.setText("同学，【" + entity.unfinished_title + "】关卡还没有达到获得奖励的标准，快去闯关吧！");
                passQuesIcon.setVisibility(View.VISIBLE);
                break;
            }
            case TYPE_NEW_REWARD: {
                int resID;
                // The first keyword contained in reward_name picks the icon, so the order of the
                // checks matters. A name with none of them falls back to icon_sun.
                if (entity.reward_name.contains("水")) {
                    resID = R.drawable.icon_water;
                } else if (entity.reward_name.contains("肥料")) {
                    resID = R.drawable.icon_manure;
                } else if (entity.reward_name.contains("智慧币")) {
                    resID = R.drawable.main_coin;
                } else if (entity.reward_name.contains("阳光")) {
                    resID = R.drawable.icon_sun;
                } else if (entity.reward_name.contains("种子")) {
                    resID = R.drawable.icon_seeds;
                } else {
                    resID = R.drawable.icon_sun;
                }

                // The "*" is a placeholder that the image span replaces. Example: reward_name "X"
                // and reward_num 5 give "获得X：* ×5", where "*" sits at index 4, so the span covers
                // 4 to 5.
                String str = "获得" + entity.reward_name + "：* ×" + String.valueOf(entity.reward_num);
                SpannableString iconSpan = new SpannableString(str);
                ImageSpan image_span = new ImageSpan(getContext(), resID, ImageSpan.ALIGN_BOTTOM);
                // indexOf returns the first "*" in the whole string, including any inside
                // reward_name.
                iconSpan.setSpan(image_span, str.indexOf("*"), str.indexOf("*") + 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                contentText.setText(iconSpan);

                againIcon.setVisibility(View.VISIBLE);
                okIcon.setVisibility(View.VISIBLE);
                break;
            }
            // Same icon choice and placeholder as a new reward, but with different wording and no
            // again button.
            case TYPE_OLD_REWARD: {
                int resID;
                if (entity.reward_name.contains("水")) {
                    resID = R.drawable.icon_water;
                } else if (entity.reward_name.contains("肥料")) {
                    resID = R.drawable.icon_manure;
                } else if (entity.reward_name.contains("智慧币")) {
                    resID = R.drawable.main_coin;
                } else if (entity.reward_name.contains("阳光")) {
                    resID = R.drawable.icon_sun;
                } else if (entity.reward_name.contains("种子")) {
                    resID = R.drawable.icon_seeds;
                } else {
                    resID = R.drawable.icon_sun;
                }

                String str = "同学，你之前已经获得过" + entity.reward_name + "：* ×" + String.valueOf(entity.reward_num);
                SpannableString iconSpan = new SpannableString(str);
                ImageSpan image_span = new ImageSpan(getContext(), resID, ImageSpan.ALIGN_BOTTOM);
                iconSpan.setSpan(image_span, str.indexOf("*"), str.indexOf("*") + 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                contentText.setText(iconSpan);

                okIcon.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

}
