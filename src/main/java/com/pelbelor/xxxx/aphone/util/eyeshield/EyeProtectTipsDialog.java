/*
 * Shows how many minutes the eyes have been used, with a title picked from three bands, and below
 * it an endless carousel of six eye-care tips with a row of dot indicators. newInstance stores the
 * minutes in the arguments, and onCreateView reads them and picks tipType. It then binds the
 * views, fills the texts, builds the pages and starts a Handler loop that moves the pager forward
 * by one page. onDestroyView stops that loop.
 */
package com.pelbelor.xxxx.aphone.util.eyeshield;

import com.pelbelor.xxxx.aphone.ui.ScaleViewPager;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelbelor.xxxx.aphone.R;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseDialogFragment;

public class EyeProtectTipsDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Argument key that newInstance writes and onCreateView reads back; a missing value reads as 0
     * minutes.
     */
    public static final String TIME_KEY = "KEY_TIME";
    ScaleViewPager viewPager;
    LinearLayout pointsLayout;
    TextView titleView;
    TextView timeView;
    private int minutes;
    /**
     * One of "type0_15", "type15_30" or "type30"; updateTexts maps each to a title string, and any
     * other value leaves the title unchanged.
     */
    private String tipType = "type0_15";
    private List<EyeShieldInfo> tips = new ArrayList<>();

    /**
     * Message 1 moves the pager one page forward and schedules itself again 15 s later, so the
     * loop runs until its messages are removed. With no tips, it neither moves nor reschedules,
     * and the chain ends.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (tips.size() > 0) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                        sendEmptyMessageDelayed(1, 15 * 1000);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    
    /**
     * Rebuilds one 4x4 dp dot with 5 dp side margins per tip. The row is cleared first so repeated
     * calls do not duplicate dots, and an empty tip list leaves the row empty.
     */
    private void updatePoints() {
        pointsLayout.removeAllViews();

        int size = tips.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                View v = new View(getContext());
                v.setBackgroundResource(R.drawable.round_eye_point_eye);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DateFormatter.dpToPx(getContext(), 4.0F), DateFormatter.dpToPx(getContext(), 4.0F));
                params.leftMargin = DateFormatter.dpToPx(getContext(), 5.0F);
                params.rightMargin = DateFormatter.dpToPx(getContext(), 5.0F);
                v.setLayoutParams(params);
                pointsLayout.addView(v);
            }
        }
    }

    private void initPages() {
        // Clearing first keeps the list at exactly six entries even if pages are built more than
        // once.
        tips.clear();

        EyeShieldInfo tips11 = new EyeShieldInfo();
        // The first and last tips have an empty label, so instantiateItem hides their title view
        // and shows only the body text.
        tips11.label = "";
        tips11.value = getResources().getString(R.string.eye_tips1);
        tips.add(tips11);

        EyeShieldInfo tipsinfo = new EyeShieldInfo();
        tipsinfo.label = getResources().getString(R.string.eye_tips2_title);
        tipsinfo.value = getResources().getString(R.string.eye_tips2);
        tips.add(tipsinfo);

        tipsinfo = new EyeShieldInfo();
        tipsinfo.label = getResources().getString(R.string.eye_tips3_title);
        tipsinfo.value = getResources().getString(R.string.eye_tips3);
        tips.add(tipsinfo);

        tipsinfo = new EyeShieldInfo();
        tipsinfo.label = getResources().getString(R.string.eye_tips4_title);
        tipsinfo.value = getResources().getString(R.string.eye_tips4);
        tips.add(tipsinfo);

        tipsinfo = new EyeShieldInfo();
        tipsinfo.label = getResources().getString(R.string.eye_tips5_title);
        tipsinfo.value = getResources().getString(R.string.eye_tips5);
        tips.add(tipsinfo);

        tipsinfo = new EyeShieldInfo();
        tipsinfo.label = "";
        tipsinfo.value = getResources().getString(R.string.eye_tips6);
        tips.add(tipsinfo);

        updatePoints();

        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The active dot follows the leftmost visible page while scrolling, mapped to a
                // tip by position modulo the tip count. It becomes a 12x4 dp pill with the
                // selected drawable, and every other dot is reset to a 4x4 dp round one. Example:
                // position 3003 with six tips gives 3003 % 6 = 3, so the fourth dot is active.
                // With no dots the loop body never runs.
                for (int j = 0; j < pointsLayout.getChildCount(); j++) {
                    if (j == i % tips.size()) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DateFormatter.dpToPx(getContext(), 12.0F), DateFormatter.dpToPx(getContext(), 4.0F));
                        params.leftMargin = DateFormatter.dpToPx(getContext(), 5.0F);
                        params.rightMargin = DateFormatter.dpToPx(getContext(), 5.0F);
                        pointsLayout.getChildAt(j).setLayoutParams(params);
                        pointsLayout.getChildAt(j).setBackgroundResource(R.drawable.eye_point_selecte);
                    } else {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DateFormatter.dpToPx(getContext(), 4.0F), DateFormatter.dpToPx(getContext(), 4.0F));
                        params.leftMargin = DateFormatter.dpToPx(getContext(), 5.0F);
                        params.rightMargin = DateFormatter.dpToPx(getContext(), 5.0F);
                        pointsLayout.getChildAt(j).setLayoutParams(params);
                        pointsLayout.getChildAt(j).setBackgroundResource(R.drawable.round_eye_point_eye);
                    }
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A near-endless count lets the carousel appear to wrap in both directions; real
                // content repeats every tips.size() positions.
                return Integer.MAX_VALUE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so an identity check is
                // enough.
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                if (object instanceof View) {
                    View view = (View) object;
                    container.removeView(view);
                }
            }

            @Override
            public int getItemPosition(Object object) {
                return super.getItemPosition(object);
            }


            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new view is inflated for each position, with no recycling; destroyItem removes
                // it when the pager drops it.
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tips_item, container, false);
                EyeShieldInfo item = tips.get(position % tips.size());
                TextView titleTipView = (TextView) itemView.findViewById(R.id.tv_title);
                TextView valueTipView = (TextView) itemView.findViewById(R.id.tv_content);
                if (TextUtils.isEmpty(item.label)) {
                    titleTipView.setVisibility(View.GONE);
                } else {
                    titleTipView.setVisibility(View.VISIBLE);
                    titleTipView.setText(item.label);
                }
                valueTipView.setText(item.value);
                container.addView(itemView);

                return itemView;
            }
        });
    }

    public static EyeProtectTipsDialog newInstance(int minutes) {
        EyeProtectTipsDialog d = new EyeProtectTipsDialog();
        Bundle args = new Bundle();
        args.putInt(TIME_KEY, minutes);
        d.setArguments(args);
        return d;
    }

    public void updateTexts() {
        // The views are bound in onCreateView, so a call before then is ignored.
        if (titleView == null || timeView == null) {
            return;
        }
        switch (tipType) {
            case "type0_15":
                titleView.setText(getResources().getString(R.string.eye_normal));
                break;
            case "type15_30":
                titleView.setText(getResources().getString(R.string.eye_tired_15));
                break;
            case "type30":
                titleView.setText(getResources().getString(R.string.eye_tired_30));
                break;
            default:
                break;
        }
        // The minutes are shown as a bare number, with no unit added here.
        timeView.setText(minutes + "");
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_exit) {
            // Plain dismiss() is used here, unlike the other eye dialogs, and no close event is
            // posted.
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.NiceEyeDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v;
        v = inflater.inflate(R.layout.dialog_eye_protect_tips, container, false);
        // Bands: under 15 minutes is "type0_15", 15 to 29 is "type15_30", and 30 or more is
        // "type30". Example: 20 minutes gives "type15_30"; no argument gives 0 and so "type0_15".
        minutes = getArguments().getInt(TIME_KEY, 0);

        if (minutes < 15) {
            tipType = "type0_15";
        } else if (minutes >= 15 && minutes < 30) {
            tipType = "type15_30";
        } else {
            tipType = "type30";
        }

        // The view fields are bound only inside the window != null block, while the calls that
        // follow use them.
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewPager = (ScaleViewPager) v.findViewById(R.id.vp_extra_header);
            pointsLayout = (LinearLayout) v.findViewById(R.id.ll_points);
            titleView = (TextView) v.findViewById(R.id.tv_title_tip);
            timeView = (TextView) v.findViewById(R.id.tv_time);
            v.findViewById(R.id.iv_exit).setOnClickListener(this);
        }
        // The texts are filled before initPages, which needs viewPager and pointsLayout already
        // bound.
        updateTexts();
        initPages();

        // Starting at 3000 leaves room to swipe backwards, and since 3000 % 6 = 0, the first tip
        // is the first page shown.
        viewPager.setCurrentItem(3000);
        // Pending messages are cleared so a recreated view does not run two advance loops; the
        // first advance comes after 3 s and each later one after 15 s.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(1, 3 * 1000);
        return v;
    }

    @Override
    public void onDestroyView() {
        // The messages are removed before the view is torn down, so the loop cannot move a pager
        // that no longer exists.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
