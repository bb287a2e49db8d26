/*
 * Shows page thumbnails with a number label and highlights one selected thumbnail. A tap first
 * asks the listener whether to accept it; if accepted, an analytics event is logged and the
 * selection moves there. Each image comes from a local path when one is present. Otherwise it uses
 * a download address cached on the item, or requests that address once and stores it on the item
 * for later binds.
 */
package com.velvalix.frame.diandu.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.frame.bigdata.ums.UmsAgent;
import com.velvalix.frame.diandu.R;
import com.velvalix.frame.diandu.bean.ThumbnailBean;
import com.velvalix.frame.diandu.callback.ReqCallBack;
import com.velvalix.frame.diandu.request.UrlRequest;
import com.velvalix.frame.diandu.utils.ImageLoaderManager;
import com.velvalix.frame.diandu.utils.StringUtils;

import java.util.List;

import config.AppConfig;

/**
 * 缩略图适配器
 */
public class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ThumbnailBean> items;
    /**
     * Starts at 0, so the first thumbnail is highlighted before any tap.
     */
    private int selectedPosition = 0;
    private OnThumbnailClickListener itemClickListener;

    public ThumbnailAdapter(Context context) {
        this.context = context;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws all rows, so the old highlight is cleared and the new one is drawn.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnThumbnailClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setItems(List<ThumbnailBean> items) {
        // A null or empty list is ignored, and the current items are kept.
        if (items == null || items.size() == 0) return;
        this.items = items;
        notifyDataSetChanged();
    }

    public interface OnThumbnailClickListener {
        /**
         * Returns true to accept the tap and move the selection; returning false leaves the
         * selection unchanged.
         */
        boolean onThumbnailClick(int position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            final ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) holder;
            ThumbnailBean item = items.get(position);
            thumbnailViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The position here is the index captured when this row was bound.
                        boolean isClick = itemClickListener.onThumbnailClick(position);
                        if (isClick) {
                            // The event carries the current book id and the tapped position,
                            // joined by a comma.
                            UmsAgent.logEvent("dd100011", AppConfig.bookId + "," + position);
                            setSelectedPosition(position);
                        }
                    }
                }
            });
            // The selected row gets the theme background with a white number; other rows get a
            // white background with the thumbnail number colour.
            if (selectedPosition == position) {
                thumbnailViewHolder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.ddsdk_theme_color));
                thumbnailViewHolder.numberText.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                thumbnailViewHolder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                thumbnailViewHolder.numberText.setTextColor(context.getResources().getColor(R.color.text_thum_num));
            }
            if (!StringUtils.isEmpty(item.getNativeUrl())) {//本地文件
                Log.i("ThumbnailAdapter", "本地加载");
                ImageLoaderManager.getInstance().load(context, item.getNativeUrl(), R.drawable.book_default_bg, thumbnailViewHolder.thumbImage);
            } else if (StringUtils.isEmpty(item.getLoadUrl())) {//第一次加载网络
                // When there is no local file and no cached address yet, a download address is
                // requested for the item's network path.
                UrlRequest.getInstance(context).getDownloadUrl(context, AppConfig.getAccessToken(), item.getNetUrl(), new ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object o) {
                        String url = (String) o;
                        Log.i("ThumbnailAdapter", "首次网络加载");
                        // The address is cached on the item before the stale check, so a later
                        // bind of that item takes the cached branch even if this holder has moved
                        // on.
                        items.get(position).setLoadUrl(url);
                        // Skips the load if this holder now shows a different position.
                        if (thumbnailViewHolder.getAdapterPosition() != position) return;
                        ImageLoaderManager.getInstance().load(context, url, R.drawable.book_default_bg, thumbnailViewHolder.thumbImage);
                    }

                    @Override
                    public void onReqFailed(int errCode, String errInfo) {
                        if (thumbnailViewHolder.getAdapterPosition() != position) return;
                        // On failure, the image is loaded from an empty address with the default
                        // background drawable.
                        ImageLoaderManager.getInstance().load(context, "", R.drawable.book_default_bg, thumbnailViewHolder.thumbImage);
                    }
                });
            } else {
                Log.i("ThumbnailAdapter", "网络缓存加载");
                // Uses the address cached by an earlier request, so no new request is made.
                ImageLoaderManager.getInstance().load(context, item.getLoadUrl(), R.drawable.book_default_bg, thumbnailViewHolder.thumbImage);
            }

            thumbnailViewHolder.numberText.setText(item.getName());
        } catch (Exception e) {
            // Any failure while binding is printed and logged, leaving the row partly filled.
            e.printStackTrace();
            Log.i("ThumbnailAdapter", "缩略图显示错误");
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_thumbnail, parent, false);
        return new ThumbnailViewHolder(view);
    }

    /**
     * Declared static, so the holder keeps no reference to the adapter.
     */
    private static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout rootLayout;
        private ImageView thumbImage;
        private TextView numberText;

        ThumbnailViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.ll_thumb_root);
            thumbImage = itemView.findViewById(R.id.iv_thumb_num);
            numberText = itemView.findViewById(R.id.tv_thumb_num);
        }
    }
}
