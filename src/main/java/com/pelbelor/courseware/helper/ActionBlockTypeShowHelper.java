/*
 * Shows one shape. The last valid ShapeChoose component gives a target id and name, and the
 * inherited slideViews list is searched for the view whose WaitBlockEntity tag carries that id or,
 * failing that, that name. The match is shown through slideView.showTargetView, deferred by
 * slideView.post, and at most one view is shown per call.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;
import android.view.View;

import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;

public class ActionBlockTypeShowHelper extends BaseBlockHelper {

    @Override
    public void execute() {
        super.execute();
        String targetViewId = null;
        String targetViewName = null;
        if (componentsBeans != null && !componentsBeans.isEmpty()) {

            for (int i = 0; i < componentsBeans.size(); i++) {
                Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean component = componentsBeans.get(i);
                if (component != null && !TextUtils.isEmpty(component.Type) && component.Type.equalsIgnoreCase("ShapeChoose") && !TextUtils.isEmpty(component.TargetId)) {
                    targetViewId = component.TargetId;
                    targetViewName = component.TargetName;
                }
            }

        }

        // Without an id nothing can match, so a name alone shows nothing.
        if (TextUtils.isEmpty(targetViewId)) {
            return;
        }
        if (slideViews == null || slideViews.isEmpty()) {
            return;
        }
        // Example: view A has id "a" and name "box", and view B has id "b". For target id "b" and
        // name "box", idMatched is true, so A is passed over and B is shown.
        final boolean idMatched = hasIdMatch(targetViewId);
        for (final View tempView : slideViews) {
            if (tempView == null) {
                continue;
            }
            // Each tag is cast to WaitBlockEntity, and views without a tag are skipped.
            WaitBlockEntity entity = (WaitBlockEntity) tempView.getTag();
            if (entity == null) {
                continue;
            }
            // Each view is tested by id first and then by name. Views are walked in order; a name
            // match is only used when no view matches the id.
            if (!TextUtils.isEmpty(entity.TargetId) && !TextUtils.isEmpty(targetViewId) && entity.TargetId.equals(targetViewId)) {
                if (slideView != null) {
                    slideView.post(new Runnable() {
                        @Override
                        public void run() {
                            slideView.showTargetView(tempView);
                        }
                    });
                }
                // The break stops after the first match, so only one view is posted.
                break;

            } else if (!idMatched && !TextUtils.isEmpty(entity.TargetName) && !TextUtils.isEmpty(targetViewName) && entity.TargetName.equals(targetViewName)) {
                if (slideView != null) {
                    slideView.post(new Runnable() {
                        @Override
                        public void run() {
                            slideView.showTargetView(tempView);
                        }
                    });
                }
                break;
            }
        }
    }

    /**
     * Returns true when any non-null, tagged view has a TargetId equal to the target. targetViewId
     * is non-empty here because execute returns earlier otherwise.
     */
    private boolean hasIdMatch(String targetViewId) {
        for (View view : slideViews) {
            if (view != null && view.getTag() != null && targetViewId.equals(((WaitBlockEntity) view.getTag()).TargetId)) {
                return true;
            }
        }
        return false;
    }

}
