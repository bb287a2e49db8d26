/*
 * Bottom sheet for choosing a season-style type and a book type from two four-column grids. The
 * initial choices are put straight into fields by newInstance and handed to the adapters as their
 * highlights when the view is bound. Both lists come from a TypeSwitchViewModel through
 * lifecycle-bound observers, and each tap updates the stored choice and the adapter highlight
 * together. Commit dismisses the sheet and reports both choices to the listener.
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
import com.pelbelor.xxxx.aphone.qiaokao.adapter.TypeBookAdapter;
import com.pelbelor.xxxx.aphone.qiaokao.adapter.TypeSwitchAdapter;
import com.pelbelor.xxxx.aphone.qiaokao.entity.BookTypeEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.TypeEntity;
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.TypeSwitchViewModel;

import java.util.List;

public class BookTypeSwitchDialog extends BaseBottomDialogFragment implements View.OnClickListener {
    private RecyclerView rvType;
    private RecyclerView rvTypeBook;
    private ImageView ivTop;
    private TypeSwitchAdapter typeAdapter;
    private TypeBookAdapter bookTypeAdapter;
    private TextView tvCommit;
    private BookTypeEntity selectedBookType;
    private TypeEntity selectedType;
    private TypeSwitchViewModel viewModel;
    private OnBookSelectListener selectListener;
    private View emptySpace;

    /**
     * The two initial choices go into fields and not into the fragment arguments, so they reach
     * bindViewHolder only on this same instance.
     */
    public static BookTypeSwitchDialog newInstance(BookTypeEntity bookTypeEntity, TypeEntity seasonEntity) {
        BookTypeSwitchDialog dlg = new BookTypeSwitchDialog();
        dlg.selectedType = seasonEntity;
        dlg.selectedBookType = bookTypeEntity;
        return dlg;
    }

    @Override
    public int intLayoutId() {
        return R.layout.tab_book_type_switch_dialog;
    }

    /**
     * Both observers are tied to the dialog's lifecycle and replace the whole adapter data on each
     * update; the book types fill the book grid and the seasons fill the type grid.
     */
    private void observeData() {
        viewModel.getBookTypes().observe(this, new Observer<List<BookTypeEntity>>() {
            @Override
            public void onChanged(List<BookTypeEntity> bookTypeEntities) {
                bookTypeAdapter.setNewData(bookTypeEntities);
            }
        });
        viewModel.getSeasons().observe(this, new Observer<List<TypeEntity>>() {
            @Override
            public void onChanged(List<TypeEntity> typeEntityList) {
                typeAdapter.setNewData(typeEntityList);
            }
        });
    }

    /**
     * Callback for confirmation that receives the type first and the book type second, which is
     * the reverse of newInstance's parameter order.
     */
    public abstract static class OnBookSelectListener {
        public abstract void onSelect(TypeEntity selectedType, BookTypeEntity selectedBookType);
    }

    public void setOnBookSelectListener(OnBookSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void bindViewHolder(CommonViewHolder holder, BaseBottomDialogFragment dialog) {
        // The view model is obtained before anything else because observeData reads it, and both
        // adapters are created and given their highlights before observeData attaches the data
        // sources.
        viewModel = ViewModelProviders.of(this).get(TypeSwitchViewModel.class);
        ivTop = (ImageView) holder.findView(R.id.iv_top);
        ivTop.setOnClickListener(this);
        emptySpace = holder.findView(R.id.empty_space);
        emptySpace.setOnClickListener(this);
        rvTypeBook = (RecyclerView) holder.findView(R.id.rv_type_book);
        rvTypeBook.setLayoutManager(new GridLayoutManager(getContext(), 4));
        bookTypeAdapter = new TypeBookAdapter();
        // The book adapter gets its highlight before data arrives, and its convert reads that
        // selection, so the book type passed to newInstance must be non-null.
        bookTypeAdapter.setSelected(selectedBookType);
        bookTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap updates the value reported on commit and moves the green highlight to the
                // tapped cell in one step.
                selectedBookType = bookTypeAdapter.getItem(position);
                bookTypeAdapter.setSelected(selectedBookType);
            }
        });
        rvTypeBook.setAdapter(bookTypeAdapter);

        rvType = (RecyclerView) holder.findView(R.id.rv_type);
        rvType.setLayoutManager(new GridLayoutManager(getContext(), 4));
        typeAdapter = new TypeSwitchAdapter();
        // As with the book grid, this selection must be non-null before the seasons load, because
        // the adapter compares every row against it.
        typeAdapter.setSelected(selectedType);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedType = typeAdapter.getItem(position);
                typeAdapter.setSelected(selectedType);
            }
        });
        rvType.setAdapter(typeAdapter);
        tvCommit = (TextView) holder.findView(R.id.tv_commit);
        tvCommit.setOnClickListener(this);
        observeData();
    }

    @Override
    public void onClick(View v) {
        // The empty space and the top icon only close the sheet, while commit closes it and then
        // passes the current choices. A null listener means the choices are dropped.
        switch (v.getId()) {
            case R.id.empty_space:
            case R.id.iv_top:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_commit:
                dismissAllowingStateLoss();
                if (selectListener != null) {
                    selectListener.onSelect(selectedType, selectedBookType);
                }
                break;
        }
    }

    @Override
    public void onStart() {
        // Bottom placement is requested before the base class's onStart runs, as in the sibling
        // dialog.
        setShowAtBottom(true);
        super.onStart();
    }


}
