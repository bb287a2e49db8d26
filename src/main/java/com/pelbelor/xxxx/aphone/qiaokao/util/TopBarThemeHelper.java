/*
 * Recolors the top bar of a page bound through FragmentQiaoxueQiaokaoBinding for a dark or a light
 * background. Both public entry points fill a ThemeTopBarEntity and pass it, with a
 * light-indicator flag, to applyTheme. It first lets the selected menu override the background
 * image and color, then tints the icons, status bar and user labels, picks between a Glide-loaded
 * background image and a plain colored strip, and finally recolors the tab indicator and every tab
 * title. Any exception is printed and skips the steps after it.
 */
package com.pelbelor.xxxx.aphone.qiaokao.util;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.databinding.FragmentQiaoxueQiaokaoBinding;
import com.pelbelor.xxxx.aphone.qiaokao.entity.MenuInfo;
import com.pelbelor.xxxx.aphone.qiaokao.entity.ThemeTopBarEntity;
import com.pelbelor.xxxx.aphone.summer.statusbar.StatusBarUtil;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.Logger2;

import net.lucode.hackware.magicindicator.NavigatorHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TopBarThemeHelper {

    //主题颜色
    private static void applyTheme(Activity mActivity, ThemeTopBarEntity themeTopBarEntity, FragmentQiaoxueQiaokaoBinding binding, boolean isLightIndicator, int currentIndex, MenuInfo.SecondMenuListBean menu) {
        try {
            // Menu values replace the entity's only when non-empty, so a menu lacking an image or
            // color keeps what the entity already holds.
            if (menu != null) {
                Logger2.debug("dev---------SecondMenuListBean:" + menu.toString());
                if (!TextUtils.isEmpty(menu.backgroud_img_url)) {
                    themeTopBarEntity.setIv_bg(menu.backgroud_img_url);
                }
                if (!TextUtils.isEmpty(menu.backgroud_color)) {
                    themeTopBarEntity.setBg_color(menu.backgroud_color);
                }
            }
            if (binding != null) {
                // A light indicator means a light background, so the vip and scan icons are tinted
                // black; otherwise white.
                if (isLightIndicator) {
                    binding.icTop.ivVip.setColorFilter(mActivity.getResources().getColor(R.color.black));
                    binding.icTop.ivScan.setColorFilter(mActivity.getResources().getColor(R.color.black));
                } else {
                    binding.icTop.ivVip.setColorFilter(mActivity.getResources().getColor(R.color.white));
                    binding.icTop.ivScan.setColorFilter(mActivity.getResources().getColor(R.color.white));
                }
                StatusBarUtil.setStatusBarLightMode(mActivity, isLightIndicator);//设置状态栏字体深浅
                binding.icTop.tvUserName.setTextColor(mActivity.getResources().getColor(themeTopBarEntity.getUser_name_color()));
                binding.icTop.tvSummerGrade.setTextColor(mActivity.getResources().getColor(themeTopBarEntity.getUser_grade_color()));

                // The same parsed color paints both the app bar and the strip that shows when
                // there is no image.
                if (!TextUtils.isEmpty(themeTopBarEntity.getBg_color())) {
                    binding.abl.setBackgroundColor(Color.parseColor(themeTopBarEntity.getBg_color()));
                    binding.ivSbhTheme.setBackgroundColor(Color.parseColor(themeTopBarEntity.getBg_color()));
                }
                // With an image URL, the image is shown and the strip hidden, and its height
                // becomes the status bar height plus 94 dp so it extends behind the status bar;
                // without one, the strip shows the color set above.
                if (!TextUtils.isEmpty(themeTopBarEntity.getIv_bg())) {
                    binding.ivTopBg.setVisibility(View.VISIBLE);
                    binding.ivSbhTheme.setVisibility(View.GONE);
                    FrameLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) binding.ivTopBg.getLayoutParams();
                    params.height = StatusBarUtil.getStatusBarHeight(mActivity) + DensityUtil.dp2px(mActivity, 94.0F);
                    binding.ivTopBg.setLayoutParams(params);
                    Glide.with(mActivity).load(themeTopBarEntity.getIv_bg()).into(binding.ivTopBg);
                } else {
                    binding.ivTopBg.setVisibility(View.GONE);
                    binding.ivSbhTheme.setVisibility(View.VISIBLE);
                }
            }

            CommonNavigator commonNavigator = (CommonNavigator) binding.icTab.getNavigator();
            if (commonNavigator != null) {
                // Takes the first child of the navigator's indicator container to be the line
                // indicator; a missing child is skipped.
                LinePagerIndicator indicator = (LinePagerIndicator) commonNavigator.getIndicatorContainer().getChildAt(0);
                if (indicator != null) {
                    indicator.setColors(mActivity.getResources().getColor(themeTopBarEntity.getTab_indicator_color()));
                }
                NavigatorHelper navigatorHelper = commonNavigator.getNavigatorHelper();
                if (navigatorHelper != null) {
                    int count = navigatorHelper.getTotalCount();
                    // Each title gets both its normal and selected colors for later state changes,
                    // and its current text color is set right away from whether its index equals
                    // currentIndex, so the change shows without waiting for a page switch.
                    for (int i = 0; i < count; i++) {
                        SimplePagerTitleView titleView = (SimplePagerTitleView) commonNavigator.getPagerTitleView(i);
                        if (titleView != null) {
                            titleView.setNormalColor(mActivity.getResources().getColor(themeTopBarEntity.getTab_text_normal_color()));
                            titleView.setSelectedColor(mActivity.getResources().getColor(themeTopBarEntity.getTab_text_select_color()));
                            if (currentIndex == i) {
                                titleView.setTextColor(mActivity.getResources().getColor(themeTopBarEntity.getTab_text_select_color()));
                            } else {
                                titleView.setTextColor(mActivity.getResources().getColor(themeTopBarEntity.getTab_text_normal_color()));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 动态获取黑色主题
     */
    public static void applyBlackTheme(Activity mActivity, FragmentQiaoxueQiaokaoBinding binding, int currentIndex, MenuInfo.SecondMenuListBean menu) {
        Logger2.debug("dev---------setTopBarBlackTheme");
        ThemeTopBarEntity themeTopBarEntity = new ThemeTopBarEntity();
        themeTopBarEntity.setIv_vip(R.drawable.icon_vip_white_bg);
        themeTopBarEntity.setIv_scan(R.drawable.icon_scan_white_bg);
        themeTopBarEntity.setUser_name_color(R.color.white);
        themeTopBarEntity.setUser_grade_color(R.color.white);
        themeTopBarEntity.setTab_text_normal_color(R.color.white);
        themeTopBarEntity.setTab_text_select_color(R.color.white);
        themeTopBarEntity.setTab_indicator_color(R.color.white);
        themeTopBarEntity.setStatus_bar_color(R.color.white);
        applyTheme(mActivity, themeTopBarEntity, binding, false, currentIndex, menu);
    }

    /**
     * 动态获取非黑色主题
     */
    public static void applyWhiteTheme(Activity mActivity, FragmentQiaoxueQiaokaoBinding binding, int currentIndex, MenuInfo.SecondMenuListBean menu) {
        Logger2.debug("dev---------setTopBarWhiteTheme");
        ThemeTopBarEntity themeTopBarEntity = new ThemeTopBarEntity();
        applyTheme(mActivity, themeTopBarEntity, binding, true, currentIndex, menu);
    }
}
