/*
 * Holds the mutable state of one parse in a lazily created, process-wide instance. Tag handlers
 * write body defaults, alignment and line height into its fields and add each closed span to a
 * sorted set. clearSpans empties that set before the instance is reused. destroySingleton drops
 * the instance, so the next getInstance builds a fresh one with a new thread pool, while the
 * static log buffer survives.
 */
package com.pelbelor.courseware.diyhtml;

import android.app.Application;
import android.graphics.Typeface;

import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 该单例只用于当前解析的一个控件对象
 */
public class LWDataSingleton {

    //唯一实例
    private volatile static LWDataSingleton uniqueInstance;

    //防止实例化
    private LWDataSingleton() {
    }

    public static void destroySingleton() {
        if (uniqueInstance != null) {
            uniqueInstance = null;
        }
    }

    //单例
    public static LWDataSingleton getInstance() {
        // Uses double-checked locking: the volatile field lets other threads see only a fully
        // built instance, and the lock is taken only while none exists.
        if (uniqueInstance == null) {
            synchronized (LWDataSingleton.class) {
                if (uniqueInstance == null) {
                    uniqueInstance = new LWDataSingleton();
                }
            }
        }
        return uniqueInstance;
    }

    public Application context;

    //log信息
    public static StringBuffer logRecord = new StringBuffer();

    public void addLog(String log) {
        logRecord.append("--").append(log);
    }

    public void resetLog() {
        if (logRecord.length() > 0) {
            logRecord.delete(0, logRecord.length());
        }
        logRecord.append("复现有问题的功能，完成后回到首页");
    }


    /**
     * A TreeSet orders entries by SpanEntity's comparison and does not add an entry that compares
     * equal to one already present.
     */
    public SortedSet<SpanEntity> spanEntities = new TreeSet<>();

    public void addSpan(SpanEntity spanEntity) {
        spanEntities.add(spanEntity);
    }

    public void clearSpans() {
        spanEntities.clear();
        // body_horizontal_align, the three typefaces and context keep their values across this
        // reset.
        line_height = null;
        vertical_align = null;
        horizontal_align = null;
        bodyOriginalTextSize = 0;
        bodyTypeFace = "";
        // Zero turns off the size scaling that tags apply when size spans close.
        ratio = 0;
    }

    //由标签开始时的样式属性设置
    public String line_height;
    public String vertical_align;
    public String horizontal_align;
    public String body_horizontal_align;//body的
    public double bodyOriginalTextSize;
    public String bodyTypeFace;

    //字号的缩放比例
    public float ratio;

    //黑体
    public Typeface yaheiFace;
    //楷体
    public Typeface kaitiFace;
    //罗马
    public Typeface romeFace;

    public ExecutorService cachedThreadPool;

    {
        cachedThreadPool = Executors.newCachedThreadPool();
    }
}
