package com.pelbelor.xxxx.aphone.english.adapter;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import zhl.common.base.BaseFragment;

/**
 * The subject home's tab pages (English, maths, quality): titles and fragments paired by index.
 */
public class EnglishPagerAdapter extends CommonFragmentPagerAdapter {

    public EnglishPagerAdapter(FragmentManager fm, List<String> titles, List<BaseFragment> fragments) {
        super(fm, titles, fragments);
    }
}
