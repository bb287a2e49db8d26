/*
 * Drives views with nineoldandroids ValueAnimators: one static method moves an image endlessly
 * around an oval, and instance methods animate a view's frame-layout margins and size or a scroll
 * view's vertical position. The instance keeps only its latest layout and scroll animators, so
 * cancelAnimations stops those and not earlier ones started by the same object. Each animator
 * changes its view directly from its update listener on every frame.
 */
package com.pelbelor.xxxx.aphone.util;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

public class AnimationHelper{


    public interface AnimationCallback{
        void onAnimatorCreated(ValueAnimator valueAnimator);
        void onStart();
        void onAnimationEnd();
    }
    /**
     * The width and height arguments are passed as the RectF's right and bottom edges, so left 10
     * with width 110 gives an oval 100 wide. callback must be non-null, since its methods are
     * called without a check.
     */
    public static void animateAlongOval(float left, float top, float width, final float height, final ImageView view,final AnimationCallback callback){
        Path path=new Path();
        RectF rectF=new RectF(left, top, width, height);
        path.addOval(rectF,Path.Direction.CW);

        final PathMeasure measure=new PathMeasure(path,true);
        final float pathLenh=measure.getLength();

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, measure.getLength());
        valueAnimator.setDuration(5000);
        // With an infinite repeat count the animator never finishes by itself, so onAnimationEnd
        // fires only once the caller ends or cancels it.
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                Log.i("Value::", "" +value);
                // Writes into the shared static tmpPosition, which is read back at once on the
                // same frame; the translation offsets the view from its laid-out place by the
                // oval's absolute coordinates.
                measure.getPosTan(value, tmpPosition, null);// 取路径上当前距离处的坐标
                view.setTranslationX(tmpPosition[0]);
                view.setTranslationY(tmpPosition[1]);

            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                callback.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                callback.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        ValueAnimator lastAnimation = valueAnimator;
        callback.onAnimatorCreated(lastAnimation);
        lastAnimation.start();
    }

    private static float tmpPosition[]=new float[2];




    ValueAnimator layoutAnimator;
    ValueAnimator scrollAnimator;

    /**
     * Linearly interpolates margins and size from the first four values to the second four: at
     * value 0.5 with left1 0 and left2 100, leftMargin becomes 50. target's layout params must be
     * FrameLayout.LayoutParams or the cast fails, and the duration comes from size, replacing the
     * 500 set earlier.
     */
    public void animateLayout(View target,  float left1, float top1,float width1,float height1,   float left2, float top2,float width2,float height2, Animator.AnimatorListener listener, int size) {
        layoutAnimator = ValueAnimator.ofFloat(0, 1).setDuration(500);
        layoutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                FrameLayout.LayoutParams paramsAll = (FrameLayout.LayoutParams) target.getLayoutParams();

                float startX=left1+( (left2-left1)*value);
                float startY=top1+( (top2-top1)*value);
                float endX=width1+( (width2-width1)*value);
                float endY=height1+( (height2-height1)*value);
                paramsAll.gravity = Gravity.LEFT;
                paramsAll.leftMargin = (int) (startX);
                paramsAll.topMargin = (int) (startY);

                paramsAll.width = (int) (endX);
                paramsAll.height = (int) (endY);

                target.setLayoutParams(paramsAll);
            }
        });
        layoutAnimator.setDuration(size);
        if(listener!=null)
        layoutAnimator.addListener(listener);
        layoutAnimator.start();
    }

    public void animateScroll(final ScrollView target, float source,float destination,int duration) {
        scrollAnimator=ValueAnimator.ofFloat(source, destination);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // x is forced to 0 on every frame, so any horizontal scroll is reset.
                target.scrollTo(0, (int) (value));
            }
        });
        scrollAnimator.setDuration(duration);
        scrollAnimator.start();
    }

    public void cancelAnimations(){
        if(layoutAnimator!=null)
            layoutAnimator.cancel();
        if(scrollAnimator!=null)
            scrollAnimator.cancel();

    }

}
