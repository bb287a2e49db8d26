package com.pelbelor.xxxx.aphone.english.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import zhl.common.base.BaseFragment;

/**
 * Pager adapter that supplies grade or volume fragments with their tab titles, both looked up by
 * the same index.
 */
public class GradeVolumePagerAdapter extends FragmentPagerAdapter {
    ArrayList<BaseFragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();


    /**
     * The constructor copies both lists into its own fields, so the caller's later edits don't
     * change the pages. Passing null throws from addAll.
     */
    public GradeVolumePagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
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
        // An index past the last fragment yields null rather than an exception.
        return fragments != null && fragments.size() > i ? fragments.get(i) : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Has no range check, so there must be at least one title per fragment.
        return titles.get(position);
    }
}
