/*
 * Overlays tappable icons on a zoomable photo. A PhotoView fills the layout, and each icon is an
 * ImageView child tagged with its TagInfo. Every time the PhotoView reports a matrix change, each
 * icon's relative position is mapped onto the image's displayed rectangle. updateSelection and
 * setScrollState decide which icons are shown and selected, and slide the whole layout vertically
 * to bring the selected item into view. The first matrix report records the displayed image size
 * and fires the one-shot layout-ready listener.
 */
package com.pelbelor.xxxx.aphone.ui.ai;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.OnMatrixChangedListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImageTagLayout extends FrameLayout implements View.OnClickListener, OnMatrixChangedListener {

    private static final String TAG = "ImageTagLayout";
    private PhotoView photoView;
    private LayoutReadyListener layoutReadyListener;
    /**
     * Set once, from the displayed rectangle at the first matrix report.
     */
    public int imageWidth;
    public int imageHeight;
    boolean waitingLayout = true;
    private Matrix matrix;
    private ImageClickListener imageClickListener;
    private RectF displayRect;
    private IconClickListener iconClickListener;
    /**
     * Stays -1 until the first matrix report and marks whether the image size has been captured.
     */
    private int initialWidth = -1;
    private List<ImageView> iconViews = new ArrayList<>();
    /**
     * Selected pair number, compared with TagInfo.index / 2; -1 means nothing is selected.
     */
    private int selectedIndex = -1;
    /**
     * scrollOffset is the translationY the layout last animated to; savedOffset keeps it while
     * state 0 resets the layout to zero.
     */
    private int scrollOffset = 0;
    private int savedOffset = 0;
    private int scrollState = 0;
    /**
     * Set by an icon click in scroll state 0 so updateSelection does not move the layout; cleared
     * when state 1 is entered.
     */
    private boolean clicked = false;
    private boolean showExample = false;

    public ImageTagLayout(@NonNull Context context) {
        this(context, null);
    }

    public ImageTagLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void addIcon(TagInfo tagInfo) {
        if (matrix == null) {
            matrix = new Matrix();

        }
        // Copies the PhotoView's current extra matrix so onLayout can restore the same zoom and
        // pan after re-layout.
        photoView.getSuppMatrix(matrix);

        if (iconViews == null) {
            iconViews = new ArrayList<>();
        }

        ImageView imageView = new ImageView(getContext());
        // These params size the icon only until onMatrixChanged lays it out directly at the scaled
        // size.
        LayoutParams layoutParams = new LayoutParams(tagInfo.width, tagInfo.height);
        if (tagInfo.exampleOnly) {
            imageView.setBackgroundResource(tagInfo.iconRes);
        } else if (tagInfo.padded) {
            imageView.setPadding(AbcGuideUtils.dip2px(getContext(), 7), AbcGuideUtils.dip2px(getContext(), 7), AbcGuideUtils
                    .dip2px(getContext(),
                            7),
                    AbcGuideUtils.dip2px(getContext(), 7));
            imageView.setImageResource(tagInfo.iconRes);
        } else {
            imageView.setBackgroundResource(tagInfo.iconRes);
        }

        // Selection, clicks and placement all read this TagInfo back from the view.
        imageView.setTag(tagInfo);
        imageView.setOnClickListener(this);
        iconViews.add(imageView);
        addView(imageView, layoutParams);
    }

    public void setIcons(List<TagInfo> list) {
        clearIcons();
        if (list != null && list.size() > 0) {
            for (TagInfo tagInfo : list) {
                addIcon(tagInfo);
            }
        }
        // Reapplies the previous selection to the new icons without moving the layout.
        if (selectedIndex != -1) {
            updateSelection(selectedIndex, false, false);
        }
    }

    public void updateSelection(int moveDistance, boolean offsetBottom, boolean fromScroll) {
        selectedIndex = moveDistance;
        for (int i = 0; i < iconViews.size(); i++) {
            ImageView imageView = iconViews.get(i);
            TagInfo tagInfo = (TagInfo) imageView.getTag();

            // Icons are grouped in pairs by index, so index 4 and 5 both belong to selection 2.
            imageView.setSelected(moveDistance == tagInfo.index / 2);
            // While scrolling, each non-padded icon is shown unless it is hidden, or example-only
            // while examples are off; padded icons keep their visibility.
            if (fromScroll) {

                if (!tagInfo.padded) {
                    if (!tagInfo.hidden) {

                        imageView.setVisibility(View.VISIBLE);
                        if (tagInfo.exampleOnly && !showExample) {
                            imageView.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        imageView.setVisibility(View.INVISIBLE);
                    }
                }

            } else {
                // Otherwise regular icons show only for the selected pair, and example icons are
                // hidden when examples are off but otherwise left as they are.
                if (tagInfo.exampleOnly) {
                    if (!showExample) {
                        imageView.setVisibility(View.INVISIBLE);

                    }
                } else if (!tagInfo.padded)

                    if (moveDistance == tagInfo.index / 2) {
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.INVISIBLE);
                    }
            }
            if (tagInfo.padded) {
                // This compares the list position, not TagInfo.index, so it finds the selected
                // pair's padded icon only if that icon was added at position 2 * selected + 1.
                if (i == moveDistance * 2 + 1) {
                    tagInfo.width = AbcGuideUtils.dip2px(getContext(), 24);
                    tagInfo.height = AbcGuideUtils.dip2px(getContext(), 24);
                    if (offsetBottom && !clicked) {
                        // Raises the layout so the icon sits near the image's middle. With the
                        // icon top at 900, imageHeight 1200 and 40dp as 120 px, the offset is 900
                        // - 600 + 120 = 420 and the layout animates to -420; a zero or negative
                        // offset returns it to 0.
                        int offset = imageView.getTop() - imageHeight / 2 + AbcGuideUtils.dip2px(getContext(), 40);
                        if (offset <= 0) {
                            animateTranslation(scrollOffset, 0);
                            scrollOffset = 0;
                        } else {
                            animateTranslation(scrollOffset, -offset);
                            scrollOffset = -offset;
                        }
                    }
                } else {
                    tagInfo.width = AbcGuideUtils.dip2px(getContext(), 24);
                    tagInfo.height = AbcGuideUtils.dip2px(getContext(), 24);
                }
            }

        }
        // displayRect stays null until the photo view first reports its matrix, which places the
        // icons itself.
        if (offsetBottom && displayRect != null) {
            onMatrixChanged(displayRect);
        }
    }

    public void animateTranslation(int from, int end) {
        // Each call starts a separate 1-second animation of this layout's translationY.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ImageTagLayout.this, "translationY", new float[]{from, end});
        objectAnimator.setDuration(1000);
        objectAnimator.start();
    }

    public void setScrollState(int currentStatusIndex) {
        scrollState = currentStatusIndex;
        // Only 0 and 1 act; any other value is just recorded, and only state 0 lets a click set
        // the clicked flag.
        switch (currentStatusIndex) {
            case 0:
                // updateSelection runs first, so any offset it applies for the selected icon is
                // what gets saved and then restored in state 1.
                updateSelection(selectedIndex, true, true);
                savedOffset = scrollOffset;
                animateTranslation(scrollOffset, 0);
                scrollOffset = 0;

                break;
            case 1:
                updateSelection(selectedIndex, true, false);
                animateTranslation(scrollOffset, savedOffset);
                scrollOffset = savedOffset;
                clicked = false;


                break;
        }
    }

    void initPhotoView(Context context) {
        photoView = new PhotoView(context);
        photoView.setScaleType(ImageView.ScaleType.FIT_XY);
        photoView.setMinimumScale(0.3f);
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // The PhotoView is added before any icon, so the icons draw above it.
        addView(photoView, layoutParams);
        photoView.setOnMatrixChangeListener(this);
        photoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imageClickListener != null) {
                    imageClickListener.onImageClick();
                }
            }
        });
    }

    public List<ImageView> getIconList() {
        return iconViews;
    }

    public PhotoView getPhotoView() {
        return photoView;
    }

    public void clearIcons() {
        if (iconViews != null && iconViews.size() > 0) {
            for (ImageView view : iconViews) {
                // Removes only the icon views; the PhotoView stays.
                removeView(view);
            }
            iconViews.clear();
        }
    }

    @Override
    public void onClick(View view) {
        if (iconClickListener != null) {
            iconClickListener.onIconClick(view);

            // clicked is set only when a listener is present and the layout is in state 0.
            if (scrollState == 0) {
                clicked = true;
            }
        }
    }

    @Override
    protected void onLayout(boolean disableLayout, int l, int t, int r, int b) {
        super.onLayout(disableLayout, l, t, r, b);
        // matrix stays null until the first addIcon, so until then the PhotoView keeps its own
        // matrix.
        if (matrix != null) {
            photoView.setSuppMatrix(matrix);
        }
    }

    @Override
    public void onMatrixChanged(RectF rect) {

        if (initialWidth == -1) {
            initialWidth = photoView.getMeasuredWidth();
            imageWidth = (int) (rect.right - rect.left);
            imageHeight = (int) (rect.bottom - rect.top);
        }

        displayRect = rect;
        float scale = photoView.getScale();

        if (iconViews != null && iconViews.size() > 0) {
            Iterator<ImageView> iterator = iconViews.iterator();
            while (iterator.hasNext()) {
                ImageView imageView = iterator.next();
                TagInfo tagInfo = (TagInfo) imageView.getTag();
                // Puts each icon's top-left corner at its fraction of the displayed rectangle and
                // scales its size with the zoom. A rect of (0, 100, 1080, 1540) with relX 0.5 and
                // relY 0.25 gives (540, 460), and a 72 px icon at scale 2 is laid out 144 px wide.
                int x = (int) (rect.left + (int) (tagInfo.relX * (rect.right - rect.left)));
                int y = (int) (rect.top + (int) (tagInfo.relY * (rect.bottom - rect.top)));

                imageView.layout(x, y,
                        (int) (x + tagInfo.width * scale),
                        (int) (y + tagInfo.height * scale));

                imageView.invalidate();
            }
        }

        // Fires once, with the size captured at the first report, and then drops the listener.
        if (layoutReadyListener != null) {
            waitingLayout = false;
            layoutReadyListener.onLayoutReady(imageWidth, imageHeight);
            layoutReadyListener = null;
        }
    }

    public void setImage(String url) {
        Glide.with(getContext()).load(url).into(photoView);
    }

    public void setImageExample(int resId) {
        // Non-positive resource ids are ignored, leaving the current image.
        if (resId > 0) {
            Glide.with(getContext()).load(resId).into(photoView);

        }
    }

    public void setImageFilePath(String path) {
        Glide.with(getContext()).load(Uri.fromFile(new File(path))).into(photoView);
    }

    public void setOnIconClickListener(IconClickListener listener) {
        iconClickListener = listener;
    }

    public void setOnImageClickListener(ImageClickListener listener) {
        imageClickListener = listener;
    }

    public void setOnLayoutReadyListener(LayoutReadyListener listener) {
        layoutReadyListener = listener;
    }

    public void setShowExampleIcon(boolean showExampleIcon) {
        // Takes effect at the next updateSelection.
        showExample = showExampleIcon;
    }

    public interface IconClickListener {
        void onIconClick(View icon);
    }

    public interface ImageClickListener {
        void onImageClick();
    }

    public interface LayoutReadyListener {
        void onLayoutReady(int imageWidth, int imageHeight);
    }

    public ImageTagLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                          @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPhotoView(context);
    }

    /**
     * index pairs tags into selections, relX and relY are fractions of the displayed image, and
     * width and height are pixel sizes before zoom scaling.
     */
    public static class TagInfo {
        public int width;
        public int height;
        public boolean exampleOnly;
        public float[] extraPoints;
        int iconRes;
        public float relX;
        public float relY;
        public int index;
        public boolean hidden;
        public boolean padded;

        public TagInfo(int index, float relX, float relY, int iconRes) {
            this.index = index;
            this.relX = relX;
            this.relY = relY;
            this.iconRes = iconRes;
        }
    }
}
