/*
 * Shows the Chinese-subject units and their sections for one of four study types. The type is
 * passed through start and kept in the saved state when the activity is recreated. Each load runs
 * as two steps: the request sent with type 463 returns the study log, and its success sends the
 * book-units request (433), whose result builds the expandable list, header image, counts and
 * quote. Tapping a section checks membership if it is locked, then opens the garden screen or, in
 * follow-reading mode, fetches audio (192) and plays it. Both of those paths also send a study
 * report (464). Every request passes this activity as its callback, so each response comes back to
 * onSuccess or onFailure, sorted by request type.
 */
package com.pelbelor.xxxx.aphone.chinese.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.appbar.AppBarLayout;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.audio.AudioCommonInnerActivity;
import com.pelbelor.xxxx.aphone.chinese.adapter.ChineseFamousReadingAdapter;
import com.pelbelor.xxxx.aphone.chinese.entity.ChineseCourseEntityChange;
import com.pelbelor.xxxx.aphone.chinese.entity.FamousReadingLevle1Item;
import com.pelbelor.xxxx.aphone.chinese.entity.FamousReadingLevle2Item;
import com.pelbelor.xxxx.aphone.chinese.entity.RspChineseStudyLog;
import com.pelbelor.xxxx.aphone.chinese.entity.RspFamousReading;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.entity.AudioInfoEntity;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import events.StudyProgressEvent;
import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;

/*
 * 一级列表为unit，二级列表为section
 */
public class FamousReadingActivity extends BaseStatisticsActivity implements RequestCallback {
    private RecyclerView recyclerView;
    private ChineseFamousReadingAdapter adapter;
    private AppBarLayout appBarLayout;
    private SwipeRefreshLayout refreshLayout;
    private TextView titleView;
    private TextView resourceCountView;
    private ImageView headImage;
    private ImageView backButton;
    private TextView learnCountView;
    private Toolbar toolbar;
    private View titleBarView;
    private View emptyView;
    /**
     * Total sections across all units. Each buildItemList call resets and recounts it, and it is
     * shown as the resource count.
     */
    private int sectionCount;
    /**
     * These values select the title, the count wording, the analytics calls and the membership
     * dialog name in the switches below.
     */
    public static final int TYPE_SYNC = 1;//课内同步学
    public static final int TYPE_FAMOUS = 2;//名家朗读
    public static final int TYPE_FLOW = 3;//课文跟读
    public static final int TYPE_TEACHER = 4;//名师精品课

    /**
     * The same key is used in the launch intent and in the saved state, so readType finds the type
     * in either one.
     */
    private static final String extraTypeKey = "EXTRA_TYPE";
    /**
     * This stays 0 when neither bundle has the key; then no switch in this class matches and the
     * layout's own title text is kept.
     */
    private int type;

    private TextView sentenceView, sentenceNameView;
    /**
     * Replaced by the first response of each load. When it is null or its resource_id is 0,
     * buildItemList expands the first unit instead of the studied section.
     */
    private RspChineseStudyLog studyLog;

    // 播放资源需要
    private FamousReadingLevle2Item selectedItem;

    /**
     * 开始刷新
     */
    private void requestRefresh() {
        // Posted to the view's message queue, so the spinner is shown and the load starts after
        // onCreate has returned.
        refreshLayout.post(new Runnable() {

            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                loadData();
            }
        });
    }

    /**
     * 停止刷新
     */
    private void stopRefreshing() {
        // Called on failure, on a failed result, and on the units response. The study-log response
        // does not call it, so the spinner stays up across both steps.
        refreshLayout.setRefreshing(false);
    }

    //生成UI展示的entity数据，默认情况下+第一个unit
    private List<MultiItemEntity> buildItemList(RspFamousReading rspFamousReading) {
        // Flattens units into adapter rows. Every unit is one row, and the sections of an expanded
        // unit follow it directly. Example: unit A has 3 sections and unit B has 2, with no study
        // log; the rows are A, A1, A2, A3, B, and sectionCount ends at 5.
        List<MultiItemEntity> list = new ArrayList<>();
        sectionCount = 0;
        boolean defaultFirst = studyLog == null || studyLog.resource_id == 0;// 是否是默认展示
        if (rspFamousReading != null) {
            for (int i = 0; i < rspFamousReading.unit_list.size(); i++) {
                FamousReadingLevle1Item level1Item = rspFamousReading.unit_list.get(i);
                // Sections are attached as sub-items, so the adapter can expand a unit later even
                // when it starts collapsed.
                level1Item.setSubItems(level1Item.section_list);
                list.add(level1Item);

                // 默认展开第一个unit
                if (defaultFirst) {
                    if (i == 0) {
                        level1Item.setExpanded(true);
                        list.addAll(level1Item.section_list);
                    }
                } else {
                    // 根据学习记录Id标志为正在学习
                    for (FamousReadingLevle2Item level2Item : level1Item.section_list) {
                        // Matches the section id against the study log. The owning unit is
                        // expanded and its sections are appended, and the matching section gets
                        // isStudying set.
                        if (level2Item.se_id == studyLog.resource_id) {
                            level1Item.setExpanded(true);
                            level2Item.isStudying = true;
                            list.addAll(level1Item.section_list);

                        }
                    }

                }
                // Counts every unit's sections, whether the unit is expanded or not.
                sectionCount += level1Item.section_list.size();

            }
        }
        // A null response gives an empty list, and sectionCount is 0.
        return list;
    }


    /**
     * Resolves the theme's actionBarSize in pixels. If the theme does not define that attribute,
     * it falls back to the app's actionbar_size dimension.
     */
    private int getActionBarHeight() {
        int actionBarHeight;
        TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        } else {
            actionBarHeight = getResources().getDimensionPixelSize(R.dimen.actionbar_size);
        }
        return actionBarHeight;
    }

    /**
     * The saved state is checked before the launch intent, so a recreated activity keeps its type.
     */
    private void readType(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }
        if (savedInstanceState != null)
            type = savedInstanceState.getInt(extraTypeKey);
    }

    /**
     * 点击后业务跳转处理，同时统计学习课程
     * details: 文字跟读区别
     */
    private void openItem(FamousReadingLevle2Item level2Item) {
        // Sections with se_type 2 open the garden screen with the section id. Other sections act
        // only in follow-reading mode, where an audio request is sent and playback starts in
        // onSuccess. In any other mode they do nothing and no report is sent.
        Intent i = null;
        if (level2Item.se_type == 2) {
            i = new Intent(this, ChineseGardenActivity.class);
            i.putExtra("extra_tag_first", level2Item.se_id);
        } else {
            if (type == TYPE_FLOW) {
                // 文字跟读
                selectedItem = level2Item;
                // selectedItem is set before this call so the handler for the 192 response can
                // label the audio.
                execute(RequestFactory.create(192, level2Item.se_id, 0, 15, false), this);
                reportStudy(level2Item);
                adapter.setStudyingItem(level2Item);
            }
        }
        // The report and the studying mark follow the launch, so they run only when an intent was
        // built.
        if (i != null) {
            startActivity(i);
            reportStudy(level2Item);
            adapter.setStudyingItem(level2Item);
        }
    }

    /**
     * {@link AppBarLayout.OnOffsetChangedListener}
     */
    private void setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // fraction goes from 0 when the bar is expanded to 1 when it is fully collapsed,
                // because the offset is zero or negative. Example: offset -150 with a scroll range
                // of 300 gives 0.5. That makes the toolbar half-transparent white and keeps the
                // white title at alpha 127, since the dark branch needs more than 0.5.
                float fraction = Math.abs(offset * 1.0f) / appBarLayout.getTotalScrollRange();
                toolbar.setBackgroundColor(changeAlpha(Color.WHITE, fraction));
                if (fraction > 0.5) {
                    titleView.setTextColor(changeAlpha(getResources().getColor(R.color.chinese_class_text_default), fraction));
                    backButton.setImageResource(R.drawable.ic_chinese_title_black_back);
                } else {
                    titleView.setTextColor(changeAlpha(getResources().getColor(R.color.white), 1 - fraction));
                    backButton.setImageResource(R.drawable.white_left_arrow);
                }
            }
        });
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
/*设置RecyclerView 布局方式为竖向布局*/
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        View header = getLayoutInflater().inflate(R.layout.activity_chinses_famous_reading_header, (ViewGroup) recyclerView.getParent(), false);
        learnCountView = (TextView) findViewById(R.id.tv_learn_account);
        resourceCountView = (TextView) findViewById(R.id.tv_resource_account);
        sentenceView = (TextView) findViewById(R.id.tv_famous_sentence);
        sentenceNameView = (TextView) findViewById(R.id.tv_famous_sentence_name);
        // Created with null data. The rows arrive through setNewData once the units response comes
        // in.
        adapter = new ChineseFamousReadingAdapter(this, null, type);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                   /*点击事件,一级节点点击箭头行为处理，2级栏目点击跳转行为*/
                Object item = FamousReadingActivity.this.adapter.getItem(position);
                if (item instanceof MultiItemEntity) {
                    if (((MultiItemEntity) item).getItemType() == 1) {
                        if (((FamousReadingLevle1Item) item).isExpanded()) {
                            // The click position indexes the data, while expand and collapse are
                            // given that position plus the header count.
                            FamousReadingActivity.this.adapter.collapse(position + FamousReadingActivity.this.adapter.getHeaderLayoutCount());
                        } else {
                            FamousReadingActivity.this.adapter.expand(position + FamousReadingActivity.this.adapter.getHeaderLayoutCount());
                        }
                    } else if (((MultiItemEntity) item).getItemType() == 2) {
                        FamousReadingLevle2Item model = ((FamousReadingLevle2Item) item);
                        // 根据学习时间判断是否有权限学习
                        if (model.lock == 3) {
                            if (!MembershipUtil.hasVipForType(model.period)) {
                                // name stays empty for TYPE_SYNC and for any unknown type, and is
                                // passed to the dialog that way.
                                String name = "";
                                switch (type) {
                                    case TYPE_FAMOUS:
                                        name = "语文名家朗读";
                                        break;
                                    case TYPE_FLOW:
                                        name = "语文课文跟读";
                                        break;
                                    case TYPE_TEACHER:
                                        name = "语文名师精品课";
                                        break;
                                }
                                MembershipDialogs.showChineseMemberDialog(context, false, name, model.period);
                            } else {
                                openItem(model);
                            }
                        } else {
                            openItem(model);

                        }
                    }
                }
            }
        });


        recyclerView.setAdapter(adapter);
    }

    private void setupRefresh() {
        // A pull restarts the same two-step load. The layout shows the spinner for the pull
        // itself, unlike requestRefresh, which sets it by code.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    /**
     * This is the second step of a load, sent only after the study log has arrived, so
     * buildItemList sees the fresh studyLog. It uses the current Chinese book's grade, volume,
     * edition and book type.
     */
    private void requestBookUnits() {
        NewUserBookInfoEntity newUserBookInfoEntity = OwnApplicationLike.getBook(SubjectEnum.CHINESE.getSubjectId());

        execute(RequestFactory.create(433, newUserBookInfoEntity.grade_id, newUserBookInfoEntity.volume, newUserBookInfoEntity.edition_id,
                SubjectEnum.CHINESE.getSubjectId(), 0, newUserBookInfoEntity.book_type), this);
    }

    /**
     * 课文学习统计
     */
    private void reportStudy(FamousReadingLevle2Item level2Item) {

        // Sends the study record for this section with the current type, grade and volume. When it
        // succeeds, onSuccess posts a StudyProgressEvent.
        NewUserBookInfoEntity newUserBookInfoEntity = OwnApplicationLike.getBook(SubjectEnum.CHINESE.getSubjectId());

        execute(RequestFactory.create(464, type, SubjectEnum.CHINESE.getSubjectId(), level2Item.se_id, newUserBookInfoEntity.grade_id, newUserBookInfoEntity.volume), this);
    }

    /**
     * Only the unit word differs by type. For example, count 12 in follow-reading mode reads
     * 共12个音频. An unknown type leaves the text unchanged.
     */
    private void showResourceCount(int count) {
        switch (type) {
            case TYPE_SYNC:
                resourceCountView.setText("共" + count + "个课程");
                break;
            case TYPE_FAMOUS:
                resourceCountView.setText("共" + count + "个视频");
                break;
            case TYPE_FLOW:
                resourceCountView.setText("共" + count + "个音频");
                break;
            case TYPE_TEACHER:
                resourceCountView.setText("共" + count + "个课程");
                break;
        }
    }

    /**
     * Fades the title bar to white as item 0 scrolls away, starting after a third of its height.
     * Example: with an item height of 300, a top of -150 gives scrollHeight 150, which is above
     * 100, so h is -150 and alpha is 255 - 127 = 128. A top of -300 gives alpha 255.
     */
    private void updateTitleAlpha() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisibleItemView = linearLayoutManager.findViewByPosition(firstItem);
        int itemHeight = firstVisibleItemView.getHeight();
        if (firstItem == 0) {//只考虑第1项
            int scrollHeight = -firstVisibleItemView.getTop();
            int targetH = itemHeight / 3;
            if (scrollHeight > targetH) {
                //开始渐变
                int h = scrollHeight - itemHeight;
                int alpha = 255 - (int) ((Math.abs(h) / ((float) itemHeight)) * 255);
                titleBarView.setBackgroundColor(Color.argb(alpha, 0xff, 0xff, 0xff));
                Log.d("recycleview-y", "scrollheight:" + scrollHeight + ",targetHeight:" + targetH + ",h:" + h + ",alpha;" + alpha);
            }
        }

    }

    /**
     * 初始化
     */
    private void init() {
        // initView runs first because the later setup steps use the views it finds. type must
        // already be read, because initView picks the title from it.
        initView();
        setupRecyclerView();
        setupRefresh();
        setupAppBarListener();
    }

    private void initView() {
        titleBarView = findViewById(R.id.view_title);
        backButton = (ImageView) findViewById(R.id.tv_back);
        appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        titleView = (TextView) findViewById(R.id.tv_title);
        headImage = (ImageView) findViewById(R.id.img_head);

        switch (type) {
            case TYPE_SYNC:
                titleView.setText("课内同步学");

                break;
            case TYPE_FAMOUS:
                titleView.setText("名家朗读");
                AnalyticsEvents.logTextReadingPageView();
                break;
            case TYPE_FLOW:
                titleView.setText("课文跟读");
                AnalyticsEvents.logTextFollowUpChinesePageView();
                break;
            case TYPE_TEACHER:
                titleView.setText("名师精品课");
                break;
        }


        // Inflated once against the list's parent for layout params but not attached. onSuccess
        // passes it to the adapter when there are no units.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false);


    }

    /**
     * 加载数据
     */
    private void loadData() {
        // First step of every load. It asks for the study log for this type and the current
        // Chinese book, and the units request follows in onSuccess.
        NewUserBookInfoEntity newUserBookInfoEntity = OwnApplicationLike.getBook(SubjectEnum.CHINESE.getSubjectId());
        execute(RequestFactory.create(463, type, SubjectEnum.CHINESE.getSubjectId(), newUserBookInfoEntity.grade_id, newUserBookInfoEntity.volume), this);
    }

    public static void start(Context context, int type) {
        // The type goes into the intent extras, where readType reads it.
        Intent intent = new Intent(context, FamousReadingActivity.class);
        intent.putExtra(extraTypeKey, type);
        // 非Activity上下文启动需要新任务栈
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 透明度
     */
    public int changeAlpha(int baseColor, float fraction) {
        // Scales the base color's alpha by fraction and keeps its RGB. For example, white (alpha
        // 255) with 0.4 gives alpha 102.
        int red = Color.red(baseColor);
        int green = Color.green(baseColor);
        int blue = Color.blue(baseColor);
        int alpha = (int) (Color.alpha(baseColor) * fraction);
        return Color.argb(alpha, red, green, blue);
    }


    private void setupScrollListener() {
        // Both callbacks only call the base implementation, so registering this listener changes
        // no behaviour.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back view id is handled; any other id falls through.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These inherited flags are assigned before super.onCreate, so that call already sees
        // them.
        immersiveStatusBar = true;
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
        // Reads type after super and before init, because the title switch and the adapter
        // constructor both use it.
        readType(savedInstanceState);
        setContentView(R.layout.activity_chinses_famous_reading);
        init();
        requestRefresh();
    }

    @Override
    public void onFailure(Request2 request, String error) {
        // Any failed request stops the spinner and shows the error, including the report and audio
        // requests.
        stopRefreshing();
        toast(error);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Sets the same titles as initView again and logs the reading and follow-reading page
        // events on every pause.
        switch (type) {
            case TYPE_SYNC:
                titleView.setText("课内同步学");

                break;
            case TYPE_FAMOUS:
                titleView.setText("名家朗读");

                AnalyticsEvents.logTextReadingPage();
                break;
            case TYPE_FLOW:
                titleView.setText("课文跟读");

                AnalyticsEvents.logTextFollowUpChinesePage();
                break;
            case TYPE_TEACHER:
                titleView.setText("名师精品课");
                break;
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves type under the launch key so readType restores it after recreation.
        outState.putInt(extraTypeKey, type);
    }


    @Override
    public void onSuccess(Request2 request, AbsResult rspT) {

        // A response flagged as failed shows its message and closes both the spinner and any
        // loading dialog, whatever the request type.
        if (!rspT.getR()) {
            toast(rspT.getMsg());
            hideLoadingDialog();
            stopRefreshing();
            return;
        }
        switch (request.getType()) {
            case 463:
                //课文，默认加载第一个unit的课文，根据课文阅读记录id
                studyLog = (RspChineseStudyLog) rspT.getT();
                requestBookUnits();
                break;
            case 433:
                stopRefreshing();
                // Converts the raw list into units with their sections, header image URL, read
                // count and quote.
                RspFamousReading rspFamousReading = ChineseCourseEntityChange.getRspFamousReading((List) rspT.getT());
                // When there are no units, only the empty view is set. The adapter data, header
                // image and texts are not replaced here.
                if (rspFamousReading.unit_list == null || rspFamousReading.unit_list.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    // The same background drawable covers loading and failure, and the image is
                    // cropped to fill the header.
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.ic_famous_reading_head_bg)
                            .error(R.drawable.ic_famous_reading_head_bg).centerCrop();
                    Glide.with(this)
                            .load(rspFamousReading.back_image_url)
                            .apply(options)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(headImage);
                    List<MultiItemEntity> list = buildItemList(rspFamousReading);
                    adapter.setNewData(list);
                    // sectionCount is read only after buildItemList has recounted it.
                    showResourceCount(sectionCount);
                    String learnAccount = getResources().getString(R.string.famous_reading_account);
                    // read_num is formatted into the famous_reading_account string resource.
                    learnCountView.setText(String.format(learnAccount, rspFamousReading.read_num));

                    if (!TextUtils.isEmpty(rspFamousReading.sentence)) {
                        // Splits at the last "--", and the name keeps the dashes. For example,
                        // "abc--X" gives content "abc" and name "--X".
                        // Without "--" the whole sentence is the content and the name is empty.
                        int dashIndex = rspFamousReading.sentence.lastIndexOf("--");
                        if (dashIndex < 0) {
                            dashIndex = rspFamousReading.sentence.length();
                        }
                        String nameString = rspFamousReading.sentence.substring(dashIndex);
                        String contentString = rspFamousReading.sentence.substring(0, dashIndex);
                        sentenceView.setText(contentString);
                        sentenceNameView.setText(nameString);
                    }
                    // The learn count is shown only once a non-empty unit list has arrived.
                    if (learnCountView.getVisibility() != View.VISIBLE)
                        learnCountView.setVisibility(View.VISIBLE);
                }
                break;
            case 192://课文
                List<CourseResourceEntity> resources = (List<CourseResourceEntity>) rspT.getT();
                AudioInfoEntity info = new AudioInfoEntity();//需要播放的资源
                // Only the first content entry of the first resource is played. A null or empty
                // list at either level shows a toast instead.
                if (resources != null && resources.size() != 0 && resources.get(0).content != null && resources.get(0).content.size() != 0) {
                    info.audio_url = resources.get(0).content.get(0).audio_url;
                    // If selectedItem is null, the name and number stay unset and the URL alone
                    // starts playback.
                    if (selectedItem != null) {
                        info.disc_name = selectedItem.se_name;
                        info.se_num = selectedItem.se_num;
                    }
                    AudioCommonInnerActivity.start(this, info, SubjectEnum.CHINESE.getSubjectId());

                } else {
                    toast("资源正在准备中");
                }


                break;
            case 464:
                // Broadcasts a StudyProgressEvent for the Chinese subject on the default EventBus.
                EventBus.getDefault().post(new StudyProgressEvent(SubjectEnum.CHINESE));
                break;

        }
    }
}
