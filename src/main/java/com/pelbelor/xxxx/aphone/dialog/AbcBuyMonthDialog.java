/*
 * Shows a purchase dialog for a monthly product whose first month is offered at the product's
 * price, and opens a web payment page when the buy area is tapped. newInstance puts a Builder's
 * values into the argument Bundle, and onCreate reads them back. onCreateDialog inflates a single
 * horizontal layout, injects the views and binds the prices through initComponentEvent. Tapping
 * the buy area notifies the listener, records a click-to-buy event and starts payment. Every
 * handled click then dismisses the dialog.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcPayProductEntity;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEvent;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEventEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.abctime.AbcOssUtil;

import zhl.common.base.BaseDialogFragment;
import zhl.common.oauth.OauthApplicationLike;

public class AbcBuyMonthDialog extends BaseDialogFragment {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Read from the arguments in onCreate. This dialog inflates the same layout whatever the value
     * is.
     */
    private int layoutKind = DEFAULT_VALUE;//布局的种类
    /**
     * bindProduct overwrites this with the result of the membership check.
     */
    private int vipFlag = DEFAULT_VALUE;//是否为vip
    private String title = "";
    private String last = "";
    private String content = "";
    private String topString = "";
    private String bottomString = "";
    /**
     * ViewUtils.inject fills these in onCreateDialog, so they are null before that call.
     */
    @ViewInject(R.id.tv_original_price)
    ABCTimeTextView originalPriceView;
    @ViewInject(R.id.tv_left)
    ABCTimeTextView leftView;
    @ViewInject(R.id.ll_buy)
    LinearLayout buyLayout;
    @ViewInject(R.id.iv_close)
    ImageView closeImage;
    @ViewInject(R.id.tv_title)
    ABCTimeTextView titleView;
    @ViewInject(R.id.tv_last)
    ABCTimeTextView lastView;
    /**
     * Held only in this field and not in the arguments, so a fragment that the framework
     * re-creates has no listener.
     */
    private DialogClickListener listener;
    private Dialog dialog;
    private View rootView;
    private Window window;
    private WindowManager.LayoutParams layoutParams;
    private AbcPayProductEntity payProduct;
    private ABCTimeBookEntity bookEntity;

    /**
     * Writes the Builder's values under the keys that onCreate reads, so both methods must change
     * together.
     */
    public static AbcBuyMonthDialog newInstance(AbcBuyMonthDialog.Builder builder) {
        Bundle bundle = new Bundle();
        bundle.putString("content", builder.content);
        bundle.putString("top_str", builder.topString);
        bundle.putString("bottom_str", builder.bottomString);
        bundle.putInt("isvip", builder.vipFlag);
        bundle.putInt("isvorh", builder.layoutKind);
        bundle.putString("title", builder.title);
        bundle.putString("last", builder.last);
        bundle.putSerializable("mAbcPayProductEntity", builder.payProduct);
        bundle.putSerializable("mABCTimeBookEntity", builder.bookEntity);
        AbcBuyMonthDialog dialog = new AbcBuyMonthDialog();
        dialog.setListener(builder.listener);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Uses member_price and membertype 3 when the user has a VIP for the product's period;
     * otherwise it uses price and membertype 1.
     */
    private void startPayment() {
        // 1.是否会员
        int memberType = 1;
        // The price is sent undivided and as a double, so 990 goes out as price=990.0.
        double pricePayment = payProduct.price;
        if (MembershipUtil.hasVipForType(payProduct.period)) {
            memberType = 3;
            pricePayment = payProduct.member_price;
        }
        StringBuilder sb = new StringBuilder();
        // The query uses the same module name and type as the yearly dialog. Its title joins
        // "Level", cat_name, a newline, a space and the description.
        sb.append("?").
                append("uid=").append(OauthApplicationLike.getUserId()).append("&").// 用户uid
                append("pid=").append(payProduct.id).append("&").// 产品id
                append("month=").append(payProduct.month_count).append("&").// 订阅的月份
                append("membertype=").append(memberType).append("&").// 会员为3，非会员为1
                append("price=").append(pricePayment).append("&").// 价格
                append("modulename=").append("abclevel").append("&").
                append("dmoney=").append(0).append("&").
                append("type=").append("12").append("&").// 商品类型
                append("title=").append("Level").append(payProduct.cat_name).append("\n ").
                append(payProduct.des);
        CommonWebViewActivity.start(getActivity(), UrlBuilder.addSubjectKeepFragment("https://parent.pay.example/paycenter/payment.html" + sb.toString(), SubjectEnum.ENGLISH.getSubjectId()), true);
    }

    /**
     * Binds the injected views, so it runs only after ViewUtils.inject, through
     * initComponentEvent.
     */
    private void bindProduct(AbcPayProductEntity product) {
        // Prices are stored in hundredths, so a show_price of 2990 is displayed as 29.9.
        String originPrice = "原价￥" + product.show_price / 100.0;
        String bookContent = "※ " + product.des;
        String firstMonth = "首月￥" + product.price/100.0;
        SpannableString spMember = new SpannableString(firstMonth);
        // The label in front of the amount is three characters long, so the 15sp span from index 3
        // enlarges only the number. For example, a price of 990 gives the text 首月￥9.9, and the
        // span covers "9.9".
        spMember.setSpan(new AbsoluteSizeSpan(15, true), 3, firstMonth.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 2.会员文字判断
        if(MembershipUtil.hasVipForType(product.period)){
            vipFlag = 1;
        }else {
            vipFlag = 0;
        }

        originalPriceView.setText(originPrice);
        // The title shows the first-month text without spans, while leftView gets the same text
        // with the enlarged amount.
        titleView.setText(firstMonth);

        lastView.setText(bookContent);
        leftView.setText(spMember);

    }

    public AbcBuyMonthDialog setListener(DialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only the buy area notifies the listener, logs the event and starts payment. Every tap, close
     * included, ends with dismiss.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_buy:
                if (listener != null) {
                    listener.onDialogClick(0);
                }
                // bookEntity and payProduct are read directly here, so both must have been set on
                // the Builder.
                AbcOssUtil.recordEvent(new OssEventEntity(OssEvent.CLICK_TO_BUY, "1", bookEntity.id + "", bookEntity.book_name, null, null, payProduct.cat_id + "", payProduct.cat_name, bookEntity.scene));
                startPayment();
                break;
            default:
                break;
        }
        this.dismiss();
    }

    /**
     * Restores the arguments from newInstance. bindProduct needs payProduct while the dialog is
     * being created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = getArguments().getString("content");
        topString = getArguments().getString("top_str");
        bottomString = getArguments().getString("bottom_str");
        title = getArguments().getString("title");
        last = getArguments().getString("last");
        vipFlag = getArguments().getInt("isvip");
        layoutKind = getArguments().getInt("isvorh");
        payProduct = (AbcPayProductEntity) getArguments().getSerializable("mAbcPayProductEntity");
        bookEntity = (ABCTimeBookEntity) getArguments().getSerializable("mABCTimeBookEntity");
    }

    @Override
    public void initComponentEvent() {
        super.initComponentEvent();
        buyLayout.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        // 绑定数据
        bindProduct(payProduct);
    }

    @Override
    public void initComponentValue() {
        super.initComponentValue();
    }

    /**
     * Creates the dialog once and caches it. Later calls return the same dialog without binding
     * again.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);

            // The window is sized to the full display width and height.
            int windowWidth = getResources().getDisplayMetrics().widthPixels / 1;
            int windowHeight = getResources().getDisplayMetrics().heightPixels;

            // 横向布局
            rootView = LayoutInflater.from(getContext()).inflate(
                    R.layout.dialog_buy_horizontal_abc_month, null);
            dialog.setContentView(rootView);
            window = dialog.getWindow();
            layoutParams = window.getAttributes();
            layoutParams.width = windowWidth;
            layoutParams.height = windowHeight;

            window.setAttributes(layoutParams);
            // Must come after setContentView, so that the annotated views exist, and before
            // initComponentEvent, which uses them.
            ViewUtils.inject(this, window.getDecorView());
            initComponentEvent();
            initComponentValue();
        }
        return dialog;
    }

    /**
     * Holds the arguments through chained setters, and build hands them to newInstance. Fields
     * that are never set keep the Java defaults, null or 0.
     */
    public static class Builder {
        private String title;
        private String content;
        private String topString;
        private String bottomString;
        private int vipFlag;
        private AbcBuyMonthDialog.DialogClickListener listener;
        private int layoutKind;
        private String last;
        private ABCTimeBookEntity bookEntity;
        private AbcPayProductEntity payProduct;

        public Builder() {

        }

        public AbcBuyMonthDialog.Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        public AbcBuyMonthDialog.Builder setContent(String content) {
            this.content = content;
            return this;
        }


        public AbcBuyMonthDialog.Builder setTopString(String topString) {
            this.topString = topString;
            return this;
        }

        public AbcBuyMonthDialog.Builder setBottomString(String bottomString) {
            this.bottomString = bottomString;
            return this;
        }

        public AbcBuyMonthDialog.Builder setVipFlag(int vipFlag) {
            this.vipFlag = vipFlag;
            return this;
        }

        public AbcBuyMonthDialog.Builder setLayoutKind(int layoutKind) {
            this.layoutKind = layoutKind;
            return this;
        }

        public AbcBuyMonthDialog.Builder setLast(String last) {
            this.last = last;
            return this;
        }

        public AbcBuyMonthDialog.Builder setBookEntity(ABCTimeBookEntity bookEntity) {
            this.bookEntity = bookEntity;
            return this;
        }

        public AbcBuyMonthDialog.Builder setPayProduct(AbcPayProductEntity payProduct) {
            this.payProduct = payProduct;
            return this;
        }

        public AbcBuyMonthDialog.Builder setListener(AbcBuyMonthDialog.DialogClickListener listener) {
            this.listener = listener;
            return this;
        }


        public AbcBuyMonthDialog build(){
            return newInstance(this);
        }
    }

    /**
     * Receives 0 when the buy area is tapped, before the payment page opens.
     */
    public interface DialogClickListener {
        void onDialogClick(int kind);
    }

}
