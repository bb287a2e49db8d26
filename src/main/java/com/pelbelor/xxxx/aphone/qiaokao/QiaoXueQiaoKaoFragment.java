/*
 * Shows one top-level menu as a collapsing header above a row of swipeable tab pages, with one
 * page for each second-level menu entry that matches the user's current grade. onCreate reads the
 * MenuInfo from the arguments. initListeners then calls refreshTabs, which filters the entries,
 * fills the parallel title and fragment lists, attaches the pager adapter and tab navigator, and
 * restores the selected tab. selectedPageId carries the chosen entry's id across rebuilds. The
 * page listener, selectTabById and openTabMenu keep the tab strip, search icon and header theme in
 * step with it. An incoming event rebuilds the tabs only if the grade has changed.
 */
package com.pelbelor.xxxx.aphone.qiaokao;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.SearchExerciseBookActivity;
import com.pelbelor.xxxx.aphone.databinding.FragmentQiaoxueQiaokaoBinding;
import com.pelbelor.xxxx.aphone.english.adapter.CommonFragmentPagerAdapter;
import com.pelbelor.xxxx.aphone.math.fragment.CommonWebFragment;
import com.pelbelor.xxxx.aphone.qiaokao.entity.MenuInfo;
import com.pelbelor.xxxx.aphone.qiaokao.util.TopBarThemeHelper;
import com.pelbelor.xxxx.aphone.summer.statusbar.StatusBarUtil;
import com.pelbelor.xxxx.aphone.ui.ColorFlipPagerTitleView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import events.ActionEvent;

import zhl.common.base.BaseFragment;
import zhl.common.utils.PreferenceUtil;

public class QiaoXueQiaoKaoFragment extends NavigationBaseFragment {
    private FragmentQiaoxueQiaokaoBinding binding;
    //储存tab标题的集合
    private List<String> tabTitles;
    //储存Fragment的集合
    private List<BaseFragment> pageFragments;
    /**
     * Menu id of the selected tab. This is bean.id, not page_id. 0 means nothing has been chosen
     * yet, and selectTabById turns it into the first page. The value survives refreshTabs, so a
     * rebuild returns to the same tab if that tab is still listed.
     */
    private int selectedPageId;
    private MenuInfo menuInfo;
    private CommonFragmentPagerAdapter pagerAdapter;
    /**
     * Grade id, as text, used by the last refreshTabs. onEventMainThread compares it with the
     * current grade to decide whether the tabs must be rebuilt.
     */
    private String gradeKey;

    /**
     * Rebuilt on every refreshTabs for type-1 entries. Only the last one built stays in this
     * field.
     */
    private CommonWebFragment webFragment;
    /**
     * Pages for type-2 entries, one field per page_id. Each is created on first use and reused by
     * later refreshTabs calls, so a rebuild keeps the existing page instances and the bean they
     * were created with.
     */
    private SMQiaoXueFragment qiaoXueFragment;
    private SMSubjectFragment mathSubjectFragment;
    private SMSubjectFragment englishSubjectFragment;
    private SMSubjectFragment chineseSubjectFragment;
    private SMSubjectFragment subjectFragment10005;
    private SMSubjectFragment subjectFragment10006;
    //圈质同步
    private SMQualitySynchronizeFragment qualitySyncFragment10007;
    private SMSubjectFragment subjectFragment10008;
    private SMSubjectFragment subjectFragment10009;
    //巧考
    private SMQiaoKaoFragment qiaoKaoFragment20001;
    private SMSubjectFragment subjectFragment20002;
    private SMSubjectFragment subjectFragment20003;
    private SMSubjectFragment subjectFragment20004;
    private SMSubjectFragment subjectFragment20005;
    private SMSubjectFragment subjectFragment20006;
    private SMQualitySynchronizeFragment qualitySyncFragment20007;
    private SMSubjectFragment subjectFragment20008;
    private SMSubjectFragment subjectFragment20009;
    /**
     * Unlike the cached fields above, this is replaced with a new instance on every refreshTabs.
     * It holds only the last type-3 entry built.
     */
    private SMQiaoKaoFragment qiaoKaoTypeFragment;
    private BookShelfFragment bookShelfFragment;
    private BookCityFragment bookCityFragment30002;
    private BookCityFragment bookCityFragment30003;
    private BookCityFragment bookCityFragment30004;
    private FamousPaperFragment famousPaperFragment;

    private int lastTabIndex;

    /**
     * Kept so refreshTabs can remove the previous header-offset listener before adding a new one.
     * Without this, each rebuild would stack one more listener on the app bar.
     */
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener;

    /**
     * The menu goes into the arguments bundle and onCreate reads it back, including when the
     * system recreates the fragment from its arguments. Later methods read menuInfo without a null
     * check, so they depend on the fragment being created here.
     */
    public static QiaoXueQiaoKaoFragment newInstance(MenuInfo menuInfo) {
        QiaoXueQiaoKaoFragment fragment = new QiaoXueQiaoKaoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("menuInfo", menuInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            menuInfo = (MenuInfo) getArguments().getSerializable("menuInfo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is set before super.onCreateView runs, and this method returns whatever view
        // the base call returns.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_qiaoxue_qiaokao, container, false);
        rootView = binding.getRoot();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        // For the menu with page_id 30000, the title bar is removed and the header frame's top
        // margin is set to 0, so no gap is left above it. Every other menu shows the title bar,
        // which the offset listener later hides when the header collapses.
        if (menuInfo.page_id == 30000) {
            binding.icTop.clTitle.setVisibility(View.GONE);
            // The cast requires sbhFl to sit directly inside a CollapsingToolbarLayout. Its
            // LayoutParams extend FrameLayout's, so the assignment holds. The changed margin only
            // takes effect once it is passed back through setLayoutParams.
            FrameLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) binding.sbhFl.getLayoutParams();
            params.topMargin = 0;
            binding.sbhFl.setLayoutParams(params);
        } else {
            binding.icTop.clTitle.setVisibility(View.VISIBLE);
        }
        // Search opens the exercise-book search screen and logs the click. onPageSelected shows
        // the icon only on some tabs.
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchExerciseBookActivity.start(getActivity());
                AnalyticsEvents.logTeachingBookStoreSearchClick();
            }
        });
        // The lists are created once here. refreshTabs clears and refills the same objects rather
        // than replacing them.
        tabTitles = new ArrayList<>();
        pageFragments = new ArrayList<>();

        refreshTabs();
    }

    /**
     * Rebuilds the tabs from menuInfo for the current grade. In order, it sets the tab strip's
     * visibility, records which subject entries exist, filters entries and maps them to pages,
     * attaches a new adapter and listener, rebuilds the navigator, reselects selectedPageId and
     * reattaches the header-offset listener. It needs binding and both lists from initListeners.
     */
    private void refreshTabs() {
        // Visibility is decided from the full entry count before grade filtering. With two entries
        // of which only one matches the grade, the strip still shows, holding a single tab.
        if (menuInfo.second_menu_list.size() <= 1) {
            binding.icTab.setVisibility(View.GONE);
        } else {
            binding.icTab.setVisibility(View.VISIBLE);
        }
        tabTitles.clear();
        pageFragments.clear();
        List<MenuInfo.SecondMenuListBean> second_menu_list = menuInfo.second_menu_list;
        // The grade id is turned into text so it can be compared with the comma-separated grade_id
        // strings below and with later values in onEventMainThread.
        gradeKey = UserPeriodHelper.getGradeId() + "";
        boolean hasEnglish = false;
        boolean hasChinese = false;
        boolean hasMath = false;
        // Scans every entry, whatever its grade, for type-2 entries with page_id 10002, 10003 or
        // 10004, and stores one flag for each in preferences. Every refresh rewrites all three
        // flags, so any page_id not found is stored as false.
        for (MenuInfo.SecondMenuListBean bean : second_menu_list) {
            if (bean.type == 2) {
                switch (bean.page_id) {
                    case 10002:
                        hasMath = true;
                        break;
                    case 10003:
                        hasEnglish = true;
                        break;
                    case 10004:
                        hasChinese = true;
                        break;
                }
            }
        }
        PreferenceUtil.putBoolean(getContext(), "KEY_HAS_ENGLISH", hasEnglish);
        PreferenceUtil.putBoolean(getContext(), "KEY_HAS_CHINESE", hasChinese);
        PreferenceUtil.putBoolean(getContext(), "KEY_HAS_MATH", hasMath);
        // Only entries whose grade_id list contains the current grade or "0" become tabs, and they
        // keep list order. For example, with gradeKey "5", "4,5" and "0,7" are admitted and "4,6"
        // is skipped.
        for (MenuInfo.SecondMenuListBean bean : second_menu_list) {
            boolean needAdd2List = false;
            String[] split = bean.grade_id.split(",");
            for (int i = 0; i < split.length; i++) {
                // Each comma-split part must equal the key exactly, so a space next to a comma
                // prevents a match. Later parts are still checked after a hit, which leaves the
                // result unchanged.
                if (gradeKey.equals(split[i]) || "0".equals(split[i])) {
                    needAdd2List = true;
                }
            }
            if (!needAdd2List) {
                continue;
            }
            // Each accepted entry adds its title and its fragment together, which keeps tabTitles
            // and pageFragments aligned by index for the pager adapter and the selection code.
            // Types other than 1, 2 and 3, and type-2 page_ids without a case, add nothing.
            switch (bean.type) {
                case 2:
                    switch (bean.page_id) {
                        case 10001:
                            tabTitles.add(bean.name);
                            // The fragment is created only while the field is null. The bean from
                            // the first build therefore stays with the page even if a later menu
                            // brings different data for the same page_id.
                            if (qiaoXueFragment == null) {
                                qiaoXueFragment = SMQiaoXueFragment.newInstance(menuInfo, bean);
                            }
                            pageFragments.add(qiaoXueFragment);
                            break;
                        case 10002:
                            tabTitles.add(bean.name);
                            if (mathSubjectFragment == null) {
                                mathSubjectFragment = SMSubjectFragment.newInstance(bean);
                            }
                            pageFragments.add(mathSubjectFragment);
                            break;
                        case 10003:
                            tabTitles.add(bean.name);
                            if (englishSubjectFragment == null) {
                                englishSubjectFragment = SMSubjectFragment.newInstance(bean);
                            }
                            pageFragments.add(englishSubjectFragment);
                            break;
                        case 10004:
                            tabTitles.add(bean.name);
                            if (chineseSubjectFragment == null) {
                                chineseSubjectFragment = SMSubjectFragment.newInstance(bean);
                            }
                            pageFragments.add(chineseSubjectFragment);
                            break;
                        case 10005:
                            tabTitles.add(bean.name);
                            if (subjectFragment10005 == null) {
                                subjectFragment10005 = SMSubjectFragment.newInstance(bean);
                            }
                            pageFragments.add(subjectFragment10005);
                            break;
                        case 10006:
                            tabTitles.add(bean.name);
                            if (subjectFragment10006 == null) {
                                subjectFragment10006 = SMSubjectFragment.newInstance(bean);
                            }
                            pageFragments.add(subjectFragment10006);
                            break;
                        case 10007:
                            tabTitles.add(bean.name);
                            if (qualitySyncFragment10007 == null) {
                                qualitySyncFragment10007 = SMQualitySynchronizeFragment.newInstance(bean);
                            }
                            pageFragments.add(qualitySyncFragment10007);
                            break;
                        case 10008:
                            tabTitles.add(bean.name);
                            if (subjectFragment10008 == null) {
                                subjectFragment10008 = SMSubjectFragment.newInstance(bean);
                            }
                            pageFragments.add(subjectFragment10008);
                            break;
                        case 10009:
                            tabTitles.add(bean.name);
                            if (subjectFragment10009 == null) {
                                subjectFragment10009 = SMSubjectFragment.newInstance(bean);
                            }
                            pageFragments.add(subjectFragment10009);
                            break;
                        case 20001:
                            tabTitles.add(bean.name);
                            if (qiaoKaoFragment20001 == null) {
                                qiaoKaoFragment20001 = SMQiaoKaoFragment.newInstance(bean);
                            }
                            pageFragments.add(qiaoKaoFragment20001);
                            break;
                        case 20002:
                            tabTitles.add(bean.name);
                            if (subjectFragment20002 == null) {
                                subjectFragment20002 = SMSubjectFragment.newInstance(bean);
                            }
                            pageFragments.add(subjectFragment20002);
                            break;
                        case 20003:
                            tabTitles.add(bean.name);
                            if (subjectFragment20003 == null) {
                                subjectFragment20003 = SMSubjectFragment.newInstance(bean);
                            }
                            pageFragments.add(subjectFragment20003);
                            break;
                        case 20004:
                            tabTitles.add(bean.name);
                            if (subjectFragment20004 == null) {
                                subjectFragment20004 = SMSubjectFragment.newInstance(bean);
                            }
                            pageFragments.add(subjectFragment20004);
                            break;
                        case 20005:
                            tabTitles.add(bean.name);
                            if (subjectFragment20005 == null) {
                                subjectFragment20005 = SMSubjectFragment.newInstance(bean);
                            }
                            pageFragments.add(subjectFragment20005);
                            break;
                        case 20006:
                            tabTitles.add(bean.name);
                            if (subjectFragment20006 == null) {
                                subjectFragment20006 = SMSubjectFragment.newInstance(bean);
                            }
                            pageFragments.add(subjectFragment20006);
                            break;
                        case 20007:
                            tabTitles.add(bean.name);
                            if (qualitySyncFragment20007 == null) {
                                qualitySyncFragment20007 = SMQualitySynchronizeFragment.newInstance(bean);
                            }
                            pageFragments.add(qualitySyncFragment20007);
                            break;
                        case 20008:
                            tabTitles.add(bean.name);
                            if (subjectFragment20008 == null) {
                                subjectFragment20008 = SMSubjectFragment.newInstance(bean);
                            }
                            pageFragments.add(subjectFragment20008);
                            break;
                        case 20009:
                            tabTitles.add(bean.name);
                            if (subjectFragment20009 == null) {
                                subjectFragment20009 = SMSubjectFragment.newInstance(bean);
                            }
                            pageFragments.add(subjectFragment20009);
                            break;
                        case 30001:
                            tabTitles.add(bean.name);
                            if (bookShelfFragment == null) {
                                bookShelfFragment = BookShelfFragment.newInstance(bean);
                            }
                            pageFragments.add(bookShelfFragment);
                            break;
                        case 30002:
                            tabTitles.add(bean.name);
                            if (bookCityFragment30002 == null) {
                                bookCityFragment30002 = BookCityFragment.newInstance(bean);
                            }
                            pageFragments.add(bookCityFragment30002);
                            break;
                        case 30003:
                            tabTitles.add(bean.name);
                            if (bookCityFragment30003 == null) {
                                bookCityFragment30003 = BookCityFragment.newInstance(bean);
                            }
                            pageFragments.add(bookCityFragment30003);
                            break;
                        case 30004:
                            tabTitles.add(bean.name);
                            if (bookCityFragment30004 == null) {
                                bookCityFragment30004 = BookCityFragment.newInstance(bean);
                            }
                            pageFragments.add(bookCityFragment30004);
                            break;
                        case 30005:
                            tabTitles.add(bean.name);
                            if (famousPaperFragment == null) {
                                famousPaperFragment = FamousPaperFragment.newInstance(bean);
                            }
                            pageFragments.add(famousPaperFragment);
                            break;
                    }
                    break;
                // Type-3 entries use SMQiaoKaoFragment, like page 20001, but they are not cached
                // and get a new instance on every rebuild.
                case 3:
                    tabTitles.add(bean.name);
                    qiaoKaoTypeFragment = SMQiaoKaoFragment.newInstance(bean);
                    pageFragments.add(qiaoKaoTypeFragment);
                    break;
                // Type-1 entries become web pages for redirect_url. setMenuId lets getMenuId match
                // this page to its entry's id in onPageSelected and selectTabById.
                case 1:
                    tabTitles.add(bean.name);
                    webFragment = CommonWebFragment.newInstance(bean.redirect_url);
                    webFragment.setMenuId(bean.id);
                    pageFragments.add(webFragment);
                    break;
            }
        }

        // A new adapter over the refilled lists replaces the old one on each rebuild. The child
        // fragment manager ties the pages to this fragment.
        pagerAdapter = new CommonFragmentPagerAdapter(getChildFragmentManager(), tabTitles, pageFragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 100 keeps pages up to 100 positions from the current one alive. In practice
        // that is every tab, so switching tabs does not recreate them.
        binding.viewPager.setOffscreenPageLimit(100);

        // Scroll and selection events are forwarded to the tab strip by hand so its indicator
        // follows swipes. Selection also drives the search icon and the header theme.
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
                binding.icTab.onPageScrollStateChanged(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                binding.icTab.onPageScrolled(arg0, arg1, arg2);
            }

            @Override
            public void onPageSelected(int position) {
                // The selected page is mapped back to its menu entry through the fragment's menu
                // id. The id is stored so that a rebuild or selectTabById can find the same tab
                // again.
                selectedPageId = pageFragments.get(position).getMenuId();
                binding.icTab.onPageSelected(position);

                MenuInfo.SecondMenuListBean tabMenu = null;
                for (MenuInfo.SecondMenuListBean bean : menuInfo.second_menu_list) {
                    if (bean.id == selectedPageId) {
                        // The search icon and its divider show only for entries with page_id 30002
                        // to 30005 and are hidden otherwise. If no entry has this id, their
                        // visibility stays as it was, and openTabMenu receives null and does
                        // nothing.
                        if (bean.page_id != 30002
                                && bean.page_id != 30003
                                && bean.page_id != 30004
                                && bean.page_id != 30005) {
                            binding.ivSearch.setVisibility(View.GONE);
                            binding.ivSearchLine.setVisibility(View.GONE);
                        } else {
                            binding.ivSearch.setVisibility(View.VISIBLE);
                            binding.ivSearchLine.setVisibility(View.VISIBLE);
                        }
                        tabMenu = bean;
                    }
                }
                openTabMenu(position, tabMenu);
            }
        });

        // The navigator is rebuilt after the lists are refilled because its getCount and
        // getTitleView read tabTitles.
        initNavigator();

        // Reselects the remembered tab after the rebuild. With 0, the first page is chosen. An id
        // no longer listed for this grade leaves the pager where the new adapter placed it.
        selectTabById(selectedPageId);
        if (offsetChangedListener != null) {
            binding.abl.removeOnOffsetChangedListener(offsetChangedListener);
        }
        offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                if (menuInfo.page_id != 30000) {
                    // Once the header has scrolled up by 50dp or more, the title bar becomes
                    // INVISIBLE and keeps its layout space. At density 3 the threshold is 150px,
                    // so an offset of -150 hides it and -100 shows it. The menu with page_id 30000
                    // is skipped because its title bar is already GONE.
                    if (offset <= -DensityUtil.dip2px(context, 50.0F)) {
                        binding.icTop.clTitle.setVisibility(View.INVISIBLE);
                    } else {
                        binding.icTop.clTitle.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        // After this, the collapsing bar's minimum height is set to the status bar height plus
        // 42dp, so the collapsed header never becomes shorter than that.
        binding.abl.addOnOffsetChangedListener(offsetChangedListener);
        //状态栏修改适配
        binding.ctlBar.setMinimumHeight(StatusBarUtil.getStatusBarHeight(context) + DensityUtil.dip2px(context, 42.0F));
    }

    /**
     * Applies the header theme for the tab at position. model_type 1 selects the black theme and
     * any other value selects the white one. A null bean, meaning no entry matched the page,
     * leaves the theme unchanged.
     */
    private void openTabMenu(int position, MenuInfo.SecondMenuListBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.model_type == 1) {
            TopBarThemeHelper.applyBlackTheme(getActivity(), binding, position, bean);
        } else {
            TopBarThemeHelper.applyWhiteTheme(getActivity(), binding, position, bean);
        }
    }

    /**
     * Rebuilt on every refreshTabs so the tab strip matches the current tabTitles.
     */
    private void initNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        //导航中tab水平偏移量
        commonNavigator.setScrollPivotX(.65f);
        commonNavigator.setAdapter(createNavigatorAdapter());
        binding.icTab.setNavigator(commonNavigator);
    }

    private CommonNavigatorAdapter createNavigatorAdapter() {
        return new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Returns 0 while tabTitles has not been created yet.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The line is 3dp tall and 18dp wide, with a 1.5dp corner radius and a single
                // colour. Its start and end move with different interpolators while swiping.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                //indicator类型，这是一个导航图中比较重要的属性
                indicator.setMode(2);
                //导航线的高度
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                //导航线的宽度
                indicator.setLineWidth(UIUtil.dip2px(context, 18));
                //线两端的圆角度数
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
                //滑动时的加速差值
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                //数组中第一个颜色代表导航指示选中时的颜色
                indicator.setColors(Color.parseColor("#6CCD50"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorFlipPagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                // Each title view reads tabTitles when it is built, which is why the navigator is
                // rebuilt whenever the list changes.
                simplePagerTitleView.setText(tabTitles.get(position));
                //正常状态文字颜色
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                //选中状态文字颜色
                simplePagerTitleView.setSelectedColor(Color.parseColor("#090909"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, which fires onPageSelected and with it
                        // the search icon and theme updates.
                        binding.viewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }
        };
    }

    /**
     * Expands the header when given true and collapses it when given false. binding is set in
     * onCreateView, so the view must already exist.
     */
    public void setAppBarExpanded(boolean b) {
        binding.abl.setExpanded(b);
    }

    /**
     * Selects the tab for a second-level entry by its id. With null, the currently remembered tab
     * is selected again.
     */
    public void selectSecondMenu(MenuInfo.SecondMenuListBean secondMenu) {
        if (secondMenu != null) {
            selectedPageId = secondMenu.id;
        }
        selectTabById(selectedPageId);
    }

    /**
     * Selects the page whose fragment menu id equals pageId. It does nothing before refreshTabs
     * has filled pageFragments, or when no page matches. A pageId of 0 stands for the first page.
     */
    private void selectTabById(int pageId) {
        if (pageFragments == null || pageFragments.size() == 0) {
            return;
        }
        if (pageId == 0) {
            pageId = pageFragments.get(0).getMenuId();
        }
        // The entry is looked up by id over the full menu list, not only the grade-filtered tabs.
        // If several entries share the id, the last one wins.
        MenuInfo.SecondMenuListBean tabMenu = null;
        for (MenuInfo.SecondMenuListBean bean : menuInfo.second_menu_list) {
            if (bean.id == pageId) {
                tabMenu = bean;
            }
        }
        for (int i = 0; i < pageFragments.size(); i++) {
            if (pageId == pageFragments.get(i).getMenuId()) {
                // The indicator and theme are updated here directly, not only through the pager,
                // because setCurrentItem on the page already shown does not fire onPageSelected.
                // Scrolling with offset 0 places the indicator exactly on tab i.
                binding.viewPager.setCurrentItem(i);
                binding.icTab.onPageSelected(i);
                binding.icTab.onPageScrolled(i, 0, 0);
                openTabMenu(i, tabMenu);
            }
        }
    }

    /**
     * Switches to the first quality-sync page in pager order. It needs pagerAdapter from
     * refreshTabs and does nothing if no such page is listed.
     */
    public void selectQualitySyncPage() {
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            if (pagerAdapter.getItem(i) instanceof SMQualitySynchronizeFragment) {
                binding.viewPager.setCurrentItem(i);
                break;
            }
        }
    }

    /**
     * Switches to the subject page whose subjectId matches. The loop does not stop at a match, so
     * with several matches the last one ends up selected.
     */
    public void selectSubjectPage(int subjectId) {
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            if (pagerAdapter.getItem(i) instanceof SMSubjectFragment
                    && ((SMSubjectFragment) pagerAdapter.getItem(i)).subjectId == subjectId) {
                binding.viewPager.setCurrentItem(i);
            }
        }
    }

    /**
     * Selects the tab of each entry with page_id 30002, and the last one in list order stays
     * selected. selectedPageId changes even when the grade filter left that entry out; in that
     * case the pager itself does not move.
     */
    public void selectBookCityPage() {
        for (MenuInfo.SecondMenuListBean bean : menuInfo.second_menu_list) {
            if (bean.page_id == 30002) {
                selectedPageId = bean.id;
                selectTabById(selectedPageId);
            }
        }
    }

    /**
     * Runs for every ActionEvent after the base handling. It rebuilds the tabs only when the
     * user's grade differs from gradeKey, the grade used by the last refreshTabs.
     */
    @Override
    public void onEventMainThread(ActionEvent event) {
        super.onEventMainThread(event);
        if (!(UserPeriodHelper.getGradeId() + "").equals(gradeKey)) {
            refreshTabs();
        }
    }
}
