/*
 * Builds full-screen first-use guide overlays, adds them to a ViewGroup the caller supplies and
 * removes them when tapped, recording through PreferenceUtil that a guide was completed. Three
 * ways of deciding whether to show are used: a per-guide show counter plus a completion flag
 * mirrored in static boolean fields that loadGuideFlags fills, a boolean preference under a key
 * the caller passes, or no check at all. Most overlays start from a private factory that inflates
 * a match-parent layout and gives its root an empty click listener, so the overlay consumes taps.
 * Multi-step guides keep their current step in view tags or in page visibility, and some guides
 * report dismissal to an ItemClickListener or OnGuideDoneListener. Every method touches views, so
 * calls belong on the UI thread.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import zhl.common.utils.DensityUtils;
import zhl.common.utils.PreferenceUtil;

/**
 * guide
 */
public class GuideViews {
    /**
     * Preference keys offered to the key-taking show methods; each value is the same text as its
     * constant name. Key lookups default to false, so changing a value makes any guide using it
     * read as not yet shown.
     */
    public static final String SYNC_CHINESE_GUIDE = "SYNC_CHINESE_GUIDE";
    public static final String WELCOME_GUIDE = "WELCOME_GUIDE";
    public static final String COURSE_RECITE_GUIDE = "COURSE_RECITE_GUIDE";
    public static final String COURSE_EMIGRATE_GUIDE = "COURSE_EMIGRATE_GUIDE";
    public static final String HOMEWORK_READ_GUIDE = "HOMEWORK_READ_GUIDE";
    public static final String HOMEWORK_RECITE_GUIDE = "HOMEWORK_RECITE_GUIDE";
    public static final String READ_BOOK_GUIDE = "READ_BOOK_GUIDE";
    public static final String NEW_HOMEWORK_READ_GUIDE = "NEW_HOMEWORK_READ_GUIDE";
    public static final String NEW_HOMEWORK_RECITE_GUIDE = "NEW_HOMEWORK_RECITE_GUIDE";
    public static final String SPOKEN_PRACTICE_GUIDE = "SPOKEN_PRACTICE_GUIDE";
    public static final String SPOKEN_PK_GUIDE = "SPOKEN_PK_GUIDE";
    public static final String SPOKEN_EMIGRATE_GUIDE = "SPOKEN_EMIGRATE_GUIDE";
    public static final String SPOKEN_CHALLENGE_SELF_GUIDE = "SPOKEN_CHALLENGE_SELF_GUIDE";
    public static final String READ_LESSON_GUIDE = "READ_LESSON_GUIDE";
    public static final String Q_SPEAK_VIEW_GUIDE = "Q_SPEAK_VIEW_GUIDE";
    public static final String DUB_GUIDE = "DUB_GUIDE";
    public static final String USER_CENTER_GUIDE = "USER_CENTER_GUIDE";

    /**
     * In-memory mirrors of the completion state of the counter-based guides. They start false,
     * loadGuideFlags fills them, and each guide's dismiss handler sets its own to true. A field
     * that stays false does not by itself force a display, because every counter-based show method
     * also checks its stored count.
     */
    public static boolean wordGuideShown;
    public static boolean bookChangeGuideShown;
    public static boolean bookTranslateGuideShown;
    public static boolean bookCycleGuideShown;
    public static boolean bookReciteGuideShown;
    public static boolean homeworkMicGuideShown;
    public static boolean speakGuideShown;
    public static boolean homeworkReciteGuideShown;
    public static boolean homeworkWordGuideShown;
    public static boolean readStartGuideShown;
    public static boolean reciteStartGuideShown;


    /**
     * Recomputes every mirror field from storage. A guide counts as shown when its completion flag
     * is set or its counter is above 2, that is, after three displays; for example WordGuide_Count
     * of 3 makes wordGuideShown true even if the user never tapped through. The flag and counter
     * keys read here must stay identical to those the matching show methods write, or the field
     * and the method disagree.
     */
    public static void loadGuideFlags(Context context) {
        wordGuideShown = PreferenceUtil.getFlag(context, "WordGuide") || PreferenceUtil.getInt(context, "WordGuide_Count", 0) > 2;
        bookChangeGuideShown = PreferenceUtil.getFlag(context, "BookChange") || PreferenceUtil.getInt(context, "BookChange_Count", 0) > 2;
        bookTranslateGuideShown = PreferenceUtil.getFlag(context, "BookTranslate") || PreferenceUtil.getInt(context, "BookTranslate_Count", 0) > 2;
        bookCycleGuideShown = PreferenceUtil.getFlag(context, "BookCycle") || PreferenceUtil.getInt(context, "BookCycle_Count", 0) > 2;
        bookReciteGuideShown = PreferenceUtil.getFlag(context, "BookRecite") || PreferenceUtil.getInt(context, "BookRecite_Count", 0) > 2;

        speakGuideShown = PreferenceUtil.getFlag(context, "SpeakGuide") || PreferenceUtil.getInt(context, "SpeakGuide_Count", 0) > 2;
        homeworkReciteGuideShown = PreferenceUtil.getFlag(context, "HomeworkRecite") || PreferenceUtil.getInt(context, "HomeWorkRecite_Count", 0) > 2;
        homeworkWordGuideShown = PreferenceUtil.getFlag(context, "HomeworkWord") || PreferenceUtil.getInt(context, "HomeworkWord_Count", 0) > 2;
        homeworkMicGuideShown = PreferenceUtil.getFlag(context, "HomeworkMic") || PreferenceUtil.getInt(context, "HomeworkMic_Count", 0) > 2;

        readStartGuideShown = PreferenceUtil.getFlag(context, "ReadStart") || PreferenceUtil.getInt(context, "ReadStart_Count", 0) > 2;
        reciteStartGuideShown = PreferenceUtil.getFlag(context, "ReciteStart") || PreferenceUtil.getInt(context, "ReciteStart_Count", 0) > 2;

    }

    /**
     * Three-step overlay shown at most three times. The counter is raised before the overlay
     * appears, so a display counts even if the user leaves without finishing, and only tapping
     * through all three steps writes the WordGuide flag. The next label's tag carries the current
     * step, 1, 2 or 3.
     */
    public static void showWordGuide(final Context context, final ViewGroup container) {
        if(!wordGuideShown) {
            // The counter check also covers callers that never ran loadGuideFlags, where
            // wordGuideShown is still its default false: stored counts 0, 1 and 2 pass, and 3
            // returns.
            if (PreferenceUtil.getInt(context, "WordGuide_Count", 0) > 2) {
                return;
            }
            // Read, add one, write back; two calls in a row both add an overlay and both count, so
            // the container can hold two copies.
            PreferenceUtil.putInt(context, "WordGuide_Count", PreferenceUtil.getInt(context, "WordGuide_Count", 0) + 1);
            final View guide = createImageGuideView(context);

            final TextView nextView = (TextView) guide.findViewById(R.id.tv_next);
            final ImageView imageView = (ImageView) guide.findViewById(R.id.iv_image_guide);
            imageView.setImageResource(R.drawable.guide_word_exam);

            // The image params come from the inflated layout and are changed in place. The cast
            // needs iv_image_guide's parent in image_guide to be a RelativeLayout, or it throws
            // ClassCastException. This first step pins the image 11 from the right and 15 from the
            // top (through dip2px).
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            lp.rightMargin = DensityUtils.dip2px(context, 11);
            lp.topMargin = DensityUtils.dip2px(context, 15);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            imageView.setLayoutParams(lp);

            RelativeLayout.LayoutParams lpNext = (RelativeLayout.LayoutParams) nextView.getLayoutParams();
            // The label is placed below the image, so it follows the image when later steps move
            // it without being repositioned itself.
            lpNext.addRule(RelativeLayout.BELOW, R.id.iv_image_guide);
            lpNext.rightMargin = DensityUtils.dip2px(context, 20);
            lpNext.topMargin = DensityUtils.dip2px(context, 20);
            nextView.setLayoutParams(lpNext);
            // Step marker read by the click handler; it must be an Integer, since the handler
            // unboxes it with a cast.
            nextView.setTag(1);

            container.addView(guide);
            nextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // step is read once, before any branch runs, so the tag set in one branch does
                    // not trigger the next branch in the same click: a click at step 1 only shows
                    // the second picture and sets the tag to 2.
                    int step = (Integer) view.getTag();
                    if(step == 1) {
                        imageView.setImageResource(R.drawable.guide_word_setting);

                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                        lp.rightMargin = DensityUtils.dip2px(context, 20);
                        lp.topMargin = DensityUtils.dip2px(context, 54);
                        imageView.setLayoutParams(lp);

                        view.setTag(2);
                    }
                    if(step == 2) {
                        imageView.setImageResource(R.drawable.guide_word_think);

                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                        lp.rightMargin = 0;
                        lp.topMargin = DensityUtils.dip2px(context, 49);
                        // Passing 0 as the anchor removes the right-alignment rule set in step
                        // one, so the image is placed by horizontal centring alone, 49 (dip2px)
                        // from the top with no right margin.
                        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        imageView.setLayoutParams(lp);

                        // From here the label shows the same text the single-step guides use, and
                        // the next click takes the step 3 branch.
                        view.setTag(3);
                        ((TextView) view).setText("知道了");
                    }
                    // The final tap removes the overlay and records completion both in storage and
                    // in the static field, so later calls in this process return at once without
                    // reading the counter.
                    if(step == 3) {
                        container.removeView(guide);
                        PreferenceUtil.putFlag(context, "WordGuide");
                        wordGuideShown = true;
                    }
                    
                }
            });
        }
    }

    /**
     * Same pattern as createImageGuideView for the photo-result layout, whose top, left, right and
     * bottom pieces and its v_area and iv_ss views are positioned by showExampleGuide.
     */
    private static View createAiTakePictureResultGuideView(Context context){
        View guide = View.inflate(context, R.layout.ai_take_picture_result_guide, null);
        guide.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return guide;
    }

    /**
     * Same pattern for the take-photo layout holding the iv_button and iv_songshu views that
     * showTakePhotoGuide arranges.
     */
    private static View createAiTakePictureGuideView(Context context){
        View guide = View.inflate(context, R.layout.ai_take_picture_guide, null);
        guide.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return guide;
    }

    /**
     * Same pattern for the layout with top, left, bottom, v_area, iv_ss and iv_hint that
     * showMathHintGuide lays out.
     */
    private static View createMathRapidCalculateGuideView(Context context){
        View guide = View.inflate(context, R.layout.math_rapid_calculate_guide_view, null);
        guide.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return guide;
    }

    /**
     * Same pattern for the set-name layout used by showSetNameGuide, which adds a right piece to
     * the others.
     */
    private static View createSetNameGuideView(Context context){
        View guide = View.inflate(context, R.layout.me_set_name_guide, null);
        guide.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return guide;
    }

    /**
     * Shared base for the single-image guides. It inflates image_guide, which holds a tv_next
     * label and an iv_image_guide image, sizes the root to fill its parent with FrameLayout
     * params, and gives the root an empty click listener. A view with a click listener is
     * clickable, so taps on the overlay are consumed instead of reaching the screen below; methods
     * that want tap-anywhere dismissal replace this listener.
     */
    private static View createImageGuideView(Context context){
        View guide = View.inflate(context, R.layout.image_guide, null);
        guide.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return guide;
    }
    
    /**
     * Returns true, adding nothing, when the boolean preference under key is already true;
     * otherwise it adds the overlay and returns false, so a caller can read true as already done.
     * The key is written only when the user taps the overlay, so leaving the screen first shows it
     * again next time. margin is passed through dip2px here, unlike showDubGuide, which uses its
     * margin as given.
     */
    public static boolean showOrangeRecorderGuide(final Context context, final ViewGroup container,final String key ,int margin){
        if(PreferenceUtil.getBoolean(context, key, false)){
            return true;
        }
        final View guide = createImageGuideView(context);
        final TextView nextView = (TextView) guide.findViewById(R.id.tv_next);
        final ImageView imageView = (ImageView) guide.findViewById(R.id.iv_image_guide);
        imageView.setImageResource(R.drawable.recorder_guide_orange);
        // set the size;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // A fixed 360 by 228 box (dip2px) with FIT_CENTER, so the picture scales inside that box
        // instead of taking its own size; it is centred horizontally and lifted margin above the
        // bottom.
        lp.width = DensityUtils.dip2px(context, 360);
        lp.height = DensityUtils.dip2px(context, 228);
        lp.bottomMargin = DensityUtils.dip2px(context, margin);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        nextView.setText("知道了");
        RelativeLayout.LayoutParams lpNext = (RelativeLayout.LayoutParams) nextView
                .getLayoutParams();
        // The label sits just above the image's top edge, right-aligned with it and inset by 20 on
        // both the right and the bottom (dip2px).
        lpNext.addRule(RelativeLayout.ALIGN_RIGHT, R.id.iv_image_guide);
        lpNext.addRule(RelativeLayout.ABOVE, R.id.iv_image_guide);
        lpNext.bottomMargin = DensityUtils.dip2px(context, 20);
        lpNext.rightMargin = DensityUtils.dip2px(context, 20);
        nextView.setLayoutParams(lpNext);
        container.addView(guide);
        // Replaces the factory's empty listener, so a tap anywhere on the overlay, not only on the
        // label, dismisses it and stores the key.
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(guide);
                PreferenceUtil.putBoolean(context,key,true);
            }
        });
        return false;
    }

    /**
     * Same contract and return values as showOrangeRecorderGuide, but the white picture keeps the
     * width, height and scale type the layout gives it, only centred and lifted by margin.
     */
    public static boolean showWhiteRecorderGuide(final Context context, final ViewGroup container,final String key,int margin) {
        if(PreferenceUtil.getBoolean(context,key,false)){
            return true;
        }
        final View guide = createImageGuideView(context);
        final TextView nextView = (TextView) guide.findViewById(R.id.tv_next);
        final ImageView imageView = (ImageView) guide.findViewById(R.id.iv_image_guide);
        imageView.setImageResource(R.drawable.recorder_guide_white);

        // set the size;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = DensityUtils.dip2px(context, margin);
        imageView.setLayoutParams(lp);

        nextView.setText("知道了");
        RelativeLayout.LayoutParams lpNext = (RelativeLayout.LayoutParams) nextView
                .getLayoutParams();
        lpNext.addRule(RelativeLayout.ALIGN_RIGHT, R.id.iv_image_guide);
        lpNext.addRule(RelativeLayout.ABOVE, R.id.iv_image_guide);
        lpNext.bottomMargin = DensityUtils.dip2px(context, 20);
        lpNext.rightMargin = DensityUtils.dip2px(context, 20);
        nextView.setLayoutParams(lpNext);

        container.addView(guide);
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(guide);
                PreferenceUtil.putBoolean(context,key,true);
            }
        });
        return false;
    }

    /**
     * Builds the same overlay as showWhiteRecorderGuide but returns nothing, so the caller cannot
     * tell whether it was shown. Given the same key, both read and write the same preference, so
     * dismissing one suppresses the other.
     */
    public static void showWhiteRecorderTip(final Context context, final ViewGroup container,final String key,int margin) {
        if(PreferenceUtil.getBoolean(context,key,false)){
            return;
        }
        final View guide = createImageGuideView(context);
        final TextView nextView = (TextView) guide.findViewById(R.id.tv_next);
        final ImageView imageView = (ImageView) guide.findViewById(R.id.iv_image_guide);
        imageView.setImageResource(R.drawable.recorder_guide_white);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = DensityUtils.dip2px(context, margin);
        imageView.setLayoutParams(lp);

        nextView.setText("知道了");
        RelativeLayout.LayoutParams lpNext = (RelativeLayout.LayoutParams) nextView
                .getLayoutParams();
        lpNext.addRule(RelativeLayout.ALIGN_RIGHT, R.id.iv_image_guide);
        lpNext.addRule(RelativeLayout.ABOVE, R.id.iv_image_guide);
        lpNext.bottomMargin = DensityUtils.dip2px(context, 20);
        lpNext.rightMargin = DensityUtils.dip2px(context, 20);
        nextView.setLayoutParams(lpNext);

        container.addView(guide);
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(guide);
                PreferenceUtil.putBoolean(context,key,true);
            }
        });
    }

    /**
     * Shows on every call with no preference check and always returns false. A 70 dp capture
     * button sits 20 dp above the bottom centre, and a 203 by 125 dp picture sits 10 dp above the
     * button. A tap outside the button only removes the overlay; a tap on the button removes it
     * and calls listener.onClickItem with null and -1.
     */
    public static boolean showTakePhotoGuide(final Context context, final ViewGroup container, String key,
                                             int resId, final ItemClickListener listener) {

        final View guide = createAiTakePictureGuideView(context);
        final ImageView button = (ImageView) guide.findViewById(R.id.iv_button);
        final ImageView songshu=(ImageView)guide.findViewById(R.id.iv_songshu);
        button.setImageResource(R.drawable.ai_take_photo);
        // set the size;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) button.getLayoutParams();
        lp.width = DensityUtils.dip2px(context, 70);
        lp.height = DensityUtils.dip2px(context, 70);
        lp.bottomMargin = DensityUtils.dip2px(context, 20);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        button.setLayoutParams(lp);
        button.setScaleType(ImageView.ScaleType.FIT_CENTER);
        songshu.setImageResource(R.drawable.ai_example_check);
        // set the song shu size;
        RelativeLayout.LayoutParams lpsongshu = (RelativeLayout.LayoutParams) songshu.getLayoutParams();
        lpsongshu.width = DensityUtils.dip2px(context, 203);
        lpsongshu.height = DensityUtils.dip2px(context, 125);
        lpsongshu.bottomMargin = DensityUtils.dip2px(context, 10);
        lpsongshu.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Anchored above iv_button, so any change to the button's size or bottom margin also moves
        // this picture.
        lpsongshu.addRule(RelativeLayout.ABOVE,R.id.iv_button);
        songshu.setLayoutParams(lpsongshu);
        songshu.setScaleType(ImageView.ScaleType.FIT_CENTER);

        container.addView(guide);
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(guide);
            }
        });
        // The button's own listener takes its taps, so the overlay's dismiss-only listener does
        // not fire for them as well; listener may be null.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(guide);
                if(listener != null){
                    listener.onClickItem(null,-1);
                }
            }
        });
        return false;
    }

    /**
     * Builds a cut-out around a point: the top, left, right and bottom pieces surround a 70 dp
     * v_area, and width and height give the pixel position the area is centred on when left starts
     * at the overlay's left edge. The overlay is always added and false is always returned.
     */
    public static boolean showExampleGuide(final Context context, final ViewGroup container,String key,
            int resId, int width, int height, final ItemClickListener listener) {
        final View guide = createAiTakePictureResultGuideView(context);
        final ImageView area = (ImageView) guide.findViewById(R.id.v_area);
        final ImageView ss = (ImageView) guide.findViewById(R.id.iv_ss);
        final View top = guide.findViewById(R.id.top);
        final View left = guide.findViewById(R.id.left);
        final View right = guide.findViewById(R.id.right);
        final View bottom=guide.findViewById(R.id.bottom);


        // top is height minus 35 dp tall and spans between left and right, so the area placed
        // below it starts 35 dp above y = height; for example height 500 px with dip2px(35) equal
        // to 70 gives a 430 px top and an area covering 430 to 570 px.
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) top.getLayoutParams();
        lp1.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp1.height = height - DensityUtils.dip2px(context, 35);
        lp1.addRule(RelativeLayout.RIGHT_OF,R.id.left);
        lp1.addRule(RelativeLayout.LEFT_OF,R.id.right);
        top.setLayoutParams(lp1);

        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) left.getLayoutParams();
        // left is width minus 35 dp wide, and with the 70 dp area to its right, the area's centre
        // lands at x = width; for example width 300 px with dip2px(35) equal to 70 gives a 230 px
        // left and an area from 230 to 370 px. A width below 35 dp gives a negative value, and -1
        // or -2 would be read as MATCH_PARENT or WRAP_CONTENT.
        lp2.width = width - DensityUtils.dip2px(context, 35);
        lp2.height = FrameLayout.LayoutParams.MATCH_PARENT;
        left.setLayoutParams(lp2);


        // right fills everything to the right of the area over the full height.
        RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) right.getLayoutParams();
        lp3.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp3.height = FrameLayout.LayoutParams.MATCH_PARENT;
        lp3.addRule(RelativeLayout.RIGHT_OF,R.id.v_area);
        right.setLayoutParams(lp3);

        // bottom fills the column between left and right under the area, closing the ring of four
        // pieces around it.
        RelativeLayout.LayoutParams lp5 = (RelativeLayout.LayoutParams) bottom.getLayoutParams();
        lp5.width=FrameLayout.LayoutParams.MATCH_PARENT;
        lp5.height=FrameLayout.LayoutParams.MATCH_PARENT;
        lp5.addRule(RelativeLayout.RIGHT_OF,R.id.left);
        lp5.addRule(RelativeLayout.LEFT_OF,R.id.right);
        lp5.addRule(RelativeLayout.BELOW,R.id.v_area);
        bottom.setLayoutParams(lp5);

        // The area is 70 by 70 dp, right of left and below top, so its corner sits at (width - 35
        // dp, height - 35 dp).
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) area.getLayoutParams();
        lp.width = DensityUtils.dip2px(context, 70);
        lp.height = DensityUtils.dip2px(context, 70);
        lp.addRule(RelativeLayout.RIGHT_OF,R.id.left);
        lp.addRule(RelativeLayout.BELOW,R.id.top);
        area.setLayoutParams(lp);

        ss.setImageResource(R.drawable.ai_example_see);
        // set the size;
        RelativeLayout.LayoutParams lp4 = (RelativeLayout.LayoutParams) ss.getLayoutParams();
        lp4.width = DensityUtils.dip2px(context, 174);
        lp4.height = DensityUtils.dip2px(context, 110);
        // The top margin is height minus 35 dp minus about 55.7 dp, so the picture starts about
        // 55.7 dp above the area's top edge, to its right; with height 500 px and 2 px per dp that
        // is roughly 500 - 70 - 111 = 319 px.
        lp4.topMargin = height-DensityUtils.dip2px(context, 35) - DensityUtils.dip2px(context, 55.701996f);
        lp4.addRule(RelativeLayout.RIGHT_OF,R.id.v_area);
        ss.setLayoutParams(lp4);
        ss.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(guide);
        // A tap outside the area only removes the overlay; a tap on the area removes it and also
        // calls listener with null and -1 when one is given.
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(guide);
            }
        });
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(guide);
                if(listener != null){
                    listener.onClickItem(null,-1);
                }
            }
        });
        return false;

    }

    /**
     * Single-screen overlay from me_center_guide, gated by the boolean under key. The root gets
     * its own dismiss listener, so one tap anywhere removes it and sets the key, and it keeps
     * appearing until that first tap.
     */
    public static void showMeCenterGuide(final Context context, final ViewGroup container, final String key) {
        if(PreferenceUtil.getBoolean(context,key,false)){
            return;
        }
        final View guide = View.inflate(context, R.layout.me_center_guide, null);
        guide.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        container.addView(guide);
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(guide);
                PreferenceUtil.putBoolean(context,key,true);
            }
        });
    }

    /**
     * First of two screens. The first tap only swaps to showSyncChineseGuideEnd, and the key is
     * written only when that second screen is tapped, so closing the app between the two shows
     * both again later.
     */
    public static void showSyncChineseGuide(final Context context, final ViewGroup container,final String key) {
        if(PreferenceUtil.getBoolean(context,key,false)){
            return;
        }
        final View guide = View.inflate(context,R.layout.sync_chinese_guide,null);
        guide.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        container.addView(guide);

        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first screen is removed before the second is added, so only one overlay is
                // in the container at a time.
                container.removeView(guide);
                showSyncChineseGuideEnd(context,container,key);
            }
        });

    }

    /**
     * Re-checks key, so calling it directly after the pair was completed adds nothing.
     */
    public static void showSyncChineseGuideEnd(final Context context, final ViewGroup container,final String key) {
        if(PreferenceUtil.getBoolean(context,key,false)){
            return;
        }
        final View guide = View.inflate(context,R.layout.sync_chinese_guide_end,null);
        guide.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        container.addView(guide);

        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(guide);
                PreferenceUtil.putBoolean(context,key,true);
            }
        });

    }

    /**
     * Single-step counter guide with the same rules as showWordGuide: shown while the BookChange
     * flag is unset and the counter is at most 2, counted before display, and completed only by
     * tapping the label. Taps elsewhere are swallowed by the factory's empty listener and leave
     * the overlay in place.
     */
    public static void showBookChangeGuide(final Context context, final ViewGroup container) {
        if(!bookChangeGuideShown) {
            if (PreferenceUtil.getInt(context, "BookChange_Count", 0) > 2) {
                return;
            }
            // The counter is saved before the overlay is built, so a display counts even if the
            // container is later discarded with the overlay still on it.
            PreferenceUtil.putInt(context, "BookChange_Count", PreferenceUtil.getInt(context, "BookChange_Count", 0) + 1);
            final View guide = createImageGuideView(context);
            final TextView nextView = (TextView) guide.findViewById(R.id.tv_next);
            final ImageView imageView = (ImageView) guide.findViewById(R.id.iv_image_guide);
            imageView.setImageResource(R.drawable.guide_book_change);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            // The image sits in the bottom-left corner, 33 (dip2px) above the bottom, with the
            // label right-aligned just above it.
            lp.bottomMargin = DensityUtils.dip2px(context, 33);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            imageView.setLayoutParams(lp);
            nextView.setText("知道了");
            RelativeLayout.LayoutParams lpNext = (RelativeLayout.LayoutParams) nextView.getLayoutParams();
            lpNext.addRule(RelativeLayout.ABOVE, R.id.iv_image_guide);
            lpNext.addRule(RelativeLayout.ALIGN_RIGHT, R.id.iv_image_guide);
            lpNext.bottomMargin = DensityUtils.dip2px(context, 20);
            nextView.setLayoutParams(lpNext);
            nextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container.removeView(guide);
                    PreferenceUtil.putFlag(context, "BookChange");
                    bookChangeGuideShown = true;
                }
            });
            container.addView(guide);
        }
    }


    /**
     * Counter guide for BookRecite with the same three-display limit and label-only dismissal; the
     * image is centred 42 (dip2px) above the bottom and the label is right-aligned above it.
     */
    public static void showBookReciteGuide(final Context context, final ViewGroup container) {
        if(!bookReciteGuideShown) {
            if (PreferenceUtil.getInt(context, "BookRecite_Count", 0) > 2) {
                return;
            }
            PreferenceUtil.putInt(context, "BookRecite_Count", PreferenceUtil.getInt(context, "BookRecite_Count", 0) + 1);
            final View guide = createImageGuideView(context);
            final TextView nextView = (TextView) guide.findViewById(R.id.tv_next);
            final ImageView imageView = (ImageView) guide.findViewById(R.id.iv_image_guide);
            imageView.setImageResource(R.drawable.guide_book_exam);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            lp.bottomMargin = DensityUtils.dip2px(context, 42);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            imageView.setLayoutParams(lp);
            nextView.setText("知道了");
            RelativeLayout.LayoutParams lpNext = (RelativeLayout.LayoutParams) nextView.getLayoutParams();
            lpNext.addRule(RelativeLayout.ALIGN_RIGHT, R.id.iv_image_guide);
            lpNext.addRule(RelativeLayout.ABOVE, R.id.iv_image_guide);
            lpNext.bottomMargin = DensityUtils.dip2px(context, 20);
            nextView.setLayoutParams(lpNext);
            container.addView(guide);
            nextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container.removeView(guide);
                    PreferenceUtil.putFlag(context, "BookRecite");
                    bookReciteGuideShown = true;
                }
            });
        }
    }

    /**
     * No counter, flag or key: every call adds a fresh overlay and nothing is stored when it is
     * dismissed, so repeating it is up to the caller. Only the label removes it.
     */
    public static void showCourseReciteBookGuide(final Context context, final ViewGroup container) {
            final View guide = createImageGuideView(context);
            final TextView nextView = (TextView) guide.findViewById(R.id.tv_next);
            final ImageView imageView = (ImageView) guide.findViewById(R.id.iv_image_guide);
            imageView.setImageResource(R.drawable.course_recite_book_guide);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            lp.bottomMargin = DensityUtils.dip2px(context, 10);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            imageView.setLayoutParams(lp);
            nextView.setText("知道了");
            RelativeLayout.LayoutParams lpNext = (RelativeLayout.LayoutParams) nextView.getLayoutParams();
            lpNext.addRule(RelativeLayout.ALIGN_RIGHT, R.id.iv_image_guide);
            lpNext.addRule(RelativeLayout.ABOVE, R.id.iv_image_guide);
            lpNext.bottomMargin = DensityUtils.dip2px(context, 20);
            nextView.setLayoutParams(lpNext);
            container.addView(guide);
            nextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container.removeView(guide);
                }
            });
    }

    /**
     * Key-gated like the recorder guides but returns nothing. It uses the fixed 360 by 228 box,
     * pinned to the bottom right with insets of 2 and 10 (dip2px); a tap anywhere dismisses it and
     * writes the key.
     */
    public static void showRecordReciteBookGuide(final Context context, final ViewGroup container,final String key) {
        if (PreferenceUtil.getBoolean(context, key, false)) {
            return;
        }
        final View guide = createImageGuideView(context);
        final TextView nextView = (TextView) guide.findViewById(R.id.tv_next);
        final ImageView imageView = (ImageView) guide.findViewById(R.id.iv_image_guide);
        imageView.setImageResource(R.drawable.recorder_guide_recite_book);
        // set the size;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        lp.width =DensityUtils.dip2px(context,360);
        lp.height= DensityUtils.dip2px(context,228);
        lp.bottomMargin = DensityUtils.dip2px(context, 10);
        //right margin
        lp.rightMargin=DensityUtils.dip2px(context,2);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        nextView.setText("知道了");
        RelativeLayout.LayoutParams lpNext = (RelativeLayout.LayoutParams) nextView.getLayoutParams();
        lpNext.addRule(RelativeLayout.ALIGN_RIGHT, R.id.iv_image_guide);
        lpNext.addRule(RelativeLayout.ABOVE, R.id.iv_image_guide);
        lpNext.bottomMargin = DensityUtils.dip2px(context, 20);
        lpNext.rightMargin = DensityUtils.dip2px(context, 20);
        nextView.setLayoutParams(lpNext);

        container.addView(guide);
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(guide);
                PreferenceUtil.putBoolean(context,key,true);
            }
        });
    }

    /**
     * Counter guide shown at most once: the check here stops at any count above 0, so the first
     * display stores 1 and later calls return. loadGuideFlags marks this guide as shown only when
     * the flag is set or the count is above 2.
     */
    public static void showBookCycleGuide(final Context context, final ViewGroup container) {
        if (!bookCycleGuideShown) {
            if (PreferenceUtil.getInt(context, "BookCycle_Count", 0) > 0) {
                return;
            }
            PreferenceUtil.putInt(context, "BookCycle_Count", PreferenceUtil.getInt(context, "BookCycle_Count", 0) + 1);
            // Screens that getScreenWidth reports as 480 wide or narrower get smaller top offsets
            // for both the image and the label: 86 and 170 instead of 126 and 210, through dip2px.
            boolean is480 = DensityUtils.getScreenWidth(context) <= 480;
            final View guide = createImageGuideView(context);
            final TextView nextView = (TextView) guide.findViewById(R.id.tv_next);
            final ImageView imageView = (ImageView) guide.findViewById(R.id.iv_image_guide);
            imageView.setImageResource(R.drawable.guide_word_cycle);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            if (is480) {
                lp.topMargin = DensityUtils.dip2px(context, 86);
            } else {
                lp.topMargin = DensityUtils.dip2px(context, 126);
            }
            lp.rightMargin = 0;
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            imageView.setLayoutParams(lp);
            nextView.setText("知道了");
            RelativeLayout.LayoutParams lpNext = (RelativeLayout.LayoutParams) nextView.getLayoutParams();
            lpNext.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lpNext.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // The label is placed by its own offsets from the top right rather than relative to
            // the image, so changing either the image's or the label's offsets means adjusting the
            // other by hand.
            lpNext.rightMargin = DensityUtils.dip2px(context, 375);
            if (is480) {
                lpNext.topMargin = DensityUtils.dip2px(context, 170);
            } else {
                lpNext.topMargin = DensityUtils.dip2px(context, 210);
            }
            nextView.setLayoutParams(lpNext);
            nextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container.removeView(guide);
                    PreferenceUtil.putFlag(context, "BookCycle");
                    bookCycleGuideShown = true;
                }
            });
            container.addView(guide);
        }
    }

    /**
     * Counter guide for BookTranslate. The image is right-aligned 20 or 60 (dip2px) from the top,
     * depending on the same 480 width test, and the label sits 20 below it.
     */
    public static void showBookTranslateGuide(final Context context, final ViewGroup container) {
        if(!bookTranslateGuideShown) {
            if (PreferenceUtil.getInt(context, "BookTranslate_Count", 0) > 2) {
                return;
            }
            boolean is480 = DensityUtils.getScreenWidth(context) <= 480;
            // The width test runs before the counter is written; the order makes no difference to
            // what is stored.
            PreferenceUtil.putInt(context, "BookTranslate_Count", PreferenceUtil.getInt(context, "BookTranslate_Count", 0) + 1);
            final View guide = createImageGuideView(context);
            final TextView nextView = (TextView) guide.findViewById(R.id.tv_next);
            final ImageView imageView = (ImageView) guide.findViewById(R.id.iv_image_guide);
            imageView.setImageResource(R.drawable.guide_book_translate);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            if (is480) {
                lp.topMargin = DensityUtils.dip2px(context, 20);
            } else {
                lp.topMargin = DensityUtils.dip2px(context, 60);
            }
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            imageView.setLayoutParams(lp);
            nextView.setText("知道了");
            RelativeLayout.LayoutParams lpNext = (RelativeLayout.LayoutParams) nextView.getLayoutParams();
            lpNext.rightMargin = DensityUtils.dip2px(context, 90);
            lpNext.topMargin = DensityUtils.dip2px(context, 20);
            lpNext.addRule(RelativeLayout.BELOW, R.id.iv_image_guide);
            nextView.setLayoutParams(lpNext);
            container.addView(guide);
            nextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container.removeView(guide);
                    PreferenceUtil.putFlag(context, "BookTranslate");
                    bookTranslateGuideShown = true;
                }
            });
        }
    }

    /**
     * Counter guide for SpeakGuide: the image is centred 8 (dip2px) above the bottom with the
     * label right-aligned above it, and only the label completes it.
     */
    public static void showSpeakGuide(final Context context, final ViewGroup container) {
        if (!speakGuideShown) {
            if (PreferenceUtil.getInt(context, "SpeakGuide_Count", 0) > 2) {
                return;
            }
            PreferenceUtil.putInt(context, "SpeakGuide_Count", PreferenceUtil.getInt(context, "SpeakGuide_Count", 0) + 1);
            final View guide = createImageGuideView(context);
            final TextView nextView = (TextView) guide.findViewById(R.id.tv_next);
            final ImageView imageView = (ImageView) guide.findViewById(R.id.iv_image_guide);
            imageView.setImageResource(R.drawable.guide_speak_practice);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            lp.bottomMargin = DensityUtils.dip2px(context, 8);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            imageView.setLayoutParams(lp);
            nextView.setText("知道了");
            RelativeLayout.LayoutParams lpNext = (RelativeLayout.LayoutParams) nextView.getLayoutParams();
            lpNext.addRule(RelativeLayout.ALIGN_RIGHT, R.id.iv_image_guide);
            lpNext.addRule(RelativeLayout.ABOVE, R.id.iv_image_guide);
            lpNext.bottomMargin = DensityUtils.dip2px(context, 20);
            nextView.setLayoutParams(lpNext);
            container.addView(guide);
            nextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container.removeView(guide);
                    PreferenceUtil.putFlag(context, "SpeakGuide");
                    speakGuideShown = true;
                }
            });
        }
    }

    /**
     * Counter guide whose flag key is HomeworkRecite while its counter key is
     * HomeWorkRecite_Count; the two differ in capitalisation, and both must stay exactly as
     * loadGuideFlags reads them.
     */
    public static void showHomeworkReciteGuide(final Context context, final ViewGroup container) {
        if (!homeworkReciteGuideShown) {
            if (PreferenceUtil.getInt(context, "HomeWorkRecite_Count", 0) > 2) {
                return;
            }
            PreferenceUtil.putInt(context, "HomeWorkRecite_Count", PreferenceUtil.getInt(context, "HomeWorkRecite_Count", 0) + 1);

            final View guide = createImageGuideView(context);
            final TextView nextView = (TextView) guide.findViewById(R.id.tv_next);
            final ImageView imageView = (ImageView) guide.findViewById(R.id.iv_image_guide);
            imageView.setImageResource(R.drawable.guide_homework_recite);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            lp.topMargin = DensityUtils.dip2px(context, 20);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            imageView.setLayoutParams(lp);
            nextView.setText("知道了");
            RelativeLayout.LayoutParams lpNext = (RelativeLayout.LayoutParams) nextView.getLayoutParams();
            lpNext.rightMargin = DensityUtils.dip2px(context, 100);
            lpNext.topMargin = DensityUtils.dip2px(context, 20);
            lpNext.addRule(RelativeLayout.BELOW, R.id.iv_image_guide);
            nextView.setLayoutParams(lpNext);
            container.addView(guide);
            nextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container.removeView(guide);
                    PreferenceUtil.putFlag(context, "HomeworkRecite");
                    homeworkReciteGuideShown = true;
                }
            });
        }
    }

    /**
     * Counter guide for HomeworkWord laid out like the first step of showWordGuide, top right with
     * the label below, but finished in one tap.
     */
    public static void showHomeworkWordGuide(final Context context, final ViewGroup container) {
        if (!homeworkWordGuideShown) {
            if (PreferenceUtil.getInt(context, "HomeworkWord_Count", 0) > 2) {
                return;
            }
            PreferenceUtil.putInt(context, "HomeworkWord_Count", PreferenceUtil.getInt(context, "HomeworkWord_Count", 0) + 1);

            final View guide = createImageGuideView(context);
            final TextView nextView = (TextView) guide.findViewById(R.id.tv_next);
            final ImageView imageView = (ImageView) guide.findViewById(R.id.iv_image_guide);
            imageView.setImageResource(R.drawable.guide_homewrok_word);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            lp.rightMargin = DensityUtils.dip2px(context, 11);
            lp.topMargin = DensityUtils.dip2px(context, 15);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            imageView.setLayoutParams(lp);
            RelativeLayout.LayoutParams lpNext = (RelativeLayout.LayoutParams) nextView.getLayoutParams();
            lpNext.addRule(RelativeLayout.BELOW, R.id.iv_image_guide);
            lpNext.rightMargin = DensityUtils.dip2px(context, 20);
            lpNext.topMargin = DensityUtils.dip2px(context, 20);
            nextView.setLayoutParams(lpNext);
            nextView.setText("知道了");
            container.addView(guide);
            nextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container.removeView(guide);
                    PreferenceUtil.putFlag(context, "HomeworkWord");
                    homeworkWordGuideShown = true;
                }
            });
        }
    }

    /**
     * Counter guide for HomeworkMic that uses the same picture and placement as
     * showBookReciteGuide; only its counter and flag keys differ.
     */
    public static void showHomeworkMicGuide(final Context context, final ViewGroup container) {
        if (!homeworkMicGuideShown) {
            if (PreferenceUtil.getInt(context, "HomeworkMic_Count", 0) > 2) {
                return;
            }
            PreferenceUtil.putInt(context, "HomeworkMic_Count", PreferenceUtil.getInt(context, "HomeworkMic_Count", 0) + 1);

            final View guide = createImageGuideView(context);
            final TextView nextView = (TextView) guide.findViewById(R.id.tv_next);
            final ImageView imageView = (ImageView) guide.findViewById(R.id.iv_image_guide);
            imageView.setImageResource(R.drawable.guide_book_exam);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            lp.bottomMargin = DensityUtils.dip2px(context, 42);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            imageView.setLayoutParams(lp);
            nextView.setText("知道了");
            RelativeLayout.LayoutParams lpNext = (RelativeLayout.LayoutParams) nextView.getLayoutParams();
            lpNext.addRule(RelativeLayout.ALIGN_RIGHT, R.id.iv_image_guide);
            lpNext.addRule(RelativeLayout.ABOVE, R.id.iv_image_guide);
            lpNext.bottomMargin = DensityUtils.dip2px(context, 20);
            nextView.setLayoutParams(lpNext);
            container.addView(guide);
            nextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container.removeView(guide);
                    PreferenceUtil.putFlag(context, "HomeworkMic");
                    homeworkMicGuideShown = true;
                }
            });
        }
    }

    /**
     * Reloads every mirror field from storage before checking, so it sees flags written since the
     * last load. The label is hidden, and only a tap on the image dismisses the overlay. margin
     * becomes a raw left margin with no dip2px, so callers pass pixels.
     */
    public static void showReadStartGuide(final Context context, final ViewGroup container, int margin) {
        loadGuideFlags(context);
        if (!readStartGuideShown) {
            if (PreferenceUtil.getInt(context, "ReadStart_Count", 0) > 2) {
                return;
            }
            PreferenceUtil.putInt(context, "ReadStart_Count", PreferenceUtil.getInt(context, "ReadStart_Count", 0) + 1);
            final View guide = createImageGuideView(context);
            final TextView nextView = (TextView) guide.findViewById(R.id.tv_next);
            nextView.setVisibility(View.GONE);
            final ImageView imageView = (ImageView) guide.findViewById(R.id.iv_image_guide);
            imageView.setImageResource(R.drawable.img_read_guide);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            lp.leftMargin = margin;
            imageView.setLayoutParams(lp);
            container.addView(guide);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container.removeView(guide);
                    PreferenceUtil.putFlag(context, "ReadStart");
                    readStartGuideShown = true;
                }
            });
        }
    }

    /**
     * Same flow as showReadStartGuide with the ReciteStart keys and picture: it reloads flags,
     * allows three displays, and completes on a tap on the image.
     */
    public static void showReciteStartGuide(final Context context, final ViewGroup container, int margin) {
        loadGuideFlags(context);
        if (!reciteStartGuideShown) {
            if (PreferenceUtil.getInt(context, "ReciteStart_Count", 0) > 2) {
                return;
            }
            PreferenceUtil.putInt(context, "ReciteStart_Count", PreferenceUtil.getInt(context, "ReciteStart_Count", 0) + 1);

            final View guide = createImageGuideView(context);
            final TextView nextView = (TextView) guide.findViewById(R.id.tv_next);
            nextView.setVisibility(View.GONE);
            final ImageView imageView = (ImageView) guide.findViewById(R.id.iv_image_guide);
            imageView.setImageResource(R.drawable.img_recite_guide);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            lp.leftMargin = margin;
            imageView.setLayoutParams(lp);
            container.addView(guide);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container.removeView(guide);
                    PreferenceUtil.putFlag(context, "ReciteStart");
                    reciteStartGuideShown = true;
                }
            });
        }
    }

    /**
     * Three-page overlay gated by key. Each page is an image in read_book_guide: a tap on page one
     * hides it and shows page two, page two leads to page three, and page three removes the
     * overlay and writes the key. Which pages are visible at the start is set by the layout.
     */
    public static void showReadBookGuide(final Context context, final ViewGroup container, final String key) {
        if (PreferenceUtil.getBoolean(context, key, false)) {
            return;
        }
        final View guide = View.inflate(context, R.layout.read_book_guide, null);
        guide.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        container.addView(guide);

        final ImageView guide1 = (ImageView) guide.findViewById(R.id.iv_guide1);
        final ImageView guide2 = (ImageView) guide.findViewById(R.id.iv_guide2);
        final ImageView guide3 = (ImageView) guide.findViewById(R.id.iv_guide3);

        // Each page carries the overlay root as its tag, so its handler can find its sibling pages
        // from the clicked view alone.
        guide1.setTag(guide);
        guide1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler returns early when isFastDoubleClick reports true for this view id
                // with 300 as its window, leaving the page unchanged.
                if (DensityUtils.isFastDoubleClick(view.getId(),300)) {
                    return;
                }
                final View guide = (View) view.getTag();
                ImageView guide1 = (ImageView) guide.findViewById(R.id.iv_guide1);
                ImageView guide2 = (ImageView) guide.findViewById(R.id.iv_guide2);
                // INVISIBLE rather than GONE hides the page while keeping its space in the layout.
                guide1.setVisibility(View.INVISIBLE);
                guide2.setVisibility(View.VISIBLE);
            }
        });

        guide2.setTag(guide);
        guide2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DensityUtils.isFastDoubleClick(view.getId(),300)) {
                    return;
                }
                final View guide = (View) view.getTag();
                ImageView guide2 = (ImageView) guide.findViewById(R.id.iv_guide2);
                ImageView guide3 = (ImageView) guide.findViewById(R.id.iv_guide3);
                guide2.setVisibility(View.INVISIBLE);
                guide3.setVisibility(View.VISIBLE);
            }
        });

        guide3.setTag(guide);
        guide3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DensityUtils.isFastDoubleClick(v.getId(),300)) {
                    return;
                }
                final View guide = (View) v.getTag();
                // The last page removes the whole overlay and marks key as done; no callback is
                // made.
                container.removeView(guide);
                PreferenceUtil.putBoolean(context, key, true);
            }
        });
    }

    /**
     * Key-gated overlay like showWhiteRecorderGuide, but marginBottom is used as pixels directly,
     * while the label offsets still go through dip2px.
     */
    public static void showDubGuide(final Context context, final ViewGroup container,final String key,int marginBottom) {
        if (PreferenceUtil.getBoolean(context, key, false)) {
            return;
        }
        final View guide = createImageGuideView(context);
        final TextView nextView = (TextView) guide.findViewById(R.id.tv_next);
        final ImageView imageView = (ImageView) guide.findViewById(R.id.iv_image_guide);
        imageView.setImageResource(R.drawable.recorder_dub_guide);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // No dip2px here, so a value of 40 means 40 pixels, not 40 dp.
        lp.bottomMargin=marginBottom;
        imageView.setLayoutParams(lp);
        nextView.setText("知道了");
        RelativeLayout.LayoutParams lpNext = (RelativeLayout.LayoutParams) nextView.getLayoutParams();
        lpNext.addRule(RelativeLayout.ALIGN_RIGHT, R.id.iv_image_guide);
        lpNext.addRule(RelativeLayout.ABOVE, R.id.iv_image_guide);
        lpNext.bottomMargin = DensityUtils.dip2px(context, 20);
        lpNext.rightMargin = DensityUtils.dip2px(context, 20);
        nextView.setLayoutParams(lpNext);

        container.addView(guide);
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(guide);
                PreferenceUtil.putBoolean(context, key, true);
            }
        });
    }


    /**
     * Cut-out guide around a 64 dp v_area pinned to the right edge below a top strip topsize
     * pixels tall. It always adds the overlay and returns false. Unlike showExampleGuide, a tap
     * anywhere, inside or outside the area, removes it and calls listener with null and -1.
     */
    public static boolean showMathHintGuide(final Context context, final ViewGroup container,
                                            int topsize, boolean isWithHint, final ItemClickListener listener) {

        final View guide = createMathRapidCalculateGuideView(context);
        final ImageView area = (ImageView) guide.findViewById(R.id.v_area);
        final ImageView ss = (ImageView) guide.findViewById(R.id.iv_ss);
        final ImageView hints = (ImageView) guide.findViewById(R.id.iv_hint);

        final View top = guide.findViewById(R.id.top);
        final View left = guide.findViewById(R.id.left);
        final View bottom = guide.findViewById(R.id.bottom);



        // top takes topsize directly as pixels, so the area's top edge sits at y = topsize; for
        // example topsize 200 puts the area from 200 to 200 plus dip2px(64).
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) top.getLayoutParams();
        lp1.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp1.height = topsize;
        top.setLayoutParams(lp1);

        // left fills the space to the left of the area, between top and bottom, forming the strip
        // beside the area.
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) left.getLayoutParams();
        lp2.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp2.height = FrameLayout.LayoutParams.MATCH_PARENT;
        lp2.addRule(RelativeLayout.LEFT_OF,R.id.v_area);
        lp2.addRule(RelativeLayout.BELOW,R.id.top);
        lp2.addRule(RelativeLayout.ABOVE,R.id.bottom);
        left.setLayoutParams(lp2);


        // bottom fills everything under the area across the full width.
        RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) bottom.getLayoutParams();
        lp3.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp3.height = FrameLayout.LayoutParams.MATCH_PARENT;
        lp3.addRule(RelativeLayout.BELOW,R.id.v_area);
        bottom.setLayoutParams(lp3);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) area.getLayoutParams();
        lp.width = DensityUtils.dip2px(context, 64);
        lp.height = DensityUtils.dip2px(context, 64);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The area is right-aligned below top, so left ends at its left edge and bottom starts at
        // its lower edge.
        lp.addRule(RelativeLayout.BELOW,R.id.top);
        area.setLayoutParams(lp);

        // isWithHint only picks which hint picture appears; the layout is the same either way.
        if(isWithHint){
            hints.setImageResource(R.drawable.math_guide_hint_one);
        }else{
            hints.setImageResource(R.drawable.math_guide_hint_three);
        }


        // The hint is 270 by 44 dp below the area, right edges aligned with a 5 dp inset; ss is
        // anchored to the hint's bottom, so moving the hint also moves ss.
        RelativeLayout.LayoutParams lp4 = (RelativeLayout.LayoutParams) hints.getLayoutParams();
        lp4.width = DensityUtils.dip2px(context,270);
        lp4.height = DensityUtils.dip2px(context, 44 );
        lp4.topMargin = DensityUtils.dip2px(context, 20);
        lp4.rightMargin=DensityUtils.dip2px(context,5);
        lp4.addRule(RelativeLayout.ALIGN_RIGHT,R.id.v_area);
        lp4.addRule(RelativeLayout.BELOW,R.id.v_area);
        hints.setLayoutParams(lp4);


        ss.setImageResource(R.drawable.set_name_pet_icon);
        // set the size;
        RelativeLayout.LayoutParams lp5 = (RelativeLayout.LayoutParams) ss.getLayoutParams();
        lp5.width = DensityUtils.dip2px(context, 64);
        lp5.height = DensityUtils.dip2px(context, 65);
        lp5.bottomMargin = DensityUtils.dip2px(context, 40);
        lp5.rightMargin=DensityUtils.dip2px(context,25);
        // ss shares the hint's bottom edge, raised 40 dp by its margin, and stays to the left of
        // the area with a 25 dp gap.
        lp5.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.iv_hint);
        lp5.addRule(RelativeLayout.LEFT_OF,R.id.v_area);
        ss.setLayoutParams(lp5);


        container.addView(guide);
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(guide);
                if(listener != null){
                    listener.onClickItem(null,-1);
                }
            }
        });
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(guide);
                if(listener != null){
                    listener.onClickItem(null,-1);
                }
            }
        });
        return false;

    }

    /**
     * Cut-out guide around a 120 by 50 dp area, centred horizontally below a top strip topsize
     * pixels tall. It is always shown and always returns false. A tap outside the area only
     * removes the overlay; a tap on the area also calls listener with null and -1.
     */
    public static boolean showSetNameGuide(final Context context, final ViewGroup container,
                                        int topsize,final ItemClickListener listener) {

        final View guide = createSetNameGuideView(context);
        final ImageView area = (ImageView) guide.findViewById(R.id.v_area);
        final ImageView ss = (ImageView) guide.findViewById(R.id.iv_ss);
        final ImageView hint = (ImageView) guide.findViewById(R.id.iv_hint);

        final View top = guide.findViewById(R.id.top);
        final View left = guide.findViewById(R.id.left);
        final View right = guide.findViewById(R.id.right);
        final View bottom = guide.findViewById(R.id.bottom);



        // top spans between left and right, so it covers only the area's width, while left and
        // right run the full height beside it.
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) top.getLayoutParams();
        lp1.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp1.height = topsize;
        lp1.addRule(RelativeLayout.RIGHT_OF,R.id.left);
        lp1.addRule(RelativeLayout.LEFT_OF,R.id.right);
        top.setLayoutParams(lp1);

        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) left.getLayoutParams();
        lp2.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp2.height = FrameLayout.LayoutParams.MATCH_PARENT;
        lp2.addRule(RelativeLayout.LEFT_OF,R.id.v_area);
        left.setLayoutParams(lp2);


        RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) right.getLayoutParams();
        lp3.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp3.height = FrameLayout.LayoutParams.MATCH_PARENT;
        lp3.addRule(RelativeLayout.RIGHT_OF,R.id.v_area);
        right.setLayoutParams(lp3);

        // bottom takes the same column as top but sits below the area, so the four pieces together
        // surround it.
        RelativeLayout.LayoutParams lp5 = (RelativeLayout.LayoutParams) bottom.getLayoutParams();
        lp5.addRule(RelativeLayout.RIGHT_OF,R.id.left);
        lp5.addRule(RelativeLayout.LEFT_OF,R.id.right);
        lp5.addRule(RelativeLayout.BELOW,R.id.v_area);
        lp5.width=FrameLayout.LayoutParams.MATCH_PARENT;
        lp5.height=FrameLayout.LayoutParams.MATCH_PARENT;
        bottom.setLayoutParams(lp5);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) area.getLayoutParams();
        // The area width is fixed at 120 dp whatever the screen, so the cut-out does not follow
        // the width of the view it highlights.
        lp.width = DensityUtils.dip2px(context, 120);
        lp.height = DensityUtils.dip2px(context, 50);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.BELOW,R.id.top);
        area.setLayoutParams(lp);

        hint.setImageResource(R.drawable.set_name_hint_icon);
        // set the size;
        RelativeLayout.LayoutParams lp4 = (RelativeLayout.LayoutParams) hint.getLayoutParams();
        lp4.width = DensityUtils.dip2px(context, 203);
        lp4.height = DensityUtils.dip2px(context, 44);
        lp4.topMargin = DensityUtils.dip2px(context, 20);
        // The 203 dp hint is right-aligned with the area, so with the 120 dp area it reaches 83 dp
        // past the area's left edge.
        lp4.addRule(RelativeLayout.ALIGN_RIGHT,R.id.v_area);
        lp4.addRule(RelativeLayout.BELOW,R.id.v_area);
        hint.setLayoutParams(lp4);


        ss.setImageResource(R.drawable.set_name_pet_icon);
        // set the size;
        RelativeLayout.LayoutParams lp6 = (RelativeLayout.LayoutParams) ss.getLayoutParams();
        lp6.width = DensityUtils.dip2px(context, 64);
        lp6.height = DensityUtils.dip2px(context, 65);
        lp6.bottomMargin = DensityUtils.dip2px(context, 39);
        // ss sits on the hint's left and bottom edges and is then raised 39 dp by its bottom
        // margin.
        lp6.addRule(RelativeLayout.ALIGN_LEFT,R.id.iv_hint);
        lp6.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.iv_hint);
        ss.setLayoutParams(lp6);


        container.addView(guide);
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(guide);
            }
        });
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(guide);
                if(listener != null){
                    listener.onClickItem(null,-1);
                }
            }
        });
        return false;

    }

    /**
     * Shows on every call and stores nothing. The caller's lp replaces the params of the layout's
     * first child, and the root is cast to ViewGroup, so image_guide_tips must have a ViewGroup
     * root whose children accept RelativeLayout params.
     */
    public static void showImageTipsGuide(final Context context, final ViewGroup container,RelativeLayout.LayoutParams lp) {
        final View guide = View.inflate(context, R.layout.image_guide_tips, null);
        final ViewGroup parent = (ViewGroup) guide;
        parent.getChildAt(0).setLayoutParams(lp);
        guide.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        guide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Removal happens on the first touch event of any kind, normally the finger going
                // down, so no tap completes on the overlay; onTouch returns false, so this
                // listener does not report the touch as consumed.
                container.removeView(guide);
                return false;
            }
        });
        container.addView(guide);
    }

    /**
     * Shows on every call. A tap removes the overlay, passes the tap to clickListener and then
     * stores the value AbcGuideUtils.getVersionName returns under ABC_FIRST_GUIDE. clickListener
     * is called without a null check, so it must not be null.
     */
    public static void showAbcGuide(final Context ctx, final ViewGroup container, RelativeLayout.LayoutParams lp, final View.OnClickListener clickListener) {
        final View guide = View.inflate(ctx, R.layout.image_abc_guide_tips, null);
        guide.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(guide);
                clickListener.onClick(v);
                // Runs after clickListener, so if that listener throws, the value is not stored.
                PreferenceUtil.putString(ctx, "ABC_FIRST_GUIDE", AbcGuideUtils.getVersionName(ctx));

            }
        });
        container.addView(guide);
    }

    /**
     * 首次启动引导页
     *
     * @param context
     * @param container
     * @param key:配置
     */
    public static void showWelcomeGuide(final Context context, final ViewGroup container, final String key, final OnGuideDoneListener listener) {
        // Returns without calling listener when key is already set, so callers must not wait for
        // onDone to continue past a guide seen before. Four pages advance one per tap, as in
        // showReadBookGuide; the last page removes the overlay, writes the key and then calls
        // onDone when a listener is given.
        if (PreferenceUtil.getBoolean(context, key, false)) {
            return;
        }
        final View guide = View.inflate(context, R.layout.welcome_guide, null);
        guide.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        container.addView(guide);

        final RelativeLayout welcome1 = (RelativeLayout) guide.findViewById(R.id.rl_welcome1);
        final RelativeLayout welcome2 = (RelativeLayout) guide.findViewById(R.id.rl_welcome2);
        final RelativeLayout welcome3 = (RelativeLayout) guide.findViewById(R.id.rl_welcome3);
        final RelativeLayout welcome4 = (RelativeLayout) guide.findViewById(R.id.rl_welcome4);

        // As in showReadBookGuide, the root is stored in each page's tag, and the handlers look
        // pages up from it instead of using the captured locals.
        welcome1.setTag(guide);
        welcome1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DensityUtils.isFastDoubleClick(view.getId(),300)) {
                    return;
                }
                final View guide = (View) view.getTag();
                RelativeLayout welcome1 = (RelativeLayout) guide.findViewById(R.id.rl_welcome1);
                RelativeLayout welcome2 = (RelativeLayout) guide.findViewById(R.id.rl_welcome2);
                // Hides the tapped page and reveals the next one; the pages' starting visibility
                // comes from welcome_guide.
                welcome1.setVisibility(View.INVISIBLE);
                welcome2.setVisibility(View.VISIBLE);
            }
        });

        welcome2.setTag(guide);
        welcome2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DensityUtils.isFastDoubleClick(view.getId(),300)) {
                    return;
                }
                final View guide = (View) view.getTag();
                RelativeLayout welcome2 = (RelativeLayout) guide.findViewById(R.id.rl_welcome2);
                RelativeLayout welcome3 = (RelativeLayout) guide.findViewById(R.id.rl_welcome3);
                welcome2.setVisibility(View.INVISIBLE);
                welcome3.setVisibility(View.VISIBLE);
            }
        });

        welcome3.setTag(guide);
        welcome3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DensityUtils.isFastDoubleClick(view.getId(),300)) {
                    return;
                }
                final View guide = (View) view.getTag();
                RelativeLayout welcome3 = (RelativeLayout) guide.findViewById(R.id.rl_welcome3);
                RelativeLayout welcome4 = (RelativeLayout) guide.findViewById(R.id.rl_welcome4);
                welcome3.setVisibility(View.INVISIBLE);
                welcome4.setVisibility(View.VISIBLE);
            }
        });

        welcome4.setTag(guide);
        welcome4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DensityUtils.isFastDoubleClick(v.getId(),300)) {
                    return;
                }
                final View guide = (View) v.getTag();
                // The key is written before onDone runs, so a listener that calls showWelcomeGuide
                // again with the same key adds nothing.
                container.removeView(guide);
                PreferenceUtil.putBoolean(context, key, true);
                if (listener != null) {
                    listener.onDone();
                }
            }
        });
    }

    /**
     * Callback for the end of the welcome pages; called only after the last page is tapped, and
     * not when the guide is skipped because its key is set.
     */
    public interface OnGuideDoneListener {
        public void onDone();
    }

    /**
     * Forwards to showWelcomeGuide with the same arguments.
     */
    public static void showGuide(final Context context, final ViewGroup container, final String key, final OnGuideDoneListener listener) {
        showWelcomeGuide(context, container, key, listener);
    }

    /**
     * Overload chosen by the int margin argument; it forwards to showOrangeRecorderGuide and
     * returns its result, true when the key was already set.
     */
    public static boolean showGuide(final Context context, final ViewGroup container, final String key, int margin) {
        return showOrangeRecorderGuide(context, container, key, margin);
    }

    /**
     * Forwards to showWhiteRecorderGuide, returning true when the key is already set and false
     * after adding the overlay.
     */
    public static boolean showBottomGuide(final Context context, final ViewGroup container, final String key, int margin) {
        return showWhiteRecorderGuide(context, container, key, margin);
    }

    /**
     * Forwards to showMathHintGuide, whose result is always false.
     */
    public static boolean showMathPracticeGuide(final Context context, final ViewGroup container, int topSize,
                                                boolean withHint, final ItemClickListener listener) {
        return showMathHintGuide(context, container, topSize, withHint, listener);
    }
}
