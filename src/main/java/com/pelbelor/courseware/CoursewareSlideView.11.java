package com.pelbelor.courseware;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.pelbelor.courseware.circuit.electrical.Electrical4Slide;
import com.pelbelor.courseware.entity.AttachViewCollisionEntity;
import com.pelbelor.courseware.entity.CollisionRecordEntity;
import com.pelbelor.courseware.entity.CollisionSlideEdgeEntity;
import com.pelbelor.courseware.entity.ShapeRotateEntity;
import com.pelbelor.courseware.entity.SlideHoldOutSideEntity;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.util.PPTUtils;
import java.util.ArrayList;
import java.util.List;

public class CoursewareSlideView extends BaseTurnPageLayout implements View.OnFocusChangeListener{

	/**
	 * 开始移动/旋转使用
	 */
	protected PointF leftTop = new PointF();
	/**
	 * Shared points and path are overwritten on every move, so they hold only the last computed
	 * outline.
	 */
	protected PointF rightTop = new PointF();
	protected PointF rightBottom = new PointF();
	protected PointF leftBottom = new PointF();
	protected PointF center = new PointF();
	protected Path path = new Path();

	/**
	 * 课件与外部交互的对象实体，持有这些外接View的引用
	 */
	public SlideHoldOutSideEntity holdOutSideEntity;

	private boolean touchEnable = true;

	private final Electrical4Slide electrical4Slide = Electrical4Slide.getInstance(this);

	/**
	 * Slide中元素移动/旋转触摸事件监听类
	 */
	private class SlideTouchListener implements View.OnTouchListener{
		private Region biggestRegion;
		private List<CollisionRecordEntity> recordEntities;//可碰撞元素集合
		private List<AttachViewCollisionEntity> allAttachLinkViews;//所有需要与主View绑定移动、碰撞检测的子View
		private List<ShapeRotateEntity> rotateEntities;//可触发元素集合

		private WaitBlockEntity touchViewTag;//点击的View
		private WaitBlockEntity touchViewParentTag;//点击的View的父View
		private Region movingRegion;//当前正在移动的区域点集合
		private boolean isMoved;
		private CollisionSlideEdgeEntity edgeEntity;

		/**
		 * The slide's position on screen, refreshed on each down event and added to view
		 * coordinates to compare them with raw touch points.
		 */
		private int[] cLocation = new int[2];
		private ViewGroup viewParent;

		/**上一次的触摸点*/
		private PointF startPoint;
		/**当前触摸点*/
		private PointF currentPoint;
		/**旋转支点*/
		private PointF pivotPoint;
		/**初始旋转角度*/
		private float oriRotation = 0;
		private float oldRotation = 0;
		/**触摸开始时的旋转角度*/
		private float downRotation = 0;

		/** 上一次触摸的 X */
		private float initRawX;
		/** 上一次触摸的 Y */
		private float initRawY;

		/**按下时的X/Y坐标*/
		private float btStartMoveX,btStartMoveY;

		/**ShapeView未缩放的多边形坐标点 多边形实际有角的一些点*/
		private List<PointF> shapePoints;
		/**ShapeView缩放后当前的多边形坐标点*/
		private List<PointF> shapeCurrentPoints;

		/**
		 * 反复运动过程中都会进来
		 */
		private void collisionCheckWhenMovingNoMatterMoveOrRotation(View v, float offsetX, float offsetY) {
			// 由于 shape 的移动、旋转二合一，需要同时改变 slide 中矩形的四个点，即： slide 中的矩形位置 等于 shape 的矩形区域
			float vWidth = v.getMeasuredWidth() * v.getScaleX();
			float vHeight = v.getMeasuredHeight() * v.getScaleX();
			//缩放后的左上角坐标
			int x = (int) (offsetX + v.getX() +(v.getMeasuredWidth() - vWidth) / 2);
			int y = (int) (offsetY + v.getY() + (v.getMeasuredHeight() - vHeight) / 2);
			float rotation = v.getRotation();
			//是对象形状不是规则的矩形/正方型，根据对象中的点轨迹发生碰撞检测
			if (shapePoints != null && !shapePoints.isEmpty() && shapeCurrentPoints != null && !shapeCurrentPoints.isEmpty()) {
				center.x = x + vWidth / 2;
				center.y = y + vHeight / 2;
				path.reset();
				// shapeCurrentPoints is read by the same index, so it must be at least as long as
				// shapePoints; its points are overwritten on every call.
				for (int i=0; i <shapePoints.size(); i++) {
					PointF shapePoint = shapePoints.get(i);
					PointF shapeCurrentPoint = shapeCurrentPoints.get(i);
					//先缩放
					shapeCurrentPoint.x = (x + shapePoint.x * v.getScaleX());
					shapeCurrentPoint.y = (y + shapePoint.y * v.getScaleX());
					//再旋转
					PPTUtils.rotatePointToTarget(shapeCurrentPoint, center, rotation, 1f);
					// The first point starts the outline and the rest add edges; close() below
					// joins the last point back to the first.
					if (path.isEmpty()) {
						path.moveTo(shapeCurrentPoint.x, shapeCurrentPoint.y);
					} else {
						path.lineTo(shapeCurrentPoint.x, shapeCurrentPoint.y);
					}
				}
			} else {
				//如果是规则的正方形、矩形形式。以下先设置更新 slide 中的四个点位置，然后将这四个点进行旋转得到最终位置
				leftTop.x = x;
				leftTop.y = y;
				rightTop.x = x + v.getMeasuredWidth() * v.getScaleX();
				rightTop.y = y;
				rightBottom.x = x + v.getMeasuredWidth() * v.getScaleX();
				rightBottom.y = y + v.getMeasuredHeight() * v.getScaleX();
				leftBottom.x = x;
				leftBottom.y = y + v.getMeasuredHeight() * v.getScaleX();
				center.x = x + v.getMeasuredWidth() * v.getScaleX() / 2;
				center.y = y + v.getMeasuredHeight() * v.getScaleX() / 2;
				//以下是旋转
				PPTUtils.rotatePointToTarget(leftTop, center, rotation, 1);
				PPTUtils.rotatePointToTarget(rightTop, center, rotation, 1);
				PPTUtils.rotatePointToTarget(rightBottom, center, rotation, 1);
				PPTUtils.rotatePointToTarget(leftBottom, center, rotation, 1);
				//以下是将四个点生成多边形，便于碰撞检测
				path.reset();
				path.moveTo(leftTop.x, leftTop.y);
				path.lineTo(rightTop.x, rightTop.y);
				path.lineTo(rightBottom.x, rightBottom.y);
				path.lineTo(leftBottom.x, leftBottom.y);
			}
			path.close();
			// The region is rebuilt from scratch on every call, so it always holds only the latest
			// position.
			movingRegion.setEmpty();
			movingRegion.setPath(path, biggestRegion);
			//开始碰撞检测
			startMovingMaybeCollision(movingRegion, recordEntities, edgeEntity, false);
		}

		/**
		 * 按下，准备开始平移
		 */
		private void handleDownWhenMove(MotionEvent event, WaitBlockEntity waitBlockEntity) {
			shapePoints = waitBlockEntity.shapePoints;
			shapeCurrentPoints = waitBlockEntity.shapeCurrentPoints;
			// A fresh empty region per gesture; it stays empty until a move runs the collision
			// check, so a release with no movement skips the final collision.
			movingRegion = new Region();
			isMoved = false;
			btStartMoveX = event.getRawX();
			btStartMoveY = event.getRawY();
			edgeEntity = new CollisionSlideEdgeEntity();
			edgeEntity.dragId = waitBlockEntity.TargetId;	//被拖动的shape
			edgeEntity.dragName = waitBlockEntity.TargetName;
			recordEntities = getCollisionTargetShapes(edgeEntity.dragId); //取得可与被拖动shape有碰撞关系的 shapes
			// These track the last point, not the down point, so each move applies only the step
			// since the previous event.
			initRawX = event.getRawX();
			initRawY = event.getRawY();

			//与该元素首尾相连的View
			allAttachLinkViews = new ArrayList<>();
			// 获取所有 与 shape 相邻
			AttachViewCollisionEntity.getAttachViews(waitBlockEntity, allAttachLinkViews, CoursewareSlideView.this, waitBlockEntity.TargetId);
		}

		/**
		 * 按下，准备开始移动（旋转）
		 */
		private void handleDownWhenRotation(MotionEvent event, WaitBlockEntity waitBlockEntity, View v, float offsetX, float offsetY) {
			movingRegion = new Region();
			rotateEntities = getRotateEntities(waitBlockEntity.TargetId);
			edgeEntity = new CollisionSlideEdgeEntity();
			edgeEntity.dragId = waitBlockEntity.TargetId;	//被拖动的shape
			edgeEntity.dragName = waitBlockEntity.TargetName;
			recordEntities = getCollisionTargetShapes(edgeEntity.dragId); //取得可与被拖动shape有碰撞关系的 shapes

			if (v instanceof PPTLineView) {
				PPTLineView lineView = (PPTLineView) v;
				// A line view adds its initial angle so that oldRotation matches the angle the
				// view is actually drawn at; triggers use oriRotation - oldRotation.
				oldRotation = (float) waitBlockEntity.Rotation + lineView.initRotateAngle;
			} else {
				oldRotation = (float) waitBlockEntity.Rotation;
			}

			// PlayRotateX 0.5 gives width scale 1.5; PlayRotateY 0.2 gives height scale 0.8 and
			// -0.2 gives 1.2, which is 1 - PlayRotateY either way.
			float rotateWidthScale = (float) (1f + waitBlockEntity.PlayRotateX);
			float rotateHeightScale = 1;
			if(waitBlockEntity.PlayRotateY > 0){
				rotateHeightScale = (float) (1f - waitBlockEntity.PlayRotateY);
			} else if(waitBlockEntity.PlayRotateY < 0){
				rotateHeightScale = (float) (1f + Math.abs(waitBlockEntity.PlayRotateY));
			}

			float halfRotateCenterWidth = rotateWidthScale * v.getMeasuredWidth() * v.getScaleX() / 2;
			float halfRotateCenterHeight = rotateHeightScale * v.getMeasuredHeight() * v.getScaleY() / 2;

			// Unscaled view centre in screen coordinates; cLocation is added so it matches the raw
			// event positions.
			float a = (v.getX() + offsetX + cLocation[0]) + (v.getMeasuredWidth()) / 2f;
			float b = (v.getY() + offsetY +  cLocation[1]) + (v.getMeasuredHeight()) / 2f;
			PointF rotationCenter = new PointF(a,b);

			float cx = (v.getX() + offsetX +  cLocation[0]) + halfRotateCenterWidth + (v.getMeasuredWidth()- v.getMeasuredWidth()* v.getScaleX()) / 2;
			float cy = (v.getY() + offsetY +  cLocation[1]) + halfRotateCenterHeight + (v.getMeasuredHeight()- v.getMeasuredHeight()* v.getScaleX()) / 2;
			PointF rotateNowPoint = new PointF(cx,cy);

			oriRotation = v.getRotation();
			downRotation = v.getRotation();
			// The pivot is turned by the view's current angle, so an already rotated view keeps
			// the right pivot.
			pivotPoint = PPTUtils.rotatePoint(rotateNowPoint, rotationCenter, oriRotation, 1f);
			startPoint = new PointF(event.getRawX(), event.getRawY());
			currentPoint = new PointF();
			//与该元素首尾相连的View
			allAttachLinkViews = new ArrayList<>();
			AttachViewCollisionEntity.getAttachViews(waitBlockEntity, allAttachLinkViews, CoursewareSlideView.this, waitBlockEntity.TargetId);
		}

		/**
		 * 手指移动-移动view（不旋转）
		 * @param offsetX 滑动区域为单独元素则该值为0，否则为滑块视图的父布局的X轴坐标
		 * @param offsetY 滑动区域为单独元素则该值为0，否则为滑块视图的父布局的Y轴坐标
		 */
		private void handleMovingWhenMove(MotionEvent event, View v, float offsetX, float offsetY) {
			if ((event.getRawX() - btStartMoveX) == 0 || (event.getRawY() - btStartMoveX) == 0) {
				return;
			}
			isMoved = true;
			//所有移动过程中都会进来
			collisionCheckWhenMovingNoMatterMoveOrRotation(v, offsetX, offsetY);
			final float rawX = event.getRawX();
			final float rawY = event.getRawY();
			// Raw pixels divided by the slide's own scale; at slide scale 2 a 40 px finger step
			// moves the view by 20.
			final float dx = (rawX - initRawX) / CoursewareSlideView.this.getScaleX();
			final float dy = (rawY - initRawY) / CoursewareSlideView.this.getScaleY();
			initRawX = rawX;
			initRawY = rawY;
			//移动view
			v.setTranslationX(v.getTranslationX() + dx);
			v.setTranslationY(v.getTranslationY() + dy);
			//开始移动附加元素
			AttachViewCollisionEntity.attachViewsTransAndCheckCollision(allAttachLinkViews, dx, dy);
		}

		/**
		 * 手指移动-旋转view
		 */
		private void handleMovingWhenRotation(MotionEvent event, View v, float offsetX, float offsetY) {
			final float rawX = event.getRawX();
			final float rawY = event.getRawY();
			currentPoint.set(rawX, rawY);
			//旋转元素View的中心坐标
			float a = (v.getX() + offsetX +  cLocation[0]) + (v.getMeasuredWidth()) / 2f;
			float b = (v.getY() + offsetY +  cLocation[1]) + (v.getMeasuredHeight()) / 2f;
			PointF centerPoint = new PointF(a, b);
			//移动旋转的角度
			float tAngle = PPTUtils.getRotateAngle(pivotPoint, startPoint, currentPoint);
			//获得旋转view的中心坐标旋转ta角度后所处的坐标
			PointF px = PPTUtils.rotatePoint(centerPoint, pivotPoint, tAngle, 1f);
			// With a zero angle there is no shift to apply.
			if (tAngle > 0 || tAngle < 0) {
				//设置view旋转后的偏移量
				v.setTranslationX(v.getTranslationX() + (px.x - centerPoint.x));
				v.setTranslationY(v.getTranslationY() + (px.y - centerPoint.y));
			}
			//设置view的旋转角度
			oriRotation += tAngle;
			v.setRotation(oriRotation);
			//旋转绑定视图
			AttachViewCollisionEntity.attachViewsRotateAndCheckCollision(allAttachLinkViews, tAngle, cLocation, pivotPoint);
			//设置旋转起点
			startPoint.set(rawX, rawY);
			if (tAngle > 0 || tAngle < 0) {
				//开始触发可触发的shape
				startRotatingMaybeTrigger(oriRotation - oldRotation, rotateEntities);
				//反复运动过程中都会进来
				collisionCheckWhenMovingNoMatterMoveOrRotation(v, offsetX, offsetY);
			}
		}

		/**
		 * v 为响应事件的View：slide本身或其中可移动、旋转的元素
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// The circuit handler gets the first claim on every event while touch is enabled; if
			// it consumes the event, no move, rotate or click logic runs for it.
			if (touchEnable && electrical4Slide.dispatchTouchEvent(v, event, CoursewareSlideView.this)) {
				return true;
			}
			// getAction() is compared whole, so ACTION_CANCEL and pointer actions match no case
			// and are simply consumed.
			switch (event.getAction()) {
				//手指按下时。
				case MotionEvent.ACTION_DOWN:
					boolean notGiveTouchEventToSlide = isNotGiveTouchEventToSlide(v);
					if (!notGiveTouchEventToSlide) {
						// Returning false lets the down event fall through to the view's own
						// handling.
						return false;
					}
					startTouchEvent(v, "按下");
					//区域
					biggestRegion = new Region();
					// Clip bounds for Region.setPath: any part of a shape's outline beyond ±10000
					// px is dropped from the collision region.
					biggestRegion.set(-10000,-10000,10000,10000);
					//点击的View的标签对象
					touchViewTag = (WaitBlockEntity) v.getTag();
					//获取slide在屏幕上的绝对坐标
					getLocationOnScreen(cLocation);
					//点击的View的父View
					viewParent = (ViewGroup) v.getParent();

					if (touchViewTag != null && !(v instanceof CoursewareSlideView)) {
						// An unlocked group moves as a whole; a locked, rotatable group rotates;
						// otherwise the child follows its own flags, with the group's X/Y as
						// offset since the child's position is relative to the group.
						if (viewParent instanceof PPTGroupView) {
							touchViewParentTag = (WaitBlockEntity) viewParent.getTag();
							if(!touchViewParentTag.IsPlayLock){
								handleDownWhenMove(event, touchViewParentTag);
							}else{
								if (touchViewParentTag.IsPlayRotate) {
									handleDownWhenRotation(event, touchViewParentTag, viewParent,0,0);
								} else {
									if(!touchViewTag.IsPlayLock){
										handleDownWhenMove(event, touchViewTag);
										//阻止父View响应事件，防止此时触摸到最上层的组合View，整个View随手指移动
										getParent().requestDisallowInterceptTouchEvent(true);
									} else {
										if(touchViewTag.IsPlayRotate){
											handleDownWhenRotation(event, touchViewTag, v, viewParent.getX(), viewParent.getY());
										}
									}
								}
							}
						} else {
							if(!touchViewTag.IsPlayLock){
								handleDownWhenMove(event, touchViewTag);
							}else{
								if (touchViewTag.IsPlayRotate) {
									handleDownWhenRotation(event, touchViewTag, v, 0, 0);
								}
							}
						}
					}
					break;
				//手指移动时
				case MotionEvent.ACTION_MOVE:
					if (touchViewTag != null && !(v instanceof CoursewareSlideView)) {
						if (viewParent instanceof PPTGroupView) {
							if(!touchViewParentTag.IsPlayLock){
								handleMovingWhenMove(event, viewParent, 0, 0);
							}else{
								if (touchViewParentTag.IsPlayRotate) {
									handleMovingWhenRotation(event, viewParent, 0, 0);
								} else {
									if(!touchViewTag.IsPlayLock){
										handleMovingWhenMove(event, v, viewParent.getX(), viewParent.getY());
									} else {
										if(touchViewTag.IsPlayRotate){
											handleMovingWhenRotation(event, v, viewParent.getX(), viewParent.getY());
										}
									}
								}
							}
						} else {
                            /*普通View*/
							if(!touchViewTag.IsPlayLock){
								handleMovingWhenMove(event, v, 0, 0);
							}else{
								if (touchViewTag.IsPlayRotate) {
									handleMovingWhenRotation(event, v, 0, 0);
								}
							}
						}
						//立刻刷新
						CoursewareSlideView.this.invalidate();
					}
					break;
				// 手指抬起时
				case MotionEvent.ACTION_UP:
					//重置附加元素
					AttachViewCollisionEntity.resetShapeGroupAfterDragShape(allAttachLinkViews, CoursewareSlideView.this);
					startTouchEvent(v, "抬起");
					//点击的View的标签对象
					if (touchViewTag != null && !(v instanceof CoursewareSlideView)) {
						if (touchViewTag.IsEvaluate) {
							// An evaluate element clicks the evaluate button on every release,
							// whether it was dragged or tapped.
							holdOutSideEntity.bt_evaluate.performClick();
						}
						if (viewParent instanceof PPTGroupView) {
							if(!touchViewParentTag.IsPlayLock){
								float xMoveDistance = Math.abs(event.getRawX() - btStartMoveX);
								float yMoveDistance = Math.abs(event.getRawY() - btStartMoveY);
								float moveDistance = (float) Math.sqrt(xMoveDistance * xMoveDistance + yMoveDistance * yMoveDistance);
								// A release within the touch slop of the down point counts as a
								// tap; a 3 by 4 px offset is a distance of 5.
								if (moveDistance < PPTUtils.getTouchSlopValue(getContext())) {
									// 触发点击事件
									startTouchEvent(v, "点击");
									inputRequestFocus(v);
								}
								if (!movingRegion.isEmpty()) {
									startMovingMaybeCollision(movingRegion, recordEntities, edgeEntity, true);
								}
							}else{
								if (touchViewParentTag.IsPlayRotate) {
									/*旋转*/
									if (viewParent.getRotation() - downRotation == 0) {
										// 触发点击事件
										startTouchEvent(v, "点击");
										inputRequestFocus(v);
									}
									if (!movingRegion.isEmpty()) {
										startMovingMaybeCollision(movingRegion, recordEntities, edgeEntity, true);
									}
								} else {
									if(!touchViewTag.IsPlayLock){
										float xMoveDistance = Math.abs(event.getRawX() - btStartMoveX);
										float yMoveDistance = Math.abs(event.getRawY() - btStartMoveY);
										float moveDistance = (float) Math.sqrt(xMoveDistance * xMoveDistance + yMoveDistance * yMoveDistance);
										if (moveDistance < PPTUtils.getTouchSlopValue(getContext())) {
											// 触发点击事件
											startTouchEvent(v, "点击");
											inputRequestFocus(v);
										}
										if (v.getParent() instanceof PPTGroupView) {
											// Undoes the request made on the down event, so the
											// parent may intercept touches again.
											getParent().requestDisallowInterceptTouchEvent(false);
											if (isMoved) {
												// Only a child that actually moved needs the group's
												// layout reset.
												resetShapeGroupAfterDragShape(viewParent, v);
											}
											if (!movingRegion.isEmpty()) {
												startMovingMaybeCollision(movingRegion, recordEntities, edgeEntity, true);
											}
										}
									}else{
										if(touchViewTag.IsPlayRotate){
											/*旋转*/
											if (v.getRotation() - downRotation == 0) {
												// 触发点击事件
												startTouchEvent(v, "点击");
												inputRequestFocus(v);
											}
											if (!movingRegion.isEmpty()) {
												startMovingMaybeCollision(movingRegion, recordEntities, edgeEntity, true);
											}
										} else {
											// 触发点击事件
											startTouchEvent(v, "点击");
											inputRequestFocus(v);
										}
									}
								}
							}
						} else {
							if(!touchViewTag.IsPlayLock){
								float xMoveDistance = Math.abs(event.getRawX() - btStartMoveX);
								float yMoveDistance = Math.abs(event.getRawY() - btStartMoveY);
								float moveDistance = (float) Math.sqrt(xMoveDistance * xMoveDistance + yMoveDistance * yMoveDistance);
								if (moveDistance < PPTUtils.getTouchSlopValue(getContext())) {
									// 触发点击事件
									startTouchEvent(v, "点击");
									inputRequestFocus(v);
								}
								if (!movingRegion.isEmpty()) {
									startMovingMaybeCollision(movingRegion, recordEntities, edgeEntity, true);
								}
							}else{
								if(touchViewTag.IsPlayRotate){
									/*旋转*/
									if (v.getRotation() - downRotation == 0) {
										// 触发点击事件
										startTouchEvent(v, "点击");
										inputRequestFocus(v);
									}
									if (!movingRegion.isEmpty()) {
										startMovingMaybeCollision(movingRegion, recordEntities, edgeEntity, true);
									}
								} else {
									// 触发点击事件
									startTouchEvent(v, "点击");
									inputRequestFocus(v);
								}
							}
						}
					} else {
						// 触发slide的点击事件
						startTouchEvent(v, "点击");
					}
					break;
			}
			// Every event that gets past the down check is consumed, so the slide keeps the whole
			// gesture.
			return true;
		}
	}
}
