/*
 * Binds a flattened tree of units and lessons into a list. Unit rows show a name, an expand arrow
 * and a top connector. Lesson rows show a name, a studying highlight, a lock badge and either a
 * duration or a study button. The display mode passed to the constructor decides which lesson
 * field fills the time label. setStudyingItem flags one lesson across the data and rebinds every
 * row, and convert picks up the flag on that next bind.
 */
package com.pelbelor.xxxx.aphone.chinese.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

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

public class ChineseFamousReadingAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public static final int TYPE_LEVEL0 = 0;
    public static final int TYPE_LEVEL1 = 1;
    public static final int TYPE_LEVEL2 = 2;

    public static final int TYPE_UNIT = 1;   //单元
    public static final int TYPE_ITEM = 2;   //课程项
    /**
     * Chooses the time source for lesson rows: 1 uses big_duration plus the study-state button, 2
     * uses lang_du_duration, and 3 uses playtime_seconds.
     */
    private int displayMode;


    private Context context;
    public ChineseFamousReadingAdapter(Context context, List<MultiItemEntity> data, int modelTag) {
        super(data);
        displayMode = modelTag;
        this.context = context;
        // Layouts are registered for view types 1 and 2, which share their values with TYPE_LEVEL1
        // and TYPE_LEVEL2, the cases convert switches on.
        addItemType(TYPE_UNIT, R.layout.activity_chinses_famous_reading_level1);
        addItemType(TYPE_ITEM, R.layout.activity_chinses_famous_reading_level2);
    }

    /**
     * Formats seconds as mm:ss, or as hh:mm:ss only when strictly above one hour; for example 3725
     * gives 01:02:05, while exactly 3600 stays in the short form as 60:00.
     */
    private  String formatDuration(int duration){
        if(duration>3600){  //时间超过60分钟
            return padTwoDigits(duration/3600)+":"+padTwoDigits(duration%3600/60)+":"+padTwoDigits(duration%60);
        }else{
            return padTwoDigits(duration/60)+":"+padTwoDigits(duration%60);
        }
    }
    private String padTwoDigits(int number) {
        // Only values 0 to 9 get a leading zero, so 7 becomes 07, 42 stays 42 and a negative
        // number is left unpadded.
        if (number >= 0 && number <= 9) return "0" + number;
        else return "" + number;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL0:
                final FamousReadingLevle0Item lv0 = (FamousReadingLevle0Item) item;
                helper.setText(R.id.tv_title, "第一组");
                break;
            case TYPE_LEVEL1:
                final FamousReadingLevle1Item lv1 = (FamousReadingLevle1Item) item;
                helper.setText(R.id.tv_title, lv1.unit_name);
                // The top connector is hidden only for the item at index 0 of the whole data list,
                // so the first unit has no line above it.
                if (getData().indexOf(item)==0) {
                    helper.getView(R.id.view_top).setVisibility(View.INVISIBLE);
                }else {
                    helper.getView(R.id.view_top).setVisibility(View.VISIBLE);
                }
                // The arrow icon follows the unit's expanded flag, so it flips once an expand or
                // collapse rebinds the row.
                helper.setImageResource(R.id.img_item_expended,lv1.isExpanded()?R.drawable.course_menu_one_open:R.drawable.course_menu_one_close);
                break;
            case TYPE_LEVEL2:
                final FamousReadingLevle2Item lv2 = (FamousReadingLevle2Item) item;
                helper.setText(R.id.tv_text_name,  lv2.se_name);
                // Both branches set icon and colour, so a reused row that was highlighted before
                // goes back to the defaults.
                if (lv2.isStudying) {  //正在学习的阅读
                    helper.setImageResource(R.id.img_item_state,R.drawable.ic_chinses_famous_reading_learing);
                    helper.setTextColor(R.id.tv_text_name, ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.chinese_learning_color));
                }else{
                    helper.setImageResource(R.id.img_item_state,R.drawable.ic_chinses_famous_reading_nomal);
                    helper.setTextColor(R.id.tv_text_name, ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.chinese_class_text_default));
                }
                // Only lock value 3 shows the VIP badge; any other value hides it.
                if(lv2.lock==3){
                    helper.getView(R.id.img_item_vip).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.img_item_vip).setVisibility(View.GONE);
                }
                // For se_type 2 the time label is hidden whatever the display mode.
                if(lv2.se_type == 2){
                    helper.setVisible(R.id.tv_item_time,false);
                }else{
                    // In every mode a zero duration hides the label rather than showing 00:00.
                    if(displayMode == 2){
                        if(lv2.lang_du_duration==0){//当时间为0時不显示
                            helper.setVisible(R.id.tv_item_time,false);
                        }else{
                            helper.setVisible(R.id.tv_item_time,true);
                            helper.setText(R.id.tv_item_time,  formatDuration(lv2.lang_du_duration));
                        }
                    } else if(displayMode == 3){
                        if(lv2.playtime_seconds==0){
                            helper.setVisible(R.id.tv_item_time,false);
                        }else{
                            helper.setVisible(R.id.tv_item_time,true);
                            helper.setText(R.id.tv_item_time,  formatDuration(lv2.playtime_seconds));
                        }
                    }else if(displayMode == 1){
                        // Mode 1 also drives the study button: its text and background depend on
                        // whether if_has_courseware is 1.
                        TextView tvState = helper.getView(R.id.tv_to_finish);
                        if(lv2.if_has_courseware==1){  //有课件
                            tvState.setText("去学习");
                            tvState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cn_to_finish));
                        }else{  //没有课件
                            tvState.setText("准备中");
                            tvState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cn_to_finish_null));
                        }
                        if(lv2.big_duration==0){
                            helper.setVisible(R.id.tv_item_time,false);
                        }else{
                            helper.setVisible(R.id.tv_item_time,true);
                            helper.setText(R.id.tv_item_time,  formatDuration(lv2.big_duration));
                        }
                    }
                }
                break;
        }
    }

    //设置学习中的item
    public void setStudyingItem(FamousReadingLevle2Item item){
        List<MultiItemEntity> dataList = getData();
        // Every lesson is cleared first and then each one whose se_id equals the given item's is
        // set, so only lessons with a matching se_id stay flagged; unit rows are skipped.
        for (MultiItemEntity multiItemEntity : dataList) {
            if(multiItemEntity instanceof FamousReadingLevle2Item){
                ((FamousReadingLevle2Item)multiItemEntity).isStudying=false;
                if(item.se_id == ((FamousReadingLevle2Item)multiItemEntity).se_id){
                    ((FamousReadingLevle2Item)multiItemEntity).isStudying=true;
                }
            }
        }
        // Rebinds all rows so that the old and the new studying rows both refresh their icon and
        // colour.
        notifyDataSetChanged();
    }

}
