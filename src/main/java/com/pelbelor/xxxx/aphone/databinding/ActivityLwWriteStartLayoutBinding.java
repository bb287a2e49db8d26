/*
 * Gives typed access to the views of the activity_lw_write_start_layout layout, whose root is a
 * RelativeLayout. Either inflate overload builds the view tree from that layout and hands its root
 * to bind. bind looks up twenty-two descendant views by id and stores them, with the root, in
 * final fields of a new instance. The lookups run in a fixed order and stop at the first id not
 * found. In that case bind throws instead of returning a partly filled binding, so every public
 * field of a returned instance is non-null.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.pelbelor.xxxx.aphone.R;

/**
 * Holds no state beyond the view references set once in the constructor, so one instance stays
 * tied to the single view tree it was bound to.
 */
public final class ActivityLwWriteStartLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its RelativeLayout type
   * rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final FlexboxLayout flWords;

  @NonNull
  public final ImageView ivBroadcast;

  @NonNull
  public final ImageView ivCatalog;

  @NonNull
  public final SimpleDraweeView ivMode;

  @NonNull
  public final ImageView ivPaperBottom;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llEnHint;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final LinearLayout llParStu;

  @NonNull
  public final LinearLayout llParentStart;

  @NonNull
  public final LinearLayout llStudentStart;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ScrollView svWords;

  @NonNull
  public final TextView tvBack;

  /**
   * Declared with the app's own TextView class rather than android.widget.TextView, so the view
   * with id tv_empty in the layout has to be of that class for the assignment in bind to succeed.
   */
  @NonNull
  public final com.pelbelor.xxxx.aphone.ui.normal.TextView tvEmpty;

  @NonNull
  public final TextView tvLwCount;

  /**
   * Typed as AppCompatTextView, unlike the other text fields, so the tv_lw_title view in the
   * layout has to be that class or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView tvLwTitle;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vBottom;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup has returned non-null.
   */
  private ActivityLwWriteStartLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flEmpty, @NonNull FlexboxLayout flWords,
      @NonNull ImageView ivBroadcast, @NonNull ImageView ivCatalog, @NonNull SimpleDraweeView ivMode,
      @NonNull ImageView ivPaperBottom, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llEnHint, @NonNull LinearLayout llHint, @NonNull LinearLayout llParStu,
      @NonNull LinearLayout llParentStart, @NonNull LinearLayout llStudentStart,
      @NonNull RelativeLayout rlTitle, @NonNull ScrollView svWords, @NonNull TextView tvBack,
      @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView tvEmpty, @NonNull TextView tvLwCount,
      @NonNull AppCompatTextView tvLwTitle, @NonNull TextView tvPreview, @NonNull TextView tvTitle,
      @NonNull TextView tvType, @NonNull View vBottom) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.flWords = flWords;
    this.ivBroadcast = ivBroadcast;
    this.ivCatalog = ivCatalog;
    this.ivMode = ivMode;
    this.ivPaperBottom = ivPaperBottom;
    this.ivSetting = ivSetting;
    this.llEnHint = llEnHint;
    this.llHint = llHint;
    this.llParStu = llParStu;
    this.llParentStart = llParentStart;
    this.llStudentStart = llStudentStart;
    this.rlTitle = rlTitle;
    this.svWords = svWords;
    this.tvBack = tvBack;
    this.tvEmpty = tvEmpty;
    this.tvLwCount = tvLwCount;
    this.tvLwTitle = tvLwTitle;
    this.tvPreview = tvPreview;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.vBottom = vBottom;
  }

  /**
   * Satisfies ViewBinding.getRoot with a narrower return type, so callers get the RelativeLayout
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLwWriteStartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached, so the caller must add the returned root to a
    // view hierarchy itself, for example by passing it to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLwWriteStartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, because with
    // attaching on it returns the parent instead of the inflated root. Passing parent still lets
    // the root's layout parameters be read against that parent.
    View root = inflater.inflate(R.layout.activity_lw_write_start_layout, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand so that bind receives the layout's own root. A null parent
      // with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLwWriteStartLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    // Each block below assigns id before the lookup, so when a break leaves this labelled block,
    // id still holds the id that was not found.
    missingId: {
      id = R.id.fl_empty;
      // findChildViewById searches the descendants of rootView for the id. The order of these
      // lookups decides which id is reported when several are missing: if both fl_empty and
      // tv_back are absent, the error names fl_empty, because it is checked first.
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.fl_words;
      FlexboxLayout flWords = ViewBindings.findChildViewById(rootView, id);
      if (flWords == null) {
        break missingId;
      }

      id = R.id.iv_broadcast;
      ImageView ivBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (ivBroadcast == null) {
        break missingId;
      }

      id = R.id.iv_catalog;
      ImageView ivCatalog = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalog == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      SimpleDraweeView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.iv_paper_bottom;
      ImageView ivPaperBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivPaperBottom == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_en_hint;
      LinearLayout llEnHint = ViewBindings.findChildViewById(rootView, id);
      if (llEnHint == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.ll_par_stu;
      LinearLayout llParStu = ViewBindings.findChildViewById(rootView, id);
      if (llParStu == null) {
        break missingId;
      }

      id = R.id.ll_parent_start;
      LinearLayout llParentStart = ViewBindings.findChildViewById(rootView, id);
      if (llParentStart == null) {
        break missingId;
      }

      id = R.id.ll_student_start;
      LinearLayout llStudentStart = ViewBindings.findChildViewById(rootView, id);
      if (llStudentStart == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sv_words;
      ScrollView svWords = ViewBindings.findChildViewById(rootView, id);
      if (svWords == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      com.pelbelor.xxxx.aphone.ui.normal.TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_lw_count;
      TextView tvLwCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLwCount == null) {
        break missingId;
      }

      id = R.id.tv_lw_title;
      AppCompatTextView tvLwTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLwTitle == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast needs the layout's root
      // element to be a RelativeLayout, or it throws ClassCastException.
      return new ActivityLwWriteStartLayoutBinding((RelativeLayout) rootView, flEmpty, flWords,
          ivBroadcast, ivCatalog, ivMode, ivPaperBottom, ivSetting, llEnHint, llHint, llParStu,
          llParentStart, llStudentStart, rlTitle, svWords, tvBack, tvEmpty, tvLwCount, tvLwTitle,
          tvPreview, tvTitle, tvType, vBottom);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so the
    // error names the missing view, for example ending in id/tv_back, rather than giving a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
