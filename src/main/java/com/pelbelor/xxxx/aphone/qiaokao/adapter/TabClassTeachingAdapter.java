/*
 * Lays out the synchronized-class cards, one per TeachMutiEntity. The entity's dynamic_type picks
 * one of three item layouts and also sets the card width to a full row, a half row or a third of a
 * row. After sizing, the user period from UserPeriodHelper and the subject_id choose the card
 * background, the book background image and a fallback book drawable. The fallback is set first,
 * then replaced by the user's own book cover when OwnApplicationLike holds one with a non-empty
 * URL for that subject.
 */
package com.pelbelor.xxxx.aphone.qiaokao.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.TeachMutiEntity;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import com.pelbelor.xxxx.aphone.util.constant.Constants;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import java.util.ArrayList;

/**
 * 俏靠 - 同步课堂 - 多子项adapter
 */
public class TabClassTeachingAdapter extends BaseMultiItemQuickAdapter<TeachMutiEntity, BaseViewHolder> {
    /**
     * 同步课堂-单个(占满一行)
     */
    public static final int DYNAMIC_THERE = 1;

    /**
     * 同步课堂-两个
     */
    public static final int DYNAMIC_TWO = 2;

    /**
     * 同步课堂-多个
     */
    public static final int DYNAMIC_MORE = 3;

    /**
     * Starts from an empty list, and rows arrive later through the base adapter's data methods.
     * Each type value needs a layout registered here, because the multi-item base adapter inflates
     * the layout registered for the type each entity reports.
     */
    public TabClassTeachingAdapter() {
        super(new ArrayList<TeachMutiEntity>());
        //不同的item类型需要绑定不同的布局
        addItemType(DYNAMIC_THERE, R.layout.tab_class_teaching_more_item1);
        addItemType(DYNAMIC_TWO, R.layout.tab_class_teaching_more_item2);
        addItemType(DYNAMIC_MORE, R.layout.tab_class_teaching_more_item3);
    }

    @Override
    protected void convert(BaseViewHolder holder, TeachMutiEntity item) {

        // Screen width is the common base for the three card widths below. Each case subtracts a
        // fixed margin converted by CommonUtil.dip2sp and divides by the number of cards per row.
        int totalWidth = CommonUtil.getScreenWidth(mContext);// 宽
        FrameLayout cl_subject = holder.getView(R.id.cl_subject);
        ViewGroup.LayoutParams layoutParams = cl_subject.getLayoutParams();
        switch (item.dynamic_type) {
            case DYNAMIC_THERE: {
                layoutParams.width = totalWidth - CommonUtil.dip2sp(mContext, 40);
                holder.setText(R.id.tv_subject, String.format("%s同步辅导", Constants.getSubjectName(item.subject_id)));
                // Only subjects 1 to 3 get a tip here; any other subject gets an empty tip.
                switch (item.subject_id) {
                    case 1:
                        holder.setText(R.id.tv_tip, "口算、竖算、知识巩固精选内容");
                        break;
                    case 2:
                        holder.setText(R.id.tv_tip, "点读、练口语、配音精选内容");
                        break;
                    case 3:
                        holder.setText(R.id.tv_tip, "生字、句型、课文背诵精选内容");
                        break;
                    default:
                        holder.setText(R.id.tv_tip, "");
                        break;
                }
                break;
            }
            case DYNAMIC_TWO: {
                // Two cards per row share what is left after a 50-unit margin. For example, a
                // 1080-pixel screen and a converted margin of 150 give (1080 - 150) / 2 = 465 per
                // card, and integer division drops any odd pixel.
                layoutParams.width = (totalWidth - CommonUtil.dip2sp(mContext, 50)) / 2;
                holder.setText(R.id.tv_subject, Constants.getSubjectName(item.subject_id));
                holder.setText(R.id.tv_tip, "同步辅导");
                break;
            }
            // Unknown dynamic_type values fall through to the three-per-row sizing and title, so
            // every card still gets a width. This branch sets only the two-line title.
            case DYNAMIC_MORE:
            default: {
                layoutParams.width = (totalWidth - CommonUtil.dip2sp(mContext, 60)) / 3;
                holder.setText(R.id.tv_subject, String.format("同步\n%s", Constants.getSubjectName(item.subject_id)));
                break;
            }
        }
        // Writing the params back is what makes the new width take effect, because changing the
        // object alone does not request a new layout.
        cl_subject.setLayoutParams(layoutParams);

        int bookRes;
        ImageView iv_subject;
        // Period 1 uses its own set of backgrounds and small book drawables, and only there does
        // the full-row card get the larger book background. Any other period uses the drawables
        // with the 2 suffix and the same background image for every card type.
        if (UserPeriodHelper.getUserPeriod() == 1) {
            switch (item.subject_id) {
                case 1: {
                    holder.setBackgroundRes(R.id.cl_subject, R.drawable.bg_subject_math);
                    if (item.dynamic_type == DYNAMIC_THERE) {
                        holder.setImageResource(R.id.iv_book_bg, R.drawable.teach_book_bg_math_big);
                    } else {
                        holder.setImageResource(R.id.iv_book_bg, R.drawable.teach_book_bg_math);
                    }
                    bookRes = R.drawable.teach_book_math_small;
                    break;
                }
                // The default label sits before case 3, but Java matches case 3 by value
                // regardless of order. So subject 3 still gets the Chinese drawables, and only
                // subjects other than 1 and 3 fall to English. Because both switches have a
                // default, bookRes is always assigned before use.
                default: {
                    holder.setBackgroundRes(R.id.cl_subject, R.drawable.bg_subject_english);
                    if (item.dynamic_type == DYNAMIC_THERE) {
                        holder.setImageResource(R.id.iv_book_bg, R.drawable.teach_book_bg_en_big);
                    } else {
                        holder.setImageResource(R.id.iv_book_bg, R.drawable.teach_book_bg_en);
                    }
                    bookRes = R.drawable.teach_book_en_small;
                    break;
                }
                case 3: {
                    holder.setBackgroundRes(R.id.cl_subject, R.drawable.bg_subject_chinese);
                    if (item.dynamic_type == DYNAMIC_THERE) {
                        holder.setImageResource(R.id.iv_book_bg, R.drawable.teach_book_bg_cn_big);
                    } else {
                        holder.setImageResource(R.id.iv_book_bg, R.drawable.teach_book_bg_cn);
                    }
                    bookRes = R.drawable.teach_book_cn_small;
                    break;
                }
            }
        } else {
            switch (item.subject_id) {
                case 1: {
                    holder.setBackgroundRes(R.id.cl_subject, R.drawable.bg_subject_math2);
                    holder.setImageResource(R.id.iv_book_bg, R.drawable.teach_book_bg_math);
                    bookRes = R.drawable.teach_book_math;
                    break;
                }
                case 3: {
                    holder.setBackgroundRes(R.id.cl_subject, R.drawable.bg_subject_chinese2);
                    holder.setImageResource(R.id.iv_book_bg, R.drawable.teach_book_bg_cn);
                    bookRes = R.drawable.teach_book_cn;
                    break;
                }
                case 4: {
                    holder.setBackgroundRes(R.id.cl_subject, R.drawable.bg_subject_physics2);
                    holder.setImageResource(R.id.iv_book_bg, R.drawable.teach_book_bg_wl);
                    bookRes = R.drawable.teach_book_wl;
                    break;
                }
                case 5: {
                    holder.setBackgroundRes(R.id.cl_subject, R.drawable.bg_subject_chemistry2);
                    holder.setImageResource(R.id.iv_book_bg, R.drawable.teach_book_bg_hx);
                    bookRes = R.drawable.teach_book_hx;
                    break;
                }
                case 6: {
                    holder.setBackgroundRes(R.id.cl_subject, R.drawable.bg_subject_biology2);
                    holder.setImageResource(R.id.iv_book_bg, R.drawable.teach_book_bg_sw);
                    bookRes = R.drawable.teach_book_sw;
                    break;
                }
                case 8: {
                    holder.setBackgroundRes(R.id.cl_subject, R.drawable.bg_subject_geography2);
                    holder.setImageResource(R.id.iv_book_bg, R.drawable.teach_book_bg_dl);
                    bookRes = R.drawable.teach_book_dl;
                    break;
                }
                default: {
                    holder.setBackgroundRes(R.id.cl_subject, R.drawable.bg_subject_english2);
                    holder.setImageResource(R.id.iv_book_bg, R.drawable.teach_book_bg_en);
                    bookRes = R.drawable.teach_book_en;
                    break;
                }
            }
        }

        iv_subject = holder.getView(R.id.iv_subject);
        // Clearing first cancels any cover load still pending from the row this view showed
        // before, so a late result cannot overwrite the drawable set next.
        Glide.with(mContext).clear(iv_subject);
        iv_subject.setImageResource(bookRes);
        // When the user has a book for this subject with a cover URL, the cover replaces the
        // fallback drawable, drawn as a bitmap with 4 dp rounded corners. Otherwise the subject's
        // fallback drawable stays.
        NewUserBookInfoEntity book = OwnApplicationLike.getBook(item.subject_id);
        if (book != null && !TextUtils.isEmpty(book.cover_img_url)) {
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(mContext, 4)));
            Glide.with(mContext).asBitmap()
                    .load(book.cover_img_url)
                    .apply(options)
                    .into(iv_subject);
        }
    }
}
