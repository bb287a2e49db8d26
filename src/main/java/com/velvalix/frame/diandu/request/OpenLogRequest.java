/*
 * Uploads the book-open logs kept in BookStore. On a reply it clears them and stores the server's
 * api_available flag as the KEY_ALWAYS_BUY preference. All the work starts from the constructor,
 * which returns quietly when there are no logs. Otherwise it serializes the logs with Gson,
 * records them as an analytics event, wraps them as {"upload": [...]} and posts that JSON body.
 * Failures are only logged, so the logs stay stored unless a reply with a body arrives.
 */
package com.velvalix.frame.diandu.request;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velvalix.frame.bigdata.ums.UmsAgent;
import com.velvalix.frame.diandu.activity.PRViewActivity;
import com.velvalix.frame.diandu.bean.OpenBookLogBean;
import com.velvalix.frame.diandu.utils.PreferenceHelper;

import java.util.List;

import app.database.BookStore;

import config.AppConfig;

import api.ApiService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OpenLogRequest {

    private String tag = "OpenLogRequest";

    public OpenLogRequest(final Context context) {
        try {
            // Any exception from here to the enqueue is caught at the bottom, so constructing this
            // object does not throw.
            List<OpenBookLogBean> logBeans = BookStore.getInstance().getOpenBookLogs();
            if (logBeans == null || logBeans.size() == 0) {
                return;
            }

            Gson gson = new Gson();
            String logLst = gson.toJson(logBeans);
            if(logLst==null || logLst.length()==0){
                return ;
            }
            // String concatenation is enough here because logLst is already a JSON array from
            // Gson; for example, two entries give {"upload":[{...},{...}]}.
            String json = "{" +
                    "\"upload\":" +
                        logLst +
                "}";
            // The analytics event gets the bare array, not the wrapped upload body.
            UmsAgent.logEvent("dd100012",logLst);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(UrlBuilder.getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            ApiService apiService = retrofit.create(ApiService.class);

            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, json);

            Call<JsonObject> openLogsRequeset = null;
            if(AppConfig.isTestEnv){
                openLogsRequeset = apiService.uploadOpenLogs(body);
            }else{
                openLogsRequeset = apiService.uploadOpenLogsV2(body);
            }
            openLogsRequeset.enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            Log.i(tag, "onFailure: ");
                        }

                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // A reply without a body leaves the stored logs in place for a later
                            // upload.
                            if (response == null || response.body() == null) {
                                return;
                            }

                            try {
                                // The logs are cleared before the reply is parsed, so a reply that
                                // fails to parse still counts as delivered.
                                BookStore.getInstance().clearOpenBookLogs();
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                // Only the exact string "0" turns the preference off. A missing
                                // field (optString then gives "") or any other value sets it to
                                // true.
                                if("0".equals(jsonObject.optString("api_available"))){
                                    PreferenceHelper.putBooleanPref(context, PRViewActivity.KEY_ALWAYS_BUY,false);
                                }else{
                                    PreferenceHelper.putBooleanPref(context,PRViewActivity.KEY_ALWAYS_BUY,true);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
