/*
 * Shows the result screen for a picture-book quiz. It reads the book, the quiz result and a book
 * type from the launching intent, then shows the correct-answer count over the total and pages the
 * answered questions five per page. It also loads a recommendation list with request 304.
 * Recommendations are unlocked against the user's membership info, both when the list arrives and
 * whenever a UserInfoChangedEvent is posted on EventBus. Tapping a locked item sends request 416,
 * and the returned product opens either a monthly or a level purchase dialog. The book, quizResult
 * and recommendations fields are shared by all of these steps.
 */
package com.pelbelor.xxxx.aphone.english.activity.abctime;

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
 * Both requests report back through this RequestCallback, so onSuccess and onFailure must tell
 * them apart by request code.
 */
public class ABCTimeQuizResultActivity extends BaseActivity implements RequestCallback{

    /**
     * These extra keys are written by start and read back in initComponentValue.
     */
    public static final String KEY_BOOK = "BOOK";
    public static final String KEY_RESULT = "RESULT";
    public static final String KEY_PICTURE_BOOK_TYPE = "BOOK_TYPE";

    @ViewInject(R.id.title_bar) ABCTimeTitleBar titleBar;
    @ViewInject(R.id.tv_result) TextView resultText;
    @ViewInject(R.id.iv_left) ImageView leftArrow;
    @ViewInject(R.id.iv_right) ImageView rightArrow;
    @ViewInject(R.id.vp_labels) ViewPager labelPager;
    @ViewInject(R.id.rv_recommend) RecyclerView recommendView;

    private RecommendAdapter recommendAdapter;
    private QuizPagerAdapter pagerAdapter;

    private ABCTimeBookEntity book;
    private ABCTimeQuizResultEntity quizResult;

    private List<QuizRecommendationEntity> recommendations;
    /**
     * Defaults to 1, which is also the fallback when the intent has no book-type extra.
     */
    private int bookType = 1;

    /**
     * 请求推荐列表
     */
    private void requestRecommendations() {
        // Sends the book's ids, the quiz score and the book type, so book and quizResult must
        // already be read from the intent. The response is handled by case 304 in onSuccess.
        execute(RequestFactory.create(304, book.id, book.cid, book.sid, quizResult.score, bookType), this);
    }

    /**
     * 显示购买弹窗
     */
    private void showBuyDialog(AbcPayProductEntity target) {
        // A null product shows no dialog and records no event.
        if(target != null) {
            // Category 1000 opens the monthly dialog and any other category opens the level
            // dialog. Both branches record the same BUY_DIALOG event with the book and the product
            // category.
            if (target.cat_id == 1000) {
                new AbcBuyMonthDialog.Builder()
                        .setPayProduct(target).setBookEntity(book).setLayoutKind(1).build()
                        .show(fragmentManager);

                //统计
                AbcOssUtil.recordEvent(new OssEventEntity(OssEvent.BUY_DIALOG,"1",
                        book.id+"",book.book_name,null,null,target.cat_id+"",target.cat_name, book.scene));
            } else {
                new AbcBuyLevelDialog.Builder()
                        .setPayProduct(target).setBookEntity(book).setLayoutKind(1).build()
                        .show(fragmentManager);

                //统计
                AbcOssUtil.recordEvent(new OssEventEntity(OssEvent.BUY_DIALOG,"1",
                        book.id+"",book.book_name,null,null,target.cat_id+"",target.cat_name, book.scene));
            }
        }
    }

    /**
     * 推荐列表
     */
    private void setupRecommendList() {
        // On the first call from initComponentValue, recommendations has not been assigned yet.
        // Rows are filled in later through setNewData.
        recommendAdapter = new RecommendAdapter(recommendations);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's current data, so the position always matches
                // the row that is on screen.
                QuizRecommendationEntity entity = (QuizRecommendationEntity) adapter.getData().get(position);
                // A locked book asks for the purchase product of its category (request 416) behind
                // a loading dialog, which onSuccess or onFailure hides. An unlocked book opens its
                // info page.
                if(entity.lock == 1){
                    showLoadingDialog();
                    execute(RequestFactory.create(416,entity.cid),ABCTimeQuizResultActivity.this);
                }else{
                    ABCTimeBookInfoActivity.start(context,entity.id);
                }
            }
        });
        recommendView.setLayoutManager(new LinearLayoutManager(context));
        recommendView.setAdapter(recommendAdapter);
    }

    /**
     * The book and the result travel as Serializable extras and are cast back in
     * initComponentValue.
     */
    public static void start(Context context, ABCTimeBookEntity book, ABCTimeQuizResultEntity result, int bookType){
        Intent intent = new Intent(context,ABCTimeQuizResultActivity.class);
        intent.putExtra(KEY_BOOK, book);
        intent.putExtra(KEY_RESULT, result);
        intent.putExtra(KEY_PICTURE_BOOK_TYPE, bookType);
        context.startActivity(intent);
    }

    /**
     * Fragment Pager
     */
    private void setupPager() {
        pagerAdapter = new QuizPagerAdapter(getSupportFragmentManager());
        labelPager.setAdapter(pagerAdapter);
    }

    /**
     * 根据会员信息解锁推荐列表中的绘本
     */
    private void markUnlockedBooks() {
        // Clears the lock on recommendations covered by the user's memberships. It only ever sets
        // lock to 0 and never back to 1. Callers must make sure recommendations is non-null.
        List<ABCTimeBookLevelEntity> abcMemberInfo = OwnApplicationLike.getUserInfo().abcMemberInfo;
        if(abcMemberInfo != null && abcMemberInfo.size() > 0){
            for (int i = 0; i < abcMemberInfo.size(); i++) {
                // expire_time is in seconds, so it is scaled to milliseconds. The 1000L literal
                // makes the product a long, so it cannot overflow int.
                boolean notExpire = new Date().getTime() < (abcMemberInfo.get(i).expire_time * 1000L);
                for (int j = 0; j < recommendations.size(); j++) {
                    // A category-1000 membership passes this test without the expiry check.
                    if ((abcMemberInfo.get(i).cat_id == recommendations.get(j).cid && notExpire) || abcMemberInfo.get(i).cat_id == 1000 ) {
                        recommendations.get(j).lock = 0;
                        break;
                    }
                }
            }
        }
    }

    /**
     * 显示得分
     */
    private void showScore() {
        // Counts the answers flagged is_right == 1, so every quiz item needs a user_answer.
        int rightNum = 0;
        for(ABCTimeQuizEntity quiz : book.quiz){
            if(quiz.user_answer.is_right == 1){
                rightNum ++;
            }
        }
        String text = rightNum+"/"+book.quiz.size();
        SpannableString string = new SpannableString(text);
        // For 7 right out of 10, the text is "7/10". The span starts just after the slash, so "10"
        // is drawn at 13dp (the true flag means dip) while "7/" keeps the view's size.
        string.setSpan(new AbsoluteSizeSpan(13,true),text.lastIndexOf("/")+1,text.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        resultText.setText(string);
    }

    /**
     * 绑定标题
     */
    private void bindTitleBar() {
        titleBar.setBook(book);
    }

    @Override
    public void initComponentEvent() {
        // Only the two page arrows are wired here, and onClick handles them.
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        // The order matters. The title and score need book, the pager count reads book.quiz, and
        // the adapter must exist before request 304 returns so that onSuccess can call setNewData
        // on it.
        book = (ABCTimeBookEntity) getIntent().getSerializableExtra(KEY_BOOK);
        quizResult = (ABCTimeQuizResultEntity) getIntent().getSerializableExtra(KEY_RESULT);
        bookType = getIntent().getIntExtra(KEY_PICTURE_BOOK_TYPE,1);
        bindTitleBar();
        showScore();
        setupPager();
        setupRecommendList();
        requestRecommendations();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_left:
                // These bounds keep the pager between page 0 and getCount() - 1, so taps at either
                // end do nothing.
                if(labelPager.getCurrentItem() > 0) {
                    labelPager.setCurrentItem(labelPager.getCurrentItem() - 1);
                }
                break;
            case R.id.iv_right:
                if(labelPager.getCurrentItem() < pagerAdapter.getCount() - 1) {
                    labelPager.setCurrentItem(labelPager.getCurrentItem() + 1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags are applied before setContentView, giving a full-screen page that stays
        // awake.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_abctime_quiz_result);
        // Injection must come before initComponentEvent and initComponentValue, which use the
        // injected views. The EventBus registration lets onEventMainThread receive user-info
        // changes.
        ViewUtils.inject(this);
        EventBus.getDefault().register(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate, so a destroyed screen no longer receives
        // events.
        EventBus.getDefault().unregister(this);
        titleBar.reset();
    }

    public void onEventMainThread(UserInfoChangedEvent event){
        // An event that arrives before the 304 response has no list to update.
        if(recommendations == null){
            return;
        }
        markUnlockedBooks();
        recommendAdapter.setNewData(recommendations);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // The dialog is hidden on every response, including 304, which never showed one.
        hideLoadingDialog();
        // When getR() is false, the server message is shown as a toast for either request.
        if(result.getR()){
            switch(request.getCode()){
                case 304:
                    // The result object is cast to the recommendation list that request 304
                    // returns.
                    recommendations = (List<QuizRecommendationEntity>) result.getT();
                    markUnlockedBooks();
                    recommendAdapter.setNewData(recommendations);
                    break;
                case 416:
                    showBuyDialog((AbcPayProductEntity) result.getT());
                    break;
                default:
                    break;
            }
        }else{
            toast(result.getMsg());
        }
    }

    @Override
    public void onFailure(Request2 request, String msg) {
        hideLoadingDialog();
        toast(msg);
    }

    private class RecommendAdapter extends BaseQuickAdapter<QuizRecommendationEntity, BaseViewHolder>{

        public RecommendAdapter(List<QuizRecommendationEntity> data) {
            super(R.layout.item_quiz_result_recommend, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, QuizRecommendationEntity item) {
            helper.setText(R.id.tv_name, item.book_name);
            ((SimpleDraweeView) helper.getView(R.id.sdv_img)).setImageURI(FrescoHelper.parseUriOrEmpty(item.pic));
            // The lock icon is shown only for lock == 1, so markUnlockedBooks plus setNewData
            // hides it.
            helper.getView(R.id.iv_lock).setVisibility(item.lock == 1 ? View.VISIBLE : View.GONE);
        }
    }

    private class QuizPagerAdapter extends FragmentPagerAdapter{

        /**
         * Sets the number of quiz items shown on each label page.
         */
        int pageSize = 5;

        public QuizPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            if(book == null || book.quiz == null){
                return 0;
            } else {
                // This is ceiling division. For 12 items, 12 / 5 = 2 with remainder 2, giving 3
                // pages. For 10 items, it gives exactly 2.
                return book.quiz.size() % pageSize == 0 ? book.quiz.size() / pageSize : book.quiz.size() / pageSize + 1;
            }
        }

        @Override
        public Fragment getItem(int position) {
            // For page 2 of 12 items, start is 10 and end is min(15, 12) = 12, so the last page
            // holds items 10 and 11.
            int start = pageSize * position;
            int end = book.quiz.size() > (start + pageSize) ? (start + pageSize) : book.quiz.size();

            ArrayList<ABCTimeQuizEntity> quizs = new ArrayList<>();
            for(int i=start; i<end; i++){
                quizs.add(book.quiz.get(i));
            }
            // Each page gets its own new list holding only its slice of the quiz items.
            return QuizResultLabelsFragment.newInstance(position,quizs);
        }
    }
}
