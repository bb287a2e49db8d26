/*
 * Binds coaching book cards showing the grade-volume title, the book name and a cover thumbnail
 * with 4dp rounded corners. A text line lists the book's function menu names, separated by "  |
 * ". getFunctionNames collects the names in list order, and convert joins them, inserting at most
 * one line break at a place that depends on cover_type.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.CoachingBookDetailEntity;
import com.pelbelor.xxxx.aphone.common.entity.CoachingBooksEntity;
import com.pelbelor.xxxx.aphone.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class BookTeachAdapter extends BaseQuickAdapter<CoachingBooksEntity, BaseViewHolder> {
    public BookTeachAdapter() {
        super(R.layout.teach_book_header);
    }

    /**
     * Returns the menu names in list order, or an empty list when function_menu_list is null or
     * empty, which leaves tv_function blank.
     */
    private List<String> getFunctionNames(CoachingBooksEntity item) {
        List<String> functions = new ArrayList<>();
        List<CoachingBookDetailEntity.FunctionMenuListBean> function_menu_list = item.function_menu_list;
        if (function_menu_list != null && function_menu_list.size() != 0) {
            for (CoachingBookDetailEntity.FunctionMenuListBean functionMenuListBean : item.function_menu_list) {
                functions.add(functionMenuListBean.name);
            }
        }
        return functions;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CoachingBooksEntity item) {
        helper.setText(R.id.book_grade, item.grade_volume_title);
        helper.setText(R.id.book_type, item.name);
        ImageView bookCover = helper.getView(R.id.book_img);

        RequestOptions requestOptions = RequestOptions
                .bitmapTransform(new RoundedCorners(DensityUtil.dpToPx(mContext, 4.0F)))
                .placeholder(R.drawable.ic_load_book);
        Glide.with(mContext).asBitmap().load(item.cover_image_thum_url)
                .apply(requestOptions)
                .into(bookCover);
        List<String> names = getFunctionNames(item);
        StringBuilder stringBuilder = new StringBuilder();
        // The separator follows every name except the last, and the line break is appended after
        // that separator. With cover_type 0 and six names a to f, the text is "a  |  b  |  c  |  d
        // |  ", then a new line holding "e  |  f".
        for (int i = 0; i < names.size(); i++) {
            if (i == names.size() - 1) {
                stringBuilder.append(names.get(i));
            } else {
                stringBuilder.append(names.get(i) + "  |  ");
            }
            // With cover_type 0, the break comes after the fourth name once there are more than
            // four names. With cover_type 1, it comes after the third once there are more than
            // three. Other cover types never break.
            if (item.cover_type == 0 && names.size() > 4 && i == 3) {
                stringBuilder.append("\n");
            } else if (item.cover_type == 1 && names.size() > 3 && i == 2) {
                stringBuilder.append("\n");
            }
        }
        helper.setText(R.id.tv_function, stringBuilder.toString());
    }
}
