/*
 * Builds the server and page URLs used by the request classes from the shared host that
 * zhl.common.utils.AppConfig.getBaseUrl() returns. Each method picks a path prefix by
 * AppConfig.isTestEnv, and by useNewApi for the evaluation page. It then appends fixed segments
 * and its arguments. getBaseUrl ends in "/", which Retrofit requires of a base URL, and the other
 * builders append relative segments to it.
 */
package com.velvalix.frame.diandu.request;

import java.net.URLEncoder;

import config.AppConfig;

public class UrlBuilder {

    /**
     * VERSION_SUFFIX is appended to the app key in the V2 book list call. VERSION is the version
     * segment of the edition-select page.
     */
    public static String VERSION_SUFFIX = "_4_6";
    public static String VERSION = "3.5";

    /**
     * 获取请求的跟地址
     */
    public static String getBaseUrl() {
        StringBuilder sb = new StringBuilder();
        if (AppConfig.isTestEnv) {
            sb.append(zhl.common.utils.AppConfig.getBaseUrl() + "/jx_test/");//测试环境
        } else {
            sb.append(zhl.common.utils.AppConfig.getBaseUrl() + "/");//正式环境
        }
        return sb.toString();
    }

    /**
     * 获取h5的评测跟地址
     */
    public static String getEvaluationUrl(String productId) {
        String url = null;
        // The new-API form omits the app key and uses two product ids, the configured one and then
        // the argument. For example, with host H in production it gives
        // H/h5/4.2/h5/evaluation/<AppConfig.productId>/<productId>, and the old form gives
        // H/sdk/h5/evaluation/<appKey>/<AppConfig.productId>/<productId>.
        if(AppConfig.useNewApi){
            StringBuilder sb = new StringBuilder();
            sb.append(getDianduCsUrl());
            sb.append("4.2/h5/evaluation/");
            sb.append(AppConfig.productId);
            sb.append("/");
            sb.append(productId);
            url = sb.toString();
        }else{
            StringBuilder sb = new StringBuilder();
            sb.append(getBaseUrl());
            sb.append("sdk/h5/evaluation/");
            sb.append(AppConfig.appKey);
            sb.append("/");
            sb.append(AppConfig.productId);
            sb.append("/");
            sb.append(productId);
            url = sb.toString();
        }
        return url;
    }

    /**
     * 获取文件路径签名
     */
    public static String getSignatureUrl(String token, String authToken, String bookUrl, String num) {
        // The two branches differ only in the jx_click_api/ segment added in test. For example,
        // production yields
        // <base>resources/ak/<appKey>/user/<token>/urlSignature.json?access_token=...&fileNameUrl=...&flag=....
        StringBuilder sb = new StringBuilder();
        if (AppConfig.isTestEnv) {
            sb.append(getBaseUrl());
            sb.append("jx_click_api/resources/ak/");
            sb.append(AppConfig.appKey);
            sb.append("/user/");
            sb.append(token);
            sb.append("/urlSignature.json");
            sb.append("?access_token=");
            // Only authToken is encoded, with the one-argument URLEncoder.encode, which uses the
            // platform default charset. bookUrl and num go into the query as given.
            sb.append(URLEncoder.encode(authToken));
            sb.append("&fileNameUrl=");
            sb.append(bookUrl);
            sb.append("&flag=");
            sb.append(num);

        } else {
            sb.append(getBaseUrl());
            sb.append("resources/ak/");
            sb.append(AppConfig.appKey);
            sb.append("/user/");
            sb.append(token);
            sb.append("/urlSignature.json");
            sb.append("?access_token=");
            sb.append(URLEncoder.encode(authToken));
            sb.append("&fileNameUrl=");
            sb.append(bookUrl);
            sb.append("&flag=");
            sb.append(num);
        }
        return sb.toString();
    }

    /**
     * This is the root of the file store. UrlRequest prefixes it to the book path before asking
     * for a signature.
     */
    public static String getSzjcUrl() {
        StringBuilder sb = new StringBuilder();
        if (AppConfig.isTestEnv) {
            sb.append(zhl.common.utils.AppConfig.getBaseUrl() + "/files/test/");
        } else {
            sb.append(zhl.common.utils.AppConfig.getBaseUrl() + "/files/");
        }
        return sb.toString();
    }

    /**
     * In test this is the same /jx_test/ prefix as getBaseUrl, while production uses /h5/ instead
     * of the bare root.
     */
    public static String getDianduCsUrl(){
        StringBuilder sb = new StringBuilder();
        if(AppConfig.isTestEnv){
            sb.append(zhl.common.utils.AppConfig.getBaseUrl() + "/jx_test/");
        }else{
            sb.append(zhl.common.utils.AppConfig.getBaseUrl() + "/h5/");
        }
        return sb.toString();
    }

    public static String getEditionSelectUrl(){
        // For example, production gives <host>/h5/3.5/h5/edition_select.html.
        return getDianduCsUrl()+VERSION+"/h5/edition_select.html";
    }
}
