/*
 * Shows the calculation exercises of one rule type as a grouped list and starts practice, PK or
 * print flows from it. onCreate binds the views and then calls initComponentEvent, which reads the
 * intent bundle, picks the colours, restores the saved grade-volume and sends request 658.
 * onSuccess takes the reply to 658 as the grade-volume list, settles gradeVolume, gradeId and
 * volume, and sends request 655. The catalog it gets back is flattened into header rows and detail
 * rows for the adapter. Tapping a level goes through a membership check and then opens either an
 * action popup or, for rule type 1, practice directly. Changing the book or the grade-volume
 * reruns the matching request, a CalculateListRefreshEvent reloads the catalog, and onDestroy
 * saves gradeVolume per user and rule type.
 */
package com.pelbelor.xxxx.aphone.math.activity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.util.WebPageLauncher;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.dialog.CommonListDialog;
import com.pelbelor.xxxx.aphone.dialog.MathPracticeLevelHintDialog;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.CommonListEntity;
import com.pelbelor.xxxx.aphone.entity.GradeVolumeEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.math.adapter.MouthCalculateListAdapter;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateItemEntity;
import com.pelbelor.xxxx.aphone.request.api.CalculationCatalogRequest;
import com.pelbelor.xxxx.aphone.summer.dialog.SummerChooseBookDialog;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.HawkCache;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.constant.Constants;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;

import de.greenrobot.event.EventBus;

import event.CalculateListRefreshEvent;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.ActivityStack;
import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.PreferenceUtil;

public class MouthCalculateListActivity extends BaseStatisticsActivity implements RequestCallback, AppBarLayout.OnOffsetChangedListener, MouthCalculateListAdapter.LevelClickListener {
    /**
     * Middle part of the cache key built in userGradeVolumeKey; the user id comes before it and
     * ruleType after it, so each user and rule type keeps its own saved grade-volume.
     */
    public static final String MOUTH_LIST_GRADLE_VOLUME_KEY = "MOUTH_LIST_GRADLE_VOLUME_KEY_NEW";
    /**
     * Bundle key for the rule type; both start overloads write it, and initComponentEvent reads it
     * with a default of 0.
     */
    public static final String MOUTH_LIST_RULE_TYPE_KEY = "MOUTH_LIST_RULE_TYPE_KEY";
    //规则类型
    int ruleType = 0;

    /**
     * Read from KEY_SOURCE; with 1, the grade, volume and edition from the intent are kept, and
     * any other value replaces them with the user's math book.
     */
    private int source;
    private int gradeId;
    private int volume;
    private int editionId;
    private String editionName;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.ll_empty_new_icon)
    LinearLayout llEmptyNewIcon;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_print)
    TextView tv_print;

    @BindView(R.id.tv_book)
    TextView tv_book;

    /**
     * Set per rule type in initComponentEvent and parsed as a colour for the backgrounds, the
     * title animators and the list footer; it is also copied into each tapped detail.
     */
    private String themeColor = "";
    /**
     * Grade-volume choices from request 658; null until that reply arrives, and
     * showGradeVolumeDialog opens only when this list is non-empty.
     */
    private List<GradeVolumeEntity> gradeVolumes;
    /**
     * Current grade-volume: restored from HawkCache or built from the user's book, replaced by the
     * first entry of the 658 list when that list does not contain it, and written back in
     * onDestroy.
     */
    private GradeVolumeEntity gradeVolume;

    /**
     * Popup last built by showPracticePopup; dismissPopup closes it, including when called from
     * ChooseTmClickListener.
     */
    private PopupWindow popupWindow;
    private NewUserBookInfoEntity userBook;
    private MouthCalculateListAdapter adapter;

    /**
     * Both fade rlTitle's background between transparent and themeColor over 300 ms; only
     * onOffsetChanged starts them.
     */
    private ObjectAnimator expandAnimator;
    private ObjectAnimator collapseAnimator;

    /**
     * Together with isExpanded and isPaused, these flags decide in onOffsetChanged when each
     * animator starts.
     */
    private boolean isFirstScroll = true;
    private boolean isExpanded = true;
    private boolean isPaused = false;
    /**
     * Back icon for the content state; showEmptyState swaps in a dark arrow instead.
     */
    private int backImageRes = R.drawable.math_practice_back;


    private String headerColor = "";


    @BindView(R.id.tv_title)
    TextView tvTitle;

    private Unbinder unbinder;

    /**
     * Flattened rows for the adapter, cleared and rebuilt on each catalog reply.
     */
    private List<MouthCalculateItemEntity> itemList;

    /**
     * Plays the key sound on level taps; onClickLevel plays it only when clickSoundId is non-zero
     * and the pool exists.
     */
    private SoundPool soundPool;
    private int clickSoundId;

    /**
     * Example: user id 42 with ruleType 1 gives "42MOUTH_LIST_GRADLE_VOLUME_KEY_NEW1". Because the
     * key includes ruleType, build it only after initComponentEvent has read the rule type.
     */
    private String userGradeVolumeKey() {
        return OwnApplicationLike.getUserInfo().user_id + MOUTH_LIST_GRADLE_VOLUME_KEY + ruleType;
    }

    /**
     * Header rows carry no detail, so only rows with a non-null t go on to practice.
     */
    private void onPracticeClick(MouthCalculateItemEntity item) {
        MouthCalculateItemEntity.DetailsBean t = item.t;
        if (t != null) {
            checkAndStartPractice(t);
        }
    }

    /**
     * A detail already practised (practice_cnt above 0) first shows a hint dialog and starts only
     * on continue, with isCanGetPinecone cleared. A fresh one, with practice_cnt 0, starts at once
     * with the flag set to true.
     */
    private void checkAndStartPractice(final MouthCalculateItemEntity.DetailsBean detail) {
        if (detail.practice_cnt > 0) {
            MathPracticeLevelHintDialog.newInstance(new MathPracticeLevelHintDialog.ContinueListener() {
                @Override
                public void onContinue() {
                    detail.isCanGetPinecone = false;
                    startDetail(detail);
                }
            }).show(this);
        } else {
            detail.isCanGetPinecone = true;
            startDetail(detail);
        }
    }

    /**
     * Writes ruleType onto the detail before passing it on. Rule type 1 opens the Shu detail
     * screen and 0 or 2 open the Mouth one; any other value opens nothing.
     */
    private void startDetail(MouthCalculateItemEntity.DetailsBean detail) {
        detail.rule_type = ruleType;
        if (ruleType == 0) {
            MathPracticeMouthDetailActivity.start(this, detail);
        } else if (ruleType == 1) {
            MathPracticeShuDetailActivity.start(this, detail);
        } else if (ruleType == 2) {
            MathPracticeMouthDetailActivity.start(this, detail);
        }
    }

    /**
     * Does nothing when no popup was built or it is already closed, so callers need not check
     * first.
     */
    final void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Asks for the grade-volume list of the current rule type and edition, so editionId must be
     * set before this call; onSuccess handles the reply as id 658.
     */
    private void loadGradeVolumes() {
        showLoadingDialog();
        execute(RequestFactory.create(658, ruleType, SubjectEnum.MATH.getSubjectId(), editionId), this);
    }


    /**
     * Requests the catalog for the current volume, gradeId, editionId and ruleType; onSuccess
     * turns the reply (id 655) into list rows.
     */
    private void loadCatalogList() {
        showLoadingDialog();
        execute(RequestFactory.create(655, volume, gradeId, editionId, ruleType), this);
    }

    /**
     * Lets the user pick another edition of the math book. The choice updates the book's type and
     * this screen's edition, then reloads the grade-volumes, whose reply in turn reloads the
     * catalog. Without a stored math book, no dialog appears.
     */
    private void showBookDialog() {
        final NewUserBookInfoEntity book = OwnApplicationLike.getBook(SubjectEnum.MATH.getSubjectId());
        if (book != null) {
            SummerChooseBookDialog dialog = SummerChooseBookDialog.newInstance(book.subject_id, editionId, book.book_type, true);
            dialog.showDialog(getSupportFragmentManager());
            dialog.setListener(new SummerChooseBookDialog.OnBookChosenListener() {
                @Override
                public void onBookChosen(int editionId, String editionName, int bookType) {
                    book.book_type = bookType;
                    MouthCalculateListActivity.this.editionId = editionId;
                    MouthCalculateListActivity.this.editionName = editionName;
                    loadGradeVolumes();
                }
            });
        }
    }

    /**
     * White title and print text on the theme colour, with light status bar text; showEmptyState
     * is its mirror, with dark text on white. Here it runs only once a non-empty catalog arrives.
     */
    private void showContentState() {
        setStatusBarDarkText(false);
        coordinator.setVisibility(View.VISIBLE);
        rlEmpty.setVisibility(View.GONE);
        ivBack.setImageResource(backImageRes);
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        tv_print.setTextColor(getResources().getColor(R.color.white));

        rlRoot.setBackgroundColor(Color.parseColor(themeColor));
        rlTitle.setBackgroundColor(Color.parseColor(themeColor));
        appBarLayout.setBackgroundColor(Color.parseColor(themeColor));
    }

    /**
     * Applied during setup and whenever a catalog reply is missing or empty.
     */
    private void showEmptyState() {
        setStatusBarDarkText(true);
        coordinator.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.black_left_arrow_new);
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.black_text_color3));
        tv_print .setTextColor(ContextCompat.getColor(this, R.color.black_text_color3));
        rlRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        rlTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        appBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
    }

    /**
     * Builds one dialog row per grade-volume, marks the current one as selected through equals,
     * and keeps the entity in tag. Without a loaded, non-empty list, only a toast appears.
     */
    private void showGradeVolumeDialog() {
        if (gradeVolumes != null && !gradeVolumes.isEmpty()) {
            //弹出年级册别对话框
            ArrayList<CommonListEntity> list = new ArrayList<>();
            for (int i = 0; i < gradeVolumes.size(); i++) {
                GradeVolumeEntity entity = gradeVolumes.get(i);
                CommonListEntity item = new CommonListEntity();
                item.type = 3;
                item.id = entity.grade_id;
                item.name = Constants.getGradeVolumeName(item.id, entity.volume);
                item.position = i;
                item.isSelect = entity.equals(gradeVolume);
                item.tag = entity;
                list.add(item);
            }

            CommonListDialog dialog = CommonListDialog.newInstance(list);
            // The dialog is shown on whatever activity is on top of ActivityStack, not necessarily
            // this one.
            dialog.showDialog(ActivityStack.getInstance().getTopActivity().getSupportFragmentManager());
            dialog.setListener(new CommonListDialog.ItemListener() {
                @Override
                public void clickItem(int position) {

                }

                @Override
                public void onResult(Object t) {
                    // Only a GradeVolumeEntity is acted on; it becomes the current grade-volume,
                    // and just the catalog is reloaded, since the grade-volume list itself is
                    // unchanged.
                    if (t != null && t instanceof GradeVolumeEntity) {
                        gradeVolume = (GradeVolumeEntity) t;
                        gradeId = gradeVolume.grade_id;
                        volume = gradeVolume.volume;
                        loadCatalogList();
                    }
                }
            });
        } else {
            toast("暂无可选的年级信息");
        }
    }

    /**
     * Passes only the rule type, so source defaults to 0 and the user's math book supplies the
     * grade, volume and edition. A context that is not a BaseActivity gets FLAG_ACTIVITY_NEW_TASK,
     * which Android requires when starting from outside an activity.
     */
    public static void start(Context context, int rule) {
        Intent intent = new Intent(context, MouthCalculateListActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putInt(MOUTH_LIST_RULE_TYPE_KEY, rule);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }



    /**
     * Must run after ButterKnife.bind, because it writes to bound views, and before
     * initComponentValue, which reads themeColor and ruleType.
     */
    @Override
    public void initComponentEvent() {


        if (getIntent() != null) {
            if (getIntent().hasExtra("bundle")) {
                Bundle bundle = getIntent().getBundleExtra("bundle");
                ruleType = bundle.getInt(MOUTH_LIST_RULE_TYPE_KEY, 0);
                source = bundle.getInt("KEY_SOURCE", 0);
                gradeId = bundle.getInt("KEY_GRADE_ID", 0);
                volume = bundle.getInt("KEY_VOLUME", 0);
                editionId = bundle.getInt("KEY_EDITION_ID", 0);
                ivHead.setImageResource(R.drawable.math_calculate_head);
                // Rule types 0, 1 and 2 each set the title, colours and back icon; only type 1
                // changes the header image, and any other value keeps the defaults.
                if (ruleType == 0) {
                    tvTitle.setText(CalculationCatalogRequest.getTypeName(ruleType));
                    themeColor = "#FFB03A";
                    headerColor = "#FFB03A";
                    backImageRes = R.drawable.math_practice_back;
                } else if (ruleType == 1) {
                    tvTitle.setText(CalculationCatalogRequest.getTypeName(ruleType));
                    themeColor = "#4FC3F7";
                    headerColor = "#4FC3F7";
                    ivHead.setImageResource(R.drawable.math_vertical_head_bg);
                    backImageRes = R.drawable.math_vertical_back;
                }else if (ruleType == 2) {
                    tvTitle.setText(CalculationCatalogRequest.getTypeName(ruleType));
                    themeColor = "#81C784";
                    headerColor = "#81C784";
                    backImageRes = R.drawable.math_unit_conver_back;
                }
            }
        }


        // Applies the empty styling and then hides rlEmpty as well, so until a catalog arrives
        // neither the list nor the empty view shows.
        showEmptyState();



        rlEmpty.setVisibility(View.GONE);


        // ObjectAnimator calls setBackgroundColor on rlTitle; ArgbEvaluator blends each colour
        // channel, whereas plain integer interpolation would pass through unrelated colours.
        expandAnimator = ObjectAnimator.ofInt(rlTitle, "BackgroundColor", Color.TRANSPARENT, Color.parseColor(themeColor));
        expandAnimator.setDuration(300);
        expandAnimator.setEvaluator(new ArgbEvaluator());
        collapseAnimator = ObjectAnimator.ofInt(rlTitle, "BackgroundColor", Color.parseColor(themeColor), Color.TRANSPARENT);
        collapseAnimator.setDuration(300);
        collapseAnimator.setEvaluator(new ArgbEvaluator());

        // A grade-volume saved for this user and rule type takes priority over the book's;
        // onSuccess still checks it against the server list.
        gradeVolume = HawkCache.getOrDefault(userGradeVolumeKey(), null);

        userBook = OwnApplicationLike.getBook(SubjectEnum.MATH.getSubjectId());
        if (gradeVolume == null) {

            gradeVolume = new GradeVolumeEntity(userBook.grade_id, userBook.volume);

        }

        appBarLayout.addOnOffsetChangedListener(this);
        // Source 1 keeps the grade, volume and edition from the intent, and other sources take
        // them from the user's book; in both cases the edition name comes from the book.
        if (source != 1) {
            gradeId = userBook.grade_id;
            volume = userBook.volume;
            editionId = userBook.edition_id;
            editionName = userBook.edition_name;
        } else {
            editionName = userBook.edition_name;
        }
        // Starts the load chain: the grade-volumes first, then the catalog from onSuccess.
        loadGradeVolumes();
    }

    @Override
    public void initComponentValue() {
        // Allows up to 10 sounds at once on the music stream; the sound is loaded once here and
        // reused for every tap.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        clickSoundId = soundPool.load(this, R.raw.math_practice_key_sound, 1);
        itemList = new ArrayList<>();
        // Starts empty, with a normal and a header row layout, and receives rows later through
        // setNewData; passing this routes level taps to onClickLevel.
        adapter = new MouthCalculateListAdapter(R.layout.mouth_normal_item, R.layout.mouth_head_item, new ArrayList(), this, ruleType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);


        // The footer takes themeColor, which initComponentEvent must already have set.
        View view = LayoutInflater.from(context).inflate(R.layout.mouth_calculate_list_footer, null, false);
        view.setBackgroundColor(Color.parseColor(themeColor));
        adapter.addFooterView(view);
        recyclerView.setAdapter(adapter);
    }


    /**
     * After the click sound, header rows and rows without a detail are ignored. The tapped detail
     * gets the theme colour and continues only when the membership check grants access: rule type
     * 1 starts practice directly, and other types open the popup at the tapped view, with type
     * used as an extra vertical offset.
     */
    @Override
    public void onClickLevel(BaseQuickAdapter baseQuickAdapter, int position, View viewW, final int type) {

        if (clickSoundId != 0 && soundPool != null) {
            soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
        }

        MouthCalculateItemEntity item = (MouthCalculateItemEntity) baseQuickAdapter.getItem(position);
        if (item != null && !item.isHeader) {
            MouthCalculateItemEntity.DetailsBean t = item.t;
            if (t != null) {
                // A logging failure is printed and does not stop the tap from being handled.
                try {
                    AnalyticsEvents.logMathOralItemClick(String.valueOf(t.catalog_id), t.catalog_name,
                                CalculationCatalogRequest.getTypeName(ruleType));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                t.themeColor = themeColor;
                //处理会员
                if (MembershipUtil.checkAccessOrShowDialog(context, t.purview, t.period, SubjectEnum.MATH.getSubjectId(), "")) {

                    if (ruleType != 1) {
                        showPracticePopup(item, viewW, type);
                    } else {
                        onPracticeClick(item);
                    }
                }
            }
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        immersiveStatusBar = false;
        fitsSystemWindows = false;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mouth_calculate_list);
        getWindow().setBackgroundDrawable(null);
        unbinder = ButterKnife.bind(this);


        // Registered here and unregistered in onDestroy; onEventMainThread receives
        // CalculateListRefreshEvent.
        EventBus.getDefault().register(this);

        initComponentEvent();
        initComponentValue();

    }

    @Override
    protected void onDestroy() {
        // When leaving, a stored card VIP flag is reset to 0, the grade-volume is saved under
        // userGradeVolumeKey for the next visit, and any running title animation is cancelled.
        if (MembershipUtil.isCardVip(this)) {
            PreferenceUtil.put(this, "KEY_CARD_VIP_TAG", 0);
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        HawkCache.put(userGradeVolumeKey(), gradeVolume);
        if (collapseAnimator != null) {
            collapseAnimator.cancel();
        }
        if (expandAnimator != null) {
            expandAnimator.cancel();
        }
    }

    /**
     * Reloads only the catalog with the current grade, volume and edition, without fetching the
     * grade-volumes again.
     */
    public void onEventMainThread(CalculateListRefreshEvent ev) {
        if (ev != null) {
            loadCatalogList();
        }
    }

    /**
     * Covers both requests: it shows the message and hides loading, while every field keeps its
     * previous value.
     */
    @Override
    public void onFailure(Request2 request2, String s) {
        toast(s);
        hideLoadingDialog();
    }

    /**
     * A non-zero offset starts the fade to themeColor when the bar was last expanded or a pause or
     * resume set isPaused. Offset 0 starts the fade back to transparent, except on the first
     * callbacks while nothing has scrolled yet. Example: at 0 on entry nothing happens; at -50 the
     * fade-in runs and isExpanded is cleared; back at 0 the fade-out runs and isFirstScroll
     * becomes false.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset != 0) {
            if (isExpanded || isPaused) {
                isPaused = false;
                isExpanded = false;
                expandAnimator.start();
            }
        } else {
            if (!isFirstScroll || !isExpanded) {
                isFirstScroll = false;
                isExpanded = true;
                collapseAnimator.start();
            }
        }
    }

    /**
     * onPause and onResume both set isPaused, so the next non-zero offset replays the fade-in.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = true;
    }

    /**
     * Both replies hide the loading dialog; a false result hides it and shows the server message
     * instead.
     */
    @Override
    public void onSuccess(Request2 request2, AbsResult absResult) {
        if (absResult.getR()) {
            int id = request2.getRequestId();
            if (id == 658) {
                hideLoadingDialog();
                gradeVolumes = (List<GradeVolumeEntity>) absResult.getT();
                // An empty or missing grade-volume list ends the chain here, so no catalog request
                // is sent and the screen keeps its current state.
                if (gradeVolumes == null || gradeVolumes.isEmpty()) {
                    return;
                }
                // contains relies on GradeVolumeEntity.equals. A cached or book grade-volume that
                // is not in the list falls back to the first entry, whose grade and volume then
                // drive the catalog request.
                if (gradeVolumes.contains(gradeVolume)) {
                    loadCatalogList();
                } else {
                    gradeVolume = gradeVolumes.get(0);
                    gradeId = gradeVolume.grade_id;
                    volume = gradeVolume.volume;
                    loadCatalogList();
                }
            } else if (id == 655) {
                hideLoadingDialog();
                List<MouthCalculateItemEntity> list = (List<MouthCalculateItemEntity>) absResult.getT();
                if (list != null && !list.isEmpty()) {
                    try {
                        AnalyticsEvents.logMathOralCalculateListPage(String.valueOf(list.size()), String.valueOf(gradeVolume.grade_id), String.valueOf(gradeVolume.volume), CalculationCatalogRequest.getTypeName(ruleType));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showContentState();
                    // Cleared first, so a reload replaces the rows instead of appending to them.
                    itemList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        MouthCalculateItemEntity item = list.get(i);
                        // Each catalog group becomes one header row with its id and name, followed
                        // by one row per detail.
                        MouthCalculateItemEntity header = new MouthCalculateItemEntity(true, item.catalog_name);
                        header.catalog_id = item.catalog_id;
                        header.catalog_name = item.catalog_name;
                        itemList.add(header);

                        List<MouthCalculateItemEntity.DetailsBean> details = item.details;
                        if (details != null && !details.isEmpty()) {
                            for (int j = 0; j < details.size(); j++) {
                                MouthCalculateItemEntity.DetailsBean t = details.get(j);
                                // Position flags stored on each detail. Example: a group of three
                                // details gets isLeft true, false, true; isFirst only on the first
                                // and isLast only on the third, while a single detail is both
                                // first and last.
                                t.groupIndex = i;
                                if (j == details.size() - 1) {
                                    t.isLast = true;
                                } else {
                                    t.isLast = false;
                                }
                                if (j == 0) {
                                    t.isFirst = true;
                                } else {
                                    t.isFirst = false;
                                }
                                if (j % 2 == 0) {
                                    t.isLeft = true;
                                } else {
                                    t.isLeft = false;
                                }
                                MouthCalculateItemEntity e = new MouthCalculateItemEntity(t);
                                itemList.add(e);
                            }
                        }

                    }
                    adapter.setNewData(itemList);
                } else {
                    // A missing or empty catalog switches to the empty state, even after content
                    // was shown.
                    showEmptyState();
                }
            }
        } else {
            hideLoadingDialog();
            toast(absResult.getMsg());
        }
    }

    /**
     * Back closes the screen; print logs an event and opens the print page in a web view, built
     * from the current volume, grade, edition and rule type.
     */
    @OnClick({R.id.iv_back, R.id.tv_print, R.id.tv_pk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_print:
                AnalyticsEvents.logMentalArithmeticPrintingClick();
                String url = UrlBuilder.buildVolumeUrl(UrlConstants.PRINT_URL, volume, gradeId, editionId, ruleType, 2, SubjectEnum.MATH.getSubjectId(), CalculationCatalogRequest.getTypeName(ruleType));
                CommonWebViewActivity.start(context, url, true);
                break;
        }
    }


    /**
     * Builds a new popup on each tap and replaces the reference in popupWindow; rule type 1 hides
     * the PK action.
     */
    private void showPracticePopup(MouthCalculateItemEntity entity, View view, final int type) {
        View mainView = this.getLayoutInflater().inflate(R.layout.math_calculate_popwindow, null);
        View tvPractice = mainView.findViewById(R.id.tv_practice);
        View tvPk = mainView.findViewById(R.id.tv_pk);
        View tvPrint = mainView.findViewById(R.id.tv_print);

        if (ruleType == 1) {
            tvPk.setVisibility(View.GONE);
        } else {
            tvPk.setVisibility(View.VISIBLE);
        }


        tvPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPracticeClick(entity);
                dismissPopup();
            }
        });

        tvPk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MouthCalculateItemEntity.DetailsBean detailsBean = entity.t;
                if (detailsBean != null) {
                    // PK page type by rule type: 0 gives 5, 1 gives 6 and 2 gives 7, and any other
                    // value keeps 5. Rows without a detail open nothing, but the popup still
                    // closes.
                    int pageType = 5;
                    if(ruleType == 1){
                        pageType = 6;
                    }else if(ruleType == 2){
                        pageType = 7;
                    }
                    WebPageLauncher.openMathPk(context,pageType, detailsBean.catalog_id);
                }
                dismissPopup();
            }
        });

        // Print goes through ChooseTmClickListener, which opens a MathChooseTMdialog and closes
        // this popup.
        tvPrint.setOnClickListener(new ChooseTmClickListener(MouthCalculateListActivity.this, entity));

        popupWindow = new PopupWindow(mainView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable and focusable lets a touch outside
        // or the back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Placed 74 dp to the left of and 130 dp above the anchor's bottom-left corner, moved up
        // by type more.
        popupWindow.showAsDropDown(view, -DensityUtil.dp2px(context, 74), -DensityUtil.dp2px(context, 130) - type, Gravity.START | Gravity.TOP);
    }

    /**
     * Used when the caller supplies the grade, volume and edition; initComponentEvent keeps them
     * only when source is 1.
     */
    public static void start(Context context, int rule, int source, int grade, int volume, int edition) {
        Intent intent = new Intent(context, MouthCalculateListActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putInt(MOUTH_LIST_RULE_TYPE_KEY, rule);
        bundle.putInt("KEY_SOURCE", source);
        bundle.putInt("KEY_GRADE_ID", grade);
        bundle.putInt("KEY_VOLUME", volume);
        bundle.putInt("KEY_EDITION_ID", edition);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }
}
