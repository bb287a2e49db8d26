/*
 * Shows a book page image scaled to the view width and overlays its stored answers on it.
 * setQuestionPage loads the image through Glide only to learn its intrinsic size. In that callback
 * it computes scale, hands the image to Fresco for display, clears earlier marks and walks every
 * question area. Each area becomes a text or image child of pageContainer, or id pairs in
 * connections. Positions go from image coordinates to screen pixels through toScreen, which
 * depends on scale, and dispatchDraw looks up both end points of every pair again on each draw.
 */
package com.pelbelor.xxxx.aphone.ui.book;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.ListenQuestionEnum;
import com.pelbelor.xxxx.aphone.entity.OneDirectoryUnderQuestioniEntity;
import com.pelbelor.xxxx.aphone.entity.OneDirectoryUnderQuestioniEntity.PointLocation;
import com.pelbelor.xxxx.aphone.entity.OneDirectoryUnderQuestioniEntity.RectLoction;

import java.util.ArrayList;
import java.util.List;

import zhl.common.utils.DensityUtils;
import zhl.common.utils.JsonHp;

/**
 * Scroll view that shows one book page image, lays answer marks over it as child views and draws
 * connection lines on top. Every overlay starts in the current shown or hidden state, and show()
 * and hide() toggle the overlays together with the lines.
 */
public class BookImageListenView extends ScrollView {

    /**
     * Displays the page through Fresco; its aspect ratio is set from the image size measured in
     * the Glide load callback.
     */
    private SimpleDraweeView imageView;

    /**
     * Parent of every overlay view; overlays use top-left gravity with pixel margins, so their
     * positions are measured from its top-left corner.
     */
    private FrameLayout pageContainer;

    /**
     * Holds the page; shown when the page has a non-blank image URL, and replaced by emptyView
     * otherwise.
     */
    private LinearLayout pageContent;

    private TextView emptyView;

    /**
     * Stays 0 until a page size is known, and is set as viewWidth / image width, e.g. 1080 / 2160
     * = 0.5.
     */
    private float scale;//控件宽度与图片宽度的比例

    /**
     * page页面的数据
     */
    private OneDirectoryUnderQuestioniEntity questionPage;

    /**
     * Set by onSizeChanged, or by setQuestionPage from the screen size when the view has not been
     * measured yet; viewWidth feeds scale, and both values are the resize target passed to Fresco.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Kept from construction and used to inflate the layout, create overlay views and load the
     * font asset.
     */
    private Context context;

    /**
     * 连线的点数据 id,id
     */
    private List<Pair<String, String>> connections = new ArrayList<>();

    /**
     * 题目的位置集合
     */
    private List<OneDirectoryUnderQuestioniEntity.SubQuestionsBean.QuestionAreasBean> questionAreas = new ArrayList<>();

    /**
     * 连线的画笔和路径
     */
    private Paint linePaint;
    /**
     * Reused for every line and reset before each pair, so each drawPath call strokes a single
     * segment.
     */
    private Path linePath;

    /**
     * 需要叠加显示的内容
     */
    private List<View> overlayViews = new ArrayList<>();

    /**
     * 是否显示叠加内容
     */
    private boolean overlayVisible = false;

    /**
     * All constructors go through initViews, so the layout and the line paint exist before any
     * page is set.
     */
    public BookImageListenView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Inflates the layout straight into this ScrollView with attachToRoot true; a ScrollView
     * accepts one direct child, so the layout must have a single root.
     */
    private void initViews(Context context) {
        this.context = context;
        setVerticalScrollBarEnabled(false);
        LayoutInflater.from(context).inflate(R.layout.book_image_listen_view, this, true);
        imageView = findViewById(R.id.iv_image);
        pageContainer = findViewById(R.id.fl_page_container);
        pageContent = findViewById(R.id.ll_page_content);
        emptyView = findViewById(R.id.tv_empty);

        // The paint is created once and shared by every connection: a 5 px red anti-aliased
        // stroke.
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(5.0f);
        linePaint.setColor(Color.RED);
        linePath = new Path();
        linePath.reset();
    }

    public BookImageListenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BookImageListenView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * 绘制连线
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the lines land on top of the image and the overlay views;
        // lines are drawn only while overlays are shown.
        super.dispatchDraw(canvas);
        if (null != connections && !connections.isEmpty() && overlayVisible) {
            for (Pair<String, String> p : connections) {
                String id = p.first;
                String answerId = p.second;
                // Both ends are resolved by area id; if either area is missing or has no
                // connection point, findPointLocation returns null and the pair is skipped.
                OneDirectoryUnderQuestioniEntity.PointLocation questionLoc = findPointLocation(id);
                OneDirectoryUnderQuestioniEntity.PointLocation answerLoc = findPointLocation(answerId);
                if (null != questionLoc && null != answerLoc) {
                    linePath.reset();
                    // The 44 dp offset is divided by scale * 2 and then multiplied back by
                    // toScreen, so it adds its plain pixel value to the screen y; e.g. at density
                    // 3, 44 dp = 132 px, and with scale 0.25 an image y1 of 100 gives (100 + 132 /
                    // 0.5) * 0.5 = 182, i.e. 50 px for the point plus 132 px.
                    linePath.moveTo(toScreen(questionLoc.x1), toScreen(questionLoc.y1 + DensityUtils.dip2px(getContext(), 44.0f) / (scale * 2) - 0));
                    linePath.lineTo(toScreen(answerLoc.x1), toScreen(answerLoc.y1 + DensityUtils.dip2px(getContext(), 44.0f) / (scale * 2) - 0));
                    canvas.drawPath(linePath, linePaint);
                }
            }
        }
    }


    /**
     * 将图片中的位置坐标转换为屏幕坐标
     */
    private float toScreen(float x) {
        // Multiplies by scale and then by 2, e.g. with scale 0.25 an image coordinate of 400 maps
        // to 200 px; while scale is still 0 every coordinate maps to 0.
        return x * scale * 2;
    }


    /**
     * Hides overlays without removing them. A redraw is requested only when there are connections,
     * because lines are the only content dispatchDraw adds and setVisibility already redraws the
     * overlay views.
     */
    public void hide() {
        overlayVisible = false;
        if (null != overlayViews && !overlayViews.isEmpty()) {
            for (View ri : overlayViews) {
                ri.setVisibility(View.INVISIBLE);
            }
        }
        if (null != connections && !connections.isEmpty()) {
            invalidate();
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only a width change recomputes scale, and only when the page already has positive
        // dimensions; overlays already added keep the margins computed from the earlier scale,
        // while lines use the new scale on their next draw.
        if (viewWidth != w) {
            viewWidth = w;
            viewHeight = h;
            if (null != questionPage && questionPage.width > 0 && questionPage.height > 0) {
                scale = viewWidth * 1.0f / questionPage.width;
            }
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Mirror of hide: makes every overlay visible and redraws so dispatchDraw paints the lines.
     */
    public void show() {
        overlayVisible = true;
        if (null != overlayViews && !overlayViews.isEmpty()) {
            for (View ri : overlayViews) {
                ri.setVisibility(View.VISIBLE);
            }
        }
        if (null != connections && !connections.isEmpty()) {
            invalidate();
        }
    }

    /**
     * Stores the page at once and then starts an asynchronous image load; overlays and connections
     * are rebuilt only in the load callback, so until it fires the previous page's overlays and
     * pairs stay in place while the point lookups already read the new page.
     */
    public void setQuestionPage(final OneDirectoryUnderQuestioniEntity page) {
        questionPage = page;
        // Falls back to the screen size when the view has not been laid out yet, so the callback
        // can still compute scale.
        if (viewWidth == 0 || viewHeight == 0) {
            viewWidth = DensityUtils.getScreenWidth(context);
            viewHeight = DensityUtils.getScreenHeight(context);
        }

        // A blank URL shows the empty view instead of the page, and no overlays are rebuilt in
        // that case.
        if (!TextUtils.isEmpty(questionPage.image_url.trim())) {
            emptyView.setVisibility(GONE);
            pageContent.setVisibility(VISIBLE);
            Glide.with(this).load(questionPage.image_url).into(new SimpleTarget<Drawable>() {

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // The page's width and height are overwritten with the drawable's intrinsic
                    // size, so scale, and with it every area coordinate, is taken relative to that
                    // pixel size.
                    int width = resource.getIntrinsicWidth();
                    int height = resource.getIntrinsicHeight();
                    page.width = width;
                    page.height = height;
                    questionPage = page;
                    scale = viewWidth * 1.0f / questionPage.width;

                    imageView.setAspectRatio(questionPage.width * 1.0f / questionPage.height);
                    // Glide only measures the image; Fresco displays it, resized to the view size.
                    FrescoHelper.loadResizedImageUri(imageView, FrescoHelper.parseUriOrEmpty(questionPage.image_url), viewWidth, viewHeight, false);
                    // Earlier overlays are removed from the container and forgotten before the new
                    // page's areas are added, so reloading a page does not stack marks.
                    connections.clear();
                    questionAreas.clear();
                    for (View ov : overlayViews) {
                        pageContainer.removeView(ov);
                    }
                    overlayViews.clear();
                    if (null != questionPage && null != questionPage.sub_questions && !questionPage.sub_questions.isEmpty()) {
                        for (OneDirectoryUnderQuestioniEntity.SubQuestionsBean subQuestion : questionPage.sub_questions) {
                            if (null != subQuestion.question_areas && !subQuestion.question_areas.isEmpty()) {
                                for (OneDirectoryUnderQuestioniEntity.SubQuestionsBean.QuestionAreasBean questionArea : subQuestion.question_areas) {
                                    // Connection areas store one or more target area ids, comma
                                    // separated; e.g. answer "12,15" on area 7 yields the pairs
                                    // (7, 12) and (7, 15).
                                    if (questionArea.type == ListenQuestionEnum.Q_LIAN_XIAN_1.getQuesttionType()) {
                                        if (!TextUtils.isEmpty(questionArea.answer)) {
                                            String[] answers = questionArea.answer.split(",");
                                            if (answers.length > 0) {
                                                for (String answer : answers) {
                                                    Pair<String, String> pa = new Pair<>(String.valueOf(questionArea.id), answer);
                                                    connections.add(pa);
                                                }
                                            }
                                        }
                                    } else if (questionArea.type == ListenQuestionEnum.Q_TIAN_KONG_2.getQuesttionType() || questionArea.type == ListenQuestionEnum.Q_FOUR_LINE_7.getQuesttionType()) {
                                        // Fill-in and four-line areas always get a text overlay,
                                        // even with an empty answer, which then shows as empty
                                        // text.
                                        addTextOverlay(JsonHp.getGson().fromJson(questionArea.relative_location, OneDirectoryUnderQuestioniEntity.RectLoction.class), questionArea.answer, questionArea.type);
                                    } else if (questionArea.type == ListenQuestionEnum.Q_FULL_FACE_3.getQuesttionType()) {
                                        if (!TextUtils.isEmpty(questionArea.answer)) {
                                            // The initial resId is only a default that the branch
                                            // below always overwrites: "1" chooses one image and
                                            // any other non-empty answer the other; empty answers
                                            // add nothing.
                                            int resId = R.drawable.lc_face_xiao;
                                            if (questionArea.answer.equals("1")) {
                                                resId = R.drawable.lc_face_xiao;
                                            } else {
                                                resId = R.drawable.lc_face_ku;
                                            }
                                            addImageOverlay(JsonHp.getGson().fromJson(questionArea.relative_location, OneDirectoryUnderQuestioniEntity.RectLoction.class), resId);
                                        }
                                    } else if (questionArea.type == ListenQuestionEnum.Q_CIRCLE_4.getQuesttionType()) {
                                        // This type, like Q_DA_GOU_5 and Q_BOTTOM_LINE_12, adds
                                        // its mark only when the answer is exactly "1".
                                        if (!TextUtils.isEmpty(questionArea.answer) && questionArea.answer.equals("1")) {
                                            addImageOverlay(JsonHp.getGson().fromJson(questionArea.relative_location, OneDirectoryUnderQuestioniEntity.RectLoction.class), R.drawable.lc_yuan);
                                        }
                                    } else if (questionArea.type == ListenQuestionEnum.Q_DA_GOU_5.getQuesttionType()) {
                                        if (!TextUtils.isEmpty(questionArea.answer) && questionArea.answer.equals("1")) {
                                            addImageOverlay(JsonHp.getGson().fromJson(questionArea.relative_location, OneDirectoryUnderQuestioniEntity.RectLoction.class), R.drawable.lc_duihao_1);
                                        }
                                    } else if (questionArea.type == ListenQuestionEnum.Q_DA_GOU_CHA_6.getQuesttionType()) {
                                        if (!TextUtils.isEmpty(questionArea.answer)) {
                                            int resId = R.drawable.lc_cuo_1;
                                            if (questionArea.answer.equals("1")) {
                                                resId = R.drawable.lc_duihao_1;
                                            } else {
                                                resId = R.drawable.lc_cuo_1;
                                            }
                                            addImageOverlay(JsonHp.getGson().fromJson(questionArea.relative_location, OneDirectoryUnderQuestioniEntity.RectLoction.class), resId);
                                        }
                                    } else if (questionArea.type == ListenQuestionEnum.Q_SMALL_FACE_8.getQuesttionType()) {
                                        if (!TextUtils.isEmpty(questionArea.answer)) {
                                            int resId = R.drawable.lc_zui_xiao;
                                            if (questionArea.answer.equals("1")) {
                                                resId = R.drawable.lc_zui_xiao;
                                            } else {
                                                resId = R.drawable.lc_zui_ku;
                                            }
                                            addImageOverlay(JsonHp.getGson().fromJson(questionArea.relative_location, OneDirectoryUnderQuestioniEntity.RectLoction.class), resId);
                                        }
                                    } else if (questionArea.type == ListenQuestionEnum.Q_SANJIAO_CHANGFANG_9.getQuesttionType()) {
                                        if (!TextUtils.isEmpty(questionArea.answer)) {
                                            int resId = R.drawable.lc_sanjiao;
                                            if (questionArea.answer.equals("1")) {
                                                resId = R.drawable.lc_sanjiao;
                                            } else {
                                                resId = R.drawable.lc_green_rect;
                                            }
                                            addImageOverlay(JsonHp.getGson().fromJson(questionArea.relative_location, OneDirectoryUnderQuestioniEntity.RectLoction.class), resId);
                                        }
                                    } else if (questionArea.type == ListenQuestionEnum.Q_XIE_LINE_10.getQuesttionType()) {
                                        // Q_XIE_LINE_10, Q_FANG_KUANG_11 and Q_DA_CHA_13 add their
                                        // mark only when the answer is exactly "0", unlike the "1"
                                        // checks of the other single-mark types.
                                        if (!TextUtils.isEmpty(questionArea.answer) && questionArea.answer.equals("0")) {
                                            addImageOverlay(JsonHp.getGson().fromJson(questionArea.relative_location, OneDirectoryUnderQuestioniEntity.RectLoction.class), R.drawable.lc_xie_xian);
                                        }
                                    } else if (questionArea.type == ListenQuestionEnum.Q_FANG_KUANG_11.getQuesttionType()) {
                                        if (!TextUtils.isEmpty(questionArea.answer) && questionArea.answer.equals("0")) {
                                            addImageOverlay(JsonHp.getGson().fromJson(questionArea.relative_location, OneDirectoryUnderQuestioniEntity.RectLoction.class), R.drawable.lc_yellow_rect);
                                        }
                                    } else if (questionArea.type == ListenQuestionEnum.Q_BOTTOM_LINE_12.getQuesttionType()) {
                                        if (!TextUtils.isEmpty(questionArea.answer) && questionArea.answer.equals("1")) {
                                            addImageOverlay(JsonHp.getGson().fromJson(questionArea.relative_location, OneDirectoryUnderQuestioniEntity.RectLoction.class), R.drawable.lc_under_line);
                                        }
                                    } else if (questionArea.type == ListenQuestionEnum.Q_DA_CHA_13.getQuesttionType()) {
                                        if (!TextUtils.isEmpty(questionArea.answer) && questionArea.answer.equals("0")) {
                                            addImageOverlay(JsonHp.getGson().fromJson(questionArea.relative_location, OneDirectoryUnderQuestioniEntity.RectLoction.class), R.drawable.lc_cuo_1);
                                        }
                                    }
                                }
                            }

                        }
                    }

                }
            });

        } else {
            emptyView.setVisibility(VISIBLE);
            pageContent.setVisibility(GONE);
        }

    }

    /**
     * 在界面添加图片显示
     */
    private void addImageOverlay(RectLoction loction, @DrawableRes int r) {
        // Fills x1..y2 in image pixels from the stored crop rectangle, then maps them to screen
        // size and position; e.g. with scale 0.25 an area 200 wide becomes 100 px wide.
        BookLocationUtils.computeRect(loction);
        ImageView imageView = new ImageView(context);
        int width = Math.round(toScreen(loction.x2 - loction.x1));
        int height = Math.round(toScreen(loction.y2 - loction.y1));
        int top = Math.round(
                toScreen(loction.y1 + DensityUtils.dip2px(getContext(), 44.0f) / (scale * 2)));
        int left = Math.round(toScreen(loction.x1));
        // FIT_XY stretches the drawable to fill the area box, whatever the drawable's own ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(width, height);
        fp.gravity = Gravity.TOP | Gravity.LEFT;
        fp.leftMargin = left;
        fp.topMargin = top;
        imageView.setLayoutParams(fp);
        imageView.setImageResource(r);
        // The view is added in the current shown or hidden state. overlayViews is the only list
        // show() and hide() walk.
        imageView.setVisibility(overlayVisible ? VISIBLE : INVISIBLE);
        overlayViews.add(imageView);
        pageContainer.addView(imageView);
    }

    /**
     * 在界面上添加文字显示
     */
    private void addTextOverlay(RectLoction loction, String s, int type) {
        // Text overlays are sized and placed exactly like image overlays, and the text is centered
        // in that area box.
        BookLocationUtils.computeRect(loction);
        TextView textView = new TextView(context);
        int width = Math.round(toScreen(loction.x2 - loction.x1));
        int height = Math.round(toScreen(loction.y2 - loction.y1));
        int top = Math.round(
                toScreen(loction.y1 + DensityUtils.dip2px(getContext(), 44.0f) / (scale * 2)));
        int left = Math.round(toScreen(loction.x1));
        textView.setGravity(Gravity.CENTER);

        FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(width, height);
        fp.gravity = Gravity.TOP | Gravity.LEFT;
        fp.leftMargin = left;
        fp.topMargin = top;
        textView.setLayoutParams(fp);
        // Only four-line areas get the bundled font and a fixed 30 sp size, converted to pixels
        // and applied in pixel units; other types keep the TextView defaults.
        if (type == ListenQuestionEnum.Q_FOUR_LINE_7.getQuesttionType()) {
            textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ENGLISHLING-REGULAR.ttf"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(context, 30.0f));
        }
        // Null or empty answers show as empty text, and the overlay still takes its place.
        if (TextUtils.isEmpty(s)) {
            textView.setText("");
        } else {
            textView.setText(s);
        }
        textView.setTextColor(Color.RED);
        textView.setVisibility(overlayVisible ? VISIBLE : INVISIBLE);
        overlayViews.add(textView);
        pageContainer.addView(textView);
    }

    /**
     * 寻找题目区域的连线点
     */
    private PointLocation findPointLocation(String id) {
        // Scans every area of every sub-question and returns the first whose id, as a string,
        // equals the given id and that has a connection point. The JSON is parsed again on every
        // call, so each draw works on new PointLocation objects.
        if (null != questionPage && null != questionPage.sub_questions && !questionPage.sub_questions.isEmpty()) {
            for (OneDirectoryUnderQuestioniEntity.SubQuestionsBean subQuestion : questionPage.sub_questions) {
                if (null != subQuestion.question_areas && !subQuestion.question_areas.isEmpty()) {
                    for (OneDirectoryUnderQuestioniEntity.SubQuestionsBean.QuestionAreasBean qa : subQuestion.question_areas) {
                        if (id.equals(String.valueOf(qa.id))) {
                            if (!TextUtils.isEmpty(qa.connection_point_location)) {
                                PointLocation loc = JsonHp.getGson().fromJson(qa.connection_point_location, PointLocation.class);
                                // Copies left and top into x1 and y1, the fields dispatchDraw
                                // reads.
                                BookLocationUtils.toPixelPoint(loc);
                                return loc;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the page last passed in; once the image has loaded, its width and height hold the
     * measured image size.
     */
    public OneDirectoryUnderQuestioniEntity getQuestioniEntity() {
        return questionPage;
    }


    /**
     * 判断哪些点已经连过了
     */
    private boolean isPaired(OneDirectoryUnderQuestioniEntity.SubQuestionsBean.QuestionAreasBean b) {
        // True when the area's id or its answer string matches either end of any stored pair, so
        // both the source and the target of a line count as paired; with no connections the result
        // is false.
        if (null != connections && !connections.isEmpty()) {
            for (Pair<String, String> p : connections) {
                if (p.first.equals(String.valueOf(b.id)) || p.first.equals(b.answer)
                        || p.second.equals(String.valueOf(b.id)) || p.second.equals(b.answer))
                    return true;
            }
        }
        return false;
    }
}
