/*
 * Binds exchange_account_activity, whose root must be a LinearLayout, to a holder exposing an
 * ImageView and a RecyclerView. The inflate overloads inflate the layout, add it to parent when
 * asked and pass the root to bind. bind searches the root's descendants for both IDs in order and
 * either returns the filled holder or throws, naming the first ID not found.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ExchangeAccountActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final RecyclerView rvExchangeAccount;

  private ExchangeAccountActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExit,
      @NonNull RecyclerView rvExchangeAccount) {
    this.rootView = rootView;
    this.ivExit = ivExit;
    this.rvExchangeAccount = rvExchangeAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, the same view that inflate added to parent when
    // attachToParent was true.
    return rootView;
  }

  @NonNull
  public static ExchangeAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exchange_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeAccountActivityBinding bind(@NonNull View rootView) {
    // Example: if iv_exit is present and rv_exchange_account is not, id has already been
    // reassigned to R.id.rv_exchange_account before the second break, so the exception names that
    // view.
    int id;
    missingId: {
      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.rv_exchange_account;
      RecyclerView rvExchangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvExchangeAccount == null) {
        break missingId;
      }

      return new ExchangeAccountActivityBinding((LinearLayout) rootView, ivExit,
          rvExchangeAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
