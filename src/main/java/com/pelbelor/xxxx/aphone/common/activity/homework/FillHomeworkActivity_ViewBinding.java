/*
 * Finds the fill-homework list by id when it is built and clears the activity's field on unbind.
 * The layout must already be set, because the lookup is required and throws if the view is
 * missing.
 */
package com.pelbelor.xxxx.aphone.common.activity.homework;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ShadowListLayout;

/**
 * Binds FillHomeworkActivity's views by id, as ButterKnife's processor writes it.
 */
public class FillHomeworkActivity_ViewBinding implements Unbinder {
  private FillHomeworkActivity target;

  @UiThread
  public FillHomeworkActivity_ViewBinding(FillHomeworkActivity target) {
    // The decor view is the root, so the lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillHomeworkActivity_ViewBinding(final FillHomeworkActivity target, View source) {
    this.target = target;

    target.slFillHomeworkList = Utils.findRequiredViewAsType(source, R.id.sl_fill_homework_list, "field 'slFillHomeworkList'", ShadowListLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillHomeworkActivity target = this.target;
    // Unbind works only once: target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slFillHomeworkList = null;
  }
}
