/*
 * Serves as the process-wide singleton entry point of a book-reading SDK. An init overload stores
 * the Application and writes directories, the app key and feature flags into static AppConfig
 * fields. It then runs initSdkCore (BookStore, downloader, optional native libraries and speech
 * engine, analytics) and then initLibraries (HTTP client, video player factories, optional math
 * and code renderers, Stetho in test mode). Order sync is a chain: syncOrder records the order id
 * and marks the user logged in, a TokenRequest fetches an access token, and requestOrderInfo saves
 * authorized devices and purchased books into BookStore when errcode is 110. removeDevices takes
 * the same token-then-request path into queryDevicesBuy, and most other methods read AppConfig,
 * BookStore or files under bookDir and cacheDir, so init must run first.
 */
package com.velvalix.frame.diandu;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.iflytek.cloud.SpeechUtility;
import com.velvalix.frame.bigdata.ums.UmsAgent;
import com.velvalix.frame.diandu.bean.BookList;
import com.velvalix.frame.diandu.bean.CataLogBean;
import com.velvalix.frame.diandu.bean.DevAndBooks;
import com.velvalix.frame.diandu.bean.DeviceInfo;
import com.velvalix.frame.diandu.bean.PRConfig;
import com.velvalix.frame.diandu.bean.Token;
import com.velvalix.frame.diandu.callback.ReqCallBack;
import com.velvalix.frame.diandu.http.ApiClient;
import com.velvalix.frame.diandu.request.BookItemRequest;
import com.velvalix.frame.diandu.request.BookListRequest;
import com.velvalix.frame.diandu.request.CatalogRequest;
import com.velvalix.frame.diandu.request.OpenLogRequest;
import com.velvalix.frame.diandu.request.TokenRequest;
import com.velvalix.frame.diandu.request.UrlBuilder;
import com.velvalix.frame.diandu.utils.DeviceIdHelper;
import com.velvalix.frame.diandu.utils.ImageLoader;
import com.velvalix.frame.diandu.utils.Md5Hasher;
import com.velvalix.frame.diandu.utils.PRFileUtil;
import com.velvalix.frame.diandu.utils.PreferenceHelper;
import com.velvalix.frame.diandu.utils.ResourceUtils;
import com.velvalix.frame.diandu.utils.StringUtils;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import io.github.kbiakov.codeview.classifier.CodeProcessor;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.json.JSONObject;
import org.scilab.forge.jlatexmath.core.AjLatexMath;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

import config.AppConfig;
import app.database.BookStore;
import api.ApiService;
import api.TokenApi;
import listener.BookEventListener;
import com.velvalix.frame.pepbook.StringHolder;
import com.velvalix.frame.pepbook.utils.PepUtils;

public class PRSDKManager {
    public static boolean logSwitch = true; // true:打开日志 false:关闭日志
    private static String logTag="PRSDKManager";
    /**
     * Set true by syncOrder and by setLogin(true), and returned by isLogin; it is not persisted,
     * so each new process starts false.
     */
    private boolean loggedIn;                                          // 用户是否已经登录
    private ImageLoader imageLoadProxy;                                     // 图片加载代理
    /**
     * Assigned by every init overload and read by the request paths and getOkHttpClient, so those
     * need init to have run first.
     */
    private Application application;
    /**
     * Built lazily by getOkHttpClient and reused after that; getBookCatalogById builds its own
     * local client instead.
     */
    private OkHttpClient okHttpClient;
    /**
     * No entries are put into this map in this class; it is only cleared after a successful
     * order-info response.
     */
    HashMap<String,String> orderCache =new HashMap<>();

    /**
     * 初始化第三方库
     * @param application
     */
    private void initLibraries(Application application) {
        // Called after initSdkCore in both full init paths, so BookStore and the downloader are
        // already set up when the HTTP and player singletons are configured.
        ApiClient.init(application);
        // Both factories take classes, not instances, and set the player and cache managers
        // globally for the video player library.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
        // Math and code rendering are set up only when the app key is exactly "pep_click"; calling
        // equals on the literal means a null appKey simply skips this block.
        if("pep_click".equals(AppConfig.appKey)){
            AjLatexMath.init(application);
            CodeProcessor.init(application);
            AjLatexMath.setColor(Color.parseColor("#666666"));
        }

        // Stetho inspection is enabled only in test-URL mode; getBookCatalogById attaches the
        // matching network interceptor under the same flag.
        if (AppConfig.testUrl) {
            Stetho.initializeWithDefaults(application);
        }
    }


    /**
     * 请求用户购买信息
     *
     * @param accessToken
     * @param callback
     */
    private void requestOrderInfo(final String orderId ,final String accessToken, final ReqCallBack callback) {
        // An empty order id reports code 923 and stops before any network work when a callback is
        // given.
        if(StringUtils.isEmpty(orderId)&&callback!=null){
            callback.onReqFailed(923, "用户未登录");
            return;
        }
        // A new Retrofit instance with Gson conversion is built for each call against UrlBuilder's
        // base URL.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(UrlBuilder.getBaseUrl()).addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit =builder.build();
        ApiService apiService = retrofit.create(ApiService.class);

        Map<String, String> params = new HashMap<>();
        params.put("access_token", accessToken);
        // The device id comes from DeviceIdHelper and the model name from Build.MODEL; both go
        // into the parameter map with the token.
        String deviceId = new DeviceIdHelper(application).getDeviceId().toString();
        params.put("device_id", deviceId);
        params.put("device_name", Build.MODEL);

        Call<JsonObject> stringCall;
        // Test mode picks the debug endpoint; both variants take the app key and order id as
        // separate arguments besides the map.
        if(AppConfig.testUrl){
            stringCall= apiService.requestOrderInfoDebug(AppConfig.appKey,orderId, params);
        }else
            stringCall = apiService.requestOrderInfo(AppConfig.appKey,orderId, params);
        // enqueue runs the request asynchronously, so the callback fires later on Retrofit's
        // callback executor, which on Android defaults to the main thread.
        stringCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A missing response or a null body reports code 911.
                if (response != null&&response.body()!=null) {
                    JSONObject jsonObject = null;
                    try {
                        String result = response.body().toString();

                        /** OrderInfo 缓存 */
                        PreferenceHelper.putStringPref(application, "orderInfo", AppConfig.orderId+"-"+System.currentTimeMillis()+"-"+result);

                        jsonObject = new JSONObject(result);
                        // optInt yields 0 when errcode is absent, while getString throws when
                        // errmsg is missing, and that throw lands in the catch with code 912.
                        int errcode = jsonObject.optInt("errcode");
                        String errmsg = jsonObject.getString("errmsg");
                        Gson gson = new Gson();
                        // The body is parsed into DevAndBooks and serialized back, so the success
                        // callback gets Gson's encoding of the typed bean rather than the raw
                        // text, and fields the bean lacks are dropped.
                        DevAndBooks devAndBooks = gson.fromJson(result, DevAndBooks.class);
                        String json = gson.toJson(devAndBooks);
                        // Errcode 110 is the value treated as success by every request in this
                        // class.
                        if (errcode == 110) {
                            // 设备授权信息保存到本地
                            BookStore.getInstance().saveDevices(devAndBooks.getDevlist());
                            // 书籍信息保存到本地
                            BookStore.getInstance().saveBuyBooks(devAndBooks.getBooks());

                            // 订单信息缓存到文件
                            File cacheDir = application.getCacheDir();
                            // The raw body is written as UTF-8 to a file in the app cache
                            // directory whose name is the MD5 of "authbook", a name that stays the
                            // same for every sync.
                            PRFileUtil.StringToFile(result, new File(cacheDir, Md5Hasher.md5("authbook")), "utf-8");
                            orderCache.clear();
                            callback.onReqSuccess(json);
                        } else {
                            callback.onReqFailed(errcode, errmsg);
                        }
                    } catch (Exception e1) {
                        // Any JSON, Gson or storage exception in the block above becomes code 912
                        // with the exception message.
                        callback.onReqFailed(912, e1.getMessage());
                        e1.printStackTrace();
                    }
                } else {
                    callback.onReqFailed(911, "无返回信息");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A transport failure reuses code 911, so by code alone it can't be told apart
                // from an empty body.
                callback.onReqFailed(911, t.getMessage());
            }
        });
    }

    /**
     * 查询所有设备授权
     *
     * @param accessToken
     * @param deviceIds
     * @param callback
     */
    private void queryDevicesBuy(String orderId, final String accessToken, List<String> deviceIds, ReqCallBack callback) {
        // Like requestOrderInfo, an empty order id reports 923 and sends nothing.
        if(StringUtils.isEmpty(orderId)){
            callback.onReqFailed(923, "用户未登录");
            return ;
        }
        StringBuffer sb = new StringBuffer();
        // A null or empty list reports a failure before any request. This
        // check also keeps the substring below from running on an empty string.
        if (deviceIds == null || deviceIds.size() == 0) {
            callback.onReqFailed(913, "设备列表为空");
            return;
        }

        // Uses TokenApi rather than ApiService, again on a Retrofit instance built for this call
        // only.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(UrlBuilder.getBaseUrl()).addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit =builder.build();
        TokenApi tokenApi = retrofit.create(TokenApi.class);

        String deviceId = new DeviceIdHelper(application).getDeviceId().toString();
        HashMap<String, String> params = new HashMap<>(); // 参数
        params.put("access_token", accessToken);
        params.put("device_id", deviceId);

        // Ids are joined with a trailing comma and the last character is then cut: ["a","b"] gives
        // "a,b," and then "a,b".
        for (int i = 0; i < deviceIds.size(); i++) {
            sb.append(deviceIds.get(i) + ",");
        }
        String temp = sb.toString();
        temp = temp.substring(0, temp.length() - 1);
        params.put("device_ids", temp); // 设备id

        Call<JsonObject> stringCall;
        // Test mode picks the debug device-query endpoint.
        if(AppConfig.testUrl)
            stringCall= tokenApi.queryDevicesDebug(AppConfig.appKey, orderId,params);
        else
            stringCall = tokenApi.queryDevices(AppConfig.appKey, orderId, params);
        stringCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null body throws on toString here and is reported through the catch as 914.
                try {
                    JSONObject jsonObject = null;
                    String result = response.body().toString();
                    jsonObject = new JSONObject(result);
                    int errcode = jsonObject.optInt("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    if (110 == errcode) {
                        // On success the raw JSON text is passed on, unlike requestOrderInfo,
                        // which passes the re-serialized bean.
                        callback.onReqSuccess(result);
                    } else {
                        callback.onReqFailed(errcode, errmsg);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    callback.onReqFailed(914, e1.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Transport failures report 913, the same code as the empty device list check.
                callback.onReqFailed(913, t.getMessage());
            }
        });
    }

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile PRSDKManager instance;

    /**
     * The unlocked check avoids taking the lock once the instance exists, and the second check
     * inside the lock keeps two racing threads from both constructing one.
     */
    public static PRSDKManager getInstance() {
        if (instance == null) {
            synchronized (PRSDKManager.class) {
                if (instance == null) {
                    instance = new PRSDKManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化sdk
     * @param listener
     */
    private void initSdkCore(BookEventListener listener) {
        try {
            // Copies the book directory into StringHolder; the calling init overload has already
            // set AppConfig.bookDir.
            StringHolder.getInstance().setValue(AppConfig.bookDir);
            BookStore.getInstance().init(application);   //首先初始化BookStore
            Log.i(logTag,"book_dir____>"+AppConfig.bookDir+"_________cache_dir_________>"+AppConfig.cacheDir);
            PRDownloaderManager.getInstance().init(application); // 初始化PRDowloader管理器

            // The speech engine is created only when useXunFei is set; the PRConfig init clears
            // that flag when useYQ or useCustom is chosen.
            if (AppConfig.useXunFei) {
                // 初始化讯飞识别
                SpeechUtility.createUtility(application, "appid=" + AppConfig.xunFeiId);
            }

            // Native libraries load only when init set loadSo, and the event listener is handed to
            // the loader.
            if (AppConfig.loadSo) {
                //加载本地库
                SoDownloadManager.getInstance().loadSo(application,listener);
            }

            // 初始化上报数据
            UmsAgent.init(application, AppConfig.appKey, "", "", false);
            UmsAgent.setCustomParam("1213");
            UmsAgent.setDeviceType("phone");
            UmsAgent.setUserId("2");

            /** 重置正在下载的任务的状态 */
            BookStore.getInstance().resetDownloadingState();
            //日志上报
            new OpenLogRequest(application);
        } catch (Exception e) {
            // Any failure is printed and swallowed, so the remaining steps in this block are
            // skipped but init still returns normally and initLibraries still runs.
            e.printStackTrace();
        }
    }

    public void setLogSwitch(boolean b) {
    }

    public static void setServerMode(boolean b) {
        // Only logs the value; AppConfig.testUrl is not changed here.
        Log.i(logTag, "setServerMode__" + b);
    }

    /**
     * 删除书籍文件
     *
     * @param bookId
     * @return
     */
    public boolean deleteBookFile(String bookId) {
        // The BookStore download record is removed first, and the returned value reflects only the
        // file deletion.
        BookStore.getInstance().deleteDownload(bookId);
        boolean br = ResourceUtils.deleteBook(bookId);
        return br;
    }

    /**
     * 清除所有书籍文件目录
     *
     * @return
     */
    public boolean deleteCacheDir(Context context) {
        // Only bookDir/pub_cloud is removed; download records are cleared even when that directory
        // is absent, and then false is returned.
        File dir = new File(AppConfig.bookDir + "/pub_cloud/");
        BookStore.getInstance().clearDownloads();
        if (dir.isDirectory()) {
            return PRFileUtil.deleteDir(dir);
        }
        return false;
    }

    /**
     * 获取所有书籍列表
     *
     * @param
     * @param callback
     */
    public void getAllBookList(String appkey,final ReqCallBack callback) {
        // Creating the anonymous request subclass is all this method does; results come back
        // through its onError and onBookListLoaded overrides.
        new BookListRequest(application,appkey) {
            @Override
            public void onError(int code, String msg) {
                callback.onReqFailed(code, msg);
            }

            @Override
            public void onBookListLoaded(BookList bookList) {
                Log.i(logTag,"获取书本列表成功——>"+bookList);
                callback.onReqSuccess(bookList);
            }
        };
    }

    /**
     * 获取书籍目录列表
     *
     * @param bookId
     * @param callback
     */
    public void getBookCatalogById(String bookId, final ReqCallBack callback) {

        // Unlike the other requests, this one builds its own OkHttpClient so that Stetho's network
        // interceptor can be attached in test mode.
        Retrofit.Builder builder =new Retrofit.Builder().baseUrl(UrlBuilder.getBaseUrl());

        OkHttpClient.Builder okBuilder = new OkHttpClient().newBuilder();
        if(AppConfig.testUrl){
            okBuilder.addNetworkInterceptor(new StethoInterceptor());
        }
        OkHttpClient okHttpClient = okBuilder.build();
        builder.client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit =builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<JsonObject> jsonObjectCall = apiService.getCatalog(bookId);
        jsonObjectCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    CataLogBean catalogBean = null;
                    // A null body throws on toString and is reported as 922; a parsed errcode
                    // other than 110 is passed through with its message.
                    catalogBean = CatalogRequest.parseCatalog(response.body().toString());
                    int errcode = catalogBean.getErrcode();
                    String errmsg = catalogBean.getErrmsg();
                    if (110 == errcode) {
                        callback.onReqSuccess(catalogBean);
                    } else {
                        callback.onReqFailed(errcode, errmsg);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    callback.onReqFailed(922, e1.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Transport failures for the catalog report 921.
                callback.onReqFailed(921, t.getMessage());
            }
        });

    }

    /**
     * 根据书籍id来获取书本信息
     *
     * @param textbook_id
     * @param callback
     */
    public void getBookItemById(String textbook_id, String appkey, final ReqCallBack callback) {
        // Results arrive only through the overridden onError and onBookItemLoaded methods of this
        // anonymous request.
        new BookItemRequest(textbook_id,appkey) {
            @Override
            public void onError(int code, String msg) {
                callback.onReqFailed(code, msg);
            }

            @Override
            public void onBookItemLoaded(BookList.TextbooksBean textbooksBean) {
                callback.onReqSuccess(textbooksBean);
            }

        };

    }

    public File getCacheDir() {
        // Each call checks for cacheDir/book_cache and creates it if missing, so callers always
        // get the directory path back.
        File b_c = new File(AppConfig.cacheDir, "book_cache");
        if (!b_c.exists())
            b_c.mkdirs();
        return b_c;
    }

    public long getCacheDirSize(Context context) {
        // Measures bookDir/pub_cloud, the same tree that deleteCacheDir removes, and not the
        // book_cache directory from getCacheDir.
        long dirSize = PRFileUtil.getDirSize(new File(AppConfig.bookDir + "/pub_cloud/"));
        return dirSize;
    }

    public File getCacheFile(String url) {
        // The file name is the MD5 of the URL inside book_cache, so the same URL always maps to
        // the same file.
        File file = new File(getCacheDir(), Md5Hasher.md5(url));
        return file;
    }

    /**
     * 获取设备列表
     *
     * @return 设备列表
     */
    public List<DeviceInfo> getDevices() {
        return BookStore.getInstance().getDevices();
    }

    public ImageLoader getImageLoadProxy() {
        return imageLoadProxy;
    }

    public OkHttpClient getOkHttpClient() {
        // Built on first call from the stored application without locking, so init must have run
        // before this is called.
        if(okHttpClient==null){
            okHttpClient= PepUtils.createClient(application);
        }
        return okHttpClient;
    }

    /**
     * 书籍对应书籍是否已购买
     *
     * @param bookId
     * @return
     */
    public boolean hasBuy(String bookId) {
        // Returns false without touching BookStore when the book id is empty or no order is
        // synced; setLogin(false) clears the order id.
        if (TextUtils.isEmpty(bookId) || StringUtils.isEmpty(AppConfig.orderId))
            return false;
        return BookStore.getInstance().hasBuyBook(bookId);
    }

    /**
     * 初始化sdk基本的配置参数,手动同步登录信息
     *
     * @param application
     * @param config
     */
    public void init(Application application, PRConfig config){
        // Delegates with a null event listener.
        init(application,config,null);
    }


    /**
     * 用户是否已经登录
     *
     * @return
     */
    public boolean isLogin() {
        return loggedIn;
    }

    /**
     * 删除设备授权
     *  @param orderId         订单id
     * @param devId           需要移除的设备
     * @param callback        reqcallback
     */
    public void removeDevices(String orderId, List<String> devId, final ReqCallBack callback) {
        // A stored valid token for this order skips the token request; otherwise a token is
        // fetched first and then handed to queryDevicesBuy.
        String validToken = PreferenceHelper.getValidToken(application, orderId);
        if(TextUtils.isEmpty(validToken)){
            new TokenRequest(application,orderId) {
                @Override
                public void onTokenLoaded(Token token) {
                    queryDevicesBuy(orderId,token.access_token,devId,callback);
                }
                @Override
                public void onError(int errCode, String errMsg) {
                    callback.onReqFailed(errCode,errMsg);
                }
            };

        }else
            queryDevicesBuy(orderId,validToken,devId,callback);
    }

    /**
     * 设置书籍数据存放路径 /sdcard/pep/pub_cloud/book/11020/index.html 则bookdir为 /sdcard/pep/
     *
     * @param book_dir
     */
    public void setBookDir(String book_dir) {
        // Affects later reads of AppConfig.bookDir such as deleteCacheDir and getCacheDirSize; a
        // later init call overwrites it.
        AppConfig.bookDir = book_dir;

    }


    /**
     * 设置缓存文件目录
     * @param cache_dir
     */
    public void setCacheDir(String cache_dir){
        // getCacheDir reads this value; a later init call overwrites it.
        AppConfig.cacheDir=cache_dir;
    }
    /**
     * 支持竖屏旋转
     *
     * @param canRotate
     */
    public void setCanRotate(Boolean canRotate) {
        AppConfig.canRotate = canRotate;
    }

    /**
     * 设置图片加载代理
     *
     * @param imageLoader
     */
    public void setImageLoadProxy(ImageLoader imageLoader) {
        this.imageLoadProxy = imageLoader;
    }

    /**
     * 设置小题中是否支持练习
     *
     * @param showPractice
     */
    public void setShowPractice(Boolean showPractice) {
        AppConfig.showPractice = showPractice;
    }

    /**
     * 同步登录状态方法
     *
     * @param loggedIn true:同步用户信息     false:使用游客身份
     */
    public void setLogin(boolean loggedIn) {
        // Logging out clears the order id, which makes hasBuy return false for every book.
        if (!loggedIn)
            AppConfig.orderId = "";
        this.loggedIn = loggedIn;
    }


    /**
     * 自己传入讯飞Id
     *
     * @param _appId
     */
    public void setXunFeiId(String _appId) {
        // An empty id keeps the previous value; initSdkCore reads this only during init, and the
        // PRConfig init replaces it when the config carries a non-empty id.
        if (StringUtils.isEmpty(_appId)) return;
        AppConfig.xunFeiId = _appId;
    }

    /**
     * 支持平板
     *
     * @param isPad
     */
    public void setIsPad(boolean isPad) {
        AppConfig.isPad = isPad;
    }

    /**
     * 分享时是否使用自带弹框
     * @param useShareDialog
     */
    public void setUseShareDialog(boolean useShareDialog) {
        AppConfig.useShareDialog=useShareDialog;
    }

    /**
     * 根据参数来同步订单数据
     *
     * @param orderId  订单sessionid
     * @param callback 回调
     */
    public void syncOrder(String orderId, final ReqCallBack callback) {
        try {
            // An empty order id returns silently without calling the callback.
            if(StringUtils.isEmpty(orderId))return;
            AppConfig.orderId=orderId;
            // Login state and the analytics session are set before any network round trip, so they
            // stay set even if the token or order request fails.
            loggedIn = true;
            UmsAgent.setSessionId(orderId);
            // With a null callback only the local state above is updated and no request is made.
            if(callback==null)return;
            //token请求
            new TokenRequest(application,orderId) {
                @Override
                public void onTokenLoaded(Token token) {
                    // The token is stored in ApiClient before order info is fetched with it.
                    ApiClient.getInstance().setAccessToken(token.access_token);
                    requestOrderInfo(orderId,token.access_token, callback);
                }

                @Override
                public void onError(int errCode, String errMsg) {
                    callback.onReqFailed(errCode, errMsg);
                }
            };

        }catch (Exception e){
            // Exceptions thrown while setting up the chain are printed and not reported to the
            // callback.
            e.printStackTrace();
        }

    }


    public void registerEvaluateThread() {
    }

    public void unregisterEvaluateThread() {
    }

    /**
     * 初始化sdk
     *
     * @param application
     * @param appKey
     * @param needLoadSo  是否需要加载本地库
     * @param eventListener 监听
     */
    public void init(Application application, String appKey, boolean needLoadSo, BookEventListener eventListener) {
        // Directories are reset to files/book and files/cache in internal storage on every call,
        // replacing earlier setBookDir or setCacheDir values.
        AppConfig.loadSo=needLoadSo;
        this.application = application;
        AppConfig.bookDir = application.getFilesDir() + File.separator + "book";
        AppConfig.cacheDir = application.getFilesDir() + File.separator + "cache";
        AppConfig.appKey = appKey;
        // initSdkCore comes after the directory and app key fields are set because it reads them.
        initSdkCore(eventListener);
        initLibraries(application);
    }
    /**
     * 初始化sdk
     *
     * @param application
     * @param appKey
     */
    public void init(Application application, String appKey) {
        // Runs without native libraries and without an event listener.
        init(application,appKey,false,null);
    }
    /**
     * 初始化sdk基本的配置参数,手动同步登录信息
     *
     * @param application
     * @param config
     * @param bookEventListener 监听
     */
    public void init(Application application, PRConfig config, BookEventListener bookEventListener) {
        this.application = application;
        // Each boolean flag is copied only when true, so a false in the config never clears a
        // value set earlier, for example by setIsPad(true).
        if (config.isShowCustomDialog)
            AppConfig.customDialog = config.isShowCustomDialog;

        if (config.isShowPractice)
            AppConfig.showPractice = config.isShowPractice;

        if (config.isPad)
            AppConfig.isPad = config.isPad;

        if (config.isSelfEvaluate)
            AppConfig.selfEvaluate = config.isSelfEvaluate;

        if (config.canRotate)
            AppConfig.canRotate = config.canRotate;

        if (config.share_evaluate_result)
            AppConfig.useShareDialog = config.share_evaluate_result;

        // useCustom is checked second, so when both useYQ and useCustom are true the result is
        // useCustom=true with the other two false.
        if (config.useYQ) {
            AppConfig.useYQ = true;
            AppConfig.useCustom = false;
            AppConfig.useXunFei = false;
        }

        if (config.useCustom) {
            AppConfig.useYQ = false;
            AppConfig.useCustom = true;
            AppConfig.useXunFei = false;
        }

        // Empty strings keep the existing app key and speech id.
        if (!TextUtils.isEmpty(config.appkey))
            AppConfig.appKey = config.appkey;
        if (!TextUtils.isEmpty(config.xunfeiId))
            AppConfig.xunFeiId = config.xunfeiId;

        // Blank directories fall back to files/book and files/cache, the same defaults as the
        // app-key overload.
        if (!TextUtils.isEmpty(config.book_dir)) {
            AppConfig.bookDir = config.book_dir;
        } else {
            AppConfig.bookDir= application.getFilesDir() + File.separator + "book";
        }
        if (!TextUtils.isEmpty(config.cache_dir)) {
            AppConfig.cacheDir=config.cache_dir;
        } else {
            AppConfig.cacheDir= application.getFilesDir() + File.separator + "cache";
        }

        // testUrl and loadSo are assigned unconditionally, unlike the flags above, so a false here
        // does reset them.
        AppConfig.testUrl = config.isTestUrl;
        AppConfig.loadSo=config.needLoadSo;
        // Same order as the app-key overload: core setup first, then the third-party libraries.
        initSdkCore(bookEventListener);
        initLibraries(application);


    }
}
