package com.pelbelor.xxxx.aphone.ui.zhltime;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Handle of a side panel on a book page: expand slides the panel (the parent view given) fully in,
 * collapse slides it out to the right leaving only this handle on screen; a tap toggles.
 */
public class FoldTextView extends AppCompatTextView {

    private static final long DURATION_MS = 300;

    private View parentView;
    private boolean expanded = true;

    public FoldTextView(Context context) {
        this(context, null);
    }

    public FoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> {
            if (expanded) {
                collapse();
            } else {
                expand();
            }
        });
    }

    /** The panel that slides in and out. */
    public void setParentView(View parentView) {
        this.parentView = parentView;
    }

    public void expand() {
        expanded = true;
        if (parentView != null) {
            parentView.animate().translationX(0).setDuration(DURATION_MS).start();
        }
    }

    public void collapse() {
        expanded = false;
        if (parentView != null) {
            float distance = Math.max(0, parentView.getWidth() - getWidth());
            parentView.animate().translationX(distance).setDuration(DURATION_MS).start();
        }
    }
}
