/*
 * Binds each study-record menu entry into the fixed read_book_sync_item layout. Glide loads
 * image_url as a bitmap into the image view, and title goes into the text view.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.StudyRecordEntity;

public class ReadBookSyncAdapter extends BaseQuickAdapter<StudyRecordEntity.MenuDetailListEntity, BaseViewHolder> {

    public ReadBookSyncAdapter() {
        super(R.layout.read_book_sync_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyRecordEntity.MenuDetailListEntity item) {
        ImageView iv_sync = helper.getView(R.id.iv_sync);
        TextView tv_sync = helper.getView(R.id.tv_sync);
        Glide.with(mContext).asBitmap().load(item.image_url).into(iv_sync);
        tv_sync.setText(item.title);
    }
}
