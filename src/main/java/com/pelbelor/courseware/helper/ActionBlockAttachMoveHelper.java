/*
 * Makes one selected shape follow another: the first ShapeChoose component picks the view to
 * attach and any later one picks the view it attaches to. The attached view is first removed from
 * the attach list of the first slide view holding it, then added to the new host's
 * WaitBlockEntity.attachViews.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;
import android.view.View;

import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 吸附移动动作：第一个选中对象附着到第二个选中对象上
 */
public class ActionBlockAttachMoveHelper extends BaseBlockHelper {
    private View attachView;
    private View activeView;
    /**
     * A field rather than a local, so after the first ShapeChoose ever seen by this instance every
     * further one is read as the host view.
     */
    private boolean isGetAttachView;//是否已获取附着对象

    @Override
    public void execute() {
        super.execute();
        if (componentsBeans == null || componentsBeans.isEmpty()) {
            return;
        }
        for (int i = 0; i < componentsBeans.size(); i++) {
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = componentsBeans.get(i);
            if (!TextUtils.isEmpty(componentsBean.Type) && componentsBean.Type.equalsIgnoreCase("ShapeChoose")) {
                // With three ShapeChoose components the first sets attachView and the last
                // overwrites activeView.
                if (isGetAttachView) {
                    activeView = getTargetView(componentsBean.TargetId, componentsBean.TargetName);
                } else {
                    isGetAttachView = true;
                    attachView = getTargetView(componentsBean.TargetId, componentsBean.TargetName);
                }
            }
        }
        if (attachView == null || activeView == null) {
            return;
        }
        if (slideViews != null && !slideViews.isEmpty()) {
            for (int i = 0; i < slideViews.size(); i++) {
                View view = slideViews.get(i);
                if (view == null) {
                    continue;
                }
                // Assumes each non-null slide view's tag is a WaitBlockEntity; the loop stops
                // after the first list that held the view, so it is detached from only one host.
                if (((WaitBlockEntity) view.getTag()).attachViews != null &&
                        ((WaitBlockEntity) view.getTag()).attachViews.contains(attachView)) {
                    ((WaitBlockEntity) view.getTag()).attachViews.remove(attachView);
                    break;
                }
            }
        }
        WaitBlockEntity waitBlockEntity = (WaitBlockEntity) activeView.getTag();
        if (waitBlockEntity.attachViews == null) {
            waitBlockEntity.attachViews = new ArrayList<>();
        }
        // Skips duplicates and a view attached to itself, which would happen if both ShapeChoose
        // components pointed at the same target.
        if (!waitBlockEntity.attachViews.contains(attachView) && !attachView.equals(activeView)) {
            waitBlockEntity.attachViews.add(attachView);
        }
    }

}
