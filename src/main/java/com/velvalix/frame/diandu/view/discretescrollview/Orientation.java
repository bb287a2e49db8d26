/*
 * Maps each scroll direction to the RecyclerView constant that DiscreteScrollView.setOrientation
 * passes on to its layout manager.
 */
package com.velvalix.frame.diandu.view.discretescrollview;

import androidx.recyclerview.widget.RecyclerView;

/** Which way a DiscreteScrollView scrolls. */
public enum Orientation {
    HORIZONTAL(RecyclerView.HORIZONTAL), VERTICAL(RecyclerView.VERTICAL);

    final int recyclerOrientation;

    Orientation(int recyclerOrientation) {
        this.recyclerOrientation = recyclerOrientation;
    }
}
