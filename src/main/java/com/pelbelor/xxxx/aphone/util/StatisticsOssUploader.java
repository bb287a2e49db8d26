/*
 * Uploads a statistics file to Aliyun OSS once the server has sent the OSS configuration.
 * fetchOssConfig sends request 310; a successful answer stores the config in a static field and
 * starts a background thread. That thread fetches temporary STS credentials over HTTP, builds the
 * OSS client, writes the current user's JSON to a local file and uploads it. The config and client
 * are static and stay null until these steps have run, and the local file is deleted once an
 * upload succeeds.
 */
package com.pelbelor.xxxx.aphone.util;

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
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssConfigEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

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
import zhl.common.utils.JsonHp;
import zhl.common.utils.PreferenceUtil;

/**
 * Description : 初始化aliyun的oss服务
 */
public class StatisticsOssUploader {
    private static final String                TAG         = "StatisticsOssUtil";
    private static final String                TOKEN_PATH  = "/aliyun/aliosskey/";
    /**
     * The local file sits under a fixed folder of external storage, and each upload reads it from
     * this path.
     */
    private static final String                BASE_DIR    = AbcGuideUtils.getExternalStorageDir() + "/zhlcsyy/file/OSS/";
    private static final String                FILE_NAME   = "statistics_file_cltxt.txt";
    private static final String                LOCAL_FILE  = BASE_DIR + FILE_NAME;

    /**
     * Set by the config request; fetchFederationToken reads its bucket name and
     * uploadStatisticsFile its bucket and event path.
     */
    private static       OssConfigEntity       ossConfig;
    /**
     * Null until initOssClient's background thread assigns it.
     */
    private static       OSS                   ossClient;

    static void onConfigReady() {
        initOssClient();
    }

    private static OSSStsTokenCredentialProvider createCredentialProvider() {
        // Any failure while fetching or reading the token is logged and a provider with empty
        // credentials is returned, so the client is still built.
        try {
            // 从应用服务器获取sts token
            OSSFederationToken ossFederationToken = fetchFederationToken();
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                    ossFederationToken.getTempAK(),
                    ossFederationToken.getTempSK(),
                    ossFederationToken.getSecurityToken()
            );
            return credentialProvider;
        } catch (Exception e) {
            OSSLog.logError(e.toString());
            e.printStackTrace();
        }
        return new OSSStsTokenCredentialProvider("", "", "");
    }

    /**
     * description: 文件不存在时创建文件
     *
     * @param filePath 文件路径
     * @return 文件对象
     */
    private static File createFileIfAbsent(String filePath) {
        File file = new File(filePath);
        if(!file.exists()) {
            // An IOException is only printed and the File is returned anyway; writing to it then
            // fails and saveUserInfo returns false.
            try {
                file.getParentFile().mkdirs();
                file.createNewFile();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * description:     返回OSS客户端，初始化完成前为null
     * @return         OSS客户端
     */
    public static OSS getOssClient() {
        return ossClient;
    }

    /**
     * description: 从应用服务器获取STS临时凭证
     *
     * @return 阿里Token对象
     */
    private static OSSFederationToken fetchFederationToken() throws IOException, JSONException {
        StringBuilder stringBuilder = new StringBuilder();
        // The URL is the server URL, the token path and the bucket name, then the OAuth access
        // token as the token query parameter; ossConfig must already be set.
        stringBuilder.append(AppConfig.getServerUrl())
                     .append(TOKEN_PATH)
                     .append(ossConfig.bucket_name)
                     .append("?token=")
                     .append(OauthApplicationLike.getToken().access_token);
        URL stsUrl = new URL(stringBuilder.toString());
        HttpURLConnection conn = (HttpURLConnection) stsUrl.openConnection();
        String jsonText;
        // The stream is closed by try-with-resources and the connection is disconnected in
        // finally, even when reading fails.
        try (InputStream input = conn.getInputStream()) {
            jsonText = IOUtils.readStreamAsString(input, "utf-8");
        } finally {
            conn.disconnect();
        }
        JSONObject jsonObjs = new JSONObject(jsonText);
        // optString does not throw when a field is missing, so a partial answer still builds a
        // token.
        String ak = jsonObjs.optString("AccessKeyId");
        String sk = jsonObjs.optString("AccessKeySecret");
        String token = jsonObjs.optString("SecurityToken");
        String expiration = jsonObjs.optString("Expiration");
        return new OSSFederationToken(ak, sk, token, expiration);
    }

    /**
     * description: 获取oss配置参数
     */
    public static void fetchOssConfig() {
        Log.i(TAG, "init");
        Request2 request2 = RequestFactory.create(310, "englishStatistics");

        RequestSender.send(request2, new RequestCallback() {
            @Override
            public void onFailure(Request2 request, String error) {
                Log.e(TAG, "Get OssConfig failed: " + error);
            }

            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                Log.i(TAG, "get oss config success");
                // Only a successful result with a non-null entity stores the config and starts the
                // client; every other case only logs.
                if(result.getR()) {
                    OssConfigEntity entity = (OssConfigEntity) result.getT();
                    if(entity != null) {
                        ossConfig = entity;
                        onConfigReady();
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
     * description: 初始化OSS
     */
    private static void initOssClient() {
        Log.i(TAG, "init oss");

        // Runs on a new thread because fetching the STS token is a blocking HTTP call.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                OSSStsTokenCredentialProvider credentialProvider = createCredentialProvider();
                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(30 * 1000); // 连接超时
                conf.setSocketTimeout(30 * 1000); // socket超时
                conf.setCustomPathPrefixEnable(true); // the endpoint's /oss path stays in the object addresses
                OSSLog.enableLog();
                ossClient = new OSSClient(OauthApplicationLike.getOauthApplicationContext(),
                                          AppConfig.getOssEndpoint(),
                                          credentialProvider,
                                          conf);
                Log.i(TAG, "init oss success");

                // The upload happens only after the user file was written.
                if(saveUserInfo()) {
                    uploadStatisticsFile();
                }
            }
        });
        thread.start();
    }

    /**
     * description: 将用户信息保存到本地文件
     *
     * @return 是否成功
     */
    public static boolean saveUserInfo() {
        Log.i(TAG, "put user");

        File userFile = createFileIfAbsent(LOCAL_FILE);
        // The user from OwnApplicationLike.getUserInfo is serialized with the shared Gson
        // instance.
        UserEntity user = OwnApplicationLike.getUserInfo();
        // 以JSON文本保存用户信息
        String fileData = JsonHp.getGson().toJson(user);
        // append false makes each call overwrite the file instead of adding to it.
        try (FileWriter fileWriter = new FileWriter(userFile, false)) {
            fileWriter.write(fileData);
            return true;
        } catch(Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * description: 上传统计数据文件
     */
    private static void uploadStatisticsFile() {
        StringBuilder stringBuilder = new StringBuilder();
        // The object key is the event path, the current time in milliseconds, the client id and
        // the file name with no separators; for example prefix "p/", time 123 and client id "c9"
        // give "p/123c9statistics_file_cltxt.txt".
        stringBuilder.append(ossConfig.event_info_url)
                     .append(String.valueOf(System.currentTimeMillis()))
                     .append(PreferenceUtil.getClientId(OauthApplicationLike.getOauthApplicationContext()))
                     .append(FILE_NAME);
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(ossConfig.bucket_name,
                                                    stringBuilder.toString(),
                                                    LOCAL_FILE);

        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                File localFile = new File(LOCAL_FILE);
                Log.e(TAG, "submit success");
                // Deleting after success means the next saveUserInfo creates the file again.
                if(localFile.exists()) {
                    localFile.delete();
                }
            }

            // On failure the local file is kept and nothing is retried here.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if(clientExcepion != null) {
                    // 本地异常，如网络异常等
                    clientExcepion.printStackTrace();
                }
                if(serviceException != null) {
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
     * Instance method over the shared static config; null until the config request has succeeded.
     */
    public OssConfigEntity getOssConfig() {
        return ossConfig;
    }
}
