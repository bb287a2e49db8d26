/*
 * Abstract base for an interactive slide group that lays out its child shapes and can be dragged
 * by touch. setShapeStyleAndShowChildShapes must run first: it stores the group shape, the slide
 * view, the shared slideViews list and the group's pixel size. It then applies the group's
 * opacity, scale and rotation, flattens nested groups into allShapes, reads the extension
 * parameters into paramList, and calls the subclass hook handleOtherFunction. Helper methods turn
 * PPT coordinates into pixel layout params against gWidth/gHeight and register each child with the
 * slide view. Every touch is intercepted: single-finger moves translate the whole group, and
 * per-action hooks let subclasses add behaviour.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.PPTGroupView;
import com.pelbelor.courseware.PPTImageView;
import com.pelbelor.courseware.PPTRichView;
import com.pelbelor.courseware.R;
import com.pelbelor.courseware.diyhtml.LWDataSingleton;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.util.MotionEventUtil;
import com.pelbelor.courseware.util.PPTUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class PhViewGroup extends PPTGroupView {


    /**
     * Set in initView; initDecorView reads the root size only when this is a FragmentActivity.
     */
    protected Context mContext;



    /**
     * Non-group shapes found under groupShape, in depth-first order; showAllShapes hands them to
     * the slide view.
     */
    protected List<Presentation.Slide.Shape> allShapes = new ArrayList<Presentation.Slide.Shape>();
    protected float downX;
    protected float downY;

    /**
     * Pixel width and height the parent gives this group; getLayoutParams scales PPT coordinates
     * against these instead of the measured size.
     */
    protected int gWidth;
    protected int gHeight;


    /**
     * Name-to-value map built from extensionStyle.ParamList; the get*Param helpers read from it,
     * so it must be non-null before they are called.
     */
    protected HashMap<String, String> paramList;


    /**
     * 为 false 时不处理触摸事件
     */
    protected boolean touchEnable = true;

    protected View intersectView;



    protected float mLastTouchX;
    protected float mLastTouchY;

    /**
     * Receives every touch event in onTouchEvent and supplies the move deltas and the scaling
     * flag; it is bound to this view and the slide view by initScale.
     */
    protected MotionEventUtil motionEventUtil;
    /**
     * Measured size of the rl_root view, taken at construction; stays 0 when the context is not a
     * FragmentActivity.
     */
    protected int rootWidth;
    protected int rootHeight;
    /**
     * Screen position of slideView, recorded at the end of setShapeStyleAndShowChildShapes.
     */
    protected int[] slideViewInitLocation = new int[2];

    /**
     * Every constructor ends in initView, so the motion helper and root size exist before any
     * touch arrives.
     */
    public PhViewGroup(Context context) {
        super(context);
        initView(context);
    }


    public PhViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PhViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public PhViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Recursively appends leaf shapes to allShapes without clearing it first; e.g. children [A,
     * group[B, C], D] add A, B, C, D in that order, and a second call adds them again.
     */
    private void getAllShapes(Presentation.Slide.Shape groupShape) {
        List<Presentation.Slide.Shape> shapeList = groupShape.shapeList;
        if (shapeList != null && !shapeList.isEmpty()) {
            for (int i = 0; i < shapeList.size(); i++) {
                Presentation.Slide.Shape shape = shapeList.get(i);
                // A nested group is matched case-insensitively and descended into instead of being
                // added itself.
                if (shape.shapeType.equalsIgnoreCase("msoGroup")) {
                    getAllShapes(shape);
                } else {
                    allShapes.add(shape);
                }
            }
        }
    }

    private DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealMetrics(outMetrics);
        }
        return outMetrics;
    }

    private float getScaleRatio() {
        float scaleRatio = 1;
        if (getMeasuredWidth() > 0 && groupShape != null && groupShape.shapeStyle.Width > 0) {
            scaleRatio = (float) (1.0f * getMeasuredWidth() / groupShape.shapeStyle.Width);
        }
        return scaleRatio;
    }


    /**
     * 初始化rootView的宽高
     */
    private void initDecorView() {
        if (mContext instanceof FragmentActivity) {
            View decorView = ((FragmentActivity) mContext).getWindow().getDecorView();
            // The root view is looked up by id in the activity's decor view; its measured size may
            // still be 0 if layout has not run yet.
            View rootView = decorView.findViewById(R.id.rl_root);
            rootWidth = rootView.getMeasuredWidth();
            rootHeight = rootView.getMeasuredHeight();
        }
    }

    /**
     * 初始化
     */

    private void initView(Context context) {
        mContext = context;
        // Lets children draw outside this group's bounds, so dragged or scaled children are not
        // cut off.
        setClipChildren(false);
        initDecorView();


        // Created here rather than lazily, because onTouchEvent feeds it on every event.
        motionEventUtil = new MotionEventUtil();

    }


    private void setShapeStyle(Presentation.Slide.Shape shape, View mView) {
        Presentation.Slide.Shape.ShapeStyleBean shapeStyle = shape.shapeStyle;
        try {
            mView.setAlpha((float) shapeStyle.Opacity);
        } catch (Exception e) {
        }

        try {
            mView.setScaleY((float) shapeStyle.ScaleRatio);
            mView.setScaleY((float) shapeStyle.ScaleRatio);
        } catch (Exception e) {
        }

        try {
            mView.setRotation((float) shapeStyle.Rotation);
        } catch (Exception e) {
        }
    }

    private void setTextStyle(Presentation.Slide.Shape.TextParagraphsBean.TextRangeListBean bean, TextView textView) {
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.Text)) {
                textView.setText(bean.Text);
            }
            if (!TextUtils.isEmpty(bean.TextBackgroundColor)) {
                try {
                    textView.setBackgroundColor(Color.parseColor(bean.TextBackgroundColor));
                } catch (Exception e) {

                }
            }
            if (!TextUtils.isEmpty(bean.FontColor)) {
                try {
                    textView.setTextColor(Color.parseColor(bean.FontColor));
                } catch (Exception e) {

                }
            }

            Typeface typeface = null;

            if (!TextUtils.isEmpty(bean.FontName)) {
                try {
                    if (bean.FontName.contains("微软雅黑")) {
                        typeface = LWDataSingleton.getInstance().yaheiFace;
                        if (typeface == null) {
                            typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/yahei.ttf");
                            LWDataSingleton.getInstance().yaheiFace = typeface;
                        }
                        textView.setTypeface(typeface);
                    } else if (bean.FontName.contains("楷体")) {
                        typeface = LWDataSingleton.getInstance().kaitiFace;
                        if (typeface == null) {
                            typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/lora/Lora-Regular.ttf");
                            LWDataSingleton.getInstance().kaitiFace = typeface;
                        }
                        textView.setTypeface(typeface);
                    } else if (bean.FontName.contains("Roman")) {
                        typeface = LWDataSingleton.getInstance().romeFace;
                        if (typeface == null) {
                            typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/times.ttf");
                            LWDataSingleton.getInstance().romeFace = typeface;
                        }
                        textView.setTypeface(typeface);
                    }
                } catch (Exception e) {

                }

            }

            if (bean.Bold) {
                textView.setTypeface(typeface, Typeface.BOLD);
            }
            if (bean.Italic) {
                textView.setTypeface(typeface, Typeface.ITALIC);
            }
            if (bean.Bold && bean.Italic) {
                textView.setTypeface(typeface, Typeface.BOLD_ITALIC);
            }
            if (bean.FontSize > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bean.FontSize * getScaleRatio());
            }
            if (!TextUtils.isEmpty(bean.Align)) {
                if (bean.Align.equals("l")) {
                    if (!TextUtils.isEmpty(bean.Anchor)) {
                        if (bean.Anchor.equals("u")) {
                            textView.setGravity(Gravity.LEFT | Gravity.TOP);
                        } else if (bean.Anchor.equals("m")) {
                            textView.setGravity(Gravity.LEFT | Gravity.CENTER);
                        } else if (bean.Anchor.equals("b")) {
                            textView.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                        }
                    } else {
                        textView.setGravity(Gravity.LEFT);
                    }
                } else if (bean.Align.equals("c")) {
                    if (!TextUtils.isEmpty(bean.Anchor)) {
                        if (bean.Anchor.equals("u")) {
                            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                        } else if (bean.Anchor.equals("m")) {
                            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                        } else if (bean.Anchor.equals("b")) {
                            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                        }
                    } else {
                        textView.setGravity(Gravity.CENTER_HORIZONTAL);
                    }

                } else if (bean.Align.equals("r")) {
                    if (!TextUtils.isEmpty(bean.Anchor)) {
                        if (bean.Anchor.equals("u")) {
                            textView.setGravity(Gravity.RIGHT | Gravity.TOP);
                        } else if (bean.Anchor.equals("m")) {
                            textView.setGravity(Gravity.RIGHT | Gravity.CENTER);
                        } else if (bean.Anchor.equals("b")) {
                            textView.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                        }
                    } else {
                        textView.setGravity(Gravity.RIGHT);
                    }
                }
            }
        }
    }


    /**
     * Pictures become a plain PPTImageView placed by getLayoutParams and added to this group; any
     * other type is handed to the slide view through addShapeByType.
     */
    protected void addNoFuncShape(Presentation.Slide.Shape shape) {
        if ("msoPicture".equals(shape.shapeType)) {
            PPTImageView mView = new PPTImageView(mContext);
            initShapeBaseInfo(mView, shape);
            addView(mView);
        } else {
            addShapeByType(shape);
        }
    }

    protected PPTImageView addPPTImageView(Presentation.Slide.Shape shape) {
        return addPPTImageView(shape, false);
    }


    /**
     * When free is true, the child is a PhMoveImageView instead of a plain PPTImageView; either
     * way it is registered and then added to this group.
     */
    protected PPTImageView addPPTImageView(Presentation.Slide.Shape shape, boolean free) {
        PPTImageView mView = createPPTImageView(shape, free);
        addView(mView);
        return mView;
    }

    /**
     * Wraps one shape in a list so it goes through the same slide-view path as a batch.
     */
    protected void addShapeByType(Presentation.Slide.Shape shape) {
        List<Presentation.Slide.Shape> shapeList = new ArrayList<Presentation.Slide.Shape>(1);
        shapeList.add(shape);
        addShapeByType(shapeList);

    }

    public void addViewToSlideViews(View view) {
        slideViews.add(view);
    }


    /**
     * Builds and registers the view through initShapeBaseInfo but does not add it, so the caller
     * chooses its parent.
     */
    protected PPTImageView createPPTImageView(Presentation.Slide.Shape shape, boolean free) {
        PPTImageView mView;

        if (free) {
            mView = new PhMoveImageView(mContext);
        } else {
            mView = new PPTImageView(mContext);
        }

        initShapeBaseInfo(mView, shape);
        return mView;
    }

    protected PPTImageView createPPTImageView(Presentation.Slide.Shape shape) {
        return createPPTImageView(shape, false);
    }


    /**
     * Each get*Param helper looks up the raw string in paramList and leaves the parsing to
     * ExperimentUtil.
     */
    protected double[] getDoubleArrayParam(String paramName) {
        return ExperimentUtil.strToDoubleArray(paramList.get(paramName));
    }

    protected float[] getFloatArrayParam(String paramName) {
        return ExperimentUtil.strToFloatArray(paramList.get(paramName));
    }

    protected float getFloatParam(String paramName) {
        return ExperimentUtil.stringToFloat(paramList.get(paramName));
    }

    protected int getIntParam(String paramName) {
        return ExperimentUtil.stringToInt(paramList.get(paramName));
    }

    /**
     * Maps a child's PPT box into pixels within this group; e.g. group PPT width 400, gWidth 800
     * and shape X 100 give leftMargin = 800 * (100 / 400) = 200, truncated to int.
     */
    protected FrameLayout.LayoutParams getLayoutParams(Presentation.Slide.Shape shape) {

        Presentation.Slide.Shape.ShapeStyleBean groupShapeStyle = groupShape.shapeStyle;
        double pptGWidth = groupShapeStyle.Width;
        double pptGHeight = groupShapeStyle.Height;

        int realGroupWidth = gWidth;
        int realGroupHeight = gHeight;

        //得到子视图在组中的实际宽高
        int realWidgetWidth = PPTUtils.getWidgetWidth(shape.shapeStyle.Width, pptGWidth, realGroupWidth);
        int realWidgetHeight = PPTUtils.getWidgetHeight(shape.shapeStyle.Height, pptGHeight, realGroupHeight);

        // Margins are relative to this group's own frame, not the slide.
        int widgetLeft = (int) ((1.0f * realGroupWidth) * (shape.shapeStyle.X / pptGWidth));
        int widgetTop = (int) ((1.0f * realGroupHeight) * (shape.shapeStyle.Y / pptGHeight));


        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(realWidgetWidth, realWidgetHeight);
        layoutParams.leftMargin = widgetLeft;
        layoutParams.topMargin = widgetTop;

        return layoutParams;
    }

    /**
     * Uses getX/getY, which include translation, so the rect is in the parent's coordinates and
     * follows drags.
     */
    protected RectF getNormalRect(View view) {
        return new RectF(view.getX(), view.getY(), view.getX() + view.getWidth(), view.getY() + view.getHeight());
    }

    /**
     * Padding plus half the horizontal space the slide view leaves in the root; e.g. rootWidth
     * 1080, slide width 960 and padding 0 give 60.
     */
    public int getSlideViewLeftMargin() {
        int paddingLeft = 0;
        if (slideView!=null){
            paddingLeft =  slideView.getPaddingLeft();
        }
        int slideViewWidth = slideView.getWidth();

        int slideViewLeftMargin = paddingLeft + (rootWidth - slideViewWidth)/2;
        return slideViewLeftMargin;
    }

    /**
     * Same calculation for the vertical axis: top padding plus half of rootHeight minus the slide
     * view's height.
     */
    public int getSlideViewPaddingAddMargin(){
        int paddingTop = 0;
        if (slideView!=null){
            paddingTop =  slideView.getPaddingTop();
        }
        int slideViewHeight = slideView.getHeight();

        int slideViewTopMargin = paddingTop + (rootHeight - slideViewHeight)/2;
        return slideViewTopMargin;
    }

    protected String getStringParam(String paramName) {
        return paramList.get(paramName);
    }

    /**
     * Coordinates are absolute screen pixels, via getLocationOnScreen.
     */
    protected int[] getViewLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * Screen-space rect whose size is multiplied by the slide view's X scale, so it matches the
     * on-screen size when the slide is zoomed.
     */
    protected RectF getViewLocationRect(View view) {
        int[] location = getViewLocation(view);
        return new RectF(location[0], location[1], location[0] + view.getWidth() * slideView.getScaleX(), location[1] + view.getHeight() * slideView.getScaleX());
    }


    /**
     * Subclass hook, called once from setShapeStyleAndShowChildShapes after groupShape, allShapes
     * and paramList are set.
     */
    protected abstract void handleOtherFunction();

    /**
     * The action hooks below do nothing by default; onTouchEvent calls them after motionEventUtil
     * has seen the event.
     */
    protected void handleActionCancel(MotionEvent event) {

    }

    protected void handleActionUp() {

    }

    protected void handleActionDown(MotionEvent event) {

    }

    protected void handleActionMove(MotionEvent event) {

    }

    protected void initShapeBaseInfo(View pageView, Presentation.Slide.Shape shape) {
        initShapeBaseInfo(pageView, shape, true);
    }

    /**
     * Does nothing while slideView is null. With addAnte false, the view keeps its current layout
     * params. Otherwise it registers the shape with the slide view, tags the view, adds it to
     * slideViews and fills its content by view type.
     */
    protected void initShapeBaseInfo(View pageView, Presentation.Slide.Shape shape, boolean addAnte) {
        if (slideView != null) {
            if (addAnte) {
                FrameLayout.LayoutParams layoutParams = getLayoutParams(shape);
                pageView.setLayoutParams(layoutParams);
            }

            slideView.getAllPageShapes().add(shape);
            pageView.setTag(slideView.getViewTag(shape));
            slideViews.add(pageView);
            if (pageView instanceof PPTImageView) {
                setMsoPictureInfo((PPTImageView) pageView, shape);
            } else if (pageView instanceof PPTRichView) {
                setMsoTextBoxInfo((PPTRichView) pageView, shape);
            }
        }

    }

    /**
     * Compares this group's scaled screen rect with the other view's unscaled screen rect;
     * RectF.intersect also shrinks r1 to the overlap.
     */
    protected boolean isIntersectToView(View view) {
        RectF r1 = getViewLocationRect(PhViewGroup.this);
        int[] location = getViewLocation(view);
        RectF r2 = new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        boolean intersect = r1.intersect(r2);
        return intersect;
    }

    /**
     * Works in parent coordinates, so the result is meaningful only when both views share a
     * parent.
     */
    protected boolean isTwoViewIntersect(View view1, View view2) {
        RectF r1 = getNormalRect(view1);
        RectF r2 = getNormalRect(view2);
        return r1.intersect(r2);
    }

    /**
     * Always intercepting means children never get touch events; this group handles every gesture
     * itself.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled lets the event go to views underneath.
        if (!touchEnable) {
            return false;
        }
        // Fed before the switch, so the deltas and scale flag read below already reflect this
        // event.
        motionEventUtil.onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                handleActionUp();
                break;
            case MotionEvent.ACTION_DOWN:
                handleActionDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a one-finger move that is not a scale gesture drags the group, by adding
                // the step deltas to its translation; handleActionMove still runs for every move.
                if (event.getPointerCount() == 1 && !motionEventUtil.getHandleScale()) {
                    setTranslationX(getTranslationX() + motionEventUtil.getMoveDistanceX());
                    setTranslationY(getTranslationY() + motionEventUtil.getMoveDistanceY());
                }
                handleActionMove(event);

                break;

            case MotionEvent.ACTION_CANCEL: {
                handleActionCancel(event);
                break;
            }

        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    /**
     * Clears listeners on every view in the shared slideViews list, not only on this group's
     * children.
     */
    protected void removeTouchListener() {

        if (slideViews != null) {
            for (View slideView : slideViews) {
                slideView.setOnTouchListener(null);
            }
        }

    }

    public void removeViewFromSlideViews(View view) {
        slideViews.remove(view);
    }

    /**
     * Fills the image from the shape's style, the slide's scale ratio and the media URL resolved
     * by the slide view.
     */
    protected void setMsoPictureInfo(PPTImageView pptImageView, Presentation.Slide.Shape shape) {
        pptImageView.fillState(shape.shapeStyle, slideView.getScaleRatio(),slideView.getResourceUrl(shape.media),slideView);
    }

    /**
     * Overload for a ShapeState, so a subclass can switch an existing image to another state's
     * style and media.
     */
    protected void setMsoPictureInfo(PPTImageView pptImageView, Presentation.Slide.Shape.ShapeState shape) {
        pptImageView.fillState(shape.shapeStyle, slideView.getScaleRatio(), slideView.getResourceUrl(shape.media),slideView);
    }

    /**
     * 绘制文本框 的状态
     */
    protected void setMsoTextBoxInfo(PPTRichView pptRichView, Presentation.Slide.Shape shapeTextBox) {
        List<Presentation.Slide.Shape.TextParagraphsBean> textParagraphs = shapeTextBox.textParagraphs;

        List<Presentation.Slide.Shape.TextParagraphsBean.TextRangeListBean> textRangeList;
        Presentation.Slide.Shape.TextParagraphsBean.TextRangeListBean textRangeListBean = null;

        if ((textParagraphs != null && !textParagraphs.isEmpty()) && ((textRangeList = shapeTextBox.textParagraphs.get(0).textRangeList) != null
                &&
                !textRangeList.isEmpty())) {
            textRangeListBean = textRangeList.get(0);
        }
        pptRichView.fillState(shapeTextBox.shapeStyle, shapeTextBox.extensionStyle, textRangeListBean, slideView.getScaleRatio());
    }


    /**
     * groupShape, slideView and slideViews stay null until setShapeStyleAndShowChildShapes sets
     * them; most helpers here use them.
     */
    protected Presentation.Slide.Shape groupShape;
    protected CoursewareSlideView slideView;
    protected List<View> slideViews;

    /**
     * Must run before any add/create helper. Order matters: the fields are set first, allShapes
     * and paramList are ready before handleOtherFunction, and the slide view's screen position and
     * scale binding come last.
     */
    @Override
    public void setShapeStyleAndShowChildShapes(Presentation.Slide.Shape groupShape, CoursewareSlideView slideView, List<View> slideViews, int parentWidth, int parentHeight) {

        gWidth = parentWidth;
        gHeight = parentHeight;

        this.groupShape = groupShape;
        this.slideView = slideView;
        this.slideViews = slideViews;
        Presentation.Slide.Shape.ShapeStyleBean mShapStyle = groupShape.shapeStyle;

        try {
            setAlpha((float) mShapStyle.Opacity);
            setScaleX((float) mShapStyle.ScaleRatio);
            setScaleY((float) mShapStyle.ScaleRatio);
            setRotation((float) mShapStyle.Rotation);
        } catch (Exception e) {
        }


        getAllShapes(groupShape);

        // Without extensionStyle, paramList keeps its earlier value, which is null on first setup.
        if (this.groupShape.extensionStyle != null) {
            paramList = ExperimentUtil.paramListBeanToMap(this.groupShape.extensionStyle.ParamList);
        }

        handleOtherFunction();

        // Runs after the hook, so any touch listener the hook set on views in slideViews is
        // removed here.
        removeTouchListener();


        slideView.getLocationOnScreen(slideViewInitLocation);

        motionEventUtil.initScale(this, slideView);

    }


    /**
     * When false, onTouchEvent returns false and no drag or hook runs.
     */
    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    protected void showAllShapes() {
        // Posted so it runs after layout, when the measured size is known.
        post(new Runnable() {
            @Override
            public void run() {
                int m = getMeasuredHeight();
                int n = getMeasuredWidth();

                // Falls back to the size given by the parent if the view has not been measured
                // yet.
                if (m == 0 || n == 0) {
                    m = gHeight;
                    n = gWidth;
                }

                if (slideView != null) {
                    slideView.addShapesByType(allShapes, groupShape.shapeStyle.Width, groupShape.shapeStyle.Height, n, m, PhViewGroup.this);
                }
            }
        });


    }

    /**
     * Passes the group's PPT size and gWidth/gHeight, so the slide view scales the shapes into
     * this group's frame.
     */
    protected void addShapeByType(List<Presentation.Slide.Shape> list) {
        if (slideView != null) {
            Presentation.Slide.Shape.ShapeStyleBean groupShapeStyle = groupShape.shapeStyle;
            slideView.addShapesByType(list, groupShapeStyle.Width, groupShapeStyle.Height, gWidth, gHeight, this);
        }
    }

}
