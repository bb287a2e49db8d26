/*
 * Shows a full-screen, dimmed guide in which each page plays a Lottie animation with a voice-over
 * read from the app's assets. initData reads the size and guide type from the arguments, sets
 * pageCount and fills three parallel per-page lists. initListeners then wires the pager and
 * installs the adapter. Type 1 is one scan page that plays at once, while types 2 to 4 are three
 * pages in an endless pager that maps each position to a page by modulo. Playback starts in
 * setPrimaryItem, and each page's animation end posts message 1 to the handler, which moves to the
 * next page. State shared across these callbacks includes lastSelectedIndex, skipNextPageSelect
 * and the set of animation views.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import zhl.common.base.BaseDialogFragment;

public class AiUserGuideDialog extends BaseDialogFragment {

    /**
     * Built only once in onCreateDialog and returned again on later calls, so views are injected
     * and initialised a single time.
     */
    private Dialog dialog;

    /**
     * The width and height are in pixels and are applied to the pager's layout params. pageCount
     * becomes 1 for type 1 and 3 for types 2 to 4. A lastSelectedIndex of -1 means no page has
     * started yet, so the first setPrimaryItem call always counts as a change.
     */
    private int guideWidth, guideHeight, guideType, pageCount, lastSelectedIndex = -1;
    @ViewInject(R.id.vp_guide)
    private ViewPager guidePager;
    @ViewInject(R.id.iv_close)
    private ImageView closeButton;
    @ViewInject(R.id.ll_points)
    private LinearLayout pointsContainer;
    /**
     * Indexed by page (0 to 2) in parallel with animationResIds and audioFiles. All three lists
     * are filled only for types 2 to 4.
     */
    private List<String> imageFolders = new ArrayList<>();
    private List<Integer> animationResIds = new ArrayList<>();
    private List<String> audioFiles = new ArrayList<>();
    /**
     * Holds the Lottie views of pages that have been primary, so they can be stopped and rewound
     * together. It is null until initListeners creates it, and destroyItem drops views whose page
     * is torn down.
     */
    private Set<LottieAnimationView> animationViews;
    private boolean dismissed = false;
    /**
     * Set by PageAnimationListener just before an automatic advance, so the next onPageSelected
     * skips the stop and rewind that the handler has already done.
     */
    private boolean skipNextPageSelect = false;
    /**
     * One shared player instance is used for every page's audio. onDismiss releases it.
     */
    private MediaPlayerController audioPlayer = MediaPlayerController.getInstance();
    /**
     * Message 1 means "advance one page" and is sent only from
     * PageAnimationListener.onAnimationEnd. Because the no-argument Handler binds to the creating
     * thread's looper, the page switch runs after the animator callback has returned.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A message sent just before dismissal would otherwise move the pager after
                    // the player was released.
                    if (dismissed) return;
                    if (pageCount > 1) {
                        // With an endless count there is always a next position, and the page
                        // wraps through modulo. For example, position 5 becomes 6, and 6 % 3 = 0
                        // shows the first page again.
                        int nextPage = guidePager.getCurrentItem() + 1;
                        // Stops the audio and rewinds every tracked animation before switching, so
                        // the old page cannot keep playing while setPrimaryItem starts the new
                        // one.
                        audioPlayer.stop();
                        if (animationViews != null && !animationViews.isEmpty()) {
                            for (LottieAnimationView animationView : animationViews) {
                                animationView.cancelAnimation();
                                animationView.setFrame(0);
                            }
                        }
                        guidePager.setCurrentItem(nextPage);
                    }
                    break;
            }
        }
    };

    /**
     * Needs pageCount, so initData calls it only after the type switch. It builds one 4x4 dp dot
     * with 5 dp side margins per page. onPageScrolled later widens the current dot.
     */
    private void setupIndicators() {
        if (pageCount > 1) {
            pointsContainer.removeAllViews();
            for (int i = 0; i < pageCount; ++i) {
                View pointView = new View(getContext());
                pointView.setBackgroundResource(R.drawable.round_eye_point_eye);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CommonUtil.dip2px(getContext(), 4.0f), CommonUtil.dip2px(getContext(), 4.0f));
                layoutParams.leftMargin = CommonUtil.dip2px(getContext(), 5.0f);
                layoutParams.rightMargin = CommonUtil.dip2px(getContext(), 5.0f);
                pointView.setLayoutParams(layoutParams);
                pointsContainer.addView(pointView);
            }
        } else {
            pointsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The values are stored as arguments rather than fields, and initData reads them back when the
     * dialog is first created.
     */
    public static AiUserGuideDialog newInstance(int width, int height, int type) {
        AiUserGuideDialog dialog = new AiUserGuideDialog();
        Bundle args = new Bundle();
        args.putInt("guideWidth", width);
        args.putInt("guideHeight", height);
        args.putInt("guideType", type);
        dialog.setArguments(args);
        return dialog;
    }

    private void setupPagerAdapter() {
        guidePager.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                if (object instanceof View) {
                    // Removing the view of a destroyed page keeps the set from growing and stops
                    // later resets from touching views that are no longer attached.
                    animationViews.remove(((View) object).findViewById(R.id.lottieAnimationView));
                    container.removeView((View) object);
                }
            }

            @Override
            public int getCount() {
                // multi-page guides loop endlessly
                return pageCount == 1 ? 1 : Integer.MAX_VALUE;
            }

            // The default PagerAdapter result is POSITION_UNCHANGED, so existing pages are kept if
            // the data set is ever reported as changed.
            @Override
            public int getItemPosition(@NonNull Object object) {
                return super.getItemPosition(object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Inflated without attaching so that the explicit addView below adds it exactly
                // once.
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.ai_guide_item_new, container, false);
                LottieAnimationView animationView = itemView.findViewById(R.id.lottieAnimationView);
                if (pageCount > 1) {
                    // For example, position 4 with three pages gives index 1, which loads the
                    // second folder and animation. The listener is tagged with that index so its
                    // end callback can tell whether it belongs to the current page.
                    int itemIndex = position % pageCount;
                    if (itemIndex == 0) {
                        animationView.setImageAssetsFolder(imageFolders.get(0));
                        animationView.setAnimation(animationResIds.get(0));
                        animationView.addAnimatorListener(new PageAnimationListener(0));
                    } else if (itemIndex == 1) {
                        animationView.setImageAssetsFolder(imageFolders.get(1));
                        animationView.setAnimation(animationResIds.get(1));
                        animationView.addAnimatorListener(new PageAnimationListener(1));
                    } else if (itemIndex == 2) {
                        animationView.setImageAssetsFolder(imageFolders.get(2));
                        animationView.setAnimation(animationResIds.get(2));
                        animationView.addAnimatorListener(new PageAnimationListener(2));
                    }
                } else if (pageCount == 1) {
                    // The single scan page starts its animation and audio as soon as it is
                    // instantiated and has no end listener, so it never auto-advances. If openFd
                    // fails, the exception is printed and the animation keeps playing without
                    // sound.
                    try {
                        animationView.setImageAssetsFolder("scanimages/");
                        animationView.setAnimation(R.raw.scan);
                        animationView.playAnimation();
                        AssetFileDescriptor afd = getContext().getAssets().openFd("ai_guide_scan_qr.mp3");
                        audioPlayer.playAsset(afd, null);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                container.addView(itemView);
                return itemView;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Identity comparison works because instantiateItem returns the inflated view
                // itself as the page key.
                return view == object;
            }

            @Override
            public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // ViewPager calls this repeatedly during layout and scrolling. Comparing the page
                // index with lastSelectedIndex makes playback start only once per page change, not
                // on every call.
                try {
                    if (pageCount > 1) {
                        int itemIndex = position % pageCount;
                        if (itemIndex != lastSelectedIndex) {
                            LottieAnimationView animationView = ((View) object).findViewById(R.id.lottieAnimationView);
                            // Tracks the newly primary view so later stops and rewinds reach it
                            // too.
                            if (!animationViews.contains(animationView))
                                animationViews.add(animationView);
                            lastSelectedIndex = itemIndex;
                            audioPlayer.stop();
                            // Rewinds every other tracked page to frame 0, so a page that comes
                            // back into view plays from the start.
                            for (LottieAnimationView otherView : animationViews) {
                                if (otherView != animationView) {
                                    otherView.cancelAnimation();
                                    otherView.setFrame(0);
                                }
                            }
                            // Each branch plays the page's animation and then opens the audio file
                            // with the same index from the assets.
                            if (lastSelectedIndex == 0) {
                                animationView.playAnimation();
                                AssetFileDescriptor afd = getContext().getAssets().openFd(audioFiles.get(0));
                                audioPlayer.playAsset(afd, null);
                            } else if (lastSelectedIndex == 1) {
                                animationView.playAnimation();
                                AssetFileDescriptor afd = getContext().getAssets().openFd(audioFiles.get(1));
                                audioPlayer.playAsset(afd, null);
                            } else if (lastSelectedIndex == 2) {
                                animationView.playAnimation();
                                AssetFileDescriptor afd = getContext().getAssets().openFd(audioFiles.get(2));
                                audioPlayer.playAsset(afd, null);
                            }
                        }
                    }
                } catch (IOException e) {
                    // lastSelectedIndex was already updated, so a failed audio open is not retried
                    // for this page. Only the animation plays.
                    e.printStackTrace();
                }
                super.setPrimaryItem(container, position, object);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The close button is the only view wired to this listener, in initData.
        if (id == R.id.iv_close) dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Views are injected from the decor view before initData and initListeners, because both
        // dereference the injected fields. All three steps run only when the window is non-null.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.ai_guide_layout);
            dialog.setCanceledOnTouchOutside(false);
            // Neither touching outside nor pressing back closes the dialog, so the close button is
            // the only way out.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                WindowManager.LayoutParams params = window.getAttributes();
                // Dims everything behind the dialog to 80%.
                params.dimAmount = 0.8f;
                window.setAttributes(params);
                ViewUtils.inject(this, window.getDecorView());
                // Order matters: initData sets pageCount, which initListeners and the adapter's
                // getCount read.
                initData();
                initListeners();
            }
        }
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The flag is set first, so a pending advance message is ignored after dismissal.
        dismissed = true;
        if (audioPlayer != null)
            audioPlayer.release();
        if (animationViews != null && !animationViews.isEmpty())
            for (LottieAnimationView animationView : animationViews) {
                // The listeners are removed before cancelling, so no callback from these views
                // reaches the dialog after dismissal.
                animationView.removeAllUpdateListeners();
                animationView.removeAllAnimatorListeners();
                animationView.cancelAnimation();
            }
    }

    @Override
    public void initListeners() {
        // A fresh set on every call, which is why the handler and onDismiss check it for null.
        animationViews = new HashSet<>();
        if (pageCount > 1) {
            guidePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // position is the page at the left edge during a drag, so the highlight
                    // follows the scroll. That page's dot is drawn 12x4 dp with the selected
                    // drawable, and every other dot is drawn 4x4 dp.
                    for (int i = 0; i < pointsContainer.getChildCount(); ++i) {
                        if (i == position % pageCount) {
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CommonUtil.dip2px(getContext(), 12.0f), CommonUtil.dip2px(getContext(), 4.0f));
                            layoutParams.leftMargin = CommonUtil.dip2px(getContext(), 5.0f);
                            layoutParams.rightMargin = CommonUtil.dip2px(getContext(), 5.0f);
                            pointsContainer.getChildAt(i).setLayoutParams(layoutParams);
                            pointsContainer.getChildAt(i).setBackgroundResource(R.drawable.eye_point_selecte);
                        } else {
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CommonUtil.dip2px(getContext(), 4.0f), CommonUtil.dip2px(getContext(), 4.0f));
                            layoutParams.leftMargin = CommonUtil.dip2px(getContext(), 5.0f);
                            layoutParams.rightMargin = CommonUtil.dip2px(getContext(), 5.0f);
                            pointsContainer.getChildAt(i).setLayoutParams(layoutParams);
                            pointsContainer.getChildAt(i).setBackgroundResource(R.drawable.round_eye_point_eye);
                        }
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    // An automatic advance only consumes the flag, because the handler has already
                    // stopped everything. A manual swipe to a different page stops the audio and
                    // rewinds all views, and setPrimaryItem then starts the new page.
                    if (skipNextPageSelect) skipNextPageSelect = false;
                    else if (lastSelectedIndex != position % pageCount) {
                        audioPlayer.stop();
                        if (animationViews != null && !animationViews.isEmpty())
                            for (LottieAnimationView animationView : animationViews) {
                                animationView.cancelAnimation();
                                animationView.setFrame(0);
                            }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
        // The adapter is set after the listener is added. Starting at position 0 means swiping
        // backward from the first page is not possible, while forward swipes are unbounded.
        setupPagerAdapter();
        guidePager.setCurrentItem(0);
        // Drops any advance message still queued from an earlier run.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing key falls back to the field's current value.
            guideWidth = args.getInt("guideWidth", guideWidth);
            guideHeight = args.getInt("guideHeight", guideHeight);
            guideType = args.getInt("guideType", guideType);
        }
        // Cleared first so that calling initData again does not append a second set of pages.
        imageFolders.clear();
        animationResIds.clear();
        audioFiles.clear();
        // Type 1 has no per-page lists because its single page hard-codes its assets in
        // instantiateItem. Types 2 and 3 share the same three audio files. Any other type leaves
        // pageCount and the lists unchanged.
        switch (guideType) {
            case 1:
                pageCount = 1;
                break;
            case 2:
                pageCount = 3;
                imageFolders.add("bookimg1/");
                imageFolders.add("bookimg2/");
                imageFolders.add("bookimg3/");
                animationResIds.add(R.raw.book1);
                animationResIds.add(R.raw.book2);
                animationResIds.add(R.raw.book3);
                audioFiles.add("ai_guide_not_slant.mp3");
                audioFiles.add("ai_guide_light.mp3");
                audioFiles.add("ai_guide_result_page.mp3");
                break;
            case 3:
                pageCount = 3;
                imageFolders.add("mouthimg1/");
                imageFolders.add("mouthimg2/");
                imageFolders.add("mouthimg3/");
                animationResIds.add(R.raw.mouth1);
                animationResIds.add(R.raw.mouth2);
                animationResIds.add(R.raw.mouth3);
                audioFiles.add("ai_guide_not_slant.mp3");
                audioFiles.add("ai_guide_light.mp3");
                audioFiles.add("ai_guide_result_page.mp3");
                break;
            case 4:
                pageCount = 3;
                imageFolders.add("searchimg1/");
                imageFolders.add("searchimg2/");
                imageFolders.add("searchimg3/");
                animationResIds.add(R.raw.search1);
                animationResIds.add(R.raw.search2);
                animationResIds.add(R.raw.search3);
                audioFiles.add("ai_guide_not_slant.mp3");
                audioFiles.add("ai_guide_full.mp3");
                audioFiles.add("ai_guide_search_one.mp3");
                break;
        }
        closeButton.setOnClickListener(this);
        // The cast requires the pager's parent in the layout to be a RelativeLayout. The width and
        // height are applied in pixels.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) guidePager.getLayoutParams();
        layoutParams.width = guideWidth;
        layoutParams.height = guideHeight;
        guidePager.setLayoutParams(layoutParams);
        setupIndicators();
    }

    @Override
    public void attachToActivity(FragmentActivity context) {
        // Adds nothing and only delegates to the base class.
        super.attachToActivity(context);
    }

    /**
     * Binds one page's animation to its page index so an animation end can trigger the advance.
     */
    class PageAnimationListener implements Animator.AnimatorListener {

        private int position;

        public PageAnimationListener(int position) {
            this.position = position;
        }

        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // advance to the next page once the current page's animation finishes
            if (guidePager.getCurrentItem() % pageCount == position) {
                // The check above ignores ends from neighbouring offscreen pages, which also carry
                // listeners. Only the current page's end sets the flag and requests the advance.
                skipNextPageSelect = true;
                handler.sendEmptyMessage(1);
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    }
}
