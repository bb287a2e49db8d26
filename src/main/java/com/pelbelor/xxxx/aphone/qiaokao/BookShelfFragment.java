/*
 * Lists the user's shelf books and opens a tapped one. onCreateView builds the list, the loading
 * view and a fragment-scoped view model, and observes two LiveData: book lists fill the adapter
 * and set the loading view's state, and results posted to the result LiveData show a retry prompt.
 * loadBooks shows the loading state and asks the view model for the list. It runs on every
 * onResume and on retry, and it uses loadingView and viewModel, so it relies on onCreateView
 * having run first.
 */
package com.pelbelor.xxxx.aphone.qiaokao;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.teach.TeachingAssistantDetailActivity;
import com.pelbelor.xxxx.aphone.common.activity.teach.TeachingDigitalAssistantActivity;
import com.pelbelor.xxxx.aphone.qiaokao.adapter.BookTeachAssAdapter;
import com.pelbelor.xxxx.aphone.qiaokao.entity.MenuInfo;
import com.pelbelor.xxxx.aphone.qiaokao.entity.QKBookInfo;
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.BookShelfViewModel;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;

import zhl.common.base.BaseFragment;

/**
 * 我的书架 (page 30001): the books of unitId 1, loaded with the view model's default request and
 * reloaded each time the page comes back, so books added elsewhere show up.
 */
public class BookShelfFragment extends BaseFragment {
    private MenuInfo.SecondMenuListBean secondMenu;
    private BookShelfViewModel viewModel;
    private BookTeachAssAdapter adapter;
    private RequestLoadingView loadingView;

    public static BookShelfFragment newInstance(MenuInfo.SecondMenuListBean pageInfo) {
        BookShelfFragment fragment = new BookShelfFragment();
        // The menu id is set on the fragment directly, while the menu entry itself goes into the
        // arguments so it survives recreation.
        fragment.setMenuId(pageInfo.id);
        Bundle bundle = new Bundle();
        bundle.putSerializable("secondMenu", pageInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only for a fragment made by newInstance or restored from one.
        if (getArguments() != null) {
            secondMenu = (MenuInfo.SecondMenuListBean) getArguments().getSerializable("secondMenu");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_bookshelf_list, container, false);
        RecyclerView rv = root.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BookTeachAssAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Logged for every tap, before openBook checks the item.
                AnalyticsEvents.logTeachingAssistantBookClick("我的书架");
                openBook(adapter.getItem(position));
            }
        });
        loadingView = root.findViewById(R.id.rl_loading);
        // Retry runs the same load as onResume.
        loadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                loadBooks();
            }
        });

        // Scoped to the fragment, so the view model outlives a view rebuild. The observers use the
        // view's lifecycle owner, so they go away with the view and are added again by the next
        // onCreateView.
        viewModel = ViewModelProviders.of(this).get(BookShelfViewModel.class);
        viewModel.getBookListLiveData(1).observe(getViewLifecycleOwner(), qkBookInfos -> {
            // Each new list first updates the loading view with the empty message and icon, then
            // replaces the adapter's data.
            loadingView.showEmptyListWithIcon(qkBookInfos, "书架上还没有教辅书喔\n去教辅书城挑选吧", R.drawable.icon_empty_training);
            adapter.setNewData(qkBookInfos);
        });
        viewModel.getResultLiveData().observe(getViewLifecycleOwner(), resource -> {
            // Every result posted here shows retry with its message; this observer does not check
            // what kind of result it is.
            loadingView.showRetry(resource.message, "重新加载");
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also the first load, since onCreateView starts none itself.
        loadBooks();
    }

    private void loadBooks() {
        // The loading state goes up before the request, so the list or retry observer replaces it
        // when the reply comes.
        loadingView.showLoadingWithText("正在加载数据，请稍候...");
        viewModel.loadBookList(viewModel.buildBookListRequest());
    }

    /**
     * As on the book city pages: material_source 1 opens the digital assistant, anything else the
     * detail screen.
     */
    private void openBook(QKBookInfo bookInfo) {
        // adapter.getItem can give null for a position outside the data.
        if (bookInfo == null) {
            return;
        }
        if (bookInfo.material_source == 1) {
            TeachingDigitalAssistantActivity.Companion.start(getActivity(), bookInfo.id);
        } else {
            TeachingAssistantDetailActivity.start(getActivity(), bookInfo.id, bookInfo.name);
        }
    }
}
