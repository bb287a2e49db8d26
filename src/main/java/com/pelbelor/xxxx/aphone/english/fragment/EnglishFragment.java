/*
 * Builds the English home screen, a ViewPager of five child pages under a sliding tab strip.
 * initData first restores the cached web-tab config and requests a fresh one (type 256). It then
 * creates the pages with titles in matching order, wires the adapter, tab strip and page listener,
 * and selects the default tab. Page changes bold the selected tab's title. Visibility hints go to
 * the current page, and activity results go to the graded-reading page. onResume refreshes user
 * data once when flag 2 is set and the fragment is not hidden.
 */
package com.pelbelor.xxxx.aphone.english.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.UserDataLoader;
import com.pelbelor.xxxx.aphone.data.WebViewType;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.common.fragment.FrameHomeworkFragment;
import com.pelbelor.xxxx.aphone.english.adapter.EnglishPagerAdapter;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.WebViewActivity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.SpokenConfigEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.common.entity.WebEntity;
import com.pelbelor.xxxx.aphone.util.ShowOnceFlags;
import com.pelbelor.xxxx.aphone.util.PrefsUtil;
import zhl.common.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseFragment;
import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request;
import zhl.common.request.Response;
import zhl.common.utils.JsonHp;

public class EnglishFragment extends BaseVpFragment implements ViewPager.OnPageChangeListener, RequestCallback {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<BaseFragment> fragments;
    /**
     * Kept as a field so onActivityResult can forward results to this page.
     */
    public HomeAbcTimeFragment abcTimeFragment;
    /**
     * Starts empty. It is replaced by the cached JSON in loadWebTab, or by a response whose parsed
     * entity has a non-empty title.
     */
    private WebEntity webEntity = new WebEntity();

    private EnglishPagerAdapter pagerAdapter;

    /**
     * Mirrors onHiddenChanged and starts true, so onResume's user refresh is skipped while the
     * fragment is hidden.
     */
    private boolean fragmentVisible = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_english;
    }

    @Override
    public void bindViews() {
        // Stores the returned unbinder in the inherited field, which releases the bindings made by
        // EnglishFragment_ViewBinding.
        unbinder = ButterKnife.bind(this, rootView);
    }

    /**
     * Passes the hint on to the current page so it follows this fragment's visibility. It is
     * skipped before initData creates the adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (pagerAdapter != null && viewPager != null) {
            pagerAdapter.getItem(viewPager.getCurrentItem()).setUserVisibleHint(
                    isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            fragmentVisible = true;
        } else {
            fragmentVisible = false;
        }
    }

    @Override
    public void initData() {
        // Runs before the pages are built. The cached config is read synchronously, and the
        // network response arrives later through onRequestResult.
        loadWebTab();
        textTitle.setText("英语");
        fragments = new ArrayList<>();
        fragments.add(SynchronizeFragment.newInstance());//同步
        fragments.add(FrameHomeworkFragment.createForSubject(SubjectEnum.ENGLISH.getSubjectId()));//老师作业
        abcTimeFragment = HomeAbcTimeFragment.newInstance(UrlUtils.addSubjectId(UrlConstants.ABC_TIME_URL, SubjectEnum.ENGLISH.getSubjectId()));
        fragments.add(abcTimeFragment);//分级阅读
        fragments.add(HomeDubFragment.newInstance());//乐配音
        fragments.add(HomeExtraCourseFragment.newInstance());//课外辅导

        // Titles must stay index-aligned with the fragments list, because the adapter pairs them
        // by position.
        List<String> titleList = new ArrayList<>();
        titleList.add("同步");
        titleList.add("老师作业");
        titleList.add("分级阅读");
        titleList.add("乐配音");
        titleList.add("课外辅导");

        // Uses the child fragment manager, so the pages belong to this fragment's lifecycle.
        pagerAdapter = new EnglishPagerAdapter(getChildFragmentManager(), titleList, fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);

        // Uses defaultTabIndex, which selectTab then resets to 0.
        selectTab(defaultTabIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is removed right after fetching, so the refresh happens once each time flag 2
        // is set.
        if (fragmentVisible && ShowOnceFlags.has(2)) {
            UserDataLoader.fetchUser();
            ShowOnceFlags.remove(2);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The tab strip's first child is a LinearLayout holding one view per tab. For position 2,
        // only the third tab's title becomes bold and the rest become normal. Tabs without a
        // tv_tab_title view are skipped.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tabView = tabLayout.getChildAt(0);
            View childview = ((LinearLayout) tabView).getChildAt(i);
            boolean selected = i == position;
            TextView tabTitle = (TextView) childview.findViewById(R.id.tv_tab_title);
            if (tabTitle != null) {
                tabTitle.setTypeface(selected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));

            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void loadWebTab() {
        // A non-empty cached JSON string is parsed into webEntity. An empty one leaves the default
        // entity in place.
        String s = PrefsUtil.getString(context, "home_page_web_tab");
        if (!TextUtils.isEmpty(s)) {
            webEntity = JsonHp.getGson().fromJson(s, WebEntity.class);
        }
        execute(RequestBuilder.create(256, "home_page_web_tab", "home_page_web_tab"), this);
    }

    @Override
    public void onRequestResult(Request request, Response response) {
        // Failed responses are ignored, and onRequestError does nothing, so the cached value stays
        // in effect after any failure.
        if (!response.isSuccess()) return;
        switch (request.getType()) {
            case 256:
                hideLoading();
                SpokenConfigEntity config = (SpokenConfigEntity) response.getData();
                String value = config.value;
                // Only responses tagged "home_page_web_tab" are handled. An empty value clears the
                // cache to "". Otherwise the raw value is cached even when it parses to an entity
                // without a title, and in that case webEntity is left unchanged.
                if ("home_page_web_tab".equals(config.tag)) {
                    if (TextUtils.isEmpty(config.value)) {
                        PrefsUtil.putString(context, "home_page_web_tab", "");
                    } else {
                        WebEntity entity = JsonHp.getGson().fromJson(value, WebEntity.class);
                        if (entity != null && !TextUtils.isEmpty(entity.title))
                            webEntity = entity;
                        PrefsUtil.putString(context, "home_page_web_tab", value);
                    }
                }


                break;
        }
    }

    @Override
    public void onRequestError(Request request, String error) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the graded-reading page, whatever the request code.
        if(abcTimeFragment!=null){
            abcTimeFragment.onActivityResult(requestCode,resultCode,data);
        }
    }

    @OnClick({R.id.iv_vip, R.id.iv_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_vip:
                // Both destinations get the English subject id added to the VIP page URL. The
                // message icon instead opens the discover web view type.
                CommonWebViewActivity.start(getContext(), UrlUtils.addSubjectId(UrlConstants.VIP_URL, SubjectEnum.ENGLISH.getSubjectId()), true);
                break;
            case R.id.iv_msg:
                WebViewActivity.start(context, WebViewType.DISCOVER);
                break;
        }
    }

    /**
     * Out-of-range positions fall back to 0. The page switches without animation, and defaultTabIndex
     * goes back to 0 afterwards, so a requested tab is applied once.
     */
    public void selectTab(int fixedPosition) {
        if (fixedPosition < 0 || fixedPosition >= tabLayout.getTabCount()) {
            fixedPosition = 0;
        }
        viewPager.setCurrentItem(fixedPosition, false);
        defaultTabIndex = 0;
    }
}
