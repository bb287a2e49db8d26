/*
 * Process-wide holder of the book page views that take region clicks, and of the current click
 * mode, which starts as CommonRegionState. Each event method forwards to the current mode together
 * with the view concerned, so behaviour changes by swapping the mode object rather than by
 * branching here.
 */
package com.pelbelor.xxxx.aphone.ui.book;

import android.view.View;

import java.util.HashSet;

public class ClickManager {
    public HashSet<BookImageClickView> views;
    public BookClickMode state;
    public BookImageClickView selected;

    public static ClickManager instance;

    private ClickManager(){
        views = new HashSet<>();
        state = CommonRegionState.getInstance();
    }

    public static ClickManager getInstance(){
        if (instance == null){
            instance = new ClickManager();
        }
        return instance;
    }

    public BookClickMode getState(){
        return state;
    }

    public void resetView(BookImageClickView view){
        state.onNext(view);
    }

    public void restoreView(BookImageClickView view){
        state.onRefresh(view);
    }

    public void notifyPageChanged(int oldPosition) {
        state.onPageChanged(oldPosition);
    }

    public void onRegionClicked(BookImageClickView view, View v) {
        state.onClick(view, v);
    }

    public void addView(BookImageClickView view) {
        views.add(view);
        state.onEnter(view);
    }

    /**
     * Resets every registered view, then drops the singleton; the next getInstance builds a new
     * manager in the common mode with no views.
     */
    public void release(){
        for (BookImageClickView view : views){
            view.reset();
        }
        views.clear();
        ClickManager.instance = null;
    }

    /**
     * Each registered view first receives the new mode's onEnter, then onSwitchFrom with the old
     * mode and whether it is the selected view.
     */
    public void switchState(BookClickMode newState){
        BookClickMode lastState = state;
        state = newState;
        for (BookImageClickView view : views){
            state.onEnter(view);
            boolean isSelected = view.equals(selected);
            state.onSwitchFrom(view, lastState, isSelected);
        }
    }

    /**
     * The previous selection is reset before it is replaced; passing the already selected view
     * resets it and keeps it selected.
     */
    public void setSelected(BookImageClickView view){
        if (selected != null){
            selected.reset();
        }
        selected = view;
    }

    public void removeView(BookImageClickView bv) {
        views.remove(bv);
    }
}
