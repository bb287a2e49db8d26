/*
 * Pages through a fixed list of image fragments supplied by the caller, one page per fragment,
 * reading both the count and each page straight from that list.
 */
package com.pelbelor.xxxx.aphone.english.adapter.ai;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class AiImageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public AiImageAdapter(FragmentManager fm,List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;

    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
