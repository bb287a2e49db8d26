/*
 * Settings screen for three per-user word-study options: how many times word audio plays, whether
 * words join the word book automatically, and whether study moves to the next word automatically.
 * initMetadata reads each option from preferences, with the user id appended to the key.
 * initComponentEvent then shows these values in the bound views and wires their listeners. Every
 * change updates the field, writes the preference, and posts a WordSettingEvent.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.databinding.ActivityWordSettingBinding;
import com.pelbelor.xxxx.aphone.english.dialog.PlayTimesSettingDialog;

import de.greenrobot.event.EventBus;

import events.WordSettingEvent;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.PreferenceUtil;

/**
 * <b>功能描述：</b>设置界面
 */

public class WordSettingActivity extends BaseStatisticsActivity {

    private ActivityWordSettingBinding binding;

    /**
     * Used both as the starting field value and as the preference default when nothing is stored.
     */
    private int defaultPlayTimes = 2;

    private int playTimes = defaultPlayTimes;

    private boolean autoJoinWordBook = false;

    private boolean autoSwitchToNext = true;

    /**
     * The event always carries all three current values, so a receiver gets the full settings even
     * when only one changed.
     */
    private void postSettingsEvent(int playTimes, boolean autoJoinWordBook, boolean autoSwitchToNext) {
        WordSettingEvent event = new WordSettingEvent();
        event.audioPlayTimes = playTimes;
        event.autoJoinToWordBook = autoJoinWordBook;
        event.autoSwitchToNext = autoSwitchToNext;
        EventBus.getDefault().post(event);
    }

    private void initMetadata() {

        // Keys are per user. For user id 42 the play-times key is "KEY_WORD_AUDIO_PLAY_TIMES42".
        // The defaults here match the field initializers.
        playTimes = PreferenceUtil.getInt(context, "KEY_WORD_AUDIO_PLAY_TIMES" + OauthApplicationLike.getUserId(), defaultPlayTimes);
        autoJoinWordBook = PreferenceUtil.getBoolean(context, "KEY_AUTO_JOIN_TO_WORD_BOOK" + OauthApplicationLike.getUserId(), false);
        autoSwitchToNext = PreferenceUtil.getBoolean(context, "KEY_AUTO_SWITCH_TO_NEXT" + OauthApplicationLike.getUserId(), true);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, WordSettingActivity.class));
    }

    @Override
    public void initComponentEvent() {
        binding.ivBack.setOnClickListener(this);
        binding.rlPlayTimes.setOnClickListener(this);

        binding.tvParaphraseTime.setText(playTimes + "次");
        // The stored state is set before the listener is attached, so seeding the toggle writes no
        // preference and posts no event.
        binding.tbAddToWordBook.setChecked(autoJoinWordBook);
        binding.tbAddToWordBook.setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                autoJoinWordBook = isChecked;
                PreferenceUtil.putBoolean(context, "KEY_AUTO_JOIN_TO_WORD_BOOK" + OauthApplicationLike.getUserId(), isChecked);
                postSettingsEvent(playTimes, autoJoinWordBook, autoSwitchToNext);
            }
        });

        // Set before its listener for the same reason as the word-book toggle.
        binding.tbSwitchToNext.setChecked(autoSwitchToNext);
        binding.tbSwitchToNext.setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                autoSwitchToNext = isChecked;
                PreferenceUtil.putBoolean(context, "KEY_AUTO_SWITCH_TO_NEXT" + OauthApplicationLike.getUserId(), isChecked);
                postSettingsEvent(playTimes, autoJoinWordBook, autoSwitchToNext);
            }
        });
    }

    @Override
    public void initComponentValue() {
        binding.tvTitle.setText("设置");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.rl_play_times:
                PlayTimesSettingDialog psd = PlayTimesSettingDialog.newInstance();
                psd.setListener(new PlayTimesSettingDialog.OnPlayTimesSelectedListener() {
                    @Override
                    public void onSelected(int times) {
                        // The field, label, preference and event are updated together, so the
                        // screen and listeners agree with the stored value.
                        playTimes = times;
                        binding.tvParaphraseTime.setText(playTimes + "次");
                        PreferenceUtil.putInt(context, "KEY_WORD_AUDIO_PLAY_TIMES" + OauthApplicationLike.getUserId(), times);
                        postSettingsEvent(playTimes, autoJoinWordBook, autoSwitchToNext);
                    }
                });
                psd.show(getSupportFragmentManager());
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and then set as the content view. binding must exist before
        // initComponentEvent uses it.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_word_setting, null, false);
        setContentView(binding.getRoot());

        // Must run before initComponentEvent, which shows these loaded values in the views.
        initMetadata();
        initComponentEvent();
        initComponentValue();
    }
}
