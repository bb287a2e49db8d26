/*
 * Starts a local proxy for a video path and passes the proxy's local URL to the listener. The
 * listener's onParsed is called synchronously at the end of startProxy. Each call replaces the
 * stored server.
 */
package app.proxy;

import android.util.Log;

import com.velvalix.frame.playservice.encode.VideoProxyServer;

import listener.VideoParseListener;

import java.io.File;
import java.util.Random;

public class ProxyLauncher {
    private VideoProxyServer server;

    private String logTag = "IPlayer";

    public static int randomPort(int min, int max) {
        if (min > max) {
            return 0;
        } else if (min == max) {
            return min;
        } else {
            // nextInt excludes its bound, so (22000, 23000) yields 22000 to 22999.
            return min + (new Random().nextInt(max - min));
        }
    }

    private boolean fileExists(String videoPath) {
        File file = new File(videoPath);
        return file.exists();
    }

    public void startProxy(String uid, String videoPath, VideoParseListener videoParseListener) {
        boolean isLocalVideo = fileExists(videoPath);
        // 22111 is kept only if randomPort throws.
        int port = 22111;//默认固定的
        try {
            port = randomPort(22000,23000);
        } catch (Exception e) {
            e.printStackTrace();
            //发生异常时使用默认
        }
        boolean isHttpsVideo = videoPath.toLowerCase().startsWith("https://");//原链接是https
        server = new VideoProxyServer(isLocalVideo, isHttpsVideo, videoParseListener, port,15000);
        if (uid != null && !uid.equalsIgnoreCase("")) {
            // A per-user cache directory is set only for a non-null, non-empty uid.
            server.setCacheDir("YOUR_KEY_PREFIX" + uid);
        }
        Log.d(logTag, "port is:" + port);
        // 本地文件不走缓存
        server.setUseCache(!isLocalVideo);
        server.setFilePath(videoPath);
        server.setVideoUrl(videoPath);
        videoParseListener.onParsed(server.getLocalUrl());
    }
}
