package com.pelbelor.courseware;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.pelbelor.courseware.chemistry.ChViewFactory;
import com.pelbelor.courseware.circuit.electrical.Electrical4Slide;
import com.pelbelor.courseware.circuit.view.ElectricalViewFactory;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.SlideHoldOutSideEntity;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.optical.view.OpticalViewFactory;
import com.pelbelor.courseware.powerview.controller.PhPowerController;
import com.pelbelor.courseware.powerview.controller.PhPowerViewFactory;
import com.pelbelor.courseware.util.PPTAudioPlayer;
import com.pelbelor.courseware.util.PPTUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Slide page that turns shape data into child views and keeps track of the views, animations,
 * audio players and threads created for the page. Electrical4Slide draws over it and handles the
 * scale check.
 */
public class CoursewareSlideView extends BaseTurnPageLayout implements View.OnFocusChangeListener {

    private int videoOrder;
    private Context mContext;
    private SlideTouchListener touchListener = new SlideTouchListener();

    public SlideHoldOutSideEntity holdOutSideEntity;

    /**
     * 记录每一页出现的shapes
     */
    private List<Presentation.Slide.Shape> allPageShapes = new ArrayList();

    /**
     * 每一页所有的View
     */
    public final List<View> slideViews = new ArrayList();

    /**
     * 所有元素的属性动画
     */
    private final List<Animator> allAnimator = new ArrayList();

    /**
     * 所有元素的变换动画
     */
    private final List<Animation> allAnimation = new ArrayList();

    /**
     * 所有音频的播放器
     */
    private final List<PPTAudioPlayer> audioPlayers = new ArrayList();

    /**
     * 所有可以被点击的元素
     */
    public Set<View> clickViews = new HashSet();
    private IActivityHandleListener activityHandleListener;

    private PhPowerController phPowerController;

    private MotionEvent motionEvent;

    /**
     * 子线程
     */
    private List<BasePPTThread> threadList = Collections.synchronizedList(new ArrayList<BasePPTThread>());

    private final Electrical4Slide electrical4Slide = Electrical4Slide.getInstance(this);

    /**
     * Builds one view per shape that has a non-empty shapeType and adds it to groupView when
     * given, otherwise to this layout. A null or empty list changes nothing. Shapes without a type
     * are still recorded in allPageShapes but get no view. shape.shapeStyle and, for text and
     * image shapes, holdOutSideEntity.homeControl must be non-null.
     */
    public void addShapesByType(List<Presentation.Slide.Shape> shapes,
                                double width2Image2, double height2Image2,
                                int width, int scaleHeight, PPTGroupView groupView) {
        if (shapes == null || shapes.isEmpty()) {
            return;
        }
        allPageShapes.addAll(shapes);

        for (Presentation.Slide.Shape shape : shapes) {
            // Runs for every shape, including those skipped below for having no type.
            ChViewFactory.makeData(shape);

            if (!TextUtils.isEmpty(shape.shapeType)) {
                View view = null;

                //取第一个段落的第一个文字片段的字体属性
                List<Presentation.Slide.Shape.TextParagraphsBean> textParagraphs = shape.textParagraphs;
                // Stays null when there are no paragraphs or ranges, so later font-size reads fall
                // back to defaults.
                Presentation.Slide.Shape.TextParagraphsBean.TextRangeListBean textRangeListBean = null;
                if (textParagraphs != null && !textParagraphs.isEmpty()) {
                    List<Presentation.Slide.Shape.TextParagraphsBean.TextRangeListBean> textRangeListBeans = shape.textParagraphs.get(0).textRangeList;
                    if (textRangeListBeans != null && !textRangeListBeans.isEmpty()) {
                        textRangeListBean = textRangeListBeans.get(0);
                    }
                }
                int widgetWidth = PPTUtils.getWidgetWidth(shape.shapeStyle.Width, width2Image2, width);
                int widgetHeight = PPTUtils.getWidgetHeight(shape.shapeStyle.Height, height2Image2, scaleHeight);

                int widgetLeft;
                int widgetTop;

                if (groupView != null) {
                    //（分组内界面）他们是直接量的比例关系
                    Presentation.Slide.Shape.ShapeStyleBean shapeStyle = shape.shapeStyle;
                    // Inside a group the position is a plain proportion. For example, X = 100 with
                    // width2Image2 = 1000 and width = 500 gives leftMargin 50.
                    widgetLeft = (int) ((width * 1f * (shapeStyle.X / width2Image2)));
                    widgetTop = (int) ((scaleHeight * 1f * (shapeStyle.Y / height2Image2)));
                } else {
                    widgetLeft = PPTUtils.getWidgetLeft(width, width2Image2, shape.shapeStyle.X);
                    widgetTop = PPTUtils.getWidgetTop(scaleHeight, height2Image2, shape.shapeStyle.Y);
                }

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(widgetWidth, widgetHeight);
                layoutParams.leftMargin = widgetLeft;
                layoutParams.topMargin = widgetTop;

                WaitBlockEntity waitBlockEntity = getViewTag(shape);

                if (shape.shapeType.equals("msoTextBox")
                        || shape.shapeType.equals("msoGraphic")
                        || shape.shapeType.equals("msoTextArea")) {
                    boolean isAdd = true;
                    // Only extension types Line and LineArrow are drawn as line views. All other
                    // text boxes, graphics and text areas fall through to PPTRichView.
                    if (shape.extensionStyle == null || TextUtils.isEmpty(shape.extensionStyle.type) || !(shape.extensionStyle.type.equals("Line") || shape.extensionStyle.type.equals("LineArrow"))) {
                        isAdd = false;
                    }
                    if (isAdd) {
                        waitBlockEntity.shapePoints = null;
                        waitBlockEntity.shapeCurrentPoints = null;
                        // The default stroke is 3 scaled units. A positive font size on the first
                        // text range overrides it.
                        float thickness = getScaleRatio() * 3.0f;
                        if (textRangeListBean != null && textRangeListBean.FontSize > 0) {
                            thickness = textRangeListBean.FontSize * getScaleRatio();
                        }

                        double x = shape.extensionStyle.controlPointScaleX;
                        double y = shape.extensionStyle.controlPointScaleY;


                        float angle = 0;    //旋转为0
                        boolean isHorizontal = true;

                        // This is 1 / tan 30°, about 1.732. With thickness 6 the arrow width is 6
                        // / 3 * 1.732 ≈ 3.46, and an arrow view height is (int)(12 + 3.46) = 15.
                        double tan30 = 1 / Math.tan(Math.toRadians(30));

                        float arrowWidth = (float) (thickness * 1.0f / 3.0f * tan30);
                        // && binds tighter than ||. The line is horizontal when height is 0 with a
                        // positive width, or when y == 0. This test comes first, so x == 0
                        // together with y == 0 is also treated as horizontal.
                        if (widgetHeight == 0 && widgetWidth > 0 || y == 0) {
                            //水平
                            if (shape.extensionStyle.type.equals("Line")) {  //为线
                                layoutParams.height = (int) thickness;
                            } else {
                                if (x < 0) {
                                    shape.shapeStyle.allowNeedRotate = true;
                                }
                                // The arrow needs more height than the stroke. topMargin moves up
                                // by half the extra height so the stroke's centre stays where it
                                // was. PlayRotateY is rescaled to the new half height, so with
                                // thickness 6 and height 15 it is multiplied by 3 / 7.5 = 0.4.
                                layoutParams.height = (int) (thickness * 2.0f + arrowWidth);
                                waitBlockEntity.PlayRotateY = thickness / 2.0f * waitBlockEntity.PlayRotateY / (layoutParams.height / 2.0f);
                                layoutParams.topMargin = (int) (widgetTop - (layoutParams.height / 2.0f - thickness / 2.0f));
                            }

                        } else if ((widgetWidth == 0 && widgetHeight > 0) || x == 0) {
                            //竖直
                            isHorizontal = false;
                            if (shape.extensionStyle.type.equals("Line")) {  //为线
                                layoutParams.width = (int) thickness;
                                // A vertical line with x == 0 grows to the scaled |2y| when that
                                // is taller. The top moves up by half the growth so the line stays
                                // centred.
                                if (x == 0) {
                                    double bottomOffset = y * 2;
                                    if (Math.abs(bottomOffset) > layoutParams.height) {
                                        int originHeight = layoutParams.height;
                                        int newHeight = PPTUtils.getWidgetHeight(Math.abs(bottomOffset), height2Image2, scaleHeight);
                                        layoutParams.height = newHeight;
                                        layoutParams.topMargin = (int) (layoutParams.topMargin - (newHeight - originHeight) / 2.0f);


                                    }
                                }
                            } else {
                                layoutParams.width = (int) (thickness * 2.0f + arrowWidth);
                                // The same pivot rescaling as the horizontal arrow, done along X.
                                waitBlockEntity.PlayRotateX = thickness / 2.0f * waitBlockEntity.PlayRotateX / (layoutParams.width / 2.0f);
                                layoutParams.leftMargin = (int) (widgetLeft - (layoutParams.width / 2.0f - thickness / 2.0f));
                            }
                        } else if (widgetWidth > 0 && widgetHeight > 0) {
                            //斜线
                            double width3 = Math.sqrt(Math.pow(widgetWidth, 2) + Math.pow(widgetHeight, 2));

                            float originW = layoutParams.width;
                            float originH = layoutParams.height;

                            layoutParams.width = (int) width3;

                            //斜着的线
                            if (shape.extensionStyle.type.equals("Line")) {  //为线
                                layoutParams.height = (int) thickness;
                            } else {
                                layoutParams.height = (int) (thickness * 2.0f + arrowWidth);
                            }

                            layoutParams.leftMargin = (int) (widgetLeft - (width3 - widgetWidth) / 2);
                            layoutParams.topMargin = (int) (widgetTop + (widgetHeight / 2.0f - layoutParams.height / 2.0f));

                            // Angles are measured per quadrant of the control point: atan(y/x),
                            // 360 - atan(|y|/x), atan(|x|/y) + 90 and atan(|y|/|x|) + 180. Only
                            // the first and fourth quadrants remap the rotation pivot. The second
                            // and third keep PlayRotateX and PlayRotateY unchanged.
                            if (x > 0) {
                                if (y > 0) {
                                    //第一象限
                                    double originAngle = Math.toDegrees(Math.atan(y / x));
                                    angle = (float) originAngle;
                                    // The pivot was given as fractions of the original box. It is
                                    // turned into a radius and an angle, then re-expressed
                                    // relative to the rotated, resized view.
                                    if (waitBlockEntity.PlayRotateX != 0 || waitBlockEntity.PlayRotateY != 0) {
                                        //有播放旋转角度存在
                                        double atan = Math.toDegrees(Math.atan(waitBlockEntity.PlayRotateX * originW / (originH * waitBlockEntity.PlayRotateY)));
                                        double offsetAngle = (originAngle + 90 - atan);

                                        double radius;
                                        // With PlayRotateY == 0 the atan argument is infinite, so
                                        // atan is 90°. cos 90° is 0, so the radius must come from
                                        // the sine form.
                                        if (waitBlockEntity.PlayRotateY == 0) {
                                            radius = originW / 2f * waitBlockEntity.PlayRotateX / Math.sin(Math.toRadians(atan));
                                        } else {
                                            radius = originH / 2f * waitBlockEntity.PlayRotateY / Math.cos(Math.toRadians(atan));
                                        }

                                        double offsetX = radius * Math.cos(Math.toRadians(offsetAngle));
                                        double offsetY = radius * Math.sin(Math.toRadians(offsetAngle));

                                        // The result is stored again as a fraction of the new half
                                        // width and half height.
                                        waitBlockEntity.PlayRotateX = (offsetX / (layoutParams.width / 2f));
                                        waitBlockEntity.PlayRotateY = (offsetY / (layoutParams.height / 2f));
                                    }

                                } else if (y < 0) {
                                    //第四
                                    double originAngle = Math.toDegrees(Math.atan(Math.abs(y) / x));
                                    angle = (float) (360 - originAngle);

                                    if (waitBlockEntity.PlayRotateX != 0 || waitBlockEntity.PlayRotateY != 0) {
                                        //有播放旋转角度存在

                                        double atan = Math.toDegrees(Math.atan(waitBlockEntity.PlayRotateX * originW / (originH * waitBlockEntity.PlayRotateY)));
                                        double offsetAngle = (90 - originAngle) - atan;

                                        double radius;
                                        if (waitBlockEntity.PlayRotateY == 0) {
                                            radius = originW / 2f * waitBlockEntity.PlayRotateX / Math.sin(Math.toRadians(atan));
                                        } else {
                                            radius = originH / 2f * waitBlockEntity.PlayRotateY / Math.cos(Math.toRadians(atan));
                                        }

                                        double offsetX = radius * Math.cos(Math.toRadians(offsetAngle));
                                        double offsetY = radius * Math.sin(Math.toRadians(offsetAngle));


                                        waitBlockEntity.PlayRotateX = (offsetX / (layoutParams.width / 2f));
                                        waitBlockEntity.PlayRotateY = (offsetY / (layoutParams.height / 2f));
                                    }
                                }
                            } else if (x < 0) {


                                if (y > 0) {
                                    //第二
                                    angle = (float) (Math.toDegrees(Math.atan(Math.abs(x) / y)) + 90);
                                } else if (y < 0) {
                                    //第三
                                    angle = (float) (Math.toDegrees(Math.atan(Math.abs(y) / Math.abs(x))) + 180);
                                }
                            }
                        }


                        PPTLineView pptLineView = new PPTLineView(mContext);
                        pptLineView.setOnTouchListener(touchListener);
                        clickViews.add(pptLineView);

                        shape.shapeStyle.isHorizontal = isHorizontal;
                        pptLineView.setRatioAndType(getScaleRatio(), shape.extensionStyle);
                        pptLineView.fillState(shape.shapeStyle, textRangeListBean, angle, thickness);
                        view = pptLineView;
                    } else {
                        PPTRichView textView;
                        textView = new PPTRichView(mContext, shape.shapeType);
                        // In the AI assistant type, text areas are play-locked and rebuilt with
                        // the extra constructor flag. The first instance is then dropped.
                        if (holdOutSideEntity.homeControl.ppt_type.equalsIgnoreCase("TYPE_AI_ASSISTANT")) {
                            if (shape.shapeType.equals("msoTextArea")) {
                                shape.shapeStyle.IsPlayLock = true;

                                textView = new PPTRichView(mContext, shape.shapeType, true);
                            }
                        }


                        view = textView;
                        view.setOnTouchListener(touchListener);
                        clickViews.add(view);

                        List<Presentation.Slide.Shape.ShapeState> shapeStateList = shape.shapeStateList;
                        if (shapeStateList != null && !shapeStateList.isEmpty()) {
                            textView.isHasMultiStatus = true;
                        }
                        textView.fillState(shape.shapeStyle, shape.extensionStyle, textRangeListBean, getScaleRatio());
                    }
                } else if (shape.shapeType.equals("msoLottie")) {
                    PPTLottieView lottieView = new PPTLottieView(mContext);
                    view = lottieView;
                    lottieView.fillState(shape.shapeStyle, getScaleRatio(), getResourceUrl(shape.media), this);
                    view.setOnTouchListener(touchListener);
                    clickViews.add(view);
                } else if (shape.shapeType.equals("msoButton")) {
                    PPTTextView textView = new PPTTextView(mContext);
                    view = textView;
                    textView.fillState(shape.shapeStyle, textRangeListBean, getScaleRatio());
                    view.setOnTouchListener(touchListener);
                    clickViews.add(view);
                } else if (shape.shapeType.equals("msoInputBox")) {
                    PPTEditText editText = new PPTEditText(mContext);
                    view = editText;
                    view.setOnFocusChangeListener(this);

                    // Input boxes take touches only when not play-locked or when rotatable. They
                    // are never added to clickViews.
                    if (shape.shapeStyle != null && (!shape.shapeStyle.IsPlayLock || shape.shapeStyle.IsPlayRotate)) {
                        view.setOnTouchListener(touchListener);
                    }

                    view.setPadding(0, 0, 0, 0);
                    editText.fillState(shape.shapeStyle, textRangeListBean, getScaleRatio());
                } else if (shape.shapeType.equals("msoPicture") || shape.shapeType.equals("msoTextSvg") || shape.shapeType.equals("msoGif") || shape.shapeType.equals("msoMathFormula")) {
                    // The chemistry factory gets the first chance to build the view. Only the
                    // plain fallback image receives touchListener here, but both kinds go into
                    // clickViews.
                    PPTImageView imageView = ChViewFactory.getChChildView(shape, mContext);
                    if (imageView == null) {
                        //普通的图片
                        imageView = new PPTImageView(mContext);
                        imageView.setOnTouchListener(touchListener);
                    }
                    view = imageView;
                    clickViews.add(view);

                    imageView.shapeType = shape.shapeType;
                    imageView.widgetWidth = widgetWidth;
                    imageView.widgetHeight = widgetHeight;
                    imageView.fillState(shape.shapeStyle, getScaleRatio(), getResourceUrl(shape.media), this);

                    if (holdOutSideEntity.homeControl.ppt_type.equalsIgnoreCase("TYPE_AI_ASSISTANT")) {
                        int phoneHeight = slide.phoneHeight;
                        int phoneWidth = slide.phoneWidth;

                        int imageViewWidth = layoutParams.width;
                        int imageViewHeight = layoutParams.height;

                        // Large images in the AI assistant type get a doubled layout, shifted back
                        // by half the growth and drawn at half scale about the view centre. For
                        // example, width 400 becomes 800 with leftMargin reduced by 200, and the
                        // scale of 0.5 shows it at 400 on the same centre.
                        if (imageViewWidth > phoneWidth * 0.8 && imageViewHeight > phoneHeight * 0.2) {
                            layoutParams.width = imageViewWidth * 2;
                            layoutParams.height = layoutParams.height * 2;
                            layoutParams.leftMargin = (int) (layoutParams.leftMargin - (layoutParams.width - imageViewWidth) / 2.0f);
                            layoutParams.topMargin = (int) (layoutParams.topMargin - (layoutParams.height - imageViewHeight) / 2.0f);
                            view.setScaleX(view.getScaleX() * 0.5f);
                            view.setScaleY(view.getScaleY() * 0.5f);
                        }
                    }
                } else if (shape.shapeType.equals("msoAudio")) {
                    AudioView audioView = new AudioView(mContext);
                    view = audioView;
                    view.setOnTouchListener(touchListener);
                    clickViews.add(view);
                    String resourceUrl = getResourceUrl(shape.media);
                    audioView.setAudioUrl(resourceUrl);
                    audioView.setExtensionStyle(shape.extensionStyle);
                    audioView.setPause();
                    audioView.setShapeStyle(shape.shapeStyle);
                } else if (shape.shapeType.equals("msoVideo")) {
                    // Numbers videos in build order, starting at 1 for the first video.
                    videoOrder++;
                    PPTVideoView videoView = new PPTVideoView(mContext);
                    view = videoView;

                    videoView.setVideoOrder(videoOrder);
                    setShapeStyle(shape.shapeStyle, view);
                    videoView.setExtensionStyle(shape.extensionStyle, this);
                    videoView.setPause();

                    if (shape.extensionStyle != null && !TextUtils.isEmpty(shape.extensionStyle.Snapshot)) {
                        videoView.setCoverImageUrl(getResourceUrl(shape.extensionStyle.Snapshot));
                    }

                    if (shape.extensionStyle != null && shape.extensionStyle.AutoPlay) {
                        videoView.setPlay();
                    }

                    if (!TextUtils.isEmpty(shape.media)) {
                        videoView.setVideoUrl(getResourceUrl(shape.media));
                    }
                } else if (shape.shapeType.equalsIgnoreCase("msoGroup")) {
                    //分组
                    view = ElectricalViewFactory.getView(shape, layoutParams, slideViews, this);

                    if (view == null) {
                        view = OpticalViewFactory.INSTANCE.getView(shape, layoutParams, slideViews, this);
                    }

                    if (view == null) {
                        view = PhPowerViewFactory.INSTANCE.createPhElementView(shape, mContext, layoutParams, slideViews, this);

                        if (view == null) {
                            PPTGroupView groupView1 = ChViewFactory.getChGroupView(shape, mContext);
                            if (groupView1 == null) {
                                PPTGroupView pptGroupView = new PPTGroupView(mContext);
                                groupView1 = pptGroupView;
                            }
                            groupView1.setLayoutParams(layoutParams);
                            groupView1.setShapeStyleAndShowChildShapes(shape, CoursewareSlideView.this, slideViews, layoutParams.width, layoutParams.height);
                            view = groupView1;

                        }
                    }
                } else if (shape.shapeType.equalsIgnoreCase("msoNewGridTable")) {
                    //表格
                    PPTGridTableView tableView = new PPTGridTableView(mContext, layoutParams);
                    view = tableView.fillState(shape.shapeStyle, shape.extensionStyle, getScaleRatio());
                    view.setOnTouchListener(touchListener);
                }

                if (view != null) {
                    // phPowerController must be set before shapes are added. Layout params are
                    // applied only when it asks for them for this func.
                    if (phPowerController.needLayoutParams(shape.func)) {
                        view.setLayoutParams(layoutParams);
                    }

                    // The WaitBlockEntity tag is how a view is tied back to its shape data.
                    view.setTag(waitBlockEntity);

                    // INVISIBLE keeps the view's space in the layout while hiding it until it is
                    // revealed.
                    if (isPreHide(waitBlockEntity.TargetId)) {
                        view.setVisibility(View.INVISIBLE);
                    }

                    if (groupView != null) {
                        groupView.addView(view);
                    } else {
                        addView(view);
                    }
                    // Every built view is recorded here, whether it went into a group or onto the
                    // slide.
                    slideViews.add(view);
                }
            }
        }
    }

    public void addThread(BasePPTThread thread) {
        threadList.add(thread);
    }

    public synchronized void cancelEvaluation() {
        if (activityHandleListener != null) {
            activityHandleListener.cancelEvaluation();
        }
    }


    public void checkToScale(View view, MotionEvent motionEvent) {
        // Uses the event stored by dispatchTouchEvent rather than the motionEvent parameter.
        electrical4Slide.checkToScale(this, this.motionEvent, CoursewareSlideView.this);
    }

    /**
     * 收集所有的属性动画
     */
    public void collectAllAnim(Animator animator) {
        allAnimator.add(animator);
    }

    public void collectAllAnimation(Animation animation) {
        allAnimation.add(animation);
    }

    public void collectBlockAudioPlayer(PPTAudioPlayer audioPlayer) {
        if (audioPlayer == null) {
            return;
        }
        // Synchronised on the list itself so players can be added from other threads. Null players
        // are ignored.
        synchronized (audioPlayers) {
            audioPlayers.add(audioPlayer);
        }
    }

    public synchronized void collectThread(BasePPTThread thread) {
        // Recreates the list when it is null so adding a thread cannot fail.
        if (threadList == null) {
            threadList = Collections.synchronizedList(new ArrayList<BasePPTThread>());
        }
        threadList.add(thread);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so the electrical layer sits on top of them.
        electrical4Slide.dispatchDraw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Kept so checkToScale can read the latest event that reached this layout.
        motionEvent = ev;
        return super.dispatchTouchEvent(ev);
    }

    public void doPrePage() {
        prePage();
    }
}
