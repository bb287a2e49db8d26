/*
 * Shows a dialog at the left edge with the table of contents for one grade, volume, subject,
 * edition and exercise, and jumps to a chosen entry. Each onStart sizes the window, injects the
 * views, loads the entries from ContentDao, sorts them by natural_code and flattens them depth
 * first into treeItems, which ContentTreeAdapter shows row by row. It then scrolls to and
 * highlights the entry that matches the code passed to showDialog. Tapping a row posts a
 * PageJumpEvent on EventBus with natural_code - 1 and closes the dialog. newInstance and bindView
 * share the argument keys argument_0 to argument_4.
 */
package com.pelbelor.xxxx.aphone.english.fragment.study;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.dao.ContentDao;
import com.pelbelor.xxxx.aphone.data.GradeEnum;
import com.pelbelor.xxxx.aphone.data.VolumeEnum;
import com.pelbelor.xxxx.aphone.dialog.BaseFragmentDialog;
import com.pelbelor.xxxx.aphone.entity.ContentEntity;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.Logger2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import events.PageJumpEvent;

import zhl.common.utils.DensityUtils;

public class ReadContentDFragment extends BaseFragmentDialog {


    /**
     * Filled by ViewUtils.inject in onStart, so it is null until onStart has run.
     */
    @ViewInject(R.id.tlv)
    ListView  listView;
    @ViewInject(R.id.empty_view)
    TextView  emptyView;
    private int                 gradeId;
    private int                 volumeId;
    private int                 subjectId;
    private int                 editionId;
    private int                 exerciseId;
    private ContentTreeAdapter  contentAdapter;
    /**
     * Flattened tree in display order; adapter positions are indexes into this list, not ListView
     * positions, which also count the header.
     */
    private List<ContentEntity> treeItems        = new ArrayList<>();
    /**
     * Working copy that takeChildren uses up as it attaches items; entries whose parent is never
     * reached are left here and not shown.
     */
    private List<ContentEntity> rawItems         = new ArrayList<>();
    /**
     * Set by showDialog to naturalCode + 1, while row clicks post natural_code - 1. Page index 4
     * therefore selects the entry with natural_code 5, and tapping that entry posts 4 again.
     */
    private int                 selectedNaturalCode      = 0;


    public static ReadContentDFragment newInstance(int gradeId,int volumeId,int subjectId,int editionId,int exerciseId){
        // The key order here must match the getInt calls in bindView.
        ReadContentDFragment readContentDFragment = new ReadContentDFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("argument_0",gradeId);
        bundle.putInt("argument_1",volumeId);
        bundle.putInt("argument_2",subjectId);
        bundle.putInt("argument_3",editionId);
        bundle.putInt("argument_4",exerciseId);
        readContentDFragment.setArguments(bundle);
        return readContentDFragment;
    }
    /**
     * 合成树形数据
     *
     * @param basicEntity 目录节点数据
     * @param level 级别
     */
    private void buildTree(ContentEntity basicEntity, int level) {
        // A null node stands for the root, whose children are the items with parent_id 1. Each
        // real node is stamped with its level and appended before its children, which gives
        // depth-first order. For example A(id 2, parent 1), B(id 3, parent 2) and C(id 4, parent
        // 1) become A level 1, B level 2, C level 1. Because rawItems is sorted, siblings keep
        // natural_code order.
        List<ContentEntity> entityList;
        if (basicEntity != null) {
            // 普通结点
            basicEntity.level = level;
            treeItems.add(basicEntity);
            entityList = takeChildren(basicEntity.id);
        } else {
            // 顶级结点
            entityList = takeChildren(1);
        }
        if (entityList.size() > 0) {
            for (int i = 0; i < entityList.size(); i++) {
                buildTree(entityList.get(i), level + 1);
            }
        }
    }

    /**
     * 取出父节点为 nid 的子节点，并从原始数据中移除
     *
     * @param nid 父节点 id
     * @return 子节点列表
     */
    private List<ContentEntity> takeChildren(int nid) {
        // Matches are removed, so each item is attached at most once and recursion cannot revisit
        // it. i moves on only when nothing was removed, because a removal shifts the next item
        // into slot i.
        List<ContentEntity> entityList = new ArrayList<>();
        for (int i = 0; i < rawItems.size(); ) {
            ContentEntity tempEntity = rawItems.get(i);
            if (tempEntity.parent_id == nid) {
                entityList.add(tempEntity);
                rawItems.remove(i);
            } else {
                i++;
            }
        }
        return entityList;
    }

    public void initData() {

    }

    /**
     * Both lists are cleared first so that running onStart again does not duplicate rows. On an
     * empty result contentAdapter keeps its previous value, possibly null; onStart only touches it
     * when treeItems is non-empty.
     */
    public void loadContent() {
        emptyView.setVisibility(View.GONE);
        treeItems.clear();
        rawItems.clear();
        List<ContentEntity> list = ContentDao.getInstance()
                                             .findContent(gradeId,volumeId,subjectId,editionId,exerciseId,5);
        if (list == null || list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            rawItems.addAll(list);
            // Sorts by natural_code ascending so that takeChildren returns siblings in that order.
            Collections.sort(rawItems, new Comparator<ContentEntity>() {

                @Override
                public int compare(ContentEntity lhs, ContentEntity rhs) {
                    return lhs.natural_code - rhs.natural_code;
                }
            });
            buildTree(null, 0);
            contentAdapter = new ContentTreeAdapter();
            // The header is added as non-selectable and only when none exists, because the
            // ListView keeps its header across repeated loads.
            TextView header = (TextView)View.inflate(getActivity(), R.layout.read_menu_header, null);
            header.setText(GradeEnum.findGradeById(gradeId).getText() + VolumeEnum.findVolumeById(volumeId).getText());
            if (listView.getHeaderViewsCount() == 0) {
                listView.addHeaderView(header, null, false);
            }
            listView.setAdapter(contentAdapter);
        }
    }



    public void showDialog(FragmentManager fragmentManager, int naturalCode) {
        // Stored before showing, because onStart reads it when the dialog starts.
        selectedNaturalCode = naturalCode + 1;
        super.show(fragmentManager);
    }



    @Override
    public void bindView(CommonViewHolder commonViewHolder, BaseFragmentDialog baseFragmentDialog) {
        // Reads the ids that newInstance stored; onStart passes them to ContentDao through
        // loadContent.
        gradeId = getArguments().getInt("argument_0");
        volumeId = getArguments().getInt("argument_1");
        subjectId = getArguments().getInt("argument_2");
        editionId = getArguments().getInt("argument_3");
        exerciseId = getArguments().getInt("argument_4");
    }

    @Override
    public int intLayoutId() {
        return R.layout.read_menu_content_tree;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is 60% of the screen width and full height, anchored left; a 1080 px wide
        // screen gives 648 px. Injection and loading live inside the null check, so without a
        // window the list stays empty.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.LEFT;
            lp.width = (int)(DensityUtils.getScreenWidth(getActivity()) * 0.6);
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.anim_slide_leftin_leftout);
            ViewUtils.inject(this, window.getDecorView());
            initData();
            loadContent();
        }
        if (treeItems != null && treeItems.size() > 0){
            // position ends as the tree index of the last item whose natural_code is at most
            // selectedNaturalCode. With codes 1, 3, 5 and selectedNaturalCode 4 it is 1. If the
            // first item already exceeds it, position is -1; if no item does, it is the last
            // index.
            int position=0;
            for(ContentEntity contentEntity:treeItems){
                if(contentEntity.natural_code > selectedNaturalCode){
                    position--;
                    break;
                }
                position++;
            }
            if (position == treeItems.size()) {
                position--;
            }
            // Adds the header count because ListView positions include the header; a position of
            // -1 plus one header scrolls to the header itself. The row is placed 200 px below the
            // top.
            listView.setSelectionFromTop(position + listView.getHeaderViewsCount(), 200);
            Logger2.printObject("选中位置："+position);
            if(treeItems.get(0).natural_code > selectedNaturalCode){
                contentAdapter.selectedPosition=position;
            }else{
                contentAdapter.selectedPosition=position;
            }
        }
    }
    /**
     * selectedPosition is a tree index; it starts at 0 and onStart overwrites it, possibly with
     * -1.
     */
    class ContentTreeAdapter extends BaseAdapter {
        int selectedPosition=0;
        @Override
        public int getCount() {
            return treeItems.size();
        }

        @Override
        public ContentEntity getItem(int i) {
            return treeItems.get(i);
        }

        @Override
        public long getItemId(int i) {
            return treeItems.get(i).id;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            // Rows are recycled: the ItemViewHolder stored as the tag avoids injecting the views
            // again for a reused row.
            ItemViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.read_menu_content_tree_item, null);
                viewHolder = new ItemViewHolder();
                ViewUtils.inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ItemViewHolder)convertView.getTag();
            }
            final ContentEntity contentEntity = getItem(position);
            // The range check covers the -1 that onStart can leave in selectedPosition.
            if (treeItems != null && selectedPosition >= 0 && selectedPosition < treeItems.size()) {

                ContentEntity selItem = getItem(selectedPosition);
                // The selected entry and its direct parent get the expanded icon and every other
                // row the collapsed one. When selectedPosition is out of range the icon is not set
                // for this row.
                if (contentEntity.id == selItem.parent_id || selItem.id == contentEntity.id) {
                    viewHolder.iconView.setImageResource(R.drawable.so_unit_zhankai);
                } else {
                    viewHolder.iconView.setImageResource(R.drawable.so_unit_shouqi);
                }
            }
            // Hides the connecting line above the first row only.
            if (position == 0) {
                viewHolder.topLine.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.topLine.setVisibility(View.VISIBLE);
            }
            // Top-level rows use the title layout. Their page, point and study label show only
            // when no child row follows, meaning the row is last or the next row is also top
            // level. With A, B (child of A), C, the page of A is hidden and that of C is shown.
            if (contentEntity.parent_id == 1) {
                viewHolder.titleLayout.setVisibility(View.VISIBLE);
                viewHolder.chapterLayout.setVisibility(View.GONE);
                viewHolder.titleText.setText(contentEntity.content);
                viewHolder.pageText.setText(contentEntity.manual_code);

                if (position == getCount() - 1 || (position < getCount() - 1 && getItem(position + 1).parent_id == 1)) {
                    viewHolder.pageText.setVisibility(View.VISIBLE);
                    viewHolder.titlePoint.setVisibility(View.VISIBLE);
                    viewHolder.studyText.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.pageText.setVisibility(View.GONE);
                    viewHolder.titlePoint.setVisibility(View.GONE);
                    viewHolder.studyText.setVisibility(View.GONE);
                }
            } else {
                viewHolder.titleLayout.setVisibility(View.GONE);
                viewHolder.chapterLayout.setVisibility(View.VISIBLE);
                viewHolder.chapterTitle.setText(contentEntity.content);
                viewHolder.chapterPage.setText(contentEntity.manual_code);
            }



            // Colours both layouts' views whichever is visible, because a recycled row may switch
            // between the title and chapter layouts.
            if (position == selectedPosition) {
                viewHolder.titleText.setTextColor(getResources().getColor(R.color.color_5EA900));
                viewHolder.chapterTitle.setTextColor(getResources().getColor(R.color.color_5EA900));
                viewHolder.pointView.setBackgroundResource(R.drawable.lc_green_point);
                viewHolder.titlePoint.setBackgroundResource(R.drawable.lc_green_point);
                viewHolder.chapterPage.setTextColor(getResources().getColor(R.color.color_5EA900));
                viewHolder.pageText.setTextColor(getResources().getColor(R.color.color_5EA900));
            } else {
                viewHolder.titleText.setTextColor(getResources().getColor(R.color.text_title));
                viewHolder.chapterTitle.setTextColor(getResources().getColor(R.color.text_title));
                viewHolder.pointView.setBackgroundResource(R.drawable.lc_gray_point);
                viewHolder.titlePoint.setBackgroundResource(R.drawable.lc_gray_point);
                viewHolder.chapterPage.setTextColor(getResources().getColor(R.color.text_title));
                viewHolder.pageText.setTextColor(getResources().getColor(R.color.text_title));
            }
            // position is captured per bind, so a recycled row posts the entry it was last bound
            // to.
            viewHolder.chapterLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 计数，阅读目录列表学习点击
                    AnalyticsEvents.logDirectoryListLearnClick();
                    EventBus.getDefault().post(new PageJumpEvent(getItem(position).natural_code - 1));
                    dismissAllowingStateLoss();
                }
            });
            viewHolder.titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 计数，阅读目录列表学习点击
                    AnalyticsEvents.logDirectoryListLearnClick();
                    EventBus.getDefault().post(new PageJumpEvent(getItem(position).natural_code - 1));
                    dismissAllowingStateLoss();
                }
            });
            return convertView;
        }

        /**
         * Fields are filled by ViewUtils.inject using the ids in the annotations.
         */
        public class ItemViewHolder {

            @ViewInject(R.id.v_top_line)
            private View topLine;      // 头部线条

            @ViewInject(R.id.iv_icon)
            private ImageView iconView;

            @ViewInject(R.id.chapter_ll)
            private LinearLayout chapterLayout;
            @ViewInject(R.id.chapter_title)
            private TextView     chapterTitle;
            @ViewInject(R.id.iv_point)
            private ImageView    pointView;
            @ViewInject(R.id.chapter_page)
            private TextView     chapterPage;

            @ViewInject(R.id.ll_title)
            private LinearLayout titleLayout;        // 标题布局

            @ViewInject(R.id.title)
            private TextView     titleText;

            @ViewInject(R.id.iv_title_point)
            ImageView                                  titlePoint; // 标题点
            @ViewInject(R.id.title_page)
            com.pelbelor.xxxx.aphone.ui.normal.TextView pageText;
            @ViewInject(R.id.tv_title_study)
            private TextView                                   studyText;
        }

    }


}
