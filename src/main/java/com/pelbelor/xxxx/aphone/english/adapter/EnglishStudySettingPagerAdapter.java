/*
 * Serves a fixed set of fragments and tab titles to a ViewPager, matched by index.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import zhl.common.base.BaseFragment;

public class EnglishStudySettingPagerAdapter extends FragmentPagerAdapter {
    ArrayList<BaseFragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();


    /**
     * The constructor copies the given entries into its own lists, so later changes to the
     * caller's lists don't reach the pager. A null argument makes addAll throw.
     */
    public EnglishStudySettingPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments.addAll(fragments);
        this.titles.addAll(titles);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        // Returns null for an index past the end instead of throwing.
        return fragments != null && fragments.size() > i ? fragments.get(i) : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There is no bounds check here, so titles must hold at least as many entries as
        // fragments.
        return titles.get(position);
    }
}
