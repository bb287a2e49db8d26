/*
 * Binds the hyw_choose_english_book_activity layout: a LinearLayout root with three buttons, a
 * LinearLayout and two text views. Either inflate overload creates the layout and passes its root
 * to bind. bind looks up each of the six children by id in a fixed order and builds the binding,
 * or throws naming the first id it cannot find. The Button and TextView types are the app's
 * ui.normal classes, not the android.widget ones, so the views carrying these ids must be of those
 * classes.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class HywChooseEnglishBookActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btChooseDiandu;

  @NonNull
  public final Button btChooseJiaocai;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final LinearLayout llRj;

  @NonNull
  public final TextView tvChosenDiandu;

  @NonNull
  public final TextView tvChosenJiaocai;

  private HywChooseEnglishBookActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btChooseDiandu, @NonNull Button btChooseJiaocai, @NonNull Button btnDone,
      @NonNull LinearLayout llRj, @NonNull TextView tvChosenDiandu,
      @NonNull TextView tvChosenJiaocai) {
    this.rootView = rootView;
    this.btChooseDiandu = btChooseDiandu;
    this.btChooseJiaocai = btChooseJiaocai;
    this.btnDone = btnDone;
    this.llRj = llRj;
    this.tvChosenDiandu = tvChosenDiandu;
    this.tvChosenJiaocai = tvChosenJiaocai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HywChooseEnglishBookActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HywChooseEnglishBookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.hyw_choose_english_book_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HywChooseEnglishBookActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each id is set before its lookup, so on a break it names the missing view; if the three
      // buttons are found but ll_rj is not, the two text-view lookups never run and the message
      // names ll_rj.
      id = R.id.bt_choose_diandu;
      // The lookup's return type follows the assignment, so a view with this id of another class
      // throws ClassCastException here.
      Button btChooseDiandu = ViewBindings.findChildViewById(rootView, id);
      if (btChooseDiandu == null) {
        break missingId;
      }

      id = R.id.bt_choose_jiaocai;
      Button btChooseJiaocai = ViewBindings.findChildViewById(rootView, id);
      if (btChooseJiaocai == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ll_rj;
      LinearLayout llRj = ViewBindings.findChildViewById(rootView, id);
      if (llRj == null) {
        break missingId;
      }

      id = R.id.tv_chosen_diandu;
      TextView tvChosenDiandu = ViewBindings.findChildViewById(rootView, id);
      if (tvChosenDiandu == null) {
        break missingId;
      }

      id = R.id.tv_chosen_jiaocai;
      TextView tvChosenJiaocai = ViewBindings.findChildViewById(rootView, id);
      if (tvChosenJiaocai == null) {
        break missingId;
      }

      return new HywChooseEnglishBookActivityBinding((LinearLayout) rootView, btChooseDiandu,
          btChooseJiaocai, btnDone, llRj, tvChosenDiandu, tvChosenJiaocai);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
