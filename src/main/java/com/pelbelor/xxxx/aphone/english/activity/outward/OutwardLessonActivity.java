/*
 * Shows one lesson's periods as swipeable cards and starts the period the user picks. The screen
 * fills its header from the lesson passed in the intent. Periods come from the local DAO, and
 * request 160 fetches them from the server when the cache is empty or expired. updateLockState
 * unlocks periods up to the first one without stars and chooses the page to show, and the adapter
 * builds its pages from the shared periods list. A start button sends request 161 and hands the
 * returned items to OutwardLessonController. Star events from EventBus write the new score to the
 * DAO and relock the cards.
 */
package com.pelbelor.xxxx.aphone.english.activity.outward;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.english.dao.OutwardPeriodDao;
import com.pelbelor.xxxx.aphone.english.entity.outward.OutwardLessonEntity;
import com.pelbelor.xxxx.aphone.english.entity.outward.OutwardPeriodEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.TouchOutsideLinearView;
import com.pelbelor.xxxx.aphone.ui.ViewPagerScaleTransformer;
import com.pelbelor.xxxx.aphone.util.AdShowRecord;
import com.pelbelor.xxxx.aphone.util.OutwardLessonController;

import java.util.ArrayList;
import java.util.List;

import events.OutwardStarEvent;

import de.greenrobot.event.EventBus;
import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;
import zhl.common.utils.LogUtil;

public class OutwardLessonActivity extends BaseActivity implements RequestCallback{

    /**
     * Intent extra key under which start stores the serialized lesson and initComponentValue reads
     * it back.
     */
    private static final String EXTRA_NODE_ENTITY = "node_entity";

    @ViewInject(R.id.tv_back)
    private TextView backButton;
    @ViewInject(R.id.tv_title)
    private TextView titleView;

    @ViewInject(R.id.sdv_lesson_icon)
    private SimpleDraweeView lessonIcon;
    @ViewInject(R.id.tv_lesson_name)
    private TextView lessonNameView;

    @ViewInject(R.id.linearWithViewPage)
    private TouchOutsideLinearView touchLayout;
    @ViewInject(R.id.vp_lesson)
    private ViewPager viewPager;
    @ViewInject(R.id.ll_root)
    private LinearLayout rootLayout;
    @ViewInject(R.id.rl_loading)
    private RequestLoadingView loadingView;

    /**
     * Read from the intent before any view setup; initViews and loadLessonData dereference it
     * without a null check, so the extra must be present.
     */
    private OutwardLessonEntity lesson;
    /**
     * Backs the adapter; it is replaced rather than edited on a first server load and on every
     * star event, so code holding the old list reference sees stale data.
     */
    private ArrayList<OutwardPeriodEntity> periods;
    private LessonPagerAdapter pagerAdapter;
    /**
     * Set from the pressed button's tag in onClick and read when the 161 response arrives.
     */
    private OutwardPeriodEntity selectedPeriod;

    /**
     * Opens the screen only when MembershipUtil grants VIP for the lesson's period type; otherwise
     * it shows the membership dialog and no activity starts.
     */
    public static void start(Context from, OutwardLessonEntity lesson, int gold) {
        if(MembershipUtil.hasVipForType(lesson.period)) {
            Intent i = new Intent(from, OutwardLessonActivity.class);
            i.putExtra(EXTRA_NODE_ENTITY, lesson);
            from.startActivity(i);
        }else {
            MembershipDialogs.showEnglishMemberDialog(from, false, null, lesson.period);
        }
    }

    @Override
    public void initComponentEvent() {
        backButton.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        lesson = (OutwardLessonEntity) getIntent().getSerializableExtra(EXTRA_NODE_ENTITY);
        initViews();
        loadLessonData();
    }

    private void initViews() {

        // The title number is one-based: lesson index 0 gives the number 1.
        titleView.setText("课程"+(lesson.index+1));
        if (!TextUtils.isEmpty(lesson.lesson_unlock_icon_url)) {
            lessonIcon.setImageURI(FrescoHelper.parseUriOrEmpty(lesson.lesson_unlock_icon_url));
        }else{
            lessonIcon.setVisibility(View.INVISIBLE);
        }

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // lesson_color must be a valid colour string such as "#RRGGBB".
        rootLayout.setBackgroundColor(Color.parseColor(lesson.lesson_color));
        touchLayout.setBackgroundColor(Color.parseColor(lesson.lesson_color));
        lessonNameView.setText(lesson.lesson_chinese_name);

        touchLayout.setView(viewPager);
        // Keeps three pages built on each side of the current one, so neighbouring cards shown by
        // the scale transformer are not torn down while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageTransformer(true, new ViewPagerScaleTransformer());
        pagerAdapter = new LessonPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener());
    }

    private void loadLessonData() {
        // Retry shows the loading text again and re-sends the same 160 request for this lesson.
        loadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                loadingView.showLoadingWithText("正在加载课程，请稍候...");
                execute(RequestFactory.create(160,lesson.lesson_id),OutwardLessonActivity.this);
            }
        });
        loadingView.setBackgroundColor(Color.parseColor(lesson.lesson_color));

        periods = (ArrayList<OutwardPeriodEntity>) OutwardPeriodDao.getInstance().findByLessonId(lesson.lesson_id);
        // Three cases. With an empty cache, the method sets an empty list so size() calls
        // elsewhere are safe, then shows loading and fetches. With an expired cache, it shows the
        // cached cards and refreshes in the background. With a fresh cache, it sends no request.
        if (periods == null || periods.size() == 0) {
            periods = new ArrayList<>();
            loadingView.showLoadingWithText("正在加载课程，请稍候...");
            execute(RequestFactory.create(160,lesson.lesson_id),OutwardLessonActivity.this);
        }else if(AdShowRecord.isApiExpiredWithIndex(160, lesson.lesson_id)){
            execute(RequestFactory.create(160,lesson.lesson_id),OutwardLessonActivity.this);
        }
        // The first pass sets lock flags so the pages rebuilt by notifyDataSetChanged show them.
        // The second pass scrolls only after the pager knows the new item count, because
        // setCurrentItem is ignored while the adapter has no items.
        updateLockState(false);
        pagerAdapter.notifyDataSetChanged();
        updateLockState(true);
    }

    /**
     * Returns early on null or empty input, so reading the last element below is safe. Example:
     * stars [3,2,0,0] give k=2, so periods 0–2 unlock, period 3 locks and the pager scrolls to 2.
     * Stars [3,1,2] have no zero, so all unlock and k resets to 0. Stars [0,…] unlock only the
     * first.
     */
    private void updateLockState(boolean needScroller) {
        if (periods == null || periods.size() == 0) {
            return;
        }
        // first period without stars, or the last one if all have stars
        int k = periods.size() - 1;
        for (int i = 0; i < periods.size(); i++) {
            if (periods.get(i).star == 0) {
                k = i;
                break;
            }
        }

        for (int i = 0; i < periods.size(); i++) {
            if (i > k) {
                periods.get(i).isLock = true;
            } else {
                periods.get(i).isLock = false;
            }
        }
        // all periods finished: go back to the first one
        OutwardPeriodEntity lastPeriod = periods.get(periods.size() - 1);
        // Reached only when the first loop found no zero-star period, since only then is the last
        // period unlocked with stars.
        if (!lastPeriod.isLock && lastPeriod.star > 0) {
            k = 0;
        }
        if(needScroller) {
            viewPager.setCurrentItem(k, true);
        }
    }

    /**
     * Stamps each server-fetched period with the current lesson's id before the list is shown and
     * passed to replaceAllForLesson.
     */
    private void assignLessonId(ArrayList<OutwardPeriodEntity> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            OutwardPeriodEntity period = list.get(i);
            period.lesson_id = lesson.lesson_id;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // The tag is the period stored on this button in instantiateItem. The loading dialog
            // shown here is hidden in onSuccess or onFailure.
            case R.id.btn_start:
                selectedPeriod = (OutwardPeriodEntity) v.getTag();
                executeLoadingCanStop(RequestFactory.create(161, lesson.lesson_id, selectedPeriod.period_id), this);
                break;
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Redraws the whole window on every scroll step, not only the pager.
            getWindow().getDecorView().invalidate();
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Builds every page fresh from periods by inflating and binding a layout; no views are
     * recycled between positions.
     */
    public class LessonPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (periods == null)
                return 0;
            else
                return periods.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager destroy and rebuild every page on
            // notifyDataSetChanged. Without it, existing pages would keep their old lock state,
            // stars and button text.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(OutwardLessonActivity.this).inflate(R.layout.ow_lesson_item, container, false);
            final PeriodViewHolder holder = new PeriodViewHolder();
            ViewUtils.inject(holder, view);

            final OutwardPeriodEntity period = periods.get(position);
            holder.tipView.setText(period.content);
            holder.titleView.setText(period.title + "（" + (position + 1) + "/" + periods.size() + "）");
            // Copied into a final local because the runnable runs later, after this method has
            // returned.
            final int stars = period.star;
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    holder.ratingBar.setRating(stars);
                }
            });
            // Locked cards show only the lock icon; the tip, button and stars are hidden.
            if (period.isLock) { //上锁
                holder.tipView.setVisibility(View.GONE);
                holder.startButton.setVisibility(View.GONE);
                holder.ratingBar.setVisibility(View.GONE);
                holder.lockIcon.setVisibility(View.VISIBLE);
            } else {
                holder.tipView.setVisibility(View.VISIBLE);
                holder.startButton.setVisibility(View.VISIBLE);
                holder.ratingBar.setVisibility(View.VISIBLE);
                holder.lockIcon.setVisibility(View.GONE);
            }
            // Any stars give the replay label; zero stars give the start label.
            if (period.star > 0) {
                holder.startButton.setText("再来一次");
            }else{
                holder.startButton.setText("开始");
            }
            holder.startButton.setTag(period);
            holder.startButton.setOnClickListener(OutwardLessonActivity.this);

            // The button background must be a GradientDrawable (a shape) or this cast throws
            // ClassCastException; it is tinted with the lesson colour.
            GradientDrawable drawable = (GradientDrawable) holder.startButton.getBackground();
            drawable.setColor(Color.parseColor(lesson.lesson_color));
            container.addView(view);
            return view;
        }

        class PeriodViewHolder {
            @ViewInject(R.id.tv_lesson_title)
            private TextView titleView;
            @ViewInject(R.id.tv_lesson_tip)
            private TextView tipView;
            @ViewInject(R.id.btn_start)
            private Button startButton;
            @ViewInject(R.id.iv_lock)
            private ImageView lockIcon;
            @ViewInject(R.id.rb_stars)
            private RatingBar ratingBar;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ow_lesson_activity);
        // Views must be injected before initComponentEvent and initComponentValue, which both use
        // injected fields.
        ViewUtils.inject(this);
        // Registered here and unregistered in onDestroy, so star events reach only a live screen.
        EventBus.getDefault().register(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        OutwardLessonController.reset();
        super.onDestroy();
    }

    /**
     * EventBus calls this on the main thread. If no period has the event's id, nothing changes.
     * Otherwise the new star is saved and the list is reloaded from the DAO. Locks are recomputed
     * without scrolling and the pages are rebuilt. The break is needed because periods has just
     * been replaced, so the loop would otherwise index the new list.
     */
    public void onEventMainThread(OutwardStarEvent event) {
        LogUtil.d("onEventMainThread", "onEventMainThread");
        for (int i = 0; i < periods.size(); i++) {
            OutwardPeriodEntity period = periods.get(i);
            if (period.period_id != event.periodId) {
                continue;
            }
            period.star = event.star;
            OutwardPeriodDao.getInstance().updateStar(period);
            periods = (ArrayList<OutwardPeriodEntity>) OutwardPeriodDao.getInstance().findByLessonId(lesson.lesson_id);
            updateLockState(false);
            pagerAdapter.notifyDataSetChanged();
            break;
        }
    }

    @Override
    public void onSuccess(Request2 r, AbsResult result) {
        if (result.getR()) {
            switch (r.getRequestType()) {
                case 160:
                    ArrayList<OutwardPeriodEntity> list = (ArrayList<OutwardPeriodEntity>) result.getT();
                    assignLessonId(list);
                    // A server list replaces the shown one only when nothing was shown yet. If
                    // cached periods are on screen, they stay, and the fresh list only refreshes
                    // the DAO for the next visit.
                    if (periods.size() == 0) {
                        periods = list;
                        updateLockState(false);
                        pagerAdapter.notifyDataSetChanged();
                        updateLockState(true);
                        uiHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingView.showEmptyList(periods, "暂无课程");
                            }
                        },700);
                    }
                    OutwardPeriodDao.getInstance().replaceAllForLesson(list, lesson.lesson_id);
                    // Records the call time that isApiExpiredWithIndex checks on later loads to
                    // decide whether to refresh.
                    AdShowRecord.markApiCalledWithId(160,lesson.lesson_id);
                    break;
                case 161:
                    hideLoadingDialog();
                    List list2 = (List) result.getT();
                    if (list2 != null && list2.size()!=0) {
                        // The controller receives the chosen period, its items and the lesson's
                        // source type, and starts from group 0.
                        OutwardLessonController.getInstance().init(selectedPeriod,list2,lesson.source_type);
                        OutwardLessonController.getInstance().startGroup(this,0);
                    }else{
                        toast("暂无课程信息");
                    }
                    break;
            }
        } else {
            switch (r.getRequestType()){
                case 160:
                    // An error view appears only when there is nothing to show; cached cards stay
                    // visible if a refresh fails.
                    if (periods == null || periods.size() == 0) {
                        loadingView.showError(result.getMsg());
                    }
                    break;
                default:
                    toast(result.getMsg());
                    break;
            }
        }
        // Runs for every outcome, so the dialog from a 161 request is hidden even when the server
        // reports failure.
        hideLoadingDialog();
    }

    @Override
    public void onFailure(Request2 r, String msg) {
        hideLoadingDialog();
        switch (r.getRequestType()) {
            case 160:
                if (periods == null || periods.size() == 0) {
                    loadingView.showError(msg);
                }
                break;
            default:
                toast(msg);
                break;
        }
    }
}
