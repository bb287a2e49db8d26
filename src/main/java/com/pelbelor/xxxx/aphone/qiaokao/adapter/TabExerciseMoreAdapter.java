/*
 * Binds each ModuleContentListBean to an exercise row with three parts. The title is prefixed by a
 * subject icon drawn inline as an ImageSpan. The practice count gets a VIP icon prefix when the
 * lock code is 2 or 3. An action button takes its text, color and border from the finish flag, and
 * only taps on that button are reported as child clicks.
 */
package com.pelbelor.xxxx.aphone.qiaokao.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.qiaokao.entity.ModuleContentListBean;

public class TabExerciseMoreAdapter extends BaseQuickAdapter<ModuleContentListBean, BaseViewHolder> {

    public TabExerciseMoreAdapter() {
        super(R.layout.tab_exercise_more_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleContentListBean item) {
        // subject_id 学科：1-数学 2-英语 3-语文 4-物理 5-化学 6-生物
        int id = 0;
        // The id stays 0 for any subject without a case, such as 7, and 0 then means no icon, so
        // the title is shown as plain text.
        switch (item.subject_id) {
            case 1:
                id = R.drawable.icon_math;
                break;
            case 2:
                id = R.drawable.icon_english;
                break;
            case 3:
                id = R.drawable.icon_chinese;
                break;
            case 4:
                id = R.drawable.icon_physics;
                break;
            case 5:
                id = R.drawable.icon_chemistry;
                break;
            case 6:
                id = R.drawable.icon_biology;
                break;
            case 13:
                id = R.drawable.icon_laoji;
                break;
        }

        ImageSpan spanExercise =null;
        if (id != 0) {
             spanExercise = new ImageSpan(mContext, id);
        }
        String content = item.title;
        if (spanExercise != null) {
            // The title gets two leading spaces. The ImageSpan replaces the first character, index
            // 0 to 1, and the second space keeps a gap between icon and text. For title T the
            // string is two spaces then T, and only the first space is drawn as the icon.
            SpannableString spanString = new SpannableString("  " + content);
            spanString.setSpan(spanExercise, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_exercise, spanString);
        } else {
            helper.setText(R.id.tv_exercise, content);
        }

        ImageSpan spanVip = null;
        // 2/3-vip
        if (item.lock == 2 || item.lock == 3) {
            spanVip = new ImageSpan(mContext, R.drawable.vip4);
        }
        if (spanVip != null) {
            // The VIP icon uses the same two-space trick, so the count text starts after the icon
            // and a gap.
            SpannableString spanString = new SpannableString("  " + item.study_num + "人练过");
            spanString.setSpan(spanVip, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_count, spanString);
        } else {
            helper.setText(R.id.tv_count, item.study_num + "人练过");
        }

        // 完成度 0-未完成 1-已完成
        switch (item.if_finish) {
            // An if_finish value other than 0 or 1 leaves the button's text, color and background
            // unchanged.
            case 0:
                helper.setText(R.id.tv_go, "去练习");
                helper.setTextColor(R.id.tv_go, mContext.getResources().getColor(R.color.color_42AC01));
                helper.setBackgroundRes(R.id.tv_go, R.drawable.bg_border_green_r100_1dp);
                break;
            case 1:
                helper.setText(R.id.tv_go, "已完成");
                helper.setTextColor(R.id.tv_go, mContext.getResources().getColor(R.color.color_666666));
                helper.setBackgroundRes(R.id.tv_go, R.drawable.bg_border_gray_r100_1dp);
                break;
        }

        helper.addOnClickListener(R.id.tv_go);
    }
}
