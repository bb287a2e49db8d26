/*
 * Builds a bottom navigation bar of equal-width tabs from IconConfigEntity items and shows which
 * tab is selected. addTab inflates a tab, tags it with its entity and index, and returns it for
 * the caller to add to the layout, because addTab never adds it itself. removeTabs empties both
 * the layout and the list. A tap or a selectTab call updates selectedIndex. Each tab then reloads
 * its icons with Glide from the selected or normal URL, with a local placeholder chosen by
 * page_id, and recolours its title. Only taps notify the NavigationChangeListener.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.IconConfigEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeNavigationTabLayout extends LinearLayout {

    /**
     * View ids are reused as tag keys: the tab's index is stored under IMAGE_TAG_KEY and its
     * IconConfigEntity under TEXT_TAG_KEY.
     */
    private static final int IMAGE_TAG_KEY = R.id.img_home_navigation;
    private static final int TEXT_TAG_KEY = R.id.tv_home_navigation;

    private static final int TAB_COUNT = 3;

    /**
     * Tabs in the order they were added. A tab's position here is compared with selectedIndex, so
     * the index passed to addTab should match that order.
     */
    private List<View> tabViews;

    private Context context;

    /**
     * Position of the selected tab. It starts at 0, so the first tab shows as selected on the
     * first refresh.
     */
    private int selectedIndex = 0;
    /**
     * Placeholder drawables indexed in step with normalIcons. buildRequestOptions maps each known
     * page_id to one slot from 0 to 6.
     */
    private int[] selectedIcons = {
            R.drawable.tab_home_select,
            R.drawable.tab_en_select,
            R.drawable.tab_chinese_select,
            R.drawable.tab_math_select,
            R.drawable.tab_quality_select,
            R.drawable.jz_icon,
            R.drawable.tab_live_select
    };
    private int[] normalIcons = {
            R.drawable.tab_home,
            R.drawable.tab_en,
            R.drawable.tab_chinese,
            R.drawable.tab_math,
            R.drawable.tab_quality,
            R.drawable.js_icon_null,
            R.drawable.tab_live
    };

    /**
     * 构建配置图标（按 page_id 选择占位图）
     */
    private RequestOptions buildRequestOptions(int pageId, boolean isSelected) {
        // Starts from a circle-crop transform, and page 99 swaps it for plain options so that icon
        // is not cropped. Each known page_id sets the same drawable as both placeholder and error
        // image, taken from selectedIcons or normalIcons. For example, page 34 unselected gives a
        // circle crop with tab_math. Any other page_id keeps the circle crop with no placeholder
        // or error image.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());

        switch (pageId) {
            case 99://首页
                requestOptions = new RequestOptions();
                if (isSelected) {
                    requestOptions.placeholder(selectedIcons[0]);
                    requestOptions.error(selectedIcons[0]);
                } else {
                    requestOptions.placeholder(normalIcons[0]);
                    requestOptions.error(normalIcons[0]);
                }
                break;
            case 1://英语
                if (isSelected) {
                    requestOptions.placeholder(selectedIcons[1]);
                    requestOptions.error(selectedIcons[1]);
                } else {
                    requestOptions.placeholder(normalIcons[1]);
                    requestOptions.error(normalIcons[1]);
                }
                break;
            case 19://语文
                if (isSelected) {
                    requestOptions.placeholder(selectedIcons[2]);
                    requestOptions.error(selectedIcons[2]);
                } else {
                    requestOptions.placeholder(normalIcons[2]);
                    requestOptions.error(normalIcons[2]);
                }
                break;
            case 34://数学
                if (isSelected) {
                    requestOptions.placeholder(selectedIcons[3]);
                    requestOptions.error(selectedIcons[3]);
                } else {
                    requestOptions.placeholder(normalIcons[3]);
                    requestOptions.error(normalIcons[3]);
                }
                break;
            case 62://素质
                if (isSelected) {
                    requestOptions.placeholder(selectedIcons[4]);
                    requestOptions.error(selectedIcons[4]);
                } else {
                    requestOptions.placeholder(normalIcons[4]);
                    requestOptions.error(normalIcons[4]);
                }
                break;
            case 46:
                if (isSelected) {
                    requestOptions.placeholder(selectedIcons[5]);
                    requestOptions.error(selectedIcons[5]);
                } else {
                    requestOptions.placeholder(normalIcons[5]);
                    requestOptions.error(normalIcons[5]);
                }
                break;
            case 52://直播
                if (isSelected) {
                    requestOptions.placeholder(selectedIcons[6]);
                    requestOptions.error(selectedIcons[6]);
                } else {
                    requestOptions.placeholder(normalIcons[6]);
                    requestOptions.error(normalIcons[6]);
                }
                break;

            default:
                break;
        }

        return requestOptions;
    }


    public HomeNavigationTabLayout(Context context) {
        super(context);
        init(context);
    }

    public HomeNavigationTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeNavigationTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Stores the context used to inflate tabs and to start Glide loads.
        this.context = context;
        if (tabViews == null) {
            tabViews = new ArrayList<>();
        }
    }


    /**
     * 刷新页面
     */
    public void refreshTabs() {
        // Reloads each tab's small and large icons from the selected or normal URL and sets its
        // title colour, dark for selectedIndex and grey for the rest. Until this method or
        // selectTab runs, tabs from addTab show a title but no icon.
        for (int i = 0; i < tabViews.size(); i++) {
            View view = tabViews.get(i);
            ImageView mImageView = (ImageView) view.findViewById(R.id.img_home_navigation);
            ImageView mImageViewBig = (ImageView) view.findViewById(R.id.img_home_navigation_big);
            TextView textView = (TextView) view.findViewById(R.id.tv_home_navigation);
            // Reads the entity stored by addTab, since this id is the same as TEXT_TAG_KEY.
            IconConfigEntity item = (IconConfigEntity) view.getTag(R.id.tv_home_navigation);

            if (i == selectedIndex) {
                RequestOptions requestOptions = buildRequestOptions(item.page_id, true);
                textView.setTextColor(Color.parseColor("#333333"));//设置选中那个tab
                Glide.with(context).load(item.android_image_selected_url).apply(requestOptions).into(mImageView);
                Glide.with(context).load(item.android_image_selected_url).apply(requestOptions).into(mImageViewBig);

            } else {
                RequestOptions requestOptions = buildRequestOptions(item.page_id, false);
                Glide.with(context).load(item.android_image_url).apply(requestOptions).into(mImageView);
                Glide.with(context).load(item.android_image_url).apply(requestOptions).into(mImageViewBig);
                textView.setTextColor(Color.parseColor("#999999"));
            }

        }
    }

    /**
     * Does the same refresh as refreshTabs after setting the index, but it does not notify
     * navigationListener, so it suits selecting a tab from code.
     */
    public void selectTab(int index) {
        this.selectedIndex = index;

        for (int i = 0; i < tabViews.size(); i++) {
            View view = tabViews.get(i);
            ImageView mImageView = (ImageView) view.findViewById(R.id.img_home_navigation);
            ImageView mImageViewBig = (ImageView) view.findViewById(R.id.img_home_navigation_big);
            TextView textView = (TextView) view.findViewById(R.id.tv_home_navigation);
            IconConfigEntity item = (IconConfigEntity) view.getTag(R.id.tv_home_navigation);

            if (i == selectedIndex) {
                RequestOptions requestOptions = buildRequestOptions(item.page_id, true);
                textView.setTextColor(Color.parseColor("#333333"));//设置选中那个tab
                Glide.with(context).load(item.android_image_selected_url).apply(requestOptions).into(mImageView);
                Glide.with(context).load(item.android_image_selected_url).apply(requestOptions).into(mImageViewBig);
            } else {
                RequestOptions requestOptions = buildRequestOptions(item.page_id, false);
                Glide.with(context).load(item.android_image_url).apply(requestOptions).into(mImageView);
                Glide.with(context).load(item.android_image_url).apply(requestOptions).into(mImageViewBig);
                textView.setTextColor(Color.parseColor("#999999"));
            }
        }
    }

    /**
     * 清空Tabs
     */
    public void removeTabs() {
        // Clears both the layout's children and the tab list. selectedIndex keeps its old value
        // for the next set of tabs.
        removeAllViews();
        tabViews.clear();
    }


    /**
     * Inflates one tab with weight 1 and MATCH_PARENT width, so all tabs split the bar's width
     * equally. The large icon starts hidden, and only the small icon and the title are visible.
     */
    public View addTab(int index, IconConfigEntity item) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_navigation_layout, null);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(layoutParams);
        ImageView mImageView = (ImageView) view.findViewById(R.id.img_home_navigation);
        ImageView mImageViewBig = (ImageView) view.findViewById(R.id.img_home_navigation_big);
        TextView mTextView = (TextView) view.findViewById(R.id.tv_home_navigation);
        mTextView.setText(item.title);
        mImageView.setVisibility(VISIBLE);
        mTextView.setVisibility(VISIBLE);
        mImageViewBig.setVisibility(GONE);

        // The click listener reads these two tags back to learn which tab was tapped.
        view.setTag(TEXT_TAG_KEY, item);
        view.setTag(IMAGE_TAG_KEY, index);
        view.setOnClickListener(tabClickListener);
        tabViews.add(view);
        return view;
    }


    /**
     * 点击导航栏事件触发
     */
    private OnClickListener tabClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // The index drives the selection, and the entity is passed to the listener as tag.
            int index = (Integer) v.getTag(IMAGE_TAG_KEY);
            Object tag = v.getTag(TEXT_TAG_KEY);
            selectedIndex = index;//角标
            // The tabs are redrawn before the listener runs, so the new selection is already on
            // screen when the listener is called.
            refreshTabs();

            if (navigationListener != null) {
                navigationListener.onTabChanged(index, tag);//角标和tag
            }
        }
    };


    /**
     * Null until it is set. Clicks still change the selection without it.
     */
    public NavigationChangeListener navigationListener;

    public void setOnNavigationChangeListener(NavigationChangeListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    /**
     * Receives the tapped tab's index and its IconConfigEntity, typed as Object.
     */
    public interface NavigationChangeListener {
        void onTabChanged(int i, Object tag);
    }
}
