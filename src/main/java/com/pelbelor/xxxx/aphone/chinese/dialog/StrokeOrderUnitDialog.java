/*
 * Shows a bottom sheet list of units, each able to expand into its sections. Choosing a section
 * closes the sheet and posts a ChapterSelectEvent on the default EventBus. newInstance stores the
 * reading data and the current section in plain fields. bindViewHolder later builds the adapter
 * and gives it the result of buildItems, where the unit holding the current section starts out
 * expanded. A section with lock 3 is chosen only if the user has membership for its period;
 * otherwise the membership dialog opens and the sheet stays open.
 */
package com.pelbelor.xxxx.aphone.chinese.dialog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.adapter.StrokeOrderUnitListAdapter;
import com.pelbelor.xxxx.aphone.chinese.entity.FamousReadingLevle1Item;
import com.pelbelor.xxxx.aphone.chinese.entity.FamousReadingLevle2Item;
import com.pelbelor.xxxx.aphone.chinese.entity.RspFamousReading;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.common.dialog.DialogDismissUtil;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import events.ChapterSelectEvent;

public class StrokeOrderUnitDialog extends BaseBottomDialogFragment {
    private float padding;
    private StrokeOrderUnitListAdapter unitAdapter;
    private RecyclerView recyclerView;
    private FrameLayout topLayout;

    private RspFamousReading reading;
    private FamousReadingLevle2Item selectedSection;//选中部分

    @Override
    public int intLayoutId() {
        return R.layout.dialog_stroke_order;
    }

    @Override
    public void bindViewHolder(CommonViewHolder viewHolder, BaseBottomDialogFragment baseBottomDialogFragment) {
        recyclerView = (RecyclerView) viewHolder.findView(R.id.recyclerView);
        topLayout = (FrameLayout) viewHolder.findView(R.id.fl_top);
        // A tap on the top area dismisses the sheet.
        DialogDismissUtil.bindDismissOnClick(topLayout, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        unitAdapter = new StrokeOrderUnitListAdapter(getActivity(), null, 1, selectedSection);
        unitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = unitAdapter.getItem(position);
                if (item instanceof MultiItemEntity) {
                    MultiItemEntity entity = (MultiItemEntity) item;
                    // Type 1 items are units and type 2 items are sections; any other type is
                    // ignored.
                    int level = entity.getItemType();
                    if (level == 1) {
                        FamousReadingLevle1Item level1Item = (FamousReadingLevle1Item) item;
                        if (level1Item.isExpanded()) {
                            // The header count is added to the clicked position to turn it into
                            // the adapter position that expand and collapse work with.
                            unitAdapter.collapse(position + unitAdapter.getHeaderLayoutCount());
                        } else {
                            unitAdapter.expand(position + unitAdapter.getHeaderLayoutCount());
                        }
                    } else if (level == 2) {
                        FamousReadingLevle2Item entity2 = (FamousReadingLevle2Item) item;
                        // Only lock 3 requires membership for entity2.period; every other lock
                        // value posts the event right away.
                        if (entity2.lock == 3) {
                            if (!MembershipUtil.hasVipForType(entity2.period)) {
                                MembershipDialogs.showChineseMemberDialog(getActivity(), false, "语文同步学", entity2.period);
                                return;
                            }
                            // Both branches dismiss first and then post the selected section on
                            // the EventBus.
                            StrokeOrderUnitDialog.this.dismissAllowingStateLoss();
                            EventBus.getDefault().post(new ChapterSelectEvent(entity2));
                        } else {
                            StrokeOrderUnitDialog.this.dismissAllowingStateLoss();
                            EventBus.getDefault().post(new ChapterSelectEvent(entity2));
                        }
                    }
                }
            }
        });
        recyclerView.setAdapter(unitAdapter);
        unitAdapter.setNewData(buildItems(reading));
    }

    //构造列表数据
    private List<MultiItemEntity> buildItems(RspFamousReading famousReading){
        List<MultiItemEntity> itemEntityList = new ArrayList<>();
        if (famousReading != null) {
            for (int i = 0; i < famousReading.unit_list.size(); i++) {

                FamousReadingLevle1Item level1Item = famousReading.unit_list.get(i);
                // The expanded flag is reset on every build, so a unit is marked expanded only
                // through the match below.
                level1Item.setExpanded(false);
                // Linking the sections as sub-items is what lets the adapter's expand insert them
                // later.
                level1Item.setSubItems(level1Item.section_list);
                itemEntityList.add(level1Item);

                for (FamousReadingLevle2Item readingLevle2Item : level1Item.section_list) {
                    if (selectedSection != null && readingLevle2Item.se_id == selectedSection.se_id) { //默认展开选中小节所在的单元
                        level1Item.setExpanded(true);
                        itemEntityList.addAll(level1Item.section_list);
                    }
                }
            }
        }
        return itemEntityList;
    }

    /**
     * Stores both objects by reference. They must be set here before the dialog is shown, because
     * bindViewHolder reads them.
     */
    public static StrokeOrderUnitDialog newInstance(RspFamousReading reading, FamousReadingLevle2Item selectedSection) {
        StrokeOrderUnitDialog strokeOrderUnitDialog = new StrokeOrderUnitDialog();
        strokeOrderUnitDialog.reading = reading;
        strokeOrderUnitDialog.selectedSection = selectedSection;
        return strokeOrderUnitDialog;
    }

    @Override
    public void onStart() {
        // As in the other dialog, the flag is set before super.onStart runs.
        setShowAtBottom(true);
        super.onStart();
    }
}
