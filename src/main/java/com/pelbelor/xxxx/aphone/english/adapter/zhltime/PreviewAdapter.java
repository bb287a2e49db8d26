/*
 * Shows word previews in two sizes chosen by each entity's item type. Type 1 uses the big layout
 * with image, English and Chinese text and a star rating; type 2 uses the small layout with image,
 * English text and a rating. Images are loaded from paths on the device. An optional listener set
 * through setListener receives each big row's holder and entity before the adapter fills it, and
 * both rating bars map a progress score to stars through toStarLevel.
 */
package com.pelbelor.xxxx.aphone.english.adapter.zhltime;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.PreviewEntity;
import com.pelbelor.xxxx.aphone.ui.RatingBar;

import java.io.File;
import java.util.List;

public class PreviewAdapter extends BaseMultiItemQuickAdapter<PreviewEntity, BaseViewHolder> {

    public PreviewAdapter(List<PreviewEntity> data) {
        super(data);
        // View type 2 maps to the small layout and type 1 to the big one; getItemViewType in
        // convert returns these same ids.
        addItemType(2, R.layout.word_preview_item);
        addItemType(1, R.layout.word_preview_item_big);
    }

    /**
     * Null until setListener is called; convert checks for null, so binding works without a
     * listener.
     */
    private PreviewClickListener listener;


    public interface PreviewClickListener {
        void previewClickListener();

        void onPreviewBound(BaseViewHolder holder, PreviewEntity item);
    }


    @Override
    protected void convert(BaseViewHolder helper, PreviewEntity item) {
        // Despite its name this holds the view type, 1 or 2, as registered in the constructor; any
        // other type binds nothing.
        int position = helper.getItemViewType();
        switch (position) {
            case 1:
                if (listener != null) {
                    // Called before the fields below are set, so anything the listener changes on
                    // those views may be overwritten afterwards in this method.
                    listener.onPreviewBound(helper, item);
                }
                if (!TextUtils.isEmpty(item.image_url)) {
                    ImageView imageView = helper.getView(R.id.iv_head_big);
                    // image_url is treated as a file path on the device and loaded into the view
                    // as a bitmap.
                    File file = new File(item.image_url);
                    Glide.with(mContext).asBitmap().load(file).into(imageView);
                }
                // An empty text skips setText, so a recycled row keeps the text of the entity it
                // showed before.
                if (!TextUtils.isEmpty(item.english_text)) {
                    helper.setText(R.id.tv_word_name_big, item.english_text);
                }
                if (!TextUtils.isEmpty(item.chinese_text)) {
                    helper.setText(R.id.tv_word_name_cn_big, item.chinese_text);
                }

                RatingBar ratingBarBig = helper.getView(R.id.rating_bar_big);
                int scoreBIG = item.progress_score;
                // -1 means no score yet and gives zero stars. Otherwise the score is divided by
                // 100 before banding, so 7500 becomes 75 and gives 2 stars.
                if (scoreBIG!=-1){
                    ratingBarBig.setStar(toStarLevel(scoreBIG/100));
                }else {
                    ratingBarBig.setStar(0.0F);
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(item.image_url)) {
                    ImageView imageView = helper.getView(R.id.iv_head);
                    File file = new File(item.image_url);
                    Glide.with(mContext).asBitmap().load(file).into(imageView);
                }
                if (!TextUtils.isEmpty(item.english_text)) {
                    helper.setText(R.id.tv_word_name, item.english_text);
                }
                //分数 0-100
                RatingBar ratingBar = helper.getView(R.id.rating_bar);
                int score = item.progress_score;
                if (score!=-1){
                    ratingBar.setStar(toStarLevel(score/100));
                }else {
                    ratingBar.setStar(0.0F);
                }
                break;
            default:
                break;
        }

    }


    public void setListener(PreviewClickListener listener) {
        this.listener = listener;
    }


    /**
     * Maps a 0 to 100 score to stars: below 60 gives 1, 60 to 79 gives 2 and 80 to 100 gives 3, so
     * 85 gives 3. Negative values and values above 100 give 0.
     */
    private int toStarLevel(int score) {
        if (score >= 0 && score < 60) {
            return 1;
        } else if (score >= 60 && score < 80) {
            return 2;
        } else if (score >= 80 && score <= 100) {
            return 3;
        }else {
            return 0;
        }
    }

}
