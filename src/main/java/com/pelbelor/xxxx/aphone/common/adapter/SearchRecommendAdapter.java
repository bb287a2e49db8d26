/*
 * Lists recommended search strings and hides the divider on the last row.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;

import java.util.List;

public class SearchRecommendAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchRecommendAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);
        // Matches by string value, so an earlier duplicate of the last entry also hides its line;
        // INVISIBLE keeps the row height unchanged.
        if (item.equals(mData.get(mData.size() - 1))) {
            helper.getView(R.id.view_line).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
    }
}
