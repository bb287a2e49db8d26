/*
 * Uploads media to Baidu object storage (BOS) in the background and reports the object's URL
 * through a callback. uploadFile and uploadMedia each start a worker thread. Holding the class
 * lock, that thread fetches temporary session credentials from the app server for the chosen
 * upload type, builds a new shared bosClient and hands it to uploadToBos. uploadToBos picks the
 * bucket and object key from the type tag and uploads decoded Base64 bytes or a local file on a
 * second thread. It then strips the query from a presigned URL and shuts the client down, and both
 * success and failure reach the callback through OwnApplicationLike.runOnUIThread.
 */
package com.pelbelor.xxxx.aphone.util;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.baidubce.BceClientException;
import com.baidubce.BceServiceException;
import com.baidubce.auth.DefaultBceSessionCredentials;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.BosClientConfiguration;
import com.baidubce.services.bos.model.PutObjectResponse;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.JSMediaParamEntity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownServiceException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.AppConfig;
import zhl.common.utils.CryptoUtils;

public class BosUploader {

    public static final String CDN_URL = "https://media-cdn.example";

    /**
     * Key prefix used only by TYPE_COMMON uploads. uploadMedia resets it to this value and appends
     * the page's headerPath, so headerPath "img/" yields "zhledu/img/".
     */
    private static String basePath = "zhledu/";

    static String getBasePath() {
        return basePath;
    }

    /**
     * Calls are posted through OwnApplicationLike.runOnUIThread. onSuccess gets the object URL
     * with its query string removed, and onFail gets the exception message, which may be null.
     */
    public interface UploadCallback {
        void onSuccess(String url);

        void onFail(String errorMessage);
    }

    /**
     * Replaced by every initBosClient call and shut down by uploadToBos after one upload, so each
     * upload needs a fresh initBosClient first; both public entry points do this under the class
     * lock.
     */
    private static BosClient bosClient;


    /**
     * The credential request appends getBucketPath(type) directly to this path, so TYPE_AI
     * requests "/baiduyun/baiduboskey/zhlai/bd".
     */
    private static final String BAIDU_KEY_PATH = "/baiduyun/baiduboskey/";

    public static final String TYPE_AI = "TypeAI";

    public static final String AI_BUCKET = "zhlai";

    public static final String AI_REGION = "bd";

    public static final String AI_BUCKET_REGION_PATH = AI_BUCKET + "/" + AI_REGION;

    public static final String AI_CDN_URL = "https://ai-storage.example";

    /**
     * Prefix for AI and unrecognised types; unlike the other prefixes it does not begin with a
     * bucket name.
     */
    private static String AUTO_CORRECT_PATH = "auto-correct/";

    private static final String AI_BOS_HOST = "bd.bcebos.com";



    /**
     * Copies bosClient and basePath into locals before starting its thread, so the upload uses the
     * values current at call time even if a later call replaces them. realPath is a local file
     * path, except for TYPE_PPT, where it holds Base64 content. A mediaParam with dataType "1" and
     * non-empty data overrides both.
     */
    private static void uploadToBos(final String type, final String realPath, final UploadCallback callback,final JSMediaParamEntity mediaParam) {
        final BosClient client = bosClient;
        final String keyBasePath = getBasePath();
        new Thread(new Runnable() {
            @Override
            public void run() {

                String bucketName;
                String key;

                // Each case sets the key prefix and bucket, and the comments name the credential
                // path that getBucketPath gives for the same type. Unknown types use the AI prefix
                // and bucket, although getBucketPath gives them an empty path.
                switch (type) {
                    case TYPE_AI:
                        //baiduyun/baiduboskey/AI_BUCKET_REGION_PATH
                        key = AUTO_CORRECT_PATH;
                        bucketName = AI_BUCKET;
                        break;

                    case TYPE_MOUTH_HAND:
                        //baiduyun/baiduboskey/BUCKET_REGION_PATH_MOUTH_HAND
                        key = MATH_HANDWRITING_PATH;
                        bucketName = BUCKET_NAME_MOUTH_HAND;
                        break;

                    case TYPE_ZCCG:
                        //baiduyun/baiduboskey/BUCKET_REGION_PATH
                        key = CHINESE_HANDWRITING_PATH;
                        bucketName = BUCKET_NAME;
                        break;

                    case TYPE_OCR:
                        //baiduyun/baiduboskey/BUCKET_REGION_PATH_OCR
                        key = MEMBER_CARD_PATH;
                        bucketName = BUCKET_NAME_OCR;
                        break;

                    // UUID.toString() has 36 characters including four hyphens, and removing them
                    // leaves 32. The key is therefore DUB_RECORD_PATH + "a_" + 32 hex digits +
                    // ".m4a".
                    case TYPE_DUB:
                        //baiduyun/baiduboskey/DUB_BUCKET_REGION_PATH
                        key = DUB_RECORD_PATH + "a_" + UUID.randomUUID().toString().trim().replaceAll("-", "") + ".m4a";
                        bucketName = DUB_BUCKET;
                        break;

                    case TYPE_PPT:
                        //baiduyun/baiduboskey/PPT_BUCKET_REGION_PATH
                        key = FEEDBACK_COURSEWARE_PATH;
                        bucketName = PPT_BUCKET;
                        break;

                    // Key is basePath + "a_" + the 32-character UUID without hyphens, plus
                    // mediaParam.fileExtension when mediaParam is present. uploadBase64 sets that
                    // extension to "", so its keys end after the UUID.
                    case TYPE_COMMON:
                        //baiduyun/baiduboskey/COMMON_BUCKET_REGION_PATH
                        if (mediaParam != null){
                            key = keyBasePath + "a_" + UUID.randomUUID().toString().trim().replaceAll("-", "")+mediaParam.fileExtension;
                        }else {
                            key = keyBasePath + "a_" + UUID.randomUUID().toString().trim().replaceAll("-", "");
                        }

                        bucketName = COMMON_BUCKET;
                        break;

                    default:
                        //baiduyun/baiduboskey/AI_BUCKET_REGION_PATH
                        key = AUTO_CORRECT_PATH;
                        bucketName = AI_BUCKET;
                        break;
                }
                try {
                    // Every other type gets a digest of the current time in milliseconds appended
                    // to its prefix. DUB and COMMON already have a random UUID name.
                    if (!type.equals(TYPE_DUB) && !type.equals(TYPE_COMMON)) {
                        key += CryptoUtils.digest("" + System.currentTimeMillis());
                    }
                    //上传路径
                    PutObjectResponse putObjectResponse = null;
                    // This check comes first, so content with data type "1" is decoded from Base64
                    // and uploaded as bytes whatever the type. Base64.decode throws
                    // IllegalArgumentException on malformed input, which the generic catch below
                    // reports.
                    if (mediaParam != null && !TextUtils.isEmpty(mediaParam.dataType) && mediaParam.dataType.equals("1") && !TextUtils.isEmpty(mediaParam.data)) {
                        putObjectResponse = client.putObject(bucketName, key, Base64.decode(mediaParam.data, Base64.DEFAULT));
                    } else if (type.equals(TYPE_PPT)) {
                        putObjectResponse = client.putObject(bucketName, key, Base64.decode(realPath, Base64.DEFAULT));
                    } else {
                        File file = new File(realPath);
                        putObjectResponse = client.putObject(bucketName, key, file);
                    }
                    System.out.println("yy----------url:" + client.generatePresignedUrl(bucketName, key, -1).toString().split("[?]")[0] + "\n" + "etag:" + putObjectResponse.getETag());
                    // Splitting at the first "?" keeps only the part before the query string. A
                    // URL of the form endpoint/bucket/key?signature becomes endpoint/bucket/key,
                    // with the bucket in the path because path-style access is enabled.
                    final String url = client.generatePresignedUrl(bucketName, key, -1).toString().split("[?]")[0];//地址

                    OwnApplicationLike.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(url);
                        }
                    });

                } catch (BceServiceException e) {
                    // Service errors also print their error code, HTTP status and type after the
                    // failure is posted. Client-side and other exceptions only notify.
                    notifyFailure(callback, e.getMessage());
                    System.out.println("Error ErrorCode: " + e.getErrorCode());
                    System.out.println("Error StatusCode: " + e.getStatusCode());
                    System.out.println("Error Message: " + e.getMessage());
                    System.out.println("Error ErrorType: " + e.getErrorType());
                } catch (BceClientException e) {
                    notifyFailure(callback, e.getMessage());

                } catch (Exception e) {
                    notifyFailure(callback, e.getMessage());
                } finally {
                    // Runs after success or failure, so the client built by initBosClient serves
                    // exactly this one upload.
                    client.shutdown();
                }
            }
        }).start();
    }

    /**
     * 返回拼接在 /baiduyun/baiduboskey/ 之后的 bucket 路径
     */
    private static String getBucketPath(String type) {

        String bucketPath;
        switch (type) {
            case TYPE_AI:
                bucketPath = AI_BUCKET_REGION_PATH;
                break;

            case TYPE_MOUTH_HAND:
                bucketPath = BUCKET_REGION_PATH_MOUTH_HAND;
                break;

            case TYPE_ZCCG:
                bucketPath = BUCKET_REGION_PATH;
                break;

            case TYPE_OCR:
                bucketPath = BUCKET_REGION_PATH_OCR;
                break;

            case TYPE_DUB:
                bucketPath = DUB_BUCKET_REGION_PATH;
                break;

            case TYPE_PPT:
                bucketPath = PPT_BUCKET_REGION_PATH;
                break;


            case TYPE_COMMON:
                bucketPath = COMMON_BUCKET_REGION_PATH;
                break;

            // An unrecognised type gets an empty bucket path, so initBosClient requests
            // ".../baiduboskey/?token=..." while uploadToBos falls back to the AI bucket.
            default:
                bucketPath = "";
                break;
        }

        return bucketPath;
    }


    /**
     * Fetches credentials with a blocking HTTP GET on the calling thread, which Android forbids on
     * the main thread; both callers run it from a worker thread. HTTP errors surface as
     * IOException from getInputStream, and missing fields raise UnknownServiceException, also an
     * IOException. Either way the callers turn it into onFail.
     */
    public static void initBosClient(String type) throws IOException, JSONException {

        // 初始化一个BosClient
        BosClientConfiguration config = new BosClientConfiguration();
        String path = AppConfig.getServerUrl();
        // For TYPE_OCR this is the server URL + "/baiduyun/baiduboskey/zhledu/bj?token=" + the
        // OAuth access token.
        String url = path + BAIDU_KEY_PATH + getBucketPath(type) + "?token=" + OauthApplicationLike.getToken().access_token;
        URL urlObj = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) urlObj.openConnection();
        String jsonString;
        // The nested finally blocks close the stream and then disconnect, even when reading fails.
        try {
            InputStream inputStream = connection.getInputStream();
            try {
                String encoding = "utf-8";
                jsonString = IOUtils.readStreamAsString(inputStream, encoding);
            } finally {
                inputStream.close();
            }
        } finally {
            connection.disconnect();
        }
        JSONObject jsonObject = new JSONObject(jsonString);
        String accessKeyId = jsonObject.optString("accessKeyId");
        String accessKeySecret = jsonObject.optString("secretAccessKey");
        String securityToken = jsonObject.optString("securityToken");
        // optString returns "" for an absent key, so a missing field and an empty one both fail
        // this check.
        if (TextUtils.isEmpty(accessKeyId) || TextUtils.isEmpty(accessKeySecret) || TextUtils.isEmpty(securityToken)) {
            throw new UnknownServiceException("get accessKeyId or accessKeySecret or securityToken fail!");
        }
        // Session credentials need all three values: the temporary key pair plus the security
        // token that accompanies it.
        config.setCredentials(new DefaultBceSessionCredentials(accessKeyId, accessKeySecret, securityToken));

        //设置域名: every upload goes to the one server setting's object storage, which names the
        // bucket in the path.
        config.setEndpoint(AppConfig.getBosEndpoint());
        config.setPathStyleAccessEnable(true);

        /*****
         * 连接相关的配置
         ***/
        // 设置HTTP最大连接数
        config.setMaxConnections(10);

        // Each connection attempt times out after 5 seconds.
        config.setConnectionTimeoutInMillis(5 * 1000);
        // Publishes the new client in the static field that uploadToBos copies next.
        bosClient = new BosClient(config);

    }

    /**
     * Posts the failure through OwnApplicationLike.runOnUIThread, the same route the success
     * result takes.
     */
    private static void notifyFailure(final UploadCallback callback, final String msg) {
        OwnApplicationLike.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                callback.onFail(msg);
            }
        });
    }


    /**
     * 上传多媒体文件
     * @param type
     * @param mediaParam 待上传的多媒体参数
     */
    public static void uploadMedia(final String type, final JSMediaParamEntity mediaParam, final UploadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The lock covers the basePath update, client creation and the moment
                    // uploadToBos copies both. This keeps concurrent calls from pairing one call's
                    // credentials with another call's key prefix.
                    synchronized (BosUploader.class) {
                        // Resetting first keeps headerPath from piling onto an earlier call's
                        // value; the result only affects TYPE_COMMON keys.
                        basePath = "zhledu/";
                        basePath = getBasePath() + mediaParam.headerPath;

                        initBosClient(type);
                        // mediaParam.data is passed as realPath. With dataType "1" it is decoded
                        // from Base64, and for TYPE_PPT it is also decoded as Base64. Otherwise it
                        // is opened as a file path.
                        uploadToBos(type, mediaParam.data, callback, mediaParam);
                    }

                } catch (IOException e) {
                    notifyFailure(callback, e.getMessage());
                    e.printStackTrace();
                } catch (JSONException e) {
                    notifyFailure(callback, e.getMessage());
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * 上传文件
     *
     * @param type
     * @param filePath 指定上传的文件在项目中的 本地链接
     */
    public static void uploadFile(final String type, final String filePath, final UploadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // basePath is left alone here, so a TYPE_COMMON upload keys under whatever
                    // prefix the last uploadMedia call left.
                    synchronized (BosUploader.class) {
                        initBosClient(type);
                        uploadToBos(type, filePath, callback, null);
                    }
                } catch (IOException e) {
                    notifyFailure(callback, e.getMessage());
                    e.printStackTrace();
                } catch (JSONException e) {
                    notifyFailure(callback, e.getMessage());
                    e.printStackTrace();
                }
            }
        }).start();
    }


    // =============================================================================================
    // 中文手写识别
    // =============================================================================================
    public static final String TYPE_ZCCG = "TypeZCCG";
    public static final String BUCKET_NAME = "zhledu";
    public static final String REGION = "bj";
    public static final String BUCKET_REGION_PATH = BUCKET_NAME + "/" + REGION;//baiduyun/baiduboskey/zhledu/bj
    public static final String CDN_URL_ZCCG = "https://media-cdn.example";
    /**
     * Object keys repeat the bucket name, so an upload lands in bucket zhledu under key
     * "zhledu/chinese/handwriting/" + digest.
     */
    private static String CHINESE_HANDWRITING_PATH = BUCKET_NAME + "/chinese/handwriting/";
    private static final String BOS_HOST_HANDWRITING = "bj.bcebos.com";

    // =============================================================================================
    // OCR
    // =============================================================================================
    public static final String TYPE_OCR = "TypeOCR";
    public static final String BUCKET_NAME_OCR = "zhledu";
    public static final String REGION_OCR = "bj";
    public static final String BUCKET_REGION_PATH_OCR = BUCKET_NAME_OCR + "/" + REGION_OCR;
    public static final String CDN_URL_OCR = "https://media-cdn.example";
    /**
     * Built from BUCKET_NAME rather than BUCKET_NAME_OCR; both hold "zhledu", so the prefix is
     * "zhledu/member/card-activate/".
     */
    private static String MEMBER_CARD_PATH = BUCKET_NAME + "/member/card-activate/";
    private static final String BOS_HOST_OCR = "bj.bcebos.com";

    // =============================================================================================
    // 纠正口手
    // =============================================================================================
    public static final String TYPE_MOUTH_HAND = "TypeMouthHand";
    public static final String BUCKET_NAME_MOUTH_HAND = "zhledu";
    public static final String REGION_MOUTH_HAND = "bj";
    public static final String BUCKET_REGION_PATH_MOUTH_HAND = BUCKET_NAME_MOUTH_HAND + "/" + REGION_MOUTH_HAND;//baiduyun/baiduboskey/zhledu/bj
    public static final String CDN_URL_MOUTH_HAND = "https://media-cdn.example";
    private static String MATH_HANDWRITING_PATH = BUCKET_NAME_MOUTH_HAND + "/math/handwriting/";
    private static final String BOS_HOST_MOUTH_HAND = "bj.bcebos.com";

    // =============================================================================================
    // 测评背诵
    // =============================================================================================
    public static final String TYPE_DUB = "TypeDUB";
    public static final String DUB_BUCKET = "zhledu";
    public static final String DUB_REGION = "bj";
    public static final String DUB_BUCKET_REGION_PATH = DUB_BUCKET + "/" + DUB_REGION;
    public static final String DUB_CDN_URL = "https://media-cdn.example";
    private static String DUB_RECORD_PATH = DUB_BUCKET + "/english/dub-record/";
    private static final String DUB_BOS_HOST = "bj.bcebos.com";

    // =============================================================================================
    // PPT
    // =============================================================================================
    public static final String TYPE_PPT = "TypePPT";
    public static final String PPT_BUCKET = "zhledu";
    public static final String PPT_REGION = "bj";
    public static final String PPT_BUCKET_REGION_PATH = PPT_BUCKET + "/" + PPT_REGION;
    public static final String PPT_CDN_URL = "https://media-cdn.example";
    private static String FEEDBACK_COURSEWARE_PATH = PPT_BUCKET + "/english/feedback/courseware/";
    private static final String PPT_BOS_HOST = "bj.bcebos.com";

    // =============================================================================================
    // 通用
    // =============================================================================================
    public static final String TYPE_COMMON = "TypeCommon";
    public static final String COMMON_BUCKET = "zhledu";
    public static final String COMMON_REGION = "bj";
    public static final String COMMON_BUCKET_REGION_PATH = COMMON_BUCKET + "/" + COMMON_REGION;
    private static final String COMMON_BOS_HOST = "bj.bcebos.com";

    /**
     * Same as uploadMedia with the same arguments.
     */
    public static void upload(final String type, final JSMediaParamEntity mediaParam, final UploadCallback callback) {
        uploadMedia(type, mediaParam, callback);
    }

    /** Uploads Base64 content, decoded to bytes, for any type (as a page's data of type "1"). */
    public static void uploadBase64(final String type, final String base64, final UploadCallback callback) {
        JSMediaParamEntity mediaParam = new JSMediaParamEntity();
        mediaParam.dataType = "1";
        mediaParam.data = base64;
        // An empty headerPath leaves basePath as "zhledu/", and the empty extension means
        // TYPE_COMMON keys end right after the UUID.
        mediaParam.headerPath = "";
        mediaParam.fileExtension = "";
        uploadMedia(type, mediaParam, callback);
    }
}
