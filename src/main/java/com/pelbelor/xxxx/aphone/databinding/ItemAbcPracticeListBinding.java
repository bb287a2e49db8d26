/*
 * Wraps the item_abc_practice_list layout: a LinearLayout root with two parallel sets of views,
 * one suffixed Me and one Other, each made of a LinearLayout container, an ABCTimeTextView and a
 * SimpleDraweeView. inflate builds the tree and hands its root to bind, which resolves all six
 * children by id before the constructor runs, so no field of a built binding is null. The binding
 * keeps only these references and has no other state.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;

public final class ItemAbcPracticeListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through the id LL_me; the Other container uses LL_other.
   */
  @NonNull
  public final LinearLayout LLMe;

  @NonNull
  public final LinearLayout LLOther;

  @NonNull
  public final ABCTimeTextView contentsMe;

  @NonNull
  public final ABCTimeTextView contentsOther;

  @NonNull
  public final SimpleDraweeView ivHeadAbcMe;

  @NonNull
  public final SimpleDraweeView ivHeadAbcOther;

  /**
   * Arguments come in the same order in which bind looks the views up, with the root first.
   */
  private ItemAbcPracticeListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LLMe,
      @NonNull LinearLayout LLOther, @NonNull ABCTimeTextView contentsMe,
      @NonNull ABCTimeTextView contentsOther, @NonNull SimpleDraweeView ivHeadAbcMe,
      @NonNull SimpleDraweeView ivHeadAbcOther) {
    this.rootView = rootView;
    this.LLMe = LLMe;
    this.LLOther = LLOther;
    this.contentsMe = contentsMe;
    this.contentsOther = contentsOther;
    this.ivHeadAbcMe = ivHeadAbcMe;
    this.ivHeadAbcOther = ivHeadAbcOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbcPracticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbcPracticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the item root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_abc_practice_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbcPracticeListBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // Children are checked in the order LL_me, LL_other, contents_me, contents_other,
    // iv_head_abc_me, iv_head_abc_other. If only the two head images are absent, the block ends at
    // iv_head_abc_me and that name is the one reported.
    missingId: {
      id = R.id.LL_me;
      LinearLayout LLMe = ViewBindings.findChildViewById(rootView, id);
      if (LLMe == null) {
        break missingId;
      }

      id = R.id.LL_other;
      LinearLayout LLOther = ViewBindings.findChildViewById(rootView, id);
      if (LLOther == null) {
        break missingId;
      }

      id = R.id.contents_me;
      ABCTimeTextView contentsMe = ViewBindings.findChildViewById(rootView, id);
      if (contentsMe == null) {
        break missingId;
      }

      id = R.id.contents_other;
      ABCTimeTextView contentsOther = ViewBindings.findChildViewById(rootView, id);
      if (contentsOther == null) {
        break missingId;
      }

      id = R.id.iv_head_abc_me;
      SimpleDraweeView ivHeadAbcMe = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadAbcMe == null) {
        break missingId;
      }

      id = R.id.iv_head_abc_other;
      SimpleDraweeView ivHeadAbcOther = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadAbcOther == null) {
        break missingId;
      }

      return new ItemAbcPracticeListBinding((LinearLayout) rootView, LLMe, LLOther, contentsMe,
          contentsOther, ivHeadAbcMe, ivHeadAbcOther);
    }
    // The message uses the full resource name of the first id not found, so it shows which entry
    // of this layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
