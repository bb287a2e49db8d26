/*
 * Gives typed access to the views of the math_rv_item_knowledge_mind_map layout, whose root is a
 * LinearLayout. The inflate overloads create the tree and pass it to bind, which looks up eleven
 * children by id in a fixed order, stops at the first absent one, and otherwise builds the binding
 * through the private constructor. The root fills two slots, rootView and llItemLayout, because it
 * is taken by cast rather than by lookup. Instances exist only after every lookup succeeds, so no
 * field is ever null.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.math.StudyAchievement;
import com.pelbelor.xxxx.aphone.ui.normal.Button;

public final class MathRvItemKnowledgeMindMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGoStudy;

  @NonNull
  public final ImageView imgItemVip;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llAchievement;

  /**
   * Same object as rootView. bind assigns it from the root, so it can never be the id reported
   * missing.
   */
  @NonNull
  public final LinearLayout llItemLayout;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * StudyAchievement is the app's own class in ui.math. The view at sa_score must be of that type,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StudyAchievement saScore;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vGraySpace;

  @NonNull
  public final View vTopLine;

  /**
   * The constructor is private, so bind is the only way to build an instance, and its presence
   * checks cannot be skipped.
   */
  private MathRvItemKnowledgeMindMapBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGoStudy, @NonNull ImageView imgItemVip, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llAchievement, @NonNull LinearLayout llItemLayout,
      @NonNull LinearLayout llTitleLayout, @NonNull StudyAchievement saScore,
      @NonNull Space spaceBottom, @NonNull TextView tvTitle, @NonNull View vBottomLine,
      @NonNull View vGraySpace, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.btnGoStudy = btnGoStudy;
    this.imgItemVip = imgItemVip;
    this.ivStatus = ivStatus;
    this.llAchievement = llAchievement;
    this.llItemLayout = llItemLayout;
    this.llTitleLayout = llTitleLayout;
    this.saScore = saScore;
    this.spaceBottom = spaceBottom;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
    this.vGraySpace = vGraySpace;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MathRvItemKnowledgeMindMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MathRvItemKnowledgeMindMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the inflated root as the value handed to
    // bind, while a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.math_rv_item_knowledge_mind_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MathRvItemKnowledgeMindMapBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_go_study;
      Button btnGoStudy = ViewBindings.findChildViewById(rootView, id);
      if (btnGoStudy == null) {
        break missingId;
      }

      id = R.id.img_item_vip;
      ImageView imgItemVip = ViewBindings.findChildViewById(rootView, id);
      if (imgItemVip == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_achievement;
      LinearLayout llAchievement = ViewBindings.findChildViewById(rootView, id);
      if (llAchievement == null) {
        break missingId;
      }

      // The item layout is the root itself, so it is cast rather than searched. The lookup helper
      // looks only among the root's descendants and would not return the root.
      LinearLayout llItemLayout = (LinearLayout) rootView;

      id = R.id.ll_title_layout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.sa_score;
      StudyAchievement saScore = ViewBindings.findChildViewById(rootView, id);
      if (saScore == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.v_gray_space;
      View vGraySpace = ViewBindings.findChildViewById(rootView, id);
      if (vGraySpace == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // All eleven lookups passed. The root is cast to LinearLayout a second time for rootView, so
      // rootView and llItemLayout refer to the same view.
      return new MathRvItemKnowledgeMindMapBinding((LinearLayout) rootView, btnGoStudy, imgItemVip,
          ivStatus, llAchievement, llItemLayout, llTitleLayout, saScore, spaceBottom, tvTitle,
          vBottomLine, vGraySpace, vTopLine);
    }
    // Reached only through a break. If btn_go_study is present but img_item_vip is not, id holds
    // R.id.img_item_vip and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
