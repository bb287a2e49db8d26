/*
 * Base for the draggable experiment objects; currentState tracks where each object sits, and the
 * methods here move it between parent views. A tray drop tests overlap with a band around the
 * tray's top edge, then hands the object to the tray group. The offset it passes is converted from
 * screen pixels to the slide view's unscaled coordinates. Leaving a tray or the box recomputes
 * margins inside the slide view from screen positions. Quality, volume and liquid density are read
 * once in handleOtherFunction.
 */
package com.pelbelor.courseware.powerview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Description: 重量实验的view
 */
public class PhWeightViewGroup extends PhViewGroup {

    protected static final int STATE_INT_CYLINDER=3;//在量筒中
    protected static final int STATE_IN_WEIGHT_BOX=4;//在砝码盒中
    protected static final int STATE_IN_SLIDE=1;//在滑动view中
    protected static final int STATE_IN_TRAY=2;//在托盘中
    protected static final int STATE_IN_TOWEL=5;//在毛巾中
    /**
     * The tray hit band reaches height/3 = 10 px above the tray's top and 30 px below it.
     */
    protected static final float height=30;//托盘块与实验view重叠的偏移量
    protected static final long ADD_DURATION=200L;//加砝码动画的时间
    private AnimatorSet addAnimator;
    protected int currentState=STATE_IN_SLIDE;//当前view的状态
    protected float weight;//物体的重量
    protected float volume;//物体的体积
    protected float liquidDensity;//液体的密度
    /**
     * True once a lift has removed the object's weight from its tray; cleared when the object
     * lands in a tray again.
     */
    protected boolean handleOutFromTray;//是否把物体放到托盘外
    public PhWeightViewGroup(Context context) {
        super(context);
    }

    public PhWeightViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhWeightViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 判断托盘放到了哪个块上面
     */
    private boolean isIntersectTray(View trayChild){
        RectF selfLocationRect;
        // A beaker is tested with its inner beaker view rather than its whole bounds.
        if(this instanceof PhBeakerView){
            PhBeakerView phBeakerView= (PhBeakerView) this;
            View view = phBeakerView.getBeakerView();
            selfLocationRect=getViewLocationRect(view);
        }else{
            selfLocationRect=getViewLocationRect(this);
        }
        int[] viewLocation=getViewLocation(trayChild);
        int curLeft=viewLocation[0];
        int curTop=viewLocation[1];
        // e.g. a tray 120 wide at (100, 400) gives the band (100, 390, 220, 430).
        RectF trayLeftRect=new RectF(curLeft,curTop-(int)(height/3),curLeft+ trayChild.getWidth(),curTop+(int)height);
        // RectF.intersect also shrinks the local rect to the overlap; only the boolean is used.
        return selfLocationRect.intersect(trayLeftRect);
    }


    private void stopAnimation(){
        if(addAnimator!=null&&addAnimator.isRunning()){
            addAnimator.end();
            addAnimator.cancel();
        }
    }

    public float getLiquidDensity() {
        return liquidDensity;
    }

    protected float getParamQuality(){
        return getFloatParam("quality");
    }

    protected float getParamVolume(){
        return getFloatParam("volume");
    }

    public float getVolume() {
        return volume;
    }

    public float getWeight() {
        return weight;
    }

    protected boolean handleInTray(View trayView){
        if(isIntersectTray(trayView)){
            // Positions are read before removeView, while the object is still on screen.
            RectF selfLocationRect=getViewLocationRect(this);
            int[] viewLocation=getViewLocation(trayView);
            intersectView=trayView;
            currentState=STATE_IN_TRAY;
            ((ViewGroup)getParent()).removeView(this);
            ((PhBalanceTrayGroup)trayView.getParent()).addWeightView(this,trayView.getTop(),(int)((selfLocationRect.left-viewLocation[0])/ slideView.getScaleX()));
            handleOutFromTray=false;
            return true;
        }
        return false;
    }

    protected boolean handleIntersectTrayAgain(View trayView){
        // Moves an object already in a tray to the tray it now overlaps; its state stays
        // STATE_IN_TRAY.
        if(isIntersectTray(trayView)){
            RectF selfLocationRect=getViewLocationRect(this);
            int[] viewLocation=getViewLocation(trayView);
            ((PhBalanceTrayGroup)getParent()).removeView(this);
            ((PhBalanceTrayGroup)trayView.getParent()).addWeightView(this,trayView.getTop(),(int)((selfLocationRect.left-viewLocation[0])/slideView.getScaleX()));
            handleOutFromTray=false;
            return true;
        }
        return false;
    }

    @Override
    protected void handleOtherFunction() {
        volume=getParamVolume();
        weight=getParamQuality();
        liquidDensity=getFloatParam("liquidDensity");
    }

    protected void handleOutFromTray(){
        // Only a tray group parent has a weight to reduce.
        if(getParent() instanceof PhBalanceTrayGroup){
            PhBalanceTrayGroup trayGroup= (PhBalanceTrayGroup) getParent();
            trayGroup.reduceWeight(this);
        }
    }

    protected void handleRemoveFromParentAddToSlideView(){
        currentState=STATE_IN_SLIDE;
        ViewGroup viewGroup= (ViewGroup) getParent();
        int[] viewLocation=getViewLocation(this);
        FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(getWidth(),getHeight());
        // Translation is cleared because the new margins alone carry the position.
        setTranslationX(0);
        setTranslationY(0);
        int[] slideViewLocation=getViewLocation(slideView);
        // The object's screen x, minus the slide view's left margin and its current screen x, plus
        // its initial x, all divided by its scale, gives the margin inside the slide view.
        int leftMargin=viewLocation[0]-getSlideViewLeftMargin()-slideViewLocation[0]+slideViewInitLocation[0];
        leftMargin= (int) (leftMargin/ slideView.getScaleX());
        int topMargin=viewLocation[1]-getSlideViewPaddingAddMargin()-slideViewLocation[1]+slideViewInitLocation[1];
        topMargin= (int) (topMargin/ slideView.getScaleY());
        layoutParams.leftMargin=leftMargin;
        layoutParams.topMargin=topMargin;
        viewGroup.removeView(this);
        setLayoutParams(layoutParams);
        slideView.addView(this);
    }

    protected void handleRemoveFromTrayAddToSlideView(){
        currentState=STATE_IN_SLIDE;
        if(getParent() instanceof PhBalanceTrayGroup){
            PhBalanceTrayGroup viewGroup= (PhBalanceTrayGroup) getParent();
            int[] viewLocation=getViewLocation(this);
            FrameLayout.LayoutParams layoutParams= (FrameLayout.LayoutParams) getLayoutParams();
            // Keeps the current params when present; otherwise new ones take the current size.
            if(layoutParams == null){
                layoutParams=new FrameLayout.LayoutParams(getWidth(),getHeight());
            }
            setTranslationX(0);
            setTranslationY(0);
            int[] slideViewLocation=getViewLocation(slideView);
            int leftMargin=viewLocation[0]-getSlideViewLeftMargin()-slideViewLocation[0]+slideViewInitLocation[0];
            leftMargin= (int) (leftMargin/ slideView.getScaleX());
            int topMargin=viewLocation[1]-getSlideViewPaddingAddMargin()-slideViewLocation[1]+slideViewInitLocation[1];
            topMargin= (int) (topMargin/ slideView.getScaleY());
            layoutParams.leftMargin=leftMargin;
            layoutParams.topMargin=topMargin;
            viewGroup.removeView(this);
            setLayoutParams(layoutParams);
            slideView.addView(this);
        }
        // Cleared even when the parent was not a tray group.
        intersectView=null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends a running add animation before the view is released.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    protected void startAddAnimation(float toX,float toY){
        if(addAnimator==null){
            addAnimator=new AnimatorSet();
        }
        // A running set is finished first, so two animations never drive the translation together.
        stopAnimation();
        addAnimator=new AnimatorSet();
        // Animates translation from its current value to the target over ADD_DURATION.
        ObjectAnimator objectAnimator1=ObjectAnimator.ofFloat(this,"translationX",toX);
        ObjectAnimator objectAnimator2=ObjectAnimator.ofFloat(this,"translationY",toY);
        addAnimator.playTogether(objectAnimator1,objectAnimator2);
        addAnimator.setDuration(ADD_DURATION);
        addAnimator.start();
    }
}
