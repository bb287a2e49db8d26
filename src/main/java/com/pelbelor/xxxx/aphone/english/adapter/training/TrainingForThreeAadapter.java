/*
 * Binds training catalog entries, each a titled card holding up to three module tiles side by
 * side. convert sizes the card by module count, bindModuleLayouts shows and fills the tiles,
 * updateDividerLines shows and colours the separators, and the title gets a VIP icon when the
 * entry is locked. Tile clicks reach the OnModuleClickListener with the row's adapter position and
 * a tile index from 0 to 2. A selection stored by setSelection enlarges at most one tile, matched
 * on the row's layout position and the tile index.
 */
package com.pelbelor.xxxx.aphone.english.adapter.training;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.training.TrainingListEntity;
import com.pelbelor.xxxx.aphone.english.entity.training.TrainingModuleEntity;
import com.pelbelor.xxxx.aphone.ui.english.TrainingLayout;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import display.DisplayUtils;

import java.util.List;

/**
 * 三栏模块目录适配器（兼容2栏模块）
 * 功能：展示模块集合项（1-3栏显示），绑定对应模块数据，处理点击/大小/锁定状态
 */
public class TrainingForThreeAadapter extends BaseQuickAdapter<TrainingListEntity, BaseViewHolder> {
    /**
     * As an int field this starts at 0, and selectedLine does too, so until setSelection is
     * called, tile 0 of the row at position 0 is drawn enlarged.
     */
    private int selectedPosition;
    private int selectedLine;

    public TrainingForThreeAadapter(int layoutResId) {
        super(layoutResId);
    }

    public TrainingForThreeAadapter(int layoutResId, @Nullable List<TrainingListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, TrainingListEntity trainingListEntity) {
        // 按模块数量调整模块框宽度
        RelativeLayout rlTrainingLayout = holder.getView(R.id.rl_training_layout);
        // Only two or three modules set a width (256dp or 364dp). Other counts, or a null list,
        // restore the width the layout had when first bound.
        List<TrainingModuleEntity> moduleList = trainingListEntity.getCatalog_module_list();
        ViewGroup.LayoutParams params = rlTrainingLayout.getLayoutParams();
        // The tag is keyed by the layout's own id and written only when absent, so it holds the
        // width from the view's first bind, before this method changed it; a recycled view keeps
        // that tag.
        Object defaultWidth = rlTrainingLayout.getTag(R.id.rl_training_layout);
        if (defaultWidth == null) {
            defaultWidth = params.width;
            rlTrainingLayout.setTag(R.id.rl_training_layout, defaultWidth);
        }
        if (moduleList != null && moduleList.size() == 2) {
            params.width = CommonUtil.dip2px(mContext, 256.0f);
        } else if (moduleList != null && moduleList.size() == 3) {
            params.width = DisplayUtils.dp2px(mContext, 364.0f);
        } else {
            params.width = (Integer) defaultWidth;
        }
        // Passing the params back requests a new layout; changing params.width on its own would
        // not relayout the view.
        rlTrainingLayout.setLayoutParams(params);

        // 模块数据绑定（1-3栏显示，隐藏空位）
        bindModuleLayouts(holder, moduleList);

        // 模块项分隔线配置（根据模块数量显示）
        updateDividerLines(holder, moduleList);

        // 绑定模块主题
        TextView tvTitle = holder.getView(R.id.tv_training_three_title);
        tvTitle.setText(trainingListEntity.getCatalog_zh_text());

        // 处理锁定标识
        if (trainingListEntity.getLock() != 1) { // 未解锁：显示 VIP 图标
            // Any lock value other than 1, including 0, counts as locked.
            Drawable rightDrawable = mContext.getResources().getDrawable(R.drawable.icon_training_vip);
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size first; without bounds the icon would have zero size.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            tvTitle.setCompoundDrawablePadding(8);
            tvTitle.setCompoundDrawables(null, null, rightDrawable, null);
        } else { // 已解锁：移除图标
            tvTitle.setCompoundDrawables(null, null, null, null);
        }
    }

    // 更新模块项分隔线（1-3栏显示对应数量分隔线）
    private void updateDividerLines(BaseViewHolder holder, List<TrainingModuleEntity> moduleList) {
        // Divider one is tied to module 1 and divider two to module 2, so two modules show one
        // divider and three modules show both.
        View view1 = holder.getView(R.id.view_training_line_one);
        View view2 = holder.getView(R.id.view_training_line_two);

        // 控制分隔线显示
        if (moduleList == null || moduleList.size() == 0) {
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        } else if (moduleList.size() == 1) {
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        } else if (moduleList.size() == 2) {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
        } else if (moduleList.size() == 3) {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
        }

        if (moduleList == null) {
            return;
        }

        // 控制分隔线样式
        for (int i = 0; i < moduleList.size(); i++) {
            TrainingModuleEntity item = moduleList.get(i);
            // Module 0 colours no divider, and modules after index 2 are skipped.
            if (i == 1) {
                // A study_status of 2 gives color_B2EECD at 70% opacity, and any other status
                // gives color_EFF3F4 fully opaque; both branches set alpha so a recycled divider
                // does not keep its old value.
                if (item.getStudy_status() == 2) {
                    view1.setBackgroundColor(mContext.getResources().getColor(R.color.color_B2EECD));
                    view1.setAlpha(0.7f);
                } else {
                    view1.setBackgroundColor(mContext.getResources().getColor(R.color.color_EFF3F4));
                    view1.setAlpha(1.0f);
                }
            } else if (i == 2) {
                if (item.getStudy_status() == 2) {
                    view2.setBackgroundColor(mContext.getResources().getColor(R.color.color_B2EECD));
                    view2.setAlpha(0.7f);
                } else {
                    view2.setBackgroundColor(mContext.getResources().getColor(R.color.color_EFF3F4));
                    view2.setAlpha(1.0f);
                }
            }
        }
    }

    /**
     * 绑定1~3个模块项，按模块数量控制显示
     */
    private void bindModuleLayouts(final BaseViewHolder holder, List<TrainingModuleEntity> moduleList) {
        final TrainingLayout applyLayout = holder.getView(R.id.tl_first);
        final TrainingLayout learnedLayout = holder.getView(R.id.tl_two);
        final TrainingLayout learnLayout = holder.getView(R.id.tl_three);

        // 控制模块项显示状态
        if (moduleList == null || moduleList.size() == 0) {
            // A null or empty list uses INVISIBLE, which keeps the tiles' space, while unused
            // slots in a one- or two-module row use GONE and take no space.
            applyLayout.setVisibility(View.INVISIBLE);
            learnedLayout.setVisibility(View.INVISIBLE);
            learnLayout.setVisibility(View.INVISIBLE);
        } else if (moduleList.size() == 1) {
            applyLayout.setVisibility(View.VISIBLE);
            learnedLayout.setVisibility(View.GONE);
            learnLayout.setVisibility(View.GONE);
        } else if (moduleList.size() == 2) {
            applyLayout.setVisibility(View.VISIBLE);
            learnedLayout.setVisibility(View.VISIBLE);
            learnLayout.setVisibility(View.GONE);
        } else if (moduleList.size() == 3) {
            applyLayout.setVisibility(View.VISIBLE);
            learnedLayout.setVisibility(View.VISIBLE);
            learnLayout.setVisibility(View.VISIBLE);
        }

        // 点击事件监听
        applyLayout.setOnClickListener(view -> {
            // The position is read at click time rather than bind time, so it follows shifted
            // items; it is RecyclerView.NO_POSITION (-1) if the row has left the adapter.
            if (itemClickListener != null) {
                itemClickListener.onModuleClick(holder.getAdapterPosition(), 0);
            }
        });

        learnedLayout.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onModuleClick(holder.getAdapterPosition(), 1);
            }
        });

        learnLayout.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onModuleClick(holder.getAdapterPosition(), 2);
            }
        });

        // 绑定数据
        if (moduleList != null) {
            // Indices above 2 match no case, so a fourth module or any later one is neither shown
            // nor bound.
            for (int i = 0; i < moduleList.size(); i++) {
                TrainingModuleEntity item = moduleList.get(i);
                switch (i) {
                    case 0:
                        bindModuleLayout(holder, applyLayout, item, 0);
                        break;
                    case 1:
                        bindModuleLayout(holder, learnedLayout, item, 1);
                        break;
                    case 2:
                        bindModuleLayout(holder, learnLayout, item, 2);
                        break;
                }
            }
        }
    }

    /**
     * 绑定单个模块项数据
     */
    private void bindModuleLayout(BaseViewHolder holder, TrainingLayout layout, TrainingModuleEntity entity, int position) {
        layout.bindEntity(entity, position);
        // A tile is enlarged only when its row's layout position equals selectedPosition and its
        // index equals selectedLine; all other tiles are reset, which clears any enlargement left
        // on a recycled view. For example, setSelection(2, 1) enlarges only the second tile of row
        // 2.
        if (holder.getLayoutPosition() == selectedPosition) {
            if (position == selectedLine) {
                layout.setEnlarged(true);
            } else {
                layout.setEnlarged(false);
            }
        } else {
            layout.setEnlarged(false);
        }
    }

    /**
     * 设置选中模块（父列表+子模块）
     */
    public void setSelection(int father, int sun) {
        // Only stores the pair; rows already on screen change only when they are bound again.
        this.selectedPosition = father;
        this.selectedLine = sun;
    }

    /**
     * 模块点击回调接口
     */
    public OnModuleClickListener itemClickListener;

    /**
     * The tiles read this field at click time, so a listener set after binding still receives
     * clicks.
     */
    public void setItemClickListener(OnModuleClickListener onModuleClickListener) {
        this.itemClickListener = onModuleClickListener;
    }

    public interface OnModuleClickListener {
        /**
         * listType receives the row's adapter position and boardType the tile index 0, 1 or 2.
         */
        void onModuleClick(int listType, int boardType);
    }



    // ViewHolder（内部类，管理模块项视图）
    class ModuleViewHolder extends BaseViewHolder {
        TrainingLayout firstLayout;
        TrainingLayout secondLayout;
        TrainingLayout thirdLayout;
        View firstLineView;
        View secondLineView;
        com.pelbelor.xxxx.aphone.ui.normal.TextView titleView;

        /**
         * Looks up the same ids that convert reads through getView; titleView is cast to the
         * ui.normal TextView type, so construction throws ClassCastException if
         * tv_training_three_title is of another class.
         */
        public ModuleViewHolder(View view) {
            super(view);
            // 初始化视图绑定
            firstLayout = (TrainingLayout) view.findViewById(R.id.tl_first);
            secondLayout = (TrainingLayout) view.findViewById(R.id.tl_two);
            thirdLayout = (TrainingLayout) view.findViewById(R.id.tl_three);
            firstLineView = view.findViewById(R.id.view_training_line_one);
            secondLineView = view.findViewById(R.id.view_training_line_two);
            titleView = (com.pelbelor.xxxx.aphone.ui.normal.TextView) view.findViewById(R.id.tv_training_three_title);
        }
    }
}
