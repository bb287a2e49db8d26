/*
 * Binds the rows of a recite-word result list. It uses the same start-of-catalog header rule as
 * the during-list adapter, plus a summary form of the header. Among collect rows, only row 0 shows
 * a summary header: the total from that item's word_count and a remove-all button. When play_order
 * is 2 and catalogList has more than one entry, row 0 instead shows only the number of rows in
 * getData(). Word text and the collect label are filled as in the during adapter, but every row
 * uses the text_666666 color, since there is no selected state here.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.view.View;
import android.widget.ImageView;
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
import com.pelbelor.xxxx.aphone.util.Logger2;

import java.util.List;

public class LWResultAdapter extends BaseQuickAdapter<ReciteWordEntity, BaseViewHolder> {
    private int subjectId;
    private LWSettingEntity setting;
    /**
     * The item before the one being bound. It is only set when position > 0, so row 0 relies on
     * the position == 0 test rather than on this field being null.
     */
    private ReciteWordEntity previousEntity;
    private List<CourseCatalogEntity> catalogList;

    public LWResultAdapter(int layoutResId, int subjectId, LWSettingEntity setting, List<CourseCatalogEntity> catalogList) {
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
        TextView tvAllCount = helper.getView(R.id.tv_all_count);
        TextView tvRemoveAll = helper.getView(R.id.tv_remove_all);
        ImageView ivUnitIcon = helper.getView(R.id.iv_unit_icon);
        TextView tvUnitName = helper.getView(R.id.tv_unit_name);
        TextView tvUnitCount = helper.getView(R.id.tv_unit_count);

        // Name and count are filled on every row, even when the header ends up hidden. That way, a
        // reused header that is made visible shows this item's values.
        tvUnitName.setText(item.catalog_en_text);

        if (subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
            tvUnitCount.setText(String.format(mContext.getString(R.string.lw_word_count_en), String.valueOf(item.word_count)));
            tvChineseWord.setVisibility(View.GONE);
            tvEnglishWord.setVisibility(View.VISIBLE);
            tvEnglishWord.setText(item.english_text);
            tvPinyinMean.setText(item.chinese_text);
        } else if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
            tvUnitCount.setText(String.format(mContext.getString(R.string.lw_word_count_cn), String.valueOf(item.word_count)));
            tvChineseWord.setVisibility(View.VISIBLE);
            tvEnglishWord.setVisibility(View.GONE);
            tvChineseWord.setText(item.english_text);
            tvPinyinMean.setText(item.chinese_text);
        }

        int position = helper.getLayoutPosition();
        if (position > 0) {
            previousEntity = getItem(position - 1);
        }

        if (item.isFromCollect) {
            // Example: a collect list of 12 rows shows one header, on row 0, with unit icon, name
            // and count hidden and the total taken from that row's word_count.
            if (position == 0) {
                rlUnit.setVisibility(View.VISIBLE);
                ivUnitIcon.setVisibility(View.GONE);
                tvUnitName.setVisibility(View.GONE);
                tvUnitCount.setVisibility(View.GONE);

                tvAllCount.setVisibility(View.VISIBLE);
                tvRemoveAll.setVisibility(View.VISIBLE);

                if (subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
                    tvAllCount.setText(String.format(mContext.getString(R.string.lw_word_count_en), String.valueOf(item.word_count)));
                } else if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
                    tvAllCount.setText(String.format(mContext.getString(R.string.lw_word_count_cn), String.valueOf(item.word_count)));
                }

                // Remove-all clicks reach the base adapter's child-click callback.
                helper.addOnClickListener(R.id.tv_remove_all);
            } else {
                rlUnit.setVisibility(View.GONE);
            }
        } else {
            // With play_order 2 and a null catalogList, every row hides its header; the inner
            // branch runs only for two or more catalogs.
            if (setting != null && setting.play_order == 2 && (catalogList == null || catalogList.size() > 1)) {
                rlUnit.setVisibility(View.GONE);
                if (catalogList != null && catalogList.size() > 1){
                    if (position == 0){
                        rlUnit.setVisibility(View.VISIBLE);
                        ivUnitIcon.setVisibility(View.GONE);
                        tvUnitName.setVisibility(View.GONE);
                        tvUnitCount.setVisibility(View.VISIBLE);

                        tvAllCount.setVisibility(View.GONE);
                        tvRemoveAll.setVisibility(View.GONE);

                        if (subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
                            Logger2.printObject("总数多少：" + getData().size());
                            // The count here is the size of the whole data list, not
                            // item.word_count. Example: 30 loaded rows show 30.
                            tvUnitCount.setText(String.format(mContext.getString(R.string.lw_word_count_en), String.valueOf(getData().size())));
                        } else if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
                            tvUnitCount.setText(String.format(mContext.getString(R.string.lw_word_count_cn), String.valueOf(getData().size())));
                        }
                    }else {
                        rlUnit.setVisibility(View.GONE);
                    }
                }
            } else {
                // Outside the play_order case, a header opens each run of equal catalog_id with
                // the summary views hidden. Example: ids 3, 3, 5 give headers on rows 0 and 2.
                if (previousEntity == null || position == 0) {
                    rlUnit.setVisibility(View.VISIBLE);
                    tvAllCount.setVisibility(View.GONE);
                    tvRemoveAll.setVisibility(View.GONE);
                } else {
                    if (item.catalog_id != previousEntity.catalog_id) {
                        rlUnit.setVisibility(View.VISIBLE);
                        tvAllCount.setVisibility(View.GONE);
                        tvRemoveAll.setVisibility(View.GONE);
                    } else {
                        rlUnit.setVisibility(View.GONE);
                    }
                }
            }
        }
        // An if_collect of zero or less gets the add label; a positive value gets the done label
        // in the second color.
        if(item.if_collect <= 0) {
            tvAddCollect.setText(mContext.getString(R.string.lw_add_collect_ing));
            tvAddCollect.setTextColor(ContextCompat.getColor(mContext, R.color.color_5EA900));
        } else {
            tvAddCollect.setText(mContext.getString(R.string.lw_add_collect_done));
            tvAddCollect.setTextColor(ContextCompat.getColor(mContext, R.color.color_3D98DE));
        }
        helper.addOnClickListener(R.id.tv_add_collect);

        // Set on every bind so recycled views get the same colors whatever they showed before.
        tvEnglishWord.setTextColor(ContextCompat.getColor(mContext, R.color.text_666666));
        tvPinyinMean.setTextColor(ContextCompat.getColor(mContext, R.color.text_666666));
    }
}
