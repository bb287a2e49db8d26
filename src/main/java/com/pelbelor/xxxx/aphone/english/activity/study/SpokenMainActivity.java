/*
 * Shows the spoken-lesson cards of one textbook, picked by grade, volume and book type, as a paged
 * list with the cards on either side partly visible. onCreate injects the views, registers for
 * EventBus events and then runs initComponentEvent and initComponentValue in that order. Lessons
 * come from the LessonDao cache or, when the cache is empty, from request 105, or from request 311
 * in training mode. Successful lesson results pass through applyLessons, which then requests rank
 * data (140) for those lesson ids. Star-change events reload the cache and recompute which cards
 * are locked, and the shared lessons list backs every pager page.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.english.dao.LessonCountRankDao;
import com.pelbelor.xxxx.aphone.english.dao.LessonDao;
import com.pelbelor.xxxx.aphone.english.dao.LessonPKResultDao;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonEntity;
import com.pelbelor.xxxx.aphone.english.fragment.study.SpokenLessonFragment;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.eventbus.StarChangeEvent;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.TouchOutsideLinearView;
import com.pelbelor.xxxx.aphone.ui.ViewPagerScaleTransformer;
import com.pelbelor.xxxx.aphone.util.AdShowRecord;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;
import com.pelbelor.xxxx.aphone.util.SpokenLessonLoader;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.DensityUtils;
import zhl.common.utils.PreferenceUtil;

public class SpokenMainActivity extends BaseStatisticsActivity implements RequestCallback {
    @ViewInject(R.id.ib_back)
    private TextView backButton;
    @ViewInject(R.id.tv_pk_record)
    private TextView pkRecordButton;
    @ViewInject(R.id.linearWithViewPage)
    private TouchOutsideLinearView touchLinearView;
    @ViewInject(R.id.vp_spoken_list)
    private ViewPager spokenViewPager;
    public SpokenLessonLoader mSpokenDataUtil;
    @ViewInject(R.id.rl_loading)
    private RequestLoadingView loadingView;
    /**
     * Backing list for the adapter; never null after initComponentValue, and an empty list means
     * nothing has been shown yet, which is how applyLessons and the failure paths tell a first
     * load apart.
     */
    private List<LessonEntity> lessons;
    private SpokenPagerAdapter pagerAdapter;
    /**
     * Lesson id to select on open; -1 means none. In training mode it is also the id sent with
     * request 311.
     */
    private int defaultCourseId;
    private boolean training;
    public PermissionRequester permissionUtil;
    /**
     * Set when a star change rebuilt the pages while the activity may be paused, so onResume
     * notifies the adapter once more and then clears it.
     */
    private boolean pendingRefresh;
    private int grade;
    private int volume;
    private int bookType;
    private String editionId;
    private String editionName;

    /**
     * Only the first successful load replaces the list on screen. Once lessons are showing, newer
     * data is only saved to the DAO, and the pager keeps the list it already has. A training
     * refresh holds one lesson and is not saved, so it does not replace the cached book; a first
     * load runs only on an empty cache and is saved, so result pages find the lesson by id.
     */
    private void applyLessons(List<LessonEntity> newLessons) {
        // Depends on lessons being non-null, which initComponentValue guarantees before any
        // request can complete.
        if (lessons.size() == 0) {
            lessons = newLessons;
            LessonDao.getInstance().replaceLessons(lessons, grade, volume, bookType, 5);
            if (pagerAdapter == null) {
                initViewPager();
            } else {
                pagerAdapter.notifyDataSetChanged();
            }
            // Runs 700 ms later and reads the lessons field at that moment, not the list passed
            // in.
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingView.showEmptyList(lessons, "暂无课程");
                }
            }, 700);
        } else if (!training) {
            LessonDao.getInstance().replaceLessons(newLessons, grade, volume, bookType, 5);
        }
        // The record key packs the book into one int: grade 3, volume 1, bookType 2 gives 30 + 1 +
        // 2000 = 2031. The same key is used for 140 and in initComponentValue, and it is marked
        // even for a training load.
        AdShowRecord.markUpdated(105, grade * 10 + volume + bookType * 1000);
        // The id array is passed as a single argument; an empty list sends no rank request.
        if (!newLessons.isEmpty())
            execute(RequestFactory.create(140, new Object[]{getLessonIds(newLessons)}), this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SpokenMainActivity.class));
    }

    /**
     * Keeps list order, so lessons with ids 11, 12, 15 give {11, 12, 15}; a null list gives an
     * empty array.
     */
    private int[] getLessonIds(List<LessonEntity> list) {
        if (list != null) {
            int[] lessonIds = new int[list.size()];
            for (int i = 0; i < list.size(); i++) {
                lessonIds[i] = list.get(i).lesson_id;
            }
            return lessonIds;
        }
        return new int[0];
    }

    private void initViewPager() {
        touchLinearView.setView(spokenViewPager);
        // Sets sort and isLock on every lesson before the adapter exists, so the first fragments
        // are built with the lock state already set.
        updateLockAndSelect(false);
        // Selecting a page needs an adapter, so selection waits for the second call, after
        // setAdapter.
        pagerAdapter = new SpokenPagerAdapter(getSupportFragmentManager());
        // Keeps three pages alive on each side of the current one, so nearby cards are not
        // destroyed while swiping.
        spokenViewPager.setOffscreenPageLimit(3);
        spokenViewPager.setAdapter(pagerAdapter);
        spokenViewPager.setPageTransformer(true, new ViewPagerScaleTransformer());
        updateLockAndSelect(true);
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            getWindow().getDecorView().invalidate();
        }

        @Override
        public void onPageSelected(int position) {
        }
    }

    /**
     * Example: stars 3, 2, 0, 0 give current = 2, so lessons 0 to 2 are unlocked and lesson 3 is
     * locked. Stars 1, 1 give current = 1, the last one. An empty list leaves current at 0 and
     * both loops do nothing.
     */
    private void updateLockAndSelect(boolean select) {
        // First lesson without stars, or the last lesson if every one has stars
        int current = 0;
        for (int i = 0; i < lessons.size(); i++) {
            current = i;
            if (lessons.get(i).star == 0) {
                break;
            }
        }
        for (int j = 0; j < lessons.size(); j++) {
            lessons.get(j).sort = j;
            if (j > current) {
                lessons.get(j).isLock = true;
            } else {
                lessons.get(j).isLock = false;
            }
        }
        // With select set, the pager moves to the first unstarred card, then to the lesson
        // matching defaultCourseId if one is in the list; the second setCurrentItem wins.
        if (select) {
            AnalyticsEvents.onSpokenLessonsShown(editionId, editionName, current + 1, lessons.size());
            spokenViewPager.setCurrentItem(current, true);
            if (defaultCourseId != -1) {
                for (int j = 0; j < lessons.size(); j++) {
                    if (lessons.get(j).lesson_id == defaultCourseId) {
                        spokenViewPager.setCurrentItem(j, true);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void initComponentEvent() {
        backButton.setOnClickListener(this);
        pkRecordButton.setOnClickListener(this);
        // 设置viewpager显示左和右两边卡片的宽度
        int margin = (int) (DensityUtils.getScreenWidth(this) * 0.08);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) spokenViewPager
                .getLayoutParams();
        layoutParams.leftMargin = margin;// 设置左右两边显示的一点
        layoutParams.rightMargin = margin;// 设置左右两边显示的一点
        spokenViewPager.setLayoutParams(layoutParams);
    }

    @Override
    public void initComponentValue() {
        LessonPKResultDao.uploadPending();
        // Intent extras win; without them the user's stored English book supplies grade and
        // volume.
        grade = getIntent().getIntExtra("gradeId", OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).grade_id);
        volume = getIntent().getIntExtra("volumId", OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).volume);
        AnalyticsEvents.onSpokenBookOpened(Constants.getGradeVolumeName(grade, volume));
        bookType = getIntent().getIntExtra("bookType", OwnApplicationLike.getUserInfo().book_type);
        training = getIntent().getBooleanExtra("isTraining", false);
        NewUserBookInfoEntity bookInfoEntity = OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId());
        // A 0 or -1 in any one of the three values replaces all three with the stored book, so a
        // mixed book is never loaded.
        if (grade == -1 || grade == 0 || volume == -1 || volume == 0 || bookType == -1 || bookType == 0) {
            grade = bookInfoEntity.grade_id;
            volume = bookInfoEntity.volume;
            bookType = OwnApplicationLike.getUserInfo().book_type;
        }
        editionId = String.valueOf(bookInfoEntity.edition_id);
        editionName = bookInfoEntity.edition_name;
        defaultCourseId = getIntent().getIntExtra("mDefaultCourseId", -1);
        // Retry repeats the same request a first load would send, chosen by the training flag.
        loadingView.setRetryListener(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                loadingView.showLoadingWithText("正在加载课程，请稍候...");
                if (training)
                    execute(RequestFactory.create(311, defaultCourseId), SpokenMainActivity.this);
                else {
                    execute(RequestFactory.create(105, grade, volume, bookType), SpokenMainActivity.this);
                }
            }
        });
        // The last argument 5 is passed the same way to every findLessons and replaceLessons call
        // in this class, so all of them address the same cache entry.
        lessons = LessonDao.getInstance().findLessons(grade, volume, bookType, 5);
        if (lessons == null || lessons.size() == 0) {
            lessons = new ArrayList<>();
            loadingView.showLoadingWithText("正在加载课程，请稍候...");
            if (training)
                execute(RequestFactory.create(311, defaultCourseId), SpokenMainActivity.this);
            else
                execute(RequestFactory.create(105, grade, volume, bookType), SpokenMainActivity.this);
        } else {
            // With a cached list the pager is built at once; the requests below only refresh data
            // in the background, and a 105 result then only updates the cache, as applyLessons
            // keeps the list on screen.
            initViewPager();
            // Lessons are fetched again when their record needs it; otherwise ranks are fetched
            // again once the 140 record for this book is older than 600 by isExpired's measure.
            if (AdShowRecord.needsUpdate(105, grade * 10 + volume + bookType * 1000))
                execute(RequestFactory.create(105, grade, volume, bookType), SpokenMainActivity.this);
            else if (AdShowRecord.isExpired(140, grade * 10 + volume + bookType * 1000, 600) && lessons.size() > 0)
                execute(RequestFactory.create(140, new Object[]{getLessonIds(lessons)}), SpokenMainActivity.this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                AnalyticsEvents.onBackClick();
                finish();
                break;
            case R.id.tv_pk_record:
                AnalyticsEvents.onPkRecordClick();
                SpokenPkRecordActivity.start(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spoken_level_main_activity);
        // Views must be injected before initComponentEvent and initComponentValue, which use the
        // injected fields.
        ViewUtils.inject(this);
        // Registered before any request is sent, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        mSpokenDataUtil = new SpokenLessonLoader(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mSpokenDataUtil != null) {
            mSpokenDataUtil.release();
            mSpokenDataUtil = null;
        }
        // On each destroy, a card-VIP user has the stored KEY_CARD_VIP_TAG set back to 0.
        if (MembershipUtil.isCardVip(this)) {
            PreferenceUtil.putInt(this, "KEY_CARD_VIP_TAG", 0);
        }
        super.onDestroy();
    }

    public void onEventMainThread(StarChangeEvent event) {
        // Only EMIGRATED events are acted on; other change types are ignored.
        if (event.type.equals(StarChangeEvent.ChangeType.EMIGRATED)) {
            // In training the single lesson is requested again; since lessons is already filled,
            // applyLessons neither replaces nor saves it and only refreshes the record and ranks.
            if (training)
                execute(RequestFactory.create(311, defaultCourseId), SpokenMainActivity.this);
            else {
                pendingRefresh = true;
                // Reloads from the cache so the new star counts are picked up; on a null result
                // the current list is kept.
                List<LessonEntity> stored = LessonDao.getInstance().findLessons(grade, volume, bookType, 5);
                if (stored != null)
                    lessons = stored;
                // Recomputes locks without moving the current page.
                updateLockAndSelect(false);
                if (pagerAdapter != null && lessons != null) {
                    pagerAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onFailure(Request2 request, String errorMsg) {
        // An error is shown only when no lessons are displayed; with cards on screen the failure
        // leaves them in place.
        if (lessons.size() == 0) loadingView.showError(errorMsg);
        hideLoadingDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded only when a requester has been assigned to the public field.
        if (permissionUtil != null)
            permissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pagerAdapter != null && lessons != null && pendingRefresh) {
            pagerAdapter.notifyDataSetChanged();
            pendingRefresh = false;
        }

    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // A false result shows the server message, again only when the list is empty;
        // hideLoadingDialog runs in both branches.
        if (result.getR()) {
            switch (request.getType()) {
                case 105:
                    applyLessons((List<LessonEntity>) result.getT());
                    break;
                case 140:
                    // Marks the rank record for this book, saves the rank entities, then posts
                    // RANK_LIST_CHANGE for the lesson fragments.
                    AdShowRecord.markUpdated(140, grade * 10 + volume + bookType * 1000);
                    List rankEntityList = (List) result.getT();
                    LessonCountRankDao.getInstance().saveOrUpdateAll(rankEntityList);
                    EventBus.getDefault().post(SpokenLessonFragment.LessonFragmentEvent.RANK_LIST_CHANGE);
                    break;
                case 311:
                    LessonEntity k12LessonInfoEntity = (LessonEntity) result.getT();
                    // The single training lesson is wrapped in a one-item list, so applyLessons
                    // handles it the same way as a full book.
                    List<LessonEntity> k12LessonEntityList = new ArrayList<>();
                    k12LessonEntityList.add(k12LessonInfoEntity);
                    applyLessons(k12LessonEntityList);
                    break;
            }
        } else {
            if (lessons.size() == 0) loadingView.showError(result.getMsg());
        }
        hideLoadingDialog();
    }

    /**
     * Reads the activity's lessons field on every call, so replacing that field changes what the
     * next notifyDataSetChanged shows.
     */
    private class SpokenPagerAdapter extends FragmentPagerAdapter {

        public SpokenPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public SpokenLessonFragment getItem(int position) {
            return SpokenLessonFragment.newInstance(lessons.get(position));
        }

        @Override
        public int getCount() {
            return lessons.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter may hand back a fragment made earlier for this position, so the
            // current lesson is bound and its PK info refreshed each time.
            SpokenLessonFragment f = (SpokenLessonFragment) super.instantiateItem(container, position);
            f.bindLesson(lessons.get(position));
            f.refreshPkInfo();
            return f;
        }

        @Override
        public void notifyDataSetChanged() {
            // An IllegalStateException thrown by the pager during a refresh is printed and
            // swallowed, so the activity keeps running.
            try {
                super.notifyDataSetChanged();
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }

        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged rebuild all pages, which is how lock
            // and star changes reach pages already shown.
            return POSITION_NONE;
        }
    }

    /**
     * Passes the book and the lesson to select; a caller that is not a BaseActivity gets
     * FLAG_ACTIVITY_NEW_TASK, needed when starting an activity from a non-activity context.
     */
    public static void start(Context context, int gradeId, int volumId, int bookType, int courseId) {
        Intent intent = new Intent(context, SpokenMainActivity.class);
        intent.putExtra("gradeId", gradeId);
        intent.putExtra("volumId", volumId);
        intent.putExtra("bookType", bookType);
        intent.putExtra("mDefaultCourseId", courseId);
        if (!(context instanceof BaseActivity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above, and also sets isTraining, which switches loading to request 311
     * for courseId.
     */
    public static void start(Context context, int gradeId, int volumId, int bookType, int courseId, boolean training) {
        Intent intent = new Intent(context, SpokenMainActivity.class);
        intent.putExtra("gradeId", gradeId);
        intent.putExtra("volumId", volumId);
        intent.putExtra("bookType", bookType);
        intent.putExtra("mDefaultCourseId", courseId);
        intent.putExtra("isTraining", training);
        if (!(context instanceof BaseActivity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
