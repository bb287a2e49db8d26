/*
 * Shows one page of quiz result labels as a horizontal row, with one numbered label for each
 * ABCTimeQuizEntity passed in the arguments. Each label is colored by whether the user's answer
 * was right, and tapping it opens a result dialog for that question. The page number from the
 * arguments is added to each label's displayed number.
 */
package com.pelbelor.xxxx.aphone.english.fragment.abctime;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.dialog.ABCTimeQuizResultDialog;
import com.pelbelor.xxxx.aphone.english.adapter.HorizontalTransparentItemDecoration;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeQuizEntity;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseFragment;

/**
 * ABCTIME检测结果：标签列表页
 */

public class QuizResultLabelsFragment extends BaseFragment {
    private static final String ARG_PAGE = "PAGE"; // 标签序号在adapter的position数值基础上加上这个偏移
    private static final String ARG_RESULT = "RESULT";

    /**
     * Offset added to each label's number; it is 0 when no arguments were set.
     */
    private int pageIndex;
    private List<ABCTimeQuizEntity> labels;

    @ViewInject(R.id.rv_labels)
    RecyclerView labelList;

    private LabelAdapter adapter;

    /**
     * Must run after ViewUtils.inject, because labelList is filled by injection; renderContent
     * calls it from inside onCreateView. Items are laid out horizontally, and the item decoration
     * adds a 12dp transparent gap between them.
     */
    private void setupRecyclerView() {
        adapter = new LabelAdapter(labels);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        labelList.setLayoutManager(layoutManager);
        labelList.addItemDecoration(new HorizontalTransparentItemDecoration(getContext(),
                CommonUtil.dip2px(getContext(), 12f)));
        labelList.setAdapter(adapter);
    }

    public static QuizResultLabelsFragment newInstance(int pageNo, ArrayList<ABCTimeQuizEntity> entities) {
        QuizResultLabelsFragment fragment = new QuizResultLabelsFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNo);
        args.putSerializable(ARG_RESULT, entities);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // The list comes back as the ArrayList stored by newInstance, and the cast is
            // unchecked.
            labels = (List<ABCTimeQuizEntity>) getArguments().getSerializable(ARG_RESULT);
            pageIndex = getArguments().getInt(ARG_PAGE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_result_labels, container, false);
        ViewUtils.inject(this, view);

        bindListeners();
        renderContent();

        return view;
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void renderContent() {
        setupRecyclerView();
    }

    private class LabelAdapter extends BaseQuickAdapter<ABCTimeQuizEntity, BaseViewHolder> {
        public LabelAdapter(@Nullable List<ABCTimeQuizEntity> data) {
            super(R.layout.item_quiz_result_label, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ABCTimeQuizEntity item) {
            // The label text is position plus offset plus one. On a page created with pageNo 10
            // the first item reads 11, and with pageNo 0 it reads 1.
            helper.setText(R.id.tv_label, String.valueOf(helper.getLayoutPosition() + pageIndex + 1));
            // An is_right of 1 picks the right background; any other value picks the wrong one.
            helper.getView(R.id.tv_label).setBackgroundResource(
                    item.user_answer.is_right == 1 ? R.drawable.btn_quiz_result_label_right : R.drawable.btn_quiz_result_label_wrong);
            // The listener captures this row's item, so a tap opens the dialog for the entity
            // bound at that moment, shown over the fragment's activity.
            helper.getView(R.id.tv_label).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ABCTimeQuizResultDialog.newInstance(item).showDialog(getActivity());
                }
            });
        }
    }
}
