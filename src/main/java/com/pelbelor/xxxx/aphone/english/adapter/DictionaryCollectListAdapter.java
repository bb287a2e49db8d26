/*
 * Shows each collected dictionary entry's word and meaning, and hides the divider line under the
 * last row.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.DictionaryCollectEntity;

import java.util.List;

/**
 * @Description: 字典收藏列表展示
 */
public class DictionaryCollectListAdapter extends BaseQuickAdapter<DictionaryCollectEntity, BaseViewHolder> {
    private int extra;

    public DictionaryCollectListAdapter(int layoutResId, @Nullable List<DictionaryCollectEntity> data, int extra) {
        super(layoutResId, data);
        this.extra = extra;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictionaryCollectEntity item) {
        helper.setText(R.id.tv_word, item.word);
        helper.setText(R.id.tv_mean, item.meaning);
        //判断是否最后一个
        if (item == mData.get(mData.size() - 1)) {
            // INVISIBLE keeps the line's space, so the last row is the same height as the others.
            helper.getView(R.id.view_line).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
    }
}
