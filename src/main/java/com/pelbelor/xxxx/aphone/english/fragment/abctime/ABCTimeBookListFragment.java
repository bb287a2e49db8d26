/*
 * Shows one scene's books as a vertical list in which each row holds up to nine books. The book
 * list arrives serialized in the arguments and is read in onCreate. onCreateView then injects the
 * views, sets a background from the scene name in initViews, and builds the rows in initData, so
 * bookList must be set before the view is created. populateBooks cuts the books into groups of
 * nine with partition, hands the groups to BookGroupAdapter, and adds a header that holds the
 * scene title.
 */
package com.pelbelor.xxxx.aphone.english.fragment.abctime;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcBookListEntity;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;
import com.pelbelor.xxxx.aphone.ui.abctime.AbcBookGroupItem;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseFragment;

public class ABCTimeBookListFragment extends BaseFragment {

    /**
     * newInstance stores the serialized list under this key, and onCreate reads it back from the
     * same key.
     */
    private static final String BOOK_LIST_KEY = "BookList";
    @ViewInject(R.id.rv_book_list)
    RecyclerView bookListView;
    @ViewInject(R.id.rl_bg)
    RelativeLayout backgroundLayout;
    @ViewInject(R.id.tv_title)
    ABCTimeTextView titleView;

    private AbcBookListEntity bookList;
    /**
     * Each inner list is one row of at most nine books. populateBooks replaces this list on every
     * call instead of appending to it.
     */
    List<List<ABCTimeBookEntity>> bookGroups = new ArrayList<>();

    /**
     * Splits list into consecutive chunks of at most quantity items, and only the last chunk can
     * be shorter: 20 items with quantity 9 give chunks [0,9), [9,18) and [18,20), of sizes 9, 9
     * and 2. A null or empty list is returned as the same reference. The quantity check only runs
     * for a non-empty list.
     */
    public static List partition(List list, int quantity) {
        if (list == null || list.size() == 0) {
            return list;
        }
        if (quantity <= 0) {
            throw new IllegalArgumentException("Wrong quantity.");
        }
        List wrapList = new ArrayList<>();
        int count = 0;
        while (count < list.size()) {
            // The end index is clamped to list.size(). Each subList view is copied into its own
            // ArrayList, so the chunks do not stay tied to the source list.
            wrapList.add(new ArrayList(list.subList(count, (count + quantity) > list.size() ? list.size() : count
                    + quantity)));
            count += quantity;
        }

        return wrapList;
    }

    private void populateBooks() {
        bookGroups = new ArrayList<>();
        // The group size of nine matches the nine book slots that BookGroupAdapter fills in each
        // row.
        List<List<ABCTimeBookEntity>> partitionParts = partition(bookList.book, 9);
        bookGroups.addAll(partitionParts);
        BaseQuickAdapter adapter = new BookGroupAdapter(bookGroups);
        bookListView.setLayoutManager(new LinearLayoutManager(getContext()));
        bookListView.setAdapter(adapter);
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.abc_book_group_header, bookListView, false);
        adapter.addHeaderView(headerView);
        // titleView lives in the header layout, so it is only injected by this second inject call.
        // That is why setText must come after it.
        ViewUtils.inject(this, headerView);
        titleView.setText(bookList.scene);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    public static ABCTimeBookListFragment newInstance(AbcBookListEntity bookListEntity) {
        ABCTimeBookListFragment fragment = new ABCTimeBookListFragment();
        Bundle args = new Bundle();
        args.putSerializable(BOOK_LIST_KEY, bookListEntity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds one group of books per row to the nine AbcBookGroupItem slots in the item layout.
     */
    private class BookGroupAdapter extends BaseQuickAdapter<List<ABCTimeBookEntity>, BaseViewHolder> {

        public BookGroupAdapter(@Nullable List<List<ABCTimeBookEntity>> data) {
            super(R.layout.item_abctime_book_list, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, List<ABCTimeBookEntity> item) {
            // The layout position counts the header row at position 0, so the first group row
            // shows 1.
            helper.setText(R.id.tv_position, helper.getLayoutPosition() + "");
            List<AbcBookGroupItem> itemList = new ArrayList<>();
            itemList.add(helper.getView(R.id.agi_book1));
            itemList.add(helper.getView(R.id.agi_book2));
            itemList.add(helper.getView(R.id.agi_book3));
            itemList.add(helper.getView(R.id.agi_book4));
            itemList.add(helper.getView(R.id.agi_book5));
            itemList.add(helper.getView(R.id.agi_book6));
            itemList.add(helper.getView(R.id.agi_book7));
            itemList.add(helper.getView(R.id.agi_book8));
            itemList.add(helper.getView(R.id.agi_book9));
            // All nine slots are hidden and disabled first because row views are recycled. Without
            // this, a short last group would keep showing books bound earlier to the same holder.
            for (int i = 0; i < 9; i++) {
                itemList.get(i).setVisibility(View.INVISIBLE);
                itemList.get(i).setEnabled(false);
            }

            // item.size() is at most nine because of partition, so every index stays within the
            // nine slots.
            for (int i = 0; i < item.size(); i++) {
                itemList.get(i).setEnabled(true);
                itemList.get(i).setVisibility(View.VISIBLE);
                itemList.get(i).setData(item.get(i));
            }
        }
    }

    /**
     * Matches the scene name case-insensitively, so "Nature" and "NATURE" pick the same drawable.
     * Any other name falls back to the default background. bookList.scene must be non-null.
     */
    private void applyBackground() {
        switch (bookList.scene.toLowerCase()) {
            case "stories":
                backgroundLayout.setBackgroundResource(R.drawable.storiesbg);
                break;
            case "nature":
                backgroundLayout.setBackgroundResource(R.drawable.naturebg);
                break;
            case "life":
                backgroundLayout.setBackgroundResource(R.drawable.lifebg);
                break;
            case "science":
                backgroundLayout.setBackgroundResource(R.drawable.sciencebg);
                break;
            case "people":
                backgroundLayout.setBackgroundResource(R.drawable.peoplebg);
                break;
            case "exploration":
                backgroundLayout.setBackgroundResource(R.drawable.explorationbg);
                break;
            default:
                backgroundLayout.setBackgroundResource(R.drawable.p7_advanced);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments bookList stays null, so the fragment is expected to be built through
        // newInstance.
        if (getArguments() != null) {
            bookList = (AbcBookListEntity) getArguments().getSerializable(BOOK_LIST_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_abctime_book_list, container, false);
        // Injection has to run before initViews and initData, because both use the injected views.
        ViewUtils.inject(this, view);
        initViews();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initViews() {
        applyBackground();
    }

    @Override
    public void initData() {
        populateBooks();
    }
}
