/*
 * Turns a list of DetailEnglishEntity rows into two kinds of rows. Item type 1 shows a section
 * title, and item type 2 shows a numbered entry with its text, explanation and sound icon. The
 * constructor ties each type to a layout, convert fills the layout, and in a grid the titles take
 * the whole row.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.words.DetailEnglishEntity;

import java.util.List;

/**
 * 功能：英文词典详情介绍
 */
public class DictionaryEnglishDetailAdapter extends BaseMultiItemQuickAdapter<DetailEnglishEntity, BaseViewHolder> {


    public DictionaryEnglishDetailAdapter(List<DetailEnglishEntity> data) {
        super(data);
        addItemType(1, R.layout.search_result_english_title);
        //添加 二级
        addItemType(2, R.layout.search_result_english_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailEnglishEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_type_tips, item.title);
                break;
            case 2:
                // The number is the entry's position plus a dot, e.g. position 3 shows "3.". The
                // sound icon is registered as a child click, so taps reach the adapter's item
                // child click listener rather than being handled here.
                helper.setText(R.id.tv_tip, item.position + ".")
                        .setText(R.id.tv_content, item.title)
                        .setText(R.id.tv_explain, item.content)
                        .addOnClickListener(R.id.iv_sound);
                // With no audio URL the icon is INVISIBLE rather than GONE, so it keeps its space
                // and entries stay aligned. Both branches are needed because a recycled holder may
                // still carry the other state.
                if (TextUtils.isEmpty(item.audio_url)){
                    helper.getView(R.id.iv_sound).setVisibility(View.INVISIBLE);
                }else{
                    helper.getView(R.id.iv_sound).setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) layoutManager;
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 标题和空布局占满整行
                    if (getItemViewType(position) == 1 ||
                            getItemViewType(position) == 1365) {
                        // With a span count of 3, a type 1 row gets 3 cells and fills the row,
                        // while each type 2 entry gets 1 cell, so three entries share a row.
                        return manager.getSpanCount();
                    }
                    return 1;
                }
            });
        }
    }


}
