/*
 * Shows a bottom-sheet dialog that offers four fixed volume choices and lets the user tick one.
 * bindViewHolder finds the views and builds the rows locally, with no request, marking the one
 * whose value equals the preset index. Tapping a row moves the single tick mark. The commit button
 * passes the chosen value to the listener and closes the dialog.
 */
package com.pelbelor.xxxx.aphone.common.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.adapter.SelectVolumeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 选择分册的dialog
 *
 */
public class SelectVolumeDialog extends BaseBottomDialogFragment implements View.OnClickListener {

    /**
     * Compared against the item values -1 to 2. Any other value leaves no row ticked and
     * selectedItem null, so commit then only dismisses.
     */
    private int selectedIndex;

    private SelectVolumeAdapter adapter;

    private TextView commitView;

    private RecyclerView recyclerView;

    private List<VolumeItem> items;

    private VolumeItem selectedItem;

    /**
     * An inner, non-static class, so each item keeps a reference to its dialog.
     */
    public class VolumeItem {
        public String label;
        public int value;
        public boolean selected;
    }

    public SelectVolumeDialog() {
        items = new ArrayList<>();
    }

    public static SelectVolumeDialog newInstance(int selectedIndex) {
        SelectVolumeDialog dialog = new SelectVolumeDialog();
        dialog.selectedIndex = selectedIndex;
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_select_volume_layout;
    }

    /**
     * Builds the values -1, 0, 1 and 2 in that order. For example, selectedIndex 1 ticks the third
     * row and makes it selectedItem.
     */
    private void buildItems(int selectedIndex) {
        for (int i = -1; i < 3; i++) {
            VolumeItem item = new VolumeItem();
            item.value = i;
            item.label = getVolumeName(i);
            if (i == selectedIndex) {
                item.selected = true;
                selectedItem = item;
            } else {
                item.selected = false;
            }
            items.add(item);
        }

        setupAdapter(items);
    }

    /**
     * Maps each of the four values to its label. Anything else gets an empty string.
     */
    private String getVolumeName(int value){
        String name = "";
        switch (value){
            case -1:
                name = "全部";
                break;
            case 0:
                name = "全一册";
                break;
            case 1:
                name = "上册";
                break;
            case 2:
                name = "下册";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    private void setAllSelected(List<VolumeItem> list, boolean selected) {
        if (list != null && list.size() > 0) {
            for (VolumeItem item : list) {
                item.selected = selected;
            }
        }
    }

    /**
     * The click handler clears every flag, ticks the tapped row, stores it as selectedItem and
     * redraws the whole list.
     */
    private void setupAdapter(final List<VolumeItem> list) {
        if (list != null && list.size() > 0){
            adapter = new SelectVolumeAdapter(list);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectedItem = list.get(position);
                    setAllSelected(list, false);
                    list.get(position).selected = true;
                    SelectVolumeDialog.this.adapter.notifyDataSetChanged();

                }
            });
            recyclerView.setAdapter(adapter);

        }
    }
    VolumeSelectListener listener;

    public void setListener(VolumeSelectListener listener) {
        this.listener = listener;
    }

    public interface VolumeSelectListener {
        void onVolumeSelected(int position);
    }

    @Override
    public void bindViewHolder(CommonViewHolder holder, BaseBottomDialogFragment dialog) {
        this.recyclerView = holder.findView(R.id.rv_volume);
        this.commitView = holder.findView(R.id.tv_commit);
        commitView.setOnClickListener(this);

        holder.findView(R.id.iv_top).setOnClickListener(this);

        buildItems(selectedIndex);
    }

    /**
     * The tv_commit case has no break, so it falls into iv_top and dismisses after reporting. The
     * listener receives the item value (-1 to 2), not the row position.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                if (listener != null && selectedItem != null) {
                    listener.onVolumeSelected(selectedItem.value);
                }
            case R.id.iv_top:
                dismissAllowingStateLoss();
                break;
        }
    }

}
