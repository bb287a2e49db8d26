/*
 * Retrofit interface: each method builds a Call<JsonObject> that the caller runs. Retrofit fills
 * {ak}, {uid}, {bookId} and the like from the @Path arguments by name, so argument order need not
 * match the path, and adds @QueryMap entries as query parameters. Several requests come in pairs
 * that take the same arguments and differ only in a path prefix (jx_click_api/ or 4.2/) or a file
 * name.
 */
package api;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Server calls of the point-reading frame, relative to UrlBuilder.getBaseUrl().
 */
public interface ApiService {

    /** Orders of a user: devices and bought books. */
    @GET("resources/ak/{ak}/user/{uid}/order.json")
    Call<JsonObject> requestOrderInfo(@Path("ak") String appKey, @Path("uid") String orderId, @QueryMap Map<String, String> params);

    /**
     * Same arguments and answer as requestOrderInfo, under the jx_click_api/ prefix.
     */
    @GET("jx_click_api/resources/ak/{ak}/user/{uid}/order.json")
    Call<JsonObject> requestOrderInfoDebug(@Path("ak") String appKey, @Path("uid") String orderId, @QueryMap Map<String, String> params);

    /** Catalog (chapters and their pages) of a book. */
    @GET("static/textbook/chapter/{bookId}.json")
    Call<JsonObject> getCatalog(@Path("bookId") String bookId);

    /** Whether the user may read the book in full (errcode 117: experience only). */
    @GET("resources/ak/{ak}/user/{uid}/book/{bookId}/check.json")
    Call<JsonObject> checkBook(@Path("ak") String appKey, @Path("uid") String userId, @Path("bookId") String bookId, @QueryMap Map<String, String> params);

    /**
     * Same arguments as checkBook, but asks for check_signed.json instead of check.json.
     */
    @GET("resources/ak/{ak}/user/{uid}/book/{bookId}/check_signed.json")
    Call<JsonObject> checkBookSigned(@Path("ak") String appKey, @Path("uid") String userId, @Path("bookId") String bookId, @QueryMap Map<String, String> params);

    /**
     * The only input is the single param query value; the answer comes back as raw JSON.
     */
    @GET("sdk/share/permission.json")
    Call<JsonObject> getSharePermission(@Query("param") String param);

    /**
     * Same request as getSharePermission, sent to permission_alt.json.
     */
    @GET("sdk/share/permission_alt.json")
    Call<JsonObject> getSharePermissionAlt(@Query("param") String param);

    /** Signed address of a resource file. */
    @GET("resources/ak/{ak}/user/{uid}/urlSignature.json")
    Call<JsonObject> getFileSignature(@Path("uid") String userId, @Path("ak") String appKey, @Query("access_token") String accessToken,
                                      @Query("fileNameUrl") String fileNameUrl, @Query("flag") String flag);

    /**
     * Same arguments as getFileSignature, under the 4.2/ prefix; uid and ak are bound by name even
     * though the parameter order differs from the path.
     */
    @GET("4.2/resources/ak/{ak}/user/{uid}/urlSignature.json")
    Call<JsonObject> getFileSignatureNew(@Path("uid") String userId, @Path("ak") String appKey, @Query("access_token") String accessToken,
                                         @Query("fileNameUrl") String fileNameUrl, @Query("flag") String flag);

    /**
     * Takes the device id in the path; ak and appkey go as two separate query parameters, the app
     * key and the book's key.
     */
    @GET("sdk/math/practices/{udid}.json")
    Call<JsonObject> getMathPractices(@Path("udid") String udid, @Query("ak") String appKey, @Query("appkey") String bookAppKey);

    /**
     * Same arguments as getMathPractices, for the videos list.
     */
    @GET("sdk/math/videos/{udid}.json")
    Call<JsonObject> getMathVideos(@Path("udid") String udid, @Query("ak") String appKey, @Query("appkey") String bookAppKey);

    /**
     * Sends the body exactly as the caller built it, and the caller's RequestBody also sets the
     * content type.
     */
    @POST("sdk/logs/open_book")
    Call<JsonObject> uploadOpenLogs(@Body RequestBody body);

    /**
     * Same upload as uploadOpenLogs, under the 4.2/ prefix.
     */
    @POST("4.2/logs/open_book")
    Call<JsonObject> uploadOpenLogsV2(@Body RequestBody body);

    /** One book of the catalogue. */
    @GET("resources/textbook/{bookId}.json")
    Call<JsonObject> getBookItem(@Path("bookId") String bookId, @Query("ak") String appKey, @Query("access_token") String token);

    /** Every book of the app key. */
    @GET("4.2/resources/textbooks/{key}.json")
    Call<JsonObject> getBookListV2(@Path("key") String versionedKey, @Query("ak") String appKey, @Query("access_token") String token);

    /**
     * Same query as getBookListV2, without the 4.2/ prefix.
     */
    @GET("resources/textbooks/{key}.json")
    Call<JsonObject> getBookList(@Path("key") String key, @Query("ak") String appKey, @Query("access_token") String token);
}
