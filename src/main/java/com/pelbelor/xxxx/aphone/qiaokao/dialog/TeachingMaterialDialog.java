/*
 * Bottom sheet for choosing a teaching-material version from a four-column grid, returning the
 * choice through an OnMaterialSwitchListener on commit. The last selection travels in the
 * arguments Bundle and is written back on save, so onCreate can restore it into selectedVersion,
 * which bindViewHolder hands to the adapter. bindViewHolder then starts observing the ViewModel's
 * version list. Item taps only update selectedVersion and the highlight.
 */
package com.pelbelor.xxxx.aphone.qiaokao.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.common.entity.ExamPaperVersionEntity;
import com.pelbelor.xxxx.aphone.qiaokao.adapter.TeachingMaterialAdapter;
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.TeachingMaterialViewModel;

import java.util.List;

public class TeachingMaterialDialog extends BaseBottomDialogFragment implements View.OnClickListener {
    private TeachingMaterialAdapter adapter;

    private ExamPaperVersionEntity selectedVersion;
    private TeachingMaterialViewModel viewModel;
    private OnMaterialSwitchListener listener;

    /**
     * Arguments are set only for a non-null lastSelect; with null the dialog has no arguments and
     * starts with no selection.
     */
    public static TeachingMaterialDialog newInstance(ExamPaperVersionEntity lastSelect) {
		TeachingMaterialDialog dialog = new TeachingMaterialDialog();
		Bundle bundle = null;
		if(lastSelect!=null) {
			bundle = new Bundle();
			bundle.putSerializable("lastSelect", lastSelect);
			dialog.setArguments(bundle);
		}
        return dialog;
    }

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = savedInstanceState;
		if(bundle==null) {
			bundle = getArguments();
		}
		if(bundle!=null) {
			selectedVersion = (ExamPaperVersionEntity)bundle.getSerializable("lastSelect");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the current selection, null included, under the same key that onCreate reads.
		outState.putSerializable("lastSelect", selectedVersion);
	}

	@Override
    public int intLayoutId() {
        return R.layout.filter_teaching_material_dialog;
    }

    @Override
    public void bindViewHolder(CommonViewHolder mCommonViewHolder, BaseBottomDialogFragment mBaseBottomDialogFragment) {
        // The ViewModel is obtained here because observeMaterials, called at the end of this
        // method, relies on it.
        viewModel = ViewModelProviders.of(this).get(TeachingMaterialViewModel.class);        ImageView topBtn = mCommonViewHolder.findView(R.id.iv_top);
        topBtn.setOnClickListener(this);
        View view = mCommonViewHolder.findView(R.id.empty_space);
        view.setOnClickListener(this);
        RecyclerView recyclerView = mCommonViewHolder.findView(R.id.rv_content);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new TeachingMaterialAdapter();
        adapter.setSelected(selectedVersion);
        // The lambda's adapter parameter is the generic BaseQuickAdapter, which is why
        // onItemSelected casts the item.
        adapter.setOnItemClickListener((adapter, view1, position) -> onItemSelected(adapter, view1, position));
        recyclerView.setAdapter(adapter);
        TextView commitBtn = mCommonViewHolder.findView(R.id.tv_commit);
        commitBtn.setOnClickListener(this);
        observeMaterials();
    }
    @Override
    public void onStart() {
        setShowAtBottom(true);
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top:
            case R.id.empty_space:
                dismissAllowingStateLoss();
                break;
            // Dismisses before notifying; the listener may get null if no version was passed in or
            // tapped.
            case R.id.tv_commit:
                dismissAllowingStateLoss();
                if(listener != null) {
                    listener.onMaterialSelected(selectedVersion);
                }
                break;
        }
    }

    private void observeMaterials() {
		// Each list emitted while the fragment is started replaces the adapter data; the fragment,
		// as owner, removes the observer on destroy.
		viewModel.fetchVersions().observe(this, entities -> updateList(entities));
    }

    private void updateList(List<ExamPaperVersionEntity> entities) {
        adapter.setNewData(entities);
    }

    /**
     * The item lookup uses the untyped parameter, hence the cast, while the highlight goes through
     * the typed field this.adapter.
     */
    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        selectedVersion = (ExamPaperVersionEntity) adapter.getItem(position);
        this.adapter.setSelected(selectedVersion);
    }

    public void setOnMaterialSwitchListener(OnMaterialSwitchListener listener) {
        this.listener = listener;
    }

    /**
     * Abstract class rather than an interface, so a lambda cannot be used for it.
     */
    public abstract static class OnMaterialSwitchListener {
        public abstract void onMaterialSelected(ExamPaperVersionEntity entity);
    }
}
