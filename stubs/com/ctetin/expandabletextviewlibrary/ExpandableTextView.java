// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary), a jitpack-only library: a TextView
// that shows the first lines of its content and all of it after a tap.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import android.widget.TextView;

public class ExpandableTextView extends TextView {
    private static final int COLLAPSED_LINES = 3;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        collapse();
        setOnClickListener(v -> {
            expanded = !expanded;
            if (expanded) {
                setMaxLines(Integer.MAX_VALUE);
                setEllipsize(null);
            } else {
                collapse();
            }
        });
    }

    private void collapse() {
        setMaxLines(COLLAPSED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setContent(String content) {
        setText(content);
    }
}
