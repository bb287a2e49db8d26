/*
 * Shows dictionary details for a Chinese character or idiom, one page per reading, each titled by
 * that reading's first pinyin. Callers open it through one of the two start methods, which put
 * either a ready entity or an idiom string in the intent. On create, an idiom, if present, is
 * fetched with request 623 and the response replaces the entity; otherwise the passed entity is
 * used directly. initPageView then fills the title and fragment lists that ResultPagerAdapter
 * reads, attaches the adapter to the view pager and tab layout, and bolds the selected tab's title
 * on page changes.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lidroid.xutils.ViewUtils;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.fragment.ChineseWordDetailFragment;
import com.pelbelor.xxxx.aphone.common.activity.DictionarySearchActivity;
import com.pelbelor.xxxx.aphone.common.entity.WordInfoChineseEntity;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.base.BaseFragment;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestTask;
import zhl.common.request.RequestFactory;

public class DictionarySearchChineseResultActivity extends DictionaryBaseSearchResultActivity {
    /**
     * Intent extra keys shared by the two start methods and initComponentEvent; writer and reader
     * must use the same constant.
     */
    private static final String ENTITY_KEY = "CHINESE_ENTITY_KEY";
    private static final String IDIOM_KEY = "CHINESE_IDIOM_KEY";
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.frame_search)
    FrameLayout frameSearch;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.tabLayout_line)
    View line;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Either read from the intent or replaced by the fetched result; initPageView requires it to
     * hold word_info with at least one detail.
     */
    private WordInfoChineseEntity entity;
    private String idiom;
    /**
     * Parallel to fragments: index i holds the title of page i. Both lists are only appended to,
     * so initPageView is expected to run once per activity.
     */
    private ArrayList<String > pinyinTitles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<WordInfoChineseEntity.WordInfoBean.DetailsBean> details = new ArrayList<>();

    @Override
    public void initComponentEvent() {
        Intent intent = getIntent();
        // When both extras are present, the idiom wins and its response overwrites the passed
        // entity.
        if (null != intent){
            entity = (WordInfoChineseEntity) intent.getSerializableExtra(ENTITY_KEY);
            idiom = intent.getStringExtra(IDIOM_KEY);
        }

        if(!TextUtils.isEmpty(idiom)){
            // Both callbacks hide the loading dialog before acting, and both close the page when
            // no entity arrives.
            executeLoadingCanStop(RequestFactory.create(623,idiom), new RequestCallback(){

                @Override
                public void onSuccess(RequestTask request, AbsResult response) {
                    hideLoadingDialog();
                    // getR() gates the payload: a false flag is treated like a missing result even
                    // if getT() holds data.
                    WordInfoChineseEntity t = response.getR() ? (WordInfoChineseEntity) response.getT() : null;
                    if(t != null){
                        entity = t;
                        initPageView();
                    }else{
                        // A failed call, or a successful one with a null payload, shows the server
                        // message and closes the page.
                        toast(response.getMsg());
                        finish();
                    }
                }

                @Override
                public void onFailure(RequestTask request, String throwableMsg) {
                    hideLoadingDialog();
                    toast(throwableMsg);
                    finish();
                }
            });
        }else{
            initPageView();
        }
    }

    public void initPageView(){

        // This guard matches the check in start(Context, WordInfoChineseEntity). On failure the
        // page stays open with nothing bound, showing only a toast.
        if(entity == null
                || entity.word_info == null
                || entity.word_info.details.size() == 0){

            toast("数据加载失败，请重新进入该页面");
            return;
        }

        tvSearch.setText(entity.word_info.character);
        details = entity.word_info.details;
        // A single reading gets no tabs: the tab strip and divider are hidden and one page is
        // shown. For example, 3 details give 3 titles and 3 fragments, one per index, with tabs
        // visible. Every detail needs at least one pinyin, since get(0) becomes its title.
        if (details.size() == 1){
            tabLayout.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            pinyinTitles.add(details.get(0).pinyin.get(0));
            fragments.add(ChineseWordDetailFragment.newInstance(entity.word_info,0));
        }else {
            tabLayout.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            for (int i = 0; i < details.size(); i++){
                pinyinTitles.add(details.get(i).pinyin.get(0));
                fragments.add(ChineseWordDetailFragment.newInstance(entity.word_info,i));
            }
        }

        // The adapter receives the activity's own lists rather than copies, so its count and
        // titles follow them.
        viewPager.setAdapter(new ResultPagerAdapter(getSupportFragmentManager(),pinyinTitles,fragments));
        tabLayout.setViewPager(viewPager);
        // The listener is added after this call, so it does not restyle the first tab on entry; it
        // runs only on later page changes.
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int arg0) {

            }
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }
            public void onPageSelected(int arg0) {
                // Walks every tab and bolds only the selected one: selecting page 1 of 3 makes tab
                // 1 bold and tabs 0 and 2 normal. Assumes the tab layout's first child is a
                // LinearLayout with one child per tab.
                for(int j = 0; j < tabLayout.getTabCount(); j++){
                    View tabView = ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(j);
                    boolean isSelect = j == arg0;
                    TextView tv_tab_title = (TextView) tabView.findViewById(R.id.tv_tab_title);
                    // Tabs whose view lacks tv_tab_title are skipped.
                    if(tv_tab_title != null) {
                        Typeface tf;
                        if (isSelect) {
                            tf = Typeface.defaultFromStyle(Typeface.BOLD);
                        } else {
                            tf = Typeface.defaultFromStyle(Typeface.NORMAL);
                        }
                        tv_tab_title.setTypeface(tf);

                    }
                }
            }
        });
    }

    /**
     * Serves fragment instances built up front. getCount follows fragments, so titles must be at
     * least as long, or getPageTitle throws an index error.
     */
    class ResultPagerAdapter extends FragmentPagerAdapter{
        private List<String> titles;
        private List<BaseFragment> fragments;

        ResultPagerAdapter(FragmentManager fm, List<String> titles, List<BaseFragment> fragments) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary_sacrch_result_chinese);
        // Views are bound before initComponentEvent, since the initPageView it can call at once
        // writes to those views.
        ButterKnife.bind(this);
        ViewUtils.inject(this);
        initComponentEvent();
        initComponentValue();
        AnalyticsEvents.logChineseDictionaryDetailsPage();
    }

    @OnClick({R.id.frame_search, R.id.tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frame_search:
                // Reopens search seeded with the shown character, or with the searched idiom while
                // none is shown, and closes this page.
                DictionarySearchActivity.start(this, 2, entity != null && entity.word_info != null ? entity.word_info.character : idiom);
                finish();
                break;
            case R.id.tv_exit:
                finish();
                break;
        }
    }

    public static void start(Context context, String idiom){
        // An empty idiom is rejected with a toast and nothing is started.
        if(TextUtils.isEmpty(idiom)){
            Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(context, DictionarySearchChineseResultActivity.class);
        // NEW_TASK is added unless the context is a BaseActivity, since Android requires it when
        // an activity is started from outside an activity context.
        if(!(context instanceof BaseActivity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(IDIOM_KEY,idiom);
        context.startActivity(intent);
    }
    public static void start(Context context, WordInfoChineseEntity entity){
        if(entity == null || entity.word_info == null || entity.word_info.details.size() == 0){
            Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(context, DictionarySearchChineseResultActivity.class);
        if(!(context instanceof BaseActivity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The entity travels as a Serializable extra and is read back with getSerializableExtra in
        // initComponentEvent.
        intent.putExtra(ENTITY_KEY,entity);
        context.startActivity(intent);
    }
}
