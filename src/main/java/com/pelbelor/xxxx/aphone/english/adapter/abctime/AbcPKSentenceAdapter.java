/*
 * Renders a PK sentence list as a chat, using one row layout that holds both an opponent bubble
 * and a user bubble and shows only one of them. An item with is_me equal to 0 shows the opponent
 * side, with the avatar URL given to the constructor. Any other value shows the user side, with
 * the signed-in user's avatar URL from OwnApplicationLike. The item's comment is the bubble text
 * in both cases.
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

public class AbcPKSentenceAdapter extends BaseQuickAdapter<AbcListEntity, BaseViewHolder> {

    private Context context;
    private String otherAvatarUrl ;

    public AbcPKSentenceAdapter(Context context, @Nullable List<AbcListEntity> data, String otherAvatarUrl) {
        super(R.layout.item_abc_practice_list, data);
        this.context = context;
        this.otherAvatarUrl = otherAvatarUrl;
    }

    @Override
    protected void convert(BaseViewHolder helper, AbcListEntity item) {
        LinearLayout ll_other = helper.getView(R.id.LL_other);
        LinearLayout ll_me = helper.getView(R.id.LL_me);
        SimpleDraweeView iv_head_other = helper.getView(R.id.iv_head_abc_other);
        SimpleDraweeView iv_head_me = helper.getView(R.id.iv_head_abc_me);
        ABCTimeTextView contents_other = helper.getView(R.id.contents_other);
        ABCTimeTextView contents_me = helper.getView(R.id.contents_me);

        // Each branch sets both layouts' visibility, since a recycled row may have shown the other
        // side for its previous item.
        if (item.is_me == 0) {
            // 对方
            ll_other.setVisibility(View.VISIBLE);
            ll_me.setVisibility(View.GONE);
            //设置头像
            iv_head_other.setImageURI(otherAvatarUrl);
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
