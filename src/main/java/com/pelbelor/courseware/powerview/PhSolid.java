/*
 * A draggable solid that the user drops onto balance trays, a measuring cylinder or a towel. On
 * release, handleActionUp checks slideViews in order and hands the view to the first target it
 * overlaps. currentState records where the solid sits: 3 inside the cylinder, 5 on the towel, and
 * 2 is handled as the on-tray state. Entering the cylinder or towel reparents the view at its
 * current screen spot through margins, then animates it after a post so the new layout exists.
 * Inside the cylinder, drags move it only vertically until it is lifted fully out.
 */
package com.pelbelor.courseware.powerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * @function 固体
 *
 */

public class PhSolid extends PhWeightViewGroup {

    /**
     * Only used to stop the balance's shake animation when the finger lifts; it stays null unless
     * setPhBalance is called.
     */
    private PhBalance phBalance;
    /**
     * Cylinder the solid was last dropped into; it is kept after the solid leaves so later
     * releases can sink it back.
     */
    private PhMeasuringCylinderView phMeasuringCylinderView;
    /**
     * Set on the first free move after leaving the cylinder, so downX is re-read once and the view
     * does not jump sideways.
     */
    private boolean handledNewX;
    /**
     * True once the solid has been dragged fully above the cylinder, which switches movement from
     * vertical-only to free and makes a release outside every target return it to the slide.
     */
    private boolean hasOutFromCylinder;

    public PhSolid(Context context) {
        super(context);
    }

    public PhSolid(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhSolid(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Converts the solid's position into towel-relative margins, using the difference of the two
     * screen locations, so it stays where it was after reparenting. It then animates toward the
     * towel's centre; x and y are offsets from that margin position. Example: towel width 200,
     * solid width 40, leftMargin 30 gives x = 100 - 20 - 30 = 50.
     */
    private void addViewIntoTowel(PhTowel view) {
        int[] xy = getViewLocation(this);
        int[] xy2 = getViewLocation(view);
        ((ViewGroup) getParent()).removeView(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getWidth(), getHeight());
        params.leftMargin = xy[0] - xy2[0];
        params.topMargin = xy[1] - xy2[1];

        final int x = view.getWidth() / 2 - getWidth() / 2 - params.leftMargin;
        final int y = view.getHeight() / 2 - getHeight() / 2 - params.topMargin;

        // Translation is cleared because the margins now carry the full position; a leftover
        // translation would shift it twice.
        setTranslationX(0);
        setTranslationY(0);
        setLayoutParams(params);
        view.addView(this);
        currentState = 5;
        // Posted so the towel has laid the solid out before the animation reads its position.
        view.post(new Runnable() {
            @Override
            public void run() {
                startAddAnimation(x, y);
            }
        });
    }

    /**
     * The target y is the cylinder's top minus the solid's height, so the solid lands resting on
     * the rim, and x centres it horizontally; both are in the cylinder container's coordinates.
     * The view's parent must be a PhMeasuringCylinderView, or the cast throws ClassCastException.
     */
    private void addViewToMeasuringCylinder(View view) {
        // Both flags reset so each new entry starts in the vertical-only mode.
        handledNewX = false;
        hasOutFromCylinder = false;
        final int y = (int) (view.getY() - getHeight());
        final int x = (int) (view.getX() + view.getWidth() / 2 - getWidth() / 2);
        int[] xy = getViewLocation(this);
        ((ViewGroup) getParent()).removeView(this);
        final PhMeasuringCylinderView phMeasuringCylinderView = (PhMeasuringCylinderView) view.getParent();
        int[] xy2 = getViewLocation(phMeasuringCylinderView);
        this.phMeasuringCylinderView = phMeasuringCylinderView;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getWidth(), getHeight());
        params.leftMargin = xy[0] - xy2[0];
        params.topMargin = xy[1] - xy2[1];

        setTranslationY(0);
        setTranslationX(0);

        setLayoutParams(params);
        phMeasuringCylinderView.addSolidView(this);
        phMeasuringCylinderView.post(new Runnable() {
            @Override
            public void run() {
                startCylinderAddAnimation(x, y, phMeasuringCylinderView);

            }
        });
    }

    /**
     * Moves the solid to the rim position over 200 ms, then asks the cylinder to drop it to the
     * bottom. The drop is posted so it runs after the animator has finished updating the view.
     */
    private void startCylinderAddAnimation(float x, float y, final PhMeasuringCylinderView phMeasuringCylinderView) {
        AnimatorSet set = new AnimatorSet();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        phMeasuringCylinderView.addSolidToBottom(PhSolid.this);
                    }
                });
            }
        });
        ObjectAnimator alphaAninmator = ObjectAnimator.ofFloat(this, "x", x);
        ObjectAnimator sX = ObjectAnimator.ofFloat(this, "y", y);
        set.playTogether(alphaAninmator, sX);
        set.setDuration(200);
        set.start();
    }

    @Override
    protected void handleActionDown(MotionEvent event) {
        // handleOutFromTray guards this so the solid is lifted from a tray only once per stay
        // there.
        if (currentState == 2 && !handleOutFromTray) {
            handleOutFromTray = true;
            handleOutFromTray();
        }

    }

    @Override
    protected void handleActionUp() {
        if (phBalance != null) {
            phBalance.stopBalanceShaeAnimation();
        }
        if (slideViews != null) {
            for (View view : slideViews) {
                if (view instanceof PhBalanceTrayLeft
                        || view instanceof PhBalanceTrayRight) {
                    boolean result;
                    if (currentState == 2) {
                        // A solid already on a tray is checked again for the tray, and a false
                        // result lets the loop try the other targets.
                        result = handleIntersectTrayAgain(view);
                    } else {
                        result = handleInTray(view);
                    }
                    if (result) return;
                } else if (view instanceof PhMCylinder) {
                    RectF rectMain = getViewLocationRect(this);
                    int[] xy1 = getViewLocation(view);
                    // The hit zone is a band around the cylinder's top edge, from a ninth of its
                    // height above to an eighth below. Example: height 900 at screen y 100 gives y
                    // 0 to 212. intersect shrinks rectMain, but rectMain is not read again.
                    if (rectMain.intersect(new RectF(xy1[0], xy1[1] - view.getHeight() / 9,
                            xy1[0] + view.getWidth(), xy1[1] + view.getHeight() / 8))) {
                        // Still inside the cylinder, it only sinks back to the bottom; otherwise
                        // it is reparented and animated in.
                        if (currentState == 3 && !hasOutFromCylinder) {
                            if (phMeasuringCylinderView != null) {
                                phMeasuringCylinderView.addSolidToBottom(this);
                            }
                        } else {
                            addViewToMeasuringCylinder(view);
                        }
                        currentState = 3;
                        return;
                    }
                } else if (view instanceof PhTowel) {
                    if (isIntersectToView(view)) {
                        addViewIntoTowel((PhTowel) view);
                        return;
                    }
                }
            }
            // No target matched: on a tray or the towel, and after leaving the cylinder, the solid
            // goes back to the slide. Still inside the cylinder, it sinks back to the bottom. Any
            // other state leaves it where it was dropped.
            if(currentState == 2) {
                handleRemoveFromParentAddToSlideView();
            }else if(currentState == 5){
                handleRemoveFromParentAddToSlideView();
            }else if (currentState == 3 ) {
                if(hasOutFromCylinder) {
                    handleRemoveFromParentAddToSlideView();
                }else if(phMeasuringCylinderView != null){
                    phMeasuringCylinderView.addSolidToBottom(this);
                }
            }

        }

    }


    @Override
    protected void handleOtherFunction() {
        super.handleOtherFunction();
        showAllShapes();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handleActionDown(event);
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Inside the cylinder, only y follows the finger. py is applied only while the
                // solid's top stays at or above the cylinder's effective height minus its own
                // height, so it cannot sink past the bottom.
                if (currentState == 3) {
                    if (hasOutFromCylinder) {
                        // While the drag was vertical-only the finger may have drifted sideways;
                        // re-reading downX stops that drift becoming a sudden jump.
                        if (!handledNewX) {
                            handledNewX = true;
                            downX = event.getX();
                        }
                        setY(getY() + (event.getY() - downY));
                        setX(getX() + (event.getX() - downX));
                    } else {
                        float py = getY() + (event.getY() - downY);
                        if (phMeasuringCylinderView != null) {
                            if (py <= phMeasuringCylinderView.getCylinderEffectiveHeight() - getHeight()) {
                                setY(py);
                            }

                            // Once the solid's top is a full height above the cylinder's top, it
                            // counts as out. The cylinder drops its solid and recomputes the water
                            // volume, which happens once because hasOutFromCylinder is now true.
                            if (getY() <= -getHeight()) {
                                hasOutFromCylinder = true;
                                phMeasuringCylinderView.removeSolidView();
                                phMeasuringCylinderView.setWaterVolume();
                            }

                            // Reported on every confined move so the cylinder can react to the
                            // solid's depth.
                            phMeasuringCylinderView.handleSolidMove(getY());
                        } else {
                            setY(py);
                        }
                    }

                } else {
                    setY(getY() + (event.getY() - downY));
                    setX(getX() + (event.getX() - downX));
                }
                handleActionMove(event);
                break;
            case MotionEvent.ACTION_UP:
                handleActionUp();
                break;
            case MotionEvent.ACTION_CANCEL:
                handleActionCancel(event);
                break;
        }
        return true;
    }

    public void setPhBalance(PhBalance phBalance) {
        this.phBalance = phBalance;
    }
}
