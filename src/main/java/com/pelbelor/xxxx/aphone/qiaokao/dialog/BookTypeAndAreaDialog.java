/*
 * Bottom sheet that lets the user pick one area and one book type from two four-column grids. Both
 * lists come from a TypeSwitchViewModel through LiveData observers, and taps move each adapter's
 * highlight and the dialog's stored choice together. The two current choices start from the
 * arguments or from saved state and are written back on save. Confirm dismisses the sheet and
 * hands both choices to the registered listener.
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
import com.pelbelor.xxxx.aphone.qiaokao.adapter.TypeSwitchAdapter;
import com.pelbelor.xxxx.aphone.qiaokao.entity.TypeEntity;
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.TypeSwitchViewModel;

import java.util.List;

public class BookTypeAndAreaDialog extends BaseBottomDialogFragment implements View.OnClickListener  {
    private TextView tvType;
    private TextView tvTypeBook;
    private RecyclerView rvType;
    private RecyclerView rvTypeBook;
    private ImageView ivTop;
    private TypeSwitchAdapter areaAdapter;
    private TypeSwitchAdapter bookAdapter;
    private TextView tvCommit;
    private TypeEntity selectedBookType;
    private TypeEntity selectedArea;
    private TypeSwitchViewModel viewModel;
    private OnConfirmListener confirmListener;
    private View emptySpace;

    /**
     * The book type goes under "typeEntity" and the area under "areaEntity"; onCreate and
     * onSaveInstanceState use the same keys, so renaming one means renaming all of them.
     */
    public static BookTypeAndAreaDialog newInstance(TypeEntity bookType, TypeEntity area) {
        BookTypeAndAreaDialog dlg = new BookTypeAndAreaDialog();
        Bundle bd = new Bundle();
        bd.putSerializable("typeEntity", bookType);
        bd.putSerializable("areaEntity", area);
        dlg.setArguments(bd);
        return dlg;
    }

    private void setBookTypes(List<TypeEntity> types) {
        bookAdapter.setNewData(types);
    }

    private void setAreas(List<TypeEntity> types) {
        areaAdapter.setNewData(types);
    }

    @Override
    public int intLayoutId() {
        return R.layout.tab_book_type_switch_dialog;
    }

    /**
     * Sets the two section headers and subscribes with the dialog as lifecycle owner, so each list
     * update replaces the matching adapter's data only while the dialog is active. The rv_type
     * grid labelled by tvType holds the provinces (areas), and the book grid holds the paper
     * types.
     */
    private void observeData() {
        tvType.setText("请选择地区");
        tvTypeBook.setText("请选择类型");
        viewModel.getPaperTypes().observe(this, this::setBookTypes);
        viewModel.getProvinces().observe(this, this::setAreas);
    }

    @Override
    public void bindViewHolder(CommonViewHolder holder, BaseBottomDialogFragment dialog) {
        // The view model is fetched first because observeData, at the end of this method, reads
        // it. Both adapters must also exist before it runs, since the observers push data straight
        // into them.
        viewModel = ViewModelProviders.of(this).get(TypeSwitchViewModel.class);
        ivTop = (ImageView) holder.findView(R.id.iv_top);
        ivTop.setOnClickListener(this);
        emptySpace = holder.findView(R.id.empty_space);
        emptySpace.setOnClickListener(this);
        tvType = (TextView) holder.findView(R.id.tv_type);
        rvType = (RecyclerView) holder.findView(R.id.rv_type);
        rvType.setLayoutManager(new GridLayoutManager(getContext(), 4));
        areaAdapter = new TypeSwitchAdapter();
        // The restored area is set as the highlight before any data arrives, so the matching entry
        // is drawn selected as soon as the provinces load.
        areaAdapter.setSelected(selectedArea);
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry becomes both the stored choice returned on confirm and the
                // adapter's highlight, so the grid and the confirmed value stay equal.
                selectedArea = areaAdapter.getItem(position);
                areaAdapter.setSelected(selectedArea);
            }
        });
        rvType.setAdapter(areaAdapter);
        tvTypeBook = (TextView) holder.findView(R.id.tv_type_book);
        rvTypeBook = (RecyclerView) holder.findView(R.id.rv_type_book);
        rvTypeBook.setLayoutManager(new GridLayoutManager(getContext(), 4));
        bookAdapter = new TypeSwitchAdapter();
        bookAdapter.setSelected(selectedBookType);
        bookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedBookType = bookAdapter.getItem(position);
                bookAdapter.setSelected(selectedBookType);
            }
        });
        rvTypeBook.setAdapter(bookAdapter);
        tvCommit = (TextView) holder.findView(R.id.tv_commit);
        tvCommit.setOnClickListener(this);
        observeData();
    }

    /**
     * Callback for the confirm button; the area is the first argument and the book type the
     * second, the reverse of the order newInstance takes them.
     */
    public abstract static class OnConfirmListener {
        public abstract void onConfirm(TypeEntity selectedArea, TypeEntity selectedBookType);
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onClick(View v) {
        // Tapping the empty area or the top icon only closes the sheet; the commit button closes
        // it and then reports the current choices. Dismissal allows state loss, so it does not
        // fail after the host's state has been saved.
        switch (v.getId()) {
            case R.id.empty_space:
            case R.id.iv_top:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_commit:
                dismissAllowingStateLoss();
                if(confirmListener != null){
                    confirmListener.onConfirm(selectedArea, selectedBookType);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the arguments, so after recreation the user's last
        // taps are restored and not the choices the dialog was opened with.
        Bundle bd = savedInstanceState;
        if (bd == null) bd = getArguments();
        if (bd != null) {
            selectedBookType = (TypeEntity) bd.getSerializable("typeEntity");
            selectedArea = (TypeEntity) bd.getSerializable("areaEntity");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The in-progress choices are stored under the same keys as the arguments, which lets
        // onCreate read either source the same way.
        outState.putSerializable("typeEntity", selectedBookType);
        outState.putSerializable("areaEntity", selectedArea);
    }

    @Override
    public void onStart() {
        // The bottom placement flag is set before super.onStart() so that it is already in place
        // when the base class's start code runs.
        setShowAtBottom(true);
        super.onStart();
    }
}
