/*
 * Turns a photo into search text and opens the search result page. Building the helper sends a
 * token request at once; startSearch records the image path and query, and recognition runs right
 * away if the token is ready, or later from the token callback. The recognized words are joined,
 * wrapped with the query in a parameter entity and cached under SEARCH_QUES_CACHE_KEY; then the
 * result web page starts and the hosting activity finishes. A token HTTP error or an OCR error
 * still opens the page, with empty content.
 */
package com.pelbelor.xxxx.aphone.util.ai;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.Word;
import com.baidu.ocr.sdk.model.WordSimple;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.SearchQuesParaEntity;
import com.pelbelor.xxxx.aphone.util.HawkCache;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;

import java.io.File;

import org.json.JSONObject;

import zhl.common.base.BaseActivity;
import zhl.common.request.RequestSender;

/**
 * OCR 搜题
 */
public class OcrSearchHelper {
    private static final String CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    public static final String SEARCH_QUES_CACHE_KEY = "SEARCH_QUES_CACHE_KEY";

    /**
     * Also marks pending work: non-empty means a search is waiting for the token, and both OCR
     * callbacks set it to null.
     */
    private String imagePath;
    private String query;
    private BaseActivity activity;
    /**
     * Together with tokenRequest, this tells startSearch whether to recognize now, send a new
     * token request, or wait for the one already in flight.
     */
    private boolean tokenReady = false;
    StringRequest tokenRequest = null; //获取百度AccessToken的请求
    String accessToken;

    public OcrSearchHelper(BaseActivity activity) {
        this.activity = activity;
        requestAccessToken();
    }

    private void requestAccessToken() {
        // The token service is reached through the one server setting.
        String url = zhl.common.utils.AppConfig.getServerUrl() + "/oauth/2.0/token?grant_type=client_credentials&client_id=" + CLIENT_ID + "&client_secret=" + CLIENT_SECRET;
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // Cleared first in both listeners so that a later startSearch may send a
                        // fresh request.
                        tokenRequest = null;
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            AccessToken accessToken = new AccessToken();
                            accessToken.setAccessToken(jsonObject.getString("access_token"));
                            accessToken.setExpiresIn(jsonObject.getInt("expires_in"));
                            // The SDK is set up with the token and its expiry; recognizeImage is
                            // only reached after this call has run, because it follows from
                            // tokenReady or from this callback.
                            OCR.getInstance(activity.getApplicationContext()).initWithToken(activity.getApplicationContext(), accessToken);
                            OcrSearchHelper.this.accessToken = jsonObject.getString("access_token");
                            tokenReady = true;

                            if (!TextUtils.isEmpty(imagePath)) { //这时才开始真正识别图片
                                recognizeImage();
                            }
                        } catch (Exception e) {
                            // A malformed body leaves tokenReady false and opens no page; the next
                            // startSearch will ask for a token again.
                            e.printStackTrace();
                            activity.hideLoadingDialog();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                tokenRequest = null;
                activity.hideLoadingDialog();
                // Opens the page only if startSearch had already been called; a failure during
                // construction alone just hides the dialog.
                if (!TextUtils.isEmpty(imagePath)) { //获取token失败，直接以空内容打开搜题结果
                    openSearchResult("");
                }
            }
        });

        tokenRequest = request;
        RequestSender.add(tokenRequest);
    }

    /**
     * query is the one from the last startSearch. The entity is cached before the page is started,
     * and the current activity is then closed.
     */
    private void openSearchResult(String quesContent) {
        SearchQuesParaEntity para = new SearchQuesParaEntity(quesContent, query);
        HawkCache.put(SEARCH_QUES_CACHE_KEY, para); //结果缓存起来

        CommonWebViewActivity.start(activity, UrlBuilder.withCommonParams(AppConfig.PHOTO_SEARCH_URL), true);
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Reached from both startSearch and the token callback, so it shows the loading dialog itself;
     * each OCR callback hides it again.
     */
    private void recognizeImage() {
        activity.showLoadingDialog();

        GeneralParams param = new GeneralParams();
        param.setDetectDirection(true);
        param.setVertexesLocation(true);
        param.setRecognizeGranularity("small");
        if (!TextUtils.isEmpty(imagePath)) {
            param.setImageFile(new File(imagePath));
        }

        OCR.getInstance(activity.getApplicationContext()).recognizeGeneral(param, new OnResultListener<GeneralResult>() {

            @Override
            public void onResult(GeneralResult result) {
                activity.hideLoadingDialog();
                imagePath = null;

                StringBuilder content = new StringBuilder();
                for (WordSimple wordSimple : result.getWordList()) {
                    // The cast assumes every entry in the result list is a Word.
                    Word word = (Word) wordSimple;
                    // Words are joined with no separator, so separate lines run into one string.
                    content.append(word.getWords());
                }

                if (TextUtils.isEmpty(content.toString())) {
                    openSearchResult("");
                } else {
                    openSearchResult(content.toString());
                }
            }

            @Override
            public void onError(OCRError error) {
                imagePath = null;
                activity.hideLoadingDialog();
                openSearchResult("");
            }
        });
    }

    /**
     * Calling again before the token arrives only replaces the path and query, so the one pending
     * request serves the latest pair.
     */
    public void startSearch(String imagePath, String query) {
        this.imagePath = imagePath;
        this.query = query;
        if (tokenReady) {
            recognizeImage();
        } else if (tokenRequest == null) {
            requestAccessToken();
        }
    }
}
