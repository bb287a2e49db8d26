/*
 * Runs the dubbing home screen: three swipeable pages (GuessLikeFragment, ExcellentFragment,
 * ClassHotFragment) under a row of tab headers, plus a card for the latest dubbing record with a
 * continue button. onCreate binds views, fills the fragment list that the inner adapter reads,
 * links page changes and tab taps to updateTabs so header styling follows the page, then opens the
 * page named in the intent. onResume reloads the latest record from CourseResDao each time, and
 * its continue button requests that record's course resources before opening DubbingActivity.
 * Header taps go through click to other dubbing screens and log analytics events.
 */
package com.pelbelor.xxxx.aphone.english.activity.dubbing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.dao.CourseResDao;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.CourseResDbEntity;
import com.pelbelor.xxxx.aphone.english.fragment.dubbing.ClassHotFragment;
import com.pelbelor.xxxx.aphone.english.fragment.dubbing.ExcellentFragment;
import com.pelbelor.xxxx.aphone.english.fragment.dubbing.GuessLikeFragment;
import com.pelbelor.xxxx.aphone.ui.CustomRoundAngleImageView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request;

/**
 * @desc 配音-首页
 */

public class DubHomeActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; null before that call.
     */
    @BindView(R.id.tv_back) TextView tv_back;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_right) TextView tv_right;
    @BindView(R.id.tv_all_dub) TextView tv_all_dub;

    @BindView(R.id.ll_last_dub) LinearLayout ll_last_dub;
    @BindView(R.id.iv_last_cover) CustomRoundAngleImageView iv_last_cover;
    @BindView(R.id.tv_last_dub_title) TextView tv_last_dub_title;
    @BindView(R.id.tv_dub_continue) android.widget.TextView tv_dub_continue;

    @BindView(R.id.ll_dub_more) LinearLayout ll_dub_more;
    @BindView(R.id.view_pager) ViewPager view_pager;
    @BindView(R.id.ll_tabbox) LinearLayout ll_tabbox;

    /**
     * getCount and getItem read fragments directly, so the list must be filled before setAdapter.
     */
    MyAdapter pagerAdapter;
    /**
     * Page order is 0 GuessLike, 1 Excellent, 2 ClassHot; tab children, onPageSelected and the
     * position extra all use these indexes.
     */
    ArrayList<Fragment> fragments;

    GuessLikeFragment guessLikeFragment;
    ExcellentFragment excellentFragment;
    ClassHotFragment classHotFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dub_home);
        ButterKnife.bind(this);

        // Clearing a list that already exists keeps it at exactly three pages after the adds
        // below.
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }

        guessLikeFragment = GuessLikeFragment.newInstance();
        excellentFragment = ExcellentFragment.newInstance();
        classHotFragment = ClassHotFragment.newInstance();

        fragments.add(guessLikeFragment);
        fragments.add(excellentFragment);
        fragments.add(classHotFragment);

        pagerAdapter = new MyAdapter(getSupportFragmentManager());
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // destroy a fragment's view.
        view_pager.setOffscreenPageLimit(3);
        view_pager.setAdapter(pagerAdapter);
        // Fires for swipes, tab taps and setCurrentItem alike, so tab styling and analytics stay
        // in step with the shown page.
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabs(position);

                // Each known index logs its own label; any other index logs nothing.
                if (position == 0) {
                    AnalyticsEvents.logDubbingPlayWorksClick("猜你喜欢");
                } else if (position == 1) {
                    AnalyticsEvents.logDubbingPlayWorksClick("大神作品");
                } else if (position == 2) {
                    AnalyticsEvents.logDubbingPlayWorksClick("班级热门");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Runs after the adapter is set so a tab tap can move the pager.
        initComponentEvent();

        int position = getIntent().getIntExtra("position", 0);

        // Only 1 or 2 change the page: 0 is already current and out-of-range values are ignored.
        // For example position 2 selects ClassHotFragment and fires onPageSelected, which restyles
        // the tabs; with 0, the first tab's look comes from the layout as declared.
        if (position > 0 && position < 3) {
            view_pager.setCurrentItem(position);
        }
    }

    /**
     * updateTabs runs here at once and again from onPageSelected when the page actually changes;
     * repeating it gives the same result.
     */
    private void onTabClick(int i, View v) {
        updateTabs(i);
        view_pager.setCurrentItem(i,true);
    }

    @Override
    public void initComponentEvent() {
        // Child i of ll_tabbox is the header for page i; index copies i into an effectively final
        // local for the lambda.
        for (int i = 0; i < ll_tabbox.getChildCount(); i++) {
            int index = i;
            ll_tabbox.getChildAt(i).setOnClickListener(v -> onTabClick(index, v));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloaded on every resume so the card shows records saved while another screen was in
        // front.
        loadLastDub();
    }

    //加载最近配音记录
    private void loadLastDub () {
        // The first entry is taken as the latest record, so this depends on the order findAll
        // returns.
        List<CourseResDbEntity> courseResDbEntities = CourseResDao.getInstance().findAll();

        // A null or empty result hides the card.
        if (courseResDbEntities != null && courseResDbEntities.size() > 0) {
            final CourseResDbEntity lastDub = courseResDbEntities.get(0);

            ll_last_dub.setVisibility(View.VISIBLE);
            Glide.with(context).load(lastDub.image_url).into(iv_last_cover);
            tv_last_dub_title.setText(lastDub.title);

            // Replaces the listener that the binding put on this view, and is set again each
            // resume so it captures the current lastDub.
            tv_dub_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.logDubbingContinueLastClick();

                    // Sends the request built from the record's catalog_id while a loading dialog
                    // shows; both callbacks hide the dialog before anything else.
                    executeLoadingCanStop(RequestFactory.create(192, lastDub.catalog_id, 9, 0, false), new RequestCallback() {
                        @Override
                        public void onFailure(Request request, String msg) {
                            hideLoadingDialog();
                            toast(msg);
                        }

                        @Override
                        public void onSuccess(Request request, AbsResult result) {
                            hideLoadingDialog();
                            // A false result shows the server's message instead of opening
                            // anything.
                            if (result.getR()) {
                                // The payload is cast to a list of CourseResourceEntity without a
                                // check, so this request must return that type.
                                List<CourseResourceEntity> courseResources = (List<CourseResourceEntity>) result.getT();
                                if (courseResources != null && courseResources.size() > 0) {

                                    // Only the first resource is opened; an empty or null list
                                    // gets a toast.
                                    CourseResourceEntity courseResourceEntity = courseResources.get(0);
                                    DubbingActivity.start(context, courseResourceEntity);

                                } else {
                                    toast("课程开发中!");
                                }
                            } else {
                                toast(result.getMsg());
                            }

                        }
                    });
                }
            });

        } else {
            ll_last_dub.setVisibility(View.GONE);
        }
    }

    /**
     * tv_dub_continue is listed but has no case here; its working handler is set in loadLastDub.
     */
    @OnClick({R.id.tv_back, R.id.tv_right, R.id.tv_all_dub, R.id.tv_dub_continue,R.id.ll_dub_more})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;

            case R.id.tv_right:
                // tv_right and ll_dub_more both open DubMineActivity and differ only in the event
                // they log.
                DubMineActivity.start(context);
                AnalyticsEvents.logDubbingPlayMyWorksClick();
                break;

            case R.id.tv_all_dub:
                DubAllActivity.start(context);
                AnalyticsEvents.logDubbingPlayAllClick();
                break;
            case R.id.ll_dub_more:
                DubMineActivity.start(context);
                AnalyticsEvents.logDubbingPlayMoreClick();
                break;
        }
    }

    /**
     * Position 0 leaves the first page showing.
     */
    public static void start(Context context) {
        start(context, 0);
    }

    public static void start(Context context, int position) {
        Intent intent = new Intent(new Intent(context,DubHomeActivity.class));
        // Read back in onCreate, where only 1 and 2 switch the page.
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Serves pages straight from the activity's fragments list, so its size sets the page count.
     */
    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(@NonNull FragmentManager fm) {
            super(fm);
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

    /**
     * Styles tab i as selected (18sp, color_50B432, indicator visible) and every other tab as
     * unselected (16sp, color_333333). Each tab must be a LinearLayout whose child 0 is this
     * TextView class and child 1 the indicator, or the casts fail; an out-of-range i changes
     * nothing.
     */
    private void updateTabs(int i) {
        if (i >= 0 && i <= ll_tabbox.getChildCount() - 1) {
            for (int j = 0; j < ll_tabbox.getChildCount(); j++) {
                LinearLayout llType = (LinearLayout) ll_tabbox.getChildAt(j);
                TextView tvType = (TextView) llType.getChildAt(0);
                View vType = llType.getChildAt(1);

                if (j == i) {
                    tvType.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                    tvType.setTextColor(getResources().getColor(R.color.color_50B432));
                    vType.setVisibility(View.VISIBLE);
                } else {
                    tvType.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                    tvType.setTextColor(getResources().getColor(R.color.color_333333));
                    // INVISIBLE rather than GONE keeps each tab's height the same whether or not
                    // it is selected.
                    vType.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
