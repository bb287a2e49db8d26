/*
 * Wraps the chinese_word_detail_item_tab layout in typed fields: a RelativeLayout root holding two
 * TextViews and a FlowLayout from the app's ui package. inflate creates the view tree and passes
 * its root to bind. bind resolves tv_content, tv_tip and words_flow_layout in that order and
 * throws on the first that is absent, so a returned binding always has all three fields set.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.FlowLayout;

public final class ChineseWordDetailItemTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final FlowLayout wordsFlowLayout;

  private ChineseWordDetailItemTabBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvTip,
      @NonNull FlowLayout wordsFlowLayout) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
    this.wordsFlowLayout = wordsFlowLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChineseWordDetailItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChineseWordDetailItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards gives both overloads one
    // path: the root always passes through bind before it is returned.
    View root = inflater.inflate(R.layout.chinese_word_detail_item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChineseWordDetailItemTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.words_flow_layout;
      // findChildViewById is generic, so its result is typed as FlowLayout by this assignment. A
      // view with this id of another type would throw ClassCastException here.
      FlowLayout wordsFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordsFlowLayout == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed.
      return new ChineseWordDetailItemTabBinding((RelativeLayout) rootView, tvContent, tvTip,
          wordsFlowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
