/*
 * Hands a caller-owned list of fragments and a parallel list of titles to a pager. updateData
 * swaps both lists and refreshes the pager. getItemPosition lets the refresh keep fragments that
 * are still listed and destroy those that are not.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import zhl.common.base.BaseFragment;

public class CommonFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> titles;
    private List<BaseFragment> fragments;

    /**
     * Titles and fragments must line up by index, because getPageTitle looks up a title with the
     * fragment's position.
     */
    public CommonFragmentPagerAdapter(FragmentManager fm,List<String> titles, List<BaseFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    /**
     * Takes fragments first and titles second, the reverse of the constructor's order.
     */
    public void updateData(List<BaseFragment> fragments,List<String> items){
        this.fragments = fragments;
        this.titles = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        // Example: a fragment now at index 2 reports 2 and is kept; one no longer in the list gets
        // POSITION_NONE and is removed after notifyDataSetChanged.
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
