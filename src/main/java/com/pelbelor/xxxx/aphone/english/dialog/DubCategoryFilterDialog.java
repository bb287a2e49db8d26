/*
 * Bottom sheet that lets the user pick one category from a four-column grid and writes the choice
 * back into the list's selected flags. bindViewHolder reads the list from the arguments and finds
 * the flagged item. A tap only moves tempIndex and redraws, while selectedIndex keeps the
 * committed choice. The commit button moves the selected flag from the old item to the new one and
 * reports the new position to the listener, but only when the choice changed; it dismisses in
 * every case.
 */
package com.pelbelor.xxxx.aphone.english.dialog;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.exoplayer2.util.Log;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubModelTypeEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 通用课制配音分类筛选弹窗
 */
public class DubCategoryFilterDialog extends BaseBottomDialogFragment {


    RecyclerView categoryRecycler;

    TextView commitView;

    MyAdapter categoryAdapter;

    /**
     * tempIndex is the highlighted position that is not yet committed; selectedIndex is the
     * committed one. The adapter draws from tempIndex.
     */
    int tempIndex;
    int selectedIndex;

    List<DubModelTypeEntity> categories;

    private OnCategorySelectedListener listener;


    /**
     * Returns the position of the first item flagged selected, or 0 when none is, including when
     * the list is empty.
     */
    private int findSelectedIndex() {
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).selected) {
                return i;
            }
        }
        return 0;
    }


    public static DubCategoryFilterDialog newInstance(List<DubModelTypeEntity> categories) {

        DubCategoryFilterDialog dubCategoryFilterDialog = new DubCategoryFilterDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) categories);
        dubCategoryFilterDialog.setArguments(bundle);
        return dubCategoryFilterDialog;
    }

    /**
     * tag is a position in the categories list.
     */
    public interface OnCategorySelectedListener {
        void onSelected(int tag);
    }

    public void setListener(OnCategorySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(CommonViewHolder viewHolder, BaseBottomDialogFragment dialogFragment) {
        Log.d("dime","会不会再来一次呢");
        // The cast is unchecked, so the arguments must hold the List passed to newInstance.
        categories = (List<DubModelTypeEntity>) getArguments().getSerializable("data");
        selectedIndex = findSelectedIndex();
        tempIndex = selectedIndex;

        categoryRecycler = (RecyclerView) viewHolder.findView(R.id.category_recyclerView);
        commitView = (TextView) viewHolder.findView(R.id.tv_commit);

        categoryAdapter = new MyAdapter();
        categoryRecycler.setAdapter(categoryAdapter);
        categoryRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));

        categoryAdapter.setNewData(categories);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tempIndex = position;
                categoryAdapter.notifyDataSetChanged();
            }
        });

        commitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with item 2 committed, tapping item 0 and then commit clears item 2's
                // flag, sets item 0's and reports 0. Tapping item 2 again and committing reports
                // nothing. With an empty list both indexes are 0, so this block is skipped and get
                // is never called.
                if (tempIndex != selectedIndex) {
                    categories.get(selectedIndex).selected = false;
                    categories.get(tempIndex).selected = true;
                    selectedIndex = tempIndex;
                    if (listener != null) {
                        listener.onSelected(selectedIndex);
                    }
                }
                dismissAllowingStateLoss();
            }
        });

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        tempIndex = selectedIndex;//取消的话，重置到之前的选择
    }

    @Override
    public void onStart() {
        setShowAtBottom(true);
        super.onStart();
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_dub_category_filter;
    }

    public class MyAdapter extends BaseQuickAdapter<DubModelTypeEntity, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.popup_dub_filter_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, DubModelTypeEntity item) {
            TextView view = (TextView) helper.itemView;
            view.setText(item.title);
            // Highlighting goes by layout position, so rows must appear in the same order as
            // categories.
            if (helper.getLayoutPosition() == tempIndex) {
                view.setBackground(mContext.getResources().getDrawable(R.drawable.bg_green_r8));
                view.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
                view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                view.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                view.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_r8));
                view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }

    }
}
