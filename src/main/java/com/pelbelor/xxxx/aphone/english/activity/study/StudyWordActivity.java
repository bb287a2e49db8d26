/*
 * Runs a word-study session for one catalog. On creation it reads the book, catalog and mode from
 * the launch extras, loads per-user settings and requests the catalog's words (request type 791).
 * The success callback keeps the words with learning_status 0, narrows them to if_importance 1 in
 * importance mode, splits them into rounds of up to five, and fills a ViewPager with one
 * StudyWordFragment per word of the current round. Each card reports back through the Interaction
 * callback, which submits the word's status (request type 794) and moves to the next card. After
 * the last card, the round goes to ReviewWordActivity, whose result either advances the round,
 * cancels the session or ends it.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.ui.DialogButtonListener;
import com.pelbelor.xxxx.aphone.databinding.ActivityStudyWordBinding;
import com.pelbelor.xxxx.aphone.english.dialog.ExitToastDialog;
import com.pelbelor.xxxx.aphone.english.dialog.WellDoneDialog;
import com.pelbelor.xxxx.aphone.english.fragment.study.StudyWordFragment;
import com.pelbelor.xxxx.aphone.english.fragment.study.viewmodel.WordSettingViewModel;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import events.WordSettingEvent;

import zhl.common.base.BaseFragment;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.PreferenceUtil;

/**
 * desc:学习单词页面
 */
public class StudyWordActivity extends BaseStatisticsActivity implements RequestCallback {
    /**
     * Extra keys read by initMetadata; start puts all three into a Bundle, and switchToNext reuses
     * the first two when it opens the review screen.
     */
    public static final String KEY_BOOK_ID = "KEY_BOOK_ID";
    public static final String KEY_CATALOG_ID = "KEY_CATALOG_ID";
    public static final String KEY_STUDY_MODE = "KEY_STUDY_MODE";

    /**
     * Values for studyMode. groupWordsIntoRounds uses them to choose between all unlearned words
     * and only the important ones; any other value adds no words, so no pager is built.
     */
    public static final int MODE_STUDY_ALL = 1;
    public static final int MODE_STUDY_IMPORTANCE = 2;

    /**
     * Request codes for word-detail screens. onActivityResult maps 301, 302 and 303 to learning
     * status 1, 2 and 3, which it passes to switchToNextWord on the current card.
     */
    public static final int REQUEST_CODE_STUDY_WORD_INFO = 301;
    public static final int REQUEST_CODE_STUDY_WORD_INFO_CAUSE_BLURRY = 302;
    public static final int REQUEST_CODE_STUDY_WORD_INFO_CAUSE_UNKNOWN = 303;

    /**
     * onActivityResult treats these two result codes the same way: either one moves the current
     * card on.
     */
    public static final int RESULT_CODE_STUDY_NEXT_WORD = 306;
    public static final int RESULT_CODE_GOTO_REVIEW = 307;

    private ActivityStudyWordBinding binding;
    /**
     * The adapter holds this same list instance, and the page listener reads it too, so it is
     * cleared only after the old fragments are removed from the FragmentManager.
     */
    private List<BaseFragment> fragments = new ArrayList<>();//单词卡片集合
    private VpStudyWordAdapter adapter;
    private int bookId;
    private int catalogId;
    private int studyMode = MODE_STUDY_ALL;
    private WellDoneDialog wellDoneDialog;
    /**
     * allWords holds the whole response; studyWords holds the filtered words for the chosen mode.
     */
    private List<ReciteWordEntity> allWords = new ArrayList<>();
    private List<ReciteWordEntity> studyWords = new ArrayList<>();

    /**
     * wordRounds is studyWords cut into chunks; currentRoundWords copies the round being shown, so
     * a word's index in it equals its page position.
     */
    private List<List<ReciteWordEntity>> wordRounds = new ArrayList<>();
    private List<ReciteWordEntity> currentRoundWords = new ArrayList<>();

    /**
     * Round size; 12 study words give rounds of 5, 5 and 2.
     */
    private int wordsPerRound = 5;
    private int roundCount = 0;
    private int roundIndex = 0;
    /**
     * Play count used when the user has no stored value.
     */
    private int defaultAudioPlayTimes = 2;
    private int audioPlayTimes = defaultAudioPlayTimes;//单词发音遍数
    private boolean autoJoinToWordBook = false;//标记为不认识时是否自动加入生词本
    private boolean autoSwitchToNext = true;//是否自动切换到下一个单词

    private WordSettingViewModel wordSettingViewModel;

    /**
     * Card that receives switchToNextWord when a word-detail screen returns; setupPager sets it to
     * the first page and each page selection updates it.
     */
    private StudyWordFragment currentFragment;

    /**
     * Handed to every card; as an anonymous inner class it reads the activity's fields such as
     * bookId, catalogId and currentRoundWords.
     */
    private Interaction interaction = new Interaction() {
        @Override
        public void submitWordLearningStatus(ReciteWordEntity wordEntity, int learningStatus) {
            // Only status 3 can add the word to the word book, and only when the user turned that
            // on; statuses 1 and 2, and any other, send 0.
            int isAdd2NewWordBook=0;
            switch (learningStatus){
                case 1:
                case 2:
                    break;
                case 3:
                    if(autoJoinToWordBook){
                        isAdd2NewWordBook=1;
                    }
                    break;
            }
            requestSubmitStatus(bookId,catalogId,wordEntity.id,learningStatus,isAdd2NewWordBook);
        }

        @Override
        public void switchToNext(ReciteWordEntity wordEntity, int learningStatus) {
            // indexOf matches by equals, and the word is found at its page position because
            // currentRoundWords follows the pager order.
            int index = currentRoundWords.indexOf(wordEntity);
            // On the round's last card, the whole round is copied and given to the review screen
            // through a static setter rather than the intent.
            if (index == (currentRoundWords.size() - 1)) {
                List<ReciteWordEntity> reviewList = new ArrayList<>();
                reviewList.addAll(currentRoundWords);
                ReviewWordActivity.setReviewList(reviewList);

                Intent intent = new Intent(context, ReviewWordActivity.class);
                intent.putExtra(KEY_BOOK_ID,bookId);
                intent.putExtra(KEY_CATALOG_ID,catalogId);
                // Tells the review screen whether this is the final round; with three rounds it is
                // true when roundIndex is 2.
                intent.putExtra("KEY_LAST_ROUND",(roundIndex==(wordRounds.size()-1)));
                startActivityForResult(intent, ReciteUnitActivity.REQUEST_CODE_REVIEW_WORD);
            } else {
                // Otherwise the pager moves one page forward, and onPageSelected then updates
                // currentFragment.
                binding.vpStudyWord.setCurrentItem(index + 1);
            }
        }
    };

    /**
     * Filters the response in two passes (unlearned, then important), picks one list by studyMode,
     * and cuts it into rounds of wordsPerRound.
     */
    private void groupWordsIntoRounds(List<ReciteWordEntity> data) {
        allWords.clear();
        allWords.addAll(data);
        //筛选出未学会的单词列表
        List<ReciteWordEntity> unLearnedWords = new ArrayList<>();
        // A word counts as unlearned only when learning_status is exactly 0.
        for (ReciteWordEntity word : allWords) {
            if (word.learning_status != 0) {
                continue;
            }
            unLearnedWords.add(word);
        }
        //筛选出重点单词列表
        List<ReciteWordEntity> importantWords = new ArrayList<>();
        if (unLearnedWords.size() > 0) {
            for (ReciteWordEntity word : unLearnedWords) {
                // Only if_importance equal to 1 marks an important word.
                if (word.if_importance != 1) {
                    continue;
                }
                importantWords.add(word);
            }
        }
        switch (studyMode) {
            case MODE_STUDY_ALL:
                studyWords.addAll(unLearnedWords);
                break;
            case MODE_STUDY_IMPORTANCE:
                studyWords.addAll(importantWords);
                break;
        }
        if (studyWords != null && studyWords.size() > 0) {
            // Five words or fewer make a single round, and that round is the studyWords list
            // itself.
            if (studyWords.size() <= wordsPerRound) {
                wordRounds.add(studyWords);
            } else if (studyWords.size() > wordsPerRound) {
                // Ceiling division: 12 words give 12 / 5 = 2, plus 1 for the remainder of 2, so 3
                // rounds.
                int rounds = studyWords.size() / wordsPerRound + (studyWords.size() % wordsPerRound > 0 ? 1 : 0);
                for (int i = 0; i < rounds; i++) {
                    List<ReciteWordEntity> roundWord = new ArrayList<>();
                    for (int j = 0; j < wordsPerRound; j++) {
                        int index = (i * wordsPerRound + j);
                        // The last round stops early when the index passes the end; for 12 words,
                        // round 2 stops at j = 2, where the index is 12.
                        if (index >= studyWords.size()) {
                            break;
                        }
                        roundWord.add(studyWords.get(index));
                    }
                    wordRounds.add(roundWord);
                }
            }
            // roundCount records the total, and the session starts again from the first round.
            roundCount = wordRounds.size();
            roundIndex = 0;
        }
    }

    private void requestWordsByCatalog(int catalogId){
        // onSuccess or onFailure hides the loading dialog.
        showLoadingDialog();
        // Request type 791 with the catalog id; this activity is the callback, so the word list
        // arrives in onSuccess.
        execute(RequestFactory.create(791, Integer.valueOf(catalogId)) , this);
    }

    private void initViewModel(){
        wordSettingViewModel= ViewModelProviders.of(this).get(WordSettingViewModel.class);
    }

    private void loadAudioSettings(){
        // Each key ends with the user id so every user keeps their own values; the defaults are 2
        // plays, no auto-add and auto-switch on.
        audioPlayTimes= PreferenceUtil.getInt(context,"KEY_WORD_AUDIO_PLAY_TIMES"+OauthApplicationLike.getUserId(),defaultAudioPlayTimes);
        autoJoinToWordBook=PreferenceUtil.getBoolean(context,"KEY_AUTO_JOIN_TO_WORD_BOOK"+OauthApplicationLike.getUserId(),false);
        autoSwitchToNext=PreferenceUtil.getBoolean(context,"KEY_AUTO_SWITCH_TO_NEXT"+OauthApplicationLike.getUserId(),true);
    }

    private void setupPager() {
        // Needs currentRoundWords and fragments to be empty; onActivityResult clears both before
        // it calls this for the next round.
        currentRoundWords.addAll(wordRounds.get(roundIndex));
        for (int i = 0; i < currentRoundWords.size(); i++) {
            // The last argument is true only for the round's final card.
            StudyWordFragment fi = StudyWordFragment.newInstance(currentRoundWords.get(i),audioPlayTimes,interaction,catalogId,i==(currentRoundWords.size()-1));
            fragments.add(fi);
        }
        // Each round gets a new adapter, so the pager builds its pages afresh from the refilled
        // list.
        adapter = new VpStudyWordAdapter(getSupportFragmentManager(), fragments);
        binding.vpStudyWord.setAdapter(adapter);
        currentFragment = (StudyWordFragment) fragments.get(0);
    }

    /**
     * Serves pages straight from the activity's fragment list; with
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible card is resumed.
     */
    public class VpStudyWordAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmentManager;
        private FragmentTransaction transaction;
        private List<BaseFragment> fragments;

        public VpStudyWordAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragmentList) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragmentList;
            this.fragmentManager = fm;
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        /**
         * Builds the tag FragmentPagerAdapter gives the fragments it adds, so removePagerFragments
         * can look them up.
         */
        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        /**
         * Looks up each page fragment by its position-based tag and removes the ones it finds in
         * one transaction. commitNowAllowingStateLoss runs the removal right away, before the next
         * adapter is attached.
         */
        public void removePagerFragments(ViewGroup container) {
            if (transaction == null) {
                transaction = fragmentManager.beginTransaction();
            }
            for (int i = 0; i < fragments.size(); i++) {
                long itemId = getItemId(i);
                String name = makeFragmentName(container.getId(), itemId);
                Fragment fragment = fragmentManager.findFragmentByTag(name);
                if (fragment != null) {
                    transaction.remove(fragment);
                }
            }
            transaction.commitNowAllowingStateLoss();
        }
    }

    /**
     * The left button cancels the session with RESULT_CODE_STUDY_CANCEL and finishes; the right
     * button only closes the dialog.
     */
    private void showExitDialog() {
        ExitToastDialog dialog=ExitToastDialog.newInstance();
        dialog.setClickListener(new DialogButtonListener() {
            @Override
            public void onButtonClick(View view, DialogFragment dialogFragment) {
                switch (view.getId()){
                    case R.id.tv_left:
                        setResult(ReciteUnitActivity.RESULT_CODE_STUDY_CANCEL);
                        finish();
                        break;
                    case R.id.tv_right:
                        dialog.dismiss();
                        break;
                }
            }
        });
        dialog.showDialog(getSupportFragmentManager());
    }

    /**
     * Callback from each card to the activity: submitWordLearningStatus leads to
     * requestSubmitStatus, and switchToNext turns the page or opens the review screen.
     */
    public interface Interaction extends Serializable {
        void submitWordLearningStatus(ReciteWordEntity wordEntity, int learningStatus);

        void switchToNext(ReciteWordEntity wordEntity, int learningStatus);
    }

    /**
     * onCreate calls this after initMetadata, so catalogId is already read when the word request
     * is sent here.
     */
    @Override
    public void initComponentEvent() {
        binding.vpStudyWord.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The cast holds because setupPager fills the list only with StudyWordFragment
                // instances.
                currentFragment = (StudyWordFragment) fragments.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.ivBack.setOnClickListener(this);
        binding.tvTitle.setText("背单词");
        binding.ivSetting.setOnClickListener(this);
        requestWordsByCatalog(catalogId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode){
            case REQUEST_CODE_STUDY_WORD_INFO:
                switch (resultCode) {
                    case RESULT_CODE_STUDY_NEXT_WORD:
                    case RESULT_CODE_GOTO_REVIEW:
                        if(currentFragment!=null){
                            currentFragment.switchToNextWord(1);

                        }
                        break;
                }
                break;
            case REQUEST_CODE_STUDY_WORD_INFO_CAUSE_BLURRY:
                switch (resultCode) {
                    case RESULT_CODE_STUDY_NEXT_WORD:
                    case RESULT_CODE_GOTO_REVIEW:
                        if(currentFragment!=null){
                            currentFragment.switchToNextWord(2);
                        }
                        break;
                }
                break;
            case REQUEST_CODE_STUDY_WORD_INFO_CAUSE_UNKNOWN:
                switch (resultCode) {
                    case RESULT_CODE_STUDY_NEXT_WORD:
                    case RESULT_CODE_GOTO_REVIEW:
                        if(currentFragment!=null){
                            currentFragment.switchToNextWord(3);
                        }
                        break;
                }
                break;
            case ReciteUnitActivity.REQUEST_CODE_REVIEW_WORD://复习页面返回
                switch (resultCode) {
                    // Clears the shown words; when no round is left after this one, the pager is
                    // not rebuilt.
                    case ReciteUnitActivity.RESULT_CODE_NEXT_ROUND://进入下一轮
                        currentRoundWords.clear();
                        if (roundIndex < (wordRounds.size() - 1)) {
                            roundIndex++;
                            // Removes the old round's fragments by tag before the list is refilled
                            // and the new adapter is set. The tags are built from position, so
                            // without this the pager would find and reuse the previous round's
                            // fragments instead of the new ones.
                            adapter.removePagerFragments(binding.vpStudyWord);
                            fragments.clear();
                            setupPager();
                        }
                        break;
                    case ReciteUnitActivity.RESULT_CODE_REVIEW_WORD_CANCEL://退出学习
                        // Leaving from the review screen ends the session the same way as the exit
                        // dialog.
                        setResult(ReciteUnitActivity.RESULT_CODE_STUDY_CANCEL);
                        finish();
                        break;
                    case ReciteUnitActivity.RESULT_CODE_DONE://全部完成
                        showWellDoneDialog();
                        break;
                }
                break;
            case ReciteUnitActivity.REQUEST_CODE_WORD_SETTING://设置页面返回
                // Reloads the stored settings after the settings screen closes; the same values
                // may already have come in through WordSettingEvent.
                loadAudioSettings();
                break;
        }
    }

    private void showWellDoneDialog() {
        wellDoneDialog=WellDoneDialog.newInstance();
        wellDoneDialog.showDialog(getSupportFragmentManager());
        // The dialog stays up for 3 seconds; then the activity returns RESULT_CODE_DONE and
        // finishes.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                wellDoneDialog.dismiss();
                setResult(ReciteUnitActivity.RESULT_CODE_DONE);
                finish();
            }
        },3000L);
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of finishing at once.
        showExitDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                showExitDialog();
                break;
            case R.id.iv_setting:
                startActivityForResult(new Intent(context, WordSettingActivity.class),ReciteUnitActivity.REQUEST_CODE_WORD_SETTING);
                break;
        }
    }

  private void requestSubmitStatus(int bookId,int catalogId,int id,int status,int isAdd2WordBook ){
        // Request type 794 carries book, catalog, word id, status and the word-book flag;
        // onSuccess does nothing with its payload.
        execute(RequestFactory.create(794,Integer.valueOf(bookId),Integer.valueOf(catalogId),Integer.valueOf(id),Integer.valueOf(status),Integer.valueOf(isAdd2WordBook)),this);
  }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_study_word, null, false);
        setContentView(binding.getRoot());
        // Registration lets onEventMainThread receive WordSettingEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initViewModel();
        // Order matters: initMetadata must run before initComponentEvent, because
        // initComponentEvent sends the word request using catalogId.
        initMetadata();
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Starts the session without asking for a result.
     */
    public static void start(Context context,int bookId,int catalogId,int studyMode){
        Intent intent=new Intent(context,StudyWordActivity.class);
        Bundle bundle=new Bundle();
        bundle.putInt(KEY_BOOK_ID,bookId);
        bundle.putInt(KEY_CATALOG_ID,catalogId);
        bundle.putInt(KEY_STUDY_MODE,studyMode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void initMetadata() {
        // Bundle.getInt returns 0 for a missing key; a studyMode of 0 matches neither mode, so no
        // words would be studied.
        bookId=getIntent().getExtras().getInt(KEY_BOOK_ID);
        catalogId=getIntent().getExtras().getInt(KEY_CATALOG_ID);
        studyMode=getIntent().getExtras().getInt(KEY_STUDY_MODE);
        loadAudioSettings();
    }

    @Override
    public void onSuccess(Request request, AbsResult result) {
        // A failed result hides the loading dialog and shows its message, whatever the request
        // type.
        if(!result.getR()){
            hideLoadingDialog();
            toast(result.getMsg());
            return;
        }

        switch (request.getType()){
            case 791:
                hideLoadingDialog();
                // Unchecked cast: request 791 is expected to return a list of ReciteWordEntity.
                List<ReciteWordEntity> words = (List<ReciteWordEntity>) result.getT();
                if(words!=null&&words.size()>0){
                    groupWordsIntoRounds(words);
                    // wordRounds stays empty when no word passes the filter; the pager then gets
                    // no adapter.
                    if(!wordRounds.isEmpty()){
                        setupPager();
                    }
                }
                break;
            case 794:
                result.getT();
                break;
            case 793:
                result.getT();
                break;
            default:
                result.getT();
                hideLoadingDialog();
                break;
        }
    }

    @Override
    public void onFailure(Request request, String errMsg) {
        hideLoadingDialog();
        toast(errMsg);
    }
    /**
     * greenrobot EventBus runs onEventMainThread handlers on the main thread. The new play count
     * reaches only cards created later, because each existing card got its own copy of the int in
     * newInstance.
     */
    public void onEventMainThread(WordSettingEvent event){
        if(event!=null){
            audioPlayTimes=event.audioPlayTimes;
            autoSwitchToNext=event.autoSwitchToNext;
            autoJoinToWordBook=event.autoJoinToWordBook;
            wordSettingViewModel.setNumber(audioPlayTimes);
        }
    }
}
