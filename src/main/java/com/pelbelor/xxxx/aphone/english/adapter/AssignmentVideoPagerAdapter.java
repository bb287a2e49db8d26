/*
 * Pages through a list of video records, creating a new playback fragment for each page with the
 * same course type, module type, source name and auto-play flag. The list is held by reference.
 * addVideos appends into the caller's own list, and getData returns that same list.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelbelor.xxxx.aphone.english.fragment.VideoPlayFragmentTest;
import com.pelbelor.xxxx.aphone.entity.RspVideoPlay;

import java.util.List;

public class AssignmentVideoPagerAdapter extends FragmentStatePagerAdapter {
    private List<RspVideoPlay> videos;
    private int courseType;
    private int moduleType;
    private String sourceName;
    private boolean autoPlay;

    public AssignmentVideoPagerAdapter( FragmentManager fm, List<RspVideoPlay> list, int courseType, int moduleType, String sourceName, boolean autoPlay) {
        super(fm);
        videos = list;
        this.courseType = courseType;
        this.moduleType = moduleType;
        this.sourceName = sourceName;
        this.autoPlay = autoPlay;
    }

    /**
     * Requires a non-null list from the constructor: getCount treats null as zero pages, but
     * addAll on null throws NullPointerException.
     */
    public void addVideos(List<RspVideoPlay> rspVideoPlays) {
        videos.addAll(rspVideoPlays);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return videos == null ? 0 : videos.size();
    }

    public List<RspVideoPlay> getData() {
        return videos;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // saved fragment state is not restored
    }


    @Override
    public Fragment getItem(int position) {
        // Called only when the pager needs a fragment for a page, so each call builds a fresh
        // instance from the record at that index.
        return VideoPlayFragmentTest.newInstance(videos.get(position), courseType, moduleType, sourceName, autoPlay);
    }

}
