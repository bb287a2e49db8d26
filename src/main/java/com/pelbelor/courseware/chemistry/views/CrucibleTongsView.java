/*
 * Runs the crucible tongs through a chain of steps keyed on the hold state string. In "0" it picks
 * up from an asbestos gauze in state "1". In "1" it is held over an alcohol lamp in state "2", and
 * in "2" it goes into an oxygen bottle in state "1", ending in "3". doActionDown picks
 * holdOperation from the current state and records the matching views as collision targets, then
 * doCollision and doCollisionAndUp branch on holdOperation to run that step's animation. Each
 * animation ends in switchHoldState, which passes the new state to the body view, so the next
 * press selects the next step.
 */
package com.pelbelor.courseware.chemistry.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.pelbelor.courseware.entity.CollisionRecordEntity;

/**
 * Description:坩埚钳
 */
public class CrucibleTongsView extends BaseChemistryGroup {

	/**
	 * 获取炭粉
	 */
	private static final String OPERATION_GET_CHARCOAL = "OPERATION_GET_CHARCOAL";
	/**
	 * 加热坩埚上的炭粉
	 */
	private static final String OPERATION_HOT_CHARCOAL = "OPERATION_HOT_CHARCOAL";
	/**
	 * 夹取燃烧炭粉
	 */
	private static final String OPERATION_BURN_CHARCOAL = "OPERATION_BURN_CHARCOAL";

	/**
	 * Body child view found by initData; it is null until initData runs, and switchHoldState
	 * dereferences it, so initData must come before any state switch.
	 */
	private CrucibleTongsBodyView crucibleTongsBodyView;


	public CrucibleTongsView(Context context){
		super(context);
	}

	public CrucibleTongsView(Context context, AttributeSet attrs){
		super(context, attrs);
	}

	public CrucibleTongsView(Context context, AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public CrucibleTongsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public void doActionDown(){
		super.doActionDown();
		// Called first so crucibleTongsBodyView is set before an animation's end listener calls
		// switchHoldState.
		initData();

		// Drops the targets gathered on the previous press, so only views valid for the current
		// state can be hit.
		if(holdRecordEntities != null)
			holdRecordEntities.clear();

		// The three state checks are separate ifs, but the states differ, so at most one matches.
		// In any other state, such as "3", holdOperation keeps its old value and no targets are
		// added.
		if(getState().equalsIgnoreCase("0")){
			//如果是0 碰撞石棉网
			holdOperation = OPERATION_GET_CHARCOAL;
			for(int i = 0; i < holdSlideView.slideViews.size(); i++){
				View targetView = holdSlideView.slideViews.get(i);
				if(targetView instanceof AsbestosView && ((AsbestosView) targetView).getState().equalsIgnoreCase("1"))
					addOneRecordEntity(targetView);
			}
		}

		if(getState().equalsIgnoreCase("1")){
			//如果是1 碰撞状态为2的酒精灯
			holdOperation = OPERATION_HOT_CHARCOAL;
			for(int i = 0; i < holdSlideView.slideViews.size(); i++){
				View targetView = holdSlideView.slideViews.get(i);
				// The lamp's body view is what gets recorded, but the state is read from its
				// parent; the cast throws ClassCastException if that parent is not an
				// AlcoholLampView.
				if(targetView instanceof AlcoholLampBodyView && ((AlcoholLampView) targetView.getParent()).getState().equalsIgnoreCase("2"))
					addOneRecordEntity(targetView);
			}
		}

		if(getState().equalsIgnoreCase("2")){
			//如果是2 碰撞状态为1的氧气瓶
			holdOperation = OPERATION_BURN_CHARCOAL;
			for(int i = 0; i < holdSlideView.slideViews.size(); i++){
				View targetView = holdSlideView.slideViews.get(i);
				// As with the lamp, the body view is recorded while the bottle state is read from
				// the parent, which must be an OxygenBottleView.
				if(targetView instanceof OxygenBottleBodyView && ((OxygenBottleView) targetView.getParent()).getState().equalsIgnoreCase("1"))
					addOneRecordEntity(targetView);
			}
		}
	}

	@Override
	public boolean doCollision(CollisionRecordEntity _collisionRecordEntity){
		// Only picking up reacts during the drag; heating and burning fall through here and act on
		// release in doCollisionAndUp.
		if(holdOperation.equalsIgnoreCase(OPERATION_GET_CHARCOAL)){
			//夹起炭粉
			getCharcoal(_collisionRecordEntity);
			return true;
		}
		return super.doCollision(_collisionRecordEntity);
	}

	/**
	 * Moves the tongs' left edge to the gauze's horizontal center and the tongs' bottom to the
	 * gauze's bottom. For example, tongs x=100 and gauze x=300 with width 80 give a center of 340,
	 * so translationX grows by 240.
	 */
	private void getCharcoal(CollisionRecordEntity _collisionRecordEntity){
		float tongsStartX = getX();
		// getX already includes translation, so the difference is added on top of the current
		// translation rather than replacing it.
		float stoneCenterX = _collisionRecordEntity.targetView.getX() + _collisionRecordEntity.targetView.getMeasuredWidth()/2f;
		float xTransLength = stoneCenterX - tongsStartX;

		float tongsBottomY = getY() + getMeasuredHeight();
		float stoneBottomY = _collisionRecordEntity.targetView.getY() + _collisionRecordEntity.targetView.getMeasuredHeight();
		float yTransLength = stoneBottomY - tongsBottomY;

		ObjectAnimator animatorX = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), getTranslationX() + xTransLength);
		ObjectAnimator animatorY = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() + yTransLength);

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(animatorX, animatorY);
		animatorSet.addListener(new AnimatorListenerAdapter(){
			@Override
			public void onAnimationEnd(Animator animation){
				super.onAnimationEnd(animation);

				//改变石棉网的状态
				((AsbestosView)_collisionRecordEntity.targetView).switchHoldState("0");
				//如果移动完，改变状态为1，更改形状
				switchHoldState("1");


				// Built inside the end listener so getTranslationY reads the value after the move;
				// it lifts the tongs by the gauze's height.
				crucibleTongsToTopAnim = ObjectAnimator.ofFloat(CrucibleTongsView.this, "translationY", getTranslationY(), getTranslationY() - _collisionRecordEntity.targetView.getMeasuredHeight());
				crucibleTongsToTopAnim.setDuration(500);
				crucibleTongsToTopAnim.start();
			}
		});
		animatorSet.setDuration(200);
		animatorSet.start();
	}

	/**
	 * Holds the lift animator from the latest pick-up; each pick-up replaces it.
	 */
	private ObjectAnimator crucibleTongsToTopAnim;
	@Override
	public boolean doCollisionAndUp(CollisionRecordEntity _collisionRecordEntity){
		// Heating and burning run only on release over a target that doActionDown recorded for the
		// current state.
		if(holdOperation.equalsIgnoreCase(OPERATION_HOT_CHARCOAL)){
			//对准坩埚上的炭粉加热
			toHotCharcoal(_collisionRecordEntity);
			return true;
		}else if(holdOperation.equalsIgnoreCase(OPERATION_BURN_CHARCOAL)){
			//在氧气瓶里燃烧炭粉
			toBurnCharcoalInOxygenBottle(_collisionRecordEntity);
			return true;
		}
		return super.doCollisionAndUp(_collisionRecordEntity);
	}

	private void toHotCharcoal(CollisionRecordEntity _collisionRecordEntity){
		// Both joint points come from getJointPointInSlide with fixed arguments, so changing
		// either pair moves where the tongs come to rest over the lamp.
		PointF tongsJointPoint = getJointPointInSlide(0.25f, 0.87f);
		View targetBodyView = _collisionRecordEntity.targetView;
		AlcoholLampView targetView = (AlcoholLampView) targetBodyView.getParent();
		PointF targetJoinPoint = targetView.getJointPointInSlide(0.528f, 0.296f);

		//最终碰撞后，两个节点要重合，所以这里相减计算最终动画距离
		float xSlide = targetJoinPoint.x - tongsJointPoint.x;
		float ySlide = targetJoinPoint.y - tongsJointPoint.y;

		ObjectAnimator animatorX = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), getTranslationX() + xSlide);
		ObjectAnimator animatorY = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() + ySlide);

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(animatorX, animatorY);
		animatorSet.setDuration(300);
		animatorSet.addListener(new AnimatorListenerAdapter(){
			@Override
			public void onAnimationEnd(Animator animation){
				super.onAnimationEnd(animation);

				// State "2" makes the next press look for oxygen bottles in state "1".
				switchHoldState("2");
			}
		});
		animatorSet.start();
		collectAnimator(animatorSet);
	}


	/**
	 * Burning is a chain in which each step starts in the previous one's end listener. It moves
	 * above the bottle, tilts, lowers into the bottle, then sets state "3".
	 */
	private void toBurnCharcoalInOxygenBottle(CollisionRecordEntity _collisionRecordEntity){
		toBurnCharcoal1(_collisionRecordEntity);
	}


	/**
	 * 移动到氧气瓶口上方
	 */
	private void toBurnCharcoal1(CollisionRecordEntity _collisionRecordEntity){
		float tongsAABBCenterX = getX() + getMeasuredWidth()/2f;
		OxygenBottleView bottleView = (OxygenBottleView) _collisionRecordEntity.targetView.getParent();
		// The body's getX is relative to the bottle, so the bottle's own X is added. For example,
		// bottle x=500, body x=20 and width 60 give 550.
		float targetOxygenCenterX = bottleView.getX() + _collisionRecordEntity.targetView.getX() + _collisionRecordEntity.targetView.getMeasuredWidth()/2f;
		float xMoveDistance = targetOxygenCenterX - tongsAABBCenterX;

		float tongsBottomY = getY() + getMeasuredHeight();

		// The parent bottle's top edge is used, so the tongs' bottom ends level with the bottle
		// mouth.
		float targetBottleBottomY = bottleView.getY();
		float yMoveDistance = targetBottleBottomY - tongsBottomY;

		ObjectAnimator animatorX = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), getTranslationX() + xMoveDistance);
		ObjectAnimator animatorY = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() + yMoveDistance);

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(animatorX, animatorY);
		animatorSet.setDuration(300);
		animatorSet.addListener(new AnimatorListenerAdapter(){
			@Override
			public void onAnimationEnd(Animator animation){
				super.onAnimationEnd(animation);

				toBurnCharcoal2(_collisionRecordEntity);
			}
		});
		animatorSet.start();
		collectAnimator(animatorSet);
	}

	private void toBurnCharcoal2(CollisionRecordEntity _collisionRecordEntity){
		// A negative rotation delta turns the tongs 22 degrees counterclockwise over one second.
		ObjectAnimator heatAnimation = ObjectAnimator.ofFloat(CrucibleTongsView.this, "rotation", getRotation(), getRotation() - 22f);
		heatAnimation.setDuration(1000);
		heatAnimation.addListener(new AnimatorListenerAdapter(){
			@Override
			public void onAnimationEnd(Animator animation){
				super.onAnimationEnd(animation);

				toBurnCharcoal3(_collisionRecordEntity);
			}
		});

		heatAnimation.start();
		collectAnimator(heatAnimation);
	}

	private void toBurnCharcoal3(CollisionRecordEntity _collisionRecordEntity){
		//坩埚钳底部Y坐标
		float tongsBottomY = getY() + getMeasuredHeight();
		//瓶子中间的位置Y坐标
		OxygenBottleView targetOxygenBottleView = (OxygenBottleView) _collisionRecordEntity.targetView.getParent();
		float targetOxygenBottleYNum = targetOxygenBottleView.getY() + targetOxygenBottleView.getMeasuredHeight()/2f;
		// For example, bottle y=400 and height 200 give a middle of 500; with the tongs' bottom at
		// 380 the tongs move down 120.
		float yMoveDistance = targetOxygenBottleYNum - tongsBottomY;

		ObjectAnimator burnAnimation = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() + yMoveDistance);
		burnAnimation.setDuration(1000);
		burnAnimation.addListener(new AnimatorListenerAdapter(){
			@Override
			public void onAnimationEnd(Animator animation){
				super.onAnimationEnd(animation);

				toBurnCharcoal4(_collisionRecordEntity);
			}
		});
		burnAnimation.start();
		collectAnimator(burnAnimation);
	}

	private void toBurnCharcoal4(CollisionRecordEntity _collisionRecordEntity){
		// doActionDown has no branch for "3", so later presses record no targets.
		switchHoldState("3");
	}


	@Override
	public void switchHoldState(String stateStr){
		super.switchHoldState(stateStr);
		crucibleTongsBodyView.switchState(stateStr);
	}

	@Override
	public void initData(){
		super.initData();
		if(crucibleTongsBodyView == null){
			// The lookup string must resolve to a CrucibleTongsBodyView, or the cast throws.
			crucibleTongsBodyView = (CrucibleTongsBodyView) getTargetFuncView("expChCrucibleTongscrucibleTongs");
		}
	}

	@Override
	public View getBodyView(){
		// Runs the lookup so callers get the body view even before the first touch.
		initData();
		return crucibleTongsBodyView;
	}
}
