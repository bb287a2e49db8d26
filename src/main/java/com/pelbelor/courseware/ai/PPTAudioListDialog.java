/*
 * Bottom-sheet dialog that lists audio shapes in a RecyclerView through AiAudioAdapter.
 * getInstance injects the shape list and the helper. convertView builds the list, copies the
 * helper's current audio_state into the matching entry and scrolls so that the active entry sits
 * near the top. Tapping an item passes it to playAudioOrShowAnalysis and dismisses the dialog.
 * Tapping the empty space or the top area also dismisses. refreshState later repeats the state
 * copy and redraws only that row.
 */
package com.pelbelor.courseware.ai;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.courseware.R;
import com.pelbelor.courseware.dialog.BasePPTBottomDialogFragment;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.util.IClickItemListener;
import com.pelbelor.courseware.util.PPTConstants;

import java.util.List;

public class PPTAudioListDialog extends BasePPTBottomDialogFragment implements View.OnClickListener {
    private Dialog mDialog;
    private RecyclerView recyclerView;
    private LinearLayoutManager manager;
    AudioListClick changeItem;
    private View empty_space;
    private FrameLayout flTop;
    /**
     * Defaults to 0, so the list opens at the top when no entry is active.
     */
    private int selectPos = 0;
    AiAudioAdapter audioListAdapter;
    private List<Presentation.Slide.Shape> listEntities;
    private AIAssistantHelper assistantHelper;

    /**
     * The caller's list object is kept as is, and the dialog writes audio_state into its entries.
     */
    public static PPTAudioListDialog getInstance(List<Presentation.Slide.Shape> entities, AIAssistantHelper assistantHelper) {
        PPTAudioListDialog dialog = new PPTAudioListDialog();
        dialog.listEntities = entities;
        dialog.assistantHelper = assistantHelper;
        return dialog;
    }

    private RecyclerView.SmoothScroller smoothScroller;

    @Override
    public int intLayoutId() {
        return R.layout.ppt_audio_list_layout;
    }

    @Override
    public void convertView(View view, BasePPTBottomDialogFragment dialog) {
        mDialog = getDialog();
        recyclerView = view.findViewById(R.id.recyclerView);
        flTop =  view.findViewById(R.id.fl_top);
        empty_space = view.findViewById(R.id.empty_space);
        empty_space.setOnClickListener(this);
        flTop.setOnClickListener(this);
        manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        audioListAdapter = new AiAudioAdapter(listEntities, new IClickItemListener<Presentation.Slide.Shape>() {
            @Override
            public void onClickItem(Presentation.Slide.Shape entity, int pos) {
                assistantHelper.playAudioOrShowAnalysis(entity);
                PPTAudioListDialog.this.dismissAllowingStateLoss();
            }

            @Override
            public void onLongClickItem(Presentation.Slide.Shape entity, int pos) {
            }
        });
        //设置适配器
        recyclerView.setAdapter(audioListAdapter);

        // Entries are matched to the current shape by id. Only a non-normal state marks the row as
        // selected, and if several ids match, the last one wins.
        if (listEntities != null && listEntities.size() > 0) {
            for (int i = 0; i < listEntities.size(); i++) {
                if (assistantHelper.currentEntity.currentShape != null && listEntities.get(i).id == assistantHelper.currentEntity.currentShape.id) {
                    listEntities.get(i).Hyperlinks.audio_state = assistantHelper.currentEntity.currentShape.Hyperlinks.audio_state;
                    if (!listEntities.get(i).Hyperlinks.audio_state.equalsIgnoreCase(PPTConstants.AI_AUDIO_STATE_NORMAL)) {
                        selectPos = i;
                    }
                }
            }
            // Scrolls one row above the active entry so the previous entry stays in view. For
            // example, selectPos 5 puts row 4 at the top, while 0 or 1 is used as is.
            manager.scrollToPositionWithOffset((selectPos > 1) ? selectPos - 1 : selectPos, 0);
        }
        // A smooth scroller that snaps its target row to the top edge of the list.
        smoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.empty_space || i == R.id.fl_top) {
            dismissAllowingStateLoss();

        }
    }

    public void setListClick(AudioListClick changeItem) {
        this.changeItem = changeItem;
    }

    /**
     * 刷新当前条目的音频状态
     */
    public void refreshState() {
        // Unlike convertView, the matching row is recorded whatever its state, so a row returning
        // to normal is also redrawn. A value of -1 means no match, and nothing is notified.
        int selectIPos = -1;
        if (listEntities != null && listEntities.size() > 0) {
            for (int i = 0; i < listEntities.size(); i++) {
                if (assistantHelper.currentEntity.currentShape != null && listEntities.get(i).id == assistantHelper.currentEntity.currentShape.id) {
                    listEntities.get(i).Hyperlinks.audio_state = assistantHelper.currentEntity.currentShape.Hyperlinks.audio_state;
                        selectIPos =i;
                }
            }
        }
        if (selectIPos!=-1) {
            audioListAdapter.notifyItemChanged(selectIPos);
        }
    }

    public boolean isShowing() {
        // mDialog is captured in convertView, so this returns false before the view is built.
        return mDialog != null && mDialog.isShowing();
    }

    public interface AudioListClick {
        void clickItem(int pos);

        void refreshStatus();

        void openBookPage();

        void onImgPlayIconClick(int pos);
    }

    public AiAudioAdapter getAudioListAdapter() {
        return audioListAdapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        /**
         * 这句代码将 弹窗底部显示出来。
         */
        setShowBottom(true);
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
