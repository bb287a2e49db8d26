/*
 * Binds a list of slides to thumbnail items in a RecyclerView. Each item shows a 1-based page
 * number and an image that Glide loads from a URL homeControl resolves from the slide's thumbnail
 * path. homeControl is a public field with no setter in this class and must be assigned before the
 * first bind. When the page ratio is below 1, image size and margins are set per position, the
 * currently playing slide is highlighted, and taps go to clickItemListener with the slide and its
 * position.
 */
package com.pelbelor.courseware.preview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelbelor.courseware.PPTHomeControl;
import com.pelbelor.courseware.R;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.util.IClickItemListener;
import com.pelbelor.courseware.util.PPTUtils;

import java.util.List;

public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.ViewHolder> {
    /**
     * Page width divided by height; values below 1 switch on the portrait sizing in
     * onBindViewHolder.
     */
    private double ratio;//长宽比
    public List<Presentation.Slide> slides;
    public PPTHomeControl homeControl;
    public IClickItemListener<Presentation.Slide> clickItemListener;//点击slide事件监听

    public PreviewAdapter(List<Presentation.Slide> slides, double ratio, IClickItemListener<Presentation.Slide> itemListener) {
        this.slides = slides;
        this.ratio = ratio;
        this.clickItemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        return slides.size();
    }

    /**
     * Replaces the list reference and redraws all items; getItemCount reads slides directly, so
     * the list must not be null.
     */
    public void setSlides(List<Presentation.Slide> slides) {
        this.slides = slides;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final Presentation.Slide slide = slides.get(position);
        holder.tvPageIndex.setText(String.valueOf(position + 1));
        // Example: ratio 0.75 gives an image 63 dp wide and 84 dp tall. The cast below needs the
        // image's parent to be a LinearLayout. The first item has no left margin and the last no
        // right margin, so neighbours sit 10 dp apart while the row ends stay flush.
        if (ratio < 1) {
            ViewGroup.LayoutParams layoutParams = holder.ivPageImg.getLayoutParams();
            //竖直屏
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
            params.width = PPTUtils.dipToPx(holder.ivPageImg.getContext(), 63f);
            params.height = PPTUtils.dipToPx(holder.ivPageImg.getContext(), (float) (63.0f / (ratio * 1.0f)));
            if (position != 0) {
                params.leftMargin = PPTUtils.dipToPx(holder.ivPageImg.getContext(), 5f);
            } else {
                params.leftMargin = 0;
            }
            if (position != slides.size() - 1) {
                params.rightMargin = PPTUtils.dipToPx(holder.ivPageImg.getContext(), 5f);
            } else {
                params.rightMargin = 0;
            }
            holder.ivPageImg.setLayoutParams(params);
        }
        String thumbnailUrl = homeControl.getResourceUrl(slide.thumbnailPath);
        // An empty URL shows the empty drawable directly; otherwise the same drawable is shown
        // while loading and if loading fails.
        if (TextUtils.isEmpty(thumbnailUrl)) {
            holder.ivPageImg.setImageResource(R.drawable.ppt_preview_empty);
        } else {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ppt_preview_empty)
                    .error(R.drawable.ppt_preview_empty);
            Glide.with(holder.ivPageImg.getContext()).load(thumbnailUrl).apply(requestOptions).into(holder.ivPageImg);
        }
        // Both branches set the backgrounds because holders are recycled; without clearing, a
        // highlight would stay on a view rebound to another slide.
        if (slide.isCurrentPlayingPage) {
            holder.tvPageIndex.setBackgroundDrawable(ContextCompat.getDrawable(holder.tvPageIndex.getContext(), R.drawable.ppt_preview_item_index_bg));
            holder.ivPageImg.setBackgroundColor(ContextCompat.getColor(holder.ivPageImg.getContext(), R.color.ppt_6CCD50));
        } else {
            holder.tvPageIndex.setBackground(null);
            holder.ivPageImg.setBackground(null);
        }
        // clickItemListener is read at click time, so a later replacement takes effect, while
        // position is the value captured at bind time.
        holder.ivPageImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击当前页面
                if (clickItemListener != null) {
                    clickItemListener.onClickItem(slide, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ppt_preview_item, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Looks up the two child views once per inflated item so each bind reuses them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView tvPageIndex;
        private AppCompatImageView ivPageImg;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPageIndex = itemView.findViewById(R.id.tv_page_index);
            ivPageImg = itemView.findViewById(R.id.iv_page_img);
        }
    }
}
