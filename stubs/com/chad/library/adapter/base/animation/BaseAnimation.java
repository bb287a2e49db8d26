// Stand-in for BaseRecyclerViewAdapterHelper 2 BaseAnimation: the animators an adapter runs on an
// item view when the item comes on screen.
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
