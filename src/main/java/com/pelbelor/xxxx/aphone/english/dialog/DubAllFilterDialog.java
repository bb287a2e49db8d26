/*
 * Bottom sheet for choosing a duration range and a difficulty degree, each from a four-column
 * grid, and reporting both keys on confirm. newInstance stores the current SelectBean.
 * bindViewHolder copies its time_scope and degree as the starting selection, fills each grid from
 * the FilterEntity made in onCreate, and wires the taps and the commit button. Each grid has its
 * own MyAdapter, and a tap stores the tapped item's key both in the dialog field and in that
 * adapter. Commit passes the two current keys to the listener, if one is set, and dismisses.
 */
package com.pelbelor.xxxx.aphone.english.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.summer.entity.FilterEntity;

public class DubAllFilterDialog extends BaseBottomDialogFragment {

    RecyclerView durationRecycler;
    RecyclerView degreeRecycler;
    TextView commitView;

    /**
     * This is the starting selection from the arguments and is read only at bind time; later taps
     * change selectedTimeScope and selectedDegree instead.
     */
    FilterEntity.SelectBean selection;

    MyAdapter durationAdapter;
    MyAdapter degreeAdapter;

    /**
     * These are keys, not positions: each holds the key of the last tapped item, or the incoming
     * value if nothing was tapped.
     */
    private int selectedTimeScope;
    private int selectedDegree;

    private OnFilterConfirmListener listener;
    FilterEntity filterEntity;


    public static DubAllFilterDialog newInstance(FilterEntity.SelectBean selectBean) {
        DubAllFilterDialog dubAllFilterDialog = new DubAllFilterDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", selectBean);
        dubAllFilterDialog.setArguments(bundle);
        return dubAllFilterDialog;
    }

    /**
     * Receives the two keys as chosen; confirming without any taps passes back the values
     * newInstance was given.
     */
    public interface OnFilterConfirmListener {
        void onConfirm(int timeScope, int degree);
    }

    public void setListener(OnFilterConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(CommonViewHolder viewHolder, BaseBottomDialogFragment dialogFragment) {
        selection = (FilterEntity.SelectBean) getArguments().getSerializable("data");
        selectedTimeScope = selection.time_scope;
        selectedDegree = selection.degree;

        durationRecycler = (RecyclerView) viewHolder.findView(R.id.duration_recyclerView);
        degreeRecycler = (RecyclerView) viewHolder.findView(R.id.degree_recyclerView);
        commitView = (TextView) viewHolder.findView(R.id.tv_commit);

        durationAdapter = new MyAdapter(selectedTimeScope);
        durationRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        durationRecycler.setAdapter(durationAdapter);
        durationAdapter.setNewData(filterEntity.getTime_scope_list());
        durationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection follows the item key: with keys 10, 20 and 30, tapping position 1
                // stores 20, and on rebind only the row whose key is 20 turns green. The full
                // refresh restyles both the old and the new selected rows.
                selectedTimeScope = durationAdapter.getData().get(position).key;
                durationAdapter.setSelectedKey(selectedTimeScope);
                durationAdapter.notifyDataSetChanged();
            }
        });

        degreeAdapter = new MyAdapter(selectedDegree);
        degreeRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        degreeRecycler.setAdapter(degreeAdapter);
        degreeAdapter.setNewData(filterEntity.getDegree_list());
        degreeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedDegree = degreeAdapter.getData().get(position).key;
                degreeAdapter.setSelectedKey(selectedDegree);
                degreeAdapter.notifyDataSetChanged();
            }
        });

        commitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(selectedTimeScope, selectedDegree);
                }
                dismissAllowingStateLoss();
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindViewHolder reads both option lists from this object, so it has to exist before the
        // view is bound.
        filterEntity = new FilterEntity();
    }

    @Override
    public void onStart() {
        setShowAtBottom(true);
        super.onStart();
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_dub_all_filter;
    }

    /**
     * Grid adapter shared by both filters. It draws an item as selected when its key equals
     * selectedKey, so a key that matches no item leaves every cell gray.
     */
    public class MyAdapter extends BaseQuickAdapter<FilterEntity.ItemBean, BaseViewHolder> {

        private int selectedKey;

        public MyAdapter(int selectedKey) {
            super(R.layout.popup_dub_filter_item);
            this.selectedKey = selectedKey;
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterEntity.ItemBean item) {
            TextView view = (TextView) helper.itemView;
            view.setText(item.value);
            if (item.key == selectedKey) {
                view.setBackground(mContext.getResources().getDrawable(R.drawable.bg_green_r8));
                view.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
                view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                view.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                view.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_r8));
                view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }

        public void setSelectedKey(int key) {
            this.selectedKey = key;
        }
    }
}
