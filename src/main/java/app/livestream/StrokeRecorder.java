/*
 * Records a whiteboard session in two forms and replays received packets. Each write…Event call
 * holds the object's monitor and appends one bit-packed record to bitWriter, preceded by a packet
 * header when the packet is empty, plus a matching comma-separated text record to pendingBuffer.
 * start() launches two pool tasks: one ticks every 40 ms, updating elapsedTime and passing the
 * finished packet, Base64-encoded, to the OnDataListener; the other appends the text to object
 * storage at nextOffset every second. parseChunk decodes a received packet, checks its sequence
 * and declared length, copies each record into the text log and hands it to the TraceView on the
 * UI thread, or holds it until drawCachedPoints runs.
 */
package app.livestream;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Base64;

import com.baidubce.services.bos.model.AppendObjectResponse;
import com.pelbelor.livelib.entity.LiveBezierPointEntity;
import com.pelbelor.livelib.utils.LiveLog;
import com.pelbelor.livelib.utils.ThreadPoolUtils;
import com.pelbelor.livelib.utils.ToastUtil;

import app.bits.BitBuffer;
import app.bits.GlobalData;

import trace.TraceView;

import java.lang.ref.WeakReference;
import java.util.Vector;
import java.util.concurrent.Future;

public class StrokeRecorder {

    private volatile int sequence;// 包序号，用于检测丢帧
    private volatile int lastSequence;// 上一包序号

    private int elapsedTime;
    private OnElapsedListener timeListener;
    private OnDataListener dataListener;
    private Future elapsedTask;
    private volatile boolean elapsedStopped;
    private Future uploadTask;//上传任务
    private volatile boolean uploadStopped;
    private String objectKey;
    /**
     * ARGB palette; a color's position here is its 2-bit code in both formats, and any color not
     * listed is coded 3, which decodes back to the last entry.
     */
    public static final Long[] COLORS = new Long[]{
            0xff333333L,
            0xffff0000L,
            0xff1296dbL,
            0xff04bb2dL
    };
    private static final int FRAME_DELAY = 40; //条带发送间隔，单位：毫秒
    private static final int FLUSH_INTERVAL = 1000; //上传间隔，单位：毫秒
    /**
     * 3-bit record type codes: 0 to 2 mark pen point records and ACTION_TYPE marks a page action
     * record; parseRecord stops on any other value.
     */
    private static final int PEN_TYPE_0 = 0;
    private static final int PEN_TYPE_1 = 1;
    private static final int PEN_TYPE_2 = 2;

    private static final int ACTION_TYPE = 3; //操作类型


    /**
     * Packet filled between ticks; written and emptied only while this object's monitor is held,
     * so a packet is never sent halfway through a record.
     */
    private volatile BitBuffer bitWriter = new BitBuffer();
    /**
     * Initialised from the user id and written into every packet header; parsePointRecord reads
     * that header field back as the id passed to drawPoint.
     */
    private long startTimestamp = GlobalData.getUserInfo().getId();

    private WeakReference<TraceView> activityRef;
    /**
     * Decoded records waiting while needCache is true; added to and drained under cacheLock.
     */
    private volatile Vector<LiveBezierPointEntity> pendingPoints;
    /**
     * Starts true, so received records are held until drawCachedPoints has drained them.
     */
    private volatile boolean needCache = true;
    private final Object cacheLock = new Object();

    /**
     * Milliseconds already elapsed when recording resumes; start() makes elapsedTime begin at this
     * value, and appendHeader writes it in 10 ms units.
     */
    private int baseTime;

    private long nextOffset;//续传的偏移量

    /**
     * Holds text taken from pendingBuffer until an append succeeds, so a failed upload is resent
     * in full.
     */
    private StringBuilder uploadBuffer;
    private final Object bufferLock = new Object();
    private static final char RECORD_SEPARATOR = ';';
    private static final char FIELD_SEPARATOR = ',';
    /**
     * New text records from the writers, appended under bufferLock; start() creates it, and until
     * then the append methods return without writing.
     */
    private StringBuilder pendingBuffer;




    /**
     * Runs on the upload task: writes and uploads the session header, then flushes once per second
     * until stop() sets uploadStopped or the thread is interrupted. Any exception during a cycle
     * interrupts the thread and so ends the loop, after which a last flush sends whatever text
     * remains.
     */
    private void runUploadLoop(String pageInfo) {
        try {
            appendHeader(pageInfo);
            LiveLog.error("轨迹开始计时");
        } catch (Exception ignored) { }

        while (!Thread.currentThread().isInterrupted() && !uploadStopped) {
            try {
                SystemClock.sleep(StrokeRecorder.FLUSH_INTERVAL);
                flushBuffer();
            } catch (Exception e) {
                Thread.currentThread().interrupt();
            }
        }
        // 停止前再出一次
        flushBuffer();
    }



    private void flushBuffer() {
        // Empty buffers are not uploaded, so no empty append requests are made. Text kept in
        // uploadBuffer by a failed append counts, so it is retried even when nothing new came.
        if (pendingBuffer == null || pendingBuffer.length() + uploadBuffer.length() == 0) return;
        // When stopping, a second append gives text that came in during the first, or that a
        // failed first append kept, one more attempt.
        uploadChunk();
        if (uploadStopped) {
            uploadChunk();
        }
    }

    /**
     * The swap into uploadBuffer holds bufferLock only briefly, so writers can keep adding to
     * pendingBuffer while the network append runs outside the lock.
     */
    private void uploadChunk() {
        synchronized (bufferLock) {
            uploadBuffer.append(pendingBuffer);
            pendingBuffer.setLength(0);
        }
        LiveLog.error("saveToBos-nextOffset:"+nextOffset);
        //saveToBos  文件续传。
        AppendObjectResponse response = BosStorage.appendString(nextOffset, objectKey, uploadBuffer.toString());
        // A null response leaves nextOffset and uploadBuffer unchanged, so the next append sends
        // the same text again at the same offset.
        if (response != null) {
            nextOffset = response.getNextAppendOffset();
            uploadBuffer.setLength(0);
        }
    }

    /**
     * The header record is pageInfo, 4, baseTime in 10 ms units, then five zeros; e.g. baseTime
     * 12340 gives "…,4,1234,0,0,0,0,0;". It is flushed at once, while bufferLock is held;
     * uploadChunk's own lock on bufferLock succeeds because Java monitors are reentrant.
     */
    private void appendHeader(String pageInfo) {
        synchronized (bufferLock) {
            if (this.bitWriter == null) {
                this.pendingBuffer = new StringBuilder();
            }
            // appendPageInfo
            pendingBuffer.append(pageInfo).append(FIELD_SEPARATOR);

            pendingBuffer.append(4).append(FIELD_SEPARATOR);

            // appendStartTime
            pendingBuffer
                    .append(baseTime / 10)
                    .append(FIELD_SEPARATOR);

            pendingBuffer.append("0,0,0,0,0")
                    .append(RECORD_SEPARATOR);
            // 写入后端
            flushBuffer();
        }
    }


    /**
     * Header layout read back by parseChunk: a 4-bit type of 0 at bit 0, the startTimestamp field
     * at bit 4, a 22-bit sequence at bit 36 and a 12-bit length at bit 58, with records starting
     * at bit 70. The length is left 0 here and filled in by encodeAndSend.
     */
    private synchronized void writeHeaderIfEmpty() {
        // 如果是空包，先写入包头
        if (this.bitWriter.length() == 0) {
            this.bitWriter.appendBitsOfLength(0, 4);//0表示数据包
            this.bitWriter.appendByte((int) startTimestamp);
            this.bitWriter.appendBitsOfLength(sequence++, 22);
            // 数据包长度占位
            this.bitWriter.appendBitsOfLength(0, 12);
        }
    }

    /**
     * needCache is checked again under cacheLock: if drawCachedPoints cleared it after the
     * caller's own check, the record is posted to the UI thread directly instead of being queued
     * behind an already finished drain.
     */
    private void addToCache(LiveBezierPointEntity pt, long lId) {
        pt.lId = lId;
        LiveLog.error("start-addToCache");
        synchronized (cacheLock) {
            if (needCache) {
                if (pendingPoints == null) {
                    pendingPoints = new Vector<>();
                }
                pendingPoints.add(pt);
            } else {
                if (pt.doAction) {
                    ((Activity) activityRef.get()).runOnUiThread(() -> dispatchAction(pt));
                } else {
                    ((Activity) activityRef.get()).runOnUiThread(() -> drawPoint(pt));
                }
            }

        }
        LiveLog.error("addToCache:"+pendingPoints.size());
    }

    private void drawPoint(LiveBezierPointEntity pt) {
        activityRef.get().drawPoint(pt, pt.lId);
    }


    private void dispatchAction(LiveBezierPointEntity pt) {
        activityRef.get().doAction(pt);
    }



    /**
     * Runs on the timer task. elapsedTime is sampled before each 40 ms sleep, so records written
     * during the sleep carry the time from its start. encodeAndSend runs under the same monitor as
     * the write methods; errors are swallowed so ticking continues, and a final packet is sent
     * after the loop ends.
     */
    private void runElapsedTimer(long baseTimeMs) {
        while (!Thread.currentThread().isInterrupted() && !elapsedStopped) {
            elapsedTime = (int) (SystemClock.elapsedRealtime() - baseTimeMs);
            try {
                SystemClock.sleep(FRAME_DELAY);
                synchronized (this) {
                    encodeAndSend();
                }
                if (timeListener != null) {
                    timeListener.onTick(elapsedTime);
                }
            } catch (Throwable ignored) {
                // ignore and continue ticking
            }
        }
        // 停止前输出最后一个数据包
        synchronized (this) {
            encodeAndSend();
        }
    }


    public interface OnElapsedListener {
        void onTick(long elapsedMs);
    }


    /**
     * Text form of an action record: uid, 3, time in 10 ms units, page, then the three flags as
     * 0/1 and the switch code.
     */
    private void appendStateRecord(
            int pageNO,
            boolean showAnswerOrQuestion,
            boolean clearScreen,
            boolean pageTurning,
            int switchAnswerAndQuestion,
            long time) {
        if (null == pendingBuffer) return;
        synchronized (bufferLock) {
            pendingBuffer
                    // uid
                    .append(GlobalData.getUserInfo().getId()).append(FIELD_SEPARATOR)
                    // 操作类型
                    .append(ACTION_TYPE).append(FIELD_SEPARATOR)
                    // 时间
                    .append((time / 10)).append(FIELD_SEPARATOR)
                    // 页码
                    .append(pageNO).append(FIELD_SEPARATOR)
                    // 显示题目还是答案
                    .append(showAnswerOrQuestion ? 1 : 0).append(FIELD_SEPARATOR)
                    // 是否清屏
                    .append(clearScreen ? 1 : 0).append(FIELD_SEPARATOR)
                    // 是否按上一页、下一页
                    .append(pageTurning ? 1 : 0).append(FIELD_SEPARATOR)
                    // 题目与答案切换
                    .append(switchAnswerAndQuestion).append(RECORD_SEPARATOR);
        }
    }

    /**
     * Text form of a point record, with time in 10 ms units and the color reduced to its palette
     * index exactly as writePointEvent codes it; the width is written as the float given, not its
     * 2-bit code.
     */
    private void appendPointRecord(
            int x,
            int y,
            int force,
            int pTag,
            int color,
            boolean isEraser,
            float strokeWidth,
            int pageNO,
            boolean showAnswerOrQuestion,
            long time) {
        if (null == pendingBuffer) return;
        synchronized (bufferLock) {
            pendingBuffer
                    // uid
                    .append(GlobalData.getUserInfo().getId()).append(FIELD_SEPARATOR)
                    // 笔类型
                    .append(pTag).append(FIELD_SEPARATOR)
                    // 时间
                    .append((time / 10)).append(FIELD_SEPARATOR)
                    // 颜色
                    .append(color == COLORS[0].intValue() ? 0 : color == COLORS[1].intValue() ? 1 : color == COLORS[2].intValue() ? 2 : 3).append(FIELD_SEPARATOR)
                    // X坐标
                    .append(x).append(FIELD_SEPARATOR)
                    // Y坐标
                    .append(y).append(FIELD_SEPARATOR)
                    // 压力
                    .append(force).append(FIELD_SEPARATOR)
                    // 页码
                    .append(pageNO).append(FIELD_SEPARATOR)
                    // 笔宽度
                    .append(strokeWidth).append(FIELD_SEPARATOR)
                    // 是否为橡皮
                    .append(isEraser ? 1 : 0).append(FIELD_SEPARATOR)
                    // 显示题目还是答案
                    .append(showAnswerOrQuestion ? 1 : 0).append(RECORD_SEPARATOR);
        }
    }

    /**
     * Writes a decoded record into the outgoing text log, so records received from others are
     * uploaded too. The action branch ends with the switch code and the point branch with a field
     * separator, and both then get the record separator below.
     */
    private void appendEntityRecord(LiveBezierPointEntity pt) {
        if (null == pendingBuffer) return;
        synchronized (bufferLock) {
            if (pt.doAction) {
                pendingBuffer
                        // uid
                        .append(GlobalData.getUserInfo().getId()).append(FIELD_SEPARATOR)
                        // 操作类型
                        .append(ACTION_TYPE).append(FIELD_SEPARATOR)
                        // 时间
                        .append(pt.timePoint / 10).append(FIELD_SEPARATOR)
                        // 页码
                        .append(pt.pNO).append(FIELD_SEPARATOR)
                        // 显示题目还是答案
                        .append(pt.showAnswerOrQuestion ? 1 : 0).append(FIELD_SEPARATOR)
                        // 是否清屏
                        .append(pt.clearScreen ? 1 : 0).append(FIELD_SEPARATOR)
                        // 是否按上一页、下一页
                        .append(pt.pageTurning ? 1 : 0).append(FIELD_SEPARATOR)
                        // 题目与答案切换
                        .append(pt.switchAnswerAndQuestion);
            } else {
                pendingBuffer
                        // uid
                        .append(GlobalData.getUserInfo().getId()).append(FIELD_SEPARATOR)
                        // 笔类型
                        .append(pt.pTag).append(FIELD_SEPARATOR)
                        // 时间
                        .append(pt.timePoint / 10).append(FIELD_SEPARATOR)
                        // 颜色
                        .append(pt.color == COLORS[0].intValue() ? 0 : pt.color == COLORS[1].intValue() ? 1 : pt.color == COLORS[2].intValue() ? 2 : 3).append(FIELD_SEPARATOR)
                        // X坐标
                        .append(pt.x).append(FIELD_SEPARATOR)
                        // Y坐标
                        .append(pt.y).append(FIELD_SEPARATOR)
                        // 压力
                        .append(pt.force).append(FIELD_SEPARATOR)
                        // 页码
                        .append(pt.pNO).append(FIELD_SEPARATOR)
                        // 笔宽度
                        .append(pt.strokeWidth).append(FIELD_SEPARATOR)
                        // 是否为橡皮
                        .append(pt.isEraser ? 1 : 0).append(FIELD_SEPARATOR)
                        // 显示题目还是答案
                        .append(pt.showAnswerOrQuestion ? 1 : 0).append(FIELD_SEPARATOR);
            }
            pendingBuffer.append(RECORD_SEPARATOR);
        }
    }

    /**
     * 检测点的完整性
     * @param buffer 数据包
     */
    private void checkDataComplete(BitBuffer buffer){
        // 数据包中声明的长度
        int dataLength = buffer.readInt(58, 12);
        // 实际长度小于数据包中声明的长度
        if (buffer.length() < dataLength) {
            // Shown when the buffer holds fewer bits than the 12-bit length field declares, i.e.
            // the packet was cut short.
            ToastUtil.showToast("数据不完整，should:("+dataLength+")，but:("+buffer.length()+")"+buffer.toBinaryString());
            LiveLog.error("数据不完整，should:("+dataLength+")，but:("+buffer.length()+")"+buffer.toBinaryString());
        }
    }

    /**
     * 检测数据包序号
     * @param buffer 数据包
     */
    private void checkFrameSequence(BitBuffer buffer){
        // 如果丢帧，打点并提示
        int seq = buffer.readInt(36, 22);
        // A gap is reported only when lastSequence is above 0; e.g. last 5 and seq 9 report 3
        // lost, 6 to 8. An equal or lower seq, as after the sender restarts at 0, just replaces
        // lastSequence.
        if (seq > lastSequence + 1) {
            int lostLength = seq - lastSequence - 1;
            if (lastSequence > 0) {
                ToastUtil.showToast("丢帧("+lostLength+"):" + (lastSequence + 1) + "-" + (seq - 1));
                LiveLog.error("丢帧("+lostLength+"):" + (lastSequence + 1) + "-" + (seq - 1));
            }
        }
        lastSequence = seq;
    }


    /**
     * Action records carry 36 bits after the type: a 24-bit time, a 7-bit page, three flag bits
     * and a 2-bit switch code.
     */
    private void parseActionRecord(BitBuffer buffer, int pos) {
        LiveBezierPointEntity pt = new LiveBezierPointEntity();
        pt.doAction = true;
        // Time is sent in 10 ms units, so 1234 ms is sent as 123 and read back as 1230.
        pt.timePoint = buffer.readInt(pos, 24) * 10;
        pt.pNO = buffer.readInt(pos + 24, 7);
        pt.showAnswerOrQuestion = buffer.getBit(pos + 31);
        pt.clearScreen = buffer.getBit(pos + 32);
        pt.pageTurning = buffer.getBit(pos + 33);
        pt.switchAnswerAndQuestion = buffer.readInt(pos + 34, 2);
        pos += 36;
        // A record is used only if bits remain after it; in a packet built by encodeAndSend the
        // 3-bit end marker follows the last record, so only a truncated record is dropped, and
        // parsing stops there.
        if (pos < buffer.length()) {
            appendEntityRecord(pt);
            LiveLog.error("needCache:"+needCache);
            if (needCache) {
                LiveLog.error("调用：addToCache");
                addToCache(pt, 0);
            } else {
                ((Activity) activityRef.get()).runOnUiThread(() -> dispatchDecodedAction(pt));
            }
            // Parsing continues by recursion at the next record, one call level per record.
            parseRecord(buffer, pos);
        }

    }

    /**
     * Point records carry 74 bits after the type: time, 2-bit color, signed 14-bit x and y (-8192
     * to 8191), 9-bit force, 7-bit page, 2-bit width code, eraser and question flags.
     */
    private void parsePointRecord(BitBuffer buffer, int pos, short pType) {
        LiveBezierPointEntity pt = new LiveBezierPointEntity();
        pt.pTag = pType;
        pt.timePoint = buffer.readInt(pos, 24) * 10;
        pt.color = buffer.readInt(pos + 24, 2);
        if (pt.color > 3 || pt.color < 0) {
            pt.color = 3;
        }
        // Turns the 2-bit code back into the ARGB color; a 2-bit read can only give 0 to 3, so the
        // palette index stays in range.
        pt.color = COLORS[pt.color].intValue();
        pt.x = buffer.readSignedInt(pos + 26, 14);
        pt.y = buffer.readSignedInt(pos + 40, 14);
        pt.force = buffer.readInt(pos + 54, 9);
        pt.pNO = buffer.readInt(pos + 63, 7);
        // Width codes 0 to 3 map to 1, 3, 5 and 10, the inverse of writePointEvent.
        int sw = buffer.readInt(pos + 70, 2);
        switch (sw) {
            case 0: {
                pt.strokeWidth = 1;
                break;
            }
            case 1: {
                pt.strokeWidth = 3;
                break;
            }
            case 2: {
                pt.strokeWidth = 5;
                break;
            }
            case 3: {
                pt.strokeWidth = 10;
                break;
            }
            default: {
            }
        }
        pt.isEraser = buffer.getBit(pos + 72);
        pt.showAnswerOrQuestion = buffer.getBit(pos + 73);
        pos += 74;
        // Read from header bits 4 to 35, the sender's startTimestamp field, so every point record
        // of one packet gets the same id.
        int lId = buffer.readSignedInt(4, 32);
        if (pos < buffer.length()) {
            appendEntityRecord(pt);
            if (needCache) {
                addToCache(pt, lId);
            } else {
                ((Activity) activityRef.get()).runOnUiThread(() -> drawPointWithId(pt, lId));
            }
            parseRecord(buffer, pos);
        }

    }

    private void drawPointWithId(LiveBezierPointEntity pt, int lId) {
        activityRef.get().drawPoint(pt, lId);
    }

    /**
     * 回放数据包
     *
     * @param buffer 数据包
     * @param pos    位置
     */
    private void parseRecord(BitBuffer buffer, int pos) {
        // Dispatches on the 3-bit type. If no bits follow the type, as with the end marker at the
        // very end of the data, parsing stops.
        short pType = (short) buffer.readInt(pos, 3);
        pos += 3;
        if (pos >= buffer.length()) {
            return; // 数据不足，异常数据包
        }
        switch (pType){
            case PEN_TYPE_0:
            case PEN_TYPE_1:
            case PEN_TYPE_2:{
                parsePointRecord(buffer, pos, pType);
                break;
            }
            case ACTION_TYPE:{
                parseActionRecord(buffer, pos);
                break;
            }
            default:{}
        }
    }


    /**
     * Called every tick: closes the current packet, encodes it, empties bitWriter so the next
     * write starts a new header, and hands the bytes to the listener. An empty packet sends
     * nothing.
     */
    private void encodeAndSend() {
        int length = bitWriter.length();
        if (length > 0) {
            // The 111 marker is type 7, which parseRecord ignores, so replay of the packet ends
            // there.
            bitWriter.appendBits(true, true, true);
            // 设置条带长度
            bitWriter.setBitRange(58, 12, length + 3);
            byte[] data = Base64.encode(bitWriter.toBytes(), Base64.DEFAULT);
            LiveLog.error("组装的数据"+new String(data));
            bitWriter.reset();

            if (dataListener != null) {
                dataListener.onChunk(data);
            }
        }
    }

    public void parseChunk(byte[] data) {
        data = Base64.decode(data, Base64.DEFAULT);
        BitBuffer buffer = new BitBuffer(data);
        // 如果数据包不合法，终止解析
        long sign = buffer.readSignedLong(0, 4);
        // Only packets whose first 4 bits are 0, the data-packet type written by
        // writeHeaderIfEmpty, are replayed.
        if (sign != 0) return;
        // 检测序号
        checkFrameSequence(buffer);
        // 检测完整性
        checkDataComplete(buffer);
        // Records start right after the 70-bit header.
        parseRecord(buffer, 70);
    }


    public void setNextOffset(long offset){
        nextOffset = offset;
    }

    public void setDataListener(OnDataListener listener) {
        dataListener = listener;
    }

    public void setTimeListener(OnElapsedListener listener) {
        timeListener = listener;
    }

    public interface OnDataListener {
        void onChunk(byte[] data);
    }

    /**
     * The view is held weakly; callbacks cast it to Activity to reach runOnUiThread, so it must be
     * one.
     */
    public StrokeRecorder(TraceView activity, String objectKey) {
        this.objectKey = objectKey;
        activityRef = new WeakReference<>(activity);
    }

    public void setBaseTime(int time){
        baseTime = time;
    }

    /**
     * Creates fresh text buffers and restarts the packet sequence at 0 before the tasks start,
     * because both tasks read those fields at once.
     */
    public void start(String header) {
        // Shifting the base back by baseTime makes elapsedTime start at baseTime: with baseTime
        // 5000 the first tick reports about 5000 ms and counts on from there.
        final long elapsedTimestamp = SystemClock.elapsedRealtime() - baseTime;
        elapsedTime = (int) (SystemClock.elapsedRealtime() - elapsedTimestamp);
        pendingBuffer = new StringBuilder();
        uploadBuffer = new StringBuilder();
        sequence = 0;
        uploadStopped = false;
        elapsedStopped = false;
        // Each loop is submitted only while its Future is null. stop() cancels the task and clears
        // the Future, so a start after stop submits both loops again.
        if (null == elapsedTask) {
            elapsedTask = ThreadPoolUtils.submit(() -> runElapsedTimer(elapsedTimestamp));
        }
        if (null == uploadTask){
            uploadTask = ThreadPoolUtils.submit(() -> runUploadLoop(header));
        }
    }

    /**
     * Flags are set before cancelling so each loop exits and still runs its final send or flush;
     * stop returns without waiting for them.
     */
    public void stop() {
        if (null != elapsedTask) {
            elapsedStopped = true;
            elapsedTask.cancel(true);
            elapsedTask = null;
        }
        if (null != uploadTask) {
            uploadStopped = true;
            uploadTask.cancel(true);
            uploadTask = null;
        }
    }

    /**
     * Action record with clear-screen and page-turn off and the given 2-bit switch code; the text
     * copy uses the same elapsedTime as the bits.
     */
    public synchronized void writeUpEvent(int switchAnsweOrQuestion, int pageNO) {
        // 如果是空包，先写入包头
        writeHeaderIfEmpty();
        this.bitWriter.appendBitsOfLength(ACTION_TYPE, 3);
        //时间
        this.bitWriter.appendBitsOfLength(elapsedTime / 10, 24);
        //当前页码
        this.bitWriter.appendBitsOfLength(pageNO, 7);
        //显示题目
        this.bitWriter.appendBits(false);
        //是否清屏
        this.bitWriter.appendBits(false);
        //是否翻页
        this.bitWriter.appendBits(false);
        //切换答案和主题
        this.bitWriter.appendBitsOfLength(switchAnsweOrQuestion, 2);

        appendStateRecord(pageNO, false, false, false, switchAnsweOrQuestion, elapsedTime);
    }

    /**
     * Action record with clear-screen set, page-turn off and switch code 0.
     */
    public synchronized void writeDownEvent(int pageNO, boolean showQuestion) {
        writeHeaderIfEmpty();
        this.bitWriter.appendBitsOfLength(ACTION_TYPE, 3);
        //时间
        this.bitWriter.appendBitsOfLength(elapsedTime / 10, 24);
        //当前页码
        this.bitWriter.appendBitsOfLength(pageNO, 7);
        //是否题目
        this.bitWriter.appendBits(showQuestion);
        //是否清屏
        this.bitWriter.appendBits(true);
        //是否翻页
        this.bitWriter.appendBits(false);
        //切换答案和主题
        this.bitWriter.appendBits(false, false);

        appendStateRecord(pageNO, showQuestion, true, false, 0, elapsedTime);
    }

    /**
     * Action record with page-turn set, clear-screen off and switch code 0.
     */
    public synchronized void writeTapEvent(int pageNO, boolean showQuestion) {
        writeHeaderIfEmpty();
        this.bitWriter.appendBitsOfLength(ACTION_TYPE, 3);
        //时间
        this.bitWriter.appendBitsOfLength(elapsedTime / 10, 24);
        //当前页码
        this.bitWriter.appendBitsOfLength(pageNO, 7);
        //是否题目
        this.bitWriter.appendBits(showQuestion);
        //是否清屏
        this.bitWriter.appendBits(false);
        //是否翻页
        this.bitWriter.appendBits(true);
        //切换答案和主题
        this.bitWriter.appendBits(false, false);

        appendStateRecord(pageNO, showQuestion, false, true, 0, elapsedTime);
    }

    /**
     * Fields are written in the order parsePointRecord reads them: type, time, color code, x, y,
     * force, page, width code, eraser, question flag. The reader decodes x and y as signed 14-bit
     * values, force as 9 bits and the page as 7 bits, so values meant to survive replay must fit
     * those ranges.
     */
    public synchronized void writePointEvent(int x, int y, int force, int pType, int color, boolean isEraser, float strokeWidth, int pageNo, boolean showQuestion) {
        // 如果是空包，先写入包头
        writeHeaderIfEmpty();
        // 笔型
        this.bitWriter.appendBitsOfLength(pType, 3);
        // 时间
        this.bitWriter.appendBitsOfLength(elapsedTime / 10, 24);
        // Pen color index
        // 笔的颜色索引
        if (color == COLORS[0].intValue()) {
            this.bitWriter.appendBitsOfLength(0, 2);
        } else if (color == COLORS[1].intValue()) {
            this.bitWriter.appendBitsOfLength(1, 2);
        } else if (color == COLORS[2].intValue()) {
            this.bitWriter.appendBitsOfLength(2, 2);
        } else {
            this.bitWriter.appendBitsOfLength(3, 2);
        }
        // Sample X
        // sample的x坐标
        this.bitWriter.appendBitsOfLength(x, 14);
        // Sample Y
        // sample的y坐标
        this.bitWriter.appendBitsOfLength(y, 14);
        // Sample force
        // 笔压
        this.bitWriter.appendBitsOfLength(force, 9);
        //页码
        this.bitWriter.appendBitsOfLength(pageNo, 7);
        // Pen Tip Type
        // 笔尖类型
        int sw = (int) strokeWidth;
        // Widths 1, 3 and 5, after truncation to int, have their own 2-bit code. Every other
        // width is sent with the code of 10, as a color not in COLORS is sent as index 3.
        switch (sw) {
            case 1: {
                this.bitWriter.appendBits(false, false);
                break;
            }
            case 3: {
                this.bitWriter.appendBits(false, true);
                break;
            }
            case 5: {
                this.bitWriter.appendBits(true, false);
                break;
            }
            case 10: {
                this.bitWriter.appendBits(true, true);
                break;
            }
            default: {
                this.bitWriter.appendBits(true, true);
            }
        }
        // 橡皮
        this.bitWriter.appendBits(isEraser);
        //显示答案还是题目
        this.bitWriter.appendBits(showQuestion);

        appendPointRecord(x, y, force, pType, color, isEraser, strokeWidth, pageNo, showQuestion, elapsedTime);
    }


    /**
     * Drains held records to the UI thread in arrival order and then switches to direct delivery.
     */
    public void drawCachedPoints() {
        LiveLog.error("start-drawCache in:"+Thread.currentThread().getName());
        if (pendingPoints != null && pendingPoints.size() > 0) {
            Vector<LiveBezierPointEntity> pts;
            synchronized (cacheLock) {
                // Copy and clear happen together under cacheLock, so parser threads can keep
                // adding while the copy is posted.
                pts = (Vector<LiveBezierPointEntity>)pendingPoints.clone();
                pendingPoints.clear();
            }
            for (LiveBezierPointEntity pt : pts) {
                if (pt.doAction) {
                    ((Activity) activityRef.get()).runOnUiThread(() -> dispatchCachedAction(pt));
                } else {
                    ((Activity) activityRef.get()).runOnUiThread(() -> drawCachedPoint(pt));
                }
            }
            LiveLog.error("drawCache:"+pts.size());
        }
        synchronized (cacheLock) {
            LiveLog.error("修改前：needCache="+needCache);
            // needCache stays true if records arrived during the drain; those wait in
            // pendingPoints and are drained by the recursive call, and only an empty queue lets
            // new records go straight to the UI thread.
            needCache = pendingPoints != null && pendingPoints.size() > 0;
            LiveLog.error("修改后：needCache="+needCache);
        }
        if (needCache){
            drawCachedPoints();
        }
        LiveLog.error("end-drawCache");
    }

    private void dispatchCachedAction(LiveBezierPointEntity pt) {
        activityRef.get().doAction(pt);
    }

    private void drawCachedPoint(LiveBezierPointEntity pt) {
        activityRef.get().drawPoint(pt, pt.lId);
    }


    private void dispatchDecodedAction(LiveBezierPointEntity pt) {
        activityRef.get().doAction(pt);
    }

    /**
     * Offset for the next append; a caller can save it and later pass it to setNextOffset to
     * continue the same object.
     */
    public long getNextOffset(){
        return nextOffset;
    }
}
