/*
 * Shows the result of an oral-calculation session carried in a MouthCalculateSubmitEntity.
 * onCreate sets the layout, binds views and calls initComponentValue. That method reads the entity
 * from the launch intent, logs analytics and fills two parallel lists from the same questions:
 * listView is the on-screen result, and svShoot carries a footer with app text and a QR image for
 * sharing. Sharing fetches share content, fills that footer, waits on a Handler, captures svShoot
 * as a bitmap and opens a share to WEIXIN_CIRCLE. onResume refreshes both adapters and shows a
 * gold dialog at most once per instance.
 */
package com.pelbelor.xxxx.aphone.math.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.math.adapter.MouthResultFinalAdapter;
import com.pelbelor.xxxx.aphone.math.dialog.MouthResultDialog;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateDetailEntity;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateSubmitEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.request.api.CalculationCatalogRequest;
import com.pelbelor.xxxx.aphone.ui.ListViewForScrollView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.BitmapUtils;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import events.CloseEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

public class MouthCalculateResultActivity extends BaseStatisticsActivity implements RequestCallback {
    /**
     * Key of the entity inside the Bundle stored under the "bundle" extra; start and
     * initComponentValue must use the same pair.
     */
    public static final String CARRY_CATALOG_SUBMIT_ENTITY_KEY = "CARRY_CATALOG_SUBMIT_ENTITY_KEY";

    /**
     * Header of the on-screen list; listHeadAvatar and the fields up to listHeadTime are found in
     * topView, not bound by ButterKnife.
     */
    ImageView listHeadAvatar;
    TextView listHeadName;
    com.pelbelor.xxxx.aphone.ui.normal.TextView listHeadRight;
    TextView listHeadType;
    com.pelbelor.xxxx.aphone.ui.normal.TextView listHeadTime;
    @BindView(R.id.list_view)
    ListViewForScrollView listView;

    /**
     * Header views of svShoot; they mirror the listHead fields so the shared image shows the same
     * name, score, type and time.
     */
    private ImageView shootHeadAvatar;
    private TextView shootHeadName;
    private com.pelbelor.xxxx.aphone.ui.normal.TextView shootHeadRight;
    private TextView shootHeadType;
    private com.pelbelor.xxxx.aphone.ui.normal.TextView shootHeadTime;

    @BindView(R.id.sv_shoot)
    ListViewForScrollView svShoot;

    /**
     * Footer views of svShoot, filled only when the share request succeeds.
     */
    private ImageView qrCode;
    private TextView appTitle;
    private TextView appContent;

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_next)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvNext;
    @BindView(R.id.tv_share)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvShare;
    private List<MouthCalculateDetailEntity.QuestionsBean> listItems;
    private MouthResultFinalAdapter listAdapter;
    private List<MouthCalculateDetailEntity.QuestionsBean> shootItems;
    private MouthResultFinalAdapter shootAdapter;
    private UserEntity user;
    private MouthCalculateSubmitEntity submitEntity;

    /**
     * Width passed to both adapters; it stays 0 unless rule_type is 0.
     */
    private float cellWidth;

    private Handler handler; // 延时生成分享图片
    /**
     * Ink dimensions from the entity, passed to both adapters' setRatio.
     */
    private int inkWidth;
    private int inkHeight;

    /**
     * Set on the first onResume so later resumes of the same instance skip the gold dialog.
     */
    private boolean goldDialogShown;

    @Override
    public void initComponentValue() {
        handler = new Handler();

        user = OwnApplicationLike.getUserInfo();
        if (getIntent() != null && getIntent().hasExtra("bundle")) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            submitEntity = (MouthCalculateSubmitEntity)bundle.getSerializable(CARRY_CATALOG_SUBMIT_ENTITY_KEY);
            if (submitEntity != null && submitEntity.rule_type == 0) {
                float w = CommonUtil.getScreenWidth(this);
                int padding = CommonUtil.dip2sp(this, 16.0F);
                // For example, w = 1080, padding = 48, maxWidth = 200 and maxWidthTextSize = 40
                // give 1080 - 48*200/40 = 840; if dip2px(121) returns 363, cellWidth = (840 - 363)
                // / 2 = 238.5.
                float itemHeight = w - (padding * submitEntity.maxWidth / submitEntity.maxWidthTextSize);
                cellWidth = (itemHeight - CommonUtil.dip2px(this, 121.0F)) / 2;
            }
        }

        listItems = new ArrayList<>();
        // Both adapters get the same rule_type and cellWidth but separate lists, so filling or
        // clearing one list leaves the other unchanged.
        listAdapter = new MouthResultFinalAdapter(listItems, this, 1, submitEntity.rule_type, cellWidth);

        shootItems = new ArrayList<>();
        shootAdapter = new MouthResultFinalAdapter(shootItems, this, 1, submitEntity.rule_type, cellWidth);

        //设置主体部分的头部
        View topView = LayoutInflater.from(this).inflate(R.layout.mouth_result_top_layout, null, false);
        listHeadAvatar = topView.findViewById(R.id.iv_head);
        listHeadName = topView.findViewById(R.id.tv_name);
        listHeadRight = topView.findViewById(R.id.tv_right);
        listHeadType = topView.findViewById(R.id.tv_type);
        listHeadTime = topView.findViewById(R.id.tv_time);

        View shootTopView = LayoutInflater.from(this).inflate(R.layout.mouth_result_top_layout, null, false);
        shootHeadAvatar = shootTopView.findViewById(R.id.iv_head);
        shootHeadName = shootTopView.findViewById(R.id.tv_name);
        shootHeadRight = shootTopView.findViewById(R.id.tv_right);
        shootHeadType = shootTopView.findViewById(R.id.tv_type);
        shootHeadTime = shootTopView.findViewById(R.id.tv_time);

        //设置主体部分的尾部
        View footView = LayoutInflater.from(this).inflate(R.layout.mouth_result_bottom_item, null, false);

        View shootFootView = LayoutInflater.from(this).inflate(R.layout.mouth_result_bottom_layout, null, false);
        qrCode = shootFootView.findViewById(R.id.iv_qr_code);
        appTitle = shootFootView.findViewById(R.id.tv_app_title);
        appContent = shootFootView.findViewById(R.id.tv_app_content);

        // With no user, both avatars and names keep the layout's defaults.
        if (null != user) {
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop()).override(300, 300).placeholder(R.drawable.default_head);
            Glide.with(context).load(user.avatar_url).apply(options).into(listHeadAvatar);
            Glide.with(context).load(user.avatar_url).apply(options).into(shootHeadAvatar);
            listHeadName.setText(user.real_name);
            shootHeadName.setText(user.real_name);
        }

        // Headers, adapters and analytics are set only when there is at least one question;
        // otherwise both lists stay without adapters.
        if (submitEntity != null && (submitEntity.questions != null && !submitEntity.questions.isEmpty())) {
            String rightTimes = String.valueOf(submitEntity.correct_cnt);
            // Wrong count is derived, e.g. 10 questions with correct_cnt 7 gives "3".
            String wrongTimes = String.valueOf(submitEntity.questions.size() - submitEntity.correct_cnt);
            String times = String.valueOf(submitEntity.cost_time);
            AnalyticsEvents.logMathOralCalculateResult(rightTimes, wrongTimes, times, submitEntity.gold / 100, CalculationCatalogRequest.getTypeName(submitEntity.rule_type));
            //设置标题部分
            listHeadRight.setText("答对" + countCorrect(submitEntity.questions) + "题");
            listHeadTime.setText("用时" + formatDuration(submitEntity.cost_time));
            listHeadType.setText(submitEntity.catalog_name);

            shootHeadRight.setText("答对" + countCorrect(submitEntity.questions) + "题");
            shootHeadTime.setText("用时" + formatDuration(submitEntity.cost_time));
            shootHeadType.setText(submitEntity.catalog_name);

            //设置手写的宽度和高度
            int h = inkHeight = submitEntity.inkHeight;
            int w = inkWidth = submitEntity.inkWidth;

            listAdapter.setRatio(w, h);
            listItems.clear();
            listItems.addAll(submitEntity.questions);
            //addHeaderView必须放到setAdpter方法的前面否则无法显示
            listView.addHeaderView(topView);
            listView.addFooterView(footView);
            listView.setAdapter(listAdapter);

            shootAdapter.setRatio(inkWidth, inkHeight);
            shootItems.clear();
            shootItems.addAll(submitEntity.questions);
            //addHeaderView必须放到setAdpter方法的前面否则无法显示
            svShoot.addHeaderView(shootTopView);
            svShoot.addFooterView(shootFootView);
            svShoot.setAdapter(shootAdapter);

            // Only shootAdapter is notified here; listView picks up its data through setAdapter.
            shootAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Counts the questions whose status is 1; a null or empty list gives 0.
     */
    private int countCorrect(List<MouthCalculateDetailEntity.QuestionsBean> data) {
        int count = 0;
        if (data != null && !data.isEmpty()) {
            for (MouthCalculateDetailEntity.QuestionsBean item : data) {
                if (item.status == 1) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Maps rule_type 0 to 42 and 2 to 44; any other rule_type gives -1. The value is passed to
     * RequestFactory.create with 27 when sharing.
     */
    private int getTaskType() {
        if (submitEntity.rule_type == 0) {
            return 42;
        } else if (submitEntity.rule_type == 2) {
            return 44;
        }
        return -1;
    }

    /**
     * Splits seconds into hours, minutes and seconds; zero hours or minutes are omitted, seconds
     * never are. E.g. 3725 gives "1小时2分钟5秒", 45 gives "45秒", 3600 gives "1小时0秒".
     */
    private String formatDuration(int duration) {
        int hour = duration / 3600;
        duration -= hour * 3600;
        int min = duration / 60;
        int sec = duration - min * 60;

        StringBuilder sb = new StringBuilder();
        sb.append(hour == 0 ? "" : hour + "小时")
          .append(min == 0 ? "" : min + "分钟")
          .append(sec + "秒");
        return sb.toString();
    }

    @Override
    public void initComponentEvent() {

    }

    @OnClick({R.id.tv_back, R.id.tv_next, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and next act alike: the CloseEvent is posted before this activity finishes, so
            // EventBus subscribers can react to leaving the result screen.
            case R.id.tv_back:
                EventBus.getDefault().post(new CloseEvent());
                finish();
                break;
            case R.id.tv_next:
                EventBus.getDefault().post(new CloseEvent());
                finish();
                break;
            case R.id.tv_share:
                shareResult();
                break;
            default:
                break;
        }
    }

    private void shareResult() {
        // Analytics is wrapped in try so a logging failure cannot stop the share.
        try{
            AnalyticsEvents.logMathOralResultClick(String.valueOf(submitEntity.catalog_id), submitEntity.catalog_name, CalculationCatalogRequest.getTypeName(submitEntity.rule_type));
        } catch (Exception e){
            e.printStackTrace();
        }
        // Each path below hides this dialog again: inside the delayed capture, on an empty share
        // list and on request failure.
        showLoadingDialog();
        execute(RequestFactory.create(27, getTaskType()), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                List<SocializeShareEntity> dataList = (List<SocializeShareEntity>)result.getT();
                if (dataList != null && !dataList.isEmpty()) {
                    // Only the first share entry is used.
                    SocializeShareEntity item = dataList.get(0);

                    appTitle.setText(item.title);
                    appContent.setText(item.content);
                    // Glide loads the QR image asynchronously; the delayed capture below gives it
                    // and the re-laid-out list time to finish, but does not wait for it.
                    Glide.with(MouthCalculateResultActivity.this).load(item.image_url).into(qrCode);

                    shootAdapter.notifyDataSetChanged();

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //截图
                            Bitmap bitmap = BitmapUtils.captureListView(svShoot, CommonUtil.dip2px(MouthCalculateResultActivity.this, 40.0F));
                            //生成图片
                            UMImage image = new UMImage(MouthCalculateResultActivity.this, bitmap);
                            hideLoadingDialog();
                            //打开分享
                            new ShareAction(MouthCalculateResultActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                                                              .setCallback(null)
                                                                              .withMedia(image)
                                                                              .share();
                        }
                    }, 500);
                } else {
                    hideLoadingDialog();
                    toast("分享内容获取失败，请重试");
                }
            }

            @Override
            public void onFailure(Request2 request, String msg) {
                MouthCalculateResultActivity.this.hideLoadingDialog();
                MouthCalculateResultActivity.this.toast(msg);
            }
        });
    }

    /**
     * Left empty because shareResult passes its own anonymous callback to execute.
     */
    @Override
    public void onSuccess(Request2 request, AbsResult result) {

    }

    @Override
    public void onFailure(Request2 request, String msg) {

    }

    /**
     * A context that is not a BaseActivity, such as an application context, needs
     * FLAG_ACTIVITY_NEW_TASK to start an activity. This overload puts no entity in the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MouthCalculateResultActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Wraps the entity in a Bundle under "bundle", the layout initComponentValue reads back; the
     * entity must be Serializable-compatible for putSerializable.
     */
    public static void start(Context context, MouthCalculateSubmitEntity entity) {
        Intent intent = new Intent(context, MouthCalculateResultActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(CARRY_CATALOG_SUBMIT_ENTITY_KEY, entity);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; the CloseEvent is still posted
        // afterwards for subscribers.
        super.onBackPressed();
        EventBus.getDefault().post(new CloseEvent());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up views in it, and binding
        // must precede initComponentValue, which uses listView and svShoot.
        setContentView(R.layout.activity_mouth_result_delete);
        ButterKnife.bind(this);
        initComponentValue();
        initComponentEvent();
    }

    @Override
    protected void onDestroy() {
        if (null != handler) {
            // Dropping pending callbacks stops the delayed capture and share from running after
            // the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        if (submitEntity != null) {
            // Both adapters are refreshed on every resume, including the first one right after
            // onCreate.
            listAdapter.notifyDataSetChanged();
            shootAdapter.notifyDataSetChanged();
        }
        super.onResume();
        if (!goldDialogShown) {
            goldDialogShown = true;
            int gold = submitEntity.gold;
            // The dialog is shown only for a positive gold amount; zero or negative gold still
            // sets goldDialogShown.
            if (gold > 0) {
                MouthResultDialog.newInstance(gold).show(getSupportFragmentManager());
            }
        }
    }
}
