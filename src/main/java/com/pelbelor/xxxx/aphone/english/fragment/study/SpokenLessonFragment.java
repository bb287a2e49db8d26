/*
 * Shows one spoken-English lesson card: name, remark, position number, stars, lock state, and a PK
 * count with up to five ranked players. onCreate reads the lesson from the arguments and registers
 * for EventBus. The first onCreateView inflates and injects the views, then initData builds the
 * ranking slots before bindLesson and refreshPkInfo fill them. Tapping one of the three mode
 * buttons checks the needed permissions and either starts the lesson through startOralAction or
 * shows a PermissionPurposeDialog whose listener can lead back to it. Any LessonFragmentEvent
 * re-runs refreshPkInfo.
 */
package com.pelbelor.xxxx.aphone.english.fragment.study;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.english.activity.study.SpokenMainActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.SpokenRankListActivity;
import com.pelbelor.xxxx.aphone.english.dao.LessonCountRankDao;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonCountRankEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonEntity;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;

import de.greenrobot.event.EventBus;

import analytics.PageTracker;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseFragment;
import zhl.common.utils.DensityUtils;

public class SpokenLessonFragment extends BaseFragment{

    /**
     * Cached across onCreateView calls so the layout is inflated, injected and filled only once
     * per fragment instance.
     */
    private View rootView;

    @ViewInject(R.id.tv_oral_sort)
    private TextView tvSort;

    @ViewInject(R.id.iv_lock)
    private ImageView ivLock;

    @ViewInject(R.id.tv_oral_practice)
    private TextView tvPractice;//口语训练

    @ViewInject(R.id.tv_oral_emigrated)
    private TextView tvEmigrated;//闯关

    @ViewInject(R.id.tv_oral_PK)
    private TextView tvPk;

    @ViewInject(R.id.tv_oral_title)
    private TextView tvTitle;

    @ViewInject(R.id.tv_oral_remark)
    private TextView tvRemark;

    @ViewInject(R.id.rb_oral_stars)
    private RatingBar ratingStars;

    @ViewInject(R.id.ll_oral_buttons)
    private LinearLayout llButtons;

    @ViewInject(R.id.ll_lock)
    private LinearLayout llLock;

    @ViewInject(R.id.tv_oral_pk_tip)
    private TextView tvPkTip;

    @ViewInject(R.id.ll_billboard)
    private LinearLayout llBillboard;

    @ViewInject(R.id.ll_billboard_top)
    private LinearLayout llBillboardTop;

    private LessonEntity lesson;
    /**
     * Ranking slots in rank order, index 0 being first place; filled only by addLevelMedals and
     * read by refreshPkInfo.
     */
    private List<View> itemViews = new ArrayList<>();

    /**
     * The "argument_0" key must match the one onCreate reads back.
     */
    public static SpokenLessonFragment newInstance(LessonEntity lesson) {
        SpokenLessonFragment fragment = new SpokenLessonFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("argument_0", lesson);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Safe to call before the view exists: the lesson is stored and the early return skips the UI,
     * which initData later binds.
     */
    public void bindLesson(LessonEntity lesson) {
        this.lesson = lesson;
        if(tvTitle == null){
            return;
        }
        tvTitle.setText(lesson.name);
        tvRemark.setText(this.lesson.remark);

        if(this.lesson.isLock){
            llLock.setVisibility(View.VISIBLE);
            llButtons.setVisibility(View.GONE);
        }else{
            llLock.setVisibility(View.GONE);
            llButtons.setVisibility(View.VISIBLE);
        }
        // Sort is zero-based, so sort 0 shows as "1".
        tvSort.setText((this.lesson.sort+1)+"");
        if(MembershipUtil.isCardVip(mContext)){
            ivLock.setImageResource(R.drawable.card_vip_xjz);
        }else {
            ivLock.setImageResource(R.drawable.super_vip);
        }
        // The VIP badge depends on lock being above 1, separately from isLock, which chooses
        // between the lock row and the buttons.
        ivLock.setVisibility(this.lesson.lock>1?View.VISIBLE:View.GONE);
        // The posted Runnable reads this.lesson when it runs, so a later bindLesson before then
        // decides which star value appears.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ratingStars.setRating(SpokenLessonFragment.this.lesson.star);
            }
        });
    }

    /**
     * Returns early until views are injected; a missing rank record leaves the tip and slots as
     * they were.
     */
    public void refreshPkInfo(){
        if(tvTitle == null){
            return;
        }
        LessonCountRankEntity countRankEntity = LessonCountRankDao.getInstance().findById(lesson.lesson_id);
        if(countRankEntity != null){
            // Three cases: zero shows a no-PK-yet message; above 10000 shows a count in units of
            // ten thousand with two decimals, e.g. 12345 gives 12345/10000.0 = 1.2345 and shows
            // "1.23万"; anything else, including exactly 10000, shows the plain number.
            if(countRankEntity.pk_count == 0){
                tvPkTip.setText(Html.fromHtml("本关还没有人参与PK"));
            }else if(countRankEntity.pk_count > 10000){
                String str = String.format("%.2f万",countRankEntity.pk_count/10000.0f);
                tvPkTip.setText(Html.fromHtml("已有<font color='#FF6c00'>"+str+"</font>人参与PK"));
            }else{
                tvPkTip.setText(Html.fromHtml("已有<font color='#FF6c00'>"+countRankEntity.pk_count+"</font>人参与PK"));
            }

            // Stops at the shorter of the name list and the slots, so at most five players show.
            for (int i = 0; i < countRankEntity.user_name_list.length &&  i < itemViews.size(); i++) {
                View itemView = itemViews.get(i);
                itemView.setVisibility(View.VISIBLE);
                // An empty name keeps whatever text the slot already had.
                if(i <= countRankEntity.user_name_list.length - 1 && !DensityUtils.isEmpty(countRankEntity.user_name_list[i])){
                    TextView tvName = itemView.findViewById(R.id.tv_name);
                    tvName.setText(countRankEntity.user_name_list[i]);
                }
                // The avatar list may be shorter than the name list, so a URL is read only when
                // index i exists in it; an empty URL uses the default head image.
                if(i <= countRankEntity.user_head_url_list.length - 1){
                    SimpleDraweeView sdvHead = itemView.findViewById(R.id.sdv_header);
                    if(DensityUtils.isEmpty(countRankEntity.user_head_url_list[i])){
                        sdvHead.setImageURI(FrescoHelper.resUri(R.drawable.default_head));
                    }else {
                        sdvHead.setImageURI(FrescoHelper.parseUriOrEmpty(countRankEntity.user_head_url_list[i]));
                    }
                }
            }
        }
    }

    @Override
    public void onPageShow() {
        super.onPageShow();
        // 根据关卡设置名称
        if (!TextUtils.isEmpty(lesson.name) && !TextUtils.isEmpty(lesson.remark)){
            PageTracker.getInstance().setProperty("pageName", "练口语" + lesson.remark + "-" + lesson.name + "页");
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The three mode buttons share one path: work out missing permissions, then show the
            // purpose dialog or start directly.
            case R.id.tv_oral_practice:
            case R.id.tv_oral_emigrated:
            case R.id.tv_oral_PK:
                String msg = "";
                String title = "";
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                {
                    List<String> permissions = new ArrayList<>();
                    String first = "";
                    String second="";
                    String last = "";

                    // Exactly one of the three ids matches, so place is the label of the tapped
                    // feature alone.
                    if(view.getId() == R.id.tv_oral_practice)
                        first = "口语训练";
                    if(view.getId() == R.id.tv_oral_emigrated)
                        second = "闯关";
                    if(view.getId() == R.id.tv_oral_PK)
                        last = "PK";
                    String place = first+second+last;
                    // On Android 13 and later only recording is checked.
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
                        permissions.add(Manifest.permission.RECORD_AUDIO);

                    // The title stays empty only when nothing is missing, and then no dialog is
                    // shown.
                    if (!permissions.contains(Manifest.permission.RECORD_AUDIO)){
                        title = "";
                        msg ="";
                    }else {
                        title = "开启录音权限";
                        msg = "，用于口语测评";
                    }
                    // An empty list means recording is already granted, so the mode starts at
                    // once.
                    if(permissions.size()>0){
                        PermissionPurposeDialog permissionPurposeDialog = PermissionPurposeDialog.createWithTexts(
                                title, "如需正常使用"+place+"功能，需"+title+msg,
                                new RecordPermissionListener(this, permissions, title, view));
                        permissionPurposeDialog.showDialog(getChildFragmentManager());
                    }else {
                        startOralAction(view);
                    }
                }else {
                    List<String> permissions = new ArrayList<>();
                    String first = "";
                    String second="";
                    String last = "";

                    if(view.getId() == R.id.tv_oral_practice)
                        first = "口语训练";
                    if(view.getId() == R.id.tv_oral_emigrated)
                        second = "闯关";
                    if(view.getId() == R.id.tv_oral_PK)
                        last = "PK";
                    String place = first+second+last;
                    boolean recordAllow;
                    boolean storageAllow;
                    // Storage counts as granted by WRITE_EXTERNAL_STORAGE alone, but when it is
                    // missing both READ and WRITE are requested.
                    recordAllow = ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
                    storageAllow = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                    if (!recordAllow)
                        permissions.add(Manifest.permission.RECORD_AUDIO);
                    if (!storageAllow) {
                        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }

                    // The three checks pick dialog text by what is missing, e.g. recording granted
                    // and write denied gives [READ, WRITE] and the storage-only title; when both
                    // are granted the list is empty and none apply.
                    if (permissions.contains(Manifest.permission.RECORD_AUDIO) && permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        title = "开启录音/存储权限";
                        msg = "，其中录音权限用于口语测评，存储权限用于资源缓存";
                    }
                    if (permissions.contains(Manifest.permission.RECORD_AUDIO) && !permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        title = "开启录音权限";
                        msg = "，用于口语测评";
                    }
                    if (!permissions.contains(Manifest.permission.RECORD_AUDIO) && permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        title = "开启存储权限";
                        msg = "，用于资源缓存";
                    }
                    if(permissions.size()>0){
                        PermissionPurposeDialog permissionPurposeDialog = PermissionPurposeDialog.createWithTexts(
                                title, "如需正常使用"+ place +"功能，需"+title+msg,  new LegacyPermissionListener(this, permissions, title, view));  permissionPurposeDialog.showDialog(getChildFragmentManager());
                    }else {
                        startOralAction(view);
                    }
                }
                break;
            // The lock row only explains that the lesson is not reached yet.
            case R.id.ll_lock:
                DensityUtils.showToast(getActivity(),"还没有闯关到这里哦！");
                break;
            case R.id.ll_billboard:
                AnalyticsEvents.onSpokenBillboardClick();
                // Opens the ranking list for this fragment's lesson.
                SpokenRankListActivity.start(getActivity(),lesson);
                break;
        }
    }

    /**
     * Package-private so the permission retries can call it; maps each button to a startLesson
     * mode (1 practice, 2 challenge, 3 PK), and other ids do nothing. getActivity must be a
     * SpokenMainActivity.
     */
    final void startOralAction(View view) {
        switch (view.getId()){
            case R.id.tv_oral_practice:
                AnalyticsEvents.onSpokenPracticeClick();
                ((SpokenMainActivity)getActivity()).mSpokenDataUtil.startLesson(lesson, 1);//口语训练
                break;
            case R.id.tv_oral_emigrated:
                AnalyticsEvents.onSpokenEmigratedClick();
                ((SpokenMainActivity)getActivity()).mSpokenDataUtil.startLesson(lesson, 2);//闯关
                break;
            case R.id.tv_oral_PK:
                AnalyticsEvents.onSpokenPkClick();
                ((SpokenMainActivity)getActivity()).mSpokenDataUtil.startLesson(lesson, 3);//PK
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration must be paired with the unregister in onDestroy; onEventMainThread receives
        // the events.
        EventBus.getDefault().register(this);
        // Requires creation through newInstance, which sets these arguments.
        lesson = (LessonEntity) getArguments().getSerializable("argument_0");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls reuse the cached view, first detaching it from its old parent because
        // Android will not add a view that already has one.
        if (null == rootView){
            rootView = inflater.inflate(R.layout.spoken_level_ft, container, false);
            ViewUtils.inject(this, rootView);
            bindListeners();
            initData();
        }else {
            if(rootView.getParent() != null){
                ((ViewGroup)rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void bindListeners() {
        // The fragment itself handles all five clicks in onClick.
        llLock.setOnClickListener(this);
        llBillboard.setOnClickListener(this);
        tvEmigrated.setOnClickListener(this);
        tvPractice.setOnClickListener(this);
        tvPk.setOnClickListener(this);
    }

    /**
     * 创建中间间隔view
     */
    private View createSpacer(){
        // Spacers all get weight 10, so the row's spare width is split evenly between them and the
        // slots are spaced equally.
        View view = new View(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 10;
        view.setLayoutParams(params);
        return view;
    }

    /**
     * 添加奖章
     */
    private void addLevelMedals(){
        // Builds five slots with four spacers between them; slots 0 to 2 get gold, silver and
        // bronze medals with a 2dp border in the matching colour, and slots 3 and 4 hide the medal
        // image.
        for (int i = 0; i < 5; i++) {
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.spoken_level_ft_item, llBillboardTop,false);
            TextView tvName = itemView.findViewById(R.id.tv_name);
            tvName.setText("");
            ImageView ivMadel = itemView.findViewById(R.id.iv_madel);
            SimpleDraweeView sdvHead = itemView.findViewById(R.id.sdv_header);
            GenericDraweeHierarchy mHierarchy = sdvHead.getHierarchy();
            RoundingParams mRoundingParams = mHierarchy.getRoundingParams();
            if(i == 0){
                ivMadel.setImageResource(R.drawable.spoken_gold_medal);
                mRoundingParams.setBorder(getResources().getColor(R.color.oral_gold), DensityUtils.dip2px(getActivity(),2));
            }else if(i==1){
                ivMadel.setImageResource(R.drawable.spoken_silver_medal);
                mRoundingParams.setBorder(getResources().getColor(R.color.oral_silver), DensityUtils.dip2px(getActivity(),2));
            }else if(i==2){
                ivMadel.setImageResource(R.drawable.spoken_bronze_medal);
                mRoundingParams.setBorder(getResources().getColor(R.color.oral_bronze), DensityUtils.dip2px(getActivity(),2));
            }else {
                ivMadel.setVisibility(View.GONE);
            }
            mHierarchy.setRoundingParams(mRoundingParams);
            sdvHead.setHierarchy(mHierarchy);
            llBillboardTop.addView(itemView);
            // INVISIBLE keeps the slot's space in the row until refreshPkInfo makes it visible for
            // a ranked player.
            itemView.setVisibility(View.INVISIBLE);
            itemViews.add(itemView);
            //不是最后一个
            if(i < 4){
                llBillboardTop.addView(createSpacer());
            }

        }
    }

    @Override
    public void initData() {
        // Order matters: slots must exist before refreshPkInfo fills itemViews, and this runs
        // after injection so bindLesson and refreshPkInfo get past their null check.
        addLevelMedals();
        bindLesson(lesson);
        refreshPkInfo();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * RANK_LIST_CHANGE is the only value, and the handler does not look at which value arrives.
     */
    public enum LessonFragmentEvent{
        RANK_LIST_CHANGE
    }

    /**
     * greenrobot EventBus delivers to this onEventMainThread method on the main thread, so the
     * view updates in refreshPkInfo run there.
     */
    public void onEventMainThread(LessonFragmentEvent event){
        refreshPkInfo();
    }

}
