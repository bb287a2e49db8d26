/*
 * Renders a two-level course catalog, where level 1 rows are headers with an expand arrow and
 * level 2 rows are entries with a study state, a VIP icon and a trailing button. Each item's own
 * view type picks one of the two layouts registered in the constructors, and English-subject items
 * show catalog_en_text while others show catalog_zh_text. The trailing button follows one of two
 * modes fixed at construction: a caption from buttonText, or, when moduleName is set, a solid or
 * plain look depending on whether the entry contains that module.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.CatalogModuleList;
import com.pelbelor.xxxx.aphone.common.entity.CourseItemEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.util.List;

import zhl.common.oauth.OauthApplicationLike;

public class GradeCourseAdapter extends BaseMultiItemQuickAdapter<CourseItemEntity, BaseViewHolder> {

    private Context context;
    /**
     * Set only by the first constructor; the second leaves it null.
     */
    private String buttonText;
    /**
     * Set only by the second constructor; when non-empty it switches the trailing button to module
     * matching.
     */
    private String moduleName;
    private int grade = 1;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;

    public GradeCourseAdapter(Context context, List<CourseItemEntity> items, String buttonText) {
        super(items);
        this.context = context;
        this.buttonText = buttonText;
        // Items report LEVEL_1 or LEVEL_2 through their item type to choose between these two
        // layouts.
        addItemType(LEVEL_1, R.layout.grade_course_level1);
        addItemType(LEVEL_2, R.layout.grade_course_level2);
    }

    public GradeCourseAdapter(Context context, List<CourseItemEntity> items, int grade, String moduleName) {
        super(items);
        this.context = context;
        this.grade = grade;
        this.moduleName = moduleName;
        addItemType(LEVEL_1, R.layout.grade_course_level1);
        addItemType(LEVEL_2, R.layout.grade_course_level2);
    }

    /**
     * Looks for an entry whose module_name equals moduleName, searching module_list and falling
     * back to title_module_list only when module_list is null or empty, so a non-empty module_list
     * is searched alone. An empty moduleName, or both lists null or empty, gives false, and null
     * entries or entries with empty names are skipped. Example: module_list empty, title list
     * holding a module named A, moduleName A gives true.
     */
    private boolean hasModuleNamed(List<CatalogModuleList> module_list,
                                   List<CatalogModuleList> title_module_list, String moduleName) {
        if (module_list == null || module_list.isEmpty()){
            if (title_module_list == null || title_module_list.isEmpty()){
                return false;
            }else {
                boolean isTrue = false;
                if (!TextUtils.isEmpty(moduleName)) {
                    for (CatalogModuleList entity : title_module_list) {
                        if (entity != null && !TextUtils.isEmpty(entity.module_name)
                                && entity.module_name.equals(moduleName)) {
                            isTrue = true;
                            break;
                        }
                    }
                }
                return isTrue;
            }
        }
        boolean isTrue = false;
        if (!TextUtils.isEmpty(moduleName)) {
            for (CatalogModuleList entity : module_list) {
                if (entity != null && !TextUtils.isEmpty(entity.module_name)
                        && entity.module_name.equals(moduleName)) {
                    isTrue = true;
                    break;
                }
            }
        }
        return isTrue;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseItemEntity item) {
        // The view type comes from the item, so each branch only touches views that exist in its
        // own layout.
        switch (helper.getItemViewType()) {
            case LEVEL_1:
                if (SubjectEnum.ENGLISH.getSubjectId() == item.subject_id) {
                    helper.setText(R.id.tv_title, item.catalog_en_text);
                } else {
                    helper.setText(R.id.tv_title, item.catalog_zh_text);
                }
                // Expanded headers show the bottom divider and the open arrow; collapsed ones hide
                // the divider while keeping its space and show the closed arrow.
                if (item.isExpanded()) {
                    helper.getView(R.id.view_bottom).setVisibility(View.VISIBLE);
                    helper.setImageResource(R.id.img_item_expended, R.drawable.course_menu_one_open);
                } else {
                    helper.getView(R.id.view_bottom).setVisibility(View.INVISIBLE);
                    helper.setImageResource(R.id.img_item_expended, R.drawable.course_menu_one_close);
                }
                break;
            case LEVEL_2:
                TextView tv_text_name = helper.getView(R.id.tv_text_name);
                TextView tv_text_name_bold = helper.getView(R.id.tv_text_name_bold);
                // An entry flagged only_one switches to the bold text and hides both dividers and
                // the state icon; other entries show the normal text, with the bottom divider
                // hidden for the second_last item. Both text views receive the same text below, so
                // only their visibility differs.
                if (item.only_one) {//只有1项的一级标题
                    tv_text_name.setVisibility(View.GONE);
                    tv_text_name_bold.setVisibility(View.VISIBLE);
                    helper.getView(R.id.view_top).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.view_bottom).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.img_item_state).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.img_item_state).setVisibility(View.VISIBLE);
                    tv_text_name.setVisibility(View.VISIBLE);
                    tv_text_name_bold.setVisibility(View.GONE);
                    helper.getView(R.id.view_top).setVisibility(View.VISIBLE);
                    if (item.second_last) {
                        helper.getView(R.id.view_bottom).setVisibility(View.INVISIBLE);
                    } else {
                        helper.getView(R.id.view_bottom).setVisibility(View.VISIBLE);
                    }
                }
                if (SubjectEnum.ENGLISH.getSubjectId() == item.subject_id) {
                    tv_text_name.setText(item.catalog_en_text);
                    tv_text_name_bold.setText(item.catalog_en_text);
                } else {
                    tv_text_name.setText(item.catalog_zh_text);
                    tv_text_name_bold.setText(item.catalog_zh_text);
                }

                if (item.isStudying) {
                    helper.setImageResource(R.id.img_item_state, R.drawable.course_list_select);
                    tv_text_name.setTextColor(ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.chinese_learning_color));
                    tv_text_name_bold.setTextColor(ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.chinese_learning_color));
                } else {
                    helper.setImageResource(R.id.img_item_state, R.drawable.course_list_normal);
                    tv_text_name.setTextColor(ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.chinese_class_text_default));
                    tv_text_name_bold.setTextColor(ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.chinese_class_text_default));
                }
                // Only lock equal to 1 hides the VIP icon; every other value shows it.
                if (item.lock == 1) {
                    helper.getView(R.id.img_item_vip).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.img_item_vip).setVisibility(View.VISIBLE);
                }

                TextView tvToFinish = helper.getView(R.id.tv_to_finish);
                // Text color is reset to white on every bind because the unmatched-module branch
                // below turns it to text_content99, and a reused view would otherwise keep that
                // color.
                tvToFinish.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                // Without moduleName the button shows buttonText, or is cleared when buttonText is
                // empty, on the solid background. With moduleName the text is always cleared, and
                // only entries containing that module keep the solid background; the rest lose
                // their background and use text_content99.
                if (TextUtils.isEmpty(moduleName)){
                    if (!TextUtils.isEmpty(buttonText)) {
                        tvToFinish.setText(buttonText);
                    }else {
                        tvToFinish.setText("");
                    }
                    tvToFinish.setBackground(mContext.getResources().getDrawable(R.drawable.common_button_color_bg_solid));
                }else {
                    if (hasModuleNamed(item.module_list, item.title_module_list, moduleName)) {
                        tvToFinish.setText("");
                        tvToFinish.setBackground(mContext.getResources().getDrawable(R.drawable.common_button_color_bg_solid));
                    } else {
                        tvToFinish.setText("");
                        tvToFinish.setTextColor(ContextCompat.getColor(mContext, R.color.text_content99));
                        tvToFinish.setBackground(null);
                    }
                }
                break;
        }
    }
}
