// Stand-in for androidx.percentlayout (PercentRelativeLayout), not served on Maven Central for androidx: a
// RelativeLayout whose children may keep an aspect ratio. Only the members the app calls.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/** A relative layout whose children can keep a width-to-height ratio (PercentLayoutInfo.aspectRatio). */
public class PercentRelativeLayout extends RelativeLayout {

    /** The percent settings of one child. */
    public static class PercentLayoutInfo {
        /** Width over height; 0 keeps the child's own height. */
        public float aspectRatio;
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams {
        private final PercentLayoutInfo info = new PercentLayoutInfo();

        /**
         * Unlike the library, this constructor reads no percent settings from the attributes: the
         * info starts with aspectRatio 0 and changes only through getPercentLayoutInfo.
         */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public PercentLayoutInfo getPercentLayoutInfo() {
            return info;
        }
    }

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child.getLayoutParams() instanceof LayoutParams)) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            float ratio = lp.info.aspectRatio;
            int width = lp.width > 0 ? lp.width
                    : lp.width == ViewGroup.LayoutParams.MATCH_PARENT ? available - lp.leftMargin - lp.rightMargin : -1;
            if (ratio > 0 && width > 0) {
                // Writes the computed height into the child's params and keeps it there, where the
                // library restores the original params after layout.
                lp.height = (int) (width / ratio);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected RelativeLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }
}
