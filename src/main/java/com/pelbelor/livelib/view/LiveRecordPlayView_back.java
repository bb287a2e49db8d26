/*
 * Shows recorded handwriting over page backgrounds as three stacked layers: a background image, a
 * stroke bitmap for the current page, and an eraser icon, with an optional pencil view above them.
 * Question mode and answer mode each keep their own page backgrounds and stroke bitmaps. Pages far
 * from the current one are written as PNGs to a DiskLruCache under "bg-" and "fg-" keys built from
 * videoId, mode and page, and read back when needed. Live drawing goes from drawPointForStroke
 * through a StrokePainter per stroke id to redrawStroke on canvasBitmap. replayStrokes instead
 * groups recorded points per page and draws them off-screen. setBaseVideoInfo or setBitmaps must
 * run before any drawing or paging, because originalBitmap sizes every canvas.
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

import com.jakewharton.disklrucache.DiskLruCache;
import com.pelbelor.livelib.R;
import com.pelbelor.livelib.entity.LiveBezierPointEntity;
import com.pelbelor.livelib.utils.LiveLog;
import com.pelbelor.livelib.utils.ThreadPoolUtils;

import app.livestream.StrokePainter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

public class LiveRecordPlayView_back extends FrameLayout {

    /**
     * Caps the stroke arrays of each mode and the clear-id arrays built by EntityScanner. setPage
     * and showPage clamp page indices to 0..99 with it.
     */
    public final static int MAX_PAGE_COUNT = 100;
    /**
     * Both stay -1 until a base bitmap is given to setBaseVideoInfo or setBitmaps. They are
     * static, so the last view configured sets them for every instance.
     */
    private static double originalWidth = -1;
    private static double originalHeight = -1;
    /**
     * Static and shared by all instances. setBaseVideoInfo copies it from the base bitmap,
     * setBitmaps from the first question background, and every new canvas bitmap uses it.
     */
    public static Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    private static int PEN_COLOR_RED = 0xffff0000;
    private static int PEN_COLOR_ALT = 0xff1697DB;
    private static int PEN_COLOR_BLACK = 0xff000000;
    /**
     * Opened on a pool thread by initCacheDir and null until then. It stays null if opening fails.
     * Each entry holds one PNG.
     */
    private DiskLruCache diskCache;
    /**
     * Part of every "bg-"/"fg-" disk key, so pages of different videos never share an entry.
     */
    private long videoId;
    /**
     * 题目/答案的背景图
     */
    private Bitmap[] questionBgBitmaps, answerBgBitmaps;
    //当前的模式
    private volatile boolean answerMode;

    //背景图层
    private ImageView backgroundView; // 背景底板层

    //前景图层
    private ImageView foregroundView;  // 前景笔迹层
    /**
     * Positioned under the pen point by updateEraserPosition, but only while eraserChecked is
     * true.
     */
    private ImageView eraserView;
    /**
     * Created lazily by setShowPencil. It only receives pen updates while pencilShown is true.
     */
    private LivePencileView pencilView;
    private boolean pencilShown, dirtyFlag;
    /**
     * The background on screen. It refers to a slot of one of the background arrays or to
     * blankBgBitmap, and recycleExceptNear clears its slot without recycling it.
     */
    private Bitmap bgBitmap;
    /**
     * 当前页的canvas 全路径笔记，等同于questionStrokeBitmaps或answerStrokeBitmaps[pageIndex];
     */
    private volatile Bitmap canvasBitmap;
    /**
     * The base bitmap from setBaseVideoInfo or setBitmaps. Its width and height size every stroke
     * canvas and StrokePainter, so most drawing and paging methods need it set.
     */
    private Bitmap originalBitmap;
    /**
     * A white-filled mutable copy of the base bitmap. It also serves as blankBgBitmap for pages
     * beyond the end of a background array.
     */
    private Bitmap blankBitmap;
    private Bitmap blankBgBitmap;
    //题目/答案笔记缓存
    private volatile int pageIndex = 0;
    /**
     * Indexed by page. A null or recycled slot means the page was never drawn in memory or has
     * been written to disk and released.
     */
    private Bitmap[] questionStrokeBitmaps = new Bitmap[MAX_PAGE_COUNT];
    private Bitmap[] answerStrokeBitmaps = new Bitmap[MAX_PAGE_COUNT];
    /**
     * Bitmaps pushed out of a page slot by setPage or toggleMode wait here until recycleBitmapBin
     * recycles them together.
     */
    private final Vector<Bitmap> recycleBin = new Vector<Bitmap>();
    /**
     * 不同的流控制器，负责产生笔触和笔触轨迹的绘制
     */
    private HashMap<Long, StrokePainter> strokeControls;
    /**
     * Maps a stroke id to true between the start of that stroke and its end. The replay code uses
     * it to decide whether a point continues a stroke or starts one.
     */
    private LongSparseArray<Boolean> eraserStates;
    /**
     * Size of the eraser icon in pixels. It is used both for its layout params and to center it on
     * the pen point.
     */
    private int eraserWidth = 48, eraserHeight = 42;
    private boolean eraserChecked;
    /**
     * Holds {offsetX, offsetY, scale}, mapping bitmap coordinates to view coordinates under
     * FIT_CENTER. It is computed on first use and then reused.
     */
    private double[] canvasTransform;
    /**
     * Assigned only after the subdirectory is known to exist, so deleteCacheFile skips it while it
     * is null.
     */
    private String cacheDirPath;

    public LiveRecordPlayView_back(@NonNull Context context) {
        this(context, null);
    }

    public LiveRecordPlayView_back(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Views are built on the calling thread, while the disk cache is opened on a pool thread.
     * Cache methods called right after construction may therefore still see diskCache as null.
     */
    public LiveRecordPlayView_back(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化背景图层和绘图图层
        ThreadPoolUtils.execute(() -> initCacheDir());
        initViews();
    }


    /**
     * Prefers external cache storage and falls back to internal storage. Returns false only when
     * no directory can be obtained or the subdirectory cannot be made. A failure in
     * DiskLruCache.open is printed and still returns true.
     */
    private boolean initCacheDir() {
        File dir = getContext().getExternalCacheDir();
        if (null == dir) {
            dir = getContext().getCacheDir();
        }
        if (null == dir) {
            LiveLog.error("无法获取缓存目录");
            return false;
        }
        File sub = new File(dir.getAbsolutePath() + "/live_view/");
        if (!sub.exists()) {
            if (!sub.mkdirs()) {
                LiveLog.error("无法创建缓存目录子目录");
                return false;
            }
        }
        cacheDirPath = dir.getAbsolutePath() + "/live_view/";
        try {
            // App version 1 and one value per key. The size cap is 1024 * 1024 * 1300 =
            // 1,363,148,800 bytes (1300 MiB), which still fits in an int.
            diskCache = DiskLruCache.open(sub, 1, 1, 1024 * 1024 * 1300);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }

    @SuppressLint("UseSparseArrays")
    private StrokePainter getOrCreateStrokeControl(long strokeId) {
        StrokePainter streamControl;
        if (null == strokeControls) {
            strokeControls = new HashMap<>(4);
        }
        streamControl = strokeControls.get(strokeId);
        if (null == streamControl) {
            // The painter's size comes from the base bitmap. Only when that is absent does it use
            // the first question background, which then must exist.
            if (originalBitmap != null && !originalBitmap.isRecycled()) {
                streamControl = new StrokePainter(originalBitmap.getWidth(), originalBitmap.getHeight());
            } else {
                streamControl = new StrokePainter(questionBgBitmaps[0].getWidth(), questionBgBitmaps[0].getHeight());
            }
            strokeControls.put(strokeId, streamControl);
        }
        return streamControl;
    }

    /**
     * The order of addView sets the z-order: backgrounds at the bottom, strokes above them, and
     * the eraser icon on top. A pencil view added later sits above all three.
     */
    private void initViews() {
        backgroundView = new ImageView(getContext());
        backgroundView = new ImageView(getContext());
        foregroundView = new ImageView(getContext());
        eraserView = new ImageView(getContext());
        // FIT_CENTER on both layers keeps backgrounds and strokes aligned. updateEraserPosition
        // reproduces the same scaling math by hand.
        backgroundView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        foregroundView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        eraserView.setImageResource(R.mipmap.live_ico_eraser_c);
        eraserView.setVisibility(GONE);
        addView(backgroundView);
        addView(foregroundView);
        addView(eraserView);

        // Only the two image layers fill the frame. The eraser's params are set in
        // setEraserChecked.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        foregroundView.setLayoutParams(params);
        backgroundView.setLayoutParams(params);
    }

    /**
     * Runs cat on the sysfs file for CPU 0's maximum frequency and collects stdout in 24-byte
     * reads. Returns "N/A" if the process or stream throws IOException, and trims the result.
     */
    public static String getMaxCpuFreq() {
        StringBuilder result = new StringBuilder();
        try {
            String[] args = {"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"};
            Process process = new ProcessBuilder(args).start();
            InputStream in = process.getInputStream();
            try {
                byte[] buffer = new byte[24];
                while (in.read(buffer) != -1) {
                    result.append(new String(buffer));
                }
            } finally {
                in.close();
                process.destroy();
            }
        } catch (IOException e) {
            e.printStackTrace();
            result = new StringBuilder("N/A");
        }
        return result.toString().trim();
    }

    /**
     * Returns -1 until a base bitmap has been set on some instance.
     */
    public static double getOriginalHight() {
        return originalHeight;
    }

    public static double getOriginalWidth() {
        return originalWidth;
    }

    /**
     * Painter of the default stroke id 0, which backs the pen color and size getters.
     */
    private StrokePainter getStreamControl() {
        return getOrCreateStrokeControl(0L);
    }

    /**
     * Only selects bgBitmap for the current page. updateBgView must follow for the change to
     * appear.
     */
    private void refreshBackground() {
        setBgBitmap(pageIndex);
    }

    /**
     * Swaps the bitmap shown by the foreground layer along with the field, so drawing and display
     * stay on the same bitmap.
     */
    private synchronized LiveRecordPlayView_back setCanvasBitmap(Bitmap bitmap) {
        canvasBitmap = bitmap;
        foregroundView.setImageBitmap(bitmap);
        foregroundView.invalidate();
        return this;
    }

    /**
     * Called before each replay group so that path state and started flags from one page do not
     * carry into the next.
     */
    private void clearStrokeControls() {
        eraserStates = null;
        if (null != strokeControls) {
            for (StrokePainter streamControl : strokeControls.values()) {
                streamControl.reset();
            }
        }
    }

    /**
     * Runs on a pool thread after toggleMode. For the mode being left, every loaded page except
     * page 0 is written to disk, which releases it. Page 0 is reloaded if empty, so switching back
     * finds it. Page 1 of the target mode is then preloaded, since toggleMode already shows its
     * page 0.
     */
    private void flushLayersToDisk(boolean targetAnswerMode) {
        if (targetAnswerMode) {
            LiveLog.error("模式：题目 --> 答案");
            for (int i = questionStrokeBitmaps.length - 1; i >= 0; i--) {
                if (i > 0) {
                    if (questionStrokeBitmaps[i] != null) {
                        saveForegroundPage(false, i);
                    }
                } else if (questionStrokeBitmaps[i] == null) {
                    loadPageBitmaps(false, i);
                }
            }
            loadPageBitmaps(true, 1);
        } else {
            LiveLog.error("模式：答案 --> 题目");
            for (int i = answerStrokeBitmaps.length - 1; i >= 0; i--) {
                if (i > 0) {
                    if (answerStrokeBitmaps[i] != null) {
                        saveForegroundPage(true, i);
                    }
                } else if (answerStrokeBitmaps[i] == null) {
                    loadPageBitmaps(true, i);
                }
            }
            loadPageBitmaps(false, 1);
        }
    }

    /**
     * 回收当前页以外的内存或者磁盘文件
     */
    private void recycleExceptNear(boolean safeMode, boolean answer, int index) {
        // Backgrounds are dropped for every page of the other mode and for pages of this mode more
        // than one away from index. For example, answer mode with index 3 keeps answer backgrounds
        // 2, 3 and 4.
        for (int i = 0; i < answerBgBitmaps.length; i++) {
            if (!answer || (i != index && i != index - 1 && i != index + 1)) {
                if (answerBgBitmaps[i] != null) {
                    if (!answerBgBitmaps[i].isRecycled() && answerBgBitmaps[i] != bgBitmap) {
                        answerBgBitmaps[i].recycle();
                    }
                    answerBgBitmaps[i] = null;
                }
            }
        }

        for (int i = 0; i < questionBgBitmaps.length; i++) {
            if (answer || (i != index && i != index - 1 && i != index + 1)) {
                if (questionBgBitmaps[i] != null) {
                    if (!questionBgBitmaps[i].isRecycled() && questionBgBitmaps[i] != bgBitmap) {
                        questionBgBitmaps[i].recycle();
                    }
                    questionBgBitmaps[i] = null;
                }
            }
        }
        // Every in-memory stroke bitmap of both modes is released. Unless safeMode is set, each
        // one is first written to disk, and replayStrokes passes clearFirst as safeMode.
        for (int i = 0; i < questionStrokeBitmaps.length; i++) {
            if (questionStrokeBitmaps[i] != null) {
                if (!questionStrokeBitmaps[i].isRecycled()) {
                    if (!safeMode) {
                        saveForegroundPage(false, i);
                    }
                    // saving may already have recycled and cleared the slot
                    if (questionStrokeBitmaps[i] != null) questionStrokeBitmaps[i].recycle();
                }
                questionStrokeBitmaps[i] = null;
            }
        }
        for (int i = 0; i < answerStrokeBitmaps.length; i++) {
            if (answerStrokeBitmaps[i] != null) {
                if (!answerStrokeBitmaps[i].isRecycled()) {
                    if (!safeMode) {
                        saveForegroundPage(true, i);
                    }
                    if (answerStrokeBitmaps[i] != null) answerStrokeBitmaps[i].recycle();
                }
                answerStrokeBitmaps[i] = null;
            }
        }
        //恢复当前模式首页背景图
        loadPageBitmaps(answer, index);
        loadPageBitmaps(answer, index - 1);
        loadPageBitmaps(answer, index + 1);
        //恢复另外一种模式首页背景图
        loadPageBitmaps(!answer, 0);
    }

    /**
     * Keeps roughly the current page and one page on each side in memory. Forward 4→5 preloads
     * page 6 and saves page 3; backward 5→4 saves page 6 and preloads page 3. A save is skipped
     * when that page equals the current pageIndex field, which setPage has already updated by the
     * time this runs.
     */
    private void preloadAdjacentPages(int oldPageIndex, int pageIndex) {
        if (oldPageIndex > pageIndex) {
            if (oldPageIndex + 1 != this.pageIndex) saveForegroundPage(isAnswerMode(), oldPageIndex + 1);
            if (pageIndex > 0) {
                loadPageBitmaps(isAnswerMode(), pageIndex - 1);
            }
        } else {
            loadPageBitmaps(isAnswerMode(), pageIndex + 1);
            if (oldPageIndex > 0 && oldPageIndex - 1 != this.pageIndex) {
                saveForegroundPage(isAnswerMode(), oldPageIndex - 1);
            }
        }
    }

    /**
     * Creates the sparse array on first use. A later put for the same id overwrites the earlier
     * state.
     */
    private void setStrokeEraserState(long strokeId, boolean state) {
        if (null == eraserStates) {
            eraserStates = new LongSparseArray<>();
        }
        eraserStates.put(strokeId, state);
    }

    /**
     * A page past the end of the background array shows the white blank. An in-range slot that is
     * still null leaves bgBitmap null, and updateBgView then keeps the image already on screen.
     */
    private void setBgBitmap(int pageIndex) {
        if (isAnswerMode()) {
            if (answerBgBitmaps.length <= pageIndex) {
                bgBitmap = blankBgBitmap;
            } else {
                bgBitmap = answerBgBitmaps[pageIndex];
            }
        } else {
            if (questionBgBitmaps.length <= pageIndex) {
                bgBitmap = blankBgBitmap;
            } else {
                bgBitmap = questionBgBitmaps[pageIndex];
            }
        }
    }

    /**
     * 从磁盘缓存读取bitmap，返回可修改的副本
     */
    private Bitmap takeBitmap(String key) {
        try {
            // Returns null for a missing key. The snapshot is closed before the copy, so the cache
            // entry is not held open.
            DiskLruCache.Snapshot snapshot = diskCache.get(key);
            if (null == snapshot) {
                LiveLog.error("takeBitmap失败，" + key + "不存在");
                return null;
            }
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(snapshot.getInputStream(0));
            } finally {
                snapshot.close();
            }
            if (null != bitmap) {
                // Decoded bitmaps are immutable by default, and page bitmaps get drawn on. The
                // decoded bitmap is therefore copied as mutable and the original recycled.
                Bitmap mutable = bitmap.copy(bitmap.getConfig(), true);
                bitmap.recycle();
                return mutable;
            }
            LiveLog.error("takeBitmap失败【" + key + "】，得到bitmap为null");
        } catch (IOException e) {
            LiveLog.errorFormat("DiskLruCache读取%s失败：%s", key, e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 从磁盘恢复指定页的背景和笔迹
     */
    private void loadPageBitmaps(boolean answer, int pageIndex) {
        // Negative pages are ignored, so callers can pass index - 1 at page 0.
        if (pageIndex < 0) return;
        Bitmap[] bgBitmaps = answer ? this.answerBgBitmaps : this.questionBgBitmaps;
        Bitmap[] strokeBitmaps = answer ? this.answerStrokeBitmaps : this.questionStrokeBitmaps;
        // For example, videoId 42, answer mode and page 3 give "bg-42-true-3". saveBgBitmap and
        // saveForegroundPage build keys in the same format.
        String bgKey = String.format(Locale.CHINA, "bg-%s-%s-%s", videoId, answer, pageIndex);
        String fgKey = String.format(Locale.CHINA, "fg-%s-%s-%s", videoId, answer, pageIndex);
        long ts = SystemClock.elapsedRealtime();
        // Background arrays are sized by page count, so pages beyond them have no background to
        // load. A slot already holding a live bitmap is not re-read, and a failed read leaves the
        // slot null.
        if (bgBitmaps.length > pageIndex) {
            if (null != bgBitmaps[pageIndex] && !bgBitmaps[pageIndex].isRecycled()) {
                LiveLog.error("takeBitmap:页面 " + bgKey + " 不需要读取，内存可用");
            } else {
                bgBitmaps[pageIndex] = takeBitmap(bgKey);
            }
        }
        LiveLog.errorFormat("takeBitmap:%s耗时%s", bgKey, SystemClock.elapsedRealtime() - ts);
        long fgTs = SystemClock.elapsedRealtime();
        // Stroke arrays always have MAX_PAGE_COUNT slots, so only indices of 100 or more reach the
        // error log.
        if (strokeBitmaps.length > pageIndex) {
            if (null != strokeBitmaps[pageIndex] && !strokeBitmaps[pageIndex].isRecycled()) {
                LiveLog.error("takeBitmap:页面 " + fgKey + " 不需要读取，内存可用");
            } else {
                strokeBitmaps[pageIndex] = takeBitmap(fgKey);
            }
        } else {
            LiveLog.errorFormat("未能读取保存过的画布%s:array.length = %s;pageIndex = %s", fgKey, strokeBitmaps.length, pageIndex);
        }
        LiveLog.errorFormat("takeBitmap:%s耗时%s", fgKey, SystemClock.elapsedRealtime() - fgTs);
    }

    /**
     * Does nothing while no usable background is selected, so the previous image stays visible.
     */
    private synchronized void updateBgView() {
        if (null == bgBitmap || bgBitmap.isRecycled()) return;
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bgBitmap);
        bitmapDrawable.setAntiAlias(true);
        backgroundView.setImageDrawable(bitmapDrawable);
        backgroundView.postInvalidate();
    }

    /**
     * Falls back to a fresh transparent canvas of the base size, which requires originalBitmap to
     * be set.
     */
    private synchronized void updateCanvasView() {
        if (canvasBitmap == null || canvasBitmap.isRecycled()) {
            canvasBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), BITMAP_CONFIG);
        }
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), canvasBitmap);
        bitmapDrawable.setAntiAlias(true);
        foregroundView.setImageDrawable(bitmapDrawable);
        foregroundView.postInvalidate();
    }

    /**
     * 去掉一张bitmap图中的白色背景
     *
     * @param bitmap 需要处理的bitmap
     * @return 包含alpha的bitmap
     */
    public static Bitmap removeWhiteBackground(Bitmap bitmap, boolean releaseOldBmp) {
        if (null == bitmap || bitmap.isRecycled()) return null;
        // Every pixel is read into one int array, so memory use is width * height * 4 bytes on top
        // of both bitmaps.
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int delta, lum;
        for (int i = 0; i < pixels.length; i++) {
            // Fully transparent pixels are left as they are. Pure opaque white becomes fully
            // transparent.
            if (pixels[i] == 0) continue;
            if (pixels[i] == 0xffffffff) {
                pixels[i] = 0x00000000;
                continue;
            }
            lum = pixels[i];
            int red = (lum >> 16) & 0xff;
            int green = (lum >> 8) & 0xff;
            int blue = lum & 0xff;
            // The darkest channel sets the new alpha. Near-grey pixels (channel spread below 10)
            // that are dark get an extra boost. For 0xff404040: min 64, spread 0, so alpha = 315 -
            // 64 = 251. For 0xffc8c8c8: min 200, so alpha = 255 - 200 = 55.
            int maxVal = Math.max(Math.max(red, green), blue);
            int minVal = Math.min(Math.min(red, green), blue);
            delta = maxVal - minVal;
            int newLum;
            if (delta < 10) {
                if (minVal < 90) {
                    newLum = 315 - minVal;
                } else if (minVal < 128) {
                    newLum = 285 - minVal;
                } else {
                    newLum = 255 - minVal;
                }
            } else {
                // Coloured pixels use 285 - min. Pure red 0xffff0000 has min 0, giving 285, which
                // is clamped to 255.
                newLum = 285 - minVal;
            }
            if (newLum < 0)
                newLum = 0;
            else if (newLum > 255)
                newLum = 255;
            // The mask keeps RGB and replaces the alpha with newLum ANDed with the old alpha. For
            // example, 0x37ffffff & 0xffc8c8c8 = 0x37c8c8c8.
            pixels[i] = ((newLum << 24) + 0xffffff) & pixels[i];
        }

        // The pixel array is copied into a new bitmap, so the input is recycled only when
        // releaseOldBmp asks for it.
        Bitmap alphaBitmap = Bitmap.createBitmap(pixels, width, height, BITMAP_CONFIG);
        if (!(bitmap == alphaBitmap)) {
            if (releaseOldBmp) bitmap.recycle();
        }
        return alphaBitmap;
    }

    /**
     * Paints the stroke's whole current path onto canvasBitmap without clearing it first. Nothing
     * is drawn while the base bitmap is missing. A missing canvas is recreated as a copy of the
     * base bitmap, pixels included.
     */
    public synchronized void redrawStroke(long strokeId) {
        Path path = getOrCreateStrokeControl(strokeId).getPath();
        Paint paint = getOrCreateStrokeControl(strokeId).getPaint();
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            if (canvasBitmap == null || canvasBitmap.isRecycled()) {
                canvasBitmap = originalBitmap.copy(BITMAP_CONFIG, true);
            }
        } else {
            return;
        }

        // 在当前画布上绘制笔迹路径
        Canvas originalCanvas = new Canvas();
        // Clear-bits 0 with set-bits AA|FILTER turns on anti-aliasing and bitmap filtering for
        // everything this canvas draws.
        originalCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        originalCanvas.setBitmap(canvasBitmap);
        originalCanvas.drawPath(path, paint);
        //更改图层
        foregroundView.postInvalidate();
    }

    /**
     * Draws onto a canvas supplied by the caller. Replay uses it to draw off-screen page bitmaps
     * rather than the live canvas.
     */
    public synchronized void drawStrokePath(Canvas canvas, long strokeId) {
        if (null == canvas) return;
        canvas.drawPath(getOrCreateStrokeControl(strokeId).getPath(), getOrCreateStrokeControl(strokeId).getPaint());
    }

    /**
     * Replaces the live canvas with a new transparent bitmap of the base size and shows it.
     * System.gc only hints that the recycled pixels can be reclaimed.
     */
    public synchronized void resetCanvas() {
        if (null != canvasBitmap && !canvasBitmap.isRecycled()) {
            canvasBitmap.recycle();
            canvasBitmap = null;
        }
        System.gc();
        canvasBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), BITMAP_CONFIG);
        setCanvasBitmap(canvasBitmap);
    }

    /**
     * Reports only what is in memory. A page already written to disk returns null here.
     */
    public Bitmap getPageBitmap(boolean answer, int pageIndex) {
        if (pageIndex >= 0 && pageIndex < MAX_PAGE_COUNT) {
            Bitmap[] bitmaps = answer ? answerStrokeBitmaps : questionStrokeBitmaps;
            return null != bitmaps[pageIndex] && !bitmaps[pageIndex].isRecycled() ? bitmaps[pageIndex] : null;
        }
        return null;
    }

    /**
     * Page numbers are 1-based in the key, so answer mode with page index 2 gives "A:P3".
     */
    public synchronized String getPageKeyFor(boolean answer, int page) {
        return (answer ? "A:P" : "Q:P") + (page + 1);
    }

    public synchronized boolean isAnswerMode() {
        return answerMode;
    }

    public synchronized boolean isStrokeErasing(long strokeId) {
        if (null == eraserStates) return false;
        Boolean state = eraserStates.get(strokeId);
        return null != state && state;
    }

    /**
     * At the last page, returns false without moving. Otherwise it moves and returns whether the
     * new page is the last one: 97→98 returns false, 98→99 returns true.
     */
    public synchronized boolean nextPage() {
        if (pageIndex == MAX_PAGE_COUNT - 1) {
            return false;
        } else {
            setPage(pageIndex + 1);
        }
        return pageIndex == MAX_PAGE_COUNT - 1;
    }

    /**
     * Returns whether pages remain behind the new one, so 1→0 returns false.
     */
    public synchronized Boolean previousPage() {
        if (pageIndex == 0) {
            return false;
        } else {
            setPage(pageIndex - 1);
        }
        return pageIndex > 0;
    }

    public synchronized void setPage(int pageIndex) {
        if (pageIndex < 0) pageIndex = 0;
        if (pageIndex > MAX_PAGE_COUNT - 1) pageIndex = MAX_PAGE_COUNT - 1;
        // The live canvas goes back into the old page's slot first, so its strokes survive the
        // switch. Any different bitmap that held that slot is queued in recycleBin instead of
        // being recycled at once.
        Bitmap[] strokeBitmaps = this.answerMode ? this.answerStrokeBitmaps : this.questionStrokeBitmaps;
        if (canvasBitmap == null || canvasBitmap.isRecycled()) {
            canvasBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), BITMAP_CONFIG);
        }
        Bitmap old = strokeBitmaps[this.pageIndex];
        strokeBitmaps[this.pageIndex] = canvasBitmap;
        if (null != old && !old.isRecycled() && old != strokeBitmaps[this.pageIndex]) recycleBin.add(old);
        // A target page with nothing in memory starts as a blank transparent bitmap. If it was on
        // disk, the async preload may fill the slot later.
        if (null == strokeBitmaps[pageIndex] || strokeBitmaps[pageIndex].isRecycled()) {
            strokeBitmaps[pageIndex] = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), BITMAP_CONFIG);
        }
        setBgBitmap(pageIndex);
        updateBgView();
        //整理当前可用内存
        int finalOldPageIndex = this.pageIndex;
        int finalPageIndex = pageIndex;
        canvasBitmap = strokeBitmaps[pageIndex];
        updateCanvasView();
        // onPageChangedAsync is synchronized on this view, so it blocks until setPage returns and
        // sees the updated pageIndex.
        ThreadPoolUtils.execute(() -> onPageChangedAsync(finalOldPageIndex, finalPageIndex));
        this.pageIndex = pageIndex;
        recycleBitmapBin();
    }

    private synchronized void onPageChangedAsync(int oldPageIndex, int pageIndex) {
        preloadAdjacentPages(oldPageIndex, pageIndex);
    }

    /**
     * Unlike setPage, this does not store the current canvas back into its slot and schedules no
     * preload or save. A blank canvas made here is not placed into the page array.
     */
    public synchronized void showPage(int pageIndex) {
        if (pageIndex < 0) pageIndex = 0;
        if (pageIndex > MAX_PAGE_COUNT - 1) pageIndex = MAX_PAGE_COUNT - 1;
        Bitmap[] strokeBitmaps = this.answerMode ? this.answerStrokeBitmaps : this.questionStrokeBitmaps;
        canvasBitmap = strokeBitmaps[pageIndex];
        if (null == canvasBitmap || canvasBitmap.isRecycled()) {
            canvasBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), BITMAP_CONFIG);
        }
        updateCanvasView();
        setBgBitmap(pageIndex);
        updateBgView();
        this.pageIndex = pageIndex;
    }

    public synchronized LiveRecordPlayView_back setEraser(boolean eraser) {
        return setEraserForStroke(eraser, 0L);
    }

    /**
     * Sets eraser mode, starts a new stroke and draws it. The stroke is marked as started
     * whichever eraser value was passed.
     */
    public synchronized LiveRecordPlayView_back setEraserForStroke(boolean eraser, long strokeId) {
        getOrCreateStrokeControl(strokeId).setEraser(eraser);
        getOrCreateStrokeControl(strokeId).startStroke();
        if (pencilShown && null != pencilView) {
            pencilView.setEraser(eraser);
        }
        redrawStroke(strokeId);
        setStrokeEraserState(strokeId, true);
        return this;
    }

    public synchronized LiveRecordPlayView_back drawPoint(float x, float y, float force, String type) {
        return drawPointForStroke(x, y, force, type, 0L);
    }

    /**
     * Each point redraws the whole path so far onto the live canvas. The eraser icon and pencil
     * follow the point, and type is not read.
     */
    public synchronized LiveRecordPlayView_back drawPointForStroke(float x, float y, float force, String type, long strokeId) {
        getOrCreateStrokeControl(strokeId).pushPoint(x, y, force);
        updateEraserPosition(x, y);
        updatePencilPosition(x, y);
        redrawStroke(strokeId);
        return this;
    }

    /**
     * Skips all work while the eraser is not checked. Example: a 1000x600 view and 800x600 bitmap
     * give scales 1.25 and 1.0, so scale 1.0 and offsets (100, 0). Point (400, 300) maps to center
     * (500, 300), and with half sizes 24 and 21 the icon spans 476..524 by 279..321.
     */
    private void updateEraserPosition(float x, float y) {
        // 更新橡皮擦位置
        if (!eraserChecked) return;
        if (eraserView != null) {
            if (canvasTransform == null) {
                canvasTransform = new double[]{0, 0, 1};
                int viewWidth = this.getWidth(), viewHeight = this.getHeight();
                double scaleWidth = viewWidth * 1.0 / originalBitmap.getWidth(),
                        scaleHeight = viewHeight * 1.0 / originalBitmap.getHeight();
                canvasTransform[2] = scaleWidth > scaleHeight ? scaleHeight : scaleWidth;
                canvasTransform[0] = (viewWidth - originalBitmap.getWidth() * canvasTransform[2]) / 2;
                canvasTransform[1] = (viewHeight - originalBitmap.getHeight() * canvasTransform[2]) / 2;
            }
            eraserView.layout((int) (canvasTransform[0] + (float) (x * canvasTransform[2]) - eraserWidth / 2),
                    (int) (canvasTransform[1] + (float) (y * canvasTransform[2]) - eraserHeight / 2),
                    (int) (canvasTransform[0] + (float) (x * canvasTransform[2]) + eraserWidth / 2),
                    (int) (canvasTransform[1] + (float) (y * canvasTransform[2]) + eraserHeight / 2));
        }
    }

    /**
     * The pencil receives bitmap coordinates unchanged, without the view transform used for the
     * eraser.
     */
    private void updatePencilPosition(float x, float y) {
        if (pencilShown && null != pencilView) {
            pencilView.moveTo(x, y);
        }
    }

    public synchronized LiveRecordPlayView_back endStroke() {
        return endStrokeFor(0L);
    }

    /**
     * The painter is reset before the redraw. The pencil is told the stroke ended, and the stroke
     * id is marked as ended for replay.
     */
    public synchronized LiveRecordPlayView_back endStrokeFor(long strokeId) {
        getOrCreateStrokeControl(strokeId).reset();
        redrawStroke(strokeId);
        if (pencilShown && null != pencilView) {
            pencilView.endStroke();
        }
        setStrokeEraserState(strokeId, false);
        return this;
    }

    /**
     * 回收bitmap垃圾池
     */
    private void recycleBitmapBin() {
        // Holding the Vector's own lock stops concurrent adds while the loop iterates and clears
        // it.
        synchronized (recycleBin) {
            for (Bitmap old : recycleBin) {
                if (null != old && !old.isRecycled()) old.recycle();
            }
            recycleBin.clear();
        }
        System.gc();
    }

    /**
     * Writes under the same "bg-..." key format that loadPageBitmaps reads. Pass the video id used
     * in setBaseVideoInfo, or the background will not be found.
     */
    public boolean saveBgBitmap(long lessonId, Bitmap bitmap, boolean answer, int pageIndex) {
        // For example, lessonId 42, question mode, page 0 gives "bg-42-false-0". Null or recycled
        // bitmaps are logged and return false.
        String key = String.format(Locale.CHINA, "bg-%s-%s-%s", lessonId, answer, pageIndex);
        if (null != bitmap && !bitmap.isRecycled()) {
            return saveBitmapToDisk(bitmap, key);
        } else {
            if (null == bitmap)
                LiveLog.error(key + "未能成功保存:bitmap==null");
            else
                LiveLog.error(key + "未能成功保存:bitmap isRecycled");
            return false;
        }
    }

    /**
     * 保存bitmap数据到磁盘
     */
    private boolean saveBitmapToDisk(Bitmap bitmap, String key) {
        if (null != bitmap && !bitmap.isRecycled()) {
            DiskLruCache.Editor editor = null;
            try {
                // PNG is lossless and keeps alpha, so the quality argument has no effect. commit
                // publishes the entry, and the finally block discards a half-written entry if any
                // step threw.
                editor = diskCache.edit(key);
                OutputStream outputStream = editor.newOutputStream(0);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                } finally {
                    outputStream.close();
                }
                editor.commit();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                LiveLog.errorFormat("DiskLruCache写入%s失败：%s", key, e.getMessage());
            } finally {
                if (null != editor) editor.abortUnlessCommitted();
            }
        } else {
            LiveLog.error("空bitmap,不保存：" + key);
        }
        return false;
    }

    private boolean saveForegroundPage(boolean answerMode, int pageIndex) {
        // On a successful write, the page's stroke and background bitmaps are both recycled and
        // their slots cleared. loadPageBitmaps must then reload both from disk.
        Bitmap[] bitmaps = answerMode ? this.answerStrokeBitmaps : this.questionStrokeBitmaps;
        Bitmap[] bgBitmaps = answerMode ? this.answerBgBitmaps : this.questionBgBitmaps;
        String key = String.format(Locale.CHINA, "fg-%s-%s-%s", videoId, answerMode, pageIndex);
        if (bitmaps.length > pageIndex) {
            Bitmap toSave = bitmaps[pageIndex];
            if (null != toSave && !toSave.isRecycled()) {
                long ts = SystemClock.elapsedRealtime();
                boolean saved = saveBitmapToDisk(toSave, key);
                LiveLog.errorFormat("saveBitmap %s 耗时 %s", key, SystemClock.elapsedRealtime() - ts);
                if (saved) {
                    //提交到文件后清空内存
                    if (null != bitmaps[pageIndex]) {
                        if (!bitmaps[pageIndex].isRecycled()) bitmaps[pageIndex].recycle();
                        bitmaps[pageIndex] = null;
                    }
                    if (bgBitmaps.length > pageIndex && null != bgBitmaps[pageIndex]) {
                        if (!bgBitmaps[pageIndex].isRecycled()) bgBitmaps[pageIndex].recycle();
                        bgBitmaps[pageIndex] = null;
                    }
                    System.gc();
                }
                return saved;
            } else {
                if (null == toSave)
                    LiveLog.error(key + "未能成功保存:bitmap==null");
                else
                    LiveLog.error(key + "未能成功保存:bitmap isRecycled");
                return false;
            }
        } else {
            LiveLog.errorFormat(key + "未能成功保存:arrayLength = %s;pageIndex = %s", bitmaps.length, pageIndex);
            return false;
        }
    }

    public synchronized int getCurrentPageIndex() {
        return pageIndex;
    }

    /**
     * Uses the same "A:P"/"Q:P" format as getPageKeyFor, with the current mode and page.
     */
    public synchronized String getPageKey() {
        return (isAnswerMode() ? "A:P" : "Q:P") + (pageIndex + 1);
    }

    /**
     * Reads from the default stroke id 0, not from any replayed stroke's painter.
     */
    public synchronized int getPenColor() {
        return getStreamControl().getPaint().getColor();
    }

    public synchronized float getPenSize() {
        return getStreamControl().getStrokeWidth();
    }

    /**
     * 设置bitmap背景、视频id、视频的页数
     */
    public LiveRecordPlayView_back setBaseVideoInfo(long videoId, final int questionPageCount, final int answerPageCount, Bitmap original) {
        // Backgrounds start empty, sized by the two page counts. The first question pages and
        // answer page 0 are then filled from disk on a pool thread.
        if (null == original || original.isRecycled())
            throw new RuntimeException("setBaseVideoInfo()中emptyBitmap不可为空");
        this.videoId = videoId;
        BITMAP_CONFIG = original.getConfig();
        this.originalBitmap = original;
        this.blankBitmap = original.copy(BITMAP_CONFIG, true);
        new Canvas(blankBitmap).drawColor(Color.WHITE);
        this.blankBgBitmap = blankBitmap;
        this.questionBgBitmaps = new Bitmap[questionPageCount];
        this.answerBgBitmaps = new Bitmap[answerPageCount];
        originalWidth = original.getWidth();
        originalHeight = original.getHeight();
        ThreadPoolUtils.execute(() -> onPagesLoaded(answerPageCount));
        return this;
    }

    /**
     * Loads question pages 0 and 1, and answer page 0 when there are answer pages. It then posts
     * enterQuestionMode because that method updates views.
     */
    private void onPagesLoaded(int answerPageCount) {
        loadPageBitmaps(false, 0);
        loadPageBitmaps(false, 1);
        //非上课时，页数可为0
        if (answerPageCount > 0) loadPageBitmaps(true, 0);
        post(() -> enterQuestionMode());
    }

    /**
     * 用原始背景bitmap一次性设置所有页的bitmap背景
     */
    @Deprecated
    public LiveRecordPlayView_back setBitmaps(Bitmap[] questionBgs, Bitmap[] answerBgs, Bitmap original) {
        // Uses the arrays as given, with no disk round trip, and enters question mode at once on
        // the calling thread. questionBgs must have at least one element.
        if (null == original || original.isRecycled())
            throw new RuntimeException("setBaseVideoInfo()中emptyBitmap不可为空");
        BITMAP_CONFIG = questionBgs[0].getConfig();
        this.originalBitmap = original;
        this.blankBitmap = original.copy(BITMAP_CONFIG, true);
        new Canvas(blankBitmap).drawColor(Color.WHITE);
        this.blankBgBitmap = blankBitmap; // 保存空白的背景
        this.questionBgBitmaps = questionBgs;
        this.answerBgBitmaps = answerBgs;

        enterQuestionMode();

        originalWidth = original.getWidth();
        originalHeight = original.getHeight();
        return this;
    }

    /**
     * 进入题目标注模式
     */
    private void enterQuestionMode() {
        // Shows the background of whatever pageIndex is current, so callers set the page first. A
        // new blank canvas replaces the live one.
        answerMode = false;
        refreshBackground();
        updateBgView();
        resetCanvas();
    }

    /**
     * 进入答案标注模式
     */
    private void enterAnswerMode() {
        // Same steps as enterQuestionMode with the flag set, so the current page's answer
        // background is shown over a blank canvas.
        answerMode = true;
        refreshBackground();
        updateBgView();
        resetCanvas();
    }

    /**
     * Stores the bitmap without recycling the previous occupant or refreshing any view. Indices
     * outside 0..99 are ignored.
     */
    public void setPageBitmap(boolean answerMode, int pageIndex, Bitmap bitmap) {
        if (pageIndex >= 0 && pageIndex < MAX_PAGE_COUNT) {
            Bitmap[] bitmaps = answerMode ? this.answerStrokeBitmaps : this.questionStrokeBitmaps;
            bitmaps[pageIndex] = bitmap;
        }
    }

    public synchronized LiveRecordPlayView_back setEraserEnabled(boolean enabled) {
        return setEraserEnabledFor(enabled, 0L);
    }

    /**
     * Only sets the painter's eraser mode and shows or hides the icon. Unlike setEraserForStroke,
     * it starts no stroke and draws nothing.
     */
    public synchronized LiveRecordPlayView_back setEraserEnabledFor(boolean enabled, long strokeId) {
        getOrCreateStrokeControl(strokeId).setEraser(enabled);
        setEraserChecked(enabled);
        return this;
    }

    public void restoreFrame(boolean answer, int pageNo, LiveBezierPointEntity last, LiveBezierPointEntity lastPT) {
        // A mode mismatch switches mode and resets to page 0 before the requested page is shown.
        boolean answerMismatch = answer != answerMode;
        if (answerMismatch) {
            switchModeResetPage();
        }
        showPage(pageNo);
        // The do/while(false) gives a block that break can leave when there is no point to restore
        // from.
        do {
            if (null == last) break;
            //更新当前画笔参数
            if (last.pNO == pageIndex) {
                setEraserEnabled(last.isEraser);
                setPenSize(last.strokeWidth);
                setPenColor(last.color);

                if (lastPT != null) {
                    updatePencilPosition(lastPT.x, lastPT.y);
                }
                // Restores the default painter's state and starts a new stroke on it, which marks
                // stroke 0 as started.
                setEraser(last.isEraser);
            }
        } while (false);
        recycleBitmapBin();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The cache deletion is queued before the bitmaps are recycled. Every bitmap this view
        // holds is released here, including the base bitmap.
        deleteCacheAsync();
        if (null != bgBitmap && !bgBitmap.isRecycled()) bgBitmap.recycle();
        if (null != canvasBitmap && !canvasBitmap.isRecycled()) canvasBitmap.recycle();
        if (null != blankBitmap && !blankBitmap.isRecycled()) blankBitmap.recycle();
        if (null != originalBitmap && !originalBitmap.isRecycled()) originalBitmap.recycle();
        for (Bitmap bitmap : questionStrokeBitmaps) {
            if (null != bitmap && !bitmap.isRecycled())
                bitmap.recycle();
        }
        for (Bitmap bitmap : answerStrokeBitmaps) {
            if (null != bitmap && !bitmap.isRecycled())
                bitmap.recycle();
        }
        recycleBitmapBin();
        if (null != questionBgBitmaps) {
            for (Bitmap bitmap : questionBgBitmaps) {
                if (null != bitmap && !bitmap.isRecycled())
                    bitmap.recycle();
            }
        }
        if (null != answerBgBitmaps) {
            for (Bitmap bitmap : answerBgBitmaps) {
                if (null != bitmap && !bitmap.isRecycled())
                    bitmap.recycle();
            }
        }
    }

    public synchronized LiveRecordPlayView_back setPenColor(int penColor) {
        return setPenColorFor(penColor, 0L);
    }

    /**
     * Applies to the painter for the given stroke id, creating it if needed.
     */
    public synchronized LiveRecordPlayView_back setPenColorFor(int penColor, long strokeId) {
        getOrCreateStrokeControl(strokeId).getPaint().setColor(penColor);
        return this;
    }

    public synchronized void toggleMode() {
        Bitmap[] strokeBitmaps = this.answerMode ? this.answerStrokeBitmaps : this.questionStrokeBitmaps;
        // The live canvas is saved into its page slot before leaving the mode, and a different
        // previous occupant is queued for recycling.
        Bitmap old = strokeBitmaps[this.pageIndex];
        strokeBitmaps[this.pageIndex] = canvasBitmap;
        if (null != old && !old.isRecycled() && old != strokeBitmaps[this.pageIndex]) recycleBin.add(old);
        this.pageIndex = 0;
        this.answerMode = !answerMode;
        // The new mode always starts at page 0. If that page is in memory it becomes the canvas;
        // otherwise enterAnswerMode or enterQuestionMode makes a blank one.
        canvasBitmap = (this.answerMode ? this.answerStrokeBitmaps : this.questionStrokeBitmaps)[0];
        if (null == canvasBitmap || canvasBitmap.isRecycled()) {
            if (this.answerMode) enterAnswerMode();
            else enterQuestionMode();
        } else {
            updateCanvasView();
            refreshBackground();
            updateBgView();
        }
        recycleBitmapBin();
        // The new mode is captured in a local so the pool thread flushes for the switch that just
        // happened.
        boolean answerMode = this.answerMode;
        ThreadPoolUtils.execute(() -> flushAfterModeSwitch(answerMode));
    }

    private void flushAfterModeSwitch(boolean answerMode) {
        flushLayersToDisk(answerMode);
    }

    public synchronized LiveRecordPlayView_back setPenSize(float penSize) {
        return setPenSizeFor(penSize, 0L);
    }

    /**
     * Gravity.CENTER puts the icon in the middle of the frame until updateEraserPosition lays it
     * out at a pen point.
     */
    public void setEraserChecked(boolean eraserChecked) {
        this.eraserChecked = eraserChecked;
        if (eraserChecked) {
            eraserView.setVisibility(VISIBLE);
        } else {
            eraserView.setVisibility(GONE);
        }
        LayoutParams params = (LayoutParams) eraserView.getLayoutParams();
        if (null == params) {
            params = new LayoutParams(eraserWidth, eraserHeight);
        }
        params.width = eraserWidth;
        params.height = eraserHeight;
        params.gravity = Gravity.CENTER;
        eraserView.setLayoutParams(params);

    }

    /**
     * Reuses a single pencil instance and only adds it when it is not already a child, so repeated
     * calls do not stack views.
     */
    public void setShowPencil(boolean showPencil) {
        this.pencilShown = showPencil;
        if (pencilShown) {
            if (null == pencilView) {
                pencilView = new LivePencileView(getContext());
            }
            if (indexOfChild(pencilView) < 0) addView(pencilView);
        } else {
            if (null != pencilView && indexOfChild(pencilView) >= 0) {
                removeView(pencilView);
            }
        }
    }

    /**
     * Flag 1 means answer and 2 means question. Any other value toggles on every call: for
     * example, 0 switches modes each time.
     */
    public synchronized void syncModeWith(int isAnswerFlag) {
        if ((answerMode && isAnswerFlag == 1)
                || (!answerMode && isAnswerFlag == 2)) {
            //模式相同，不更改
        } else {
            toggleMode();
        }
    }

    public synchronized LiveRecordPlayView_back setPenSizeFor(float penSize, long strokeId) {
        getOrCreateStrokeControl(strokeId).setStrokeWidth(penSize);
        return this;
    }

    /**
     * 切换模式并重置当前页数，恢复到当前模式的第一页
     */
    public synchronized void switchModeResetPage() {
        // Unlike toggleMode, the live canvas is not stored back into its page and nothing is
        // flushed to disk.
        pageIndex = 0;
        answerMode = !answerMode;
        Bitmap[] bitmaps = answerMode ? answerStrokeBitmaps : questionStrokeBitmaps;
        if (null == bitmaps[pageIndex] || bitmaps[pageIndex].isRecycled()) {
            // The live canvas may still be held by a page slot of the mode left.
            canvasBitmap = null;
            if (answerMode) {
                enterAnswerMode();
            } else {
                enterQuestionMode();
            }
        } else {
            canvasBitmap = bitmaps[pageIndex];
            updateCanvasView();
            refreshBackground();
            updateBgView();
        }
    }

    /**
     * Recycles every stroke bitmap of both modes but leaves the recycled references in their
     * slots. Other methods treat such slots as empty. Disk entries are not touched.
     */
    public synchronized void clearAllPages() {
        pageIndex = 0;
        for (Bitmap bmp : questionStrokeBitmaps) {
            if (null != bmp && !bmp.isRecycled()) bmp.recycle();
        }
        for (Bitmap bmp : answerStrokeBitmaps) {
            if (null != bmp && !bmp.isRecycled()) bmp.recycle();
        }
        if (null != canvasBitmap && !canvasBitmap.isRecycled()) canvasBitmap.recycle();
        enterQuestionMode();
    }

    /**
     * The live canvas is queued rather than recycled directly, and the loops skip it. Both stroke
     * arrays are replaced by fresh 100-slot arrays, while backgrounds stay.
     */
    public void archiveAndClear() {
        if (null != canvasBitmap && !canvasBitmap.isRecycled()) recycleBin.add(canvasBitmap);
        for (Bitmap bitmap : questionStrokeBitmaps) {
            if (null != bitmap && !bitmap.isRecycled() && bitmap != canvasBitmap)
                bitmap.recycle();
        }
        questionStrokeBitmaps = new Bitmap[100];
        for (Bitmap bitmap : answerStrokeBitmaps) {
            if (null != bitmap && !bitmap.isRecycled() && bitmap != canvasBitmap)
                bitmap.recycle();
        }
        answerStrokeBitmaps = new Bitmap[100];
        canvasBitmap = null;
        System.gc();
    }

    public void deleteCacheAsync() {
        // DiskLruCache.delete closes the cache and removes its files. The directory itself is then
        // deleted.
        ThreadPoolUtils.execute(() -> deleteCacheFile());
    }

    private void deleteCacheFile() {
        try {
            if (null != diskCache) diskCache.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (null != cacheDirPath) new File(cacheDirPath).delete();
    }

    public synchronized void replayStrokes(List<LiveBezierPointEntity> points, List<LiveBezierPointEntity> entities, boolean clearFirst) {
        if (clearFirst) {
            archiveAndClear();
        }
        // Scanning runs first because the clear ids it collects decide which points the replayer
        // skips.
        EntityScanner entityScanner = new EntityScanner(entities).scanEntities();

        @Nullable LiveBezierPointEntity pageEntity = entityScanner.getPageTurnEntity();
        boolean switchToAnswer = entityScanner.isSwitchToAnswer();
        long[] questionClear = entityScanner.getQuestionClearIds();
        long[] answerClear = entityScanner.getAnswerClearIds();
        // Drawing writes each replayed page to disk. recycleExceptNear then rebuilds the in-memory
        // window around the target page.
        StrokeReplayer replayer = new StrokeReplayer(points, questionClear, answerClear).groupAndDraw();
        LiveBezierPointEntity first = replayer.getFirstPoint();
        LiveBezierPointEntity last = replayer.getLastPoint();
        // Without a page-turn entity the replay lands on page 0. EntityScanner also drops an
        // earlier page turn when a mode switch follows it.
        final int page = null == pageEntity ? 0 : pageEntity.pNO;
        recycleExceptNear(clearFirst, switchToAnswer, page);   //回收当前以外的内存
        // Restoring touches views, so it is posted to the UI thread. The open stroke's start point
        // carries the pen state, and the last drawing point places the pencil.
        post(() -> restoreFrameAsync(switchToAnswer, page, first, last));
    }


    /**
     * restoreFrame receives first as the point whose pen settings are restored and last as the
     * pencil position.
     */
    private void restoreFrameAsync(boolean switchToAnswer, int pageNo, LiveBezierPointEntity first, LiveBezierPointEntity last) {
        restoreFrame(switchToAnswer, pageNo, first, last);
    }

    /**
     * Draws the default stroke's current path onto the live canvas.
     */
    public synchronized void redrawFirstPage() {
        redrawStroke(0L);
    }


    /**
     * Reads control entities only: page turns, per-page clear-screen marks and mode switches. When
     * several entities of one kind appear, the later one wins.
     */
    public static class EntityScanner {
        private long[] questionClearIds, answerClearIds;
        private LiveBezierPointEntity pageTurnEntity;
        private boolean switchToAnswer;
        private Collection<LiveBezierPointEntity> entities;

        EntityScanner(Collection<LiveBezierPointEntity> entities) {
            this.entities = entities;
        }

        long[] getAnswerClearIds() {
            return answerClearIds;
        }

        long[] getQuestionClearIds() {
            return questionClearIds;
        }

        @Nullable
        LiveBezierPointEntity getPageTurnEntity() {
            return pageTurnEntity;
        }

        EntityScanner scanEntities() {
            // Fresh arrays hold zeros, so a page with no clear mark keeps cutoff 0. Each entity's
            // pNO must lie in 0..99 to index them.
            questionClearIds = new long[MAX_PAGE_COUNT];
            answerClearIds = new long[MAX_PAGE_COUNT];
            pageTurnEntity = null;
            switchToAnswer = false;
            for (LiveBezierPointEntity en : entities) {
                if (en.pageTurning) {
                    pageTurnEntity = en;
                } else if (en.clearScreen) {
                    // showAnswerOrQuestion true selects answer pages, matching how the replayer
                    // picks its stroke array.
                    if (en.showAnswerOrQuestion) {
                        answerClearIds[en.pNO] = en.id;
                    } else {
                        questionClearIds[en.pNO] = en.id;
                    }
                } else if (en.switchAnswerAndQuestion > 0) {
                    // 1 表示切换到答案模式
                    switchToAnswer = en.switchAnswerAndQuestion == 1;
                    pageTurnEntity = null;
                }
            }
            return this;
        }

        boolean isSwitchToAnswer() {
            return switchToAnswer;
        }
    }

    /**
     * An inner class, so it draws straight into the view's page arrays and shares its painters and
     * stroke states.
     */
    public class StrokeReplayer {
        private long[] questionCutoffIds, answerCutoffIds;
        private List<LiveBezierPointEntity> points;
        private LiveBezierPointEntity firstPoint, lastPoint;

        StrokeReplayer(List<LiveBezierPointEntity> points, long[] questionCutoffIds, long[] answerCutoffIds) {
            this.points = points;
            this.questionCutoffIds = questionCutoffIds;
            this.answerCutoffIds = answerCutoffIds;
        }

        /**
         * Every point in list has the same page and mode, because groupAndDraw groups by both. The
         * first point picks the target bitmap, and a blank one is created if the page is not in
         * memory.
         */
        private void drawGroup(long[] questionCutoffIds, long[] answerCutoffIds, List<LiveBezierPointEntity> list) {
            if (null == list || list.size() == 0) return;
            //同一组点的第一个点
            LiveBezierPointEntity entity = list.get(0);
            Bitmap[] strokeBitmaps = entity.showAnswerOrQuestion ? answerStrokeBitmaps : questionStrokeBitmaps;
            long[] cn = entity.showAnswerOrQuestion ? answerCutoffIds : questionCutoffIds;
            Bitmap canvasBitmap;
            if (null == strokeBitmaps[entity.pNO] || strokeBitmaps[entity.pNO].isRecycled()) {
                canvasBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), BITMAP_CONFIG);
                strokeBitmaps[entity.pNO] = canvasBitmap;
            } else {
                canvasBitmap = strokeBitmaps[entity.pNO];
            }
            Canvas backCanvas = new Canvas(canvasBitmap);
            backCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            for (LiveBezierPointEntity po : list) {
                // Points older than the page's last clear are dropped. With clear id 500 on page
                // 2, a point with id 499 there is skipped and id 500 is drawn.
                if (po.id < cn[po.pNO]) {
                    continue;
                }
                StrokePainter controller = getOrCreateStrokeControl(po.lId);
                // pTag 0 starts a stroke, 1 continues it and 2 ends it. Continue and end points
                // count only while the stroke is marked started; otherwise they are treated as a
                // new start.
                if (po.pTag != 0 && isStrokeErasing(po.lId)) {
                    if (po.pTag == 1) {
                        // 处理笔迹绘制
                        controller.addPoint(po.x, po.y, po.force);
                    } else if (po.pTag == 2) {
                        // 处理笔迹绘制结束
                        controller.addPoint(po.x, po.y, po.force);
                        drawStrokePath(backCanvas, po.lId);
                        controller.reset();
                        setStrokeEraserState(po.lId, false);
                    }
                } else {
                    // A stroke still open for this lId is flushed to the page before a new one
                    // begins, so its partial path is kept.
                    if (isStrokeErasing(po.lId)) {
                        drawStrokePath(backCanvas, po.lId);
                        controller.reset();
                        setStrokeEraserState(po.lId, false);
                    }
                    // Replayed strokes are drawn 2 pixels wider than recorded.
                    controller.setStrokeWidth(po.strokeWidth + 2f);
                    setPenColorFor(po.color, po.lId);
                    controller.setEraser(po.isEraser);
                    setStrokeEraserState(po.lId, true);
                    controller.startStroke();
                    controller.addPoint(po.x, po.y, po.force);
                }
            }
            // The finished page is written to disk, which releases its stroke and background
            // bitmaps.
            saveForegroundPage(entity.showAnswerOrQuestion, entity.pNO);
        }

        LiveBezierPointEntity getFirstPoint() {
            return firstPoint;
        }

        LiveBezierPointEntity getLastPoint() {
            return lastPoint;
        }

        /**
         * Groups points under keys such as "3:true" for answer page 3. HashMap iteration gives no
         * fixed order between groups, and painters are cleared before each group.
         */
        StrokeReplayer groupAndDraw() {
            firstPoint = null;
            lastPoint = null;
            Map<String, List<LiveBezierPointEntity>> screenMap = new HashMap<>(8);
            for (int i = 0; i < points.size(); i++) {
                LiveBezierPointEntity e = points.get(i);
                List<LiveBezierPointEntity> thisScreen = screenMap.get(e.pNO + ":" + e.showAnswerOrQuestion);
                if (null == thisScreen) {
                    thisScreen = new ArrayList<>();
                    screenMap.put(e.pNO + ":" + e.showAnswerOrQuestion, thisScreen);
                }
                thisScreen.add(e);
                // firstPoint ends up as the start of a stroke left open at the end of the list.
                // For tags 0,1,1 it is the first point and lastPoint the third. For tags 0,1,2
                // firstPoint is null and lastPoint is the middle point, because end points do not
                // update it.
                if (e.pTag == 0) {
                    firstPoint = e;
                    lastPoint = e;
                } else if (e.pTag == 2) {
                    firstPoint = null;
                } else {
                    lastPoint = e;
                }
            }
            // An empty point list draws nothing and leaves both tracked points null.
            if (screenMap.values().size() > 0) {
                Collection<List<LiveBezierPointEntity>> all = screenMap.values();
                for (List<LiveBezierPointEntity> list : all) {
                    clearStrokeControls();
                    drawGroup(questionCutoffIds, answerCutoffIds, list);
                }
            }
            return this;
        }
    }
}
