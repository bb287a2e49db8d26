/*
 * Binds the eighteen child views of R.layout.sample_video, rooted at a RelativeLayout, into final
 * fields. These are text labels, a SeekBar, layout containers, the app's DownloadFinishView and
 * RoundProgressBar, and ENDownloadView and ENPlayView from the moe.codeest.enviews library. Both
 * inflate overloads create the hierarchy from the layout and pass its root to bind, which looks up
 * every child by id in one fixed order and constructs the binding only if all eighteen resolve. A
 * layout change that drops or retypes any of these ids makes bind throw, so the layout and this
 * class must change together.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.videoplayer.DownloadFinishView;
import com.pelbelor.xxxx.aphone.ui.videoplayer.RoundProgressBar;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

public final class SampleVideoBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot, typed as RelativeLayout so no cast is needed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView changeSpeed;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDown;

  /**
   * DownloadFinishView and RoundProgressBar are app classes, so the layout must declare exactly
   * these classes under iv_down_finish and rpb_download, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final DownloadFinishView ivDownFinish;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * ENDownloadView and ENPlayView come from the moe.codeest.enviews library, and the layout must
   * use these classes for the loading and start ids.
   */
  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final RoundProgressBar rpbDownload;

  @NonNull
  public final ENPlayView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvGoExecise;

  /**
   * Private, so instances come only from bind, after all eighteen lookups have returned non-null
   * views; that is what backs the NonNull annotations on the fields.
   */
  private SampleVideoBinding(@NonNull RelativeLayout rootView, @NonNull TextView changeSpeed,
      @NonNull TextView current, @NonNull ImageView ivBack, @NonNull ImageView ivDown,
      @NonNull DownloadFinishView ivDownFinish, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutTop, @NonNull ENDownloadView loading,
      @NonNull RelativeLayout previewLayout, @NonNull SeekBar progress,
      @NonNull RoundProgressBar rpbDownload, @NonNull ENPlayView start,
      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull ImageView thumbImage, @NonNull TextView title, @NonNull TextView total,
      @NonNull TextView tvGoExecise) {
    this.rootView = rootView;
    this.changeSpeed = changeSpeed;
    this.current = current;
    this.ivBack = ivBack;
    this.ivDown = ivDown;
    this.ivDownFinish = ivDownFinish;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.previewLayout = previewLayout;
    this.progress = progress;
    this.rpbDownload = rpbDownload;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.thumbImage = thumbImage;
    this.title = title;
    this.total = total;
    this.tvGoExecise = tvGoExecise;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the layout's own root, which bind
    // needs, rather than the parent. Attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.sample_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Checks run from change_speed down to tv_go_execise. If both thumb and title were missing,
    // only thumb would be reported, since the first break skips every later lookup.
    missingId: {
      id = R.id.change_speed;
      TextView changeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (changeSpeed == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_down_finish;
      DownloadFinishView ivDownFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivDownFinish == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      RelativeLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rpb_download;
      RoundProgressBar rpbDownload = ViewBindings.findChildViewById(rootView, id);
      if (rpbDownload == null) {
        break missingId;
      }

      id = R.id.start;
      ENPlayView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // R.id.thumbImage must match the layout's id exactly, including case.
      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_go_execise;
      TextView tvGoExecise = ViewBindings.findChildViewById(rootView, id);
      if (tvGoExecise == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a root that is not a RelativeLayout
      // surfaces as ClassCastException, not as a missing-id error.
      return new SampleVideoBinding((RelativeLayout) rootView, changeSpeed, current, ivBack, ivDown,
          ivDownFinish, layoutBottom, layoutTop, loading, previewLayout, progress, rpbDownload,
          start, surfaceContainer, thumb, thumbImage, title, total, tvGoExecise);
    }
    // getResourceName yields the package-qualified name, such as one ending in
    // id/surface_container, which makes the failing id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
