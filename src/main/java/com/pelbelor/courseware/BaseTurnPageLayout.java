/*
 * Turns touch gestures on a slide into page turns, pinch zoom and panning, for a layout that must
 * also be a CoursewareSlideView, since every method casts itself to that type. The touch listener
 * is attached only when resetTouchListener posts touchRunnable. ACTION_DOWN caches the
 * neighbouring slides and the first/last-page flags. ACTION_MOVE scales around the two fingers'
 * midpoint, or pans the slide, with the neighbours following while the slide is unscaled.
 * ACTION_UP chooses between a page turn, a rebound and a scale clamp, and the animated moves all
 * go through transAllSlides, which calls nextPage or prePage when a turn finishes.
 */
package com.pelbelor.courseware;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;

import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.util.PPTUtils;

public abstract class BaseTurnPageLayout extends BaseSlideLayout {

    /**
     * Neighbour slides looked up at each ACTION_DOWN and moved along with this slide; either is
     * null when that slide is not among the pager's children.
     */
    private CoursewareSlideView nextSlide;
    private CoursewareSlideView preSlide;


    private void initPageData(Context context) {

    }

    /**
     * Raw screen position of the last single-finger move that was applied, so each applied move
     * adds only the delta since then.
     */
    private float last_x = -1;
    private float last_y = -1;

    /**
     * Pointer mode of the previous move event: 1 for one finger, 2 for two fingers.
     */
    private int lastType = 1;

    //从双指切回单指后，累计到该数量的移动事件才开始平移
    public static final int USEFUL_TRANS_COUNT = 5;


    /**
     * Starts at the threshold so the first single-finger drag pans at once; it is reset to 0 only
     * when a move switches from two fingers back to one.
     */
    private int transCount = USEFUL_TRANS_COUNT;

    public BaseTurnPageLayout(Context context) {
        super(context);
        initPageData(context);
    }

    public BaseTurnPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPageData(context);
    }

    public BaseTurnPageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPageData(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseTurnPageLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private long lastUpTimeFirDoubleClick = 0;
    /**
     * Holds the per-gesture state in its own fields, shares lastType, transCount and last_x/last_y
     * with the enclosing layout, and consumes every event.
     */
    private View.OnTouchListener mTouchListener = new OnTouchListener() {
        float startTouchX;
        float baseValue;
        long startEventTime;
        long downEventTime;
        float downRawX;
        float downRawY;
        // Pinch pivot, set on the first measured two-finger move and reused by the scale-clamp
        // animation on release.
        float pivotX = 10000;
        float pivotY = 10000;
        // Snapshots taken on ACTION_DOWN, so the damping and the turn decision stay fixed for the
        // whole gesture.
        boolean isFirstPage = false;
        boolean isLastPage = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //重置
                    baseValue = 0;
                    startTouchX = 0;
                    startEventTime = 0;
                    last_x = event.getRawX();
                    last_y = event.getRawY();
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    downEventTime = event.getEventTime();

                    // Cached here so the drag and the later transAllSlides move the same
                    // neighbours without scanning the pager again.
                    nextSlide = getNextSlide();
                    preSlide = getPreSlide();
                    isFirstPage = isInFirstPage();
                    isLastPage = isInLastPage();

                    break;

                case MotionEvent.ACTION_MOVE:
                    //多点触控
                    if (event.getPointerCount() == 2) {
                        // The first two-finger move after one-finger moves only switches lastType
                        // to 2; scaling starts with the next two-finger move.
                        if (lastType == 2) {
                            float x2 = event.getX(0) - event.getX(1);
                            float y2 = event.getY(0) - event.getY(1);
                            float value = (float) Math.sqrt(x2 * x2 + y2 * y2);// 计算两点的距离

                            // 当前两指间距离大于上次两指间距离属于放大，小于为缩小
                            if (baseValue == 0) {
                                pivotX = (event.getX(0) + event.getX(1)) / 2.0f;
                                pivotY = (event.getY(0) + event.getY(1)) / 2.0f;
                                baseValue = value;
                            } else {
                                // A 10 px dead band stops jitter. For example, with baseValue 200
                                // and value 220, scale is 1.1, so a slide at scale 1.0 goes to 1.1
                                // and baseValue becomes 220.
                                if (value - baseValue >= 10 || value - baseValue <= -10) {
                                    float scale = value / baseValue;// 当前两指间距离除以上次两指间距离无限接近1
                                    // 为1时说明两指间距无变化
                                    float curScale = getScaleX() * scale;
                                    // Only the lower bound is applied while pinching; values above
                                    // 2.5 are pulled back on ACTION_UP.
                                    if (curScale < 0.8f)
                                        curScale = 0.8f;
                                    scaleCurrentSlide(curScale, curScale, pivotX, pivotY);
                                    baseValue = value;
                                }
                            }
                        }
                        if (lastType != 2) {
                            lastType = 2;
                        }
                    } else {
                        if (event.getPointerCount() == 1) {
                            // After a switch from two fingers to one, that move sets transCount to
                            // 1. Moves with counts 1 to 4 fail this test and count up to 5, so
                            // five moves are skipped and the sixth pans. Skipped moves leave
                            // last_x unchanged, so the first pan carries their movement too.
                            if (lastType == 1 && transCount >= USEFUL_TRANS_COUNT) {
                                if (startTouchX == 0 || startEventTime == 0) {
                                    startTouchX = event.getRawX();
                                    startEventTime = event.getEventTime();
                                }
                                float current_x = event.getRawX();
                                float current_y = event.getRawY();

                                final float x = current_x - last_x;
                                final float y = current_y - last_y;

                                // Moves smaller than half a pixel on both axes are ignored and do
                                // not advance last_x/last_y.
                                if (x >= 0.5 || y >= 0.5 || x <= -0.5 || y <= -0.5) {
                                    float curScale = getScaleX();
                                    if (curScale > 1) {
                                        //已放大时拖动当前页
                                        PPTViewPager viewPager = ((CoursewareSlideView) BaseTurnPageLayout.this).parentVP;

                                        int[] location = new int[2];
                                        BaseTurnPageLayout.this.getLocationOnScreen(location);
                                        int[] locationParent = new int[2];
                                        viewPager.getLocationOnScreen(locationParent);
                                        //View滚动的时候，X和Y同时滚动
                                        if (location[0] < locationParent[0] && location[1] < locationParent[1] &&
                                                location[0] + getMeasuredWidth() * getScaleX() > viewPager.getMeasuredWidth() &&
                                                location[1] + getMeasuredHeight() * getScaleY() > locationParent[1] + viewPager.getMeasuredHeight()) {
                                            setTranslationX(getTranslationX() + x);
                                            setTranslationY(getTranslationY() + y);
                                        } else {
                                            setTranslationX(getTranslationX() + x / 2);
                                            setTranslationY(getTranslationY() + y / 2);

                                        }
                                    } else {
                                        //第一页右滑或最后一页左滑时阻尼为1/3
                                        float transX = x;
                                        // Example: dragging 9 px to the right on the first page
                                        // moves the slide by only 3 px.
                                        if ((x > 0 && isFirstPage) || (x < 0 && isLastPage)) {
                                            transX = x / 3;
                                        }
                                        setTranslationX(getTranslationX() + transX);
                                        // At scale 1 the neighbours copy this slide's X
                                        // translation, so they slide in from the sides.
                                        leftRightTransX();
                                    }
                                }

                                // Updated only after a counted single-finger move, so the next
                                // delta is measured from here.
                                last_x = event.getRawX();
                                last_y = event.getRawY();
                            }
                            // Runs after the pan test, so the move that switches from two fingers
                            // is itself never panned.
                            if (lastType != 1) {
                                lastType = 1;
                                transCount = 0;
                            }

                            transCount++;

                        }
                    }

                    break;
                case MotionEvent.ACTION_UP:

                    //显示页码
                    float rawX1 = event.getRawX();
                    float rawY1 = event.getRawY();

                    float disx = Math.abs(rawX1 - downRawX);
                    float disY = Math.abs(rawY1 - downRawY);

                    float touchSlopValue = PPTUtils.getTouchSlopValue(getContext());
                    float sqrt = (float) Math.sqrt(disx * disx + disY * disY);
                    // A release within touch slop of the down point counts as a tap and toggles
                    // the page control, then the position checks below still run.
                    if (sqrt < touchSlopValue) {
                        ((CoursewareSlideView) BaseTurnPageLayout.this).showOrHidePageControl();
                    }

                    // Unscaled, the release turns or rebounds based on the horizontal distance and
                    // the time since ACTION_DOWN.
                    if (getScaleX() == 1) {
                        float rawX = event.getRawX();
                        long eventTime = event.getEventTime();

                        float diffX = rawX - downRawX;
                        long durationTime = eventTime - downEventTime;

                        reboundToOrTurnPage(diffX, durationTime, isFirstPage, isLastPage);
                    } else {
                        // A release that ends a counted one-finger drag of a zoomed slide goes
                        // straight to reboundTo. Otherwise the scale is clamped first: above 2.5
                        // it animates back to 2.5 around the same pivot, below 1 it animates to
                        // scale 1 with zero translation, and in between it rebounds.
                        if (lastType == 1 && transCount >= USEFUL_TRANS_COUNT && getScaleX() > 1) {
                            reboundTo();
                        } else {
                            if (getScaleX() > 2.5f) {
                                //最大2.5放大倍
                                final ValueAnimator animation = ValueAnimator.ofFloat(getScaleX(), 2.5f);
                                animation.setDuration(300);
                                animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                    @Override
                                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                        Float animatedValue = (Float) animation.getAnimatedValue();
                                        scaleCurrentSlide(animatedValue, animatedValue, pivotX, pivotY);
                                    }
                                });
                                animation.start();
                            } else if (getScaleX() < 1) {
                                //缩小到1以下时恢复初始的倍率
                                ViewCompat.animate(BaseTurnPageLayout.this).scaleX(1).scaleY(1).translationX(0).translationY(0)
                                        .setDuration(300).setInterpolator(new AccelerateInterpolator()).start();
                            } else {
                                reboundTo();
                            }
                        }
                    }
                    break;

            }
            // Returning true keeps this view receiving the rest of the gesture, including
            // ACTION_MOVE and ACTION_UP.
            return true;
        }

    };
    private static final int DEPTH_CONSTANT = 5500;
    private static final int DEFAULT_DIFF_EVENT_TIME = 100;
    private static final int POINTS_NUMBER = 8;

    public static final String TURN_TYPE_TO_LEFT = "TURN_TYPE_TO_LEFT";
    public static final String TURN_TYPE_TO_RIGHT = "TURN_TYPE_TO_RIGHT";
    private Runnable touchRunnable = new Runnable() {
        @Override
        public void run() {
            setTouchToScaleAndMove();
        }
    };


    /**
     * Moves the zoomed slide left by its screen left edge plus its scaled width, which puts its
     * right edge at screen x 0, then turns to the next page. Any vertical gap against the pager is
     * closed in the same animation.
     */
    private void turnPageToReadRightPage(int[] location, int[] locationParent, PPTViewPager viewPager) {
        if (location[1] > locationParent[1]) {
            transAllSlides(0 - (location[0] + getMeasuredWidth() * getScaleX()), locationParent[1] - location[1], true, false);
        }

        // The top gap is checked before the bottom gap, so only one of them moves the slides.
        else if (location[1] + getMeasuredHeight() * getScaleY() < locationParent[1] + viewPager.getMeasuredHeight()) {
            transAllSlides(0 - (location[0] + getMeasuredWidth() * getScaleX()), locationParent[1] + viewPager.getMeasuredHeight() - (location[1] + getMeasuredHeight() * getScaleY()), true, false);
        }

        else if (location[1] <= locationParent[1] && location[1] + getMeasuredHeight() * getScaleY() >= locationParent[1] + viewPager.getMeasuredHeight()) {
            // This condition is the exact opposite of the two above, so exactly one of the three
            // branches runs.
            transAllSlidesX(0 - (location[0] + getMeasuredWidth() * getScaleX()), true, false);
        }
    }

    /**
     * The screenWidth argument is the pager's right edge on screen, so the slide's left edge is
     * moved to it before the previous page is shown. The vertical correction works as in
     * turnPageToReadRightPage.
     */
    private void turnPageToReadLeftPage(int[] location, int[] locationParent, PPTViewPager viewPager, int screenWidth) {
        if (location[1] > locationParent[1]) {
            transAllSlides(screenWidth - location[0], locationParent[1] - location[1], false, true);
        }

        else if (location[1] + getMeasuredHeight() * getScaleY() < locationParent[1] + viewPager.getMeasuredHeight()) {
            transAllSlides(screenWidth - location[0], locationParent[1] + viewPager.getMeasuredHeight() - (location[1] + getMeasuredHeight() * getScaleY()), false, true);
        }

        else if (location[1] <= locationParent[1] && location[1] + getMeasuredHeight() * getScaleY() >= locationParent[1] + viewPager.getMeasuredHeight()) {
            transAllSlidesX(screenWidth - location[0], false, true);
        }
    }

    private void reboundToOrTurnPage(float diffX, long durationTime, boolean isFirstPage, boolean isLastPage) {
        PPTViewPager viewPager = ((CoursewareSlideView) this).parentVP;

        //当前上下左右坐标位置
        int viewWidth = viewPager.getMeasuredWidth();
        int[] location = new int[2];
        this.getLocationOnScreen(location);
        int[] locationParent = new int[2];
        viewPager.getLocationOnScreen(locationParent);
        float touchSlopValue = PPTUtils.getTouchSlopValue(getContext());
        // A swipe turns the page when it covers a third of the pager, or when it is quick and
        // longer than the touch slop. The first page cannot go back and the last cannot go on.
        boolean isQuick = durationTime < DEFAULT_DIFF_EVENT_TIME * 3 && Math.abs(diffX) > touchSlopValue;
        // Example: with a 1080 px pager the third is 360 px, so a 400 px swipe to the left turns
        // to the next page at any speed. A 100 px swipe also turns it if it took under 300 ms and
        // beat the slop. The target subtracts the current translation, so the slide ends exactly
        // one pager width away.
        if (diffX < 0 && !isLastPage && (-diffX > viewWidth / 3f || isQuick)) {
            transAllSlidesX(-viewWidth - getTranslationX(), true, false);
        } else if (diffX > 0 && !isFirstPage && (diffX > viewWidth / 3f || isQuick)) {
            transAllSlidesX(viewWidth - getTranslationX(), false, true);
        } else {
            // Otherwise this slide and its neighbours animate back to zero translation without a
            // page change.
            transAllSlides(-getTranslationX(), -getTranslationY(), false, false);
        }
    }

    /**
     * 设置翻页、缩放、拖动的触摸监听
     */
    private void setTouchToScaleAndMove() {
        setOnTouchListener(mTouchListener);
    }

    /**
     * 恢复本页的翻页、缩放、拖动触摸监听
     */
    public void resetTouchListener() {
        // Removing before posting leaves at most one pending install, and the listener is attached
        // on a later pass of the view's message queue.
        removeCallbacks(touchRunnable);
        post(touchRunnable);
    }

    /**
     * Searches only the pager's current children for a matching currentIndex; it returns null when
     * there is no pager or no such child.
     */
    private CoursewareSlideView getSlideByIndex(int index) {
        PPTViewPager viewPager = ((CoursewareSlideView) this).parentVP;
        if (viewPager == null) {
            return null;
        }
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View child = viewPager.getChildAt(i);
            if (child instanceof CoursewareSlideView && ((CoursewareSlideView) child).currentIndex == index) {
                return (CoursewareSlideView) child;
            }
        }
        return null;
    }

    private CoursewareSlideView getNextSlide() {
        return getSlideByIndex(((CoursewareSlideView) this).currentIndex + 1);
    }

    private CoursewareSlideView getPreSlide() {
        return getSlideByIndex(((CoursewareSlideView) this).currentIndex - 1);
    }

    private boolean isInFirstPage() {
        return ((CoursewareSlideView) this).currentIndex == 0;
    }

    /**
     * Missing presentation data counts as the last page, and so does an empty slide list, where
     * size minus 1 is -1. In both cases forward swipes are damped and cannot turn.
     */
    private boolean isInLastPage() {
        Presentation infoEntity = ((CoursewareSlideView) this).infoEntity;
        return infoEntity == null || infoEntity.slides == null
                || ((CoursewareSlideView) this).currentIndex >= infoEntity.slides.size() - 1;
    }

    /**
     * The pivot is set before the scale so the new scale is applied around the pinch midpoint.
     */
    private void scaleCurrentSlide(float scaleX, float scaleY, float pivotX, float pivotY) {
        setPivotX(pivotX);
        setPivotY(pivotY);
        setScaleX(scaleX);
        setScaleY(scaleY);
    }

    /**
     * 未缩放时左右拖动，前后两页跟着当前页移动
     */
    private void leftRightTransX() {
        // Only X is copied: the neighbours never move vertically.
        if (nextSlide != null) {
            nextSlide.setTranslationX(getTranslationX());
        }
        if (preSlide != null) {
            preSlide.setTranslationX(getTranslationX());
        }
    }

    /**
     * 放大后松手：页面被拖过半屏时翻到相邻页，否则回弹到页面边缘与翻页区域对齐
     */
    private void reboundTo() {
        PPTViewPager viewPager = ((CoursewareSlideView) this).parentVP;
        int[] location = new int[2];
        getLocationOnScreen(location);
        int[] locationParent = new int[2];
        viewPager.getLocationOnScreen(locationParent);
        int viewWidth = viewPager.getMeasuredWidth();
        int viewHeight = viewPager.getMeasuredHeight();
        float scaledWidth = getMeasuredWidth() * getScaleX();
        float scaledHeight = getMeasuredHeight() * getScaleY();
        // A turn needs the scaled slide to be mostly past the pager's horizontal middle. Its right
        // edge must be left of the middle to show the next page, or its left edge right of the
        // middle to show the previous one.
        if (location[0] + scaledWidth < locationParent[0] + viewWidth / 2f && !isInLastPage()) {
            turnPageToReadRightPage(location, locationParent, viewPager);
            return;
        }
        if (location[0] > locationParent[0] + viewWidth / 2f && !isInFirstPage()) {
            turnPageToReadLeftPage(location, locationParent, viewPager, locationParent[0] + viewWidth);
            return;
        }
        // Otherwise the slide is moved back so it covers the pager. Example: a pager at x 0, 1080
        // wide, and a slide 2160 wide with its left edge at -1500 has its right edge at 660, so dx
        // is 420, which brings that edge to 1080. The vertical offset dy is found the same way.
        float dx = 0;
        if (location[0] > locationParent[0]) {
            dx = locationParent[0] - location[0];
        } else if (location[0] + scaledWidth < locationParent[0] + viewWidth) {
            dx = locationParent[0] + viewWidth - (location[0] + scaledWidth);
        }
        float dy = 0;
        if (location[1] > locationParent[1]) {
            dy = locationParent[1] - location[1];
        } else if (location[1] + scaledHeight < locationParent[1] + viewHeight) {
            dy = locationParent[1] + viewHeight - (location[1] + scaledHeight);
        }
        // When the slide already covers the pager on both axes, no animation is started.
        if (dx != 0 || dy != 0) {
            ObjectAnimator transX = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), getTranslationX() + dx);
            ObjectAnimator transY = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() + dy);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(transX, transY);
            set.setDuration(300);
            set.setInterpolator(new DecelerateInterpolator());
            set.start();
        }
    }

    private void transAllSlidesX(float dx, boolean isToRightPage, boolean isToLeftPage) {
        transAllSlides(dx, 0, isToRightPage, isToLeftPage);
    }

    /**
     * 当前页（及前后页）平移 dx、dy；isToRightPage 时平移结束后翻到下一页，isToLeftPage 时翻到上一页，
     * 翻页前各页的缩放与平移复原
     */
    private void transAllSlides(float dx, float dy, final boolean isToRightPage, final boolean isToLeftPage) {
        // Falls back to a fresh lookup when no neighbour was cached, for example when this runs
        // before any ACTION_DOWN.
        final CoursewareSlideView next = nextSlide != null ? nextSlide : getNextSlide();
        final CoursewareSlideView pre = preSlide != null ? preSlide : getPreSlide();
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        final float startX = getTranslationX();
        final float startY = getTranslationY();
        final float fdx = dx;
        final float fdy = dy;
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fraction = (float) valueAnimator.getAnimatedValue();
                setTranslationX(startX + fdx * fraction);
                setTranslationY(startY + fdy * fraction);
                // Neighbours follow only while this slide is unscaled, so a zoomed page animates
                // out alone.
                if (getScaleX() == 1) {
                    if (next != null) {
                        next.setTranslationX(getTranslationX());
                    }
                    if (pre != null) {
                        pre.setTranslationX(getTranslationX());
                    }
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A plain rebound keeps the animated translation and the current scale.
                if (!isToRightPage && !isToLeftPage) {
                    return;
                }
                // The scale and translation of all three slides are reset before the page changes,
                // so each slide is at its resting position when the pager moves.
                setScaleX(1);
                setScaleY(1);
                setTranslationX(0);
                setTranslationY(0);
                if (next != null) {
                    next.setTranslationX(0);
                }
                if (pre != null) {
                    pre.setTranslationX(0);
                }
                if (isToRightPage) {
                    ((CoursewareSlideView) BaseTurnPageLayout.this).nextPage();
                } else {
                    ((CoursewareSlideView) BaseTurnPageLayout.this).prePage();
                }
            }
        });
        animator.start();
    }
}
