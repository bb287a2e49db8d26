/*
 * Single shared holder of the current BookImageClickMode and the set of attached page views. Every
 * handle call forwards its event to the current mode, which starts as the PkClickMode instance.
 * switchMode restyles each attached view and lets the new mode react to the previous one.
 * detachAll releases the views and drops the singleton.
 */
package com.pelbelor.xxxx.aphone.ui.book_v5;

import android.view.View;

import java.util.HashSet;

public class BookImageClickManager {

    public static BookImageClickManager instance;
    public BookImageClickMode mode = PkClickMode.getInstance();
    public HashSet<BookImageClickView> views = new HashSet<>();
    public BookImageClickView activeView;

    private BookImageClickManager() {
    }

    public static BookImageClickManager getInstance() {
        if (instance == null) {
            instance = new BookImageClickManager();
        }
        return instance;
    }

    public void switchMode(BookImageClickMode mode) {
        // The previous mode is kept so that each view's onSwitchFrom can compare against it.
        // onDisplay runs first so styles are applied before the switch logic, and only the view
        // equal to activeView gets isCurrent true.
        BookImageClickMode m = this.mode;
        this.mode = mode;
        for (BookImageClickView clickView : views) {
            this.mode.onDisplay(clickView);
            mode.onSwitchFrom(clickView, m, clickView.equals(activeView));
        }
    }

    public void setActiveView(BookImageClickView view) {
        // onEnter runs on the incoming view only when some view was active before; the first call
        // just records the view.
        if (activeView != null) {
            mode.onEnter(view);
        }
        activeView = view;
    }

    public void attachView(BookImageClickView view) {
        views.add(view);
        mode.onDisplay(view);
    }

    public void detachAll() {
        for (BookImageClickView view : views) {
            view.release();
        }
        views.clear();
        // Clearing instance makes the next getInstance build a fresh manager whose mode is again
        // the PkClickMode instance.
        instance = null;
    }

    public void detachView(BookImageClickView view) {
        views.remove(view);
    }

    public void handleClick(BookImageClickView view, View clickView) {
        mode.onClick(view, clickView);
    }

    public void handlePkClick(BookImageClickView view, View clickView) {
        mode.onPkClick(view, clickView);
    }

    public void handleNext(BookImageClickView view) {
        mode.onNext(view);
    }

    public void handleRefresh(BookImageClickView view) {
        mode.onRefresh(view);
    }

    public void handleEnter(BookImageClickView view) {
        mode.onEnter(view);
    }

    public void handlePageChanged(int page) {
        mode.onPageChanged(page);
    }

    public void handleRestore(BookImageClickView view) {
        mode.onRestore(view);
    }

    public void handleLeave(BookImageClickView view) {
        mode.onLeave(view);
    }

    public BookImageClickMode getMode() {
        return mode;
    }
}
