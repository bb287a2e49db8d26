package app.zip.progress;

import net.lingala.zip4j.exception.ZipException;

/**
 * Shared progress record for a zip task; counters and flags are plain fields with no locking.
 */
public class ZipProgressMonitor {
    public static final int STATE_READY = 0;
    public static final int STATE_BUSY = 1;
    public static final int OPERATION_ADD = 0;
    public static final int OPERATION_REMOVE = 1;
    public static final int OPERATION_ZIP = 2;
    public static final int OPERATION_UNZIP = 3;
    public static final int OPERATION_NONE = -1;
    public static final int RESULT_NONE = 0;
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_ERROR = 2;
    public static final int RESULT_CANCELLED = 3;
    public static final int RESULT_PENDING = 4;
    private int state;
    private int operationType;
    private int percentDone;
    private int currentFileIndex;
    private long totalWork;
    private long workCompleted;
    private String fileName;
    private Throwable exception;
    private boolean cancelAllTasks;
    private volatile boolean pause;


    public ZipProgressMonitor() {
        // reset leaves state, exception, cancelAllTasks and pause unchanged, so these keep their
        // default values here.
        reset();
        percentDone = 0;
    }

    public void cancelAllTasks() {
        // Only ever set to true; nothing in this class clears it again.
        cancelAllTasks = true;
    }

    public void setError(Throwable e) throws ZipException {
        reset();
        state = RESULT_ERROR;
        exception = e;
    }

    public void setReady() throws ZipException {
        reset();
        state = STATE_READY;
    }

    /**
     * Consumes the exception and moves status back to READY.
     */
    public void clearError() {
        // Unlike reset alone, this also drops the stored exception and returns state to READY.
        reset();
        exception = null;
        state = STATE_READY;
    }


    /**
     * @return the operationType
     */
    public int getOperationType() {
        return operationType;
    }

    /**
     * @return the exception
     */
    public Throwable getException() {
        return exception;
    }

    /**
     * @return the fileName
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * @return the percentDone
     */
    public int getPercentDone() {
        return percentDone;
    }

    /**
     * @return the state
     */
    public int getState() {
        return state;
    }

    /**
     * @return the currentFileIndex
     */
    public int getCurrentFileIndex() {
        return currentFileIndex;
    }


    /**
     * @return the totalWork
     */
    public long getTotalWork() {
        return totalWork;
    }

    /**
     * @return the workCompleted
     */
    public long getWorkCompleted() {
        return workCompleted;
    }

    public boolean isCancelAllTasks() {
        return cancelAllTasks;
    }

    /**
     * @return the pause
     */
    public boolean isPause() {
        return pause;
    }

    /**
     * Clears the current operation and all progress counters.
     */
    public void reset() {
        // Clears only the operation and progress counters; state, exception, cancelAllTasks and
        // pause are kept.
        operationType = OPERATION_NONE;
        currentFileIndex = 0;
        fileName = null;
        totalWork = 0;
        workCompleted = 0;
        percentDone = 0;
    }

    /**
     * @param operationType the operationType to set
     */
    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    /**
     * @param exception the exception to set
     */
    public void setException(Throwable exception) {
        this.exception = exception;
    }

    /**
     * @param fileName the fileName to set
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * @param pause the pause to set
     */
    public void setPause(boolean pause) {
        this.pause = pause;
    }

    /**
     * @param percentDone the percentDone to set
     */
    public void setPercentDone(int percentDone) {
        this.percentDone = percentDone;
    }

    /**
     * @param state the state to set
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * @param currentFileIndex the currentFileIndex to set
     */
    public void setCurrentFileIndex(int currentFileIndex) {
        this.currentFileIndex = currentFileIndex;
    }


    /**
     * @param totalWork the totalWork to set
     */
    public void setTotalWork(long totalWork) {
        this.totalWork = totalWork;
    }

    /**
     * @param workCompleted the amount of work to add
     */
    public void addWork(long workCompleted) {

        // The argument is added to the running total rather than replacing it.
        this.workCompleted += workCompleted;

        // no percentage to be calculated without a total
        if (this.totalWork > 0) {
            // Computed in long, so workCompleted times 100 does not overflow int. Example: 250 of
            // 1000 gives 25.
            percentDone = (int) ((this.workCompleted * 100) / totalWork);

            // Work reported beyond totalWork is capped here, so 1200 of 1000 shows 100.
            if (percentDone > 100) {
                percentDone = 100;
            }
        }

        // Blocks the calling thread while pause is true, checking again every 150 ms until
        // setPause(false) is called or the thread is interrupted.
        while (pause) {
            try {
                Thread.sleep(150);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }


}
