/*
 * Binds one book record per row of the book_list_item layout: a rounded cover image, a display
 * name, a lock badge, a read marker and a read count. The mode given at construction is kept only
 * to ask AbcTimeHelper whether the lock badge should show.
 */
package com.pelbelor.xxxx.aphone.english.adapter.zhltime;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.BookSelfBooksBean;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.NumberFormatUtil;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeHelper;

public class BookListItemAdapter extends BaseQuickAdapter<BookSelfBooksBean, BaseViewHolder> {
    /**
     * Passed unchanged to AbcTimeHelper.isDataLoaded on every bind and never reassigned after
     * construction.
     */
    private int mode;

    public BookListItemAdapter(int mode) {
        super(R.layout.book_list_item);
        this.mode=mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookSelfBooksBean item) {
        ImageView imageView=helper.getView(R.id.iv_book_img);
        // The corner radius is 8dp converted to pixels for the current screen density, so the
        // rounding keeps the same visual size at any density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(mContext,8.0F)));
        Glide.with(mContext).asBitmap().load(item.cover_image_url).apply(options).into(imageView);

        // A non-empty Chinese name wins; otherwise the English book_name is shown, even if that is
        // empty too.
        if (!TextUtils.isEmpty(item.book_name_cn)){
            helper.setText(R.id.tv_name,item.book_name_cn);
        }else {
            helper.setText(R.id.tv_name,item.book_name);
        }

        ImageView lockImg=helper.getView(R.id.iv_book_lock);
        // The badge is hidden when the book has lock equal to 1 or when isDataLoaded(mode) returns
        // true. INVISIBLE rather than GONE keeps its space, so the row layout does not shift.
        if (item.lock==1){
            lockImg.setVisibility(View.INVISIBLE);
        }else if (AbcTimeHelper.isDataLoaded(mode)){
            lockImg.setVisibility(View.INVISIBLE);
        }else {
            lockImg.setVisibility(View.VISIBLE);
        }

        TextView readStats=helper.getView(R.id.tv_read_status);
        if (item.is_read==1){
            readStats.setVisibility(View.VISIBLE);
        }else {
            readStats.setVisibility(View.GONE);
        }

        // read_num goes through NumberFormatUtil.formatCount and gets the suffix meaning "people
        // have read".
        helper.setText(R.id.tv_read_num, NumberFormatUtil.formatCount(item.read_num)+" 人读过");

    }
}
