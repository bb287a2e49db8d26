/*
 * A video player screen that plays a url through ProxyLauncher. For type 1 it first resolves the
 * address with FileUrlRequest. onCreate reads the extras, prepares the player and registers for
 * network broadcasts and EventBus events. It then plays at once unless the device is on a non-wifi
 * network with the wifi tip preference on. Network events from EventBus resume, restart or close
 * playback, or show a wifi tip on disconnect. The playing and networkConnected fields carry this
 * state between those events.
 */
package com.velvalix.frame.diandu.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velvalix.frame.diandu.R;
import com.velvalix.frame.diandu.event.WifiStateChangeEvent;
import com.velvalix.frame.diandu.request.FileUrlRequest;
import com.velvalix.frame.diandu.utils.NetworkChangedReceiver;
import com.velvalix.frame.diandu.utils.NetworkUtils2;
import com.velvalix.frame.diandu.utils.PreferenceHelper;
import com.velvalix.frame.diandu.view.PRVideoPlayer;
import com.velvalix.frame.diandu.view.ToastUtil;
import com.velvalix.frame.diandu.view.WifiTipDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import listener.VideoParseListener;
import config.AppConfig;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.proxy.ProxyLauncher;

public class PRPlayerActivity extends BaseDianduActivity {
    private PRVideoPlayer videoPlayer;
    private String url;
    /**
     * 0 plays url directly, 1 resolves it first; any other value makes playByType do nothing.
     */
    private int type = 0;
    private ProxyLauncher videoParser;
    private Context context;
    private String title;
    private TextView retryView;

    public static void start(Context context, String title, String url, int type) {
        Intent intent = new Intent(context, PRPlayerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    /**
     * videoParser must already exist, so initPlayer has to run before this. Both failure callbacks
     * show a toast and reveal the retry view.
     */
    private void playVideo(String url) {
        videoParser.startProxy(null, url, new VideoParseListener() {

            @Override
            public void onLoadFailed() {
                ToastUtil.makeToastWithDuration(context, "视频加载失败", Toast.LENGTH_SHORT).show();
                retryView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onParseFailed(String msg, String msgCode) {
                ToastUtil.makeToastWithDuration(context, "视频解析失败", Toast.LENGTH_SHORT).show();
                retryView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onParsed(String videoUrl) {
                Log.i("PRPPRPlayerActivity", videoUrl);
                retryView.setVisibility(View.GONE);
                videoPlayer.setUp(videoUrl, false, title);
                videoPlayer.startPlayLogic();
                // Read by wifiChanged to choose between resuming the manager and starting over.
                playing = true;
            }
        });
    }

    private void requestVideoAddress() {
        // The resolved address is handed to playVideo, so type 1 passes through both the request
        // and the proxy; errors reveal the retry view.
        new FileUrlRequest(context, AppConfig.getToken(), url) {
            @Override
            public void onUrlResolved(String url) {
                playVideo(url);

            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.makeToastWithDuration(PRPlayerActivity.this, "视频地址解析失败！", Toast.LENGTH_SHORT).show();
                retryView.setVisibility(View.VISIBLE);
            }
        };
    }

    OrientationUtils orientationUtils;

    /**
     * Creates videoParser and configures the player view; onCreate calls it before any playback
     * can be triggered.
     */
    private void initPlayer() {
        videoParser = new ProxyLauncher();
        videoPlayer.setOverrideExtension("mp4");

        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        //wifi检测关闭
        videoPlayer.setNeedShowWifiTip(false);

        // Adds a Referer header to the request headers the player sends for the video.
        videoPlayer.setMapHeadData(new HashMap<String, String>() {{
            put("Referer", "  https://reader.example/");
        }});
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.onError(0, 9);

            }
        });
        videoPlayer.setIsTouchWiget(true);

        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private NetworkChangedReceiver networkReceiver;
    /**
     * Last known wifi state, so the tip dialog appears on a change from connected to disconnected,
     * not on every repeated event.
     */
    boolean networkConnected = true;
    boolean playing = false;

    private void registerWifiReceiver() {
        IntentFilter filter = new IntentFilter();
        // 监听wifi变化
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // 监听wifi连接状态
        filter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
        // 监听wifi连接上网络的状态
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        networkReceiver = new NetworkChangedReceiver();
        // Registered here and unregistered in onDestroy, so the two calls stay paired.
        registerReceiver(networkReceiver, filter);
    }

    @Override
    public void onBackPressed() {
        // Drops the player callbacks before the activity is torn down by the back press.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_simple_player);
        videoPlayer = (PRVideoPlayer) findViewById(R.id.video_player);
        retryView = findViewById(R.id.tv_retry);

        initPlayer();
        context = this;
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        type = getIntent().getIntExtra("type", 0);
        //注册wifi变化广播
        registerWifiReceiver();
        //如果断网自动，否则判断用户设置是否开启了提示
        if (!NetworkUtils2.isNetworkConnected(this) || NetworkUtils2.isWifiConnected(this)) {
            playByType();
        } else if (PreferenceHelper.getBooleanPref(this, "pref_show_wifi_tip", true)) {
            //开启了提示时不自动播放
        } else {
            playByType();
        }
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns the same path chosen by type, including the address request for
                // type 1.
                playByType();
            }
        });
    }

    /**
     * wifi提示对话框
     */
    private void showWifiTipDialog() {
        WifiTipDialog dialog = new WifiTipDialog();
        dialog.show(getFragmentManager(), "wifiTipDialog");
    }

    /**
     * 根据播放类型执行
     */
    private void playByType() {
        switch (type) {
            case 0:
                playVideo(url);
                break;
            case 1:
                requestVideoAddress();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkReceiver);
        EventBus.getDefault().unregister(this);
        // Releases the shared GSY player state when the screen goes away.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wifiChanged(WifiStateChangeEvent event) {
        // State 1 resumes a started video or starts over; state 2 closes the screen; any other
        // state rechecks wifi.
        if (event.getState() == 1) {
            if (playing)
                videoPlayer.getGSYVideoManager().start();
            else
                playByType();
        } else if (event.getState() == 2) {
            finish();
        } else {
            if (!NetworkUtils2.isWifiConnected(this)) {
                //wifi断开
                Log.i("NetworkChangedReceiver", "__断开了");
                // Shows the tip and pauses only on a change from connected, and only while the
                // preference is on.
                if (PreferenceHelper.getBooleanPref(this, "pref_show_wifi_tip", true) && networkConnected) {
                    showWifiTipDialog();
                    if (playing) videoPlayer.getGSYVideoManager().pause();
                }
                networkConnected = false;
            } else {
                //wifi连接
                networkConnected = true;
                Log.i("NetworkChangedReceiver", "__连接了");
            }
        }
    }
}
