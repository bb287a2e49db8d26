/*
 * Shows checkpoints, each with its sort number and either a one-to-three star rating or a lock
 * badge, keyed by a selected id. convert puts each item into one of three states: selected, locked
 * (study_status 0) or normal. The selected and normal states draw stars through bindStars, and the
 * locked state draws a badge through bindLockedState. selectPosition moves the selection and
 * unlocks its target, while updateScore changes the selected item's score and redraws only that
 * row.
 */
package com.pelbelor.xxxx.aphone.chinese.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.entity.ChineseWordCheckpoint;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;

import zhl.common.oauth.OauthApplicationLike;

/**
 * 识字学词 关卡选择adapter
 */
public class ChineseWordCheckpointAdapter extends BaseQuickAdapter<ChineseWordCheckpoint, BaseViewHolder> {


    /**
     * Score thresholds for one, two and three stars, and bindStars uses the same values. A score
     * of 75 reaches two stars but not three.
     */
    public static final  int  ONE_STAR_SCORE = 50;
    public static final  int  TWO_STAR_SCORE = 70;
    public static final  int  THREE_STAR_SCORE = 90;


    /**
     * Must be set through setSelectedId or selectPosition before the first bind, because convert
     * calls equals on it.
     */
    private String selectedId;
    private int selectedPosition;

    public ChineseWordCheckpointAdapter(@LayoutRes  int layoutResId) {
        super(layoutResId);
    }

    /**
     * Hides the badge backgrounds and shows all three star slots, then fills them by checking the
     * highest threshold first, so each score matches exactly one branch: 50 gives one star, 49
     * gives none.
     */
    private void bindStars(BaseViewHolder holder, int score) {
        // 分数
        holder.setVisible(R.id.img1_bg, false);
        holder.setVisible(R.id.img2_bg, false);
        holder.setVisible(R.id.img3_bg, false);
        holder.setVisible(R.id.img1, true);
        holder.setVisible(R.id.img2, true);
        holder.setVisible(R.id.img3, true);
        holder.setTextColor(R.id.tv_number, Color.WHITE);
        if (score >= 90) {
            holder.setImageResource(R.id.img1, R.drawable.ic_chinese_word_star);
            holder.setImageResource(R.id.img2, R.drawable.ic_chinese_word_star);
            holder.setImageResource(R.id.img3, R.drawable.ic_chinese_word_star);
        } else if (score >= 70) {
            holder.setImageResource(R.id.img1, R.drawable.ic_chinese_word_star);
            holder.setImageResource(R.id.img2, R.drawable.ic_chinese_word_star);
            holder.setImageResource(R.id.img3, R.drawable.ic_chinese_word_star_nomal);
        } else if (score >= 50) {
            holder.setImageResource(R.id.img1, R.drawable.ic_chinese_word_star);
            holder.setImageResource(R.id.img2, R.drawable.ic_chinese_word_star_nomal);
            holder.setImageResource(R.id.img3, R.drawable.ic_chinese_word_star_nomal);
        } else {
            holder.setImageResource(R.id.img1, R.drawable.ic_chinese_word_star_nomal);
            holder.setImageResource(R.id.img2, R.drawable.ic_chinese_word_star_nomal);
            holder.setImageResource(R.id.img3, R.drawable.ic_chinese_word_star_nomal);
        }
    }

    /**
     * Shows only the middle slot, used as a badge. A lock value of 1 gives a VIP lock, whose image
     * also depends on card VIP status; any other value gives a plain lock. The number turns gray.
     */
    private void bindLockedState(BaseViewHolder holder, ChineseWordCheckpoint checkpoint) {
        // 锁或者钻石
        holder.setVisible(R.id.img1_bg, true);
        holder.setVisible(R.id.img2_bg, true);
        holder.setVisible(R.id.img3_bg, true);
        holder.setVisible(R.id.img1, false);
        holder.setVisible(R.id.img2, true);
        holder.setVisible(R.id.img3, false);
        if (checkpoint.lock == 1) {
            if (MembershipUtil.isCardVip(mContext)) {
                holder.setImageResource(R.id.img2, R.drawable.card_vip_hycd);
            } else {
                holder.setImageResource(R.id.img2, R.drawable.ic_chinese_word_lock_vip);
            }
        } else {
            holder.setImageResource(R.id.img2, R.drawable.ic_chinese_word_lock);
        }
        holder.setTextColor(R.id.tv_number, ContextCompat.getColor(OauthApplicationLike.getInstance(),R.color.chinese_class_learn_gray_color));
    }

    @Override
    protected void convert(BaseViewHolder holder, ChineseWordCheckpoint item) {

        // Two-digit sort numbers, 10 and above, use 12 sp; 1 to 9 use 16 sp.
        if(item.sort>9){
            ((TextView) holder.getView(R.id.tv_number)).setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        }else{
            ((TextView) holder.getView(R.id.tv_number)).setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        }
        holder.setText(R.id.tv_number, String.valueOf(item.sort));

        // Selection is checked first, so a selected item shows stars even when its study_status is
        // 0.
        if (selectedId.equals(item.id)) { //点击状态

            holder.setBackgroundRes(R.id.view_content, R.drawable.ic_chinese_word_checkpoint_selected);
            bindStars(holder, item.score);

        } else if (item.study_status == 0) { //未解锁状态

            holder.setBackgroundRes(R.id.view_content, R.drawable.ic_chinese_word_checkpoint_locked);
            // 锁或者钻石
            bindLockedState(holder, item);

        } else {// 非解锁与点击状态

            holder.setBackgroundRes(R.id.view_content, R.drawable.ic_chinese_word_checkpoint_nomal);
            bindStars(holder, item.score);
        }

    }

    public void setSelectedId(String ID){
        selectedId = ID;
    }

    /**
     * Stores the position without changing selectedId or refreshing, so it affects only later
     * updateScore and getSelectedPosition calls.
     */
    public void setSelectedPosition(int sort) {
        this.selectedPosition = sort;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Positions outside 0 to itemCount-1 are ignored. A locked target is marked as studied before
     * it is selected, and the whole list refreshes so the previously selected row also loses its
     * selected look.
     */
    public void selectPosition(int position) {
        if (position >= getItemCount() || position < 0) {
            return;
        }

        if (getItem(position).study_status == 0) {
            getItem(position).study_status = 1;
        }

        selectedId = getItem(position).id;
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Uses selectedPosition, so it must point at an existing item.
     */
    public void updateScore(int score) {
        getItem(selectedPosition).score = score;
        notifyItemChanged(selectedPosition);
    }
}
