/*
 * Pages through a fixed list of fragments supplied by the caller.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class EmotionPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public EmotionPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The position comes from the pager and lies between 0 and getCount() minus one.
        return fragments.get(position);
    }

}
