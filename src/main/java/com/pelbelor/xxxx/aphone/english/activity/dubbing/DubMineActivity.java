/*
 * Shows the user's own dubbing works on two pages, MineIncompleteFragment then
 * MinecompleteFragment, switched by swiping or by tapping the headers in ll_tabbox. onCreate binds
 * views, wires the back and tab taps, then fills the fragment list and sets up the pager. A page
 * change restyles the headers, shows or hides tv_msg and logs an analytics event. The
 * RequestCallback methods are empty, so any result passed to them is ignored.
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

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.fragment.dubbing.MineIncompleteFragment;
import com.pelbelor.xxxx.aphone.english.fragment.dubbing.MinecompleteFragment;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;

import java.util.ArrayList;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request;

/**
 * @desc 配音-我的配音
 */

public class DubMineActivity extends BaseActivity implements RequestCallback{

    /**
     * Filled by ButterKnife.bind in onCreate; null before that call.
     */
    @BindView(R.id.tv_back) TextView tv_back;
    @BindView(R.id.ll_tabbox) LinearLayout ll_tabbox;
    @BindView(R.id.tv_msg) TextView tv_msg;
    @BindView(R.id.view_pager) ViewPager viewPager;

    MyAdapter pagerAdapter;
    /**
     * Created with the activity and filled in initComponentValue; the adapter reads it directly,
     * index 0 incomplete and 1 complete.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dub_mine);
        ButterKnife.bind(this);

        // Tab listeners are set before the adapter exists; that works because onTabClick only runs
        // on a later tap.
        initComponentEvent();
        initComponentValue();
    }

    private void onTabClick(int i, View v) {
        updateTabs(i);
        viewPager.setCurrentItem(i,true);
    }

    @Override
    public void initComponentEvent() {
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Child i of ll_tabbox is the header for page i; index copies i into an effectively final
        // local for the lambda.
        for (int i = 0; i < ll_tabbox.getChildCount(); i++) {
            int index = i;
            ll_tabbox.getChildAt(i).setOnClickListener(v -> onTabClick(index, v));
        }
    }

    @Override
    public void initComponentValue() {
        // The add order fixes the page order that the tab headers and onPageSelected rely on.
        fragments.add(MineIncompleteFragment.newInstance());
        fragments.add(MinecompleteFragment.newInstance());

        pagerAdapter = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Fires for swipes and tab taps alike, so headers and tv_msg follow the page shown.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabs(position);

                     // tv_msg shows only on page 0 and is hidden on any other page; before the
                     // first page change its visibility comes from the layout.
                     if (position == 0) {
                         tv_msg.setVisibility(View.VISIBLE);
                         AnalyticsEvents.logMoreDubbingWorkClick("未完成");
                     } else {
                         tv_msg.setVisibility(View.GONE);
                         AnalyticsEvents.logMoreDubbingWorkClick("已完成");
                     }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Both callbacks do nothing, so a request that reports to this activity has no visible effect.
     */
    @Override
    public void onFailure(Request request, String msg) {
    }

    @Override
    public void onSuccess(Request request, AbsResult result) {
    }

    /**
     * Serves pages straight from fragments, so its size sets the page count.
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

    public static void start(Context context) {
        context.startActivity(new Intent(context,DubMineActivity.class));
    }

    /**
     * Styles tab i as selected (18sp, color_50B432, indicator visible) and every other tab as
     * unselected (16sp, color_333333, indicator INVISIBLE so heights stay equal). Each tab must be
     * a LinearLayout with this TextView class at child 0 and the indicator at child 1, or the
     * casts fail; an out-of-range i changes nothing.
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
                    vType.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
