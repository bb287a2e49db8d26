/*
 * Binds study menu entries as a vertical run of cards. Top, center and bottom background pieces
 * are chosen by position so the whole list reads as one card. The connector line is hidden on the
 * last row. Each row also shows a VIP badge depending on lock and a status label or completed icon
 * depending on learn_status.
 */
package com.pelbelor.xxxx.aphone.qiaokao.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.StudyRecordEntity;

public class SubjectSyncAdapter extends BaseQuickAdapter<StudyRecordEntity.MenuDetailListEntity, BaseViewHolder> {

    public SubjectSyncAdapter() {
        super(R.layout.tab_sync_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyRecordEntity.MenuDetailListEntity item) {
        ImageView ivSync= helper.getView(R.id.iv_sync);
        ImageView ivLine= helper.getView(R.id.iv_line);
        TextView tvSync = helper.getView(R.id.tv_sync);
        ImageView ivVip = helper.getView(R.id.iv_vip);
        TextView tvCouSync = helper.getView(R.id.tv_sync2);
        ImageView ivComplete = helper.getView(R.id.iv_complete);
        TextView tvToGo = helper.getView(R.id.tv_togo);

        ImageView ivBgTop = helper.getView(R.id.iv_bg_top);
        ImageView ivBgCenter = helper.getView(R.id.iv_bg_center);
        ImageView ivBg_down = helper.getView(R.id.iv_bg_down);

        // i is the layout position. It chooses the background pieces and decides whether the
        // connector line shows.
        int i = helper.getLayoutPosition();


        /**
         * 设置背景样式，当列表为1项时，上中下背景都显示
         * 第一项显示上、中背景
         * 中间项只显示中部背景
         * 尾项显示中、下背景
         */
        if(mData.size() == 1){
            // The single-item check must come first. Otherwise item 0 would match the first-item
            // branch and lose its bottom piece.
            ivBgTop.setVisibility(View.VISIBLE);
            ivBgCenter.setVisibility(View.VISIBLE);
            ivBg_down.setVisibility(View.VISIBLE);
        }else if(i==0){
            ivBgTop.setVisibility(View.VISIBLE);
            ivBgCenter.setVisibility(View.VISIBLE);
            ivBg_down.setVisibility(View.GONE);
        }else if (i==getItemCount() -1){
            //最后一项
            ivBgTop.setVisibility(View.GONE);
            ivBgCenter.setVisibility(View.VISIBLE);
            ivBg_down.setVisibility(View.VISIBLE);
        }else{
            //中间项
            ivBgTop.setVisibility(View.GONE);
            ivBgCenter.setVisibility(View.VISIBLE);
            ivBg_down.setVisibility(View.GONE);
        }


        // Glide loads the menu image with no placeholder or transformation.
        Glide.with(mContext).asBitmap().load(item.image_url).into(ivSync);

        // The last row hides the connector line with INVISIBLE, which keeps the line's space in
        // the layout.
        if(i == getItemCount() -1){
            ivLine.setVisibility(View.INVISIBLE);
        }else{
            ivLine.setVisibility(View.VISIBLE);
        }

        tvSync.setText(item.title);
        // Only a lock value of 1 hides the VIP badge. Every other value, 0 included, shows it.
        switch (item.lock){
            case 1:
                ivVip.setVisibility(View.INVISIBLE);
                break;
                default:
                    ivVip.setVisibility(View.VISIBLE);
                    break;
        }

        tvCouSync.setText(item.description);

        // A learn_status of 0 shows "未学习" in dark gray, and 1 shows "进行中" in green. A status of 2
        // shows the completed icon in place of the text. Any other value leaves both views as they
        // were.
        switch (item.learn_status){
            case 0:
                ivComplete.setVisibility(View.GONE);
                tvToGo.setVisibility(View.VISIBLE);
                tvToGo.setTextColor(Color.parseColor("#333333"));
                tvToGo.setText("未学习");
                break;
            case 1:
                ivComplete.setVisibility(View.GONE);
                tvToGo.setVisibility(View.VISIBLE);
                tvToGo.setTextColor(Color.parseColor("#42AC01"));
                tvToGo.setText("进行中");
                break;
            case 2:
                ivComplete.setVisibility(View.VISIBLE);
                tvToGo.setVisibility(View.GONE);
                break;
                default:
                    break;

        }

    }
}
