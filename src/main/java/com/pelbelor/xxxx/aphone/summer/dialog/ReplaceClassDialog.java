/*
 * Bottom sheet for joining, finding or leaving a class. Its buttons open the school chooser, open
 * ClassSearchDialog, confirm and carry out a quit, or close the sheet. From intLayoutId until
 * onDestroy it is registered on EventBus. There, EventMessage type 0 starts search request 228,
 * type 2 closes the sheet and ShareClassEvent starts share-content request 27. This class is
 * itself the RequestCallback for 27 and 228, while the quit flow uses its own nested callbacks for
 * requests 728 and 2.
 */
package com.pelbelor.xxxx.aphone.summer.dialog;

import android.view.View;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.common.share.ShareCallback;
import com.pelbelor.xxxx.aphone.common.share.ShareHelper;
import com.pelbelor.xxxx.aphone.dialog.ClassSearchDialog;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.activity.ChooseSchoolActivity;
import com.pelbelor.xxxx.aphone.personal.activity.ExactSearchClassActivity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.ShareUrlParams;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import events.EventMessage;
import event.ShareClassEvent;

import zhl.common.base.ActivityStack;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

public class ReplaceClassDialog extends BaseBottomDialogFragment implements RequestCallback, View.OnClickListener {
    private TextView areaView, exactView, quitView, closeView;
    private UserEntity user;
    /**
     * Set by ShareClassEvent just before request 27; onSuccess clears it on the first share entity
     * it handles.
     */
    private boolean pendingSelfShare = false;
    /**
     * Chooses the tracking title that is passed to ShareCallback.
     */
    private boolean isInviteMode = false;

    public static ReplaceClassDialog newInstance() {
        return new ReplaceClassDialog();
    }

    @Override
    public int intLayoutId() {
        // Registration happens here and is paired with the unregister call in onDestroy. The
        // join-class page is logged each time this method runs.
        AnalyticsEvents.logJoinClassPage();
        EventBus.getDefault().register(this);
        return R.layout.dialog_replace_class;
    }

    @Override
    public void bindViewHolder(CommonViewHolder viewHolder, BaseBottomDialogFragment baseBottomDialogFragment) {
        areaView = (TextView) viewHolder.findView(R.id.tv_area);
        exactView = (TextView) viewHolder.findView(R.id.tv_exact);
        quitView = (TextView) viewHolder.findView(R.id.tv_quit);
        closeView = (TextView) viewHolder.findView(R.id.tv_close);

        UserEntity loginUser = OwnApplicationLike.getUserInfo();
        // Quit is offered only when the logged-in user has class_info with a non-empty class_name.
        if (AbcGuideUtils.isEmptyObject(loginUser.class_info) || AbcGuideUtils.isEmpty(loginUser.class_info.class_name)) {
            quitView.setVisibility(View.GONE);
        } else {
            quitView.setVisibility(View.VISIBLE);
        }

        areaView.setOnClickListener(this);
        exactView.setOnClickListener(this);
        quitView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        // Kept for building the share titles and URLs in onSuccess.
        user = OwnApplicationLike.getUserInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_area:
                AnalyticsEvents.logJoinClassButtonClick();
                ChooseSchoolActivity.start(getContext());
                break;
            case R.id.tv_exact:
                AnalyticsEvents.logJoinClassFindClick();
                // Shown in this sheet's child fragment manager, so it belongs to this dialog.
                ClassSearchDialog.newInstance().showDialog(getChildFragmentManager());
                break;
            case R.id.tv_quit:
                final HintDialog hintDialog = HintDialog.create();
                hintDialog.setTitle("退出班级");
                hintDialog.setContent("确定要退出当前班级吗？");
                hintDialog.setConfirmText("确定");
                hintDialog.setCancelText("取消");
                // HintDialog dismisses itself before it calls the listener, so onCancel has
                // nothing left to do.
                hintDialog.setListener(new HintDialog.Listener() {
                    @Override
                    public void onCancel(HintDialog dialog) {

                    }

                    @Override
                    public void onConfirm(HintDialog dialog) {
                        // Request 728 is sent first. Only its success sends request 2, whose
                        // UserEntity replaces the logged-in user.
                        executeRequestWithListener(RequestFactory.create(728), new RequestCallback() {
                            @Override
                            public void onFailure(Request2 request2, String s) {
                                showToast("退出班级失败");
                            }

                            @Override
                            public void onSuccess(Request2 request2, AbsResult absResult) {
                                executeRequestWithListener(RequestFactory.create(2), new RequestCallback() {
                                    @Override
                                    public void onSuccess(Request2 request, AbsResult result) {
                                        UserEntity entity = (UserEntity) result.getT();
                                        if (entity != null) {
                                            // The new user is stored and EventMessage 3 is posted
                                            // before the toast; this dialog's own handler ignores
                                            // type 3.
                                            OwnApplicationLike.loginUser(entity);
                                            EventBus.getDefault().post(new EventMessage(3));
                                            showToast("退出班级成功");
                                            hintDialog.dismissAllowingStateLoss();

                                            // Only the class page, when it is on top, takes the quit.
                                            if (ActivityStack.getInstance().getTopActivity() instanceof CommonWebViewActivity) {
                                                CommonWebViewActivity webViewActivity = (CommonWebViewActivity) ActivityStack.getInstance().getTopActivity();
                                                webViewActivity.quitClass();
                                            }
                                            // The sheet closes only after the user reload
                                            // succeeds. If the reload fails, the sheet stays open
                                            // and shows a toast.
                                            dismissAllowingStateLoss();

                                        } else {
                                            showToast("数据有误，请重试");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Request2 request, String msg) {
                                        showToast(msg);
                                        hintDialog.dismissAllowingStateLoss();
                                    }
                                });
                            }
                        });
                    }
                });
                // A tag based on the current time keeps each confirmation's tag distinct.
                hintDialog.show(this.getChildFragmentManager(), String.valueOf(System.currentTimeMillis()));
                break;
            case R.id.tv_close:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs on every destroy, not only after quitting; the class page, when it is on top, refreshes.
        if (ActivityStack.getInstance().getTopActivity() instanceof CommonWebViewActivity) {
            CommonWebViewActivity webViewActivity = (CommonWebViewActivity) ActivityStack.getInstance().getTopActivity();
            webViewActivity.refresh();
        }

        // Pairs with the register call in intLayoutId; without it, EventBus would keep delivering
        // events to a destroyed dialog.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread name. Type 0 must
     * carry exactly one argument, which is used as a String key for request 228, and its result
     * lands in onSuccess. Types other than 0 and 2 are ignored.
     */
    public void onEventMainThread(EventMessage eventMessage) {
        switch (eventMessage.getType()) {
            case 0:
                if (eventMessage.getArgs() == null || eventMessage.getArgs().length != 1) {
                    showToast("数据错误");
                    return;
                }
                String astr = (String) eventMessage.getArgs()[0];
                executeWithProgress(RequestFactory.create(228, astr), this);
                break;
            case 2:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onFailure(Request2 request2, String s) {
        // Serves both request 27 and request 228; only the loading indicator is hidden and no
        // message is shown.
        hideLoading();
    }

    @Override
    public void onStart() {
        setShowAtBottom(true);
        super.onStart();
    }

    @Override
    public void onSuccess(Request2 request2, AbsResult absResult) {
        hideLoading();
        // Dispatches on the request code because requests 27 and 228 share this callback.
        switch (request2.getRequestCode()) {
            case 27:
                List<SocializeShareEntity> results = (List<SocializeShareEntity>) absResult.getT();
                if (results == null || results.isEmpty()) {
                    showToast("分享内容获取失败，请重试");
                    return;
                }

                for (SocializeShareEntity entity : results) {
                    // Only the first entity takes this branch, because the flag is cleared there.
                    // With results [a, b], a gets only the subject appended, while b also gets the
                    // name-prefixed title and the class query.
                    if (pendingSelfShare) {
                        pendingSelfShare = false;
                        entity.share_url = UrlBuilder.appendSubject(entity.share_url, SubjectEnum.ENGLISH.getSubjectId());
                    } else {
                        entity.title = user.real_name + entity.title;
                        try {
                            //分享参数规则 班级号和用户真实姓名（需要编码）
                            int classNo = user.class_info.class_no;
                            // For example, class_no 1203 and real_name "a b" give
                            // "?class_no=1203&student_name=a+b", since URLEncoder turns a space
                            // into a plus sign.
                            String realName = user.real_name;
                            // The real name is URL-encoded before it is appended. The "?" means
                            // share_url is expected to carry no query yet, and appendSubject then
                            // adds the subject after it.
                            entity.share_url += "?class_no=" + classNo + "&student_name=" + URLEncoder.encode(realName, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // Both branches end here, so every entity goes through appendSubject.
                        entity.share_url = UrlBuilder.appendSubject(entity.share_url, SubjectEnum.ENGLISH.getSubjectId());
                    }
                }

                //分享参数设置
                ShareUrlParams.fillParams(results);

                String umsTitle = isInviteMode ? "我的班级-邀请老师" : "我的班级-分享给同学";
                // A single result goes straight to shareSingle, and two or more go to
                // shareMultiple.
                if (results.size() == 1) {
                    ShareHelper.shareSingle(results.get(0), getContext(), new ShareCallback("", umsTitle));
                } else {
                    ShareHelper.shareMultiple(results, getContext(), new ShareCallback("", umsTitle));
                }
                break;
            case 228:
                ArrayList list = (ArrayList) absResult.getT();
                // A null or empty result list gives a toast instead of opening the results screen.
                if (list != null && list.size() > 0) {
                    ExactSearchClassActivity.start(getContext(), list);
                } else {
                    showToast("没有结果");
                }
                break;
        }
    }

    public void onEventMainThread(ShareClassEvent e) {
        if (e != null) {
            pendingSelfShare = true;
            // Runs with a progress indicator; the reply is handled in onSuccess under code 27, or
            // in onFailure.
            executeWithProgress(RequestFactory.create(27, 3), this);
        }
    }
}
