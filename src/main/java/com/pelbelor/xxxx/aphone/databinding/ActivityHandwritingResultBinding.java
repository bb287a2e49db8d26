/*
 * Binds the activity_handwriting_result layout, whose root is a RelativeLayout, to fifteen typed
 * view fields. These are four Buttons, an ImageView, three containers with ll ids, a ListView, a
 * score RelativeLayout, a RoundProgressBar and four TextViews. inflate creates the tree and passes
 * it to bind. bind resolves the ids in alphabetical order and builds the binding only when all
 * fifteen are found; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.RoundProgressBar;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class ActivityHandwritingResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDictateAgain;

  @NonNull
  public final Button btnDoAgain;

  @NonNull
  public final Button btnNextUnit;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivBack;

  /**
   * Despite the ll prefix, this field is a RelativeLayout; the lookup in bind decides the type,
   * not the name.
   */
  @NonNull
  public final RelativeLayout llHead;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final ListView lvWords;

  @NonNull
  public final RelativeLayout rlScore;

  /**
   * The lookup in bind casts to the app's RoundProgressBar, so the layout must declare that class
   * or a subclass under rpb_score.
   */
  @NonNull
  public final RoundProgressBar rpbScore;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvScoreNum;

  @NonNull
  public final TextView tvScoreText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding can only come from bind, which has already checked that every argument
   * was found.
   */
  private ActivityHandwritingResultBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDictateAgain, @NonNull Button btnDoAgain, @NonNull Button btnNextUnit,
      @NonNull Button btnSubmit, @NonNull ImageView ivBack, @NonNull RelativeLayout llHead,
      @NonNull LinearLayout llNext, @NonNull LinearLayout llSubmit, @NonNull ListView lvWords,
      @NonNull RelativeLayout rlScore, @NonNull RoundProgressBar rpbScore,
      @NonNull TextView tvResult, @NonNull TextView tvScoreNum, @NonNull TextView tvScoreText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDictateAgain = btnDictateAgain;
    this.btnDoAgain = btnDoAgain;
    this.btnNextUnit = btnNextUnit;
    this.btnSubmit = btnSubmit;
    this.ivBack = ivBack;
    this.llHead = llHead;
    this.llNext = llNext;
    this.llSubmit = llSubmit;
    this.lvWords = lvWords;
    this.rlScore = rlScore;
    this.rpbScore = rpbScore;
    this.tvResult = tvResult;
    this.tvScoreNum = tvScoreNum;
    this.tvScoreText = tvScoreText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandwritingResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandwritingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is a separate addView step,
    // and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_handwriting_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandwritingResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of checks matters only for the error message. If both btn_submit and tv_title are
    // absent, the exception names btn_submit because it is checked earlier.
    missingId: {
      id = R.id.btn_dictate_again;
      Button btnDictateAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnDictateAgain == null) {
        break missingId;
      }

      id = R.id.btn_do_again;
      Button btnDoAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnDoAgain == null) {
        break missingId;
      }

      id = R.id.btn_next_unit;
      Button btnNextUnit = ViewBindings.findChildViewById(rootView, id);
      if (btnNextUnit == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_head;
      // ll_head is looked up as a RelativeLayout. A LinearLayout under that id would fail the cast
      // with ClassCastException rather than reach the missing-view error.
      RelativeLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.lv_words;
      ListView lvWords = ViewBindings.findChildViewById(rootView, id);
      if (lvWords == null) {
        break missingId;
      }

      id = R.id.rl_score;
      RelativeLayout rlScore = ViewBindings.findChildViewById(rootView, id);
      if (rlScore == null) {
        break missingId;
      }

      id = R.id.rpb_score;
      RoundProgressBar rpbScore = ViewBindings.findChildViewById(rootView, id);
      if (rpbScore == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_score_num;
      TextView tvScoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreNum == null) {
        break missingId;
      }

      id = R.id.tv_score_text;
      TextView tvScoreText = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root cast requires the layout's top
      // element to be a RelativeLayout.
      return new ActivityHandwritingResultBinding((RelativeLayout) rootView, btnDictateAgain,
          btnDoAgain, btnNextUnit, btnSubmit, ivBack, llHead, llNext, llSubmit, lvWords, rlScore,
          rpbScore, tvResult, tvScoreNum, tvScoreText, tvTitle);
    }
    // getResourceName resolves the id against rootView's resources, so the message shows a
    // readable name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
