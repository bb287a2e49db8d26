/*
 * Shows the exercise items of one module that the caller passes in, and refreshes them after an
 * item has been opened. start() packs the module and the page's request into the Intent, and
 * onCreate reads both back and fills the list from the module's content. Tapping an item's go
 * button sets request.refresh before the item opens. The next onResume sees that flag, clears it
 * and asks SMViewModel to load the modules again. The smItems observer then picks the module with
 * the same module_id and swaps its content into the adapter.
 */
package com.pelbelor.xxxx.aphone.qiaokao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.qiaokao.adapter.TabExerciseMoreAdapter;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SMMultipleEntity;
import com.pelbelor.xxxx.aphone.qiaokao.req.SMReq;
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.SMViewModel;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

import zhl.common.base.BaseActivity;

/**
 * 习题模块 "更多": every exercise of one home module. After an exercise is opened the page's
 * modules are loaded again with the page's request, so progress shown here stays current.
 */
public class ExerciseListActivity extends BaseActivity {
    private static final String KEY_MODULE = "KEY_MODULE";
    private static final String KEY_REQUEST = "KEY_REQUEST";

    private SMMultipleEntity.ModuleInfo moduleInfo;
    private SMReq request;
    private TabExerciseMoreAdapter adapter;
    private SMViewModel viewModel;

    public static void start(Context context, SMMultipleEntity.ModuleInfo moduleInfo, SMReq request) {
        Intent intent = new Intent(context, ExerciseListActivity.class);
        // startActivity from a context that is not an Activity, such as the application context,
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(KEY_MODULE, moduleInfo);
        intent.putExtra(KEY_REQUEST, request);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_list);
        // The module extra must be present; moduleInfo is dereferenced just below for the title
        // and the list.
        moduleInfo = (SMMultipleEntity.ModuleInfo) getIntent().getSerializableExtra(KEY_MODULE);
        // The request may be null; a null request turns off the reload on return.
        request = (SMReq) getIntent().getSerializableExtra(KEY_REQUEST);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(moduleInfo.name);
        ((TextView) findViewById(R.id.tv_grade)).setText(Constants.getGradeName(UserPeriodHelper.getGradeId()));
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TabExerciseMoreAdapter();
        rv.setAdapter(adapter);
        adapter.setNewData(moduleInfo.module_content_list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only the go button opens an item; clicks on an item's other child views are
                // ignored.
                if (view.getId() == R.id.tv_go) {
                    if (request != null) {
                        // Setting the flag before leaving is what makes onResume reload the
                        // modules once the user comes back.
                        request.refresh = true;
                    }
                    CoursewareListActivity.openModuleItem(ExerciseListActivity.this, adapter.getItem(position), false);
                }
            }
        });

        viewModel = ViewModelProviders.of(this).get(SMViewModel.class);
        // Every module whose id matches replaces moduleInfo, so the last match in items wins; with
        // no match the list stays as it was.
        viewModel.smItems.observe(this, items -> {
            for (SMMultipleEntity item : items) {
                if (item.moduleInfo != null && item.moduleInfo.module_id == moduleInfo.module_id) {
                    moduleInfo = item.moduleInfo;
                    adapter.setNewData(moduleInfo.module_content_list);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before loading so that each return from an item triggers one reload,
        // not one per resume.
        if (request != null && request.refresh) {
            request.refresh = false;
            viewModel.loadModules(request);
        }
    }
}
