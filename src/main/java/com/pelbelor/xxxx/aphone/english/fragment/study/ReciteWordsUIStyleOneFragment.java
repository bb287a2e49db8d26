/*
 * Inflates a menu layout and binds its six clickable views with ButterKnife. Only the back view
 * does anything: it finishes the host activity, and the other ids fall through the switch. The
 * Unbinder created in onCreateView is released in onDestroyView.
 */
package com.pelbelor.xxxx.aphone.english.fragment.study;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelbelor.xxxx.aphone.R;

import zhl.common.base.BaseFragment;

public class ReciteWordsUIStyleOneFragment extends BaseFragment {

    /**
     * Set in onCreateView and used in onDestroyView to clear the bound views.
     */
    private Unbinder  unbinder;


    public static ReciteWordsUIStyleOneFragment newInstance() {
        return new ReciteWordsUIStyleOneFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.recite_words_fragment_ui_style_one, container,
                false);
        unbinder = ButterKnife.bind(this, root);
        initComponentEvent();
        initComponentValue();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check covers a destroy that happens before any view was bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void initComponentEvent() {

    }

    public void initComponentValue() {

    }

    /**
     * The annotation routes all six ids here, but only tv_back has a case.
     */
    @OnClick({R.id.tv_back, R.id.tv_title, R.id.layout_words_card, R.id.layout_words_test, R.id.layout_words_game, R.id.layout_words_pk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                this.getActivity().finish();
                break;

        }
    }
}
