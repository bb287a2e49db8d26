/*
 * Bottom sheet that lists subjects in a four-column grid, lets the user pick one, and hands the
 * pick to an OnSubjectSwitchListener on commit. newInstance seeds the current selection and the
 * type values. bindViewHolder builds the grid and adapter, then observeSubjects chooses which
 * ViewModel query feeds the adapter. Taps only move the highlight through selectedEntity. Only the
 * commit button calls the listener, while the top icon and the empty area just dismiss.
 */
package com.pelbelor.xxxx.aphone.qiaokao.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.qiaokao.adapter.SubjectSwitchAdapter;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SubjectEntity;
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.SubjectSwitchViewModel;

import java.util.List;

public class SubjectSwitchDialog extends BaseBottomDialogFragment implements View.OnClickListener{
    private ImageView ivTop;
    private RecyclerView rvSubject;
    private TextView tvCommit;
    private View emptySpace;

    private SubjectSwitchAdapter adapter;
    private SubjectSwitchViewModel viewModel;

    /**
     * Starts as the entity passed to newInstance, which may be null, and is replaced on each grid
     * tap; commit reports whatever it holds at that moment.
     */
    private SubjectEntity selectedEntity;
    private int initialType;
    /**
     * Stays 0 when the two-argument newInstance is used, which sends observeSubjects to its
     * default branch.
     */
    private int secondaryType;

    public static SubjectSwitchDialog newInstance(SubjectEntity entity, int type)
    {
        SubjectSwitchDialog dialog = new SubjectSwitchDialog();
        dialog.selectedEntity = entity;
        dialog.initialType = type;
        return dialog;
    }

    public static SubjectSwitchDialog newInstance(SubjectEntity entity, int type, int secondaryType)
    {
        SubjectSwitchDialog dialog = new SubjectSwitchDialog();
        dialog.selectedEntity = entity;
        dialog.initialType = type;
        dialog.secondaryType = secondaryType;
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.tab_subject_switch_dialog;
    }

    /**
     * Chooses the data source from secondaryType: 30004 queries by type with pair flag 1, 30002
     * with pair flag 0, and any other value, 0 included, queries by type alone. For example,
     * secondaryType 30002 with type 5 calls getSubjectsByPair(5, 0).
     */
    private void observeSubjects(int type)
    {
        LiveData<List<SubjectEntity>> liveData;
        switch (secondaryType){
            case 30004:
                liveData = viewModel.getSubjectsByPair(type,1);
                break;
            case 30002:
                liveData = viewModel.getSubjectsByPair(type,0);
                break;
            default:
                liveData = viewModel.getSubjectsByType(type);
        }
        // With the fragment as lifecycle owner, updates arrive only while it is started and the
        // observer is dropped when it is destroyed; each emission replaces the whole adapter list.
        liveData.observe(this, new Observer<List<SubjectEntity>>() {
            @Override
            public void onChanged(List<SubjectEntity> subjectEntities) {
                adapter.setNewData(subjectEntities);
            }
        });
    }

    private OnSubjectSwitchListener listener;

    public void setOnSubjectSwitchListener(OnSubjectSwitchListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(CommonViewHolder mCommonViewHolder, BaseBottomDialogFragment mBaseBottomDialogFragment) {
        // ViewModelProviders.of(this) scopes the ViewModel to this dialog fragment, so it survives
        // configuration changes of the fragment.
        viewModel = ViewModelProviders.of(this).get(SubjectSwitchViewModel.class);
        ivTop = mCommonViewHolder.findView(R.id.iv_top);
        ivTop.setOnClickListener(this);
        emptySpace = mCommonViewHolder.findView(R.id.empty_space);
        emptySpace.setOnClickListener(this);
        rvSubject = mCommonViewHolder.findView(R.id.rv_subject);
        rvSubject.setLayoutManager(new GridLayoutManager(getContext(),4));
        adapter = new SubjectSwitchAdapter();
        // The highlight is seeded before any list data arrives.
        adapter.setSelectedSubject(selectedEntity);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The parameter named adapter shadows the field, so the outer reference is used;
                // it yields a typed SubjectEntity without a cast.
                selectedEntity = SubjectSwitchDialog.this.adapter.getItem(position);
                SubjectSwitchDialog.this.adapter.setSelectedSubject(selectedEntity);
            }
        });
        rvSubject.setAdapter(adapter);
        tvCommit = mCommonViewHolder.findView(R.id.tv_commit);
        tvCommit.setOnClickListener(this);
        // Runs last because its observer writes into the adapter created above.
        observeSubjects(initialType);
    }

    @Override
    public void onStart() {
        // The flag is set before the super call so the base class's start logic already sees it.
        setShowAtBottom(true);
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.iv_top:
            case R.id.empty_space:
                dismissAllowingStateLoss();
                break;
            // Dismisses before notifying; the listener may receive null when no subject was passed
            // in and none was tapped.
            case R.id.tv_commit:
                dismissAllowingStateLoss();
                if(listener != null)
                {
                    listener.onSubjectSelected(selectedEntity);
                }
                break;
            default:
        }
    }

    /**
     * An abstract class with one abstract method, so it cannot be supplied as a lambda and callers
     * must subclass it.
     */
    public abstract static class OnSubjectSwitchListener{
        public abstract void onSubjectSelected(SubjectEntity entity);
    }
}
