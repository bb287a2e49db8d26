/*
 * Connects the views of a tutor item holder to its fields. The constructor looks up each view by
 * ID in the inflated item, casts it and assigns it to the matching holder field. unbind later
 * drops the holder and nulls those fields so the views can be released. ButterKnife's
 * findRequiredViewAsType throws when an ID is missing or has the wrong type, and its message uses
 * the quoted field name.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ScaleDraweeView;

public class FamousTutorAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private FamousTutorAdapter.ItemViewHolder target;

  @UiThread
  public FamousTutorAdapter$ItemViewHolder_ViewBinding(FamousTutorAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvLogo = Utils.findRequiredViewAsType(source, R.id.tv_logo, "field 'tvLogo'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'tvVideoCount'", TextView.class);
    target.tvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'tvPlayCount'", TextView.class);
    target.ivBigIcon = Utils.findRequiredViewAsType(source, R.id.iv_big_icon, "field 'ivBigIcon'", ScaleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamousTutorAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogo = null;
    target.llTitle = null;
    target.tvGrade = null;
    target.tvVideoCount = null;
    target.tvPlayCount = null;
    target.ivBigIcon = null;
  }
}
