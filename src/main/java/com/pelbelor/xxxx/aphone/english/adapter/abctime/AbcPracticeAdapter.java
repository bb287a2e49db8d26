/*
 * Renders a practice sentence list as a chat in the same two-bubble row layout, showing the
 * opponent side when is_me is 0 and the user side for any other value, with the comment as bubble
 * text. The opponent has no URL here: its avatar is a fixed drawable set as the view's background.
 * The user side loads the signed-in user's avatar URL from OwnApplicationLike.
 */
package com.pelbelor.xxxx.aphone.english.adapter.abctime;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcListEntity;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;

import java.util.List;

public class AbcPracticeAdapter extends BaseQuickAdapter<AbcListEntity, BaseViewHolder> {
    private Context context;

    public AbcPracticeAdapter(Context context, @Nullable List<AbcListEntity> data) {
        super(R.layout.item_abc_practice_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AbcListEntity item) {
        LinearLayout ll_other = helper.getView(R.id.LL_other);
        LinearLayout ll_me = helper.getView(R.id.LL_me);
        SimpleDraweeView iv_head_other = helper.getView(R.id.iv_head_abc_other);
        SimpleDraweeView iv_head_me = helper.getView(R.id.iv_head_abc_me);
        ABCTimeTextView contents_other = helper.getView(R.id.contents_other);
        ABCTimeTextView contents_me = helper.getView(R.id.contents_me);

        // Both branches set both layouts' visibility, so a recycled row never keeps the side from
        // its previous item.
        if (item.is_me == 0) {
            // 对方
            ll_other.setVisibility(View.VISIBLE);
            ll_me.setVisibility(View.GONE);
            //设置头像
            iv_head_other.setBackgroundResource(R.drawable.abc_practice_head);
            contents_other.setText(item.comment);
        } else {
            // 自己
            ll_other.setVisibility(View.GONE);
            ll_me.setVisibility(View.VISIBLE);
            //设置头像
            iv_head_me.setImageURI(OwnApplicationLike.getUserInfo().avatar_url);
            contents_me.setText(item.comment);
        }

    }
}
