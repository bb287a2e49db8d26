/*
 * Shows a right-aligned, half-screen dialog that lists a lesson's sentences, giving each one its
 * English and Chinese text, an averaged score and a speaker icon that replays the recorded audio.
 * The sentences arrive in the arguments bundle from one of the two factory methods, and onCreate
 * copies them into the sentences list. onCreateDialog builds the window once, injects the views
 * and then runs initViews and bindListeners in that order. The inner adapter reads the same list
 * and plays audio through MediaPlayerController.getInstance(), and the player's callbacks drive
 * the speaker icon's frame animation. dismiss stops and releases that player, and the redo button
 * posts a LessonRedoEvent before it closes the dialog.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.recite.ArticleSentenceEntity;
import com.pelbelor.xxxx.aphone.entity.PCResult;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import events.LessonRedoEvent;

import zhl.common.base.BaseDialogFragment;
import zhl.common.utils.JsonHp;

public class LessonResultDialog extends BaseDialogFragment implements AdapterView.OnItemClickListener {

    /**
     * These are the argument keys that onCreate reads back. When a key is absent, position falls
     * back to -1 and the lesson type falls back to LESSON_TYPE_READ.
     */
    public static final String SENTENCE_LIST_KEY = "KEY_SENTENCE_LIST";
    public static final String POSITION_KEY = "KEY_POSITION";
    public static final String LESSON_TYPE_KEY = "KEY_LESSON_TYPE";

    /**
     * These are the values stored under LESSON_TYPE_KEY. initViews labels the redo button 重读 for
     * LESSON_TYPE_READ and 重背 for any other value.
     */
    public static final int LESSON_TYPE_READ = 0;
    public static final int LESSON_TYPE_RECITE = 1;

    public static final String TAG = "LessonResultDialog";

    /**
     * Built once in onCreateDialog and returned again on later calls, so view injection and
     * listener setup happen only the first time.
     */
    private Dialog dialog;

    @ViewInject(R.id.iv_close)
    private ImageView closeIcon;

    @ViewInject(R.id.lv_sentence)
    private ListView sentenceListView;

    @ViewInject(R.id.tv_redo)
    private TextView redoView;

    private ResultAdapter adapter;

    /**
     * The fragment and ResultAdapter share this list. updateSentences clears and refills it in
     * place, so the adapter keeps the same reference.
     */
    private List<ArticleSentenceEntity> sentences = new ArrayList<>();

    /**
     * 传入的句子位置，-1 表示不显示重做按钮
     */
    private int position = -1;

    /**
     * 课程类型
     * 0 朗读
     * 1 背诵
     */
    private int lessonType;


    /**
     * 新建一个dialog 并设置句子列表
     *
     * @param sentenceList list for sentence
     * @return LessonResultDialog
     */
    public static LessonResultDialog newInstance(ArrayList<ArticleSentenceEntity> sentenceList) {
        // Only the list is stored, so onCreate reads position as -1 and the redo button stays
        // hidden.
        LessonResultDialog dialog = new LessonResultDialog();
        Bundle args = new Bundle();
        args.putSerializable(SENTENCE_LIST_KEY, sentenceList);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Any position of 0 or more makes initViews show the redo button, and that button posts the
     * position back in a LessonRedoEvent.
     */
    public static LessonResultDialog newInstanceWithPosition(ArrayList<ArticleSentenceEntity> sentenceList,
                                                             int position, int lessonType) {
        LessonResultDialog dialog = new LessonResultDialog();
        Bundle args = new Bundle();
        args.putSerializable(SENTENCE_LIST_KEY, sentenceList);
        args.putInt(POSITION_KEY, position);
        args.putInt(LESSON_TYPE_KEY, lessonType);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * 更新已经显示的dialog中的句子列表数据
     *
     * @param sentenceList 待更新的数据
     */
    public void updateSentences(List<ArticleSentenceEntity> sentenceList, int position) {
        // Both the arguments bundle and the position field sent by the redo button receive the new
        // position.
        if (getArguments() != null) {
            getArguments().putInt(POSITION_KEY, position);
        }
        this.position = position;
        sentences.clear();
        sentences.addAll(sentenceList);
        // adapter is created in initViews, so this method must only be called after the dialog has
        // been created and its data was non-empty.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // adapter is still null if initViews returned early because there were no sentences, so
        // the player is stopped and released only when an adapter exists.
        if (adapter != null) {
            adapter.audioPlayer.stop();
            adapter.audioPlayer.release();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;

            case R.id.tv_redo:
                // The first constructor argument is fixed at 2. The second is the position given
                // at creation or by the latest updateSentences call.
                EventBus.getDefault().post(new LessonRedoEvent(2, position));
                dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            List<ArticleSentenceEntity> temp = (List<ArticleSentenceEntity>)
                    bundle.getSerializable(SENTENCE_LIST_KEY);
            position = bundle.getInt(POSITION_KEY, -1);
            lessonType = bundle.getInt(LESSON_TYPE_KEY, 0);
            // The list is copied only while sentences is still empty, so a repeated onCreate on
            // the same instance does not append a second copy.
            if (temp != null && temp.size() > 0
                    && sentences.size() == 0) {
                sentences.addAll(temp);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.dialog_lesson_result);
            dialog.setCanceledOnTouchOutside(true);

            final Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.RIGHT);
                // The width is half the screen width, so a 1080 px wide screen gives a 540 px
                // panel at full height, pinned to the right.
                window.setLayout(AbcGuideUtils.getScreenWidth(getContext()) / 2, ViewGroup.LayoutParams.MATCH_PARENT);
                // Injection must come before initViews and bindListeners because both use the
                // @ViewInject fields. If getWindow returns null, none of the three run.
                ViewUtils.inject(this, window.getDecorView());
                initViews();
                bindListeners();
            }
        }
        return dialog;
    }

    @Override
    public void initViews() {
        // With no sentences, this shows a toast, dismisses the dialog and leaves adapter null,
        // which dismiss then checks for.
        if (sentences == null || sentences.isEmpty()) {
            showToast("数据有误，请重试");
            dismiss();
            return;
        }
        // A position of 0 or more shows the redo button, while the default of -1 keeps it hidden.
        if (position > -1) {
            redoView.setVisibility(View.VISIBLE);
            redoView.setText(lessonType == LESSON_TYPE_READ ? "重读" : "重背");
            redoView.setOnClickListener(this);
        } else {
            redoView.setVisibility(View.GONE);
        }
        adapter = new ResultAdapter();
        sentenceListView.setAdapter(adapter);
        sentenceListView.setOnItemClickListener(this);
    }

    @Override
    public void bindListeners() {
        closeIcon.setOnClickListener(this);
    }


    private class ResultAdapter extends BaseAdapter {

        /**
         * The adapter sets its listener on this player each time it plays a clip, and the
         * fragment's dismiss stops and releases it.
         */
        private MediaPlayerController audioPlayer;
        private ZHLMediaPlayer.PlaybackListener playerCallback;
        /**
         * This is the animation of the speaker icon that is currently playing. playAudio sets it,
         * and it is cleared on stop or finish, so later callbacks do nothing until the next play.
         */
        private AnimationDrawable animation;

        public ResultAdapter() {
            audioPlayer = MediaPlayerController.getInstance();
            initPlayerCallback();
        }

        private void initPlayerCallback() {
            // On start the stored animation runs. On stop or finish it halts, resets to frame 0
            // and the reference is dropped. Pause leaves it as it is.
            playerCallback = new ZHLMediaPlayer.PlaybackListener() {
                @Override
                public void pause() {

                }

                @Override
                public void stop() {
                    if (animation != null) {
                        animation.stop();
                        animation.selectDrawable(0);
                        animation = null;
                    }
                }

                @Override
                public void start() {
                    if (animation != null) {
                        animation.start();
                    }
                }

                @Override
                public void finish() {
                    if (animation != null) {
                        animation.stop();
                        animation.selectDrawable(0);
                        animation = null;
                    }
                }
            };
        }

        private void playAudio(String url, ImageView imageView) {
            // An empty or null URL does nothing. The icon's drawable must be an AnimationDrawable,
            // or the cast below fails.
            if (!TextUtils.isEmpty(url)) {
                audioPlayer.stop();
                animation = (AnimationDrawable) imageView.getDrawable();
                audioPlayer.setListener(playerCallback);
                // 点击播放录音句子
                audioPlayer.playUrl(url, null, 0);
            }
        }

        @Override
        public int getCount() {
            return sentences == null ? 0 : sentences.size();
        }

        @Override
        public ArticleSentenceEntity getItem(int position) {
            return sentences == null ? null : sentences.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Called from onItemClick with the row view. It fires the speaker icon's click listener,
         * so tapping anywhere on a row plays that row's audio just as the icon does.
         */
        public void clickSpeaker(View view) {
            // 单击点喇叭， 播放录音
            SentenceViewHolder holder = (SentenceViewHolder) view.getTag();
            if (holder != null) {
                holder.speakerIcon.performClick();
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SentenceViewHolder holder;
            final ArticleSentenceEntity sentence = getItem(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_lesson_result_list, parent, false);
                holder = new SentenceViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (SentenceViewHolder) convertView.getTag();
            }
            if (sentence != null) {
                // 计算成绩
                PCResult result = JsonHp.getGson().fromJson(sentence.last_yun_json, PCResult.class);
                int score = 0;
                if (result != null && result.lines != null && !result.lines.isEmpty()) {
                    for (int i = 0; i < result.lines.size(); i++) {
                        score += result.lines.get(i).score;
                    }
                    score = score / result.lines.size();
                }
                holder.englishText.setText(sentence.english_text);
                holder.chineseText.setText(sentence.chinese_text);
                holder.scoreText.setText(String.valueOf(score) + "分");
                // A final copy is needed for the anonymous listener, because holder is assigned in
                // two branches above.
                final SentenceViewHolder clickedHolder = holder;
                holder.speakerIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 点击喇叭播放录音句子
                        playAudio(sentence.last_audio_url, clickedHolder.speakerIcon);
                    }
                });

                // Stops any animation still running on a reused row's icon. The frame shown is not
                // reset here.
                AnimationDrawable mAnimation = (AnimationDrawable) holder.speakerIcon.getDrawable();
                mAnimation.stop();

            }
            return convertView;
        }

        /**
         * Holds the four row views. ViewUtils fills them by injection, and the holder is stored as
         * the row view's tag so getView and clickSpeaker can find it.
         */
        class SentenceViewHolder {

            @ViewInject(R.id.tv_en)
            TextView englishText;

            @ViewInject(R.id.tv_cn)
            TextView chineseText;

            @ViewInject(R.id.tv_score)
            TextView scoreText;

            @ViewInject(R.id.iv_speaker)
            ImageView speakerIcon;

            public SentenceViewHolder(View convertView) {
                ViewUtils.inject(this, convertView);
            }
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.clickSpeaker(view);
    }

}
