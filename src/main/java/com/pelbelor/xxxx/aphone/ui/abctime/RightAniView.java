/*
 * Draws an animated check mark: a stroked circle is traced over 300 ms, then the circle stays
 * drawn in full while a check stroke is traced over another 300 ms, and finally
 * AnimationEndListener is notified. Both stages share pathMeasure, pathLength and progress: each
 * animator moves progress from 0 to 1, and onDraw draws whatever path pathMeasure holds up to that
 * fraction of its length. Paths and the gradient depend on the laid-out width, so they are built
 * in a posted runnable after the first layout; beginDrawing resets the state and starts the circle
 * stage. Detaching cancels both stages and suppresses the callbacks.
 */
package com.pelbelor.xxxx.aphone.ui.abctime;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public class RightAniView extends View {
    private static final String TAG = "RightAniView";
    private static final int MIN_SIZE = 150;
    /**
     * 开始颜色，结束颜色
     */
    private int startColor = Color.RED; //开始颜色
    private int endColor = Color.YELLOW; //结束颜色

    private int viewWidth;  //控件宽度
    private Paint paint;
    private Path circlePath;

    private PathMeasure pathMeasure;
    private Path segmentPath;
    private float progress;
    private float pathLength;
    private float strokeWidth = 8;

    public ValueAnimator animator;
    private ValueAnimator checkAnimator;
    /**
     * Set on detach and cleared by beginDrawing; the end listeners check it because cancel() also
     * fires onAnimationEnd.
     */
    private boolean animationCancelled = false;
    private AnimationEndListener animationEndListener;

    public RightAniView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        initAnimator();
        long startTime = System.currentTimeMillis();
        log("构造方法 post 外");
        // Posted because getWidth is 0 until layout; until it runs, segmentPath is null and onDraw
        // draws nothing, although animations started earlier still run.
        post(new Runnable() {
            @Override
            public void run() {
                log("构造方法 post 内 ,,,, 外到内用时 ： " + (System.currentTimeMillis() - startTime));
                initPath();
                createGradient();
            }
        });
    }

    // 圆圈动画是否已完成
    private boolean animationFinished = false;

    private void initAnimator() {
        log("初始化动画");
        //初始化动画
        animator = createAnimator();
        //画完圆圈后再画对号
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (animationCancelled) {
                    return;
                }
                animationFinished = true;
                // Switches pathMeasure to the check path before the second animator starts, so
                // progress now measures along the check.
                buildCheckPath();
                ValueAnimator animator2 = createAnimator();//画对号
                // Kept so that onDetachedFromWindow can cancel the check stage too.
                checkAnimator = animator2;
                animator2.addListener(new android.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (!animationCancelled && animationEndListener != null) {
                            animationEndListener.onAnimationEnd();
                        }
                    }
                });
                animator2.start();
            }

        });
    }

    private void initPath() {
        viewWidth = getWidth();
        circlePath = new Path();
        // Center at half the width, radius two thirds of that: a 150 px view gets a circle at (75,
        // 75) with radius 50, whose length is about 314 px.
        circlePath.addCircle(viewWidth / 2, viewWidth / 2, (viewWidth / 2) / 3f * 2, Path.Direction.CW);
        pathMeasure = new PathMeasure();
        pathMeasure.setPath(circlePath, false);
        //整个圆的路径的长度
        pathLength = pathMeasure.getLength();
        segmentPath = new Path();
    }

    /**
     * Each call builds a fresh 0-to-1 animator; every one writes the shared progress field and
     * invalidates, so whichever stage is running drives onDraw.
     */
    private ValueAnimator createAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
                log(animation.toString() + "\n mAnimatorValue" + progress);
            }
        });
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        return animator;
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        log("初始化画笔");
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * 创建用于绘制对号的路径
     */
    private void buildCheckPath() {
        double start_width = 0.34;
        double start_height = 0.50;
        double center_width = 0.442;
        double center_height = 0.628;
        double end_width = 0.7;
        double end_height = 0.42;

        Path checkPath = new Path();
        // Points are fractions of the width on both axes, since onMeasure keeps the view square:
        // in a 150 px view the stroke runs from (51, 75) to (66.3, 94.2) to (105, 63).
        checkPath.moveTo((float) (viewWidth * start_width), (float) (viewWidth * start_height));
        checkPath.lineTo((float) (viewWidth * center_width), (float) (viewWidth * center_height));
        checkPath.lineTo((float) (viewWidth * end_width), (float) (viewWidth * end_height));

        // pathMeasure is null only while initPath has not run, and onDraw draws nothing in that
        // case.
        if (pathMeasure != null) {
            pathMeasure.setPath(checkPath, false);
            pathLength = pathMeasure.getLength();
        }
    }

    /**
     * 创建渐变色
     */
    private void createGradient() {
        // Diagonal gradient from the top-left to the bottom-right corner, built only here from the
        // posted runnable, so setGradientColors must be called before that runs for its colors to
        // show.
        LinearGradient shader = new LinearGradient(0, 0, viewWidth, viewWidth,
                startColor, endColor, Shader.TileMode.REPEAT);
        paint.setShader(shader);
    }

    private void log(String msg) {
        Log.e(TAG, " ---> { " + msg + " }");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        log("进入 onDetachedFromWindow () 方法");
        //取消动画
        animationCancelled = true;
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        if (checkAnimator != null && checkAnimator.isRunning()) {
            checkAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (segmentPath == null) {
            //if not initialized
            return;
        }
        if (animationFinished) {
            canvas.drawPath(circlePath, paint);
        }
        segmentPath.reset();
        segmentPath.lineTo(0, 0);
        float stop = pathLength * progress;
        // With progress 0.5 on a 314 px circle, this copies the first 157 px; startWithMoveTo true
        // begins the segment with a move, so it is not joined to the point at the origin.
        pathMeasure.getSegment(0f, stop, segmentPath, true);
        canvas.drawPath(segmentPath, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        log("进入 onMeasure () 方法");

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int size = Math.min(widthSpecSize, heightSpecSize);

        // AT_MOST specs, as from wrap_content, get the fixed 150 px square; otherwise the square
        // takes the smaller spec size, raised to at least 150: exact 300 by 200 gives 200 by 200,
        // and exact 100 by 100 gives 150.
        if (widthSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(MIN_SIZE, MIN_SIZE);
        } else {
            size = Math.max(size, MIN_SIZE);
            setMeasuredDimension(size, size);
        }
    }

    public void setGradientColors(@ColorInt int startColor, @ColorInt int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    /**
     * 开始动画
     */
    public void beginDrawing() {
        // Stroke width and color are applied here, so setStrokeWidth takes effect at the next
        // beginDrawing; once the gradient shader is set, it supplies the stroke's colors.
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(startColor);
        paint.setAntiAlias(true);
        animationCancelled = false;
        animationFinished = false;
        progress = 0f;
        // Points pathMeasure back at the circle, since a finished run leaves it on the check path.
        if (pathMeasure != null) {
            pathMeasure.setPath(circlePath, false);
            pathLength = pathMeasure.getLength();
        }
        animator.start();
    }

    public void setColor(@ColorInt int color) {
        // The same color at both ends gives a solid stroke once createGradient applies it.
        setGradientColors(color, color);
    }

    public void setOnAnimationEndListener(AnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    public interface AnimationEndListener {
        void onAnimationEnd();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
