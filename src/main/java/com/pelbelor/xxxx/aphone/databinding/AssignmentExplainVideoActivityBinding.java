/*
 * Binds the assignment_explain_video_activity layout: three image buttons, a title bar, a title
 * container and a VerticalViewPager under a RelativeLayout root. inflate builds the tree and hands
 * it to bind. bind resolves the six required children in a fixed order and either returns a
 * binding holding all of them or throws a NullPointerException naming the first absent id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public final class AssignmentExplainVideoActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete RelativeLayout type, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton assistantBtnSkin;

  @NonNull
  public final ImageButton ibDoExercise;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final ImageButton platCloseBtn;

  @NonNull
  public final VerticalViewPager viewPager;

  @NonNull
  public final RelativeLayout viewTitle;

  private AssignmentExplainVideoActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton assistantBtnSkin, @NonNull ImageButton ibDoExercise,
      @NonNull LinearLayout llTitleBar, @NonNull ImageButton platCloseBtn,
      @NonNull VerticalViewPager viewPager, @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.assistantBtnSkin = assistantBtnSkin;
    this.ibDoExercise = ibDoExercise;
    this.llTitleBar = llTitleBar;
    this.platCloseBtn = platCloseBtn;
    this.viewPager = viewPager;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets default layout params and stays detached.
   */
  @NonNull
  public static AssignmentExplainVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignmentExplainVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assignment_explain_video_activity, parent, false);
    // The view is added only after inflation, so bind still receives the layout root rather than
    // the parent. Callers that pass true must also supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignmentExplainVideoActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for the error: the first id in this sequence that is missing is
    // the one reported.
    missingId: {
      id = R.id.assistant_btn_skin;
      ImageButton assistantBtnSkin = ViewBindings.findChildViewById(rootView, id);
      if (assistantBtnSkin == null) {
        break missingId;
      }

      id = R.id.ib_do_exercise;
      ImageButton ibDoExercise = ViewBindings.findChildViewById(rootView, id);
      if (ibDoExercise == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.plat_close_btn;
      ImageButton platCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (platCloseBtn == null) {
        break missingId;
      }

      id = R.id.viewPager;
      VerticalViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded. The root cast throws ClassCastException
      // if the layout's top element is not a RelativeLayout.
      return new AssignmentExplainVideoActivityBinding((RelativeLayout) rootView, assistantBtnSkin,
          ibDoExercise, llTitleBar, platCloseBtn, viewPager, viewTitle);
    }
    // getResourceName turns the numeric id into a readable package:id/name string. For example,
    // when only the close button is missing, it gives package:id/plat_close_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
