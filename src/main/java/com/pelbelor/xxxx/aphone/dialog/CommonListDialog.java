/*
 * A bottom sheet that shows a vertical list of CommonListEntity rows and reports the tapped row to
 * an ItemListener before closing. The list travels as a Serializable in the arguments and is
 * copied into items in onCreate. The adapter is built over items once the layout's views are
 * available in bindViewHolder. Tapping the top area or the empty space closes the sheet without a
 * choice.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.adapter.CommomListAdapter;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.entity.CommonListEntity;

import java.util.ArrayList;
import java.util.List;

public class CommonListDialog extends BaseBottomDialogFragment implements View.OnClickListener {

    public final static String LIST_KEY = "KEY_LIST";

    private RecyclerView recyclerView;
    private FrameLayout flTop;
    private View emptySpace;
    CommomListAdapter adapter;
    ItemListener listener;
    /**
     * Backing list for the adapter; item-click positions are read back from it.
     */
    private List<CommonListEntity> items = new ArrayList<>();


    public static CommonListDialog newInstance(ArrayList<CommonListEntity> list) {
        CommonListDialog dialog = new CommonListDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(LIST_KEY, list);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * Finds the views through holder, wires the two dismiss areas and builds the adapter over
     * items. The adapter is created here because the recycler view only exists once the layout is
     * inflated.
     */
    @Override
    public void bindViewHolder(CommonViewHolder holder, BaseBottomDialogFragment dialog) {
        recyclerView = (RecyclerView) holder.findView(R.id.recyclerView);
        flTop = (FrameLayout) holder.findView(R.id.fl_top);
        emptySpace = holder.findView(R.id.empty_space);
        emptySpace.setOnClickListener(this);
        flTop.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new CommomListAdapter(items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a listener, a tap only closes the dialog. With one, clickItem receives
                // the row's id and then onResult receives its tag.
                if (listener != null) {
                    listener.clickItem(items.get(position).id);
                    listener.onResult(items.get(position).tag);
                }
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.empty_space:
            case R.id.fl_top:
                // dismissAllowingStateLoss still closes the dialog when the fragment state has
                // already been saved.
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // items is cleared before copying so it holds only the entries from these arguments.
        if(bundle != null){
            items.clear();
            List<CommonListEntity> arrayList = (List<CommonListEntity>) bundle.getSerializable(LIST_KEY);
            items.addAll(arrayList);
        }
    }

    @Override
    public void onStart() {
        setShowAtBottom(true);
        super.onStart();
    }

    @Override
    public int intLayoutId() {
        return R.layout.level_layout;
    }

    /**
     * Callback for a chosen row: clickItem gets the row id and onResult gets the row's tag object.
     */
    public interface ItemListener{
        void clickItem(int id);
        void onResult(Object o);
    }

}
