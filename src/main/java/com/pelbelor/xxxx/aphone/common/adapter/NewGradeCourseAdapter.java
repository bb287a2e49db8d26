/*
 * Renders a three-level course catalogue: level 1 and level 2 rows may hold expandable sub items,
 * and level 3 rows have connector lines to their siblings. Every level shows the English catalog
 * text for the English subject and the Chinese text otherwise. Each level adds a study button when
 * if_has_resource is 1 and turns the title green while isStudying. When memberType is not 1, a VIP
 * badge appears on rows whose lock is not 1; levels 1 and 2 show it only when they have no sub
 * items. useNormalTitleFont changes level-1 titles from bold to normal weight.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.CourseItemEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.util.List;

public class NewGradeCourseAdapter extends BaseMultiItemQuickAdapter<CourseItemEntity, BaseViewHolder> {
    private Context context;

    private int memberType;

    private String versionName;

    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    /**
     * Read on every level-1 bind, so a change shows only on rows bound after it, for example after
     * a notify call.
     */
    public boolean useNormalTitleFont = false;

    public NewGradeCourseAdapter(Context context, List<CourseItemEntity> data, int memberType, String versionName) {
        super(data);
        this.context = context;
        this.memberType = memberType;
        this.versionName = versionName;
        addItemType(TYPE_LEVEL_1, R.layout.new_grade_course_level1);
        addItemType(TYPE_LEVEL_2, R.layout.new_grade_course_level2);
        addItemType(3, R.layout.new_grade_course_level3);
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseItemEntity item) {
        // The case is chosen by the holder's view type, which matches the item types registered in
        // the constructor.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_1:
                TextView tvFirstTitle = helper.getView(R.id.tv_first_title);
                ImageView ivFirstExpanded = helper.getView(R.id.iv_first_expanded);

                if (SubjectEnum.ENGLISH.getSubjectId() == item.subject_id) {
                    // The text for the chosen language must be non-null, since trim() is called on
                    // it directly.
                    tvFirstTitle.setText(item.catalog_en_text.trim());
                } else {
                    tvFirstTitle.setText(item.catalog_zh_text.trim());
                }
                // The colour is reset to grey on each bind because a recycled row may still carry
                // the green from a row that was being studied.
                tvFirstTitle.setTextColor(Color.parseColor("#333333"));
                // Bold is set first and then overridden by the flag, so the flag always wins.
                tvFirstTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                if (useNormalTitleFont){
                    tvFirstTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }

                //判断是否有去学习按钮
                if (item.if_has_resource == 1) {
                    // setVisible uses INVISIBLE rather than GONE, so a row without a study button
                    // still reserves its space.
                    helper.setVisible(R.id.tv_first_study, true);
                    setStudyButton(helper, R.id.tv_first_study, item.module_id);
                    helper.addOnClickListener(R.id.tv_first_study);
                    if (item.isStudying) {
                        helper.setTextColor(R.id.tv_first_title, Color.parseColor("#42AC01"));
                    }
                } else {
                    helper.setVisible(R.id.tv_first_study, false);
                }

                //默认隐藏vip
                helper.setVisible(R.id.tv_first_vip, false);


                //一级展开/折叠图标处理
                ivFirstExpanded.setVisibility(View.INVISIBLE);
                // The VIP badge was hidden above and is shown again only for a leaf row. For
                // example, with memberType 2, lock 0 and no sub items, the badge shows; with lock
                // 1, it stays hidden.
                if (item.hasSubItem()) {
                    ivFirstExpanded.setVisibility(View.VISIBLE);
                    if (item.isExpanded()) {
                        ivFirstExpanded.setImageResource(R.drawable.course_menu_one_open);
                    } else {
                        ivFirstExpanded.setImageResource(R.drawable.course_menu_one_close);
                    }
                } else if (memberType != 1){
                    if (item.lock != 1){
                        //lock 不为 1 时显示vip
                    helper.setVisible(R.id.tv_first_vip, true);
                    }
                }

                break;
            case TYPE_LEVEL_2:
                ImageView ivSecondExpanded = helper.getView(R.id.iv_second_expanded);
                if (SubjectEnum.ENGLISH.getSubjectId() == item.subject_id) {
                    helper.setText(R.id.tv_second_title, item.catalog_en_text.trim());
                } else {
                    helper.setText(R.id.tv_second_title, item.catalog_zh_text.trim());
                }
                // Level 2 resets its title colour for the same recycling reason as level 1.
                helper.setTextColor(R.id.tv_second_title, Color.parseColor("#333333"));
                //判断是否有去学习按钮
                if (item.if_has_resource == 1) {
                    helper.setVisible(R.id.tv_second_study, true);
                    setStudyButton(helper, R.id.tv_second_study, item.module_id);
                    helper.addOnClickListener(R.id.tv_second_study);
                    if (item.isStudying) {
                        helper.setTextColor(R.id.tv_second_title, Color.parseColor("#42AC01"));
                    }
                } else {
                    helper.setVisible(R.id.tv_second_study, false);
                }

                //默认隐藏vip
                helper.setVisible(R.id.tv_second_vip, false);
                //二级展开/折叠图标处理
                ivSecondExpanded.setVisibility(View.INVISIBLE);
                // Level 2 uses its own fold and unfold icons, and the VIP rule matches level 1.
                if (item.hasSubItem()) {
                    ivSecondExpanded.setVisibility(View.VISIBLE);
                    if (item.isExpanded()) {
                        ivSecondExpanded.setImageResource(R.drawable.dir_fold_icon);
                    } else {
                        ivSecondExpanded.setImageResource(R.drawable.dir_unfold_icon);
                    }
                } else if (memberType != 1){
                    if (item.lock != 1){
                        //lock 不为 1 时显示vip
                        helper.setVisible(R.id.tv_second_vip, true);
                    }
                }

                break;
            case 3:
                if (SubjectEnum.ENGLISH.getSubjectId() == item.subject_id) {
                    helper.setText(R.id.tv_third_title, item.catalog_en_text.trim());
                } else {
                    helper.setText(R.id.tv_third_title, item.catalog_zh_text.trim());
                }
                // The colour and point icon are reset before the study check, so a recycled green
                // row returns to the default.
                helper.setTextColor(R.id.tv_third_title, Color.parseColor("#474747"));
                helper.setVisible(R.id.tv_third_vip, false);
                helper.setImageResource(R.id.iv_third_point, R.drawable.course_list_select);
                //判断是否有去学习按钮
                if (item.if_has_resource == 1) {
                    helper.setVisible(R.id.tv_third_study, true);
                    setStudyButton(helper, R.id.tv_third_study, item.module_id);
                    helper.addOnClickListener(R.id.tv_third_study);
                    if (item.isStudying) {
                        //有学习，将图标标题变色
                        helper.setTextColor(R.id.tv_third_title, Color.parseColor("#42AC01"));
                        helper.setImageResource(R.id.iv_third_point, R.drawable.course_list_select);
                    }
                } else {
                    helper.setVisible(R.id.tv_third_study, false);
                }

                //如果不是会员，显示vip
                if (memberType != 1) {
                    // At level 3 the VIP badge does not depend on sub items; only membership and
                    // lock decide it.
                    if (item.lock != 1){
                        //lock 不为 1 时显示vip
                        helper.setVisible(R.id.tv_third_vip, true);
                    }
                }

                // A level-3 row must not be at position 0, because the item at position - 1 is
                // read without a bounds check. For three consecutive rows with parent_catalog_id 7
                // between rows with other parents, the first shows only its bottom connector, the
                // middle shows both, and the last shows only its top.
                int postion = helper.getLayoutPosition();
                //判断是否显示上一个subaction
                if (mData.get(postion - 1).parent_catalog_id != item.parent_catalog_id) {
                    helper.setVisible(R.id.view_third_top, false);
                } else {
                    helper.setVisible(R.id.view_third_top, true);
                }
                //判断是否显示下一个subaction
                if (postion != mData.size() - 1 && item.parent_catalog_id == mData.get(postion + 1).parent_catalog_id) {
                    helper.setVisible(R.id.view_third_bottom, true);
                } else {
                    helper.setVisible(R.id.view_third_bottom, false);
                }
                break;
        }
    }


    /**
     * 设置去完成字样
     */
    private void setStudyButton(BaseViewHolder helper, @IdRes int resId, int moduleId) {
        // Every study button gets the same label. For non-members, a module_id of 0 or less dims
        // the button to half opacity, and a positive one restores full opacity on recycled views.
        // Members' buttons keep their alpha unchanged.
        helper.setText(resId, "去完成");
        if (memberType != 1) {

            View rootview = helper.getView(resId);
            if (moduleId <= 0) {
                rootview.setAlpha(.5f);
            } else {
                rootview.setAlpha(1f);
            }
        }
    }
}
