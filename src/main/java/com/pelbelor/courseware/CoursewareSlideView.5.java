package com.pelbelor.courseware;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Region;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.graphics.PathParser;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.util.PPTAudioPlayer;
import com.pelbelor.courseware.util.PPTUtils;
import java.util.ArrayList;
import java.util.List;

public class CoursewareSlideView extends BaseTurnPageLayout implements View.OnFocusChangeListener
{
    public boolean envChangeFlag = false;

    private final List<PPTAudioPlayer> audioPlayers = new ArrayList<>();

    private Region slideBiggestRegion = new Region();
    protected android.graphics.Path path = new android.graphics.Path();

    /**
     * Returns the view's outline as a Region clipped to slideBiggestRegion, plus its centre, both
     * in slide coordinates. The result is null for a null view. If the parent is neither this
     * slide nor a PPTGroupView, the region is empty and the point is (0,0).
     */
    public synchronized Pair<Region, Point> getViewRectAndCenterInSlide(View view){
        if(view == null) {
            return null;
        }
        Region region = new Region();
        Point point = new Point();
        if(view.getParent() instanceof CoursewareSlideView){
            float viewScaleX = view.getScaleX();
            // Scaling is about the view centre, so the left edge moves in by half the lost width.
            // For example, width 200 at scale 0.5 gives left = x + 50. The X scale is used for
            // height too, so the view is treated as uniformly scaled.
            float left = view.getX() + (view.getMeasuredWidth() - view.getMeasuredWidth() * viewScaleX) / 2.0f;
            float top = view.getY() + (view.getMeasuredHeight() - view.getMeasuredHeight() * viewScaleX) / 2.0f;
            int curLeft = (int)left;
            int curTop = (int)top;

            float rotateAngle = view.getRotation();
            PointF p1 = new PointF(curLeft, curTop);
            PointF p2 = new PointF(curLeft + view.getMeasuredWidth() * viewScaleX, curTop);
            PointF p3 = new PointF(curLeft + view.getMeasuredWidth() * viewScaleX, curTop + view.getMeasuredHeight() * viewScaleX);
            PointF p4 = new PointF(curLeft, curTop + view.getMeasuredHeight() * viewScaleX);
            PointF rotateCenter = new PointF(curLeft + (view.getMeasuredWidth() * viewScaleX) / 2.0f, curTop + (view.getMeasuredHeight() * viewScaleX) / 2.0f);

		    // This local Path shadows the field, so the field path is left untouched.
		    Path path = new Path();
			    WaitBlockEntity waitBlockEntity = (WaitBlockEntity) view.getTag();
			    if (waitBlockEntity != null && waitBlockEntity.shapePoints != null && !waitBlockEntity.shapePoints.isEmpty() && waitBlockEntity.shapeCurrentPoints != null && !waitBlockEntity.shapeCurrentPoints.isEmpty()) {
				    List<PointF> shapePointList = waitBlockEntity.shapePoints;
				    List<PointF> shapeCurrentPointList = waitBlockEntity.shapeCurrentPoints;
				    path.reset();
				    for (int i = 0; i < shapePointList.size(); i++) {
					    PointF pointF = shapePointList.get(i);
					    PointF currentPoint = shapeCurrentPointList.get(i);
					    // shapeCurrentPoints are reused buffers and are overwritten in place on
					    // every call. They are read by index up to shapePoints.size(), so that
					    // list must be at least as long.
					    currentPoint.x = (float) (pointF.x * viewScaleX + curLeft);
					    currentPoint.y = (float) (pointF.y * viewScaleX + curTop);
					    PPTUtils.rotatePointToTarget(currentPoint, rotateCenter, rotateAngle, 1.0f);

					    if (path.isEmpty()) {
						    path.moveTo(currentPoint.x, currentPoint.y);
					    } else {
						    path.lineTo(currentPoint.x, currentPoint.y);
					    }
				    }
			    }
			    else {
				    PointF rotatePoint1 = PPTUtils.rotatePoint(p1, rotateCenter, rotateAngle, 1.0f);
				    PointF rotatePoint2 = PPTUtils.rotatePoint(p2, rotateCenter, rotateAngle, 1.0f);
				    PointF rotatePoint3 = PPTUtils.rotatePoint(p3, rotateCenter, rotateAngle, 1.0f);
				    PointF rotatePoint4 = PPTUtils.rotatePoint(p4, rotateCenter, rotateAngle, 1.0f);

				    path.reset();
				    path.moveTo(rotatePoint1.x, rotatePoint1.y);
				    path.lineTo(rotatePoint2.x, rotatePoint2.y);
				    path.lineTo(rotatePoint3.x, rotatePoint3.y);
				    path.lineTo(rotatePoint4.x, rotatePoint4.y);
			    }

		    // The path is only closed when at least one point was added.
		    if (!path.isEmpty()) {
			    path.close();
		    }
		    region.setEmpty();
		    region.setPath(path, slideBiggestRegion);
		    point.x = (int)(rotateCenter.x);
		    point.y = (int)(rotateCenter.y);

        } else if (view.getParent() instanceof PPTGroupView) {
		    ViewGroup groupView = (ViewGroup)view.getParent();
		    if(groupView != null) {
			    // PPTGroupView组件
			    float group_centerX = groupView.getX() + groupView.getMeasuredWidth() / 2.0f;
			    float group_centerY = groupView.getY() + groupView.getMeasuredHeight() / 2.0f;
			    PointF groupCenterPoint = new PointF(group_centerX, group_centerY);
			    // 子View的中心坐标
			    float child_centerX = view.getX() + groupView.getX() + view.getMeasuredWidth() / 2.0f;
			    float child_centerY = view.getY() + groupView.getY() + view.getMeasuredHeight() / 2.0f;
			    PointF childCenterPoint = new PointF(child_centerX, child_centerY);

			    /**
			     * 需要计算旋转角度
			     */
			    float originalRotate_angle = groupView.getRotation();
			    float rotate_angle = originalRotate_angle + view.getRotation();

			    /**
			     * 需要组件的缩放也要考虑在内
			     */
			    float groupViewScaleX = groupView.getScaleX();
			    float viewScaleX = view.getScaleX();
			    // 子View旋转后的新坐标
			    PointF child_rotate_point = PPTUtils.rotatePoint(childCenterPoint, groupCenterPoint, originalRotate_angle, 1.0f);
			    // 组中心与子View旋转后中心的偏移
			    float x_left_top = groupCenterPoint.x - child_rotate_point.x;
			    float y_left_top = groupCenterPoint.y - child_rotate_point.y;
			    // Offset from the group centre is scaled by the group scale, then half the scaled
			    // child size is taken off. For example, a child 40 left of centre with group scale
			    // 1.5 ends up 60 left of centre, so x moves by 20.
			    int curLeft = (int) (child_rotate_point.x - (x_left_top * groupViewScaleX - x_left_top) - (view.getMeasuredWidth() * groupViewScaleX * viewScaleX) / 2.0f);
			    int curTop = (int) (child_rotate_point.y - (y_left_top * groupViewScaleX - y_left_top) - (view.getMeasuredHeight() * groupViewScaleX * viewScaleX) / 2.0f);

			    PointF p1 = new PointF(curLeft, curTop);
			    PointF p2 = new PointF(curLeft + view.getMeasuredWidth() * groupViewScaleX * viewScaleX, curTop);
			    PointF p3 = new PointF(curLeft + view.getMeasuredWidth() * groupViewScaleX * viewScaleX, curTop + view.getMeasuredHeight() * groupViewScaleX * viewScaleX);
			    PointF p4 = new PointF(curLeft, curTop + view.getMeasuredHeight() * groupViewScaleX * viewScaleX);
			    PointF rotateCenter = new PointF(curLeft + (view.getMeasuredWidth() * groupViewScaleX * viewScaleX) / 2.0f, curTop + (view.getMeasuredHeight() * groupViewScaleX * viewScaleX) / 2.0f);

			    PointF rotatePoint1 = PPTUtils.rotatePoint(p1, rotateCenter, rotate_angle, 1.0f);
			    PointF rotatePoint2 = PPTUtils.rotatePoint(p2, rotateCenter, rotate_angle, 1.0f);
			    PointF rotatePoint3 = PPTUtils.rotatePoint(p3, rotateCenter, rotate_angle, 1.0f);
			    PointF rotatePoint4 = PPTUtils.rotatePoint(p4, rotateCenter, rotate_angle, 1.0f);

				    Path path = new Path();
				    path.moveTo(rotatePoint1.x, rotatePoint1.y);
				    path.lineTo(rotatePoint2.x, rotatePoint2.y);
				    path.lineTo(rotatePoint3.x, rotatePoint3.y);
				    path.lineTo(rotatePoint4.x, rotatePoint4.y);
				    path.close();
				    region.setEmpty();
				    region.setPath(path, slideBiggestRegion);
				    point.x = (int) (rotateCenter.x);
				    point.y = (int) (rotateCenter.y);
		    }
        }
        return new Pair<>(region, point);
    }

    /**
     * Linear search that returns the index and state of the first entry whose id equals TargetId.
     * Null entries and entries with empty ids are skipped. Returns null when shapes is null or
     * empty, TargetId is empty, or nothing matches.
     */
    public synchronized Pair<Integer, Presentation.Slide.Shape.ShapeState> getViewState(List<Presentation.Slide.Shape.ShapeState> shapes, String TargetId){
        if(shapes != null && !shapes.isEmpty()){
            int totals = shapes.size();
            for(int index = 0; index < totals; ++index){
                Presentation.Slide.Shape.ShapeState shapeState = shapes.get(index);
                if(shapeState != null && !TextUtils.isEmpty(shapeState.id) && !TextUtils.isEmpty(TargetId) && shapeState.id.equals(TargetId)){
                    return new Pair<>(index, shapeState);
                }
            }
        }
        return null;
    }

    /**
     * shape must be non-null, because its id is read unconditionally. The point lists are only set
     * when RenderPath parses to a non-empty path.
     */
    public WaitBlockEntity getViewTag(Presentation.Slide.Shape shape){
        WaitBlockEntity waitBlockEntity = new WaitBlockEntity();
        waitBlockEntity.shape = shape;
        waitBlockEntity.TargetId = String.valueOf(shape.id);
        waitBlockEntity.TargetName = shape.name;
        waitBlockEntity.stateIndex = -1;
        waitBlockEntity.shapeStateList = shape.shapeStateList;
        waitBlockEntity.isClicked = false;

        Presentation.Slide.Shape.ExtensionStyleBean extensionStyleBean;
        if((extensionStyleBean = shape.extensionStyle) != null){
            waitBlockEntity.ClickOnce = extensionStyleBean.ClickOnce;
        }

        Presentation.Slide.Shape.ShapeStyleBean shapeStyle;
        if((shapeStyle = shape.shapeStyle) != null){
            // 自由划线等形状渲染路径初始化
            if(!TextUtils.isEmpty(shape.shapeStyle.RenderPath)){
                android.graphics.Path figurePath = PathParser.createPathFromPathData(shape.shapeStyle.RenderPath);
                if(figurePath != null && !figurePath.isEmpty()) {
                    // forceClosed is true, so the length includes the closing segment back to the
                    // start.
                    PathMeasure figurePathMeasure = new PathMeasure(figurePath, true);
                    long figureLength = (long) figurePathMeasure.getLength();
                    // The outline is sampled at roughly 100 points spaced by unit length. For
                    // example, length 1234 gives piece 12, so samples are taken at 0, 12, …, 1224,
                    // which is 103 points. A length under 100 gives piece 0, and every unit step
                    // is sampled.
                    long piece = figureLength / 100;
                    float[] pos = new float[2];
                    List<PointF> shapePoints = new ArrayList<>();
                    List<PointF> shapeCurrentPoints = new ArrayList<>();
                    // This branch keeps the modulo below from dividing by zero.
                    if(piece == 0){
                        for (long i = 0; i < figureLength; i++) {
                            boolean flag = figurePathMeasure.getPosTan(i, pos, null);
                            // Points where getPosTan fails are skipped in both lists together, so
                            // shapePoints and shapeCurrentPoints always stay the same length.
                            if(flag) {
                                // Points are stored already multiplied by getScaleRatio(). They
                                // become the unscaled local shape that getViewRectAndCenterInSlide
                                // later scales by the view's own scale.
                                shapePoints.add(new PointF(pos[0] * getScaleRatio(), pos[1] * getScaleRatio()));
                                shapeCurrentPoints.add(new PointF());
                            }
                        }
                    }
                    else {
                        for (long i = 0; i < figureLength; i++) {
                            if (i % piece == 0) {
                                boolean flag = figurePathMeasure.getPosTan(i, pos, null);
                                if(flag) {
                                    shapePoints.add(new PointF(pos[0] * getScaleRatio(), pos[1] * getScaleRatio()));
                                    shapeCurrentPoints.add(new PointF());
                                }
                            }
                        }
                    }

                    waitBlockEntity.shapePoints = shapePoints;
                    waitBlockEntity.shapeCurrentPoints = shapeCurrentPoints;
                }
            }

            waitBlockEntity.IsPlayLock = shapeStyle.IsPlayLock;
            waitBlockEntity.IsPlayRotate = shapeStyle.IsPlayRotate;
            waitBlockEntity.PlayRotateX = shapeStyle.PlayRotateX;
            waitBlockEntity.PlayRotateY = shapeStyle.PlayRotateY;
            waitBlockEntity.Rotation = shapeStyle.Rotation;
            waitBlockEntity.ScaleRatio = shapeStyle.ScaleRatio;
            waitBlockEntity.IsEvaluate = shapeStyle.IsEvaluate;
        }

        return waitBlockEntity;
    }

	/**
	 * A group is kept visible while each of its children is hidden. Any other view is hidden
	 * itself. If anything throws, the view itself is hidden as a fallback.
	 */
	public void hideTargetView(View reverseView){
		if(reverseView != null) {
			try {
				if (reverseView instanceof PPTGroupView) {
					reverseView.setVisibility(VISIBLE);
					PPTGroupView pptGroupView = (PPTGroupView) reverseView;
					int mSubTotals = pptGroupView.getChildCount();
					for (int mIndex = 0; mIndex < mSubTotals; ++mIndex) {
						View subView = pptGroupView.getChildAt(mIndex);
						if (subView != null) {
							subView.setVisibility(View.INVISIBLE);
						}
					}
				}
				else {
					reverseView.setVisibility(View.INVISIBLE);
				}
			} catch (Exception e) {
				reverseView.setVisibility(View.INVISIBLE);
			}
		}
	}

	public boolean isEvnChange() {
		return envChangeFlag;
	}

	/**
	 * 检测是否存在当前的PPTAudioPlayer
	 */
	public boolean isExistAudioPlayer(String _audioId){
		try {
			// The size is checked before taking the lock. The loop then re-reads the size under
			// the lock.
			if( !TextUtils.isEmpty(_audioId) && this.audioPlayers != null && this.audioPlayers.size() > 0) {
				synchronized (this.audioPlayers) {
					int totals = this.audioPlayers.size();
					for (int index = 0; index < totals; ++index) {
						PPTAudioPlayer pptAudioPlayer = this.audioPlayers.get(index);
						if (pptAudioPlayer != null && !TextUtils.isEmpty(pptAudioPlayer.audioId)) {
							if (pptAudioPlayer.audioId.equals(_audioId)) {
								return true;
							}
						}
					}
				}
			}
		} catch (Exception ignored){

		}
		return false;
	}

}
