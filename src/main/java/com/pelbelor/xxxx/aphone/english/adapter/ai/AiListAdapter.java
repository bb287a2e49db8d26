/*
 * Binds a timeline of AI-graded items with four row types: a year header, a plain item, an item
 * with a date column, and a footer that is inflated but gets no binding in convert. Item and timed
 * rows share bindSelectState, which shows the selection checkbox when selectMode is on and loads
 * the thumbnail. It also sets the grading status text from match_status, correct_rate and the
 * function or subject in paraEntity. setSelectMode only stores the flag, so callers must refresh
 * the list for it to show.
 */
package com.pelbelor.xxxx.aphone.english.adapter.ai;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.ai.AiInfoEntity;
import com.pelbelor.xxxx.aphone.entity.AiFuncEnum;
import com.pelbelor.xxxx.aphone.entity.AiParaEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.util.List;

public class AiListAdapter extends BaseMultiItemQuickAdapter<AiInfoEntity, BaseViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_TIME = 3;
    public static final int TYPE_FOOTER = 4;
    private AiParaEntity paraEntity;


    public AiListAdapter(Context context, List list, AiParaEntity paraEntity) {
        super(list);
        this.paraEntity = paraEntity;
        // Each view type maps to its own layout, and each item must report one of these four
        // types.
        addItemType(TYPE_HEADER, R.layout.def_section_head);
        addItemType(TYPE_ITEM, R.layout.item_section_content);
        addItemType(TYPE_TIME, R.layout.item_section_content_time);
        addItemType(TYPE_FOOTER, R.layout.item_day_foot);


    }

    @Override
    protected void convert(BaseViewHolder helper, AiInfoEntity item) {

        switch (helper.getItemViewType()) {
            case TYPE_HEADER:
                helper.setText(R.id.tv_header, item.year + "年");
                // The line above the header is hidden only on the very first row of the list.
                if (helper.getLayoutPosition() == 0) {
                    helper.setVisible(R.id.v_up, false);
                } else {
                    helper.setVisible(R.id.v_up, true);
                }
                break;
            case TYPE_ITEM:

                bindSelectState(item, helper);


                break;
            case TYPE_TIME:
                // On the last day the date column shows only on the day's first row, with the date
                // and without the connecting line. Later rows of that day hide the column as
                // INVISIBLE, which keeps its width.
                if (item.isLastDay) {
                    if (item.isDayFirst == 1) {
                        helper.getView(R.id.ll_time_line).setVisibility(View.VISIBLE);
                        // In this library setGone with true makes the view VISIBLE and with false
                        // makes it GONE, so this shows the date.
                        helper.setGone(R.id.tv_data, true);
                        helper.setText(R.id.tv_data, formatDate(item));
                        helper.getView(R.id.view_line).setVisibility(View.INVISIBLE);
                    } else {
                        helper.getView(R.id.ll_time_line).setVisibility(View.INVISIBLE);
                    }
                } else {
                    // For other days the column and its line always show, and the date shows only
                    // on the day's first row.
                    helper.getView(R.id.ll_time_line).setVisibility(View.VISIBLE);
                    helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
                    if (item.isDayFirst == 1) {
                        helper.setGone(R.id.tv_data, true);
                        helper.setText(R.id.tv_data, formatDate(item));
                    } else {
                        helper.setGone(R.id.tv_data, false);

                    }
                }
                bindSelectState(item, helper);
                break;

        }


    }

    private boolean selectMode;

    public boolean getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean show) {
        this.selectMode = show;
    }


    private void bindSelectState(AiInfoEntity item, BaseViewHolder helper) {

        if (selectMode) {
            helper.setGone(R.id.iv_select, true);
            // Checkbox clicks reach the adapter's item child click listener, which is registered
            // only while selectMode is on.
            helper.addOnClickListener(R.id.iv_select);//给iv add点击反应

        } else {
            helper.setGone(R.id.iv_select, false);
        }
        if (item.isSelect == 1) {
            ((ImageView) helper.getView(R.id.iv_select)).setImageResource(R.drawable.ai_select_in);
        } else {
            ((ImageView) helper.getView(R.id.iv_select)).setImageResource(R.drawable.ai_select_out);
        }


        // match_status 0 means grading is still running: the status text says so and the progress
        // view is shown.
        if (item.match_status == 0) {
            helper.setText(R.id.tv_content, "批改中");
            helper.setGone(R.id.iv_ing, true);
        } else {

            if (this.paraEntity != null) {
                if (this.paraEntity.funcId == AiFuncEnum.ENGLISH_BOOK.getAiFunId()
                        || this.paraEntity.subjectId == SubjectEnum.MATH.getSubjectId()) {
                    // A correct_rate of 100 with 8 questions reads as all correct out of 8.
                    if (item.correct_rate == 100) {
                        helper.setText(R.id.tv_content, "全对（共" + item.question_num + "题)");
                    } else {
                        // The red figure is question_num * (100 - correct_rate) / 100, e.g. 10
                        // questions at 70 gives 3.
                        helper.setText(R.id.tv_content, Html.fromHtml("<font color='#ff0000'>" + item.question_num * (100 - item.correct_rate) / 100 + "</font>/" + item.question_num + "道错题"));
                    }
                } else if (this.paraEntity.funcId == AiFuncEnum.ENGLISH_WORD_HAND.getAiFunId()) {//词汇已批改 这里写死
                    helper.setText(R.id.tv_content, "已批改");
                }

            } else {
                helper.setText(R.id.tv_content, "");
            }
            helper.setGone(R.id.iv_ing, false);
        }

        SimpleDraweeView iv_img = helper.getView(R.id.iv_img);

        // The tag holds the URL last loaded into this view, so rebinding a recycled view with the
        // same URL skips the reload. A new or different URL loads at the view's layout size and
        // updates the tag.
        if (iv_img.getTag(R.id.iv_image) == null
                || (iv_img.getTag(R.id.iv_image) != null &&
                !iv_img.getTag(R.id.iv_image).equals(item.ai_img_url))) {
            FrescoHelper.loadResizedImage(iv_img, item.ai_img_url,
                    iv_img.getLayoutParams().width, iv_img.getLayoutParams().height, false);
            iv_img.setTag(R.id.iv_image, item.ai_img_url);
        }
    }

    private String formatDate(AiInfoEntity aiInfoEntity) {
        String result = "";
        // Month is padded to two digits and day is not: month 3, day 5 gives "03-5", and month 12,
        // day 25 gives "12-25".
        result = aiInfoEntity.month > 9 ? String.valueOf(aiInfoEntity.month) : "0" + aiInfoEntity.month;
        result = result + "-" + aiInfoEntity.day;
        return result;
    }
}
