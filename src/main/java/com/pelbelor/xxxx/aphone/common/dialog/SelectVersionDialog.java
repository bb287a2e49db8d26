/*
 * Shows a bottom-sheet dialog that fetches the exam paper versions for a subject and volume and
 * lets the user tick one of them. bindViewHolder finds the views, sets a default selection built
 * from the preset id, and starts the request. onSuccess or onFailure then hides the loading state,
 * and on success fills the RecyclerView. Tapping a row moves the single tick mark. The commit
 * button reports the chosen id and name to the listener and closes the dialog.
 */
package com.pelbelor.xxxx.aphone.common.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.adapter.SelectVersionAdapter;
import com.pelbelor.xxxx.aphone.common.entity.ExamPaperVersionEntity;

import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * Description: 选择版本dialog
 *
 */
public class SelectVersionDialog extends BaseBottomDialogFragment implements View.OnClickListener, RequestCallback {

    private int subjectId;

    private int textbookId;

    private int volumeId;

    private int selectedVersionId;

    private SelectVersionAdapter adapter;

    private TextView commitView;

    private RecyclerView recyclerView;

    private List<ExamPaperVersionEntity> versions;

    private ExamPaperVersionEntity selectedVersion;

    /**
     * The arguments are copied into plain fields, and bindViewHolder reads them later.
     */
    public static SelectVersionDialog newInstance(int subjectId, int textbookId, int volumeId, int selectedVersionId) {
        SelectVersionDialog dialog = new SelectVersionDialog();
        dialog.subjectId = subjectId;
        dialog.textbookId = textbookId;
        dialog.volumeId = volumeId;
        dialog.selectedVersionId = selectedVersionId;
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_select_version_layout;
    }


    /**
     * Shows the loading state first, because only the RequestCallback methods on this dialog hide
     * it again. The request carries subjectId and volumeId in that order.
     */
    private void loadVersions(int subjectId, int volumeId) {
        showLoading();
        // 781: exam paper version list request
        Request2 request2 = RequestFactory.create(781, subjectId, volumeId);
        executeRequestWithListener(request2, this);
    }

    private void setAllSelected(List<ExamPaperVersionEntity> list, boolean selected) {
        if (list != null && list.size() > 0) {
            for (ExamPaperVersionEntity item : list) {
                item.isSelect = selected;
            }
        }
    }

    /**
     * Ticks only the row whose id equals selectedVersion.id. For example, with a preset id of 5
     * the entry with id 5 is selected and every other entry is cleared. A null or empty list
     * leaves the RecyclerView without an adapter.
     */
    private void setupAdapter(final List<ExamPaperVersionEntity> list) {
        if (list != null && list.size() > 0){
            for (int i=0;i<list.size();i++){
                ExamPaperVersionEntity item = list.get(i);
                if (selectedVersion!=null){
                    if (item.id == selectedVersion.id){
                        item.isSelect = true;
                    }else {
                        item.isSelect = false;
                    }
                }else {
                    item.isSelect = false;
                }
                
            }
            adapter = new SelectVersionAdapter(list);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // selectedVersion now points at the list entry itself, replacing the
                    // placeholder built in bindViewHolder.
                    selectedVersion = list.get(position);
                    // All flags are cleared before one is set, so exactly one row stays ticked. A
                    // full notifyDataSetChanged then redraws the rows that lost their tick.
                    setAllSelected(list, false);
                    list.get(position).isSelect = true;
                    SelectVersionDialog.this.adapter.notifyDataSetChanged();

                }
            });
            recyclerView.setAdapter(adapter);

        }
    }
    /**
     * May stay null. In that case commit only closes the dialog.
     */
    SelectVersionDialog.VersionSelectListener listener;

    public void setListener(SelectVersionDialog.VersionSelectListener listener) {
        this.listener = listener;
    }

    public interface VersionSelectListener {
        void onVersionSelected(int position, String name);
    }

    @Override
    public void bindViewHolder(CommonViewHolder holder, BaseBottomDialogFragment dialog) {
        this.recyclerView = holder.findView(R.id.rv_version);
        this.commitView = holder.findView(R.id.tv_commit);
        commitView.setOnClickListener(this);

        holder.findView(R.id.iv_top).setOnClickListener(this);
        // The placeholder must exist before the request returns. setupAdapter matches on its id,
        // and a commit made before any tap reports this id with the fixed default name.
        selectedVersion = new ExamPaperVersionEntity();
        selectedVersion.id = selectedVersionId;
        selectedVersion.name = "全部版本";

        loadVersions(subjectId, volumeId);
    }

    @Override
    public void onClick(View v) {
        // The tv_commit case has no break, so it falls into iv_top. Commit reports first and then
        // dismisses, while iv_top only dismisses. The listener's first argument receives the
        // version id, not a list position.
        switch (v.getId()) {
            case R.id.tv_commit:
                if (listener != null && selectedVersion != null) {
                    listener.onVersionSelected(selectedVersion.id,selectedVersion.name);
                }
            case R.id.iv_top:
                dismissAllowingStateLoss();
                break;
        }
    }


    @Override
    public void onFailure(Request2 request, String message) {
        hideLoading();
        showToast(message);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // A failed result hides the loading state and toasts the server message. The list is built
        // only for a success that answers request code 781.
        if (result.getR()) {
            if (request.getRequestCode() == 781){
                hideLoading();
                // Unchecked cast: the payload for this request code is taken to be a list of
                // version entities.
                versions = (List<ExamPaperVersionEntity>) result.getT();
                setupAdapter(versions);
            }
        } else {
            hideLoading();
            showToast(result.getMsg());
        }

    }
}
