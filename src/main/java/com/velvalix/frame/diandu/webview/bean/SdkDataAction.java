/*
 * Collects analytics event id constants and three static helpers that forward events to UmsAgent.
 * onRequestEvent and onXunfeiEvent send system events stamped with the current time in
 * milliseconds and catch any Exception, printing it, so a failure never reaches the caller.
 * uploadData turns a JSON string into a plain event and catches only JSON parse errors.
 */
package com.velvalix.frame.diandu.webview.bean;

import android.util.Log;

import com.velvalix.frame.bigdata.ums.UmsAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkDataAction {

    public static final String LOG_VERSION = "2";
    public static final String PRODUCT_ID = "1213";
    public static final String ACTIONG_DCL_START = "dd010001";
    public static final String ACTIONG_DCL_STOP = "dd010002";
    public static final String ACTIONG_SZL_START = "dd010003";
    public static final String ACTIONG_SZL_STOP = "dd010004";
    public static final String ACTIONG_CATALOG = "dd100005"; //目录
    public static final String ACTIONG_CATALOG_SELECT = "dd100006"; //目录选择
    public static final String ACTIONG_PAGE_TURNING = "dd100007"; //页数翻页
    public static final String ACTIONG_READING = "dd100008"; //朗读
    public static final String ACTIONG_DOWNLOAD_START = "dd100009"; //开始下载
    public static final String ACTIONG_DOWNLOAD_EDN = "dd100010"; //下载结束
    public static final String ACTIONG_CLICK_PHOTO = "dd100011"; //点击图片

    public static final String ACTIONG_TEST = "dd110110"; //测试
    public static final String ACTIONG_BOOK_OPEN_LOG = "dd100012"; //进入点读开始上传日志
    public static final String ACTIONG_CLOSE_BOOK = "dd100002";  //关闭点读离开点读
    public static final String ACTIONG_OPEN_RESOURCE ="dd100003"; //打开单元资源
    public static final String ACTIONG_CLOSE_RESOURCE ="dd100004"; //关闭单元资源
    public static final String ACTIONG_OPEN_BOOK ="dd100001"; //打开点读

    public static final String ACTIONG_PC_PCBG_SHARE = "dd010014"; //分享
    public static final String ACTIONG_PC_AUDIO_ONLINE = "dd010037"; //在线音频
    public static final String ACTIONG_PC_AUDIO_MINE = "dd010038"; //我的音频
    public static final String ACTIONG_PC_RECORD = "dd010039"; //录音
    public static final String ACTIONG_PC_WPC = "dd010040"; //作品
    public static final String ACTIONG_PC_SHARE = "dd010041"; //分享
    public static final String ACTIONG_BOOK_CATALOG = "dd010030"; //教材目录
    public static final String ACTIONG_BOOK_SETTING = "dd010031"; //设置
    public static final String ACTIONG_MODEL_CONTUNE = "dd010032"; //自由连续
    public static final String ACTIONG_MODEL_REPEAT = "dd010033"; //单句重复
    public static final String ACTIONG_MODEL_TEST = "dd010034"; //练习模式

    public static final String ACTIONG_TEST_START = "dd010035"; //开始测评
    public static final String ACTIONG_TEST_END = "dd010036"; //结束测评

    //sdk数据埋点
    public static final String ACTIONG_SYS_ALL  = "sys_400001"; //sdk数据总类
    public static final String ACTIONG_SYS_REQUEST  = "sys_400002"; //请求数据
    public static final String ACTIONG_SYS_COMPONENT  = "sys_400003"; //组件数据

    //点读界面功能按钮
    public static final String ACTIONG_CLICK_READ  = "dd010050"; //阅读
    public static final String ACTIONG_CLICK_LX  = "dd010051";
    public static final String ACTIONG_CLICK_SLT  = "dd010052";
    public static final String ACTIONG_CLICK_YS  = "dd010053"; //演示
    public static final String ACTIONG_CLICK_FY  = "dd010054";
    public static final String ACTIONG_CLICK_DDK  = "dd010055"; //点读卡
    public static final String ACTIONG_CLICK_FEEDBACK  = "dd010056"; //反馈
    public static final String ACTIONG_CLICK_HELP  = "dd010057"; //帮助


    //功能模块
    public static final String word_practice = "单词练";
    public static final String character_practice = "生字练";

    /**
     * 请求事件上传
     * @param userId 用户id
     * @param type 类型
     * @param description 描述
     */
    public static void  onRequestEvent(String userId, String type, String description, String errmsg,
                                       String http_status_code, String entranceId, String moduleId) {
        try {
            // Passes the request id, user, current time as a decimal string, the fixed tag
            // type_request, type and description, then errmsg and http_status_code merged into one
            // text: errmsg "E1" and code "500" give "errcode:E1,http_status_code:500". A null
            // argument in that text becomes the word null.
            UmsAgent.onSystemEvent(ACTIONG_SYS_REQUEST, userId, System.currentTimeMillis()+"",
                    "type_request",type,description,"errcode:"+errmsg+",http_status_code:"+http_status_code,
                    entranceId,moduleId);
            // Logged only after onSystemEvent returns without throwing.
            Log.i("SdkDataAction","统计事件sys");
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
    }

    public static void onXunfeiEvent(String parameters, String userId, String entranceId, String moduleId) {
        try {
            // Same call shape as onRequestEvent but tagged type_xunfei with empty type and
            // description; the concatenation turns a null parameters into the text null instead of
            // passing null.
            UmsAgent.onSystemEvent(ACTIONG_SYS_COMPONENT, userId, System.currentTimeMillis()+"",
                    "type_xunfei","","",""+parameters,
                   entranceId,moduleId);
            Log.i("SdkDataAction","统计事件sys");
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
    }

    public static void uploadData(String json) {
        try {
            // Malformed JSON throws here and is caught below, so nothing is sent.
            JSONObject jo = new JSONObject(json);
            // optString yields an empty string for a missing key and the text form of non-string
            // values, so {"id":"dd010050","param":"x"} sends id dd010050, an empty object and
            // parameter x; the third argument is always empty.
            String id = jo.optString("id");
            String object = jo.optString("object");
            String param = jo.optString("param");
            UmsAgent.onEvent(id, object,"", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
