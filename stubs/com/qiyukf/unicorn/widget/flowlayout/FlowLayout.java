// Stand-in for the tag flow layout bundled in the qiyu customer service SDK (com.qiyukf.unicorn.widget.flowlayout):
// a plain view group that lays its children out in rows. Only the members the app calls.
package com.qiyukf.unicorn.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/** Lays children out in rows, as the flow layout stand-in it extends does. */
public class FlowLayout extends com.zhy.view.flowlayout.FlowLayout {

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
