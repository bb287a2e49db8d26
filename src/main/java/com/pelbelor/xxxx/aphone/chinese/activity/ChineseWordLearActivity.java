/*
 * Shows word-study tabs for one lesson, whose int id arrives under "extra_tag_first". The first
 * tab is a new-word fragment built from the lesson id; the other four are web fragments for the
 * polyphone, homophone, similar-word and opposite-word pages, each addressed by buildUrl with the
 * same lesson id. All five pages are kept alive, and the selected tab's title is drawn in bold.
 */
package com.pelbelor.xxxx.aphone.chinese.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.adapter.ChineseWordLearPagerAdapter;
import com.pelbelor.xxxx.aphone.chinese.fragment.ChineseNewWordFragment;
import com.pelbelor.xxxx.aphone.chinese.fragment.ChineseWordCommonFragment;
import com.pelbelor.xxxx.aphone.common.activity.AppActivity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.util.ArrayList;
import java.util.List;

import zhl.common.utils.ServerUtils;

public class ChineseWordLearActivity extends AppActivity implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;

    private SlidingTabLayout tabLayout;

    /**
     * Stays 0 when neither saved state nor intent carries the key, since Bundle.getInt defaults to
     * 0.
     */
    private int lessonId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chinese_word_learn);
        restoreLessonId(savedInstanceState);
        initialize();

    }

    private void restoreLessonId(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }
        if (savedInstanceState != null) {
            lessonId = savedInstanceState.getInt("extra_tag_first");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("extra_tag_first",lessonId);
    }

    private void initialize() {
        findViews();
        setupPager();
    }

    private void findViews() {
        tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The activity is the click listener, and onClick finishes the screen for the back view.
        findViewById(R.id.tv_back).setOnClickListener(this);
    }


    private void setupPager() {
        List<Fragment> list = new ArrayList<>();
        list.add(ChineseNewWordFragment.newInstance(lessonId));
        list.add(ChineseWordCommonFragment.newInstance(buildUrl("polyphone.html")));
        list.add(ChineseWordCommonFragment.newInstance(buildUrl("homophone.html")));
        list.add(ChineseWordCommonFragment.newInstance(buildUrl("similar-word.html")));
        list.add(ChineseWordCommonFragment.newInstance(buildUrl("opposite-word.html")));
        ChineseWordLearPagerAdapter adapter = new ChineseWordLearPagerAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // With the limit equal to the page count (5), no page is destroyed when swiping away from
        // it.
        viewPager.setOffscreenPageLimit(list.size());
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
        // Called by hand so the first tab starts bold; the listener only reacts to later page
        // changes.
        onPageSelected(0);
    }

    /**
     * For example, "polyphone.html" gives base +
     * "/app/views/cn/polyphone.html?business_id=5&subject_id=<Chinese id>&se_id=<lessonId>".
     */
    private String buildUrl(String fileName) {
        return (ServerUtils.getBaseUrl() + "/app/views/cn/" + fileName +
                "?business_id=5&subject_id=") +
                SubjectEnum.CHINESE.getSubjectId() + "&se_id=" + lessonId;
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.tv_back){
            finish();
        }
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Relies on the tab strip being the first child of the tab layout. The tab whose index
        // equals position gets bold and all others normal; tabs without a tv_tab_title are
        // skipped.
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            boolean isCheck = i == position;
            TextView tv_tab_title = (TextView) tabView.findViewById(R.id.tv_tab_title);
            if (tv_tab_title != null) {
                tv_tab_title.setTypeface(isCheck ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
