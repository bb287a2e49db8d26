/*
 * Lets the user pan a zoomed courseware slide with one finger and pinch-zoom it with two.
 * checkToScale is fed every MotionEvent and dispatches on the masked action. On moves, lastType
 * chooses between drag and zoom, and baseValue holds the last pinch distance, where zero means a
 * pinch has not started. Each pointer is mapped to the view it went down in, so the pinch pivot
 * can be offset by that view's screen position. zoom keeps the pivot fixed on screen through
 * scaleCurrentSlide. On release, touchUp either animates a shrunken slide back to full size or
 * pulls overshooting edges back with reboundTo.
 */
package com.pelbelor.courseware.circuit.electrical;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.core.view.ViewCompat;

import com.pelbelor.courseware.CoursewareSlideView;

import java.util.HashMap;
import java.util.Map;

/**
 * 单指平移、双指缩放课件页面
 */
public class ZoomHelper {

    /**
     * 上次触屏时 两个触点之间的距离 float
     */
    float baseValue;
    /**
     * 上次触屏时 x坐标 float
     */
    float last_x;
    /**
     * Raw y of the previous event, paired with last_x.
     */
    float last_y;
    /**
     * Pinch pivot, set on the first zoom move of a pinch and reused for every later step until
     * baseValue is reset.
     */
    float pivotX;
    float pivotY;
    /**
     * 本次拖动起始的 x坐标
     */
    float startTouchX;
    /**
     * POINTER_DOWN and POINTER_UP set it to 2; touchDown, touchUp and reSet restore 1.
     */
    int lastType = 1;//1表示单指，2表示多指
    /**
     * 按下时手指在屏上的位置
     */
    float downRawX, downRawY;
    /**
     * 用来记录当前页面的坐标  int[0]为X坐标,int[1]为Y坐标
     */
    int[] currentSlideLocation = new int[2];
    /**
     * 用来记录ViewPager的坐标  int[0]为X坐标,int[1]为Y坐标
     */
    int[] vpLocation = new int[2];
    private final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();

    /**
     * Maps each pointer id to the view it went down in; zoom reads the entries for pointers 0 and
     * 1.
     */
    private Map<Integer, View> idViewMap = new HashMap<>();

    /**
     * Reused buffers for the screen positions of those two views.
     */
    private final int[] pointerViewLocationOnScreen1 = new int[2];
    private final int[] pointerViewLocationOnScreen2 = new int[2];

    private void bindPointerIdView(View view, MotionEvent event) {
        // The action index selects the pointer that just went down, not pointer 0.
        int actionIndex = event.getActionIndex();
        int pointerId = event.getPointerId(actionIndex);
        idViewMap.put(pointerId, view);
    }

    /**
     * 放大后单指平移课件
     */
    private void drag(MotionEvent event, CoursewareSlideView slideView) {
        float x2, y2, disX, disY;

        // Set only once per gesture, since touchDown, reSet and touchUp put it back to 0.
        if (startTouchX == 0) {
            startTouchX = event.getRawX();
        }
        x2 = event.getRawX();
        y2 = event.getRawY();

        // Deltas are taken in raw screen coordinates, so the slide's own scale does not affect
        // them.
        disX = x2 - last_x;
        disY = y2 - last_y;
        /*
         *平移图片的情况
         *先判断是否有缩放放大，没有则不做改变
         */
        if (disX >= .5 || disY >= .5 || disX <= -.5 || disY <= -.5) {//判断约束到0.5个像素以后，免得手慢了，动画没执行
            // Panning happens only while zoomed in past 1.
            if (slideView.getScaleX() > 1) {
                View parentVP = slideView.parentVP;
                slideView.getLocationOnScreen(currentSlideLocation);
                parentVP.getLocationOnScreen(vpLocation);
                // The full delta is applied only when the scaled slide overhangs the viewport on
                // all four sides. Otherwise half the delta is applied, so a 10 px finger move
                // shifts the slide 5 px.
                if (currentSlideLocation[0] < vpLocation[0] && currentSlideLocation[1] < vpLocation[1] && currentSlideLocation[0] + slideView.getMeasuredWidth() * slideView.getScaleX() > vpLocation[0] + parentVP.getMeasuredWidth() && currentSlideLocation[1] + slideView.getMeasuredHeight() * slideView.getScaleY() > vpLocation[1] + parentVP.getMeasuredHeight()) {
                    //当前课件边界点超出屏幕边界，放大后填充屏幕
                    slideView.setTranslationX(slideView.getTranslationX() + disX);
                    slideView.setTranslationY(slideView.getTranslationY() + disY);
                } else {
                    //放大的图小于屏幕边界，放大过程中能看到屏幕内空白区域
                    slideView.setTranslationX(slideView.getTranslationX() + disX / 2);
                    slideView.setTranslationY(slideView.getTranslationY() + disY / 2);
                }
            }
        }
        // Updated on every move, including moves below the 0.5 px threshold, so those small steps
        // are dropped rather than added up.
        last_x = event.getRawX();
        last_y = event.getRawY();
    }

    private void removeViewByPointerId(MotionEvent event) {
        int actionIndex = event.getActionIndex();
        int pointerId = event.getPointerId(actionIndex);
        // Removes the id of the pointer that is going up.
        idViewMap.remove(pointerId);
    }

    private void touchDown(MotionEvent event) {
        // Starts a new gesture: the pinch base is cleared, one-finger mode is set, and the
        // reference position is the touch point, so the first drag delta starts at zero.
        baseValue = 0;
        startTouchX = 0;
        lastType = 1;
        last_x = event.getRawX();
        last_y = event.getRawY();
        downRawX = event.getRawX();
        downRawY = event.getRawY();
    }

    private void zoom(MotionEvent event, CoursewareSlideView slideView) {
        // With fewer than two pointers, as after one finger of a pinch lifts, nothing happens.
        if (event.getPointerCount() < 2) {
            return;
        }

        View view1 = idViewMap.get(event.getPointerId(0));
        View view2 = idViewMap.get(event.getPointerId(1));
        // A missing view, or the slide itself, contributes no offset; any other view adds its
        // screen position, averaged with the other pointer's, to the midpoint.
        if (view1 == null || view1 instanceof CoursewareSlideView) {
            pointerViewLocationOnScreen1[0] = pointerViewLocationOnScreen1[1] = 0;
        } else {
            view1.getLocationOnScreen(pointerViewLocationOnScreen1);
        }

        if (view2 == null || view2 instanceof CoursewareSlideView) {
            pointerViewLocationOnScreen2[0] = pointerViewLocationOnScreen2[1] = 0;
        } else {
            view2.getLocationOnScreen(pointerViewLocationOnScreen2);
        }

        // The distance uses pointers 0 and 1 in event coordinates; for example, offsets of 120 and
        // 160 give 200.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);

        float newValue = (float) Math.sqrt(x * x + y * y);

        // The first move of a pinch only records the pivot and the base distance, with no scaling
        // yet.
        if (baseValue == 0) {
            pivotX = (event.getX(0) + event.getX(1)) / 2 + ((pointerViewLocationOnScreen1[0] + pointerViewLocationOnScreen2[0]) / 2f);
            pivotY = (event.getY(0) + event.getY(1)) / 2 + ((pointerViewLocationOnScreen1[1] + pointerViewLocationOnScreen2[1]) / 2f);

            baseValue = newValue;
        } else {//正常缩放情况
            // Changes under 10 px are ignored and the base is kept, so a slow pinch builds up
            // until it reaches 10 px.
            if (newValue - baseValue >= 10 || newValue - baseValue <= -10) {
                // The factor is relative to the last applied step: base 200 and new 250 give 1.25,
                // so a scale of 1.2 becomes 1.5.
                float factor = newValue / baseValue;

                float scale = slideView.getScaleX() * factor;//之前的放大倍数
                // The result is held to the range 0.8 to 2, and both axes take the value derived
                // from scaleX.
                if (scale < 0.8f) {
                    //缩小到 0.8f
                    scale = 0.8f;
                }
                if (scale > 2f) {
                    //最多放大 2f
                    scale = 2f;
                }
                scaleCurrentSlide(scale, scale, pivotX, pivotY, slideView);
                // The base moves to the new distance only after a step has been applied.
                baseValue = newValue;
            }
        }
    }

    /**
     * scrollContainer 触点所在的视图
     */
    public void checkToScale(View scrollContainer, MotionEvent event, CoursewareSlideView slideView) {
        int eventMasked = event.getActionMasked();
        switch (eventMasked) {
            case MotionEvent.ACTION_DOWN:
                // The first finger is bound to the container it touched, and the gesture state is
                // reset.
                bindPointerIdView(scrollContainer, event);
                touchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastType == 2) {//第二根手指按下
                    zoom(event, slideView);
                } else if (lastType == 1) {//第一根手指按下
                    drag(event, slideView);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touchUp(slideView);
                removeViewByPointerId(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The mode stays two-finger after a finger lifts, so the remaining finger does not
                // drag. baseValue is cleared so that a new pinch picks a fresh pivot.
                lastType = 2;
                baseValue = 0;
                removeViewByPointerId(event);
                // The pointer count still includes the finger going up, so ≤2 means one finger
                // remains. If the slide is below full size it is restored at once, and touchUp
                // switches back to one-finger mode.
                if (event.getPointerCount() <= 2 && (slideView.getScaleX() < 1.0f || slideView.getScaleY() < 1.0f)) {//此时两只手一起放起
                    touchUp(slideView);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastType = 2;
                bindPointerIdView(scrollContainer, event);
                break;
        }
    }

    public void reSet(View view) {
        // Restores the identity transform without animation and clears the gesture state.
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        baseValue = 0;
        startTouchX = 0;
        lastType = 1;
    }

    /**
     * 越界回弹
     * 计算回弹数值
     * 放大倍数变大情况也要考虑这两种判断
     */
    protected void reboundTo(CoursewareSlideView slideView, float fx, float fy, int sc) {
        View vp = slideView.parentVP;
        int[] currentSlideLocation = new int[2];
        slideView.getLocationOnScreen(currentSlideLocation);
        int[] vpLocation = new int[2];
        vp.getLocationOnScreen(vpLocation);
        // The right and bottom limits are the viewport position plus the slide's unscaled size.
        int rightTop = vpLocation[0] + slideView.getMeasuredWidth();//当前View右边界
        int downTop = vpLocation[1] + slideView.getMeasuredHeight();//当前View下边界

        //下面计算X轴的值
        /*fx>1为放大，反之缩小*/
        /*图片四个边的边界状态(boolean值)*/
        boolean isLeftOut = currentSlideLocation[0] > 0;
        boolean isTopOut = currentSlideLocation[1] > 0;
        boolean isRightOut = currentSlideLocation[0] + slideView.getMeasuredWidth() * fx < rightTop;
        boolean isDownOut = currentSlideLocation[1] + slideView.getMeasuredHeight() * fy < downTop;

        // Left and top count as out when the slide's screen position is past 0, not past the
        // viewport origin. With the view's pivot at its centre (Android's default), scaling by fx
        // moves the left edge by (fx−1)·w/2, so this translation puts that edge back at its layout
        // position; for example, w 1000 and fx 1.5 give 250.
        if (isLeftOut) {
            ViewCompat.animate(slideView)
                    .translationX((fx - 1) * (float) slideView.getMeasuredWidth() / 2)
                    .setDuration(sc)
                    .setInterpolator(accelerateInterpolator).start();
        }
        if (isTopOut) {
            ViewCompat.animate(slideView)
                    .translationY((fy - 1) * (float) slideView.getMeasuredHeight() / 2)
                    .setDuration(sc)
                    .setInterpolator(accelerateInterpolator).start();
        }
        // The mirrored value aligns the right edge instead, giving −250 for the same sizes.
        if (isRightOut) {
            ViewCompat.animate(slideView)
                    .translationX((1 - fx) * (float) slideView.getMeasuredWidth() / 2)
                    .setDuration(sc)
                    .setInterpolator(accelerateInterpolator).start();
        }
        if (isDownOut) {
            ViewCompat.animate(slideView)
                    .translationY(((1 - fy) * (float) slideView.getMeasuredHeight() / 2))
                    .setDuration(sc)
                    .setInterpolator(accelerateInterpolator).start();
        }
    }

    /**
     * Keeps the point at offset (px, py), in unscaled view coordinates, at the same screen spot
     * while the scale changes.
     */
    protected void scaleCurrentSlide(float scaleX, float scaleY, float px, float py, CoursewareSlideView slideView) {
        int[] location = new int[2];
        slideView.getLocationOnScreen(location);
        float oldWidth = slideView.getMeasuredWidth() * slideView.getScaleX();
        // Screen position of that point before scaling; getLocationOnScreen already reflects the
        // current scale and translation.
        float oldPivotX = location[0] + (px / (slideView.getMeasuredWidth() * 1f) * oldWidth);
        float oldHeight = slideView.getMeasuredHeight() * slideView.getScaleY();
        float oldPivotY = location[1] + (py / (slideView.getMeasuredHeight() * 1f) * oldHeight);

        slideView.setScaleX(scaleX);
        slideView.setScaleY(scaleY);

        int[] newLocation = new int[2];
        slideView.getLocationOnScreen(newLocation);
        float newWidth = slideView.getMeasuredWidth() * slideView.getScaleX();
        float newPivotX = newLocation[0] + (px / (slideView.getMeasuredWidth() * 1f) * newWidth);
        float newHeight = slideView.getMeasuredHeight() * slideView.getScaleY();
        float newPivotY = newLocation[1] + (py / (slideView.getMeasuredHeight() * 1f) * newHeight);

        // Example with a centre pivot: width 1000 at screen x 0, px 250, scale going from 1 to 2.
        // The old point is at 250; the new left edge is at −500 and the point at 0, so the
        // distance is −250 and the translation grows by 250.
        float pivotDistanceX = newPivotX - oldPivotX;
        float pivotDistanceY = newPivotY - oldPivotY;

        slideView.setTranslationX(slideView.getTranslationX() - pivotDistanceX);
        slideView.setTranslationY(slideView.getTranslationY() - pivotDistanceY);
    }

    /**
     * 双指后，缩回到原始的位置
     */
    public void touchUp(CoursewareSlideView slideView) {

        // Below full size, the slide animates back to scale 1 and zero translation over 300 ms.
        // Otherwise only the edges that are out are pulled back, over 200 ms.
        if (slideView.getScaleX() < 1.0f) {
            ViewCompat.animate(slideView)
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .translationX(0)
                    .translationY(0)
                    .setDuration(300).setInterpolator(accelerateInterpolator).start();
        } else {
            reboundTo(slideView, slideView.getScaleX(), slideView.getScaleY(), 200);
        }
        // The gesture state is reset in either case, so the next touch starts in one-finger mode.
        baseValue = 0;
        startTouchX = 0;
        lastType = 1;
    }
}
