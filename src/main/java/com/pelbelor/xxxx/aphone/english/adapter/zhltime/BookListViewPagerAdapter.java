/*
 * Feeds a pager with ready-made BookPageFragment instances and their tab titles, pairing the two
 * lists by position.
 */
package com.pelbelor.xxxx.aphone.english.adapter.zhltime;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelbelor.xxxx.aphone.english.fragment.zhltime.BookPageFragment;

import java.util.List;

public class BookListViewPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private List<BookPageFragment> fragments;

    public BookListViewPagerAdapter(FragmentManager fm, List<String> titles, List<BookPageFragment> fragments){
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }
    @Override
    public int getCount() {
        // The page count comes from fragments alone, so titles must hold at least as many entries
        // or getPageTitle throws IndexOutOfBoundsException for the extra pages.
        return fragments.size();
    }


    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
