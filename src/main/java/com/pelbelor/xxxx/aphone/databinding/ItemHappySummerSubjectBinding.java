/*
 * Gives typed access to the views of the item_happy_summer_subject layout: a ConstraintLayout root
 * with two ImageViews, a RecyclerView, two platform TextViews and a plain View. Both inflate
 * overloads feed the inflated root into bind, which finds the six children by id and stores them
 * in public final fields. The RecyclerView is only located here; no adapter or layout manager is
 * set on it. A missing id makes bind throw a NullPointerException naming the first one absent.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ItemHappySummerSubjectBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSubject;

  /**
   * Exposed as found. Whoever uses the binding supplies its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvSubjectContent;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvSubject1;

  /**
   * Typed as a plain View, so bind accepts any view type under v_line.
   */
  @NonNull
  public final View vLine;

  private ItemHappySummerSubjectBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow,
      @NonNull ImageView ivSubject,
      @NonNull RecyclerView rvSubjectContent,
      @NonNull TextView tvBook,
      @NonNull TextView tvSubject1,
      @NonNull View vLine
  ) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivSubject = ivSubject;
    this.rvSubjectContent = rvSubjectContent;
    this.tvBook = tvBook;
    this.tvSubject1 = tvSubject1;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHappySummerSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHappySummerSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. The addView below does the attaching when
    // requested, and a null parent with attachToParent set fails there.
    View root = inflater.inflate(R.layout.item_happy_summer_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHappySummerSubjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The six lookups run in this order and stop at the first null. For instance, with
      // rv_subject_content and v_line both absent, the error names rv_subject_content.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_subject;
      ImageView ivSubject = ViewBindings.findChildViewById(rootView, id);
      if (ivSubject == null) {
        break missingId;
      }

      id = R.id.rv_subject_content;
      // The lookup is generic, so the result is cast to RecyclerView on assignment, and a view of
      // another type under this id throws ClassCastException.
      RecyclerView rvSubjectContent = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjectContent == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_subject1;
      TextView tvSubject1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject1 == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Every lookup succeeded. The root must be a ConstraintLayout for this cast to hold.
      return new ItemHappySummerSubjectBinding((ConstraintLayout) rootView, ivArrow, ivSubject,
          rvSubjectContent, tvBook, tvSubject1, vLine);
    }
    // id was last set by the lookup that returned null, so the message reports exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
