/*
 * Runs a reading "PK" dialog. The user records the page's English text, the recording is scored,
 * and the score is compared with the rival's pk_score. onCreate reads the book id, page data and
 * rival from the arguments. onCreateDialog builds the dialog once and calls initListeners, then
 * initData. initData plays the page audio, sets up the RecordAudioPresenter, fills in names and
 * avatars, and measures the rival audio on a background thread. When recording stops, the duration
 * is clamped. When evaluation succeeds, the score, audio path and result JSON are stored. The
 * presenter's dismiss event calls showResult, which switches to the result panel, plays a win or
 * lose sound, uploads the result and shows the marked-up text. The two next buttons go back to the
 * recording panel for another try.
 */
package com.pelbelor.xxxx.aphone.english.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.english.entity.PK.ClickPkUserEntity;
import com.pelbelor.xxxx.aphone.english.entity.PK.PkResultEntity;
import com.pelbelor.xxxx.aphone.entity.BookPageDataEntity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.PCResult;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.JumpDispatcher;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.ScoreAdjustUtil;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.EvalTextHighlighter;
import com.pelbelor.xxxx.aphone.util.recordaudio.CustomRecordSoundView;
import com.pelbelor.xxxx.aphone.util.recordaudio.RecordAudioPresenter;
import com.pelbelor.xxxx.aphone.util.recordaudio.RecordEventListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;

public class DianduPkDialog extends BasePkDialogFragment implements ZHLMediaPlayer.FinishCallback {


    @ViewInject(R.id.iv_close)
    ImageView closeButton;
    @ViewInject(R.id.iv_suona)
    ImageView suonaButton;
    @ViewInject(R.id.tv_pk_text)
    TextView pkTextView;
    @ViewInject(R.id.iv_avatar_self)
    CircleImageView selfAvatar;
    @ViewInject(R.id.iv_avatar_rival)
    CircleImageView rivalAvatar;
    @ViewInject(R.id.iv_crown_self)
    ImageView selfCrown;
    @ViewInject(R.id.iv_crown_rival)
    ImageView rivalCrown;
    @ViewInject(R.id.tv_name_self)
    TextView selfNameView;
    @ViewInject(R.id.tv_name_rival)
    TextView rivalNameView;
    @ViewInject(R.id.tv_play_rival)
    TextView rivalPlayView;
    @ViewInject(R.id.tv_play_self)
    TextView selfPlayView;
    @ViewInject(R.id.tv_score)
    TextView scoreText;
    @ViewInject(R.id.tv_win_next)
    TextView winNextText;
    @ViewInject(R.id.tv_lose_next)
    TextView loseNextText;
    @ViewInject(R.id.ll_record)
    LinearLayout recordLayout;
    @ViewInject(R.id.rl_pk_score)
    RelativeLayout pkScoreLayout;
    @ViewInject(R.id.iv_bg_1)
    ImageView background1;
    @ViewInject(R.id.iv_bg_2)
    ImageView background2;
    @ViewInject(R.id.tv_add_money)
    TextView addMoneyText;


    /**
     * This dialog is built in onCreateDialog. initData looks up rv_recorder and tv_record through
     * it, so initData must run after setContentView.
     */
    private Dialog dialog;
    private RecordAudioPresenter recorder;
    /**
     * This shared player comes from MediaPlayerController and plays the page, rival and own audio.
     * It is separate from the base-class mediaPlayer, which plays the win and lose sounds.
     */
    private ZHLMediaPlayer mediaPlayer2;

    /**
     * Holds the average line score times 100; showResult divides it by 100 again for display.
     */
    int score = 0;
    int bookId;
    String audioPath = "";
    String evalResultJson = "";
    /**
     * Holds the recording length in milliseconds, clamped to 1000..60000 by onStopRecordEvent and
     * shown in whole seconds.
     */
    int duration = 0;
    ClickPkUserEntity clickPkUser;
    BookPageDataEntity bookPageData;


    private void showResult() {
        recordLayout.setVisibility(View.GONE);
        pkScoreLayout.setVisibility(View.VISIBLE);

        // win is 1 when the score is above the rival's, 0 when below, and stays -1 on a tie;
        // uploadScore sends this value.
        int win = -1;

        if (score > clickPkUser.pk_score) {
            win = 1;
        } else if (score < clickPkUser.pk_score) {
            win = 0;
        }

        // A tie takes the win branch for visuals and sound, while the uploaded flag stays -1.
        if (score >= clickPkUser.pk_score) {
            //胜利
            background1.setImageResource(R.drawable.diandu_pk_bg1_win);
            background2.setImageResource(R.drawable.diandu_pk_bg2_win);
            winNextText.setVisibility(View.VISIBLE);
            loseNextText.setVisibility(View.INVISIBLE);
            selfPlayView.setVisibility(View.VISIBLE);
            selfPlayView.setBackground(context.getResources().getDrawable(R.drawable.ic_diandu_pop_green));
            selfAvatar.setBorderColor(context.getResources().getColor(R.color.yellow));
            rivalAvatar.setBorderColor(context.getResources().getColor(R.color.color_6aadff));
            selfCrown.setVisibility(View.VISIBLE);
            rivalCrown.setVisibility(View.INVISIBLE);
            playRawSound(R.raw.pk_success);
        } else {
            //失败
            background1.setImageResource(R.drawable.diandu_pk_bg1_lose);
            background2.setImageResource(R.drawable.diandu_pk_bg2_lose);
            winNextText.setVisibility(View.INVISIBLE);
            loseNextText.setVisibility(View.VISIBLE);
            selfPlayView.setVisibility(View.VISIBLE);
            selfPlayView.setBackground(context.getResources().getDrawable(R.drawable.ic_diandu_pop_grey));
            selfAvatar.setBorderColor(context.getResources().getColor(R.color.color_6aadff));
            rivalAvatar.setBorderColor(context.getResources().getColor(R.color.yellow));
            selfCrown.setVisibility(View.INVISIBLE);
            rivalCrown.setVisibility(View.VISIBLE);
            playRawSound(R.raw.pk_fail);
        }

        uploadScore(win);

        // Members for the page's period see the evaluation-highlighted text. Everyone else sees
        // plain text with a VIP badge, and tapping it jumps with op_type 74.
        if (MembershipUtil.hasVipForType(bookPageData.period)) {
            EvalTextHighlighter.highlight(SpannableString.valueOf(bookPageData.english_text), evalResultJson, pkTextView);
            pkTextView.setOnClickListener(null);
        } else {
            SpannableString spannableString = new SpannableString(bookPageData.english_text);
            Drawable d = context.getResources().getDrawable(R.drawable.ic_diandu_vip);
            // The badge's bounds start 10 px from the left and end at 56dp, with a height of 20dp.
            d.setBounds(10, 0, CommonUtil.dip2px(context, 56.0F), CommonUtil.dip2px(context, 20.0F));
            ImageSpan span1 = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
            // The image span covers only the last character, so it is drawn in place of that
            // character. For "Hello" the span runs from 4 to 5 and replaces "o". The text must not
            // be empty, or the span start becomes -1 and setSpan throws.
            spannableString.setSpan(span1, bookPageData.english_text.length() - 1, bookPageData.english_text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Taking a subSequence over the full length keeps the span and gives the TextView text
            // of the same length.
            pkTextView.setText(spannableString.subSequence(0, bookPageData.english_text.length()));
            pkTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumpOpEntity entity = new JumpOpEntity();
                    entity.op_type = 74;
                    JumpDispatcher.jumpByOpType(context, entity, false);
                }
            });
        }
        // Integer division truncates; for example, score 8750 shows "87".
        scoreText.setText(String.valueOf(score / 100));
        // The duration is in milliseconds; for example, 3500 ms shows "3".
        selfPlayView.setText(String.valueOf(duration / 1000));
    }


    private void onEvalResult(String json, String audioEntity, Object object) {
        hideLoading();

        PCResult pcResult = new PCResult();
        // The score is reset here, so a failed parse gives 0 rather than the previous attempt's
        // score.
        score = 0;
        audioPath = audioEntity;
        evalResultJson = json;
        // Any exception from parsing or averaging is swallowed here, which leaves score at
        // whatever it had reached, 0 if parsing failed.
        try {
            pcResult = AbsResult.getGsonConverter().fromJson(json, PCResult.class);
            if (pcResult.lines != null) {
                for (int i = 0; i < pcResult.lines.size(); i++) {
                    // The compound assignment casts each sum back to int. For example, line scores
                    // 85 and 90 add up to 8500 + 9000 = 17500.
                    score += (pcResult.lines.get(i).score) * 100.0;
                }
                // Following the example, 17500 / 2 = 8750. An empty lines list makes this 0 / 0,
                // which throws ArithmeticException; it is caught, so score stays 0.
                score = score / pcResult.lines.size();
            }
        } catch (Exception e) {
        }

        recorder.resetAndDismiss();
    }

    /**
     * Prepares the file synchronously and returns its length in whole seconds, so 4700 ms gives 4.
     * It returns 0 when setDataSource or prepare throws IOException.
     */
    private int getAudioDuration(String audioPath) {
        int duration = 0;
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration() / 1000;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return duration;
    }

    private void uploadScore(int win) {
        // Request 756 carries the book id, page id, win flag, recorded file path, rival pk_id and
        // scaled score. The reply decides whether the coin text is shown.
        RequestSender.send(RequestFactory.create(756, bookId, bookPageData.id, win, audioPath, clickPkUser.pk_id, score), new RequestCallback() {
            @Override
            public void onFailure(Request2 request2, String s) {
                addMoneyText.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSuccess(Request2 request2, AbsResult absResult) {
                if (absResult.getR()) {
                    PkResultEntity result = (PkResultEntity) absResult.getT();
                    if (result.get_gold > 0) {
                        addMoneyText.setVisibility(View.VISIBLE);
                        // get_gold is divided by 100 with integer division; for example, 250 shows
                        // "+2智慧币".
                        addMoneyText.setText("+" + result.get_gold / 100 + "智慧币");
                    } else {
                        addMoneyText.setVisibility(View.INVISIBLE);
                    }
                } else {
                    addMoneyText.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public static DianduPkDialog newInstance(int bookId, BookPageDataEntity bookPageEntity, ClickPkUserEntity clickPkUserEntity) {
        DianduPkDialog dialogFragment = new DianduPkDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("bookId", bookId);
        bundle.putSerializable("data", bookPageEntity);
        bundle.putSerializable("data2", clickPkUserEntity);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This relies on the fragment having been created through newInstance; with no arguments,
        // getArguments() returns null and this line throws.
        bookId = getArguments().getInt("bookId");
        bookPageData = (BookPageDataEntity) getArguments().getSerializable("data");
        clickPkUser = (ClickPkUserEntity) getArguments().getSerializable("data2");

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);

            dialog.setContentView(R.layout.dialog_diandu_pk);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Touching outside the dialog does not close it, but the back key still cancels it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            setCancelable(true);
            ViewUtils.inject(this, dialog.getWindow().getDecorView());
            initListeners();
            initData();

        }
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // recorder is assigned in initData, so this call relies on the dialog having been created
        // before it is dismissed.
        recorder.onSilence();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (recorder != null) {
            // Permission results are passed on to the presenter. recorder stays null until
            // initData runs.
            recorder.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void initListeners() {
        closeButton.setOnClickListener(this::onCloseClick);
        suonaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaPlayer2.playFile(AppConfig.getAudioUrl(bookPageData.audio_id), DianduPkDialog.this);
            }
        });
        rivalPlayView.setOnClickListener(this::onRivalPlayClick);
        selfPlayView.setOnClickListener(this::onSelfPlayClick);
        loseNextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches back to the recording panel and resets the text to plain, which drops
                // the highlight or the VIP badge.
                pkScoreLayout.setVisibility(View.INVISIBLE);
                recordLayout.setVisibility(View.VISIBLE);
                pkTextView.setText(bookPageData.english_text);
            }
        });
        winNextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pkScoreLayout.setVisibility(View.INVISIBLE);
                recordLayout.setVisibility(View.VISIBLE);
                pkTextView.setText(bookPageData.english_text);
            }
        });
    }

    private void onCloseClick(View view) {
        dismissAllowingStateLoss();
    }

    private void onRivalPlayClick(View View) {
        // When pk_user_type is 1, the rival's own recording is played from its URL. For any other
        // type, the page audio stands in as the rival's reading.
        if (clickPkUser.pk_user_type == 1) {
            mediaPlayer2.playUrl(clickPkUser.pk_audio_url, null, 0);
        } else {
            mediaPlayer2.playFile(AppConfig.getAudioUrl(bookPageData.audio_id), this);
        }
    }

    private void onSelfPlayClick(View view) {
        mediaPlayer2.playUrl(audioPath, null, 0);
    }

    @Override
    public void initData() {
        mediaPlayer2 = MediaPlayerController.getInstance();
        // The page audio plays automatically when the dialog opens. This class is passed as the
        // FinishCallback, and its finishCallback does nothing.
        mediaPlayer2.playFile(AppConfig.getAudioUrl(bookPageData.audio_id), this);

        CustomRecordSoundView mCrsvQuestionInputRecord = dialog.findViewById(R.id.rv_recorder);
        android.widget.TextView mIvQuestionInputRecord = dialog.findViewById(R.id.tv_record);
        recorder = new RecordAudioPresenter((BaseActivity) context, mCrsvQuestionInputRecord, mIvQuestionInputRecord);
        recorder.setStartText("请点击开始");
        recorder.setRecordingText("请点击结束");
        recorder.setUseScoreDialog(true);
        recorder.setListener(new RecordEventListener() {
            @Override
            public void onSuccessDismissEvent() {
                showResult();
            }

            @Override
            public void onCancelRecordEvent(int duration) {
            }

            @Override
            public void onStopRecordEvent(int recordDuration) {
                // Examples: 450 becomes 1000, 75000 becomes 60000, and 3200 stays as it is.
                if (recordDuration < 1000) {
                    duration = 1000;
                } else if (recordDuration > 60000) {
                    duration = 60000;
                } else {
                    duration = recordDuration;
                }
            }

            @Override
            public void onSDKEvalErrorEvent(int errorNo) {
                // These two error numbers open the recording-permission tip dialog; any other
                // error calls onSilence on the recorder.
                if (errorNo == -1001 || errorNo == -1002) {
                    MembershipDialogs.createRecordPermissionTipDialog(context);
                } else {
                    recorder.onSilence();
                }
            }

            @Override
            public void onEvalSuccessEvent(String result, String audioFileName, Object extras) {
                onEvalResult(result, audioFileName, extras);
            }

            @Override
            public void onTouchEvent() {
                // Stops any playing audio when the user touches the recorder.
                mediaPlayer2.stop();
            }

            @Override
            public void onEvalInfoErrorEvent(Object o) {
            }

            @Override
            public void onStartCallbackEvent() {
            }

            @Override
            public void onStartInvokeEvent() {
                if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
                    mediaPlayer2.stop();
                }
                if (bookPageData != null) {
                    // Starts evaluation of the page's English text with the current score ratio
                    // and the "en.pred.score" type. The result comes back through
                    // onEvalSuccessEvent.
                    recorder.evaluate(bookPageData, bookPageData.english_text, ScoreAdjustUtil.getScoreRatio(), "en.pred.score");
                } else {
                    showToast("录音资源缺失");
                }
            }
        });

        pkTextView.setText(bookPageData.english_text);

        // This line and those after it assume getUserInfo returns a user.
        UserEntity userEntity = OwnApplicationLike.getUserInfo();
        if (!TextUtils.isEmpty(userEntity.real_name)) {
            selfNameView.setText(userEntity.real_name);
        } else {
            // The fallback name is the last four digits of an 11-digit phone number followed by
            // "同学"; a number ending in 4321 shows "4321同学". If neither name applies, the view
            // keeps its layout text.
            if (userEntity.default_name == 1 && !TextUtils.isEmpty(userEntity.phone) && userEntity.phone.length() == 11) {
                selfNameView.setText(userEntity.phone.substring(7, 11) + "同学");
            }
        }
        rivalNameView.setText(clickPkUser.pk_user_name);


        if (!TextUtils.isEmpty(userEntity.avatar_url)) {
            Glide.with(context).load(userEntity.avatar_url).into(selfAvatar);
        } else {
            Glide.with(context).load(R.drawable.icon_user_head).into(selfAvatar);
        }

        if (!TextUtils.isEmpty(clickPkUser.pk_avatar_url)) {
            Glide.with(context).load(clickPkUser.pk_avatar_url).into(rivalAvatar);
        } else {
            Glide.with(context).load(R.drawable.icon_user_head).into(rivalAvatar);
        }


        if (clickPkUser.pk_user_type == 1) {
            showRivalDuration(clickPkUser.pk_audio_url);
        } else {
            showRivalDuration(AppConfig.getAudioUrl(bookPageData.audio_id));
        }

    }

    private void showRivalDuration(String audioPath) {
        // Preparing the source can block, so the length is read off the main thread. The result is
        // posted to rivalPlayView so the text is set on the UI thread; it shows whole seconds, or
        // 0 after an IOException.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int duration1 = 0;
                MediaPlayer mediaPlayer1 = new MediaPlayer();
                try {
                    mediaPlayer1.setDataSource(audioPath);
                    mediaPlayer1.prepare();
                    duration1 = mediaPlayer1.getDuration() / 1000;
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The temporary player is released whether or not prepare succeeded.
                    mediaPlayer1.release();
                }
                final int finalDuration = duration1;
                rivalPlayView.post(new Runnable() {
                    @Override
                    public void run() {
                        rivalPlayView.setText(String.valueOf(finalDuration));
                    }
                });
            }
        }).start();

    }

    @Override
    public void finishCallback() {

    }
}
