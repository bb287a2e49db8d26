/*
 * Shows a math knowledge map for a catalog chosen by id. onCreate binds views, and
 * initComponentValue sets up the list adapter and listeners and sends request 600. onSuccess keeps
 * the returned catalog, refreshes the adapter around catalogId, loads the header image and splits
 * a quote into sentence and author. Row taps expand or collapse group rows. Child taps either show
 * a membership dialog or send request 464 and can open a video. Scrolling fades the title bar in
 * over the first row. Pull-to-refresh repeats request 600, and both request callbacks clear the
 * loading dialog and the refresh spinner.
 */
package com.pelbelor.xxxx.aphone.math.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.entity.CatalogLevelBaseEntity;
import com.pelbelor.xxxx.aphone.common.entity.knowledgemap.CatalogsEntity;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.math.adapter.KonwledgeMapWrapperAdapter;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * The activity is its own request callback, item and child click listener, and refresh listener,
 * so all of these events end up in the methods below.
 */
public class KnowledgeMindMapActivity extends BaseStatisticsActivity implements RequestCallback, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvTitle;
    @BindView(R.id.fl_title_layout)
    FrameLayout flTitleLayout;
    @BindView(R.id.tv_sentence)
    TextView tvSentence;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.img_head)
    ImageView imgHead;
    private KonwledgeMapWrapperAdapter adapter;
    /**
     * Read from the intent with a default of 0. It is passed to refreshCatalogsAt after each
     * successful load.
     */
    private long catalogId;
    /**
     * Set in onSuccess for request 600 and read again by onItemChildClick.
     */
    private CatalogsEntity catalog;

    private void initScrollListener() {
        // The title bar is recomputed on every scroll event, so its look tracks the scroll offset
        // continuously.
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateTitleAlpha();
            }
        });
    }

    private void updateTitleAlpha() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvContent.getLayoutManager();
        // 获得屏幕上看到的第一个可见的条目
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = linearLayoutManager.findViewByPosition(position);
        // 条目高度
        int itemHeight = firstVisiableChildView.getHeight();
        // Only the first row drives the fade. Once it scrolls out, nothing is updated and the bar
        // keeps its last state.
        if (position == 0) {
            // 滑动距离
            int delH = -firstVisiableChildView.getTop();
            // Example: the row is 400 px tall and its top is at -100, so percent is 0.25. The
            // background becomes white with alpha 63 (255 × 0.25, truncated), and the title is
            // white with alpha 191 plus the white arrow.
            float percent = Math.abs(delH) / (float) itemHeight;
            int color = changeAlpha(Color.WHITE, percent);
            flTitleLayout.setBackgroundColor(color);
            // Past halfway the bar is mostly white, so the title switches to the default text
            // color and the black back arrow to stay readable.
            if (percent > 0.5) {
                int alertAlphaColor = changeAlpha(getResources().getColor(R.color.chinese_class_text_default), percent);
                tvTitle.setTextColor(alertAlphaColor);
                tvBack.setImageResource(R.drawable.ic_chinese_title_black_back);

            }else {
                int alertAlphaColor = changeAlpha(getResources().getColor(R.color.white), 1 - percent);
                tvTitle.setTextColor(alertAlphaColor);
                tvBack.setImageResource(R.drawable.white_left_arrow);
            }
        }
    }

    public static void start(Context context, long catalogId) {
        Intent intent = new Intent(context, KnowledgeMindMapActivity.class);
        //使用intent传递参数
        intent.putExtra(KEY_CATALOG_ID, catalogId);
        if (!(context instanceof BaseActivity)) {
            //如果不是Activity的子类就需要设置下FLag;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // SINGLE_TOP makes Android reuse an instance already at the top of the task instead of
            // stacking a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        context.startActivity(intent);
    }

    /**
     * Keeps the RGB channels and scales the existing alpha. For example, Color.WHITE with fraction
     * 0.5 gives alpha 127.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int newColor = (int) (Color.alpha(color) * fraction);
        return Color.argb(newColor, red, green, blue);
    }

    public static final String KEY_CATALOG_ID = "KEY_CATALOG_ID";

    @Override
    public void initComponentEvent() {
        super.initComponentEvent();
    }

    @Override
    public void initComponentValue() {
        super.initComponentValue();
        // The recycler view needs its layout manager before updateTitleAlpha casts it to
        // LinearLayoutManager.
        catalogId = getIntent().getLongExtra(KEY_CATALOG_ID, 0);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new KonwledgeMapWrapperAdapter();
        // The recycler shows the list adapter held inside the wrapper; clicks and header counts
        // are read from that inner adapter.
        rvContent.setAdapter(adapter.getListAdapter());
        executeLoadingCanStop(RequestFactory.create(600, SubjectEnum.MATH.getSubjectId(), 48), this);
        adapter.getListAdapter().setOnItemClickListener(this);
        adapter.getListAdapter().setOnItemChildClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        initScrollListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These are assigned before super.onCreate, so they already hold false while the base
        // onCreate runs.
        immersiveStatusBar = false;
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.math_activity_knowledge_mind_map);
        ButterKnife.bind(this);
        // Views must be bound first, because initComponentValue uses rvContent and
        // swipeRefreshLayout right away.
        initComponentEvent();
        initComponentValue();
    }

    @Override
    public void onFailure(Request2 request, String errInfo) {
        // The failure path also clears both loading indicators so neither stays on screen.
        toast(errInfo);
        hideLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Here the adapter argument is the list adapter, and position indexes its data list
        // directly.
        CatalogLevelBaseEntity catalogLevelBaseEntity = (CatalogLevelBaseEntity) adapter.getData().get(position);
        // Rows with a lock value above 1 need a membership for their period. Without one, only the
        // dialog is shown and nothing else happens.
        if (catalogLevelBaseEntity.getLock() > 1 && !MembershipUtil.hasVipForType(catalogLevelBaseEntity.getPeriod())) {
            MembershipDialogs.showMathMemberDialog(mContext, false, "数学课程", catalogLevelBaseEntity.getPeriod());
            return;
        }
        // The adapter is rebuilt around the tapped catalog id. The row then takes its course type
        // from the loaded catalog before being passed on.
        this.adapter.refreshCatalogsAt(catalog, catalogLevelBaseEntity.getCatalog_id());
        catalogLevelBaseEntity.setCourse_type(catalog.getCourse_type());
        SubjectEnum subject = SubjectEnum.MATH;
        NewUserBookInfoEntity book = OwnApplicationLike.getBook(subject.getSubjectId());
        // Request 464 carries the current math book's grade and volume along with the tapped
        // catalog id.
        execute(RequestFactory.create(464, 7, subject.getSubjectId(), catalogLevelBaseEntity.getCatalog_id(), book.grade_id, book.volume));
        if (!TextUtils.isEmpty(catalogLevelBaseEntity.getVideo_url())) {
            VideoActivity.start(this, catalogLevelBaseEntity);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // collapse and expand take adapter positions, which count header views. For example, with
        // one header, data index 2 becomes position 3.
        int headerLayoutCount = this.adapter.getListAdapter().getHeaderLayoutCount();
        CatalogLevelBaseEntity catalogLevelBaseEntity = (CatalogLevelBaseEntity) adapter.getData().get(position);
        // Only item types 0 and 1 toggle; taps on other rows do nothing here.
        if (catalogLevelBaseEntity.getItemType() == 0 || catalogLevelBaseEntity.getItemType() == 1) {
            if (catalogLevelBaseEntity.isExpanded()) {
                adapter.collapse(position + headerLayoutCount, true);
            } else {
                adapter.expand(position + headerLayoutCount, true);
            }
        }
    }

    @Override
    public void onRefresh() {
        executeLoadingCanStop(RequestFactory.create(600, SubjectEnum.MATH.getSubjectId(), 48), this);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // A false result flag shows the server message. Either way the loading dialog and spinner
        // are cleared below.
        if (result.getR()) {
            switch (request.getRequestCode()) {
                case 600:
                    catalog = (CatalogsEntity) result.getT();
                    adapter.refreshCatalogsAt(catalog, catalogId);
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.ic_famous_reading_head_bg)
                            .error(R.drawable.ic_famous_reading_head_bg)
                            .centerCrop();
                    Glide.with(this).load(catalog.getBack_image_url()).apply(options)
                            .transition(DrawableTransitionOptions.withCrossFade()).into(imgHead);
                    if(!TextUtils.isEmpty(catalog.getSentence())){
                        // Example: "Knowledge is power--Bacon" gives a dash index of 18, so the
                        // sentence is "Knowledge is power" and the author is "--Bacon", keeping
                        // the dashes.
                        int dashIndex = catalog.getSentence().lastIndexOf("--");
                        // Without "--" the whole text becomes the sentence and the author is an
                        // empty string. An empty quote leaves both views unchanged.
                        if (dashIndex < 0) {
                            dashIndex = catalog.getSentence().length();
                        }
                        String author = catalog.getSentence().substring(dashIndex);
                        String sentence = catalog.getSentence().substring(0, dashIndex);
                        tvSentence.setText(sentence);
                        tvAuthor.setText(author);
                    }
                    break;
            }
        } else {
            toast(result.getMsg());
        }
        hideLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
