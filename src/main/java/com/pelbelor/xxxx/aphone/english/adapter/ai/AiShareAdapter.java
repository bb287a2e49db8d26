/*
 * Backs a list with one row per URL string, inflating ai_share_item and caching a Butter Knife
 * ViewHolder in the row's tag so recycled rows skip the lookup. Each bind calls hideItem, which
 * sets the row layout to GONE at every position, so each row collapses whatever its URL.
 * setImageSize only stores the width and height in fields.
 */
package com.pelbelor.xxxx.aphone.english.adapter.ai;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.xxxx.aphone.R;

import java.util.List;

public class AiShareAdapter extends BaseAdapter {

    private List<String> urls;
    private int imageWidth;
    private int imageHeight;

    public AiShareAdapter(List<String> urls, Activity activity) {
        this.urls = urls;
        this.activity = activity;
    }

    private Activity activity;

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids follow positions rather than the URLs.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A null convertView means a new row is needed; it is inflated with attachToRoot false
        // because the list adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.ai_share_item, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        hideItem(vh, position);
        return convertView;
    }


    private void hideItem(ViewHolder vh, final int position) {
        vh.rlItem.setVisibility(View.GONE);
    }

    public void setImageSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
    }

    static class ViewHolder {
        @BindView(R.id.iv_ai)
        ImageView ivAi;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
