/*
 * Shows a vertical list of four expanded units, each holding five default sections, built locally
 * with no request. The famous-reading header layout sits above the list. onCreate sets the layout,
 * and init then finds the list and attaches the adapter.
 */
package com.pelbelor.xxxx.aphone.chinese.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.adapter.ChineseMasterClassAdapter;
import com.pelbelor.xxxx.aphone.chinese.entity.FamousReadingLevle1Item;
import com.pelbelor.xxxx.aphone.chinese.entity.FamousReadingLevle2Item;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;

import java.util.ArrayList;

public class MasterClassActivity extends BaseStatisticsActivity{
    private RecyclerView recyclerView;
    private ChineseMasterClassAdapter adapter;

    private void init() {
        initView();
        setupRecyclerView();
    }

    private void initView(){
        recyclerView= (RecyclerView) findViewById(R.id.recyclerView);
    }

    /**
     * Only the four units are added to the returned list; their five sections each stay as
     * sub-items.
     */
    private ArrayList<MultiItemEntity> mockList(){
        ArrayList entities = new ArrayList();
        for (int i = 0; i < 4; i++) {
            FamousReadingLevle1Item item = new FamousReadingLevle1Item();
            item.setExpanded(true);
            for (int j = 0; j < 5; j++) {
                FamousReadingLevle2Item subitem = new FamousReadingLevle2Item();
                item.addSubItem(subitem);

            }
            entities.add(item);
        }
        return entities;
    }

    /**
     * Unlike FamousReadingActivity, this adds the header to the adapter, so it scrolls with the
     * rows.
     */
    private void setupRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
/*设置RecyclerView 布局方式为竖向布局*/
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        View header = getLayoutInflater().inflate(R.layout.activity_chinses_famous_reading_header, (ViewGroup) recyclerView.getParent(), false);

        adapter=new ChineseMasterClassAdapter(mockList());
        adapter.addHeaderView(header);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chinses_master_class);
        // init must follow setContentView, because initView looks up the list in that layout.
        init();
    }


}
