// Generated code from Butter Knife. Do not modify!
package com.pelbelor.xxxx.aphone.english.activity.course;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class LWHomeActivity_ViewBinding implements Unbinder {
  private LWHomeActivity target;

  private View view7f0a1453;

  private View view7f0a177d;

  private View view7f0a1742;

  private View view7f0a177b;

  @UiThread
  public LWHomeActivity_ViewBinding(LWHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LWHomeActivity_ViewBinding(final LWHomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f0a1453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_multi_choose, "field 'tvMultiChoose' and method 'onViewClicked'");
    target.tvMultiChoose = Utils.castView(view, R.id.tv_multi_choose, "field 'tvMultiChoose'", TextView.class);
    view7f0a177d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_play, "field 'tvPlay' and method 'onViewClicked'");
    target.tvPlay = Utils.castView(view, R.id.tv_play, "field 'tvPlay'", TextView.class);
    view7f0a1742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlGroupName = Utils.findRequiredViewAsType(source, R.id.rl_group_name, "field 'rlGroupName'", RelativeLayout.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_grade_volume, "field 'tvGradeVolume' and method 'onViewClicked'");
    target.tvGradeVolume = Utils.castView(view, R.id.tv_grade_volume, "field 'tvGradeVolume'", TextView.class);
    view7f0a177b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoading'", RequestLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LWHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlTitle = null;
    target.rvList = null;
    target.tvMultiChoose = null;
    target.rlPlay = null;
    target.tvPlay = null;
    target.rlGroupName = null;
    target.tvGroupName = null;
    target.tvGradeVolume = null;
    target.tvTitle = null;
    target.mRlLoading = null;

    view7f0a1453.setOnClickListener(null);
    view7f0a1453 = null;
    view7f0a177d.setOnClickListener(null);
    view7f0a177d = null;
    view7f0a1742.setOnClickListener(null);
    view7f0a1742 = null;
    view7f0a177b.setOnClickListener(null);
    view7f0a177b = null;
  }
}
