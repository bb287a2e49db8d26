/*
 * Serves a fixed list of fragments to a pager: each page is the fragment at the same index, and a
 * null list yields zero pages.
 */
package com.pelbelor.xxxx.aphone.chinese.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ChineseClassLearImagePagerAdapter extends FragmentPagerAdapter {
    public ChineseClassLearImagePagerAdapter(FragmentManager fm, List<Fragment> mFragments) {
        super(fm);
        // The list is kept by reference, so changes the caller makes to it later show up at the
        // next count or item lookup.
        this.fragments = mFragments;
    }

    private List<Fragment> fragments;

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments==null?0:fragments.size();
    }
}
