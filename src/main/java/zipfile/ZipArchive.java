/*
 * Wraps a zip4j ZipFile and mirrors its extraction into an app-level ZipProgressMonitor.
 * extractAll marks the monitor busy, starts zip4j's extraction, then copies zip4j's progress
 * through follow, on a new thread or on the caller's thread. Charset and password must be set
 * before extractAll, and callers watch getProgressMonitor for the outcome.
 */
package zipfile;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.progress.ProgressMonitor;

import app.zip.progress.ZipProgressMonitor;

/**
 * A zip archive on disk, unpacked with zip4j. Its progress monitor reports the percentage done and
 * goes back to STATE_READY when the extraction has ended; with runInThread the extraction runs in
 * the background.
 */
public class ZipArchive {
    private final ZipFile zipFile;
    private final ZipProgressMonitor progressMonitor = new ZipProgressMonitor();
    private boolean runInThread;

    public ZipArchive(String path) throws ZipException {
        zipFile = new ZipFile(path);
    }

    public void setCharset(String charset) throws ZipException {
        zipFile.setFileNameCharset(charset);
    }

    public boolean isValidZip() {
        return zipFile.isValidZipFile();
    }

    public boolean isEncrypted() throws ZipException {
        return zipFile.isEncrypted();
    }

    public void setPassword(char[] password) throws ZipException {
        zipFile.setPassword(password);
    }

    public ZipProgressMonitor getProgressMonitor() {
        return progressMonitor;
    }

    public void setRunInThread(boolean runInThread) {
        this.runInThread = runInThread;
    }

    public void extractAll(final String destPath) throws ZipException {
        progressMonitor.setOperationType(ZipProgressMonitor.OPERATION_UNZIP);
        progressMonitor.setState(ZipProgressMonitor.STATE_BUSY);
        // zip4j always extracts on its own thread, so the call below returns at once; the
        // runInThread field only decides where the polling runs.
        zipFile.setRunInThread(true);
        try {
            zipFile.extractAll(destPath);
        } catch (ZipException e) {
            // A failure raised when extraction is started leaves the monitor ready with the
            // exception recorded, then rethrows it to the caller.
            progressMonitor.setException(e);
            progressMonitor.setState(ZipProgressMonitor.STATE_READY);
            throw e;
        }
        if (runInThread) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    follow();
                }
            }).start();
        } else {
            // Without runInThread the caller blocks here until zip4j leaves its busy state.
            follow();
        }
    }

    /** Copies zip4j's progress into this archive's monitor until the extraction has ended. */
    private void follow() {
        ProgressMonitor zipMonitor = zipFile.getProgressMonitor();
        try {
            while (zipMonitor.getState() == ProgressMonitor.STATE_BUSY) {
                progressMonitor.setPercentDone(zipMonitor.getPercentDone());
                // Polls every 20 ms and copies the percentage on each pass, so the monitor trails
                // zip4j by at most one interval.
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the loop ends early and the monitor is still set ready
            // below.
            Thread.currentThread().interrupt();
        }
        if (zipMonitor.getException() != null) {
            progressMonitor.setException(zipMonitor.getException());
        } else {
            progressMonitor.setPercentDone(100);
        }
        progressMonitor.setState(ZipProgressMonitor.STATE_READY);
    }
}
