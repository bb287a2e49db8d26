/*
 * Binds the four text views of the dialog_replace_class layout, whose root is a LinearLayout, not
 * a FrameLayout. inflate builds the tree and hands the root to bind. bind finds each text view by
 * id in a fixed order and throws naming the first one missing; otherwise it returns a holder of
 * final references, with getRoot typed as LinearLayout.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogReplaceClassBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so this binding only fits a view tree whose root is a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvExact;

  @NonNull
  public final TextView tvQuit;

  /**
   * Private; bind calls it only after all four lookups succeed.
   */
  private DialogReplaceClassBinding(@NonNull LinearLayout rootView, @NonNull TextView tvArea,
      @NonNull TextView tvClose, @NonNull TextView tvExact, @NonNull TextView tvQuit) {
    this.rootView = rootView;
    this.tvArea = tvArea;
    this.tvClose = tvClose;
    this.tvExact = tvExact;
    this.tvQuit = tvQuit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReplaceClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReplaceClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here, so the view returned is the layout root itself. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_replace_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReplaceClassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is tv_area, tv_close, tv_exact, tv_quit. If tv_exact is absent, the block exits
    // there, and tv_quit is not checked or reported.
    missingId: {
      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_exact;
      TextView tvExact = ViewBindings.findChildViewById(rootView, id);
      if (tvExact == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogReplaceClassBinding((LinearLayout) rootView, tvArea, tvClose, tvExact,
          tvQuit);
    }
    // id names the lookup that broke out of the block, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
