/*
 * Shows a bottom dialog that lists the pinecone count passed in and the coin count it converts to,
 * and lets the user exchange them. The count and rate travel through the fragment arguments, and
 * initData reads them once the views are bound. A tap on the exchange button shows a loading state
 * and sends request 660, with this dialog as the callback. On success the host activity plays a
 * sound, refreshes its pinecone count and shows a toast. The dialog then disables the button and
 * redraws both counts from the returned entity.
 */
package com.pelbelor.xxxx.aphone.chinese.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.activity.sentences.BaseSentencesActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.sentences.SentencesHomeActivity;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.math.entity.MathExchangePineconeEntity;
import com.pelbelor.xxxx.aphone.ui.ToastUtil;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;

// 兑换金币对话框
public class SentenceExchangeCoinDialog extends BaseBottomDialogFragment implements RequestCallback {
    
    @BindView(R.id.fl_top_image)
    FrameLayout flTopImage;
    @BindView(R.id.view_top)
    ImageView viewTop;
    @BindView(R.id.fl_top)
    FrameLayout flTop;
    @BindView(R.id.tv_prine_num)
    TextView tvPrineNum;
    @BindView(R.id.tv_coin_num)
    TextView tvCoinNum;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    /**
     * Assigned in bindViewHolder and released in onDestroyView, so bindViewHolder must run before
     * the view is destroyed.
     */
    Unbinder unbinder;
    /**
     * Stays 0 unless the arguments carry "pineNum".
     */
    private int pineNum;
    /**
     * Fallback rate, kept only when the arguments are missing or lack "pinePerCoin".
     */
    private int pinePerCoin = 5;

    
    /**
     * Stores the count and rate in the arguments, which initData reads. A pinePerCoin of 0 shows no
     * coin count and leaves exchange disabled.
     */
    public static SentenceExchangeCoinDialog newInstance(int pineNum, int pinePerCoin) {
        SentenceExchangeCoinDialog fragment = new SentenceExchangeCoinDialog();
        Bundle args = new Bundle();
        args.putInt("pineNum", pineNum);
        args.putInt("pinePerCoin", pinePerCoin);
        fragment.setArguments(args);
        return fragment;
    }
    
    // 播放按键音效
    private void playKeySound() {
        // The cast expects the host to be a BaseSentencesActivity, and getActivity() is null once
        // the fragment is detached.
        BaseSentencesActivity activity = (BaseSentencesActivity) getActivity();
        if (activity != null) {
            activity.playKeySound();
        }
    }
    
    /**
     * 设置兑换按钮的可用状态
     * @param enabled true为可用，false为不可用（半透明）
     */
    private void setExchangeEnabled(boolean enabled) {
        // The null checks matter because the button field is cleared by unbind, and this can still
        // run from a late request callback.
        if (enabled) {
            if (tvExchange != null) {
                tvExchange.setEnabled(true);
                tvExchange.getBackground().setAlpha(255);
                tvExchange.setTextColor(0xFFFFFFFF);
            }
        } else {
            if (tvExchange != null) {
                tvExchange.setEnabled(false);
                tvExchange.getBackground().setAlpha(128);
                tvExchange.setTextColor(0x80FFFFFF);
            }
        }
    }
    
    /**
     * The button state follows integer division: 23 pinecones at 5 per coin give 4 coins and
     * enable it, while 3 pinecones give 0 and disable it. When the rate is 0, the coin text keeps
     * whatever the layout holds.
     */
    private void initData() {
        Bundle args = getArguments();
        if (args != null) {
            pineNum = args.getInt("pineNum", pineNum);
            pinePerCoin = args.getInt("pinePerCoin", pinePerCoin);
        }
        // 根据松果数量计算金币数量（可能为0）
        int coinCount = pinePerCoin != 0 ? pineNum / pinePerCoin : 0;
        
        // 如果计算后的金币数量为0，设置兑换按钮为不可用
        if (coinCount == 0) {
            setExchangeEnabled(false);
        } else {
            setExchangeEnabled(true);
        }
        
        tvPrineNum.setText(String.valueOf(pineNum) + "个");
        if (pinePerCoin != 0) {
            tvCoinNum.setText(String.valueOf(pineNum / pinePerCoin) + "个");
        }
    }
    
    @Override
    public int intLayoutId() {
        return R.layout.sentence_exchange_dialog;
    }
    
    @Override
    public void bindViewHolder(CommonViewHolder holder, BaseBottomDialogFragment dialogFragment) {
        // Binding comes first because initData writes to the bound text views.
        unbinder = ButterKnife.bind(this, holder.getItemView());
        initData();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the view fields are null, which the null checks in setExchangeEnabled and
        // onSuccess guard against.
        unbinder.unbind();
    }
    
    @OnClick({R.id.fl_top, R.id.fl_top_image, R.id.tv_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_top:
                playKeySound();
                // The state-loss variant lets the dialog close even after the host has saved its
                // instance state.
                dismissAllowingStateLoss();
                break;
            case R.id.fl_top_image:
                playKeySound();
                dismissAllowingStateLoss();
                break;
            case R.id.tv_exchange:
                // 兑换
                showLoading();
                // The loading shown above is hidden in both onFailure and onSuccess.
                executeRequestWithListener(RequestFactory.create(660), this);
                break;
        }
    }
    
    @Override
    public void onStart() {
        // The bottom flag is set before super.onStart() runs.
        setShowAtBottom(true);
        super.onStart();
    }
    
    @Override
    public void onFailure(Request2 request, String msg) {
        // Shows the failure message and ends the loading state.
        showToast(msg);
        hideLoading();
    }
    
    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // getR() chooses the branch; when it is false, only the server message is shown.
        if (result.getR()) {
            // The payload is cast to MathExchangePineconeEntity and may be null, which the later
            // check handles.
            MathExchangePineconeEntity entity = (MathExchangePineconeEntity) result.getT();
            
            // The cast expects the host to be a SentencesHomeActivity; the sound, refresh and
            // toast are skipped if it is gone or finishing.
            SentencesHomeActivity activity = (SentencesHomeActivity) getActivity();
            if (activity != null && !activity.isFinishing()) {
                // 播放成功音效
                activity.playExchangeSuccessSound();
                // 刷新松果数量
                activity.refreshPineCone();
                // 显示提示
                ToastUtil.show(activity, "兑换成功");
            }
            
            // 兑换成功后，禁用按钮
            setExchangeEnabled(false);
            
            if (entity != null && tvPrineNum != null && tvCoinNum != null) {
                // The returned pine_cone is divided by 100 before display, so 1250 shows 12, and
                // with a rate of 5 the coin count shows 2.
                int pineCount = entity.pine_cone / 100;
                tvPrineNum.setText(String.valueOf(pineCount) + "个");
                if (pinePerCoin != 0) {
                    tvCoinNum.setText(String.valueOf(pineCount / pinePerCoin) + "个");
                }
            }
        } else {
            showToast(result.getMsg());
        }
        // Runs on both branches, so the loading state never stays up after a response.
        hideLoading();
    }
}
