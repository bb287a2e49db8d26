/*
 * Binds a three-level course catalogue into one list, with one layout for each level. The
 * constructor registers view types 1, 2 and 3, and the base multi-item adapter picks one for each
 * item. Each row shows the English or Chinese catalogue text depending on the subject, a lock
 * badge or VIP icon when lock is above 1, and an action label that is dimmed when module_id is not
 * positive. Levels 1 and 2 are expandable headers: they show an arrow when they have children and
 * show the action and badges only when they are leaves. Level 3 rows are always leaves and draw
 * connector lines that depend on their neighbours' parent_catalog_id.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.CourseItemEntity;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.util.List;

public class NewGradeCourseReciteAdapter extends BaseMultiItemQuickAdapter<CourseItemEntity, BaseViewHolder> {
    /**
     * Set from the constructor, but the binding code below reads the base adapter's mContext
     * instead.
     */
    private Context context;
    /**
     * The label for every action button; when it is null or empty, bindActionText uses a fixed
     * default label instead.
     */
    private String actionText;
    /**
     * Read on each level-1 bind, so a change reaches only rows bound afterwards; rows already on
     * screen keep their font weight until they are rebound.
     */
    public boolean normalFont = false;

    public NewGradeCourseReciteAdapter(Context context, List<CourseItemEntity> data, String actionText) {
        super(data);
        this.context = context;
        this.actionText = actionText;

        // An item's type must be 1, 2 or 3 to match a layout here; the switch in convert has cases
        // only for these same values.
        addItemType(1, R.layout.new_grade_course_level1);
        addItemType(2, R.layout.new_grade_course_level2);
        addItemType(3, R.layout.new_grade_course_level3);
    }


    /**
     * Sets the action label and its opacity: full opacity when moduleId is positive, half
     * otherwise (module_id 0 gives alpha 0.5). Alpha is set in both branches because a recycled
     * view would otherwise keep the previous row's value.
     */
    private void bindActionText(BaseViewHolder helper, @IdRes int viewId, int moduleId) {
        if (!TextUtils.isEmpty(actionText)) {
            helper.setText(viewId, actionText);
        } else {
            helper.setText(viewId, "去完成");
        }
        View tv = helper.getView(viewId);
        if (moduleId <= 0) {
            tv.setAlpha(0.5f);
        } else {
            tv.setAlpha(1f);
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, CourseItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                TextView tv_first_title = (TextView) helper.getView(R.id.tv_first_title);
                ImageView iv_first_expanded = (ImageView) helper.getView(R.id.iv_first_expanded);
                // English-subject items show catalog_en_text and all others show catalog_zh_text;
                // the call to trim() needs the chosen text to be non-null.
                if (SubjectEnum.ENGLISH.getSubjectId() == item.subject_id) {
                    tv_first_title.setText(item.catalog_en_text.trim());
                } else {
                    tv_first_title.setText(item.catalog_zh_text.trim());
                }
                // Colour, weight and every optional view are reset first because a recycled holder
                // keeps the state of the row it last showed; the branches below only switch things
                // back on.
                tv_first_title.setTextColor(Color.parseColor("#333333"));
                tv_first_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if (normalFont)
                    tv_first_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                helper.setVisible(R.id.tv_first_vip, false);
                helper.setVisible(R.id.iv_first_vip, false);
                helper.setVisible(R.id.tv_first_study, false);
                iv_first_expanded.setVisibility(View.INVISIBLE);
                // A node with children shows an open or closed arrow that matches its expanded
                // state. A leaf keeps the arrow hidden (INVISIBLE keeps its width) and instead
                // gets the action label, the studying highlight and the lock badge.
                if (item.hasSubItem()) {
                    iv_first_expanded.setVisibility(View.VISIBLE);
                    if (item.isExpanded()) {
                        iv_first_expanded.setImageResource(R.drawable.course_menu_one_open);
                    } else {
                        iv_first_expanded.setImageResource(R.drawable.course_menu_one_close);
                    }
                } else {
                    helper.setVisible(R.id.tv_first_study, true);
                    bindActionText(helper, R.id.tv_first_study, item.module_id);
                    if (item.isStudying) {
                        tv_first_title.setTextColor(Color.parseColor("#42AC01"));
                    }
                    TextView tv1 = (TextView) helper.getView(R.id.tv_first_vip);
                    ImageView iv1 = helper.getView(R.id.iv_first_vip);
                    // A lock above 1 marks locked content: card members see the icon and others
                    // see the text badge. A lock of 0 or 1 hides both.
                    if (item.lock > 1) {
                        if (MembershipUtil.isCardVip(mContext)) {
                            tv1.setVisibility(View.GONE);
                            iv1.setVisibility(View.VISIBLE);
                        } else {
                            tv1.setVisibility(View.VISIBLE);
                            iv1.setVisibility(View.GONE);
                        }
                    } else {
                        tv1.setVisibility(View.GONE);
                        iv1.setVisibility(View.GONE);
                    }
                }

                break;
            case 2:
                ImageView iv_second_expanded = (ImageView) helper.getView(R.id.iv_second_expanded);
                if (SubjectEnum.ENGLISH.getSubjectId() == item.subject_id) {
                    helper.setText(R.id.tv_second_title, item.catalog_en_text.trim());
                } else {
                    helper.setText(R.id.tv_second_title, item.catalog_zh_text.trim());
                }
                helper.setTextColor(R.id.tv_second_title, Color.parseColor("#333333"));
                helper.setVisible(R.id.tv_second_vip, false);
                helper.setVisible(R.id.iv_second_vip, false);
                helper.setVisible(R.id.tv_second_study, false);
                // Uses the same reset-then-enable order as level 1, with a different pair of arrow
                // images and no font-weight switch.
                iv_second_expanded.setVisibility(View.INVISIBLE);
                if (item.hasSubItem()) {
                    iv_second_expanded.setVisibility(View.VISIBLE);
                    if (item.isExpanded()) {
                        iv_second_expanded.setImageResource(R.drawable.dir_fold_icon);
                    } else {
                        iv_second_expanded.setImageResource(R.drawable.dir_unfold_icon);
                    }
                } else {
                    helper.setVisible(R.id.tv_second_study, true);
                    bindActionText(helper, R.id.tv_second_study, item.module_id);
                    if (item.isStudying) {
                        helper.setTextColor(R.id.tv_second_title, Color.parseColor("#42AC01"));
                    }

                    TextView tv1 = (TextView) helper.getView(R.id.tv_second_vip);
                    ImageView iv1 = helper.getView(R.id.iv_second_vip);
                    if (item.lock > 1) {
                        if (MembershipUtil.isCardVip(mContext)) {
                            tv1.setVisibility(View.GONE);
                            iv1.setVisibility(View.VISIBLE);
                        } else {
                            tv1.setVisibility(View.VISIBLE);
                            iv1.setVisibility(View.GONE);
                        }
                    } else {
                        tv1.setVisibility(View.GONE);
                        iv1.setVisibility(View.GONE);
                    }
                }
                break;
            case 3:
                if (SubjectEnum.ENGLISH.getSubjectId() == item.subject_id) {
                    helper.setText(R.id.tv_third_title, item.catalog_en_text.trim());
                } else {
                    helper.setText(R.id.tv_third_title, item.catalog_zh_text.trim());
                }
                helper.setTextColor(R.id.tv_third_title, Color.parseColor("#474747"));
                helper.setVisible(R.id.tv_third_vip, false);
                // Level-3 rows are always leaves, so the action label is always shown, and the
                // point icon is reset before the studying check may replace it.
                helper.setVisible(R.id.tv_third_study, true);
                bindActionText(helper, R.id.tv_third_study, item.module_id);
                helper.setImageResource(R.id.iv_third_point, R.drawable.course_list_normal);
                if (item.isStudying) {
                    helper.setTextColor(R.id.tv_third_title, Color.parseColor("#42AC01"));
                    helper.setImageResource(R.id.iv_third_point, R.drawable.course_list_select);
                }

                TextView tv2 = (TextView) helper.getView(R.id.tv_third_vip);
                ImageView iv2 = helper.getView(R.id.iv_third_vip);
                // Uses the same lock rule as the upper levels.
                if (item.lock > 1) {
                    if (MembershipUtil.isCardVip(mContext)) {
                        tv2.setVisibility(View.GONE);
                        iv2.setVisibility(View.VISIBLE);
                    } else {
                        tv2.setVisibility(View.VISIBLE);
                        iv2.setVisibility(View.GONE);
                    }
                } else {
                    tv2.setVisibility(View.GONE);
                    iv2.setVisibility(View.GONE);
                }

                // The layout position less the header count indexes mData. The top connector
                // shows only when the previous row has the same parent_catalog_id. The bottom one
                // is hidden on the last row or when the next row's parent differs.
                int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
                // Example: rows [level-2 P, child of P, child of P] at positions 0 to 2 give the
                // middle child both connectors and the last child only the top one.
                if (mData.get(pos - 1).parent_catalog_id != item.parent_catalog_id) {
                    helper.setVisible(R.id.view_third_top, false);
                } else {
                    helper.setVisible(R.id.view_third_top, true);
                }
                // The size check comes first, so pos + 1 is read only when a next row exists.
                if (pos == mData.size() - 1 || item.parent_catalog_id != mData.get(pos + 1).parent_catalog_id) {
                    helper.setVisible(R.id.view_third_bottom, false);
                } else {
                    helper.setVisible(R.id.view_third_bottom, true);
                }
                break;
        }
    }
}
