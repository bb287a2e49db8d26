/*
 * Shows a bottom dialog with an introduction text and a voice button that plays, pauses or resumes
 * an audio clip. The URL and text arrive through the fragment arguments. initData reads them after
 * binding, starts playback at once and attaches a playback listener. Playback runs through the
 * shared player from MediaPlayerController.getInstance(), which onDestroyView stops if it is
 * playing and then releases. The close areas and the confirm button play a key sound and dismiss
 * the dialog.
 */
package com.pelbelor.xxxx.aphone.chinese.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.activity.sentences.BaseSentencesActivity;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;

/**
 * 句子学堂介绍对话框
 */
public class SentenceIntroduceDialog extends BaseBottomDialogFragment {
    
    /**
     * Argument keys written by newInstance and read back in initData.
     */
    public static final String ARG_AUDIO_URL = "audio_url";
    public static final String ARG_DESCRIPTION = "description";
    @BindView(R.id.fl_top_image)
    FrameLayout flTopImage;
    @BindView(R.id.view_top)
    ImageView viewTop;
    @BindView(R.id.fl_top)
    FrameLayout flTop;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_disc)
    TextView tvDisc;
    @BindView(R.id.tv_get)
    TextView tvGet;
    private Unbinder unbinder;
    
    private String audioUrl;

    /**
     * Obtained in the constructor, so it is non-null from creation on.
     */
    private MediaPlayerController player;
    private String description;
    
    public SentenceIntroduceDialog() {
        player = MediaPlayerController.getInstance();
    }
    
    public static SentenceIntroduceDialog newInstance(String audioUrl, String description) {
        SentenceIntroduceDialog fragment = new SentenceIntroduceDialog();
        Bundle args = new Bundle();
        args.putString(ARG_AUDIO_URL, audioUrl);
        args.putString(ARG_DESCRIPTION, description);
        fragment.setArguments(args);
        return fragment;
    }
    
    // 播放/暂停音频
    private void togglePlayback() {
        // The branch follows the player state: while playing it pauses, when paused it resumes,
        // and otherwise it starts the URL from 0. So the first call starts playback, a tap pauses
        // it and the next tap resumes it. An empty or null URL only shows a toast.
        if (!TextUtils.isEmpty(audioUrl)) {
            if (player.isPlaying()) {
                player.pause();
            } else if (player.getState() == ZHLMediaPlayer.MediaState.MEDIA_PAUSED) {
                player.resume();
            } else {
                player.playUrl(audioUrl, null, 0);
            }
        } else {
            showToast("暂无音频资源");
        }
    }

    
    // 播放按键音效
    private void playKeySound() {
        BaseSentencesActivity activity = (BaseSentencesActivity) getActivity();
        if (activity != null) {
            activity.playKeySound();
        }
    }
    
    /**
     * Does nothing when there are no arguments, so in that case no audio plays and no listener is
     * set.
     */
    private void initData() {
        if (getArguments() != null) {

            // 获取音频URL和描述
            audioUrl = getArguments().getString(ARG_AUDIO_URL);
            description = getArguments().getString(ARG_DESCRIPTION);
            
            // Playback starts before the listener is attached below, so the listener may miss the
            // start event of this first play.
            togglePlayback();
            // 设置描述文本
            if (!TextUtils.isEmpty(description)) {
                // An empty description leaves the layout's own text in place.
                tvDisc.setText(description);
            }
            
            // Each of the four callbacks sets the same book_voice image, so the icon looks the
            // same in every state.
            player.setListener(new ZHLMediaPlayer.PlaybackListener() {
                @Override
                public void finish() {
                    // ivVoice is null after unbind, and player events can still arrive then.
                    if (ivVoice != null) {
                        ivVoice.setImageResource(R.drawable.book_voice);
                    }
                }
                
                @Override
                public void pause() {
                    if (ivVoice != null) {
                        ivVoice.setImageResource(R.drawable.book_voice);
                    }
                }
                
                @Override
                public void start() {
                    if (ivVoice != null) {
                        ivVoice.setImageResource(R.drawable.book_voice);
                    }
                }
                
                @Override
                public void stop() {
                    if (ivVoice != null) {
                        ivVoice.setImageResource(R.drawable.book_voice);
                    }
                }
            });
        }
    }
    
    @Override
    public int intLayoutId() {
        return R.layout.sentence_introduce_dialog;
    }
    
    @Override
    public void bindViewHolder(CommonViewHolder holder, BaseBottomDialogFragment dialogFragment) {
        // Binding must precede initData, which writes tvDisc and uses ivVoice.
        unbinder = ButterKnife.bind(this, holder.getItemView());
        initData();

    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        
        // Views are unbound first; then the player is stopped if it is still playing and released.
        unbinder.unbind();
        // 停止播放
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
        }
    }
    
    @Override
    public void onStart() {
        // The bottom flag is set before super.onStart() runs.
        setShowAtBottom(true);
        super.onStart();
    }
    
    @OnClick({R.id.fl_top, R.id.fl_top_image, R.id.iv_voice, R.id.tv_get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_top:
                playKeySound();
                dismissAllowingStateLoss();
                break;
            case R.id.fl_top_image:
                playKeySound();
                dismissAllowingStateLoss();
                break;
            // The voice button is the only target that plays no key sound and keeps the dialog
            // open.
            case R.id.iv_voice:
                togglePlayback();
                break;
            // Confirming closes the dialog the same way as the two top areas.
            case R.id.tv_get:
                playKeySound();
                dismissAllowingStateLoss();
                break;
        }
    }
}
