/*
 * Plays an article's original audio one sentence at a time and highlights each sentence in the
 * text as it plays. initView reads the article and homework extras from the launching Intent built
 * by start, and finishes when there is no content. initData then flattens every paragraph's
 * sentences into sentence_list, records each sentence's character range in one combined text, and
 * simulates a tap on the play button. The ll_play handler, playbackListener and the word-click
 * handler share currentSentenceIndex: each playback plays the indexed sentence and advances the
 * index, and the finish callback keeps tapping play until the list runs out.
 */
package com.pelbelor.xxxx.aphone.chinese.activity.recite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.recite_article_lib.SentenceTextView;
import com.pelbelor.recite_article_lib.entity.CnContentResourceBean;
import com.pelbelor.recite_article_lib.entity.ParagraphEntity;
import com.pelbelor.recite_article_lib.entity.SentenceEntity;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.MediaPlayerManager;

import app.text.TextSegmenter;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;

/**
 * 听课文：逐句播放原声并高亮当前句
 */

public class ListenToClassActivity extends BaseStatisticsActivity implements SentenceTextView.OnWordClickListener {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_context)
    SentenceTextView tvContext;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.ll_play)
    LinearLayout llPlay;
    @BindView(R.id.tv_read)
    TextView tvRead;

    /**
     * Set from the "content" extra; initData needs a non-empty paragraph_list, which initView
     * enforces by finishing.
     */
    private CnContentResourceBean contentResource; // 基本文章信息
    /**
     * fromType, homeworkId and homeworkItemType are only passed on to ReciteArticleDetailActivity;
     * fromType defaults to 1 when the extra is absent, while start() always sends all three.
     */
    private int fromType;
    private int homeworkId; // 作业ID
    private int homeworkItemType; // 作业子类型
    /**
     * All sentences of all non-empty paragraphs in reading order; currentSentenceIndex and the tap
     * lookup index into this flat list, not into paragraphs.
     */
    public List<SentenceEntity> sentence_list;
    /**
     * Assigned only in initData, so it stays null if the activity finished early, which is why the
     * lifecycle callbacks check it.
     */
    private MediaPlayerManager mediaPlayer; // 音频播放器

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listen_to_class_layout);
        ButterKnife.bind(this);

        initView();
        // finish() in initView only marks the activity as finishing and returns, so this check is
        // what keeps initData from reading a null or empty contentResource.
        if (isFinishing()) {
            return;
        }
        initData();
    }

    private void initData() {
        sentence_list = new ArrayList<>();
        currentSentenceIndex = 0; // 重置句子索引为第一句
        StringBuffer paragraphText = new StringBuffer();

        // Builds one text for the whole article: per paragraph, the TextSegmenter separator, then
        // each sentence with its [start, end) offsets written into the SentenceEntity itself, then
        // a newline. If the separator is s characters long, sentences "AB" and "CDE" get [s, s+2)
        // and [s+2, s+5), and the next paragraph starts at s+6.
        for (int i = 0; i < contentResource.paragraph_list.size(); i++) {
            ParagraphEntity paragraph = contentResource.paragraph_list.get(i);

            // 检查段落对象是否为空
            if (paragraph != null) {
                // 检查句子列表是否为空
                List<SentenceEntity> sentences = paragraph.sentence_list;
                // Null or sentence-less paragraphs add nothing, not even a newline, and contribute
                // no entries to sentence_list.
                if (sentences != null && sentences.size() > 0) {
                    paragraphText.append(TextSegmenter.emptyString());
                    // 遍历句子列表并计算文本位置
                    for (int j = 0; j < paragraph.sentence_list.size(); j++) {
                        paragraph.sentence_list.get(j).start = paragraphText.length();
                        paragraphText.append(paragraph.sentence_list.get(j).content);
                        paragraph.sentence_list.get(j).end = paragraphText.length();
                    }
                    paragraphText.append("\n"); // 添加换行符

                    // 将当前段落的句子列表添加到总句子列表
                    sentence_list.addAll(contentResource.paragraph_list.get(i).sentence_list);
                }
            }
        }

        sentenceText = paragraphText.toString();

        if (!TextUtils.isEmpty(contentResource.title)) {
            tvTitle.setText(contentResource.title);
        }

        tvContext.setText(sentenceText);
        tvContext.setOnWordClickListener(this);
        mediaPlayer = MediaPlayerManager.getInstance();
        // Starts the first sentence right away; when the player is neither playing nor paused this
        // reaches the branch that plays the sentence at currentSentenceIndex.
        llPlay.performClick();
    }

    private void initView() {
        if (getIntent() != null) {
            contentResource = (CnContentResourceBean) getIntent().getSerializableExtra("content");
            fromType = getIntent().getIntExtra("fromType", 1);
            homeworkId = getIntent().getIntExtra("homeworkId", 0);
            homeworkItemType = getIntent().getIntExtra("homework_item_type", 0);
        } else {
            toast("资源正在准备中");
            finish();
        }

        // Only an empty paragraph list closes the activity; paragraphs without sentences pass this
        // check and can leave sentence_list empty, in which case the first play tap just shows the
        // no-audio toast.
        if (contentResource == null || contentResource.paragraph_list == null || contentResource.paragraph_list.size() == 0) {
            toast("资源正在准备中");
            finish();
        }
    }

    /**
     * Launches with fromType, homeworkId and homeworkItemType all 0.
     */
    public static void start(Context context, CnContentResourceBean bean) {
        start(context, bean, 0, 0, 0);
    }

    public static void start(Context context, CnContentResourceBean bean, int fromType, int homeworkId, int homeworkItemType) {
        Intent intent = new Intent(context, ListenToClassActivity.class);
        // Any context other than a BaseActivity gets FLAG_ACTIVITY_NEW_TASK, which covers
        // non-activity contexts such as an application context, where Android requires it.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // These keys must match the ones initView reads back.
        intent.putExtra("content", bean);
        intent.putExtra("fromType", fromType);
        intent.putExtra("homeworkId", homeworkId); // 作业ID
        intent.putExtra("homework_item_type", homeworkItemType); // 作业类型
        context.startActivity(intent);
    }

    /**
     * Index of the next sentence to play: it advances when a sentence starts, not when it ends,
     * and stopPlayback resets it to 0.
     */
    private int currentSentenceIndex = 0; // 当前句子索引
    private String sentenceText = ""; // 全文内容

    /**
     * With three sentences, successive calls highlight 0, 1 and 2 and leave the index at 3; a
     * further call only clears the highlight.
     */
    private void highlightNextSentence() {
        if (currentSentenceIndex < sentence_list.size()) {
            SentenceEntity sentence = sentence_list.get(currentSentenceIndex);
            tvContext.highlight(sentence.start, sentence.end);
            currentSentenceIndex++;
        } else {
            tvContext.clearHighlight();
        }
    }

    /**
     * Rewinds to the start of the article, so the next play tap begins again at sentence 0.
     */
    private void stopPlayback() {
        mediaPlayer.stop();
        tvContext.clearHighlight();
        currentSentenceIndex = 0;
    }

    private ZHLMediaPlayer.PlaybackListener playbackListener = new ZHLMediaPlayer.PlaybackListener() {
        @Override
        public void finish() {
            // The index was advanced when this sentence started, so a value below size means
            // another sentence remains and the simulated tap plays it; after the last one,
            // stopPlayback rewinds.
            if (currentSentenceIndex < sentence_list.size()) {
                llPlay.performClick(); // 播放下一句
            } else {
                stopPlayback();
            }
        }

        @Override
        public void pause() {
            showPausedState();
        }

        @Override
        public void start() {
            showPlayingState();
        }

        @Override
        public void stop() {
            showPausedState();
        }
    };

    private void showPlayingState() {
        ivPlay.setImageResource(R.drawable.reciting_play_pause);
        tvPlay.setText("暂停");
    }

    private void showPausedState() {
        ivPlay.setImageResource(R.drawable.reciting_play);
        tvPlay.setText("播放");
    }

    @Override
    public void onClick(String word, int index) {
        if (sentence_list != null) {
            for (int i = 0; i < sentence_list.size(); i++) {
                SentenceEntity sentence = sentence_list.get(i);
                // index is a character offset in sentenceText; start is inclusive and end is exclusive.
                if (index >= sentence.start && index < sentence.end) {
                    currentSentenceIndex = i; // 设置当前句子索引
                    mediaPlayer.stop();
                    llPlay.performClick(); // 播放点击的句子对应的音频
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onStop() {
        // Keeps currentSentenceIndex, so a later play tap that starts fresh begins at that index,
        // which already points past the interrupted sentence.
        super.onStop();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @OnClick({R.id.ll_play, R.id.tv_back, R.id.tv_read})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_play:
                // One button toggles: pause while playing, resume from a pause, otherwise start
                // the sentence at currentSentenceIndex.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else if (mediaPlayer.getState() == ZHLMediaPlayer.MediaState.MEDIA_PAUSED) {
                    mediaPlayer.resume();
                } else {
                    // Without an audio URL nothing plays and no finish callback arrives, but the
                    // index still advances below, so each further tap moves one sentence on.
                    if (currentSentenceIndex < sentence_list.size() && !TextUtils.isEmpty(sentence_list.get(currentSentenceIndex).audio_url)) {
                        String audioUrl = sentence_list.get(currentSentenceIndex).audio_url;
                        mediaPlayer.play(audioUrl, null, 0);
                        mediaPlayer.setPlaybackListener(playbackListener);
                    } else {
                        toast("暂无原声");
                    }
                    highlightNextSentence();
                }
                break;
            case R.id.tv_read:
                // Playback is stopped and rewound before the same article and homework extras are
                // handed to ReciteArticleDetailActivity.
                stopPlayback();
               ReciteArticleDetailActivity.start(this, contentResource, 3, fromType, homeworkId, homeworkItemType);
                break;
        }
    }

}
