/*
 * Binds each top-student item to a row that shows only its avatar, which Glide loads from
 * avatar_img with a circle crop and the default head drawable as placeholder.
 */
package com.pelbelor.xxxx.aphone.summer.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.summer.entity.ClassTopStudentEntity;

public class StudyInteractionAdapter extends BaseQuickAdapter<ClassTopStudentEntity.StudentListBean,BaseViewHolder>{
    /**
     * The caller's context, used for Glide.with in place of the adapter's own mContext.
     */
    private Context context;

    public StudyInteractionAdapter(Context context) {
        super(R.layout.item_enter_study_rank);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassTopStudentEntity.StudentListBean item) {
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.icon_user_head);
        ImageView head = helper.getView(R.id.iv_enter_study_rank_head);
        Glide.with(context).asBitmap()
                .load(item.avatar_img)
                .apply(options)
                .into(head);
    }
}
