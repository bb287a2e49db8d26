/*
 * Moves a bitmap along a Path. setPath builds a PathMeasure and the shared position and tangent
 * buffers. runPathAnimation then drives a repeating ValueAnimator over the path's length, and each
 * frame fills those buffers with the point at that distance and redraws, so onDraw centres the
 * bitmap there. setPath must run before runPathAnimation, because the animator and its listener
 * use the PathMeasure and buffers it creates.
 */
package com.pelbelor.xxxx.aphone.ui.abctime;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.pelbelor.xxxx.aphone.R;

public class SearchPathView extends View {

    private Paint paint = new Paint();

    private Path path;

    private PathMeasure pathMeasure;

    private Bitmap bitmap;

    private ValueAnimator animator;

    private float[] position, tangent;

    private float phase;

    public SearchPathView(Context context) {
        this(context, null);
    }

    public SearchPathView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchPathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        // The drawable resource has to be a BitmapDrawable, or this cast throws while the view is
        // being built.
        bitmap =(( BitmapDrawable)getResources().getDrawable(R.drawable.pk_search)).getBitmap();
    }



    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void runPathAnimation(final AnimationCallback callback) {

        // Animates a distance from 0 to the full path length, so each 2-second loop carries the
        // bitmap once from start to end at constant speed and then restarts.
        animator = ValueAnimator.ofFloat(0,pathMeasure.getLength());
        animator.setDuration(2000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float) valueAnimator.getAnimatedValue();
                pathMeasure.getPosTan(value, position, tangent);
                invalidate();
            }
        });
        // The animator is handed to the caller before it starts so the caller can end or cancel
        // it; with infinite repeat, onAnimationEnd arrives only after that happens.
        callback.attachAnimator(animator);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                callback.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                callback.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setPath has run; after that, position stays (0, 0) until the
        // first animation frame fills it.
        if(path==null){
            return;
        }

        float degrees =(float) Math.toDegrees(Math.atan2(tangent[1],tangent[0]));

        Matrix matrix = new Matrix();
        // Shifts by half the bitmap size so the image is centred on the path point, e.g. a 48x48
        // bitmap at (100, 200) is drawn from (76, 176).
        matrix.postTranslate(position[0]-bitmap.getWidth()/2,position[1]-bitmap.getHeight()/2);

        canvas.drawBitmap(bitmap,matrix,null);



    }

    public void setPath(Path value){
        path = value;

        // forceClosed is false, so lengths and positions follow the path as drawn, with no added
        // closing segment.
        pathMeasure = new PathMeasure(path,false);

        position = new float[2];
        tangent = new float[2];
    }


    public interface AnimationCallback{
        void attachAnimator(ValueAnimator value);

        void onAnimationStart();

        void onAnimationEnd();
    }
}
