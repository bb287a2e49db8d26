/*
 * Shows the outcome of a finished book quiz: a right/total score, the per-question labels split
 * into pages, and a list of recommended books. The screen reads its book, quiz result and book
 * type from the launching Intent, fills the views, and then sends request 304 to load the
 * recommendations. Each recommendation's lock flag is cleared against the user's member levels,
 * both when 304 returns and whenever a UserInfoChangedEvent arrives. Tapping a locked item sends
 * request 416, whose product reply opens one of two buy dialogs; tapping an unlocked item opens
 * the book's info screen.
 */
package com.pelbelor.xxxx.aphone.english.activity.zhltime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.dialog.AbcBuyLevelDialog;
import com.pelbelor.xxxx.aphone.dialog.AbcBuyMonthDialog;
import com.pelbelor.xxxx.aphone.english.activity.abctime.ABCTimeBookInfoActivity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookLevelEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeQuizEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeQuizResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcPayProductEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.QuizRecommendationEntity;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEvent;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEventEntity;
import com.pelbelor.xxxx.aphone.english.fragment.abctime.QuizResultLabelsFragment;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTitleBar;
import com.pelbelor.xxxx.aphone.util.abctime.AbcOssUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import de.greenrobot.event.EventBus;

import event.UserInfoChangedEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * Handles its own clicks and receives both request replies, told apart by the request code from
 * request.getWhat().
 */
public class ZHLTimeQuizResultActivity extends BaseActivity implements RequestCallback {

    /**
     * Intent extra keys; start writes them and initComponentValue reads them back.
     */
    public static final String KEY_BOOK = "BOOK";
    public static final String KEY_RESULT = "RESULT";
    public static final String KEY_PICTURE_BOOK_TYPE = "BOOK_TYPE";

    /**
     * The views below are bound by ViewUtils.inject in onCreate, so they are null until that call
     * has run.
     */
    @ViewInject(R.id.title_bar)     ABCTimeTitleBar titleBar;
    @ViewInject(R.id.tv_result)     TextView resultText;
    @ViewInject(R.id.iv_left)       ImageView leftArrow;
    @ViewInject(R.id.iv_right)      ImageView rightArrow;
    @ViewInject(R.id.vp_labels)     ViewPager labelsPager;
    @ViewInject(R.id.rv_recommend)  RecyclerView recommendList;

    private LabelPagerAdapter pagerAdapter;
    private RecommendAdapter recommendAdapter;
    private ABCTimeBookEntity book;
    private ABCTimeQuizResultEntity quizResult;
    /**
     * Stays null until the 304 reply arrives, so code that touches the list must wait for that
     * reply or check for null first.
     */
    private List<QuizRecommendationEntity> recommendations;
    /**
     * Falls back to 1 when the launching Intent carries no book type.
     */
    private int bookType = 1;

    /**
     * Sends the book ids, the quiz score and the book type; onSuccess handles the reply under case
     * 304.
     */
    private void loadQuizResult() {
        super.execute(RequestFactory.create(304,
                book.id, book.cid, book.sid, quizResult.score, bookType), this);
    }

    /**
     * A null product does nothing. A product whose cat_id is 1000 gets the month dialog and any
     * other cat_id gets the level dialog; both branches record the same BUY_DIALOG event.
     */
    private void showBuyDialog(AbcPayProductEntity product) {
        if (product != null) {
            if (product.cat_id == 1000) {
                new AbcBuyMonthDialog.Builder()
                        .setPayProduct(product)
                        .setBookEntity(book)
                        .setLayoutKind(1)
                        .build()
                        .show(activity);
                AbcOssUtil.recordEvent(new OssEventEntity(OssEvent.BUY_DIALOG, "1", book.id + "", book.book_name, null, null, product.cat_id + "", product.cat_name, book.scene));
            } else {
                new AbcBuyLevelDialog.Builder()
                        .setPayProduct(product)
                        .setBookEntity(book)
                        .setLayoutKind(1)
                        .build()
                        .show(activity);
                AbcOssUtil.recordEvent(new OssEventEntity(OssEvent.BUY_DIALOG, "1", book.id + "", book.book_name, null, null, product.cat_id + "", product.cat_name, book.scene));
            }
        }
    }

    /**
     * Built with the still-null recommendation list; onSuccess later swaps in the loaded data with
     * setNewData.
     */
    private void setupRecommendList() {
        recommendAdapter = new RecommendAdapter(recommendations);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QuizRecommendationEntity item = (QuizRecommendationEntity) adapter.getData().get(position);
                // A locked item asks for its category's pay product with request 416 and shows a
                // loading dialog, which onSuccess or onFailure hides; an unlocked item opens the
                // book directly.
                if (item.lock == 1) {
                    showLoadingDialog();
                    execute(RequestFactory.create(416, item.cid), ZHLTimeQuizResultActivity.this);
                } else {
                    ABCTimeBookInfoActivity.start(context, item.id);
                }
            }
        });
        recommendList.setLayoutManager(new LinearLayoutManager(context));
        recommendList.setAdapter(recommendAdapter);
    }

    /**
     * book and quizResult travel as Serializable extras, because initComponentValue reads them
     * back with getSerializableExtra.
     */
    public static void start(Context context, ABCTimeBookEntity book, ABCTimeQuizResultEntity quizResult, int bookType) {
        Intent intent = new Intent(context, ZHLTimeQuizResultActivity.class);
        intent.putExtra(KEY_BOOK, book);
        intent.putExtra(KEY_RESULT, quizResult);
        intent.putExtra(KEY_PICTURE_BOOK_TYPE, bookType);
        context.startActivity(intent);
    }

    // 初始化答题结果标签pager
    private void setupPager() {
        pagerAdapter = new LabelPagerAdapter(getSupportFragmentManager());
        labelsPager.setAdapter(pagerAdapter);

    }

    /**
     * Clears lock on recommendations using the member levels in the user info. It needs
     * recommendations to be non-null, which both callers make sure of. For each level, the inner
     * loop stops at the first recommendation that matches.
     */
    private void applyMembershipLocks() {
        List<ABCTimeBookLevelEntity> bookLevels = OwnApplicationLike.getUserInfo().abcMemberInfo;
        if (bookLevels != null && bookLevels.size() > 0) {
            for (int i = 0; i < bookLevels.size(); i++) {
                // expire_time is multiplied by 1000 so it can be compared with the current time in
                // milliseconds; a level that has expired no longer unlocks by category.
                boolean isAvailable = new Date().getTime() < bookLevels.get(i).expire_time * 1000L;
                for(int j = 0; j < recommendations.size(); j++) {
                    if ((bookLevels.get(i).cat_id == recommendations.get(j).cid && isAvailable) || bookLevels.get(i).cat_id == 1000) {
                        recommendations.get(j).lock = 0;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Expects book.quiz and each item's user_answer to be non-null. For example, 7 right out of 10
     * builds "7/10".
     */
    private void showScore() {
        int total = book.quiz.size();
        int right = 0;
        for (ABCTimeQuizEntity item : book.quiz) {
            if (item.user_answer.is_right == 1) {
                right++;
            }
        }

        String text = right + "/" + total;
        SpannableString spannedText = new SpannableString(text);
        // Only the part after the slash, "10" in that example, is drawn at 13dp; the true argument
        // makes the size density-independent.
        spannedText.setSpan(new AbsoluteSizeSpan(13, true), text.lastIndexOf("/") + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        resultText.setText(spannedText);
    }

    private void bindTitleBar() {
        titleBar.setBook(book);
    }

    /**
     * Runs after ViewUtils.inject, so the arrow views exist by the time their listeners are set.
     */
    @Override
    public void initComponentEvent() {
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
    }

    /**
     * Reads the extras first, because every setup step below uses book.
     */
    @Override
    public void initComponentValue() {
        book = (ABCTimeBookEntity) getIntent().getSerializableExtra(KEY_BOOK);
        quizResult = (ABCTimeQuizResultEntity) getIntent().getSerializableExtra(KEY_RESULT);
        bookType = getIntent().getIntExtra(KEY_PICTURE_BOOK_TYPE, 1);

        bindTitleBar();
        showScore();
        setupPager();
        setupRecommendList();

        // Runs last so that recommendAdapter exists when the reply calls setNewData on it.
        loadQuizResult();
    }

    @Override
    public void onClick(View view) {
        // The arrows step the label pager one page at a time and stop at the first and last page.
        // When there are no pages, getCount() - 1 is -1, so the right arrow does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_left:
                if (labelsPager.getCurrentItem() > 0) {
                    labelsPager.setCurrentItem(labelsPager.getCurrentItem() - 1);
                }
                break;
            case R.id.iv_right:
                if (labelsPager.getCurrentItem() < pagerAdapter.getCount() - 1) {
                    labelsPager.setCurrentItem(labelsPager.getCurrentItem() + 1);
                }
                break;
        }
    }

    /**
     * The window flags are set before setContentView, and injection runs before any setup that
     * touches views. Registering with EventBus here is matched by the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 隐藏顶部状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 保持屏幕不熄灭
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        this.setContentView(R.layout.activity_abctime_quiz_result);
        ViewUtils.inject(this);
        EventBus.getDefault().register(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        titleBar.reset();
    }

    /**
     * The null check covers an event that arrives before the 304 reply; after it, locks are
     * applied again and the list is rebound.
     */
    public void onEventMainThread(UserInfoChangedEvent event) {
        if (recommendations == null) {
            return;
        }
        applyMembershipLocks();
        recommendAdapter.setNewData(recommendations);
    }

    /**
     * Any reply hides the loading dialog first. When getR() is false, the server message is shown
     * as a toast instead of being handled.
     */
    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        hideLoadingDialog();
        if (result.getR()) {
            switch (request.getWhat()) {
                case 304:
                    recommendations = (List<QuizRecommendationEntity>) result.getT();
                    applyMembershipLocks();
                    recommendAdapter.setNewData(recommendations);
                    break;
                case 416:
                    AbcPayProductEntity data = (AbcPayProductEntity) result.getT();
                    showBuyDialog(data);
                    break;
            }
        } else {
            toast(result.getMsg());
        }
    }

    @Override
    public void onFailure(Request2 request, String s) {
        hideLoadingDialog();
        toast(s);
    }

    /**
     * Splits book.quiz into pages of pageSize questions, each page shown by a
     * QuizResultLabelsFragment.
     */
    private class LabelPagerAdapter extends FragmentPagerAdapter {

        /**
         * Controls both the page count and how the questions are sliced, so getCount and getItem
         * must keep using the same value.
         */
        int pageSize = 5;

        public LabelPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            if (book == null || book.quiz == null) {
                return 0;
            }
            // Rounds the page count up: 12 questions give 12 / 5 = 2 with a remainder of 2, so
            // there are 3 pages.
            return (book.quiz.size() % pageSize == 0 ?
                    (book.quiz.size() / pageSize) :
                    (book.quiz.size() / pageSize + 1));
        }

        @Override
        public Fragment getItem(int position) {
            int index = position * pageSize;
            // The end index is clamped to the list size. With 12 questions, page 2 starts at index
            // 10 and ends at 12, so it holds questions 10 and 11.
            int last = book.quiz.size() > index + pageSize ? (index + pageSize) : book.quiz.size();
            ArrayList<ABCTimeQuizEntity> items = new ArrayList<>();
            for (int i = index; i < last; i++) {
                items.add(book.quiz.get(i));
            }
            return QuizResultLabelsFragment.newInstance(position, items);
        }
    }

    /**
     * Binds each recommendation's name and cover picture, and shows the lock icon only while lock
     * is 1.
     */
    private class RecommendAdapter extends BaseQuickAdapter<QuizRecommendationEntity, BaseViewHolder> {

        public RecommendAdapter(List<QuizRecommendationEntity> data) {
            super(R.layout.item_quiz_result_recommend, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, QuizRecommendationEntity item) {
            helper.setText(R.id.tv_name, item.book_name);
            SimpleDraweeView pic = helper.getView(R.id.sdv_img);
            pic.setImageURI(FrescoHelper.parseUriOrEmpty(item.pic));
            // Re-reads lock on every bind, so after applyMembershipLocks, calling setNewData is
            // enough to update the icons.
            helper.getView(R.id.iv_lock).setVisibility(item.lock == 1 ? View.VISIBLE : View.GONE);
        }
    }
}
