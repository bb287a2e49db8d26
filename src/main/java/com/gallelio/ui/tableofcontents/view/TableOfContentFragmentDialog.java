/*
 * Shows a book's table of contents in a LeftDialog and closes it once an entry is picked. onCreate
 * builds the presenter. onCreateView reads the saved config and the book title argument.
 * onViewCreated binds the views, sets up the list and asks the presenter for the contents at a
 * manifest URL built from that title. The presenter answers through onLoadTOC, which installs a
 * TOCAdapter, or through onError. A tapped entry is posted as a ContentMenuChangeEvent on the
 * default EventBus, and the dialog then dismisses itself.
 */
package com.gallelio.ui.tableofcontents.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallelio.Config;
import com.gallelio.R;
import com.gallelio.model.TOCLinkWrapper;
import com.gallelio.model.event.ContentMenuChangeEvent;
import com.gallelio.ui.base.LeftDialog;
import com.gallelio.ui.tableofcontents.adapter.TOCAdapter;
import com.gallelio.ui.tableofcontents.presenter.TOCMvpView;
import com.gallelio.ui.tableofcontents.presenter.TableOfContentsPresenter;
import com.gallelio.util.AppUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TableOfContentFragmentDialog extends LeftDialog implements TOCMvpView, TOCAdapter.TOCCallback{

    private TextView errorView;
    private RecyclerView mTableOfContentsRecyclerView;
    private TOCAdapter mTOCAdapter;
    private TableOfContentsPresenter presenter;
    /**
     * Loaded in onCreateView; used there for the night-mode background and later passed to each
     * TOCAdapter.
     */
    private Config mConfig;
    /**
     * Set in onCreateView, which runs before onViewCreated, where it becomes part of the manifest
     * URL.
     */
    private String mBookTitle;


    /**
     * The two argument keys must match the ones read back in onCreateView and onLoadTOC.
     */
    public static TableOfContentFragmentDialog newInstance(String spinePosition,
                                                       String bookTitle) {
        TableOfContentFragmentDialog tableOfContentFragmentDialog = new TableOfContentFragmentDialog();
        Bundle args = new Bundle();
        args.putString("selected_chapter_position", spinePosition);
        args.putString("book_title", bookTitle);
        tableOfContentFragmentDialog.setArguments(args);

        return tableOfContentFragmentDialog;
    }

    /**
     * Configuring the RecyclerView - attach the LayoutManager and the DividerItemDecoration.
     *
     * @see TableOfContentFragmentDialog#onViewCreated(View, Bundle)
     */
    public void configRecyclerViews() {
        mTableOfContentsRecyclerView.setHasFixedSize(true);
        mTableOfContentsRecyclerView.setLayoutManager(
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Horizontal Divider for TOC
        mTableOfContentsRecyclerView.addItemDecoration(
                new DividerItemDecoration(getActivity(),
                        DividerItemDecoration.VERTICAL));

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here so that it already exists when onViewCreated requests the contents.
        presenter = new TableOfContentsPresenter(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contents, container, false);

        mConfig = AppUtil.getSavedConfig(getActivity());
        mBookTitle = getArguments().getString("book_title");

        // In night mode only the list background changes, to black.
        if (mConfig.isNightMode()){
            view.findViewById(R.id.recycler_view_menu).setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.black));
        }
        return view;
    }

    @Override
    public void onError() {
        // Uses views bound in onViewCreated, so the presenter must not report before then.
        errorView.setVisibility(View.VISIBLE);
        mTableOfContentsRecyclerView.setVisibility(View.GONE);
        errorView.setText("Table of content \n not found");
    }

    @Override
    public void onExpanded(int position) {
        TOCLinkWrapper wrapper = mTOCAdapter.getItemAt(position);
        // Entries with no children, whether null or empty, are leaves, so a tap on their expander
        // does nothing.
        if (wrapper.getChildren() == null || wrapper.getChildren().size() <= 0)
            return;

        mTOCAdapter.toggleGroup(position);
    }

    @Override
    public void onLoadTOC(ArrayList<TOCLinkWrapper> list) {
        // The chapter position is read from the arguments each time, and a fresh adapter replaces
        // any earlier one.
        String mChapterPosition = getArguments().getString("selected_chapter_position");
        mTOCAdapter = new TOCAdapter(getActivity(), list, mChapterPosition, mConfig);
        mTOCAdapter.setCallback(this);
        mTableOfContentsRecyclerView.setAdapter(mTOCAdapter);
    }

    @Override
    public void onTocClicked(int position) {
        TOCLinkWrapper wrapper = mTOCAdapter.getItemAt(position);
        // The event carries the entry's href and book title plus the "chapter_selected" tag for
        // subscribers on the default bus.
        EventBus.getDefault().post(new ContentMenuChangeEvent(wrapper.getTocLink().href,
                    wrapper.getTocLink().bookTitle, "chapter_selected"));

        dismiss();
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        mTableOfContentsRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_menu);
        errorView = (TextView) rootView.findViewById(R.id.tv_error);

        // The URL is the fixed host prefix followed by the book title passed to newInstance.
        String url = "http://127.0.0.1:8080/"+mBookTitle+"/manifest";
        // The layout manager and divider are set before the request, so the list is ready when
        // onLoadTOC attaches the adapter.
        configRecyclerViews();
        presenter.getTOCContent(url);
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getWidth() {
        // The value is returned to LeftDialog unchanged, while the height fills the parent.
        return 300;
    }
}
