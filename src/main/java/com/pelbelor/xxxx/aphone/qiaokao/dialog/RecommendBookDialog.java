/*
 * Shows a recommended textbook, with its cover, description and edition, and asks whether it is
 * the one in use, reporting the answer to an OnRecommendBookActionListener. newInstance stores the
 * entity and listener in fields. convert looks up the views, wires the three buttons and then
 * calls initData to fill them. buildHintText composes the title with the subject in bold. Every
 * button closes the dialog before the listener is told, and nothing is reported when the listener
 * is null.
 */
package com.pelbelor.xxxx.aphone.qiaokao.dialog;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.common.fragment.BaseNoTitileDialogFragment;
import com.pelbelor.xxxx.aphone.entity.RecommendBookEntity;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

/**
 * Asks the user whether the recommended book is the one in use.
 */
public class RecommendBookDialog extends BaseNoTitileDialogFragment{
    private ImageView ivClose;
    private OnRecommendBookActionListener listener;
    private TextView tvTitle;
    private ImageView ivBook;
    private TextView tvGrade;
    private TextView tvVersion;
    private TextView tvReselect;
    private TextView tvStart;
    private RecommendBookEntity entity;

    /**
     * entity and listener live only in fields of this instance, not in an arguments Bundle;
     * convert closes the dialog when it finds entity null.
     */
    public static RecommendBookDialog newInstance(RecommendBookEntity entity, OnRecommendBookActionListener listener) {
        RecommendBookDialog dialog = new RecommendBookDialog();
        dialog.entity = entity;
        dialog.listener = listener;
        return  dialog;
    }

    /**
     * Builds the two-line title and bolds only the subject. The fixed prefix is 7 + 1 + 8
     * characters, so start is 16; a 4-character subject gives end 20. The bold span then covers
     * [16, 20), and the trailing suffix stays plain.
     */
    private SpannableStringBuilder buildHintText(String subject)
    {
        StringBuilder builder = new StringBuilder();
        builder.append("欢迎来到同步学");
        builder.append("\n");
        builder.append("这是你正在使用的");
        // only the subject part is shown in bold
        int start = builder.length();
        builder.append(subject);
        int end = builder.length();
        builder.append("吗？");
        String content = builder.toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the subject from taking
        // on the bold style.
        spannableStringBuilder.setSpan(styleSpan,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Fills the views found in convert, so it must run after they are assigned; entity must be
     * non-null, which convert checks first.
     */
    protected void initData()
    {
        Glide.with(getContext()).load(entity.cover_img_url).into(ivBook);
        Constants.getSubjectName(entity.subject_id);
        Constants.getStageName(entity.grade_id,entity.period);
        Constants.getVolumeName(entity.volume);
        String nameDesp = entity.book_desc;
        // A null or empty book_desc is normalised to an empty string.
        tvGrade.setText(TextUtils.isEmpty(nameDesp) ? "" : nameDesp);
        tvVersion.setText(entity.edition_version_name);
        // The title is the subject's display name with 课本 appended, passed through buildHintText
        // to get the bold span.
        tvTitle.setText(buildHintText(Constants.getSubjectDisplayName(entity.subject_id) + "课本"));
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_recommend_book;
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, BaseNoTitileDialogFragment baseNoTitileDialogFragment) {
        setOutCancel(false);
        if (entity == null) {
            // Rebuilt by the system without the fields set in newInstance; close instead of showing.
            dismissAllowingStateLoss();
            return;
        }
        // Views are looked up only after the null check, so a dialog that is closing never reads
        // its layout.
        tvTitle = commonViewHolder.findView(R.id.tv_title);
        ivBook = commonViewHolder.findView(R.id.iv_book);
        tvGrade = commonViewHolder.findView(R.id.tv_grade);
        tvVersion = commonViewHolder.findView(R.id.tv_version);
        tvReselect = commonViewHolder.findView(R.id.tv_reselect);
        tvStart = commonViewHolder.findView(R.id.tv_start);
        ivClose = commonViewHolder.findView(R.id.iv_close);
        // Each handler dismisses first and then notifies; dismissAllowingStateLoss does not throw
        // when the host's state has already been saved.
        tvReselect.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onReselect(entity);
                }
            }
        });
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onStartLearning(entity);
                }
            }});
        // The close icon reports onStartLearning, the same callback as the start button, so the
        // listener cannot tell these two apart.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onStartLearning(entity);
                }
            }});
        // Called last because it writes into the views assigned above.
        initData();
    }

    /**
     * Both callbacks receive the entity shown in the dialog, whichever button was pressed.
     */
    public interface OnRecommendBookActionListener{
        void onReselect(RecommendBookEntity entity);
        void onStartLearning(RecommendBookEntity entity);
    }
}
