/*
 * Binds the homework detail list, where online items (view type 1) and offline items (view type 2)
 * each inflate their own layout. convert first sets the sub-type tag row, then chooses rounded
 * backgrounds, score text and a bottom action bar. Each of these decisions compares the bound row
 * with its neighbours in getData(), so the list must keep items of one type next to each other.
 * Item types must be 1 or 2 to match the layouts registered in the constructor.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkItemCommonEntity;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import java.util.List;

public class HomeworkDetailAdapter extends BaseMultiItemQuickAdapter<HomeworkItemCommonEntity, BaseViewHolder> {
    public HomeworkDetailAdapter(@Nullable List<HomeworkItemCommonEntity> data) {
        super(data);
        addItemType(1, R.layout.item_online_homework_detail);
        addItemType(2, R.layout.item_offline_homework_detail);
    }

    /**
     * A score above -1 counts as done, so a score of 0 still shows a number; -1 or below shows the
     * orange-style "去完成" prompt instead. The stored score is divided by 100 before the 分 unit is
     * appended.
     */
    private void setScoreText(TextView tvScore, HomeworkItemCommonEntity entity) {
        if (entity.score > -1) {
            tvScore.setTextColor(ContextCompat.getColor(mContext, R.color.homework_score_text));
            SpannableString spannableText = new SpannableString((entity.score / 100) + "分");
            // The span runs from 0 to length-1, so every digit is drawn at 17dp (the true flag
            // means dip units) while the trailing 分 keeps the view's own size.
            spannableText.setSpan(new AbsoluteSizeSpan(17, true), 0, spannableText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvScore.setText(spannableText);
        } else {
            tvScore.setTextColor(ContextCompat.getColor(mContext, R.color.homework_status_text_not_finished));
            tvScore.setText("去完成");
        }
    }

    /**
     * 绑定类型标签
     */
    private void bindTypeTag(BaseViewHolder helper, HomeworkItemCommonEntity item) {
        // Position 0 has no previous row to compare with, so it takes the else branch and always
        // shows its tag.
        if (helper.getLayoutPosition() > 0) {
            if (item.getItemType() != getData().get(helper.getLayoutPosition() - 1).getItemType()) {//列表一个类型的作业到另一个类型时，隐藏上方分割线
                helper.getView(R.id.view_divider).setVisibility(View.GONE);
            }
            // This check runs after the type check and can set the divider back to VISIBLE. A row
            // whose itemTypeId differs from the previous one shows the divider even when the
            // homework type also changed.
            if (item.itemTypeId == getData().get(helper.getLayoutPosition() - 1).itemTypeId) {//同一个子类型，不显示标签，隐藏上方分割线
                helper.getView(R.id.ll_tag).setVisibility(View.GONE);
                helper.getView(R.id.view_divider).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ll_tag).setVisibility(View.VISIBLE);
                helper.getView(R.id.view_divider).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_tag, item.itemTypeName);
            }
        } else {//第一项隐藏上方分割线
            helper.getView(R.id.view_divider).setVisibility(View.GONE);
            helper.getView(R.id.ll_tag).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_tag, item.itemTypeName);
        }
    }

    /**
     * Used for offline rows and looks only at the previous row. For example, in [online, offline,
     * offline], position 1 gets the top-rounded shape and position 2 falls through to the
     * bottom-rounded shape.
     */
    private void bindItemBackground(BaseViewHolder helper, HomeworkItemCommonEntity item) {
        // The getItemCount()==1 test short-circuits before getData().get(position-1), so a
        // single-item list never reads index -1.
        if ((helper.getLayoutPosition() == getItemCount() - 1) && (getItemCount() == 1 || item.getItemType() != getData().get(helper.getLayoutPosition() - 1).getItemType())) {//末项且为该类型唯一一项
            helper.getView(R.id.ll_item_container).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_round_yellow_5dp));
        } else if (helper.getLayoutPosition() == 0 || (item.getItemType() != getData().get(helper.getLayoutPosition() - 1).getItemType())) {//作业为类型二 且为该类型首项
            helper.getView(R.id.ll_item_container).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_top_round_yellow_5dp));
        } else if (helper.getLayoutPosition() > 0 && helper.getLayoutPosition() < getItemCount() - 1) {//作业为类型二 且为该类型中间项
            helper.getView(R.id.ll_item_container).setBackgroundColor(ContextCompat.getColor(mContext, R.color.content_yellow_bg));
        } else {//作业为类型二 且为该类型尾项
            helper.getView(R.id.ll_item_container).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_bottom_round_yellow_5dp));
        }
    }

    private void bindTitle(BaseViewHolder helper, HomeworkItemCommonEntity item) {
        helper.setText(R.id.tv_title, item.title);
    }

    /**
     * Used for online rows and looks only at the next row, so an online group is treated as
     * starting at position 0. With three online items, the rows come out top-rounded, flat, then
     * bottom-rounded.
     */
    private void bindOnlineBackground(BaseViewHolder holder, HomeworkItemCommonEntity item) {
        if (holder.getLayoutPosition() == 0) {//首项
            // The getItemCount()==1 test keeps the lookup of index 1 from running when the list
            // has one item.
            if (getItemCount() == 1 || getData().get(holder.getLayoutPosition()).getItemType() != getData().get(holder.getLayoutPosition() + 1).getItemType()) {
                holder.getView(R.id.ll_item_container).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_round_yellow_5dp));
            } else {
                holder.getView(R.id.ll_item_container).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_top_round_yellow_5dp));
            }
        } else if (holder.getLayoutPosition() > 0 && holder.getLayoutPosition() < getItemCount() - 1) {
            if (item.getItemType() == getData().get(holder.getLayoutPosition() + 1).getItemType()) {//该类型中间项
                holder.getView(R.id.ll_item_container).setBackgroundColor(ContextCompat.getColor(mContext, R.color.content_yellow_bg));
            } else {
                holder.getView(R.id.ll_item_container).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_bottom_round_yellow_5dp));
            }
        } else {//该类型尾项
            holder.getView(R.id.ll_item_container).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_bottom_round_yellow_5dp));
        }
    }

    private void bindOnlineItem(BaseViewHolder helper, HomeworkItemCommonEntity item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // The same score threshold as setScoreText picks the done or in-progress icon, so the icon
        // and the score text always agree.
        ivIcon.setImageResource(item.score > -1 ? R.drawable.ic_homework_done : R.drawable.ic_homework_working);
        TextView tvScore = helper.getView(R.id.tv_score);
        setScoreText(tvScore, item);
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_subtitle, item.subtitle);
        // Text is set before visibility, and an empty subtitle collapses with GONE so it takes no
        // space. Every bind sets the visibility again, which resets a reused holder.
        helper.getView(R.id.tv_subtitle).setVisibility(TextUtils.isEmpty(item.subtitle) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeworkItemCommonEntity item) {
        // The tag row is bound the same way for both types, before the type-specific background is
        // chosen.
        bindTypeTag(helper, item);
        // Clicks on ll_item are passed to the adapter's child-click listener rather than handled
        // here.
        helper.addOnClickListener(R.id.ll_item);
        switch (helper.getItemViewType()) {
            case 1:
                // Only the very first row gets the "在线作业" header, which fits the online group
                // sitting at the top.
                if (helper.getLayoutPosition() == 0) {
                    helper.getView(R.id.tv_type).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_type, "在线作业");
                } else {
                    helper.getView(R.id.tv_type).setVisibility(View.GONE);
                }
                helper.getView(R.id.view_tag).setBackgroundColor(ContextCompat.getColor(mContext, R.color.homework_tag_orange));
                bindOnlineBackground(helper, item);
                bindOnlineItem(helper, item);
                break;
            case 2:
                // The offline header appears on the first offline row, found by a type change from
                // the previous row or by position 0.
                if (helper.getLayoutPosition() == 0 || ((helper.getLayoutPosition() > 0) && item.getItemType() != getData().get(helper.getLayoutPosition() - 1).getItemType())) {
                    helper.getView(R.id.tv_type).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_type, "线下作业");
                } else {
                    helper.getView(R.id.tv_type).setVisibility(View.GONE);
                }
                helper.getView(R.id.view_tag).setBackgroundColor(ContextCompat.getColor(mContext, R.color.homework_tag_blue));
                bindItemBackground(helper, item);
                bindTitle(helper, item);
                // Only the final row of the whole list carries the bottom bar, so it shows once,
                // under the last offline item. Other rows hide it explicitly so a reused holder
                // does not keep it.
                if (helper.getLayoutPosition() == getItemCount() - 1) {
                    helper.getView(R.id.ll_bottom).setVisibility(View.VISIBLE);
                    helper.getView(R.id.btn_go_finish).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PackageManager packageManager = mContext.getPackageManager();
                            // The app with this package is launched if it is installed.
                            // getLaunchIntentForPackage returns null otherwise, and the code then
                            // falls back to opening a web page with ACTION_VIEW.
                            Intent browserIntent = packageManager.getLaunchIntentForPackage("com.pelbelor.hyw.aphone");
                            if (browserIntent == null) {
                                browserIntent = new Intent();
                                browserIntent.setAction(Intent.ACTION_VIEW);
                                browserIntent.setData(Uri.parse("https://homework.example?businessid=5"));
                                mContext.startActivity(browserIntent);
                            } else {
                                mContext.startActivity(browserIntent);
                            }
                        }
                    });
                    // A score above zero on the last offline item means it is signed.
                    if (item.score > 0) {
                        // Both branches set enabled and text, because a reused button could
                        // otherwise keep the disabled "已签字" state from another row.
                        helper.getView(R.id.btn_go_finish).setEnabled(false);
                        helper.setText(R.id.btn_go_finish, "已签字");
                    } else {
                        helper.getView(R.id.btn_go_finish).setEnabled(true);
                        helper.setText(R.id.btn_go_finish, "去完成");
                    }
                } else {
                    helper.getView(R.id.ll_bottom).setVisibility(View.GONE);
                }
                break;
        }
    }
}
