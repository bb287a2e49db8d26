/*
 * Binds the views of BaseMathPracticeNewActivity's layout to that activity's fields, with no click
 * handling. The constructor finds each required view under the source root and stores it on the
 * target. unbind sets every one of those fields back to null and may be called only once.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class BaseMathPracticeNewActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, so a repeat call can be caught.
   */
  private BaseMathPracticeNewActivity target;

  /**
   * Takes the decor view as the root, so setContentView must already have been called.
   */
  @UiThread
  public BaseMathPracticeNewActivity_ViewBinding(BaseMathPracticeNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of another type throws during binding.
   */
  @UiThread
  public BaseMathPracticeNewActivity_ViewBinding(BaseMathPracticeNewActivity target,
      View source) {
    this.target = target;

    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.ivFallLeaf = Utils.findRequiredViewAsType(source, R.id.iv_fall_leaf, "field 'ivFallLeaf'", ImageView.class);
    target.rlTopTree = Utils.findRequiredViewAsType(source, R.id.rl_top_tree, "field 'rlTopTree'", RelativeLayout.class);
    target.rlBasket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rlBasket'", RelativeLayout.class);
    target.ivTopInTree = Utils.findRequiredViewAsType(source, R.id.iv_top_in_tree, "field 'ivTopInTree'", ImageView.class);
    target.ivTopOutTree = Utils.findRequiredViewAsType(source, R.id.iv_top_out_tree, "field 'ivTopOutTree'", ImageView.class);
    target.ivFallNut1 = Utils.findRequiredViewAsType(source, R.id.iv_fall_nut_1, "field 'ivFallNut1'", ImageView.class);
    target.tvAllNut = Utils.findRequiredViewAsType(source, R.id.tv_all_nut, "field 'tvAllNut'", TextView.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    // bgView is stored as a plain View, so no type check or cast is done.
    target.bgView = Utils.findRequiredView(source, R.id.bg_view, "field 'bgView'");
    target.llCar = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    target.llBoat = Utils.findRequiredViewAsType(source, R.id.ll_boat, "field 'llBoat'", LinearLayout.class);
    target.llBasket = Utils.findRequiredViewAsType(source, R.id.ll_basket, "field 'llBasket'", LinearLayout.class);
    target.llCurrentQuestion = Utils.findRequiredViewAsType(source, R.id.ll_current_question, "field 'llCurrentQuestion'", LinearLayout.class);
    // The question area is a ScrollView, and the progress list below it is a RecyclerView.
    target.svShuQues = Utils.findRequiredViewAsType(source, R.id.sv_shu_ques, "field 'svShuQues'", ScrollView.class);
    target.rvProgress = Utils.findRequiredViewAsType(source, R.id.rv_progress, "field 'rvProgress'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  /**
   * Clears all view fields so the activity no longer holds its views once they are gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseMathPracticeNewActivity target = this.target;
    // Throws if bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here. A field added to one list must be added
    // to the other.
    target.rlRoot = null;
    target.ivFallLeaf = null;
    target.rlTopTree = null;
    target.rlBasket = null;
    target.ivTopInTree = null;
    target.ivTopOutTree = null;
    target.ivFallNut1 = null;
    target.tvAllNut = null;
    target.ivNotice = null;
    target.bgView = null;
    target.llCar = null;
    target.llBoat = null;
    target.llBasket = null;
    target.llCurrentQuestion = null;
    target.svShuQues = null;
    target.rvProgress = null;
    target.tvTime = null;
  }
}
