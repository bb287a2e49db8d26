/*
 * Shows a subject's collections as ViewPager pages with a SlidingTabLayout, choosing which pages
 * to build from the subject id and collect type read from the launch intent. readIntentExtras
 * fills both fields before initView, which builds parallel lists of tab titles and fragments and
 * hands them to CollectPagerAdapter. A specific collect type yields one page with the tab bar
 * hidden, while the default type shows every page for the subject with the tabs visible. The page
 * listener bolds the selected tab's title, and ButterKnife binds the views and the back click,
 * unbinding in onDestroy.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.english.fragment.AssignmentCollectBookFragment;
import com.pelbelor.xxxx.aphone.english.fragment.CollectCompositionsFragment;
import com.pelbelor.xxxx.aphone.english.fragment.DictionaryCollectFragment;
import com.pelbelor.xxxx.aphone.english.fragment.StrangeWordCollectFragment;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.math.fragment.CommonWebFragment;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.base.BaseActivity;
import zhl.common.base.BaseFragment;

public class CollectNewActivity extends BaseStatisticsActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    private static final String SUBJECT_ID_EXTRA_KEY = "SUBJECT_ID_KEY";

    /**
     * -1 means no subject was given; initView then returns before building any pages.
     */
    private int subjectId = -1;
    private int collectType = COLLECT_TYPE_DEFAULT_;
    /**
     * Kept parallel to the title list: the fragment at each index is the page for the title at
     * that index.
     */
    private List<BaseFragment> fragments;

    @BindView(R.id.view_pager)
    ViewPager view_pager;

    Unbinder unbinder;

    /**
     * Values are passed in the "collectType" extra and compared in initView to pick the pages
     * shown.
     */
    public static int COLLECT_TYPE_PAPER_0 = 0;//试卷
    public static int COLLECT_TYPE_NEWWORD_1 = 1;//生词库
    public static int COLLECT_TYPE_ARTICLE_2 = 2;//作文
    public static int COLLECT_TYPE_DICTIONARY_3 = 3;//词典

    public static int COLLECT_TYPE_SOLVEQUE_4 = 4;//题目讲评
    public static int COLLECT_TYPE_DEFAULT_ = -1;//默认，显示全部分类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_new);
        unbinder = ButterKnife.bind(this);
        readIntentExtras();
        initView();
    }

    @OnClick({R.id.ib_back})
    void click_ib_back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy; the binder nulls the bound fields and removes the back
        // click listener.
        unbinder.unbind();
    }

    // 初始化视图
    private void initView() {
        if (subjectId == -1) return;
        // The tab bar is only useful when several pages are built, which happens for the default
        // type.
        if (collectType == COLLECT_TYPE_DEFAULT_) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        fragments = new ArrayList<BaseFragment>();
        List<String> mTitles = new ArrayList<String>();

        // Math only checks for COLLECT_TYPE_SOLVEQUE_4; every other type, default included, builds
        // the two-page set with the paper tab first.
        if (subjectId == SubjectEnum.MATH.getSubjectId()) {
            if (collectType == COLLECT_TYPE_SOLVEQUE_4) {
                tvTitle.setText("数学-题目讲评");

                mTitles.add("题目讲评");
                fragments.add(AssignmentCollectBookFragment.newInstance(subjectId));

            } else {
                mTitles.add("试卷题目");
                tvTitle.setText("数学-试卷题目");
                fragments.add(CommonWebFragment.newInstance(buildWebUrl("试卷题目")));

                mTitles.add("题目讲评");
                fragments.add(AssignmentCollectBookFragment.newInstance(subjectId));
            }
        } else if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
            if (collectType == COLLECT_TYPE_PAPER_0) {
                tvTitle.setText("语文-试卷题目");
                mTitles.add("试卷题目");
                fragments.add(CommonWebFragment.newInstance(buildWebUrl("语文-试卷题目")));
            } else if (collectType == COLLECT_TYPE_NEWWORD_1) {
                tvTitle.setText("语文-生词库");
                mTitles.add("生词库");
                fragments.add(StrangeWordCollectFragment.newInstance(subjectId));

            } else if (collectType == COLLECT_TYPE_ARTICLE_2) {
                tvTitle.setText("语文-作文");
                mTitles.add("作文");
                fragments.add(CollectCompositionsFragment.newInstance());

            } else if (collectType == COLLECT_TYPE_DICTIONARY_3) {
                tvTitle.setText("语文-汉语词典");
                mTitles.add("汉语词典");
                fragments.add(DictionaryCollectFragment.newInstance(subjectId));

            } else if (collectType == COLLECT_TYPE_SOLVEQUE_4) {
                tvTitle.setText("语文-题目讲评");
                mTitles.add("题目讲评");
                fragments.add(AssignmentCollectBookFragment.newInstance(subjectId));

            } else {
                mTitles.add("试卷题目");
                fragments.add(CommonWebFragment.newInstance(buildWebUrl("试卷题目")));

                mTitles.add("生词库");
                fragments.add(StrangeWordCollectFragment.newInstance(subjectId));

                mTitles.add("作文");
                fragments.add(CollectCompositionsFragment.newInstance());

                mTitles.add("汉语词典");
                fragments.add(DictionaryCollectFragment.newInstance(subjectId));

                mTitles.add("题目讲评");
                fragments.add(AssignmentCollectBookFragment.newInstance(subjectId));
            }
        } else if (subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
            if (collectType == COLLECT_TYPE_PAPER_0) {
                tvTitle.setText("英语-试卷题目");
                mTitles.add("试卷题目");
                fragments.add(CommonWebFragment.newInstance(buildWebUrl("英语-试卷题目")));
            } else if (collectType == COLLECT_TYPE_NEWWORD_1) {
                tvTitle.setText("英语-生词库");
                mTitles.add("生词库");
                fragments.add(StrangeWordCollectFragment.newInstance(subjectId));

            } else if (collectType == COLLECT_TYPE_DICTIONARY_3) {
                tvTitle.setText("英语-英语词典");
                mTitles.add("汉英词典");
                fragments.add(DictionaryCollectFragment.newInstance(subjectId));

            } else if (collectType == COLLECT_TYPE_SOLVEQUE_4) {
                tvTitle.setText("英语-题目讲评");
                mTitles.add("题目讲评");
                fragments.add(AssignmentCollectBookFragment.newInstance(subjectId));
            } else {
                mTitles.add("试卷题目");
                fragments.add(CommonWebFragment.newInstance(buildWebUrl("试卷题目")));

                mTitles.add("生词库");
                fragments.add(StrangeWordCollectFragment.newInstance(subjectId));

                mTitles.add("英语词典");
                fragments.add(DictionaryCollectFragment.newInstance(subjectId));

                mTitles.add("题目讲评");
                fragments.add(AssignmentCollectBookFragment.newInstance(subjectId));
            }
        }

        // 绑定数据
        view_pager.setAdapter(new CollectNewActivity.CollectPagerAdapter(getSupportFragmentManager(), mTitles, fragments));
        // The tab layout is attached after the adapter is set so it can read the page count and
        // titles from it.
        tabLayout.setViewPager(view_pager);
        view_pager.setCurrentItem(0);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    // The tabs are read as children of the tab layout's first child, and each
                    // tab's title view is looked up by R.id.tv_tab_title.
                    View itemView = ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(i);
                    android.widget.TextView textView = (android.widget.TextView) itemView.findViewById(R.id.tv_tab_title);
                    // Only the title at the selected position is bold; all others are reset to
                    // normal, so the last selection never stays bold.
                    boolean isCurPage = (i == position);
                    if (textView != null) {
                        textView.setTypeface(isCurPage ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds the web page address as QUESTION_WEB_URL with business_id=5 followed by the map
     * entries as key=value pairs.
     */
    private String buildWebUrl(String title) {
        Map<String, Object> params = new HashMap<>();
        params.put("source", 0);
        params.put("type", 1);
        params.put("app_question_type", 6);
        params.put("subject_id", subjectId);
        params.put("title", title);

        StringBuilder url = new StringBuilder();
        url.append(UrlConstants.QUESTION_WEB_URL + "?business_id=5");
        // The pairs are appended in HashMap iteration order, so their order in the string is not
        // fixed.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            url.append("&" + entry.getKey() + "=" + entry.getValue());
        }
        return url.toString();
    }

    // 读取页面传递过来的参数
    private void readIntentExtras() {
        // Missing extras fall back to -1 for the subject and the default collect type for the
        // type.
        if (getIntent() != null) {
            subjectId = getIntent().getIntExtra(SUBJECT_ID_EXTRA_KEY, -1);
            collectType = getIntent().getIntExtra("collectType", COLLECT_TYPE_DEFAULT_);
        }
    }

    /**
     * Serves the fragments built in initView by index, and the tab layout takes its tab labels
     * from getPageTitle.
     */
    class CollectPagerAdapter extends FragmentPagerAdapter {

        private List<String> titles;
        private List<BaseFragment> fragments;

        CollectPagerAdapter(FragmentManager fragmentManager, List<String> mTitles, List<BaseFragment> fragments) {
            super(fragmentManager);
            this.titles = mTitles;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    public static void start(Context context, int subjectId) {
        // Opens the default view for the subject, showing all of its pages with tabs.
        start(context, subjectId, COLLECT_TYPE_DEFAULT_);
    }

    public static void start(Context context, int subjectId, int collectType) {
        Intent intent = new Intent(context, CollectNewActivity.class);
        // Any context that is not a BaseActivity gets FLAG_ACTIVITY_NEW_TASK, which Android
        // requires when starting an activity from a non-activity context.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(SUBJECT_ID_EXTRA_KEY, subjectId);
        intent.putExtra("collectType", collectType);
        context.startActivity(intent);
    }
}
