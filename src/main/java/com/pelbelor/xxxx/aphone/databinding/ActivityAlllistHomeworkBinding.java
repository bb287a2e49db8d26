/*
 * Binds seven views of the activity_alllist_homework layout under a LinearLayout root: a back
 * control, three radio buttons, their radio group, a TabLayout and a ViewPager. Inflation and
 * direct binding both pass through bind. bind checks each id in order and only builds the object
 * when all seven resolve; otherwise it reports the first missing id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class ActivityAlllistHomeworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's ui.normal TextView rather than android.widget.TextView.
   */
  @NonNull
  public final TextView ibBack;

  /**
   * The three radio buttons are each found by their own id lookup under the root. bind does not
   * check that they sit inside rgHomework.
   */
  @NonNull
  public final RadioButton rbtnComplete;

  @NonNull
  public final RadioButton rbtnNeedcomplete;

  @NonNull
  public final RadioButton rbtnNocomplete;

  @NonNull
  public final RadioGroup rgHomework;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityAlllistHomeworkBinding(@NonNull LinearLayout rootView, @NonNull TextView ibBack,
      @NonNull RadioButton rbtnComplete, @NonNull RadioButton rbtnNeedcomplete,
      @NonNull RadioButton rbtnNocomplete, @NonNull RadioGroup rgHomework,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.rbtnComplete = rbtnComplete;
    this.rbtnNeedcomplete = rbtnNeedcomplete;
    this.rbtnNocomplete = rbtnNocomplete;
    this.rgHomework = rgHomework;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlllistHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlllistHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false and adds the view by hand, so bind sees the layout root
    // rather than the parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_alllist_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlllistHomeworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The check order decides which id is reported. For example, with rbtn_needcomplete and
    // view_pager both missing, the loop breaks at rbtn_needcomplete, the third lookup.
    missingId: {
      id = R.id.ib_back;
      TextView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rbtn_complete;
      RadioButton rbtnComplete = ViewBindings.findChildViewById(rootView, id);
      if (rbtnComplete == null) {
        break missingId;
      }

      id = R.id.rbtn_needcomplete;
      RadioButton rbtnNeedcomplete = ViewBindings.findChildViewById(rootView, id);
      if (rbtnNeedcomplete == null) {
        break missingId;
      }

      id = R.id.rbtn_nocomplete;
      RadioButton rbtnNocomplete = ViewBindings.findChildViewById(rootView, id);
      if (rbtnNocomplete == null) {
        break missingId;
      }

      id = R.id.rg_homework;
      RadioGroup rgHomework = ViewBindings.findChildViewById(rootView, id);
      if (rgHomework == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ActivityAlllistHomeworkBinding((LinearLayout) rootView, ibBack, rbtnComplete,
          rbtnNeedcomplete, rbtnNocomplete, rgHomework, tabLayout, viewPager);
    }
    // getResourceName gives the package:type/name string for the stored id, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
