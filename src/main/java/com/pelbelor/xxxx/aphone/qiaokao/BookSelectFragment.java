package com.pelbelor.xxxx.aphone.qiaokao;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.poc.RecommendBookRequest;
import com.pelbelor.xxxx.aphone.entity.RecommendBookEntity;
import com.pelbelor.xxxx.aphone.entity.ReqRecommendBookEntity;
import com.pelbelor.xxxx.aphone.qiaokao.adapter.TabBookSelectAdapter;

import java.util.List;

import zhl.common.base.BaseFragment;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;

/**
 * One subject page of BookSelectActivity: the books recommended for the subject, grade and volume
 * of its entity, with the recorded book (entity.book_id) preselected. The host is told of every
 * change of selection.
 */
public class BookSelectFragment extends BaseFragment {
    private static final String KEY_ENTITY = "KEY_ENTITY";
    private static final String KEY_INDEX = "KEY_INDEX";

    private RecommendBookEntity entity;
    private int index;
    private TabBookSelectAdapter adapter;

    public interface OnDataChangeListener {
        void onDataChange();
    }

    /**
     * The field keeps the activity's own entity, so a grade switch that changes it is seen by
     * reloadData; the arguments hold a copy for a recreated fragment.
     */
    public static BookSelectFragment newInstance(RecommendBookEntity entity, int index) {
        BookSelectFragment fragment = new BookSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_INDEX, index);
        bundle.putSerializable(KEY_ENTITY, entity);
        fragment.setArguments(bundle);
        fragment.entity = entity;
        fragment.index = index;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (entity == null && getArguments() != null) {
            index = getArguments().getInt(KEY_INDEX);
            entity = (RecommendBookEntity) getArguments().getSerializable(KEY_ENTITY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_book_select_list, container, false);
        RecyclerView rv = root.findViewById(R.id.rv_list);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new TabBookSelectAdapter(this);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                List<RecommendBookEntity> books = adapter.getData();
                for (int i = 0; i < books.size(); i++) {
                    books.get(i).isSelected = i == position;
                }
                adapter.notifyDataSetChanged();
                notifyDataChange();
            }
        });
        reloadData();
        return root;
    }

    /**
     * Loads the books for the entity's current grade and volume; the one with the entity's book id
     * comes back selected.
     */
    public void reloadData() {
        ReqRecommendBookEntity request = new ReqRecommendBookEntity();
        request.course_type = entity.course_type;
        request.volume = entity.volume;
        request.grade_id = entity.grade_id;
        request.subject_id = entity.subject_id;
        request.edition_id = entity.edition_id;
        execute(RecommendBookRequest.buildRecommendBooks(request), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request2, AbsResult result) {
                if (!result.getR() || adapter == null) {
                    return;
                }
                List<RecommendBookEntity> books = (List<RecommendBookEntity>) result.getT();
                if (books != null) {
                    for (RecommendBookEntity book : books) {
                        book.isSelected = book.book_id == entity.book_id;
                    }
                }
                adapter.setNewData(books);
                notifyDataChange();
            }

            @Override
            public void onFailure(Request2 request2, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * A page with books but none chosen is not valid: the user is told and the pager moves to it.
     * A page without books has nothing to choose and is valid.
     */
    public boolean isValid() {
        if (adapter == null || adapter.getData().isEmpty() || getSelectedBook() != null) {
            return true;
        }
        toast("请选择教材");
        if (getActivity() instanceof BookSelectActivity) {
            ((BookSelectActivity) getActivity()).setCurrentItem(index);
        }
        return false;
    }

    /**
     * The chosen book, or null when none is chosen.
     */
    public RecommendBookEntity getSelectedBook() {
        if (adapter == null) {
            return null;
        }
        for (RecommendBookEntity book : adapter.getData()) {
            if (book.isSelected) {
                return book;
            }
        }
        return null;
    }

    private void notifyDataChange() {
        if (getActivity() instanceof OnDataChangeListener) {
            ((OnDataChangeListener) getActivity()).onDataChange();
        }
    }
}
