/*
 * Bottom sheet that offers one of three lists, chosen by SELECT_TYPE, in a four-column grid, and
 * reports the picked TypeEntity to an OnTypeSwitchListener on commit. newInstance sets the initial
 * selection and the mode. bindViewHolder finds the views and builds the adapter, then observeTypes
 * sets the header text and subscribes to the matching ViewModel source. Grid taps only move
 * selectedEntity and the highlight. The top icon and the empty area dismiss without a callback,
 * while the commit button dismisses and then notifies.
 */
package com.pelbelor.xxxx.aphone.qiaokao.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.qiaokao.adapter.TypeSwitchAdapter;
import com.pelbelor.xxxx.aphone.qiaokao.entity.TypeEntity;
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.TypeSwitchViewModel;

import java.util.List;

public class TypeSwitchDialog extends BaseBottomDialogFragment implements View.OnClickListener{
    private ImageView ivTop;
    private RecyclerView rvType;
    private TextView tvCommit;
    private View emptySpace;
    private TextView tvType;

    private TypeSwitchAdapter adapter;
    private TypeSwitchViewModel viewModel;

    private TypeEntity selectedEntity;
    /**
     * Defaults to TYPE_BOOK for an instance built without newInstance. newInstance overwrites it,
     * so passing null there leaves it null, and the switch in observeTypes then throws
     * NullPointerException.
     */
    private SELECT_TYPE selectType = SELECT_TYPE.TYPE_BOOK;

    public enum SELECT_TYPE
    {
        TYPE_BOOK,TYPE_PAPER,TYPE_PAPER_AREA
    }


    public static TypeSwitchDialog newInstance(TypeEntity entity, SELECT_TYPE selectType)
    {
        TypeSwitchDialog dialog = new TypeSwitchDialog();
        dialog.selectedEntity = entity;
        dialog.selectType = selectType;
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.tab_type_switch_dialog;
    }

    /**
     * Needs tvType, viewModel and adapter to be set, so it is called last in bindViewHolder.
     * TYPE_PAPER shows paper types, TYPE_PAPER_AREA shows provinces, and the default branch,
     * reached by TYPE_BOOK, shows seasons; each branch sets its header text first.
     */
    private void observeTypes(){
        switch (selectType)
        {
            case TYPE_PAPER:
                tvType.setText("请选择类型");
                // All three branches feed the same adapter, replacing its list on each emission
                // while the fragment is started.
                viewModel.getPaperTypes().observe(this, new Observer<List<TypeEntity>>() {
                    @Override
                    public void onChanged(List<TypeEntity> typeEntities) {
                        adapter.setNewData(typeEntities);
                    }
                });
                break;
            case TYPE_PAPER_AREA:
                tvType.setText("地区");
                viewModel.getProvinces().observe(this, new Observer<List<TypeEntity>>() {
                    @Override
                    public void onChanged(List<TypeEntity> typeEntities) {
                        adapter.setNewData(typeEntities);
                    }
                });
                break;
            default:
                tvType.setText("请选择类别");
                viewModel.getSeasons().observe(this, new Observer<List<TypeEntity>>() {
                    @Override
                    public void onChanged(List<TypeEntity> typeEntities) {
                        adapter.setNewData(typeEntities);
                    }
                });
                break;
        }
    }

    private OnTypeSwitchListener listener;

    public void setOnTypeSwitchListener(OnTypeSwitchListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(CommonViewHolder mCommonViewHolder, BaseBottomDialogFragment mBaseBottomDialogFragment) {
        viewModel = ViewModelProviders.of(this).get(TypeSwitchViewModel.class);
        ivTop = mCommonViewHolder.findView(R.id.iv_top);
        ivTop.setOnClickListener(this);
        emptySpace = mCommonViewHolder.findView(R.id.empty_space);
        emptySpace.setOnClickListener(this);
        rvType = mCommonViewHolder.findView(R.id.rv_type);
        // tvType must be found before observeTypes writes the header into it.
        tvType = mCommonViewHolder.findView(R.id.tv_type);
        rvType.setLayoutManager(new GridLayoutManager(getContext(),4));
        adapter = new TypeSwitchAdapter();
        // Seeds the highlight with the entity from newInstance, which may be null.
        adapter.setSelected(selectedEntity);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The parameter named adapter shadows the field, so the outer reference is used to
                // get the typed item without a cast.
                selectedEntity = TypeSwitchDialog.this.adapter.getItem(position);
                TypeSwitchDialog.this.adapter.setSelected(selectedEntity);
            }
        });
        rvType.setAdapter(adapter);
        tvCommit = mCommonViewHolder.findView(R.id.tv_commit);
        tvCommit.setOnClickListener(this);
        observeTypes();
    }

    @Override
    public void onStart() {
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
            case R.id.tv_commit:
                // The reported selection may be null when none was passed in and nothing was
                // tapped.
                dismissAllowingStateLoss();
                if(listener != null)
                {
                    listener.onTypeSelected(selectedEntity);
                }
                break;
        }
    }

    /**
     * Abstract class rather than an interface, so callers subclass it instead of passing a lambda.
     */
    public abstract static class OnTypeSwitchListener{
        public abstract void onTypeSelected(TypeEntity entity);
    }
}
