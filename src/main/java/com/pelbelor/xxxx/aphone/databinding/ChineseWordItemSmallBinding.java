/*
 * Wraps the chinese_word_item_small layout in a binding with a FrameLayout root and two required
 * children. The inflate overloads create the view tree and delegate to bind. bind fetches
 * iv_content as an untyped View and tv_content as a ChineseFontTextView, and constructs the
 * binding only when both are present. A missing child ends in a NullPointerException naming its
 * resource id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.chinese.ChineseFontTextView;

public final class ChineseWordItemSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View ivContent;

  @NonNull
  public final ChineseFontTextView tvContent;

  private ChineseWordItemSmallBinding(@NonNull FrameLayout rootView, @NonNull View ivContent,
      @NonNull ChineseFontTextView tvContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChineseWordItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChineseWordItemSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, must come back from inflation for bind to work, hence false
    // here. Attachment happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.chinese_word_item_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChineseWordItemSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id records the id currently being looked up, so the error path can report whichever lookup
      // failed first.
      id = R.id.iv_content;
      View ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ChineseFontTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ChineseWordItemSmallBinding((FrameLayout) rootView, ivContent, tvContent);
    }
    // Reached only via a break. getResourceName converts the failing id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
