/*
 * Shows card_buy_layout as a dialog that can be cancelled by back key or outside touch. Its two
 * buttons report to an optional CardBuyListener and then close the dialog. convert binds the
 * annotated views and the click method through ButterKnife, and keeps the Unbinder that onDestroy
 * releases.
 */
package com.pelbelor.xxxx.aphone.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.fragment.BaseNoTitileDialogFragment;

public class CardBuyDialog extends BaseNoTitileDialogFragment {

    public static CardBuyDialog newInstance() {
        CardBuyDialog fragment = new CardBuyDialog();
        fragment.setCancelable(true);
        fragment.setOutCancel(true);
        return fragment;
    }

    public void setListener(CardBuyListener listener) {
        this.listener = listener;
    }

    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.tv_active)
    TextView tvActive;
    private Unbinder unbinder;
    /**
     * Public and nullable; every callback checks for null, so the dialog also works without a
     * listener.
     */
    public CardBuyListener listener;

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * The listener is called before dismissAllowingStateLoss. Each button closes the dialog
     * whether or not a listener is set, and dismissing this way doesn't throw after state has been
     * saved.
     */
    @OnClick({R.id.iv_exit, R.id.tv_active})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_exit:
                if (listener != null) {
                    listener.exit();
                }
                dismissAllowingStateLoss();
                break;
            case R.id.tv_active:
                if (listener != null) {
                    listener.active();
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void convert(CommonViewHolder holder, BaseNoTitileDialogFragment dialog) {
        unbinder = ButterKnife.bind(this, holder.getItemView());
    }

    @Override
    public int intLayoutId() {
        return R.layout.card_buy_layout;
    }


    public interface CardBuyListener {
        void exit();

        void active();
    }
}
