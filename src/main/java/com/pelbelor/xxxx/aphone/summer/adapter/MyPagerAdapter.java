/*
 * Feeds a ViewPager with course ad banners that loop when there is more than one ad. The caller
 * supplies the ads through setAdList and a page type through setPageType. Each page inflates an
 * image view for the ad at the wrapped position and stores that ad in the view's tag. A click
 * reads the tag, parses the ad's jump_op JSON to navigate, then logs an analytics event whose page
 * label comes from the page type. Pages are removed again in destroyItem.
 */
package com.pelbelor.xxxx.aphone.summer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.google.gson.JsonSyntaxException;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseAdEntity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.ui.ScaleDraweeView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.JumpDispatcher;

import java.util.ArrayList;
import java.util.List;

import zhl.common.utils.JsonHp;

public class MyPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Starts empty so getCount returns 0 before any ads are set.
     */
    private List<CourseAdEntity> adList = new ArrayList<>();
    private int pageType;

    public MyPagerAdapter(Context context) {
        this.context = context;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    /**
     * Keeps the caller's list reference as given and does not notify the pager itself.
     */
    public void setAdList(List<CourseAdEntity> adList) {
        this.adList = adList;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        // Only View objects are removed, matching the layout that instantiateItem returns.
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        // With more than one ad, report an effectively endless count so the pager loops
        return adList.size() > 1 ? Integer.MAX_VALUE : adList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View layout = LayoutInflater.from(context).inflate(R.layout.ad_page, container, false);
        ScaleDraweeView scaleDraweeView = layout.findViewById(R.id.sdv_img);
        scaleDraweeView.setScale(.291f);
        int size = adList.size();
        // The modulo maps the huge virtual position back to a real ad; with 3 ads, position 7
        // shows index 7 % 3 = 1.
        scaleDraweeView.setImageURI(FrescoHelper.parseUriOrEmpty(adList.get(position % size).image_url));
        // The ad is stored on the view so the click listener reads it from the clicked view rather
        // than capturing the position.
        scaleDraweeView.setTag(adList.get(position % adList.size()));
        scaleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    CourseAdEntity entity = (CourseAdEntity) view.getTag();
                    // Ads with a null or empty jump_op neither navigate nor log.
                    if (entity != null && !TextUtils.isEmpty(entity.jump_op)) {
                        JumpOpEntity jumpOpEntity = JsonHp.getGson().fromJson(entity.jump_op, JumpOpEntity.class);
                        if (jumpOpEntity != null) {
                            JumpDispatcher.jumpByOpType(context, jumpOpEntity, false);
                        }
                        // Unlisted page types leave the label empty but the event is still logged.
                        String pageName = "";
                        switch (pageType) {
                            case 27:
                                pageName = "数学轮播图";
                                break;
                            case 26:
                                pageName = "语文轮播图";
                                break;
                            case 25:
                                pageName = "英语轮播图";
                                break;
                            case 32:
                                pageName = "素养轮播图";
                                break;
                            case 31:
                                pageName = "直播轮播图";
                                break;
                            default:
                                break;
                        }
                        AnalyticsEvents.logAdvertisementShow(String.valueOf(entity.id), entity.title, pageName);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
        container.addView(layout);
        return layout;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity check works because instantiateItem returns the inflated layout itself as the
        // page key.
        return view == object;
    }
}
