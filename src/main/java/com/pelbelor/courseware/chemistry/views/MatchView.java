/*
 * Drives a draggable match through two chained animations. On touch-down its state picks the
 * operation and the targets: every MatchBoxView in state "0", or each AlcoholLampBodyView whose
 * parent lamp is in state "1" when the match is in state "1". On release over a target,
 * doCollisionAndUp runs that operation's sequence, each step starting the next from onAnimationEnd
 * or a delayed Runnable. Striking rubs the head on the box, lights the match and parks it above
 * the box. Lighting moves the head to the wick, sets the lamp's flame, shakes, puts out, hides and
 * returns the match.
 */
package com.pelbelor.courseware.chemistry.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.pelbelor.courseware.entity.CollisionRecordEntity;

public class MatchView extends BaseChemistryGroup {
    /**
     * Operation tags are stored in holdOperation by doActionDown and compared in doCollisionAndUp;
     * only equality between those two places matters.
     */
    private static final String OPERATION_TO_BURN_MATCH_1 = "OPERATION_BURN_MATCH_1";
    private static final String OPERATION_TO_BURN_LAMP_2 = "OPERATION_TO_BURN_LAMP_2";

    public MatchView(Context context) {
        super(context);
    }

    public MatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MatchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // doActionDown 时，动态添加可与其交互的 记录实体
    @Override
    public void doActionDown() {
        super.doActionDown();
        initData();

        // Drops targets from an earlier press, so only views matching the current state can be
        // hit.
        if (holdRecordEntities != null) {
            holdRecordEntities.clear();
        }

        if (getState().equalsIgnoreCase("0")) {
            holdOperation = OPERATION_TO_BURN_MATCH_1;
            for (int i = 0; i < holdSlideView.slideViews.size(); i++) {
                View slideView = holdSlideView.slideViews.get(i);
                if (slideView instanceof MatchBoxView) {
                    addOneRecordEntity(slideView);
                }
            }
        } else if (getState().equalsIgnoreCase("1")) {
            holdOperation = OPERATION_TO_BURN_LAMP_2;
            for (int i = 0; i < holdSlideView.slideViews.size(); i++) {
                View slideView = holdSlideView.slideViews.get(i);
                // The cast assumes a lamp body's parent is an AlcoholLampView; lamps whose state
                // is not "1" are skipped.
                if (slideView instanceof AlcoholLampBodyView
                        && ((AlcoholLampView) slideView.getParent()).getState().equalsIgnoreCase("1")) {
                    addOneRecordEntity(slideView);
                }
            }
        }
    }

    @Override
    public boolean doCollisionAndUp(CollisionRecordEntity collisionRecordEntity) {
        // holdOperation was set by the last doActionDown, so the sequence run here follows the
        // state the match had at touch-down. Both handled operations return true without calling
        // the superclass.
        if (holdOperation.equalsIgnoreCase(OPERATION_TO_BURN_MATCH_1)) {
            toBurnMatch(collisionRecordEntity);
            return true;
        } else if (holdOperation.equalsIgnoreCase(OPERATION_TO_BURN_LAMP_2)) {
            toAlcoholLampBurn(collisionRecordEntity);
            return true;
        } else {
            return super.doCollisionAndUp(collisionRecordEntity);
        }
    }

    private MatchBodyView matchBodyView;

    @Override
    public View getBodyView() {
        initData();
        return matchBodyView;
    }

    private PointF matchViewOriginalPoint;

    @Override
    public void initData() {
        super.initData();
        // Captured only on the first initData call, from getX/getY, which include any translation
        // at that moment; step ten returns the match to this point.
        if (matchViewOriginalPoint == null) {
            matchViewOriginalPoint = new PointF();
            matchViewOriginalPoint.x = getX();
            matchViewOriginalPoint.y = getY();
        }
        if (matchBodyView == null) {
            matchBodyView = (MatchBodyView) getTargetFuncView("expChMatchesmatches");
        }
    }

    @Override
    public void switchHoldState(String targetState) {
        // MatchBodyView.switchState starts the flicker for "1" and stops it for every other state.
        // matchBodyView is set only in initData, so initData must have run first.
        super.switchHoldState(targetState);
        matchBodyView.switchState(targetState);
    }

    private void toBurnMatch(final CollisionRecordEntity collisionEntity) {
        // 第一步：逆时针旋转 45度
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(matchBodyView, "rotation", new float[]{getRotation(), getRotation() - 45});
        objectAnimator.setDuration(100);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                moveMatchHeadToBoxTop(collisionEntity);
            }
        });
        objectAnimator.start();

        collectAnimator(objectAnimator);
    }

    // 第二步：火柴头移动到 火柴盒上面
    private void moveMatchHeadToBoxTop(final CollisionRecordEntity collisionEntity) {
        // The same fractional joint is used for the head in every alignment step, so each move
        // aims one fixed point of the match at a point on the target.
        PointF matchHeadPF = getJointPointInSlide(0.362f, 0.751f);
        MatchBoxView matchBoxView = (MatchBoxView) collisionEntity.targetView;
        PointF matchBoxHeadPF = matchBoxView.getJointPointInSlide(0.949f, 0.414f);

        // The delta from head to target is added to the current translation below; a head at (100,
        // 200) and a box point at (160, 180) give a shift of (+60, -20).
        float translationX = matchBoxHeadPF.x - matchHeadPF.x;
        float translationY = matchBoxHeadPF.y - matchHeadPF.y;

        ObjectAnimator x = ObjectAnimator.ofFloat(this, "translationX", new float[]{getTranslationX(), getTranslationX() + translationX});
        ObjectAnimator y = ObjectAnimator.ofFloat(MatchView.this, "translationY", new float[]{getTranslationY(), getTranslationY() + translationY});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(x, y);
        animatorSet.setDuration(100);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                moveMatchHeadToBoxBottom(collisionEntity);
            }
        });
        animatorSet.start();

        collectAnimator(animatorSet);
    }

    // 第三步：火柴头摩擦引燃火柴，火柴头移动到火柴盒底部
    private void moveMatchHeadToBoxBottom(final CollisionRecordEntity collisionEntity) {
        // Recomputed after step two has finished, so the delta runs from the head's new place to a
        // second point on the box; 40 ms makes the rub quick.
        PointF matchHeadPF = getJointPointInSlide(0.362f, 0.751f);
        MatchBoxView matchBoxView = (MatchBoxView) collisionEntity.targetView;
        PointF matchBoxHeadPF = matchBoxView.getJointPointInSlide(0.386f, 0.828f);

        float translationX = matchBoxHeadPF.x - matchHeadPF.x;
        float translationY = matchBoxHeadPF.y - matchHeadPF.y;

        ObjectAnimator x = ObjectAnimator.ofFloat(MatchView.this, "translationX", new float[]{getTranslationX(), getTranslationX() + translationX});
        ObjectAnimator y = ObjectAnimator.ofFloat(MatchView.this, "translationY", new float[]{getTranslationY(), getTranslationY() + translationY});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(x, y);
        animatorSet.setDuration(40);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // The match is lit only once the rub has ended, and then it drops.
                switchHoldState("1");
                moveToDownALittle(collisionEntity);
            }
        });
        animatorSet.start();

        collectAnimator(animatorSet);
    }

    // 第四步：向下移动一点
    private void moveToDownALittle(final CollisionRecordEntity collisionEntity) {
        // Drops by a quarter of the measured height over 80 ms; a match 200 px tall moves down 50
        // px.
        ObjectAnimator y = ObjectAnimator.ofFloat(MatchView.this, "translationY", new float[]{getTranslationY(), getTranslationY() + getMeasuredHeight() / 4f});
        y.setDuration(80);
        y.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                startBigSmallFireChange(collisionEntity);
            }
        });
        y.start();
    }

    // 第五步
    private void startBigSmallFireChange(final CollisionRecordEntity collisionEntity) {
        //第六步
        moveMatchBodyToBoxUp(collisionEntity);
    }

    // 第六步：把火柴移动到火柴盒上方，水平居中
    private void moveMatchBodyToBoxUp(final CollisionRecordEntity collisionEntity) {
        // Centres the match over the box and puts its bottom edge on the box's top. A match at x
        // 100 with width 40 has centre 120, and a box at x 300 with width 80 has centre 340, so x
        // shifts +220. A match at y 50 with height 200 ends at 250, and the box top is at 400, so
        // y shifts +150.
        float matchCenterX = getX() + getMeasuredWidth() / 2f;
        float translationX = collisionEntity.targetView.getX() + collisionEntity.targetView.getMeasuredWidth() / 2f - matchCenterX;

        float matchBottomY = getY() + getMeasuredHeight();
        float translationY = collisionEntity.targetView.getY() - matchBottomY;

        ObjectAnimator x = ObjectAnimator.ofFloat(MatchView.this, "translationX", new float[]{getTranslationX(), getTranslationX() + translationX});
        ObjectAnimator y = ObjectAnimator.ofFloat(MatchView.this, "translationY", new float[]{getTranslationY(), getTranslationY() + translationY});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(x, y);
        animatorSet.setDuration(30);
        // The strike sequence ends here with no listener, leaving the match lit above the box.
        animatorSet.start();
    }

    // 火柴头移动到酒精灯灯芯处
    private void toAlcoholLampBurn(final CollisionRecordEntity collisionEntity) {
        PointF matchHeadPF = getJointPointInSlide(0.362f, 0.751f);

        // The collision target is the lamp body, so its parent is taken as the AlcoholLampView
        // whose joint point marks the wick.
        AlcoholLampView alcoholLampView = (AlcoholLampView) collisionEntity.targetView.getParent();
        PointF matchBoxPF = alcoholLampView.getJointPointInSlide(0.528f, 0.296f);

        float translationX = matchBoxPF.x - matchHeadPF.x;
        float translationY = matchBoxPF.y - matchHeadPF.y;

        ObjectAnimator x = ObjectAnimator.ofFloat(this, "translationX", new float[]{getTranslationX(), getTranslationX() + translationX});
        ObjectAnimator y = ObjectAnimator.ofFloat(this, "translationY", new float[]{getTranslationY(), getTranslationY() + translationY});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(x, y);
        animatorSet.setDuration(300);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // alcoholLampView is captured from the enclosing method and handed along to every
                // later lamp step.
                littleBurn2(alcoholLampView);
            }
        });
        animatorSet.start();

        collectAnimator(animatorSet);
    }

    // 第二步，点燃酒精灯：酒精灯状态是 “小火”
    private void littleBurn2(final AlcoholLampView alcoholLampView) {
        alcoholLampView.switchHoldState("AlcoholLamp_state_little");

        // 隔1秒执行下一步
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                smallFireBigFireChange3(alcoholLampView);
            }
        };
        // Registered with collectRunnable before posting; after 1000 ms the lamp goes from the
        // little flame to state "2".
        collectRunnable(runnable);
        postDelayed(runnable, 1000);
    }

    // 第三步，标记为“大火”
    private void smallFireBigFireChange3(final AlcoholLampView alcoholLampView) {
        // Switches the lamp at once and, in the same call, starts moving the match away.
        alcoholLampView.switchHoldState("2");
        matchHeadLeaveLamp4(alcoholLampView);
    }

    // 第四步，火柴要离开酒精灯
    private void matchHeadLeaveLamp4(final AlcoholLampView alcoholLampView) {
        // Puts the match's left edge at the lamp's right edge. The y terms cancel the match
        // height, leaving lamp top minus match top; for example, lamp y 300 and match y 120 give
        // +180.
        float translationX = alcoholLampView.getX() + alcoholLampView.getMeasuredWidth() - getX();
        float translationY = alcoholLampView.getY() + getMeasuredHeight() - (getY() + getMeasuredHeight());

        ObjectAnimator x = ObjectAnimator.ofFloat(this, "translationX", new float[]{getTranslationX(), getTranslationX() + translationX});
        ObjectAnimator y = ObjectAnimator.ofFloat(this, "translationY", new float[]{getTranslationY(), getTranslationY() + translationY});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(x, y);
        animatorSet.setDuration(300);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // 第五步，抖一下
                matchShake5(alcoholLampView);
            }
        });
        animatorSet.start();

        collectAnimator(animatorSet);
    }

    // 第五步，火柴左右摇一摇
    private void matchShake5(final AlcoholLampView alcoholLampView) {
        // Shakes around the current body rotation. From -45 the keyframes swing between -65 and
        // -25 every tenth of the 500 ms, about 50 ms apart, and end at -45 again.
        float rotation = matchBodyView.getRotation();
        float angleTwo = rotation;
        float rightAngleOne = rotation + 20;
        float leftAngleTwo = rotation - 20;

        Keyframe kf0 = Keyframe.ofFloat(0f, rotation + 0);
        Keyframe kf1 = Keyframe.ofFloat(.1f, leftAngleTwo);
        Keyframe kf2 = Keyframe.ofFloat(.2f, rightAngleOne);
        Keyframe kf3 = Keyframe.ofFloat(.3f, leftAngleTwo);
        Keyframe kf4 = Keyframe.ofFloat(.4f, rightAngleOne);
        Keyframe kf5 = Keyframe.ofFloat(.5f, leftAngleTwo);
        Keyframe kf6 = Keyframe.ofFloat(.6f, rightAngleOne);
        Keyframe kf7 = Keyframe.ofFloat(.7f, leftAngleTwo);
        Keyframe kf8 = Keyframe.ofFloat(.8f, rightAngleOne);
        Keyframe kf9 = Keyframe.ofFloat(.9f, leftAngleTwo);
        Keyframe kf10 = Keyframe.ofFloat(1f, angleTwo);

        // 创建 PropertyValuesHolder 的 ofKeyframe 方法，将上面的 Keyframe 用 PropertyValuesHolder 接收
        PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofKeyframe("rotation", kf0, kf1, kf2, kf3, kf4, kf5, kf6, kf7, kf8, kf9, kf10);
        // 把 上面那个 PropertyValuesHolder 作为构造动画函数的参数
        ObjectAnimator rotationAnim = ObjectAnimator.ofPropertyValuesHolder(matchBodyView, pvhRotation);
        rotationAnim.setDuration(500);
        rotationAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // 第六步
                crushOutMatch6(alcoholLampView);
            }
        });
        rotationAnim.start();
        collectAnimator(rotationAnim);
    }

    // 第六步
    private void crushOutMatch6(final AlcoholLampView alcoholLampView) {
        // State "2" stops the match's flicker timer and draws shape state 2 before the match tilts
        // and fades.
        switchHoldState("2");

        rotateMatch7();
    }

    // 第七步
    private void rotateMatch7() {
        // 顺时针旋转 10度
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(matchBodyView, "rotation", new float[]{matchBodyView.getRotation(), matchBodyView.getRotation() + 10});
        objectAnimator.setDuration(200);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // 第八步
                hideMatch8();
            }
        });
        objectAnimator.start();

        collectAnimator(objectAnimator);
    }

    // 第八步
    private void hideMatch8() {
        // Fades the whole group, not just the body, over one second.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(MatchView.this, "alpha", new float[]{1f, 0f});
        objectAnimator.setDuration(1000);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The view is hidden first and then alpha is reset to 1, so showMatchViewAgain11
                // later shows it fully opaque with no visible jump in between.
                setVisibility(View.INVISIBLE);
                setAlpha(1f);
                // 第九步
                switchMatchToNormalState9();
            }
        });
        objectAnimator.start();

        collectAnimator(objectAnimator);
    }

    // 第九步
    private void switchMatchToNormalState9() {
        // Returns the body to its default look while the match is invisible; this also stops any
        // flicker timer.
        switchHoldState("0");

        // 第十步
        matchMoveToOriginalPosition10();
    }

    // 第十步
    private void matchMoveToOriginalPosition10() {
        // Null only if initData never ran; in that case the match reappears where it stands.
        if (matchViewOriginalPoint != null) {
            // Since getX is left plus translationX, adding this delta to translationX lands
            // exactly on the stored point; the move happens while the match is invisible.
            float translationX = matchViewOriginalPoint.x - getX();
            float translationY = matchViewOriginalPoint.y - getY();

            ObjectAnimator x = ObjectAnimator.ofFloat(MatchView.this, "translationX", new float[]{getTranslationX(), getTranslationX() + translationX});
            ObjectAnimator y = ObjectAnimator.ofFloat(MatchView.this, "translationY", new float[]{getTranslationY(), getTranslationY() + translationY});
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(x, y);
            animatorSet.setDuration(500);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // 第十一步

                    showMatchViewAgain11();
                }
            });
            animatorSet.start();

            collectAnimator(animatorSet);
        } else {
            // 第十一步
            showMatchViewAgain11();
        }
    }

    // 第十一步
    private void showMatchViewAgain11() {
        // Ends the lamp sequence by showing the match at its original place.
        setVisibility(View.VISIBLE);
    }

}
