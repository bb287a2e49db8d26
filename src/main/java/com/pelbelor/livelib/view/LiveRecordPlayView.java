/*
 * Replays recorded handwriting on top of per-page background images, with separate question and
 * answer page sets. Callers queue point and action entities through addPoint, addPageTurnAction,
 * addClearAction and addSwitchAction into pendingEntities. A pool thread started by
 * setBaseVideoInfo drains that list about every 5 ms and posts each entity to the UI thread. There
 * processEntity drives one StrokePainter per lId on the foreground canvasBitmap and records the
 * entity under a "page-isAnswer" key in pageEntities. A page jump wipes the foreground, replays
 * that page's stored entities onto it and loads its background from a DiskLruCache that
 * saveBackground fills. setBaseVideoInfo must run before any drawing, since it creates the bitmaps
 * and page arrays; onDetachedFromWindow stops the loop and recycles the bitmaps.
 */
package com.pelbelor.livelib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.jakewharton.disklrucache.DiskLruCache;
import com.pelbelor.livelib.R;
import com.pelbelor.livelib.entity.LiveBezierPointEntity;
import com.pelbelor.livelib.utils.LiveLog;
import com.pelbelor.livelib.utils.ThreadPoolUtils;

import app.livestream.StrokePainter;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.Future;

public class LiveRecordPlayView extends FrameLayout {
    /**
     * Upper bound on page indexes: replayPage and gotoPage clamp to 0..99, and pageEntities is
     * presized to 200 keys, one question and one answer list per page.
     */
    public static final int PAGE_LIMIT = 100;
    private ImageView backgroundView;
    private ImageView foregroundView;
    private LivePencileView pencilView;

    /**
     * Sized in setBaseVideoInfo and indexed by page number; a slot stays null until
     * loadPageBackground decodes it from the disk cache.
     */
    private Bitmap[] questionBitmaps;
    private Bitmap[] answerBitmaps;
    /**
     * Static, so every instance reports the same size through getOriginalWidth/getOriginalHight;
     * both stay -1 until setBaseVideoInfo runs.
     */
    private static double originalWidth = -1d;
    private static double originalHeight = -1d;
    /**
     * Replaced in setBaseVideoInfo by the empty bitmap's config; later copies and re-creations of
     * the foreground canvas use it.
     */
    public static Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    // 基础画布
    private Bitmap baseBitmap;
    // 空白图片 等同于基础画布，保持两者之间的引用和内存指向。其他question和answer会根据是否存在缓存来加载bitmap
    private Bitmap blankBitmap;
    /**
     * Background picked by selectBackground: either a page bitmap or blankBitmap.
     * updateBackgroundView skips it while it is null or recycled.
     */
    private Bitmap currentBitmap;
    /**
     * Foreground layer that strokes are painted onto. updateForegroundView and flushStroke create
     * a new one whenever they find it null or recycled.
     */
    private volatile Bitmap canvasBitmap;
    private ImageView eraserView;
    /**
     * Set only inside jumpToPage; resetDisplay also sets isAnswerPage back to false.
     */
    private volatile int currentPage = 0;
    private volatile boolean isAnswerPage;
    private long videoId;
    /**
     * Posted to the UI thread after every page jump and after every action entity.
     */
    private Runnable proofRunnable;
    // 回收bitamp队列
    private final Vector<Bitmap> recycledBitmaps = new Vector<>();
    /**
     * One StrokePainter per stroke identifier, created on first use and sized to the canvas.
     */
    private HashMap<Long, StrokePainter> strokeControls;
    /**
     * Pixel size of the eraser icon, applied in setEraserChecked and centered on the point in
     * moveEraserView.
     */
    private int eraserWidth=48;
    private int eraserHeight=42;
    /**
     * Cached as {xOffset, yOffset, scale}, computed once on the first eraser move and kept
     * afterwards.
     */
    private double[] transform;

    /**
     * 所有页面的笔画数据
     */
    private final Map<String, List<LiveBezierPointEntity>> pageEntities = new HashMap<>(PAGE_LIMIT * 2);
    /**
     * 待处理的数据
     */
    private final List<LiveBezierPointEntity> pendingEntities = new ArrayList<>(1024);
    /**
     * Mirrors the last setEraserChecked call; processEntity compares against it so it calls
     * setStrokeEraser only when the mode changes.
     */
    private boolean eraserChecked;
    private Future<?> drawTask;
    private boolean pencilShown;
    /**
     * Maps lId to whether a stroke has begun and not yet ended; an lId with no entry counts as
     * inactive.
     */
    private LongSparseArray<Boolean> activeStrokes;
    private DiskLruCache diskCache;
    private boolean stopDrawing;
    /**
     * Cleared while jumpToPage or addPoints rebuild pages, so runDrawLoop leaves pendingEntities
     * queued until the rebuild ends.
     */
    private volatile boolean drawingEnabled;

    public LiveRecordPlayView(@NonNull Context context) {
        this(context, null);
    }

    public LiveRecordPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds only the child views here; no bitmaps exist until setBaseVideoInfo.
     */
    public LiveRecordPlayView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 跳转页面
     *
     * @param index 跳到的页面 从0开始
     */
    private void jumpToPage(int index, boolean isAnswer) {
        // Order matters: drain off, foreground wiped, stored strokes for the target replayed
        // synchronously, background loaded (possibly a disk read on this thread), view swap
        // posted, then drain back on. Entities queued meanwhile are applied after the new page is
        // built.
        long startTime = SystemClock.elapsedRealtime();
        drawingEnabled = false;
        if (null != canvasBitmap && !canvasBitmap.isRecycled()) {
            Canvas canvas = new Canvas(canvasBitmap);
            // CLEAR mode makes every pixel fully transparent, so the background view shows through
            // wherever no stroke is drawn.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        } else {
            LiveLog.error("=======================null != mCanvasBitmap && !mCanvasBitmap.isRecycled()=false==================================");
        }
        replayPage(index, isAnswer);
        //TODO 此处处理背景应该是优先加载，还是等前景的笔画全部重建以后？
        loadPageBackground(isAnswer, index);
        jumpToPageAsync(index, isAnswer);
        // Updated only after the replay, so any isAnswerPage or currentPage read during replayPage
        // still sees the old page.
        this.currentPage = index;
        this.isAnswerPage = isAnswer;
        if (null != proofRunnable) {
            post(proofRunnable);
        }
        drawingEnabled = true;
        LiveLog.errorFormat("jumpToPage %s-%s 耗时：%s", index, isAnswer, SystemClock.elapsedRealtime() - startTime);
    }

    /**
     * 恢复最后的状态
     */
    private void restoreLastStatus(LiveBezierPointEntity[] lastEntities) {
        // Posted by addPoints after jumpToPage's own posts, so on the FIFO message queue it runs
        // after the deferred last-stroke draw and refreshPage.
        setLastStatus(lastEntities);
    }

    /**
     * 异步回放笔画结束
     *
     * @param canvas 画布
     */
    private void drawAndFinishStroke(Canvas canvas, long lId) {
        // 绘制
        drawStroke(canvas, lId);
        // 结束笔画
        endStroke(lId);
    }

    /**
     * 异步刷新当前页面内容
     */
    private void initPageAsync() {
        // Runs on a pool thread, so the disk read stays off the UI thread. The first question page
        // is loaded, then resetDisplay is posted because view changes must happen on the UI
        // thread.
        loadPageBackground(false, 0);
        post(this::resetDisplay);
    }

    /**
     * 分发逻辑实体
     *
     * @param entity 逻辑实体
     */
    private void dispatchEntity(LiveBezierPointEntity entity) {
        // Runs on the UI thread; each call comes from a Runnable posted by runDrawLoop.
        processEntity(entity);
    }

    /**
     * 绘制等待队列
     * 轮询等待队列，取出新的数据后投递到主线程处理。
     */
    private void runDrawLoop() {
        // Reused batch buffer; cleared on each enabled pass so entities are posted only once.
        List<LiveBezierPointEntity> toDraw = new ArrayList<>();
        // Exits when stopDrawing is set or when drawTask.cancel(true) interrupts the thread.
        // SystemClock.sleep swallows the interruption but keeps the interrupt flag, so
        // isInterrupted still sees it.
        while (!stopDrawing && !Thread.currentThread().isInterrupted()) {
            SystemClock.sleep(5);
            if (drawingEnabled) {
                // 等待队列不额为0，进入锁定状态，执行取出数据的操作
                toDraw.clear();
                // This size read outside the lock only decides whether to take the lock. The copy
                // and clear happen together under it, so an entity enqueued concurrently lands in
                // this batch or the next one.
                if (0 == pendingEntities.size()) {
                    continue;
                }
                synchronized (pendingEntities) {
                    toDraw.addAll(pendingEntities);
                    pendingEntities.clear();
                }
                // 释放锁，进入逻辑执行部分
                for (LiveBezierPointEntity entity : toDraw) {
                    // One post per entity; the message queue keeps them in arrival order, which
                    // the stroke state machine in processEntity depends on.
                    post(() -> dispatchEntity(entity));
                }
            }
        }

        LiveLog.error("终止绘制线程");
    }

    /**
     * 跳转页面
     *
     * @param index    页面索引
     * @param isAnswer 是否是答案页码
     */
    private void refreshPage(int index, boolean isAnswer) {
        // Runs on the UI thread after jumpToPage. It shows the rebuilt foreground, draws the
        // default painter's path onto it, wraps it in an antialiased drawable, then selects and
        // shows the background for the new page.
        this.setForeGroundBitmap(canvasBitmap);
        flushDefaultStroke();
        updateForegroundView();
        selectBackground(index, isAnswer);
        updateBackgroundView();
    }

    private void moveEraserView(float x, float y) {
        // The icon follows points only in eraser mode; setEraserChecked keeps it hidden otherwise.
        if (!eraserChecked) {
            return;
        }
        if (null != eraserView) {
            // Uses the same fit-center math as the ImageViews. For a 1080x1920 view over a
            // 1920x1080 canvas: scale = min(0.5625, 1.78) = 0.5625, xOffset = 0, yOffset = (1920 -
            // 607.5) / 2 = 656.25.
            if (transform == null) {
                transform = new double[]{0, 0, 1.0};
                // 缩放比例
                int width = getWidth();
                int height = getHeight();
                double ratioW = 1.0 * width / canvasBitmap.getWidth();
                double ratioH = 1.0 * height / canvasBitmap.getHeight();
                transform[2] = (ratioW > ratioH) ? ratioH : ratioW;
                // x偏移
                transform[0] = (width - canvasBitmap.getWidth() * transform[2]) / 2;
                // y偏移
                transform[1] = (height - canvasBitmap.getHeight() * transform[2]) / 2;
            }
            // 橡皮定位
            x = (float) (x * transform[2]);
            y = (float) (y * transform[2]);
            // Centers the icon on the point. With the numbers above, point (100,200) maps to
            // (56.25,112.5), so the icon spans left 32, top 747, right 80, bottom 789.
            int halfW = eraserWidth / 2;
            int halfH = eraserHeight / 2;
            eraserView.layout((int) (transform[0] + x - halfW),
                    (int) (transform[1] + y - halfH),
                    (int) (transform[0] + x + halfW),
                    (int) (transform[1] + y + halfH)
            );
            // 缩放比例 = 实际显示宽度/真实坐标宽度
        }
    }

    private void movePencil(float x, float y) {
        // The pencil receives raw canvas coordinates; no fit-center scaling is applied here.
        if (pencilShown) {
            if(null!=pencilView) {
                pencilView.moveTo(x, y);
            }
        }
    }

    /**
     * Prepares the painter for lId, syncs the pencil icon's eraser look, draws the painter's
     * current path onto the canvas and marks the stroke active. Later pTag 1/2 entities for this
     * lId then continue it instead of starting a new one.
     */
    private synchronized void beginStroke(boolean isErase, long lId) {
        getStrokeControl(lId).setEraser(isErase);
        getStrokeControl(lId).start();
        if (pencilShown) {
            if(null!=pencilView) {
                pencilView.setEraser(isErase);
            }
        }
        flushStroke(lId);
        setStrokeActive(lId, true);
    }

    /**
     * Adds the point through the painter, moves the eraser and pencil indicators to it, then
     * redraws the painter's path onto the foreground so the line grows live.
     */
    private synchronized void addStrokePoint(float x, float y, float force, long lId) {
        getStrokeControl(lId).addPointWithFlush(x, y, force);
        moveEraserView(x, y);
        movePencil(x, y);
        flushStroke(lId);
    }

    /**
     * Resets the painter, draws its path once more and marks lId inactive, so the next entity for
     * this lId starts a fresh stroke.
     */
    private synchronized void endStroke(long lId) {
        getStrokeControl(lId).reset();
        flushStroke(lId);
        setStrokeActive(lId, false);
    }

    /**
     * 回收图片队列中的图片，同时把队列置空
     */
    private void recycleBitmaps() {
        // Recycles under the vector's own lock, then empties it so no bitmap is recycled twice.
        synchronized (recycledBitmaps) {
            for (Bitmap bitmap : recycledBitmaps) {
                if (null != bitmap && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            recycledBitmaps.clear();
        }
        System.gc();
    }

    /**
     * 保存位图到缓存目录
     *
     * @param bitmap   存储的图片
     * @param cacheKey 缓存Key
     */
    @SuppressLint("WrongThread")
    private boolean saveBitmapToCache(Bitmap bitmap, String cacheKey) {
        // Refuses null or recycled bitmaps, since compress cannot read a recycled one.
        if (null == bitmap || bitmap.isRecycled()) {
            LiveLog.error("空bitmap,不保存："+cacheKey);
            return false;
        }
        try {
            // An existing entry counts as saved and is not rewritten; the snapshot is closed to
            // release its streams.
            DiskLruCache.Snapshot existing = diskCache.get(cacheKey);
            if (null != existing) {
                existing.close();
                return true;
            }
            DiskLruCache.Editor editor = diskCache.edit(cacheKey);
            boolean written = false;
            // Whether compress returns false or throws, the editor is aborted. A DiskLruCache edit
            // must end in commit or abort before that key can be edited again.
            try {
                OutputStream outputStream = editor.newOutputStream(0);
                try {
                    // PNG is lossless, so the quality argument has no effect on the stored image.
                    written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                } finally {
                    outputStream.close();
                }
            } finally {
                if (!written) {
                    editor.abort();
                }
            }
            if (!written) {
                return false;
            }
            // Commit makes the entry visible to later get calls, such as the one in
            // loadBitmapFromCache.
            editor.commit();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            LiveLog.errorFormat("DiskLruCache写入%s失败：%s", cacheKey, e.getMessage());
            return false;
        }
    }

    /**
     * 刷新当前页面的图片
     */
    private void refreshCurrentPage() {
        // Only changes currentBitmap; the caller must still call updateBackgroundView to show it.
        selectBackground(currentPage, isAnswerPage);
    }

    /**
     * 选中背景图
     *
     * @param pageNo  页码
     * @param isAnswer 是否是答案页
     */
    private void selectBackground(int pageNo, boolean isAnswer) {
        // Expects pageNo >= 0 and the arrays from setBaseVideoInfo. A page past the array end
        // falls back to the white blankBitmap: with 3 question pages, pageNo 5 shows blank. An
        // unloaded slot yields null, and updateBackgroundView then keeps the old image.
        if (isAnswer) {
            if (answerBitmaps.length <= pageNo) {
                currentBitmap = blankBitmap;
            } else {
                currentBitmap = answerBitmaps[pageNo];
            }
        } else {
            if (questionBitmaps.length <= pageNo) {
                currentBitmap = blankBitmap;
            } else {
                currentBitmap = questionBitmaps[pageNo];
            }
        }
    }

    /**
     * 设置画笔颜色
     *
     * @param color 颜色 ARGB
     */
    private synchronized void setStrokeColor(int color, long lId) {
        getStrokeControl(lId).getPaint().setColor(color);
    }

    /**
     * 检查笔画是否活动中
     *
     * @param lId 笔画标识
     */
    public synchronized boolean isStrokeActive(long lId) {
        // Unknown identifiers, and any call before the first stroke, report false.
        if (null == activeStrokes) {
            return false;
        }
        Boolean isActive = activeStrokes.get(lId);
        return null != isActive && isActive;
    }

    /**
     * 设置笔画活动状态
     *
     * @param lId      笔画标识
     * @param isActive 笔画是否活动中
     */
    private void setStrokeActive(long lId, boolean isActive) {
        // Creates the map on first use. It is not synchronized itself; every caller that changes
        // state holds the view lock or runs on the UI thread.
        if (null == activeStrokes) {
            activeStrokes = new LongSparseArray<>();
        }
        activeStrokes.put(lId, isActive);
    }

// ----------------------------------------------------- PRIVATE API 页码 -----------------------------------------------------

    /**
     * 异步跳转页面
     *
     * @param index    页面索引
     * @param isAnswer 是否是答案页码
     */
    private void jumpToPageAsync(int index, boolean isAnswer) {
        // Defers the view swap to the UI thread, because jumpToPage may be called from addPoints
        // on another thread.
        post(() -> refreshPage(index, isAnswer));
    }

    /**
     * 从缓存目录加载Bitmap到内存
     *
     * @param cacheKey 缓存键
     */
    private Bitmap loadBitmapFromCache(String cacheKey) {
        // Returns null on a cache miss, an undecodable entry or an IOException; diskCache must
        // already be open, which only saveBackground does.
        Bitmap cachedBitmap = null;
        try {
            DiskLruCache.Snapshot snapshot = diskCache.get(cacheKey);
            if (null == snapshot) {
                LiveLog.error("takeBitmap失败，"+cacheKey+"不存在");
                return null;
            }
            try {
                cachedBitmap = BitmapFactory.decodeStream(snapshot.getInputStream(0));
            } finally {
                // The snapshot is closed right after decoding, because the decoded bitmap no
                // longer needs the stream.
                snapshot.close();
            }
            if (null != cachedBitmap ) {
                // The decoded bitmap is copied as mutable and the decoded original recycled, so
                // the array slot holds a mutable bitmap.
                Bitmap copiedBitmap = cachedBitmap.copy(cachedBitmap.getConfig(), true);
                cachedBitmap.recycle();
                cachedBitmap = copiedBitmap;
            }else {
                LiveLog.error("takeBitmap失败【"+cacheKey+"】，得到bitmap为null");
            }
        } catch (IOException e) {
            LiveLog.errorFormat("DiskLruCache读取%s失败：%s", cacheKey, e.getMessage());
            e.printStackTrace();
        }
        return cachedBitmap;
    }

    /**
     * 加载页面的背景图，如果已存在就不从本地读取了
     */
    private void loadPageBackground(boolean isAnswer, int pageNo) {
        // Negative pages are ignored; page numbers past the array length are skipped further down.
        if(pageNo<0){
            return;
        }
        Bitmap[] bitmaps = isAnswer ? answerBitmaps : questionBitmaps;
        // Must match the key built in saveBackground, for example "bg-42-false-3". The fixed
        // locale keeps number formatting independent of the device setting.
        String cacheKey = String.format(Locale.CHINA, "bg-%s-%s-%s", videoId, isAnswer, pageNo);
        long start = SystemClock.elapsedRealtime();
        // The arrays are null until setBaseVideoInfo, so a call before it loads nothing.
        if(null==bitmaps){
            return;
        }

        if (bitmaps.length > pageNo) {
            Bitmap bitmap = bitmaps[pageNo];
            if (null == bitmap || bitmap.isRecycled()) {// 若bitmap存在的话，且未回收，就无需又从磁盘缓存中取了；如果内存中不存在，就得重新从磁盘取一份到内存中
                // On a miss this stores null, and selectBackground then returns null for the page.
                bitmaps[pageNo] = loadBitmapFromCache(cacheKey);
            }else{
                LiveLog.error("takeBitmap:页面 "+cacheKey+" 不需要读取，内存可用");
            }
        }
        LiveLog.errorFormat("takeBitmap:%s耗时%s", cacheKey, SystemClock.elapsedRealtime() - start);
    }

    /**
     * 更新背景
     */
    private synchronized void updateBackgroundView() {
        // A missing or recycled background leaves the previous image on screen instead of clearing
        // it.
        if (null == currentBitmap || currentBitmap.isRecycled()) {
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(getResources(), currentBitmap);
        drawable.setAntiAlias(true);
        backgroundView.setImageDrawable(drawable);
        backgroundView.postInvalidate();
    }

    /**
     * 更新前景
     */
    private synchronized void updateForegroundView() {
        // Re-creates a blank foreground sized like baseBitmap if needed, so this requires
        // setBaseVideoInfo to have run.
        if (null == canvasBitmap || canvasBitmap.isRecycled()) {
            canvasBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), bitmapConfig);
        }
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), canvasBitmap);
        bitmapDrawable.setAntiAlias(true);
        foregroundView.setImageDrawable(bitmapDrawable);
        foregroundView.postInvalidate();
    }

    // ----------------------------------------------------- 视频基础信息 -----------------------------------------------------

    public static double getOriginalHight() {
        return originalHeight;
    }

    public static double getOriginalWidth() {
        return originalWidth;
    }

// ----------------------------------------------------- 内部方法 -----------------------------------------------------

    /**
     * 获取默认的Stream控制对象
     * @return StrokePainter
     */
    @NonNull
    private StrokePainter getStreamControl() {
        // lId 0 is the default painter used by the pen color and size getters and setters.
        return getStrokeControl(0);
    }

    /**
     * 按照真实的动作来给实体们分类
     * @param pointEntity 逻辑实体
     * @param result 分类结果[最后一个翻页，最后一个答案问题切换，最后一个笔画起点，最后一个绘制点]
     */
    private void classifyEntity(LiveBezierPointEntity pointEntity, LiveBezierPointEntity[] result){
        // 动作实体
        if (pointEntity.doAction) {
            // 清屏动作实体
            if (pointEntity.clearScreen) {
                // 清除一个页面的所有点
                String key = String.format(Locale.CHINA, "%s-%s", pointEntity.pNO, pointEntity.showAnswerOrQuestion);
                // A clear in loaded data only empties the stored points; drawing happens later
                // when addPoints jumps to the page and replays it.
                List<LiveBezierPointEntity> entities = pageEntities.get(key);
                if (null != entities) {
                    entities.clear();
                }
            } else {
                if (pointEntity.pageTurning){
                    // Slot 0 ends up holding the last page-turn action in list order, slot 1 the
                    // last other action, such as a switch.
                    result[0] = pointEntity;
                }else {
                    result[1]=pointEntity;
                }
            }
        } else {
            // 其他实体，都是绘制相关实体
            String key = String.format(Locale.CHINA, "%s-%s", pointEntity.pNO, pointEntity.showAnswerOrQuestion);
            List<LiveBezierPointEntity> entities = pageEntities.get(key);
            if (null == entities) {
                // 初始容量设置为1024,可以消除集合扩容时数据拷贝的开销
                entities = new ArrayList<>(1024);
                pageEntities.put(key, entities);
            }
            entities.add(pointEntity);
            // pTag 0 marks a stroke start, so slot 2 keeps the last start; slot 3 keeps the last
            // drawing entity of any tag.
            if (pointEntity.pTag==0){
                result[2]=pointEntity;
            }
            result[3] = pointEntity;
        }
    }

    /**
     * 逻辑实体处理
     * @param pointEntity 逻辑实体
     */
    private void processEntity(LiveBezierPointEntity pointEntity) {
        // 动作实体
        if (pointEntity.doAction) {
            // 清屏动作实体
            if (pointEntity.clearScreen) {
                // 清除一个页面的所有点
                String key = String.format(Locale.CHINA, "%s-%s", pointEntity.pNO, pointEntity.showAnswerOrQuestion);
                // Clears the stored points first, so a jump to that page replays nothing.
                // clearCanvas then wipes what is on screen even when no jump was needed.
                List<LiveBezierPointEntity> entities = pageEntities.get(key);
                if (null != entities) {
                    entities.clear();
                }
                // 然后跳转页面
                if(pointEntity.showAnswerOrQuestion!=isAnswerPage||pointEntity.pNO!=currentPage) {
                    jumpToPage(pointEntity.pNO,pointEntity.showAnswerOrQuestion);
                }
                clearCanvas();
            } else {
                // 切页动作实体
                if(pointEntity.pageTurning) {
                    jumpToPage(pointEntity.pNO, pointEntity.showAnswerOrQuestion);
                }else {
                    // 答案问题模式切换
                    if(pointEntity.switchAnswerAndQuestion>0){
                        jumpToPage(0, pointEntity.switchAnswerAndQuestion == 1);
                    }else {
                        LiveLog.error("遇到了一个未知操作:" + new Gson().toJson(pointEntity));
                    }
                }
            }
            post(proofRunnable);
        } else {
            // 其他实体，都是绘制相关实体
            String key = String.format(Locale.CHINA, "%s-%s", pointEntity.pNO, pointEntity.showAnswerOrQuestion);
            List<LiveBezierPointEntity> entities = pageEntities.get(key);
            if (null == entities) {
                // 初始容量设置为1024,可以消除集合扩容时数据拷贝的开销
                entities = new ArrayList<>(1024);
                pageEntities.put(key, entities);
            }
            // pTag 1 continues an active stroke and pTag 2 adds its last point and ends it. Any
            // other non-zero tag on an active stroke draws nothing but is still stored.
            if(pointEntity.pTag!=0&&isStrokeActive(pointEntity.lId)) {
                if(pointEntity.pTag==1) {
                    addStrokePoint(pointEntity.x, pointEntity.y, pointEntity.force, pointEntity.lId);
                }else if(pointEntity.pTag==2){
                    addStrokePoint(pointEntity.x,pointEntity.y,pointEntity.force,pointEntity.lId);
                    endStroke(pointEntity.lId);
                }
            }else {
                // Reached for pTag 0 or a continuation whose lId has no active stroke, which
                // therefore starts a new stroke at this point. Any still-active stroke for the lId
                // is ended first, so each lId has at most one open stroke.
                if(isStrokeActive(pointEntity.lId)){
                    endStroke(pointEntity.lId);
                }

                if(eraserChecked!=pointEntity.isEraser) {
                    setStrokeEraser(pointEntity.isEraser,pointEntity.lId);
                }
                setStrokeWidth(pointEntity.strokeWidth,pointEntity.lId);
                setStrokeColor(pointEntity.color,pointEntity.lId);
                beginStroke(pointEntity.isEraser,pointEntity.lId);
                addStrokePoint(pointEntity.x, pointEntity.y, pointEntity.force,pointEntity.lId);
            }
            // Stored after drawing so replayPage can rebuild the page later from pageEntities.
            entities.add(pointEntity);
        }
    }

    /**
     * 清除画布
     */
    private synchronized void clearCanvas() {
        // 清理画布（透明）
        Canvas canvas = new Canvas(canvasBitmap);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // Reassigning the same bitmap makes the ImageView refresh its content after the clear.
        setForeGroundBitmap(canvasBitmap);
    }

    /**
     * 设置前景图
     * @param bitmap 前景图
     */
    private synchronized void setForeGroundBitmap(Bitmap bitmap) {
       // setImageBitmap replaces the antialiased drawable set in updateForegroundView until the
       // next refresh.
       this. canvasBitmap = bitmap;
        foregroundView.setImageBitmap(bitmap);
        foregroundView.invalidate();
    }

    /**
     * 绘制当前页的笔画
     * 先绘制，然后设置
     * @param pageNo 页码
     * @param isAnswer 是否是答案页
     */
    private void replayPage(int pageNo, boolean isAnswer) {
        // Clamps the page to 0..PAGE_LIMIT-1 for the lookup: 150 reads key "99-…", and -3 reads
        // "0-…".
        if(pageNo<0){
            pageNo=0;
        }
        int limitedPageNo=pageNo >= PAGE_LIMIT ? PAGE_LIMIT-1 : pageNo;
        String key = String.format(Locale.CHINA, "%s-%s", limitedPageNo, isAnswer);
        List<LiveBezierPointEntity> entities = pageEntities.get(key);
        // Sentinel meaning no entity was replayed, so no deferred finish is posted.
        long lastLid = Long.MAX_VALUE;
        if(null==canvasBitmap||canvasBitmap.isRecycled()){
            LiveLog.error("检测到mCanvasBitmap被回收或者为空");
            return;
        }
        Canvas canvas=new Canvas(canvasBitmap);
        // Turns on antialiasing and bitmap filtering for every draw on this canvas, whatever each
        // Paint's own flags are.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        if (null == entities) {
            entities = new ArrayList<>();
            // Registers an empty list so processEntity and classifyEntity find the key later.
            pageEntities.put(key, entities);
        }
        // Same state machine as processEntity, but points are added without flushing and completed
        // strokes are drawn once into this canvas. The replay therefore paints only finished paths
        // instead of redrawing after every point.
        for (LiveBezierPointEntity entity : entities) {
            lastLid = entity.lId;
            StrokePainter streamControl = getStrokeControl(lastLid);
            if (entity.pTag != 0 && isStrokeActive(entity.lId)) {
                if (entity.pTag == 1) {
                    streamControl.addPoint(entity.x, entity.y, entity.force);
                } else if (entity.pTag == 2) {
                    streamControl.addPoint(entity.x, entity.y, entity.force);
                    // 绘制已有笔记
                    drawStroke(canvas, entity.lId);
                    // 结束笔画
                    streamControl.reset();
                    setStrokeActive(entity.lId, false);
                }
            } else {
                // 另一个笔画开始了
                if (isStrokeActive(entity.lId)) {
                    drawStroke(canvas, entity.lId);
                    streamControl.reset();
                    setStrokeActive(entity.lId, false);
                }
                // 设置新笔画数据
                streamControl.setStrokeWidth(entity.strokeWidth);
                setStrokeColor(entity.color,entity.lId);
                streamControl.setEraser(entity.isEraser);
                // 开启新笔画
                setStrokeActive(entity.lId, true);
                streamControl.start();
                streamControl.addPoint(entity.x, entity.y, entity.force);
            }
        }
        // 处理最后一个笔画
        if (lastLid != Long.MAX_VALUE) {
            long finalLastLid = lastLid;
            post(() -> drawAndFinishStroke(canvas, finalLastLid));
        }
    }

    /**
     * 获取笔画控制
     * @param lId 笔画标识
     * @return 笔画控制
     */
    @SuppressLint("UseSparseArrays")
    @NonNull
    private StrokePainter getStrokeControl(long lId) {
        // Painters are created lazily per lId and never removed from the map.
        if (null == strokeControls) {
            strokeControls = new HashMap<>(4);
        }
        StrokePainter result = strokeControls.get(lId);
        if (null == result) {
            // Sized to the foreground canvas. Without one it falls back to the first question
            // bitmap, which must then already be loaded.
            if(null!=canvasBitmap&&!canvasBitmap.isRecycled()){
                result = new StrokePainter(canvasBitmap.getWidth(), canvasBitmap.getHeight());
            }else {
                result = new StrokePainter(questionBitmaps[0].getWidth(), questionBitmaps[0].getHeight());
            }
            strokeControls.put(lId, result);
        }
        return result;
    }


    /**
     * 初始化磁盘缓存策略
     * @return 是否初始化成功
     */
    private boolean initDiskCache() {
        // Prefers external cache storage and falls back to internal cache storage when that is
        // unavailable.
        File cacheParent = getContext().getExternalCacheDir();
        if (null == cacheParent) {
            cacheParent = getContext().getCacheDir();
        }
        if (null == cacheParent) {
            LiveLog.error("无法获取缓存目录");
            return false;
        }
        File cacheDir = new File(cacheParent.getAbsolutePath() + "/live_view/");
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            LiveLog.error("无法创建缓存目录子目录");
            return false;
        }
        try {
            // App version 1, one value per entry, a size limit of 1363148800 bytes (1300 MiB),
            // after which least-recently-used entries are evicted.
            diskCache = DiskLruCache.open(cacheDir, 1, 1, 1363148800);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Runs on the UI thread after initPageAsync: shows question mode at currentPage with its
     * background and a cleared foreground.
     */
    private void resetDisplay() {
        isAnswerPage=false;
        refreshCurrentPage();
        updateBackgroundView();
        clearCanvas();
    }

    /**
     * 初始化内部视图
     */
    private void initViews() {
        // Add order fixes drawing order: background at the bottom, strokes above it, eraser icon
        // on top. The pencil view is added later and so sits above all three.
        backgroundView = new ImageView(getContext());
        backgroundView = new ImageView(getContext());
        foregroundView = new ImageView(getContext());
        eraserView= new ImageView(getContext());

        backgroundView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        foregroundView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Hidden until setEraserChecked(true); that method also sets its size.
        eraserView.setImageResource(R.mipmap.live_ico_eraser_c);
        eraserView.setVisibility(GONE);

        addView(backgroundView);
        addView(foregroundView);
        addView(eraserView);

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        foregroundView.setLayoutParams(params);
        backgroundView.setLayoutParams(params);
    }

    /**
     * 跳转到页面
     * @param index 页面索引
     */
    public synchronized void gotoPage(int index) {
        // Clamps to 0..PAGE_LIMIT-1 and keeps the current question/answer mode; gotoPage(250)
        // jumps to page 99.
        if(index<0){
            index=0;
        }
        jumpToPage(index > PAGE_LIMIT - 1 ? PAGE_LIMIT - 1 : index, isAnswerPage);
    }

    /**
     * 保存页面背景到缓存中
     * @param videoId 视频标识
     * @param bitmap 背景
     * @param isAnswer 当前背景是否是答案页
     * @param pageNo 页号
     * @return 是否保存成功
     */
    public boolean saveBackground(long videoId, Bitmap bitmap, boolean isAnswer, int pageNo) {
        // The only place diskCache is opened, so at least one save must happen before
        // loadPageBackground can read anything.
        if (null == diskCache){
            if(!initDiskCache()){
                return false;
            }
        }
        // Same key format as loadPageBackground, so a background saved here for page 3 of video 42
        // loads for that page.
        String cacheKey = String.format(Locale.CHINA, "bg-%s-%s-%s", videoId, isAnswer, pageNo);
        if (null == bitmap||bitmap.isRecycled()) {
            if(null==bitmap){
                LiveLog.error(cacheKey + "未能成功保存:bitmap==null");
            }else {
                LiveLog.error(cacheKey + "未能成功保存:bitmap isRecycled");
            }
            return false;
        }
        return saveBitmapToCache(bitmap, cacheKey);
    }

    /**
     * 设置基础的视频信息：视频标识，页数，基础画布，背景图等
     * @param videoId 视频标识
     * @param questionImageCount 题目页数
     * @param answerImageCount 答案页数
     * @param btimapEmpty 空白图偏
     */
    public void setBaseVideoInfo(long videoId,int questionImageCount,int answerImageCount, Bitmap btimapEmpty) {
        // The empty bitmap fixes canvas size and config, so it is required.
        if(null==btimapEmpty||btimapEmpty.isRecycled()){
            throw new RuntimeException("setBaseVideoInfo()中emptyBitmap不可为空");
        }
        LiveRecordPlayView.this.videoId = videoId;
        bitmapConfig = btimapEmpty.getConfig();
        // Two independent mutable copies: the foreground canvas, and the base that is then painted
        // white.
        this.canvasBitmap = btimapEmpty.copy(bitmapConfig, true);
        this.baseBitmap = btimapEmpty.copy(bitmapConfig,true);
        // 绘制基础图层
        Canvas canvas = new Canvas(baseBitmap);
        canvas.drawColor(Color.WHITE);

        // blankBitmap and baseBitmap are the same object, so recycling one recycles the other.
        this.blankBitmap = baseBitmap;

        // 初始化页码相关字段
        questionBitmaps = new Bitmap[questionImageCount];
        answerBitmaps = new Bitmap[answerImageCount];

        LiveRecordPlayView.originalWidth = btimapEmpty.getWidth();
        LiveRecordPlayView.originalHeight = btimapEmpty.getHeight();
        // The caller's bitmap is recycled here and must not be used after this call.
        btimapEmpty.recycle();

        ThreadPoolUtils.execute(this::initPageAsync);

        // Interrupting the previous loop stops it; stopDrawing is reset so the new loop does not
        // exit at once.
        if(null!=drawTask){
            drawTask.cancel(true);
        }
        this.stopDrawing=false;
        drawTask = ThreadPoolUtils.submit(this::runDrawLoop);
    }

    /**
     * 设置橡皮擦工具
     * @param isEraser 是否是橡皮
     * @param lId 笔画标识
     */
    public synchronized void setStrokeEraser(boolean isEraser,long lId) {
        // Also toggles the eraser icon and pencil view, so it must run on the UI thread.
        getStrokeControl(lId).setEraser(isEraser);
        setEraserChecked(isEraser);
    }

    public synchronized void setStrokeWidth(float width,long lId) {
        getStrokeControl(lId).setStrokeWidth(width);
    }

    /**
     * 获取当前页码
     * @return 页码
     */
    public synchronized int getCurrentPageIndex() {
        return currentPage;
    }

    public synchronized String getPageKey() {
        // Labels are 1-based: answer page index 2 gives "A:P3".
        return (isAnswerPage ? "A:P" : "Q:P") + (currentPage + 1);
    }

    public synchronized int getPenColor() {
        return getStreamControl().getPaint().getColor();
    }

    public synchronized float getPenSize() {
        return getStreamControl().getStrokeWidth();
    }

    /**
     * 问题答案切换
     *
     * @param pageNo 页码
     */
    public void addSwitchAction(int switchMode, int pageNo) {
        // Holding the same lock enqueueEntity takes is allowed because Java monitors are
        // reentrant.
        synchronized (pendingEntities) {
            LiveBezierPointEntity entity = new LiveBezierPointEntity();
            entity.doAction = true;
            entity.switchAnswerAndQuestion = switchMode;
            entity.pNO = pageNo;
            enqueueEntity(entity);
        }
    }

    /**
     * 清屏动作实体
     *
     * @param pageIndex    页面索引
     * @param showAnswerOrQuestion 是否是答案页面
     */
    public void addClearAction(int pageIndex, boolean showAnswerOrQuestion) {
        synchronized (pendingEntities) {
            LiveBezierPointEntity entity = new LiveBezierPointEntity();
            entity.doAction = true;
            entity.clearScreen = true;
            entity.pNO = pageIndex;
            entity.showAnswerOrQuestion = showAnswerOrQuestion;
            enqueueEntity(entity);
        }
    }

    /**
     * 页面跳转
     *
     * @param pageIndex    页面索引
     * @param showAnswerOrQuestion 是否是答案页面
     */
    public void addPageTurnAction(int pageIndex, boolean showAnswerOrQuestion) {
        synchronized (pendingEntities) {
            LiveBezierPointEntity entity = new LiveBezierPointEntity();
            entity.doAction = true;
            entity.pageTurning = true;
            entity.pNO = pageIndex;
            entity.showAnswerOrQuestion = showAnswerOrQuestion;
            enqueueEntity(entity);
        }
    }

    /**
     * 添加点
     *
     * @param x         坐标x
     * @param y         坐标y
     * @param pressure  压力值
     * @param pTag      标签（开始、途中、结束）
     * @param color     笔画颜色
     * @param isEraser  是否是橡皮擦
     * @param pWidth    笔画粗细
     * @param pNO       页面索引
     * @param showAnswerOrQuestion 是否是答案页面
     */
    public void addPoint(int x, int y, int pressure, int pTag, int color, boolean isEraser, float pWidth, int pNO, boolean showAnswerOrQuestion) {
        // pTag is stored as a short: 0 starts a stroke, 1 continues it, 2 ends it, as
        // processEntity reads them.
        synchronized (pendingEntities) {
            LiveBezierPointEntity entity = new LiveBezierPointEntity();
            entity.x = x;
            entity.y = y;
            entity.force = pressure;
            entity.pTag = (short) pTag;
            entity.color = color;
            entity.isEraser = isEraser;
            entity.strokeWidth = pWidth;
            entity.pNO = pNO;
            entity.showAnswerOrQuestion = showAnswerOrQuestion;
            enqueueEntity(entity);
        }
    }

    /**
     * 添加数据入队
     *
     * @param entity 数据内容
     */
    public void enqueueEntity(LiveBezierPointEntity entity) {
        // The only way entities enter pendingEntities; runDrawLoop drains them.
        synchronized (pendingEntities) {
            pendingEntities.add(entity);
        }
    }

    /**
     * 清除并添加某页坐标点
     *
     * @param loadedPoints  坐标点列表
     * @param clearAll      是否应该清除所有的点
     */
    public void addPoints(List<LiveBezierPointEntity> loadedPoints, boolean clearAll) {
        // Filled by classifyEntity: [last page turn, last other action, last stroke start, last
        // drawing point].
        LiveBezierPointEntity[] lastPoints=new LiveBezierPointEntity[4];
        synchronized (pendingEntities) {
            // Left off here; the jumpToPage call below turns drawing back on when it finishes.
            drawingEnabled = false;
            // Empties every stored page list but keeps the keys; nothing queued is kept in this
            // case.
            if (clearAll) {
                //数据重置，从0开始的页面，和答案
                synchronized (pageEntities) {
                    Collection<List<LiveBezierPointEntity>> allPageEntities = pageEntities.values();
                    for (List<LiveBezierPointEntity> entities : allPageEntities) {
                        if (null != entities) {
                            entities.clear();
                            LiveLog.error("addPoints：清理已有数据");
                        }
                    }
                }
            } else {
                // Prepends still-queued live entities so they are classified before the loaded
                // ones; loadedPoints must therefore be mutable.
                loadedPoints.addAll(0, pendingEntities);
            }

            pendingEntities.clear();
        }
        int lastPageIndex=0;
        boolean moveTo=false;
        boolean lastIsAnswer=false;
        // Classification only stores entities in pageEntities; the jump below is what draws them.
        synchronized (pageEntities){
            for (LiveBezierPointEntity pointEntity : loadedPoints) {
                classifyEntity(pointEntity,lastPoints);
            }
            // Slot 0 holds the last page turn, which gives the target page and mode.
            LiveBezierPointEntity lastClearScreen = lastPoints[0];
            if(null!= lastClearScreen){
                lastPageIndex=lastClearScreen.pNO;
                lastIsAnswer=lastClearScreen.showAnswerOrQuestion;
                moveTo=true;
            }
            // With a switch action, lastIsAnswer is true only when switchAnswerAndQuestion is 1.
            LiveBezierPointEntity lastPageTurn = lastPoints[1];
            // A later action in slot 1 overrides the mode, and resets the page to 0 when its id is
            // after the page turn's. Page turn id 10 to question page 4 followed by switch id 12
            // with mode 1 gives jumpToPage(0, true). With neither slot set, the current page is
            // rebuilt.
            if(null!=lastPageTurn){
                lastIsAnswer=lastPageTurn.switchAnswerAndQuestion==1;
                if(null!=lastClearScreen&&lastClearScreen.id<lastPageTurn.id) {
                    lastPageIndex = 0;
                }
                moveTo=true;
            }
            if(moveTo){
                jumpToPage(lastPageIndex,lastIsAnswer);
            }else {
                jumpToPage(currentPage, isAnswerPage);
            }
            LiveLog.errorFormat("最后跳转到：%s-%s:%s",lastPageIndex, lastIsAnswer,new Gson().toJson(lastPoints));
        }
        post(() -> restoreLastStatus(lastPoints));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // cancel(true) interrupts the loop thread and stopDrawing ends it on its next check.
        if(null!=drawTask){
            drawTask.cancel(true);
        }
        this.stopDrawing=true;
        // 回收图片
        if (null != currentBitmap && !currentBitmap.isRecycled()) {
            currentBitmap.recycle();
        }
        if (null != canvasBitmap && !canvasBitmap.isRecycled()) {
            canvasBitmap.recycle();
        }
        if(null!=baseBitmap&&!baseBitmap.isRecycled()) {
            baseBitmap.recycle();
        }
        recycleBitmaps();
        if(null!= questionBitmaps){
            for (Bitmap bitmap : questionBitmaps) {
                if (null != bitmap && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
        if(null!= answerBitmaps){
            for (Bitmap bitmap : answerBitmaps) {
                if (null != bitmap && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }

// ----------------------------------------------------------------  public ----------------------------------------------------------------

    /**
     * 刷新默认笔画
     */
    public synchronized void flushDefaultStroke() {
        // Draws the path of the lId 0 painter.
        flushStroke(0L);
    }

    /**
     * 刷新笔画
     * @param lId 笔画标识
     */
    public synchronized void flushStroke(long lId) {
        // Redraws the painter's whole current path onto the foreground. A missing foreground is
        // replaced by a copy of the white baseBitmap.
        Path directlyDrawPath = getStrokeControl(lId).getPath();
        Paint directlyDrawPaint = getStrokeControl(lId).getPaint();
        if(null==canvasBitmap||canvasBitmap.isRecycled()){
            canvasBitmap=baseBitmap.copy(bitmapConfig,true);
        }
        Canvas canvas = new Canvas();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.setBitmap(canvasBitmap);
        canvas.drawPath(directlyDrawPath, directlyDrawPaint);
        // postInvalidate may be called from any thread, so this refresh works from the worker path
        // too.
        foregroundView.postInvalidate();
    }

    /**
     * 绘制路径
     * @param canvas 画布
     * @param lId 笔画标识
     */
    public synchronized void drawStroke(Canvas canvas,long lId) {
        // A null canvas is ignored; otherwise the painter's current path is drawn with its paint.
        if(null ==canvas){
            return;
        }
        canvas.drawPath(getStrokeControl(lId).getPath(), getStrokeControl(lId).getPaint());
    }

    public void setEraserChecked(boolean isChecked) {
        this.eraserChecked = isChecked;
        if(isChecked){
            eraserView.setVisibility(VISIBLE);
        }else {
            eraserView.setVisibility(GONE);
        }
        // Children added through addView carry FrameLayout params, so this cast holds. New params
        // are built only if none are set.
        FrameLayout.LayoutParams params =  (FrameLayout.LayoutParams)eraserView.getLayoutParams();
        if(null==params){
            params=new FrameLayout.LayoutParams(eraserWidth,eraserHeight);
        }
        params.width=eraserWidth;
        params.height=eraserHeight;
        // The icon starts centered; moveEraserView later places it at each point with layout().
        params.gravity= Gravity.CENTER;
        eraserView.setLayoutParams(params);
        // The pencil view is shown only while not erasing.
        setShowPencil(!isChecked);
    }

    public void setLastStatus(LiveBezierPointEntity[] lastPoints){
        LiveBezierPointEntity startOrContinueEntity = lastPoints[2];
        LiveBezierPointEntity movePoint = lastPoints[3];
        // Only page numbers are compared, not question/answer mode. The restored eraser mode,
        // width and lId 0 pen color, followed by beginStroke, let the next live points continue
        // the interrupted stroke.
        if(null!=startOrContinueEntity&&startOrContinueEntity.pNO==currentPage){
            setStrokeEraser(startOrContinueEntity.isEraser, startOrContinueEntity.lId);
            setStrokeWidth(startOrContinueEntity.strokeWidth, startOrContinueEntity.lId);
            setPenColor(startOrContinueEntity.color);
            // 如果是橡皮擦，不用移动画笔
            if(null!=movePoint) {
                movePencil(movePoint.x, movePoint.y);
            }
            beginStroke(startOrContinueEntity.isEraser, startOrContinueEntity.lId);
        }
    }

    public synchronized void setPenColor(int penColor) {
        // Affects only the default lId 0 painter; other strokes get their color from their
        // entities.
        setStrokeColor(penColor,0);
    }

    public synchronized void setPenSize(float penSize) {
        setStrokeWidth(penSize,0);
    }

    public void setProofRunnable(Runnable proofRunnable) {
        this.proofRunnable = proofRunnable;
    }

    public void setShowPencil(boolean isShow) {
        this.pencilShown=isShow;
        // The indexOfChild check keeps the same view from being added twice, since addView throws
        // for a child that already has a parent.
        if(isShow){
            if(null==pencilView){
                pencilView=new LivePencileView(getContext());
            }
            if(indexOfChild(pencilView)<0) {
                addView(pencilView);
            }
        }else {
            if(null!=pencilView&&indexOfChild(pencilView)>=0) {
                removeView(pencilView);
            }
        }
    }

    public synchronized String getPageKeyFor(boolean answerMode, int pageNo) {
        // Same format as getPageKey, but for any page: (false, 0) gives "Q:P1".
        return (answerMode ? "A:P" : "Q:P") + (pageNo + 1);
    }

    public synchronized boolean isShowingAnswer() {
        return isAnswerPage;
    }
}
