/*
 * Implements a draggable weight that moves between its weight box, the balance trays and the slide
 * view. A press lifts it out of a tray and shows tweezers above it. A release hides the tweezers
 * and stops the balance shake, then tests the slide's views in order, and the first tray or box it
 * overlaps takes it. With no match it goes to the slide view, depending on the state it was in.
 * Going back to the box puts it where it is on screen, then animates it to its stored home margin.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelbelor.courseware.R;

import java.util.List;

/**
 * Description: 砝码实验
 */
public class PhWeight extends PhWeightViewGroup {
    private ImageView imgTweezers;
    private PhBalance phBalance;
    /**
     * Home position inside the weight box, set from outside; addToWeightBox animates the weight
     * back to it.
     */
    private int weightLeftMargin;
    private int weightTopMargin;


    public PhWeight(Context context) {
        super(context);
        init();
    }

    public PhWeight(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhWeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 放到砝码盒中
     */
    private void addToWeightBox(final PhWeightBox phWeightBox){
        currentState=STATE_IN_WEIGHT_BOX;
        int[] selfLocation=getViewLocation(this);
        int[] boxLocation=getViewLocation(phWeightBox);
        ((ViewGroup) getParent()).removeView(this);
        FrameLayout.LayoutParams layoutParams= (FrameLayout.LayoutParams) getLayoutParams();
        // Offset from the box on screen, so after reparenting the weight first appears where it
        // was. e.g. self x 500 and box x 300 give a margin of 200; with a home margin of 40, endX
        // is -160 and the animation ends at 200 - 160 = 40.
        int addLeftMargin=selfLocation[0]-boxLocation[0];
        int addTopMargin=selfLocation[1]-boxLocation[1];
        final int endX=getWeightLeftMargin()-addLeftMargin;
        final int endY=getWeightTopMargin()-addTopMargin;
        layoutParams.topMargin=addTopMargin;
        layoutParams.leftMargin=addLeftMargin;
        setLayoutParams(layoutParams);
        setTranslationX(0);
        setTranslationY(0);
        phWeightBox.addView(this);
        // Posted so the animation begins after the box has taken the added view.
        phWeightBox.post(new Runnable() {
            @Override
            public void run() {
                startAddAnimation(endX,endY);
            }
        });
    }

    private void addTweezers(){
        int runCodeWidth=0;
        int runCodeHeight=0;
        // Without a balance the tweezers are sized 0x0.
        if(phBalance!=null){
            runCodeWidth=phBalance.getRunCodeWidth();
            runCodeHeight=phBalance.getRunCodeHeight();
        }
        imgTweezers=new ImageView(mContext);
        imgTweezers.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(runCodeWidth,runCodeHeight);
        layoutParams.leftMargin=getWidth()/2;
        int selfHeight=getHeight();
        int aboveSelfHeight=(int)(selfHeight*0.75);
        // The tweezers' bottom edge ends a quarter of the weight's height below its top. e.g.
        // runCodeHeight 80 and height 40 give aboveSelfHeight 30 and topMargin -70, so the bottom
        // lands at 10.
        layoutParams.topMargin=-(runCodeHeight+aboveSelfHeight-selfHeight);
        imgTweezers.setLayoutParams(layoutParams);
        imgTweezers.setImageResource(R.drawable.ic_exp_ph_tweezers);
        imgTweezers.setVisibility(View.GONE);
        addView(imgTweezers);
    }

    private void hideTweezers(){
        if(imgTweezers!=null&&imgTweezers.getVisibility()!=View.GONE){
            imgTweezers.setVisibility(View.GONE);
        }
    }

    private void init(){
        currentState=STATE_IN_WEIGHT_BOX;
    }

    private void showTweezers(){
        if(imgTweezers==null){
            // Created on the first press and reused after that.
            addTweezers();
        }
        if(imgTweezers.getVisibility()!=View.VISIBLE){
            imgTweezers.setVisibility(View.VISIBLE);
        }
    }

    public int getWeightLeftMargin() {
        return weightLeftMargin;
    }

    public int getWeightTopMargin() {
        return weightTopMargin;
    }

    @Override
    protected void handleActionCancel(MotionEvent event) {
        hideTweezers();
    }

    @Override
    protected void handleActionDown(MotionEvent event) {
        // The flag keeps the tray's weight from being reduced twice before the weight is placed
        // again; handleInTray clears it.
        if(currentState==STATE_IN_TRAY&&!handleOutFromTray){
            handleOutFromTray=true;
            handleOutFromTray();
        }
        showTweezers();
    }

    @Override
    protected void handleActionMove(MotionEvent event) {

    }

    @Override
    protected void handleActionUp() {
        hideTweezers();
        if(phBalance!=null){
            phBalance.stopBalanceShaeAnimation();
        }
        // Without slideViews the weight stays where it was dropped.
        List<View> findViews=slideViews;
        if(findViews==null){
            return;
        }
        for (View slideView : findViews) {
            if(slideView instanceof PhBalanceTrayLeft||slideView instanceof PhBalanceTrayRight){
                if(currentState==STATE_IN_TRAY){
                    if(handleIntersectTrayAgain(slideView)){
                        return;
                    }
                }else {
                    if(handleInTray(slideView)){
                        return;
                    }
                }
            }else if(slideView instanceof PhWeightBox){
                if(isIntersectToView(slideView)){
                    addToWeightBox((PhWeightBox) slideView);
                    return;
                }
            }
        }
        // Nothing matched. A weight from the box or from a tray moves into the slide view; one
        // already in the slide view stays.
        if(currentState==STATE_IN_WEIGHT_BOX){
            handleRemoveFromParentAddToSlideView();
            intersectView=null;
        }else if(currentState==STATE_IN_TRAY){
            handleRemoveFromTrayAddToSlideView();
        }
    }

    @Override
    protected void handleOtherFunction() {
        super.handleOtherFunction();
        showAllShapes();
    }

    public void setPhBalance(PhBalance phBalance) {
        this.phBalance = phBalance;
    }

    public void setWeightLeftMargin(int weightLeftMargin) {
        this.weightLeftMargin = weightLeftMargin;
    }

    public void setWeightTopMargin(int weightTopMargin) {
        this.weightTopMargin = weightTopMargin;
    }
}
