package com.pelbelor.xxxx.aphone.qiaokao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelbelor.xxxx.aphone.qiaokao.entity.MenuInfo;

import java.util.List;

/**
 * Every child must be an FFMenuItem, because onClick casts each one; any other child view would
 * throw ClassCastException.
 */
public class LLBottomBar extends LinearLayout implements View.OnClickListener {


    private List<MenuInfo> menuInfos;

    public OnMenuClickListener listener;

    public LLBottomBar(Context context) {
        this(context, null);
    }

    public LLBottomBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LLBottomBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onClick(View v) {
        FFMenuItem temp = (FFMenuItem) v;
        MenuInfo menuInfo = temp.getMenuInfo();
        if (listener != null) {
            // The listener is told before the items redraw their selection.
            listener.onMenuClick(menuInfo);
        }
        // Every item gets the same page id, so only the items whose page_id matches show as
        // selected.
        for (int i = 0; i < getChildCount(); i++) {
            FFMenuItem ffMenuItem = (FFMenuItem) getChildAt(i);
            ffMenuItem.setSelectPageId(menuInfo.page_id);
        }
    }

    public void setListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    public void setMenuInfo(List<MenuInfo> infos) {
        this.menuInfos = infos;
        removeAllViews();
        for (MenuInfo info : infos) {
            FFMenuItem ffMenuItem = new FFMenuItem(getContext());
            ffMenuItem.setMenuInfo(info);
            // The first entry starts as selected. An empty list adds nothing, so get(0) is never
            // reached.
            ffMenuItem.setSelectPageId(infos.get(0).page_id);
            // A width of 0 with weight 1 gives each item an equal share of the bar.
            ffMenuItem.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            ffMenuItem.setOnClickListener(this);
            addView(ffMenuItem);
        }
    }

    public interface OnMenuClickListener {
        void onMenuClick(MenuInfo info);
    }

}
