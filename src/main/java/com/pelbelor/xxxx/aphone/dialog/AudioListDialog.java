/*
 * Shows a bottom dialog listing audio entries in a RecyclerView and forwards taps to an
 * ItemClickListener set by the host. The same list object given to newInstance or setEntities is
 * passed to AudioListAdapter. selectEntity, refreshPlaying and stopPlay change the isSelect and
 * isPlaying flags on those entries and then refresh the adapter. currentIndex holds the selected
 * row: taps, selectEntity and the isSelect scan in bindViewHolder set it, and scrollToCurrent, the
 * book-picture tap and the playing flags read it. The views, layout manager and adapter exist only
 * after bindViewHolder, so calls made earlier fall through their null checks.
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
import com.pelbelor.xxxx.aphone.common.adapter.AudioListAdapter;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.common.entity.AudioListEntity;
import com.pelbelor.xxxx.aphone.common.service.DownloadStatusUtil;
import com.pelbelor.xxxx.aphone.ui.ToastUtil;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.Logger2;

import java.util.ArrayList;
import java.util.List;

public class AudioListDialog extends BaseBottomDialogFragment implements View.OnClickListener {

    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * May be null when neither newInstance nor setEntities supplied a list; the methods below
     * check for that before reading it.
     */
    private List<AudioListEntity> entities;
    AudioListAdapter adapter;
    /**
     * When this is null, row taps show the "resource is being prepared" toast instead of being
     * forwarded.
     */
    ItemClickListener listener;
    //选中的位置
    private int currentIndex = 0;
    private FrameLayout flTop;
    private View emptySpace;

    public static AudioListDialog newInstance(ArrayList<AudioListEntity> list){
        AudioListDialog dialog = new AudioListDialog();
        dialog.entities = list;
        return dialog;
    }


    @Override
    public int intLayoutId() {
        return R.layout.audio_list_layout;
    }

    /**
     * currentIndex changes only when a listener exists, so a tap made without one leaves the
     * selection where it was.
     */
    private void dispatchItemClick(int index) {
        if (listener != null) {
            currentIndex = index;
            listener.clickItem(index);
        } else {
            ToastUtil.show(getContext(), "资源正在准备中");
        }
    }

    public AudioListAdapter getAdapter() {
        return adapter;
    }

    public List<AudioListEntity> getEntities() {
        return entities;
    }

    /**
     * Row 0 is jumped to with offset 0, which pins it at the top; any other row is reached with an
     * animated smooth scroll.
     */
    public void scrollToCurrent() {
        if (layoutManager != null) {
            if (currentIndex == 0) {
                layoutManager.scrollToPositionWithOffset(currentIndex, 0);

            } else {
                recyclerView.smoothScrollToPosition(currentIndex);
            }
        }
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            if (layoutManager != null) {
                layoutManager.scrollToPosition(0);
            }
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setEntities(List<AudioListEntity> entities) {
        this.entities = entities;
    }

    /**
     * Clears every isSelect flag before setting one. An out-of-range position is swallowed by the
     * catch but still becomes currentIndex. For example, with 3 entries and position 5, nothing
     * ends up selected and currentIndex is 5.
     */
    public void selectEntity(int position, boolean scrolDirectly) {
        if (null != entities) {
            for (AudioListEntity ent : entities) {
                ent.isSelect = false;
            }
            currentIndex = position;
            try {
                AudioListEntity entity = entities.get(position);
                entity.isSelect = true;
            } catch (Exception e) {
                //不处理
            }
        }
        // Scrolling still runs when entities is null; scrollToCurrent itself only checks for the
        // layout manager.
        if (scrolDirectly) {
            scrollToCurrent();
        }
    }

    /**
     * The size check guards the get below. With 3 entries and currentIndex 5, nothing is changed
     * and the adapter is not refreshed.
     */
    public void refreshPlaying() {

        if (null != entities && null!=adapter && entities.size()>currentIndex) {
            for (AudioListEntity ent : entities) {
                ent.isPlaying = false;
            }
            entities.get(currentIndex).isPlaying=true;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called with the inflated layout. It finds the views, installs a vertical LinearLayoutManager
     * and an adapter built on entities, attaches the tap handlers, and then restores the scroll
     * position.
     */
    @Override
    public void bindViewHolder(CommonViewHolder holder, BaseBottomDialogFragment dialog) {
        recyclerView = (RecyclerView) holder.findView(R.id.recyclerView);
        flTop = (FrameLayout) holder.findView(R.id.fl_top);
        emptySpace = holder.findView(R.id.empty_space);

        emptySpace.setOnClickListener(this);
        flTop.setOnClickListener(this);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AudioListAdapter(entities);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every forwarding branch needs a listener and a list; without them any row shows
                // the "preparing" toast.
                if(listener!=null &&null!=entities && entities.get(position)!=null){
                    AudioListEntity entity = entities.get(position);
                    // Type 2 and type 5 rows are forwarded directly. A type 4 row with sub-items
                    // toggles expand or collapse, and one without sub-items is forwarded. Any
                    // other type is forwarded only when lock is 1.
                    switch (entity.getItemType()) {
                        case 2:
                            dispatchItemClick(position);
                            break;
                        case 4:
                            if (entity.hasSubItem()) {
                                if (entity.isExpanded()) {
                                    // Uses the callback's adapter parameter, which shadows the
                                    // field of the same name.
                                    adapter.collapse(position);
                                } else {
                                    adapter.expand(position);
                                }
                            } else {
                                dispatchItemClick(position);
                            }
                            break;
                        case 5:
                            dispatchItemClick(position);
                            break;

                        default:
                            if (entity.lock == 1) {
                                // play_count is raised on the local entry and the list is redrawn
                                // before the listener hears of the tap.
                                entity.play_count += 1;
                                AudioListDialog.this.adapter.notifyDataSetChanged();
                                dispatchItemClick(position);
                            }
                            break;
                    }
                }else{
                    ToastUtil.show(getContext(), "资源正在准备中");
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_play:
                        /**
                         *  1.资源准备中不能点击图片,包括toast提示
                         *  2.锁定状态下点击播放按钮没有作用
                         */
                        AudioListEntity entity = AudioListDialog.this.adapter.getItem(position);
                        // The play icon works only when DownloadStatusUtil.isInactiveStatus
                        // accepts the row's menu_style. Otherwise, including when the row is
                        // missing, a toast is shown and nothing else happens.
                        if(entity ==null || !DownloadStatusUtil.isInactiveStatus(entity.menu_style)){
                            ToastUtil.show(getContext(), "资源正在准备中");
                            return;
                        }
                        //音频可播放状态
                        if (entity.lock == 1) {
                            if(listener!=null){
                                listener.onImgPlayIconClick(position);
                            }
                        }
                        break;

                    case R.id.audio_list_book_pic:
                        // The book picture opens the book page only on the row that is already
                        // current.
                        if(listener!=null && currentIndex ==position){
                            listener.openBookPage();
                        }
                        break;
                }
            }
        });

        // Restores currentIndex from the entries flagged isSelect; if several are flagged, the
        // last one wins.
        if (null != entities && entities.size() > 0) {
            for (int i = 0; i < entities.size(); i++) {
                if (entities.get(i).isSelect) {
                    currentIndex = i;
                }
            }
            // Scrolls one row above the selection so the previous row stays visible. For example,
            // currentIndex 4 puts row 3 at the top, while 0 and 1 are left as they are.
            layoutManager.scrollToPositionWithOffset(currentIndex > 1 ? currentIndex - 1 : currentIndex, 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.empty_space:
            case R.id.fl_top:
                // The state-loss variant lets the dismiss go through even after the host has saved
                // its state, instead of throwing.
                dismissAllowingStateLoss();
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (entities != null) {
            // Logged only if the list was supplied before onCreate, with its size sent as a
            // string.
            AnalyticsEvents.logGlobalReadListPage(entities.size()+"");

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.debug("yy---audio dialog resume");
        if(listener!=null){
            // Asks the host to refresh status every time the dialog resumes, not only the first
            // time.
            listener.refreshStatus();
        }
    }

    @Override
    public void onStart() {
        // The bottom flag is set before calling super.onStart, so it is already in place while the
        // base class starts.
        setShowAtBottom(true);
        super.onStart();
    }


    public void stopPlay() {
        // Like refreshPlaying, this needs currentIndex inside the list; otherwise no flags are
        // cleared and the adapter is not refreshed.
        if (null != entities && null!=adapter && entities.size()>currentIndex) {
            for (AudioListEntity ent : entities) {
                ent.isPlaying = false;
            }
            entities.get(currentIndex).isPlaying=false;
            adapter.notifyDataSetChanged();
        }
    }


    /** Marks the current row as playing. */
    public void startPlay() {
        refreshPlaying();
    }

    /** Tells the pupil that playback is paused. */
    public void notifyPaused() {
        ToastUtil.show(getContext(), "已暂停播放");
    }

    /**
     * Host callbacks: clickItem for a forwarded row tap, onImgPlayIconClick for a playable
     * unlocked play icon, openBookPage for the current row's picture, and refreshStatus on each
     * resume.
     */
    public interface ItemClickListener {
        void clickItem(int index);

        void onImgPlayIconClick(int index);

        void openBookPage();
        void refreshStatus();
    }
}
