/*
 * Shows a membership purchase prompt whose title, feature rows and button text depend on a school
 * stage and a label fixed at creation. newInstance stores both, and convert binds the views from
 * the holder's item view through ButterKnife and fills them in. Taps on the close icon or the join
 * button go to onViewClicked, which reports to the optional ActionListener and then dismisses.
 * Every dismissal, including a cancel allowed by setCancelable(true), is also passed to the
 * optional dismiss listener.
 */
package com.pelbelor.xxxx.aphone.common.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.fragment.BaseNoTitileDialogFragment;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;

import zhl.common.base.ActivityStack;

public class CommonBuyDialog extends BaseNoTitileDialogFragment {
    private String label;
    /**
     * Stage 3 selects the senior-high rows, 2 the junior-high rows and any other positive value
     * the primary rows; zero or less is replaced in convert.
     */
    private int stage = 1;

    /**
     * The values are held only in this instance's fields; a stage of zero or less defers to the
     * user's stored period when the view is built.
     */
    public static CommonBuyDialog newInstance(String label, int stage) {
        CommonBuyDialog dialog = new CommonBuyDialog();
        dialog.label = label;
        dialog.stage = stage;
        dialog.setCancelable(true);
        dialog.setOutCancel(true);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        // Picks the landscape layout only when the current activity explicitly requested
        // SCREEN_ORIENTATION_LANDSCAPE; other landscape modes such as sensor landscape, or no
        // current activity, fall back to the portrait layout. Both layouts must contain every view
        // id bound below.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity != null && activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            return R.layout.common_buy_layout_land;
        }
        return R.layout.common_buy_layout;
    }

    /**
     * onConfirm is called for a join tap and onCancel for a close tap; a back press or any other
     * dismissal calls neither.
     */
    public interface ActionListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Public, so callers may also assign it directly; null means a tap only dismisses.
     */
    public ActionListener actionListener;
    private DialogInterface.OnDismissListener dismissListener;

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Set by convert and released in onDestroy; unbinding nulls the bound view fields, so they
     * must not be touched after destroy.
     */
    private Unbinder unbinder;

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            // unbind throws if the bindings were already cleared, so it runs once here.
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void convert(CommonViewHolder holder, BaseNoTitileDialogFragment dialog) {
        // The view fields stay null until this call; the returned unbinder is what onDestroy
        // releases.
        unbinder = ButterKnife.bind(this, holder.getItemView());
        // The sync row is shown for every stage.
        llVipSync.setVisibility(View.VISIBLE);
        // The stored period overwrites the field: for example, stage 0 with a stored period of 2
        // yields the junior-high rows and the title "该功能为初中金牌会员专享", and later calls keep 2.
        if (stage <= 0) {
            stage = UserPeriodHelper.getUserPeriod();
        }

        String stageName = "";
        switch (stage) {
            // Senior high shows the test data, rj_read and teach book rows; junior high drops test
            // data and adds korea_book; primary shows study tools instead of korea_book.
            case 3:
                // 高中
                stageName = "高中";
                llVipTestData.setVisibility(View.VISIBLE);
                llVipRjRead.setVisibility(View.VISIBLE);
                llVipStudyTools.setVisibility(View.GONE);
                llVipTeachBook.setVisibility(View.VISIBLE);
                llVipKoreaBook.setVisibility(View.GONE);
                break;
            case 2:
                // 初中
                stageName = "初中";
                llVipTestData.setVisibility(View.GONE);
                llVipRjRead.setVisibility(View.VISIBLE);
                llVipStudyTools.setVisibility(View.GONE);
                llVipTeachBook.setVisibility(View.VISIBLE);
                llVipKoreaBook.setVisibility(View.VISIBLE);
                break;
            // Catches 1 and every value other than 2 or 3, including any value the period helper
            // returns outside that set.
            default:
                // 小学
                stageName = "小学";
                llVipTestData.setVisibility(View.GONE);
                llVipRjRead.setVisibility(View.VISIBLE);
                llVipStudyTools.setVisibility(View.VISIBLE);
                llVipTeachBook.setVisibility(View.VISIBLE);
                llVipKoreaBook.setVisibility(View.GONE);
                break;
        }
        tvTitle.setText("该功能为" + stageName + "金牌会员专享");
        // A null label is concatenated as the text "null".
        tvContent.setText(label + " 解锁全部内容");
        // Only the exact label "领取会员" switches the button to "立即领取"; null or any other label gives
        // "立即加入".
        if ("领取会员".equals(label)) {
            tvJoin.setText("立即领取");
        } else {
            tvJoin.setText("立即加入");
        }
    }

    @OnClick({R.id.iv_exit, R.id.tv_join})
    public void onViewClicked(View view) {
        // The listener is told first and the dialog dismissed afterwards, so onCancel or onConfirm
        // runs before the dismiss listener does.
        switch (view.getId()) {
            case R.id.iv_exit:
                if (actionListener != null) {
                    actionListener.onCancel();
                }
                // dismissAllowingStateLoss lets the tap close the dialog even after the host has
                // saved its state, at the cost of that dismissal not being recorded in the saved
                // state.
                dismissAllowingStateLoss();

                break;
            case R.id.tv_join:
                if (actionListener != null) {
                    actionListener.onConfirm();
                }
                dismissAllowingStateLoss();

                break;
            default:
                break;
        }
    }

    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.ll_vip_sync)
    LinearLayout llVipSync;
    @BindView(R.id.ll_vip_rj_read)
    LinearLayout llVipRjRead;
    @BindView(R.id.ll_vip_study_tools)
    LinearLayout llVipStudyTools;
    @BindView(R.id.ll_vip_korea_book)
    LinearLayout llVipKoreaBook;
    @BindView(R.id.ll_vip_test_data)
    LinearLayout llVipTestData;
    @BindView(R.id.ll_vip_teach_book)
    LinearLayout llVipTeachBook;
}
