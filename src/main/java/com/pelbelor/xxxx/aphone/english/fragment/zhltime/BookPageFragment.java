/*
 * Shows a fixed list of book beans in a three-column grid, opens the tapped book in one of two
 * activities chosen by the page type, and keeps read flags in step with read-status events.
 * newInstance copies the beans into the fragment's own list before any view exists. bindViews then
 * builds the grid and registers with EventBus, and initData hands that same list to the adapter
 * and installs the click handler. Because the adapter and both handlers share one list, edits to a
 * bean show up after notifyDataSetChanged without resetting the data.
 */
package com.pelbelor.xxxx.aphone.english.fragment.zhltime;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.english.activity.zhltime.ZHLBookInfoActivity;
import com.pelbelor.xxxx.aphone.english.activity.zhltime.ZHLBookMenuEnglishActivity;
import com.pelbelor.xxxx.aphone.english.adapter.zhltime.BookListItemAdapter;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.BookSelfBooksBean;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.SpaceItemDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import bookshelf.BookReadStatusEvent;

import zhl.common.utils.DensityUtils;

public class BookPageFragment extends BaseVpFragment {
    private RecyclerView recyclerView;
    /**
     * Chooses both the adapter's item style and the destination in openBook; the default 2 holds
     * only if the fragment is made without newInstance.
     */
    private int pageType = 2;
    private BookListItemAdapter adapter;
    private List<BookSelfBooksBean> books = new ArrayList<>();
    private String source;

    public static BookPageFragment newInstance(int type, List<BookSelfBooksBean> list, String source) {
        BookPageFragment fragment = new BookPageFragment();
        fragment.pageType = type;
        fragment.source = source;
        // The list is copied, so later changes to the caller's list don't reach this page, while
        // the beans themselves are shared.
        fragment.books.clear();
        fragment.books.addAll(list);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.book_list_page_fragment;
    }

    @Override
    public void bindViews() {
        // Paired with unregister in onDestroyView; without it the read-status handler below never
        // runs.
        EventBus.getDefault().register(this);
        recyclerView = rootView.findViewById(R.id.rv_book_list);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(context, 1.0F), 3));
        adapter = new BookListItemAdapter(pageType);
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setNestedScrollingEnabled(false);

    }

    @Override
    public void initData() {
        adapter.setNewData(books);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes books directly because the adapter was given this same list in
                // setNewData.
                BookSelfBooksBean dataBean = books.get(position);
                if (dataBean != null) {
                    AnalyticsEvents.logBookClick(source, dataBean.id + "");
                    openBook(dataBean);
                    // The read count is raised only in memory after opening, and the refresh
                    // redraws it.
                    dataBean.read_num++;
                    if (BookPageFragment.this.adapter != null) {
                        BookPageFragment.this.adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void openBook(BookSelfBooksBean dataBean) {
        // Type 3 opens the info screen; type 2 logs an open and goes to the menu screen; any other
        // type does nothing beyond the click log.
        switch (pageType) {
            case 3:
                ZHLBookInfoActivity.start(this.getContext(), dataBean.id, 3);
                break;
            case 2:
                String id = dataBean.id + "";
                AnalyticsEvents.logBookOpen(id, dataBean.book_name, dataBean.cat_name);
                ZHLBookMenuEnglishActivity.start(this.getContext(), dataBean.id);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void onEventMainThread(BookReadStatusEvent event) {
        if (event != null) {
            if (books != null && books.size() > 0) {
                for (BookSelfBooksBean dataBean : books) {
                    // Every bean with a matching id is flagged, and the adapter is refreshed once
                    // per match.
                    if (dataBean.id == event.bookId) {
                        dataBean.is_read = 1;
                        if (adapter != null) adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
