/*
 * Supplies a fixed list of fragments to a ViewPager and gives the first five pages fixed tab
 * titles from string resources.
 */
package com.pelbelor.xxxx.aphone.chinese.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;

import java.util.List;

/**
 * 识字学词 viewpager adapter
 */


public class ChineseWordLearPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public ChineseWordLearPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        if (fragments == null) {
            return 0;
        }
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Reads the list directly, so position must be below getCount.
        return fragments.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {

        // Titles exist only for positions 0 to 4; any other position returns null.
        switch (position) {
            case 0:
                return OwnApplicationLike.getStr(R.string.chinese_word_lear_new_words);
            case 1:
                return OwnApplicationLike.getStr(R.string.chinese_word_lear_multi_tone_words);
            case 2:
                return OwnApplicationLike.getStr(R.string.chinese_word_lear_homophone_words);
            case 3:
                return OwnApplicationLike.getStr(R.string.chinese_word_lear_near_words);
            case 4:
                return OwnApplicationLike.getStr(R.string.chinese_word_lear_near_antisense_words);
            default:
                return null;
        }

    }
}
