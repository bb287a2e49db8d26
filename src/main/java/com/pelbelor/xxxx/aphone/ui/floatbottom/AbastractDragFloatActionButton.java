/*
 * Base for a floating button that the user drags around its parent and that slides to a side edge
 * on release; subclasses supply the layout, bind its views and get a callback naming the side.
 * onTouchEvent drives it: ACTION_DOWN records the start point and the parent's size, ACTION_MOVE
 * shifts the view by each step's delta clamped inside the parent, and ACTION_UP treats a short
 * movement as a tap or else calls snapToEdge. These touch positions and sizes are fields shared
 * across events, so a drag needs a DOWN first.
 */
package com.pelbelor.xxxx.aphone.ui.floatbottom;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.pelbelor.xxxx.aphone.util.CommonUtil;

/**
 * 描述：可拖动悬浮按钮抽象类
 */
public abstract class AbastractDragFloatActionButton extends RelativeLayout {
    /**
     * Updated after every applied move, so each MOVE adds only the delta since the previous one.
     */
    private int lastRawX = 0;//上一次触摸点在屏幕中的x坐标
    private int lastRawY = 0;//上一次触摸点在屏幕中的y坐标

    /**
     * Read from the parent on each ACTION_DOWN; while either is zero, MOVE events do not drag.
     */
    private int containerHeight;//父容器的高度
    private int containerWidth;//父容器的宽度

    private boolean dragging;   //是否正在拖动，true表示正在拖动，false表示没有拖动

    /**
     * The DOWN position, used on ACTION_UP to tell a tap from a drag.
     */
    int downRawX = 0;
    int downRawY = 0;

    private int animDuration = 250;
    ClickCallback clickCallback;

    public AbastractDragFloatActionButton(Context context) {
        this(context, null);
    }

    public AbastractDragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbastractDragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getLayoutId and bindViews run inside this constructor, before any subclass field
        // initialisers, so they must not rely on subclass fields.
        View contentView = LayoutInflater.from(context).inflate(getLayoutId(), this);
        bindViews(contentView);
    }

    /**
     * 获取layoutId
     */
    public abstract int getLayoutId();

    /**
     * 获取btn吸附左侧的回调
     */
    public abstract void onSnappedLeft();

    /**
     * 获取btn吸附右侧的回调
     */
    public abstract void onSnappedRight();

    public abstract void bindViews(View rootView);

    /**
     * 吸边动效
     */
    private void snapToEdge(final int rawX, final int rawY){
        float newDestinationX;
        //Snap to the left or right edge, depending on which half of the container the touch ended in
        if (rawX >= containerWidth / 2){
            // xBy shifts by a relative amount, so the view ends at containerWidth minus its width
            // minus the margin: container 1080, view 120 and x 700 land at 960 minus the margin.
            newDestinationX = containerWidth - this.getWidth() - this.getX() - CommonUtil.dip2px(getContext(), 8);
            animate()
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(animDuration)
                    .xBy(newDestinationX)
                    .start();
            onSnappedRight();
        } else {
            // The left snap animates absolute x from its current value to the margin.
            newDestinationX = getX();
            ObjectAnimator animator = ObjectAnimator.ofFloat(this,
                    "x", newDestinationX, CommonUtil.dip2px(getContext(), 8));
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(animDuration);
            animator.start();
            onSnappedLeft();
        }
        //靠近底部50dp以内时，移到距底部8dp的位置
        if (rawY >= containerHeight - CommonUtil.dip2px(getContext(), 50)) {
            float dstY = containerHeight - this.getHeight() - this.getY() - CommonUtil.dip2px(getContext(), 8);
            animate()
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(animDuration)
                    .yBy(dstY).start();
        } else if (rawY <= CommonUtil.dip2px(getContext(), 95)) {
            //靠近顶部时，移到距顶部52dp的位置
            float newDestinationY = getY();
            ObjectAnimator animator = ObjectAnimator.ofFloat(this,
                    "y", newDestinationY, CommonUtil.dip2px(getContext(), 52));
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(animDuration);
            animator.start();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the first child is laid out, at the top-left corner with its measured size; the
        // given bounds are ignored.
        View content = getChildAt(0);
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean retValue = false;
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                dragging = false;
                this.getParent().requestDisallowInterceptTouchEvent(true);
                //记录落点位置
                lastRawX = rawX;
                lastRawY = rawY;
                downRawX = rawX;
                downRawY = rawY;
                //获取父容器宽高
                if (getParent() != null) {
                    ViewGroup parent = (ViewGroup) getParent();
                    containerHeight = parent.getHeight();
                    containerWidth = parent.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //父容器宽高都大于0时才可拖动
                dragging = containerHeight > 0 && containerWidth > 0;
                if (dragging) {
                    //计算偏移量
                    int curX = rawX - this.lastRawX;
                    int curY = rawY - this.lastRawY;
                    float newX = this.getX() + curX;
                    float newY = this.getY() + curY;
                    // Clamping keeps the whole view inside the parent: container 1080, view 100, x
                    // 1000 and a 50 pixel step give 1050, cut to 980.
                    if (newX < 0) {
                        newX = 0;
                    } else if (newX > containerWidth - this.getWidth()) {
                        newX = containerWidth - this.getWidth();
                    }
                    if (newY < 0) {
                        newY = 0;
                    } else if (newY > containerHeight - this.getHeight()) {
                        newY = containerHeight - this.getHeight();
                    }
                    setX(newX);
                    setY(newY);
                    lastRawX = rawX;
                    lastRawY = rawY;
                }
                break;
            case MotionEvent.ACTION_UP:
                //用户坐标减去按下坐标
                int dx = rawX - downRawX;
                int dy = rawY - downRawY;
                // Movements under 20 pixels from the DOWN point count as a tap: dx 12 and dy 15
                // give about 19.2, truncated to 19, so no snap happens and the view stays pressed.
                if ((int) Math.sqrt(dx * dx + dy * dy) < 20) {
                    dragging = false;
                    setPressed(true);
                    break;
                }
                setPressed(false);
                snapToEdge(rawX, rawY);
                break;
            default:
                break;
        }
        // The event is consumed while dragging or whenever the base View handling accepts it.
        if (dragging || super.onTouchEvent(event))
            retValue = true;
        return retValue;
    }

    public interface ClickCallback {
        void onClick();
    }

    public void setOnClickInterface(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }
}
