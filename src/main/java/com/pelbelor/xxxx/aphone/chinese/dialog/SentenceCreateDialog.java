/*
 * Presents sentence-writing questions in a dialog, one question per page of a pager, with a row of
 * tab icons that marks progress. The base class calls convert with a view holder, and convert
 * binds the annotated views, wires the two close areas and runs initData. initData reads the
 * question entity from the arguments, builds one icon per question, sets the description text and
 * attaches the pager adapter. nextPage moves one page forward and recolors the icons up to it.
 * Missing arguments, a missing entity or an empty question list each show a toast and dismiss, and
 * the binding is released in onDestroyView.
 */
package com.pelbelor.xxxx.aphone.chinese.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.activity.sentences.BaseSentencesActivity;
import com.pelbelor.xxxx.aphone.chinese.entity.SentenceQuestionEntity;
import com.pelbelor.xxxx.aphone.chinese.entity.SentenceQuestionListEntity;
import com.pelbelor.xxxx.aphone.chinese.fragment.SentencesCreateFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.common.fragment.BaseNoTitileDialogFragment;
import com.pelbelor.xxxx.aphone.ui.chinese.NoScrollViewPager;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;

import java.util.List;

public class SentenceCreateDialog extends BaseNoTitileDialogFragment implements View.OnClickListener {
    /**
     * Arguments key under which newInstance stores the whole question entity, not just its list.
     */
    private static final String KEY_QUESTION_LIST = "question_list";

    @BindView(R.id.empty_space)
    View emptySpace;
    @BindView(R.id.view_top)
    ImageView viewTop;
    @BindView(R.id.fl_top)
    FrameLayout flTop;
    @BindView(R.id.ll_tab_icon)
    LinearLayout llTabIcon;
    @BindView(R.id.vp_create_sentence)
    NoScrollViewPager vpCreateSentence;
    @BindView(R.id.tv_disc)
    TextView tvDisc;

    /**
     * Set in convert and released in onDestroyView.
     */
    private Unbinder unbinder;
    private SentenceQuestionEntity entity;
    private List<SentenceQuestionListEntity> questionList;
    private SentencePagerAdapter pagerAdapter;

    /**
     * The entity travels as a Parcelable in the arguments, so it is available again if the system
     * recreates the fragment.
     */
    public static SentenceCreateDialog newInstance(SentenceQuestionEntity entity) {
        SentenceCreateDialog fragment = new SentenceCreateDialog();
        Bundle args = new Bundle();
        args.putParcelable(KEY_QUESTION_LIST, entity);
        fragment.setArguments(args);
        return fragment;
    }

    private void playKeySound() {
        // The host activity must be a BaseSentencesActivity, or this cast throws.
        BaseSentencesActivity activity = (BaseSentencesActivity) getActivity();
        if (activity != null) {
            activity.playKeySound();
        }
    }

    /**
     * 显示指定页
     */
    private void showPage(int page) {
        // Pages past the end are ignored. Example with three questions and page 1: icons 0 and 1
        // turn yellow, icon 2 turns gray and the pager moves to page 1, while page 3 changes
        // nothing.
        if (questionList != null && questionList.size() > page) {
            for (int i = 0; i < questionList.size(); i++) {
                // getChildAt returns null when there are fewer icons than questions, so those
                // positions are skipped.
                ImageView iv = (ImageView) llTabIcon.getChildAt(i);
                if (iv != null) {
                    if (i <= page) {
                        iv.setImageResource(R.drawable.cn_create_tab_icon_yellow);
                    } else {
                        iv.setImageResource(R.drawable.cn_create_tab_icon_gray);
                    }
                }
            }
            vpCreateSentence.setCurrentItem(page);
        }
    }




    protected void initData() {
        // Each of the three empty cases shows the same toast and dismisses, leaving the pager
        // without an adapter.
        if (getArguments() == null) {
            showToast("没有可创作的句子哦!");
            dismissAllowingStateLoss();
            return;
        }
        entity = getArguments().getParcelable(KEY_QUESTION_LIST);
        if (entity == null) {
            showToast("没有可创作的句子哦!");
            dismissAllowingStateLoss();
            return;
        }
        questionList = entity.question_list;
        if (questionList != null && questionList.size() > 0) {
            // Cleared first so that a repeated call does not append a second row of icons.
            llTabIcon.removeAllViews();
            for (int i = 0; i < questionList.size(); i++) {
                // The cast requires the root of cn_create_tab to be an ImageView.
                ImageView iv = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.cn_create_tab, null, false);
                if (i == 0) {
                    iv.setImageResource(R.drawable.cn_create_tab_icon_yellow);
                } else {
                    iv.setImageResource(R.drawable.cn_create_tab_icon_gray);
                }
                llTabIcon.addView(iv);

            }

            // A positive pine_cone picks the reward line, which names the question count and gold
            // divided by 100 using integer division, so gold 250 reads as 2; otherwise an
            // encouragement line with the count is shown.
            if(entity.pine_cone>0){
                tvDisc.setText("完成"+questionList.size()+"段句子，即可获得"+(entity.gold/100)+"个智慧币哦~~");
            }else {
                tvDisc.setText("你真厉害！加油完成"+questionList.size()+"段句子吧~~");
            }

            // Uses the child fragment manager because the pages are fragments nested inside this
            // dialog fragment.
            pagerAdapter = new SentencePagerAdapter(getChildFragmentManager());
            vpCreateSentence.setAdapter(pagerAdapter);

            // An analytics failure is printed and swallowed so the dialog still opens.
            try {
                AnalyticsEvents.logChnReadWritingPage(questionList.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {//没有题目
            showToast("没有可创作的句子哦!");
            dismissAllowingStateLoss();
        }

    }

    /**
     * Called from outside to advance, and stops at the last page. With three questions, current
     * item 1 moves to 2, and current item 2 stays put.
     */
    public void nextPage() {
        int position = vpCreateSentence.getCurrentItem();
        if (questionList != null && position < questionList.size() - 1) {
            position++;
            showPage(position);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the empty area or the top frame plays the key sound and closes the dialog.
        if (id == R.id.empty_space||id == R.id.fl_top) {
            playKeySound();
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        setShowBottom(true);
        super.onStart();
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, BaseNoTitileDialogFragment baseNoTitileDialogFragment) {
        // Binding must come first because the listeners and initData use the bound fields.
        unbinder = ButterKnife.bind(this,commonViewHolder.getItemView());
        emptySpace.setOnClickListener(this);
        flTop.setOnClickListener(this);
        initData();
    }

    @Override
    public int intLayoutId() {
        return R.layout.sentence_create_dialog;
    }

    /**
     * 填充创作的Adapter
     */
    private class SentencePagerAdapter extends FragmentPagerAdapter {

        public SentencePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return questionList != null && questionList.size() > 0 ? questionList.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            SentenceQuestionListEntity listEntity;
            if (questionList != null && questionList.size() > 0) {
                listEntity = questionList.get(position);
                // Flags the final entry as last and copies the entity's gold into every page's
                // entry; both writes change the shared list objects. Example: with three
                // questions, only position 2 gets isLast.
                if (position == questionList.size() - 1) {
                    listEntity.isLast = true;
                }
            } else {
                listEntity = new SentenceQuestionListEntity();
            }
            listEntity.gold = entity.gold;
            return SentencesCreateFragment.newInstance(listEntity);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }
    }


}
