/*
 * Shows a full-screen result dialog for finished follow-reading that displays the gold earned and
 * reports the back and share buttons to a ResultListener2. newInstance stores the gold in the
 * arguments. bindView sizes the window, wires the buttons, finds the gold views and then draws the
 * amount.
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
 * 跟读完成提示框
 */
public class BookFollowReadResultDialog extends BaseFragmentDialog implements View.OnClickListener {

  public ResultListener2 listener;

  private TextView goldNumView;
  private LinearLayout goldLayout;
  private int gold = 0;// 展示金币

  /**
   * @param gold 获得的金币数
   */
  public static BookFollowReadResultDialog newInstance(int gold) {
    BookFollowReadResultDialog dialog = new BookFollowReadResultDialog();
    Bundle bundle = new Bundle();
    bundle.putInt("gold", gold);
    dialog.setArguments(bundle);
    return dialog;
  }

  /**
   * The views are found in bindView, so earlier calls do nothing. Gold is divided by 100 using
   * integer division: 250 shows "+2 " and 50 shows "+0 ". Zero or a negative amount hides the row
   * but keeps its space.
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
    return R.layout.book_follow_read_result;
  }

  @Override
  public void bindView(CommonViewHolder holder, BaseFragmentDialog dialog) {
    // 设置弹层参数
    dialog.getDialog().setCanceledOnTouchOutside(false);
    setDimAmount(0.7f);  // 0-1
    int height = DensityUtils.getScreenHeight(getContext());
    setHeightWithMode(height, true);
    Window window = dialog.getDialog().getWindow();
    // Without a window, the method returns before the buttons and gold are wired.
    if (window == null) {
      return;
    }
    window.setGravity(Gravity.FILL);
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    holder.setOnClickListener(R.id.tv_back, this);
    holder.setOnClickListener(R.id.tv_share, this);
    goldNumView = (TextView) holder.findView(R.id.tv_get_gold_num);
    goldLayout = (LinearLayout) holder.findView(R.id.layout_get_gold_num);

    if (getArguments() != null) {
      gold = getArguments().getInt("gold");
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
      // Share notifies the listener but keeps the dialog open, unlike back.
      case R.id.tv_share:
        if (listener != null) {
          listener.onShare();
        }
        break;
    }
  }

  public interface ResultListener2 {

    void onBack();

    void onShare();
  }

}
