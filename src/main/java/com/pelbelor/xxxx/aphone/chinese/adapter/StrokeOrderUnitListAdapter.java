/*
 * Binds an expandable two-level list of units and their lessons. Unit rows show a name, expand and
 * collapse icons and a top connector that is hidden on the first row. Lesson rows show a name and
 * a VIP marker, and the currently studied lesson is highlighted. The highlight is driven by the
 * stored studyingItem, which updateStudyingItem replaces before refreshing the whole list.
 */
package com.pelbelor.xxxx.aphone.chinese.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.entity.FamousReadingLevle0Item;
import com.pelbelor.xxxx.aphone.chinese.entity.FamousReadingLevle1Item;
import com.pelbelor.xxxx.aphone.chinese.entity.FamousReadingLevle2Item;

import java.util.List;

import zhl.common.oauth.OauthApplicationLike;

public class StrokeOrderUnitListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL0 = 0;
    public static final int TYPE_LEVEL1 = 1;
    public static final int TYPE_LEVEL2 = 2;
    public static final int TYPE_LAYOUT_LEVEL1 = 1;
    public static final int TYPE_LAYOUT_LEVEL2 = 2;

    private int unitIndex;
    private Context context;
    private FamousReadingLevle2Item studyingItem;//当前学习课文
    /**
     * Only the level 1 and level 2 types get layouts here. studyingItem may be null, and in that
     * case no lesson is highlighted.
     */
    public StrokeOrderUnitListAdapter(Context context, List<MultiItemEntity> data, int unitIndex, FamousReadingLevle2Item studyingItem) {
        super(data);
        this.unitIndex = unitIndex;
        this.context = context;
        this.studyingItem = studyingItem;
        addItemType(TYPE_LEVEL1, R.layout.dialog_stroke_order_level1);
        addItemType(TYPE_LEVEL2, R.layout.dialog_stroke_order_level2);
    }

    /**
     * A duration is given in seconds. Above one hour the result is h:mm:ss, so 3725 gives
     * "01:02:05". Exactly 3600 is not above the limit and gives "60:00".
     */
    private String formatTime(int duration) {
        if (duration > 60 * 60) {
            return padTwoDigits(duration / 3600) + ":" + padTwoDigits(duration % 3600 / 60) + ":" + padTwoDigits(duration % 60);
        } else {
            return padTwoDigits(duration / 60) + ":" + padTwoDigits(duration % 60);
        }
    }

    /**
     * Only 0 to 9 gets a leading zero. Negative numbers are returned unpadded, for example "-5".
     */
    private String padTwoDigits(int number) {
        if (number >= 0 && number <= 9) {
            return "0" + number;
        } else {
            return number + "";
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL0:
                FamousReadingLevle0Item level0Item = (FamousReadingLevle0Item) item;
                //TODO  第几组
                helper.setText(R.id.tv_title, "第一组");
                break;
            case TYPE_LEVEL1:
                FamousReadingLevle1Item unitItem = (FamousReadingLevle1Item) item;
                // indexOf uses equality over the whole data list, so only the entity at index 0
                // hides its top connector. Because the check is a linear search, the cost grows
                // with list size on every bind.
                helper.setText(R.id.tv_title, unitItem.unit_name);
                //是否为第一项
                if (getData().indexOf(item) == 0)
                    helper.getView(R.id.view_top).setVisibility(View.INVISIBLE);
                else
                    helper.getView(R.id.view_top).setVisibility(View.VISIBLE);

                //是否展开
                helper.setImageResource(R.id.img_item_expended, unitItem.isExpanded() ? R.drawable.so_unit_zhankai : R.drawable.so_unit_shouqi);
                // Both icons reflect the same expanded flag, so they always change together.
                helper.setImageResource(R.id.iv_up_down, unitItem.isExpanded() ? R.drawable.so_unit_up : R.drawable.so_unit_down);

                break;
            case TYPE_LEVEL2:
                FamousReadingLevle2Item lesitem = (FamousReadingLevle2Item) item;
                helper.setText(R.id.tv_text_name, lesitem.se_name);
                // Lessons are matched by se_id, not by object identity, so a different instance
                // with the same se_id is still highlighted. Colours are resolved through the
                // application context from OauthApplicationLike.
                if (studyingItem != null && lesitem.se_id == studyingItem.se_id) {
                    //是否在学习
                    helper.setTextColor(R.id.tv_text_name, ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.color_5EA900));
                } else {
                    helper.setTextColor(R.id.tv_text_name, ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.chinese_class_text_default));
                }

                // Only a lock value of 3 shows the VIP marker. Every other value hides it.
                if (lesitem.lock == 3) {
                    helper.getView(R.id.img_item_vip).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.img_item_vip).setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Every level 2 entry's isStudying flag is cleared first, and then set on each entry whose
     * se_id matches. item must be non-null whenever the data holds level 2 entries. Binding reads
     * studyingItem rather than these flags, so the field is stored before the full refresh.
     */
    public void updateStudyingItem(FamousReadingLevle2Item item) {
        for (MultiItemEntity entity : getData()) {
            if (entity instanceof FamousReadingLevle2Item) {
                FamousReadingLevle2Item level2 = (FamousReadingLevle2Item) entity;
                level2.isStudying = false;
                if (item.se_id == level2.se_id) {
                    level2.isStudying = true;
                }
            }
        }
        this.studyingItem = item;
        notifyDataSetChanged();
    }
}
