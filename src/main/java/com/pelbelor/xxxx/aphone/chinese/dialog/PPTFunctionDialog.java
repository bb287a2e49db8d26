/*
 * Shows a grid of function icons in a dialog and reports which icon the user taps. newInstance
 * stores the orientation flag, the listener and the item list in fields. onCreateDialog builds the
 * dialog once, with a layout and gravity chosen by the flag, and injects the annotated views.
 * initData then sets up the grid and its item clicks, and initView wires the close button. A
 * tapped item dismisses the dialog and, unless the click counts as too fast, passes that item from
 * the list to the listener.
 */
package com.pelbelor.xxxx.aphone.chinese.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.adapter.TopIconItemAdapter;
import com.pelbelor.xxxx.aphone.common.entity.IconDetail3Bean;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import java.util.List;

import zhl.common.base.BaseDialogFragment;

public class PPTFunctionDialog extends BaseDialogFragment {

    /**
     * Receives the list entry at the tapped position.
     */
    public interface IconSelectListener {

        public void onIconSelected(IconDetail3Bean.DetailBean icon);
    }

    @ViewInject(R.id.rv_icon_circle)
    private RecyclerView iconList;
    @ViewInject(R.id.iv_close)
    private ImageView closeButton;
    private IconSelectListener listener;
    private List<IconDetail3Bean.DetailBean> items;
    private Dialog dialog;
    private boolean vertical;


    /**
     * Nothing goes into the arguments, so the items, listener and flag exist only on this
     * instance; the adapter and the click handler both read the same list object.
     */
    public static PPTFunctionDialog newInstance(boolean vertical,IconSelectListener listener, List<IconDetail3Bean.DetailBean> items) {
        PPTFunctionDialog fragment = new PPTFunctionDialog();
        fragment.listener = listener;
        fragment.items = items;
        fragment.vertical = vertical;
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Only the close button is registered with this handler.
        switch (v.getId()) {
            case R.id.iv_close:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            if (vertical) {
                dialog.setContentView(R.layout.ppt_function_vertical_dialog);
            } else {
                dialog.setContentView(R.layout.ppt_function_dialog);
            }
            // A touch outside the window also cancels the dialog.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            Window window = dialog.getWindow();
            if (window != null) {
                if (vertical) {
                    window.setGravity(Gravity.BOTTOM);
                } else {
                    window.setGravity(Gravity.CENTER);
                }
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ViewUtils.inject(this, window.getDecorView());
                // Both methods need the injected views, so they run only after injection and are
                // skipped when there is no window.
                initData();
                initView();
            }
        }
        return dialog;
    }

    @Override
    public void initView() {
        closeButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Vertical uses four columns and otherwise five; for example, ten icons fill three rows
        // (4, 4, 2) when vertical and two rows otherwise.
        int spanCount = vertical ? 4 : 5;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        // Turns off nested scrolling so the grid takes no part in a parent's nested scroll.
        iconList.setFocusableInTouchMode(false);
        iconList.setNestedScrollingEnabled(false);
        iconList.setLayoutManager(gridLayoutManager);
        BaseQuickAdapter<IconDetail3Bean.DetailBean, BaseViewHolder> adapter = new TopIconItemAdapter(R.layout.icon_item_circle_sync, items);
        iconList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // The dialog closes on every tap; the listener runs only when
                // CommonUtil.isFastClick, given the view id and 1000 ms, returns false.
                dismissAllowingStateLoss();
                if (listener != null && !CommonUtil.isFastClick(view.getId(), 1000L)) {
                    listener.onIconSelected(items.get(position));
                }
            }
        });
    }

    @Override
    public void show(FragmentActivity activity) {
        super.show(activity);
    }
}
