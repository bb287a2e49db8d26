/*
 * Lists knowledge videos as 16:9 thumbnail cards with titles. When sourceType is 0, thumbnails
 * load directly from the stored address. Otherwise each address is first resolved through a
 * request carrying the access token, and the result is applied only if the card still shows the
 * same item. Tapping a thumbnail reports the bound position to the registered listener.
 */
package com.velvalix.frame.diandu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.frame.diandu.R;
import com.velvalix.frame.diandu.bean.Knowledges;
import com.velvalix.frame.diandu.request.FileUrlRequest;
import com.velvalix.frame.diandu.utils.ImageLoaderManager;
import com.velvalix.frame.diandu.view.DisplayUtil;

import java.util.List;

import config.AppConfig;

public class MathVideosAdapter extends RecyclerView.Adapter<MathVideosAdapter.ViewHolder>{
    private Context context;
    private List<Knowledges> knowledgeList;
    private OnItemClickListener itemClickListener;
    private final int screenWidth;
    private final int screenSize;
    private int sourceType=0;//数据来源地：继而决定图片加载资源地，0,本地，1网络，默认为0

    public MathVideosAdapter(Context context, int sourceType) {
        this.context = context;
        this.sourceType = sourceType;
        screenWidth = DisplayUtil.getScreenWidth(context);
        screenSize = DisplayUtil.getScreenWidth(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_math_video, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        ViewGroup.LayoutParams layoutParams = viewHolder.rootLayout.getLayoutParams();
        // Both branches subtract 20dp from a screen width, so each card spans the screen less a
        // 20dp margin.
        layoutParams.width = screenWidth < screenSize ? DisplayUtil.getScreenWidth(context) - DisplayUtil.dpToPx(context, 20.0F) : screenSize - DisplayUtil.dpToPx(context, 20.0F);
        // Height keeps a 720:1280 ratio to the width; for example, a width of 1060px gives
        // 1060*720/1280 = 596px.
        layoutParams.height = layoutParams.width * 720 / 1280;
        viewHolder.rootLayout.setLayoutParams(layoutParams);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MathVideosAdapter.ViewHolder holder, final int position) {
        try {
            String url = knowledgeList.get(position).getThumbnail();
            // Source 0 passes the stored address straight to the image loader.
            if(sourceType==0){
                ImageLoaderManager.getInstance().load(context,url, R.drawable.book_default_bg, holder.iconView);
            }else{
                // The url is tagged on the view under the image view's id, so a late answer that
                // arrives for a reused holder can be recognised.
                holder.iconView.setTag(R.id.iv_video_icon, url);
                // An anonymous request built with the access token; its callbacks receive either
                // the resolved file address or an error.
                new FileUrlRequest(context, AppConfig.getAccessToken(),url) {
                    @Override
                    public void onUrlResolved(String fileUrl) {
                        // Skips the load if the view has been bound to another item since the
                        // request was made.
                        if (holder.iconView.getTag(R.id.iv_video_icon) != url) return;
                        ImageLoaderManager.getInstance().load(context,fileUrl, R.drawable.book_default_bg, holder.iconView);
                    }

                    @Override
                    public void onError(String loadUrl, String msg) {
                        if (holder.iconView.getTag(R.id.iv_video_icon) != url) return;
                        // On failure, an empty address is loaded with the default background
                        // drawable.
                        ImageLoaderManager.getInstance().load(context,"", R.drawable.book_default_bg, holder.iconView);
                    }
                };
            }
            holder.titleText.setText(knowledgeList.get(position).getName());
            holder.iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null){
                        // The position here is the index captured at bind time.
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }catch (Exception e){
            // Any failure while binding is printed and leaves the row partly filled.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return knowledgeList == null?0:knowledgeList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    public void setKnowledges(List<Knowledges> knowledgeList){
        // Replaces the list without notifying the view, so the caller must trigger the refresh.
        this.knowledgeList = knowledgeList;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout rootLayout;
        ImageView iconView;
        TextView titleText;
        public ViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_root);
            titleText = itemView.findViewById(R.id.tv_video_title);
            iconView = itemView.findViewById(R.id.iv_video_icon);
        }
    }
}
