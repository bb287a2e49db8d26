/*
 * Wraps a static BOS client bound to one fixed bucket. initClientWithToken must succeed before
 * anything else, because it fetches temporary session credentials over HTTP and builds the shared
 * client that every other method dereferences. Append methods extend appendable objects,
 * optionally at a byte offset; get methods read whole objects or clamped byte ranges; put and
 * upload methods write whole objects; buildObjectKey makes date-partitioned keys. A later
 * successful initClientWithToken swaps the client for all callers.
 */
package app.livestream;

import com.baidubce.BceClientException;
import com.baidubce.Protocol;
import com.baidubce.auth.BceCredentials;
import com.baidubce.auth.DefaultBceSessionCredentials;
import com.baidubce.internal.RestartableInputStream;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.BosClientConfiguration;
import com.baidubce.services.bos.model.AppendObjectRequest;
import com.baidubce.services.bos.model.AppendObjectResponse;
import com.baidubce.services.bos.model.BosObject;
import com.baidubce.services.bos.model.CreateBucketResponse;
import com.baidubce.services.bos.model.GetObjectRequest;
import com.baidubce.services.bos.model.ObjectMetadata;
import com.baidubce.services.bos.model.PutObjectResponse;
import com.google.gson.Gson;
import com.pelbelor.livelib.entity.LiveBosToken;
import com.pelbelor.livelib.utils.LiveLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class BosStorage {

    /**
     * Null until the first successful initClientWithToken; replaced, not reconfigured, on each
     * later success.
     */
    private static BosClient client;
    /**
     * SimpleDateFormat is not thread-safe, hence the class lock in buildObjectKey.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * Default bucket for object operations, also embedded in the credential URL; the bucket-level
     * methods take their own name instead.
     */
    private static String bucketName = "example-bucket";
    private static String region = "bj";


    /**
     * A negative offset uses the client call without an offset; zero or more is set on the request
     * as the append position. FileNotFoundException is thrown before any request if the file
     * cannot be opened.
     */
    public static AppendObjectResponse appendFile(long offset, String key, File file) throws FileNotFoundException {
        AppendObjectResponse response = null;
        if (offset < 0) {
            response = client.appendObject(bucketName, key, file);
        } else {
            // Closed in the finally block whether or not the append throws; a close failure is
            // only printed.
            InputStream input = new FileInputStream(file);
            try {
                AppendObjectRequest appendObjectFromStreamRequest = new AppendObjectRequest(bucketName, key, input);
                appendObjectFromStreamRequest.withOffset(offset);
                response = client.appendObject(appendObjectFromStreamRequest);
            } finally {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return response;
    }

    /**
     * Same offset rule as appendFile, but the stream stays the caller's to close.
     */
    public static AppendObjectResponse appendStream(long offset, String key, InputStream inputStream){
        AppendObjectResponse response = null;
        if (offset < 0) {
            response = client.appendObject(bucketName, key, inputStream);
        } else {
            AppendObjectRequest appendObjectFromStreamRequest = new AppendObjectRequest(bucketName, key, inputStream);
            appendObjectFromStreamRequest.withOffset(offset);
            response = client.appendObject(appendObjectFromStreamRequest);
        }
        return response;
    }

    /**
     * Differs from the other appends: offset 0 also takes the no-offset path, and a
     * BceClientException is printed and gives a null return instead of propagating.
     */
    public static AppendObjectResponse appendString(long offset, String key, String text){
        AppendObjectResponse response = null;
        try {
            if (offset <= 0) {
               response =  client.appendObject(bucketName, key, text);
            } else {
                AppendObjectRequest appendObjectFromStreamRequest = new AppendObjectRequest(bucketName, key,
                        RestartableInputStream.wrap(text.getBytes()));
                appendObjectFromStreamRequest.withOffset(offset);
               response =  client.appendObject(appendObjectFromStreamRequest);
            }
        }catch (BceClientException e)
        {
            e.printStackTrace();
        }
        return response;

    }

    /**
     * Byte-array version of appendStream; errors propagate.
     */
    public static AppendObjectResponse appendBytes(long offset, String key, byte[] bytes){
        AppendObjectResponse response = null;
        if (offset < 0) {
            response =  client.appendObject(bucketName, key, bytes);
        } else {
            AppendObjectRequest appendObjectFromBytesRequest = new AppendObjectRequest(bucketName, key,
                    RestartableInputStream.wrap(bytes));
            appendObjectFromBytesRequest.withOffset(offset);
            response = client.appendObject(appendObjectFromBytesRequest);
        }
        return response;
    }

    /**
     * The bucketName parameter shadows the static field, so these bucket-level calls act on
     * whatever bucket is named.
     */
    public static CreateBucketResponse createBucket(String bucketName) {
        return client.createBucket(bucketName);
    }

    public static void deleteBucket(String bucketName) {
        client.deleteBucket(bucketName);
    }

    public static void deleteObject(String bucketName, String objectKey) {
        client.deleteObject(bucketName, objectKey);
    }

    /**
     * Blocks on an HTTP GET for temporary credentials and builds the client from them. Returns
     * true only if the JSON body parses and StatusCode equals the string "200"; any other status,
     * no body, or any Throwable, including the null Gson yields for an empty body, returns false
     * and keeps the previous client.
     */
    public static boolean initClientWithToken(String host,String token) {

        // Example: host H and token T give H/baiduyun/baiduboskey/example-bucket/bj?token=T.
        String url = host + "/baiduyun/baiduboskey/" + bucketName +"/" + region + "?token=" +token;
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url)
                .get()//默认就是GET请求，可以不写
                .build();
        final Call call = okHttpClient.newCall(request);
        try{
            final Response response = call.execute();
            Gson gson = new Gson();
            ResponseBody body = response.body();
            if(body != null) {
                LiveBosToken bosToken = gson.fromJson(body.string(), LiveBosToken.class);
                if ("200".equals(bosToken.StatusCode)) {
                    initClient(bosToken);
                    return true;
                }
            }
        }catch (Throwable e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Logs bucket and key at error level, then reads the whole object; on BceClientException it
     * returns an empty BosObject rather than null.
     */
    public static BosObject getObject(String objectKey) {
        try {
            LiveLog.error("LiveBosCtrl::::"+bucketName +":" + objectKey);
            return client.getObject(bucketName, objectKey);
        } catch (BceClientException e) {
            e.printStackTrace();
        }
        return new BosObject();
    }

    /**
     * Clamps so that 0 <= offset <= end before requesting the range: offset -5 and end -1 become 0
     * and 0; offset 10 and end 3 become 10 and 10. A BceClientException yields an empty BosObject
     * as in getObject.
     */
    public static BosObject getObjectRange(String objectKey,long offset,long end) {
        try {
            GetObjectRequest getObjectRequest = new GetObjectRequest(bucketName, objectKey);
            if(offset < 0)
            {
                offset = 0;
            }
            if(end < offset)
            {
                end = offset;
            }
            getObjectRequest.setRange(offset,end);
            return client.getObject(getObjectRequest);
        } catch (BceClientException e) {
            e.printStackTrace();
        }
        return new BosObject();
    }

    /**
     * Formats time as epoch milliseconds into a yyyy-MM-dd day in the default time zone; channelId
     * 42 and name a.aac give voice_live/DAY/42/a.aac.
     */
    public static String buildObjectKey(long time,long channelId, String name) {
        synchronized (BosStorage.class) {
            String day = dateFormat.format(time);
            return String.format(Locale.CHINA, "voice_live/%s/%s/%s", day, channelId, name);
        }
    }

    /**
     * Session credentials carry a security token, so the client works only while that token is
     * valid; call initClientWithToken again to replace it. Requests go to
     * ENDPOINT/v1/example-bucket/KEY (path style).
     */
    private static void initClient(LiveBosToken bosToken) {
        // Key pair and security token all come from the fetched LiveBosToken; the endpoint comes
        // from app config, with HTTPS, up to 50 connections and 1 MiB socket and stream buffers.
        BosClientConfiguration config = new BosClientConfiguration();
        BceCredentials credentials = new DefaultBceSessionCredentials(bosToken.accessKeyId,
                bosToken.secretAccessKey,
                bosToken.securityToken);
        config.setCredentials(credentials);
        config.setEndpoint(zhl.common.utils.AppConfig.getBosEndpoint());
        config.setPathStyleAccessEnable(true);
        config.setProtocol(Protocol.HTTPS);
        config.setMaxConnections(50);
        config.setSocketBufferSizeInBytes(1024 * 1024);
        config.setStreamBufferSize(1024 * 1024);
        client = new BosClient(config);
    }

    public static boolean doesBucketExist(String bucketName) {
        return client.doesBucketExist(bucketName);
    }

    /**
     * Replaces the whole object at objectKey in the default bucket and tags it with user metadata
     * name=my-data; the stream, string and byte upload methods below do the same.
     */
    public static void uploadFile(String objectKey, File file, String fileMd5, String contentMd5) {
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.addUserMetadata("name", "my-data");
        client.putObject(bucketName, objectKey, file, metadata);
    }

    public static void uploadStream(String objectKey, InputStream inputStream, String fileMd5, String contentMd5) {
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.addUserMetadata("name", "my-data");
        client.putObject(bucketName, objectKey, inputStream, metadata);
    }

    public static void uploadString(String objectKey,String content, String fileMd5, String contentMd5) {
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.addUserMetadata("name", "my-data");
        client.putObject(bucketName, objectKey, content, metadata);
    }


    public static void uploadBytes(String objectKey, byte[] bytes, String fileMd5, String contentMd5) {
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.addUserMetadata("name", "my-data");
        client.putObject(bucketName, objectKey, bytes, metadata);
    }

    /**
     * The put methods write the same payloads without user metadata and return the service
     * response.
     */
    public static PutObjectResponse putFile(String objectKey, File file) {
        return client.putObject(bucketName, objectKey, file);
    }
    public static PutObjectResponse putStream(String objectKey, InputStream inputStream) {
        return client.putObject(bucketName, objectKey, inputStream);
    }

    public static PutObjectResponse putString(String objectKey,String content) {
        return client.putObject(bucketName, objectKey, content);
    }

    public static PutObjectResponse putBytes(String objectKey, byte[] bytes) {
        return client.putObject(bucketName, objectKey, bytes);
    }

}
