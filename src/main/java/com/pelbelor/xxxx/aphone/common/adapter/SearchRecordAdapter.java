/*
 * Lists past search strings, one text view per row, using a fixed layout and no extra state.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;

import java.util.List;

public class SearchRecordAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public SearchRecordAdapter(List<String> records)
    {
        super(R.layout.rv_search_record_item_layout,records);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each row is set from its string alone, so the order of the records list is the display
        // order.
        TextView tvRecord = helper.getView(R.id.tv_search_record_item);
        tvRecord.setText(item);
    }
}
