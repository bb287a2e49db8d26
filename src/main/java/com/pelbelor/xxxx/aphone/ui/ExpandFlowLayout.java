package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Flow of chips in rows that shows at most two rows while collapsed (isExpand false) and all rows
 * when expanded. After a layout it tells the screen how many chips are shown, how many rows there
 * are, and whether the expand (collapse) button fits at the end of the last shown row.
 */
public class ExpandFlowLayout extends ViewGroup {

    private static final int COLLAPSED_LINES = 2;

    public boolean isExpand;
    /** Chips laid out in the last pass; the rest were hidden by the collapse. */
    public int shownChildCount;
    /** Rows of all the chips. */
    public int lineCount;
    /** While collapsed: the expand button fits in the space left on the second row. */
    public boolean expandButtonInLastLine;
    /** While expanded: the collapse button fits in the space left on the last row. */
    public boolean collapseButtonInLastLine;
    /** Width kept for the expand / collapse button at the end of a row. */
    private final int buttonSpace;

    public ExpandFlowLayout(Context context) {
        this(context, null);
    }

    public ExpandFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        buttonSpace = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0, rowHeight = 0, usedWidth = 0, shownHeight = 0, lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lines == 0 || rowWidth + w > maxWidth) {
                if (lines > 0 && (isExpand || lines <= COLLAPSED_LINES)) {
                    shownHeight += rowHeight;
                }
                lines++;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += w;
            rowHeight = Math.max(rowHeight, h);
            if (isExpand || lines <= COLLAPSED_LINES) {
                usedWidth = Math.max(usedWidth, rowWidth);
            }
        }
        if (lines > 0 && (isExpand || lines <= COLLAPSED_LINES)) {
            shownHeight += rowHeight;
        }
        lineCount = lines;
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(shownHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0, line = 1, shown = 0;
        int lastShownRight = x;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
                line++;
            }
            if (!isExpand && line > COLLAPSED_LINES) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(),
                    y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            lastShownRight = x;
            rowHeight = Math.max(rowHeight, h);
            shown++;
        }
        shownChildCount = shown;
        boolean fits = maxRight - lastShownRight >= buttonSpace;
        expandButtonInLastLine = fits;
        collapseButtonInLastLine = fits;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
