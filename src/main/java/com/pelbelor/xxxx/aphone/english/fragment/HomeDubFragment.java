/*
 * Builds a tabbed pager from three child fragments and their titles. Titles and pages go, in
 * matching order, into EnglishPagerAdapter, and the tab strip is bound to the pager afterwards.
 */
package com.pelbelor.xxxx.aphone.english.fragment;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.english.adapter.EnglishPagerAdapter;
import com.pelbelor.xxxx.aphone.english.fragment.dubbing.ClassHotFragment;
import com.pelbelor.xxxx.aphone.english.fragment.dubbing.ExcellentFragment;
import com.pelbelor.xxxx.aphone.english.fragment.dubbing.GuessLikeFragment;

import java.util.Arrays;
import java.util.List;

import zhl.common.base.BaseFragment;

/**
 * The English home's dubbing page: the dubbing home's three lists (guess-you-like, excellent works,
 * class favourites) as tabs, in the order the dubbing home shows them.
 */
public class HomeDubFragment extends BaseVpFragment {

    public static HomeDubFragment newInstance() {
        return new HomeDubFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_dub;
    }

    @Override
    public void bindViews() {
    }

    @Override
    public void initData() {
        // Titles and pages pair by index, so both lists must keep the same length and order.
        List<String> titles = Arrays.asList("猜你喜欢", "大神作品", "班级热门");
        List<BaseFragment> pages = Arrays.<BaseFragment>asList(GuessLikeFragment.newInstance(),
                ExcellentFragment.newInstance(), ClassHotFragment.newInstance());
        ViewPager viewPager = rootView.findViewById(R.id.view_pager);
        // With the limit at the page count, all three fragments stay alive while tabs switch, and
        // none is recreated.
        viewPager.setOffscreenPageLimit(pages.size());
        // The child fragment manager ties the pages to this fragment's lifecycle. The adapter is
        // set before the tab layout is bound because SlidingTabLayout.setViewPager needs it in
        // place.
        viewPager.setAdapter(new EnglishPagerAdapter(getChildFragmentManager(), titles, pages));
        ((SlidingTabLayout) rootView.findViewById(R.id.tabLayout)).setViewPager(viewPager);
    }
}
