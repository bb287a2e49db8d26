/*
 * Pages through a static list of words to review, one ReviewWordFragment per word; the caller
 * fills the list with setReviewList before start. Each fragment calls back through Interaction to
 * advance, to submit a learning status (request 794) or to change word-book membership (request
 * 793). mode is TYPE_ONE when both the book id and the catalog id are 0, and TYPE_TWO otherwise.
 * Only TYPE_TWO submits statuses and sets results for ReciteUnitActivity. The back key and the
 * back button both open an exit dialog. Results from a screen started with
 * REQUEST_CODE_REVIEW_WORD_INFO redo the current question, move on or finish.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.ui.DialogButtonListener;
import com.pelbelor.xxxx.aphone.databinding.ActivityReviewWordBinding;
import com.pelbelor.xxxx.aphone.english.dialog.ExitToastDialog;
import com.pelbelor.xxxx.aphone.english.fragment.study.ReviewWordFragment;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseFragment;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.PreferenceUtil;

/**
 * 描述：单词巩固界面
 */
public class ReviewWordActivity extends BaseStatisticsActivity  implements RequestCallback{

    /**
     * Codes for the review-info screen; onActivityResult handles only REDO, SWITCH_NEXT_FORCE and
     * LAST_WORD.
     */
    public static final int REQUEST_CODE_REVIEW_WORD_INFO = 105;
    public static final int RESULT_CODE_REVIEW_WORD_INFO_CANCEL = 205;
    public static final int RESULT_CODE_REDO = 206;
    public static final int RESULT_CODE_SWITCH_NEXT_FORCE = 207;
    public static final int RESULT_CODE_LAST_WORD = 208;


    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;

    /**
     * Static, so it lives outside any one instance: set by setReviewList, read in
     * initComponentEvent and switchToNext, and cleared in onDestroy.
     */
    private static List<ReciteWordEntity> reviewList = new ArrayList<>();

    public static final String KEY_BOOK_ID = "KEY_BOOK_ID";
    public static final String KEY_CATALOG_ID = "KEY_CATALOG_ID";
    public static final String  KEY_LAST_ROUND = "KEY_LAST_ROUND";
    /**
     * Read per user from preferences, default true; when false, the pager does not advance by
     * itself.
     */
    private boolean autoSwitchToNext;

    private ActivityReviewWordBinding binding;

    private int mode = TYPE_TWO; // 1表示未指定书本和单元;2表示来自单元学习
    private int bookId;
    private int catalogId;

    private VpReviewWordAdapter vpAdapter;
    private List<BaseFragment> fragments = new ArrayList<>();
    private ReviewWordFragment currentFragment;
    private boolean lastRound;
    private Interaction interaction = new Interaction() {
        @Override
        public void switchToNext(ReciteWordEntity word) {
            // indexOf finds the word's position. Example: with 5 words, index 4 is last and
            // finishes the screen, while index 2 moves to page 3 if auto-switch is on. A word not
            // in the list gives -1, so page 0.
            int currentPos = reviewList.indexOf(word);
            if (currentPos == (reviewList.size() - 1)) {
                // Only a unit session reports back: DONE after the last round, NEXT_ROUND
                // otherwise. TYPE_ONE just finishes.
                if (mode == TYPE_TWO) { // 来自单元学习
                    if (lastRound) {
                        setResult(ReciteUnitActivity.RESULT_CODE_DONE);
                    } else {
                        setResult(ReciteUnitActivity.RESULT_CODE_NEXT_ROUND);
                    }
                }
                finish();
            } else {
                if (autoSwitchToNext) {
                    binding.vpReviewWord.setCurrentItem(currentPos + 1);
                }
            }
        }

        @Override
        public void submitWordLearningStatus(ReciteWordEntity word, int learnStatus) {
            // TYPE_ONE submits nothing; the seconds argument is always 0 here.
            if (mode == TYPE_TWO) { // 来自单元学习
                submitLearningStatus(bookId, catalogId, word.id, learnStatus, 0);
            }
        }

        @Override
        public void addOrRemove(ReciteWordEntity word, int type) {
            // Uses this screen's catalogId, which is 0 in TYPE_ONE.
            updateWordBookStatus(catalogId, word.id, type);
        }
    };

    private void updateWordBookStatus(int catalogId, int wordId, int type) {
        // Has its own callback, so the result bypasses this activity's onSuccess; type 0 and type
        // 1 toast, other types are silent.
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

    private void showExitDialog() {
        // The left button returns RESULT_CODE_REVIEW_WORD_CANCEL and closes; the right button only
        // dismisses and keeps the session.
        ExitToastDialog dialog = ExitToastDialog.newInstance();
        dialog.setClickListener(new DialogButtonListener() {
            @Override
            public void onButtonClick(View v, DialogFragment fragment) {
                switch (v.getId()) {
                    case R.id.tv_left:
                        setResult(ReciteUnitActivity.RESULT_CODE_REVIEW_WORD_CANCEL);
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
     * 提交学习状态
     */
    private void submitLearningStatus(int bookId, int unitId, int wordId, int status, int second) {
        // Request 794 carries the book, unit, word, status and seconds; its result lands in
        // onSuccess case 794.
        execute(RequestFactory.create(794, bookId, unitId, wordId, status, second), this);
    }

    private void initMetadata() {
       // The user id is appended to the key, so each user keeps a separate setting.
       autoSwitchToNext =   PreferenceUtil.getBoolean(mContext, "KEY_AUTO_SWITCH_TO_NEXT" + OauthApplicationLike.getCurrentUserId(), true);
        bookId = getIntent().getExtras().getInt(KEY_BOOK_ID);
        catalogId = getIntent().getExtras().getInt(KEY_CATALOG_ID);
        lastRound = getIntent().getExtras().getBoolean(KEY_LAST_ROUND);
        // Both ids being 0 marks a session started without a book and unit, and that selects
        // TYPE_ONE.
        if (bookId == 0 && catalogId == 0) {
            mode = TYPE_ONE;
        } else {
            mode = TYPE_TWO;
        }
    }

    /**
     * Empties the list held so far, then keeps the caller's list by reference, so later changes
     * the caller makes to it show up here. Call it before start.
     */
    public static void setReviewList(List<ReciteWordEntity> list) {
        reviewList.clear();
        reviewList = list;
    }

    public static void start(Context context, int bookId, int catalogId, boolean lastRound) {
        Intent intent = new Intent(context, ReviewWordActivity.class);
        intent.putExtra(KEY_BOOK_ID, bookId);
        intent.putExtra(KEY_CATALOG_ID, catalogId);
        intent.putExtra(KEY_LAST_ROUND, lastRound);
        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        // One fragment per word, in list order. The last-word flag is true only for the final
        // index and only in the last round; with 4 words, only i = 3 gets it.
        for (int i = 0; i < reviewList.size(); i++) {
            ReciteWordEntity review = reviewList.get(i);
            ReviewWordFragment fragment = ReviewWordFragment.newInstance(i, review, lastRound && i == (reviewList.size() - 1), interaction);
            fragments.add(fragment);
        }
        vpAdapter = new VpReviewWordAdapter(getSupportFragmentManager(), fragments);
        binding.vpReviewWord.setAdapter(vpAdapter);
        binding.vpReviewWord.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Title is 1-based: position 2 of 5 shows "单词巩固3/5".
                binding.tvTitle.setText("单词巩固" + (position + 1) + "/" + reviewList.size());
                currentFragment = (ReviewWordFragment) fragments.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // ViewPager calls onPageSelected only when the item changes, so page 0's state is set by
        // hand. fragments.get(0) needs at least one word in the list.
        binding.vpReviewWord.setCurrentItem(0);
        currentFragment = (ReviewWordFragment) fragments.get(0);
        binding.tvTitle.setText("单词巩固1/" + reviewList.size());
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, RESULT_CODE_REVIEW_WORD_INFO_CANCEL and any other result code
        // change nothing.
        if (requestCode == REQUEST_CODE_REVIEW_WORD_INFO) {
            switch (resultCode) {
                case RESULT_CODE_REDO:
                    if (currentFragment != null) {
                        currentFragment.loadNextQuestion();
                    }
                    break;
                case RESULT_CODE_SWITCH_NEXT_FORCE:
                    if (currentFragment != null) {
                        currentFragment.dismissAndSwitchNext();
                    }
                    break;
                case RESULT_CODE_LAST_WORD:
                    setResult(ReciteUnitActivity.RESULT_CODE_DONE);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back key opens the same exit dialog instead of finishing.
        showExitDialog();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // 列表在 onDestroy 中清空，取消退出时仍需保留
            showExitDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content is bound before initMetadata; initComponentEvent needs autoSwitchToNext,
        // lastRound and the review list in place.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_review_word, null, false);
        setContentView(binding.getRoot());

        initMetadata();
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        // Clears the shared list before the base teardown when the screen closes; setReviewList
        // must be called again before the next start. A screen recreated on rotation keeps it.
        if (isFinishing()) {
            reviewList.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onFailure(Request2 request, String error) {
        // Failures of both 793 and 794 hide the loading dialog and toast.
        hideLoadingDialog();
        toast(error);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // Successful 793 and 794 results leave the loading dialog as it is, and other types hide
        // it; a false getR hides it and toasts the message.
        if (result.getR()) {
            int requestCode = request.getRequestType();
            switch (requestCode) {
                case 793:
                    result.getT();
                    break;
                case 794:
                    result.getT();
                    break;
                default:
                    result.getT();
                    hideLoadingDialog();
                    break;
            }
        } else {
            hideLoadingDialog();
            toast(result.getMsg());
        }
    }

    /**
     * Contract each ReviewWordFragment uses to move on, to submit a status and to change word-book
     * membership.
     */
    public interface Interaction extends Serializable{
        void switchToNext(ReciteWordEntity word);
        void submitWordLearningStatus(ReciteWordEntity word, int learnStatus);
        void addOrRemove(ReciteWordEntity word, int type);
    }

    public class VpReviewWordAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public VpReviewWordAdapter(@NonNull FragmentManager fm,  List<BaseFragment> fragments) {
            // Only the visible review page's fragment reaches the resumed state.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
