/*
 * Handles dragging the lamp cover on and off the lamp body. On touch down it records the body
 * sibling as its only collision target. A drop on the body animates the cover onto the body, plays
 * a closing sound and sets lamp state "0". A drop elsewhere moves it beside the body and sets
 * state "1". Dragging it away from a covered lamp plays an opening sound. Sounds load on a
 * background thread into a concurrent map, and they are played only once their ids are present.
 */
package com.pelbelor.courseware.chemistry.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;

import com.pelbelor.courseware.R;
import com.pelbelor.courseware.entity.CollisionRecordEntity;
import com.pelbelor.courseware.entity.WaitBlockEntity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AlcoholLampCoveView extends BaseChemistryView {

    /**
     * Keys into poolMap for the loaded sound ids.
     */
    private final static String OPEN_LAMP_COVE="OPEN_LAMP_COVE";
    private final static String CLOSE_LAMP_COVE="CLOSE_LAMP_COVE";
    private SoundPool pool;
    /**
     * Written by the loader thread and read on the UI thread. A key is absent until its load call
     * returns.
     */
    private Map<String,Integer> poolMap;
    private AnimatorSet openTransAnimSet, closeTransAnimSet;
    private AlcoholLampView alcoholLampView;
    /**
     * Bottom edge (Y plus height) of the cover at its first touch. It is captured once, with 0
     * meaning not yet set, and closeCove uses it as its vertical offset.
     */
    private float cove_location;

    public AlcoholLampCoveView(Context context) {
        super(context);
        initCoveView(context);
    }


    private void closeCove(CollisionRecordEntity recordEntity) {

        // Vertical shift needed to bring the cover's current bottom to the target's Y plus
        // cove_location. Example: target Y 200, cove_location 150, cover Y 400 and height 50 give
        // 200 + 150 − 450 = −100.
        float picTargetY_cls = recordEntity.targetView.getY() + cove_location - (getY() + getMeasuredHeight());

        // Horizontal shift that lines up the two centres. Example: target x 100, width 80 (centre
        // 140); cover x 300, width 40 (centre 320); the shift is −180.
        float picTargetX_cls = recordEntity.targetView.getX() + recordEntity.targetView.getMeasuredWidth() / 2f - (getX() + getMeasuredWidth() / 2f);

        // Animates from the current translation by the computed shift, so earlier drag offsets are
        // kept.
        ObjectAnimator transXAnim = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), getTranslationX() + picTargetX_cls);


        ObjectAnimator transYAnim = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() + picTargetY_cls);

        closeTransAnimSet = new AnimatorSet();
        closeTransAnimSet.playTogether(transXAnim, transYAnim);
        closeTransAnimSet.setDuration(80);

        closeTransAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The sound plays only if its load has finished; otherwise the drop is silent.
                Integer closeSoundId = poolMap.get(CLOSE_LAMP_COVE);
                if (closeSoundId != null) {
                    pool.play(closeSoundId,1,1,0,0,1);
                }
                holdSlideView.resetShapeGroupAfterDragShape(((ViewGroup) getParent()), AlcoholLampCoveView.this);
                // State "0" makes the body stop burning and show its default image.
                alcoholLampView.switchHoldState("0");
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        closeTransAnimSet.start();
        collectAnimator(closeTransAnimSet);
    }

    private void initCoveView(Context context) {
        poolMap=new ConcurrentHashMap<>();
        // Pool of up to 10 simultaneous streams on the music stream.
        pool=new SoundPool(10, AudioManager.STREAM_MUSIC,5);
        // load the cove sounds off the UI thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                // load returns the sound id, which is stored under its key only once loading
                // returns.
                poolMap.put(OPEN_LAMP_COVE,pool.load(getContext(), R.raw.open_lamp_cove,1));
                poolMap.put(CLOSE_LAMP_COVE,pool.load(getContext(), R.raw.close_lamp_cove,1));
            }
        }).start();
    }

    private void openCove(CollisionRecordEntity recordEntity) {

        // Vertical shift that aligns the cover's bottom with the target's bottom.
        float picTargetY = recordEntity.targetView.getY() + recordEntity.targetView.getMeasuredHeight() - (getY() + getMeasuredHeight());
        // Places the cover's right edge one third of its width left of the target's left edge.
        // Example: target x 300, cover width 60, cover x 300 give 300 − 60 − 20 − 300 = −80, so
        // the right edge lands at 280, a gap of 20.
        float picTargetX = recordEntity.targetView.getX() - getMeasuredWidth() - getMeasuredWidth() / 3f - getX();

        ObjectAnimator transXAnim = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), getTranslationX() + picTargetX);

        ObjectAnimator transYAnim = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), getTranslationY() + picTargetY);

        openTransAnimSet = new AnimatorSet();
        openTransAnimSet.playTogether(transXAnim, transYAnim);
        openTransAnimSet.setDuration(80);

        openTransAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                holdSlideView.resetShapeGroupAfterDragShape(((ViewGroup) getParent()), AlcoholLampCoveView.this);
                // State "1" also gives the body its default image, without a flame.
                alcoholLampView.switchHoldState("1");
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        openTransAnimSet.start();
        collectAnimator(openTransAnimSet);
    }

    @Override
    public void doActionDown() {
        super.doActionDown();

        initData();

        // Captured only on the first touch, so later drags reuse the original bottom position.
        if (cove_location == 0) {
            cove_location = getY() + getMeasuredHeight();
        }
        if (holdRecordEntities != null) {
            // Clears targets from an earlier drag before the body is added again.
            holdRecordEntities.clear();
        }

        // The cover must sit directly inside an AlcoholLampView; the cast fails otherwise.
        alcoholLampView = (AlcoholLampView) getParent();
        int childCount = alcoholLampView.getChildCount();
        // Only looks for targets when the lamp has at least one child besides the cover.
        if (childCount > 1) {
            for (int i = 0; i < childCount; i++) {
                View v = alcoholLampView.getChildAt(i);
                WaitBlockEntity waitBlockEntity = (WaitBlockEntity) v.getTag();
                // Children without a tagged shape func are never collision targets.
                if (waitBlockEntity == null || waitBlockEntity.shape == null || TextUtils.isEmpty(waitBlockEntity.shape.func)) {
                    continue;
                }
                if (waitBlockEntity.shape.func.equalsIgnoreCase("expChAlcoholLampalcoholLamp")) {
                    addOneRecordEntity(v);
                }
            }
        }
    }




    @Override
    public void doCollisionAndLeave(CollisionRecordEntity recordEntity) {
        super.doCollisionAndLeave(recordEntity);
        // The open sound plays only when the lamp reads state "0", which is set after the cover
        // was dropped onto the body.
        if(alcoholLampView.getState().equalsIgnoreCase("0")) {
            Integer openSoundId = poolMap.get(OPEN_LAMP_COVE);
            if (openSoundId != null) {
                pool.play(openSoundId, 1, 1, 0, 0, 1);
            }
        }
    }

    @Override
    public void doCollisionAndUp(CollisionRecordEntity recordEntity) {
        super.doCollisionAndUp(recordEntity);
        // Posted to the parent so the cover moves after the current touch handling has finished.
        alcoholLampView.post(new Runnable() {
            @Override
            public void run() {
                closeCove(recordEntity);
            }
        });
    }

    @Override
    public void doLeaveAndUp(CollisionRecordEntity recordEntity) {
        super.doLeaveAndUp(recordEntity);
        alcoholLampView.post(new Runnable() {
            @Override
            public void run() {
                openCove(recordEntity);
            }
        });
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the sound pool when the cover leaves the window.
        if(pool!=null){
            pool.release();
        }
    }

    /**
     * Every constructor calls initCoveView, so pool and poolMap exist once construction ends.
     */
    public AlcoholLampCoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCoveView(context);
    }

    public AlcoholLampCoveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCoveView(context);
    }

    @RequiresApi(api = 21)
    public AlcoholLampCoveView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initCoveView(context);
    }

}
