/*
 * Retrofit interface for tokens and device lists. The token calls are deserialised straight into
 * Token. The device calls return raw JsonObject and take extra query parameters from the map.
 */
package api;

import com.google.gson.JsonObject;
import com.velvalix.frame.diandu.bean.Token;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Token and device-authorisation calls, relative to UrlBuilder.getBaseUrl().
 */
public interface TokenApi {

    /**
     * Fills {ak} and {uid} by name from the two arguments and sends no query parameters.
     */
    @GET("auth/ak/{ak}/user/{uid}/token.json")
    Call<Token> getToken(@Path("ak") String appKey, @Path("uid") String userId);

    /**
     * Same as getToken, under the jx_click_api/ prefix.
     */
    @GET("jx_click_api/auth/ak/{ak}/user/{uid}/token.json")
    Call<Token> getTokenV2(@Path("ak") String appKey, @Path("uid") String userId);

    /** Removes the given device ids (device_ids, comma separated) from the user's authorisation. */
    @GET("resources/ak/{ak}/user/{uid}/devices.json")
    Call<JsonObject> queryDevices(@Path("ak") String appKey, @Path("uid") String orderId, @QueryMap Map<String, String> params);

    /**
     * Same arguments as queryDevices, under the jx_click_api/ prefix.
     */
    @GET("jx_click_api/resources/ak/{ak}/user/{uid}/devices.json")
    Call<JsonObject> queryDevicesDebug(@Path("ak") String appKey, @Path("uid") String orderId, @QueryMap Map<String, String> params);
}
