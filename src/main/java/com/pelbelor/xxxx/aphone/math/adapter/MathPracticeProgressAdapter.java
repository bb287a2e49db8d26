/*
 * Colours each question cell of a practice progress strip by its answer status: status 1 uses the
 * normal drawable, 2 the wrong one, and 3 the right one.
 */
package com.pelbelor.xxxx.aphone.math.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.math.entity.MathPracticeProgressEntity;

import java.util.List;

/**
 * 按答题状态绑定练习页面的题目进度列表
 */

public class MathPracticeProgressAdapter extends BaseQuickAdapter<MathPracticeProgressEntity, BaseViewHolder> {

    /**
     * The caller supplies the layout, which must contain a view with the id pro_item.
     */
    public MathPracticeProgressAdapter(int layoutResId, @Nullable List<MathPracticeProgressEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MathPracticeProgressEntity item) {

        View view = helper.getView(R.id.pro_item);

        // Any other status leaves the background unchanged, so a recycled cell keeps the drawable
        // from its previous binding.
        switch (item.status) {
            case 1:

                view.setBackgroundResource(R.drawable.math_practice_mouth_detail_top_ques_normal);
                break;
            case 2:

                view.setBackgroundResource(R.drawable.math_practice_mouth_detail_top_ques_wrong);

                break;
            case 3:

                view.setBackgroundResource(R.drawable.math_practice_mouth_detail_top_ques_right);

                break;
            default:
                break;
        }

    }
}
