/*
 * Shows a purchase dialog for a one-year Level reading product and, when the buy area is tapped,
 * opens a web payment page. Callers fill a Builder, and newInstance packs its values into the
 * fragment's argument Bundle. onCreate reads them back, and onCreateDialog inflates one of two
 * layouts, injects the views and calls initComponentEvent, which binds the product's prices and
 * texts. A tap on the buy area notifies the listener, records a click-to-buy event and builds the
 * payment query string. Every handled click ends by dismissing the dialog.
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
import com.pelbelor.xxxx.aphone.data.AppConfig;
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

public class AbcBuyLevelDialog extends BaseDialogFragment {

    /**
     * Zero is the starting value of both int fields, and it is also the layoutKind that selects
     * the vertical layout in onCreateDialog.
     */
    public static final int DEFAULT_VALUE = 0;
    private int layoutKind = DEFAULT_VALUE;//布局的种类
    /**
     * Read from the "isvip" argument in onCreate, then replaced in bindProduct by the membership
     * check: 1 hides the member tip and 0 shows it.
     */
    private int vipFlag = DEFAULT_VALUE;//是否为vip
    private String title = "";
    private String last = "";
    private String content = "";
    private String topString = "";
    private String bottomString = "";
    /**
     * ViewUtils.inject fills these views in onCreateDialog, so each one is null until that call.
     */
    @ViewInject(R.id.tv_content)
    ABCTimeTextView contentView;
    @ViewInject(R.id.tv_original_price)
    ABCTimeTextView originalPriceView;
    @ViewInject(R.id.tv_top)
    ABCTimeTextView topView;
    @ViewInject(R.id.tv_bottom)
    ABCTimeTextView bottomView;
    @ViewInject(R.id.ll_buy)
    LinearLayout buyLayout;
    @ViewInject(R.id.tv_vip_tip)
    ABCTimeTextView vipTipView;
    @ViewInject(R.id.iv_close)
    ImageView closeImage;
    @ViewInject(R.id.tv_title)
    ABCTimeTextView titleView;
    @ViewInject(R.id.tv_last)
    ABCTimeTextView lastView;
    /**
     * Kept only in this field and not in the argument Bundle, so a fragment that the framework
     * re-creates from its arguments has no listener.
     */
    private DialogClickListener listener;
    /**
     * onCreateDialog builds this once and returns the cached dialog on every later call.
     */
    private Dialog dialog;
    private View rootView;
    private Window window;
    private WindowManager.LayoutParams layoutParams;
    private AbcPayProductEntity payProduct;
    private ABCTimeBookEntity bookEntity;

    /**
     * Writes the Builder's values under the same keys that onCreate reads, so both methods must
     * change together.
     */
    public static AbcBuyLevelDialog newInstance(AbcBuyLevelDialog.Builder builder) {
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
        AbcBuyLevelDialog dialog = new AbcBuyLevelDialog();
        dialog.setListener(builder.listener);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Picks member or standard pricing, then opens the payment page in a web view. If the user has
     * a VIP for the product's period, membertype is 3 and member_price is used; otherwise
     * membertype is 1 and price is used.
     */
    private void startPayment() {
        // 1.是否会员
        int memberType = 1;
        // The price is sent undivided and as a double, so a stored 19900 goes out as
        // price=19900.0, while bindProduct shows yuan amounts.
        double pricePayment = payProduct.price;
        if (MembershipUtil.hasVipForType(payProduct.period)) {
            memberType = 3;
            pricePayment = payProduct.member_price;
        }
        StringBuilder sb = new StringBuilder();
        // Each value is appended as it is. The title is "Level" followed by cat_name, a newline, a
        // space and then the product description.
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
        // UrlBuilder adds the English subject id to the URL before the web view activity starts.
        CommonWebViewActivity.start(getActivity(), UrlBuilder.addSubjectKeepFragment("https://parent.pay.example/paycenter/payment.html" + sb.toString(), SubjectEnum.ENGLISH.getSubjectId()), true);
    }

    /**
     * Fills the injected views from the product, so it must run after ViewUtils.inject; that is
     * why initComponentEvent calls it.
     */
    private void bindProduct(AbcPayProductEntity product) {
        String titleStr = "Level " + product.cat_name + "包年阅读";
        String bookContent = product.des;
        // 1.说明性文字
        SpannableString spContent = null;
        // The size spans are applied only when the description contains all four markers;
        // otherwise the plain text is shown.
        if (bookContent.contains("享") && bookContent.contains("个") && bookContent.contains("题") && bookContent.contains("本")) {
            spContent = new SpannableString(bookContent);
            // Sets the text between 享 and 个 to 20sp, and the text from two characters after 题 up
            // to 本. For example, with 享 at index 2 and 个 at index 5, indexes 3 and 4 are enlarged.
            // Each end marker must come after its start, or setSpan rejects the range.
            int bookUnlockContentFirstStartIndex = bookContent.indexOf("享") + 1;
            int bookUnlockContentFirstEndIndex = bookContent.indexOf("个");
            int bookUnlockContentLastStartIndex = bookContent.indexOf("题") + 2;
            int bookUnlockContentLastEndIndex = bookContent.indexOf("本");
            spContent.setSpan(new AbsoluteSizeSpan(20, true), bookUnlockContentFirstStartIndex, bookUnlockContentFirstEndIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spContent.setSpan(new AbsoluteSizeSpan(20, true), bookUnlockContentLastStartIndex, bookUnlockContentLastEndIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 2.价格文字
        String originalPrice = "原价￥" + product.show_price / 100.0;
        String lastValue = "购买一年内Level " + product.cat_name + "如新增绘本无需另外付费";

        // Prices are stored in hundredths and divided by 100.0 for display, so 19900 shows as
        // 199.0.
        String memberPrice = "会员专享价￥" + product.member_price / 100.0;
        SpannableString spMember = new SpannableString(memberPrice);
        // The label in front of the amount is six characters long, so a 15sp span that starts at
        // index 6 covers only the number.
        spMember.setSpan(new AbsoluteSizeSpan(15, true), 6, memberPrice.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 3.会员文字判断
        String topStr = "非会员超值价:" + product.price/100.0 + "元";
        // Both branches set the same texts. The branch only decides vipFlag, which controls
        // whether the tip below is shown.
        if(MembershipUtil.hasVipForType(product.period)){
            vipFlag = 1;
            topView.setText(topStr);
            bottomView.setText(spMember);
        }else {
            vipFlag = 0;
            topView.setText(topStr);
            bottomView.setText(spMember);
        }

        originalPriceView.setText(originalPrice);
        titleView.setText(titleStr);

        lastView.setText(lastValue);
        // spContent is still null here if any of the four markers was missing.
        if (spContent == null) {
            contentView.setText(bookContent);
        } else {
            contentView.setText(spContent);
        }

        // 是否会员显示tips
        if(vipFlag == 1){
            vipTipView.setVisibility(View.GONE);
        }else {
            vipTipView.setVisibility(View.VISIBLE);
        }

        // The tip opens the membership page in a web view, tagged with the English subject id and
        // a source label.
        vipTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonWebViewActivity.start(getActivity(), UrlBuilder.addSubjectSourceUser(AppConfig.MEMBER_PAGE_URL, SubjectEnum.ENGLISH.getSubjectId(), "ABC绘本"), true);
            }
        });
    }

    public AbcBuyLevelDialog setListener(DialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Handles taps on the buy area and the close image. Only the buy area notifies the listener,
     * records the event and starts payment. Every tap, close included, then dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_buy:
                if (listener != null) {
                    listener.onDialogClick(0);
                }
                // bookEntity and payProduct must both be non-null here, because their fields are
                // read directly.
                AbcOssUtil.recordEvent(new OssEventEntity(OssEvent.CLICK_TO_BUY, "1", bookEntity.id + "", bookEntity.book_name, null, null, payProduct.cat_id + "", payProduct.cat_name, bookEntity.scene));
                startPayment();
                break;
            default:
                break;
        }
        this.dismiss();
    }

    /**
     * Restores the arguments that newInstance wrote. payProduct must be present, because
     * initComponentEvent binds it while the dialog is being created.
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
     * Builds the dialog only on the first call. Later calls return the cached one, so the views
     * are injected and bound only once.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);

            int windowWidth = getResources().getDisplayMetrics().widthPixels / 1;
            int windowHeight = getResources().getDisplayMetrics().heightPixels;


            // Layout kind 0 picks the vertical layout at full screen width and 1.2 times that
            // height, so a width of 1080 px gives a height of 1296 px. Any other value picks the
            // horizontal layout at full screen size.
            if (layoutKind == DEFAULT_VALUE) {
                rootView = LayoutInflater.from(getContext()).inflate(
                        R.layout.dialog_buy_vertical_abc, null);
                dialog.setContentView(rootView);
                window = dialog.getWindow();
                layoutParams = window.getAttributes();
                layoutParams.width = windowWidth;
                layoutParams.height = (int) (windowWidth * 1.2);
            } else {
                //横向排列
                rootView = LayoutInflater.from(getContext()).inflate(
                        R.layout.dialog_buy_horizontal_abc, null);
                dialog.setContentView(rootView);
                window = dialog.getWindow();
                layoutParams = window.getAttributes();
                layoutParams.width = windowWidth;
                layoutParams.height = windowHeight;
            }

            window.setAttributes(layoutParams);
            // Injection has to come after setContentView, so that the annotated views exist, and
            // before initComponentEvent, which uses them.
            ViewUtils.inject(this, window.getDecorView());
            initComponentEvent();
            initComponentValue();
        }
        return dialog;
    }

    /**
     * Collects the dialog's arguments through chained setters, and build passes them to
     * newInstance. Fields that are never set keep the Java defaults, null or 0, so the vertical
     * layout is the default.
     */
    public static class Builder {
        private String title;
        private String content;
        private String topString;
        private String bottomString;
        private int vipFlag;
        private AbcBuyLevelDialog.DialogClickListener listener;
        private int layoutKind;
        private String last;
        private ABCTimeBookEntity bookEntity;
        private AbcPayProductEntity payProduct;

        public Builder() {

        }

        public AbcBuyLevelDialog.Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        public AbcBuyLevelDialog.Builder setContent(String content) {
            this.content = content;
            return this;
        }


        public AbcBuyLevelDialog.Builder setTopString(String topString) {
            this.topString = topString;
            return this;
        }

        public AbcBuyLevelDialog.Builder setBottomString(String bottomString) {
            this.bottomString = bottomString;
            return this;
        }

        public AbcBuyLevelDialog.Builder setVipFlag(int vipFlag) {
            this.vipFlag = vipFlag;
            return this;
        }

        public AbcBuyLevelDialog.Builder setLayoutKind(int layoutKind) {
            this.layoutKind = layoutKind;
            return this;
        }

        public AbcBuyLevelDialog.Builder setLast(String last) {
            this.last = last;
            return this;
        }

        public AbcBuyLevelDialog.Builder setBookEntity(ABCTimeBookEntity bookEntity) {
            this.bookEntity = bookEntity;
            return this;
        }

        public AbcBuyLevelDialog.Builder setPayProduct(AbcPayProductEntity payProduct) {
            this.payProduct = payProduct;
            return this;
        }

        public AbcBuyLevelDialog.Builder setListener(AbcBuyLevelDialog.DialogClickListener listener) {
            this.listener = listener;
            return this;
        }


        public AbcBuyLevelDialog build(){
            return newInstance(this);
        }
    }

    /**
     * Receives 0 when the buy area is tapped, just before the payment page opens.
     */
    public interface DialogClickListener {
        void onDialogClick(int kind);
    }

}
