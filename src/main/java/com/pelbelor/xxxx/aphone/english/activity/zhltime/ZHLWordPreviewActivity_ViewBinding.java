/*
 * Binds ZHLWordPreviewActivity's recycler view and microphone view fields and wires the back
 * button to onViewClicked; unbind reverses this.
 */
package com.pelbelor.xxxx.aphone.english.activity.zhltime;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RecorderVisulizerView;

public class ZHLWordPreviewActivity_ViewBinding implements Unbinder {
  private ZHLWordPreviewActivity target;

  private View backView;

  @UiThread
  public ZHLWordPreviewActivity_ViewBinding(ZHLWordPreviewActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZHLWordPreviewActivity_ViewBinding(final ZHLWordPreviewActivity target, View source) {
    this.target = target;

    // The findRequired helpers throw if the view id is absent or of the wrong type; the quoted
    // text names the field in that error.
    target.previewRecycleView = Utils.findRequiredViewAsType(source, R.id.preview_recycleView, "field 'previewRecycleView'", RecyclerView.class);
    target.microPhoneBig = Utils.findRequiredViewAsType(source, R.id.micro_phone_big, "field 'microPhoneBig'", RecorderVisulizerView.class);
    View backIv = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = backIv;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so the exit dialog is
    // not stacked.
    backIv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZHLWordPreviewActivity target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewRecycleView = null;
    target.microPhoneBig = null;
    // Removing the click listener keeps the button from calling into the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
  }
}
