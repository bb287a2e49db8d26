/*
 * A bottom sheet with one button per share target that tells a ShareListener which SHARE_MEDIA
 * platform was picked. onClick maps each button to a fixed constant. Only the exit button closes
 * the sheet, so closing it after a share is left to the listener.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;

public class CommonShareDialog extends BaseBottomDialogFragment implements View.OnClickListener {

    private ShareListener listener;


    /**
     * The listener is stored directly on the instance rather than in the arguments. With a null
     * listener, every share tap does nothing.
     */
    public static CommonShareDialog newInstance(ShareListener shareListener) {
        CommonShareDialog commonListDialog = new CommonShareDialog();
        commonListDialog.listener = shareListener;
        return commonListDialog;
    }

    @Override
    public void bindViewHolder(CommonViewHolder holder, BaseBottomDialogFragment dialog) {
        holder.findView(R.id.share_wx_chart).setOnClickListener(this);
        holder.findView(R.id.share_wx_zone).setOnClickListener(this);
        holder.findView(R.id.share_qq).setOnClickListener(this);
        holder.findView(R.id.share_qq_zone).setOnClickListener(this);
        holder.findView(R.id.share_exit).setOnClickListener(this);
        holder.findView(R.id.share_ding_talk).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Maps each view ID to its platform, e.g. share_wx_zone to WEIXIN_CIRCLE. Share taps do
        // not dismiss the sheet.
        switch (v.getId()) {
            case R.id.share_exit:
                dismissAllowingStateLoss();
                break;
            case R.id.share_ding_talk:
                if (listener != null) {
                    listener.onShare(SHARE_MEDIA.DINGTALK);
                }
                break;
            case R.id.share_wx_chart:
                if (listener != null) {
                    listener.onShare(SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.share_wx_zone:
                if (listener != null) {
                    listener.onShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                break;
            case R.id.share_qq:
                if (listener != null) {
                    listener.onShare(SHARE_MEDIA.QQ);
                }
                break;
            case R.id.share_qq_zone:
                if (listener != null) {
                    listener.onShare(SHARE_MEDIA.QZONE);
                }
                break;
        }
    }

    @Override
    public void onStart() {
        setShowAtBottom(true);
        super.onStart();
    }

    @Override
    public int intLayoutId() {
        return R.layout.common_bottom_share_layout;
    }

    /**
     * Receives the chosen platform, called from the click handler on the main thread.
     */
    public interface ShareListener{
        void onShare(SHARE_MEDIA mediaShare);
    }


}
