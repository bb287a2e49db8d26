/*
 * Shows a full-screen result dialog after reading a book, displaying the gold earned and, when
 * requested, a follow-read entry. Back and follow-read taps are reported to a ResultListener2.
 * newInstance stores gold and the follow flag. bindView sizes the window and wires the buttons,
 * then reads both arguments to toggle the follow views and draw the gold.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;

import zhl.common.utils.DensityUtils;

/**
 * 阅读完成提示框
 */
public class BookReadResultDialog extends BaseFragmentDialog implements View.OnClickListener {

  public ResultListener2 listener;

  private TextView followReadButton;
  private TextView followView;
  /**
   * Defaults to true but is overwritten from the arguments whenever they exist.
   */
  private boolean isFollow = true; // 判断是否跟读弹层
  private TextView goldNumView;
  private LinearLayout goldLayout;
  private int gold = 0;// 展示金币

  /**
   * @param isFollow 是否显示跟读入口
   */
  public static BookReadResultDialog newInstance(int gold, boolean isFollow) {
    BookReadResultDialog dialog = new BookReadResultDialog();
    Bundle bundle = new Bundle();
    bundle.putInt("gold", gold);
    bundle.putBoolean("follow", isFollow);
    dialog.setArguments(bundle);
    return dialog;
  }

  /**
   * Does nothing until bindView has found the views. Gold is divided by 100 using integer
   * division, so 199 shows "+1 ", and any amount at or below zero hides the row.
   */
  private void showGold(int gold) {
    if (goldNumView == null || goldLayout == null) {
      return;
    }
    if (gold > 0) {
      goldLayout.setVisibility(View.VISIBLE);
      goldNumView.setText("+" + gold / 100 + " ");
    } else {
      goldLayout.setVisibility(View.INVISIBLE);
      goldNumView.setText("0");
    }
  }


  @Override
  public int intLayoutId() {
    return R.layout.book_read_result;
  }

  @Override
  public void bindView(CommonViewHolder holder, BaseFragmentDialog dialog) {
    // 设置弹层参数
    dialog.getDialog().setCanceledOnTouchOutside(false);
    setDimAmount(0.7f);  // 0-1
    int height = DensityUtils.getScreenHeight(getContext());
    setHeightWithMode(height, true);
    Window window = dialog.getDialog().getWindow();
    // Returning here leaves both buttons unwired and the follow and gold views untouched.
    if (window == null) {
      return;
    }
    window.setGravity(Gravity.FILL);
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    holder.setOnClickListener(R.id.tv_back, this);
    // Kept in a field because its visibility depends on the follow flag read below.
    followReadButton = (TextView) holder.findView(R.id.tv_follow_read_book);
    followReadButton.setOnClickListener(this);
    followView = (TextView) holder.findView(R.id.tv_follow);
    goldNumView = (TextView) holder.findView(R.id.tv_get_gold_num);
    goldLayout = (LinearLayout) holder.findView(R.id.layout_get_gold_num);

    if (getArguments() != null) {
      gold = getArguments().getInt("gold");
      // 判断是否跟读弹层
      isFollow = getArguments().getBoolean("follow");
      if (isFollow) {
        followReadButton.setVisibility(View.VISIBLE);
        followView.setVisibility(View.VISIBLE);
      } else {
        // The button is removed from the layout, while the label keeps its space.
        followReadButton.setVisibility(View.GONE);
        followView.setVisibility(View.INVISIBLE);
      }
      showGold(gold);
    }
  }


  public void setListener(ResultListener2 listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_back:
        if (listener != null) {
          listener.onBack();
        }
        dismiss();
        break;
      // Both actions notify the listener first and then close the dialog.
      case R.id.tv_follow_read_book:
        if (listener != null) {
          listener.onFollow();
        }
        dismiss();
        break;
    }
  }

  public interface ResultListener2 {

    void onBack();

    void onFollow();
  }

}
