/*
 * Hosts one of two word-recitation fragment styles in R.id.fl_content, chosen by an int extra set
 * by start. onCreate reads the style in initMetadata and then builds and adds the matching
 * fragment in initComponentEvent, so that call order is required.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.databinding.ActivityReciteWordsBinding;
import com.pelbelor.xxxx.aphone.english.fragment.study.ReciteWordsUIStyleOneFragment;
import com.pelbelor.xxxx.aphone.english.fragment.study.ReciteWordsUIStyleTwoFragment;

import zhl.common.base.BaseFragment;

/**
 * 描述：背诵单词
 */
public class ReciteWordsActivity extends BaseStatisticsActivity {

    private static final String UI_STYLE_KEY = "KEY_UI_STYLE";

    /**
     * Style values passed to start and matched in initComponentEvent.
     */
    public static final int UI_STYLE_ONE = 1;
    public static final int UI_STYLE_TWO = 2;

    private ActivityReciteWordsBinding binding;

    private int uiStyle = UI_STYLE_ONE;
    private BaseFragment fragment;

    public static void start(Context context, int uiStyle) {
        Intent intent = new Intent(context, ReciteWordsActivity.class);
        intent.putExtra(UI_STYLE_KEY, uiStyle);
        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        // Picks the fragment class for the style read in initMetadata.
        switch (uiStyle) {
            case UI_STYLE_ONE:
                fragment = ReciteWordsUIStyleOneFragment.newInstance();
                break;
            case UI_STYLE_TWO:
                fragment = ReciteWordsUIStyleTwoFragment.newInstance();
                break;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Adds the chosen fragment to the container and commits the transaction.
        ft.add(R.id.fl_content, fragment);
        ft.commit();
    }

    public void initMetadata() {
        // A missing extra falls back to UI_STYLE_ONE.
        uiStyle = getIntent().getIntExtra(UI_STYLE_KEY, UI_STYLE_ONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_recite_words, null, false);
        setContentView(binding.getRoot());

        initMetadata();
        initComponentEvent();
        initComponentValue();
    }
}
