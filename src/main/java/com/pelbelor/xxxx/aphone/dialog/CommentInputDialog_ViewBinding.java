/*
 * Connects CommentInputDialog to its inflated layout. The constructor looks up each view by ID,
 * stores it in the dialog's fields and routes clicks on the three buttons to onViewClicked; unbind
 * reverses all of it. The binding keeps its own references to the clickable views so it can detach
 * their listeners later.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.EmotionView;

public class CommentInputDialog_ViewBinding implements Unbinder {
  private CommentInputDialog target;

  private View commentBtnSoftView;
  private View commentBtnEmotionView;
  private View commentImgSubmitView;

  /**
   * findRequiredView and findRequiredViewAsType throw when an ID is missing from source or the
   * view has the wrong type. A layout mismatch therefore fails here instead of showing up later as
   * a null field.
   */
  @UiThread
  public CommentInputDialog_ViewBinding(final CommentInputDialog target, View source) {
    this.target = target;

    View view;
    target.commentEtContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.comment_et_content, "field 'commentEtContent'", EditText.class);
    target.emotionView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.emotionView, "field 'emotionView'", EmotionView.class);
    // Each clickable view is also kept in a field of this binding so unbind can remove its
    // listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.comment_btn_soft, "field 'commentBtnSoft' and method 'onViewClicked'");
    target.commentBtnSoft = butterknife.internal.Utils.castView(view, R.id.comment_btn_soft, "field 'commentBtnSoft'", ImageView.class);
    commentBtnSoftView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, across all bound
    // buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.comment_btn_emotion, "field 'commentBtnEmotion' and method 'onViewClicked'");
    target.commentBtnEmotion = butterknife.internal.Utils.castView(view, R.id.comment_btn_emotion, "field 'commentBtnEmotion'", ImageView.class);
    commentBtnEmotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.comment_img_submit, "field 'commentImgSubmit' and method 'onViewClicked'");
    target.commentImgSubmit = butterknife.internal.Utils.castView(view, R.id.comment_img_submit, "field 'commentImgSubmit'", Button.class);
    commentImgSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call throws instead of running twice. It then nulls every
   * dialog field and removes the click listeners so the views no longer reference the dialog.
   */
  @Override 
  @CallSuper
  public void unbind() {
    CommentInputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentEtContent = null;
    target.emotionView = null;
    target.commentBtnSoft = null;
    target.commentBtnEmotion = null;
    target.commentImgSubmit = null;

    commentBtnSoftView.setOnClickListener(null);
    commentBtnSoftView = null;
    commentBtnEmotionView.setOnClickListener(null);
    commentBtnEmotionView = null;
    commentImgSubmitView.setOnClickListener(null);
    commentImgSubmitView = null;
  }
}
