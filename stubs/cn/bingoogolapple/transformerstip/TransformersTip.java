// Stand-in for BGATransformersTip (cn.bingoogolapple:bga-transformerstip, not served on Maven Central):
// a popup that shows a content view beside an anchor view, on a rounded background whose arrow points
// at the anchor. Gravities are bit sets: vertical TO_TOP 1, ALIGN_TOP 2, CENTER 4, ALIGN_BOTTOM 8,
// TO_BOTTOM 16; horizontal TO_START 32, ALIGN_START 64, CENTER 128, ALIGN_END 256, TO_END 512. The tip
// gravity places the popup against the anchor; the arrow gravity places the arrow on the popup.
package cn.bingoogolapple.transformerstip;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class TransformersTip {
    private final View mAnchorView;
    private final View mContentView;
    private final PopupWindow mPopupWindow;
    private final ArrowBackground mBackground = new ArrowBackground();
    private final float mDensity;

    private int mTipGravity = 16 | 128;
    private int mTipOffsetX;
    private int mTipOffsetY;
    private boolean mBackgroundDimEnabled;

    public TransformersTip(View anchorView, View contentView) {
        mAnchorView = anchorView;
        mContentView = contentView;
        mDensity = anchorView.getResources().getDisplayMetrics().density;
        FrameLayout container = new FrameLayout(anchorView.getContext());
        container.setBackground(mBackground);
        container.addView(contentView);
        mPopupWindow = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(null);
        setArrowHeightDp(6);
        setRadiusDp(4);
        initView(contentView);
    }

    /** Called once with the content view, for subclasses to find their views in it. */
    protected void initView(View contentView) {
    }

    private int dp(int value) {
        return Math.round(value * mDensity);
    }

    public TransformersTip setBgColor(int color) {
        mBackground.bgPaint.setColor(color);
        return this;
    }

    public TransformersTip setShadowColor(int color) {
        mBackground.shadowColor = color;
        return this;
    }

    public TransformersTip setShadowSizeDp(int size) {
        mBackground.shadowSize = dp(size);
        return this;
    }

    public TransformersTip setArrowHeightDp(int height) {
        mBackground.arrowHeight = dp(height);
        return this;
    }

    public TransformersTip setRadiusDp(int radius) {
        mBackground.radius = dp(radius);
        return this;
    }

    public TransformersTip setArrowGravity(int gravity) {
        mBackground.arrowGravity = gravity;
        return this;
    }

    public TransformersTip setTipGravity(int gravity) {
        mTipGravity = gravity;
        return this;
    }

    public TransformersTip setTipOffsetXDp(int offset) {
        mTipOffsetX = dp(offset);
        return this;
    }

    public TransformersTip setTipOffsetYDp(int offset) {
        mTipOffsetY = dp(offset);
        return this;
    }

    public TransformersTip setBackgroundDimEnabled(boolean enabled) {
        mBackgroundDimEnabled = enabled;
        return this;
    }

    public TransformersTip setDismissOnTouchOutside(boolean dismiss) {
        mPopupWindow.setOutsideTouchable(dismiss);
        mPopupWindow.setFocusable(dismiss);
        return this;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismissTip() {
        mPopupWindow.dismiss();
    }

    public TransformersTip show() {
        View container = mPopupWindow.getContentView();
        container.setPadding(mBackground.paddingLeft(), mBackground.paddingTop(), mBackground.paddingRight(),
                mBackground.paddingBottom());
        container.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = container.getMeasuredWidth();
        int height = container.getMeasuredHeight();
        int[] anchor = new int[2];
        mAnchorView.getLocationOnScreen(anchor);
        int anchorWidth = mAnchorView.getWidth();
        int anchorHeight = mAnchorView.getHeight();

        int x;
        if ((mTipGravity & 32) != 0) {
            x = anchor[0] - width;
        } else if ((mTipGravity & 64) != 0) {
            x = anchor[0];
        } else if ((mTipGravity & 256) != 0) {
            x = anchor[0] + anchorWidth - width;
        } else if ((mTipGravity & 512) != 0) {
            x = anchor[0] + anchorWidth;
        } else {
            x = anchor[0] + (anchorWidth - width) / 2;
        }
        int y;
        if ((mTipGravity & 1) != 0) {
            y = anchor[1] - height;
        } else if ((mTipGravity & 2) != 0) {
            y = anchor[1];
        } else if ((mTipGravity & 8) != 0) {
            y = anchor[1] + anchorHeight - height;
        } else if ((mTipGravity & 16) != 0) {
            y = anchor[1] + anchorHeight;
        } else {
            y = anchor[1] + (anchorHeight - height) / 2;
        }
        x += mTipOffsetX;
        y += mTipOffsetY;
        // A tip that would leave the screen is moved back inside it.
        DisplayMetrics metrics = mAnchorView.getResources().getDisplayMetrics();
        x = Math.max(0, Math.min(x, metrics.widthPixels - width));
        y = Math.max(0, Math.min(y, metrics.heightPixels - height));

        mPopupWindow.showAtLocation(mAnchorView, Gravity.NO_GRAVITY, x, y);
        if (mBackgroundDimEnabled && container.getRootView().getLayoutParams() instanceof WindowManager.LayoutParams) {
            View root = container.getRootView();
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.5f;
            WindowManager windowManager = (WindowManager) mAnchorView.getContext().getSystemService(
                    android.content.Context.WINDOW_SERVICE);
            windowManager.updateViewLayout(root, params);
        }
        return this;
    }

    /** Rounded rectangle with an arrow on the side that arrowGravity names, and an optional shadow. */
    private static class ArrowBackground extends Drawable {
        final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int shadowColor;
        int shadowSize;
        int arrowHeight;
        int radius;
        int arrowGravity = 1 | 128;

        ArrowBackground() {
            bgPaint.setColor(0xFF000000);
        }

        int paddingLeft() {
            return shadowSize + ((arrowGravity & 32) != 0 ? arrowHeight : 0);
        }

        int paddingRight() {
            return shadowSize + ((arrowGravity & 512) != 0 ? arrowHeight : 0);
        }

        int paddingTop() {
            return shadowSize + ((arrowGravity & 1) != 0 ? arrowHeight : 0);
        }

        int paddingBottom() {
            return shadowSize + ((arrowGravity & 16) != 0 ? arrowHeight : 0);
        }

        @Override
        public void draw(Canvas canvas) {
            RectF box = new RectF(getBounds().left + paddingLeft(), getBounds().top + paddingTop(),
                    getBounds().right - paddingRight(), getBounds().bottom - paddingBottom());
            if (shadowSize > 0 && shadowColor != 0) {
                bgPaint.setShadowLayer(shadowSize, 0, 0, shadowColor);
            } else {
                bgPaint.clearShadowLayer();
            }
            canvas.drawRoundRect(box, radius, radius, bgPaint);
            if (arrowHeight <= 0) {
                return;
            }
            Path arrow = new Path();
            if ((arrowGravity & (1 | 16)) != 0) {
                float cx = arrowCoordinate(box.left, box.right, arrowGravity >> 5);
                float edge = (arrowGravity & 1) != 0 ? box.top : box.bottom;
                float tip = (arrowGravity & 1) != 0 ? edge - arrowHeight : edge + arrowHeight;
                arrow.moveTo(cx - arrowHeight, edge);
                arrow.lineTo(cx, tip);
                arrow.lineTo(cx + arrowHeight, edge);
            } else {
                float cy = arrowCoordinate(box.top, box.bottom, arrowGravity);
                float edge = (arrowGravity & 32) != 0 ? box.left : box.right;
                float tip = (arrowGravity & 32) != 0 ? edge - arrowHeight : edge + arrowHeight;
                arrow.moveTo(edge, cy - arrowHeight);
                arrow.lineTo(tip, cy);
                arrow.lineTo(edge, cy + arrowHeight);
            }
            arrow.close();
            canvas.drawPath(arrow, bgPaint);
        }

        /**
         * Where the arrow sits along a side: bits (shifted to start at 1) for start, align start,
         * center, align end, end; the aligned ones keep clear of the rounded corner.
         */
        private float arrowCoordinate(float start, float end, int bits) {
            float inset = radius + arrowHeight;
            if ((bits & 2) != 0) {
                return start + inset;
            }
            if ((bits & 8) != 0) {
                return end - inset;
            }
            return (start + end) / 2;
        }

        @Override
        public void setAlpha(int alpha) {
            bgPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            bgPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
