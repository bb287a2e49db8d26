/*
 * Shows new words in a grid made of title rows and word cells. Type 1 rows hold a title with an
 * icon to the left of the text. Type 2 cells hold a pronunciation and a word. When the adapter is
 * attached to a RecyclerView with a GridLayoutManager, title rows fill the whole row while word
 * cells take one span each.
 */
package com.pelbelor.xxxx.aphone.chinese.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.entity.ChineseNewWord;

import java.util.List;

public class ChineseNewWordAdapter extends BaseMultiItemQuickAdapter<ChineseNewWord, BaseViewHolder> {

    public ChineseNewWordAdapter(List<ChineseNewWord> data) {
        super(data);
        addItemType(1, R.layout.fragment_chinese_word_learn_item);
        addItemType(2, R.layout.fragment_chinese_word_learn_item_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChineseNewWord item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_item_title, item.title);
                TextView textView = helper.getView(R.id.tv_item_title);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are set to its minimum size first.
                Drawable drawable = OwnApplicationLike.getAppDrawable(item.imgId);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
                break;
            case 2:
                helper.setText(R.id.tv_item_spell, item.pronun);
                helper.setText(R.id.tv_item_word, item.word);
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager is read when the adapter is attached, so it must be set on the
        // RecyclerView before the adapter for the span lookup to be installed; any other kind of
        // manager is left unchanged.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // title rows and the 1365 view type span the whole row
                    return (getItemViewType(position) == 1 ||
                            getItemViewType(position) == 1365) ?
                            gridManager.getSpanCount() : 1;
                }
            });
        }
    }
}
