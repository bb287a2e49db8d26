/*
 * Turns the raw touch stream for one draggable chemistry view into press, drag, click and release
 * callbacks, and hands multi-finger gestures to the slide for zooming. setData must run first: it
 * stores the slide and the listener, and it takes that listener as the view to drag. A press
 * records the start point and the parent group. Each move rebuilds the view's rotated outline as
 * movingRegion, then translates the view by the screen delta divided by the slide's scale. The
 * lift compares total travel with the touch slop to detect a click, regroups a dragged group
 * member, and reports the release region.
 */
package com.pelbelor.courseware.chemistry;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.chemistry.views.BaseChemistryGroup;
import com.pelbelor.courseware.chemistry.views.BaseChemistryView;
import com.pelbelor.courseware.util.PPTUtils;

/**点键的处理事情宜为：
 * 处理：
 *   1:判断是否为单击
 *   2:是否要触发缩放页面的事情
 *   3;是否满足触发反应的条件，是否有区域需要高亮
 * */
public class ChemistryMotionEventHelper {

    public CoursewareSlideView holdSlideView;

    /**
     * Must be the touch view itself, since setData casts it to View.
     */
    public IActionListener actionListener;
    /**
     * Last raw position seen, advanced on every move so each move applies only the step since the
     * previous event.
     */
    private float initRawX;
    private float initRawY;
    private float  btStartMoveX;//按下去时的x坐标
    private float  btStartMoveY;//按下去时的y坐标
    /**
     * Set by the first non-zero move; handleUp regroups only when this is true.
     */
    private boolean isMoved;
    /**
     * Group that held a BaseChemistryView at press time; null for a BaseChemistryGroup, so no
     * parent offset or regrouping applies.
     */
    public ViewGroup touchViewParent;
    public View touchView;
    public boolean isInit = false;

    //计算碰撞区域时
    protected PointF leftTop = new PointF();
    protected PointF rightTop = new PointF();
    protected PointF rightBottom = new PointF();
    protected PointF leftBottom = new PointF();
    protected PointF center = new PointF();
    protected Path path = new Path();
    /**
     * Clip passed to Region.setPath; parts of the outline beyond ±10000 are cut off.
     */
    private Region biggestRegion = new Region(-10000, -10000, 10000, 10000);
    /**
     * Outline of the dragged view from the latest check; it is not cleared on press, so it keeps
     * the last outline until the next move.
     */
    public Region movingRegion = new Region();
    private int[] cLocation = new int[2];

    private boolean handleScale = false;//是否正在进行双指缩放
    /**
     * Id of the first finger, whose lift alone runs handleUp; -1 before any press.
     */
    private int mainPointerId = -1;

    public void onTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                 // A fresh press always leaves zoom mode.
                 handleScale = false;
                 mainPointerId = ev.getPointerId(ev.getActionIndex());
                 handleDownWhenMove(ev);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                 // Once a second finger lands, zoom mode lasts until the next press, so later
                 // moves in this gesture zoom rather than drag, even after that finger lifts.
                 handleScale = true;
                 handleSlideViewScale();
                 break;
            case MotionEvent.ACTION_MOVE:
                 if(handleScale) {
                     handleSlideViewScale();
                 }else {
                     handleMovingWhenMove(ev, touchView);
                 }
                 break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                 // A second finger lifting only re-checks the zoom; the first finger lifting also
                 // ends the drag.
                 if(ev.getPointerId(ev.getActionIndex()) == mainPointerId) {
                     handleUp(ev);
                 }
                 handleSlideViewScale();
                 break;
            default:
                 break;
        }
    }

    private void handleSlideViewScale() {
        holdSlideView.checkToScale(null,null);
    }

    private void handleDownWhenMove(MotionEvent ev) {
        // Any other kind of view leaves touchViewParent as it was.
        if(touchView instanceof BaseChemistryView) {
            touchViewParent = (ViewGroup) touchView.getParent();
        } else if(touchView instanceof BaseChemistryGroup) {
            touchViewParent = null;
        }
        //更新holdSlideView的屏幕位置
        holdSlideView.getLocationOnScreen(cLocation);
        //初始化移动状态
        isMoved = false;
        //初始化移动数值
        btStartMoveX = ev.getRawX();
        btStartMoveY = ev.getRawY();
        initRawX = ev.getRawX();
        initRawY = ev.getRawY();
        //处理_acitonDown
        actionListener.doActionDown();
    }

    private void handleUp(MotionEvent ev) {
        float xDiff = Math.abs(ev.getRawX() - btStartMoveX);
        float yDiff = Math.abs(ev.getRawY() - btStartMoveY);
        // Straight-line travel from the press: 3 px across and 4 px down give 5, which counts as a
        // click only if the slop exceeds 5. A click is still followed by the release callback when
        // movingRegion is non-empty.
        float distance =(float)Math.sqrt(xDiff*xDiff + yDiff*yDiff);
        if(distance < PPTUtils.getTouchSlopValue(touchView.getContext())) {//未移动或者移动的太少，当成是单击
            actionListener.doActionClick();
        }
        //移动过时，处理View移动到一个ViewGroup时的事情
        if(isMoved){
            if(touchViewParent != null) {
                holdSlideView.resetShapeGroupAfterDragShape(touchViewParent, touchView);
            }
        }
        //释放动作
        if(!movingRegion.isEmpty()) {
            actionListener.doActionUp(movingRegion);
        }
    }

    private void handleMovingWhenMove(MotionEvent ev, View drag) {
        //1.获取ev相对于按下去时的相对偏移量
        float xOffset = ev.getRawX() - btStartMoveX;
        float yOffset = ev.getRawY() - btStartMoveY;
        // A move is ignored only while both axes equal their down position.
        if(xOffset == 0 && yOffset == 0) {
            return;
        }
        //1.初始化布局位置
        float viewGroupX = 0;
        float viewGroupY = 0;
        if(touchViewParent != null) {
            viewGroupX = touchViewParent.getX();
            viewGroupY = touchViewParent.getY();
        }
        isMoved = true;
        // The outline is built before this step's translation, so the region passed to doActonMove
        // is the position at the previous event.
        collisionCheckWhenMovingNoMatterMoveOrRotation(drag, viewGroupX, viewGroupY);
        //处理rawX,rawY
        float curRawX = ev.getRawX();
        float curRawY = ev.getRawY();
        //处理当前移动数值
        float moveX = (curRawX - initRawX)/holdSlideView.getScaleX();
        float moveY = (curRawY - initRawY)/holdSlideView.getScaleY();
        //记录本次位置
        initRawX = curRawX;
        initRawY = curRawY;
        drag.setTranslationX(drag.getTranslationX() + moveX);
        drag.setTranslationY(drag.getTranslationY() + moveY);
        //处理movingArea移动时的事件
        actionListener.doActonMove(movingRegion, moveX, moveY);
    }

    /**
     * Only scaleX is read, and it serves both axes; the box is placed as if scaled about its
     * middle. E.g. offset 0, X 100, width 200 and scale 0.5 give left 150 and right 250, with left
     * and top truncated to ints.
     */
    public void collisionCheckWhenMovingNoMatterMoveOrRotation(View view, float transX, float transY) {
        float scaleValue = view.getScaleX();
        int actualX = (int)(transX + view.getX() + (view.getMeasuredWidth() - view.getMeasuredWidth()*scaleValue)/2);
        int actualY = (int)(transY + view.getY() + (view.getMeasuredHeight() - view.getMeasuredHeight()*scaleValue)/2);
        float rotate = view.getRotation();
        leftTop.x = actualX;
        leftTop.y = actualY;
        rightTop.x = actualX + view.getMeasuredWidth()*scaleValue;
        rightTop.y = actualY;
        rightBottom.x = actualX + view.getMeasuredWidth()*scaleValue;
        rightBottom.y = actualY + view.getMeasuredHeight()*scaleValue;
        leftBottom.x = actualX;
        leftBottom.y = actualY + view.getMeasuredHeight()*scaleValue;
        center.x = actualX + view.getMeasuredWidth()*scaleValue/2;
        center.y = actualY + view.getMeasuredHeight()*scaleValue/2;
        // Each corner is rotated in place about the centre by the view's rotation, so the region
        // follows the drawn, rotated view.
        PPTUtils.rotatePointToTarget(leftTop,center,rotate,1);
        PPTUtils.rotatePointToTarget(rightTop,center,rotate,1);
        PPTUtils.rotatePointToTarget(rightBottom,center,rotate,1);
        PPTUtils.rotatePointToTarget(leftBottom,center,rotate,1);
        path.reset();
        path.moveTo(leftTop.x,leftTop.y);
        path.lineTo(rightTop.x,rightTop.y);
        path.lineTo(rightBottom.x,rightBottom.y);
        path.lineTo(leftBottom.x,leftBottom.y);
        path.close();
        //正在移动的region
        movingRegion.setEmpty();
        // setPath fills the region with the area inside the closed outline, limited to the clip.
        movingRegion.setPath(path,biggestRegion);
    }

    /**
     * Throws ClassCastException if the listener is not a View; isInit records that this has run.
     */
    public void setData(CoursewareSlideView holdSlideView, IActionListener actionListener) {
        this.holdSlideView = holdSlideView;
        this.actionListener = actionListener;
        touchView = (View)this.actionListener;
        this.isInit = true;
    }
}
