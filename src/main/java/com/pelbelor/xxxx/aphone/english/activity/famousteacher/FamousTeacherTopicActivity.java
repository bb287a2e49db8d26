/*
 * Shows a two-column grid of teacher topics. The entries are built in code in initComponentValue
 * and shown through TeacherTopicAdapter. The views and the back-click handler are bound by
 * ButterKnife in onCreate, before the list is set up. Tapping back only finishes the activity.
 */
package com.pelbelor.xxxx.aphone.english.activity.famousteacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.english.adapter.TeacherTopicAdapter;
import com.pelbelor.xxxx.aphone.english.entity.TeacherTopicEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 名师讲题
 */
public class FamousTeacherTopicActivity extends BaseStatisticsActivity {

    @BindView(R.id.famous_teacher_recycleView)
    RecyclerView famousTeacherRecycleView;

    /**
     * Built in initComponentValue from the fixed list, and set on the RecyclerView there.
     */
    TeacherTopicAdapter adapter;


    public static void start(Context context) {
        Intent intent = new Intent(context, FamousTeacherTopicActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
    }

    /**
     * The six entries are fixed: one of type 0 with no name, then a type-1 entry followed by one
     * or more type-2 entries, twice. How each type is drawn is decided by TeacherTopicAdapter.
     */
    @Override
    public void initComponentValue() {
        //初始化数据
        List<TeacherTopicEntity> list = new ArrayList<>();
        TeacherTopicEntity value = new TeacherTopicEntity();
        value.customType = 0;
        list.add(value);
        value = new TeacherTopicEntity();
        value.customType = 1;
        value.name = "三角函数";
        list.add(value);
        value = new TeacherTopicEntity();
        value.customType = 2;
        value.name = "my yy";
        list.add(value);
        value = new TeacherTopicEntity();
        value.customType = 2;
        value.name = "很好的";
        list.add(value);
        value = new TeacherTopicEntity();
        value.customType = 1;
        value.name = "预选函数";
        list.add(value);
        value = new TeacherTopicEntity();
        value.customType = 2;
        value.name = "啊实打实的撒的定义试";
        list.add(value);

        //初始化adapter
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // Two columns; with no span lookup set, each item takes one cell.
        famousTeacherRecycleView.setLayoutManager(gridLayoutManager);
        adapter = new TeacherTopicAdapter(list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {



            }
        });
        famousTeacherRecycleView.setAdapter(adapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_famous_teacher_topic);
        // Binding must come before initComponentValue, which uses famousTeacherRecycleView.
        ButterKnife.bind(this);
        initComponentEvent();
        initComponentValue();
    }

    /**
     * Wired through the binding class, so no setOnClickListener call appears in this activity.
     */
    @OnClick({R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
