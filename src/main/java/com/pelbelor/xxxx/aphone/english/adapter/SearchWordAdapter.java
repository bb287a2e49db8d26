/*
 * Shows word search results. Each row gets Chinese and English text, a word image loaded by
 * Fresco, and a sound icon reset to its first frame. SearchViewHolder fields are filled by xUtils
 * annotation injection when the holder is created, and the base adapter then calls bindItem for
 * each row.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.SearchWordEntity;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public class SearchWordAdapter extends RecyclerBaseAdapter<SearchWordEntity, SearchWordAdapter.SearchViewHolder> {
    public SearchWordAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(SearchViewHolder holder, final SearchWordEntity item, int position) {
        holder.chineseText.setText(item.text_cn);
        holder.englishText.setText(item.text_en);
        holder.wordIcon.setImageURI(FrescoHelper.parseUriOrEmpty(item.word_url));

        // The sound icon's drawable must be an AnimationDrawable. Stopping it and selecting frame
        // 0 keeps a reused row from showing an animation started for another word.
        AnimationDrawable ad = (AnimationDrawable) holder.soundIcon.getDrawable();
        ad.stop();
        ad.selectDrawable(0);
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout params
        // and leaves attaching to RecyclerView.
        View groupHeaderView = inflater.inflate(R.layout.search_word_item, parent, false);
        return new SearchViewHolder(groupHeaderView);
    }

    /**
     * 内部视图类
     */
    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        @ViewInject(R.id.tv_word_Icon)
        SimpleDraweeView wordIcon;
        @ViewInject(R.id.iv_sound)
        public ImageView soundIcon;

        @ViewInject(R.id.tv_cn)
        com.pelbelor.xxxx.aphone.ui.normal.TextView chineseText;

        @ViewInject(R.id.tv_en)
        com.pelbelor.xxxx.aphone.ui.normal.TextView englishText;

        public SearchViewHolder(View itemView) {
            super(itemView);
            // Fills the @ViewInject fields from itemView, so they are set before bindItem reads
            // them.
            ViewUtils.inject(this, itemView);
        }
    }
}
