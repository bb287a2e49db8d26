package com.pelbelor.xxxx.aphone.english.activity.discover;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.FileDownloadRequest;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.Word;
import com.baidu.ocr.sdk.model.WordSimple;
import com.bumptech.glide.Glide;
import com.gallelio.Config;
import com.gallelio.GalleLio;
import com.gallelio.model.ReadPosition;
import com.gallelio.model.ReadPositionImpl;
import com.gallelio.util.AppUtil;
import com.gallelio.util.ReadPositionListener;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;
import com.pritarel.ptlib.printer.VsonPtBlue;
import com.pritarel.ptlib.printer.VsonPtConfig;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.broadcast.WysBroadcastReceiver;
import com.pelbelor.xxxx.aphone.chinese.entity.EpubEntity;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.activity.ConnectDeviceActivity;
import com.pelbelor.xxxx.aphone.common.activity.CropActivity;
import com.pelbelor.xxxx.aphone.common.activity.DeviceListActivity;
import com.pelbelor.xxxx.aphone.common.activity.wrongbook.TakePhotoActivity;
import com.pelbelor.xxxx.aphone.common.entity.BluetoothDeviceInfo;
import com.pelbelor.xxxx.aphone.common.entity.DownLoadEntity;
import com.pelbelor.xxxx.aphone.common.entity.PrintPic;
import com.pelbelor.xxxx.aphone.common.entity.ReqUploadFile;
import com.pelbelor.xxxx.aphone.common.util.BluetoothPrinterManager;
import com.pelbelor.xxxx.aphone.common.viewmodel.Resource;
import com.pelbelor.xxxx.aphone.common.viewmodel.UploadViewModel;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.entity.WebUploadEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UploadRespEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonSentenceEntity;
import com.pelbelor.xxxx.aphone.entity.ImageResouceWebEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.entity.UploadAvatarEntity;
import com.pelbelor.xxxx.aphone.eventbus.LoginEvent;
import com.pelbelor.xxxx.aphone.personal.activity.MemberCardActivity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.HandWriteResultEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.HandWriteWebEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.OralEvalResult;
import com.pelbelor.xxxx.aphone.qiaokao.util.HandWriteUtils;
import com.pelbelor.xxxx.aphone.qiaokao.util.OralEvalRecorder;
import com.pelbelor.xxxx.aphone.summer.utils.StringCodecHelper;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;
import com.pelbelor.xxxx.aphone.util.BitmapUtils2;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.HandleFileStore;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.MediaPicker;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;
import com.pelbelor.xxxx.aphone.util.RequestManager2;
import com.pelbelor.xxxx.aphone.util.ResourceDownloader;
import com.pelbelor.xxxx.aphone.util.SoftKeyboardWatcher;
import com.pelbelor.xxxx.aphone.util.TextUtil;
import com.pelbelor.xxxx.aphone.util.ai.AiCameraUtil;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;
import com.pelbelor.xxxx.aphone.util.imageselect.MediaCompressor;
import com.pelbelor.xxxx.aphone.util.imageselect.PictureSelectConfig;
import com.pelbelor.xxxx.aphone.util.imageselect.VideoUtils;
import com.pelbelor.xxxx.aphone.util.screenshot.ScreenShotTools;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import notifytag.NotifyTagEvent;

import navbar.NavBarUtils;

import events.CloseEvent;
import o3.JsCallbackEvent;
import o3.TakePhotoResultEvent;

import u3.AppRestartEvent;
import u3.CameraPermissionEvent;
import u3.OrchardResultEvent;

import v2.PrintListener;

import printimage.BitmapRasterizer;

import y3.ActivityChangedEvent;
import y3.TeacherInfoEvent;

import zhl.common.base.ActivityStack;
import zhl.common.base.BaseActivity;
import zhl.common.base.ProgressDialogFragment;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.RequestSender;
import zhl.common.utils.CryptoUtils;
import zhl.common.utils.DensityUtils;
import zhl.common.utils.LogUtil;
import zhl.common.utils.PreferenceUtil;

/**
* function: 支持标题栏（后退、标题等）的HTML页面展示
*/
public class CommonWebViewActivity extends BaseStatisticsActivity implements MediaPicker.PickerCallback {
    /**
     * Appended to an EPUB's save path while it downloads; DownloadListener.onResponse cuts exactly
     * this many characters off the finished file's path to rename it, so every queued save path
     * must end with this suffix.
     */
    private static final String EPUB_SUFFIX = ".temp";
    /**
     * These views are bound by ViewUtils.inject in onCreate, so they stay null until then;
     * initComponentEvent and initComponentValue depend on running after that call.
     */
    @ViewInject(R.id.iv_RightTitle)  ImageView rightTitleImage;
    @ViewInject(R.id.tv_RightTitle)  TextView rightTitleText;
    @ViewInject(R.id.tv_back) private TextView mTvBack;
    @ViewInject(R.id.tv_title) private TextView mTvTitle;
    @ViewInject(R.id.iv_close) private View mIvClose;
    @ViewInject(R.id.rl_title) private RelativeLayout mRlTitle ;
    @ViewInject(R.id.web_view) ProgressWebView mWebView;
    @ViewInject(R.id.tv_screen) private TextView mScreen;
    @ViewInject(R.id.video_fullView) private FrameLayout mVideoFullView;
	/**
	 * Page URL taken from the "URL" extra in initComponentValue, where a null becomes an empty
	 * string; the EventBus handlers test it for "teacher-info" and loadOpenCvScript tests it for
	 * the OpenCV host. onCreate reads the same extra into a local of the same name.
	 */
	public String url ;
    /**
     * Font and script names come from the "FONT_FILE" and "JS_FILE" extras that createWebIntent
     * copies from the URL's query; injectCustomFont and loadOpenCvScript read them after every
     * page finishes loading.
     */
    private String app_font_file = "";
    private String app_js_file = "";
    /**
     * Defaults to true; initComponentValue uses it to show or hide the title bar before the first
     * load.
     */
    private boolean needNavigation = true;
    /**
     * Tag registered by a type-3 NotifyTagEvent; when it equals WEB_TAG_MSG, the back button runs
     * webMethod in place of normal navigation.
     */
    private String mRegistTag;
    /**
     * Script stored by a type-2 NotifyTagEvent whose tag is WEB_TAG_MSG, and loaded by
     * handleBackSelf.
     */
    private String webMethod;
    /**
     * Target set by onRightTitleAdded and loaded when the right title text or image is tapped; an
     * empty value makes the tap do nothing.
     */
    private String mRightLoadURL;

    /**
     * Zero while the title bar is visible and the status bar height while it is hidden;
     * initComponentValue and onTitleBarStatusChanged keep the two in step.
     */
    private int titleBarHeight  = 0;
    ProgressDialogFragment loadingDialog;
    /**
     * Full-screen video state: a non-null customView means a video view is attached to the decor
     * view inside fullscreenContainer, and customViewCallback must be told when it is removed.
     */
    private FrameLayout fullscreenContainer;
	private View customView;
    private FileDownloadRequest request;
	private IX5WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * One shared MATCH_PARENT layout used both for the video view inside its container and for the
     * container inside the decor view.
     */
    protected static final FrameLayout.LayoutParams fullScreenLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Holds an orchard result only when its status is 100; onResume sends it to the page and
     * clears it, so each result is delivered once.
     */
    private OrchardResultEvent mOrchard;
    private CustomWebChromeClient myWebChromeClient;
    /**
     * Tag that switches the back button to page control; see handleBackSelf and
     * onEventMainThread(NotifyTagEvent).
     */
    private final static String WEB_TAG_MSG ="K_HTMLBACKSELFCONTROL";// 注册TAG
    private static final int FILE_CHOOSER_RESULT_CODE = 303;
    public PermissionRequester permissionUtil;
    /**
     * Set by onCropChosen; a TakePhotoResultEvent reaches getSelectImage only while this is true,
     * and delivery resets it so one choice yields one callback.
     */
    private boolean takePic=false;
    /**
     * Armed by openCameraQK for the notebook and question-search camera types; the next CloseEvent
     * then finishes this activity once and disarms it.
     */
    private boolean needFinish;
    /**
     * onActivityResult reads the edited image only when the result code is RESULT_CODE_PIC_EDIT;
     * any other code for this request, including RESULT_CODE_PIC_EDIT_CANCEL, is ignored.
     */
    private static final int REQUEST_CODE_PIC_EDIT = 4001;
    public static final int RESULT_CODE_PIC_EDIT = 4002;
    public static final int RESULT_CODE_PIC_EDIT_CANCEL = 4003;
    /**
     * Page types accepted by openCameraQK and mapped to a capture screen in
     * requestCameraPermission; types 3 and 4 also arm needFinish.
     */
    public static final int TYPE_CAMERA_MEMBER_CARD = 1;
    public static final int TYPE_CAMERA_GET_MORE_PIC = 2;
    public static final int TYPE_CAMERA_GET_ADD_TO_NOTEBOOK = 3;
    public static final int TYPE_CAMERA_SEARCH_QUES = 4;

    /**
     * Reads the whole image file on a worker thread, Base64-encodes it and hands
     * {"base64":...,"imageId":...} to mWebView.notifyPrintImageEditComplete on the UI thread. The
     * loading dialog is hidden from the finally block on every path; when the file cannot be
     * opened or read, base64str stays null and nothing is sent to the page.
     */
    private void saveImageAsBase64(String imagePath, String imageId) {
        showLoadingDialog();

        new Thread(new Runnable() {
            @Override
            public void run() {
                File imageFile = new File(imagePath);
                FileInputStream is = null;
                String base64str = null;

                try {
                    is = new FileInputStream(imageFile);
                    byte[] data = new byte[is.available()];
                    is.read(data);
                    base64str = Base64.encodeToString(data, Base64.DEFAULT);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            hideLoadingOnUiThread();
                        }
                    }

                    hideLoadingOnUiThread();
                    if (base64str == null) {
                        return;
                    }
                    Log.d("take_and_print", "base64str : " + base64str);
                    Log.d("take_and_print", "base64str length:" + base64str.length());

                    // The JSON is assembled by concatenation, giving for example
                    // {"base64":"iVBOR...","imageId":"7"} with both values inserted exactly as
                    // they are.
                    String imageInfo = "{\"base64\":\"" + base64str + "\",\"imageId\":\"" + imageId + "\"}";
                    // The web view may only be touched on the UI thread, so the result is posted
                    // there rather than called from this worker.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.notifyPrintImageEditComplete(imageInfo);
                        }
                    });
                }
            }
        }).start();
    }

    private void hideLoadingOnUiThread() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
            }
        });
    }

    /**
     * Writes the bitmap as PNG to the user's image location with a name ending
     * "-crop-image-<current millis>.png" and returns that path. It returns null when the bitmap is
     * null or any step of the write throws; the quality of 100 has no effect because PNG is
     * lossless.
     */
    final String saveBitmapToFile(Bitmap bitmap, String cropPath) {
        if (bitmap != null) {
            String bitmapPath = AppConfig.getImageUrl(OauthApplicationLike.getUserId()) + "-crop-image-"
                    + System.currentTimeMillis() + ".png";
            FileOutputStream bitmapOut = null;
            try {
                File tmpBitmap = new File(bitmapPath);
                if (!tmpBitmap.exists()) {
                    tmpBitmap.createNewFile();
                }
                bitmapOut = new FileOutputStream(tmpBitmap);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bitmapOut);
                bitmapOut.flush();
            } catch (Exception e) {
                e.printStackTrace();
                // Nulling the path here makes the return in finally report failure while the
                // stream is still closed.
                bitmapPath = null;
            } finally {
                if (bitmapOut != null) {
                    try {
                        bitmapOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                return bitmapPath;
            }
        } else {
            return null;
        }
    }

    /**
     * Cuts 8% of the width off each side and keeps the full height; for a 1000-pixel-wide bitmap
     * the copy starts at x = 80 and is 1000 - 160 = 840 pixels wide.
     */
    final Bitmap cropBitmapSides(Bitmap bitmap) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float cropWidthPercent = 0.08f;
        int width = (int) (bitmapWidth - bitmapWidth * cropWidthPercent * 2);
        Bitmap cropBitmap = Bitmap.createBitmap(bitmap, (int) (bitmapWidth * cropWidthPercent), 0, width, bitmapHeight);

        return cropBitmap;
    }

    /**
     * Wires clicks and every web-view listener; onCreate calls it before initComponentValue, so
     * the listeners exist before the first URL is loaded.
     */
    @Override
    public void initComponentEvent() {
        mTvBack.setOnClickListener(this);
        mWebView.setOnErrorExitActivity(this);
        mIvClose.setOnClickListener(this);
        rightTitleText.setOnClickListener(this);
        rightTitleImage.setOnClickListener(this);

        // Remote debugging of page contents is switched on only in debug builds.
        if (zhl.common.utils.AppConfig.isDebug){
            WebView.setWebContentsDebuggingEnabled(true);
        }
        mWebView.setPageStartListener(new ProgressWebView.PageStartListener() {
            @Override
            public void onPageStarted(WebView view, String url) {
            }
        });

        mWebView.setProgressWebViewListener(new ProgressWebView.WebViewListener() {
            // 标题栏显示/隐藏回调
            @Override
            public void onTitleBarStatusChanged(WebView webView, boolean isShow) {
                // When the page hides the title bar, titleBarHeight becomes the status bar height,
                // and the bottom margin is re-applied either way because the web view's height
                // changes with the bar.
                if(mRlTitle != null){
                    if(isShow){
                        mRlTitle.setVisibility(View.VISIBLE);
                        titleBarHeight = 0;
                    }else{
                        mRlTitle.setVisibility(View.GONE);
                        titleBarHeight = NavBarUtils.getStatusBarHeight(CommonWebViewActivity.this);
                    }
                    adjustWebViewMargin();
                }
            }

            @Override
            public void onLightStatusBarChanged(boolean lightStatusBar) {
                // A light page gets dark status bar text; the flag is kept in a field for
                // applyStatusBarStyle.
                CommonWebViewActivity.this.lightStatusBar = lightStatusBar;
                applyStatusBarStyle();
            }

            @Override
            public void onShowAppTask() {
                // Opens the member-info page as a new instance of this activity with the title bar
                // hidden.
                CommonWebViewActivity.start(context, UrlConstants.MEMBER_INFO_URL,false);
            }

            @Override
            public void onRightTitleAdded(WebView webView, String title, String loadUrl) {
                Logger2.debug("yy----web RightTitle CommonWebViewActivity:" + title +"\t\tloadUrl:" + loadUrl);
                if(!TextUtils.isEmpty(title)){
                    if(!(title.contains("http://") ||
                            title.contains("https://"))){ //文本
                        rightTitleText.setText(title);
                        rightTitleText.setVisibility(View.VISIBLE);
                        rightTitleImage.setVisibility(View.GONE);
                    }else{ //图片
                        Glide.with(CommonWebViewActivity.this).load(title).into(rightTitleImage);
                        rightTitleImage.setVisibility(View.VISIBLE);
                        rightTitleText.setText("");
                        rightTitleText.setVisibility(View.GONE);
                    }
                }else{//隐藏
                    rightTitleText.setText("");
                    rightTitleText.setVisibility(View.GONE);
                    rightTitleImage.setVisibility(View.GONE);
                }
                //添加回调
                mRightLoadURL = loadUrl;
            }
            
            @Override
            public void onTitleChanged(WebView webView, String title) {
                if (!CommonUtil.isEmptyObject(title))
                    mTvTitle.setText(title);
            }

            // Both injections run after every page finish, so each navigation inside the web view
            // gets the font and script again.
            @Override
            public void onPageFinished(WebView view, String url) {
                injectCustomFont();
                loadOpenCvScript();
            }
        });

        // Both video entries set the maximum duration and record the page's callback name in
        // openMethod before starting, because getVideo reads openMethod when MediaPicker returns;
        // with no MediaPicker yet, they do nothing.
        mWebView.setVideoRecordListener(new ProgressWebView.VideoRecordListener() {
            @Override
            public void onOpenAlbumVideo(int duration,String methodName) {
                if (mGetPhotoUtil != null) {
                    mGetPhotoUtil.setMaxVideoDuration(duration);
                    openMethod = methodName;
                    mGetPhotoUtil.pickWithPermission(1);
                }
            }

            @Override
            public void onOpenRecordVideo(int duration,String methodName) {
                if (mGetPhotoUtil != null){
                    mGetPhotoUtil.setMaxVideoDuration(duration);
                    openMethod = methodName;
                    mGetPhotoUtil.launchRecord();
                }
            }

            @Override
            public void onUploadTask(WebUploadEntity entity) {
                uploadEntity = entity;
                if (mGetPhotoUtil != null && uploadEntity != null) {
                    mGetPhotoUtil.checkVideoAndUpload(uploadEntity.path);
                }
            }
        });

        mWebView.setOpenEpubListener(new ProgressWebView.OpenEpubListener() {
            @Override
            public void onOpenEpub(String downloadUrl, String title) {
                // Taps within 1000 ms of the previous one are dropped. The local path comes from
                // DownloadManager2.buildFilePath(7, 0, url), the same path openEpubRecourse opens;
                // an existing file opens at once, otherwise a download to that path plus
                // EPUB_SUFFIX is queued and started under a loading dialog.
                if (CommonUtil.isFastClick(R.id.actionbarLayoutId, 1000L)) {
                    return;
                }
                // Kept in a field because DownloadListener.onResponse opens this entity after the
                // download completes; a newer request replaces it.
                epubEntity = new EpubEntity(downloadUrl,title);
                File localFile = new File(DownloadManager2.buildFilePath(7, 0L, downloadUrl));
                if (localFile.exists()) {//已经下载了
                    openEpubRecourse(epubEntity);
                } else {
                    downList.add(new DownLoadEntity(epubEntity.getDownloadUrl(), localFile.getPath()+ EPUB_SUFFIX));
                    showLoadingDialog();
                    startNextDownload();
                }
            }
        });

        mWebView.setOnWebSelectPicAndVideoListener(new ProgressWebView.SelectPicAndVideoListener() {

            // Stores the page's function name for handleSelectedMedia and messageHandler, then
            // builds the picker config and opens it. The flags map as named: isCompress goes to
            // setEnableCrop and isOrigin to setAllMediaType.
            @Override
            public void onSelectPicAndVideo(int maxSelectNum, int imageSelectLimit, int minimumCompressSize, int maxVideoSelectNum,
                int videoMaxSecond, boolean isWebp, boolean isCompress, boolean isOrigin, boolean isShowCamera,
                String functionMethod) {
                imageSelectFunctionMethod = functionMethod;
                PictureSelectConfig.getInstance().setMinimumCompressSize(minimumCompressSize).setMaxSelectNum(maxSelectNum)
                    .setImageSelectLimit(imageSelectLimit).setMaxVideoSelectNum(maxVideoSelectNum).setVideoMaxSecond(videoMaxSecond)
                    .setEnableCrop(isCompress).setAllMediaType(isOrigin).setCamera(isShowCamera).pick(CommonWebViewActivity.this);
            }
        });
        mWebView.setTakePhotoListener(new ProgressWebView.TakePhotoListener() {
            @Override
            public void onRequestErrorNoteInfo() {
                // Sends the cached upload response, taken from the "UPLOAD" extra or set by
                // onUploadSuccess, to receiveErrorNoteResult as three double-quoted strings; the
                // two text values pass through escapeForJs so they fit inside the quotes, and
                // nothing is sent while no response is cached.
                if (uploadRespEntity!=null) {
                    String ocr = StringCodecHelper.escapeForJs(uploadRespEntity.ocrText);
                    String url = StringCodecHelper.escapeForJs(uploadRespEntity.url);
                    int questionId = uploadRespEntity.id;
                    String params = "\"" + ocr + "\",\"" + url + "\",\"" + questionId + "\"";
                    String script = "javascript:receiveErrorNoteResult(" + params + ")";
                    excuteScript(script);
                }
            }

            @Override
            public void onTakePhotosType(int type) {
                openCameraQK(type);
            }

            // Starts the crop-image chain: token request, then OCR of the crop file, then upload,
            // ending in updataCropImageSuccess or updataCropImageError on the page.
            @Override
            public void onCropImageRequest() {
                requestBaiduToken();
            }

            @Override
            public void onCropChosen(boolean choosed) {
                takePic=choosed;
            }
        });

        // Print-related requests from the page are handled by CommonWebViewCallback, which is
        // given this activity.
        mWebView.setPrintInteractionListener(new CommonWebViewCallback(this));

        // Listens for the two actions on the local broadcast bus; the receiver is built once,
        // registered here and unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter("com.fltrp.ns.sdk.nopay");
        intentFilter.addAction("com.fltrp.ns.sdk.login");
        if (wysReceiver == null) {
            wysReceiver = new WysBroadcastReceiver() {

                @Override
                protected void onNoPay(String info) {
                    try {
                        // Builds the payment page URL from the server host, the user id and the
                        // coupon_type, price and title of mWebView.bookJson, with the current
                        // millis as _rm; the title is appended as is. A missing key throws
                        // JSONException and a toast is shown in place of the page.
                        String host = zhl.common.utils.AppConfig.getServerUrl();
                        long userId = OwnApplicationLike.getUserInfo().user_id;
                        int couponType = mWebView.bookJson.getInt("coupon_type");
                        int price = mWebView.bookJson.getInt("price");
                        long rm = System.currentTimeMillis();
                        String title = mWebView.bookJson.getString("title");
                        CommonWebViewActivity.start(CommonWebViewActivity.this, host + "/app/paycenter/views/payment/oldpayment.html?business_id=1&type=52&user_id=" + userId + "&coupon_type="
                                + couponType + "&product_id=1&price=" + price + "&_rm=" + rm + "&edition_id=22&title=" + title, true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        toast("数据有误，无法支付，请联系客服！");
                    }
                }
            };
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(wysReceiver, intentFilter);
    }
    WysBroadcastReceiver wysReceiver;

    private KeyboardHeightAdapter mKeyboardHeightAdapter;
    /**
     * Resizes the activity's content child to the visible window height while a soft keyboard
     * covers more than a quarter of the root view, and back to full height otherwise. Its
     * global-layout listener is added in the constructor and is not removed in this class.
     */
    public static class KeyboardHeightAdapter {

        private int lastVisibleHeight;
        private View contentView;
        private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
        private FrameLayout.LayoutParams contentLayoutParams;

        /**
        * 监听window的大小变化(当软键盘显示或隐藏时,window大小会改变)
        */
        private KeyboardHeightAdapter(Activity activity) {
            FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
            contentView = content.getChildAt(0);
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    adjustContentHeight();
                }
            };
            addLayoutListener();
            // The layout params are read after the listener is added; this works because
            // onGlobalLayout fires on a later layout pass, not during registration. The cast holds
            // because the content view's parent is a FrameLayout.
            contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        }

        public static KeyboardHeightAdapter attach(Activity activity) {
            return new KeyboardHeightAdapter(activity);
        }

        private int getVisibleHeight() {
            Rect rect = new Rect();
            contentView.getWindowVisibleDisplayFrame(rect);
            return rect.bottom - rect.top;
        }

        private void adjustContentHeight() {
            int visibleHeight = getVisibleHeight();
            // Acting only when the visible height changes stops requestLayout from retriggering
            // this listener forever. Example: root 2000 and visible 1200 give a difference of 800,
            // above 2000/4 = 500, so the height becomes 1200; visible 1900 gives 100, so the
            // height returns to 2000.
            if (visibleHeight != lastVisibleHeight) {
                int rootHeight = contentView.getRootView().getHeight();
                int heightDifference = rootHeight - visibleHeight;
                if (heightDifference > (rootHeight / 4)) {
                    contentLayoutParams.height = rootHeight - heightDifference;
                } else {
                    contentLayoutParams.height = rootHeight;
                }
                contentView.requestLayout();
                lastVisibleHeight = visibleHeight;
            }
        }

        public void addLayoutListener() {
            if (layoutListener != null) {
                contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }
        }

    }

    /**
     * Sets up the picker, chrome client and title bar from the intent extras, then loads the URL
     * as the last step, after all listeners and clients are in place. The keyboard adapter is left
     * out for flipping-book and click-read pages.
     */
    @Override
    public void initComponentValue() {
        if(!getIntent().getStringExtra("URL").contains("flipping-books.html") && !getIntent().getStringExtra("URL").contains("clickRead/index.html")){
            mKeyboardHeightAdapter = KeyboardHeightAdapter.attach(CommonWebViewActivity.this);
        }
        mGetPhotoUtil = new MediaPicker(this,100);
        mGetPhotoUtil.setListener(this);
        myWebChromeClient = new CustomWebChromeClient();
        mWebView.setWebChromeClient(myWebChromeClient);

        // The close icon stays invisible until the first back navigation inside the page, which
        // onClick and onBackPressed then make visible.
        mIvClose.setVisibility(View.INVISIBLE);
        url = getIntent().getStringExtra("URL");
        needNavigation = getIntent().getBooleanExtra("NEED_NAVIGATION", true);
        app_font_file = getIntent().getStringExtra("FONT_FILE");
        app_js_file = getIntent().getStringExtra("JS_FILE");
        // Seeds the cached upload response that onRequestErrorNoteInfo sends to the page.
        uploadRespEntity = (UploadRespEntity) getIntent().getSerializableExtra("UPLOAD");
        if(url ==null){
            url = "";
        }
        if (needNavigation) {
            mRlTitle.setVisibility(View.VISIBLE);
            titleBarHeight = 0;
        }
        else{
            mRlTitle.setVisibility(View.GONE);
            titleBarHeight = NavBarUtils.getStatusBarHeight(this);
        }
        // The system navigation bar is always colored white for this activity.
        getWindow().setNavigationBarColor(ContextCompat.getColor(this,R.color.white));
        mWebView.loadUrlWithHeaders(url);
    }

    /**
     * The edited-image result goes its own way; every other result is forwarded to MediaPicker,
     * the share SDK and the web view, and picture-selector results are also handed to
     * handleSelectedMedia.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_PIC_EDIT) {
            if (resultCode == RESULT_CODE_PIC_EDIT) {
                // A RESULT_CODE_PIC_EDIT result is expected to carry an Intent with both extras.
                String cropCachePath = data.getStringExtra("edit_pic_local_cache_path");
                String imageId = data.getStringExtra("edit_pic_id");
                saveImageAsBase64(cropCachePath, imageId);
            }
        } else {
            mGetPhotoUtil.onActivityResult(requestCode, resultCode, data);
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
            if (mWebView != null)
                mWebView.onActivityResult(requestCode, resultCode, data);

            // 拍照、选择多张图片、视频相册
            if(requestCode == PictureConfig.CHOOSE_REQUEST){
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                handleSelectedMedia(selectList);
            }

        }
    }

    /**
     * Counts type-1 messages delivered for the current batch; handleSelectedMedia resets it and
     * messageHandler hides the dialog once it reaches the batch size.
     */
    private int updataCount =0;
    /**
     * Turns each selected item into an ImageResouceWebEntity on a worker thread and sends it
     * separately through sendImageMessage with its 1-based position and the total. It does nothing
     * without a page function name or with a null or empty list; message 0 first shows the
     * compression dialog.
     */
    private void handleSelectedMedia(List<LocalMedia> mediaList) {
        if (TextUtils.isEmpty(imageSelectFunctionMethod)) {
            return;
        }
        if (mediaList == null || mediaList.size() == 0) {
            return;
        }
        updataCount =0;
        new Thread(new Runnable() {
            @Override
            public void run() {
                messageHandler.sendEmptyMessage(0);
                for (int i = 0; i < mediaList.size(); i++) {
                    LocalMedia localMedia = mediaList.get(i);
                    ImageResouceWebEntity entity = new ImageResouceWebEntity();

                    // An image's path prefers the compressed copy, then the original, then the
                    // Android Q copy; when the file is missing, the entity is still sent but
                    // without src.
                    if (PictureMimeType.isHasImage(localMedia.getMimeType())) { // 图片
                        entity.setType(0);
                        String imagePath = null;
                        if (!TextUtils.isEmpty(localMedia.getCompressPath()))
                            imagePath = localMedia.getCompressPath();
                        else if (!TextUtils.isEmpty(localMedia.getPath()))
                            imagePath = localMedia.getPath();
                        else if (!TextUtils.isEmpty(localMedia.getAndroidQToPath()))
                            imagePath = localMedia.getAndroidQToPath();
                        if (!TextUtils.isEmpty(imagePath)) {
                            File tempImageFile = new File(imagePath);
                            if (tempImageFile.exists()) {
                                Log.e("图片大小",tempImageFile.length()+"");
                                String base64 = BitmapUtils2.fileToCompressedString(CommonWebViewActivity.this, tempImageFile);
                                entity.setSrc(base64);
                            }
                            sendImageMessage(entity, i + 1, mediaList.size());
                        }
                    } else if (PictureMimeType.isHasVideo(localMedia.getMimeType())) { // 视频
                        String videoPath = null;
                        // Above Android P the Android Q copy is used; older versions prefer the
                        // compressed path, then the original.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            videoPath = localMedia.getAndroidQToPath();
                        }else if (!TextUtils.isEmpty(localMedia.getCompressPath())){
                            videoPath = localMedia.getCompressPath();
                        }else {
                            videoPath = localMedia.getPath();
                        }
                        if (!TextUtils.isEmpty(videoPath)) {
                            // 800 * 1024 * 1024 = 838,860,800 bytes; larger videos go to
                            // compressVideo, which reports back asynchronously.
                            if (localMedia.getSize()>800*1024*1024) { //大于800兆
                                compressVideo(localMedia,i + 1, mediaList.size());
                            } else {
                                entity.setType(1);
                                entity.setVideosrc(videoPath);
                                int duration = VideoUtils.getVideoDuration(videoPath);
                                Bitmap videoCover = VideoUtils.getVideoFrame(videoPath);
                                // Duration arrives in milliseconds and is stored as whole seconds,
                                // so 12,345 ms becomes 12.
                                entity.setDuration(duration / 1000);
                                if (videoCover != null) {
                                    entity.setVideoPreview(BitmapUtils2.compressBitmapToString(CommonWebViewActivity.this, videoCover));
                                    videoCover.recycle();
                                }
                                sendImageMessage(entity, i + 1, mediaList.size());
                            }
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Compresses one video with MediaCompressor; on success it builds the same video entity from
     * the compressed path and sends it with the same position and total, and on error it posts
     * message 2, which shows the text as a toast and hides the dialog.
     */
    private void compressVideo(LocalMedia localMedia,int pos,int sumSize){
        MediaCompressor.getInstance().compress(localMedia, new MediaCompressor.CompressListener() {
            @Override
            public void start() {

            }

            @Override
            public void finish() {

            }

            @Override
            public void onSuccess(LocalMedia localMedia) {
                ImageResouceWebEntity entity = new ImageResouceWebEntity();
                entity.setType(1);
                String videoPath = localMedia.getCompressPath();
                entity.setVideosrc(videoPath);
                int duration = VideoUtils.getVideoDuration(videoPath);
                Bitmap videoCover = null;
                long fileSize = new File(videoPath).length();
                Log.e("DemoImageSelect",fileSize+"");

                videoCover = VideoUtils.getVideoFrame(videoPath);
                entity.setDuration(duration / 1000);
                if (videoCover != null) {
                    entity.setVideoPreview(BitmapUtils2.compressAndEncode(CommonWebViewActivity.this, videoCover));
                    videoCover.recycle();
                }
                sendImageMessage(entity, pos, sumSize);
            }

            @Override
            public void onError() {
                Message message = messageHandler.obtainMessage();
                message.what = 2;
                message.obj ="视频太大，无法上传";
                messageHandler.sendMessage(message);
            }
        });
    }

    /**
     * Wraps one entity in a one-element list so the page always receives a JSON array, and
     * delivers it after a 1000 ms delay with arg1 as the position and arg2 as the total. For three
     * files, messages (1,3), (2,3) and (3,3) arrive, and the third hides the dialog.
     */
    private void sendImageMessage(ImageResouceWebEntity imageResoure, int currentProgress, int sumProgress) {
        ArrayList<ImageResouceWebEntity> mList = new ArrayList<>();
        mList.add(imageResoure);
        String json = new Gson().toJson(mList);
        Message message = messageHandler.obtainMessage();
        message.obj = json;
        message.what = 1;
        message.arg1 = currentProgress;
        message.arg2 = sumProgress;
        messageHandler.sendMessageDelayed(message, 1000);
    }
    // 全屏播放的显示或隐藏
    private void setFullScreenFlag(boolean shown) {
        int bits = shown ? 0: WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(bits, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Runs a "javascript:" URL through the web view; the page callbacks in this class use it.
     */
    public void excuteScript(String script) {
        mWebView.loadUrl(script);
    }

    private String imageSelectFunctionMethod;

    String ocrText;
    private View xCustomView;

    /**
     * Created while the activity is constructed on the main thread, so its messages run there.
     * Codes: 0 shows the compression dialog, 1 delivers media JSON to the page, 2 toasts msg.obj
     * and hides the dialog, 4 is ignored, any other code toasts a failure and hides the dialog.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String json =(String) msg.obj;
                    int currentProgress = msg.arg1;
                    int sumProgress = msg.arg2;
                    updataCount++;
                    if (updataCount>= sumProgress) {
                        hideLoadingDialog();
                    }
                    Log.e("上传数据","handler:当前进度："+ currentProgress+"总进度:"+sumProgress);
                    // The JSON array is placed inside single quotes, giving a call such as
                    // fn('[{...}]').
                    String script = "javascript:" + imageSelectFunctionMethod + "('" + json + "')";
                    mWebView.loadUrl(script);
                    break;
                case 4:
                    break;
                case 0:
                    showLoadingDialog("资源压缩中");
                    break;
                case 2:
                    Toast.makeText(CommonWebViewActivity.this, (String) msg.obj, Toast.LENGTH_LONG).show();
                    hideLoadingDialog();
                    break;
                default:
                    Toast.makeText(CommonWebViewActivity.this, "加载失败", Toast.LENGTH_LONG).show();
                    hideLoadingDialog();
                    break;
            }
        }
    };

    /**
     * Tells the page about the keyboard through getKeyBordHeight, with 1 for shown and 2 for
     * hidden and the height converted to dips; the typeof guard skips pages without that function.
     */
    private SoftKeyboardWatcher.KeyboardListener onKeyBoardStatusChangeListener = new SoftKeyboardWatcher.KeyboardListener() {
        @Override
        public void onKeyboardShown(int screenHeight, int keyBoardHeight) {
            Logger2.error("yy--------键盘弹出keyBoardHeight：" + keyBoardHeight);
            try {
                mWebView.loadUrl("javascript:if(typeof(getKeyBordHeight)=='function'){getKeyBordHeight(1,"
                        + DensityUtil.toDips(context, keyBoardHeight) + ");}");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onKeyboardHidden(int screenHeight, int keyBoardHeight) {
            Logger2.error("yy--------键盘收起:" + keyBoardHeight);
            try {
                mWebView.loadUrl("javascript:if(typeof(getKeyBordHeight)=='function'){getKeyBordHeight(2,"
                        + DensityUtil.toDips(context, keyBoardHeight) + ");}");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Runs when the script name is "open-cv" or the URL contains the OpenCV host; after one second
     * it appends a deferred script element pointing at the bundled asset path to the page body.
     */
    private void loadOpenCvScript(){
        Logger2.debug("yy----app_js_file:" + app_js_file);
        if ("open-cv".equals(app_js_file) || url.contains(UrlConstants.OPEN_CV_HOST)) {
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String openCV = "/android_asset_open_cv/open-cv.js";
                    String js = "javascript:var body = document.getElementsByTagName('body')[0];"
                            + "var style = document.createElement('script');"
                            + "style.type = 'text/javascript';"
                            + "style.defer = 'defer';"
                            + "style.src='" + openCV +"';"
                            + "body.appendChild(style);";
                    Logger2.debug("yy----open_cv js:" + js);
                    if (mWebView != null) {
                        mWebView.loadUrl(js);
                    }
                }
            },1000);
        }
    }
    
    /**
     * 注入字体
     */
    private void injectCustomFont() {
        Logger2.debug("yy----app_font_file:" + app_font_file);
        // A null or empty name injects nothing. Each known name maps to a font family and a
        // bundled asset path; "hwkt" and any unknown name use the default, and the result is added
        // to the head as an @font-face style.
        if (!TextUtils.isEmpty(app_font_file)) {
            String fontName = "";
            String filePath = "";
            switch (app_font_file) {
                case "englishling":
                    fontName = "EnglishLing-Regular";
                    filePath = "/android_asset_font/fonts/ENGLISHLING-REGULAR.ttf";
                    break;
                case "fzruisyjw_cu":
                    fontName = "FZRUISY_CUJW--GB1-0";
                    filePath =  "/android_asset_font/fonts/FZRuiSYJW_MEDIUM.ttf";
                    break;
                case "fzruisyjw_zhun":
                    fontName = "FZRUISY_ZHUNJW--GB1-0";
                    filePath =  "/android_asset_font/fonts/FZRuiSYJW.ttf";
                    break;
                case "hwkt":
                default:
                    fontName = "STKaiti";
                    filePath = "/android_asset_font/fonts/lora/Lora-Regular.ttf";
                    break;
            }
            String js = "javascript:var font = \"@font-face { font-family: '" + fontName + "'; " +
                    "src: " + "url('" + filePath + "') format('truetype');}\";"
                    + "var head = document.getElementsByTagName('head')[0],"
                    + "style = document.createElement('style');"
                    + "style.type = 'text/css';"
                    + "style.innerHTML = font;"
                    + "head.appendChild(style);";
            Logger2.debug("yy----js:" + js);
            
            mWebView.loadUrl(js);
        }
    }

    // 果园通知回调页面
    private void sendOrchardResult() {
        StringBuilder builder = new StringBuilder();
        builder.append("javascript:gardenReceiveFruitWithResult(");
        builder.append(mOrchard.fruitType).append(",").append(mOrchard.fruitCount).append(",").append(mOrchard.fruitIndex);
        builder.append(")");
        LogUtil.debug(builder.toString());
        mWebView.loadUrlDirect(builder.toString());
        mOrchard = null;
    }

    @Override
    public void onBackPressed() {
        // A GONE web view means full-screen video is showing, so Back first leaves full screen.
        if (mWebView.getVisibility() == View.GONE) {
            myWebChromeClient.onHideCustomView();
            return;
        }
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            // After going back inside the page, the close icon appears so the user can leave in
            // one tap.
            mIvClose.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Back first lets the page take over through handleBackSelf, then steps back through web
     * history, then either closes a saved number of activities or finishes this one.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_RightTitle:
            case R.id.iv_RightTitle:
                if(!TextUtils.isEmpty(mRightLoadURL)){
                    mWebView.loadUrl(mRightLoadURL);
                }
                break;
            case R.id.tv_back:
                if(handleBackSelf()){  //自控制返回网页
                    return;
                }
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    mIvClose.setVisibility(View.VISIBLE);
                }
                else {
                    // KEY_RETURN_PAGE above 0 closes that many activities through ActivityStack
                    // and is reset to 0, so it applies once.
                    int returnPage = PreferenceUtil.getInt(this, "KEY_RETURN_PAGE", 0);
                    // 大于0时返回到指定页面，0代表不需要
                    if (returnPage > 0) {
                        ActivityStack.getInstance().finishActivities(returnPage);
                        PreferenceUtil.putInt(this, "KEY_RETURN_PAGE", 0);
                    }
                    else
                    finish();
                }
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }
    
    /**
     * Returns true only when the registered tag is WEB_TAG_MSG, after loading the stored webMethod
     * script.
     */
    private boolean handleBackSelf(){
        if(!TextUtils.isEmpty(mRegistTag) && mRegistTag.equals(WEB_TAG_MSG)){
            mWebView.loadUrl(webMethod);
            return true;
        }
        return false;
    }
    
    /**
     * Sets the web view's bottom margin to the navigation bar height. It is skipped on device
     * model "XP11H", when there is no navigation bar, and for flipping-book pages; it runs on
     * title-bar changes and on every window focus change.
     */
    private void adjustWebViewMargin() {
        if (Build.MODEL.equals("XP11H"))
            return;
        if (!NavBarUtils.hasNavBar(this))
            return;
        if (getIntent().getStringExtra("URL").contains("flipping-books.html"))
            return;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mWebView.getLayoutParams();
        lp.bottomMargin = NavBarUtils.getNavBarHeight(this);
        mWebView.setLayoutParams(lp);
    }

    /**
     * Window flags and orientation are set before super.onCreate, and enableSlowWholeDocumentDraw
     * must be called before any WebView exists for whole-page capture to work. A "landscape=1"
     * URL, unless it is a video-play page, becomes full-screen landscape, and
     * "autoscreenorientation=1" follows the sensor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isStarting = false;
        android.webkit.WebView.enableSlowWholeDocumentDraw();
        String url = getIntent().getStringExtra("URL");
        if (url.contains("landscape=1") && !url.contains("video-play.html")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if (url.contains("autoscreenorientation=1")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        
        super.onCreate(savedInstanceState);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // Web engine loader settings are applied before setContentView inflates the web view.
        QbSdk.initTbsSettings(map);
        
        setContentView(R.layout.common_webview_activity);
        // The view model observers are attached before any upload can start.
        initViewModel();
        ViewUtils.inject(CommonWebViewActivity.this);
        EventBus.getDefault().register(this);
        // NEED_EXPAND enables wide viewport and zoom, and a NEED_STATUS_BAR value of 0 hides the
        // status bar.
        needScale = getIntent().getBooleanExtra("NEED_EXPAND", false);
        needStatusBar = getIntent().getIntExtra("NEED_STATUS_BAR", 1);
        if (needStatusBar == 0)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        mWebView.getSettings().setSavePassword(false);// 不保存密码

        if(needScale){
            mWebView.getSettings().setUseWideViewPort(true);
            mWebView.getSettings().setSupportZoom(true);
            mWebView.getSettings().setBuiltInZoomControls(true);
        }

        // Watches the Bluetooth adapter's state so that printing can be stopped when it turns off;
        // unregistered in onDestroy.
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(mStatusReceive, filter);

        initComponentEvent();
        initComponentValue();
        mScreen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        // The keyboard watcher is used only on pages with neither orientation flag, so boardHelper
        // can be null.
        if(!url.contains("landscape=1")&&
                !url.contains("autoscreenorientation=1")){
            boardHelper = new SoftKeyboardWatcher(this);
            boardHelper.startListening();
            boardHelper.setListener(onKeyBoardStatusChangeListener);
        }
    }
    private SoftKeyboardWatcher boardHelper;

    // 全屏播放配置
    static class FullScreenContainer extends FrameLayout {
        public FullScreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    /**
     * Read from the NEED_EXPAND and NEED_STATUS_BAR extras in onCreate; a status bar value of 0
     * means full screen.
     */
    public Boolean needScale = false;
    public int needStatusBar = 1;
    /**
     * Shared by all instances and set to false at the start of each onCreate.
     */
    public static boolean isStarting;
    private boolean lightStatusBar;

    /** A page with a light status bar gets dark status bar text. */
    private void applyStatusBarStyle() {
        setStatusBarDarkText(lightStatusBar);
    }

    /**
     * Page audio is stopped when the activity is no longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (mWebView != null) {
            mWebView.stopAudioPlayback();
        }
    }

    @Override
    protected void onDestroy() {
        // The Bluetooth receiver is unregistered before super.onDestroy.
        unregisterReceiver(mStatusReceive);
        super.onDestroy();
        
        if (mWebView != null) {
            // The web view is detached from its parent before destroy, and EventBus, the local
            // receiver and the keyboard watcher are released after it.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.destroy();
        }
        EventBus.getDefault().unregister(this);
        
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wysReceiver);
        if (boardHelper != null) boardHelper.stopListening();
    }

    /**
     * Cancel handler for showProgressDialog that does nothing, so cancelling only closes the
     * dialog.
     */
    private static void ignoreDialogCancel(DialogInterface d) {
       
    }

    @SuppressLint({"NewApi"})
    @Override
    public void onPause() {
        // The web view's own pause and resume follow the activity's.
        super.onPause();
        
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Posts AppRestartEvent each time this activity restarts from the stopped state.
        EventBus.getDefault().post(new AppRestartEvent());
    }

    @SuppressLint({"NewApi"})
    @Override
    protected void onResume() {
        super.onResume();

        if (mWebView != null) {
            mWebView.onResume();
        }

        // An orchard result that arrived while the page was away is delivered on return.
        if(mOrchard != null && mOrchard.status == 100){
            sendOrchardResult();
        }

        // One-shot check: the listener removes itself first, then measures the gap between the
        // root height and the visible frame's bottom and logs it.
        mWebView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mWebView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                final int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                final int heightDifference = screenHeight - r.bottom;

                Log.d("Keyboard Size", "Size: " + heightDifference);
            }
        });

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies the bottom margin on every focus change.
        adjustWebViewMargin();
    }

    /**
     * Created in initComponentValue with this activity as its callback; getPhoto, cancel, getFile,
     * getVideo and the upload methods below are its results.
     */
    private MediaPicker mGetPhotoUtil;// 选择图片封装对象
    /**
     * Page function named by the last video pick or record request; getVideo calls it with the
     * path.
     */
    private String openMethod;

    public MediaPicker getPhotoUtil() {
        return mGetPhotoUtil;
    }

    /**
     * Answers a pending onShowFileChooser request with the single picked URI and clears it so it
     * is used once; it does nothing if no such request is pending.
     */
    @Override
    public void getPhoto(Bitmap bitmap, Uri uri) {
        Logger2.debug("getPhoto uri:" + uri);
        if (mFilePathCallback == null) {
            return;
        }
        mFilePathCallback.onReceiveValue(new Uri[]{uri});
        mFilePathCallback = null;
    }

    /**
     * Answers whichever chooser callback is pending with null, meaning nothing was chosen; the
     * array callback is checked first, and each is cleared after use.
     */
    @Override
    public void cancel() {
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        } else {
            if (mValueCallback4_4 != null)
                mValueCallback4_4.onReceiveValue(null);
            mValueCallback4_4 = null;
        }
    }
    /**
     * Wraps the path in a one-element JSON array, so "/a/b.mp4" becomes ["/a/b.mp4"], and passes
     * it in single quotes to funcName if the page defines it.
     */
    @Override public void getFile(String jsonPath, String funcName){
        if(!TextUtils.isEmpty(funcName)){
            String member = JSON.toJSONString(new String[]{jsonPath});
            Logger2.debug("yy------funcName:" + funcName +"\tjsonPath:" + member);
            mWebView.loadUrl("javascript:if(typeof("+funcName+")=='function'){"+funcName+"('" + member + "');" +"}");
        }
    }

    /**
     * Passes the video path in double quotes to the function saved in openMethod; with no saved
     * name nothing happens.
     */
    @Override
    public void getVideo(String path) {
        if (!TextUtils.isEmpty(openMethod)) {
            mWebView.loadUrl("javascript:if(typeof(" + openMethod + ")=='function'){" + openMethod + "(\"" + path + "\");" +"}");
        }
    }

    /**
     * Sends the trimmed result URL in single quotes to the entity's resultCallbackFunction when
     * the page defines it; an empty URL or missing entity sends nothing.
     */
    @Override
    public void uploadVideoSuccess(String narrateResultUrl) {
        if (uploadEntity != null) {
            if (!TextUtils.isEmpty(narrateResultUrl)) {
                String url = narrateResultUrl.trim();
                String script = "javascript:" + uploadEntity.resultCallbackFunction + "('" + url + "')";
                Logger2.debug("yy-----upload url:" + script);
                mWebView.loadUrl("javascript:if(typeof("+uploadEntity.resultCallbackFunction+")=='function'){"+ uploadEntity.resultCallbackFunction +"('" + url + "');" +"}");
            }
        }
    }

    /**
     * Forwards the integer progress to the entity's progressCallbackFunction if the page defines
     * it.
     */
    @Override
    public void uploadVideoProgress(int progress) {
        Logger2.debug("yy-------progress:" + progress);
        if (uploadEntity != null) {
            mWebView.loadUrl("javascript:if(typeof(" + uploadEntity.progressCallbackFunction + ")=='function'){" +
                uploadEntity.progressCallbackFunction + "(" + progress + ");" +"}");
        }
    }

    /**
     * One shared listener for every EPUB download request. The queue is shortened before each
     * request is sent, so an empty queue in onResponse means the last file has finished.
     */
    private class DownloadListener implements FileDownloadRequest.LoadingListener, Response.Listener<File>, Response.ErrorListener {

        @Override
        public void onResponse(File response) {
            if (downList.size() ==0) {
                //下载成功后，去掉后缀
                String path = response.getPath();
                // Strips EPUB_SUFFIX so "<path>.temp" becomes "<path>", the path that
                // openEpubRecourse expects.
                path = path.substring(0, path.length() - EPUB_SUFFIX.length());
                response.renameTo(new File(path));
                hideLoadingDialog();
                openEpubRecourse(epubEntity);
            } else {
                startNextDownload();
            }
        }

        @Override
        public void onLoading(boolean lengthComputable, long transferredBytes, long totalSize) {
        }

        /**
         * On any failure the dialog is hidden and a toast shown; the rest of the queue is not
         * started.
         */
        @Override
        public void onErrorResponse(VolleyError error) {
            hideLoadingDialog();
            toast("资源加载出错");
        }

    }
    private WebUploadEntity uploadEntity;

    private EpubEntity epubEntity;
    /**
     * Each call creates a new dialog shown under a tag made unique with the current millis;
     * dismissProgressDialog dismisses only the most recent one.
     */
    private void showProgressDialog(String text) {
        loadingDialog = ProgressDialogFragment.newInstance(R.layout.loading_request_default,text,
                (d) -> ignoreDialogCancel(d),false);
        loadingDialog.show((this), "loading" + System.currentTimeMillis());
    }
    // 取消
    private void dismissProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
    
    // 相机、相册
    private ValueCallback<Uri> mValueCallback4_4;
    private ValueCallback<Uri[]> mFilePathCallback;

    @Override
    public void uploadSuccess(Bitmap bitmap, UploadAvatarEntity avatarEntity) {

    }

    /**
     * Handles page permission requests, the progress bar, full-screen video and file choosers for
     * the web view.
     */
    public class CustomWebChromeClient extends WebChromeClient {
        private ProgressBar progressBar;

        /**
         * Asks the user before granting camera or microphone access; Allow grants every requested
         * resource, while Deny or cancelling the dialog denies, so the request is always answered.
         * The host shows as empty when the origin is missing.
         */
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            Uri origin = request.getOrigin();
            String host = origin != null && origin.getHost() != null ? origin.getHost() : "";
            new AlertDialog.Builder(CommonWebViewActivity.this)
                    .setMessage(host + " 请求使用摄像头或麦克风")
                    .setPositiveButton("允许", (dialog, which) -> request.grant(request.getResources()))
                    .setNegativeButton("拒绝", (dialog, which) -> request.deny())
                    .setOnCancelListener(dialog -> request.deny())
                    .show();
        }

        /**
         * Fetches the ProgressWebView's bar on the first callback, hides it at 100 and shows and
         * updates it at any other value.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressBar == null) {
                ProgressWebView pwv = (ProgressWebView) view;
                progressBar = pwv.getProgressbar();
            }
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        /* 根据webview加载的视频，判断横屏或竖屏显示 **/
        @SuppressLint("SourceLockedOrientationActivity")
        @Override
		public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        	// Video is shown landscape when it is wider than tall, or when its width is still 0
        	// and so unknown.
        	if (mWebView.videoHeight < mWebView.videoWidth || mWebView.videoWidth == 0){
        		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);				
			}

            mRlTitle.setVisibility(View.GONE);
            mWebView.setVisibility(View.GONE);
            setFullScreenFlag(false);
            // A second custom view while one is showing is refused through its own callback.
            if (customView != null) {
				callback.onCustomViewHidden();
                return;
            }
            getWindow().getDecorView();
            ViewGroup decor = (FrameLayout) getWindow().getDecorView();
            // The video view is wrapped in a black touch-consuming container on the decor view,
            // and the callback is kept for onHideCustomView.
            fullscreenContainer = new FullScreenContainer(CommonWebViewActivity.this);
            fullscreenContainer.addView(view, fullScreenLayoutParams);
            decor.addView(fullscreenContainer, fullScreenLayoutParams);
            customView = view;
            setFullScreenFlag(false);
            customViewCallback = callback;
        }
        /* 取消全屏刷新，返回竖屏显示 **/
        @SuppressLint("SourceLockedOrientationActivity")
        @Override
        public void onHideCustomView() {
            // Forces portrait and restores the title bar and web view, and clears full screen even
            // when no custom view exists, so onBackPressed can call this safely at any time.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        	
            mRlTitle.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.VISIBLE);
            
            setFullScreenFlag(true);
            if (customView == null) {
                return;
            }
            setFullScreenFlag(true);
            FrameLayout decor = (FrameLayout) getWindow().getDecorView();
            // Removes the container, clears the state and tells the engine the custom view is
            // gone.
            decor.removeView(fullscreenContainer);
            fullscreenContainer = null;
            customView = null;
            customViewCallback.onCustomViewHidden();
            mWebView.setVisibility(View.VISIBLE);

        }
        
        @SuppressLint("NewApi")
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // Only the first accept type is checked: non-video types open the image picker and are
            // answered later through getPhoto or cancel, while video types are answered at once
            // with null. Returning true tells the engine the app handles the request.
            mFilePathCallback = filePathCallback;

            // 非视频类型时选择图片
            String acceptType = fileChooserParams.getAcceptTypes()[0];
            if (!acceptType.contains("video")){
                mGetPhotoUtil.pickImage();
            } else {
                mFilePathCallback = null;
                filePathCallback.onReceiveValue(null);
            }
            return true;
        }

        /**
         * Older chooser entry; the callback is kept for cancel, and non-video types open the image
         * picker.
         */
        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String arg1, String arg2) {
            LogUtil.debug ( "uploadFile:" + (valueCallback == null ));
            mValueCallback4_4 = valueCallback;
            if (!arg1.contains("video")) {
                mGetPhotoUtil.pickImage();
            }
        }
    }

    /**
     * refresh and quitClass call optional page functions, skipped when the page does not define
     * them.
     */
    public void refresh() {
        mWebView.loadUrl("javascript:if(typeof(onWebViewResume)=='function'){onWebViewResume();}");
    }
    
    public void quitClass() {
        mWebView.loadUrl("javascript:if(typeof(quitClass)=='function'){quitClass();}");
    }
    
    /**
     * When the Bluetooth adapter turns off, printing stops: the printer is released, queued print
     * files are deleted, the list is cleared and the page is told printing has finished. A missing
     * state extra reads 0 and is ignored.
     */
    private BroadcastReceiver mStatusReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            if (state == BluetoothAdapter.STATE_OFF) {
                if (mWebView != null) {
                    toast("设备已断开连接，打印终止");
                    VsonPtBlue.getInstance().release();
                    if (localCacheFilePaths != null && localCacheFilePaths.size() > 0) {
                        for (String string : localCacheFilePaths) {
                            File file = new File(string);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                        localCacheFilePaths.clear();
                    }
                    mWebView.notifyPrintComplete();
                }
            }
        }
    };

    /**
     * Paths of image files waiting to print; each file is deleted and its path removed once it is
     * converted or printed, and all of them when Bluetooth turns off.
     */
    List<String> localCacheFilePaths  = new ArrayList<>();

    /**
     * HandWriteUtils.init runs once per activity, before the first recognition.
     */
    private boolean hasInitHwy;
    /**
     * One list shared by every recognition in this activity and passed to HandWriteUtils.recognize
     * each time.
     */
    private List<String> handResult;
    /**
     * Parses the page's stroke JSON, makes sure the point list ends with the end marker -1, -1,
     * copies it into a short array and runs recognition on an AsyncTask. For example [10,20,11,21]
     * becomes [10,20,11,21,-1,-1], while a list already ending in -1 is left unchanged; empty JSON
     * or no points does nothing.
     */
    public void handWriteRecognize(String json) {

        if(!hasInitHwy){
            HandWriteUtils.init(this);
            hasInitHwy = true;
        }

        if (!TextUtils.isEmpty(json)) {
            HandWriteWebEntity en = new Gson().fromJson(json, HandWriteWebEntity.class);
            if (en != null) {
                List<Short> myPoints = en.points;
                if (myPoints != null && myPoints.size() > 0) {
                    short temp = myPoints.get(myPoints.size() - 1);
                    if (-1 != temp) { // 添加结束标志点
                        myPoints.add(Short.valueOf("-1"));
                        myPoints.add(Short.valueOf("-1"));
                    }

                    short data[] = new short[myPoints.size()];
                    int len = myPoints.size();
                    for (int i = 0; i < len; i++) {
                        data[i] = myPoints.get(i);
                    }
                    en.myPoints = data;

                    if (handResult == null)
                        handResult = new ArrayList<>();
                    en.handlResult = handResult;

                    HandWriteTask task = new HandWriteTask();
                    task.execute(en);
                }
            }
        }
    }

    /**
     * Recognition runs off the UI thread; onPostExecute runs on it and sends the result as escaped
     * JSON inside double quotes to handWriteRecognizeResult.
     */
    private class HandWriteTask extends AsyncTask<HandWriteWebEntity, Integer, HandWriteResultEntity> {
        @Override
        protected HandWriteResultEntity doInBackground(HandWriteWebEntity... entities) {
            HandWriteWebEntity entity = entities[0];
            return HandWriteUtils.recognize(entity.myPoints, entity.handlResult);
        }

        @Override
        protected void onPostExecute(HandWriteResultEntity result) {
            String json = new Gson().toJson(result);
            json = StringCodecHelper.escapeForJs(json);
            String script = "javascript:handWriteRecognizeResult(\"" + json + "\")";
            excuteScript(script);
        }
    }

    /**
     * Launches with only the URL and title-bar flag; the other start overloads add one extra each.
     */
    public static void start(Context context, String url, boolean needNavigation) {
        Intent intent = createWebIntent(context, url, needNavigation);
        context.startActivity(intent);
    }

    private OralEvalRecorder qkRecordController;

    /**
     * Creates the recorder once, then requests the microphone permission through
     * PermissionRequester with a runnable that starts evaluation of the sentence. Both evaluation
     * callbacks post to the web view before running script: one hides the page tip, the other
     * sends the result as escaped JSON to oralEvalCallback.
     */
    public void startOral(LessonSentenceEntity sentenceEntity) {
        if (qkRecordController == null)
            qkRecordController =new OralEvalRecorder(this);

        permissionUtil = PermissionRequester.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},"麦克风权限",
                "麦克风", new Runnable() {
                    @Override
                    public void run() {
                        qkRecordController.startWithSentence(sentenceEntity, new OralEvalRecorder.ResultListener2() {
                            @Override
                            public void onEvalFinished() {
                                mWebView.post(()->hideTip() );
                            }

                            @Override
                            public void onResultSubmitted(OralEvalResult result) {
                                mWebView.post(()->sendResult(result));
                            }

                            private void hideTip(){
                                excuteScript("javascript:hideWebTip()");
                            }

                            private void sendResult(OralEvalResult evalResultEntity){
                                String flag = "javascript:oralEvalCallback(\"";
                                String json = new Gson().toJson(evalResultEntity);
                                json = StringCodecHelper.escapeForJs(json);
                                String script = flag + json + "\")";
                                excuteScript(script);
                            }
                        });
                    }
                });
    }

    /**
     * Stops recording only if a recorder has been created.
     */
    public void stopOral() {
        if (qkRecordController != null)
            qkRecordController.stopRecording();

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * Token text kept by onTokenResponse after the OCR SDK has been initialised with it.
     */
    String accessToken;

    /**
     * Codes 11114 and 11113 reopen the page's media selection. Otherwise a granted camera request
     * opens the member-card screen, and the result then goes to the pending PermissionRequester
     * when its code matches, or to MediaPicker.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
         super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 11114 || requestCode == 11113){
            mWebView.openSelectPicAndVideo();
        }else {
            if (requestCode == AiCameraUtil.REQUEST_CODE_CAMERA_PHOTO && AiCameraUtil.checkPermissionsGranted(this, requestCode, grantResults)) {
                MemberCardActivity.start(this);
            }
            if (permissionUtil != null && requestCode == PermissionRequester.REQUEST_CODE) {
                permissionUtil.handlePermissionResult(requestCode, permissions, grantResults);
            } else {
                mGetPhotoUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Landscape sets full screen and tells the page landScapeChanged(1); portrait clears it and
     * sends 0. Other orientations change nothing.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mWebView.loadUrl("javascript:if(typeof(landScapeChanged)=='function'){landScapeChanged(1);" +"}");
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) { // 竖屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mWebView.loadUrl("javascript:if(typeof(landScapeChanged)=='function'){landScapeChanged(0);" +"}");
        }
    }

    /**
     * Copies app_font_file and app_js_file from the URL's query into extras, so the page's own URL
     * selects its font and script. A URL over 4000 characters keeps only its path, and its query
     * is stored in preferences under CryptoUtils.hashKey of that query and replaced by
     * k_exists_app_local_key=<key>.
     */
    private static Intent createWebIntent(Context context, String url, boolean showTitleBar) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        String app_font_file = "";
        String app_js_file = "";
        String key = "";
        try {
            HashMap<String,String> params =  TextUtil.parseQuery(url);
            app_font_file = params.get("app_font_file");
            app_js_file = params.get("app_js_file");
        } catch (Exception e) {
            e.printStackTrace();
            // On a parse failure the script name is reset, so loadOpenCvScript then depends only
            // on the URL host.
            app_js_file = "";
        }
        // 过长的URL把参数存到本地，只传key
        if(url.length() > 4000){
            String shortUrl = "";
            String param = "";
            try {
                int index = url.indexOf("?");
                shortUrl = url.substring(0,index);
                param = url.substring(index+1);
                key = CryptoUtils.hashKey(param);
                PreferenceUtil.putString(context,key,param);
                shortUrl += "?k_exists_app_local_key="+key;
            } catch (Exception e) {
                e.printStackTrace();
            }
            url = shortUrl;
        }
        if (!TextUtils.isEmpty(app_font_file)){
            intent.putExtra("FONT_FILE", app_font_file);
        }
        if (!TextUtils.isEmpty(app_js_file)){
            intent.putExtra("JS_FILE", app_js_file);
        }
        intent.putExtra("URL", url);
        intent.putExtra("NEED_NAVIGATION", showTitleBar);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        if(!(context instanceof BaseActivity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void start(Context context, String url, boolean showTitleBar, boolean needScale) {
        Intent intent = createWebIntent(context,url,showTitleBar);
        intent.putExtra("NEED_EXPAND", needScale);
        context.startActivity(intent);
    }

    public static void start(Context context, String url, boolean showTitleBar, int needStatusBar) {
        Intent intent = createWebIntent(context,url,showTitleBar);
        intent.putExtra("NEED_STATUS_BAR", needStatusBar);
        context.startActivity(intent);
    }

    /**
     * Same as start, plus the ISTAKEPHOTO flag for the launched instance.
     */
    public static void startFormTaokePhotp(Context context, String url, boolean showTitleBar) {
        Intent intent = createWebIntent(context,url,showTitleBar);
        intent.putExtra("ISTAKEPHOTO", true);
        context.startActivity(intent);
    }

    public UploadRespEntity uploadRespEntity;
    /**
     * The entity travels as the "UPLOAD" extra and becomes uploadRespEntity in initComponentValue.
     */
    public static void start(Context context, String url, boolean showTitleBar, UploadRespEntity entity) {
        Intent intent = createWebIntent(context,url,showTitleBar);
        intent.putExtra("UPLOAD", entity);
        context.startActivity(intent);
    }

    /**
     * Logging out closes this page; other login events are ignored.
     */
    public void onEventMainThread(LoginEvent event) {
        switch (event.type) {
            case LOGIN_OUT:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Results with other statuses are dropped; a stored result is sent on the next onResume.
     */
    public void onEventMainThread(OrchardResultEvent event){
        if(event.status == 100){
            mOrchard = event;
        }
    }

    /**
     * Type 3 registers a tag. Type 2 with WEB_TAG_MSG only stores the script for the back button,
     * while type 2 with the registered tag loads its script at once. The WEB_TAG_MSG branch is
     * tested first, so that tag never triggers an immediate load.
     */
    public void onEventMainThread(NotifyTagEvent event) {
        int type = event.messageType;

        if (type == 2) {
            String tag = event.tag;
            String targetUrl = event.jsCallback;
            if(!TextUtils.isEmpty(tag) && tag.equals(WEB_TAG_MSG)){//是否拦截返回
               webMethod = targetUrl ;
            }else if (mWebView != null && (!TextUtils.isEmpty(tag) && tag.equals(mRegistTag))) { //自定义返回
                if (!TextUtils.isEmpty(targetUrl)) {
                    mWebView.loadUrl(targetUrl);
                }
            }
        }else if(type == 3){// 注册
            mRegistTag = event.tag;
        }
    }
    
    /**
     * Only a teacher-info page reloads, so its data is refreshed.
     */
    public void onEventMainThread(TeacherInfoEvent event) {
        if(!TextUtils.isEmpty(url) && url.contains("teacher-info")){
            mWebView.reload();
        }
    }
    
    /**
     * Reloads a teacher-info page only when another activity is on top of the stack; the top
     * activity is cast to BaseStatisticsActivity.
     */
    public void onEventMainThread(ActivityChangedEvent event) {
        BaseStatisticsActivity topActivity = (BaseStatisticsActivity) ActivityStack.getInstance().getTopActivity();
        if (topActivity != null && !equals(topActivity)) {
            if (!TextUtils.isEmpty(url) && url.contains("teacher-info")) {
                mWebView.reload();
            }
        }
    }

    /**
     * With camera permission already granted the member-card screen opens at once; otherwise
     * onRequestPermissionsResult opens it once the permission is granted.
     */
    public void onEventMainThread(CameraPermissionEvent event) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            MemberCardActivity.start(this);
        } else {
            AiCameraUtil.requestPermissions(this, AiCameraUtil.REQUEST_CODE_CAMERA_PHOTO, new String[]{Manifest.permission.CAMERA});
        }
    }

    /**
     * Calls the named page function with the param inside single quotes, only if the page defines
     * it.
     */
    public void onEventMainThread(JsCallbackEvent event) {
        if (event != null) {
            mWebView.loadUrl("javascript:if(typeof(" + event.functionName + ")=='function'){" + event.functionName + "('" + event.param + "');}");
        }
    }

    /**
     * Sends the uploaded image's escaped URL and id to getSelectImage only while takePic is set,
     * then clears it.
     */
    public void onEventMainThread(TakePhotoResultEvent event) {
        if (event != null) {
            UploadRespEntity respEntity = event.respEntity;
            if (respEntity != null && takePic) {
                String imageUrl = StringCodecHelper.escapeForJs(respEntity.url);
                int id = event.respEntity.id;
                String params = "\"" + imageUrl + "\",\"" + id + "\"";
                excuteScript("javascript:getSelectImage(" + params + ")");
                takePic = false;
            }
        }
    }
    
    /**
     * Finishes only when an earlier camera request armed needFinish, and disarms it.
     */
    public void onEventMainThread(CloseEvent event) {
        if (needFinish) {
            needFinish = false;
            finish();
        }
    }

    /**
     * Pictures already rasterized and waiting to print; printPicture sends the head of the list
     * and the next one after each finish.
     */
    private List<PrintPic> printPics = new ArrayList<PrintPic>();

    /**
     * Sends one picture to the printer from a new thread. When it finishes, the picture is
     * removed, and the next head of the queue is printed or, when the queue is empty, the page is
     * told printing is complete.
     */
    private void printPicture(final PrintPic pic) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                VsonPtBlue.getInstance().setPrintData(1, 0, pic.getSkipLengthBetweenPics(),
                        VsonPtConfig.toDots(10.0f), pic.getFinalPrinterDataNew(), new PrintListener() {
                            @Override
                            public void onTransfer() {
                                // The time is only logged.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String startTime = sdf.format(new Date());
                                Log.d("Print-picture", "start transmitting" + ", time: " + startTime);

                                Toast.makeText(context, "传输中...", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onFinish() {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String startTime = sdf.format(new Date());
                                Log.d("Print-picture", "print complete" + ", time: " + startTime);

                                if (printPics != null && printPics.size() > 0) {
                                    printPics.remove(pic);
                                }

                                if (printPics != null && printPics.size() > 0) {
                                    printPicture(printPics.get(0));
                                } else {
                                    Toast.makeText(context, "打印结束", Toast.LENGTH_LONG).show();
                                    mWebView.notifyPrintComplete();
                                }
                            }

                            @Override
                            public void onPrepare() {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String startTime = sdf.format(new Date());
                                Log.d("Print-picture", "prepare print" + ", time: " + startTime);

                                Toast.makeText(context, "打印准备", Toast.LENGTH_LONG).show();
                            }
                        });
            }
        }).start();
    }

    /**
     * EPUB downloads waiting to start; startNextDownload sends them one at a time.
     */
    private ArrayList<DownLoadEntity> downList = new ArrayList<>();
    /**
     * 开始下一个
     */
    private void startNextDownload() {
        if (downList != null && downList.size() > 0) {
            request = createDownloadRequest(downList.get(0));
            RequestManager2.getInstance().add(request);
            downList.remove(0);
        }
    }

    /**
     * Shared by every request, as createDownloadRequest passes it for success, error and progress.
     */
    private DownloadListener downloadListener = new DownloadListener();
    private FileDownloadRequest createDownloadRequest(DownLoadEntity entity) {
        FileDownloadRequest request = new FileDownloadRequest(entity.url, entity.savePath, downloadListener, downloadListener);
        request.setLoadingListener(downloadListener);
        return request;
    }

    /**
     * Called with the first picture that printPicRecursive prepares.
     */
    private interface PrintCallback {
        void onPrintPicReady(PrintPic pic);
    }

    /**
     * Decodes a file, scales it to the printer width keeping the aspect ratio, rasterizes it and
     * queues it in printPics, then deletes the file and recurses on the next cached path. Only the
     * first call carries the callback; later calls pass null.
     */
    private void printPicRecursive(String imagePath, PrintCallback callback) {
        PrintPic pic = new PrintPic();


        Bitmap pictMap = BitmapFactory.decodeFile(imagePath);
        // The height uses integer math: a 768x1000 image with a printer width of 384 becomes 384 x
        // (1000 * 384 / 768) = 384x500.
        if(pictMap != null && VsonPtConfig.printerWidth !=pictMap.getWidth()){
            pictMap =  Bitmap.createScaledBitmap(pictMap, VsonPtConfig.printerWidth, pictMap.getHeight() * VsonPtConfig.printerWidth / pictMap.getWidth(),true);
        }
        int skipLengthBetweenPics = VsonPtConfig.skipLength(1, 0.0f);
        byte[][] picData = BitmapRasterizer.rasterize(pictMap, skipLengthBetweenPics);

        pic.setSkipLengthBetweenPics(skipLengthBetweenPics);
        pic.setFinalPrinterDataNew(picData);

        printPics.add(pic);
        if (callback != null) {
            callback.onPrintPicReady(pic);
        }

        if (localCacheFilePaths != null && localCacheFilePaths.size() > 0) {
            File file = new File(imagePath);
            if (file.exists()) {
                file.delete();
            }
            localCacheFilePaths.remove(imagePath);
        }

        if (localCacheFilePaths != null && localCacheFilePaths.size() > 0) {
            printPicRecursive(localCacheFilePaths.get(0), null);
        }
    }

    /**
     * Decodes and scales on the caller's thread, then rasterizes and prints on a new thread; a
     * file that does not decode prints nothing.
     */
    private void printFile(final String path){
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap!= null && VsonPtConfig.printerWidth != bitmap.getWidth()){
            bitmap = Bitmap.createScaledBitmap(bitmap,
                    VsonPtConfig.printerWidth, bitmap.getHeight() * VsonPtConfig.printerWidth / bitmap.getWidth(),true);
        }
        if (bitmap != null) {
            new Thread(new PrintRunnable(bitmap,path)).start();
        }
    }

    /**
     * Prints one bitmap. On finish its path is removed and its file deleted, and printFiles then
     * starts the next path, so files print one after another until the list is empty.
     */
    private class PrintRunnable  implements Runnable{
        private Bitmap bitmap;
        private String path;
        private PrintRunnable(Bitmap bitmap, String path){
            this.bitmap =bitmap;
            this.path = path;
        }
        @Override
        public void run() {
            int skipLengthBetweenPics =  VsonPtConfig.skipLength(1, 0.0f);
            byte[][] picData =  BitmapRasterizer.rasterize(bitmap, skipLengthBetweenPics);
            VsonPtBlue.getInstance().setPrintData(1, 0, skipLengthBetweenPics,
                    VsonPtConfig.toDots(10.0f), picData, new PrintListener() {
                        @Override
                        public void onTransfer() {
                            Toast.makeText(context, "传输中...", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onFinish() {
                            localCacheFilePaths.remove(path);
                            File file = new File(path);
                            if (file.exists()) {
                                file.delete();
                            }
                            if (localCacheFilePaths != null && localCacheFilePaths.size() > 0) {
                                printFiles(localCacheFilePaths);
                            } else {
                                Toast.makeText(context, "打印结束", Toast.LENGTH_LONG).show();
                                mWebView.notifyPrintComplete();
                            }
                        }

                        @Override
                        public void onPrepare() {
                            Toast.makeText(context, "打印准备", Toast.LENGTH_LONG).show();
                        }
                    });
        }
    }

    /**
     * Starts only the first path; the rest follow one at a time from PrintRunnable.onFinish.
     */
    final void printFiles(List<String> filePaths){
        if(filePaths != null && filePaths.size()>0){
            printFile(filePaths.get(0));
        }
    }

    /**
     * Downloads one resource of type 20 and, on success, expects it at the storage root plus
     * "/zhlcsyy/file/ShareFile/" plus the URL's last segment, so ".../x/pic.png" becomes
     * ".../ShareFile/pic.png". Action "1" opens the crop screen and "0" prints; any other action
     * does nothing.
     */
    final void downloadAndCaptureShare(final String url, final String action){
        ArrayList<ResourceFileEn> downloadList = new ArrayList<>();
        ResourceFileEn en = new ResourceFileEn();
        en.id = 0L;
        en.url = url;
        en.size = 0L;
        en.type = 20;
        downloadList.add(en);
        ResourceDownloader downloader = new ResourceDownloader(0, context, downloadList, new ResourceDownloader.DownloadListener() {
            @Override
            public void onDownLoadStart() {
            }

            @Override
            public void onDownLoadFail() {
                hideLoadingDialog();
                toast("截屏失败");
            }

            @Override
            public void onDownLoadProgressChanged(int progress) {
            }

            @Override
            public void onDownLoadSuccess() {
                String sdPath = DensityUtils.getStorageRoot();
                final String filePath = sdPath + "/zhlcsyy/file/ShareFile/" + url.substring(url.lastIndexOf("/") + 1);
                File file = new File(filePath);
                hideLoadingDialog();
                if (file.exists()) {
                    // The next step runs through the web view's post, so it happens on the UI
                    // thread.
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            switch (action) {
                                case "1"://剪裁
                                    CropActivity.start(context, filePath);
                                    HandleFileStore.getInstance().write( "yy-----capture finish");
                                    break;
                                case "0"://打印
                                    printFile(filePath);
                                    break;
                            }
                        }
                    });
                } else {
                    toast("截屏失败");
                }
            }

            @Override
            public void onDownLoadCancel() {
            }
        });
        downloader.start();
    }

    /**
     * Converts the requested height from dips to pixels and captures the web view to that height;
     * ScreenshotCallback receives the crop, share and path settings.
     */
    final void captureScreenshot(final String path, final int height, final boolean needShare, final boolean needCorp) {
        int captureHeight = DensityUtil.toPixels(context, height);
        HandleFileStore.getInstance().write("yy-----captureHeight:" + captureHeight);

        ScreenShotTools.getInstance().capture(context, mWebView, captureHeight, new ScreenshotCallback(this, needCorp, path, needShare));
    }

    /**
     * Notebook and question-search captures also arm needFinish, so a later CloseEvent closes this
     * page.
     */
    public void openCameraQK(int pageType) {
        if (pageType ==TYPE_CAMERA_GET_ADD_TO_NOTEBOOK || pageType == TYPE_CAMERA_SEARCH_QUES)
            this.needFinish = true;
        requestCameraPermission(pageType);
    }
    
    /**
     * Once the camera permission is granted, type 1 opens the member-card screen and types 3, 2
     * and 4 open TakePhotoActivity in its notebook, extra-picture and default modes.
     */
    private void requestCameraPermission(final int pageType) {
        permissionUtil = PermissionRequester.requestPermissions(this, new String[]{Manifest.permission.CAMERA},"相机权限",
                "拍照", new Runnable() {

                    @Override
                    public void run() {
                        if(pageType == TYPE_CAMERA_MEMBER_CARD) {
                            MemberCardActivity.start(CommonWebViewActivity.this);
                        } else if(pageType == TYPE_CAMERA_GET_ADD_TO_NOTEBOOK){
                            TakePhotoActivity.start(CommonWebViewActivity.this,TakePhotoActivity.TYPE_ENTER_BOOK);
                        } else if(pageType == TYPE_CAMERA_GET_MORE_PIC){
                            TakePhotoActivity.start(CommonWebViewActivity.this,TakePhotoActivity.TYPE_GET_OTHER_PIC);
                        } else if (pageType == TYPE_CAMERA_SEARCH_QUES) {
                            TakePhotoActivity.start(CommonWebViewActivity.this,TakePhotoActivity.TYPE_DEFAULT);
                        }
                    }
                });
    }
    
    /**
     * Does nothing unless needSend is 1; with any paired printer it opens the device list,
     * otherwise the pairing screen.
     */
    final void startDeviceActivity(int needSend) {
        if(needSend==1){
            List<BluetoothDeviceInfo> boundDevices = BluetoothPrinterManager
                    .getBoundDevices(context);
            // 只要有配对记录，就跳转 DeviceListActivity
            if (boundDevices != null && boundDevices.size() > 0) {
                DeviceListActivity.start(context);
            } else {
                // 没有配对设备则跳转到配对界面
                ConnectDeviceActivity.start(context);
            }
        }
    }

    /**
     * Opens the book from the same path that onOpenEpub downloads to, with TTS off and both
     * reading directions allowed. An untitled book restores the reading position saved under
     * DownloadManager2.buildFileKey for its URL; a titled one shows the title and starts with no
     * position. The listener saves positions under that same key for the next untitled open.
     */
    public void openEpubRecourse(EpubEntity entity) {
        String bookPath = DownloadManager2.buildFilePath(7, 0L, entity.getDownloadUrl());
        GalleLio galleLio = GalleLio.get();
        Config config = AppUtil.getSavedConfig(getApplicationContext());
        if (config == null) {
            config = new Config();
        }
        config.setShowTts(false);
        config.setAllowedDirection(Config.AllowedDirection.VERTICAL_AND_HORIZONTAL);
        if (TextUtils.isEmpty(entity.getTitle())) {
            galleLio.setTitle(null);
            String positionJson = PreferenceUtil.getString(getApplicationContext(),
                    DownloadManager2.buildFileKey(7, 0L, entity.getDownloadUrl()));
            if (!TextUtils.isEmpty(positionJson)) {
                galleLio.setReadPosition(ReadPositionImpl.createInstance(positionJson));
            }
        } else {
            galleLio.setTitle(entity.getTitle());
            galleLio.setReadPosition(null);
        }
        // 保存阅读进度
        galleLio.setReadPositionListener(new ReadPositionListener() {
            @Override
            public void saveReadPosition(ReadPosition readPosition) {
                PreferenceUtil.putString(getApplicationContext(),
                        DownloadManager2.buildFileKey(7, 0L, entity.getDownloadUrl()), readPosition.toJson());
            }

            @Override
            public void saveReadContentPosition(int position) {
            }
        });
        galleLio.setConfig(config, true);
        galleLio.openBook(bookPath);
    }

    /**
     * Converts to grey with weights 0.3, 0.59 and 0.11 and forces full opacity; a pixel of
     * (200,100,50) gives 60 + 59 + 5.5 = 124.5, truncated to 124, or 0xFF7C7C7C. extractThumbnail
     * at the same size returns an image of the same dimensions.
     */
    public Bitmap convertToBlackWhite(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int index = width * row + col;
                int pixel = pixels[index];
                // 按亮度加权求灰度值
                int gray = (int) (((0xff0000 & pixel) >> 16) * 0.3 + ((0xff00 & pixel) >> 8) * 0.59 + (pixel & 0xff) * 0.11);
                pixels[index] = gray | (gray << 16 | 0xff000000 | gray << 8);
            }
        }
        Bitmap grayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        grayBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return ThumbnailUtils.extractThumbnail(grayBitmap, width, height);
    }

    /**
     * POSTs a client-credentials token request to the OCR service through RequestSender; the reply
     * goes to onTokenResponse and failures go to onTokenError.
     */
    private void requestBaiduToken(){
        String url = "https://aip.baidubce.com/oauth/2.0/token?"
                + "grant_type=client_credentials"
                + "&client_id=YOUR_BAIDU_CLIENT_ID"
                + "&client_secret=YOUR_BAIDU_CLIENT_SECRET";
        volleyRequest =  new StringRequest(Request.Method.POST, url,
                response -> onTokenResponse(response),
                error -> onTokenError(error));
        RequestSender.send(volleyRequest);
    }

    /**
     * Reads access_token and expires_in, initialises the OCR SDK with them and starts recognition;
     * a missing key or bad JSON is reported to the page as a crop error.
     */
    private void onTokenResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            AccessToken token = new AccessToken();
            token.setAccessToken(json.getString("access_token"));
            token.setExpiresIn(json.getInt("expires_in"));
            OCR.getInstance(getApplicationContext()).initWithToken(getApplicationContext(), token);
            accessToken = json.getString("access_token");
            ocrRecognize();
        } catch (Exception e) {
            e.printStackTrace();
            reportCropImageError(e.getMessage());
        }
    }

    private void onTokenError(VolleyError error) {
        reportCropImageError(error.getMessage());
    }

    /** Hands the page an error text as a JS string; a null text reads "null". */
    private void reportCropImageError(String message) {
        excuteScript("javascript:updataCropImageError(\"" + StringCodecHelper.escapeForJs(String.valueOf(message)) + "\")");
    }

    StringRequest volleyRequest = null;

    /**
     * Recognises the crop file with direction detection, vertex locations and small granularity,
     * joins all words with no separator into ocrText, and then uploads the crop. OCR errors go to
     * the page.
     */
    private void ocrRecognize() {
        GeneralParams params = new GeneralParams();
        params.setDetectDirection(true);
        params.setVertexesLocation(true);
        params.setRecognizeGranularity("small");
        params.setImageFile(new File(getCropImagePath()));
        OCR.getInstance(getApplicationContext()).recognizeGeneral(params, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult generalResult) {
                List<WordSimple> list = generalResult.getWordList();
                StringBuilder text = new StringBuilder();
                for (WordSimple word : list) {
                    // Each entry is cast to Word to read its text.
                    text.append(((Word) word).getWords());
                }
                
                ocrText = text.toString();
                uploadCropImage();
            }
            
            @Override
            public void onError(OCRError error) {
                reportCropImageError(error.getMessage());
            }
        });
    }

    /**
     * Every call returns the same path, the storage root plus "/zhlcsyy/image/crop.jpg", and
     * creates the parent directory if it is missing.
     */
    private String getCropImagePath(){
        String path = "/zhlcsyy/image/" + getCropFileName();
        File file = new File(DensityUtils.getStorageRoot() + path);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        
        return file.toString();
    }

    private String getCropFileName() {
        return "crop.jpg";
    }

    /**
     * Keeps the uploaded entity together with ocrText and skipType 2, so that
     * onRequestErrorNoteInfo can send them to the page later, then tells the page the upload
     * succeeded.
     */
    private void onUploadSuccess(UploadRespEntity entity) {
        dismissProgressDialog();
        uploadRespEntity = entity;
        uploadRespEntity.ocrText =ocrText;
        uploadRespEntity.skipType = 2;
        excuteScript("javascript:updataCropImageSuccess()");
    }
    
    private void onUploadError(Resource resource) {
        reportCropImageError(resource.message);
    }

    private UploadViewModel uploadViewModel;
    /**
     * Both observers follow this activity's lifecycle: result data goes to the error path and
     * upload data to onUploadSuccess.
     */
    private void initViewModel() {
        uploadViewModel = ViewModelProviders.of(this).get(UploadViewModel.class);
        uploadViewModel.getResultLiveData().observe(this, (resource) -> {
            onUploadError(resource);
        });

        uploadViewModel.uploadLiveData.observe(this, (entity) -> {
            onUploadSuccess(entity);
        });
    }
    
    /**
     * Sends the crop file through the view model; the outcome arrives only through the observers
     * set up in initViewModel.
     */
    private void uploadCropImage() {
        ReqUploadFile reqUploadFile = new ReqUploadFile();
        reqUploadFile.file_type = "png";
        reqUploadFile.filePath = new File(getCropImagePath());
        uploadViewModel.uploadFile(reqUploadFile);
    }
}
