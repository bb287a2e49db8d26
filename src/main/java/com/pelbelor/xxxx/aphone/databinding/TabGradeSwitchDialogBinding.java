/*
 * Binds the tab_grade_switch_dialog layout, a LinearLayout root holding eleven views: a plain
 * View, an ImageView, four RecyclerViews and five TextViews. There is a RecyclerView and a
 * TextView for each of junior, primary, senior and volume, plus a commit TextView. Callers get an
 * instance through inflate or bind. bind looks up all eleven ids one after another and either
 * passes every view to the private constructor or throws a NullPointerException naming the first
 * missing id, so no binding exists with only some of the views.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class TabGradeSwitchDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available through it; the lookup accepts any
   * view class under empty_space.
   */
  @NonNull
  public final View emptySpace;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView rvJunior;

  @NonNull
  public final RecyclerView rvPrimary;

  @NonNull
  public final RecyclerView rvSenior;

  @NonNull
  public final RecyclerView rvVolume;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvJunior;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvSenior;

  @NonNull
  public final TextView tvVolume;

  /**
   * Parameters arrive in the same order bind resolves them. Swapping two arguments of the same
   * type, such as rvJunior and rvPrimary, would still compile but wire the wrong views.
   */
  private TabGradeSwitchDialogBinding(@NonNull LinearLayout rootView, @NonNull View emptySpace,
      @NonNull ImageView ivTop, @NonNull RecyclerView rvJunior, @NonNull RecyclerView rvPrimary,
      @NonNull RecyclerView rvSenior, @NonNull RecyclerView rvVolume, @NonNull TextView tvCommit,
      @NonNull TextView tvJunior, @NonNull TextView tvPrimary, @NonNull TextView tvSenior,
      @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.emptySpace = emptySpace;
    this.ivTop = ivTop;
    this.rvJunior = rvJunior;
    this.rvPrimary = rvPrimary;
    this.rvSenior = rvSenior;
    this.rvVolume = rvVolume;
    this.tvCommit = tvCommit;
    this.tvJunior = tvJunior;
    this.tvPrimary = tvPrimary;
    this.tvSenior = tvSenior;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabGradeSwitchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabGradeSwitchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the LinearLayout
    // root that bind expects. When attaching is requested, it needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_grade_switch_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabGradeSwitchDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order, empty_space first and tv_volume last. If the layout lacks only
    // rv_senior, the first four lookups succeed, the fifth breaks and id stays R.id.rv_senior, so
    // later ids such as tv_commit are never searched.
    missingId: {
      id = R.id.empty_space;
      View emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rv_junior;
      RecyclerView rvJunior = ViewBindings.findChildViewById(rootView, id);
      if (rvJunior == null) {
        break missingId;
      }

      id = R.id.rv_primary;
      RecyclerView rvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (rvPrimary == null) {
        break missingId;
      }

      id = R.id.rv_senior;
      RecyclerView rvSenior = ViewBindings.findChildViewById(rootView, id);
      if (rvSenior == null) {
        break missingId;
      }

      id = R.id.rv_volume;
      RecyclerView rvVolume = ViewBindings.findChildViewById(rootView, id);
      if (rvVolume == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_junior;
      TextView tvJunior = ViewBindings.findChildViewById(rootView, id);
      if (tvJunior == null) {
        break missingId;
      }

      id = R.id.tv_primary;
      TextView tvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimary == null) {
        break missingId;
      }

      id = R.id.tv_senior;
      TextView tvSenior = ViewBindings.findChildViewById(rootView, id);
      if (tvSenior == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      return new TabGradeSwitchDialogBinding((LinearLayout) rootView, emptySpace, ivTop, rvJunior,
          rvPrimary, rvSenior, rvVolume, tvCommit, tvJunior, tvPrimary, tvSenior, tvVolume);
    }
    // getResourceName turns whichever id was being searched into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
