/*
 * Wraps a RecyclerView in a SwipeRefreshLayout inflated from one layout, and shows a shadow view
 * only while the list is scrolled away from its top. Each constructor runs initView, which finds
 * the three child views and adds a scroll listener. On every scroll that listener recomputes an
 * estimated offset and toggles the shadow. Pull-to-refresh starts disabled; callers use the two
 * getters to set adapters or turn refreshing back on.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelbelor.xxxx.aphone.R;

/**
 * function:阴影recyclerView
 */
public class ShadowListLayout extends FrameLayout{

    /**
     * Kept so initView can inflate with the same context the constructor received.
     */
    private Context context;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View shadowView;

    public ShadowListLayout(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ShadowListLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ShadowListLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        inflate(context, R.layout.layout_recyclerview_shadow, this);
        recyclerView = findViewById(R.id.rv_list);
        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        shadowView = findViewById(R.id.v_shadow);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The shadow shows for any positive offset and is removed from layout at exactly
                // zero, which is when the first item sits flush with the top.
                int scrollY = getScollYDistance();
                if(scrollY > 0){
                    shadowView.setVisibility(VISIBLE);
                }else{
                    shadowView.setVisibility(GONE);
                }
            }
        });

        swipeRefreshLayout.setEnabled(false);
    }

    /**
     * 计算Y的滚动距离
     */
    private int getScollYDistance() {
        // Estimates scroll distance by assuming every item above is as tall as the first visible
        // one; the cast requires a LinearLayoutManager. Example: first visible position 3, height
        // 100px, top at -20px gives 3*100 - (-20) = 320.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        // When no view exists for that position, as in an empty list, the offset is 0 and the
        // shadow hides.
        if (firstVisiableChildView == null) {
            return 0;
        }
        int itemHeight = firstVisiableChildView.getHeight();
        return position * itemHeight - firstVisiableChildView.getTop();
    }

    public RecyclerView getRecyclerView(){
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout(){
        return swipeRefreshLayout;
    }
}
