/*
 * Loads recorded pen points and board actions from a BOS object, either the whole object or from a
 * byte offset, and feeds them to a LiveRecordPlayView. The sync methods hand the work to
 * ThreadPoolUtils. The task reads the append offset, stores it through setAppendOffset, parses
 * semicolon-separated records of comma-separated fields into point entities, passes them to the
 * view, and stores the last record's time through setLastEndTime. It then posts the optional
 * runnable to the view. Subclasses supply the live drawing, clearing, pen and state hooks.
 */
package com.pelbelor.livelib.utils.sdk;

import android.os.SystemClock;

import com.baidubce.services.bos.BosObjectInputStream;
import com.baidubce.services.bos.model.BosObject;
import com.pelbelor.livelib.entity.LiveBezierPointEntity;
import com.pelbelor.livelib.entity.LiveConfig;
import com.pelbelor.livelib.utils.LiveLog;
import com.pelbelor.livelib.utils.ThreadPoolUtils;
import com.pelbelor.livelib.view.LiveRecordPlayView;

import stroke.StrokeCallback;

import app.livestream.BosStorage;
import app.livestream.StrokeRecorder;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 笔迹数据同步基类
 */
public abstract class AbstractStrokeSync {

    protected LiveRecordPlayView playView;
    protected StrokeCallback listener;
    protected LiveConfig config;
    /**
     * Private and only incremented by parseStrokes, so point ids keep rising across every load
     * made by the same instance and are not restarted by reset.
     */
    private long pointIdCounter;

    /**
     * 解析 BOS 对象中的笔迹并交给播放视图绘制，返回最后一个点的时间
     */
    private int parseStrokes(LiveRecordPlayView playView, BosObject bosObject, boolean showProgress) {
        long start = SystemClock.elapsedRealtime();
        BosObjectInputStream io = bosObject.getObjectContent();
        InputStreamReader reader = new InputStreamReader(io);
        // Holds the time of the last record parsed and stays 0 when none is; the int cast on
        // return truncates values above Integer.MAX_VALUE.
        long endTime = 0;

        try {
            String lastCache = "";
            char[] buffer = new char[1024 * 1024];
            int len;
            List<LiveBezierPointEntity> data = new ArrayList<>();
            // After the stream is exhausted, read returns -1, and the loop runs once more only
            // while a partial record is still cached.
            while ((len = reader.read(buffer)) > 0 || !lastCache.isEmpty()) {
                // At the end of the stream a separator closes the last pending segment.
                lastCache += len > 0 ? new String(buffer, 0, len) : ";";
                // String.split drops trailing empty strings, so "a;b;" gives two items and a cache
                // holding only ";" gives none.
                String[] points = lastCache.split(";");
                if (points.length < 1) {
                    lastCache = "";
                    continue;
                }
                // 数据不以分隔符结尾时，最后一段不解析，保留下来与下次读取的数据拼接
                boolean tailCut = !lastCache.endsWith(";");
                // With "r1;r2;r3" the tail r3 may be incomplete, so only r1 and r2 are parsed now.
                int lastUnCompleted = tailCut ? points.length - 1 : points.length;
                for (int i = 0, size = lastUnCompleted; i < size; i++) {
                    String[] item = points[i].split(",");
                    // Every record needs at least eight fields; shorter ones, including empty
                    // segments from doubled separators, are skipped.
                    if (item.length < 8) {
                        continue;
                    }
                    LiveBezierPointEntity p = new LiveBezierPointEntity();
                    // Only IOException is caught below; a NumberFormatException from a malformed
                    // numeric field leaves the method, though the finally block still closes both
                    // streams.
                    p.lId = Long.valueOf(item[0]);
                    p.pTag = Short.valueOf(item[1]);
                    // Tag 3 is an action record whose eight fields fill timePoint, pNO and the
                    // show, clear, page-turning and switch fields; any other tag is a drawn point
                    // that needs eleven fields.
                    if(p.pTag ==3) {
                        // The stored time is scaled by ten, so a field of 1234 becomes 12340.
                        endTime = Long.valueOf(item[2]) * 10L;
                        p.timePoint = endTime;

                        p.pNO = Integer.valueOf(item[3]);
                        p.showAnswerOrQuestion = "1".equals(item[4]);
                        p.clearScreen = "1".equals(item[5]);
                        p.pageTurning="1".equals(item[6]);
                        p.switchAnswerAndQuestion = Integer.valueOf(item[7]);
                        p.doAction = true;
                    }else {
                        if (item.length < 11) {
                            continue;
                        }
                        endTime = Long.valueOf(item[2]) * 10L;
                        p.timePoint = endTime;
                        // Field 3 is an index into StrokeRecorder.COLORS rather than a colour
                        // value.
                        p.color = StrokeRecorder.COLORS[Integer.valueOf(item[3])].intValue();

                        p.x = Float.valueOf(item[4]);
                        p.y = Float.valueOf(item[5]);
                        p.force = Float.valueOf(item[6]);
                        p.pNO = Integer.valueOf(item[7]);
                        p.strokeWidth = Float.valueOf(item[8]);
                        p.isEraser = "1".equals(item[9]);//是否是橡皮擦
                        p.showAnswerOrQuestion = "1".equals(item[10]);
                    }
                    p.id = ++pointIdCounter;
                    data.add(p);
                    lastUnCompleted--;
                }
                // If the data read so far does not end in a separator, the last segment is
                // treated as a point cut off at the chunk boundary and is prefixed to the next
                // read.
                if (tailCut) {
                    lastCache = points[points.length - 1];
                } else {
                    lastCache = "";
                }
            }

            LiveLog.error("点数" + data.size() + "\n" + "反序列耗时：" + (SystemClock.elapsedRealtime() - start));

            start = SystemClock.elapsedRealtime();
            // The final parsed point is always given tag 2, even when it is a tag 3 action record.
            if(data.size()>0){
                LiveBezierPointEntity entity = data.get(data.size() - 1);
                if(entity.pTag!=2){
                    entity.pTag = 2;
                }
            }
            // showProgress is true for a full load and false for an offset load.
            playView.addPoints(data, showProgress);
            LiveLog.error(("绘制耗时：" + (SystemClock.elapsedRealtime() - start)));
        } catch (IOException e) {
            LiveLog.error(("反序列化bos " + "异常：" + e.getMessage()));
        } finally {
            try {
                reader.close();
            } catch (IOException ignore) {

            }
            if (io != null) {
                try {
                    io.close();
                } catch (IOException ignore) {

                }
            }
        }
        // 这一轮反序列读取的点的末尾时间
        return  (int)endTime;
    }

    private void loadStrokes(String objName, LiveRecordPlayView playView, Runnable runnable) {
        BosObject bosObject = BosStorage.getObject(objName);
        // For an appendable BOS object this is the position of the next append, so 0 means nothing
        // has been written.
        long appendOffset = bosObject.getObjectMetadata().getAppendOffset();
        LiveLog.error("appendOffset=" + appendOffset);
        setAppendOffset(appendOffset);
        if(appendOffset > 0) {
            int endTime = parseStrokes(playView, bosObject, true);
            setLastEndTime(endTime);
            LiveLog.error("lastEndTime:"+endTime);
        } else {
            LiveLog.error("历史上无笔迹，直接刷新界面");
            // An empty list is still passed so the view refreshes without strokes.
            playView.addPoints(new ArrayList<LiveBezierPointEntity>(), false);
        }
        if(runnable !=null){
            // View.post runs the callback on the UI thread after this load has finished.
            playView.post(runnable);
        }
        LiveLog.error("结束反序列化bos");
    }

    private void loadStrokesFromOffset(String objectName, long offset, LiveRecordPlayView playView, Runnable runnable) {
        BosObject bosObject = BosStorage.getObjectRange(objectName, offset, Long.MAX_VALUE);
        long appendOffset = bosObject.getObjectMetadata().getAppendOffset();
        LiveLog.error("appendOffset=" + appendOffset);
        setAppendOffset(appendOffset);
        if(appendOffset > 0) {
            int endTime = parseStrokes(playView, bosObject, false);
            setLastEndTime(endTime);
            LiveLog.error("lastEndTime:"+endTime);
        } else {
            LiveLog.error("进入房间期间无新笔迹，直接刷新界面");
            playView.addPoints(new ArrayList<LiveBezierPointEntity>(), false);
        }
        if(runnable !=null){
            playView.post(runnable);
        }
        LiveLog.error("结束反序列化bos");
    }

    protected void syncAsync(LiveRecordPlayView playView, Runnable runnable, String objName) {
        LiveLog.error("开始反序列化bos");
        // Returns at once, while the download, parsing and callback happen inside the pooled task
        // using the view passed here, not the one stored by bind.
        ThreadPoolUtils.execute(() -> loadStrokes(objName, playView, runnable));
    }

    protected void syncAsyncFromOffset(LiveRecordPlayView playView, Runnable runnable, String objectName, long offset) {
        LiveLog.error("开始反序列化bos:" + objectName);
        ThreadPoolUtils.execute(() -> loadStrokesFromOffset(objectName, offset, playView, runnable));
    }

    public abstract void onPointerDown(int x, int y);

    public abstract void onColorChanged(int pointerId, boolean showAnswerOrQuestion);

    public abstract void setEraser(int pointerId, boolean showAnswerOrQuestion);

    public void bind(LiveRecordPlayView view, LiveConfig config) {
        this.config = config;
        this.playView = view;
    }

    public void setListener(StrokeCallback callback) {
        this.listener = callback;
    }

    public void reset(){}

    public abstract void drawStroke(int event, int pointerId, int x, int y, int pressure, boolean showAnswerOrQuestion, float strokeWidth, int penColor, boolean isEraser);

    public abstract void clearAll();

    public abstract void refreshView(boolean showAnswerOrQuestion);

    public abstract void onPause();
    
    /**
     * Called from the loading task with the append offset before any strokes are parsed, even when
     * it is 0.
     */
    public abstract void setAppendOffset(long x);

    /**
     * Receives the time returned by parseStrokes and is not called when the append offset is 0.
     */
    public abstract void setLastEndTime(int x);
    public abstract void setPenStyle(StrokeRecorder.OnElapsedListener listener);
}
