/*
 * Builds the math subject's home page: a ViewPager with two pages, synchronized lessons and
 * teacher homework, tied to a sliding tab strip. initData creates the pages, links the tabs and
 * jumps to defaultTabIndex, which selectTab then resets. Page changes bold the selected tab's
 * title, and visibility hints pass on to the page on screen. Two toolbar icons open web pages.
 */
package com.pelbelor.xxxx.aphone.math.fragment;

import android.graphics.Typeface;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.WebViewType;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.common.fragment.FrameHomeworkFragment;
import com.pelbelor.xxxx.aphone.english.adapter.EnglishPagerAdapter;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.WebViewActivity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import zhl.common.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseFragment;

public class MathFragment extends BaseVpFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;

    private List<BaseFragment> fragments;
    private EnglishPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_math;
    }

    @Override
    public void bindViews() {
        // The unbinder field comes from the base class and is assigned here from the ButterKnife
        // binding.
        unbinder = ButterKnife.bind(this, rootView);
    }

    /**
     * Passes the visibility hint on to the page currently shown, so that page sees the parent
     * being shown or hidden. The null checks cover calls made before initData has built the
     * pager.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (pagerAdapter != null && viewPager != null) {
            pagerAdapter.getItem(viewPager.getCurrentItem()).setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void initData() {
        textTitle.setText("数学");
        fragments = new ArrayList<>();
        // Page order must match the titles below: index 0 is 同步, index 1 is 老师作业.
        fragments.add(MathSynchronizeFragment2.newInstance());
        fragments.add(FrameHomeworkFragment.createForSubject(SubjectEnum.MATH.getSubjectId()));

        List<String> titles = new ArrayList<>();
        titles.add("同步");
        titles.add("老师作业");
        pagerAdapter = new EnglishPagerAdapter(getChildFragmentManager(), titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        // The tab strip builds its tabs from the pager's adapter, so it is linked only after
        // setAdapter.
        tabLayout.setViewPager(viewPager);
        // The listener is added after the pages exist; selectTab below triggers onPageSelected
        // only when the index moves the pager off page 0.
        viewPager.addOnPageChangeListener(this);

        selectTab(defaultTabIndex);

    }

    @OnClick(R.id.iv_msg)
    public void onViewClicked() {
    }

    @OnClick({R.id.iv_vip, R.id.iv_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_vip:
                CommonWebViewActivity.start(getContext(), UrlUtils.buildUrl(UrlConstants.VIP_URL, SubjectEnum.ENGLISH.getSubjectId()), true);
                break;
            case R.id.iv_msg:
                WebViewActivity.start(context, WebViewType.DISCOVER);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The tab strip's first child is the LinearLayout holding one view per tab; only the
        // selected tab's title is set bold, and tabs without a tv_tab_title view are skipped.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tabView = ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(i);
            boolean isSelect = i == position;
            TextView tabTitle = (TextView) tabView.findViewById(R.id.tv_tab_title);
            if (tabTitle != null) {
                tabTitle.setTypeface(isSelect ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void selectTab(int index) {
        // Out-of-range indexes fall back to the first tab: with two tabs, an index of 5 selects
        // tab 0.
        if (index < 0 || index >= tabLayout.getTabCount()) {
            index = 0;
        }
        // Passing false switches pages without the scroll animation.
        viewPager.setCurrentItem(index, false);
        // defaultTabIndex is cleared after use, so a later initData starts on the first tab
        // instead of applying the same index again.
        defaultTabIndex = 0;
    }
}
