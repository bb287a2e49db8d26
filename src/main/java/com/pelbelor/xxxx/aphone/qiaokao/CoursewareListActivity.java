/*
 * Shows every item of one home module and opens a tapped one. start puts the module into the
 * intent, and onCreate reads it back, shows its name and the user's grade, and hands the adapter
 * the full module_content_list. Child clicks call openModuleItem: the image or title opens the
 * item's own jump, and tv_from opens its course. openModuleItem is static and package-visible, so
 * other classes in this package can open an item the same way.
 */
package com.pelbelor.xxxx.aphone.qiaokao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.databinding.ActivityCoursewareListBinding;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.qiaokao.adapter.TabCoursewareMoreAdapter;
import com.pelbelor.xxxx.aphone.qiaokao.entity.ModuleContentListBean;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SMMultipleEntity;
import com.pelbelor.xxxx.aphone.util.JumpDispatcher;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

import zhl.common.base.BaseActivity;

/**
 * 课件模块 "更多": every courseware of one home module, where the module card shows only
 * display_count of them.
 */
public class CoursewareListActivity extends BaseActivity {
    private static final String KEY_MODULE = "KEY_MODULE";

    private SMMultipleEntity.ModuleInfo moduleInfo;

    public static void start(Context context, SMMultipleEntity.ModuleInfo moduleInfo) {
        Intent intent = new Intent(context, CoursewareListActivity.class);
        // Starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK on Android.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(KEY_MODULE, moduleInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCoursewareListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_courseware_list);
        moduleInfo = (SMMultipleEntity.ModuleInfo) getIntent().getSerializableExtra(KEY_MODULE);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvTitle.setText(moduleInfo.name);
        // The grade label comes from the user's current grade, not from the module.
        binding.tvGrade.setText(Constants.getGradeName(UserPeriodHelper.getGradeId()));
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        final TabCoursewareMoreAdapter adapter = new TabCoursewareMoreAdapter();
        binding.rv.setAdapter(adapter);
        // The whole list is given to the adapter; no display_count limit applies here.
        adapter.setNewData(moduleInfo.module_content_list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                int id = view.getId();
                // Child clicks on any other view are ignored.
                if (id == R.id.iv_courseware || id == R.id.tv_courseware) {
                    openModuleItem(CoursewareListActivity.this, adapter.getItem(position), false);
                } else if (id == R.id.tv_from) {
                    openModuleItem(CoursewareListActivity.this, adapter.getItem(position), true);
                }
            }
        });
    }

    /**
     * Opens an item as the home module card does: type 2 needs no membership, other items pass the
     * membership check first. fromCourse takes the item's course jump instead of its own.
     */
    static void openModuleItem(Context context, ModuleContentListBean item, boolean fromCourse) {
        if (item == null) {
            return;
        }
        // Type 2 skips the check. Any other item stops here whenever checkAccessOrShowDialog
        // returns false.
        if (item.type != 2 && !MembershipUtil.checkAccessOrShowDialog(context, item.lock, item.period, item.subject_id, "")) {
            return;
        }
        // fromCourse only picks which JSON string is parsed, and the result is changed further
        // below.
        JumpOpEntity jumpOpEntity = JSON.parseObject(fromCourse ? item.from_course_jump_op : item.jump_op, JumpOpEntity.class);
        // Runs whenever from_course_jump_op is non-empty, whatever fromCourse is. For example,
        // with fromCourse false and both strings set, the jump keeps jump_op's other fields but
        // takes redirect_url from the course op, with remark set to the item's title and
        // subject_id set to the item's subject.
        if (!TextUtils.isEmpty(item.from_course_jump_op)) {
            JumpOpEntity jumpOpEntityFromCourse = JSON.parseObject(item.from_course_jump_op, JumpOpEntity.class);
            if (jumpOpEntityFromCourse != null) {
                jumpOpEntity.redirect_url = jumpOpEntityFromCourse.redirect_url;
                jumpOpEntity.remark = item.title;
                jumpOpEntity.subject_id = item.subject_id;
            }
        }
        // These three item fields are set on every jump, on either path.
        jumpOpEntity.source_id = item.resource_id;
        jumpOpEntity.moduleId = item.id;
        jumpOpEntity.guid = item.guid;
        JumpDispatcher.jumpByOpType(context, jumpOpEntity, false);
    }
}
