/*
 * Base for bottle bodies that carry a cover while being dragged. On touch down it checks each
 * BottleCoveView among holdSlideView.slideViews and remembers the first whose moving region
 * overlaps the bottle's. During the move it adds the same deltas to that cover's translation, so
 * the two travel together.
 */
package com.pelbelor.courseware.chemistry.views;

import android.content.Context;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;

public abstract class BaseBottleBodyView extends BaseChemistryGroup {

    private BottleCoveView bottleCoveView;
    public BaseBottleBodyView(Context context) {
        super(context);
    }

    @Override
    public void doActionDown() {
        super.doActionDown();
        // Cleared on each touch so a cover from an earlier drag is not moved.
        bottleCoveView=null;

        // find a cove overlapping this bottle so it is dragged along
        motionEventHelper.collisionCheckWhenMovingNoMatterMoveOrRotation(this, 0, 0);
        // Stops at the first overlapping cover; only one cover follows the bottle.
        for (int i = 0; i < holdSlideView.slideViews.size(); i++) {
            View v = holdSlideView.slideViews.get(i);
            if(v instanceof BottleCoveView){
                BottleCoveView  btv= (BottleCoveView) v;
                // Refreshes the cover's region at zero offset so both regions describe the current
                // positions.
                btv.motionEventHelper.collisionCheckWhenMovingNoMatterMoveOrRotation(v, 0, 0);
                // holdRefRegion receives the overlap of the bottle and cover regions; if it is
                // non-empty, they touch.
                holdRefRegion.op(motionEventHelper.movingRegion, btv.motionEventHelper.movingRegion, Region.Op.INTERSECT);
                if (!holdRefRegion.isEmpty()) {
                    bottleCoveView=btv;
                    break;
                }
            }
        }
    }


    @Override
    public void doActonMove(Region movingRegion, float deltaX, float deltaY) {
        super.doActonMove(movingRegion,deltaX,deltaY);
        // If no cover overlapped at touch down, only the bottle moves.
        if(bottleCoveView!=null){
            // Adding the same delta keeps the cover's offset from the bottle constant during the
            // drag.
            bottleCoveView.setTranslationX(bottleCoveView.getTranslationX() + deltaX);
            bottleCoveView.setTranslationY(bottleCoveView.getTranslationY() + deltaY);
        }
    }

    public BaseBottleBodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBottleBodyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = 21)
    public BaseBottleBodyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
