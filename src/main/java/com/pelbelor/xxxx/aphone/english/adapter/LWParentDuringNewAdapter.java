/*
 * Binds each recite-word row of a word list. It shows a unit header only where a new catalog
 * starts, highlights the selected word, and labels the collect button by the item's collect state.
 * Whether the header shows depends on comparing the item with the one before it in the adapter
 * data, which is read into the previousEntity field during convert, so the result depends on list
 * order. Rows from collect never show the header. The header is also hidden when
 * setting.play_order is 2 and the catalog list is null or has more than one entry. English and
 * Chinese subjects differ only in which word view is visible and which count string is used.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.entity.LWSettingEntity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.chinese.ChineseFontTextView;

import java.util.List;

import zhl.common.utils.DensityUtils;

public class LWParentDuringNewAdapter extends BaseQuickAdapter<ReciteWordEntity, BaseViewHolder> {
    private int subjectId;
    private LWSettingEntity setting;
    /**
     * Holds the item before the one being bound. It is set only when position > 0, so on row 0 it
     * may still hold an entry from an earlier bind, which is why the header check also tests
     * position == 0.
     */
    private ReciteWordEntity previousEntity;
    /**
     * A null list is treated like a list of several catalogs in the play_order check.
     */
    private List<CourseCatalogEntity> catalogList;


    /**
     * setting and catalogList may be null; convert checks both before reading them.
     */
    public LWParentDuringNewAdapter(int layoutResId, int subjectId, LWSettingEntity setting, List<CourseCatalogEntity> catalogList) {
        super(layoutResId);
        this.subjectId = subjectId;
        this.setting = setting;
        this.catalogList = catalogList;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReciteWordEntity item) {
        RelativeLayout rlUnit = helper.getView(R.id.rl_unit);
        RelativeLayout rlWordInfo = helper.getView(R.id.rl_word_info);
        ChineseFontTextView tvChineseWord = helper.getView(R.id.tv_chinese_word);
        TextView tvEnglishWord = helper.getView(R.id.tv_english_word);
        TextView tvPinyinMean = helper.getView(R.id.tv_pinyin_mean);
        TextView tvAddCollect = helper.getView(R.id.tv_add_collect);

        helper.setText(R.id.tv_unit_name, item.catalog_en_text);
        // Clicks on the word area, and on the collect button below, reach the base adapter's
        // child-click callback rather than the row click.
        helper.addOnClickListener(R.id.rl_word_info);

        // This position indexes the data list directly through getItem, so the previous row is
        // getItem(position - 1).
        int position = helper.getLayoutPosition();
        if (position > 0) {
            previousEntity = getItem(position - 1);
        }

        if (setting != null && setting.play_order == 2 && (catalogList == null || catalogList.size() > 1)) {
            rlUnit.setVisibility(View.GONE);
        } else {
            if (!item.isFromCollect) {
                // Example: items with catalog_id 3, 3, 5 show headers on rows 0 and 2 only.
                if (previousEntity == null || position == 0) {
                    rlUnit.setVisibility(View.VISIBLE);
                } else {
                    if (item.catalog_id != previousEntity.catalog_id) {
                        rlUnit.setVisibility(View.VISIBLE);
                    } else {
                        rlUnit.setVisibility(View.GONE);
                    }
                }
            } else {
                rlUnit.setVisibility(View.GONE);
            }
        }

        // Both branches set color, button visibility, selected state and padding, so a recycled
        // view never keeps the other state. Selected rows get 20dp padding on every side;
        // unselected rows keep only the 20dp left and right padding.
        if (item.isSelect) {
            tvEnglishWord.setTextColor(ContextCompat.getColor(mContext, R.color.color_5EA900));
            tvPinyinMean.setTextColor(ContextCompat.getColor(mContext, R.color.color_5EA900));
            tvAddCollect.setVisibility(View.VISIBLE);
            rlWordInfo.setSelected(true);
            rlWordInfo.setPadding(DensityUtils.dip2px(mContext, 20), DensityUtils.dip2px(mContext, 20), DensityUtils.dip2px(mContext, 20), DensityUtils.dip2px(mContext, 20));
        } else {
            tvEnglishWord.setTextColor(ContextCompat.getColor(mContext, R.color.text_666666));
            tvPinyinMean.setTextColor(ContextCompat.getColor(mContext, R.color.text_666666));
            tvAddCollect.setVisibility(View.GONE);
            rlWordInfo.setSelected(false);
            rlWordInfo.setPadding(DensityUtils.dip2px(mContext, 20), 0, DensityUtils.dip2px(mContext, 20), 0);
        }

        // An if_collect of zero or less gets the not-yet-collected label; any positive value gets
        // the done label in a second color.
        if(item.if_collect <= 0) {
            tvAddCollect.setText(mContext.getString(R.string.lw_add_collect_ing));
            tvAddCollect.setTextColor(ContextCompat.getColor(mContext, R.color.color_5EA900));
        } else {
            tvAddCollect.setText(mContext.getString(R.string.lw_add_collect_done));
            tvAddCollect.setTextColor(ContextCompat.getColor(mContext, R.color.color_3D98DE));
        }
        helper.addOnClickListener(R.id.tv_add_collect);

        // For the Chinese subject, english_text goes into the Chinese-font view. For both subjects
        // word_count is formatted through a subject-specific string, and any other subject id
        // leaves these views as last bound.
        if (subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
            helper.setText(R.id.tv_unit_count, String.format(mContext.getString(R.string.lw_word_count_en), String.valueOf(item.word_count)));
            tvChineseWord.setVisibility(View.GONE);
            tvEnglishWord.setVisibility(View.VISIBLE);
            tvEnglishWord.setText(item.english_text);
            tvPinyinMean.setText(item.chinese_text);
        } else if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
            helper.setText(R.id.tv_unit_count, String.format(mContext.getString(R.string.lw_word_count_cn), String.valueOf(item.word_count)));
            tvChineseWord.setVisibility(View.VISIBLE);
            tvEnglishWord.setVisibility(View.GONE);
            tvChineseWord.setText(item.english_text);
            tvPinyinMean.setText(item.chinese_text);
        }
    }
}
