/*
 * Turns a three-level catalog tree into the flat row list of a RecyclerView adapter and opens one
 * path of that tree. A refresh call first stores the tree in catalogs. Then expandToCatalog clears
 * every node's expand markers and sets if_expand on the target node and its ancestors. Then
 * flattenVisibleItems walks the tree in order: it emits each top-level node plus the children of
 * flagged nodes, and marks those nodes expanded. The inner adapter binds each row by item type and
 * reads the stored catalogs for the study status. getListAdapter must be called before either
 * refresh method, because the adapter is only created there.
 */
package com.pelbelor.xxxx.aphone.math.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.CatalogLevelBaseEntity;
import com.pelbelor.xxxx.aphone.common.entity.knowledgemap.CatalogLevel0;
import com.pelbelor.xxxx.aphone.common.entity.knowledgemap.CatalogLevel1;
import com.pelbelor.xxxx.aphone.common.entity.knowledgemap.CatalogLevel2;
import com.pelbelor.xxxx.aphone.common.entity.knowledgemap.CatalogsEntity;
import com.pelbelor.xxxx.aphone.ui.math.StudyAchievement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import zhl.common.utils.DensityUtils;

public class KonwledgeMapWrapperAdapter {

    /**
     * Value of if_expand that marks a node as lying on the opened path; 0 means unmarked.
     */
    private static final int EXPAND_FLAG = 1;

    /**
     * Tree passed to the latest refresh call; the leaf-row binders read its study status to decide
     * whether to show the location marker.
     */
    private CatalogsEntity catalogs;
    /**
     * Created lazily by getListAdapter and then reused, so each refresh replaces this adapter's
     * data instead of building a new adapter.
     */
    private KonwledgeMapListAdapter listAdapter;

    /**
     * 展开需要展开的catalog
     *
     * @param catalogs  需要展开的对象
     * @param catalogId 需要展开的id节点
     */
    private void expandToCatalog(CatalogsEntity catalogs, long catalogId) {
        // With no tree or no top-level list there is nothing to mark, and flags left on nodes from
        // earlier calls stay untouched.
        if (catalogs == null || catalogs.getCourse_catalog_list() == null) {
            return;
        }
        // 进入页面为默认展开第一组 -> 小节 知识点
        if (catalogId == 0) {
            // An id of 0 picks the deepest node along the first branch. For first ids 10 > 20 > 30
            // the target becomes 30, or 20 if that first level-1 node has no children. An empty
            // top list leaves the id at 0.
            List<CatalogLevel0> level0 = catalogs.getCourse_catalog_list();
            if (level0 != null && level0.size() > 0) {
                catalogId = level0.get(0).getCatalog_id();
                List<CatalogLevel1> level1s = level0.get(0).getSubItems();
                if (level1s != null && level1s.size() > 0) {
                    catalogId = level1s.get(0).getCatalog_id();
                    List<CatalogLevel2> level2s = level1s.get(0).getSubItems();
                    if (level2s != null && level2s.size() > 0) {
                        catalogId = level2s.get(0).getCatalog_id();
                    }
                }
            }
        }
        // One pass both clears old state and marks the new path. Each node is cleared before its
        // children are visited, so when a descendant matches, the ancestor flags it sets are not
        // wiped again later in the same loop.
        for (CatalogLevel0 data : catalogs.getCourse_catalog_list()) {
            // Clears both if_expand and the expanded state, so a node opened by an earlier refresh
            // closes unless it is on the newly chosen path.
            if (data.getIf_expand() == EXPAND_FLAG || data.isExpanded()) {
                data.setIf_expand(0);
                data.setExpanded(false);
            }
            //展开默认地址
            if (catalogId == data.getCatalog_id()) {
                // A top-level match opens only itself; its children stay unflagged unless one of
                // them carries the same id.
                data.setIf_expand(EXPAND_FLAG);
            }
            if (data.getSubItems() == null) {
                continue;
            }
            for (CatalogLevel1 d1 : data.getSubItems()) {
                if (d1.getIf_expand() == EXPAND_FLAG || d1.isExpanded()) {
                    d1.setIf_expand(0);
                    d1.setExpanded(false);
                }
                if (catalogId == d1.getCatalog_id()) {
                    d1.setIf_expand(EXPAND_FLAG);
                    // Marks the parent as well, because flattenVisibleItems only descends into
                    // flagged nodes and would otherwise never reach this row.
                    data.setIf_expand(EXPAND_FLAG);
                }
                if (d1.getSubItems() == null) {
                    continue;
                }
                for (CatalogLevel2 d2 : d1.getSubItems()) {
                    if (d2.getIf_expand() == EXPAND_FLAG || d2.isExpanded()) {
                        d2.setIf_expand(0);
                        d2.setExpanded(false);
                    }
                    // A level-2 match flags all three levels: for target 30 under 20 under 10,
                    // nodes 10, 20 and 30 all end with if_expand 1.
                    if (catalogId == d2.getCatalog_id()) {
                        d2.setIf_expand(EXPAND_FLAG);
                        d1.setIf_expand(EXPAND_FLAG);
                        data.setIf_expand(EXPAND_FLAG);
                    }
                }
            }
        }
    }

    /**
     * KonwledgeMapWrapper 封装了Adapter的创建和刷新逻辑
     */
    public KonwledgeMapListAdapter getListAdapter() {
        // Starts with an empty list; rows only arrive through the refresh methods, which call
        // setNewData on this same instance.
        if (listAdapter == null) {
            listAdapter = new KonwledgeMapListAdapter(new ArrayList<MultiItemEntity>());
        }
        return listAdapter;
    }

    /**
     * 刷新展示列表，默认展开第一个节点
     *
     * @param catalogsEntity
     */
    public void refreshCatalogs(CatalogsEntity catalogsEntity) {
        // Stored before new data is set, so binding the new rows reads this tree's study status
        // rather than the previous one.
        this.catalogs = catalogsEntity;
        //展开需要展开的catalog
        expandToCatalog(catalogsEntity, 0);
        //展平列表
        listAdapter.setNewData(flattenVisibleItems(catalogsEntity));
    }

    /**
     * Works like refreshCatalogs but opens the path to toActiveId. Passing 0 gives the same
     * default branch, and an id matching no node leaves every node closed.
     */
    public void refreshCatalogsAt(CatalogsEntity catalogsEntity, long toActiveId) {
        this.catalogs = catalogsEntity;
        expandToCatalog(catalogsEntity, toActiveId);
        listAdapter.setNewData(flattenVisibleItems(catalogsEntity));
    }

    /**
     * 整理需要展示列表
     *
     * @param catalogsEntity
     * @return
     */
    private List<MultiItemEntity> flattenVisibleItems(CatalogsEntity catalogsEntity) {
        // Rows are emitted parent-first in tree order. The binders look at the neighbouring row to
        // decide connecting lines and spacing, so this order matters.
        List<MultiItemEntity> items = new ArrayList<>();
        // Null input yields an empty list, so setNewData clears the adapter instead of failing.
        if (catalogsEntity == null || catalogsEntity.getCourse_catalog_list() == null) {
            return items;
        }
        for (CatalogLevel0 data : catalogsEntity.getCourse_catalog_list()) {
            // 添加一级
            items.add(data);
            // Unflagged top-level nodes appear collapsed: their children are skipped and their
            // expanded state stays false as expandToCatalog left it.
            if (data.getIf_expand() != EXPAND_FLAG || data.getSubItems() == null) {
                continue;
            }
            // The expanded state set here is what the binders read to choose the open or closed
            // icon.
            data.setExpanded(true);
            for (CatalogLevel1 d1 : data.getSubItems()) {
                // 添加二级
                items.add(d1);
                // Level-2 rows are added only beneath a level-1 node that carries the flag.
                if (d1.getIf_expand() != EXPAND_FLAG || d1.getSubItems() == null) {
                    continue;
                }
                d1.setExpanded(true);
                if (d1.getIf_expand() == EXPAND_FLAG) {
                    // 添加三级
                    items.addAll(d1.getSubItems());
                }
            }
        }
        return items;
    }

    /**
     * Binds all rows with a single layout. A type-specific binder sets the status icon, connecting
     * lines and background, and bindTitleLayout then sets the title text, size and study controls.
     */
    public class KonwledgeMapListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        /**
         * Same as Adapter's Constructor
         *
         * @param data
         */
        public KonwledgeMapListAdapter(List<MultiItemEntity> data) {
            super(data);
            // All three item types share one layout, so a view recycled from one type can be
            // rebound as another; this is why the binders set line and spacer visibility on every
            // bind.
            addItemType(0, R.layout.math_rv_item_knowledge_mind_map);
            addItemType(1, R.layout.math_rv_item_knowledge_mind_map);
            addItemType(2, R.layout.math_rv_item_knowledge_mind_map);
        }

        /**
         * Rows whose module_id_list is non-empty are study rows: 65dp tall, 17sp title, an enabled
         * go-study button registered as a child click, a score display, and a VIP badge shown when
         * lock exceeds 1. Other rows are 50dp and 15sp, with the button and score hidden.
         */
        private void bindTitleLayout(BaseViewHolder helper, CatalogLevelBaseEntity item) {
            LinearLayout title = helper.getView(R.id.ll_title_layout);
            ViewGroup.LayoutParams layoutParams = title.getLayoutParams();
            int itemMinHeight = DensityUtils.dpToPx(title.getContext(), 50);
            int itemNomalHeight = DensityUtils.dpToPx(title.getContext(), 65);
            // A view without layout params gets new ones; the height is always overwritten below,
            // so the 50dp here only fills the constructor.
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemMinHeight);
            }
            int height = -1;
            float textSize = 15f;
            TextView tvTitle = helper.getView(R.id.tv_title);
            helper.setText(R.id.tv_title, item.getCatalog_zh_text());
            // space_bottom is reset on every bind and flipped only for a study row that ends its
            // group, so a recycled view does not carry the old state over.
            helper.setGone(R.id.space_bottom, false);
            List module_id_list = item.module_id_list;
            if (module_id_list != null && module_id_list.size() != 0) {
                height = itemNomalHeight;
                // 设置 title字体大小
                textSize = 17f;
                helper.setVisible(R.id.btn_go_study, true);
                helper.addOnClickListener(R.id.btn_go_study);
                helper.getView(R.id.btn_go_study).setEnabled(true);
                helper.setVisible(R.id.ll_achievement, true);
                StudyAchievement achievement = helper.getView(R.id.sa_score);
                achievement.setScore(item.getScore());
                if (item.getLock() > 1) {
                    helper.getView(R.id.img_item_vip).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.img_item_vip).setVisibility(View.GONE);
                }
                // title 最后一节，没有子项
                int index = getData().indexOf(item);
                // The bound check comes first, so index + 1 is only read when a following row
                // exists. A group ends at the list end or before a row of type 0.
                if (index == getData().size() - 1 || getData().get(index + 1).getItemType() == 0) {
                    helper.setGone(R.id.space_bottom, true);
                }
            } else {
                height = itemMinHeight;
                helper.setVisible(R.id.btn_go_study, false);
                helper.getView(R.id.btn_go_study).setEnabled(false);
                helper.setVisible(R.id.ll_achievement, false);
            }
            layoutParams.height = height;
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            title.setLayoutParams(layoutParams);
        }

        /**
         * Only the first row gets the top-rounded background and every other row gets plain white.
         */
        private void bindLevel0Status(BaseViewHolder helper, CatalogLevelBaseEntity item) {
            ImageView imageView = helper.getView(R.id.iv_status);
            if (getData().indexOf(item) == 0) {
                helper.setGone(R.id.v_gray_space, false);
                helper.setBackgroundRes(R.id.ll_item_layout, R.drawable.math_bg_top_round_15);
            } else {
                helper.setGone(R.id.v_gray_space, false);
                helper.setBackgroundColor(R.id.ll_item_layout, Color.WHITE);
            }
            // Both lines are shown by default. The top line is then hidden on the very first row
            // and the bottom line on the very last, so no connector runs past the list ends.
            int index = getData().indexOf(item);
            helper.setVisible(R.id.v_top_line, true);
            helper.setVisible(R.id.v_bottom_line, true);
            //设置屏蔽
            if (index == 0) {
                helper.setVisible(R.id.v_top_line, false);
            }
            if (getData().indexOf(item) == getData().size() - 1) {
                helper.setVisible(R.id.v_bottom_line, false);
            }
            // Nodes with children show an open or closed icon from isExpanded, which
            // flattenVisibleItems set. Leaves instead show a location marker and a green title
            // when flagged and the tree's study status is above 0, otherwise a dot.
            if (item.getSubItems() != null && item.getSubItems().size() > 0) {
                if (item.isExpanded()) {
                    imageView.setImageResource(R.drawable.math_ico_knowledge_item1_open);
                } else {
                    imageView.setImageResource(R.drawable.math_ico_knowledge_item1_close);
                }
            } else {
                if (item.getIf_expand() == EXPAND_FLAG && catalogs.getStudy_status() > 0) {
                    imageView.setImageResource(R.drawable.math_ico_study_location);
                    helper.setTextColor(R.id.tv_title, Color.parseColor("#4abe75"));
                } else {
                    imageView.setImageResource(R.drawable.math_ico_knowledge_item1_dot);
                }
            }
        }

        /**
         * Same scheme as level 0 but with level-2 icons. The bottom line is hidden when the row
         * ends its group, at the list end or before a type-0 row.
         */
        private void bindLevel1Status(BaseViewHolder helper, CatalogLevelBaseEntity item) {
            ImageView imageView = helper.getView(R.id.iv_status);
            int index = getData().indexOf(item);
            helper.setVisible(R.id.v_top_line, true);
            if (index == getData().size() - 1 || getData().get(index + 1).getItemType() == 0) {
                helper.setVisible(R.id.v_bottom_line, false);
            } else {
                helper.setVisible(R.id.v_bottom_line, true);
            }
            helper.setGone(R.id.v_gray_space, false);
            if (item.getSubItems() != null && item.getSubItems().size() > 0) {
                if (item.isExpanded()) {
                    imageView.setImageResource(R.drawable.math_ico_knowledge_item2_open);
                } else {
                    imageView.setImageResource(R.drawable.math_ico_knowledge_item2_close);
                }
            } else {
                if (item.getIf_expand() == EXPAND_FLAG && catalogs.getStudy_status() > 0) {
                    imageView.setImageResource(R.drawable.math_ico_study_location);
                    helper.setTextColor(R.id.tv_title, Color.parseColor("#4abe75"));
                } else {
                    imageView.setImageResource(R.drawable.math_ico_knowledge_item2_dot);
                }
            }
        }

        /**
         * Level-2 rows have no open or closed icon. They show the location marker when flagged
         * with a positive study status, and the level-3 dot otherwise.
         */
        private void bindLevel2Status(BaseViewHolder helper, CatalogLevelBaseEntity item) {
            ImageView imageView = helper.getView(R.id.iv_status);
            int index = getData().indexOf(item);
            helper.setVisible(R.id.v_top_line, true);
            if (index == getData().size() - 1 || getData().get(index + 1).getItemType() == 0) {
                helper.setVisible(R.id.v_bottom_line, false);
            } else {
                helper.setVisible(R.id.v_bottom_line, true);
            }
            helper.setGone(R.id.v_gray_space, false);
            if (item.getIf_expand() == EXPAND_FLAG && catalogs.getStudy_status() > 0) {
                imageView.setImageResource(R.drawable.math_ico_study_location);
                helper.setTextColor(R.id.tv_title, Color.parseColor("#4abe75"));
            } else {
                imageView.setImageResource(R.drawable.math_ico_knowledge_item3_dot);
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity multiItemEntity) {
            // The cast assumes every row in the data is a CatalogLevelBaseEntity.
            CatalogLevelBaseEntity item = (CatalogLevelBaseEntity) multiItemEntity;
            // 设置title颜色
            helper.setTextColor(R.id.tv_title, Color.parseColor("#333333"));
            // The title colour is reset to grey just before this dispatch. The binders only ever
            // set green, so without the reset a recycled view would keep a previous row's green
            // title.
            switch (multiItemEntity.getItemType()) {
                case 0:
                    bindLevel0Status(helper, item);
                    break;
                case 1:
                    bindLevel1Status(helper, item);
                    break;
                case 2:
                    bindLevel2Status(helper, item);
                    break;
            }
            // Runs for every type after the status binder, sizing the row by whether it has
            // modules.
            bindTitleLayout(helper, item);
        }
    }
}
