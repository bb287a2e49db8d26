/*
 * Binds one day cell of a seven-day sign-in strip. The day number comes from the row position, and
 * the coin reward comes from sign_gold. The styling depends on two flags: is_sign picks a finished
 * or pending look, and is_today marks the current day. An unsigned cell for today hides the static
 * coin icon and loops a Lottie animation in its place. Every bind first resets the animation and
 * the icon, so a recycled cell never carries over a running animation.
 */
package com.pelbelor.xxxx.aphone.qiaokao.adapter;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.SchoolmateItemEntity;

import java.util.Calendar;

public class ClassMateWeekAdapter extends BaseQuickAdapter<SchoolmateItemEntity, BaseViewHolder> {
    private Calendar calendar = Calendar.getInstance();

    public ClassMateWeekAdapter() {
        super(R.layout.classmate_week_item);
    }


    private void setGrayColor(TextView tv) {
        if (tv != null)
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_bbbbbb));
    }

    private void setGoldColor(TextView tv) {
        if (tv != null)
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FCA20D));
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolmateItemEntity item) {
        /**
         * 背景布局
         */
        LinearLayout ll_week_item = (LinearLayout) helper.getView(R.id.ll_week);
        View fl_lottie_gold = helper.getView(R.id.fl_lottie_gold);
        /**
         * Lottie 动画
         */
        LottieAnimationView lottie_gold = (LottieAnimationView) helper.getView(R.id.lottie_gold);
        // This reset runs before any branching. It cancels an animation left from a previous item
        // bound to this holder and shows the static icon. Only the today-and-unsigned branch turns
        // the animation back on.
        lottie_gold.setVisibility(View.GONE);
        lottie_gold.cancelAnimation();

        ImageView iv_gold = (ImageView) helper.getView(R.id.iv_gold);
        iv_gold.setVisibility(View.VISIBLE);


        // Day numbers are 1-based from the layout position, so position 6 gives 7. That is the
        // only value that shows the double badge.
        int week = helper.getLayoutPosition() + 1;

        TextView tv_week = helper.getView(R.id.tv_week);
        tv_week.setText(String.valueOf(week));
        ImageView iv_double = helper.getView(R.id.iv_double);
        // The badge is hidden first and then shown only for day 7, so a recycled cell loses a
        // badge it showed before.
        iv_double.setVisibility(View.INVISIBLE);
        if(week == 7){
            iv_double.setVisibility(View.VISIBLE);
        }

        TextView tv_coin = helper.getView(R.id.tv_coin);
        // sign_gold is divided by 100 using integer division, so 250 shows "+2" and 99 shows "+0".
        tv_coin.setText("+" + String.valueOf(item.sign_gold / 100));

        TextView tv_day = helper.getView(R.id.tv_day);
        tv_day.setText(item.sign_date);


        // A signed cell always gets the finished icon, the yellow background and gold text. The
        // is_today flag only changes the date color.
        if (item.is_sign == 1) {
            fl_lottie_gold.setVisibility(View.GONE);

            iv_gold.setImageResource(R.drawable.sign_item_finish);
            iv_gold.setVisibility(View.VISIBLE);
            ll_week_item.setBackgroundResource(R.drawable.sign_item_bg_yellow);

            setGoldColor(tv_coin);
            setGoldColor(tv_week);
            if (item.is_today == 1) {
                tv_day.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            } else {
                tv_day.setTextColor(ContextCompat.getColor(mContext, R.color.color_C3C3C3));
            }
        } else {
            fl_lottie_gold.setVisibility(View.VISIBLE);

            iv_gold.setImageResource(R.drawable.sign_item_undo);
            setGrayColor(tv_coin);
            setGrayColor(tv_week);

            // An unsigned cell for today swaps the icon for the looping animation and takes gold
            // styling. Other unsigned days stay gray on the gray background.
            if (item.is_today == 1) {
                iv_gold.setVisibility(View.INVISIBLE);
                lottie_gold.setVisibility(View.VISIBLE);
                lottie_gold.playAnimation();
                lottie_gold.setRepeatCount(ValueAnimator.INFINITE);
                ll_week_item.setBackgroundResource(R.drawable.sign_item_bg_yellow);

                setGoldColor(tv_coin);
                setGoldColor(tv_week);

                tv_day.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            } else {
                ll_week_item.setBackgroundResource(R.drawable.sign_item_bg_gray);
                setGrayColor(tv_coin);
                setGrayColor(tv_week);
                tv_day.setTextColor(ContextCompat.getColor(mContext, R.color.color_C3C3C3));
            }
        }
    }
}
