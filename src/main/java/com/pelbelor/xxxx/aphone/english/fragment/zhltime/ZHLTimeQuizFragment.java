/*
 * Shows one multiple-choice quiz question as an option list, takes the first option tapped as the
 * answer and plays a right or wrong sound. The quiz and its book arrive as serialized arguments
 * from newInstance and are read in onCreate. onCreateView injects the views and runs initData,
 * which builds the book's file entity, fills the list, starts the timer and loads the sounds. A
 * tap stores the chosen option id and elapsed time on the quiz, redraws the list to show right and
 * wrong options, and posts a QuizAnswerEvent on the default EventBus. Each row can also play its
 * own audio clip, found by name among the book's quiz files.
 */
package com.pelbelor.xxxx.aphone.english.fragment.zhltime;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookZipFileEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeQuizEntity;
import com.pelbelor.xxxx.aphone.util.abctime.AbcQuizTimer;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeZipManager;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;

import java.util.List;

import de.greenrobot.event.EventBus;

import events.QuizAnswerEvent;

import zhl.common.base.BaseFragment;

public class ZHLTimeQuizFragment extends BaseFragment {

    /**
     * Created by startQuizTimer during initData and read on the first tap to fill use_time. It is
     * set to null in onDestroyView, so onVisible skips it until initData runs again.
     */
    private AbcQuizTimer quizTimer;
    private SoundPool soundPool;
    /**
     * Sound ids returned by SoundPool.load in loadSounds and passed to play after an answer; they
     * belong to the current soundPool and mean nothing after it is released.
     */
    private int rightSoundId;
    private int wrongSoundId;
    private ABCTimeQuizEntity quiz;
    private ABCTimeBookEntity book;
    /**
     * Built from book in initData; its quiz file list is searched when a row's play button is
     * tapped, and a null entity or null list makes that tap do nothing.
     */
    private ABCTimeBookZipFileEntity bookZipFile;
    MediaPlayerController audioPlayer = MediaPlayerController.getInstance();

    /**
     * Bundle keys shared by newInstance, which writes both objects, and onCreate, which reads them
     * back.
     */
    private static final String ARG_QUIZ_KEY = "QUIZ";
    private static final String ARG_BOOK_KEY = "BOOK";

    // 界面组件
    @ViewInject(R.id.rv_option)
    RecyclerView optionList;

    private void setupOptionList() {
        // The adapter shows quiz.arrows directly, so its rows are the same objects whose ids and
        // is_answer flags are checked on a tap.
        OptionAdapter adapter = new OptionAdapter(quiz.arrows);
        optionList.setLayoutManager(new LinearLayoutManager(getContext()));
        optionList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A result_arrow_id of 0 means no answer yet, so only the first tap counts and
                // later taps do nothing; option ids must be non-zero for this to hold.
                if (quiz.result_arrow_id == 0) {
                    ABCTimeQuizEntity.ArrowEntity entity =
                            (ABCTimeQuizEntity.ArrowEntity)adapter.getItem(position);
                    quiz.result_arrow_id = entity.id;
                    // Elapsed time since the timer was started is stored with the answer before
                    // the event is sent.
                    quiz.use_time = quizTimer.getElapsedTime();
                    // Redraws every row so that updateOptionView, now seeing a result, marks the
                    // correct option and the chosen one.
                    adapter.notifyDataSetChanged();
                    // Subscribers get the same quiz object, which already holds result_arrow_id
                    // and use_time.
                    EventBus.getDefault().post(new QuizAnswerEvent(quiz));
                    // An is_answer of 1 marks the correct option; any other value plays the wrong
                    // sound.
                    if (entity.is_answer == 1) {
                        soundPool.play(rightSoundId, 1, 1, 0, 0, 1);
                    }else {
                        soundPool.play(wrongSoundId, 1, 1, 0, 0, 1);
                    }
                }
            }
        });
    }
    private void loadSounds(){
        // Allows up to 10 streams on the system audio stream. SoundPool loads sounds
        // asynchronously, so a tap made right after initData may find a sound not yet ready.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        rightSoundId = soundPool.load(getContext(), R.raw.rightmp3, 1);
        wrongSoundId = soundPool.load(getContext(), R.raw.wrongmp3, 1);
    }
    /**
     * Each initData call makes a new timer; onVisible calls start on it again when the fragment
     * becomes visible.
     */
    private void startQuizTimer() {
        quizTimer = new AbcQuizTimer();
        quizTimer.start();
    }

    /**
     * Both objects must be Serializable because they go through putSerializable; onCreate restores
     * them under the same keys.
     */
    public static ZHLTimeQuizFragment newInstance(ABCTimeQuizEntity quiz, ABCTimeBookEntity book) {
        ZHLTimeQuizFragment fragment = new ZHLTimeQuizFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_QUIZ_KEY, quiz);
        bundle.putSerializable(ARG_BOOK_KEY, book);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, quiz and book stay null, yet initData needs both of them.
        if (getArguments() != null) {
            quiz = (ABCTimeQuizEntity) getArguments().getSerializable(ARG_QUIZ_KEY);
            book = (ABCTimeBookEntity) getArguments().getSerializable(ARG_BOOK_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_abctime_quiz, container, false);
        ViewUtils.inject(this, view);
        initListeners();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the timer makes onVisible skip it; initData creates a fresh one when the view
        // is rebuilt.
        quizTimer = null;
        audioPlayer.release();
        // The SoundPool is released and set to null here, and loadSounds makes a new one on the
        // next onCreateView.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stops any option clip still playing when the fragment resumes.
        audioPlayer.stop();
    }

    @Override
    public void initListeners() {

    }

    /**
     * Runs from onCreateView, so every rebuilt view gets a new adapter, timer and SoundPool.
     * bookZipFile is built before the list so that the row play buttons can look up files.
     */
    @Override
    public void initData() {
        // 加载资层文件
        bookZipFile = new AbcTimeZipManager(book).buildAbcEntity();
        setupOptionList();
        startQuizTimer();
        loadSounds();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The null check covers calls made before initData has run or after onDestroyView has
        // cleared the timer.
        if(quizTimer != null) {
            quizTimer.start();
        }
    }


    /**
     * Styles each row from the enclosing quiz, so a change to quiz.result_arrow_id appears only
     * after the list is notified.
     */
    private class OptionAdapter extends BaseQuickAdapter<ABCTimeQuizEntity.ArrowEntity, BaseViewHolder> {

        String[] labels = new String[] {"A", "B", "C", "D", "E", "F", "G", "H"};

        public OptionAdapter(@Nullable List<ABCTimeQuizEntity.ArrowEntity> data) {
            super(R.layout.item_zhltime_quiz_option, data);
        }
        /**
         * Three cases. Before an answer, every row looks normal with the result icon hidden. After
         * an answer, the correct option always gets the correct style and icon, a wrongly chosen
         * option gets the wrong style and icon, and all others stay normal. Example: with options
         * 11, 12 and 13, 12 correct and 13 chosen, 12 shows correct, 13 shows wrong and 11 stays
         * normal; choosing 12 instead marks only 12.
         */
        private void updateOptionView(BaseViewHolder helper, ABCTimeQuizEntity.ArrowEntity item) {
            TextView tvOption = helper.getView(R.id.tv_option);
            View llOption = helper.getView(R.id.ll_option);
            ImageView ivResult = helper.getView(R.id.iv_result);
            if (quiz.result_arrow_id == 0) {
                tvOption.setTextColor(ContextCompat.getColor(getContext(),R.color.quiz_option_normal_color));
                llOption.setBackgroundResource(R.drawable.bg_option_item_normal);
                ivResult.setVisibility(View.INVISIBLE);
            }else {
                if (item.is_answer == 1) {
                    tvOption.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                    llOption.setBackgroundResource(R.drawable.bg_option_item_correct);
                    ivResult.setVisibility(View.VISIBLE);
                    ivResult.setImageResource(R.drawable.ic_quiz_correct);
                    // Returning here keeps a correctly chosen option from also reaching the id
                    // check below.
                    return;
                }
                if (item.id == quiz.result_arrow_id) {
                    tvOption.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                    llOption.setBackgroundResource(R.drawable.bg_option_item_wrong);
                    ivResult.setVisibility(View.VISIBLE);
                    ivResult.setImageResource(R.drawable.ic_quiz_wrong);
                }else {
                    tvOption.setTextColor(ContextCompat.getColor(getContext(),R.color.quiz_option_normal_color));
                    llOption.setBackgroundResource(R.drawable.bg_option_item_normal);
                    ivResult.setVisibility(View.INVISIBLE);
                }
            }
        }
        @Override
        protected void convert(final BaseViewHolder helper, ABCTimeQuizEntity.ArrowEntity item) {
            int position = helper.getLayoutPosition();

            // Labels follow the row position: position 2 gets "C", while positions 8 and up get an
            // empty label because there are only eight letters.
            int labelIdx = position < labels.length ? position : -1;
            String label = labelIdx == -1 ? "" : labels[labelIdx];
            helper.setText(R.id.tv_option_label, label);
            helper.setText(R.id.tv_option, item.title);
            updateOptionView(helper, item);
            View ivPlayer = helper.getView(R.id.iv_player);
            ivPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without the zip entity or its quiz file list, the play button does nothing.
                    if (bookZipFile != null && bookZipFile.quiz != null) {
                        String subPath = "";

                        for (ABCTimeBookZipFileEntity.FileEntity file : bookZipFile.quiz) {
                            // The clip name is built from the quiz's index in book.quiz and the
                            // row's current position, so the quiz at index 3, row 1, looks for
                            // "q3_1.mp3". If no file matches, subPath stays empty and is still
                            // passed to playFile.
                            String name = "q" + book.quiz.indexOf(quiz) + "_" + helper.getLayoutPosition() + ".mp3";
                            if (file.name.equals(name)) {
                                subPath = file.path;
                                break;
                            }
                        }
                        audioPlayer.playFile(subPath, null);
                    }
                }
            });
        }
    }
}
