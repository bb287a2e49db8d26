/*
 * A bottom dialog that lists catalog entries with AiDirAdapter and jumps to a slide when one is
 * tapped. getInstance stores the entries, the selected index and the helper. convertView later
 * uses them to build the list, connect the adapter to the helper's home control and scroll near
 * the selected entry. Tapping an entry, the top frame or the empty space closes the dialog.
 */
package com.pelbelor.courseware.ai;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.courseware.R;
import com.pelbelor.courseware.dialog.BasePPTBottomDialogFragment;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.util.IClickItemListener;

import java.util.List;

public class PPTAIDirDialog extends BasePPTBottomDialogFragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    private AiDirAdapter catalogListAdapter;
    private List<Presentation.AICatalog> listEntities;
    private LinearLayoutManager manager;
    private RecyclerView.SmoothScroller smoothScroller;
    private int selectPos = 0;
    private AIAssistantHelper assistantHelper;
    private FrameLayout flTop;
    private View empty_space;
    private Dialog mDialog;

    /**
     * Sets the fields that convertView reads. assistantHelper must not be null, because
     * convertView reads its pptHomeControl.
     */
    public static PPTAIDirDialog getInstance(List<Presentation.AICatalog> listEntities, int selectPos, AIAssistantHelper assistantHelper) {
        PPTAIDirDialog dialog = new PPTAIDirDialog();
        dialog.listEntities = listEntities;
        dialog.assistantHelper = assistantHelper;
        dialog.selectPos = selectPos;
        return dialog;
    }

    /**
     * 根据slideId查找页码
     */
    private int getPageNumberBySlideId(String slideId) {
        int pageNumber = -1;
        if (assistantHelper.pptHomeControl.infoEntity != null && assistantHelper.pptHomeControl.infoEntity.slides != null) {
            for (int i = 0; i < assistantHelper.pptHomeControl.infoEntity.slides.size(); i++) {
                Presentation.Slide slide = assistantHelper.pptHomeControl.infoEntity.slides.get(i);
                if (slide.id > 0 && !TextUtils.isEmpty(slideId) && slideId.equals(String.valueOf(slide.id))) {
                    pageNumber = i;
                    break;
                }
            }
        }
        return pageNumber + 1;
    }

    private boolean isNeedLock(String slideId) {
        if (TextUtils.isEmpty(slideId) || slideId.equals("0")) {//针对非正常的id
            return false;
        }
        int pageNumber = this.getPageNumberBySlideId(slideId);
        return  assistantHelper.pptHomeControl.listener.isNeedLock(pageNumber);
    }

    @Override
    public void convertView(View view, BasePPTBottomDialogFragment dialog) {
        // Kept so isShowing can report on the underlying Dialog. isShowing returns false until
        // this line has run.
        mDialog=getDialog();
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        flTop = (FrameLayout) view.findViewById(R.id.fl_top);
        empty_space = view.findViewById(R.id.empty_space);
        empty_space.setOnClickListener(this);
        flTop.setOnClickListener(this);
        manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        catalogListAdapter = new AiDirAdapter(listEntities,selectPos, new IClickItemListener<Presentation.AICatalog>() {
            @Override
            public void onLongClickItem(Presentation.AICatalog catalogEntity, int position) {
            }

            @Override
            public void onClickItem(Presentation.AICatalog catalogEntity, int position) {
                // Jumps to the entry's slide through the home control, then closes the dialog even
                // if state has already been saved.
                assistantHelper.pptHomeControl.toWhichPage(catalogEntity.slide_id);
                dismissAllowingStateLoss();
            }
        });
        // This must happen before setAdapter, because binding rows reads homeControl.listener.
        catalogListAdapter.homeControl = assistantHelper.pptHomeControl;
        recyclerView.setAdapter(catalogListAdapter);
        if(selectPos >= 0){
            // keep the entry above the selected one visible
            int page = selectPos;
            // selectPos 5 scrolls to 4 with no offset, which puts entry 4 at the top and the
            // selected entry just below it. selectPos 0 and 1 scroll to themselves.
            if(page > 1 ){
                page -= 1;
            }
            manager.scrollToPositionWithOffset(page, 0);
        }
    }

    @Override
    public int intLayoutId() {
        return R.layout.ppt_ai_dir_list_layout;
    }

    @Override
    public void onStart() {
        setShowBottom(true);
        super.onStart();
    }

    public boolean isShowing(){
        return mDialog != null && mDialog.isShowing();
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // Tapping the empty space or the top frame closes the dialog. dismissAllowingStateLoss
        // does not throw if state was already saved.
        if (vid == R.id.empty_space || vid==R.id.fl_top) {
            dismissAllowingStateLoss();
        }
    }
}
