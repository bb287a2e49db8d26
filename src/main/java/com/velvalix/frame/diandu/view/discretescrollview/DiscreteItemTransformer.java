package com.velvalix.frame.diandu.view.discretescrollview;

import android.view.View;

/** Changes an item by its distance from the centre: position 0 is centred, -1/1 one item away. */
public interface DiscreteItemTransformer {
    void transformItem(View item, float position);
}
