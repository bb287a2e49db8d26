/*
 * Binds the wrong_collection_ft layout, a FrameLayout root holding three text views and two
 * LinearLayouts, so callers reach them as fields instead of through repeated lookups. inflate
 * creates the view tree and passes it to bind. bind resolves the five children in a fixed order
 * and either builds the binding with all of them or throws, naming the first one it could not
 * find.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

/**
 * The TextView fields are com.pelbelor.xxxx.aphone.ui.normal.TextView, not android.widget.TextView. The
 * layout must declare that class for these three ids, or the typed lookup fails.
 */
public final class WrongCollectionFtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btNegative;

  @NonNull
  public final TextView btPositive;

  @NonNull
  public final TextView ibStarTxt;

  @NonNull
  public final LinearLayout llBottomButtons;

  @NonNull
  public final LinearLayout llContext;

  private WrongCollectionFtBinding(@NonNull FrameLayout rootView, @NonNull TextView btNegative,
      @NonNull TextView btPositive, @NonNull TextView ibStarTxt,
      @NonNull LinearLayout llBottomButtons, @NonNull LinearLayout llContext) {
    this.rootView = rootView;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.ibStarTxt = ibStarTxt;
    this.llBottomButtons = llBottomButtons;
    this.llContext = llContext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongCollectionFtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongCollectionFtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params at this step. The root joins it through
    // addView just after, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.wrong_collection_ft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongCollectionFtBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: bt_negative, bt_positive, ib_star_txt, ll_bottom_buttons,
    // ll_context. If bt_positive is missing, id still holds bt_positive at the break, and the last
    // three ids are never searched.
    missingId: {
      id = R.id.bt_negative;
      TextView btNegative = ViewBindings.findChildViewById(rootView, id);
      if (btNegative == null) {
        break missingId;
      }

      id = R.id.bt_positive;
      TextView btPositive = ViewBindings.findChildViewById(rootView, id);
      if (btPositive == null) {
        break missingId;
      }

      id = R.id.ib_star_txt;
      TextView ibStarTxt = ViewBindings.findChildViewById(rootView, id);
      if (ibStarTxt == null) {
        break missingId;
      }

      id = R.id.ll_bottom_buttons;
      LinearLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtons == null) {
        break missingId;
      }

      id = R.id.ll_context;
      LinearLayout llContext = ViewBindings.findChildViewById(rootView, id);
      if (llContext == null) {
        break missingId;
      }

      return new WrongCollectionFtBinding((FrameLayout) rootView, btNegative, btPositive,
          ibStarTxt, llBottomButtons, llContext);
    }
    // Reached only through a break, so id is always the id that failed; a NullPointerException is
    // thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
