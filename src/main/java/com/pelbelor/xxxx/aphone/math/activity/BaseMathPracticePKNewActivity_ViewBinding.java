/*
 * Binds the views of BaseMathPracticePKNewActivity's layout to that activity's fields, with no
 * click handlers. The constructor finds each required view and casts it to its declared type, and
 * unbind nulls the same fields. The layout ids largely match those used by
 * BaseMathPracticeNewActivity_ViewBinding.
 */
package com.pelbelor.xxxx.aphone.math.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class BaseMathPracticePKNewActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, which marks the bindings as cleared.
   */
  private BaseMathPracticePKNewActivity target;

  /**
   * Binds against the window's decor view, so the content view must be set first.
   */
  @UiThread
  public BaseMathPracticePKNewActivity_ViewBinding(BaseMathPracticePKNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or its view has an unexpected type.
   */
  @UiThread
  public BaseMathPracticePKNewActivity_ViewBinding(BaseMathPracticePKNewActivity target,
      View source) {
    this.target = target;

    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.ivFallLeaf = Utils.findRequiredViewAsType(source, R.id.iv_fall_leaf, "field 'ivFallLeaf'", ImageView.class);
    target.rlTopTree = Utils.findRequiredViewAsType(source, R.id.rl_top_tree, "field 'rlTopTree'", RelativeLayout.class);
    target.rlBasket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rlBasket'", RelativeLayout.class);
    target.ivTopInTree = Utils.findRequiredViewAsType(source, R.id.iv_top_in_tree, "field 'ivTopInTree'", ImageView.class);
    target.ivTopOutTree = Utils.findRequiredViewAsType(source, R.id.iv_top_out_tree, "field 'ivTopOutTree'", ImageView.class);
    target.ivFallNut1 = Utils.findRequiredViewAsType(source, R.id.iv_fall_nut_1, "field 'ivFallNut1'", ImageView.class);
    // tv_rightCount is bound to the view with id tv_all_nut, not to an id of its own name.
    target.tv_rightCount = Utils.findRequiredViewAsType(source, R.id.tv_all_nut, "field 'tv_rightCount'", TextView.class);
    // bgView needs no cast, so it is found as a plain View.
    target.bgView = Utils.findRequiredView(source, R.id.bg_view, "field 'bgView'");
    target.llCar = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    target.llBoat = Utils.findRequiredViewAsType(source, R.id.ll_boat, "field 'llBoat'", LinearLayout.class);
    target.llBasket = Utils.findRequiredViewAsType(source, R.id.ll_basket, "field 'llBasket'", LinearLayout.class);
    target.llCurrentQuestion = Utils.findRequiredViewAsType(source, R.id.ll_current_question, "field 'llCurrentQuestion'", LinearLayout.class);
    target.svShuQues = Utils.findRequiredViewAsType(source, R.id.sv_shu_ques, "field 'svShuQues'", ScrollView.class);
    // tv_topic_count has no counterpart in the non-PK binding.
    target.tv_topic_count = Utils.findRequiredViewAsType(source, R.id.tv_topic_count, "field 'tv_topic_count'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  /**
   * Nulls the fields set in the constructor. It must be called at most once.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseMathPracticePKNewActivity target = this.target;
    // A repeat call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields mirror the constructor's assignments one for one. Keep both lists in step when
    // changing the layout.
    target.rlRoot = null;
    target.ivFallLeaf = null;
    target.rlTopTree = null;
    target.rlBasket = null;
    target.ivTopInTree = null;
    target.ivTopOutTree = null;
    target.ivFallNut1 = null;
    target.tv_rightCount = null;
    target.bgView = null;
    target.llCar = null;
    target.llBoat = null;
    target.llBasket = null;
    target.llCurrentQuestion = null;
    target.svShuQues = null;
    target.tv_topic_count = null;
    target.tvTime = null;
  }
}
