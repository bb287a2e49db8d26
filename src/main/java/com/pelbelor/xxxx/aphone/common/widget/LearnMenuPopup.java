/*
 * Shows a dark tooltip popup beside an anchor view with a vertical list of menu models, and
 * reports the tapped model and its menu to a listener. Each call to show inflates a fresh view,
 * adapter and tip and fills the list from menuEntity.top_model_list. The free screen space below
 * the anchor decides whether the tip opens below or above it. Tapping an item dismisses the tip
 * before the listener is called.
 */
package com.pelbelor.xxxx.aphone.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.teach.LearnMenuEntity;
import com.pelbelor.xxxx.aphone.util.DensityUtil;

public class LearnMenuPopup {

    private Context context;
    private View popupView;
    /**
     * Replaced on every show call; onItemClick dismisses the most recent one.
     */
    private cn.bingoogolapple.transformerstip.TransformersTip tipPopup;
    private RecyclerView recyclerView;
    private MenuAdapter adapter;

    private OnItemPickListener listener;
    /**
     * Kept from the last show call so the listener is told which menu the picked item came from.
     */
    private LearnMenuEntity menuEntity;

    public LearnMenuPopup(Context context) {
        this.context = context;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MenuAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .color(Color.parseColor("#26ffffff"))
                .sizeResId(R.dimen.list_item_divider_height)
                .marginResId(R.dimen.list_item_margin)
                .build());
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void inflatePopupView() {
        popupView = LayoutInflater.from(context).inflate(R.layout.select_popup_more_layout, null);
        recyclerView = popupView.findViewById(R.id.recyclerView);
        initRecyclerView();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        tipPopup.dismissTip();
        // The row's model is read from the adapter field by position.
        LearnMenuEntity.Model model = this.adapter.getItem(position);
        if (listener != null) {
            listener.onItemPicked(menuEntity, model);
        }
    }

    public void setOnItemPickListener(OnItemPickListener listener) {
        this.listener = listener;
    }

    /**
     * menuEntity and its top_model_list must be non-null, because the list supplies both the rows
     * and the height estimate.
     */
    public void show(View anchorView, LearnMenuEntity menuEntity, boolean isAlignParentRight) {
        inflatePopupView();
        int[] anchorPos = new int[2];
        // Screen position of the anchor; its y value is used to measure how much space is left
        // below it.
        anchorView.getLocationOnScreen(anchorPos);

        this.menuEntity = menuEntity;
        adapter.setNewData(menuEntity.top_model_list);
        tipPopup = new cn.bingoogolapple.transformerstip.TransformersTip(anchorView, popupView) {
            @Override
            protected void initView(View popupAnchorView) {
                super.initView(popupAnchorView);
            }
        };
        tipPopup.setBgColor(Color.parseColor("#45464A"))
                .setArrowHeightDp(6)
                .setRadiusDp(5)
                .setShadowColor(0)
                .setShadowSizeDp(0)
                .setBackgroundDimEnabled(false)
                .setDismissOnTouchOutside(true);

        Point size = new Point();
        anchorView.getDisplay().getSize(size);
        // Estimated popup height of 45dp per item plus 5dp: 4 items need 185dp, which is 555px at
        // density 3. It is compared with the display height minus the anchor's bottom edge.
        int threshold = DensityUtil.dp2px(context, menuEntity.top_model_list.size() * 45 + 5);

        // 锚点下方空间足够时向下弹出，否则向上弹出
        if ((size.y - anchorPos[1] - anchorView.getHeight()) > threshold) {
            // The upward branch mirrors this one: the value passed to setTipOffsetYDp changes sign and the
            // values passed to setArrowGravity and setTipGravity swap.
            tipPopup.setTipOffsetYDp(-8);
            if (isAlignParentRight) {
                // Right-aligned menus shift 22dp left, here and in the upward branch; other menus
                // get no horizontal offset.
                tipPopup.setTipOffsetXDp(-22);
                tipPopup.setArrowGravity(257);
                tipPopup.setTipGravity(272);
            } else {
                tipPopup.setTipOffsetXDp(0);
                tipPopup.setArrowGravity(129);
                tipPopup.setTipGravity(144);
            }
        } else {
            tipPopup.setTipOffsetYDp(8);
            if (isAlignParentRight) {
                tipPopup.setTipOffsetXDp(-22);
                tipPopup.setArrowGravity(272);
                tipPopup.setTipGravity(257);
            } else {
                tipPopup.setTipOffsetXDp(0);
                tipPopup.setArrowGravity(144);
                tipPopup.setTipGravity(129);
            }
        }

        tipPopup.show();
    }

    public interface OnItemPickListener {
        void onItemPicked(LearnMenuEntity groupModel, LearnMenuEntity.Model model);
    }

    /**
     * Each row shows the model's name and its icon drawable resource; show supplies the data
     * through setNewData.
     */
    private static class MenuAdapter extends BaseQuickAdapter<LearnMenuEntity.Model, BaseViewHolder> {
        public MenuAdapter() {
            super(R.layout.select_popup_more_item, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, LearnMenuEntity.Model item) {
            helper.setText(R.id.tv_desc, item.model_name);
            helper.setImageResource(R.id.img_icon, item.icon);
        }
    }
}
