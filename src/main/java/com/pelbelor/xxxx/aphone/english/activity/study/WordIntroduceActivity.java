/*
 * Shows the details of one word taken from a static list that callers fill through
 * setWordEntityList before calling start. The header shows the spelling, phonetics with playable
 * audio, meanings and a zoomable picture, and a RecyclerView below it lists up to ten example
 * sentences and ten collocations. The business type passed in the extras decides which navigation
 * buttons appear. Practice mode steps through the list inside this screen, while the study and
 * review buttons set a result code and finish. Glossary membership is toggled by a network
 * request. Audio goes through the shared MediaPlayerController, which plays a downloaded local
 * file when one exists.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.entity.PrintInfo;
import com.pelbelor.xxxx.aphone.common.util.WebPageLauncher;
import com.pelbelor.xxxx.aphone.databinding.ActivityWordIntroduceBinding;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.entity.recite.WordExampleSentenceEntity;
import com.pelbelor.xxxx.aphone.english.entity.recite.WordMeaningEntity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.ImageZoomHelper;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.FileUtils2;

import java.util.ArrayList;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;

/**
 * Screen for one word. Words are read by index from the static list, and setup runs in a fixed
 * order: initMetadata, then initComponentEvent, then initComponentValue.
 */
public class WordIntroduceActivity extends BaseStatisticsActivity {

    /**
     * Extras keys. start writes only catalog id, study times and business type, so the is-last
     * flag reads as false (the Bundle default) unless the launching intent sets it some other way.
     */
    public static final String KEY_CATALOG_ID = "KEY_CATALOG_ID";
    public static final String KEY_STUDY_TIMES = "KEY_STUDY_TIMES";
    public static final String KEY_WORD_STATUS_IS_LAST = "KEY_WORD_STATUS_IS_LAST";
    public static final String KEY_BUSINESS_TYPE = "KEY_BUSINESS_TYPE";


    /**
     * 练习模式
     */
    public static final int BUSINESS_TYPE_PRACTICE = 1;
    /**
     * 学习模式
     */
    public static final int BUSINESS_TYPE_STUDY = 2;
    /**
     * 复现模式
     */
    public static final int BUSINESS_TYPE_REVIEW = 3;


    /**
     * Set in onCreate from a layout inflated with no parent and then installed as the content
     * view.
     */
    private ActivityWordIntroduceBinding binding;

    /**
     * 目录id
     */
    private int catalogId;

    /**
     * Static, so it outlives any one screen instance. It is filled by setWordEntityList, read by
     * index in loadCurrentWord and cleared in onDestroy.
     */
    private static List<ReciteWordEntity> wordEntityList = new ArrayList<>();

    /**
     * 学习次数
     */
    private int studyTimes;

    /**
     * 是否是当前这批单词中的最后一个
     */
    private boolean isLastStatus;

    /**
     * 业务类型
     */
    private int businessType;


    /**
     * 当前单词在单词集合中的索引，默认就是首个
     */
    private int wordIndex = 0;

    /**
     * 目标学习次数
     */
    private int studyTimesTarget = 2;

    /**
     * Rebuilt together with headerView by setupExampleList each time a new word is shown.
     */
    private ExampleSentenceAdapter exampleAdapter;

    /**
     * Holds the word header. The phonetic and meaning rows are appended into its layouts, so a
     * fresh header is needed for every word to stop rows from piling up.
     */
    private View headerView;

    /**
     * Backing list for exampleAdapter. It is cleared in setupExampleList and filled in
     * fillExampleSentences with title rows and content rows.
     */
    private List<WordExampleSentenceEntity> exampleSentences = new ArrayList<>();

    /**
     * Icon of whichever phonetic row or sentence row last asked for playback. The playback
     * listener animates this icon and then resets it.
     */
    private ImageView audioPlayIcon;

    /**
     * Taken from audioPlayIcon after the animation drawable is set, so that finish and stop can
     * halt it.
     */
    private AnimationDrawable audioAnimation;

    private ReciteWordEntity currentWord;

    /**
     * Mirrors if_in_glossary when a word is bound. It is flipped as soon as the icon is tapped,
     * before the server replies.
     */
    private boolean isInGlossary = false;

    private MediaPlayerController mediaPlayer = MediaPlayerController.getInstance();

    /**
     * Inserted into the toast shown when a URL is empty.
     */
    private String unitLabel = "单词";

    /**
     * Copies the given words into the shared static list, replacing earlier contents. It must be
     * called before start, and passing null makes addAll throw.
     */
    public static void setWordEntityList(List<ReciteWordEntity> data) {
        wordEntityList.clear();
        wordEntityList.addAll(data);
    }

    /**
     * Puts the three ints into one Bundle under the keys above and launches with startActivity.
     */
    public static void start(Context context, final int catalogId, final int studyTimes, final int businessType) {
        Intent intent = new Intent(context, WordIntroduceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_CATALOG_ID, catalogId);
        bundle.putInt(KEY_STUDY_TIMES, studyTimes);
        bundle.putInt(KEY_BUSINESS_TYPE, businessType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through DataBindingUtil so the binding fields exist before any
        // listener or view is touched.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_word_introduce, null, false);
        setContentView(binding.getRoot());

        // businessType and the word list must be read before initComponentEvent, because that
        // method chooses button visibility and loads the first word.
        initMetadata();
        // initMetadata has finished the screen when there are no words, so nothing is set up.
        if (isFinishing()) {
            return;
        }
        initComponentEvent();
        initComponentValue();
        AnalyticsEvents.logReciteWordsDetailsPage();
    }

    /**
     * Missing int extras read as 0. A businessType of 0 matches no case in the switches, so every
     * button stays in its layout state.
     */
    private void initMetadata() {
        catalogId = getIntent().getExtras().getInt(KEY_CATALOG_ID);
        studyTimes = getIntent().getExtras().getInt(KEY_STUDY_TIMES);
        isLastStatus = getIntent().getExtras().getBoolean(KEY_WORD_STATUS_IS_LAST);
        businessType = getIntent().getExtras().getInt(KEY_BUSINESS_TYPE);

        // finish only schedules closing and does not return from onCreate, which is why onCreate
        // checks isFinishing afterwards.
        if (wordEntityList == null || wordEntityList.size() == 0) {
            toast("数据加载失败，请重新进入该页面");
            finish();
        }
    }

    @Override
    public void initComponentEvent() {
        // Every navigation button is routed to onClick, which switches on the view id.
        binding.ivBack.setOnClickListener(this);
        binding.tvNextWord.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.tvStudyDone.setOnClickListener(this);
        binding.tvStudyNext.setOnClickListener(this);
        binding.tvGotoReview.setOnClickListener(this);
        binding.tvRestudy.setOnClickListener(this);
        binding.tvDone.setOnClickListener(this);

        // Hides the buttons that do not belong to the mode. updateNavigationButtons later makes
        // the right subset of the remaining ones visible.
        switch (businessType) {
            case BUSINESS_TYPE_STUDY:
                binding.tvDone.setVisibility(View.GONE);
                binding.tvNext.setVisibility(View.GONE);
                binding.tvRestudy.setVisibility(View.GONE);
                binding.tvStudyDone.setVisibility(View.GONE);
                binding.tvNextWord.setVisibility(View.GONE);

                break;
            case BUSINESS_TYPE_PRACTICE:
                binding.tvDone.setVisibility(View.GONE);
                binding.tvNext.setVisibility(View.GONE);
                binding.tvRestudy.setVisibility(View.GONE);
                binding.tvGotoReview.setVisibility(View.GONE);
                binding.tvStudyNext.setVisibility(View.GONE);

                break;
            case BUSINESS_TYPE_REVIEW:
                binding.tvGotoReview.setVisibility(View.GONE);
                binding.tvStudyNext.setVisibility(View.GONE);
                binding.tvStudyDone.setVisibility(View.GONE);
                binding.tvNextWord.setVisibility(View.GONE);

                break;

        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvExampleSentence.setLayoutManager(layoutManager);

        // Keeps the speaker icon in step with playback. start swaps in the animation and runs it,
        // finish and stop restore the static green icon, and pause leaves the icon as it is.
        mediaPlayer.setListener(new ZHLMediaPlayer.PlaybackListener() {
            @Override
            public void start() {
                if (audioPlayIcon != null) {
                    audioPlayIcon.setImageResource(R.drawable.audio_play_animation);
                    audioAnimation = (AnimationDrawable) audioPlayIcon.getDrawable();
                    audioAnimation.start();
                }
            }

            @Override
            public void finish() {

                if (audioAnimation != null) {
                    audioAnimation.stop();
                }

                if (audioPlayIcon != null) {
                    audioPlayIcon.setImageResource(R.drawable.icon_audio_play_green);
                }
            }

            @Override
            public void pause() {

            }

            @Override
            public void stop() {
                if (audioAnimation != null) {
                    audioAnimation.stop();
                }
                if (audioPlayIcon != null) {
                    audioPlayIcon.setImageResource(R.drawable.icon_audio_play_green);
                }
            }
        });

        // Order matters. setupExampleList creates headerView and the adapter, loadCurrentWord sets
        // currentWord, and bindWordInfo and fillExampleSentences need both.
        setupExampleList();

        loadCurrentWord(wordIndex);

        bindWordInfo();

        fillExampleSentences();

        updateNavigationButtons();
    }

    /**
     * 设置例句Adapter
     */
    private void setupExampleList() {
        // The list is cleared and the adapter and header are recreated, so each word starts from
        // an empty list and an unpopulated header.
        exampleSentences.clear();
        exampleAdapter = new ExampleSentenceAdapter(exampleSentences);
        headerView = LayoutInflater.from(this).inflate(R.layout.word_introduce_header, null, false);
        exampleAdapter.addHeaderView(headerView);
        binding.rvExampleSentence.setAdapter(exampleAdapter);

        exampleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_example_sentence:
                        // Only sentence rows with an audio URL play. currentWord.id is passed so
                        // that playAudio can find a downloaded copy of the file.
                        WordExampleSentenceEntity entity = exampleSentences.get(position);
                        if (!TextUtils.isEmpty(entity.audio_url)) {
                            ImageView ivPlay = view.findViewById(R.id.iv_sound);
                            audioPlayIcon = ivPlay;
                            playAudio(entity.audio_url, currentWord.id);
                        }

                        break;
                }
            }
        });
    }

    /**
     * 按索引加载当前单词
     */
    private void loadCurrentWord(int pageIndex) {
        // pageIndex must be a valid index. Practice mode increments wordIndex only from
        // tv_next_word, and that button is hidden on the last index.
        if (wordEntityList != null && wordEntityList.size() > 0) {
            this.currentWord = wordEntityList.get(pageIndex);
        }

        // currentWord stays null only when no word was ever loaded. initMetadata has already
        // closed the screen in that case.
        if (this.currentWord == null) {
            toast("没有单词信息");
            finish();
        }
    }

    /**
     * 绑定单词的基础信息
     */
    private void bindWordInfo() {
        ImageView collectIcon = headerView.findViewById(R.id.iv_collect);
        ImageView ivPrint = headerView.findViewById(R.id.iv_print);
        ImageView wordIcon = headerView.findViewById(R.id.iv_pic);
        TextView tvWord = headerView.findViewById(R.id.tv_word);
        TextView tvPhrases = headerView.findViewById(R.id.tv_phrases);
        TextView tvSentence = headerView.findViewById(R.id.tv_sentence);
        LinearLayout phoneticLayout = headerView.findViewById(R.id.layout_phonetic);
        LinearLayout meanLayout = headerView.findViewById(R.id.layout_mean_text);
        // The text length picks the view size: up to 12 characters uses tv_word, 13 to 24 uses
        // tv_phrases, and longer uses tv_sentence. For example, "apple" (5) goes to tv_word and a
        // 21-character phrase goes to tv_phrases.
        int contentLen = currentWord.english_text.length();
        if (contentLen <= 12) {
            tvWord.setVisibility(View.VISIBLE);
            tvPhrases.setVisibility(View.GONE);
            tvSentence.setVisibility(View.GONE);
            tvWord.setText(currentWord.english_text);
        } else if (contentLen > 12 && contentLen <= 24) {
            tvWord.setVisibility(View.GONE);
            tvPhrases.setVisibility(View.VISIBLE);
            tvSentence.setVisibility(View.GONE);
            tvPhrases.setText(currentWord.english_text);
        } else {
            tvWord.setVisibility(View.GONE);
            tvPhrases.setVisibility(View.GONE);
            tvSentence.setVisibility(View.VISIBLE);
            tvSentence.setText(currentWord.english_text);
        }

        // Opens the print page with the current word's English text as the query and a fixed
        // source type.
        ivPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.logReciteWordsPrintClick();
                PrintInfo printInfo = new PrintInfo();
                printInfo.sourceType = 2;
                printInfo.query = currentWord.english_text;
                WebPageLauncher.openPrintInfo(context, printInfo);
            }
        });

        // Only 0 and 1 are handled. Any other value leaves the layout's icon and keeps
        // isInGlossary from the previous word.
        int inGlossary = currentWord.if_in_glossary;
        if (inGlossary == 1) {
            this.isInGlossary = true;
            collectIcon.setImageResource(R.drawable.icon_word_book_joined);
        } else if (inGlossary == 0) {
            this.isInGlossary = false;
            collectIcon.setImageResource(R.drawable.icon_word_book_unjoin);
        }

        // Flips the local flag and the icon first, then sends deleteType 1 to remove or 0 to add,
        // matching the toasts in toggleGlossaryWord. catalogId is sent as the word book id.
        collectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isInGlossary) {
                    isInGlossary = false;
                    collectIcon.setImageResource(R.drawable.icon_word_book_unjoin);
                    toggleGlossaryWord(catalogId, currentWord.id, 1);
                } else {
                    isInGlossary = true;
                    collectIcon.setImageResource(R.drawable.icon_word_book_joined);
                    toggleGlossaryWord(catalogId, currentWord.id, 0);
                }
            }
        });

        // British pronunciation is added before American. Each row is added only when its phonetic
        // text is non-empty.
        if (!TextUtils.isEmpty(currentWord.phonetic_en)) {
            addPhoneticItem(phoneticLayout, currentWord.phonetic_en, currentWord.phonetic_en_url, "英");
        }

        if (!TextUtils.isEmpty(currentWord.phonetic_am)) {
            addPhoneticItem(phoneticLayout, currentWord.phonetic_am, currentWord.phonetic_am_url, "美");
        }

        // All meanings are joined into one text view, one "pos<TAB>meaning" line each, with no
        // trailing newline. For example, two entries give "n.\tx\nv.\ty".
        List<WordMeaningEntity> entities = currentWord.en_word_meaning_en_list;
        if (entities != null && entities.size() > 0) {
            View meanItemView = LayoutInflater.from(this).inflate(R.layout.word_detail_item_mean, null, false);
            TextView tvMeanText = meanItemView.findViewById(R.id.tv_mean_text);
            StringBuffer meanText = new StringBuffer();
            for (int i = 0; i < entities.size(); i++) {
                WordMeaningEntity entity = entities.get(i);

                meanText.append(entity.pos);
                meanText.append("\t");
                meanText.append(entity.meaning);
                if (i != entities.size() - 1) {
                    meanText.append("\n");
                }
            }
            tvMeanText.setText(meanText.toString());

            meanLayout.addView(meanItemView);
        }

        // INVISIBLE keeps the picture's space in the header. When there is a URL, the image is
        // loaded twice: a rounded 4dp thumbnail in the header, and the full image into ivBig for
        // the zoom view.
        if (TextUtils.isEmpty(currentWord.image_url)) {
            wordIcon.setVisibility(View.INVISIBLE);
        } else {
            wordIcon.setVisibility(View.VISIBLE);
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(context, 4.0F)))
                    .placeholder(R.drawable.default_head);
            Glide.with(this).load(currentWord.image_url).apply(options).into(wordIcon);

            Glide.with(this).load(currentWord.image_url).into(binding.ivBig);

            wordIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageZoomHelper.zoomIntoLayout(WordIntroduceActivity.this, wordIcon, binding.container, binding.ivBigBg, binding.ivBig);
                }
            });
        }
    }

    /**
     * Builds one phonetic row shown as symbol, tab, then the phonetic between slashes. The audio
     * URL is stored as the view tag and read back on click. With an empty URL the play icon is
     * gone and a click does nothing.
     */
    private void addPhoneticItem(ViewGroup parentLayout, final String phonetic, final String phoneticUrl, String phoneticSymbol) {
        View itemView = LayoutInflater.from(this).inflate(R.layout.word_phonetic_item_layout, null, false);
        final TextView tvPhonetic = itemView.findViewById(R.id.tv_phonetic);
        final ImageView playIcon = itemView.findViewById(R.id.iv_phonetic_play);

        if (!TextUtils.isEmpty(phonetic)) {
            tvPhonetic.setText(String.valueOf(phoneticSymbol + "\t/" + phonetic + "/"));
        }

        if (!TextUtils.isEmpty(phoneticUrl)) {
            playIcon.setVisibility(View.VISIBLE);
        } else {
            playIcon.setVisibility(View.GONE);
        }

        itemView.setTag(phoneticUrl);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String audioUrl = (String) v.getTag();
                if (!TextUtils.isEmpty(audioUrl)) {
                    // Recorded before playAudio so that the playback listener animates this row's
                    // icon rather than an earlier one.
                    audioPlayIcon = playIcon;
                    playAudio(audioUrl, currentWord.id);
                }
            }
        });

        parentLayout.addView(itemView);
    }

    /**
     * Builds the list rows. Each non-empty section gets a title row (type 1) followed by at most
     * 10 content rows (type 2), numbered from 1. For example, 13 sentences give one title and rows
     * 1 to 10. The entities from currentWord are changed in place.
     */
    private void fillExampleSentences() {
        // 处理教材例句
        List<WordExampleSentenceEntity> sentenceEnList = currentWord.en_word_meaning_sentence_en_list;
        if (sentenceEnList != null && sentenceEnList.size() > 0) {
            int size = 0;
            if (currentWord.en_word_meaning_sentence_en_list.size() > 10) {
                size = 10;
            } else {
                size = currentWord.en_word_meaning_sentence_en_list.size();
            }

            if (size > 0) {
                WordExampleSentenceEntity entity = new WordExampleSentenceEntity();
                entity.customType = 1;
                entity.sentence = "教材例句";
                exampleSentences.add(entity);
                for (int i = 0; i < size; i++) {
                    WordExampleSentenceEntity sentenceEntity = currentWord.en_word_meaning_sentence_en_list.get(i);
                    sentenceEntity.customType = 2;
                    sentenceEntity.position = i + 1;
                    exampleSentences.add(sentenceEntity);
                }
            }
        }

        // 处理固定搭配
        List<WordExampleSentenceEntity> relationEntityList = currentWord.en_word_relationship_resp_en_list;
        if (relationEntityList != null && relationEntityList.size() > 0) {
            int size = currentWord.en_word_relationship_resp_en_list.size() > 10 ? 10 : currentWord.en_word_relationship_resp_en_list.size();
            if (size > 0) {
                WordExampleSentenceEntity entity = new WordExampleSentenceEntity();
                entity.customType = 1;
                entity.sentence = "固定搭配";
                exampleSentences.add(entity);

                for (int i = 0; i < size; i++) {
                    WordExampleSentenceEntity wordExampleSentenceEntity = currentWord.en_word_relationship_resp_en_list.get(i);
                    wordExampleSentenceEntity.customType = 2;
                    wordExampleSentenceEntity.position = i + 1;
                    // Collocations reuse the sentence fields so that the same item layout can show
                    // the related word and its meaning.
                    wordExampleSentenceEntity.sentence = wordExampleSentenceEntity.related_word;
                    wordExampleSentenceEntity.meaning = wordExampleSentenceEntity.related_word_meaning;
                    exampleSentences.add(wordExampleSentenceEntity);
                }
            }
        }

        // Given the same list object the adapter was built with, so the adapter refreshes to show
        // the newly added rows.
        exampleAdapter.setNewData(exampleSentences);
    }

    /**
     * 更新导航键状态
     */
    private void updateNavigationButtons() {
        // Study mode shows next-word or go-to-review depending on isLastStatus. Review mode
        // compares studyTimes with studyTimesTarget (2): at 1, only restudy shows; at 2 it shows
        // done when this is the last word, otherwise next.
        switch (businessType) {
            case BUSINESS_TYPE_STUDY:
                binding.tvStudyNext.setVisibility(isLastStatus ? View.GONE : View.VISIBLE);
                binding.tvGotoReview.setVisibility(isLastStatus ? View.VISIBLE : View.GONE);

                break;
            case BUSINESS_TYPE_REVIEW:
                binding.tvRestudy.setVisibility(studyTimes < studyTimesTarget ? View.VISIBLE : View.GONE);

                if (studyTimes >= studyTimesTarget) {
                    if (isLastStatus) {
                        binding.tvDone.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvNext.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.tvNext.setVisibility(View.GONE);
                }

                break;

            case BUSINESS_TYPE_PRACTICE:
                // Practice mode decides by position in the list. With 3 words, index 2 shows
                // study-done and hides next-word.
                binding.tvNextWord.setVisibility(wordIndex == wordEntityList.size() - 1 ? View.GONE : View.VISIBLE);
                binding.tvStudyDone.setVisibility(wordIndex == wordEntityList.size() - 1 ? View.VISIBLE : View.GONE);

                break;
        }
    }

    /**
     * Sends the glossary change and reports the outcome in a toast. The loading dialog is hidden
     * on both success and failure. A false result flag shows the server message, and the success
     * toast depends on deleteType. The reply does not undo the icon flip made in bindWordInfo.
     */
    private void toggleGlossaryWord(int wordBookId, int wordId, int deleteType) {
        execute(RequestFactory.create(793, wordBookId, wordId, deleteType), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                hideLoadingDialog();
                if (result.getR()) {
                    // Acts only when the reply carries the same request code this method sent.
                    switch (request.getRequestCode()) {
                        case 793:
                            result.getT();
                            switch (deleteType) {
                                case 0:
                                    toast("已加入生词本");
                                    break;
                                case 1:
                                    toast("已移出生词本");
                                    break;
                            }

                            break;
                    }
                } else {
                    toast(result.getMsg());
                }
            }

            @Override
            public void onFailure(Request2 request, String msg) {
                hideLoadingDialog();
                toast(msg);
            }
        });
    }

    /**
     * 播放音频，优先使用本地已下载的文件
     */
    private void playAudio(String url, int id) {
        // The current playback is stopped first so only one clip plays at a time. The local path
        // is built from a fixed type, the word id and the URL. When that file exists it plays
        // locally; otherwise the URL is streamed, passing the player's current duration.
        if (!TextUtils.isEmpty(url)) {
            mediaPlayer.stop();

            String path = DownloadManager2.buildFilePath(2, id, url);
            if (FileUtils2.isFileExist(path)) {
                // The finish callbacks are empty. Resetting the icon is left to the
                // PlaybackListener set in initComponentEvent.
                mediaPlayer.playLocal(path, new ZHLMediaPlayer.FinishCallback() {
                    @Override
                    public void finishCallback() {

                    }
                });
            } else {
                mediaPlayer.playUrl(url, new ZHLMediaPlayer.FinishCallback() {
                    @Override
                    public void finishCallback() {

                    }
                }, mediaPlayer.getDuration());
            }

        } else {
            // Both callers check for an empty URL before calling, so they never reach this branch.
            toast("该" + unitLabel + "暂无音频资源");
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves the same as the back icon: it sets the cancel result code and closes.
        setResult(ReviewWordActivity.RESULT_CODE_REVIEW_WORD_INFO_CANCEL);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Most buttons set a result code defined by StudyWordActivity or ReviewWordActivity and
        // then finish. tv_next_word stays on this screen, and tv_study_done finishes without
        // setting a result.
        switch (view.getId()) {
            case R.id.iv_back:
                setResult(ReviewWordActivity.RESULT_CODE_REVIEW_WORD_INFO_CANCEL);
                finish();

                break;
            case R.id.tv_goto_review:
                setResult(StudyWordActivity.RESULT_CODE_GOTO_REVIEW);
                finish();

                break;
            case R.id.tv_study_next:
                setResult(StudyWordActivity.RESULT_CODE_STUDY_NEXT_WORD);
                finish();

                break;
            case R.id.tv_next:
                setResult(ReviewWordActivity.RESULT_CODE_SWITCH_NEXT_FORCE);
                finish();

                break;
            case R.id.tv_next_word:
                // The index is advanced first, then the same setup sequence as initComponentEvent
                // runs again for the new word.
                wordIndex++;
                setupExampleList();

                loadCurrentWord(wordIndex);

                bindWordInfo();

                fillExampleSentences();

                updateNavigationButtons();

                break;
            case R.id.tv_study_done:
                finish();
                break;
            case R.id.tv_done:
                setResult(ReviewWordActivity.RESULT_CODE_LAST_WORD);
                finish();

                break;
            case R.id.tv_restudy:
                setResult(ReviewWordActivity.RESULT_CODE_REDO);
                finish();

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the shared static list, so the next launch needs setWordEntityList called again.
        wordEntityList.clear();
    }

    /**
     * Two row types, registered with the values that fillExampleSentences writes into customType:
     * 1 for section titles and 2 for numbered content rows.
     */
    public class ExampleSentenceAdapter extends BaseMultiItemQuickAdapter<WordExampleSentenceEntity, BaseViewHolder> {

        public ExampleSentenceAdapter(List<WordExampleSentenceEntity> data) {
            super(data);
            addItemType(1, R.layout.word_example_sentence_title);
            addItemType(2, R.layout.word_example_sentnece_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, final WordExampleSentenceEntity item) {
            // Type 1 shows only the title text. Type 2 registers rl_example_sentence for child
            // clicks, which triggers the listener in setupExampleList. It shows the number with a
            // dot, for example "3.", and hides the speaker as INVISIBLE when the row has no audio.
            switch (helper.getItemViewType()) {
                case 1:
                    helper.setText(R.id.tv_type_tips, item.sentence);

                    break;
                case 2:
                    helper.addOnClickListener(R.id.rl_example_sentence);

                    ImageView ivPlay = helper.getView(R.id.iv_sound);

                    helper.setText(R.id.tv_tip, item.position + ".");
                    helper.setText(R.id.tv_content, item.sentence);
                    helper.setText(R.id.tv_explain, item.meaning);

                    if (TextUtils.isEmpty(item.audio_url)) {
                        ivPlay.setVisibility(View.INVISIBLE);
                    } else {
                        ivPlay.setVisibility(View.VISIBLE);
                    }

                    break;
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            // This only matters under a GridLayoutManager, where type 1 and 1365 rows span the
            // full width and every other row takes one span. This screen installs a
            // LinearLayoutManager, so the lookup is not set here.
            super.onAttachedToRecyclerView(recyclerView);
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = ((GridLayoutManager) manager);
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int itemViewType = getItemViewType(position);
                        return itemViewType == 1 || itemViewType == 1365 ? gridManager.getSpanCount() : 1;
                    }
                });
            }
        }
    }
}
