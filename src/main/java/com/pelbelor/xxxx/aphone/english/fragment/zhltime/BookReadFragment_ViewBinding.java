/*
 * Connects BookReadFragment's view fields to the views of its inflated layout and detaches them
 * again. The constructor looks up each id in the source view and casts the view to the field's
 * type. Utils.findRequiredViewAsType throws when a view is missing or of the wrong type, naming
 * the quoted field in the message. unbind nulls every field and the stored target, so the fragment
 * sees null views after unbinding.
 */
package com.pelbelor.xxxx.aphone.english.fragment.zhltime;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.zhltime.FoldTextView;
import com.pelbelor.xxxx.aphone.ui.zhltime.GetWordTextView;

public class BookReadFragment_ViewBinding implements Unbinder {
  private BookReadFragment target;

  @UiThread
  public BookReadFragment_ViewBinding(BookReadFragment target, View source) {
    this.target = target;

    // The fields are package-private in the fragment, so this class in the same package can assign
    // them.
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", GetWordTextView.class);
    target.tvMove = Utils.findRequiredViewAsType(source, R.id.tv_move, "field 'tvMove'", FoldTextView.class);
    target.ivMove = Utils.findRequiredViewAsType(source, R.id.iv_move, "field 'ivMove'", ImageView.class);
    target.rlMove = Utils.findRequiredViewAsType(source, R.id.rl_move, "field 'rlMove'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_parent, "field 'scrollView'", NestedScrollView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.emptyPicture = Utils.findRequiredViewAsType(source, R.id.empty_picture_layout, "field 'emptyPicture'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookReadFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContext = null;
    target.tvMove = null;
    target.ivMove = null;
    target.rlMove = null;
    target.scrollView = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.emptyPicture = null;
  }
}
