/*
 * Keeps direct references to eleven child views of the paper_grade_volume_dialog layout, whose
 * root is a LinearLayout. These are a plain View, an ImageView, four RecyclerViews and five
 * TextViews. Each inflate overload ends in bind, which looks the children up one by one in the
 * order of the fields. It returns a complete instance only if every one is found, and otherwise
 * throws a NullPointerException naming the first id it could not find. Fields are final, so the
 * binding cannot be pointed at a different view tree after construction.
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

/**
 * Each RecyclerView field is declared just before the TextView field of the same suffix, for
 * example rvJunior and tvJunior, and bind checks them in the same order as the fields.
 */
public final class PaperGradeVolumeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Private; the argument order must match the order of the bind call below, because all four
   * RecyclerView arguments share one type, as do all five TextView arguments, so a swap would
   * still compile.
   */
  private PaperGradeVolumeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View emptySpace, @NonNull ImageView ivTop, @NonNull RecyclerView rvJunior,
      @NonNull RecyclerView rvPrimary, @NonNull RecyclerView rvSenior,
      @NonNull RecyclerView rvVolume, @NonNull TextView tvCommit, @NonNull TextView tvJunior,
      @NonNull TextView tvPrimary, @NonNull TextView tvSenior, @NonNull TextView tvVolume) {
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
  public static PaperGradeVolumeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperGradeVolumeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only shapes layout params and inflate returns the
    // layout's own root; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.paper_grade_volume_dialog, parent, false);
    // attachToParent true with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperGradeVolumeDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      // emptySpace is typed only as View, so any view with this id passes; the typed lookups below
      // throw ClassCastException at assignment if the view found has the wrong class.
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

      // The three RecyclerViews are checked in the order junior, primary, senior, not in the order
      // of the constructor's parameter names, so a missing rv_junior is reported before
      // rv_primary.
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

      // The cast requires a LinearLayout root; a root of another class throws ClassCastException
      // here after all eleven lookups have succeeded.
      return new PaperGradeVolumeDialogBinding((LinearLayout) rootView, emptySpace, ivTop, rvJunior,
          rvPrimary, rvSenior, rvVolume, tvCommit, tvJunior, tvPrimary, tvSenior, tvVolume);
    }
    // id holds the last id assigned before the break, which names the view that was not found;
    // getResourceName gives it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
