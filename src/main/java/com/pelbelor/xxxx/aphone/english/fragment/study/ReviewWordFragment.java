/*
 * Shows one review question for a single word inside a pager and grades the learner's choice. At
 * view creation the word's questions are copied and shuffled, the first becomes currentQuestion,
 * its JSON options and answers are parsed, the panel for its question_markup (13, 14 or 15) is
 * filled, and the option list is built; on resume the word audio plays for types 13 and 15.
 * Tapping an option marks the word reviewed and plays a right or wrong effect; when that effect
 * finishes the result goes to interaction, which either switches to the next word or opens a
 * WordInfoDialog whose actions can load another question for the same word. The fragment shares
 * wordEntity with the host and writes its isReview and reviewTimes fields.
 */
package com.pelbelor.xxxx.aphone.english.fragment.study;

import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.AnswerEntity;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.databinding.FragmentReviewWordBinding;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.activity.study.ReciteUnitActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.ReviewWordActivity;
import com.pelbelor.xxxx.aphone.english.dialog.WordInfoDialog;
import com.pelbelor.xxxx.aphone.english.entity.recite.WordQuestionEntity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.util.FileUtils2;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zhl.common.utils.JsonHp;

/**
 * 检查单词记忆
 */
public class ReviewWordFragment extends BaseVpFragment {

    private FragmentReviewWordBinding binding;
    /**
     * Working copy filled in initData; currentQuestion is taken from its index 0 after each
     * shuffle, both there and in loadNextQuestion.
     */
    private List<WordQuestionEntity> questions = new ArrayList<>();
    /**
     * Options of currentQuestion, replaced by parseOptions; the adapter is built on this list, and
     * loadNextQuestion hands it the new list.
     */
    private List<WordQuestionEntity.ChooseOptionEntity> options = new ArrayList<>();
    private List<AnswerEntity> answers;
    private MediaPlayerController audioPlayer = MediaPlayerController.getInstance();
    private WordQuestionEntity currentQuestion;
    /**
     * First entry of answers; its answer string is searched for an option's index string to grade
     * a tap. It is not cleared when a later question has no answers, so it then keeps the earlier
     * value.
     */
    private AnswerEntity correctAnswer;
    private RvReviewWordAdapter adapter;
    /**
     * View whose icon is swapped for an animation while audio plays; reassigned before each
     * playAudio call to the button that triggered it.
     */
    private ImageView audioPlayView;
    private ImageView ivAudioPlay;
    private ImageView ivEnAudioPlay;
    private ImageView ivAmAudioPlay;
    /**
     * Animation taken from audioPlayView when playback starts and kept so that stop and finish can
     * halt it.
     */
    private AnimationDrawable audioAnimation;
    private int index;
    private boolean inReviewMode;
    /**
     * Counts every option tap and every tap on the undecided button, including taps after the
     * question was already answered; it is handed to WordInfoDialog.
     */
    private int clickCount = 0;
    public MediaPlayerController effectPlayer = MediaPlayerController.getInstance();
    /**
     * Host callbacks for reporting the learning status, moving to the next word and changing the
     * glossary.
     */
    private ReviewWordActivity.Interaction interaction;
    /**
     * Word under review, shared with the host; its isReview flag gates grading so that only one
     * answer is accepted per question.
     */
    private ReciteWordEntity wordEntity;
    private String wordLabel = "单词";
    private WordInfoDialog wordInfoDialog;
    MediaPlayer mediaPlayer;


    /**
     * 解析答案数据
     */
    private void parseAnswers() {
        // Answers JSON is a list of AnswerEntity; with an empty string nothing is parsed, and
        // answers and correctAnswer keep their earlier values.
        if (currentQuestion != null && !TextUtils.isEmpty(currentQuestion.answers)) {
            answers = JsonHp.getGson().fromJson(currentQuestion.answers, new TypeToken<List<AnswerEntity>>() {
            }.getType());
            if (answers != null && answers.size() > 0) {
                correctAnswer = answers.get(0);
            }
        }
    }

    /**
     * 解析选项数据
     */
    private void parseOptions() {
        // With an empty options string the previous list stays in place.
        if (currentQuestion != null && !TextUtils.isEmpty(currentQuestion.options)) {
            options = JsonHp.getGson().fromJson(currentQuestion.options, new TypeToken<List<WordQuestionEntity.ChooseOptionEntity>>() {
            }.getType());
            // Each option gets its list index as a string position, so the third option gets "2",
            // which the click handler looks for in correctAnswer.answer. The select and right
            // flags are cleared so the adapter draws every row as unanswered.
            for (int i = 0; i < options.size(); i++) {
                WordQuestionEntity.ChooseOptionEntity entity = options.get(i);
                entity.position = String.valueOf(i);
                entity.isSelect = false;
                entity.isRight = false;
            }
        }
    }

    private void setupOptionList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvWordChoose.setLayoutManager(layoutManager);
        // The adapter and the undecided button exist only when there are options; with none,
        // adapter stays null and the undecided button is hidden.
        if (options != null && options.size() > 0) {
            adapter = new RvReviewWordAdapter(options);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Counted before the gate below, so taps on an already answered question still
                    // raise clickCount.
                    clickCount += 1;
                    // 只让其进行一次答题操作
                    if (interaction != null && !wordEntity.isReview) {
                        // Setting isReview first blocks further taps; loadNextQuestion clears it
                        // for the next question. reviewTimes, zeroed in newInstance, counts the
                        // questions of this word that were answered.
                        wordEntity.isReview = true;
                        wordEntity.reviewTimes += 1;
                        // The tapped option is flagged as selected so that convert draws it right
                        // or wrong; its position string is looked up inside correctAnswer.answer,
                        // so position "1" against an answer of "1" counts as right.
                        WordQuestionEntity.ChooseOptionEntity entity = (WordQuestionEntity.ChooseOptionEntity) adapter.getItem(position);
                        entity.isSelect = true;
                        //选择正确
                        if (correctAnswer.answer.contains(entity.position)) {
                            entity.isRight = true;
                            playRightSound();
                        } else {
                            entity.isRight = false;
                            playWrongSound();
                        }
                        // Once an answer is given, the undecided choice is hidden so it cannot
                        // report a second status.
                        binding.tvIndetermination.setVisibility(View.INVISIBLE);
                        // 刷新列表数据
                        ReviewWordFragment.this.adapter.notifyDataSetChanged();
                    }
                }
            });
            binding.rvWordChoose.setAdapter(adapter);
            binding.tvIndetermination.setVisibility(View.VISIBLE);
        } else {
            binding.tvIndetermination.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fields are set directly on the new instance. The shared wordEntity has isReview and
     * reviewTimes reset here, so the word starts unanswered each time a fragment is made for it.
     */
    public static ReviewWordFragment newInstance(int index, ReciteWordEntity wordEntity, boolean inReviewMode, ReviewWordActivity.Interaction interaction) {
        ReviewWordFragment fragment = new ReviewWordFragment();
        fragment.index = index;
        fragment.wordEntity = wordEntity;
        fragment.inReviewMode = inReviewMode;
        wordEntity.isReview = false;
        wordEntity.reviewTimes = 0;
        fragment.interaction = interaction;
        return fragment;
    }

    /**
     * Installs a listener that animates audioPlayView during playback, then plays audioUrl from
     * the local download cache if a file is there, otherwise from the URL. Type 13 uses the 60dp
     * icon set and type 15 the other set; for any other type the image is left as it is.
     */
    private void playAudio(final String audioUrl, int wordId) {

        // 显示动画
        audioPlayer.setListener(new ZHLMediaPlayer.PlaybackListener() {

            @Override
            public void start() {
                if (audioPlayView != null) {
                    switch (currentQuestion.question_markup) {
                        case 13:
                            audioPlayView.setImageResource(R.drawable.audio_play_animation_60dp);
                            break;
                        case 15:
                            audioPlayView.setImageResource(R.drawable.audio_play_animation);
                            break;
                    }
                    // Reads the drawable that was just set; the cast assumes it is an
                    // AnimationDrawable, which for a question_markup other than 13 or 15 is
                    // whatever icon the view already held.
                    audioAnimation = (AnimationDrawable) audioPlayView.getDrawable();
                    audioAnimation.start();
                }
            }

            @Override
            public void pause() {

            }

            @Override
            public void stop() {
                // stop and finish both halt the animation and restore the static icon for the same
                // question type.
                if (audioAnimation != null) {
                    audioAnimation.stop();
                }
                if (audioPlayView != null) {
                    switch (currentQuestion.question_markup) {
                        case 13:
                            audioPlayView.setImageResource(R.drawable.icon_audio_play_green_60dp);
                            break;
                        case 15:
                            audioPlayView.setImageResource(R.drawable.icon_audio_play_green);
                            break;
                    }
                }
            }

            @Override
            public void finish() {
                if (audioAnimation != null) {
                    audioAnimation.stop();
                }
                if (audioPlayView != null) {
                    switch (currentQuestion.question_markup) {
                        case 13:
                            audioPlayView.setImageResource(R.drawable.icon_audio_play_green_60dp);
                            break;
                        case 15:
                            audioPlayView.setImageResource(R.drawable.icon_audio_play_green);
                            break;
                    }
                }
            }
        });
        if (!TextUtils.isEmpty(audioUrl)) {
            // Stops any current playback before the new clip starts.
            audioPlayer.stop();
            // 判断缓存中是否已经存在音频文件， 存在则使用本地文件
            String localAudioFilePath = DownloadManager2.buildFilePath(2, wordId, audioUrl);
            if (FileUtils2.fileExists(localAudioFilePath)) {
                audioPlayer.playFileFrom(localAudioFilePath, audioPlayer.getDuration(), new ZHLMediaPlayer.FinishCallback() {
                    @Override
                    public void finishCallback() {

                    }
                });
            } else {
                audioPlayer.playUrl(audioUrl, new ZHLMediaPlayer.FinishCallback() {
                    @Override
                    public void finishCallback() {

                    }
                }, audioPlayer.getDuration());
            }
        } else {
            // An empty URL only shows a toast saying this word has no audio.
            showToast("该" + wordLabel + "暂无音频资源");
        }
    }

    private void reset() {

    }

    /**
     * 显示操作菜单
     */
    private void showWordInfoDialog() {
        // The dialog gets the click count and the review mode, and its action decides the flow:
        // restudy loads another question of the same word, next dismisses it and lets the host
        // switch words, the glossary actions pass 0 to join or 1 to remove, and done ends the
        // activity with RESULT_CODE_DONE.
        wordInfoDialog = WordInfoDialog.newInstance(getActivity(), wordEntity, clickCount, inReviewMode);
        wordInfoDialog.setListener(new WordInfoDialog.WordActionListener() {
            @Override
            public void onAction(int actType) {
                switch (actType) {
                    case ACTION_RESTUDY:// 播放下一个
                        loadNextQuestion();
                        break;
                    case ACTION_NEXT:// 跳转下一个
                        dismissAndSwitchNext();
                        break;
                    case ACTION_JOIN_GLOSSARY:
                        if (interaction != null) {
                            interaction.addOrRemove(wordEntity, 0);
                        }
                        break;
                    case ACTION_REMOVE_GLOSSARY:
                        if (interaction != null) {
                            interaction.addOrRemove(wordEntity, 1);
                        }
                        break;
                    case ACTION_DONE:
                        getActivity().setResult(ReciteUnitActivity.RESULT_CODE_DONE);
                        getActivity().finish();
                        break;
                }
            }
        });
        wordInfoDialog.showDialog(getActivity().getSupportFragmentManager());
    }

    /**
     * 更新音频播放按钮并播放音频
     */
    private void updateAudioButton() {
        // Called from onResume and loadNextQuestion, so the audio plays on its own for type 13
        // (audio_url) and type 15 (phonetic_en_url) questions; type 14 stays silent.
        if (currentQuestion != null) {
            switch (currentQuestion.question_markup) {
                case 13:
                    audioPlayView = ivAudioPlay;
                    playAudio(wordEntity.audio_url, wordEntity.id);
                    break;
                case 15:
                    audioPlayView = ivEnAudioPlay;
                    playAudio(wordEntity.phonetic_en_url, wordEntity.id);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_review_word;
    }

    @Override
    public void bindViews() {
        // Only the panel that matches question_markup is visible; INVISIBLE keeps the space of the
        // other panels in the layout.
        if (currentQuestion != null) {
            // 听力理解
            binding.llListenAndChoose.setVisibility(currentQuestion.question_markup == 13 ? View.VISIBLE : View.INVISIBLE);
            //发音
            binding.rlReadAndChoose.setVisibility(currentQuestion.question_markup == 15 ? View.VISIBLE : View.INVISIBLE);
            //词意理解
            binding.llSeeAndChoose.setVisibility(currentQuestion.question_markup == 14 ? View.VISIBLE : View.INVISIBLE);
            // Listeners are set again on each call, including calls from loadNextQuestion; setting
            // a click listener replaces the previous one.
            binding.tvIndetermination.setOnClickListener(this);
            switch (currentQuestion.question_markup) {
                case 13:
                    audioPlayView = binding.ivAudioPlay;
                    binding.ivAudioPlay.setOnClickListener(this);
                    break;
                case 15:
                    audioPlayView = binding.ivEnAudioPlay;
                    if (!TextUtils.isEmpty(currentQuestion.stem)) {
                        String stemData = currentQuestion.stem.trim();
                        // The stem holds up to three parts separated by </br>: the word, the en
                        // phonetic and the am phonetic. For example "cat</br>kæt</br>kæt" gives
                        // the word cat and /kæt/ in both rows.
                        String[] data = stemData.split("</br>");
                        if (data.length > 0) {
                            String word = data[0];
                            binding.tvWord.setText(TextUtils.isEmpty(word) ? "" : word);
                        }
                        if (data.length > 1) {
                            String einPron = data[1];
                            if (!TextUtils.isEmpty(einPron)) {
                                // A phonetic row appears only when its text is non-empty, and its
                                // play icon only when the matching URL exists. Rows are never
                                // hidden again here, so a row shown for an earlier question stays
                                // visible.
                                binding.llEnAudio.setVisibility(View.VISIBLE);
                                binding.tvEnPronunciation.setText("/" + einPron + "/");
                                if (!TextUtils.isEmpty(wordEntity.phonetic_en_url)) {
                                    binding.ivEnAudioPlay.setVisibility(View.VISIBLE);
                                } else {
                                    binding.ivEnAudioPlay.setVisibility(View.GONE);
                                }
                            }
                        }
                        if (data.length > 2) {
                            String amPron = data[2];
                            if (!TextUtils.isEmpty(amPron)) {
                                binding.llAmAudio.setVisibility(View.VISIBLE);
                                binding.tvAmPronunciation.setText("/" + amPron + "/");
                                if (!TextUtils.isEmpty(wordEntity.phonetic_am_url)) {
                                    binding.ivAmAudioPlay.setVisibility(View.VISIBLE);
                                } else {
                                    binding.ivAmAudioPlay.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    binding.llEnAudio.setOnClickListener(this);
                    binding.llAmAudio.setOnClickListener(this);
                    break;
                case 14:
                    if (!TextUtils.isEmpty(currentQuestion.stem)) {
                        // The meaning stem may contain HTML, so it is shown as styled text.
                        Spanned spanned = Html.fromHtml(currentQuestion.stem);
                        binding.tvWordMeaning.setText(spanned);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 回答错误播放声音
     */
    public void playWrongSound() {
        // Stops the controller returned by getInstance before the effect plays. When the effect
        // finishes, status 3 is reported and the word dialog opens, the same result as tapping the
        // undecided button.
        MediaPlayerController.getInstance().stop();
        AssetFileDescriptor afdo = null;
        try {
            // The effect is read from the app assets; an IOException is only printed, so no status
            // is reported and no dialog appears.
            afdo = context.getAssets().openFd("review_word_wrong.mp3");
            effectPlayer.playAsset(afdo, null);
            effectPlayer.setListener(new ZHLMediaPlayer.PlaybackListener() {
                @Override
                public void start() {

                }

                @Override
                public void pause() {

                }

                @Override
                public void stop() {

                }

                @Override
                public void finish() {
                    interaction.submitWordLearningStatus(wordEntity, 3);
                    showWordInfoDialog();
                }
            });
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 回答正确播放声音
     */
    public void playRightSound() {
        // When the right-answer effect finishes, status 1 is reported and the host moves straight
        // to the next word, without the dialog.
        MediaPlayerController.getInstance().stop();
        AssetFileDescriptor afdo = null;
        try {
            afdo = context.getAssets().openFd("review_word_right.mp3");
            effectPlayer.playAsset(afdo, null);
            effectPlayer.setListener(new ZHLMediaPlayer.PlaybackListener() {
                @Override
                public void start() {

                }

                @Override
                public void pause() {

                }

                @Override
                public void stop() {

                }

                @Override
                public void finish() {
                    interaction.submitWordLearningStatus(wordEntity, 1);
                    interaction.switchToNext(wordEntity);
                }
            });
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 获取下个题目
     */
    public void loadNextQuestion() {
        //下一题数据
        if (wordInfoDialog != null) {
            // Dismissed with state loss allowed, so this works even after the host's state was
            // saved.
            wordInfoDialog.dismissAllowingStateLoss();
        }
        // Clearing isReview opens the option list for one more answer on the new question.
        wordEntity.isReview = false;
        // The used question leaves the working copy; when none remain, get(0) throws
        // IndexOutOfBoundsException.
        questions.remove(currentQuestion);
        Collections.shuffle(questions);
        currentQuestion = questions.get(0);
        parseOptions();
        parseAnswers();
        bindViews();
        // Relies on the adapter made in setupOptionList, which exists only if the first question
        // had options.
        adapter.setNewData(options);
        // The undecided button is shown again, because answering had hidden it.
        binding.tvIndetermination.setVisibility(View.VISIBLE);
        updateAudioButton();
    }

    /**
     * Closes the dialog and asks the host to show the next word; unlike a correct answer, this
     * path reports no status.
     */
    public void dismissAndSwitchNext() {
        if (wordInfoDialog != null) {
            wordInfoDialog.dismissAllowingStateLoss();
        }
        if (interaction != null) {
            interaction.switchToNext(wordEntity);
        }
    }

    @Override
    public void initData() {
        // With a null word or an empty question list, currentQuestion stays null, so parseOptions,
        // parseAnswers and bindViews do nothing.
        if (wordEntity != null) {
            List<WordQuestionEntity> questions = wordEntity.questions;
            if (questions != null && questions.size() > 0) {
                // 在副本上打乱和删除题目，不改动原题目列表
                this.questions.addAll(wordEntity.questions);
                Collections.shuffle(this.questions);
                currentQuestion = this.questions.get(0);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_indetermination:// 无法确定
                // Counts toward clickCount like an option tap, reports status 3 and opens the
                // dialog; without interaction only the count changes.
                clickCount += 1;
                if (interaction != null) {
                    interaction.submitWordLearningStatus(wordEntity, 3);
                    showWordInfoDialog();
                }
                break;
            case R.id.iv_audio_play:
                // Each audio button points audioPlayView at its own icon, so the playback
                // animation shows on the button that was tapped.
                audioPlayView = ivAudioPlay;
                playAudio(wordEntity.audio_url, wordEntity.id);
                break;
            case R.id.ll_en_audio:
                audioPlayView = ivEnAudioPlay;
                playAudio(wordEntity.phonetic_en_url, wordEntity.id);
                break;
            case R.id.ll_am_audio:
                audioPlayView = ivAmAudioPlay;
                playAudio(wordEntity.phonetic_am_url, wordEntity.id);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built once and reused. The order matters: parseOptions and parseAnswers read
        // the currentQuestion set by initData, and setupOptionList needs the parsed options.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            rootView = binding.getRoot();
            ivAudioPlay = (ImageView) rootView.findViewById(R.id.iv_audio_play);
            ivEnAudioPlay = (ImageView) rootView.findViewById(R.id.iv_en_audio_play);
            ivAmAudioPlay = (ImageView) rootView.findViewById(R.id.iv_am_audio_play);
            initData();
            parseOptions();
            parseAnswers();
            bindViews();
            setupOptionList();
        }
        // A reused view may still be attached to its previous parent, and adding it again would
        // throw, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback is stopped and released when the fragment is destroyed; onPause only stops it.
        MediaPlayerController.getInstance().stop();
        MediaPlayerController.getInstance().release();
    }

    @Override
    public void onPause() {
        super.onPause();
        audioPlayer.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the current question's audio each time the page resumes.
        updateAudioButton();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * 检查单词记忆题目选项列表适配器
     */
    public class RvReviewWordAdapter extends BaseQuickAdapter<WordQuestionEntity.ChooseOptionEntity, BaseViewHolder> {

        public RvReviewWordAdapter(@Nullable List<WordQuestionEntity.ChooseOptionEntity> data) {
            super(R.layout.rv_word_choose_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WordQuestionEntity.ChooseOptionEntity item) {

            // A selected option gets the right or wrong background and mark; an unselected row
            // uses the normal selector with both marks hidden.
            View optionView = helper.getView(R.id.ll_option);
            if (item.isSelect) {//选中
                if (item.isRight) {// 正确
                    optionView.setBackgroundResource(R.drawable.bg_word_question_right);
                    helper.setVisible(R.id.iv_right, true);
                    helper.setVisible(R.id.iv_wrong, false);
                } else {//错误
                    optionView.setBackgroundResource(R.drawable.bg_word_question_wrong);
                    helper.setVisible(R.id.iv_right, false);
                    helper.setVisible(R.id.iv_wrong, true);
                }
            } else {//未选中
                optionView.setBackgroundResource(R.drawable.selector_word_question_choose_item);
                helper.setVisible(R.id.iv_right, false);
                helper.setVisible(R.id.iv_wrong, false);
            }
            //选项文本
            if (!TextUtils.isEmpty(item.option)) {
                // Option text may be HTML; it is reduced to plain text with newlines removed, so
                // "<p>cat</p>" shows as cat.
                String option = item.option.trim();
                helper.setText(R.id.tv_option, Html.fromHtml(option).toString().replaceAll("\n", ""));
            }
        }
    }
}
