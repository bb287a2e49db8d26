/*
 * Shows the outcome of one quiz question in a dimmed dialog: the stem text above a list of
 * options, where the correct option, the wrongly picked option and the other options each get
 * their own color and icon. The question entity travels through the fragment arguments from
 * newInstance to onCreate. onCreateDialog then builds the dialog once, injects the annotated views
 * from its window, and calls initData before initView to fill the stem and options and wire the
 * close button. Tapping close dismisses it, and a touch outside cancels it.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeQuizEntity;

import java.util.List;

import zhl.common.base.BaseDialogFragment;

/**
 * ABCTime 测验结果弹窗
 *
 */
public class ABCTimeQuizResultDialog extends BaseDialogFragment {
    public static final String RESULT_KEY = "KEY_RESULT";

    /**
     * Cached so repeated onCreateDialog calls on the same fragment return the same dialog without
     * rebuilding it or re-injecting views.
     */
    private Dialog dialog;

    @ViewInject(R.id.tv_stem)
    TextView tvStem;

    @ViewInject(R.id.rv_option)
    RecyclerView rvOptions;

    @ViewInject(R.id.iv_close)
    ImageView ivClose;

    private ABCTimeQuizEntity entity;

    private void bindOptions() {
        ArrowOptionAdapter optionAdapter = new ArrowOptionAdapter(entity.arrows);
        rvOptions.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOptions.setAdapter(optionAdapter);
    }

    public static ABCTimeQuizResultDialog newInstance(ABCTimeQuizEntity entity) {
        ABCTimeQuizResultDialog dialog = new ABCTimeQuizResultDialog();
        Bundle bundle = new Bundle();
        // Storing the entity as a Serializable argument lets onCreate read it back, including when
        // the fragment is recreated from its arguments.
        bundle.putSerializable(RESULT_KEY, entity);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            entity = (ABCTimeQuizEntity) bundle.getSerializable(RESULT_KEY);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.dialog_quiz_result);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Views are injected only when the window exists, and they must be in place before
                // initData and initView touch tvStem, rvOptions and ivClose.
                ViewUtils.inject(this, window.getDecorView());
                initData();
                initView();
            }
        }
        return dialog;
    }

    @Override
    public void initView() {
        ivClose.setOnClickListener(this);
    }

    @Override
    public void initData() {
        tvStem.setText(entity.title);
        bindOptions();
    }

    private class ArrowOptionAdapter extends BaseQuickAdapter<ABCTimeQuizEntity.ArrowEntity, BaseViewHolder> {

        /**
         * Labels cover the first six positions: position 2 gets "C", while position 6 or later
         * gets an empty label.
         */
        String[] LABELS = {"A", "B", "C", "D", "E", "F"};

        public ArrowOptionAdapter(@Nullable List<ABCTimeQuizEntity.ArrowEntity> data) {
            super(R.layout.item_quiz_result_option, data);
        }

        /**
         * Bounds are set to 48 by 48 pixels because setCompoundDrawables draws using the
         * drawable's bounds. Any result other than 0 or 1 yields null, meaning no icon.
         */
        private Drawable resultIcon(int result) { //0-错误 1-正确
            Drawable drawable = null;
            switch (result) {
                case 0:
                    drawable = ContextCompat.getDrawable(ABCTimeQuizResultDialog.this.getContext(), R.drawable.ic_quiz_result_option_wrong);
                    drawable.setBounds(0, 0, 48, 48);
                    break;
                case 1:
                    drawable = ContextCompat.getDrawable(ABCTimeQuizResultDialog.this.getContext(), R.drawable.ic_quiz_result_option_correct);
                    drawable.setBounds(0, 0, 48, 48);
                    break;
                default:
                    break;
            }
            return drawable;
        }

        @Override
        protected void convert(BaseViewHolder helper, ABCTimeQuizEntity.ArrowEntity item) {
            helper.setText(R.id.tv_label, LABELS.length > helper.getLayoutPosition() ? LABELS[helper.getLayoutPosition()] : "")
                    .setText(R.id.tv_option, item.title);
            TextView tvOption = helper.getView(R.id.tv_option);
            // The correct option is checked first, so if the picked id is also the answer, it
            // shows as correct. Only a picked option that is not the answer reaches the wrong
            // branch.
            if (item.is_answer == 1) { //答案
                tvOption.setTextColor(ContextCompat.getColor(ABCTimeQuizResultDialog.this.getContext(), R.color.quiz_option_correct_color));
                tvOption.setCompoundDrawables(null, null, resultIcon(1), null);
            } else if (item.id == entity.result_arrow_id) { //错误答案
                tvOption.setTextColor(ContextCompat.getColor(ABCTimeQuizResultDialog.this.getContext(), R.color.quiz_option_wrong_color));
                tvOption.setCompoundDrawables(null, null, resultIcon(0), null);
            } else { //干扰项
                tvOption.setTextColor(ContextCompat.getColor(ABCTimeQuizResultDialog.this.getContext(), R.color.book_text_color));
                // Clearing the color and icon here matters because RecyclerView reuses item views,
                // which could otherwise keep a previous option's icon.
                tvOption.setCompoundDrawables(null, null, null, null);
            }

        }

    }

}
