/*
 * Runs the English home page: a set of entries that open study screens when tapped, and a rotating
 * banner of homework reminders. bindViews binds the layout with ButterKnife and restores the
 * cached visibility of the AI correction entry. initData creates the reader helper and requests
 * that entry's config, and refreshData requests homework counts. Both replies reach
 * onRequestFinished or onRequestFailed, which route by request type. Type 256 updates the AI entry
 * and its preference cache, and type 456 rebuilds the ViewFlipper through updateHomeworkCount.
 */
package com.pelbelor.xxxx.aphone.english.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.activity.ChineseTestPaperActivity;
import com.pelbelor.xxxx.aphone.common.activity.homework.FillHomeworkActivity;
import com.pelbelor.xxxx.aphone.common.activity.homework.HomeWorkEvaluationActivity;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkCount;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.english.activity.ai.AiHomeActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.PracticeListActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.UnitPartListActivity;
import com.pelbelor.xxxx.aphone.common.activity.wrongbook.WrongBookActivity;
import com.pelbelor.xxxx.aphone.personal.activity.CollectNewActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.DictionaryHomeActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.ReadBookActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.ReadBookCampaignActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.SpokenMainActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.StudyToolsActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.WordPreviewActivity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.SpokenConfigEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.util.RJReaderHelper;
import com.pelbelor.xxxx.aphone.util.PrefsUtil;

import zhl.common.base.BaseActivity;
import zhl.common.request.Response;
import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request;

/**
 * Description 同步
 * <p />
 */
public class SynchronizeFragment extends BaseVpFragment implements RequestCallback {

    /**
     * These fields are assigned by SynchronizeFragment_ViewBinding when bindViews binds the root
     * view and are set back to null on unbind, so they are only usable between the two.
     */
    @BindView(R.id.text_point_read)
    TextView textPointRead;
    @BindView(R.id.text_speak)
    TextView textSpeak;
    @BindView(R.id.text_listen)
    TextView textListen;
    @BindView(R.id.text_recite_words)
    TextView textReciteWords;
    @BindView(R.id.text_ai_correction)
    TextView textAiCorrection;
    @BindView(R.id.ll_morning_read)
    LinearLayout llMorningRead;
    @BindView(R.id.ll_class_preview)
    LinearLayout llClassPreview;
    @BindView(R.id.ll_consolidation)
    LinearLayout llConsolidation;
    @BindView(R.id.ll_read_train)
    LinearLayout llReadTrain;
    @BindView(R.id.ll_grammar_train)
    LinearLayout llGrammarTrain;
    @BindView(R.id.ll_clisten_train)
    LinearLayout llClistenTrain;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.rl_homeowrk_count)
    RelativeLayout rlHomeworkCount;
    @BindView(R.id.text_examination)
    TextView textExamination;
    @BindView(R.id.text_drop_points)
    TextView textDropPoints;
    @BindView(R.id.text_collect)
    TextView textCollect;
    @BindView(R.id.text_word)
    TextView textWord;
    @BindView(R.id.text_dictionary)
    TextView textDictionary;
    @BindView(R.id.text_study_tool)
    TextView textStudyTool;

    /**
     * Created in initData and used only by the point-read entry when
     * OwnApplicationLike.isRenJiao() is true. onDestroy calls unregisterEventBus on it, so
     * initData must have run before the fragment is destroyed.
     */
    private RJReaderHelper readerHelper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_synchronize;
    }

    @Override
    public void bindViews() {
        // The bind must come first: it fills every @BindView field used below and returns the
        // Unbinder that later nulls them.
        unbinder = ButterKnife.bind(this, rootView);
        // Reads the flag that onRequestFinished writes, so the entry shows its last known state
        // before the network answers. Any value other than "1" leaves it INVISIBLE, which keeps
        // its slot in the layout, unlike GONE.
        String show = PrefsUtil.getString(context, "show_ai_correct");
        boolean isShow = "1".equals(show);
        textAiCorrection.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void initData() {
        // The cast requires the host activity to be a BaseActivity. The request built next comes
        // back to onRequestFinished under type 256, where the reply's tag is checked against the
        // same "home_page_ai_show" string.
        readerHelper = new RJReaderHelper((BaseActivity) getActivity());
        executeRequest(RequestBuilder.build(256, "home_page_ai_show", "home_page_ai_show"), this);
    }

    public static SynchronizeFragment newInstance() {
        return new SynchronizeFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * SynchronizeFragment_ViewBinding calls this from a debounced listener on each of the
     * seventeen ids listed here. Each of them has a case below; an id with no case would do
     * nothing.
     */
    @OnClick({R.id.text_point_read, R.id.text_speak, R.id.text_listen, R.id.text_recite_words,
            R.id.text_examination, R.id.text_drop_points, R.id.text_collect, R.id.text_word,
            R.id.text_dictionary, R.id.text_study_tool, R.id.text_ai_correction,
            R.id.ll_morning_read, R.id.ll_class_preview, R.id.ll_consolidation, R.id.ll_read_train,
            R.id.ll_grammar_train, R.id.ll_clisten_train
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_examination: {
                ChineseTestPaperActivity.start(getContext(), SubjectEnum.ENGLISH);
                break;
            }
            case R.id.text_drop_points: {
                WrongBookActivity.start(getContext());
                break;
            }
            case R.id.text_collect: {
                CollectNewActivity.start(getContext(), SubjectEnum.ENGLISH.getSubjectId());
                break;
            }
            case R.id.text_point_read: {	// 点读本
                // When isRenJiao() is true, the reader helper handles book choice instead of
                // ReadBookActivity opening directly.
                if (OwnApplicationLike.isRenJiao()) {
                    readerHelper.loadBookChoice();
                } else {
                    ReadBookActivity.start(getContext());
                }
                break;
            }
            case R.id.text_speak: {	// 口语练习
                SpokenMainActivity.start(getContext());
                break;
            }
            case R.id.text_listen: { // 听力训练
                ReadBookCampaignActivity.start(getContext());
                break;
            }
            case R.id.text_recite_words: {	// 背单词
                UnitPartListActivity.start(getContext(), 10);
                break;
            }
            case R.id.text_word: {	// 单词预览
                WordPreviewActivity.start(getActivity());
                break;
            }
            case R.id.text_dictionary: { //电子词典
                DictionaryHomeActivity.start(getActivity(), 1);
                break;
            }
            case R.id.text_study_tool: { // 学习工具
                StudyToolsActivity.start(getContext());
                break;
            }
            case R.id.text_ai_correction: {	// ai 批改
                startActivity(new Intent(getContext(), AiHomeActivity.class));
                break;
            }
            case R.id.ll_morning_read: {    // 晨读晚诵
                // This entry and the nearby ones pass a distinct integer mode to one of two list
                // screens: 1, 2, 3, 5 and 10 to UnitPartListActivity, and 4 and 6 to
                // PracticeListActivity.
                UnitPartListActivity.start(getContext(), 1);
                break;
            }
            case R.id.ll_class_preview: {   // 课前预习
                UnitPartListActivity.start(getContext(), 2);
                break;
            }
            case R.id.ll_consolidation: {   // 课后巩固
                UnitPartListActivity.start(getContext(), 3);
                break;
            }
            case R.id.ll_read_train: {      // 跟读训练
                PracticeListActivity.start(getContext(), 4);
                break;
            }
            case R.id.ll_grammar_train: {   // 语法训练
                UnitPartListActivity.start(getContext(), 5);
                break;
            }
            case R.id.ll_clisten_train: {   // 自主听力
                PracticeListActivity.start(getContext(), 6);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        readerHelper.unregisterEventBus();
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        executeRequest(RequestBuilder.build(456, SubjectEnum.ENGLISH.getSubjectId()), this);
    }

    /**
     * Inflates one banner page with no parent, so the view it returns has not yet been attached.
     * text1 goes to the info view and text2 to the tip view.
     */
    private View createNotifyView(String text1, String text2) {
        View layout = LayoutInflater.from(getContext().getApplicationContext()).inflate(R.layout.english_notify_item, null);
        TextView tvTip = (TextView) layout.findViewById(R.id.tv_english_notify_tip);
        TextView tvInfo = (TextView) layout.findViewById(R.id.tv_english_notify_info);
        tvInfo.setText(text1);
        tvTip.setText(text2);
        return layout;
    }

    /**
     * Rebuilds the banner from nothing on each reply, adding one page for each non-zero count in a
     * fixed order: overtime, then unfinished, then unread comments. For example, counts of 2, 0
     * and 1 give two pages, the overtime page and then the unread-comment page, and flipping
     * starts.
     */
    private void updateHomeworkCount(HomeworkCount result) {
        // && binds tighter than ||, so the banner is hidden when the reply is null or when all
        // three counts are zero.
        if (result == null || result.overtime_count == 0 && result.unfinished_count == 0 && result.unread_comment_count == 0) {
            rlHomeworkCount.setVisibility(View.GONE);
            return;
        }

        rlHomeworkCount.setVisibility(View.VISIBLE);

        // Stopping and clearing first stops pages from earlier refreshes from piling up, since
        // each refresh calls this again.
        viewFlipper.stopFlipping();
        viewFlipper.removeAllViews();
        if (result.overtime_count > 0) {
            View view1 = createNotifyView("还有" + result.overtime_count + "份待补做作业", "英语老师作业");
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FillHomeworkActivity.startFillHomework(getContext(), SubjectEnum.ENGLISH.getSubjectId());
                }
            });
            viewFlipper.addView(view1);
        }
        if (result.unfinished_count > 0) {
            View view1 = createNotifyView("还有" + result.unfinished_count + "份待完成作业", "英语老师作业");
            // This page opens no activity; it switches the parent fragment to tab 1. That requires
            // the parent to be an EnglishFragment, or the cast fails.
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((EnglishFragment) getParentFragment()).selectTab(1);
                }
            });
            viewFlipper.addView(view1);
        }
        if (result.unread_comment_count > 0) {
            View view1 = createNotifyView("还有" + result.unread_comment_count + "份未读老师评价作业", "英语老师作业");
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeWorkEvaluationActivity.startEvaluation(getContext(), SubjectEnum.ENGLISH.getSubjectId());
                }
            });
            viewFlipper.addView(view1);
        }

        // With a single page there is nothing to cycle, so that page stays static.
        if (viewFlipper.getChildCount() > 1) {
            viewFlipper.startFlipping();
        }
    }

    @Override
    public void onRequestFinished(Request request, Response response) {
        if (response.isSuccess()) {
            switch (request.getRequestType()) {
                case 256: {    // 口语config
                    // Assumes a type 256 reply carries a SpokenConfigEntity. Only a reply tagged
                    // "home_page_ai_show" changes the entry.
                    SpokenConfigEntity configInfo = (SpokenConfigEntity) response.getData();
                    if ("home_page_ai_show".equals(configInfo.tag)) {
                        // Any value other than "1" hides the entry and caches an empty string,
                        // which bindViews reads as hidden on the next start.
                        if ("1".equals(configInfo.value)) {
                            textAiCorrection.setVisibility(View.VISIBLE);
                            PrefsUtil.putString(context, "show_ai_correct", "1");
                        } else {
                            textAiCorrection.setVisibility(View.INVISIBLE);
                            PrefsUtil.putString(context, "show_ai_correct", "");
                        }
                    }
                    break;
                }
                case 456: {
                    // The result may be null; updateHomeworkCount then hides the banner, the same
                    // as when all counts are zero.
                    HomeworkCount result = (HomeworkCount) response.getData();
                    updateHomeworkCount(result);
                    break;
                }
            }
        } else {
            showToast(response.getMessage());
            hideLoading();
        }
    }

    @Override
    public void onRequestFailed(Request request, String errorMessage) {
        // Any type other than 456 takes the default branch. In this file that is only the 256
        // config request, whose failure shows a toast and hides loading.
        switch (request.getRequestType()) {
            case 456: {
                // homework count failures are ignored silently
                break;
            }
            default:
                showToast(errorMessage);
                hideLoading();
                break;
        }
    }
}
