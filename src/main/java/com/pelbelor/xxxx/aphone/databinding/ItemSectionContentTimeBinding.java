/*
 * Binds the item_section_content_time layout: a LinearLayout root and seven children. These are
 * the same four views as the item_section_content binding, plus llTimeLine, tvData and a plain
 * View named viewLine. Callers get a binding either from inflate, which creates the tree, or from
 * bind on an existing tree; both paths end in bind's id lookups. The lookups run in declaration
 * order and stop at the first miss, which is reported as a NullPointerException carrying that id's
 * resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;

public final class ItemSectionContentTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivImg;

  @NonNull
  public final ImageView ivIng;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llTimeLine;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvData;

  /**
   * Typed as plain View, so a view of any class with the view_line id satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View viewLine;

  private ItemSectionContentTimeBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivImg, @NonNull ImageView ivIng, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llTimeLine, @NonNull TextView tvContent, @NonNull TextView tvData,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivIng = ivIng;
    this.ivSelect = ivSelect;
    this.llTimeLine = llTimeLine;
    this.tvContent = tvContent;
    this.tvData = tvData;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionContentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionContentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only lets the inflater build layout params. Passing false keeps
    // the return value the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_section_content_time, parent, false);
    // Setting attachToParent to true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionContentTimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.iv_img;
      SimpleDraweeView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_ing;
      ImageView ivIng = ViewBindings.findChildViewById(rootView, id);
      if (ivIng == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_time_line;
      LinearLayout llTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (llTimeLine == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root is then cast to
      // LinearLayout, which throws ClassCastException for any other root type.
      return new ItemSectionContentTimeBinding((LinearLayout) rootView, ivImg, ivIng, ivSelect,
          llTimeLine, tvContent, tvData, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
