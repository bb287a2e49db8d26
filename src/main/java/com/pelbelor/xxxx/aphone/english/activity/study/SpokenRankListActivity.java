/*
 * Shows a lesson's weekly and monthly leaderboards as two ViewPager pages, each a
 * SpokenRankListView. The weekly request is sent first and its success sends the monthly request,
 * so the loading view is hidden only after both boards arrive. Tab clicks and page swipes keep the
 * tabs' selected state in step with the pager and stop audio in both lists. A StarChangeEvent
 * refreshes the stored lesson and its lock flag, and the next onResume reloads both boards.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.english.dao.LessonDao;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonBillboardEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.eventbus.StarChangeEvent;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.SpokenLessonLoader;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

import java.util.List;

import de.greenrobot.event.EventBus;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * <p>
 * Desc:排行榜activity
 * <p/>
 */
public class SpokenRankListActivity extends BaseStatisticsActivity implements RequestCallback {
    private static final String EXTRA_LEVEL_ENTITY = "level_entity";
    @ViewInject(R.id.ib_back)
    private TextView backButton;
    @ViewInject(R.id.tv_week_billboard)
    private TextView weekTab;
    @ViewInject(R.id.tv_month_billboard)
    private TextView monthTab;
    @ViewInject(R.id.vp_billboard)
    private ViewPager billboardPager;
    public SpokenLessonLoader mSpokenDataUtil;
    @ViewInject(R.id.rl_loading)
    private RequestLoadingView loadingView;
    /**
     * Set by the pager adapter as it creates each page; setData, stopPlayer and release are called
     * on these views.
     */
    private SpokenRankListView weekListView;
    private SpokenRankListView monthListView;
    private LessonEntity lesson;
    private LessonBillboardEntity weekBillboard;
    private LessonBillboardEntity monthBillboard;
    /**
     * Set by a StarChangeEvent and cleared in onResume, which refetches the boards once.
     */
    private boolean needsReload = false;

    public static void start(Context context, LessonEntity lessonEntity) {
        Intent intent = new Intent(context, SpokenRankListActivity.class);
        intent.putExtra(EXTRA_LEVEL_ENTITY, lessonEntity);
        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        backButton.setOnClickListener(this);
        weekTab.setOnClickListener(this);
        monthTab.setOnClickListener(this);

        // The week tab starts selected to match page 0.
        weekTab.setSelected(true);
        billboardPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (0 == position) {
                    weekTab.setSelected(true);
                    monthTab.setSelected(false);
                } else {
                    weekTab.setSelected(false);
                    monthTab.setSelected(true);
                }
                // Every page change stops both players, so audio from the page being left does not
                // keep playing.
                weekListView.stopPlayer();
                monthListView.stopPlayer();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initComponentValue() {
        billboardPager.setCurrentItem(0);
        LessonEntity lessonEntity = (LessonEntity) getIntent().getSerializableExtra(EXTRA_LEVEL_ENTITY);
        lesson = lessonEntity;
        AnalyticsEvents.logSpokenLeaderBoardPage(Constants.getGradeTermName(lessonEntity.grade_id, lessonEntity.volume));
        billboardPager.setAdapter(new RankPagerAdapter());

        // Retry repeats the weekly request; the monthly request follows from its success.
        loadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                loadingView.showLoadingWithText("正在加载排行榜，请稍候...");
                execute(RequestFactory.create(109, lesson.lesson_id, 1), SpokenRankListActivity.this);
            }
        });
        loadingView.setBackgroundColor(getResources().getColor(R.color.white_xx));
        loadingView.showLoadingWithText("正在加载排行榜，请稍候...");

        // Starts the chained load; the monthly request is sent from onSuccess.
        execute(RequestFactory.create(109, lesson.lesson_id, 1), this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back: {
                AnalyticsEvents.logSpokenRankingsReturnClick();
                finish();
                break;
            }
            case R.id.tv_week_billboard:
                // Players are stopped only when the click actually switches pages.
                if (billboardPager.getCurrentItem() == 1) {
                    weekListView.stopPlayer();
                    monthListView.stopPlayer();
                }
                billboardPager.setCurrentItem(0);
                break;
            case R.id.tv_month_billboard:
                AnalyticsEvents.logSpokenLevelLeaderBoardPage();
                if (billboardPager.getCurrentItem() == 0) {
                    weekListView.stopPlayer();
                    monthListView.stopPlayer();
                }
                billboardPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spoken_rank_list_activity);
        // Registered before the views exist. Events delivered on the main thread update lesson and
        // needsReload.
        EventBus.getDefault().register(this);
        mSpokenDataUtil = new SpokenLessonLoader(this);
        ViewUtils.inject(this);
        initComponentEvent();
        // initComponentValue runs last because it sets the adapter and sends the first request
        // after the listeners exist.
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        if (weekListView != null) {
            weekListView.release();
        }

        if (monthListView != null) {
            monthListView.release();
        }

        if (mSpokenDataUtil != null) {
            mSpokenDataUtil.release();
            mSpokenDataUtil = null;
        }
        super.onDestroy();
        // Unregistered after super.onDestroy; the list views and the loader are released first.
        EventBus.getDefault().unregister(this);
    }

    /**
     * countStar ends at the index of the first lesson with zero stars, or at the last index if
     * every lesson has stars. The current lesson is locked only if its index is beyond countStar.
     * For example, with stars [3, 2, 0, 0] countStar is 2, so index 2 stays unlocked and index 3
     * is locked. When the ids match, the lesson field is replaced by the DAO's entity.
     */
    public void onEventMainThread(StarChangeEvent event) {
        needsReload = true;
        NewUserBookInfoEntity book = OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId());
        List<LessonEntity> level = LessonDao.getInstance().findLessons(book.grade_id, book.volume, OwnApplicationLike.getUserInfo().book_type, 5);
        int countStar = 0;
        for (int i = 0; i < level.size(); i++) {
            LessonEntity entity = level.get(i);
            if (entity.star != 0) {
                countStar = i;
            } else {
                countStar = i;
                break;
            }
        }
        for (int i = 0; i < level.size(); i++) {
            if (level.get(i).lesson_id == lesson.lesson_id) {
                lesson = level.get(i);
                if (i > countStar) {
                    lesson.isLock = true;
                } else {
                    lesson.isLock = false;
                }
                break;
            }
        }
    }

    @Override
    public void onFailure(Request2 request, String msg) {
        // Shows the error text in the loading view, which offers the retry set up in
        // initComponentValue.
        loadingView.showError(msg);
        hideLoadingDialog();
    }

    @Override
    protected void onResume() {
        // The flag is cleared before the request, so each star change causes at most one reload.
        if (needsReload) {
            needsReload = false;
            loadingView.showLoadingWithText("正在加载排行榜，请稍候...");
            execute(RequestFactory.create(109, lesson.lesson_id, 1), this);
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        // Both lists stop audio whenever the screen is no longer visible.
        if (weekListView != null) {
            weekListView.stopPlayer();
        }
        if (monthListView != null) {
            monthListView.stopPlayer();
        }
        super.onStop();
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // A response with getR false shows its message and ends the chain, so the monthly request
        // is sent only after a successful weekly one.
        if (result.getR()) {
            switch (request.getRequestType()) {
                case 109:
                    weekBillboard = (LessonBillboardEntity) result.getT();
                    weekListView.setData(weekBillboard, lesson, 1);
                    // The monthly board is fetched only after the weekly board has been bound.
                    execute(RequestFactory.create(143, lesson.lesson_id, 2), this);
                    break;
                case 143:
                    monthBillboard = (LessonBillboardEntity) result.getT();
                    monthListView.setData(monthBillboard, lesson, 2);
                    // The loading overlay disappears only once the second board is set.
                    loadingView.hideAll();
                    break;
            }
        } else {
            loadingView.showError(result.getMsg());
        }
        hideLoadingDialog();
    }

    class RankPagerAdapter extends PagerAdapter {

        /**
         * Each page object is the view itself, so the check is a simple equality.
         */
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0.equals(arg1);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Each call creates a new list view and overwrites the matching field, so the fields
            // track the most recently created page for each position.
            SpokenRankListView view = new SpokenRankListView(SpokenRankListActivity.this);
            container.addView(view);
            if (position == 0) {
                weekListView = view;
            } else {
                monthListView = view;
            }
            return view;
        }
    }
}
