/*
 * Splits each idiom into single characters and shows them in a non-scrolling grid, padding with
 * blank strings so the cell count is a multiple of four. A new character adapter is built on every
 * bind. The grid is set non-clickable, unpressed and disabled each time.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flexiblecalendar.view.NoScollerGridView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.ChineseCategoryUnderWordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 字典父类-词组/成语（成语的词组展示）
 */
public class DictionaryCategoryUnderIdiomAdapter extends BaseQuickAdapter<ChineseCategoryUnderWordEntity.TagDetailsBean, BaseViewHolder> {
    public DictionaryCategoryUnderIdiomAdapter(int layoutResId, @Nullable List<ChineseCategoryUnderWordEntity.TagDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChineseCategoryUnderWordEntity.TagDetailsBean item) {
        NoScollerGridView gvIdiomItem = helper.getView(R.id.gv_idiom_item);
        gvIdiomItem.setClickable(false);
        gvIdiomItem.setPressed(false);
        gvIdiomItem.setEnabled(false);
        List<String> idiomWordList = new ArrayList<>();
        // A null item or an empty idiom hides the grid and still gives it an adapter over an empty
        // list.
        if (item == null || TextUtils.isEmpty(item.idiom)) {
            gvIdiomItem.setVisibility(View.GONE);
        } else {
            gvIdiomItem.setVisibility(View.VISIBLE);

            // toCharArray splits by UTF-16 unit, so a character outside the Basic Multilingual
            // Plane would fill two cells.
            char[] idiomCharList = item.idiom.toCharArray();
            for (int i = 0; i < idiomCharList.length; i++) {
                idiomWordList.add(String.valueOf(idiomCharList[i]));
            }
            // pad with blanks so the grid rows of 4 are full
            int num = 4 - (idiomWordList.size()%4);

            if (num > 0 && num < 4){
                for (int i = 0; i < num; i++) {
                    idiomWordList.add(" ");
                }
            }
        }
        gvIdiomItem.setAdapter(new IdiomCharAdapter(mContext, idiomWordList));
    }
}
