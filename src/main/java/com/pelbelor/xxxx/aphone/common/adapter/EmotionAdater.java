/*
 * Shows each emotion entity as an image whose drawable is looked up at run time from the entity's
 * name.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.EmotionEntity;

import java.util.List;

import zhl.common.oauth.OauthApplicationLike;

public class EmotionAdater extends BaseQuickAdapter<EmotionEntity, BaseViewHolder> {

    public EmotionAdater(int layoutResId, @Nullable List<EmotionEntity> data) {
        super(layoutResId, data);
    }

    /**
     * 通过名称获取drawable资源id
     */
    private int getDrawableId(String names) {
        // Looks up a drawable with exactly this name in the app's own package;
        // Resources.getIdentifier returns 0 when no such drawable exists.
        return OauthApplicationLike.getInstance().getResources().getIdentifier(names,
                "drawable", OauthApplicationLike.getInstance().getPackageName());
    }

    @Override
    protected void convert(BaseViewHolder helper, EmotionEntity item) {
        helper.setImageResource(R.id.imgView, getDrawableId(item.name));
    }
}
