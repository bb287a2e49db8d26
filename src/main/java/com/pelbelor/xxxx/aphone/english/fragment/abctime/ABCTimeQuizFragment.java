/*
 * Shows one quiz question as a list of options, lets the learner answer once, and gives audio
 * feedback. The quiz and its book arrive serialized in the arguments. initData builds the book's
 * file listing through AbcTimeZipManager, sets up the option list, starts an AbcQuizTimer and
 * loads two feedback sounds. The first tapped option is written into the quiz entity along with
 * the elapsed time, the list is redrawn so bindOptionState can mark the answers, and a
 * QuizAnswerEvent carrying the quiz is posted on EventBus. onDestroyView releases the sound pool
 * and the audio player and clears the timer.
 */
package com.pelbelor.xxxx.aphone.english.fragment.abctime;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.pelbelor.xxxx.aphone.util.AudioPlayer;

import java.util.List;

import de.greenrobot.event.EventBus;

import events.QuizAnswerEvent;

import zhl.common.base.BaseFragment;

public class ABCTimeQuizFragment extends BaseFragment {

    /**
     * Argument keys that newInstance writes and onCreate reads back.
     */
    private static final String QUIZ_KEY = "QUIZ";
    private static final String BOOK_KEY = "BOOK";
    @ViewInject(R.id.rv_option)
    RecyclerView optionList;

    private ABCTimeQuizEntity quiz;
    /**
     * File listing built from the book in initData. The option play buttons search its quiz
     * entries for audio.
     */
    private ABCTimeBookZipFileEntity zipFile;
    private ABCTimeBookEntity book;
    private SoundPool soundPool;
    private int rightSoundId;
    private int wrongSoundId;
    private AbcQuizTimer timer;

    AudioPlayer audioPlayer = AudioPlayer.getInstance();

    private class OptionAdapter extends BaseQuickAdapter<ABCTimeQuizEntity.ArrowEntity, BaseViewHolder> {

        /**
         * Labels follow the row position, so a ninth or later option gets an empty label.
         */
        String[] optionLabels = {"A", "B", "C", "D", "E", "F", "G", "H"};

        public OptionAdapter(@Nullable List<ABCTimeQuizEntity.ArrowEntity> data) {
            super(R.layout.item_abctime_quiz_option, data);
        }

        /**
         * A result_arrow_id of 0 means the quiz is unanswered, and then every option looks normal.
         * Once answered, the option with is_answer == 1 is marked correct and the chosen option,
         * if it is a different one, is marked wrong. If the learner picked the right answer, the
         * is_answer branch is checked first, so that option shows as correct.
         */
        private void bindOptionState(@NonNull BaseViewHolder helper, ABCTimeQuizEntity.ArrowEntity item) {
            TextView optionView = helper.getView(R.id.tv_option);
            View container = helper.getView(R.id.ll_option);
            ImageView result = helper.getView(R.id.iv_result);

            if (quiz.result_arrow_id == 0) {
                optionView.setTextColor(ContextCompat.getColor(ABCTimeQuizFragment.this.getContext(), R.color.quiz_option_normal_color));
                container.setBackgroundResource(R.drawable.bg_option_item_normal);
                result.setVisibility(View.INVISIBLE);
            } else if (item.is_answer == 1) {
                optionView.setTextColor(ContextCompat.getColor(ABCTimeQuizFragment.this.getContext(), R.color.white));
                container.setBackgroundResource(R.drawable.bg_option_item_correct);
                result.setVisibility(View.VISIBLE);
                result.setImageResource(R.drawable.ic_quiz_correct);
            } else if (item.id == quiz.result_arrow_id) {
                optionView.setTextColor(ContextCompat.getColor(ABCTimeQuizFragment.this.getContext(), R.color.white));
                container.setBackgroundResource(R.drawable.bg_option_item_wrong);
                result.setVisibility(View.VISIBLE);
                result.setImageResource(R.drawable.ic_quiz_wrong);
            } else {
                optionView.setTextColor(ContextCompat.getColor(ABCTimeQuizFragment.this.getContext(), R.color.quiz_option_normal_color));
                container.setBackgroundResource(R.drawable.bg_option_item_normal);
                result.setVisibility(View.INVISIBLE);
            }
        }


        @Override
        protected void convert(@NonNull BaseViewHolder helper, ABCTimeQuizEntity.ArrowEntity item) {
            // This list has no header, so position 0 gets label "A".
            helper.setText(R.id.tv_option_label, helper.getLayoutPosition() < optionLabels.length ? optionLabels[helper.getLayoutPosition()] : "");
            helper.setText(R.id.tv_option, item.title);
            bindOptionState(helper, item);
            helper.getView(R.id.iv_player).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (zipFile == null || zipFile.quiz == null) {
                        return;
                    }
                    String path = "";
                    for (ABCTimeBookZipFileEntity.FileEntity video : zipFile.quiz) {
                        // The audio file name is built from the quiz's index in book.quiz and the
                        // option's row position. For example, quiz index 2 and option row 1 look
                        // for "q2_1.mp3".
                        if (video.name.equals("q" + book.quiz.indexOf(quiz) + "_" + helper.getLayoutPosition() + ".mp3")) {
                            path = video.path;
                            break;
                        }
                    }
                    audioPlayer.play(path, null);
                }
            });
        }
    }


    private void setupOptions() {
        // The adapter renders quiz.arrows directly, so writing result_arrow_id into quiz changes
        // how every row binds.
        BaseQuickAdapter adapter = new OptionAdapter(quiz.arrows);
        optionList.setLayoutManager(new LinearLayoutManager(getContext()));
        optionList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the first tap counts. After it, result_arrow_id holds the chosen id, and
                // later taps fall through.
                if (quiz.result_arrow_id == 0) {
                    ABCTimeQuizEntity.ArrowEntity selectAnswer = (ABCTimeQuizEntity.ArrowEntity) adapter.getItem(position);
                    quiz.result_arrow_id = selectAnswer.id;
                    // The timer is started in initData, so it is already running by the time the
                    // user can tap an option.
                    quiz.use_time = timer.getElapsedTime();
                    // Every row is redrawn, not only the tapped one, because the correct option
                    // may sit in another row.
                    adapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new QuizAnswerEvent(quiz));
                    if (selectAnswer.is_answer == 1) {
                        // Both volumes are 1, priority is 0, loop 0 plays the sound once, and rate
                        // 1 is normal speed.
                        soundPool.play(rightSoundId, 1, 1, 0, 0, 1);
                    } else {
                        soundPool.play(wrongSoundId, 1, 1, 0, 0, 1);
                    }
                }

            }
        });
    }

    private void loadSounds() {
        // Allows up to ten streams at once on the system audio stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        // SoundPool loads sounds asynchronously, so these ids are returned at once, before the
        // sounds may be ready to play.
        rightSoundId = soundPool.load(getContext(), R.raw.rightmp3, 1);
        wrongSoundId = soundPool.load(getContext(), R.raw.wrongmp3, 1);
    }

    private void startTimer() {
        timer = new AbcQuizTimer();
        timer.start();
    }

    public static ABCTimeQuizFragment newInstance(ABCTimeQuizEntity abcTimeQuizEntity, ABCTimeBookEntity book) {
        ABCTimeQuizFragment fragment = new ABCTimeQuizFragment();
        Bundle args = new Bundle();
        args.putSerializable(QUIZ_KEY, abcTimeQuizEntity);
        args.putSerializable(BOOK_KEY, book);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Both values are needed later: quiz drives the options, and book is used for the file
            // listing and the quiz index.
            quiz = (ABCTimeQuizEntity) getArguments().getSerializable(QUIZ_KEY);
            book = (ABCTimeBookEntity) getArguments().getSerializable(BOOK_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_abctime_quiz, container, false);
        ViewUtils.inject(this, view);
        initViews();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing timer makes onVisible skip it once the view is gone.
        timer = null;
        audioPlayer.release();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stops any option audio still playing from the shared AudioPlayer when the fragment
        // resumes.
        audioPlayer.stop();
    }


    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // book must be non-null here, so the fragment is expected to be created through
        // newInstance.
        AbcTimeZipManager zipManager = new AbcTimeZipManager(book);
        zipFile = zipManager.buildAbcEntity();
        setupOptions();
        // The timer is created here, so onVisible finds a non-null timer for as long as the view
        // exists.
        startTimer();
        loadSounds();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (timer != null) {
            timer.start();
        }
    }
}
