/*
 * Lists the dubbing catalogs of one ClassHotHubEntity passed in through the start intent, in a
 * two-column grid titled with the entity's title. onCreate binds the views, registers with
 * EventBus, reads the extra and then builds the view. With no entity or an empty catalog list, it
 * shows a toast and finishes instead. Tapping a card tags that catalog with a source label and the
 * screen title as module name, then opens DubActivity. A CloseEvent posted while the screen is
 * registered finishes it, and onDestroy undoes the registration.
 */
package com.pelbelor.xxxx.aphone.english.activity.dubbing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.adapter.DubClassmateAdapter;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.ClassHotHubEntity;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import de.greenrobot.event.EventBus;

import events.CloseEvent;

import zhl.common.base.BaseActivity;

public class DubClassMatesActivity extends BaseActivity {
    /**
     * Extra key shared by start, which writes the entity, and readIntentData, which reads it back
     * as a Serializable.
     */
    private static final String RESOURCE_KEY = "KEY_DUB_RESOURCE";

    @BindView(R.id.tv_back)
    TextView tvBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;

    private DubClassmateAdapter adapter;
    private ClassHotHubEntity hotHub;

    private void initView() {
        // All three missing-data cases are checked before hotHub is used, because the else branch
        // reads hotHub.title and the catalog list.
        if (hotHub == null || hotHub.course_catalog_list == null || hotHub.course_catalog_list.size() == 0) {
            toast("暂无配音");
            finish();
            return;
        } else {
            tvTitle.setText(hotHub.title);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            rvItem.setLayoutManager(gridLayoutManager);
            adapter = new DubClassmateAdapter();
            rvItem.setAdapter(adapter);
            adapter.setNewData(hotHub.course_catalog_list);
        }


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClassHotHubEntity.CourseCatalogListBean courseCatalogListBean =
                        DubClassMatesActivity.this.adapter.getItem(position);
                // A null item is ignored.
                if (courseCatalogListBean == null) {
                    return;
                }
                CourseCatalogEntity courseCatalogEntity = courseCatalogListBean.course_catalog_resp_en;
                // The fields are set on the entity held by the list item before it is passed to
                // DubActivity. module_name takes the title currently shown.
                courseCatalogEntity.fromWhere = "乐配音";
                courseCatalogEntity.module_name = tvTitle.getText().toString();
                DubActivity.start(DubClassMatesActivity.this, courseCatalogEntity);
            }
        });

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void readIntentData() {
        Intent intent = getIntent();
        hotHub = (ClassHotHubEntity) intent.getSerializableExtra(RESOURCE_KEY);
    }


    public static void start(Context context, ClassHotHubEntity hotHubEntity) {
        Intent intent = new Intent(context, DubClassMatesActivity.class);
        intent.putExtra(RESOURCE_KEY, hotHubEntity);
        // Contexts other than a BaseActivity get FLAG_ACTIVITY_NEW_TASK, which Android requires
        // when starting an activity from outside an activity context.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dub_class_mastes);
        ButterKnife.bind(this);
        // Registered before initView, which may finish at once; onDestroy still unregisters.
        EventBus.getDefault().register(this);
        readIntentData();
        initView();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls this on the main thread for each posted CloseEvent, which lets other screens
     * close this one.
     */
    public void onEventMainThread(CloseEvent event) {
        if (event != null) {
            finish();
        }
    }
}
