/*
 * Binds one practice_list_item row: a header LinearLayout with tip and more texts, two item rows,
 * and six grid cells, each wrapped in its own CourseCatalogGridItemBinding. bind looks up the
 * three layouts first, then each cell in turn, building its nested binding as soon as the cell is
 * found, and ends with the two TextViews. The finished object holds only bindings for the cells,
 * so callers reach a cell's views through rlItemN rather than through a raw View.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class PracticeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItems1;

  @NonNull
  public final LinearLayout llItems2;

  @NonNull
  public final LinearLayout llPracticeHeader;

  /**
   * Six cells share one nested binding type, so the same fields exist under rlItem1 through
   * rlItem6.
   */
  @NonNull
  public final CourseCatalogGridItemBinding rlItem1;

  @NonNull
  public final CourseCatalogGridItemBinding rlItem2;

  @NonNull
  public final CourseCatalogGridItemBinding rlItem3;

  @NonNull
  public final CourseCatalogGridItemBinding rlItem4;

  @NonNull
  public final CourseCatalogGridItemBinding rlItem5;

  @NonNull
  public final CourseCatalogGridItemBinding rlItem6;

  @NonNull
  public final TextView tvPracticeMore;

  @NonNull
  public final TextView tvPracticeTip;

  private PracticeListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItems1,
      @NonNull LinearLayout llItems2, @NonNull LinearLayout llPracticeHeader,
      @NonNull CourseCatalogGridItemBinding rlItem1,
      @NonNull CourseCatalogGridItemBinding rlItem2,
      @NonNull CourseCatalogGridItemBinding rlItem3,
      @NonNull CourseCatalogGridItemBinding rlItem4,
      @NonNull CourseCatalogGridItemBinding rlItem5,
      @NonNull CourseCatalogGridItemBinding rlItem6, @NonNull TextView tvPracticeMore,
      @NonNull TextView tvPracticeTip) {
    this.rootView = rootView;
    this.llItems1 = llItems1;
    this.llItems2 = llItems2;
    this.llPracticeHeader = llPracticeHeader;
    this.rlItem1 = rlItem1;
    this.rlItem2 = rlItem2;
    this.rlItem3 = rlItem3;
    this.rlItem4 = rlItem4;
    this.rlItem5 = rlItem5;
    this.rlItem6 = rlItem6;
    this.tvPracticeMore = tvPracticeMore;
    this.tvPracticeTip = tvPracticeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.practice_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed and is reported below.
    int id;
    missingId: {
      // The three LinearLayouts are checked before any cell, so a row missing ll_items2 reports
      // that id even if cells are missing too.
      id = R.id.ll_items1;
      LinearLayout llItems1 = ViewBindings.findChildViewById(rootView, id);
      if (llItems1 == null) {
        break missingId;
      }

      id = R.id.ll_items2;
      LinearLayout llItems2 = ViewBindings.findChildViewById(rootView, id);
      if (llItems2 == null) {
        break missingId;
      }

      id = R.id.ll_practice_header;
      LinearLayout llPracticeHeader = ViewBindings.findChildViewById(rootView, id);
      if (llPracticeHeader == null) {
        break missingId;
      }

      // Cells are fetched as plain View and handed to the nested binding's bind, which takes a
      // View.
      id = R.id.rl_item1;
      View rlItem1 = ViewBindings.findChildViewById(rootView, id);
      if (rlItem1 == null) {
        break missingId;
      }
      // The nested binding is built right after its cell is found, so anything it throws leaves
      // this method before rl_item2 and later ids are looked up.
      CourseCatalogGridItemBinding binding_rlItem1 = CourseCatalogGridItemBinding.bind(rlItem1);

      id = R.id.rl_item2;
      View rlItem2 = ViewBindings.findChildViewById(rootView, id);
      if (rlItem2 == null) {
        break missingId;
      }
      CourseCatalogGridItemBinding binding_rlItem2 = CourseCatalogGridItemBinding.bind(rlItem2);

      id = R.id.rl_item3;
      View rlItem3 = ViewBindings.findChildViewById(rootView, id);
      if (rlItem3 == null) {
        break missingId;
      }
      CourseCatalogGridItemBinding binding_rlItem3 = CourseCatalogGridItemBinding.bind(rlItem3);

      id = R.id.rl_item4;
      View rlItem4 = ViewBindings.findChildViewById(rootView, id);
      if (rlItem4 == null) {
        break missingId;
      }
      CourseCatalogGridItemBinding binding_rlItem4 = CourseCatalogGridItemBinding.bind(rlItem4);

      id = R.id.rl_item5;
      View rlItem5 = ViewBindings.findChildViewById(rootView, id);
      if (rlItem5 == null) {
        break missingId;
      }
      CourseCatalogGridItemBinding binding_rlItem5 = CourseCatalogGridItemBinding.bind(rlItem5);

      id = R.id.rl_item6;
      View rlItem6 = ViewBindings.findChildViewById(rootView, id);
      if (rlItem6 == null) {
        break missingId;
      }
      CourseCatalogGridItemBinding binding_rlItem6 = CourseCatalogGridItemBinding.bind(rlItem6);

      // The two TextViews are the app's own type from ui.normal. A view of another type under
      // these ids throws ClassCastException at assignment.
      id = R.id.tv_practice_more;
      TextView tvPracticeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeMore == null) {
        break missingId;
      }

      id = R.id.tv_practice_tip;
      TextView tvPracticeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeTip == null) {
        break missingId;
      }

      // Fields receive the nested bindings, not the cell Views, and the root cast needs a
      // LinearLayout.
      return new PracticeListItemBinding((LinearLayout) rootView, llItems1, llItems2,
          llPracticeHeader, binding_rlItem1, binding_rlItem2, binding_rlItem3, binding_rlItem4,
          binding_rlItem5, binding_rlItem6, tvPracticeMore, tvPracticeTip);
    }
    // Reached only by a break, with id naming the first view not found. For example, it is
    // R.id.rl_item4 when cells 1 to 3 exist but the fourth does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
