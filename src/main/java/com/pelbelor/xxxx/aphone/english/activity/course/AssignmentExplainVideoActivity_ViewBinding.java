/*
 * Connects AssignmentExplainVideoActivity's view fields and its exercise-button click to the
 * layout, and undoes that connection. Each view is looked up under the given root by id and stored
 * into the activity's package-visible fields, and a click on the exercise button calls
 * onViewClicked. unbind clears those fields and the listener and may run only once; a second call
 * throws.
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class AssignmentExplainVideoActivity_ViewBinding implements Unbinder {
    private AssignmentExplainVideoActivity target;
    private View clickView;

    @UiThread
    public AssignmentExplainVideoActivity_ViewBinding(AssignmentExplainVideoActivity target) {
        // With no root given, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssignmentExplainVideoActivity_ViewBinding(final AssignmentExplainVideoActivity target, View source) {
        this.target = target;

        // A missing view or a wrong type fails here with an exception naming the field.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", VerticalViewPager.class);
        target.imgSkin = Utils.findRequiredViewAsType(source, R.id.assistant_btn_skin, "field 'imgSkin'", ImageButton.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ib_do_exercise, "field 'ibDoExercise' and method 'onViewClicked'");
        target.ibDoExercise = Utils.castView(view, R.id.ib_do_exercise, "field 'ibDoExercise'", ImageButton.class);
        // The clicked view is kept so unbind can remove its listener.
        clickView = view;
        // Ignores clicks that follow too quickly, so a double tap does not open the exercise page
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AssignmentExplainVideoActivity target = this.target;
        // target serves as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.imgSkin = null;
        target.ibDoExercise = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
