/*
 * Binds one list that mixes teacher-comment rows (item types 3 and 4), online homework rows (type
 * 1) and offline homework rows (type 2), each with its own layout. convert dispatches on the item
 * type, and each bind method styles the row by comparing the entity with its neighbours in
 * getData() at the holder's layout position. A "type" run is consecutive items with the same item
 * type. A "group" run also needs the same itemTypeId. Clickable children get the entity as their
 * tag, so the adapter's child-click handler can read the row's data from the clicked view.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkItemCommonEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.util.List;
import java.util.Locale;

public class HomeworkDetailAdapter extends BaseMultiItemQuickAdapter<HomeworkItemCommonEntity, BaseViewHolder> {

    /**
     * Types 3 and 4 share one layout but stay distinct item types, so a type-3 row followed by a
     * type-4 row counts as a new run in the neighbour checks.
     */
    public HomeworkDetailAdapter(List<HomeworkItemCommonEntity> data) {
        super(data);

        //老师点评
        addItemType(3, R.layout.item_homework_teacher_comment);
        addItemType(4, R.layout.item_homework_teacher_comment);

        //作业列表
        addItemType(1, R.layout.com_recycle_item_homework_online);
        addItemType(2, R.layout.com_recycle_item_homework_offline);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeworkItemCommonEntity item) {
        // An item type outside 1 to 4 matches no case and binds nothing, so the recycled view
        // keeps whatever it showed before.
        switch (item.getItemType()) {
            case 3:
            case 4:
                bindTeacherComment(helper, item);
                break;
            case 1:
                bindOnlineItem(helper, item);
                break;
            case 2:
                bindOfflineItem(helper, item);
                break;
        }
    }

    /**
     * 绑定老师点评
     */
    private void bindTeacherComment(BaseViewHolder helper, HomeworkItemCommonEntity entity) {
        // The fl_type header and its itemTypeName text appear only on a row that starts a run of
        // its item type: an isolated row, or the first of several. Every later row in the run
        // hides the header, so the run shows one heading.
        if (isIsolatedByType(helper, entity)) {
            helper.getView(R.id.fl_type).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_type, entity.itemTypeName);
        } else if (isFirstOfType(helper, entity)) {
            helper.getView(R.id.fl_type).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_type, entity.itemTypeName);
        } else if (isLastOfType(helper, entity)) {
            helper.getView(R.id.fl_type).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.fl_type).setVisibility(View.GONE);
        }

        // The audio chip is hidden when audio_url is empty, and the comment text is hidden when
        // content is empty, so a comment may show either part alone.
        helper.getView(R.id.tv_audio).setVisibility(TextUtils.isEmpty(entity.audio_url) ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tv_comment_content).setVisibility(TextUtils.isEmpty(entity.content) ? View.GONE : View.VISIBLE);
        // The duration is printed as a plain number followed by two apostrophes, e.g.
        // audio_duration 15 becomes "15''".
        helper.setText(R.id.tv_comment_content, entity.content)
                .setText(R.id.tv_audio, String.format(Locale.CHINESE, "%d''", entity.audio_duration));
        // The entity is stored as the view's tag so the click handler knows which comment's audio
        // to act on.
        helper.addOnClickListener(R.id.tv_audio);
        helper.setTag(R.id.tv_audio, entity);
    }

    /**
     * 绑定线下作业
     */
    private void bindOfflineItem(BaseViewHolder helper, HomeworkItemCommonEntity entity) {

        // A score of -1 (or less) means not yet scored. Any score from 0 up, including 0, switches
        // the button label to the finished wording.
        if (entity.score > -1) {
            helper.setText(R.id.btn_goto_finish, "已完成");
        } else {
            helper.setText(R.id.btn_goto_finish, "去完成");
        }
        // In this holder, setGone(id, true) makes the view VISIBLE and false makes it GONE. The
        // tv_type heading therefore shows only on the first row of a run of offline items.
        if (isFirstOfType(helper, entity)) {
            helper.setGone(R.id.tv_type, true);
        } else {
            helper.setGone(R.id.tv_type, false);
        }
        helper.setText(R.id.tv_title, entity.itemTypeName)
                .setText(R.id.tv_name, entity.title);
        // All three clickable children carry the same entity tag, so the handler tells them apart
        // by view id, not by tag.
        helper.addOnClickListener(R.id.fl_background);
        helper.setTag(R.id.fl_background, entity);

        helper.addOnClickListener(R.id.btn_goto_finish);
        helper.addOnClickListener(R.id.btn_goto_look);
        helper.setTag(R.id.btn_goto_finish, entity);
        helper.setTag(R.id.btn_goto_look, entity);
    }

    /**
     * 绑定线上作业
     */
    private void bindOnlineItem(BaseViewHolder helper, HomeworkItemCommonEntity entity) {
        // The tv_type heading goes on the first online row of a run; a type change from the row
        // above starts a new run.
        if (isFirstOfType(helper, entity)) {
            helper.getView(R.id.tv_type).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_type).setVisibility(View.GONE);
        }

        // The card shape follows the row's place in its group (same type and itemTypeId). For
        // example, a group of three gets homework_bg_top, then medium, then buttom; a lone row
        // gets the fully rounded bg_en_content. The divider shows on every row except a lone or
        // last row, and the group title only on a lone or first row.
        if (isIsolatedInGroup(helper, entity)) {
            helper.getView(R.id.fl_background).setBackgroundResource(R.drawable.bg_en_content);
            helper.getView(R.id.view_divider).setVisibility(View.GONE);
            helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_title, entity.itemTypeName);
        } else if (isFirstInGroup(helper, entity)) {
            helper.getView(R.id.fl_background).setBackgroundResource(R.drawable.homework_bg_top);
            helper.getView(R.id.view_divider).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_title, entity.itemTypeName);
        } else if (isLastInGroup(helper, entity)) {
            helper.getView(R.id.fl_background).setBackgroundResource(R.drawable.homework_bg_buttom);
            helper.getView(R.id.view_divider).setVisibility(View.GONE);
            helper.getView(R.id.tv_title).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.fl_background).setBackgroundResource(R.drawable.homework_bg_medium);
            helper.getView(R.id.view_divider).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_title).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_name, entity.title);

        if (entity.score > -1) {
            helper.setImageResource(R.id.iv_icon, R.drawable.ic_homework_have_score);
            // A scored row never offers the finish button. The branch below decides between the
            // look button and the score display.
            helper.setGone(R.id.btn_goto_finish, false);

            // For this subject the row hides the score and arrow and offers the look button.
            // view_read is shown whenever appraise_read_status is non-zero.
            if(entity.subject_id == SubjectEnum.LAOJI.getSubjectId()){
                //老机：
                if(entity.appraise_read_status == 0){
                    //appraise_read_status 为 0 时隐藏 view_read
                    helper.setGone(R.id.view_read,false);
                }else {
                    helper.setGone(R.id.view_read,true);
                }
                helper.setGone(R.id.btn_goto_look, true);
                helper.setGone(R.id.tv_score, false);
                helper.setGone(R.id.tv_score_fen, false);
                helper.setGone(R.id.iv_arrow,false);
                helper.addOnClickListener(R.id.btn_goto_look);
                helper.setTag(R.id.btn_goto_look, entity);
            }else{
                // For other subjects the arrow replaces the look button, and the read marker is
                // always hidden.
                helper.setGone(R.id.iv_arrow, true);
                helper.setGone(R.id.btn_goto_look, false);
                helper.setGone(R.id.view_read,false);

                //15 - 易错题、16 - 满分专训队列 的分数直接显示，其余需除以100显示
                int dealType = entity.dealType;
                // Worked example: dealType 3 with score 8550 shows "85分", because integer division
                // drops the remainder. dealType 15 with score 90 shows "90分" unchanged.
                if (dealType == 15 || dealType == 16 ) {
                    setScoreText(helper.getView(R.id.tv_score), entity.score);
                } else {
                    int score = entity.score / 100; //分数除以100
                    setScoreText(helper.getView(R.id.tv_score), score);
                }

                // dealType 19 computes the score text but hides it and its unit, so that type
                // shows no score at all.
                if(entity.dealType == 19){
                    helper.setGone(R.id.tv_score, false);
                    helper.setGone(R.id.tv_score_fen, false);
                }else{
                    helper.setGone(R.id.tv_score, true);
                    helper.setGone(R.id.tv_score_fen, true);
                }
            }

        } else {
            // Unscored rows show the finish button and register its click. Every score-related
            // view is hidden, because a recycled view may still show a previous row's score.
            helper.setImageResource(R.id.iv_icon, R.drawable.ic_homework_no_score);
            helper.setGone(R.id.btn_goto_finish, true);
            helper.addOnClickListener(R.id.btn_goto_finish);
            helper.setTag(R.id.btn_goto_finish, entity);
            helper.setGone(R.id.tv_score, false);
            helper.setGone(R.id.tv_score_fen, false);
            helper.setGone(R.id.iv_arrow, false);
            helper.setGone(R.id.btn_goto_look, false);
            helper.setGone(R.id.view_read,false);
        }

        // The content area is clickable whether or not the row is scored.
        helper.addOnClickListener(R.id.ll_item_content);
        helper.setTag(R.id.ll_item_content, entity);
    }

    /**
     * Appends 分 to the number and shrinks only that last character to 9dp; the true flag means the
     * size is in dip. For 85 the string is "85分", and the span covers index 2 to 3.
     */
    private void setScoreText(TextView textView, int score) {
        String str = score + "分";
        SpannableString sp = new SpannableString(str);
        sp.setSpan(new AbsoluteSizeSpan(9, true), str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(sp);
    }

    /**
     * 是否是当前组第一个
     */
    private boolean isFirstInGroup(BaseViewHolder helper, HomeworkItemCommonEntity item) {
        // Row 0 always starts a group. Otherwise the row starts a group when the previous item's
        // type or itemTypeId differs from this one.
        int postion = helper.getLayoutPosition();
        if (postion == 0) {
            return true;
        }
        HomeworkItemCommonEntity lastItem = getData().get(postion - 1);
        if (item.getItemType() != lastItem.getItemType() || (item.getItemType() == lastItem.getItemType() && lastItem.itemTypeId != item.itemTypeId)) {
            return true;
        }
        return false;
    }

    /**
     * 是否是相同类型中的第一个
     */
    private boolean isFirstOfType(BaseViewHolder helper, HomeworkItemCommonEntity item) {
        // Unlike isFirstInGroup, this ignores itemTypeId. Two adjacent type-1 rows with different
        // itemTypeId are in the same type run but in different groups.
        int postion = helper.getLayoutPosition();
        if (postion == 0) {
            return true;
        }
        HomeworkItemCommonEntity lastItem = getData().get(postion - 1);
        if (item.getItemType() != lastItem.getItemType()) {
            return true;
        }
        return false;
    }

    /**
     * 是否是当前组最后一个
     */
    private boolean isLastInGroup(BaseViewHolder helper, HomeworkItemCommonEntity item) {
        // This mirrors isFirstInGroup against the next item. The last list position always ends a
        // group, which also keeps the position + 1 read in bounds.
        int postion = helper.getLayoutPosition();
        if (postion == getData().size() - 1) {
            return true;
        }
        HomeworkItemCommonEntity nextItem = getData().get(postion + 1);
        if (item.getItemType() != nextItem.getItemType() || (item.getItemType() == nextItem.getItemType() && nextItem.itemTypeId != item.itemTypeId)) {
            return true;
        }
        return false;
    }

    /**
     * 判断当前组是否只有一条数据
     */
    private boolean isIsolatedInGroup(BaseViewHolder helper, HomeworkItemCommonEntity item) {
        // A one-item list is isolated. An edge row checks its single neighbour and a middle row
        // checks both, so it is isolated only when neither neighbour shares both type and
        // itemTypeId. An empty list falls through to false.
        if (getData().size() == 1) {
            return true;
        }
        if (getData().size() > 1) {
            HomeworkItemCommonEntity nextItem;
            HomeworkItemCommonEntity lastItem;
            int postion = helper.getLayoutPosition();
            if (postion == 0) {
                nextItem = getData().get(postion + 1);
                if (item.getItemType() != nextItem.getItemType() || (nextItem.getItemType() == item.getItemType() && nextItem.itemTypeId != item.itemTypeId)) {
                    return true;
                }
                return false;
            }
            if (postion == getData().size() - 1) {
                lastItem = getData().get(postion - 1);
                if (item.getItemType() != lastItem.getItemType() || (lastItem.getItemType() == item.getItemType() && lastItem.itemTypeId != item.itemTypeId)) {
                    return true;
                }
                return false;
            }
            nextItem = getData().get(postion + 1);
            lastItem = getData().get(postion - 1);
            if ((item.getItemType() != lastItem.getItemType() || (lastItem.getItemType() == item.getItemType() && lastItem.itemTypeId != item.itemTypeId)) && (item.getItemType() != nextItem.getItemType() || (nextItem.getItemType() == item.getItemType() && nextItem.itemTypeId != item.itemTypeId))) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * 判断当前类型是否只有一条数据
     */
    private boolean isIsolatedByType(BaseViewHolder helper, HomeworkItemCommonEntity item) {
        // This is the same neighbour scheme as isIsolatedInGroup but compares item type only, so a
        // row between two different types is isolated even if itemTypeId matches.
        if (getData().size() == 1) {
            return true;
        }
        if (getData().size() > 1) {
            HomeworkItemCommonEntity nextItem;
            HomeworkItemCommonEntity lastItem;
            int postion = helper.getLayoutPosition();
            if (postion == 0) {
                nextItem = getData().get(postion + 1);
                if (nextItem.getItemType() != item.getItemType()) {
                    return true;
                }
                return false;
            }
            if (postion == getData().size() - 1) {
                lastItem = getData().get(postion - 1);
                if (lastItem.getItemType() != item.getItemType()) {
                    return true;
                }
                return false;
            }
            nextItem = getData().get(postion + 1);
            lastItem = getData().get(postion - 1);
            if (lastItem.getItemType() != item.getItemType() && nextItem.getItemType() != item.getItemType()) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * 是否是相同类型中的最后一个
     */
    private boolean isLastOfType(BaseViewHolder helper, HomeworkItemCommonEntity item) {
        // The last position counts as last of its type without reading a next item. Otherwise the
        // row is last when the next item's type differs.
        int postion = helper.getLayoutPosition();
        if (postion == getData().size() - 1) {
            return true;
        }
        HomeworkItemCommonEntity nextItem = getData().get(postion + 1);
        if (item.getItemType() != nextItem.getItemType()) {
            return true;
        }
        return false;
    }


}
