/*
 * A crucible-tongs group that picks charcoal from a charcoal bottle and lays it on an asbestos
 * mat, driven by its own state. On press, doActionDown caches the body view, derives the tilt
 * angle and rebuilds the collision candidates for the current state. On release, doCollisionAndUp
 * runs the matching animation. State "1" leads to the pick-up sequence, which switches the state
 * to "2" partway through. State "2" leads to the drop, which sets both the tongs and the target
 * mat to "1".
 */
package com.pelbelor.courseware.chemistry.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.pelbelor.courseware.entity.CollisionRecordEntity;

import java.util.List;

/**
 * 坩埚钳自定义控件
 *
 */


public class TweezersView extends BaseChemistryGroup {


    private TweezersBodyView tweezersBodyView;
    /**
     * This is replaced on every press by the angle of the view's diagonal from vertical, so 44
     * holds only until the first doActionDown.
     */
    private float ROTATE_ANGLE = 44;  //逆时针旋转角度

    /**
     * 动画:移动到炭粉上方，逆时针倾斜，取出炭粉
     */
    private ObjectAnimator tweezersAnticlockwiseRotateAnim;
    /**
     * The step animators are fields so each step's end listener can retarget the next one. All of
     * them are rebuilt on every pick-up.
     */
    private ObjectAnimator tweezersIntoCharcoalBottleBodyAnim;
    private ObjectAnimator tweezersOutToCharcoalBottleBodyTopAnim;
    private ObjectAnimator tweezersClockwiseRotateAnim;

    public TweezersView(Context context) {
        super(context);
        initTweezersView(context);
    }

    private void initTweezersView(Context context) {
    }

    /**
     * 按下时计算倾斜角度，并筛选可碰撞的对象
     */
    @Override
    public void doActionDown() {
        super.doActionDown();
        initData();
        if (tweezersBodyView == null) {
            // The body view is looked up once and cached. switchHoldState uses it, so it needs a
            // press to have happened first.
            tweezersBodyView = (TweezersBodyView) getTargetFuncView("expChTweezerstweezers");
        }

        // This is atan(width/height) in degrees. For example, 30 wide by 300 tall gives about 5.7.
        // A zero measured height makes the ratio infinite and gives 90, and a zero width as well
        // gives NaN.
        ROTATE_ANGLE = (float) Math.toDegrees(Math.atan(getMeasuredWidth() * 1.0f / (getMeasuredHeight() * 1.0f)));



        //筛选出所有的碰撞对象：炭粉瓶；石棉网
        if (this.holdRecordEntities != null) {
            // The candidate list is rebuilt on every press, so targets from an earlier state do
            // not linger. In states other than "1" and "2" it is left cleared.
            this.holdRecordEntities.clear();
        }
        if (getState().equalsIgnoreCase("1")) {
            for (int i = 0; i < holdSlideView.slideViews.size(); i++) {
                View slideView = holdSlideView.slideViews.get(i);
                // Only charcoal bottle bodies whose parent bottle is in state "2" qualify. The
                // parent is cast to CharcoalBottleView, so a body inside any other parent throws
                // ClassCastException.
                if ((slideView instanceof CharcoalBottleBodyView) && ((CharcoalBottleView) slideView.getParent()).getState().equalsIgnoreCase("2")) {
                    addOneRecordEntity(slideView);
                }
            }
        } else if (getState().equalsIgnoreCase("2")) {
            for (int i = 0; i < holdSlideView.slideViews.size(); i++) {
                View slideView = holdSlideView.slideViews.get(i);
                // In state "2", only asbestos mats still in state "0" are candidates.
                if ((slideView instanceof AsbestosView) && ((AsbestosView) slideView).getState().equalsIgnoreCase("0")) {
                    addOneRecordEntity(slideView);
                }
            }
        }
    }

    @Override
    public boolean doCollisionAndUp(CollisionRecordEntity entity) {
        if (getState().equalsIgnoreCase("1")) {
            getCharcoalAndChangeState(entity);
            return true;
        } else if (getState().equalsIgnoreCase("2")) {
            putCharcoalOnAsbestos(entity);
            return true;
        }
        return super.doCollisionAndUp(entity);
    }



    /**
     * 取出炭粉
     */
    private void getCharcoalAndChangeState(final CollisionRecordEntity entity) {
        // The target's position is measured inside its parent, so the parent's X and Y are added
        // to it below.
        View charcoalBottleBodyView = ((View) (entity.targetView.getParent()));
        //将镊子item移动到的空炭粉瓶的正上方
        float tweezersCenterX = getX() + getMeasuredWidth() / 2.0f;
        float charcoalBottleBodyViewCenterX = charcoalBottleBodyView.getX() + entity.targetView.getX() + (entity.targetView.getMeasuredWidth()) / 2.0f;
        float offX = charcoalBottleBodyViewCenterX - tweezersCenterX;

        float tweezersLowY = getY() + getMeasuredHeight();
        float charcoalBottleBodyViewY = charcoalBottleBodyView.getY() + entity.targetView.getY();
        // offX and offY move the tongs' bottom center onto the target's top center. For example,
        // tongs at x 100 with width 40 (center 120) and a target center at 300 give offX 180.
        float offY = charcoalBottleBodyViewY - tweezersLowY;

        //移动到炭粉上空动画
        ObjectAnimator moveLeftX = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), getTranslationX() + offX);
        ObjectAnimator moveLeftY = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() + offY);
        AnimatorSet moveToCharCoalAnim = new AnimatorSet();
        moveToCharCoalAnim.playTogether(moveLeftX, moveLeftY);
        moveToCharCoalAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Each end listener resets the next step's values from the view's rotation or
                // translation at that moment, so every step starts where the last one stopped.
                tweezersAnticlockwiseRotateAnim.setFloatValues(getRotation(), getRotation() - ROTATE_ANGLE);
            }
        });
        moveToCharCoalAnim.setDuration(80);

        //逆时针倾斜
        tweezersAnticlockwiseRotateAnim = ObjectAnimator.ofFloat(this, "rotation", getRotation(), getRotation() - ROTATE_ANGLE);
        tweezersAnticlockwiseRotateAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The descent is half the view's diagonal, so a view 30 by 40 goes down 25.
                tweezersIntoCharcoalBottleBodyAnim.setFloatValues(getTranslationY(), (float) (getTranslationY() + Math.sqrt(Math.pow(getMeasuredWidth(), 2) + Math.pow(getMeasuredHeight(), 2)) / 2));
            }
        });
        tweezersAnticlockwiseRotateAnim.setDuration(80);

        //深入底部取炭粉
        tweezersIntoCharcoalBottleBodyAnim = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() + getMeasuredHeight() / 2.0f);
        tweezersIntoCharcoalBottleBodyAnim.setFloatValues();
        tweezersIntoCharcoalBottleBodyAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The rise uses the same half diagonal, which undoes the descent. The shape
                // switches to "2" while the tongs are at the bottom.
                tweezersOutToCharcoalBottleBodyTopAnim.setFloatValues(getTranslationY(), (float) (getTranslationY() - Math.sqrt(Math.pow(getMeasuredWidth(), 2) + Math.pow(getMeasuredHeight(), 2)) / 2));
                switchHoldState("2");
            }
        });
        tweezersIntoCharcoalBottleBodyAnim.setDuration(200);

        //从底部拿出来一点距离
        tweezersOutToCharcoalBottleBodyTopAnim = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() - getMeasuredHeight() * 2.0f / 3);
        tweezersOutToCharcoalBottleBodyTopAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //顺时针恢复成原始角度
                tweezersClockwiseRotateAnim.setFloatValues(getRotation(), getRotation() + ROTATE_ANGLE);
            }
        });
        tweezersOutToCharcoalBottleBodyTopAnim.setDuration(80);

        //顺时针恢复成原始角度
        tweezersClockwiseRotateAnim = ObjectAnimator.ofFloat(this, "rotation", getRotation(), getRotation() + ROTATE_ANGLE);
        tweezersClockwiseRotateAnim.setDuration(80);

        AnimatorSet map = new AnimatorSet();
        // The steps run one after another: an 80 ms move, an 80 ms tilt, a 200 ms descent, an 80
        // ms rise, and an 80 ms turn back by the same ROTATE_ANGLE, 520 ms in all.
        map.playSequentially(moveToCharCoalAnim, tweezersAnticlockwiseRotateAnim, tweezersIntoCharcoalBottleBodyAnim,
                tweezersOutToCharcoalBottleBodyTopAnim, tweezersClockwiseRotateAnim);
        map.start();
    }

    /**
     * 取出炭粉后放在石棉网
     */
    private void putCharcoalOnAsbestos(final CollisionRecordEntity entity) {
        // Both the tongs and the mat go to state "1" at once, before the move starts.
        switchHoldState("1");
        ((AsbestosView) entity.targetView).switchHoldState("1");
        float tweezersCenterX = getX() + getMeasuredWidth() / 2.0f;
        // Unlike the pick-up, this uses the target's own X and Y, with no parent offset added.
        float charcoalBottleBodyViewCenterX = entity.targetView.getX() + entity.targetView.getMeasuredWidth() / 2.0f;
        float offX = charcoalBottleBodyViewCenterX - tweezersCenterX;

        float tweezersLowY = getY() + getMeasuredHeight();
        float charcoalBottleBodyViewY = entity.targetView.getY();
        float offY = charcoalBottleBodyViewY - tweezersLowY;

        // Rotation goes to an absolute 0 rather than back by ROTATE_ANGLE, over 150 ms.
        final ViewPropertyAnimatorCompat viewPropertyAnimatorCompat = ViewCompat.animate(this)
                .translationX(getTranslationX() + offX)
                .translationY(getTranslationY() + offY)
                .rotation(0);
        viewPropertyAnimatorCompat.setDuration(150).start();
    }

    /**
     * 切换手持状态，并同步切换子view的形状
     */
    @Override
    public void switchHoldState(String stateSlided) {
        super.switchHoldState(stateSlided);

        // The body view's shape follows whatever state is passed here.
        tweezersBodyView.switchState(stateSlided);
    }

    public TweezersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTweezersView(context);
    }

    public TweezersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTweezersView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TweezersView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTweezersView(context);
    }

}
