/*
 * Start screen for a listen-and-write dictation session. initComponentValue builds a flat word
 * list from the launch bundle, either by merging the words of each catalog unit or by taking a
 * ready word list. It then fills the header and count, lays Chinese characters out in a grid, and
 * plays a spoken guide after a short delay. The buttons open a preview, the student or parent
 * dictation screen, handwriting, or a settings dialog; settings are saved to HawkCache on every
 * pause and read back when the screen is created. EventBus is registered in onCreate and
 * unregistered in onDestroy so this screen can receive CourseItemsEvent, and refresh lets outside
 * code swap in a new word list and rerun the view setup.
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.activity.CoursewareActivity;
import com.pelbelor.xxxx.aphone.common.entity.CourseItemEntity;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.dialog.ChooseListenerWriteTypeDialog;
import com.pelbelor.xxxx.aphone.dialog.GradeCourseDialog;
import com.pelbelor.xxxx.aphone.dialog.LWSettingsDialog;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.dialog.TtfDownloadDialog;
import com.pelbelor.xxxx.aphone.english.activity.home.ReciteWordsCardActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.WordHandwritingActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.entity.LWSettingEntity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.chinese.ChineseFontTextView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.FontDownloader;
import com.pelbelor.xxxx.aphone.util.HawkCache;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.PermissionHelper;

import events.CatalogClickEvent;
import events.CourseItemsEvent;
import events.GradeSelectEvent;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zhl.common.base.ActivityStack;
import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.utils.DensityUtils;

/**
 * Implements RequestCallback only to close the loading dialog when a request ends; on failure it
 * also toasts the message it receives.
 */
public class LWStartActivity extends BaseStatisticsActivity implements RequestCallback
{
    /**
     * Comes from MediaPlayerController.getInstance in the constructor; onDestroy and both start
     * buttons stop and release it.
     */
    private MediaPlayerController  player;
    /**
     * Runs the delayed guide playback; onDestroy clears all its pending runnables.
     */
    private Handler                handler = new Handler();
    /**
     * A new animator is created on every onResume, so onDestroy can only cancel the latest one.
     */
    private ObjectAnimator broadcastAnimator;
    /**
     * Kept so a dialog that is still showing can be dismissed before a new one is built for the
     * next CourseItemsEvent.
     */
    private GradeCourseDialog      gradeDialog;
    /**
     * Set by requestStoragePermission; onRequestPermissionsResult forwards results to it only when
     * it is non-null.
     */
    PermissionHelper    permissionHelper;
    /**
     * -1 means no subject; only the ENGLISH and CHINESE ids choose a layout branch, and any other
     * value leaves the XML defaults.
     */
    private int                    subjectId;
    /**
     * The flattened list handed to the preview, dictation and handwriting screens; every entry's
     * word_count is set to the list size on first setup.
     */
    private List<ReciteWordEntity> words;
    /**
     * Null when the screen was started with a plain word list; when present it supplies the header
     * text and is passed on to the dictation screens.
     */
    private List<CourseCatalogEntity> unitList;
    /**
     * Starts as the constructor default, is replaced by any cached value on first setup or by a
     * confirmed settings dialog, and is written back to the cache in onPause.
     */
    private LWSettingEntity setting;
    /**
     * The noun placed into the empty-list toasts; each subject branch sets its own value.
     */
    private String                 wordUnitName = "单词";
    /**
     * Bundle keys written by the static start overloads and read by initComponentValue; the bundle
     * itself travels under the extra name "bundle".
     */
    public static final  String    UNIT_LIST_KEY   = "UNIT_LIST_KEY";
    public static final  String    WORD_LIST_KEY = "WORD_LIST_KEY";
    public static final  String    SUBJECT_ID_KEY = "SUBJECT_ID_KEY";
    public static final  String    TITLE_KEY = "TITLE_KEY";
    /**
     * HawkCache key under which the dictation setting is stored on pause and read on first setup.
     */
    public static final  String    LW_SETTING_START_CACHE_KEY  = "LW_SETTING_START_CACHE_KEY";
    @BindView(R.id.rl_title)
    RelativeLayout                 rlTitle;
    @BindView(R.id.tv_title)
    TextView                       tvTitle;
    @BindView(R.id.tv_back)
    TextView                       tvBack;
    @BindView(R.id.ll_hint)
    LinearLayout                   llHint;
    @BindView(R.id.fl_words)
    FlexboxLayout                  flWords;
    @BindView(R.id.tv_lw_count)
    TextView                       tvLwCount;
    @BindView(R.id.tv_lw_title)
    AppCompatTextView              tvLwTitle;
    @BindView(R.id.sv_words)
    ScrollView                     svWords;
    @BindView(R.id.ll_en_hint)
    LinearLayout                   llEnHint;
    @BindView(R.id.tv_type)
    TextView                       tvType;
    @BindView(R.id.fl_empty)
    FrameLayout                    flEmpty;
    @BindView(R.id.iv_paper_bottom)
    ImageView                      ivPaperBottom;
    @BindView(R.id.iv_broadcast)
    ImageView                      ivBroadCast;
    @BindView(R.id.iv_setting)
    ImageView                      ivSetting;
    @BindView(R.id.iv_catalog)
    ImageView                      ivCatalog;
    @BindView(R.id.iv_mode)
    SimpleDraweeView               ivMode;
    @BindView(R.id.v_bottom)
    View                           vBottom;
    /**
     * Chinese character views from the last layout pass, kept so a finished font download can
     * apply the Lora typeface to each of them.
     */
    private ArrayList<ChineseFontTextView> chineseWordViews;
    private String                 title;

    /**
     * Set when a locked course opens the membership dialog; the next CourseItemsEvent then builds
     * its grade dialog without showing it and resets the flag.
     */
    private boolean pendingCourseSelect = false;

    public static final String WLW_BY_UNIT_KEY = "WLW_BY_UNIT_KEY";
    public static final String WLW_TYPE_RANDOM_TEN = "WLW_TYPE_RANDOM_TEN";
    public static final String WLW_TYPE_RANDOM_FIVE = "WLW_TYPE_RANDOM_FIVE";
    public static final String WLW_TYPE_BY_UNIT = "WLW_TYPE_BY_UNIT";
    public static final String OPERATE_TYPE_KEY = "OPERATE_TYPE_KEY";


    /**
     * Runs before onCreate, so the defaults here exist before initComponentValue looks for a
     * cached setting.
     */
    public LWStartActivity()
    {
        subjectId = -1;
        setting = new LWSettingEntity(3000, 1, 1);
        player = MediaPlayerController.getInstance();
    }

    /**
     * Asks FontDownloader to load the "Lora-Regular" font with a download dialog; progress, error
     * and start callbacks do nothing.
     */
    private void loadLoraTypeface()
    {
        FontDownloader.getInstance().loadFonts(new FontDownloader.DownloadCallback2() {
            @Override
            public void onProgress(int per)
            {
            }

            @Override
            public void onError(String msg)
            {
            }

            @Override
            public void onComplete()
            {
                // The list is null before any Chinese layout has run, and empty when there were no
                // words, so in those cases nothing is restyled.
                if (chineseWordViews != null && chineseWordViews.size() != 0){
                    Typeface lora = FontDownloader.getInstance().getTypeface("Lora-Regular");
                    for (ChineseFontTextView textView : chineseWordViews) {
                        textView.setTypeface(lora);
                    }
                }
                // Clears the download dialog once loading completes, whether or not any views were
                // restyled.
                FontDownloader.getInstance().clearDialog();
            }

            @Override
            public TtfDownloadDialog getDialog()
            {
                // Each request for a dialog creates a new TtfDownloadDialog bound to this
                // activity; setDialog shows it only when it is non-null.
                return TtfDownloadDialog.create(LWStartActivity.this);
            }

            @Override
            public void setDialog(TtfDownloadDialog dialog)
            {
                if (dialog != null) {
                    dialog.show();
                }
            }

            @Override
            public void onDownLoadStart() {
            }
        }, true, "Lora-Regular");
    }

    private void requestStoragePermission()
    {
        // Requests read and write storage with loadLoraTypeface as the follow-up runnable; grant
        // results come back through onRequestPermissionsResult, which hands them to the helper
        // kept here.
        permissionHelper =  PermissionHelper.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                "存储权限", "文件储存", new Runnable()
                {
                    @Override
                    public void run()
                    {
                        loadLoraTypeface();
                    }
                });
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        // ButterKnife must bind before initComponentValue, because that method writes to the bound
        // views; registering with EventBus lets onEventMainThread receive CourseItemsEvent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lw_write_start_layout);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        AnalyticsEvents.trackListenWriteStartPageView();
        initComponentValue();
        initComponentEvent();
    }

    @Override
    public void initComponentValue()
    {
        // During refresh the words are already set, so reading the intent, the cached setting and
        // the word_count pass are skipped and only the views are rebuilt.
        if(!refreshing){
            // A null default means no setting has been stored yet, in which case the constructor
            // default stays.
            LWSettingEntity lwSettingEntity = HawkCache.getOrDefault(LW_SETTING_START_CACHE_KEY, null);
            if(lwSettingEntity!=null)
                setting = lwSettingEntity;

            if (getIntent() != null && getIntent().hasExtra("bundle"))
            {
                Bundle bundle = getIntent().getBundleExtra("bundle");
                // The unit path tags every word with its unit's catalog id, English text and unit
                // size, then appends it; units of 3 and 4 words give a list of 7.
                unitList = (List<CourseCatalogEntity>) bundle.getSerializable(UNIT_LIST_KEY);
                words = new ArrayList<>();
                if(unitList != null && !unitList.isEmpty()) {
                    for (CourseCatalogEntity unitEntity : unitList) {
                        // Units whose word list is null or empty add nothing and are not tagged.
                        if (unitEntity.word_list == null || unitEntity.word_list.isEmpty()) {
                            continue;
                        }
                        for (ReciteWordEntity word : unitEntity.word_list) {
                            word.catalog_id = unitEntity.catalog_id;
                            word.catalog_en_text = unitEntity.catalog_en_text;
                            word.word_count = unitEntity.word_list.size();
                        }
                        words.addAll(unitEntity.word_list);
                    }
                }else{
                    // With no units in the bundle, the ready word list from the other start
                    // overload is used.
                    words = (List<ReciteWordEntity>) bundle.getSerializable(WORD_LIST_KEY);
                }
                // Bundle.getInt returns 0 when the key is absent.
                subjectId = bundle.getInt(SUBJECT_ID_KEY);
                title = bundle.getString(TITLE_KEY);
            }
            else
            {
                // Without a bundle the list is empty and the subject is -1, so neither subject
                // branch runs and the header shows the title, which is still null.
                words = new ArrayList<>();
                subjectId = -1;
            }
            // 设置词汇数量
            for (ReciteWordEntity word : words) {
                // Replaces the per-unit count set above with the total; in the 3-plus-4 example
                // every word ends with word_count 7.
                word.word_count = words.size();
            }
        }
        Logger2.debug("yy--- wordList:" +  words);
        // The English branch shows the hint, the paper bottom and the type switch, and hides the
        // bottom view; unlike the Chinese branch, it schedules the guide audio even during
        // refresh.
        if (subjectId == SubjectEnum.ENGLISH.getSubjectId())
        {
            tvTitle.setText(getString(R.string.lw_title_en));
            // Fills the count placeholder with the current list size, so a refreshed list updates
            // it.
            tvLwCount.setText(String.format(getString(R.string.lw_word_count_en), String.valueOf(words.size())));
            wordUnitName = "单词";
            llHint.setVisibility(View.VISIBLE);
            ivPaperBottom.setVisibility(View.VISIBLE);
            tvType.setVisibility(View.VISIBLE);
            vBottom.setVisibility(View.GONE);

            handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        // Stopping first keeps the guide from overlapping any audio still playing
                        // on the shared controller.
                        player.stop();
                        //播放单词听写指导语
                        AssetFileDescriptor afd = getAssets().openFd("wordslisten_eng_guide.mp3");
                        player.playAsset(afd, null);
                    }
                    catch (IOException e)
                    {
                        // If the asset cannot be opened, the exception is only printed and the
                        // screen stays usable without a guide.
                        e.printStackTrace();
                    }
                }
            }, 500);
        }
        else if (subjectId == SubjectEnum.CHINESE.getSubjectId())
        {
            tvTitle.setText(getString(R.string.lw_title_cn));
            tvLwCount.setText(String.format(getString(R.string.lw_word_count_cn), String.valueOf(words.size())));
            wordUnitName = "汉字";
            llHint.setVisibility(View.GONE);
            ivPaperBottom.setVisibility(View.GONE);
            tvType.setVisibility(View.GONE);
            TextView tv = null;
            // Clearing both the grid and the tracked views keeps a refresh from adding a second
            // set of characters.
            flWords.removeAllViews();
            if (words != null && !words.isEmpty())
            {
                if(chineseWordViews == null) {
                    chineseWordViews = new ArrayList<>();
                }
                chineseWordViews.clear();
                for (int i = 0; i < words.size(); i++)
                {
                    ReciteWordEntity word = words.get(i);
                    // Each character cell is 44 by 44 dp.
                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(DensityUtils.dp2px(context, 44), DensityUtils.dp2px(context, 44));
                    // Rows hold five cells, so indexes 4, 9, 14 and so on end a row and get no
                    // right margin.
                    if (i % 5 == 4)
                    {
                        params.rightMargin = 0;
                    }
                    else
                    {
                        // The remaining width is split into four equal gaps; on a 360 dp screen at
                        // density 1 this gives (360-40-40-220)/4 = 15 px, and integer division
                        // drops any remainder.
                        params.rightMargin = (CommonUtil.getScreenWidth(this) - CommonUtil.dp2px(this, 40) - CommonUtil.dp2px(this, 40) - CommonUtil.dp2px(this, 44) * 5) / 4;
                    }
                    params.topMargin = DensityUtils.dp2px(context, 20);
                    tv = (ChineseFontTextView) View.inflate(context, R.layout.lw_one_word_tv_cn, null);
                    // A character is read from english_text; an empty value leaves a blank cell.
                    tv.setText(TextUtils.isEmpty(word.english_text) ? "" : word.english_text);

                    tv.setLayoutParams(params);
                    flWords.addView(tv);
                    // The cast above succeeds only because the layout inflates a
                    // ChineseFontTextView; tracking the view lets the font loader restyle it
                    // later.
                    chineseWordViews.add((ChineseFontTextView)tv);
                }
            }

            //刷新时不再播放指导语
            if(!refreshing) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            player.stop();
                            //播放单词听写指导语
                            AssetFileDescriptor afd = getAssets().openFd("wordslisten_chn_guide.mp3");
                            player.playAsset(afd, null);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }, 500);
            }

            //需要动态去更改广播按钮位置
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(this, 60), DensityUtil.dip2px(this, 58));
            // Puts the 60 by 58 dp broadcast icon at the right, just below the word scroll view
            // with a 30 dp right margin; the English branch keeps the XML position.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.sv_words);
            layoutParams.rightMargin = CommonUtil.dp2px(this,30);
            ivBroadCast.setLayoutParams(layoutParams);
        }
        // Joins the unit texts with "、" between them and none after the last, for example "Unit
        // 1、Unit 2"; without units the header falls back to the bundle or refresh title.
        String unitStr = "";
        if(unitList != null && !unitList.isEmpty()) {
            for (int i = 0; i < unitList.size(); i++) {
                if (i == unitList.size() - 1) {
                    unitStr += unitList.get(i).catalog_en_text;
                } else {
                    unitStr += unitList.get(i).catalog_en_text + "、";
                }
            }
            tvLwTitle.setText(unitStr);
        }else{
            tvLwTitle.setText(title);
        }
        // Auto-sizes the header text between 4 and 28 sp in steps of 2.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tvLwTitle, 4, 28, 2, TypedValue.COMPLEX_UNIT_SP);
    }

    @Override
    public void initComponentEvent()
    {

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unregistering here matches the registration in onCreate, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        // The exit event carries a subject label; other subject ids record no exit.
        if (subjectId == SubjectEnum.ENGLISH.getSubjectId())
        {
            AnalyticsEvents.trackListenWriteStartPageExit("英语");
        }
        else if (subjectId == SubjectEnum.CHINESE.getSubjectId())
        {
            AnalyticsEvents.trackListenWriteStartPageExit("语文");
        }
        // Stopping and releasing the shared player ends any guide still playing.
        MediaPlayerController.getInstance().stop();
        MediaPlayerController.getInstance().release();
        // Removing all callbacks stops a pending guide runnable from opening an asset after the
        // screen is gone.
        if (handler != null) { handler.removeCallbacksAndMessages(null); }
        // Only a running animator is cancelled; a finished one needs nothing.
        if (broadcastAnimator != null && broadcastAnimator.isRunning())
        {
            broadcastAnimator.cancel();
        }
    }

    @OnClick({R.id.iv_catalog, R.id.iv_setting, R.id.tv_preview, R.id.tv_back, R.id.ll_student_start, R.id.ll_parent_start, R.id.tv_type})
    public void onViewClicked(View view)
    {
        // ButterKnife sends clicks on all seven listed views here; each case below handles one
        // view.
        switch (view.getId())
        {
            case R.id.iv_catalog:
                AnalyticsEvents.trackListenWriteCatalogClick();
                CatalogClickEvent event = new CatalogClickEvent();
                // Tags the catalog request with fromType 50, the same value the grade selection
                // event below carries.
                event.fromType = 50;
                EventBus.getDefault().post(event);
                break;
            case R.id.iv_setting:
                // The dialog starts from the current setting; a confirm replaces the field, which
                // is written to the cache on the next pause.
                final LWSettingsDialog settingsDialog = LWSettingsDialog.newInstance(setting, new LWSettingsDialog.SettingsConfirmListener()
                {
                    @Override
                    public void onConfirm(LWSettingEntity setting1)
                    {
                        setting = setting1;
                    }
                });
                // The dialog is shown on the fragment manager of the activity at the top of
                // ActivityStack, not necessarily on this one.
                FragmentActivity activity = ActivityStack.getInstance().getTopActivity();
                settingsDialog.showDialog(activity.getSupportFragmentManager());
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_preview:
                // An empty list toasts and stops; only English opens the card preview, and for
                // other subjects the click does nothing more.
                if (words.size() == 0)
                {
                    toast("暂时没有可预览的" + wordUnitName);
                    return;
                }
                if (subjectId == SubjectEnum.ENGLISH.getSubjectId())
                {
                    ReciteWordsCardActivity.start(LWStartActivity.this, words);
                }
                break;
            case R.id.ll_student_start:
                //防止快速重复点击
                if (CommonUtil.isFastDoubleClick(R.id.ll_student_start, 1000))
                    return;
                // An empty list toasts and stops before any audio is released or any screen opens.
                if (words.size() == 0)
                {
                    toast("暂时没有可听写的" + wordUnitName);
                    return;
                }
                // The guide is stopped and the player released before the dictation screen takes
                // over audio.
                MediaPlayerController.getInstance().stop();
                MediaPlayerController.getInstance().release();
                if (subjectId == SubjectEnum.ENGLISH.getSubjectId())
                {
                    AnalyticsEvents.trackEnglishStudentDictationStart();
                }
                else if (subjectId == SubjectEnum.CHINESE.getSubjectId())
                {
                    AnalyticsEvents.trackChineseStudentDictationStart();
                }
                // Passes the unit list (null when started with a word list), the words, the
                // subject and the current setting.
                LWDuringActivity.start(LWStartActivity.this, unitList, words, subjectId, setting);
                break;
            case R.id.ll_parent_start:
                //防止快速重复点击
                if (CommonUtil.isFastDoubleClick(R.id.ll_parent_start, 1000))
                    return;
                if (words.size() == 0)
                {
                    toast("暂时没有可听写的" + wordUnitName);
                    return;
                }
                MediaPlayerController.getInstance().stop();
                MediaPlayerController.getInstance().release();
                if (subjectId == SubjectEnum.ENGLISH.getSubjectId())
                {
                    AnalyticsEvents.trackEnglishParentDictationStart();
                }
                else if (subjectId == SubjectEnum.CHINESE.getSubjectId())
                {
                    AnalyticsEvents.trackChineseParentDictationStart();
                }
                // Same flow as the student start, but it opens the parent-led dictation screen.
                LWParentDuringActivity.start(LWStartActivity.this, unitList, words, subjectId, setting);
                break;
            case R.id.tv_type:
                // An empty list blocks the mode switch; otherwise a confirm in the chooser opens
                // handwriting practice with the same words.
                if (words.size() == 0)
                {
                    toast("暂时无"+wordUnitName+"，不能进行操作");
                    return;
                }
                ChooseListenerWriteTypeDialog.newInstance(new ChooseListenerWriteTypeDialog.SwitchTypeListener()
                {
                    @Override
                    public void onConfirm()
                    {
                        WordHandwritingActivity.start(LWStartActivity.this, (ArrayList) words, null, subjectId);
                    }
                }).showFrom(this);

                break;
        }
    }

    /**
     * True only while refresh runs initComponentValue, which makes that method skip the intent,
     * the cache and the Chinese guide.
     */
    boolean refreshing;
    /**
     * A null list shows the empty placeholder and is replaced by an empty list; word_count is not
     * recomputed for the new words, because that pass runs only when not refreshing.
     */
    public void refresh(String title, ArrayList<ReciteWordEntity> wordList){
        this.title = title;
        if(wordList == null){
            flEmpty.setVisibility(View.VISIBLE);
            wordList = new ArrayList<>();
        }else{
            flEmpty.setVisibility(View.GONE);
        }
        this.words = wordList;
        refreshing = true;
        initComponentValue();
        refreshing = false;
    }

    //缓存听写配置
    @Override
    public void onPause()
    {
        super.onPause();
        // Saving on every pause means the next onCreate of this screen starts from the last
        // confirmed setting.
        HawkCache.put(LW_SETTING_START_CACHE_KEY, setting);
    }


    @Override
    public void onSuccess(Request2 request, AbsResult result)
    {
        // A successful result is not read; only the loading dialog is closed.
        hideLoadingDialog();
    }

    @Override
    public void onFailure(Request2 request, String info)
    {
        hideLoadingDialog();
        toast(info);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        DraweeController draweeController = ivMode.getController();
        // A new controller is built only when there is none or its animation has stopped, so
        // resuming does not restart an animation that is still playing.
        if (draweeController == null || draweeController.getAnimatable() == null ||
                draweeController.getAnimatable().isRunning() == false)
        {
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(FrescoHelper.resUri(R.drawable.wlw_mode_demo))
                    .setAutoPlayAnimations(true)
                    .build();
            ivMode.setController(controller);
        }
        // The broadcast icon wobbles once on every resume.
        startBroadcastAnimation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // Results are passed to the helper only when a permission request created one.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null) {
            permissionHelper.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    private void startBroadcastAnimation(){
        // The icon rotates 0, -18, 18, -18 and back to 0 degrees over 1000 ms with a bounce curve,
        // played once.
        broadcastAnimator = ObjectAnimator.ofFloat(ivBroadCast, "rotation", 0f, -18f, 18f, -18f, 0f);
        broadcastAnimator.setDuration(1000);
        broadcastAnimator.setInterpolator(new BounceInterpolator());
        broadcastAnimator.start();
    }


    /**
     * EventBus delivers this on the main thread; only the Chinese subject reacts, replacing any
     * showing dialog with one built from the new course items.
     */
    public void onEventMainThread(final CourseItemsEvent event){
        if (subjectId != SubjectEnum.CHINESE.getSubjectId())
        {
            return;
        }
        List<CourseItemEntity> courseItems = event.courseItems;
        if (gradeDialog != null && gradeDialog.getDialog() != null
                    && gradeDialog.getDialog().isShowing())
        {
            gradeDialog.dismissAllowingStateLoss();
        }
        gradeDialog = GradeCourseDialog.newInstance(courseItems, SubjectEnum.CHINESE.getSubjectId());
        // After a locked course opened the membership dialog, this new grade dialog is built but
        // not shown, and the flag is cleared.
        if (!pendingCourseSelect)
        {
            gradeDialog.showDialog(getSupportFragmentManager());
        }
        pendingCourseSelect = false;
        gradeDialog.setItemSelectListener(new GradeCourseDialog.CourseSelectListener() {
            @Override
            public void onCourseClick(CourseItemEntity courseItemEntity) {
                // A course can be chosen when lock equals 1 or the membership covers its period;
                // otherwise the membership dialog opens and the pending flag is set.
                if (!(courseItemEntity.lock == 1
                        || MembershipUtil.hasVipForType(courseItemEntity.period))) {
                    pendingCourseSelect = true;
                    FragmentActivity activity = ActivityStack.getInstance().getTopActivity();
                    // The membership dialog uses the top activity when it is a CoursewareActivity,
                    // and this screen's context otherwise.
                    if (activity instanceof CoursewareActivity) {
                        MembershipDialogs.showChineseMemberDialog(activity,false,"语文同步学",courseItemEntity.period);
                    } else {
                        MembershipDialogs.showChineseMemberDialog(context,false,"语文同步学",courseItemEntity.period);
                    }
                } else{
                    pendingCourseSelect = false;
                    // A course that can be chosen is posted as a GradeSelectEvent with fromType
                    // 50; in both cases the grade dialog is dismissed afterwards.
                    GradeSelectEvent e = new GradeSelectEvent();
                    e.courseItem = courseItemEntity;
                    e.fromType = 50;
                    EventBus.getDefault().post(e);
                }
                if (gradeDialog != null) {
                    gradeDialog.dismissAllowingStateLoss();
                }
            }
        });
    }


    public static void start(Context context, List<CourseCatalogEntity> catalogList, int subjectId)
    {
        Intent intent = new Intent(context, LWStartActivity.class);
        // NEW_TASK is added whenever the caller is not a BaseActivity, since starting an activity
        // from a non-activity context requires that flag.
        if (!(context instanceof BaseActivity))
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putInt(SUBJECT_ID_KEY, subjectId);
        // The list is put into the bundle as Serializable, so its implementation must be
        // serializable, as ArrayList is.
        bundle.putSerializable(UNIT_LIST_KEY, (Serializable) catalogList);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    public static void start(Context context, int subjectId, List<ReciteWordEntity> wordList)
    {
        // Uses a fixed default title for the word-list start.
        start(context,subjectId,"精选收藏-生词库",wordList);
    }

    public static void start(Context context, int subjectId, String title, List<ReciteWordEntity> wordList)
    {
        Intent intent = new Intent(context, LWStartActivity.class);
        if (!(context instanceof BaseActivity))
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putInt(SUBJECT_ID_KEY, subjectId);
        // No unit list is stored, so initComponentValue takes the word-list path and shows this
        // title in the header.
        bundle.putSerializable(WORD_LIST_KEY, (Serializable) wordList);
        bundle.putString(TITLE_KEY, title);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }
}
