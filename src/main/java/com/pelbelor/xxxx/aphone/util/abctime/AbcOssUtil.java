/*
 * Records quiz-session data on local storage and uploads it to an OSS bucket. initConfig loads the
 * bucket settings; once they arrive, a background thread fetches temporary credentials, builds the
 * shared client and uploads any files left on disk. Between start and stop, recordEvent appends
 * one encoded line per event and saveUser rewrites a single user record. stop uploads both files,
 * and each successful upload deletes its local file. The state is static and shared: config,
 * ossClient, sessionStart and lastEvent.
 */
package com.pelbelor.xxxx.aphone.util.abctime;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssConfigEntity;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEventEntity;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssUserEntity;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.utils.AppConfig;
import zhl.common.utils.PreferenceUtil;

/**
 * Collects quiz-session records in two local text files and uploads them to OSS with temporary STS
 * credentials. The expected order is initConfig, start, recordEvent or saveUser, then stop.
 */
public class AbcOssUtil {

    private static final String TAG = "ABCOssUtil";
    private static final String TOKEN_PATH = "/aliyun/aliosskey/";
    /**
     * Both record files live in this one directory; ensureFile creates it on first write.
     */
    private static final String BASE_DIR = CommonUtil.getStoragePath() + "/zhlcsyy/file/OSS/";
    private static final String USER_FILE_NAME = "abc_user_file_cltxt.txt";
    private static final String EVENT_FILE_NAME = "abc_event_file_cltxt.txt";
    private static final String USER_FILE_PATH = BASE_DIR + USER_FILE_NAME;
    private static final String EVENT_FILE_PATH = BASE_DIR + EVENT_FILE_NAME;

    /**
     * Null until the background thread in initOssClient finishes; submitPending does nothing until
     * then.
     */
    private static OSS ossClient;
    private static OssConfigEntity config;
    /**
     * Epoch millis of the latest start; 0 means no session. It also serves as the session id and
     * as the check for stale uploads.
     */
    private static long sessionStart;
    /**
     * The most recent recorded event; saveUser copies three of its fields into the user record.
     */
    private static OssEventEntity lastEvent;

    /**
     * Called from the config callback once config is stored, so the client is never built without
     * a bucket name.
     */
    static void onConfigLoaded() {
        initOssClient();
    }

    /**
     * Builds STS credentials from the token fetch. On any failure the error is logged and a
     * provider with blank values is returned, so initOssClient still builds a client.
     */
    private static OSSStsTokenCredentialProvider createCredentialProvider() {
        try {
            OSSFederationToken ossFederationToken = fetchFederationToken();
            OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(
                    ossFederationToken.getTempAK(),
                    ossFederationToken.getTempSK(),
                    ossFederationToken.getSecurityToken());
            OSSLog.logDebug("[ak] " + provider.getAccessKeyId());
            Log.i(TAG, "[ak] " + provider.getAccessKeyId());

            return provider;
        } catch (Exception e) {
            OSSLog.logError(e.toString());
            e.printStackTrace();
        }
        return new OSSStsTokenCredentialProvider("", "", "");
    }

    /**
     * Creates the parent directories and an empty file when the path is missing. An IOException is
     * only printed and the File is returned anyway.
     */
    private static File ensureFile(String path) {
        File file = new File(path);

        if (!file.exists()) {
            try {
                file.getParentFile().mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public static OSS getOssClient() {
        return ossClient;
    }

    /**
     * Blocking HTTP GET, so it must run off the main thread. It needs config to be loaded because
     * the bucket name is part of the request path.
     */
    private static OSSFederationToken fetchFederationToken() throws IOException, JSONException {
        URL stsUrl = new URL(AppConfig.getBaseUrl() + TOKEN_PATH
                + config.bucket_name + "?token=" + OauthApplicationLike.getToken().access_token);

        HttpURLConnection connection = (HttpURLConnection) stsUrl.openConnection();
        String jsonText;
        // The stream is closed by try-with-resources and the connection is disconnected in
        // finally, even when reading throws.
        try (InputStream input = connection.getInputStream()) {
            jsonText = IOUtils.readStreamAsString(input, "utf-8");
        } finally {
            connection.disconnect();
        }
        JSONObject jsonObj = new JSONObject(jsonText);

        // optString yields an empty string for a missing key, so an incomplete reply still builds
        // a token rather than throwing here.
        String ak = jsonObj.optString("AccessKeyId");
        String sk = jsonObj.optString("AccessKeySecret");
        String token = jsonObj.optString("SecurityToken");
        String expiration = jsonObj.optString("Expiration");

        return new OSSFederationToken(ak, sk, token, expiration);
    }

    /**
     * Asynchronous: config is only set in onSuccess, and only when the result flag is true and the
     * payload is non-null. On any failure config keeps its old value.
     */
    public static void initConfig() {
        Log.i(TAG, "init");
        RequestSender.execute(RequestFactory.create(310, "abctime"), new RequestCallback() {
            @Override
            public void onFailure(Request2 request, String errorMsg) {
                Log.e(TAG, "Get OssConfig failed: " + errorMsg);
            }

            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                Log.i(TAG, "get oss config success");
                if (result.getR()) {
                    OssConfigEntity entity = (OssConfigEntity) result.getT();
                    if (entity != null) {
                        config = entity;
                        AbcOssUtil.onConfigLoaded();
                    } else {
                        Log.e(TAG, "OssConfig is null: " + result.getMsg());
                    }
                } else {
                    Log.e(TAG, "Result data error: " + result.getMsg());
                }
            }
        });

    }

    /**
     * A new thread is used because fetching the token is a blocking network call. Each call
     * replaces ossClient with a new client built with fresh credentials.
     */
    private static void initOssClient() {
        Log.i(TAG, "init oss");
        new Thread(new Runnable() {
            @Override
            public void run() {
                OSSStsTokenCredentialProvider credentialProvider = createCredentialProvider();
                ClientConfiguration conf = new ClientConfiguration();
                // 设置连接超时30秒
                conf.setConnectionTimeout(30 * 1000);
                // 设置socket超时30秒
                conf.setSocketTimeout(30 * 1000);
                conf.setCustomPathPrefixEnable(true); // the endpoint's /oss path stays in the object addresses
                // 开启日志
                OSSLog.enableLog();
                ossClient = new OSSClient(OauthApplicationLike.getOauthApplicationContext(),
                        AppConfig.getOssEndpoint(), credentialProvider, conf);
                Log.i(TAG, "init oss success");
                // Flushes files that an earlier run could not upload because the client was not
                // ready.
                submitPending();
            }
        }).start();
    }

    public static boolean recordEvent(OssEventEntity event) {
        // sessionStart 0 means start has not run yet; the event is then dropped and false
        // returned.
        if (sessionStart == 0) {
            return false;
        }

        Log.i(TAG, "put event: " + event.event_name);
        // Every event is tagged with the session's start millis, for example "1700000000000", so
        // all events in one session share an id.
        event.session_id = String.valueOf(sessionStart);
        lastEvent = event;
        String encode = event.enCode() + "\n";

        File file = ensureFile(EVENT_FILE_PATH);
        // Append mode keeps earlier events; each record ends with "\n", giving one event per line.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(encode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static boolean saveUser() {
        if (sessionStart == 0) {
            return false;
        }
        Log.i(TAG, "put user");
        File file = ensureFile(USER_FILE_PATH);
        OssUserEntity user;
        // With no event yet, the record has only the session start and null fields.
        if (lastEvent == null) {
            user = new OssUserEntity(sessionStart, null, null, null);
        } else {
            user = new OssUserEntity(sessionStart, lastEvent.arg6, lastEvent.arg7, lastEvent.arg8);
        }
        String encode = user.enCode();
        // Overwrite mode: the file always holds just the latest user record.
        try (FileWriter writer = new FileWriter(file, false)) {
            writer.write(encode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Old files are deleted so the new session's files contain only its own records. A user record
     * is then written at once, since sessionStart is now non-zero.
     */
    public static void start() {
        Log.i(TAG, "oss start");
        sessionStart = System.currentTimeMillis();
        File user = new File(USER_FILE_PATH);
        if (user.exists()) {
            user.delete();
        }
        File event = new File(EVENT_FILE_PATH);
        if (event.exists()) {
            event.delete();
        }
        saveUser();
    }

    /**
     * Rewrites the user record with the last event's fields, then uploads. If config or the client
     * is not ready, nothing is sent and the files stay on disk.
     */
    public static void stop() {
        Log.i(TAG, "oss stop");
        saveUser();
        submitPending();
    }

    private static void submitEvent() {
        // Object name is the configured prefix + current millis + device identifier + file name,
        // so repeated uploads never overwrite each other.
        String objectName = config.event_info_url + System.currentTimeMillis() + PreferenceUtil.getIdentifier(OauthApplicationLike.getOauthApplicationContext()) + EVENT_FILE_NAME;
        PutObjectRequest put = new PutObjectRequest(config.bucket_name, objectName, EVENT_FILE_PATH);
        // The session is captured at submit time so the callback can tell whether start ran during
        // the upload.
        final long submittedSession = sessionStart;
        OSS oss = ossClient;
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                File file = new File(EVENT_FILE_PATH);
                Log.e(TAG, "submit event success");
                // If a new session began meanwhile, the file now holds that session's events and
                // is kept.
                if (file.exists() && sessionStart == submittedSession) {
                    file.delete();
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // On failure the local file is kept, so a later submitPending can send it again.
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Requires both config and client. Each file is uploaded only if it exists, so a missing file
     * is skipped.
     */
    private static void submitPending() {
        if (config == null || ossClient == null) {
            return;
        }
        Log.i(TAG, "oss submit");

        File user = new File(USER_FILE_PATH);
        if (user.exists()) {
            submitUser();
        }

        File event = new File(EVENT_FILE_PATH);
        if (event.exists()) {
            submitEvent();
        }
    }

    /**
     * Same naming and flow as submitEvent. On success the local user file is deleted if present,
     * with no session check.
     */
    private static void submitUser() {
        String objectName = config.user_info_url + System.currentTimeMillis() + PreferenceUtil.getIdentifier(OauthApplicationLike.getOauthApplicationContext()) + USER_FILE_NAME;
        PutObjectRequest put = new PutObjectRequest(config.bucket_name, objectName, USER_FILE_PATH);
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                File file = new File(USER_FILE_PATH);
                Log.e(TAG, "submit user success");
                if (file.exists()) {
                    file.delete();
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * The shared config, null until initConfig succeeds.
     */
    public OssConfigEntity getConfig() {
        return config;
    }

    /**
     * Same as initConfig.
     */
    public static void init() {
        initConfig();
    }
}
