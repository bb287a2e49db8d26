/*
 * Offers membership plans in a bottom sheet: the user picks a member type and a month count, sees
 * the price and any saving, and goes on to the purchase screen. Products arrive sorted by month
 * through the arguments. memberType and selectedMonth hold the current choice; renderMonthOptions
 * rebuilds the month buttons for the type and sets pricePerMonth, and updatePriceDisplay then
 * finds the product matching both. Each change of type calls the two in that order, because the
 * saving uses pricePerMonth.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.recharge.RechargeChannelActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.ProductMemberEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.FlowLayout;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import zhl.common.base.BaseDialogFragment;
import zhl.common.utils.DensityUtils;

/**
 * 会员充值弹窗
 */
public class RechargeDialogFragment extends BaseDialogFragment {

    @ViewInject(R.id.iv_close)
    private ImageView closeButton;

    @ViewInject(R.id.bt_gold_member)
    private Button goldMemberButton;

    @ViewInject(R.id.bt_nomal_member)
    private Button normalMemberButton;

    @ViewInject(R.id.fl_months)
    private FlowLayout monthsLayout;

    @ViewInject(R.id.tv_price)
    private TextView priceText;

    @ViewInject(R.id.tv_price_tip)
    private TextView priceTipText;

    @ViewInject(R.id.tv_member_agreement)
    private TextView agreementText;

    @ViewInject(R.id.bt_recharge)
    private Button rechargeButton;

    private Dialog dialog;

    private int memberType;
    /**
     * Starts at 6 and is kept when the member type changes; if the type has no 6-month product, no
     * option is selected, the price text is not updated, and the recharge button does nothing.
     */
    private int selectedMonth = 6;
    /**
     * Comes from the last matching product renderMonthOptions sees, which after the sort is the
     * one with the most months; updatePriceDisplay multiplies it to get the original price.
     */
    private int pricePerMonth;

    private List<ProductMemberEntity> memberProducts;

    public static RechargeDialogFragment newInstance(List<ProductMemberEntity> productEntities) {

        // Sorts the caller's list in place by ascending month, then stores it under argument_0;
        // the cast throws ClassCastException unless the list implementation is Serializable.
        RechargeDialogFragment dialogFragment = new RechargeDialogFragment();

        // 月数按从小到大排序好
        Collections.sort(productEntities, new Comparator<ProductMemberEntity>() {
                    @Override
                    public int compare(ProductMemberEntity o1, ProductMemberEntity o2) {
                        return o1.month - o2.month;
                    }
                }
        );

        Bundle bundle = new Bundle();
        bundle.putSerializable("argument_0", (Serializable) productEntities);

        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    private void renderMonthOptions() {

        monthsLayout.removeAllViews();
        // Divides the width left after 125 dp into four: on a 1080 px screen at density 3, (1080 -
        // 375) / 4 = 176 px per item.
        int itemWidth = (DensityUtils.getScreenWidth(getActivity()) - DensityUtils.dip2px(getActivity(), 125)) / 4;
        for (int i = 0; i < memberProducts.size(); i++) {

            if (memberProducts.get(i).member_type == memberType) {
                TextView textView = (TextView) View.inflate(getActivity(), R.layout.recharge_dialog_item, null);

                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(itemWidth, DensityUtils.dip2px(getActivity(), 32));
                textView.setGravity(Gravity.CENTER);
                layoutParams.leftMargin = DensityUtils.dip2px(getActivity(), 7);

                textView.setLayoutParams(layoutParams);
                textView.setText(String.valueOf(memberProducts.get(i).month));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Clears every month button so only the tapped one stays selected, then
                        // reads the month back from its label.
                        for (int j = 0; j < monthsLayout.getChildCount(); j++) {
                            monthsLayout.getChildAt(j).setSelected(false);
                        }
                        v.setSelected(true);

                        selectedMonth = Integer.valueOf(((TextView) v).getText().toString());
                        updatePriceDisplay();
                    }
                });

                if (memberProducts.get(i).month == selectedMonth) {
                    textView.setSelected(true);
                }
                // Integer division by 100 drops the remainder, so 2990 becomes 29.
                pricePerMonth = memberProducts.get(i).every_month_price / 100;
                monthsLayout.addView(textView);
            }
        }
    }

    public void updatePriceDisplay() {

        for (int i = 0; i < memberProducts.size(); i++) {
            if (memberProducts.get(i).member_type == memberType && memberProducts.get(i).month == selectedMonth) {

                int price = memberProducts.get(i).price / 100;
                priceText.setText(Html.fromHtml("金额： <big><font color=\"#FF6C00\">" + String.valueOf(price) + "</font></big> 元"));

                // The saving is the per-month price times the months minus the product price: 30 a
                // month for 6 months against a price of 150 gives 180 - 150 = 30.
                int preferentialPrice = pricePerMonth * selectedMonth - price;

                // A zero saving hides the tip with INVISIBLE, which keeps its space in the layout.
                if (preferentialPrice == 0) {
                    priceTipText.setVisibility(View.INVISIBLE);
                } else {

                    priceTipText.setVisibility(View.VISIBLE);

                    String protocol = "原价" + String.valueOf(pricePerMonth * selectedMonth) + "元，为您优惠" + String.valueOf(preferentialPrice) + "元";
                    SpannableString spannableString = new SpannableString(protocol);

                    // For 原价180元，为您优惠30元 the strikethrough covers indices 2 to 5, the 180, and the
                    // orange span covers 11 to 13, the 30, stopping before the final 元.
                    spannableString.setSpan(new StrikethroughSpan(), 2, String.valueOf(pricePerMonth * selectedMonth).length() + 2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_txt_orange)), protocol.length() - String.valueOf(preferentialPrice).length() - 1, protocol.length() - 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                    priceTipText.setText(spannableString);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.bt_gold_member:
                goldMemberButton.setSelected(true);
                normalMemberButton.setSelected(false);
                // 3 is the gold type and 2 the normal type; updateViews starts on 3.
                memberType = 3;

                renderMonthOptions();
                updatePriceDisplay();
                break;
            case R.id.bt_nomal_member:
                goldMemberButton.setSelected(false);
                normalMemberButton.setSelected(true);
                memberType = 2;

                renderMonthOptions();
                updatePriceDisplay();
                break;
            case R.id.bt_recharge:

                // Opens the purchase screen with the first product matching type and month; with
                // no match nothing happens.
                for (int i = 0; i < memberProducts.size(); i++) {
                    if (memberProducts.get(i).member_type == memberType && memberProducts.get(i).month == selectedMonth) {
                        RechargeChannelActivity.startBuyMember(getActivity(), memberProducts.get(i));
                        break;
                    }
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_member_agreement:
                String url = UrlBuilder.addSubjectKeepFragment("https://app.example/member-agreement.html", SubjectEnum.ENGLISH.getSubjectId());

                CommonWebViewActivity.start(getActivity(), url, true);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the list newInstance stored; it must be set before onCreateDialog, whose
        // updateViews walks memberProducts.
        memberProducts = (List<ProductMemberEntity>) getArguments().getSerializable("argument_0");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built once and cached; the window spans the full screen width at the bottom with a slide
        // animation, and outside touches do not close it.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.TalkPauseDialog);
            dialog.setContentView(R.layout.recharge_dialog);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().getAttributes().width = getResources().getDisplayMetrics().widthPixels;
            dialog.getWindow().setWindowAnimations(R.style.anim_slide_bottomin_bottomout);
            ViewUtils.inject(this, dialog.getWindow().getDecorView());
            bindListeners();
            updateViews();
        }
        return dialog;
    }

    @Override
    public void bindListeners() {
        goldMemberButton.setOnClickListener(this);
        normalMemberButton.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        agreementText.setOnClickListener(this);
    }

    @Override
    public void updateViews() {
        // Starts on the gold type and renders the months before the price, since
        // updatePriceDisplay needs pricePerMonth.
        goldMemberButton.setSelected(true);
        memberType = 3;
        renderMonthOptions();
        updatePriceDisplay();
    }
}
