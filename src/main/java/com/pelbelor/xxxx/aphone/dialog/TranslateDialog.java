/*
 * Shows a bottom-sheet translation of a word from a TranslateResultEntity. Its result field is
 * JSON that Gson parses into a BaiDuResult carrying the phonogram, parts of speech and audio URL.
 * Pronunciation plays through the shared MediaPlayerController, and playerListener starts and
 * resets the speaker icon's frame animation. show pauses the video player and autoplays the audio.
 * Any dismissal stops and releases the player and posts a TextSelectEvent.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.TranslateResultEntity;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

import de.greenrobot.event.EventBus;
import fm.jiecao.jcvideoplayer_lib.JCMediaManager;

import events.TextSelectEvent;

import zhl.common.base.BaseDialogFragment;
import zhl.common.utils.JsonHp;

/**
 * 翻译弹框
 *
 */
public class TranslateDialog extends BaseDialogFragment {

    public static final String ARG_TRANSLATE_RESULT = "KEY_TRANSLATE_RESULT";

    @ViewInject(R.id.tv_text)
    private TextView textView;
    @ViewInject(R.id.tv_phonogram)
    private TextView phonogramText;
    @ViewInject(R.id.tv_translate)
    private TextView translateText;
    @ViewInject(R.id.iv_speaker)
    private ImageView speakerIcon;

    private TranslateResultEntity result;
    private TranslateResultEntity.BaiDuResult baiduResult;
    private Dialog dialog;
    private AnimationDrawable speakerAnimation;
    private ZHLMediaPlayer.PlaybackListener playerListener;
    /**
     * A shared singleton; onDismiss stops and releases it.
     */
    private MediaPlayerController player = MediaPlayerController.getInstance();

    public static TranslateDialog newInstance(TranslateResultEntity transResult) {

        Bundle args = new Bundle();

        TranslateDialog fragment = new TranslateDialog();
        args.putSerializable(ARG_TRANSLATE_RESULT, transResult);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Playback starts only when a parsed result exists and the player is idle, so a tap during
     * playback does nothing.
     */
    public void playAudio() {
        if (baiduResult != null && !player.isPlaying()) {
            player.stop();
            // The speaker drawable is cast to AnimationDrawable so that the listener can start and
            // reset its frames.
            speakerAnimation = (AnimationDrawable) speakerIcon.getDrawable();
            // The listener is attached before playUrl, so the start callback can animate the icon.
            player.setListener(playerListener);
            player.playUrl(baiduResult.english_text_audio_url, null, 1000);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_speaker) {
            playAudio();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, result stays null and initData treats this as not found.
        if (args != null) {
            result = (TranslateResultEntity) args.getSerializable(ARG_TRANSLATE_RESULT);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.dialog_translate);
            dialog.setCanceledOnTouchOutside(true);

            Window window = dialog.getWindow();
            if (window != null) {
                // Anchored to the bottom, full width, with the height fitted to the content.
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);

                ViewUtils.inject(this, window.getDecorView());

                // initData runs first and may dismiss early. playerListener is only created
                // afterwards in initViews.
                initData();
                initViews();
            }
        }
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Stop and release happen on every dismissal, whether by outside touch or by code. The
        // TextSelectEvent is posted each time.
        player.stop();
        player.release();
        EventBus.getDefault().post(new TextSelectEvent());
        super.onDismiss(dialog);
    }

    @Override
    public void initViews() {
        speakerIcon.setOnClickListener(this);
        // Both stop and finish reset the icon to frame 0 and drop the reference. The next
        // playAudio then fetches the drawable again.
        playerListener = new ZHLMediaPlayer.PlaybackListener() {
            @Override
            public void start() {
                if (speakerAnimation != null)
                    speakerAnimation.start();
            }

            @Override
            public void pause() {

            }

            @Override
            public void stop() {
                if (speakerAnimation != null) {
                    speakerAnimation.stop();
                    speakerAnimation.selectDrawable(0);
                    speakerAnimation = null;
                }
            }

            @Override
            public void finish() {
                if (speakerAnimation != null) {
                    speakerAnimation.stop();
                    speakerAnimation.selectDrawable(0);
                    speakerAnimation = null;
                }
            }
        };
    }

    @Override
    public void initData() {
        // A missing or empty JSON payload gives the not-found toast and a dismissal.
        if (result == null || TextUtils.isEmpty(result.result)) {
            showToast("抱歉！没有查询到此单词");
            dismiss();
            return;
        }

        try {
            // Malformed JSON or a null field used below throws into the catch, which also shows
            // not found and dismisses.
            baiduResult = JsonHp.getGson().fromJson(result.result,
                    TranslateResultEntity.BaiDuResult.class);
            textView.setText(result.text);
            if (baiduResult.english_phonogram == null || TextUtils.isEmpty(baiduResult.english_phonogram)) {
                phonogramText.setVisibility(View.GONE);
            } else {
                // The phonogram is wrapped in slashes, so "ab" is shown as "/ab/".
                phonogramText.setText("/" + baiduResult.english_phonogram + "/");
            }
            String transText = "";
            // Each part is shown as its name, two spaces and its meanings, with a newline between
            // parts but none after the last. Example: two parts give "n.  x\nv.  y".
            if (baiduResult.parts != null && baiduResult.parts.size() > 0) {
                for (int i = 0; i < baiduResult.parts.size(); i++) {
                    transText += baiduResult.parts.get(i).speech_name + "  " + baiduResult.parts.get(i).speech_means;
                    if (i != baiduResult.parts.size() - 1) {
                        transText += "\n";
                    }
                }
                translateText.setText(transText);
            } else {
                translateText.setText("暂无网络释义");
            }

            // With no audio URL the speaker is hidden, and show skips autoplay.
            if (baiduResult.english_text_audio_url == null || TextUtils.isEmpty(baiduResult.english_text_audio_url)) {
                speakerIcon.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            showToast("抱歉！没有查询到此单词");
            dismiss();
        }
    }

    @Override
    public void show(FragmentActivity activity) {
        super.show(activity);
        // Pausing the video and autoplaying happen only if the cached dialog exists and isn't
        // showing when super.show returns.
        if (dialog != null && !dialog.isShowing()) {
            // Pauses the video player's MediaPlayer before the pronunciation starts.
            JCMediaManager.instance().mediaPlayer.pause();
            if (baiduResult.english_text_audio_url != null && !TextUtils.isEmpty(baiduResult.english_text_audio_url)) {
                playAudio();
            }
        }
    }

}
