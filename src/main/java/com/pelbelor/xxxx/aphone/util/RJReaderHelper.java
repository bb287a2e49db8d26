/*
 * Connects the point-read SDK to the app. It requests the user's textbook choice, then opens a
 * book, syncs the account's orders, or shows purchase or point-read dialogs, and it keeps the
 * reading page between sessions. loadBookChoice or loginAndOpenBook start the flow. onSuccess
 * routes the choice into handleBookChoice, syncOrder2 and openBookById, which ends in openBook3
 * hiding the loading dialog. In its constructor the same instance registers itself as the SDK's
 * evaluation engine and as an EventBus subscriber. It also drives an oral evaluation SDK: recorded
 * audio is written to a file, and the score goes back through the EvaluateCallback set by
 * setCallback.
 */
package com.pelbelor.xxxx.aphone.util;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velvalix.frame.diandu.PRSDKManager;
import com.velvalix.frame.diandu.PRViewManager;
import com.velvalix.frame.diandu.bean.BookList;
import com.velvalix.frame.diandu.bean.CloseInfo;
import com.velvalix.frame.diandu.bean.DeviceInfo;
import com.velvalix.frame.diandu.bean.PRConfig;
import com.velvalix.frame.diandu.bean.PREvaluateResult;
import com.velvalix.frame.diandu.bean.PlayTrackInfo;
import com.velvalix.frame.diandu.callback.ReqCallBack;
import com.velvalix.frame.diandu.event.SdkEvent;
import com.velvalix.frame.diandu.thread.EvaluateEngine;
import com.velvalix.frame.diandu.thread.EvaluateManager;
import com.altemex.edu.oraleval.sdk.sep15.IOralRendaRex;
import com.altemex.edu.oraleval.sdk.sep15.OralRendaRexFactory;
import com.altemex.edu.oraleval.sdk.sep15.SDKError;
import com.altemex.edu.oraleval.sdk.sep15.utils.OralEvalEnum;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.DeviceIdEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.eventbus.LoginEvent;
import com.pelbelor.xxxx.aphone.personal.dialog.PointReadSelectDialog;
import com.pelbelor.xxxx.aphone.personal.entity.RjBookChoiceBean;
import com.pelbelor.xxxx.aphone.personal.entity.RjChoiceEntity;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import callback.EvaluateCallback;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.utils.JsonHp;
import zhl.common.utils.PreferenceUtil;

/**
 * Bridges the point-read SDK (PRSDKManager, PRViewManager) with the app's own requests and
 * dialogs. It also serves as that SDK's EvaluateEngine, backed by the Altemex oral evaluation
 * SDK.
 */
public class RJReaderHelper implements RequestCallback, EvaluateEngine {

    /**
     * Failure codes from syncOrder that show the device-count dialog instead of the maintenance
     * dialog; any other code shows the maintenance dialog.
     */
    private static final int ERROR_DEVICE_OVERFLOW = 90;

    private static final int ERROR_DEVICE_LIMIT = 93;

    private static final String TAG = "RJReaderHelper";

    /**
     * Suffix appended to the current app user id to form the preference key, so each app user
     * keeps a separate stored id; for user 123 the key is 123_KEY_RJ_USER_ID.
     */
    private static final String KEY_RJ_USER_ID = "_KEY_RJ_USER_ID";

    private BaseActivity activity;

    private ConfirmDialog dialog;

    /**
     * Values for loadState. typeStart is set by loadBookChoice and is the only state in which
     * onSuccess opens a book or toasts a failed result; typeStop is set by handleLoginExpired.
     */
    private final int typeStart = 1;

    private final int typeStop = 2;

    /**
     * 1:加载课本信息 2:已登出
     */
    private int loadState = -1;

    /**
     * Starts from UserPeriodHelper and is replaced by the first book choice's period in onSuccess;
     * openPurchasePage sends it as the period query parameter.
     */
    private int period;

    /**
     * Set by handleLoginExpired and never cleared here, so the logout runs at most once per
     * instance.
     */
    private boolean loggedOut = false;

    /**
     * Output for the current evaluation's audio. It is opened in startEvaluation and closed by
     * onStop, onError or onCancel; onAudioData writes into it, so it has to be open before audio
     * arrives.
     */
    BufferedOutputStream stream = null;

    /**
     * Recorder handle returned by OralRendaRexFactory.start; start() calls stop on it, so
     * startEvaluation must have run first.
     */
    IOralRendaRex sdk = null;
    File file;

    private EvaluateCallback evalListener;
    /**
     * Score from the last onStop, or -1 when none is waiting; start() delivers it once and resets
     * it to -1.
     */
    int score = -1;

    /**
     * Registers this instance as the EvaluateManager engine and on the org.greenrobot EventBus;
     * callers must call unregisterEventBus when done, because nothing here undoes that
     * registration.
     */
    public RJReaderHelper(BaseActivity activity) {
        this.activity = activity;
        this.period = UserPeriodHelper.getPeriod();

        EvaluateManager.getInstance().setEngine(this);
        EventBus.getDefault().register(this);
    }


    /**
     * Sets loadState to typeStart before sending request 469 so onSuccess treats the reply as an
     * active load. The loading dialog shown here is hidden by onSuccess or onFailure, or, on the
     * book path, by openBook3 or a sync or open failure.
     */
    public void loadBookChoice() {
        loadState = 1;

        activity.showLoadingDialog("加载课本信息");
        PRSDKManager.getInstance().setLogin(true);

        RequestSender.send(RequestFactory.create(469, SubjectEnum.ENGLISH.getSubjectId()), this);
    }

    /**
     * 设置登录并打开课本
     */
    public void loginAndOpenBook(String rjUserId, String bookId) {
        PRSDKManager.getInstance().setLogin(true);
        // The rjUserId is saved before syncOrder2 because handleDeviceList reads it back from
        // preferences; without one, the book opens under the app user's id and no order sync
        // happens.
        if (!TextUtils.isEmpty(bookId)) {
            if (!TextUtils.isEmpty(rjUserId)) {
                saveRjUserId(rjUserId);
                syncOrder2(rjUserId, bookId);
            } else {
                String uid = OauthApplicationLike.getCurrentUserId()+"";
                openBookById(uid, bookId);
            }
        } else {
            activity.toast("没有预览数据");
        }
    }


    /**
     * Looks the book up in the SDK for the given user. Success opens it through openBook3; failure
     * hides the loading dialog and shows the maintenance dialog.
     */
    public void openBookById(final String rj_uid, final String book_id) {

        PRSDKManager.getInstance().getBookItemById(rj_uid, book_id, new ReqCallBack() {
            @Override
            public void onReqFailed(int i, String s) {
                activity.hideLoadingDialog();
                showMaintenanceDialog();
            }

            @Override
            public void onReqSuccess(Object o) {
                BookList.TextbooksBean textBook = (BookList.TextbooksBean) o;
                openBook3(textBook);
            }

        });
    }


    /**
     * Resumes at the page last saved under PAGE_INDEX, or 0 if none. That key is shared by all
     * books and users, so it holds the page of whichever book was saved last.
     */
    private void openBook3(BookList.TextbooksBean textbooksBean) {
        activity.hideLoadingDialog();
        int pageIndex = PreferenceUtil.getInt(activity, "PAGE_INDEX", 0);
        AnalyticsEvents.setAppName(OauthApplicationLike.getOauthApplicationContext().getResources().getString(R.string.zhl_app_name));
        // The third argument is true when hasPurchased reports the book as not bought.
        PRViewManager.getInstance().openBook(activity, textbooksBean, !hasPurchased(textbooksBean.book_id), pageIndex);
    }

    /**
     * Unlike openBook3, this stores the given page first, so later openBook3 calls resume there,
     * and it leaves the loading dialog alone.
     */
    public void openBook(int pageIndex, BookList.TextbooksBean textbooksBean) {
        savePageIndex(pageIndex);
        AnalyticsEvents.setAppName(OauthApplicationLike.getOauthApplicationContext().getResources().getString(R.string.zhl_app_name));
        PRViewManager.getInstance().openBook(activity, textbooksBean, !hasPurchased(textbooksBean.book_id), pageIndex);
    }

    private List<DeviceInfo> getDevices() {
        return PRSDKManager.getInstance().getDevices();
    }

    private void showMaintenanceDialog() {
        showDialog("课文点读功能正在维护中，请您30分钟后进行重试，给您带来的不便敬请见谅！");
    }


    private void showDialog(String msg) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setMessage(msg);
        confirmDialog.setOutsideCancelable(true);
        confirmDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismissDialog();
            }
        });
        confirmDialog.showDialog();
    }


    /**
     * Reads the purchase state from the SDK; openBook and openBook3 pass its negation when opening
     * a book.
     */
    public boolean hasPurchased(String bookId) {
        return PRSDKManager.getInstance().hasBuy(bookId);
    }

    @Override
    public void destory() {
    }

    /** 删除sdk生成的文件 */
    public void deleteCache() {
        // Any exception from the SDK's cache deletion is only printed, so callers cannot tell
        // whether deletion succeeded.
        try {
            PRSDKManager.getInstance().deleteCacheDir(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录失效时只处理一次：登出并发送登出事件
     */
    public boolean handleLoginExpired() {
        // Returns false on the first call, after logging out of the SDK, clearing the stored id
        // and posting LOGIN_OUT; every later call on this instance returns true and does nothing.
        if (!loggedOut) {
            loggedOut = true;
            loadState = typeStop;
            logoutRj();
            // Posted on the de.greenrobot EventBus, which is a different bus from the
            // org.greenrobot one this helper subscribes on.
            de.greenrobot.event.EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.LOGIN_OUT, "out"));
            return false;
        } else {
            return true;
        }

    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    private void showPointReadDialog() {
        PointReadSelectDialog.newInstance().showDialog(activity.getSupportFragmentManager());
    }

    /**
     * The positive button opens the membership page. The negative button previews the chosen book
     * under the app user's id, or toasts when there is no book id. Both buttons dismiss the
     * dialog.
     */
    private void showPurchaseDialog(final RjBookChoiceBean entity) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setPositiveButton("开通会员", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPurchasePage();
                dialog.dismissDialog();
            }
        });
        dialog.setNegativeButton("免费体验", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (entity != null && !TextUtils.isEmpty(entity.book_id)) {
                    String userId = OauthApplicationLike.getCurrentUserId()+"";
                    openBookById(userId, entity.book_id);
                } else {
                    activity.toast("没有预览数据");
                }
                dialog.dismissDialog();
            }
        });
        dialog.setMessage("您尚未订购该产品，请尝试免费体验，或者前往产品详情页面购买。");
        dialog.showDialog();
    }

    public void openPurchasePage() {

        // Example: with period 3 the page URL gets ?period=3 before UrlBuilder adds the English
        // subject id.
        String url = AppConfig.MEMBER_PAGE_URL + "?period=" + period;
        String url_param = UrlBuilder.build(url, SubjectEnum.ENGLISH.getSubjectId());
        CommonWebViewActivity.start(activity, url_param, true);
    }

    private void saveRjUserId(String userId) {
        PreferenceUtil.putString(activity, OauthApplicationLike.getCurrentUserId() + KEY_RJ_USER_ID, userId);
    }

    private void savePageIndex(int index) {
        PreferenceUtil.putInt(activity, "PAGE_INDEX", index);
    }

    private String getSavedRjUserId() {
        return PreferenceUtil.getString(activity, OauthApplicationLike.getCurrentUserId() + KEY_RJ_USER_ID, "");
    }

    /**
     * 加载sdk
     *
     * @param application
     */
    public static void initSdk(Application application) {
        // Enables custom evaluation, which pairs with the constructor's setEngine(this) so this
        // class supplies the scoring.
        PRConfig config = new PRConfig.Builder()
                .useCustomEvaluate(true)
                .setAppKey("YOUR_APP_KEY")
                .build();
        PRSDKManager.getInstance().init(application, config);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSdkEvent(final SdkEvent event) {
        int eventType = event.eventType;
        // Event type 2 closes the SDK's own screen and opens the membership page, unless
        // AbcGuideUtils.isFastClick(eventType, 500) returns true; other event types are ignored.
        if (eventType == 2) {
            //跳转去进行购买
            if (!AbcGuideUtils.isFastClick(eventType, 500)) {
                event.activity.finish();

                openPurchasePage();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBookUnitAndTitle(CloseInfo closeInfo) {
        // Stores the page the reader closed on, so the next openBook3 resumes there.
        savePageIndex(closeInfo.pageIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTrackInfo(PlayTrackInfo trackInfo) {
    }


    /**
     * On success the book opens first, and the device list in the result, a JSON string, is then
     * passed to handleDeviceList; a null result skips device handling.
     */
    private void syncOrder2(final String rjUid, final String book_id) {
        PRSDKManager.getInstance().syncOrder(rjUid, new ReqCallBack() {
            @Override
            public void onReqFailed(int error, String devleList) {
                activity.hideLoadingDialog();
                // Both device codes show the fixed device-limit message, and every other code
                // shows the maintenance dialog; the loading dialog is hidden either way.
                if (error == ERROR_DEVICE_LIMIT || error == ERROR_DEVICE_OVERFLOW) {
                    showDialog("超过绑定的设备数量上限6台的限制,请联系在线客服");
                } else {
                    showMaintenanceDialog();
                }
            }

            @Override
            public void onReqSuccess(Object result) {
                openBookById(rjUid, book_id);
                if (result != null) {
                    DeviceIdEntity devices = JsonHp.getGson()
                            .fromJson((String) result, DeviceIdEntity.class);
                    handleDeviceList(devices);
                }
            }
        });
    }

    private void logoutRj() {
        // The empty string clears the stored id for the current app user, so getSavedRjUserId then
        // returns empty too.
        saveRjUserId("");
        PRSDKManager.getInstance().setLogin(false);
    }

    private void removeDevices2(final String rjUserId, List<String> devices) {
        // The outcome is ignored either way; by this point syncOrder2 has already opened the book.
        PRSDKManager.getInstance()
                .removeDevices(rjUserId, devices, new ReqCallBack() {
                    @Override
                    public void onReqFailed(int i, String s) {
                    }

                    @Override
                    public void onReqSuccess(Object o) {
                    }

                });
    }


    /**
     * 绑定的设备超过3台时解绑这些设备
     *
     * @param entity
     */
    private void handleDeviceList(DeviceIdEntity entity) {
        if (entity == null) {
            return;
        }
        List<DeviceIdEntity.DevlistBean> devlist = entity.devlist;
        // Falls back to the devices field when devlist is absent.
        if (devlist == null)
            devlist = entity.devices;

        if (devlist != null && !devlist.isEmpty()) {
            List<String> devIds = new ArrayList<>();
            for (DeviceIdEntity.DevlistBean dev : devlist) {
                devIds.add(dev.dev_id);
            }

            // Removal happens only when there are more than three ids, and then all of them are
            // sent, not only the extra ones: four devices send four ids, three devices send none.
            if (devIds.size() > 3) {
                String rjUserId = getSavedRjUserId();
                removeDevices2(rjUserId, devIds);
            }
        }
    }


    /**
     * A choice with rj_uid stores that id and syncs orders before opening. A choice without one,
     * or no choice at all, shows the purchase dialog with its free-preview option.
     */
    private void handleBookChoice(RjBookChoiceBean choice) {
        if (choice != null) {
            if (!TextUtils.isEmpty(choice.rj_uid)) {
                saveRjUserId(choice.rj_uid);
                syncOrder2(choice.rj_uid, choice.book_id);
            } else {
                showPurchaseDialog(choice);
            }
        } else {
            showPurchaseDialog(null);
        }
    }


    @Override
    public void onSuccess(Request2 request, AbsResult result) {

        // Only request type 469 is handled; other successful types fall through to hiding the
        // loading dialog.
        if (result.getR()) {
            int tag = request.getType();
            if (tag == 469) {
                RjChoiceEntity entity = (RjChoiceEntity) result.getT();
                if (entity != null) {
                    List<RjBookChoiceBean> book_choice = entity.rj_book_choice;
                    if (book_choice != null && book_choice.size() > 0) {
                        // Only the first choice is used, for both the period and the book.
                        period = book_choice.get(0).period;

                        // A member whose load is still active goes on to the book. Returning here
                        // keeps the loading dialog up for openBook3 or a failure callback to hide.
                        if ((MembershipUtil.hasVipForType(period) || MembershipUtil.hasVipForType(period))
                                && loadState == typeStart) {

                            handleBookChoice(book_choice.get(0));
                            return;
                        } else {
                            showPurchaseDialog(book_choice.get(0));
                        }
                    } else { //点读学习弹框
                        // A missing or empty list shows the point-read selection dialog instead; a
                        // null entity shows nothing.
                        showPointReadDialog();
                    }
                }
            }
        } else {
            // Server-side failures are toasted only during an active load, so replies that arrive
            // while loadState is -1 or typeStop stay silent.
            if (loadState == typeStart) {
                activity.toast(result.getMsg());
            }
        }
        activity.hideLoadingDialog();
    }


    @Override
    public void onFailure(Request2 currentGeneralRequest, String msg) {
        // Network failures are toasted whatever loadState is.
        activity.toast(msg);
        activity.hideLoadingDialog();
    }

    @Override
    public void startEvaluation(String soundText, String engineType, String savePath) {
        DebugLog.d("dime", "startVoiceTest:>>>>>>>>");
        // soundText is the reference text to score; engineType is not used by this engine.
        OralRendaRexFactory.StartConfig startConfig = new OralRendaRexFactory.StartConfig(soundText);
        startConfig.setVadEnable(false);
        startConfig.setVadBeforeMs(2000);
        startConfig.setVadAfterMs(1500);
        startConfig.setVolumeReport(true);
        startConfig.setMp3Audio(true);
        startConfig.setScoreAdjuest(1.0F);
        startConfig.setServiceType("B");
        startConfig.setConnectTimeout(15000);
        startConfig.setOralEvalMode(OralEvalEnum.OnlineUS);
        startConfig.setAppKey(com.pelbelor.xxxx.aphone.util.constant.Constants.accessSecret);
        try {
            // The parent folder is found by cutting the file name out of savePath, so /x/rec.mp3
            // gives /x/, and it is created when missing.
            file = new File(savePath);
            //获取文件路径
            String path = savePath.replace(file.getName(), "");
            //判断文件夹是否存在,不存在则创建文件夹
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();//创建文件夹
            }
            //标记退出时删除，并创建文件
            file.deleteOnExit();
            // createNewFile returns false without error when the file already exists, and
            // FileOutputStream then truncates it, so each evaluation overwrites the previous
            // recording.
            file.createNewFile();//创建文件

            //打开文件准备写入评测二进制文件
            stream = new BufferedOutputStream(new FileOutputStream(file));

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The returned handle is kept in sdk so start() can stop this recording.
        this.sdk = OralRendaRexFactory
                .start(OauthApplicationLike.getOauthApplicationContext(), startConfig, new IOralRendaRex.ICallback() {
                    @Override
                    public void onStart(IOralRendaRex arg0, int errno) {
                    }

                    @Override
                    public void onOpusData(IOralRendaRex arg0, byte[] arg1,
                            int arg2, int arg3) {
                    }

                    @Override
                    public void onError(IOralRendaRex arg0, SDKError arg1, final IOralRendaRex.OfflineSDKError arg2) {
                        DebugLog.d("dime", "yzs onError");
                        // Forwards the SDK's error number and HTTP message, then closes the audio
                        // file; evalListener must already be set through setCallback.
                        evalListener.onError(arg1.errno,arg1.httpErrorMessage);
                        if (stream != null) {
                            try {
                                stream.flush();
                                stream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        DebugLog.d("dime", "yzs onCancel");
                        if (stream != null) {
                            try {
                                stream.flush();
                                stream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onVolume(IOralRendaRex arg0, int arg1) {
                        // Scales the reported volume by 30/100, so 50 becomes 15 and 100 becomes
                        // 30.
                        evalListener.onVolume((int) ((arg1/100f)*30));
                    }

                    @Override
                    public void onAudioData(IOralRendaRex arg0, byte[] arg1,
                            int arg2, int arg3) {
                        try {
                            // Appends arg3 bytes of recorded audio, starting at offset arg2, to
                            // the file opened in startEvaluation.
                            stream.write(arg1, arg2, arg3);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAsyncResult(IOralRendaRex arg0, String arg1) {
                    }

                    @Override
                    public void onStartOralEval() {
                    }

                    @Override
                    public void onStop(IOralRendaRex arg0, final String arg1, final boolean arg2,
                            final String arg3, final IOralRendaRex.EndReason arg4) {

                        // Reads the integer score field from the result JSON; a result with score
                        // 87 stores 87 until start() delivers it.
                        score = new Gson().fromJson(arg1, JsonObject.class).get("score").getAsInt();
                        DebugLog.d("dime", "测评完成 onStop:   endReason=" + arg4.name() + ",  得分=" + score);
                        // Posting start() to the UI thread stops the recorder and hands the stored
                        // score to the callback there.
                        activity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                start();
                            }
                        });
                        if (stream != null) {
                            try {
                                stream.flush();
                                stream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

    }

    @Override
    public void start() {
        DebugLog.d("dime", "parseResult:>>>>>>>>");
        // Stops the recorder on every call. A result is delivered only if onStop has stored a
        // score, so a call before onStop just stops recording, and the start() that onStop posts
        // later delivers the score.
        sdk.stop();
        if (score!=-1) {
            PREvaluateResult result = new PREvaluateResult();
            result.setScore("" + score);
            evalListener.onResult(result);
            score = -1;
        }
    }

    @Override
    public void setCallback(EvaluateCallback callback) {
        // The callback receives volume, errors and results for every evaluation started
        // afterwards.
        evalListener = callback;
    }
}
