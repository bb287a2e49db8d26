/*
 * Binds one row per course catalog on the home list. Each row shows the unit name, a checkbox in
 * edit mode, an icon chosen by lock and membership state, and a FlexboxLayout of that unit's words
 * with a toggle that expands or collapses it. Edit mode is a field read during convert, so
 * setEditMode affects rows only as they are rebound. Each bind rebuilds the word views and starts
 * the strip collapsed, storing a Boolean expanded flag in the layout's tag for the toggle listener
 * to read and flip. English words are wrap-width chips in a 36dp strip; Chinese words are 44dp
 * cells in a 63dp strip, separated by wordSpacing.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.chinese.ChineseFontTextView;

import java.util.List;

import zhl.common.utils.DensityUtils;

public class LwHomeListAdapter extends BaseQuickAdapter<CourseCatalogEntity, BaseViewHolder> {
    public int subjectId;
    /**
     * Right margin in pixels between Chinese word cells, dropped on the cell that ends each group
     * of five.
     */
    public int wordSpacing;
    public boolean editMode;

    /**
     * Only stores the flag; a caller must rebind rows for it to show.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public LwHomeListAdapter(int subjectId, boolean editMode, int wordSpacing, int layoutResId) {
        super(layoutResId);
        this.subjectId = subjectId;
        this.editMode = editMode;
        this.wordSpacing = wordSpacing;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCatalogEntity item) {
        TextView tvUnitStart = helper.getView(R.id.tv_unit_start);
        CheckBox cbUnitCheck = helper.getView(R.id.cb_unit_check);
        ImageView ivUnitIcon = helper.getView(R.id.iv_unit_icon);
        Space spaceBottom = helper.getView(R.id.space_bottom);
        // Reset first on every bind; only the Chinese branch shows it again, when there are five
        // words or fewer.
        spaceBottom.setVisibility(View.GONE);
        final FlexboxLayout wordsLayout = helper.getView(R.id.fl_words);
        final ImageView ivExpand = helper.getView(R.id.iv_expand);

        // A null or empty name is replaced with an empty string, so a recycled row never keeps
        // another unit's name.
        if(!TextUtils.isEmpty(item.catalog_en_text)){
            helper.setText(R.id.tv_unit_name, item.catalog_en_text);
        }else {
            helper.setText(R.id.tv_unit_name,"");
        }

        // In edit mode the checkbox mirrors item.isChecked. Outside edit mode it is hidden and
        // unchecked, so a reused view starts clear.
        if (editMode) {
            tvUnitStart.setVisibility(View.GONE);
            cbUnitCheck.setVisibility(View.VISIBLE);

            if (item.isChecked) {
                cbUnitCheck.setChecked(true);
            } else {
                cbUnitCheck.setChecked(false);
            }
        } else {
            tvUnitStart.setVisibility(View.VISIBLE);
            cbUnitCheck.setVisibility(View.GONE);
            cbUnitCheck.setChecked(false);
        }

        // A catalog_lock of 1 picks one icon. Any other value chooses between two icons by
        // MembershipUtil.isCardVip.
        if(item.catalog_lock==1){
            ivUnitIcon.setImageResource(R.drawable.lw_high_green_1);
        }else {
            if (MembershipUtil.isCardVip(mContext)) {
                ivUnitIcon.setImageResource(R.drawable.card_vip_xjz);
            } else {
                ivUnitIcon.setImageResource(R.drawable.math_practice_lock_icon);
            }
        }

        if (subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
            // Collapsed state is a fixed 36dp height, the same as one chip. The tag is set to
            // false so the toggle knows the strip is collapsed.
            LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(mContext, 36f));
            flp.rightMargin = DensityUtils.dip2px(mContext, 20f);
            wordsLayout.setLayoutParams(flp);
            wordsLayout.setTag(false);
            ivExpand.setImageResource(R.drawable.lw_down_icon);
            // Old word views are removed before adding, since the holder may have shown another
            // unit.
            wordsLayout.removeAllViews();

            List<ReciteWordEntity> wordList = item.word_list;
            if (wordList != null && !wordList.isEmpty()) {

                for (ReciteWordEntity entity : wordList){
                    // Each chip is 36dp high, matching the collapsed strip, with a 20dp left
                    // margin.
                    FlexboxLayout.LayoutParams tvParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(mContext, 36f));
                    tvParams.leftMargin = DensityUtils.dip2px(mContext, 20f);

                    // Inflating with a null parent drops the layout's own params, so params are
                    // set explicitly below.
                    TextView tvWord = (TextView) View.inflate(mContext,R.layout.lw_one_word_tv,null);
                    String wordEnglish = TextUtils.isEmpty(entity.english_text) ? "" : entity.english_text;
                    tvWord.setText(wordEnglish);
                    tvWord.setLayoutParams(tvParams);

                    wordsLayout.addView(tvWord);
                }
            }

            // A new listener replaces the old one on every bind and captures this row's views. The
            // tag is always set above, so the Boolean cast finds a value.
            ivExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fixed height clips any wrapped lines; switching to WRAP_CONTENT lets
                    // every line of chips show.
                    if ((boolean) wordsLayout.getTag()) {
                        // 折叠
                        LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(mContext, 36f));
                        flp.rightMargin = DensityUtils.dip2px(mContext, 20f);
                        wordsLayout.setLayoutParams(flp);
                        wordsLayout.setTag(false);
                        ivExpand.setImageResource(R.drawable.lw_down_icon);
                    } else {
                        // 展开
                        LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        flp.rightMargin = DensityUtils.dip2px(mContext, 20f);
                        wordsLayout.setLayoutParams(flp);
                        wordsLayout.setTag(true);
                        ivExpand.setImageResource(R.drawable.lw_up_icon);
                    }
                }
            });
        } else if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
            // Collapsed Chinese strip: a fixed 63dp high with 20dp margins on both sides.
            LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(mContext, 63f));
            flp.rightMargin = DensityUtils.dip2px(mContext, 20f);
            flp.leftMargin = DensityUtils.dip2px(mContext, 20f);
            wordsLayout.setLayoutParams(flp);
            wordsLayout.setTag(false);
            ivExpand.setImageResource(R.drawable.lw_down_icon);
            wordsLayout.removeAllViews();

            List<ReciteWordEntity> wordList = item.word_list;
            if (wordList != null && !wordList.isEmpty()) {
                for (int i = 0; i < wordList.size(); i++) {
                    ReciteWordEntity entity = wordList.get(i);
                    FlexboxLayout.LayoutParams tvParams = new FlexboxLayout.LayoutParams(DensityUtils.dip2px(mContext, 44f), DensityUtils.dip2px(mContext, 44f));
                    // The cell that ends each group of five (i = 4, 9, 14, ...) gets no right
                    // margin; every other cell gets wordSpacing.
                    if (i % 5 == 4) {
                        tvParams.rightMargin = 0;
                    } else {
                        tvParams.rightMargin = wordSpacing;
                    }
                    // Each cell has a 20dp gap above it, including the cells on the first line.
                    tvParams.topMargin = DensityUtils.dip2px(mContext, 20f);

                    // Inflated without a parent like the English chips, so the 44dp params set
                    // below decide the cell size.
                    ChineseFontTextView tvWord = (ChineseFontTextView) View.inflate(mContext, R.layout.lw_one_word_tv_cn, null);
                    String wordChinese = TextUtils.isEmpty(entity.english_text) ? "" : entity.english_text;
                    tvWord.setText(wordChinese);
                    tvWord.setLayoutParams(tvParams);

                    wordsLayout.addView(tvWord);
                }
            }

            // More than five words go past the first group, so the toggle shows; with five or
            // fewer it hides and the bottom space shows instead. Example: 7 words show the toggle,
            // 5 do not.
            if (wordList != null && wordList.size() > 5) {
                ivExpand.setVisibility(View.VISIBLE);
                spaceBottom.setVisibility(View.GONE);
            } else {
                ivExpand.setVisibility(View.GONE);
                spaceBottom.setVisibility(View.VISIBLE);
            }

            // Same toggle as the English branch, with the 63dp collapsed height and the 20dp left
            // margin kept in both states.
            ivExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((boolean) wordsLayout.getTag()) {
                        // 折叠
                        LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(mContext, 63f));
                        flp.rightMargin = DensityUtils.dip2px(mContext, 20f);
                        flp.leftMargin = DensityUtils.dip2px(mContext, 20f);
                        wordsLayout.setLayoutParams(flp);
                        wordsLayout.setTag(false);
                        ivExpand.setImageResource(R.drawable.lw_down_icon);
                    } else {
                        // 展开
                        ivExpand.setImageResource(R.drawable.lw_up_icon);
                        LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        flp.rightMargin = DensityUtils.dip2px(mContext, 20f);
                        flp.leftMargin = DensityUtils.dip2px(mContext, 20f);
                        wordsLayout.setLayoutParams(flp);
                        wordsLayout.setTag(true);
                    }
                }
            });
        }
    }
}
