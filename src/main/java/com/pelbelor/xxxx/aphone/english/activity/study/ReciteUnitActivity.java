/*
 * Shows one word-book unit as two tabs, studied and unstudied, over a ViewPager. It loads the
 * unit's words with request 791, shows the learned count and progress, and reports the selected
 * tab with request 795. onCreate calls initMetadata, initComponentEvent and initComponentValue in
 * that order. initMetadata reads the book id and unit and builds the titles and fragments that the
 * adapter needs. initComponentValue then starts the first load. The activity is the callback for
 * requests 791 and 795. Word-book changes from either fragment go through WordActionListener to
 * updateWordBookStatus, which uses its own callback, and any activity result reloads the word
 * list.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.databinding.ActivityReciteUnitBinding;
import com.pelbelor.xxxx.aphone.english.entity.words.ReciteUnitEntity;
import com.pelbelor.xxxx.aphone.english.fragment.study.StudiedFragment;
import com.pelbelor.xxxx.aphone.english.fragment.study.UnstudiedFragment;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;

import java.util.ArrayList;
import java.util.List;

import events.EventLogger;

import zhl.common.base.BaseFragment;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * 描述：背诵单元
 */
public class ReciteUnitActivity extends BaseStatisticsActivity implements RequestCallback{

    /**
     * Request and result codes shared with other screens; ReviewWordActivity hands
     * RESULT_CODE_DONE, RESULT_CODE_NEXT_ROUND and RESULT_CODE_REVIEW_WORD_CANCEL to setResult.
     */
    public static  final int REQUEST_CODE_STUDY_ALL = 101;
    public static  final int REQUEST_CODE_STUDY_IMPORTANT = 102;
    public static  final int REQUEST_CODE_REVIEW_WORD = 103;
    public static  final int REQUEST_CODE_WORD_SETTING = 104;
    public static  final int REQUEST_CODE_GOTO_WORDS_BOOK = 110;
    public static  final int REQUEST_CODE_GOTO_WORD_INTRODUCE = 111;
    public static  final int RESULT_CODE_STUDY_CANCEL = 201;
    public static  final int RESULT_CODE_REVIEW_WORD_CANCEL = 202; // 单词巩固界面点击退出时返回
    public static  final int RESULT_CODE_NEXT_ROUND = 203; // 单词巩固界面，开始下一轮学习时返回
    public static  final int RESULT_CODE_DONE = 204; // 单词巩固界面，完成学习任务时返回

    /**
     * Extra keys written by start and read back in initMetadata; both sides must use the same key.
     */
    private static  final String BOOK_ID_KEY = "KEY_BOOK_ID";
    private static final String UNIT_KEY = "KEY_UNIT";

    private int bookId;
    private ReciteUnitEntity unit;

    /**
     * titles and fragments are filled in initMetadata in matching order and shared with
     * VpUnitAdapter, so index 0 is the studied tab and index 1 the unstudied tab.
     */
    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();

    private ActivityReciteUnitBinding binding;
    private VpUnitAdapter vpAdapter;
    private StudiedFragment studiedFragment;
    private UnstudiedFragment unstudiedFragment;
    // 单元的全部单词
    private List<ReciteWordEntity> words = new ArrayList<>();
    private int learnedCount = 0;
    private int totalCount = 0;

    /**
     * 0 selects the studied tab and 1 the unstudied tab; set by updateProgress and onPageSelected,
     * and used to choose the value 2 or 1 sent by reportProgress.
     */
    private int currentTab;

    // 过滤出未学的单词
    private List<ReciteWordEntity> filterUnstudied(List<ReciteWordEntity> words) {
        // Builds a new list and leaves the input untouched; only status 0 is kept, so an empty
        // input gives an empty list.
        List<ReciteWordEntity> unstudiedWords = new ArrayList<>();
        for (ReciteWordEntity word : words) {
            if (word.learning_status == 0) {
                unstudiedWords.add(word);
            }
        }
        return unstudiedWords;
    }

    // 根据单词学习情况，更新进度条
    private void updateProgress() {
        // Statuses 1, 2 and 3 count as learned and every other value does not; onSuccess calls
        // this only with a non-empty words list.
        learnedCount = 0;
        totalCount = words.size();
        for (ReciteWordEntity word : words) {
            if (word.learning_status == 1 || word.learning_status == 2) {
                learnedCount++;
            } else if (word.learning_status == 3) {
                learnedCount++;
            }
        }
        // Opens on the studied tab once anything is learned, otherwise on the unstudied tab;
        // onSuccess applies the choice after this returns.
        if (learnedCount > 0) {
            currentTab = 0;
        }  else {
            currentTab = 1;
        }
        binding.tvProgress.setText(learnedCount + "/" + totalCount);
        // Example: 1 learned of 3 gives 1/3*100 = 33.33, rounded to 33, with the label "1/3".
        int progress = Math.round(learnedCount * 1f / totalCount * 100);
        binding.pbStudy.setProgress(progress);
    }

    /**
     * Passes the book id and the serializable unit in the extras; initMetadata dereferences the
     * unit, so it must not be null.
     */
    public static void start(Context context, ReciteUnitEntity unit, int bookId) {
        Intent intent = new Intent(context, ReciteUnitActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(BOOK_ID_KEY, bookId);
        bundle.putSerializable(UNIT_KEY, unit);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void updateWordBookStatus(int catalogId, int wordId, int type) {
        // Shows the loading dialog and sends request 793 with its own callback, so the activity's
        // onSuccess never sees this result; type 0 toasts "added", type 1 toasts "removed", and
        // other types show nothing.
        showLoadingDialog();
        execute(RequestFactory.create(793, catalogId, wordId, type), new RequestCallback() {
            @Override
            public void onFailure(Request2 request, String error) {
                hideLoadingDialog();
                toast(error);
            }

            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                hideLoadingDialog();
                if (result.getR()) {
                    if (request.getRequestType() == 793) {
                        switch (type) {
                            case 0:
                                toast("已加入生词本");
                                break;
                            case 1:
                                toast("已移出生词本");
                                break;
                        }
                    }
                } else {
                    toast(result.getMsg());
                }
            }
        });
    }

    private void loadWords(int unitId) {
        // Shows the in-page loading view; case 791 in onSuccess hides it, or shows an error in it,
        // and onFailure shows the error with a retry.
        binding.layoutIncludeLoading.rlLoading.showLoadingWithText("正在加载单词，请稍候...");
        execute(RequestFactory.create(791, unitId), this);
    }

    private void reportProgress(int books_id, int unit_id, int second) {
        // Sends no loading UI; only failures or a false getR surface, as toasts.
        execute(RequestFactory.create(795, books_id, unit_id, second), this);
    }

    @Override
    public void initComponentEvent() {
        binding.stlUnit.setTabSpaceEqual(true);

        // The adapter holds the same titles and fragments lists that initMetadata filled, so this
        // must run after initMetadata.
        vpAdapter = new VpUnitAdapter(getSupportFragmentManager(), titles, fragments);
        binding.vpUnit.setAdapter(vpAdapter);
        binding.stlUnit.setViewPager(binding.vpUnit);
        vpAdapter.notifyDataSetChanged();

        binding.ivBack.setOnClickListener(this);
        binding.tvWordsBook.setOnClickListener(this);
        binding.vpUnit.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                // Every page change records the tab and reports it: 2 for the studied tab, 1 for
                // the unstudied tab.
                reportProgress(bookId, unit.catalog_id, currentTab == 0 ? 2 : 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initComponentValue() {
        binding.tvTitle.setText(unit.catalog_en_text);
        // Retry reloads the same unit through loadWords, which shows the loading view again.
        binding.layoutIncludeLoading.rlLoading.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                loadWords(unit.catalog_id);
            }
        });
        loadWords(unit.catalog_id);
    }

    public void initMetadata() {
        // Expects the extras written by start; the unit is read here and dereferenced right away
        // for its catalog id.
        bookId = getIntent().getExtras().getInt(BOOK_ID_KEY);
        unit = (ReciteUnitEntity) getIntent().getExtras().getSerializable(UNIT_KEY);
        // Title order must match the order of the fragments added at the end of this method.
        titles.add("已学");
        titles.add("未学");
        studiedFragment = StudiedFragment.newInstance(bookId, unit.catalog_id);
        // Both fragments forward (catalogId, wordId, type) to updateWordBookStatus.
        studiedFragment.setGlossaryListener(new WordActionListener() {
            @Override
            public void onWordAction(int catalogId, int wordId, int type) {
                updateWordBookStatus(catalogId, wordId, type);
            }
        });
        unstudiedFragment = UnstudiedFragment.newInstance(bookId, unit.catalog_id);
        unstudiedFragment.setListener(new WordActionListener() {
            @Override
            public void onWordAction(int catalogId, int wordId, int type) {
                updateWordBookStatus(catalogId, wordId, type);
            }
        });
        fragments.add(studiedFragment);
        fragments.add(unstudiedFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the unit's words for every request and result code, including a return from
        // WordsBookActivity, so the tabs and progress reflect any change; the in-page loading view
        // is not shown for this load.
        execute(RequestFactory.create(791, unit.catalog_id), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_words_book:
                // The return from WordsBookActivity ends up in onActivityResult, which reloads the
                // words.
                startActivityForResult(new Intent(mContext, WordsBookActivity.class), REQUEST_CODE_GOTO_WORDS_BOOK);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content is bound before the init methods run, because all three of them use binding.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_recite_unit, null, false);
        setContentView(binding.getRoot());

        initMetadata();
        initComponentEvent();
        initComponentValue();
    }

    @Override
    public void onFailure(Request2 request, String error) {
        hideLoadingDialog();
        // Only the word-list load shows its error in the page with a retry; other requests toast.
        if (request.getRequestType() == 791) {
            binding.layoutIncludeLoading.rlLoading.showError(error);
        } else {
            toast(error);
        }
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        hideLoadingDialog();
        if (result.getR()) {
            int requestCode = request.getRequestType();
            switch (requestCode) {
                case 791:
                    // This list holds every word of the unit, not only the unstudied ones, and all
                    // of it is copied into words.
                    List<ReciteWordEntity> unstudiedWords = (List<ReciteWordEntity>) result.getT();
                    // A null or empty list shows the "no words" message instead of the tabs.
                    if (unstudiedWords != null && unstudiedWords.size() > 0) {
                        binding.layoutIncludeLoading.rlLoading.hideAll();
                        // The list is cleared and refilled in place, so both fragments are handed
                        // this activity's words list.
                        words.clear();
                        words.addAll(unstudiedWords);
                        updateProgress();
                        if (studiedFragment != null) {
                            studiedFragment.setWords(words);
                        }
                        if (unstudiedFragment != null) {
                            unstudiedFragment.setWords(words);
                        }
                        // When no word has status 0 and the unit is a sync unit, event 26 is
                        // logged with value 2.
                        List<ReciteWordEntity> unstudiedWordsList = filterUnstudied(words);
                        if (unstudiedWordsList.size() == 0 && unit.isSync) {
                            EventLogger.logEvent(26, 2);
                        }
                        // Applies the tab chosen in updateProgress and reports it with the same
                        // 2-or-1 rule as onPageSelected.
                        binding.stlUnit.setCurrentTab(currentTab);
                        reportProgress(bookId, unit.catalog_id, currentTab == 0 ? 2 : 1);
                    } else {
                        binding.layoutIncludeLoading.rlLoading.showError("暂无单词");
                    }
                    break;
                case 793:
                    result.getT();
                    break;
                case 795:
                    result.getT();
                    break;
            }
        } else {
            toast(result.getMsg());
        }
    }

    /**
     * Callback the two fragments use to add a word to the word book or remove it; type 0 adds and
     * type 1 removes, as the toasts in updateWordBookStatus show.
     */
    public interface WordActionListener {
        void onWordAction(int catalogId, int wordId, int type);
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's fragment reaches the
     * resumed state.
     */
    public class VpUnitAdapter extends FragmentPagerAdapter {
        private List<String> titles;
        private List<BaseFragment> fragments;

        @SuppressLint("WrongConstant")
        public VpUnitAdapter(@NonNull FragmentManager fm, List<String> titles,  List<BaseFragment> fragments) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // The page count follows the fragments list, so titles needs an entry for each
            // fragment.
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
