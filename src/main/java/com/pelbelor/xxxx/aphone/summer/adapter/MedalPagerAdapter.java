/*
 * Pages through medal details, inflating each page when the pager asks for it. Completed medals
 * load their icon in color; the rest go through loadMedalIcon's grayscale transform. Each page is
 * stored in views at its position so callers can reach it through getViews. setMedals has to run
 * before the pager asks for pages, because it creates the null slots that instantiateItem fills.
 */
package com.pelbelor.xxxx.aphone.summer.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.summer.entity.MedalEntity;
import com.pelbelor.xxxx.aphone.summer.utils.GrayscaleTransformation;

import java.util.ArrayList;
import java.util.List;

public class MedalPagerAdapter extends PagerAdapter {

    private List<MedalEntity> medals;
    /**
     * One slot per medal, null until that page is instantiated; destroyItem leaves the slot as is,
     * so an entry may hold a page already removed from the pager.
     */
    private List<View> views;
    private Context context;

    /**
     * These fields point at the views of the most recently instantiated page, not the page on
     * screen; each instantiateItem call overwrites them.
     */
    private MedalEntity currentMedal;
    private ImageView medalImage;
    private View medalBg;
    private ImageView starLeft;
    private ImageView starRight;
    private TextView nameText;
    private TextView conditionText;


    public MedalPagerAdapter(Context context) {
        this.context = context;
        medals = new ArrayList<>();
        views = new ArrayList<>();
    }

    /**
     * Returns without loading when the context is an Activity that is already destroyed, since
     * Glide.with on a destroyed activity throws. Both the loading state and a failed load show the
     * temp medal drawable.
     */
    public static void loadMedalIcon(Context context, String url, ImageView imageView) {
        if (context instanceof Activity && ((Activity)context).isDestroyed()) return;
        RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_medal_temp)
                .placeholder(R.drawable.ic_medal_temp)
                .transforms(new GrayscaleTransformation());

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public List<View> getViews() {
        return views;
    }

    /**
     * Keeps the list by reference and appends one null per medal, so views.set(position, ...) in
     * instantiateItem has a slot to write into.
     */
    public void setMedals(List<MedalEntity> medals) {
        this.medals = medals;
        for (int i = 0; i < medals.size(); ++i) {
            views.add(null);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only removes the page from the container; its entry in views keeps the reference.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return medals.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent and added to the container below, because PagerAdapter expects
        // the page to be attached before it is returned.
        View view = View.inflate(context, R.layout.item_medal_details, null);
        medalImage = view.findViewById(R.id.iv_medal);
        medalBg = view.findViewById(R.id.iv_medal_bg);
        starLeft = view.findViewById(R.id.iv_star_left);
        starRight = view.findViewById(R.id.iv_star_right);
        nameText = view.findViewById(R.id.tv_name);
        conditionText = view.findViewById(R.id.tv_condition);

        currentMedal = medals.get(position);

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_medal_temp);

        // A complete value of 1 loads the icon in color; any other value takes the grayscale path.
        if (currentMedal.complete == 1) {
            Glide.with(context)
                    .asBitmap()
                    .load(currentMedal.icon_url)
                    .apply(options)
                    .into(medalImage);
        } else {
            loadMedalIcon(context, currentMedal.icon_url, medalImage);
        }

        nameText.setText(currentMedal.medal_name);
        conditionText.setText(currentMedal.describe);

        container.addView(view);
        views.set(position, view);

        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so comparing by identity is
        // enough.
        return view == object;
    }
}
