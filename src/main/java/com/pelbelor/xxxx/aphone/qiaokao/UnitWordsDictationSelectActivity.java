/*
 * Shows a unit's words with checkboxes, then starts either a challenge quiz or a dictation session
 * with the words the learner checked. The selection entity comes from saved state or the launching
 * intent under one key. It sets the title, the button label and whether the important-words filter
 * is visible, and it supplies the adapter's data. The two filter labels drive the adapter's check
 * flags. The start button collects the checked words and hands them on as a comma-joined id string
 * for the quiz, or as recite entries for dictation. Tapping a word's audio icon plays it with a
 * frame animation, and a close event from practice finishes this screen.
 */
package com.pelbelor.xxxx.aphone.qiaokao;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.words.QKBaseAudioActivity;
import com.pelbelor.xxxx.aphone.common.util.WebPageLauncher;
import com.pelbelor.xxxx.aphone.english.activity.course.LWStartActivity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.qiaokao.adapter.UnitWordsPracticeAdapter;
import com.pelbelor.xxxx.aphone.qiaokao.dialog.ListenTimeSelectDialog;
import com.pelbelor.xxxx.aphone.qiaokao.entity.PracticeCloseEvent;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SkipAnswerQuestionEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SkipWebWordInfo;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SkipWordSelectEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.WebWordInfo;
import com.pelbelor.xxxx.aphone.qiaokao.util.ListShuffler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zhl.common.base.BaseActivity;

/**
 * 单词听写选择
 */
public class UnitWordsDictationSelectActivity extends QKBaseAudioActivity {
    /**
     * Filled in by the view binding when ButterKnife.bind runs in onCreate; these four fields are
     * null before that.
     */
    @BindView(R.id.baseRecycleView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_word_practice_all)
    TextView tvWordPracticeAll;
    @BindView(R.id.tv_word_practice_import)
    TextView tvWordPracticeImport;
    @BindView(R.id.btn_learn_start)
    TextView btnLearnStart;

    /**
     * Holds the word list; getCheckedWords reads each item's checked flag when the start button is
     * pressed.
     */
    private UnitWordsPracticeAdapter adapter3;
    private LinearLayoutManager layoutManager;
    /**
     * The audio icon of the word now playing, or null; both voice animation methods act on it.
     */
    private ImageView currentAudioView;



    /**
     * Restored from saved state or the launching intent; type 1 leads to the challenge quiz and
     * type 2 to dictation.
     */
    private SkipWordSelectEntity selectEntity;
    /**
     * Delay values for dictation; dictationDelay starts at TIME_MIDDLE and is copied into
     * dictationDelayTime when dictation starts.
     */
    public static final int TIME_FAST = 1000;
    public static final int TIME_MIDDLE = 3000;
    public static final int TIME_SLOW = 5000;

    private int dictationDelay = TIME_MIDDLE;

    /**
     * Must run after restoreEntity, and the adapter is created first because showEntityInfo hands
     * it the entity's words.
     */
    private void init() {
        initWordList();

        showEntityInfo();
    }

    private void showEntityInfo() {
        if (selectEntity != null) {
            // Types 2 and 1 set the title and button label; any other type keeps the text from the
            // layout.
            if (selectEntity.type == 2) {
                setTitleText("单词听写");
                btnLearnStart.setText("开始听写");
            } else if (selectEntity.type == 1) {
                setTitleText("闯关练习");
                btnLearnStart.setText("开始闯关");
            }

            // 该题目来源下隐藏重点词筛选
            if (selectEntity.questionSource == 6) {
                tvWordPracticeImport.setVisibility(View.GONE);
            } else {
                tvWordPracticeImport.setVisibility(View.VISIBLE);
            }

            // Replaces the adapter's data with the entity's words; with no entity the list stays
            // empty.
            adapter3.setNewData(selectEntity.words);
        }
    }

    public static void start(Context context, SkipWordSelectEntity skipWordSelectEntity) {
        Intent starter = new Intent(context, UnitWordsDictationSelectActivity.class);
        starter.putExtra("KEY_FIRST", skipWordSelectEntity);
        // Starting an activity from a context that is not an activity needs NEW_TASK; any context
        // that is not a BaseActivity gets the flag.
        if (!(context instanceof BaseActivity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.learn_eng_unit_word_dictation_activity);
        ButterKnife.bind(this);

        // Views are bound first, then the entity is restored, and then init reads both;
        // registering here pairs with the unregister in onDestroy.
        restoreEntity(savedInstanceState);
        EventBus.getDefault().register(this);
        init();
    }

    private void restoreEntity(Bundle savedInstanceState) {
        // Saved state takes precedence over the intent, so a recreated screen keeps the entity
        // written in onSaveInstanceState; both use the key KEY_FIRST.
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }
        if (savedInstanceState != null) {
            selectEntity = savedInstanceState.getParcelable("KEY_FIRST");
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under the same key that restoreEntity reads on recreation.
        outState.putParcelable("KEY_FIRST", selectEntity);
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.tv_word_practice_all, R.id.tv_word_practice_import, R.id.btn_learn_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_word_practice_all://全选
                // The label's color serves as the toggle state: blue means all words are checked,
                // so a second tap unchecks them.
                if (tvWordPracticeAll.getCurrentTextColor() == ContextCompat.getColor(getApplicationContext(), R.color.textColorPrimaryBlue)) {
                    tvWordPracticeAll.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textColorPrimary));
                    adapter3.setAllChecked(false);
                } else {
                    // Choosing all resets the important-words label, so through these handlers at
                    // most one of the two labels is blue.
                    tvWordPracticeAll.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textColorPrimaryBlue));
                    tvWordPracticeImport.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textColorPrimary));
                    adapter3.setAllChecked(true);
                }
                break;
            case R.id.tv_word_practice_import://只选重点
                // Follows the same color-as-state rule; deselecting only clears important words in
                // the adapter, while selecting also resets the all label.
                if (tvWordPracticeImport.getCurrentTextColor() == ContextCompat.getColor(getApplicationContext(), R.color.textColorPrimaryBlue)) {
                    tvWordPracticeImport.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textColorPrimary));
                    adapter3.setImportanceChecked(false);
                } else {
                    tvWordPracticeAll.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textColorPrimary));
                    tvWordPracticeImport.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textColorPrimaryBlue));
                    adapter3.setImportanceChecked(true);
                }
                break;
            case R.id.btn_learn_start://开始
                onStartClicked();
                break;
            default:
                break;
        }
    }

    private void onStartClicked() {
        List<WebWordInfo> checkedWords = getCheckedWords();
        // An empty selection shows a toast chosen by mode and returns without launching anything.
        if (checkedWords == null || checkedWords.size() == 0) {
            String message = selectEntity.type == 1 ? "请先选择要闯关的词汇" : "请先选择要听写的词汇";
            if (checkedWords.size() == 0) {
                toast(message);
                return;
            }
        }
        // Dispatches by type; any type other than 1 or 2 does nothing.
        if (selectEntity.type == 1) {
            openPracticeQuiz(checkedWords);
        } else if (selectEntity.type == 2) {
            startDictation(checkedWords);
        }
    }

    /**
     * Filters the adapter's current data by each item's checked flag and keeps the list order; it
     * returns an empty list rather than null.
     */
    private List<WebWordInfo> getCheckedWords() {
        List<WebWordInfo> wordInfos = adapter3.getData();
        List<WebWordInfo> checkedWords = new ArrayList<>();
        for (WebWordInfo wordInfo : wordInfos) {
            if (wordInfo.checked) {
                checkedWords.add(wordInfo);
            }
        }
        return checkedWords;
    }

    /**
     * 打开闯关测试
     */
    private void openPracticeQuiz(List<WebWordInfo> wordInfos) {
        // Joins the ids with commas and drops the trailing one, so ids 11, 12 and 15 give
        // "11,12,15"; the length check keeps an empty list as an empty string.
        StringBuilder sb = new StringBuilder();
        for (WebWordInfo entity : wordInfos) {
            sb.append(entity.id).append(",");
        }
        if (sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }

        // Subject, book, title, model and source are copied from the selection entity; only the id
        // string depends on the checked words.
        SkipAnswerQuestionEntity entity = new SkipAnswerQuestionEntity();
        entity.setWordsIdStr(sb.toString());
        entity.setSubjectId(String.valueOf(selectEntity.subjectId));
        entity.setBookId(selectEntity.bookId);
        entity.setKnowledgeName(selectEntity.title);
        entity.setModelId(selectEntity.modelId);
        entity.setQuestionSource(selectEntity.questionSource);
        WebPageLauncher.openSkipAnswerQuestion(this, entity);
    }

    /**
     * 开始听写
     */
    private void startDictation(List<WebWordInfo> wordInfos) {
        SkipWebWordInfo entity = new SkipWebWordInfo();
        // The list returned by ListShuffler.shuffle sets the dictation order, and the recite
        // entries below follow it.
        entity.wordInfoList = ListShuffler.shuffle(wordInfos);
        // The current delay, TIME_MIDDLE unless it was changed, is carried along with the word
        // list.
        entity.dictationDelayTime = dictationDelay;

        entity.title = selectEntity.title;
        entity.book_id = selectEntity.bookId;
        entity.knowledge_id = selectEntity.catalog_id;

        List<ReciteWordEntity> entities = new ArrayList<>();
        // The null guard leaves entities empty if the shuffler returns null.
        if (entity.wordInfoList != null) {
            for (WebWordInfo wordInfo : entity.wordInfoList) {
                // Words without audio are dropped, so three checked words with one missing
                // audio_url yield two recite entries.
                if (TextUtils.isEmpty(wordInfo.audio_url)) {
                    continue;
                }
                ReciteWordEntity e = new ReciteWordEntity();
                e.audio_url = wordInfo.audio_url;
                e.image_url = wordInfo.image_url;
                List<WebWordInfo.EnWordMeaningEnListBean> EnWordMeaningEnList = wordInfo.en_word_meaning_en_list;
                // Only the first meaning becomes chinese_text; with no meanings the field is left
                // unset.
                if (EnWordMeaningEnList != null && EnWordMeaningEnList.size() > 0) {
                    e.chinese_text = EnWordMeaningEnList.get(0).meaning;
                }
                e.english_text = wordInfo.english_text;
                e.id = wordInfo.id;
                e.phonetic_en = wordInfo.phonetic_en;
                e.phonetic_en_url = wordInfo.phonetic_en_url;
                e.phonetic_am = wordInfo.phonetic_am;
                e.phonetic_am_url = wordInfo.phonetic_am_url;
                e.catalog_id = entity.book_id;
                e.if_collect = wordInfo.if_collection;
                e.material_id = wordInfo.id;
                e.grade = 1;
                e.volume = 2;
                entities.add(e);
            }
        }
        // Launches with the English subject id and the converted entries only.
        LWStartActivity.start(this, SubjectEnum.ENGLISH.getSubjectId(), "单词听写", entities);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void practiceCloseEvent(PracticeCloseEvent event) {
        finish();
    }

    private void initWordList() {
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        // Created with null data; showEntityInfo supplies the words later.
        adapter3 = new UnitWordsPracticeAdapter(R.layout.learn_eng_unit_word_practice_item, null);
        // Tapping a row toggles its checkbox, and a click on a child view plays that word's audio.
        adapter3.setOnItemClickListener((adapter, view, i) -> onWordItemClick(adapter, view, i));
        adapter3.setOnItemChildClickListener((adapter, view, i) -> onWordAudioClick(adapter, view, i));
        recyclerView.setAdapter(adapter3);

        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(ContextCompat.getColor(getApplicationContext(), R.color.list_item_divider))
                .sizeResId(R.dimen.list_item_divider_height)
                .marginResId(R.dimen.activity_horizontal_margin)
                .build());
    }

    private void onWordItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Only a row that is currently laid out has a view; for any other position the tap changes
        // nothing.
        View view1 = layoutManager.findViewByPosition(i);
        if (view1 != null) {
            CheckBox checkBox = view1.findViewById(R.id.cb_learn_word);
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
            } else {
                checkBox.setChecked(true);
            }
        }
    }

    private void onWordAudioClick(BaseQuickAdapter adapter, View view, int pos) {
        // Words without audio are ignored, and the current animation keeps running.
        WebWordInfo wordInfo = ((UnitWordsPracticeAdapter) adapter).getItem(pos);
        if (!TextUtils.isEmpty(wordInfo.audio_url)) {
            // The previous icon's animation is stopped before currentAudioView moves to the tapped
            // view, so one icon animates at a time.
            stopVoiceAnimation(currentAudioView);
            currentAudioView = (ImageView) view;
            playSound(wordInfo.audio_url);
        }
    }

    @Override
    protected void onAudioStopped() {
        stopVoiceAnimation(currentAudioView);
    }

    @Override
    protected void startVoiceAnimation() {
        // Does nothing until a word's audio icon has been tapped.
        if (currentAudioView == null) {
            return;
        }
        // The animated drawable is set first so that getDrawable returns it to be started.
        currentAudioView.setImageResource(R.drawable.btn_audio_animation);
        ((AnimationDrawable) currentAudioView.getDrawable()).start();
    }

    private void stopVoiceAnimation(ImageView v) {
        // Returns early while no icon has been tapped yet.
        if (currentAudioView == null) {
            return;
        }

        try {
            Drawable drawable = v.getDrawable();
            // Only an animation drawable is stopped and swapped back to the static voice icon; any
            // exception in this step is ignored.
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
                v.setImageResource(R.drawable.ic_learn_word_voice_3);
            }
        } catch (Exception e) {
        }
    }

    private void onDelaySelected(View view, int checkId, DialogFragment fragment) {
        dictationDelay = checkId;
        fragment.dismiss();
    }

    private void showDelayDialog() {
        ListenTimeSelectDialog dialog = ListenTimeSelectDialog.newInstance(dictationDelay);
        dialog.setListener((v, checkId, fragment) -> onDelaySelected(v, checkId, fragment));
        dialog.show(getSupportFragmentManager());
    }
}
