/*
 * Shows a configurable dimmed dialog with an optional image, a styled message, and either one OK
 * button or a left and right pair. It reports which button was tapped to a listener, then
 * dismisses. Button texts, image, single mode and listener come from Builder through newInstance:
 * texts, image and mode go into the arguments and are read back in onCreate, while the listener is
 * set directly on the instance. Content and size setters are called on the returned dialog.
 * Content is read in initView when onCreateDialog first builds the dialog, and size and margin are
 * applied in onStart by initParams.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;

import zhl.common.base.BaseDialogFragment;
import zhl.common.utils.DensityUtils;

public class AISimpleDialog extends BaseDialogFragment {

    @ViewInject(R.id.tv_content)
    TextView tvContent;
    @ViewInject(R.id.tv_left)
    TextView tvLeft;
    @ViewInject(R.id.tv_right)
    TextView tvRight;
    @ViewInject(R.id.tv_ok)
    TextView tvOk;
    @ViewInject(R.id.ll_double)
    LinearLayout llDouble;
    @ViewInject(R.id.iv_img)
    ImageView ivImg;
    /**
     * Built once and reused; initView and initData run only on that first build.
     */
    private Dialog dialog;
    private View contentView;
    /**
     * Sizes are in dp. A value of 0 for width or height means the default: screen width less the
     * margins, or wrap content.
     */
    private int heightDp;
    private int marginDp;
    private int widthDp;
    private String leftText = "";
    private String rightText = "";
    private String contentText = "";
    /**
     * Defaults used when setContent or setSubContent is not called; sizes are in sp until
     * buildStyledText converts them.
     */
    private int contentColor = 0xff333333;
    private int contentSize = 15;
    private String subContentText = "";
    private int subContentColor = 0xff333333;
    private int subContentSize = 15;
    private String fullContent = "";
    private int imageRes;
    private boolean isSingle;
    /**
     * Codes passed to DialogClickListener.onDialogClick for the left, right and single OK buttons.
     */
    public static final int CLICK_LEFT = 0;
    public static final int CLICK_RIGHT = 1;
    public static final int CLICK_OK = 2;

    private AISimpleDialog.DialogClickListener listener;

    /**
     * 初始化布局参数
     */
    private void initParams() {

        //设置对话框宽高
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            // Example: with widthDp 0 and marginDp 16, if dp2px turns 16 dp into 48 px, a 1080 px
            // screen gives 1080 - 48 * 2 = 984 px. A non-zero widthDp ignores the margin.
            if (widthDp == 0) {
                params.width = DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), marginDp) * 2;
            }else{
                params.width = DensityUtils.dp2px(getContext(), widthDp);
            }

            // Height 0 means wrap content; setting heightDp gives a fixed height.
            if (heightDp == 0) {
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            } else {
                params.height = DensityUtils.dp2px(getContext(), heightDp);
            }
            dialogWindow.setAttributes(params);
        }

    }

    /**
     * Both spans cover the whole text, so the color and size apply to all of it. textSize goes
     * through sp2px because AbsoluteSizeSpan with a single int argument takes pixels.
     */
    private SpannableString buildStyledText(String text, int textColor, int textSize){
        ForegroundColorSpan contentSpan = new ForegroundColorSpan(textColor);
        SpannableString span = new SpannableString(text);
        span.setSpan(contentSpan, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(context, textSize)), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static AISimpleDialog newInstance(Builder builder) {
        Bundle b = new Bundle();
        b.putString("left_str", builder.leftText);
        b.putString("right_str", builder.rightText);
        b.putInt("img", builder.imageRes);
        b.putBoolean("isSingle", builder.single);
        // 设置参数
        AISimpleDialog mDialog = new AISimpleDialog();
        // The listener is not written to the bundle; it lives only on this instance.
        mDialog.listener = builder.listener;
        mDialog.setArguments(b);
        return mDialog;
    }

    public AISimpleDialog setHeightDp(int heightDp) {
        this.heightDp = heightDp;
        return this;
    }

    public AISimpleDialog setContent(String content, @ColorInt int textColor, int textSize) {
        this.contentText = content;
        this.contentColor = textColor;
        this.contentSize = textSize;
        return this;
    }

    public AISimpleDialog setSubContent(String subContent, @ColorInt int textColor, int textSize) {
        this.subContentText = subContent;
        this.subContentColor = textColor;
        this.subContentSize = textSize;
        return this;
    }

    public AISimpleDialog setMarginDp(int marginDp) {
        this.marginDp = marginDp;
        return this;
    }

    /**
     * 设置后直接显示该内容，不再使用 setContent 与 setSubContent 的内容
     * @param fullContent 完整内容
     */
    public AISimpleDialog setFullContent(String fullContent) {
        this.fullContent = fullContent;
        return this;
    }

    public AISimpleDialog setWidthDp(int widthDp) {
        this.widthDp = widthDp;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Every click routed here dismisses the dialog, whether or not a listener is set or the id
        // matches one of the three buttons.
        super.onClick(v);
        if (null != listener) {
            if (v.getId() == R.id.tv_left) {
                listener.onDialogClick(CLICK_LEFT);
            } else if (v.getId() == R.id.tv_right) {
                listener.onDialogClick(CLICK_RIGHT);
            } else if (v.getId() == R.id.tv_ok) {
                listener.onDialogClick(CLICK_OK);
            }
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required here, and newInstance always sets them, so create the dialog
        // through newInstance or Builder.build.
        leftText = getArguments().getString("left_str");
        rightText = getArguments().getString("right_str");
        imageRes = getArguments().getInt("img");
        isSingle = getArguments().getBoolean("isSingle");
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.dim_dialog);
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ai_simple, null);
            dialog.setContentView(contentView);
            // Injection must come before initView, which reads tvLeft, tvContent and the other
            // annotated fields; initData is empty.
            ViewUtils.inject(this, contentView);
            initView();
            initData();
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs here, not in onCreateDialog, so size and margin setters called before showing take
        // effect on each start.
        initParams();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        super.initView();
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        // A non-empty fullContent wins outright. Otherwise content and sub-content are stacked,
        // with a newline appended after content even when no sub-content follows.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if(!TextUtils.isEmpty(fullContent)){
            builder.append(fullContent);
        } else {
            if(!TextUtils.isEmpty(contentText)){
                builder.append(buildStyledText(contentText, contentColor, contentSize));
                builder.append("\n");
            }
            if(!TextUtils.isEmpty(subContentText)){
                builder.append(buildStyledText(subContentText, subContentColor, subContentSize));
            }
        }
        tvContent.setText(builder);

        if (imageRes == 0) {
            ivImg.setVisibility(View.GONE);
        } else {
            ivImg.setVisibility(View.VISIBLE);
            ivImg.setImageResource(imageRes);
        }

        // Single mode shows only tvOk, labelled with leftText, and rightText goes unused.
        // Otherwise the left and right pair shows both texts.
        if (isSingle) {
            llDouble.setVisibility(View.GONE);
            tvOk.setVisibility(View.VISIBLE);
            tvOk.setText(leftText);
        } else {
            llDouble.setVisibility(View.VISIBLE);
            tvOk.setVisibility(View.GONE);
            tvLeft.setText(leftText);
            tvRight.setText(rightText);
        }

    }

    /**
     * Collects the values that newInstance copies into a new dialog; an unset imageRes stays 0,
     * which hides the image.
     */
    public static class Builder {
        private String leftText;
        private String rightText;
        private AISimpleDialog.DialogClickListener listener;
        private int imageRes;
        private boolean single;

        public Builder setImageRes(int imageRes) {
            this.imageRes = imageRes;
            return this;
        }

        public AISimpleDialog build() {
            return AISimpleDialog.newInstance(this);
        }

        public Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setListener(AISimpleDialog.DialogClickListener listener) {
            this.listener = listener;
            return this;
        }
    }

    /**
     * position is one of CLICK_LEFT, CLICK_RIGHT or CLICK_OK, and the call comes before the dialog
     * dismisses.
     */
    public interface DialogClickListener {
        void onDialogClick(int position);
    }
}
