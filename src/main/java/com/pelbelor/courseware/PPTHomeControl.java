/*
 * Runs the slide player screen. It binds the screen's controls, reads the presentation JSON and
 * resource list from files on a worker thread, can merge in imported templates and cloud
 * resources, and then builds a ViewPager of CoursewareSlideView pages sized to fit the root
 * layout. Loading goes from setData to requestNewTemplateData, and from there either straight to
 * showPageData or, once setNewestTemplates and setNewestCloudResources have both arrived, to
 * downloadTemplateData; mergeTemplateData also ends in showPageData. Page changes pass through
 * MyPagerAdapter.setPrimaryItem, which sets mCurrentIndex and mCurrentSlideView and asks
 * IActivityHandleListener to fetch media for nearby slides. The host supplies downloads,
 * analytics, notes and finishing through that listener, while this class keeps the variables,
 * notes, local video cache and saved page position.
 */
package com.pelbelor.courseware;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.pelbelor.courseware.ai.AIAssistantHelper;
import com.pelbelor.courseware.dialog.PPTConfirmQuitDialog;
import com.pelbelor.courseware.dialog.PPTContinueDialog;
import com.pelbelor.courseware.entity.CourseExtraInfoEntity;
import com.pelbelor.courseware.entity.LocalVideoEntity;
import com.pelbelor.courseware.entity.NoteEntity;
import com.pelbelor.courseware.entity.PPTFeedbackEntity;
import com.pelbelor.courseware.entity.PPTQuestionAnswerResponseEntity;
import com.pelbelor.courseware.entity.PPTSensorsEntity;
import com.pelbelor.courseware.entity.PageProgressEntity;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.ResourceEntity;
import com.pelbelor.courseware.entity.SlideHoldOutSideEntity;
import com.pelbelor.courseware.entity.SmartUploadAudio;
import com.pelbelor.courseware.feedback.PPTFeedbackDialog;
import com.pelbelor.courseware.feedback.PPTNoteDialog;
import com.pelbelor.courseware.feedback.PPTNoteListDialog;
import com.pelbelor.courseware.gold.GoldHelper;
import com.pelbelor.courseware.preview.PreviewAdapter;
import com.pelbelor.courseware.util.IClickItemListener;
import com.pelbelor.courseware.util.MoveStepCollisionSingleton;
import com.pelbelor.courseware.util.PPTJson;
import com.pelbelor.courseware.util.PPTUtils;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import org.jetbrains.annotations.NotNull;

public class PPTHomeControl implements View.OnClickListener {
    private static final int STAR_DP_VALUE = 30;//dp
    private static final int STAR_DP_VALUE_HEIGHT = 28;//dp
    public static final String LEAVE_TYPE_FINISH_DIALOG = "LEAVE_TYPE_FINISH_DIALOG";//退出时弹框
    /**
     * The parsed presentation. The loader thread in setData writes it, and the main thread reads
     * it only after a later post. showPageData takes its slides list as slides, so both names
     * refer to the same list.
     */
    public Presentation infoEntity;
    /**
     * The ratio and design width of the slide last used to size the ViewPager. setPrimaryItem
     * compares each new primary slide against these two values to decide whether the pager and
     * background must be resized.
     */
    double ratio;
    double width;
    /**
     * The measured size of rlRoot, read inside the post in showPageData. If either side is still
     * zero because layout has not run, the screen size is used instead, so the fit calculation
     * never divides by an unmeasured height.
     */
    int rootWidth;
    int rootHeight;
    /**
     * The same list object as infoEntity.slides. Flags written on its items here, such as
     * isCurrentPlayingPage, slideOrder and the phone sizes, are stored on the parsed presentation
     * itself.
     */
    public List<Presentation.Slide> slides;
    private List<ResourceEntity> resourceEntities;
    /**
     * Only setPrimaryItem sets this field and mCurrentIndex. Notes, feedback, previous, next and
     * exit all act on them and expect some page to have become primary already.
     */
    public CoursewareSlideView mCurrentSlideView;
    public int mCurrentIndex;
    /**
     * The global variables of the presentation. initVariables resets each one to its default when
     * data is shown, and setVariableValue and variableChangeValue change them by id afterwards.
     */
    private List<Presentation.Variable> variables;
    /**
     * Stays true until the first page becomes primary after resetSomethings. That page gets the
     * five-slide download window. Every later page only gets its own local videos plus a
     * pre-download of its two neighbours.
     */
    private boolean isDownloadFirstLoadingPage = true;//是否是第一次加载当前页
    /**
     * Compared against LEAVE_TYPE_FINISH_DIALOG in exitDialog; when they match, the exit
     * confirmation is skipped.
     */
    private String leave_type;//退出类型
    private List<SmartUploadAudio> smartAudio;
    /**
     * Set by judgeIsContainVideo once the resource list is read. On a mobile network it makes the
     * first load show a data-usage notice before any download starts.
     */
    private boolean currentPPTIsContainVideo = false;
    private boolean currentPPTIsHaveStar;
    private int pageProgressTotalWidth;//pagelist区域的总大小
    private List<PageProgressEntity> pageProgressEntities;
    private Gson gson;
    private String datapath;
    private String resourcepath;
    private String function_name;
    /**
     * isAutoJump comes from the extra info but is forced off when courseware_id is non-zero.
     * showPageData sets the two cache-page flags from the saved record or from courseware_page_no,
     * and setPrimaryItem consumes them.
     */
    private boolean isAutoJump;//是否是自动跳转至最后播放页
    private boolean isAutoJumpCachePage;//是否是自动跳转至缓存记录页
    private boolean isNeedShowJumpCachePageDialog;//是否需要展示跳转缓存记录页弹框
    /**
     * Timestamps for click debouncing. A click counts only when more than 1000 ms have passed
     * since the last accepted one. doFeedback and doNoteEdit share lastClickedFeedbackTime, so
     * each blocks the other for that second.
     */
    private long lastClickedFeedbackTime;
    private long lastClickedFunctionTime;
    private long lastClickedDirectoryTime;
    private long lastClickedPageTime;
    private long lastClickedPreviewItemTime;
    private long lastClickedEvaluateTime;

    /**
     * Stays -1 until setData copies it from the extra info. showPageData reads it when setting the
     * directory icon's visibility.
     */
    private int menu3_type = -1;
    private List<ResourceEntity> firstVideoUrls = new ArrayList<>();
    private List<ResourceEntity> lastVideoUrls = new ArrayList<>();
    /**
     * Supplies the seq number sent with each download or pre-download request.
     */
    private Random random = new Random();

    /************************************UI控件******************************************/
    private Space bottomPreviewControl;
    private Space bottomPreviewControlTwo;
    private Space bt_evaluate;
    public PPTViewPager viewPager;
    public RelativeLayout rlRoot;
    private ImageView ivBack;
    private ImageView ivBg;
    private ImageView ivPrePage;//上一页按钮
    private ImageView ivNextPage;//下一页按钮
    private TextView tvCurrentPage;//当前页/总页数
    private LinearLayout llPage;//下一页按钮解锁，布局区域
    private LinearLayout llRightTop;//右上角反馈、目录等图标区域
    private ImageView ivFeedback;//反馈
    private LinearLayout llNoteEdit;//编辑笔记
    private ImageView ivNote;
    private LinearLayout llNoteList;//笔记列表
    private TextView tvNoteList;
    private ImageView ivDirectory;//目录
    private ImageView ivPreviewForward;
    private ImageView ivPreviewBackward;
    private RecyclerView rvPreview;
    private LinearLayout llBottomPreview;
    private FrameLayout flLoading;//loading状态
    private ProgressBar progressBar;
    private LinearLayout llEvaluateWait;//评价发送，等待页
    private ImageView ivEvaluateWait;
    /**
     * The frame animation taken from the progress bar's layered drawable in showDownloadLoading.
     * hideDownloadLoading stops it.
     */
    private AnimationDrawable animationDrawable;
    private RotateAnimation rotateAnim;
    public Context context;
    /*********************************************************************************/
    private PreviewAdapter previewAdapter;
    private LinearLayoutManager linearLayoutManager;
    private MyPagerAdapter mPagerAdapter;
    /**
     * A new listener is made on every setData. stopTelephony runs first and unregisters the
     * previous one, so reloading never leaves two call-state listeners active.
     */
    private MyPhoneStateListener myPhoneStateListener;
    /**
     * Kept so that showPageData can remove the old page listener before adding a new one when data
     * is shown again; otherwise each reload would add one more callback.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;
    /**
     * Lets setPrimaryItem skip exactly one primary-item change after an automatic jump.
     * resetSomethings sets it back to true.
     */
    private boolean isFirstSetPrimary = true;
    public long courseware_id;
    public IActivityHandleListener listener;
    /**
     * Bound to the main looper, so the loader thread in setData can post progress, results and
     * errors back to the UI.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * A shared holder passed to every CoursewareSlideView in instantiateItem. It carries the
     * background image, the evaluate control and this controller, so pages can reach them.
     */
    private SlideHoldOutSideEntity holdOutSideEntity = new SlideHoldOutSideEntity();
    /**
     * Takes one of two values, "TYPE_SMART_COURSEWARE" or "TYPE_AI_ASSISTANT". showPageData
     * switches to the second when coursewareType is Digital, and many controls branch on it.
     */
    public String ppt_type = "TYPE_SMART_COURSEWARE";
    /**
     * Starts as true, so doStarEvaluate shows the already-rated toast until setEverEvaluate(false)
     * is called.
     */
    private boolean isEverEvaluate = true;//是否评价过
    public String guid;//课件guid
    public CourseExtraInfoEntity extraInfoEntity;//产品方传进来得额外参数集合
    public PPTQuestionAnswerResponseEntity answerResponseEntity;
    public GoldHelper goldHelper;
    public AIAssistantHelper assistantHelper;
    /**
     * Filled by setNewestTemplates and setNewestCloudResources. Each setter raises its own flag,
     * and whichever arrives while the other flag is already up starts downloadTemplateData, so
     * order does not matter.
     */
    private List<Presentation.Slide.TemplateImportBean> newestTemplateImportBeans;
    private List<Presentation.TemplateCloudResources> newestTemplateCloudResources;
    private boolean isGetNewestTemplates = false;
    private boolean isGetNewestCloudResources = false;
    public boolean isNeedRequestNoteList = true;

    /**
     * Binds every view from the given root and sends their clicks to onClick. It also wires the
     * shared holder and both helpers. setData must follow to load any content.
     */
    public PPTHomeControl(View view, Context context, IActivityHandleListener listener) {
        this.context = context;
        // Hawk is set up with the application context, not the passed context, before any saved
        // value is read or written.
        Hawk.init(context.getApplicationContext()).build();
        this.listener = listener;

        bottomPreviewControl = view.findViewById(R.id.bottom_preview_control);
        bottomPreviewControlTwo = view.findViewById(R.id.bottom_preview_control_two);
        bt_evaluate = view.findViewById(R.id.bt_evaluate);
        viewPager = view.findViewById(R.id.view_pager);
        rlRoot = view.findViewById(R.id.rl_root);
        ivBack = view.findViewById(R.id.iv_back);
        ivBg = view.findViewById(R.id.iv_bg);
        ivPrePage = view.findViewById(R.id.iv_pre_page);
        ivNextPage = view.findViewById(R.id.iv_next_page);
        tvCurrentPage = view.findViewById(R.id.tv_current_page);
        llPage = view.findViewById(R.id.ll_page);
        llRightTop = view.findViewById(R.id.ll_right_top);
        ivFeedback = view.findViewById(R.id.iv_feedback);
        llNoteEdit = view.findViewById(R.id.ll_note);
        ivNote = view.findViewById(R.id.iv_note);
        llNoteList = view.findViewById(R.id.ll_note_list);
        tvNoteList = view.findViewById(R.id.tv_note_list);
        ivDirectory = view.findViewById(R.id.iv_directory);
        ivPreviewForward = view.findViewById(R.id.iv_preview_forward);
        ivPreviewBackward = view.findViewById(R.id.iv_preview_backward);
        rvPreview = view.findViewById(R.id.rv_preview);
        llBottomPreview = view.findViewById(R.id.ll_bottom_preview);
        flLoading = view.findViewById(R.id.fl_loading);
        progressBar = view.findViewById(R.id.progress_loading);
        llEvaluateWait = view.findViewById(R.id.ll_evaluate_wait);
        ivEvaluateWait = view.findViewById(R.id.iv_evaluate_wait);

        bottomPreviewControl.setOnClickListener(this);
        bottomPreviewControlTwo.setOnClickListener(this);
        bt_evaluate.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivPrePage.setOnClickListener(this);
        ivNextPage.setOnClickListener(this);
        ivFeedback.setOnClickListener(this);
        llNoteEdit.setOnClickListener(this);
        llNoteList.setOnClickListener(this);
        ivDirectory.setOnClickListener(this);
        ivPreviewForward.setOnClickListener(this);
        ivPreviewBackward.setOnClickListener(this);
        tvCurrentPage.setOnClickListener(this);
        // The holder is filled here, before any page exists, because instantiateItem hands it to
        // every page.
        holdOutSideEntity.ivBg = this.ivBg;
        holdOutSideEntity.bt_evaluate = this.bt_evaluate;
        holdOutSideEntity.homeControl = this;
        // Both helpers get this controller and the root view. Later code reads their views and
        // fields directly, such as the AI menus, the AI feedback icon, the gold layout and the
        // sound pool.
        assistantHelper = new AIAssistantHelper(this, view);
        goldHelper = new GoldHelper(this, view);
    }

    /**
     * 整理当前页附近页面需要下载的媒体资源
     */
    private void downloadCurrentSlide(Presentation.Slide slide) {
        // Collects audio, Lottie, image and video resources from up to five slides around
        // mCurrentIndex and sends them as one downloadResources batch; the slide argument is not
        // read.
        List<ResourceEntity> audioUrls = new ArrayList<>();
        List<ResourceEntity> lottieUrls = new ArrayList<>();
        List<ResourceEntity> imageUrls = new ArrayList<>();
        List<ResourceEntity> videoUrls = new ArrayList<>();
        List<Presentation.Slide> needDownloadSlides = new ArrayList<>();
        // The window starts one slide before the current one and runs forward to at most five.
        // With 10 slides and mCurrentIndex 3 it takes slides 2, 3, 4, 5 and 6.
        if (mCurrentIndex > 0) {
            for (int i = mCurrentIndex - 1; i < slides.size(); i++) {
                if (needDownloadSlides.size() < 5) {
                    needDownloadSlides.add(slides.get(i));
                } else {
                    break;
                }
            }
            // Near the end, the window is filled backwards from two before the current slide. With
            // 10 slides and mCurrentIndex 8, the forward pass gives 7, 8 and 9, and this adds 6
            // and 5.
            if (needDownloadSlides.size() < 5) {
                if ((mCurrentIndex - 2) >= 0) {
                    for (int i = mCurrentIndex - 2; i >= 0; i--) {
                        if (needDownloadSlides.size() < 5) {
                            needDownloadSlides.add(slides.get(i));
                        } else {
                            break;
                        }
                    }
                }
            }
        } else {
            // At index 0 the window is simply the first five slides. A deck of three slides yields
            // all three.
            for (int i = 0; i < slides.size(); i++) {
                if (needDownloadSlides.size() < 5) {
                    needDownloadSlides.add(slides.get(i));
                } else {
                    break;
                }
            }
        }

        // Shapes are gathered flat, and block groups are flattened through getAllBlockGroups, so
        // template groups are searched like the slide's own groups.
        List<Presentation.Slide.BlocksGroup> allBlockGroups = new ArrayList<>();
        List<Presentation.Slide.Shape> allShapes = new ArrayList<>();
        Presentation.Slide mSlide;
        if (!needDownloadSlides.isEmpty()) {
            for (int i = 0; i < needDownloadSlides.size(); i++) {
                mSlide = needDownloadSlides.get(i);
                if (mSlide.shapes != null && !mSlide.shapes.isEmpty()) {
                    allShapes.addAll(mSlide.shapes);
                }
                getAllBlockGroups(allBlockGroups, mSlide.BlockGroups);
            }
        }

        // Audio in blocks is collected before shape media, so block clips come first in audioUrls.
        if (!allBlockGroups.isEmpty()) {
            Presentation.Slide.BlocksGroup bg;
            for (int n = 0; n < allBlockGroups.size(); n++) {
                bg = allBlockGroups.get(n);
                getAudioInBlock(audioUrls, bg.BlockList);
            }
        }

        // Each shape is tested against every media type in turn. All lookups go through
        // getResource by name, so a media name missing from resourceEntities adds nothing.
        // contains keeps each list free of repeats under ResourceEntity equality.
        if (!allShapes.isEmpty()) {
            Presentation.Slide.Shape shape;
            List<Presentation.Slide.Shape> shapes;
            for (int m = 0; m < allShapes.size(); m++) {
                shape = allShapes.get(m);
                if (shape != null && !TextUtils.isEmpty(shape.shapeType) && shape.shapeType.equalsIgnoreCase("msoAudio")) {//音频
                    ResourceEntity r = getResource(shape.media);
                    if (r != null && !audioUrls.contains(r)) {
                        audioUrls.add(r);
                    }
                }
                if (shape != null && !TextUtils.isEmpty(shape.shapeType) && shape.shapeType.equalsIgnoreCase("msoVideo")) {//视频
                    // A video with OnlinePlay set is not queued. Neither is a video shape with no
                    // extensionStyle.
                    if (shape.extensionStyle != null && !shape.extensionStyle.OnlinePlay) {
                        ResourceEntity r = getResource(shape.media);
                        if (r != null && !videoUrls.contains(r)) {
                            videoUrls.add(r);
                        }
                    }
                }

                // Only one level of group children is examined, and only for videos and pictures.
                // Audio or Lottie inside a group is not collected by this pass.
                if (shape != null && !TextUtils.isEmpty(shape.shapeType) && shape.shapeType.equalsIgnoreCase("msoGroup")) {//GROUP
                    shapes = shape.shapeList;
                    if (shapes != null && !shapes.isEmpty()) {
                        for (int i = 0; i < shapes.size(); i++) {
                            Presentation.Slide.Shape childShape = shapes.get(i);
                            if (childShape != null && !TextUtils.isEmpty(childShape.shapeType) && childShape.shapeType.equalsIgnoreCase("msoVideo")) {//视频
                                if (shape.extensionStyle != null && !shape.extensionStyle.OnlinePlay) {
                                    ResourceEntity r = getResource(childShape.media);
                                    if (r != null && !videoUrls.contains(r)) {
                                        videoUrls.add(r);
                                    }
                                }
                            }

                            if (childShape != null && !TextUtils.isEmpty(childShape.shapeType) && (childShape.shapeType.equalsIgnoreCase("msoPicture") || childShape.shapeType.equalsIgnoreCase("msoTextSvg"))) {//图片
                                List<Presentation.Slide.Shape.ShapeState> shapeStates = childShape.shapeStateList;
                                ResourceEntity r = getResource(childShape.media);
                                if (r != null && !imageUrls.contains(r)) {
                                    imageUrls.add(r);
                                }
                                if (shapeStates != null && !shapeStates.isEmpty()) {
                                    for (int k = 0; k < shapeStates.size(); k++) {
                                        ResourceEntity sR = getResource(shapeStates.get(k).media);
                                        if (sR != null && !imageUrls.contains(sR)) {
                                            imageUrls.add(sR);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (shape != null && !TextUtils.isEmpty(shape.shapeType) && shape.shapeType.equalsIgnoreCase("msoLottie")) {//LOTTIE
                    ResourceEntity r = getResource(shape.media);
                    if (r != null && !lottieUrls.contains(r)) {
                        lottieUrls.add(r);
                    }
                }

                // A picture adds its own media plus the media of every shape state, so every image
                // a state switch can show is requested in the same batch.
                if (shape != null && !TextUtils.isEmpty(shape.shapeType) && (shape.shapeType.equalsIgnoreCase("msoPicture") || shape.shapeType.equalsIgnoreCase("msoTextSvg"))) {//图片
                    List<Presentation.Slide.Shape.ShapeState> shapeStates = shape.shapeStateList;
                    ResourceEntity r = getResource(shape.media);
                    if (r != null && !imageUrls.contains(r)) {
                        imageUrls.add(r);
                    }
                    if (shapeStates != null && !shapeStates.isEmpty()) {
                        for (int k = 0; k < shapeStates.size(); k++) {
                            ResourceEntity sR = getResource(shapeStates.get(k).media);
                            if (sR != null && !imageUrls.contains(sR)) {
                                imageUrls.add(sR);
                            }
                        }
                    }
                }
            }
        }

        // The batch is sent even when all four lists are empty. A fresh random seq goes with each
        // call.
        if (listener != null) {
            int seq = Math.abs(random.nextInt());
            listener.downloadResources(audioUrls, lottieUrls, imageUrls, videoUrls, seq);
        }
    }

    /**
     * 获取block中的音频资源
     */
    private void getAudioInBlock(List<ResourceEntity> audioUrls, List<Presentation.Slide.BlocksGroup.BlockBean> blocks) {
        // Walks a block list depth first and appends audio resources. Unlike the shape pass it
        // does not check for repeats, so the same clip can be added more than once.
        if (blocks != null && !blocks.isEmpty()) {
            for (int i = 0; i < blocks.size(); i++) {
                Presentation.Slide.BlocksGroup.BlockBean blockBean = blocks.get(i);
                if (blockBean != null && !TextUtils.isEmpty(blockBean.Type)) {
                    if (blockBean.Type.equalsIgnoreCase("AudioBlockPlay")) {//播放音频
                        List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> components = blockBean.Components;
                        if (components != null && !components.isEmpty()) {
                            for (int k = 0; k < components.size(); k++) {
                                Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean c = components.get(k);
                                // Only the first AudioChoose component of a play block counts. The
                                // break stops the scan after it, whether or not its id resolved to
                                // a resource.
                                if (c != null && !TextUtils.isEmpty(c.Type) && c.Type.equalsIgnoreCase("AudioChoose")) {
                                    ResourceEntity audioUrl = getAudioBlockUrl(c.AudioId);
                                    if (audioUrl != null) {
                                        audioUrls.add(audioUrl);
                                    }
                                    break;
                                }
                            }
                        }
                    } else if (blockBean.Type.equalsIgnoreCase("AudioBlockPlayFromTimeToTime")) {
                        try {
                            // This block type keeps its clip id in the second component of the
                            // first child block. Any level that is missing throws, and the empty
                            // catch skips the block.
                            ResourceEntity audioUrl = getAudioBlockUrl(blockBean.BlockList.get(0).Components.get(1).AudioId);
                            if (audioUrl != null) {
                                audioUrls.add(audioUrl);
                            }
                        } catch (Exception e) {
                        }
                    } else if (blockBean.Type.equalsIgnoreCase("AudioBlockSay")) {
                        List<String> resources = blockBean.Resources;
                        if (resources != null && !resources.isEmpty()) {
                            ResourceEntity r = null;
                            String resource = blockBean.Resources.get(0);
                            // Only the first entry of Resources is used. A value starting with
                            // http becomes a new entity holding only that URL; any other value is
                            // looked up by name.
                            if (resource.startsWith("http")) {
                                r = new ResourceEntity();
                                r.url = resource;
                            } else {
                                r = getResource(resource);
                            }

                            if (r != null) {
                                audioUrls.add(r);
                            }
                        }
                    } else if (PPTUtils.isHasChildrenBlock(blockBean.Type)) {
                        List<Presentation.Slide.BlocksGroup.BlockBean> childrenBlocks = blockBean.ChidrenBlocks;
                        getAudioInBlock(audioUrls, childrenBlocks);
                    } else if (blockBean.Type.equalsIgnoreCase("MutilControlBlockTypeIfElse")) {
                        // Every branch of an if/else block is searched, because any branch may run
                        // when the slide plays.
                        List<Presentation.Slide.BlocksGroup.BlockBean> controls = blockBean.Controls;
                        if (controls != null && !controls.isEmpty()) {
                            for (int j = 0; j < controls.size(); j++) {
                                List<Presentation.Slide.BlocksGroup.BlockBean> children = controls.get(j).ChidrenBlocks;
                                getAudioInBlock(audioUrls, children);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 查找block中是否有点亮星星的操作
     */
    private void getStarInBlock(PageProgressEntity entity, List<Presentation.Slide.BlocksGroup.BlockBean> blocks) {
        // On the first light-up-star block in a list, entity.ivStar gets a new ImageView and that
        // list stops being scanned. Nested lists are searched by recursion, and a match deep
        // inside still lets the outer loop go on.
        if (blocks != null && !blocks.isEmpty()) {
            for (Presentation.Slide.BlocksGroup.BlockBean blockBean : blocks) {
                if (blockBean != null && !TextUtils.isEmpty(blockBean.Type)) {
                    if (blockBean.Type.equalsIgnoreCase("ActionBlockTypeLightUpStar")) {
                        entity.ivStar = new ImageView(context);
                        return;
                    }
                    if (PPTUtils.isHasChildrenBlock(blockBean.Type)) {
                        getStarInBlock(entity, blockBean.ChidrenBlocks);
                    } else if (blockBean.Type.equalsIgnoreCase("MutilControlBlockTypeIfElse")) {
                        List<Presentation.Slide.BlocksGroup.BlockBean> controls = blockBean.Controls;
                        if (controls != null && !controls.isEmpty()) {
                            for (int j = 0; j < controls.size(); j++) {
                                getStarInBlock(entity, controls.get(j).ChidrenBlocks);
                            }
                        }
                    }
                }
            }
        }
    }

    private void firstLoadPage() {
        // Starts the five-slide download around mCurrentIndex. slides must already hold the deck,
        // and mCurrentIndex must be in range.
        downloadCurrentSlide(slides.get(mCurrentIndex));
    }

    /**
     * 获取当前位置
     */
    public int getCurrentItem() {
        // This is the pager's own position, which can differ from mCurrentIndex until
        // setPrimaryItem runs for the new page.
        return viewPager.getCurrentItem();
    }

    /**
     * 笔记列表弹框
     */
    public void showNotesListDialog() {
        // The note count label and add-note button are always refreshed. The list dialog opens
        // only when isNeedShowNoteList is true; onClick sets it for the list button and clears it
        // for the add-note button.
        tvNoteList.setText("笔记(" + pptNotes.size() + ")");
        refreshAddNoteButton();
        if (!isNeedShowNoteList) {
            return;
        }
        // The dialog is sized to the measured ViewPager and shown through the FragmentActivity
        // that context is cast to. Tapping a note sends an analytics event and then asks the host
        // to open that note.
        PPTNoteListDialog.Companion.newInstance(pptNotes, viewPager.getMeasuredWidth(), viewPager.getMeasuredHeight(), new PPTNoteListDialog.IClickNoteListener() {
            @Override
            public void onClickNote(@NotNull final NoteEntity entity) {
                PPTSensorsEntity sensorsEntity = new PPTSensorsEntity();
                sensorsEntity.eventName = "coursewareDetailsNoteListClickNote";
                listener.sensorsEvent(sensorsEntity);
                listener.jumpToNotePreviewPage(entity);
            }
        }).show(((FragmentActivity) context).getSupportFragmentManager(), "PPTNoteListDialog");
    }

    /**
     * 刷新笔记按钮状态
     */
    public void refreshAddNoteButton() {
        // page_no is compared with the 0-based mCurrentIndex. If a note has page_no 2, the third
        // page shows the added icon and its click listener is removed, so no second note can be
        // started from that page.
        boolean showBut = true;
        for (NoteEntity pptNote : pptNotes) {
            if (pptNote.getPage_no() == mCurrentIndex) {
                showBut = false;
            }
        }
        if (showBut) {
            ivNote.setImageResource(R.drawable.ppt_note_book);
            llNoteEdit.setOnClickListener(this);
        } else {
            ivNote.setImageResource(R.drawable.ppt_note_book_added);
            llNoteEdit.setOnClickListener(null);
        }
    }

    /**
     * 判断是否是竖屏
     */
    public boolean isVertical() {
        // A ratio below 1 means the deck is taller than it is wide: 0.5625 gives true and 1.777
        // gives false. With no data loaded it returns false.
        if (infoEntity != null && infoEntity.ratio < 1) {
            return true;
        }
        return false;
    }

    /**
     * 初始化变量
     */
    private void initVariables() {
        if (variables == null || variables.isEmpty()) {
            return;
        }

        for (int i = 0; i < variables.size(); i++) {
            Presentation.Variable variable = variables.get(i);
            // Every variable goes back to its default, so values set during an earlier viewing do
            // not carry over when data is shown again.
            variable.currentValue = variable.defultValue;
        }
    }

    private void resetSomethings() {
        // Clears per-deck state before a new load: the collision registry, the preview strip, the
        // page button alphas, the download and jump flags, and the video lists. Without this, a
        // reload would inherit the last deck's jump flags.
        MoveStepCollisionSingleton.getInstance().collisionEntities.clear();
        llBottomPreview.setVisibility(View.GONE);
        ivPrePage.setAlpha(1.0f);
        setIvNextPageAlpha(1.0f);
        isDownloadFirstLoadingPage = true;
        currentPPTIsContainVideo = false;
        currentPPTIsHaveStar = false;
        isAutoJumpCachePage = false;
        isNeedShowJumpCachePageDialog = false;
        isFirstSetPrimary = true;
        firstVideoUrls.clear();
        lastVideoUrls.clear();
        assistantHelper.aiAudioShapes = null;
    }

    public void setData(String datapath, String resourcepath, CourseExtraInfoEntity entity) {

        // Runs on the caller's thread until the loader starts. The loader thread parses both files
        // and posts every UI change back through mHandler.
        gson = new Gson();
        this.datapath = datapath;
        this.resourcepath = resourcepath;
        this.extraInfoEntity = entity;

        if (extraInfoEntity != null) {
            this.isAutoJump = extraInfoEntity.isJumpToTargetPage;
            this.function_name = extraInfoEntity.function_name;
            this.menu3_type = entity.menu3_type;
            this.from_subject_id = extraInfoEntity.from_subject_id;
            this.courseware_id = extraInfoEntity.courseware_id;
            this.guid = extraInfoEntity.guid;
            PPTUtils.eLog("拿到的guid：" + guid);

            // A non-zero courseware_id turns off the jump to lastPageIndex. The saved-record jump
            // in showPageData still applies.
            if (courseware_id != 0) {
                isAutoJump = false;//直接进入ppt界面，不会自动跳转最后一页
            }

            // Feedback, the AI feedback icon, gold and note controls are shown only for this exact
            // fromWhere value; all other values leave them as laid out.
            if (!TextUtils.isEmpty(extraInfoEntity.fromWhere) && extraInfoEntity.fromWhere.equals("FROM_XXXX")) {
                ivFeedback.setVisibility(View.VISIBLE);
                assistantHelper.iv_ai_feedback.setVisibility(View.VISIBLE);
                goldHelper.ll_gold.setVisibility(View.VISIBLE);
                llNoteEdit.setVisibility(View.VISIBLE);
                llNoteList.setVisibility(View.VISIBLE);
            }

            // The note controls depend only on course_id or book_id being positive. This check
            // runs after the one above, so it can hide note controls that the fromWhere check just
            // showed.
            if (this.extraInfoEntity.course_id > 0 || this.extraInfoEntity.book_id > 0) {
                llNoteEdit.setVisibility(View.VISIBLE);
                llNoteList.setVisibility(View.VISIBLE);
            } else {
                llNoteEdit.setVisibility(View.GONE);
                llNoteList.setVisibility(View.GONE);
            }

        }
        resetSomethings();


        // The old call-state listener is unregistered before the new one is created and
        // registered, so at most one stays active.
        stopTelephony();
        myPhoneStateListener = new MyPhoneStateListener();
        telephony();
        //通知ui界面显示loading
        listener.showPPTLoading();
        // The progress bar moves in fixed steps: 30 before parsing starts and 80 after the
        // presentation file is read.
        updateDownloadLoading(30);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // When the data file is missing, infoEntity keeps its previous value, which
                    // may be null. Loading still goes on, and showPageData then builds no pages.
                    if (!TextUtils.isEmpty(datapath) && PPTUtils.isExits(datapath)) {
                        Reader bean = new FileReader(datapath);//ppt
                        try {
                            // Gson reads straight from the file reader, and the finally block
                            // closes the reader even when parsing throws.
                            infoEntity = gson.fromJson(bean, Presentation.class);
                        } finally {
                            bean.close();
                        }
                    }
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            updateDownloadLoading(80);
                        }
                    });
                    if (!TextUtils.isEmpty(resourcepath) && PPTUtils.isExits(resourcepath)) {
                        Reader bean = new FileReader(resourcepath);
                        try {
                            resourceEntities = gson.fromJson(bean, new TypeToken<List<ResourceEntity>>() {
                            }.getType());
                        } finally {
                            bean.close();
                        }
                        // The video check runs only when a resource file was read. Without one,
                        // currentPPTIsContainVideo stays false and the network notice never
                        // appears.
                        judgeIsContainVideo();
                    }

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Template lookup and page building happen on the main thread, after
                            // both files have been parsed.
                            requestNewTemplateData();
                        }
                    });

                } catch (Exception e) {
                    // A parse or IO failure is logged, the loading overlay is hidden and a
                    // message is shown. requestNewTemplateData is never posted.
                    e.printStackTrace();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            hideDownloadLoading();
                            if (listener != null) {
                                listener.hidePPTLoading();
                            }
                            Toast.makeText(context, "课件加载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    private void requestNewTemplateData() {
        // Collects the distinct template ids of all slides and the numeric ids of all cloud
        // resources. If either set has entries, the host is asked for the newest versions; if both
        // are empty, pages are built at once.
        Set<Long> idSet = new HashSet<>();
        Set<Long> cloudResourcesIdSet = new HashSet<>();
        if (infoEntity != null && infoEntity.slides != null) {
            for (int i = 0; i < infoEntity.slides.size(); i++) {
                Presentation.Slide slide = infoEntity.slides.get(i);
                if (slide != null && slide.TemplateImport != null) {
                    idSet.add(slide.TemplateImport.template_id);
                }
            }
            if (infoEntity.CloudResources != null && !infoEntity.CloudResources.isEmpty()) {
                for (Presentation.TemplateCloudResources cloudResources : infoEntity.CloudResources) {
                    try {
                        // A cloud resource id that is not a valid long is logged and left out, and
                        // the other ids are still requested.
                        cloudResourcesIdSet.add(Long.parseLong(cloudResources.id));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (!idSet.isEmpty() || !cloudResourcesIdSet.isEmpty()) {
            listener.requestNewTemplateData(new ArrayList<>(idSet), new ArrayList<>(cloudResourcesIdSet));
        } else {
            showPageData();
        }
    }

    private void startDownloadLeftAndRightPage() {
        // Picks the slide on each side of mCurrentIndex. At index 0 there is only a right
        // neighbour, on the last slide only a left one, and a one-slide deck sends empty lists to
        // preDownloadResources.
        Presentation.Slide leftSlide = null;
        Presentation.Slide rightSlide = null;
        if (mCurrentIndex > 0) {
            leftSlide = slides.get(mCurrentIndex - 1);
        }
        if (mCurrentIndex < (slides.size() - 1)) {
            rightSlide = slides.get(mCurrentIndex + 1);
        }
        downloadSlideLeftAndRightMedias(leftSlide, rightSlide);
    }

    private void telephony() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        //设置一个监听器
        if (telephonyManager != null && myPhoneStateListener != null) {
            try {
                // If registration fails, the error is logged and playback goes on without pausing
                // for calls.
                telephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pauses the current slide and the assistant when a call rings, and resumes them when the line
     * is idle again. An answered call leaves them paused until the idle state arrives.
     */
    class MyPhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING://来电
                    onStop();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK://接听
                    break;
                case TelephonyManager.CALL_STATE_IDLE://待机
                    onResume();
                    break;
            }
            super.onCallStateChanged(state, phoneNumber);
        }
    }

    private void stopTelephony() {
        // Registering the same listener with LISTEN_NONE stops its callbacks. It does nothing when
        // no listener was ever created.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null && myPhoneStateListener != null) {
            try {
                telephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_NONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void toFinish() {
        //退出
        if (listener != null) {

            try {
                // Slide audio is stopped before the host is asked to finish. If no slide view
                // exists yet, the exception is logged and finishing still happens.
                mCurrentSlideView.envChangeFlag = true;
                mCurrentSlideView.stopAndReleaseAllAudioPlayer();
            } catch (Exception e) {
                e.printStackTrace();
            }

            listener.finishPPT();
        }
    }

    /**
     * Leaves at once from the finish screen, from the last slide, or in assistant mode. Elsewhere
     * it asks for confirmation first. With no slides loaded, pressing back does nothing at all.
     */
    public void exitDialog() {
        //退出

        if (!TextUtils.isEmpty(leave_type) && leave_type.equalsIgnoreCase(LEAVE_TYPE_FINISH_DIALOG)) {
            //退出回到结束界面，直接finish，不做弹框处理
            toFinish();
            return;
        }

        if (slides != null && slides.size() > 0) {
            if (mCurrentIndex == slides.size() - 1) {
                toFinish();
            } else {
                if (ppt_type.equalsIgnoreCase("TYPE_AI_ASSISTANT")) {
                    toFinish();
                } else {
                    String tipMsg = "确定退出？";
                    String left = "继续学习";
                    String right = "退出";
                    // While the loading overlay is showing, the wording changes to say loading is
                    // almost done.
                    if (flLoading.getVisibility() == View.VISIBLE) {
                        tipMsg = "课件即将加载完成，是否退出？";
                        left = "继续等待";
                        right = "直接退出";
                    }
                    PPTConfirmQuitDialog.instance(tipMsg, left, right)
                            .show(((FragmentActivity) context).getSupportFragmentManager())
                            .setOnQuitClick(new Runnable() {
                                @Override
                                public void run() {
                                    toFinish();
                                }
                            });
                }
            }
        }
    }

    public void onStop() {

        // Sends the current slide to the background and pauses the assistant. MyPhoneStateListener
        // also calls this when a call rings.
        if (mCurrentSlideView != null) {
            mCurrentSlideView.toBackground();
        }

        if (assistantHelper != null) {
            assistantHelper.onPause();
        }
    }

    public void onResume() {

        isNeedRequestNoteList = true;

        // Playback resumes only if the slide marked itself as coming back from the background. It
        // resumes through the non-first-load path: current videos plus a neighbour pre-download,
        // with no full window.
        if (mCurrentSlideView != null && mCurrentSlideView.isResumeFromBackground) {
            mCurrentSlideView.isResumeFromBackground = false;
            startPlayPPTAfterDownloadAudios(false);
        }

        if (assistantHelper != null) {
            assistantHelper.onResume();
        }
    }


    public long getUsableSpace() {
        return PPTUtils.getUsableSpace();
    }

    /**
     * 隐藏下一页控件
     */
    public void hidePageControl() {
        // Has an effect only in assistant mode. In standard mode the page buttons are not hidden
        // by this call.
        switch (ppt_type) {
            case "TYPE_SMART_COURSEWARE":
                break;
            case "TYPE_AI_ASSISTANT":
                assistantHelper.hidePageControl();
                break;
        }
    }

    /**
     * 显示翻页控件
     */
    public void showPageControl() {
        switch (ppt_type) {
            case "TYPE_SMART_COURSEWARE":
                break;
            case "TYPE_AI_ASSISTANT":
                assistantHelper.showPageControl();
                break;
        }
    }

    /**
     * 显示或者隐藏上一页/下一页控件
     */
    public void showOrHidePageControl() {
        switch (ppt_type) {
            case "TYPE_SMART_COURSEWARE":
                // The back icon's visibility decides which way it toggles. Back, page buttons and
                // the top-right icons are shown or hidden together.
                if (ivBack.getVisibility() == View.VISIBLE) {
                    llPage.setVisibility(View.GONE);
                    ivBack.setVisibility(View.INVISIBLE);
                    llRightTop.setVisibility(View.INVISIBLE);
                } else {
                    llPage.setVisibility(View.VISIBLE);
                    ivBack.setVisibility(View.VISIBLE);
                    llRightTop.setVisibility(View.VISIBLE);
                }
                break;
            case "TYPE_AI_ASSISTANT":
                assistantHelper.showOrHidePageControl();
                break;
        }
    }

    /**
     * 切换皮肤
     */
    public void switchTypeMenu() {
        // Sets up the chrome for the current ppt_type. showPageData calls it after it may have
        // switched the type to assistant mode.
        switch (ppt_type) {
            case "TYPE_SMART_COURSEWARE":
                assistantHelper.ll_ai_menu_top.setVisibility(View.GONE);
                assistantHelper.ll_ai_menu_bottom.setVisibility(View.GONE);
                assistantHelper.ll_ai_audio_player.setVisibility(View.GONE);
                ivBack.setVisibility(View.VISIBLE);
                llPage.setVisibility(View.VISIBLE);
                llRightTop.setVisibility(View.VISIBLE);
                rlRoot.setBackgroundColor(context.getResources().getColor(R.color.ppt_black));
                ivBg.setBackgroundColor(context.getResources().getColor(R.color.ppt_page_bg));
                break;
            case "TYPE_AI_ASSISTANT":
                assistantHelper.ll_ai_menu_top.setVisibility(View.VISIBLE);
                assistantHelper.ll_ai_menu_bottom.setVisibility(View.VISIBLE);
                ivBack.setVisibility(View.INVISIBLE);
                llPage.setVisibility(View.GONE);
                llRightTop.setVisibility(View.INVISIBLE);
                rlRoot.setBackgroundColor(context.getResources().getColor(R.color.ppt_page_bg_ai));
                ivBg.setBackgroundColor(context.getResources().getColor(R.color.ppt_page_bg_ai));
                break;
        }
    }

    /**
     * position is 1-based. The previous button is dimmed on page 1, and on the last page the host
     * is told and the next button is dimmed. Any exception is logged and ignored.
     */
    private void showCurrentPage(int position) {

        try {
            switch (ppt_type) {
                case "TYPE_SMART_COURSEWARE":
                    ivPrePage.setAlpha(1.0f);
                    setIvNextPageAlpha(1.0f);
                    if (position == 1) {
                        ivPrePage.setAlpha(0.3f);
                    }
                    if (slides != null && !slides.isEmpty() && position <= slides.size()) {
                        if (slides.size() == position) {
                            if (listener != null) {
                                listener.whenPPTEnterLastPage();
                            }
                            // The next button stays bright on the last page while the slide still
                            // has a series animation to play, because next still advances within
                            // the slide.
                            if (mCurrentSlideView == null || !mCurrentSlideView.isHaveNextSeriesAnim) {
                                setIvNextPageAlpha(0.3f);
                            }
                        }
                        tvCurrentPage.setText(position + "/" + slides.size());
                    }
                    refreshAddNoteButton();
                    break;

                case "TYPE_AI_ASSISTANT":
                    // In assistant mode the helper gets the 0-based slide and the 1-based number,
                    // so position 1 sends slides.get(0).
                    assistantHelper.showCurrentPage(slides.get(position - 1), position);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置下一页按钮透明度
     *
     * @param alpha 透明度
     */
    public void setIvNextPageAlpha(float alpha) {
        ivNextPage.setAlpha(alpha);
    }

    private void whenChangePageRefreshBottomPreviewData() {
        // Re-syncs the preview strip only while it is open. It is wired to the
        // bottom_preview_control click.
        if (llBottomPreview.getVisibility() == View.VISIBLE) {
            bottomPreviewShowCurrentPage();
        }
    }

    private void whenClickBottomPreview() {

        // Toggles the preview strip. Closing it brings back the page buttons; opening it goes
        // through bottomPreviewShowCurrentPage, which also highlights and scrolls to the current
        // item.
        if (slides == null || slides.isEmpty() || rvPreview == null) {
            return;
        }

        if (llBottomPreview.getVisibility() == View.VISIBLE) {
            llBottomPreview.setVisibility(View.GONE);
            llPage.setVisibility(View.VISIBLE);
        } else {
            bottomPreviewShowCurrentPage();
        }
    }

    private void bottomPreviewShowCurrentPage() {

        // A deck with one slide never opens the strip.
        if (slides == null || slides.isEmpty() || slides.size() <= 1) {
            return;
        }

        llBottomPreview.setVisibility(View.VISIBLE);
        llPage.setVisibility(View.GONE);
        int currentIndex = getCurrentItem();
        // Only the two affected thumbnails are redrawn, and only when the highlight really moved.
        int lastIndex = getLastCheckPositionAndResetCurrentFlag(currentIndex);
        if (lastIndex != currentIndex) {
            previewAdapter.notifyItemChanged(currentIndex);
            previewAdapter.notifyItemChanged(lastIndex);
        }

        linearLayoutManager.scrollToPosition(currentIndex);
    }

    private int getLastCheckPositionAndResetCurrentFlag(int currentIndex) {
        // Returns the last slide index that was flagged, and leaves only currentIndex flagged. If
        // slide 4 was flagged and currentIndex is 6, it returns 4; if nothing was flagged, it
        // returns -1.
        int lastIndex = -1;
        for (int i = 0; i < slides.size(); i++) {
            if (slides.get(i).isCurrentPlayingPage) {
                lastIndex = i;
            }
            if (i == currentIndex) {
                slides.get(i).isCurrentPlayingPage = true;
            } else {
                slides.get(i).isCurrentPlayingPage = false;
            }
        }
        return lastIndex;
    }

    /**
     * 底部pro 隐藏
     */
    private void hideBottomPreview() {
        llBottomPreview.setVisibility(View.GONE);
    }

    /**
     * Uses the same collection rules as downloadCurrentSlide, but only for the two given
     * neighbours, either of which may be null, and sends the result through preDownloadResources.
     */
    private void downloadSlideLeftAndRightMedias(Presentation.Slide leftSlide, Presentation.Slide rightSlide) {
        List<ResourceEntity> audioUrls = new ArrayList<>();
        List<ResourceEntity> lottieUrls = new ArrayList<>();
        List<ResourceEntity> imageUrls = new ArrayList<>();
        List<ResourceEntity> videoUrls = new ArrayList<>();
        List<Presentation.Slide> needDownloadSlides = new ArrayList<>();

        if (leftSlide != null) {
            needDownloadSlides.add(leftSlide);
        }

        if (rightSlide != null) {
            needDownloadSlides.add(rightSlide);
        }

        List<Presentation.Slide.BlocksGroup> allBlockGroups = new ArrayList<>();
        List<Presentation.Slide.Shape> allShapes = new ArrayList<>();
        Presentation.Slide mSlide;
        if (!needDownloadSlides.isEmpty()) {
            for (int i = 0; i < needDownloadSlides.size(); i++) {
                mSlide = needDownloadSlides.get(i);
                if (mSlide.shapes != null && !mSlide.shapes.isEmpty()) {
                    allShapes.addAll(mSlide.shapes);
                }
                getAllBlockGroups(allBlockGroups, mSlide.BlockGroups);
            }
        }

        if (!allBlockGroups.isEmpty()) {
            Presentation.Slide.BlocksGroup bg;
            for (int n = 0; n < allBlockGroups.size(); n++) {
                bg = allBlockGroups.get(n);
                getAudioInBlock(audioUrls, bg.BlockList);
            }
        }

        if (!allShapes.isEmpty()) {
            Presentation.Slide.Shape shape;
            List<Presentation.Slide.Shape> shapes;
            for (int m = 0; m < allShapes.size(); m++) {
                shape = allShapes.get(m);
                if (shape != null && !TextUtils.isEmpty(shape.shapeType) && shape.shapeType.equalsIgnoreCase("msoAudio")) {//音频
                    ResourceEntity r = getResource(shape.media);
                    if (r != null && !audioUrls.contains(r)) {
                        audioUrls.add(r);
                    }
                }

                if (shape != null && !TextUtils.isEmpty(shape.shapeType) && shape.shapeType.equalsIgnoreCase("msoVideo")) {//视频
                    if (shape.extensionStyle != null && !shape.extensionStyle.OnlinePlay) {
                        ResourceEntity r = getResource(shape.media);
                        if (r != null && !videoUrls.contains(r)) {
                            videoUrls.add(r);
                        }
                    }
                }


                if (shape != null && !TextUtils.isEmpty(shape.shapeType) && shape.shapeType.equalsIgnoreCase("msoGroup")) {//GROUP
                    shapes = shape.shapeList;
                    if (shapes != null && !shapes.isEmpty()) {
                        for (int i = 0; i < shapes.size(); i++) {
                            Presentation.Slide.Shape childShape = shapes.get(i);
                            if (childShape != null && !TextUtils.isEmpty(childShape.shapeType) && childShape.shapeType.equalsIgnoreCase("msoVideo")) {//视频
                                if (shape.extensionStyle != null && !shape.extensionStyle.OnlinePlay) {
                                    ResourceEntity r = getResource(childShape.media);
                                    if (r != null && !videoUrls.contains(r)) {
                                        videoUrls.add(r);
                                    }
                                }
                            }

                            if (childShape != null && !TextUtils.isEmpty(childShape.shapeType) && (childShape.shapeType.equalsIgnoreCase("msoPicture") || childShape.shapeType.equalsIgnoreCase("msoTextSvg"))) {//图片
                                List<Presentation.Slide.Shape.ShapeState> shapeStates = childShape.shapeStateList;
                                ResourceEntity r = getResource(childShape.media);
                                if (r != null && !imageUrls.contains(r)) {
                                    imageUrls.add(r);
                                }
                                if (shapeStates != null && !shapeStates.isEmpty()) {
                                    for (int k = 0; k < shapeStates.size(); k++) {
                                        ResourceEntity sR = getResource(shapeStates.get(k).media);
                                        if (sR != null && !imageUrls.contains(sR)) {
                                            imageUrls.add(sR);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }


                if (shape != null && !TextUtils.isEmpty(shape.shapeType) && shape.shapeType.equalsIgnoreCase("msoLottie")) {//LOTTIE
                    ResourceEntity r = getResource(shape.media);
                    if (r != null && !lottieUrls.contains(r)) {
                        lottieUrls.add(r);
                    }
                }

                if (shape != null && !TextUtils.isEmpty(shape.shapeType) && (shape.shapeType.equalsIgnoreCase("msoPicture") || shape.shapeType.equalsIgnoreCase("msoTextSvg"))) {//图片
                    List<Presentation.Slide.Shape.ShapeState> shapeStates = shape.shapeStateList;
                    ResourceEntity r = getResource(shape.media);
                    if (r != null && !imageUrls.contains(r)) {
                        imageUrls.add(r);
                    }
                    if (shapeStates != null && !shapeStates.isEmpty()) {
                        for (int k = 0; k < shapeStates.size(); k++) {
                            ResourceEntity sR = getResource(shapeStates.get(k).media);
                            if (sR != null && !imageUrls.contains(sR)) {
                                imageUrls.add(sR);
                            }
                        }
                    }
                }
            }
        }

        if (listener != null) {
            int seq = Math.abs(random.nextInt());
            listener.preDownloadResources(audioUrls, lottieUrls, imageUrls, videoUrls, seq);
        }
    }

    public void getAllBlockGroups(List<Presentation.Slide.BlocksGroup> allBlockGroups, List<Presentation.Slide.BlocksGroup> groups) {
        // Flattens block groups into allBlockGroups. A group whose first block is a template is
        // replaced by the template's own groups, searched recursively. Null groups, empty block
        // lists and first blocks with no type are skipped.
        if (groups != null && !groups.isEmpty()) {
            Presentation.Slide.BlocksGroup group;
            for (int i = 0; i < groups.size(); i++) {
                group = groups.get(i);
                if (group == null) {
                    continue;
                }
                List<Presentation.Slide.BlocksGroup.BlockBean> blocks = group.BlockList;
                if (blocks != null && !blocks.isEmpty()) {
                    // Only the first block decides whether a group is a template wrapper; the
                    // other blocks in that group are not looked at here.
                    Presentation.Slide.BlocksGroup.BlockBean b = blocks.get(0);
                    if (TextUtils.isEmpty(b.Type)) {
                        continue;
                    }
                    if (b.Type.equals("TemplateBlockTemplate")) {//模版
                        Presentation.Slide.BlocksGroup.BlockBean.BlockTemplateEntity template = b.BlockTemplate;
                        if (template != null) {
                            List<Presentation.Slide.BlocksGroup> tgs = template.BlockGroups;
                            getAllBlockGroups(allBlockGroups, tgs);
                        }
                    } else {
                        allBlockGroups.add(group);
                    }
                }
            }
        }
    }

    public boolean setVariableValue(String id, String value) {
        // Sets the first variable whose id equals id and returns true. It returns false when there
        // are no variables or no match.
        if (variables == null || variables.isEmpty()) {
            return false;
        }
        for (int i = 0; i < variables.size(); i++) {
            Presentation.Variable variable = variables.get(i);
            if (variable != null && !TextUtils.isEmpty(variable.id) && variable.id.equals(id)) {
                variable.currentValue = value;
                return true;
            }
        }
        return false;
    }

    /**
     * 变量值加减运算
     *
     * @param type 0表示加，1表示减
     */
    public boolean variableChangeValue(String id, int type, String value) {
        // Adds when type is 0 and subtracts when it is 1, using BigDecimal so decimals stay exact.
        // With currentValue "1.5" and value "2", type 0 gives "3.5" and type 1 gives "-0.5". Any
        // other type still returns true and leaves the value unchanged.
        if (variables == null || variables.isEmpty()) {
            return false;
        }
        for (int i = 0; i < variables.size(); i++) {
            Presentation.Variable variable = variables.get(i);
            if (variable != null && !TextUtils.isEmpty(variable.id) && variable.id.equals(id)) {
                // A value that is not numeric makes the BigDecimal constructor throw
                // NumberFormatException, and that propagates to the caller.
                BigDecimal current = new BigDecimal(variable.currentValue);
                BigDecimal next = new BigDecimal(value);
                if (type == 0) {
                    variable.currentValue = current.add(next).toString();
                } else if (type == 1) {
                    variable.currentValue = current.subtract(next).toString();
                }
                return true;
            }
        }
        return false;
    }

    public List<Presentation.Variable> getGlobalVariables() {
        // Returns the live list, so changes made by the caller are seen here as well.
        return variables;
    }

    /**
     * 获取已点亮星星的页码
     */
    public List<Integer> getLightStarPages() {
        // Returns the indexes of entries with status 1. When none have it, the result is null, not
        // an empty list, so callers must check for null.
        List<Integer> lightPages = null;
        if (pageProgressEntities != null && !pageProgressEntities.isEmpty()) {
            for (int i = 0; i < pageProgressEntities.size(); i++) {
                if (pageProgressEntities.get(i).status == 1) {
                    if (lightPages == null) {
                        lightPages = new ArrayList<>();
                    }
                    lightPages.add(pageProgressEntities.get(i).pageIndex);
                }
            }
        }
        return lightPages;
    }

    public void updateDownloadLoading(int progress) {
        progressBar.setProgress(progress);
    }

    /**
     * The overlay is hidden before the animation is stopped. A failure is logged so the load flow
     * can go on.
     */
    public void hideDownloadLoading() {
        try {
            flLoading.setVisibility(View.GONE);
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDownloadLoading() {
        // Acts only when the overlay is fully gone, so repeated calls do not restart the progress.
        // The drawable at layer index 2 is cast to a ClipDrawable holding an AnimationDrawable; if
        // a cast fails, the overlay still shows with no animation.
        if (flLoading.getVisibility() == View.GONE) {
            flLoading.setVisibility(View.VISIBLE);

            try {
                progressBar.setProgress(0);
                LayerDrawable layerDrawable = (LayerDrawable) progressBar.getProgressDrawable();
                ClipDrawable clipDrawable = (ClipDrawable) layerDrawable.getDrawable(2);
                animationDrawable = (AnimationDrawable) clipDrawable.getDrawable();
                if (animationDrawable != null) {
                    animationDrawable.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 展示ppt数据
     */
    public void showPageData() {
        // Builds the pager from the loaded data. Slide sizing and the first page choice run in a
        // post on rlRoot, after layout. Analytics, evaluate info, note requests and the slide
        // flags run straight away on this call.
        try {
            hideDownloadLoading();
            // Detaching the old adapter first makes a reload start with no pages from the previous
            // deck.
            viewPager.setAdapter(null);
            if (menu3_type == 7) {
                ivDirectory.setVisibility(View.GONE);
            } else {
                ivDirectory.setVisibility(View.GONE);
            }
            if (infoEntity != null) {

                // A Digital courseware switches the screen to assistant mode before the menus are
                // laid out, and the host is told before pages exist.
                if (!TextUtils.isEmpty(infoEntity.coursewareType) && infoEntity.coursewareType.equalsIgnoreCase("Digital")) {
                    ppt_type = "TYPE_AI_ASSISTANT";
                    listener.alertNotSetAssistantSingleton();
                }

                switchTypeMenu();
                int ppt_last_page = 0;
                infoEntity.courseware_id = courseware_id;

                smartAudio = infoEntity.smartAudio;
                variables = infoEntity.variables;
                initVariables();
                if (infoEntity.slides != null) {
                    slides = infoEntity.slides;
                    // A saved page is read only when the deck has an id or a guid, under the key
                    // built by getLearnRecordCacheKey; the default is 0.
                    if (courseware_id != 0 || !TextUtils.isEmpty(guid)) {
                        ppt_last_page = PPTUtils.getObject(getLearnRecordCacheKey(courseware_id), 0);
                    }
                    // A saved page counts only when it lies strictly inside the deck. With 10
                    // slides, a saved 4 jumps and offers to continue, while a saved 0 or 10 starts
                    // at the first page.
                    if (ppt_last_page > 0 && ppt_last_page < slides.size()) {
                        isAutoJumpCachePage = true;
                        isNeedShowJumpCachePageDialog = true;
                    }
                    if (extraInfoEntity != null) {
                        // A page number from the host wins over the saved one, even when it is 0.
                        // It jumps without the continue dialog.
                        if (extraInfoEntity.courseware_page_no >= 0) {
                            ppt_last_page = extraInfoEntity.courseware_page_no;
                            isAutoJumpCachePage = true;
                            isNeedShowJumpCachePageDialog = false;
                        }
                    }
                    final int finalCachePageIndex = ppt_last_page;
                    rlRoot.post(new Runnable() {
                        @Override
                        public void run() {
                            // lastPageIndex comes before the saved page. firstOpenPage then picks
                            // which slide's size is used first for the pager.
                            if (isAutoJump && infoEntity.lastPageIndex > 0) {
                                firstOpenPage = infoEntity.lastPageIndex;
                            } else if (isAutoJumpCachePage) {
                                firstOpenPage = finalCachePageIndex;
                            } else {
                                firstOpenPage = 0;
                            }
                            rootWidth = rlRoot.getMeasuredWidth();
                            rootHeight = rlRoot.getMeasuredHeight();
                            if (rootWidth <= 0 || rootHeight <= 0) {
                                rootWidth = PPTUtils.getScreenWidth(context);
                                rootHeight = PPTUtils.getScreenHeight(context);
                            }

                            // A slide with no width of its own takes the deck's width and ratio.
                            // Each slide then gets a phone size that fits inside the root while
                            // keeping its ratio.
                            for (int i = 0; i < slides.size(); i++) {
                                Presentation.Slide slide = slides.get(i);
                                if (slide.width <= 0) {
                                    slide.width = infoEntity.width;
                                    slide.ratio = infoEntity.ratio;
                                }

                                // If the root is wider than the slide, the slide fills the height;
                                // otherwise it fills the width. A 1920x1080 root (1.78) with a
                                // 1.33 slide gets height 1080; a 1080x1920 root with the same
                                // slide gets width 1080.
                                if ((rootWidth * 1.0f / rootHeight) >= (slide.ratio)) {
                                    int width = PPTUtils.getWidthByHeight(rootHeight, slide.ratio);
                                    slide.phoneWidth = width;
                                    slide.phoneHeight = rootHeight;
                                } else {
                                    int height = PPTUtils.getHeightByWidth(rootWidth, slide.ratio);
                                    slide.phoneWidth = rootWidth;
                                    slide.phoneHeight = height;
                                }
                            }

                            // The pager and the background image share one LayoutParams, so they
                            // always have the same size. ratio and width record what was applied.
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                            layoutParams.width = slides.get(firstOpenPage).phoneWidth;
                            layoutParams.height = slides.get(firstOpenPage).phoneHeight;
                            ratio = slides.get(firstOpenPage).ratio;
                            width = slides.get(firstOpenPage).width;
                            viewPager.setLayoutParams(layoutParams);
                            ivBg.setLayoutParams(layoutParams);

                            isVertical();
                            mPagerAdapter = new MyPagerAdapter();
                            viewPager.setAdapter(mPagerAdapter);
                            if (mPageChangeListener != null) {
                                viewPager.removeOnPageChangeListener(mPageChangeListener);
                            }
                            mPageChangeListener = new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    try {
                                        // In assistant mode, every page's scale and offset are
                                        // reset on selection, so a zoomed or moved page does not
                                        // carry its transform into view.
                                        if (ppt_type.equalsIgnoreCase("TYPE_AI_ASSISTANT")) {
                                            int childCount = viewPager.getChildCount();
                                            for (int i = 0; i < childCount; i++) {
                                                View view = viewPager.getChildAt(i);
                                                view.setScaleX(1f);
                                                view.setScaleY(1f);
                                                view.setTranslationX(0);
                                                view.setTranslationY(0);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The pager reports 0-based positions and showCurrentPage
                                    // expects 1-based ones.
                                    showCurrentPage(position + 1);
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            };
                            viewPager.addOnPageChangeListener(mPageChangeListener);

                            // The lastPageIndex jump runs the same steps as the cached jump and
                            // returns early. setCurrentItem is called with animation off, so no
                            // pages slide past.
                            if (isAutoJump && infoEntity.lastPageIndex > 0) {
                                viewPager.setCurrentItem(infoEntity.lastPageIndex, false);
                                showCurrentPage(infoEntity.lastPageIndex + 1);
                                handBottomPreviewData();
                                listener.getLastStarPages();
                                return;
                            }

                            // The pager does the jump, and the label and buttons are set directly,
                            // because a jump made before the listener fires may not call
                            // onPageSelected.
                            if (isAutoJumpCachePage) {
                                viewPager.setCurrentItem(finalCachePageIndex, false);
                                showCurrentPage(finalCachePageIndex + 1);
                            } else {
                                showCurrentPage(1);
                            }
                            handBottomPreviewData();
                            listener.getLastStarPages();
                        }
                    });
                }
            }
        } catch (Exception e) {
            // When building fails, the host hears the same callback as on reaching the last page.
            // The analytics below still run.
            if (listener != null) {
                listener.whenPPTEnterLastPage();
            }
        }

        // Three analytics events mark entering the page, plus an exit event started with isStart.
        // leaveEndEvent later sends the matching end.
        if (listener != null) {
            PPTSensorsEntity entity = new PPTSensorsEntity();
            entity.eventName = "teachingAssistantBookDetailsPage";
            listener.sensorsEvent(entity);

            entity = new PPTSensorsEntity();
            entity.eventName = "AICoursewarePage";
            entity.courseware_id = courseware_id;
            listener.sensorsEvent(entity);

            entity = new PPTSensorsEntity();
            entity.eventName = "AICoursewarePageClickExit";
            entity.isStart = true;
            listener.sensorsEvent(entity);

            PPTFeedbackEntity feedbackEntity = new PPTFeedbackEntity();
            if (extraInfoEntity != null) {
                feedbackEntity.courseware_id = extraInfoEntity.courseware_id;
                feedbackEntity.subject_id = extraInfoEntity.from_subject_id;
            }
            listener.getCurrentCoursewareEvaluateInfo(feedbackEntity);
            listener.getLastChoseQuestionAnswer();
            listener.requestNoteList();
        }
        // Neighbour flags and slide order are set here, before the posted runnable builds pages,
        // so each new page can read them.
        setSlideDelayEnterFlag();
    }

    private void handBottomPreviewData() {
        // Flags the pager's current slide for the preview strip, then creates the adapter and
        // layout manager once, or gives an existing adapter the new slides.
        int pos = getCurrentItem();
        for (int i = 0; i < slides.size(); i++) {
            Presentation.Slide item = slides.get(i);
            if (i == pos) {
                item.isCurrentPlayingPage = true;
            } else {
                item.isCurrentPlayingPage = false;
            }
        }
        if (previewAdapter == null || linearLayoutManager == null) {
            previewAdapter = new PreviewAdapter(slides, infoEntity.ratio, new IClickItemListener<Presentation.Slide>() {
                @Override
                public void onClickItem(Presentation.Slide item, int position) {
                    long currentTime = System.currentTimeMillis();
                    // Thumbnail taps are debounced by 1000 ms. Navigation happens only when the
                    // tapped thumbnail was not already the current one, and it goes through
                    // toWhichPage with the slide id, not the position.
                    if (currentTime - lastClickedPreviewItemTime > 1000) {
                        lastClickedPreviewItemTime = currentTime;
                        int lastIndex = getLastCheckPositionAndResetCurrentFlag(position);
                        if (lastIndex != position) {
                            previewAdapter.notifyItemChanged(position);
                            previewAdapter.notifyItemChanged(lastIndex);
                            toWhichPage(item.id);
                        }
                    }
                }

                @Override
                public void onLongClickItem(Presentation.Slide item, int position) {

                }
            });
            previewAdapter.homeControl = this;
            linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvPreview.setLayoutManager(linearLayoutManager);
            rvPreview.setAdapter(previewAdapter);
        } else {
            previewAdapter.setSlides(slides);
        }
        linearLayoutManager.scrollToPosition(pos);
    }

    public void setLeave_type(String leave_type) {
        this.leave_type = leave_type;
    }

    /**
     * Creates a CoursewareSlideView for each slide and, through setPrimaryItem, turns the page the
     * pager settles on into the current page. It starts its playback or downloads and adapts the
     * background and pager size for that slide.
     */
    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view.equals(o);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The three navigation flags are cleared on every call, even when the primary object
            // has not changed.
            if (mCurrentSlideView != null) {
                mCurrentSlideView.isExecutePrePage = false;
                mCurrentSlideView.isExecuteNextPage = false;
                mCurrentSlideView.isExecuteToWhichPage = false;
            }
            // ViewPager calls this many times for the same page, so the work below runs only when
            // the primary object is a different slide view.
            if ((mCurrentSlideView == null || !mCurrentSlideView.equals(object)) && object instanceof CoursewareSlideView) {
                // While an automatic jump is pending, the first new primary object is skipped and
                // does not become mCurrentSlideView; the next different object is the one taken.
                if (isAutoJump && infoEntity.lastPageIndex > 0 && isFirstSetPrimary) {
                    isFirstSetPrimary = false;
                } else if (isAutoJumpCachePage && isFirstSetPrimary) {
                    isFirstSetPrimary = false;
                } else {
                    mCurrentIndex = position;
                    mCurrentSlideView = ((CoursewareSlideView) object);
                    viewPager.getChildCount();
                    // Only the first page taken after a reset does the full window download; later
                    // pages pass false and get their videos plus a neighbour pre-download.
                    boolean isDownload = true;
                    if (isDownloadFirstLoadingPage) {
                        isDownloadFirstLoadingPage = false;
                        isDownload = true;
                    } else {
                        isDownload = false;
                    }

                    // The continue dialog appears at most once per load, only in standard mode,
                    // and only for a saved-record jump. Choosing to restart moves to page 0, and
                    // that page's own primary-item call then starts it.
                    if (isNeedShowJumpCachePageDialog) {
                        isNeedShowJumpCachePageDialog = false;
                        try {
                            if (ppt_type.equalsIgnoreCase("TYPE_AI_ASSISTANT")) {
                                startPlayPPTAfterDownloadAudios(isDownload);
                            } else {
                                final boolean finalIsDownload = isDownload;
                                PPTContinueDialog.instance(new PPTContinueDialog.IContinueListener() {
                                    @Override
                                    public void onContinue() {
                                        startPlayPPTAfterDownloadAudios(finalIsDownload);
                                    }

                                    @Override
                                    public void onRestart() {
                                        viewPager.setCurrentItem(0, false);
                                        showCurrentPage(1);
                                    }
                                }).show(((FragmentActivity) context).getSupportFragmentManager());
                            }
                        } catch (Exception e) {

                        }
                    } else {
                        startPlayPPTAfterDownloadAudios(isDownload);
                    }
                }

                if (mCurrentSlideView != null && ppt_type.equalsIgnoreCase("TYPE_AI_ASSISTANT")) {
                    // In assistant mode a locked page gets a white background and hidden page
                    // controls. An unlocked page gets the assistant background and its touch
                    // handling back. isNeedLock is given the 1-based page number.
                    if (listener.isNeedLock((mCurrentIndex + 1))) {
                        rlRoot.setBackgroundColor(context.getResources().getColor(R.color.ppt_white));
                        ivBg.setBackgroundColor(context.getResources().getColor(R.color.ppt_white));
                        hidePageControl();
                    } else {
                        rlRoot.setBackgroundColor(context.getResources().getColor(R.color.ppt_page_bg_ai));
                        ivBg.setBackgroundColor(context.getResources().getColor(R.color.ppt_page_bg_ai));
                        mCurrentSlideView.resetTouchListener();
                    }
                }

                if (mCurrentSlideView != null) {
                    // Resizes only when this slide's ratio or width differs from the last one
                    // applied, and never for a slide whose width is still zero.
                    if (slides.get(mCurrentIndex).ratio != ratio || slides.get(mCurrentIndex).width != width) {
                        if (slides.get(mCurrentIndex).width > 0) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                            layoutParams.width = slides.get(mCurrentIndex).phoneWidth;
                            layoutParams.height = slides.get(mCurrentIndex).phoneHeight;
                            ratio = slides.get(mCurrentIndex).ratio;
                            width = slides.get(mCurrentIndex).width;
                            viewPager.setLayoutParams(layoutParams);
                            ivBg.setLayoutParams(layoutParams);
                        }
                    }
                }
            }
            // The super call always runs, even when the slide view did not change.
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public int getCount() {
            return slides != null ? slides.size() : 0;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The root of slide_item is cast to CoursewareSlideView and receives the full deck,
            // the resources, the slide count, the listener and the shared holder.
            View inflate = View.inflate(context, R.layout.slide_item, null);
            container.addView(inflate);
            CoursewareSlideView view = (CoursewareSlideView) inflate;
            view.setData(position, infoEntity, resourceEntities, slides != null ? slides.size() : 0,
                    listener, holdOutSideEntity);
            return view;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, not keep
            // existing ones.
            return POSITION_NONE;
        }
    }

    public void startPlayPPT() {
        if (listener != null) {
            // Hides the host loading screen and starts the current slide; mCurrentSlideView must
            // already be set.
            listener.hidePPTLoading();
        }
        mCurrentSlideView.startPlayPPT();
        if (ppt_type.equalsIgnoreCase("TYPE_AI_ASSISTANT")) {
            for (int i = 0; i < mCurrentSlideView.slideViews.size(); i++) {
                View v = mCurrentSlideView.slideViews.get(i);
                if (v instanceof PPTImageView) {
                }
            }
        }
    }

    public void startPlayPPTAfterDownloadAudios(boolean isDownload) {
        try {
            // A full first load waits for the network notice when the deck has video and the
            // device is on mobile data. Later pages queue only their local videos and pre-download
            // their neighbours. Errors are logged.
            if (slides != null && !slides.isEmpty() && mCurrentIndex < slides.size()) {
                if (isDownload) {
                    if (currentPPTIsContainVideo && PPTUtils.isMobileNetwork(context)) {
                        //提示当前网络不是wifi
                        showNetworkNotice();
                    } else {
                        firstLoadPage();
                    }
                } else {
                    downloadCurrentSlideVideos(slides.get(mCurrentIndex));
                    startDownloadLeftAndRightPage();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues the current slide's local videos, including those inside groups, as a video-only
     * batch; the other three lists are passed as null.
     */
    private void downloadCurrentSlideVideos(Presentation.Slide slide) {
        List<ResourceEntity> videoUrls = new ArrayList<>();
        List<Presentation.Slide.Shape> allShapes = slide.shapes;
        if (allShapes != null && !allShapes.isEmpty()) {
            for (Presentation.Slide.Shape shape : allShapes) {
                if (shape != null && !TextUtils.isEmpty(shape.shapeType) && shape.shapeType.equalsIgnoreCase("msoVideo")) {//视频
                    if (shape.extensionStyle != null && !shape.extensionStyle.OnlinePlay) {
                        ResourceEntity r = getResource(shape.media);
                        if (r != null && !videoUrls.contains(r)) {
                            videoUrls.add(r);
                        }
                    }
                }

                //过滤出msoGroup类型
                if (shape != null && !TextUtils.isEmpty(shape.shapeType) && shape.shapeType.equalsIgnoreCase("msoGroup")) {//GROUP
                    List<Presentation.Slide.Shape> shapes = shape.shapeList;
                    if (shapes != null && !shapes.isEmpty()) {
                        for (int i = 0; i < shapes.size(); i++) {
                            Presentation.Slide.Shape childShape = shapes.get(i);
                            if (childShape != null && !TextUtils.isEmpty(childShape.shapeType) && childShape.shapeType.equalsIgnoreCase("msoVideo")) {//视频
                                if (shape.extensionStyle != null && !shape.extensionStyle.OnlinePlay) {
                                    ResourceEntity r = getResource(childShape.media);
                                    if (r != null && !videoUrls.contains(r)) {
                                        videoUrls.add(r);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if (listener != null) {
            int seq = Math.abs(random.nextInt());
            listener.downloadResources(null, null, null, videoUrls, seq);
        }
    }

    /**
     * 获取slide中的视频资源
     */
    private void getVideosInSlide(Presentation.Slide slide, List<ResourceEntity> videoUrls) {
        // Adds every video found on the slide and inside one level of groups, whatever its
        // OnlinePlay setting. It does nothing when either argument is null.
        if (slide == null || videoUrls == null) {
            return;
        }
        List<Presentation.Slide.Shape> allShapes = slide.shapes;
        if (allShapes != null && !allShapes.isEmpty()) {
            for (Presentation.Slide.Shape shape : allShapes) {
                if (shape != null && !TextUtils.isEmpty(shape.shapeType) && shape.shapeType.equalsIgnoreCase("msoVideo")) {//视频
                    ResourceEntity r = getResource(shape.media);
                    if (r != null && !videoUrls.contains(r)) {
                        videoUrls.add(r);
                    }
                }

                if (shape != null && !TextUtils.isEmpty(shape.shapeType) && shape.shapeType.equalsIgnoreCase("msoGroup")) {//GROUP
                    List<Presentation.Slide.Shape> shapes = shape.shapeList;
                    if (shapes != null && !shapes.isEmpty()) {
                        for (int i = 0; i < shapes.size(); i++) {
                            Presentation.Slide.Shape childShape = shapes.get(i);
                            if (childShape != null && !TextUtils.isEmpty(childShape.shapeType) && childShape.shapeType.equalsIgnoreCase("msoVideo")) {//视频
                                ResourceEntity r = getResource(childShape.media);
                                if (r != null && !videoUrls.contains(r)) {
                                    videoUrls.add(r);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据音频id获取对应的资源
     */
    public ResourceEntity getAudioBlockUrl(String audioId) {
        // Looks up in two steps: the audio id gives a Path through smartAudio, and that Path is
        // then matched against resource names. It returns null if either step fails or anything
        // throws.
        try {
            String audioBlockUrl = null;
            if (!TextUtils.isEmpty(audioId) && smartAudio != null && !smartAudio.isEmpty()) {
                for (int i = 0; i < smartAudio.size(); i++) {
                    SmartUploadAudio smartUploadAudio = smartAudio.get(i);
                    if (!TextUtils.isEmpty(smartUploadAudio.Id) && smartUploadAudio.Id.equals(audioId)) {
                        audioBlockUrl = smartUploadAudio.Path;
                        break;
                    }
                }
            }

            if (!TextUtils.isEmpty(audioBlockUrl) && resourceEntities != null && !resourceEntities.isEmpty()) {
                for (int i = 0; i < resourceEntities.size(); i++) {
                    ResourceEntity r = resourceEntities.get(i);
                    if (!TextUtils.isEmpty(r.name) && r.name.equals(audioBlockUrl)) {
                        return r;
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 根据资源名获取资源
     */
    public ResourceEntity getResource(String name) {
        // A linear search for the first resource whose name equals name exactly. It returns null
        // for an empty name, an empty list or no match.
        try {
            if (resourceEntities != null && !resourceEntities.isEmpty() && !TextUtils.isEmpty(name)) {
                for (int i = 0; i < resourceEntities.size(); i++) {
                    ResourceEntity r = resourceEntities.get(i);
                    if (!TextUtils.isEmpty(r.name) && r.name.equals(name)) {
                        return r;
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 根据资源名获取资源url
     */
    public String getResourceUrl(String name) {
        // Same search as getResource, but returns only the url, which may itself be null.
        try {
            if (resourceEntities != null && !resourceEntities.isEmpty() && !TextUtils.isEmpty(name)) {
                for (int i = 0; i < resourceEntities.size(); i++) {
                    ResourceEntity r = resourceEntities.get(i);
                    if (!TextUtils.isEmpty(r.name) && r.name.equals(name)) {
                        return r.url;
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Copied from the extra info in setData.
     */
    public int from_subject_id;

    public void onBackPressed() {
        // The back key goes through the same path as the back icon, so it shows the same exit
        // confirmation.
        ivBack.callOnClick();
    }

    @Override
    public void onClick(View v) {
        // The checks below are separate ifs, not else-ifs, and each compares against one view id.
        // Only one can match a given view.
        int id = v.getId();
        //返回
        if (id == R.id.iv_back) {
            exitDialog();
        }

        //点击评价，弹出星级评价评价
        if (id == R.id.bt_evaluate) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickedEvaluateTime > 1000) {
                lastClickedEvaluateTime = currentTime;
                hideBottomPreview();
                doStarEvaluate();
            }
        }

        if (id == R.id.iv_feedback) {
            doFeedback();
        }
        if (id == R.id.ll_note) {
            isNeedShowNoteList = false;
            doNoteEdit();
        }
        if (id == R.id.ll_note_list) {
            isNeedShowNoteList = true;
            listener.requestNoteList();
            PPTSensorsEntity entity = new PPTSensorsEntity();
            entity.eventName = "coursewareDetailsPageClickNoteList";
            // extraInfoEntity is dereferenced here without a null check, so this branch needs
            // setData to have received extra info.
            entity.courseware_id = extraInfoEntity.courseware_id;
            listener.sensorsEvent(entity);
        }

        if (id == R.id.iv_directory) {
            //目录
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickedDirectoryTime > 1000) {
                lastClickedDirectoryTime = currentTime;
                if (listener != null) {
                    hideBottomPreview();
                    if (extraInfoEntity != null) {
                        extraInfoEntity.isVertical = isVertical();
                    }
                    listener.onClickDirectoryButton(extraInfoEntity);
                    PPTSensorsEntity entity = new PPTSensorsEntity();
                    entity.eventName = "AICoursewarePageClickCatalog";
                    listener.sensorsEvent(entity);
                }
            }
        }

        //预览控件
        if (id == R.id.iv_preview_forward) {
            // Scrolls the strip one item towards the start. Nothing happens when all thumbnails
            // already fit, or when the first fully visible item is already index 0.
            int firstPos = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            int lastPos = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            int showNum = lastPos - firstPos + 1;
            if (showNum == slides.size()) {
                return;
            }
            if (firstPos > 0) {
                linearLayoutManager.scrollToPosition(firstPos - 1);
            }
        }

        if (id == R.id.iv_preview_backward) {
            // Scrolls one item towards the end. It stops once the last fully visible item is the
            // last slide.
            int firstPos = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            int lastPos = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            int showNum = lastPos - firstPos + 1;
            if (showNum == slides.size()) {
                return;
            }
            if (lastPos < slides.size() - 1) {
                linearLayoutManager.scrollToPosition(lastPos + 1);
            }
        }

        if (id == R.id.bottom_preview_control) {
            whenChangePageRefreshBottomPreviewData();
        }

        if (id == R.id.bottom_preview_control_two) {
            hideBottomPreview();
        }

        //上一页 下一页
        if (id == R.id.iv_pre_page) {
            doPrePage();
        }
        if (id == R.id.iv_next_page) {
            doNextPage();
        }
    }

    /**
     * Last accepted tap time per button id, used by doPrePage and doNextPage. A button's first tap
     * is always accepted because it has no entry yet.
     */
    private Map<Integer, Long> touchTimeMaps = new HashMap<>();

    /**
     * 上一页
     */
    public void doPrePage() {
        // Debounced by 1000 ms per button. If the assistant has a last free page, previous jumps
        // to that slide id; otherwise the slide handles previous itself.
        if (touchTimeMaps == null) {
            touchTimeMaps = new HashMap<>();
        }

        if (touchTimeMaps.containsKey(R.id.iv_pre_page)) {
            Long lastTime = touchTimeMaps.get(R.id.iv_pre_page);
            long startTime = lastTime != null ? lastTime : 0;
            if (System.currentTimeMillis() - startTime > 1000) {
                touchTimeMaps.put(R.id.iv_pre_page, System.currentTimeMillis());
                if (mCurrentSlideView != null) {

                    String lastFreePageId = assistantHelper.getLastFreePageSlideId();
                    if (!TextUtils.isEmpty(lastFreePageId)) {
                        mCurrentSlideView.toWhichPage(lastFreePageId);
                        return;
                    }

                    mCurrentSlideView.doPrePage();
                }
            }
        } else {
            touchTimeMaps.put(R.id.iv_pre_page, System.currentTimeMillis());
            if (mCurrentSlideView != null) {
                String lastFreePageId = assistantHelper.getLastFreePageSlideId();
                if (!TextUtils.isEmpty(lastFreePageId)) {
                    mCurrentSlideView.toWhichPage(lastFreePageId);
                    return;
                }

                mCurrentSlideView.doPrePage();
            }
        }
    }

    /**
     * 下一页
     */
    public void doNextPage() {
        // Debounced like doPrePage. Next is sent as a step event to the slide, so the slide can
        // play its next animation or change page, and nothing is sent while the host reports the
        // current page as locked.
        if (touchTimeMaps == null) {
            touchTimeMaps = new HashMap<>();
        }
        if (touchTimeMaps.containsKey(R.id.iv_next_page)) {
            Long lastTime = touchTimeMaps.get(R.id.iv_next_page);
            long startTime = lastTime != null ? lastTime : 0;
            if (System.currentTimeMillis() - startTime > 1000) {
                touchTimeMaps.put(R.id.iv_next_page, System.currentTimeMillis());
                if (mCurrentSlideView != null) {
                    // isNeedLock receives the 1-based page number, like the lock check in
                    // setPrimaryItem.
                    boolean isNeedLock = listener.isNeedLock((mCurrentIndex + 1));
                    if (!isNeedLock) {
                        mCurrentSlideView.sendNextStepEvent();
                    }
                }
            }
        } else {
            touchTimeMaps.put(R.id.iv_next_page, System.currentTimeMillis());
            if (mCurrentSlideView != null) {
                boolean isNeedLock = listener.isNeedLock((mCurrentIndex + 1));
                if (!isNeedLock) {
                    mCurrentSlideView.sendNextStepEvent();
                }
            }
        }
    }

    /**
     * Closes the preview strip before the feedback dialog opens, so the screenshot does not
     * include it.
     */
    public void doFeedback() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickedFeedbackTime > 1000) {
            lastClickedFeedbackTime = currentTime;
            hideBottomPreview();
            startFeedback();
        }
    }

    public void doNoteEdit() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickedFeedbackTime > 1000) {
            lastClickedFeedbackTime = currentTime;
            hideBottomPreview();
            startNoteEdit();
        }
    }

    public void showEvaluateWaitDialog() {
        llEvaluateWait.setVisibility(View.VISIBLE);
        // The icon spins around its own center. It
        // turns once every 3 seconds and repeats until hideEvaluateWaitDialog cancels it.
        rotateAnim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(3000);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setRepeatMode(Animation.RESTART);
        rotateAnim.setInterpolator(new LinearInterpolator());
        ivEvaluateWait.startAnimation(rotateAnim);
    }

    public void hideEvaluateWaitDialog() {
        if (rotateAnim != null) {
            rotateAnim.cancel();
        }
        ivEvaluateWait.clearAnimation();
        llEvaluateWait.setVisibility(View.GONE);
    }

    private void startNoteEdit() {

        // Both dialogs need a FragmentActivity context, and without one this returns quietly. The
        // screenshot is taken from the slide view's drawing cache.
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        PPTVideoView currentVideoView = null;
        // Finds the first playing video. coverBitmap is called on it before the capture and
        // cleanBitmap after it, so its frame is taken into the screenshot.
        for (int i = 0; i < mCurrentSlideView.slideViews.size(); i++) {
            View v = mCurrentSlideView.slideViews.get(i);
            if (v instanceof PPTVideoView) {
                PPTVideoView pv = (PPTVideoView) v;
                boolean isPlaying = pv.isPlaying();
                if (isPlaying) {
                    currentVideoView = pv;
                    break;
                }
            }
        }

        if (currentVideoView != null) {
            currentVideoView.coverBitmap();
        }

        mCurrentSlideView.setDrawingCacheEnabled(true);

        Bitmap bitmap = mCurrentSlideView.getDrawingCache();
        // The screenshot is sent as Base64. It stays an empty string when the drawing cache gives
        // no bitmap.
        String base64Pic = "";
        if (bitmap != null) {
            base64Pic = PPTUtils.bitmapToBase64(bitmap);
        }

        // The cache is destroyed right after encoding, so the bitmap is not kept between captures.
        mCurrentSlideView.destroyDrawingCache();

        if (currentVideoView != null) {
            currentVideoView.cleanBitmap();
        }

        PPTNoteDialog.Companion.newInstance(courseware_id, guid, mCurrentIndex, base64Pic, viewPager.getMeasuredWidth(), viewPager.getMeasuredHeight(), new PPTNoteDialog.ISaveNoteListener() {
            @Override
            public void onSave(@NotNull PPTFeedbackEntity feedbackEntity) {
                // Page, course, book and module ids are added only when extra info exists. The
                // note is submitted with the 0-based current page and the current orientation.
                if (extraInfoEntity != null) {
                    feedbackEntity.courseware_id = extraInfoEntity.courseware_id;
                    feedbackEntity.module = extraInfoEntity.function_name;
                    feedbackEntity.subject_id = extraInfoEntity.from_subject_id;
                    feedbackEntity.catalog_id = extraInfoEntity.catalog_id;
                    feedbackEntity.module_id = extraInfoEntity.module_id;
                    feedbackEntity.course_id = extraInfoEntity.course_id;
                    feedbackEntity.book_id = extraInfoEntity.book_id;
                    feedbackEntity.courseware_page_no = mCurrentIndex;
                    feedbackEntity.isVertical = isVertical();
                    if (listener != null) {
                        listener.submitNoteData(feedbackEntity);
                    }
                    PPTSensorsEntity entity = new PPTSensorsEntity();
                    entity.eventName = "addNotePop-upClickPreservation";
                    entity.courseware_id = extraInfoEntity.courseware_id;
                    listener.sensorsEvent(entity);
                }
            }
        }).show(((FragmentActivity) context).getSupportFragmentManager(), "PPTNoteDialog");

        if (extraInfoEntity != null) {
            PPTSensorsEntity entity = new PPTSensorsEntity();
            entity.eventName = "coursewareDetailsPageClickAddNote";
            entity.courseware_id = extraInfoEntity.courseware_id;
            listener.sensorsEvent(entity);
        }
    }

    private void startFeedback() {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        PPTVideoView currentVideoView = null;
        for (int i = 0; i < mCurrentSlideView.slideViews.size(); i++) {
            View v = mCurrentSlideView.slideViews.get(i);
            if (v instanceof PPTVideoView) {
                PPTVideoView pv = (PPTVideoView) v;
                boolean isPlaying = pv.isPlaying();
                if (isPlaying) {
                    currentVideoView = pv;
                    break;
                }
            }
        }

        if (currentVideoView != null) {
            currentVideoView.coverBitmap();
        }

        mCurrentSlideView.setDrawingCacheEnabled(true);

        Bitmap bitmap = mCurrentSlideView.getDrawingCache();
        String base64Pic = "";
        if (bitmap != null) {
            base64Pic = PPTUtils.bitmapToBase64(bitmap);
        }

        mCurrentSlideView.destroyDrawingCache();

        if (currentVideoView != null) {
            currentVideoView.cleanBitmap();
        }

        // The feedback dialog gets the same kind of screenshot and the orientation. On submit,
        // context fields are filled from the extra info when present, and the feedback is always
        // passed to the host.
        PPTFeedbackDialog.newInstance(base64Pic, isVertical(), new PPTFeedbackDialog.ISubmitFeedbackListener() {
            @Override
            public void onSubmit(PPTFeedbackEntity feedbackEntity) {
                if (listener != null) {
                    if (extraInfoEntity != null) {
                        feedbackEntity.courseware_id = extraInfoEntity.courseware_id;
                        feedbackEntity.module = extraInfoEntity.function_name;
                        feedbackEntity.subject_id = extraInfoEntity.from_subject_id;
                        feedbackEntity.catalog_id = extraInfoEntity.catalog_id;
                        feedbackEntity.module_id = extraInfoEntity.module_id;
                        PPTSensorsEntity entity = new PPTSensorsEntity();
                        entity.eventName = "AICourseUserFeedbackPageClickSubmit";
                        listener.sensorsEvent(entity);
                    }
                    listener.submitFeedbackData(feedbackEntity);
                }
            }
        }).show(((FragmentActivity) context).getSupportFragmentManager(), "PPTFeedbackDialog");

        if (extraInfoEntity != null) {
            PPTSensorsEntity entity = new PPTSensorsEntity();
            entity.eventName = "AICourseUserFeedbackPage";
            entity.courseware_id = extraInfoEntity.courseware_id;
            entity.content_module = extraInfoEntity.function_name;
            entity.subject_id = extraInfoEntity.from_subject_id;
            if (listener != null) {
                listener.sensorsEvent(entity);
            }
        }
    }

    /**
     * 执行评价操作
     */
    private void doStarEvaluate() {
        // Rating is offered only for the one fromWhere value also checked in setData. Any other
        // value gets an unsupported toast, and a deck already rated gets an already-submitted
        // toast.
        if (extraInfoEntity != null && !TextUtils.isEmpty(extraInfoEntity.fromWhere) && extraInfoEntity.fromWhere.equals("FROM_XXXX")) {
            if (isEverEvaluate) {
                Toast.makeText(context, "您已提交星级评价", Toast.LENGTH_SHORT).show();
            } else {
                PPTFeedbackEntity feedbackEntity = new PPTFeedbackEntity();
                CourseExtraInfoEntity extraInfoEntity = this.extraInfoEntity;
                if (extraInfoEntity != null) {
                    feedbackEntity.subject_id = extraInfoEntity.from_subject_id;
                    feedbackEntity.courseware_id = extraInfoEntity.courseware_id;
                    feedbackEntity.isVertical = isVertical();
                    if (listener != null) {
                        listener.showEvaluateDialog(feedbackEntity);
                        PPTSensorsEntity entity = new PPTSensorsEntity();
                        entity.eventName = "AICourseStarRatingPage";
                        entity.courseware_id = extraInfoEntity.courseware_id;
                        entity.content_module = extraInfoEntity.function_name;
                        entity.subject_id = extraInfoEntity.from_subject_id;
                        listener.sensorsEvent(entity);
                    }
                }
            }
        } else {
            Toast.makeText(context, "当前课件暂不支持评价", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置是否评价过
     *
     * @param isEverEvaluate true表示已经评价过
     */
    public void setEverEvaluate(boolean isEverEvaluate) {
        this.isEverEvaluate = isEverEvaluate;
    }

    //传准确路径
    public void resetLocalVideoCache(String path) {
        // A trailing separator is added so the path always names a directory. A missing or empty
        // directory clears the cache with null.
        if (!path.endsWith(File.separator)) {
            path = path + File.separator;
        }
        //直接去缓存文件比对
        File file = new File(path);
        if (!file.exists() || !file.isDirectory()) {
            PPTUtils.putLocalVideoCache(null);
            return;
        }

        File[] files = file.listFiles();
        if (files == null || files.length <= 0) {
            PPTUtils.putLocalVideoCache(null);
            return;
        }

        Map<String, LocalVideoEntity> localVideoCache = PPTUtils.getLocalVideoCache();
        // Only the counts are compared. If the stored cache has as many entries as the directory
        // has files, it is kept as it is.
        if (localVideoCache != null && localVideoCache.size() == files.length) {
            return;
        }

        localVideoCache = new HashMap<>();
        // The cache is rebuilt from regular files only, each keyed by file name with its absolute
        // path and last-modified time; subdirectories are skipped.
        for (int i = 0; i < files.length; i++) {
            File f = files[i];
            if (!f.isFile()) {
                continue;
            }
            LocalVideoEntity entity = new LocalVideoEntity();
            entity.name = f.getName();
            entity.path = f.getAbsolutePath();
            entity.timestamp = f.lastModified();
            localVideoCache.put(entity.name, entity);
        }
        PPTUtils.putLocalVideoCache(localVideoCache);
    }

    public void addOrUpdateLocalVideoInfo(Set<LocalVideoEntity> set) {
        // Merges the given entries into the stored cache by name. A later entry replaces an
        // earlier one with the same name, and entries with no name are ignored.
        if (set == null || set.isEmpty()) {
            return;
        }
        Map<String, LocalVideoEntity> localVideoCache = PPTUtils.getLocalVideoCache();
        if (localVideoCache == null) {
            localVideoCache = new HashMap<>();
        }

        for (LocalVideoEntity entity : set) {
            if (entity == null || TextUtils.isEmpty(entity.name)) {
                continue;
            }
            localVideoCache.put(entity.name, entity);
        }
        PPTUtils.putLocalVideoCache(localVideoCache);
    }

    //删除本地视频缓存直到可用空间大于limit
    public void deleteLocalUntilEnough(long limit) {
        // Deletes cached video files, one at a time in the natural order of LocalVideoEntity,
        // checking usable space after each. It stops as soon as the space is above limit.
        Map<String, LocalVideoEntity> localVideoCache = PPTUtils.getLocalVideoCache();
        if (localVideoCache == null) {
            return;
        }
        Set<LocalVideoEntity> treeSet = new TreeSet<>();
        for (Map.Entry<String, LocalVideoEntity> entry : localVideoCache.entrySet()) {
            treeSet.add(entry.getValue());
        }
        // The map is cleared and rebuilt from the entries left in the set. It is saved even when
        // none remain.
        localVideoCache.clear();
        if (!treeSet.isEmpty()) {
            Iterator<LocalVideoEntity> iterator = treeSet.iterator();
            while (iterator.hasNext()) {
                LocalVideoEntity entity = iterator.next();
                // Entries with no path are never deleted and stay in the set, so they are saved
                // back into the cache.
                if (entity == null || TextUtils.isEmpty(entity.path)) {
                    continue;
                }
                PPTUtils.deleteFile(entity.path);
                iterator.remove();
                if (getUsableSpace() > limit) {
                    break;
                }
            }
        }
        // Only entries that were not deleted go back into the map. It is then saved, even when
        // empty.
        if (!treeSet.isEmpty()) {
            for (LocalVideoEntity entity : treeSet) {
                localVideoCache.put(entity.name, entity);
            }

        }
        PPTUtils.putLocalVideoCache(localVideoCache);
    }

    public void setHasNotch(boolean hasNotch) {
        // Only when a notch is reported, the assistant's top menu is made 78dp tall with 28dp of
        // top padding, keeping its content clear of the cutout.
        if (hasNotch) {
            try {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) assistantHelper.ll_ai_menu_top.getLayoutParams();
                layoutParams.height = PPTUtils.dipToPx(context, 78.0f);
                assistantHelper.ll_ai_menu_top.setPadding(0, PPTUtils.dipToPx(context, 28.0f), 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Set by onClick: true for the note-list button, false for the add-note button.
     * showNotesListDialog reads it.
     */
    public boolean isNeedShowNoteList = false;//是否需要展示笔记列表弹框

    /**
     * The notes of this deck, compared by page_no to decide the add-note button state and counted
     * in the note-list label.
     */
    public List<NoteEntity> pptNotes = new ArrayList<>();

    /**
     * 收集模版数据和物料资源的下载地址并交由外部下载
     */
    public void downloadTemplateData() {
        // Swaps in the newest known template for each imported slide, then gathers the distinct
        // data and resource URLs for the host to download. The set is handed over even when empty.
        Set<String> urls = new HashSet<>();
        if (infoEntity != null && infoEntity.slides != null) {
            for (int i = 0; i < infoEntity.slides.size(); i++) {
                Presentation.Slide slide = infoEntity.slides.get(i);
                if (slide == null || slide.TemplateImport == null) {
                    continue;
                }
                Presentation.Slide.TemplateImportBean tI = slide.TemplateImport;
                // Templates are matched on template_id only; template_edition_id is passed in but
                // not compared. A slide with no match keeps its current import.
                Presentation.Slide.TemplateImportBean nI = getNewestTemplate(tI.template_id, tI.template_edition_id);
                if (nI != null) {
                    slide.TemplateImport = nI;
                }

                if (!TextUtils.isEmpty(slide.TemplateImport.courseware_data_url)) {
                    urls.add(slide.TemplateImport.courseware_data_url);
                }

                if (!TextUtils.isEmpty(slide.TemplateImport.courseware_resource_url)) {
                    urls.add(slide.TemplateImport.courseware_resource_url);
                }
            }
        }
        // Called once both newest lists have arrived. The URLs go to the host, and the files are
        // later read back through getLocalMediaPath in mergeTemplateData.
        listener.downloadTemplateData(urls);
    }

    private Presentation.Slide.TemplateImportBean getNewestTemplate(long template_id, long template_edition_id) {
        if (newestTemplateImportBeans == null || newestTemplateImportBeans.isEmpty()) {
            return null;
        }
        for (Presentation.Slide.TemplateImportBean importBean : newestTemplateImportBeans) {
            if (importBean != null && importBean.template_id == template_id) {
                return importBean;
            }
        }
        return null;
    }

    /**
     * 合并模版数据与物料资源
     */
    public void mergeTemplateData() {
        // For each imported slide, reads the downloaded template data and merges it into the deck,
        // then merges the template's resources. After that it refreshes cloud resources and ends
        // in showPageData.
        if (infoEntity != null && infoEntity.slides != null) {
            for (int i = 0; i < infoEntity.slides.size(); i++) {
                Presentation.Slide slide = infoEntity.slides.get(i);
                if (slide.TemplateImport == null) {
                    continue;
                }
                //数据合并
                String localMediaPath = listener.getLocalMediaPath(slide.TemplateImport.courseware_data_url, 6);
                try {
                    String data = PPTUtils.readExternal(localMediaPath);
                    Presentation mPresentation = PPTJson.getGsonConverter().fromJson(data, Presentation.class);
                    // Audio, variables and cloud resources from the template are appended to the
                    // deck-wide lists, with contains (by equality) keeping out repeats.
                    if (mPresentation.smartAudio != null && !mPresentation.smartAudio.isEmpty()) {
                        if (infoEntity.smartAudio == null) {
                            infoEntity.smartAudio = new ArrayList<>();
                        }
                        for (SmartUploadAudio smartAudio : mPresentation.smartAudio) {
                            if (!infoEntity.smartAudio.contains(smartAudio)) {
                                infoEntity.smartAudio.add(smartAudio);
                            }
                        }
                    }
                    if (mPresentation.variables != null && !mPresentation.variables.isEmpty()) {
                        if (infoEntity.variables == null) {
                            infoEntity.variables = new ArrayList<>();
                        }
                        for (Presentation.Variable variable : mPresentation.variables) {
                            if (!infoEntity.variables.contains(variable)) {
                                infoEntity.variables.add(variable);
                            }
                        }
                    }
                    if (mPresentation.CloudResources != null && !mPresentation.CloudResources.isEmpty()) {
                        if (infoEntity.CloudResources == null) {
                            infoEntity.CloudResources = new ArrayList<>();
                        }
                        for (Presentation.TemplateCloudResources cloudResources : mPresentation.CloudResources) {
                            if (!infoEntity.CloudResources.contains(cloudResources)) {
                                infoEntity.CloudResources.add(cloudResources);
                            }
                        }
                    }

                    // Only the template's first slide is used. Its shapes, block groups, animation
                    // groups and variables are put at index 0, so template content comes before
                    // the slide's own.
                    if (mPresentation.slides != null && !mPresentation.slides.isEmpty()
                            && mPresentation.slides.get(0).shapes != null && !mPresentation.slides.get(0).shapes.isEmpty()) {
                        if (slide.shapes == null) {
                            slide.shapes = new ArrayList<>();
                        }
                        slide.shapes.addAll(0, mPresentation.slides.get(0).shapes);
                    }
                    if (mPresentation.slides != null && !mPresentation.slides.isEmpty()
                            && mPresentation.slides.get(0).BlockGroups != null && !mPresentation.slides.get(0).BlockGroups.isEmpty()) {
                        if (slide.BlockGroups == null) {
                            slide.BlockGroups = new ArrayList<>();
                        }

                        slide.BlockGroups.addAll(0, mPresentation.slides.get(0).BlockGroups);
                    }

                    if (mPresentation.slides != null && !mPresentation.slides.isEmpty()
                            && mPresentation.slides.get(0).AnimationBlockGroups != null && !mPresentation.slides.get(0).AnimationBlockGroups.isEmpty()) {
                        if (slide.AnimationBlockGroups == null) {
                            slide.AnimationBlockGroups = new ArrayList<>();
                        }

                        slide.AnimationBlockGroups.addAll(0, mPresentation.slides.get(0).AnimationBlockGroups);
                    }

                    if (mPresentation.slides != null && !mPresentation.slides.isEmpty()
                            && mPresentation.slides.get(0).Variables != null && !mPresentation.slides.get(0).Variables.isEmpty()) {
                        if (slide.Variables == null) {
                            slide.Variables = new ArrayList<>();
                        }

                        slide.Variables.addAll(0, mPresentation.slides.get(0).Variables);
                    }

                    // Template bindings are appended only when no binding on the slide already has
                    // the same Id; bindings with an empty Id are always appended.
                    if (mPresentation.slides != null && !mPresentation.slides.isEmpty()
                            && mPresentation.slides.get(0).TemplateBindings != null && !mPresentation.slides.get(0).TemplateBindings.isEmpty()) {
                        for (Presentation.Slide.TemplateBindingsBean tBd : mPresentation.slides.get(0).TemplateBindings) {
                            if (!isContainTemplateBinding(slide.TemplateBindings, tBd)) {
                                if (slide.TemplateBindings == null) {
                                    slide.TemplateBindings = new ArrayList<>();
                                }

                                slide.TemplateBindings.add(tBd);
                            }
                        }
                    }


                    //刷新shape的模版样式和资源
                    if (slide.shapes != null && !slide.shapes.isEmpty()) {
                        // Group children and top-level shapes are both refreshed. A text shape
                        // takes its newest style from CustomTemplateShapes, and every shape then
                        // takes media or text from the matching bindings.
                        for (Presentation.Slide.Shape shape : slide.shapes) {
                            if (shape.shapeType.equalsIgnoreCase("msoGroup")) {//GROUP
                                List<Presentation.Slide.Shape> shapes = shape.shapeList;
                                if (shapes != null && !shapes.isEmpty()) {
                                    for (int j = 0; j < shapes.size(); j++) {
                                        Presentation.Slide.Shape childShape = shapes.get(j);
                                        Presentation.Slide.Shape newestTemplateShape = getNewestTextShape(childShape, slide.CustomTemplateShapes);
                                        if (newestTemplateShape != null) {
                                            refreshTextShapeStyle(childShape, newestTemplateShape);
                                        }
                                        setShapeResource(childShape, slide.TemplateBindings);
                                    }
                                }
                            } else {//shape
                                Presentation.Slide.Shape shape1 = getNewestTextShape(shape, slide.CustomTemplateShapes);
                                if (shape1 != null) {
                                    refreshTextShapeStyle(shape, shape1);
                                }
                                setShapeResource(shape, slide.TemplateBindings);
                            }
                        }
                    }

                } catch (Exception e) {
                    // Any failure here is logged, and the remaining slides and showPageData still
                    // run.
                    e.printStackTrace();
                }

                //物料数据合并
                String localResoPath = listener.getLocalMediaPath(slide.TemplateImport.courseware_resource_url, 6);
                // Template resources are added to resourceEntities only when no entry has the same
                // name, so resources of the deck itself win over template ones.
                try {
                    String data = PPTUtils.readExternal(localResoPath);
                    List<ResourceEntity> resources = PPTJson.getGsonConverter().fromJson(data, new TypeToken<List<ResourceEntity>>() {
                    }.getType());
                    if (resources != null && !resources.isEmpty()) {
                        for (ResourceEntity entity : resources) {
                            if (!isContainTemplateResource(entity)) {
                                resourceEntities.add(entity);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Each newest cloud resource takes the Path of the deck entry with the same id, so
        // refreshToResources can find the resource by name.
        if (newestTemplateCloudResources != null && !newestTemplateCloudResources.isEmpty()) {
            for (Presentation.TemplateCloudResources cloudResources : newestTemplateCloudResources) {
                if (infoEntity.CloudResources != null && !infoEntity.CloudResources.isEmpty()) {
                    for (Presentation.TemplateCloudResources cloudResources2 : infoEntity.CloudResources) {
                        if (cloudResources2 != null && !TextUtils.isEmpty(cloudResources2.id) && !TextUtils.isEmpty(cloudResources.id)) {
                            if (cloudResources2.id.equals(cloudResources.id)) {
                                cloudResources.Path = cloudResources2.Path;
                            }
                        }
                    }
                }

                refreshToResources(cloudResources);
            }
        }

        // Pages are built even when some merges failed, with whatever data was merged.
        showPageData();
    }

    private void refreshToResources(Presentation.TemplateCloudResources cloudResources) {
        // Gives the cloud url to every resource whose name equals Path, ignoring case. When none
        // match, a new resource is added, but only for a non-text resource with a url.
        boolean isFind = false;
        if (resourceEntities != null && !resourceEntities.isEmpty()) {
            for (ResourceEntity resource : resourceEntities) {
                if (resource != null && cloudResources != null && !TextUtils.isEmpty(resource.name) && !TextUtils.isEmpty(cloudResources.Path)
                        && resource.name.equalsIgnoreCase(cloudResources.Path)) {
                    resource.url = cloudResources.url;
                    isFind = true;
                }
            }
        }

        if (!isFind) {
            if (cloudResources != null && TextUtils.isEmpty(cloudResources.pc_text_content) && !TextUtils.isEmpty(cloudResources.url)) {
                ResourceEntity resourceEntity = new ResourceEntity();
                resourceEntity.name = cloudResources.Path;
                resourceEntity.url = cloudResources.url;
                resourceEntities.add(resourceEntity);
            }
        }
    }

    private void setShapeResource(Presentation.Slide.Shape shape, List<Presentation.Slide.TemplateBindingsBean> templateBindings) {
        // Applies the bindings whose ShapeId equals the shape's id as a string. A binding is
        // applied as many times as it matches.
        if (templateBindings == null || templateBindings.isEmpty() || shape == null) {
            return;
        }
        for (Presentation.Slide.TemplateBindingsBean tBd : templateBindings) {
            if (TextUtils.isEmpty(tBd.ShapeId) || !tBd.ShapeId.equals(String.valueOf(shape.id))) {
                continue;
            }
            // A binding with no state id and the default state name targets the shape itself. A
            // text shape gets its first text range rewritten from the binding; any other shape
            // takes the resource Path as media.
            if (TextUtils.isEmpty(tBd.ShapeStateId) && tBd.ShapeStateName.equals("默认状态")) {
                if (PPTUtils.isTextShape(shape)) {
                    refreshTemplateBinding(tBd);
                    shape.textParagraphs.get(0).textRangeList.get(0).Html = null;
                    shape.textParagraphs.get(0).textRangeList.get(0).Custom = tBd.Resource.CloudContent;
                    shape.textParagraphs.get(0).textRangeList.get(0).Text = tBd.Resource.Name;
                } else {
                    shape.media = tBd.Resource.Path;
                }
                continue;
            }

            List<Presentation.Slide.Shape.ShapeState> stateList = shape.shapeStateList;
            // Every state whose Name equals the binding's state name is updated the same way as
            // the shape itself, so states with the same name all change.
            if (stateList != null && !stateList.isEmpty()) {
                for (Presentation.Slide.Shape.ShapeState s : shape.shapeStateList) {
                    if (s.Name.equals(tBd.ShapeStateName)) {
                        if (PPTUtils.isTextShape(shape)) {//文本
                            refreshTemplateBinding(tBd);
                            s.textParagraphs.get(0).textRangeList.get(0).Html = null;
                            s.textParagraphs.get(0).textRangeList.get(0).Custom = tBd.Resource.CloudContent;
                            s.textParagraphs.get(0).textRangeList.get(0).Text = tBd.Resource.Name;
                        } else {
                            s.media = tBd.Resource.Path;
                        }
                    }
                }
            }
        }
    }

    private void refreshTemplateBinding(Presentation.Slide.TemplateBindingsBean tBd) {
        // Copies pc_text_content from the newest cloud resource whose id matches the binding's
        // CloudId, ignoring case, into CloudContent. If several match, the last one wins.
        if (newestTemplateCloudResources == null || newestTemplateCloudResources.isEmpty()) {
            return;
        }
        for (Presentation.TemplateCloudResources cR : newestTemplateCloudResources) {
            if (cR != null && tBd != null && tBd.Resource != null) {
                if (!TextUtils.isEmpty(cR.id) && !TextUtils.isEmpty(tBd.Resource.CloudId) && cR.id.equalsIgnoreCase(tBd.Resource.CloudId)) {
                    tBd.Resource.CloudContent = cR.pc_text_content;
                }
            }
        }
    }

    private boolean isContainTemplateBinding(List<Presentation.Slide.TemplateBindingsBean> tBdList, Presentation.Slide.TemplateBindingsBean tbd) {
        // Matches on non-empty Id only, so a binding with an empty Id never counts as already
        // present.
        if (tBdList != null && !tBdList.isEmpty() && tbd != null) {
            for (Presentation.Slide.TemplateBindingsBean tB : tBdList) {
                if (!TextUtils.isEmpty(tB.Id) && !TextUtils.isEmpty(tbd.Id) && tB.Id.equals(tbd.Id)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isContainTemplateResource(ResourceEntity r) {
        // Matches on non-empty name only, so resources with no name never block one another.
        if (resourceEntities != null && !resourceEntities.isEmpty() && r != null) {
            for (ResourceEntity e : resourceEntities) {
                if (!TextUtils.isEmpty(e.name) && !TextUtils.isEmpty(r.name) && r.name.equals(e.name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Copies the template shape's text, the listed style fields, extension style, children and
     * states onto the shape. The shape keeps its own shapeStyle object, while the lists and
     * extensionStyle are now shared by reference with the template shape.
     */
    private void refreshTextShapeStyle(Presentation.Slide.Shape shape, Presentation.Slide.Shape shape1) {
        //模版数据 shape 内容
        shape.textParagraphs = shape1.textParagraphs;
        //模版数据 shape 样式
        shape.shapeStyle.HorizontalFlipScale = shape1.shapeStyle.HorizontalFlipScale;
        shape.shapeStyle.VerticalFlipScale = shape1.shapeStyle.VerticalFlipScale;
        shape.shapeStyle.LineDashArray = shape1.shapeStyle.LineDashArray;
        shape.shapeStyle.BorderColor = shape1.shapeStyle.BorderColor;
        shape.shapeStyle.BorderThickness = shape1.shapeStyle.BorderThickness;
        shape.shapeStyle.RenderPath = shape1.shapeStyle.RenderPath;
        shape.shapeStyle.BorderCornerRadius = shape1.shapeStyle.BorderCornerRadius;
        shape.shapeStyle.ScaleRatio = shape1.shapeStyle.ScaleRatio;
        shape.shapeStyle.Rotation = shape1.shapeStyle.Rotation;
        shape.shapeStyle.IsPlayRotate = shape1.shapeStyle.IsPlayRotate;
        shape.shapeStyle.PlayRotateX = shape1.shapeStyle.PlayRotateX;
        shape.shapeStyle.PlayRotateY = shape1.shapeStyle.PlayRotateY;
        shape.shapeStyle.IsPlayLock = shape1.shapeStyle.IsPlayLock;
        shape.shapeStyle.IsLock = shape1.shapeStyle.IsLock;
        shape.shapeStyle.Opacity = shape1.shapeStyle.Opacity;
        shape.shapeStyle.Background = shape1.shapeStyle.Background;
        shape.shapeStyle.IsEvaluate = shape1.shapeStyle.IsEvaluate;
        shape.extensionStyle = shape1.extensionStyle;
        shape.shapeList = shape1.shapeList;
        shape.shapeStateList = shape1.shapeStateList;
    }

    /**
     * Applies only to text shapes. It returns the first template shape with the same id, searching
     * top-level shapes before group children, or null.
     */
    private Presentation.Slide.Shape getNewestTextShape(Presentation.Slide.Shape shape, List<Presentation.Slide.Shape> shapes) {
        if (PPTUtils.isTextShape(shape) && shapes != null && !shapes.isEmpty()) {
            for (Presentation.Slide.Shape sp : shapes) {
                if (sp.id == shape.id) {
                    return sp;
                }
            }

            Presentation.Slide.Shape sp;
            for (int k = 0; k < shapes.size(); k++) {
                sp = shapes.get(k);
                if (sp.shapeType.equalsIgnoreCase("msoGroup") && sp.shapeList != null && !sp.shapeList.isEmpty()) {
                    for (int i = 0; i < sp.shapeList.size(); i++) {
                        Presentation.Slide.Shape shape1 = sp.shapeList.get(i);
                        if (shape1.id == shape.id) {
                            return shape1;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Stores the newest templates and starts the download only if the cloud resources have already
     * arrived.
     */
    public void setNewestTemplates(List<Presentation.Slide.TemplateImportBean> newestTemplateImportBeans) {
        this.newestTemplateImportBeans = newestTemplateImportBeans;
        isGetNewestTemplates = true;

        if (isGetNewestCloudResources) {
            downloadTemplateData();
        }
    }

    /**
     * Stores the newest cloud resources and starts the download only if the templates have already
     * arrived.
     */
    public void setNewestCloudResources(List<Presentation.TemplateCloudResources> newestTemplateCloudResources) {
        this.newestTemplateCloudResources = newestTemplateCloudResources;
        isGetNewestCloudResources = true;

        if (isGetNewestTemplates) {
            downloadTemplateData();
        }
    }

    /**
     * The 0-based page used for the first pager size, chosen inside the post in showPageData.
     */
    int firstOpenPage = 0;

    private void setSlideDelayEnterFlag() {
        // Gives each slide its order and marks whether the slide before or after has a page-open
        // delay-enter animation. In assistant mode it also enables the answer button when any
        // slide has an AI answer shape.
        boolean isShowAiAnswer = false;
        if (slides != null && !slides.isEmpty()) {
            for (int i = 0; i < slides.size(); i++) {
                if (ppt_type.equals("TYPE_AI_ASSISTANT")) {
                    //判断shape是否存在aiAnswer
                    Presentation.Slide mSlide = slides.get(i);
                    if (mSlide != null && mSlide.shapes != null && !mSlide.shapes.isEmpty()) {
                        for (int j = 0; j < mSlide.shapes.size(); j++) {
                            Presentation.Slide.Shape shape = mSlide.shapes.get(j);
                            if (assistantHelper.isAiAnswerShape(shape)) {
                                isShowAiAnswer = true;
                                break;
                            }
                        }
                    }
                }
                // slideOrder is the 0-based position in slides. The neighbour flags are only ever
                // set to true here and never cleared.
                slides.get(i).slideOrder = i;
                if (i > 0) {
                    Presentation.Slide slide = slides.get(i - 1);
                    if (slide != null && isHaveSlideDelayEnterBlock(slide)) {
                        slides.get(i).isPreHaveSlideDelayEnterBlock = true;
                    }
                }
                if (i < slides.size() - 1) {
                    Presentation.Slide slide = slides.get(i + 1);
                    if (slide != null && isHaveSlideDelayEnterBlock(slide)) {
                        slides.get(i).isNextHaveSlideDelayEnterBlock = true;
                    }
                }
            }
        }

        if (ppt_type.equals("TYPE_AI_ASSISTANT")) {
            assistantHelper.initAnswerButton(isShowAiAnswer);
        }
    }

    private boolean isHaveSlideDelayEnterBlock(Presentation.Slide slide) {
        try {
            List<Presentation.Slide.BlocksGroup> allBlockGroups = new ArrayList<>();
            getAllBlockGroups(allBlockGroups, slide.BlockGroups);
            if (!allBlockGroups.isEmpty()) {
                for (Presentation.Slide.BlocksGroup blockGroup : allBlockGroups) {
                    // Looks only at groups that start with a page-open event and have at least one
                    // more block. The blocks are serialized to JSON and searched for the animation
                    // type name, which also finds it at any nesting depth.
                    if (blockGroup.BlockList != null && blockGroup.BlockList.size() > 1 && blockGroup.BlockList.get(0).Type.equalsIgnoreCase("EventBlockTypePageOpen")) {
                        String json = PPTJson.getGsonConverter().toJson(blockGroup.BlockList);
                        if (!TextUtils.isEmpty(json) && json.contains("AnimationBlockSlideDelayEnter")) {
                            return true;
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void toWhichPage(long slideId) {
        // Slide ids are handed to the current slide view as strings. Nothing happens before a page
        // becomes primary.
        if (mCurrentSlideView != null) {
            mCurrentSlideView.toWhichPage(String.valueOf(slideId));
        }
    }

    private void judgeIsContainVideo() {
        // A deck counts as having video when any resource name contains mp4 anywhere. The first
        // such name ends the scan.
        if (resourceEntities != null && !resourceEntities.isEmpty()) {
            for (ResourceEntity resourceEntity : resourceEntities) {
                if (resourceEntity != null && resourceEntity.name.contains("mp4")) {
                    currentPPTIsContainVideo = true;
                    break;
                }
            }
        }
    }

    /**
     * Offers two choices. Cleaning finishes the player and opens the storage settings, with a
     * toast if that screen cannot open; continuing starts the current slide anyway.
     */
    public void showSpaceNotEnoughDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("您的手机空间不足，视频将在线播放，可能出现卡顿情况，建议您及时清理");
        builder.setPositiveButton("去清理", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null) {
                    listener.finishPPT();
                }
                try {
                    Intent intent = new Intent(android.provider.Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context, "请手动进入设置页清理", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("继续学习", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startPlayPPT();
            }
        });
        builder.create().show();
    }

    /**
     * Asks before a first load that would use mobile data. Exit finishes the player and continue
     * starts the window download; if the dialog cannot be shown, the download starts without
     * asking.
     */
    private void showNetworkNotice() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("检测到当前无Wifi，课程将会消耗流量，是否继续？");
            builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.finishPPT();
                    }
                }
            });
            builder.setNegativeButton("继续学习", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    firstLoadPage();
                }
            });
            builder.create().show();
        } catch (Exception e) {
            firstLoadPage();
        }

    }

    //离开时上报退出事件并保存学习记录
    public void leaveEndEvent() {
        // Sends the exit-end event with the 1-based page and progress. Page index 2 in a 12-slide
        // deck gives current_page 3 and progress_rate 0.25.
        PPTSensorsEntity entity = new PPTSensorsEntity();
        entity.eventName = "AICoursewarePageClickExit";
        entity.isEnd = true;
        entity.courseware_id = courseware_id;
        entity.current_page = viewPager.getCurrentItem() + 1;
        float number = 1.0f * entity.current_page / (slides.size() * 1.0f);
        entity.progress_rate = number + "";
        if (listener != null) {
            listener.sensorsEvent(entity);
        }
        try {
            if (courseware_id != 0 || !TextUtils.isEmpty(guid)) {
                // Saves the position only strictly after the first page; on the first page the
                // record is deleted. This matches the check in showPageData, which ignores a saved
                // 0.
                if (mCurrentIndex > 0 && mCurrentIndex < slides.size()) {
                    PPTUtils.putObject(getLearnRecordCacheKey(courseware_id), mCurrentIndex);
                } else {
                    PPTUtils.delete(getLearnRecordCacheKey(courseware_id));
                }
            }
            // Sound, assistant and call listening are released here. Every failure in this block
            // is swallowed, so leaving never throws from it.
            if (goldHelper != null && goldHelper.soundPool != null) {
                goldHelper.soundPool.release();
            }
            if (assistantHelper != null) {
                assistantHelper.release();
            }
            stopTelephony();

        } catch (Exception e) {

        }
    }

    private String getLearnRecordCacheKey(long courseware_id) {
        // The key joins user, courseware, homework, module and guid as plain text, so each user
        // and context keeps its own saved page. extraInfoEntity must be set.
        return "ppt_learn_record" + extraInfoEntity.userId + courseware_id + extraInfoEntity.homeworkId + extraInfoEntity.module_id + guid;
    }

}
