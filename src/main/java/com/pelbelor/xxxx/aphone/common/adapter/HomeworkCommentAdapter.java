/*
 * Shows teacher comments with their text, an audio view present only when the comment has audio,
 * and the time it was added.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.math.entity.TeacherCommentEntity;

import java.util.List;
import java.util.Locale;

import zhl.common.utils.DensityUtils;

public class HomeworkCommentAdapter extends BaseQuickAdapter<TeacherCommentEntity, BaseViewHolder> {

    public HomeworkCommentAdapter(@LayoutRes int layoutResId, @Nullable List<TeacherCommentEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherCommentEntity item) {
        // TextUtils.isEmpty treats a null audio_url as empty, so comments without audio hide the
        // audio view.
        helper.getView(R.id.tv_audio).setVisibility(TextUtils.isEmpty(item.audio_url) ? View.GONE : View.VISIBLE);
        // add_time is multiplied by 1000L, which makes the product a long so it cannot overflow
        // int before being formatted.
        helper
                .setText(R.id.tv_comment_content, item.teacher_comment)
                .setText(R.id.tv_audio, String.format(Locale.CHINESE, "", item.audio_duration))
                .setText(R.id.tv_time, DensityUtils.formatDate(item.add_time * 1000L, "yyyy年MM月dd日 HH:mm"));
        // Taps on the audio view go to the adapter's item-child click listener, and the tag
        // carries the whole entity so the handler can read it back from the view.
        helper.addOnClickListener(R.id.tv_audio);
        helper.setTag(R.id.tv_audio, item);
    }
}
