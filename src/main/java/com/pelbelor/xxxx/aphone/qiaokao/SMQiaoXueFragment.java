/*
 * A home-page tab fragment that assembles a study dashboard from one first-level menu and one of
 * its second-level entries. It shows a row of daily check-in marks, a homework or join-class card,
 * and a membership-expiry banner, and it adds local modules (including a list of subjects filtered
 * by the user's grade) to the list built by SMBaseFragment. refreshPage reloads these cards from
 * onStart, and EventBus messages switch the homework card between its two states. A loading view
 * is shown while the view is created and hidden once addLocalSM runs.
 */
package com.pelbelor.xxxx.aphone.qiaokao;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.databinding.FragmentSmQiaoxueBinding;
import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.AllHomeworkCountEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserMemberEntity;
import com.pelbelor.xxxx.aphone.qiaokao.adapter.SMAdapter;
import com.pelbelor.xxxx.aphone.qiaokao.entity.MenuInfo;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SMMultipleEntity;
import com.pelbelor.xxxx.aphone.summer.dialog.ReplaceClassDialog;
import com.pelbelor.xxxx.aphone.summer.entity.HomeLearningPunchEntity;
import com.pelbelor.xxxx.aphone.summer.utils.SpanUtils;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;
import com.pelbelor.xxxx.aphone.util.constant.Constants;
import com.pelbelor.xxxx.aphone.util.constant.WebUrls;

import display.DisplayUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import events.EventMessage;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

public class SMQiaoXueFragment extends SMBaseFragment {
    private FragmentSmQiaoxueBinding binding;
    private MenuInfo menuInfo;
    private MenuInfo.SecondMenuListBean secondMenu;

    /**
     * Sets the menu id directly and also stores both menu objects as arguments, so a fragment
     * rebuilt by the system from its arguments can restore them in onCreate.
     */
    public static SMQiaoXueFragment newInstance(MenuInfo menuInfo, MenuInfo.SecondMenuListBean secondMenu) {
        SMQiaoXueFragment fragment = new SMQiaoXueFragment();
        fragment.setMenuId(secondMenu.id);
        Bundle bundle = new Bundle();
        bundle.putSerializable("menuInfo", menuInfo);
        bundle.putSerializable("secondMenu", secondMenu);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the menus and the menu id from the arguments; menuId is re-set here because a
        // recreated instance never passes through newInstance.
        if (getArguments() != null) {
            menuInfo = (MenuInfo) getArguments().getSerializable("menuInfo");
            secondMenu = (MenuInfo.SecondMenuListBean) getArguments().getSerializable("secondMenu");
            menuId = secondMenu.id;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sm_qiaoxue, container, false);
        rootView = binding.getRoot();
        // The view can be created more than once while the fragment lives, so registration is
        // guarded to avoid registering twice; the matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The spinner stays up until addLocalSM hides it, with no retry action attached.
        binding.loadingView.rlLoading.setRetryListener(null);
        binding.loadingView.rlLoading.showLoading();
        // rootView is set before handing off to SMBaseFragment.onCreateView, whose return value
        // becomes this fragment's view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void bindViews() {
        binding.clSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds the user's learning period and grade type to the check-in page URL, and
                // tags the source as the home page.
                String url = WebUrls.STUDY_SIGN_URL + "&learnPeriod=" + UserPeriodHelper.getLearnPeriod()
                        + "&grade_type=" + UserPeriodHelper.getGradeType() + "&source=首页";
                CommonWebViewActivity.start(getContext(), url, false);
            }
        });
        binding.clHomework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final FrameHomeActivity activity = (FrameHomeActivity) getActivity();

                int permissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
                // Only below API 33 (TIRAMISU) and without read-storage permission does the card
                // first show a purpose dialog. On API 33 and up, or once the permission is
                // granted, it goes straight to openLearnPage.
                if(permissionCheck != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
                    PermissionPurposeDialog.createWithTexts("开启存储权限", "如需正常使用该功能，需开启存储权限用于缓存数据",
                            new PermissionPurposeDialog.PermissionChoiceListener() {
                                @Override
                                public void onConfirm() {
                                    // Asks for both read and write storage and passes
                                    // openLearnPage as the callback. The requester is kept on the
                                    // activity's permissionUtil field.
                                    activity.permissionUtil = PermissionRequester.requestPermissions(activity, new String[]{
                                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            "储存权限", "文件储存", new Runnable() {
                                                @Override
                                                public void run() {
                                                    openLearnPage();
                                                }
                                            });
                                };
                                @Override
                                public void onCancel() {

                                }
                            }).showDialog(activity.getSupportFragmentManager());
                }else {
                    openLearnPage();
                }
            }
        });
    }

    /**
     * 打开作业页
     */
    private void openLearnPage() {
        UserEntity userInfo = OwnApplicationLike.getUserInfo();
        // A user with a positive class id gets the homework web page; anyone else gets the
        // class-replacement dialog instead.
        if (userInfo != null && userInfo.class_info != null && userInfo.class_info.class_id > 0) {
            String url = WebUrls.HOMEWORK_URL + "?source=首页";
            CommonWebViewActivity.start(getContext(), url, true);
        } else {
            ReplaceClassDialog.newInstance().showDialog(getChildFragmentManager());
        }
    }

    @Override
    public void initData() {
        loadAds(secondMenu.ad_type);
    }

    @Override
    public List<SMMultipleEntity> addLocalSM(List<SMMultipleEntity> multipleEntities) {
        // Hides the loading view that onCreateView showed.
        binding.loadingView.rlLoading.hideLoading();
        // Adds a module of type 11 with weight 99, next to the subject module's weight 100.
        SMMultipleEntity.ModuleInfo moduleInfo = new SMMultipleEntity.ModuleInfo(11);
        moduleInfo.weight = 99;
        multipleEntities.add(new SMMultipleEntity(moduleInfo));

        int index = -1;
        SMMultipleEntity.ModuleInfo subjectListInfo = null;
        // Looks for a module already flagged if_inner_course == 1. If there are several, the last
        // one wins. When one is found, index is set so the same object is filled in place rather
        // than added again.
        for (SMMultipleEntity smMultipleEntity : multipleEntities) {
            SMMultipleEntity.ModuleInfo moduleInfo1 = smMultipleEntity.moduleInfo;
            if (moduleInfo1 != null && moduleInfo1.if_inner_course == 1) {
                index = 1;
                subjectListInfo = moduleInfo1;
            }
        }
        // Without such a module, a new type-12 module named for in-class tutoring is created; only
        // this new one is appended below.
        if (subjectListInfo == null) {
            subjectListInfo = new SMMultipleEntity.ModuleInfo(12);
            subjectListInfo.name = "课内辅导";
        }
        subjectListInfo.subjectList = new ArrayList<>();
        // The grade is compared as text because grade_id holds comma-separated grade ids.
        String grade = UserPeriodHelper.getGradeType() + "";
        boolean b;
        int subject;
        for (MenuInfo.SecondMenuListBean secondMenuListBean : menuInfo.second_menu_list) {
            b = false;
            String[] split = secondMenuListBean.grade_id.split(",");
            for (int i = 0; i < split.length; i++) {
                // An entry is kept if its list holds the user's grade or "0". For example, grade 3
                // matches "1,3,5" and "0" but not "4,6".
                if(grade.equals(split[i]) || "0".equals(split[i])){
                    b = true;
                }
            }
            if (!b) continue;
            // Entries whose page id maps to a subject id of zero or less are skipped.
            subject = Constants.getSubjectIdByPageId(secondMenuListBean.page_id);
            if (subject > 0) {
                subjectListInfo.subjectList.add(subject);
            }
        }
        subjectListInfo.weight = 100;
        if (index == -1) {
            multipleEntities.add(new SMMultipleEntity(subjectListInfo));
        }

        // Subject taps on the adapter are routed to navigateToTab, which casts the parent fragment
        // to QiaoXueQiaoKaoFragment to switch to that subject's page.
        adapter.setSubjectClickListener(new SMAdapter.SubjectClickListener() {
            @Override
            public void onSubjectClick(int subjectId) {
                navigateToTab(subjectId);
            }
        });
        return multipleEntities;
    }

    /**
     * 点击跳到对应的科目
     */
    private void navigateToTab(int subjectId) {
        ((QiaoXueQiaoKaoFragment)getParentFragment()).selectSubjectPage(subjectId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so check-in, membership and homework state are re-read each time
        // the tab becomes visible again.
        refreshPage();
    }

    public void onEventMainThread(EventMessage eventMessage) {
        // Type 2 shows the homework card and type 3 shows the join-class hint; any other type is
        // ignored.
        switch (eventMessage.getType()) {
            case 2:
                showHomeworkStatus();
                break;
            case 3:
                showJoinClassHint();
                break;
        }
    }

    private void refreshPage() {
        loadStudySign();
        updateVipBanner();
        UserEntity userInfo = OwnApplicationLike.getUserInfo();
        // Uses the same positive-class-id test as openLearnPage, so the card's label matches what
        // a tap will do.
        if (userInfo != null && userInfo.class_info != null && userInfo.class_info.class_id > 0) {
            showHomeworkStatus();
        } else {
            showJoinClassHint();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadStudySign() {
        // Fetches today's check-in progress. On failure nothing changes and the row keeps what it
        // last showed.
        executeRequest(RequestFactory.create(705), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                HomeLearningPunchEntity punchEntity = (HomeLearningPunchEntity) result.getT();
                if (punchEntity != null)
                    showStudySign(punchEntity.today_task_completed_count, punchEntity.today_need_completed_task_count);
            }

            @Override
            public void onFailure(Request2 request, String errMsg) {

            }
        });
    }

    /**
     * 显示打卡签到
     */
    private void showStudySign(int currentProgress, int maxProgress) {
        // Clears the row first, since this runs on every refresh and would otherwise append more
        // marks.
        binding.llStudySign.removeAllViews();
        // Both counts are capped at 4. For example, current 2 and max 6 give four 13dp marks with
        // 3dp side margins, the first two lit.
        if (maxProgress > 4) maxProgress = 4;
        if (currentProgress > 4) currentProgress = 4;
        for (int i = 0; i < maxProgress; i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dp2px(getContext(), 13), DisplayUtils.dp2px(getContext(), 13));
            params.setMargins(DisplayUtils.dp2px(getContext(), 3), 0, DisplayUtils.dp2px(getContext(), 3), 0);
            imageView.setLayoutParams(params);
            if (i < currentProgress) {
                imageView.setImageResource(R.drawable.iv_right_light);
            } else {
                imageView.setImageResource(R.drawable.iv_right_normal);
            }
            binding.llStudySign.addView(imageView);
        }
    }

    /**
     * 显示待完成作业数量
     */
    private void showHomeworkStatus() {
        binding.tvHomework.setText("我的作业");
        binding.ivHomework.setImageResource(R.drawable.icon_homework);
        // The label and icon change at once; the count line is filled only if the request succeeds
        // and returns a non-null entity.
        executeRequest(RequestFactory.create(714), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                if (result.getR()) {
                    AllHomeworkCountEntity countEntity = (AllHomeworkCountEntity) result.getT();
                    if (countEntity != null) {
                        if (countEntity.getUnfinished_count() == 0 && countEntity.getOvertime_count() == 0) {
                            binding.tvComplete.setText("暂无未完成的作业");
                        } else {
                            // The number is the sum of unfinished and overdue homework, because
                            // the two ints are added before the text is joined.
                            String str = countEntity.getUnfinished_count()+countEntity.getOvertime_count() + "项作业待完成";
                            SpannableString spannableString = new SpannableString(str);
                            // Bolds everything except the six-character suffix. For example, 2 + 3
                            // gives "5项作业待完成" (7 characters), so only "5" is bold.
                            spannableString = SpanUtils.makeBold(spannableString, 0, str.length()-6);
                            binding.tvComplete.setText(spannableString);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Request2 request, String errMsg) {

            }
        });
    }

    /**
     * 显示加入班级提示
     */
    private void showJoinClassHint() {
        binding.tvHomework.setText("加入班级");
        binding.ivHomework.setImageResource(R.drawable.icon_classmate);
        binding.tvComplete.setText("跟同学一起学");
    }

    /**
     * 显示会员标识
     */
    private void updateVipBanner() {
        // With no member info for the current member type, the banner is hidden when the stored
        // entity reports after_expiration_time == 0. Otherwise it is shown as expired.
        UserMemberEntity.MemberInfo memberInfo = MembershipUtil.getMemberInfo(UserPeriodHelper.getMemberType());
        if (memberInfo == null) {
            UserMemberEntity memberEntity = MembershipUtil.getMemberEntity();
            if (memberEntity != null && memberEntity.after_expiration_time == 0) {
                binding.clVip.setVisibility(View.GONE);
                return;
            } else {
                binding.tvVipTime.setText("会员已经到期");
                binding.tvVipRecharge.setText("立即续费");
            }
        }
        binding.clVip.setVisibility(View.VISIBLE);
        binding.clVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonWebViewActivity.start(getContext(),
                        UrlBuilder.addSubjectSourceUser(AppConfig.MEMBER_PAGE_URL, SubjectEnum.ENGLISH.getSubjectId(), "我"), true);
            }
        });

        long nowTime = System.currentTimeMillis();
        // expiration_time is compared in seconds against the current time divided by 1000. With no
        // member info it counts as 0, so days is negative and the expired branch below repeats the
        // expired text.
        int expirationTime = (int) ((memberInfo != null ? memberInfo.expiration_time : 0L) - nowTime / 1000);
        // Whole days left, rounded toward zero. For example, 3 days and 5 hours (277200 s) gives
        // days = 3.
        int days = expirationTime / (3600 * 24);

        // More than 5 days hides the banner again, even though it was made visible above.
        if (5 < days) {
            binding.clVip.setVisibility(View.GONE);
        } else if (days >= 0 && days <= 5) {
            String str = "会员仅剩" + days + "天到期";
            SpannableString spannableString = new SpannableString(str);
            // Colours the digits between "剩" and "天". For example, "会员仅剩3天到期" colours "3".
            spannableString = SpanUtils.applyColor(spannableString, getResources().getColor(R.color.color_EE223B), str.indexOf("剩") + 1, str.indexOf("天"));
            binding.tvVipTime.setText(spannableString);
            // On the last day the countdown text is replaced, and the span at 9 to 10 colours the
            // "1" in "会员到期时间已不足1天".
            if (days == 0) {
                binding.tvVipRecharge.setText("提前续费");
                spannableString = new SpannableString("会员到期时间已不足1天");
                spannableString = SpanUtils.applyColor(spannableString, getResources().getColor(R.color.color_EE223B), 9, 10);
                binding.tvVipTime.setText(spannableString);
            }
        } else {
            binding.tvVipTime.setText("会员已经到期");
            binding.tvVipRecharge.setText("立即续费");
        }
    }

}
