/*
 * Lays out homework picture cells at a fixed size given by the caller. Each item is either a
 * picture, decoded from its file path and shown with a delete icon, or a tile that shows
 * rl_continue instead. Taps on the delete icon and on rl_continue go to the adapter's child-click
 * listener.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.HomeworkPicEntity;

public class HomeworkPicAdapter extends BaseQuickAdapter<HomeworkPicEntity,BaseViewHolder> {
    private int itemWidth;
    private int itemHeight;

    public HomeworkPicAdapter(int layoutResId, int itemVidth, int itemHeight) {
        super(layoutResId);
        this.itemWidth = itemVidth;
        this.itemHeight = itemHeight;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeworkPicEntity item) {
        RelativeLayout rootLayout = helper.getView(R.id.rl_root);
        FrameLayout containerLayout = helper.getView(R.id.fl_container);
        RelativeLayout continueLayout = helper.getView(R.id.rl_continue);
        ImageView imageView = helper.getView(R.id.iv_pic);
        ImageView delView = helper.getView(R.id.iv_del);

        // The cast requires fl_container to sit inside a RelativeLayout. The container, not the
        // root, is resized on every bind to the constructor's width and height.
        RelativeLayout.LayoutParams rootLayoutParams = (RelativeLayout.LayoutParams)containerLayout.getLayoutParams();
        rootLayoutParams.width = itemWidth;
        rootLayoutParams.height = itemHeight;
        containerLayout.setLayoutParams(rootLayoutParams);

        if (item.isPic){
            // Decodes the full file on each bind. If the file cannot be decoded, decodeFile
            // returns null and the image stays empty.
            imageView.setImageBitmap(BitmapFactory.decodeFile(item.path));
            imageView.setVisibility(View.VISIBLE);
            continueLayout.setVisibility(View.GONE);
            delView.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE, not GONE, keeps the image's space, so tile cells stay the same size as
            // picture cells.
            imageView.setVisibility(View.INVISIBLE);
            delView.setVisibility(View.INVISIBLE);
            continueLayout.setVisibility(View.VISIBLE);
        }

        helper.addOnClickListener(R.id.iv_del);
        helper.addOnClickListener(R.id.rl_continue);


    }
}
