/*
 * Binds the five view fields of EnglishTrainingActivity to views found under a given root, failing
 * with a message that names the field when a required view is missing or has the wrong type;
 * unbind clears them again.
 */
package com.pelbelor.xxxx.aphone.english.activity.training;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class EnglishTrainingActivity_ViewBinding implements Unbinder {
  private EnglishTrainingActivity target;

  @UiThread
  public EnglishTrainingActivity_ViewBinding(EnglishTrainingActivity target) {
    // Searches the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnglishTrainingActivity_ViewBinding(EnglishTrainingActivity target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_training_back, "field 'img_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_training_title, "field 'tv_title'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_training_grade, "field 'tv_grade'", TextView.class);
    target.ll_training = Utils.findRequiredViewAsType(source, R.id.ll_training, "field 'll_training'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_training, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnglishTrainingActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_title = null;
    target.tv_grade = null;
    target.ll_training = null;
    target.recyclerView = null;
  }
}
