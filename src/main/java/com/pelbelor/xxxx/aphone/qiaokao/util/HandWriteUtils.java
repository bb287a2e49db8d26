/*
 * Drives a local handwriting recognition engine. init builds system parameters (an auth directory,
 * a log directory and keys), starts the SDK system, checks authorization, copies recognition data
 * from assets into a hand data folder, and then starts the handwriting module for HWR_CAP_KEY.
 * recognize opens one session per call for that capability, turns a stroke array into candidate
 * strings and stops the session. All working folders sit under the app files directory from
 * FileUtils2 and are created on demand. init has to run before recognize can start a session.
 */
package com.pelbelor.xxxx.aphone.qiaokao.util;

import android.content.Context;

import com.sinovoice.hcicloudsdk.api.HciCloudSys;
import com.sinovoice.hcicloudsdk.api.hwr.HciCloudHwr;
import com.sinovoice.hcicloudsdk.common.AuthExpireTime;
import com.sinovoice.hcicloudsdk.common.InitParam;
import com.sinovoice.hcicloudsdk.common.Session;
import com.sinovoice.hcicloudsdk.common.hwr.HwrConfig;
import com.sinovoice.hcicloudsdk.common.hwr.HwrInitParam;
import com.sinovoice.hcicloudsdk.common.hwr.HwrRecogResult;
import com.sinovoice.hcicloudsdk.common.hwr.HwrRecogResultItem;
import com.pelbelor.xxxx.aphone.qiaokao.entity.HandWriteResultEntity;
import com.pelbelor.xxxx.aphone.util.AssetCopier;
import com.pelbelor.xxxx.aphone.util.FileUtils2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HandWriteUtils {
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String DEVELOPER_KEY = "YOUR_DEVELOPER_KEY";
    /**
     * Used both when starting the handwriting module and when starting each recognition session,
     * so the two must agree.
     */
    public static final String HWR_CAP_KEY = "hwr.local.freestylus.v7";

    /**
     * Returns 0 without an online check while the stored authorization is still valid; otherwise
     * it returns the code from hciCheckAuth.
     */
    private static int checkAuth() {
        AuthExpireTime time = new AuthExpireTime();
        int ret = HciCloudSys.hciGetAuthExpireTime(time);
        if (ret == 0) {
            // The expire time is in seconds; the long literal keeps the product in long
            // arithmetic, so 1,700,000,000 becomes 1,700,000,000,000 ms without overflow.
            Date date = new Date(time.getExpireTime() * 1000L);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            if (time.getExpireTime() * 1000L > System.currentTimeMillis()) {
                return ret;
            }
        }

        ret = HciCloudSys.hciCheckAuth();
        return ret;
    }



    /**
     * 得到授权文件所在的文件夹
     */
    public static File getDataDir(Context context) {
        File appFilesDir = FileUtils2.getAppFilesDir(context);
        File dataDir = new File(appFilesDir, "sinovoice/data");
        if (!dataDir.exists()) {
            dataDir.mkdirs();
        }

        return dataDir;
    }

    /**
     * A subfolder of the auth data directory that receives the copied recognition assets.
     */
    public static File getHandDataDir(Context context) {

        File appDataDir = FileUtils2.getAppFilesDir(context);
        File dataDir = new File(appDataDir, "sinovoice/data/hand");
        if (!dataDir.exists()) {
            dataDir.mkdirs();
        }

        return dataDir;
    }


    /**
     * 生成InitParam初始化引擎需要的参数。
     */
    public static InitParam createInitParam(Context context) {
        String authDirPath = getDataDir(context).getPath();

        // 前置条件：无
        InitParam initparam = new InitParam();

        // 授权文件所在路径，此项必填
        initparam.addParam("authPath", authDirPath);
        // 灵云云服务的接口地址，此项必填
        initparam.addParam("cloudUrl", "api.hcicloud.com:8888");
        // 开发者Key，此项必填，由捷通华声提供
        initparam.addParam("developerKey", DEVELOPER_KEY);


        // 使用Sn授权方式,需要增加appKey字段，此项必填，由捷通华声提供
        initparam.addParam("appKey", APP_KEY);

        // 配置日志参数
        String logPath = getLogDir(context).getPath();

        // Logging goes to the folder returned by getLogDir.
        initparam.addParam("logLevel", "5");
        initparam.addParam("logFilePath", logPath);
        return initparam;
    }

    public static File getLogDir(Context context) {
        File appFilesDir = FileUtils2.getAppFilesDir(context);

        File file = new File(appFilesDir, "sinovoice/log");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static void init(Context context){
        int ret;
        //获取初始化需要的授权参数
        InitParam initparam = createInitParam(context);
        // 初始化灵云系统，101 表示已初始化
        ret = HciCloudSys.hciInit(initparam.getStringConfig(),context);

        // Any code other than 0 or 101 (already initialized) ends init before the handwriting
        // module is set up.
        if (ret != 0 && ret != 101) {
            return;
        }
        // 检测授权状态
        ret = checkAuth();
        if (ret != 0) {
            // 释放已经初始化的资源
            HciCloudSys.hciRelease();
        }
        HwrInitParam config1 = new HwrInitParam();
        String dataPath = getHandDataDir(context).getPath();
        // The assets must be on disk at dataPath before hciHwrInit, which is given that same path.
        AssetCopier.copyAssets(context,dataPath);
        config1.addParam("dataPath", dataPath);
        config1.addParam("fileFlag", "none");
        config1.addParam("initCapKeys", HWR_CAP_KEY);
        // 设置UDID类型
        config1.addParam("udidtype", "imei");
        // init returns void, so callers get no status from either the system or the handwriting
        // start.
        ret = HciCloudHwr.hciHwrInit(config1.getStringConfig());
    }

    /**
     * Fills either results or error, not both; a non-null list passed in is cleared, refilled with
     * candidates in engine order and becomes results, so the caller's list is changed.
     */
    public static HandWriteResultEntity recognize(short[] strokeData,List<String> list) {
        int ret;
        HandWriteResultEntity result = new HandWriteResultEntity();
        // Stays empty, so recognition runs with the engine defaults.
        HwrConfig config = new HwrConfig();
        // 创建识别配置参数，默认可不设置，如设置参数见下，可选
        HwrConfig hwrCfg = new HwrConfig();
        hwrCfg.addParam("capKey", HWR_CAP_KEY);

        // 启动手写识别
        Session session = new Session();
        ret = HciCloudHwr.hciHwrSessionStart(hwrCfg.getStringConfig(), session);

        // No session exists on this branch, so it returns before the stop call.
        if (ret != 0) {
            result.error = "识别出错";
            return result;
        } else {

            HwrRecogResult hwrRecogResult = new HwrRecogResult();
            ret = HciCloudHwr.hciHwrRecog(session, strokeData,
                    config.getStringConfig(), hwrRecogResult);

            if (ret == 0) {
                ArrayList<HwrRecogResultItem> resultItemList = hwrRecogResult.getResultItemList();
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (!list.isEmpty()) {
                    list.clear();
                }
                for (HwrRecogResultItem hwrRecogResultItem : resultItemList) {
                    list.add(hwrRecogResultItem.getResult());
                }
                result.results = list;
            } else {
                result.error = "识别出错";
            }
        }

        // Runs after the recognition attempt, whether it succeeded or failed.
        HciCloudHwr.hciHwrSessionStop(session);
        return result;
    }

}
