/*
 * Builds the tabbed quality-education screen: a pager of course pages under a sliding tab strip,
 * plus a VIP entry and a message entry. initData adds the unfiltered picks tab first and requests
 * the category tree. The reply, or an error, then calls setupViewPager, which appends the
 * my-courses tab and attaches the adapter, the tab strip and the page listener. titles and
 * fragments are parallel lists that grow together, one title per page, and onPageSelected keeps
 * the selected tab's title bold.
 */
package com.pelbelor.xxxx.aphone.quality.fragment;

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
import com.pelbelor.xxxx.aphone.english.adapter.EnglishPagerAdapter;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.WebViewActivity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.quality.entity.CourseCategoryListEntity;
import zhl.common.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseFragment;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request;
import zhl.common.request.Response;
import zhl.common.request.RequestBuilder;

public class QualityFragment extends BaseVpFragment implements ViewPager.OnPageChangeListener, RequestCallback{
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    private EnglishPagerAdapter pagerAdapter;

    /**
     * Parallel to fragments: the title at index i labels the page at index i.
     */
    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<CourseCategoryListEntity> categories = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quality;
    }

    @Override
    public void bindViews() {
        unbinder = ButterKnife.bind(this, rootView);
        textTitle.setText("素质");
    }

    @Override
    public void initData() {
        // A null category gives the unfiltered picks page, which is always the first tab.
        QualityChoicenessFragment choiceness = QualityChoicenessFragment.newInstance(null);
        fragments.add(choiceness);
        titles.add("精选");
        requestCategories();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @OnClick({R.id.iv_msg})
    public void onViewClicked() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Walks the strip's first child, a LinearLayout of tab views, and bolds only the title at
        // the selected index; with four tabs and position 2, tab 2 is bold and tabs 0, 1 and 3 are
        // normal. Tab views without tv_tab_title are skipped.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(i);
            boolean isSelect = i == position;
            TextView title = (TextView) tab.findViewById(R.id.tv_tab_title);
            if (null != title) {
                title.setTypeface(isSelect ? Typeface.defaultFromStyle(Typeface.BOLD): Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRequestResult(Request request, Response response) {
        switch (request.getCode()) {
            case 448:
                List<CourseCategoryListEntity> categories = (List<CourseCategoryListEntity>) response.getData();
                // Only the first top-level entry is searched; missing or empty data adds no
                // tabs. Only a sub-category named "素质" adds tabs.
                if (categories != null && !categories.isEmpty() && categories.get(0) != null && !categories.get(0).sub_category_list.isEmpty()) {
                    for (CourseCategoryListEntity category : categories.get(0).sub_category_list) {
                        if ("素质".equals(category.name) && !category.sub_category_list.isEmpty()) {
                            for (CourseCategoryListEntity cate : category.sub_category_list) {
                                // Each sub-category becomes one picks page filtered by it and
                                // titled with its name.
                                QualityChoicenessFragment page = QualityChoicenessFragment.newInstance(cate);
                                titles.add(cate.name);
                                fragments.add(page);
                            }
                        }
                    }
                }
                // Runs whether or not any tabs were added, so the picks and my-courses tabs always
                // appear.
                setupViewPager();
                break;
            default:
                break;
        }
    }

    /**
     * On failure the pager is still built, with only the picks and my-courses tabs.
     */
    @Override
    public void onRequestError(Request request, String errorMsg) {
        showToast(errorMsg);
        setupViewPager();
    }

    /**
     * Appends the my-courses tab last, so it follows any category tabs. It is called once per
     * category request, from either the reply or the error path.
     */
    private void setupViewPager() {
        titles.add("我的课程");
        QualityMyClassFragment myClass = QualityMyClassFragment.createDefault();
        fragments.add(myClass);
        pagerAdapter = new EnglishPagerAdapter(getChildFragmentManager(), titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
        selectTab(defaultTabIndex);
    }

    private void requestCategories() {
        execute(RequestBuilder.build(448), this);
    }

    @OnClick({R.id.iv_msg, R.id.iv_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_vip:
                // Opens the VIP page with the English subject id added to its address.
                CommonWebViewActivity.start(getContext(), UrlUtils.addSubjectId(UrlConstants.VIP_URL, SubjectEnum.ENGLISH.getSubjectId()), true);
                break;
            case R.id.iv_msg:
                WebViewActivity.start(context, WebViewType.DISCOVER);
                break;
            default:
                break;
        }
    }

    /**
     * An index outside the tab range falls back to the first tab; defaultTabIndex is then reset to
     * 0, so a requested start tab is used only once.
     */
    public void selectTab(int position) {
        if (position < 0 || position >= tabLayout.getTabCount()) {
            position = 0;
        }
        viewPager.setCurrentItem(position, false);
        defaultTabIndex = 0;
    }
}
