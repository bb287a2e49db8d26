/*
 * Manages the unpacked content of one book's zip in a per-book folder and records in preferences
 * which zip URL that folder came from. downloadZip unpacks an already downloaded zip file into the
 * folder and, only when unzipping completes, stores the book's zip_file under a key built from the
 * book id. isZipReady accepts the folder only when that stored value equals the current zip_file;
 * otherwise it clears the key and deletes the folder. getZipFileEntity runs that check first and
 * then sorts the folder's entries into lrc, mp3, pic and quiz groups.
 */
package com.pelbelor.xxxx.aphone.util.zhltime;

import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookZipFileEntity;
import com.pelbelor.xxxx.aphone.util.FileUtils2;
import com.pelbelor.xxxx.aphone.util.ZipUtil;

import java.io.File;
import java.util.ArrayList;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.DensityUtils;
import zhl.common.utils.PreferenceUtil;

public class TimeBookZipManager {

    /**
     * Each book gets a folder here named by its id, e.g. id 42 gives baseDir + "42/".
     */
    public static final String baseDir = DensityUtils.getStoragePath() + "/zhlcsyy/file/abctime/";
    /**
     * Passed unchanged to ZipUtil for every book's unzip.
     */
    private static final String zipMd5 = "ZIP_KEY_PLACEHOLDER";
    private ZHLTimeBookEntity bookEntity;
    private ZipProgressListener listener;

    public TimeBookZipManager(ZHLTimeBookEntity tempBookEntity) {
        bookEntity = tempBookEntity;
    }

    /**
     * Returns null when isZipReady fails or the folder lists nothing; otherwise a group stays null
     * when its entry is absent.
     */
    public ZHLTimeBookZipFileEntity getZipFileEntity() {
        ZHLTimeBookZipFileEntity zipFileEntity = new ZHLTimeBookZipFileEntity();
        if (isZipReady()) {
            File bookDir = new File(getBookDir());
            File[] files = bookDir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    // Any top-level name containing lrc is taken as the lyric file; if several
                    // match, the last one listed wins.
                    if (file.getName().contains("lrc")) {
                        zipFileEntity.lrc = new ZHLTimeBookZipFileEntity.FileEntity();
                        zipFileEntity.lrc.name = file.getName();
                        zipFileEntity.lrc.path = file.getAbsolutePath();
                    } else if (file.getName().equals("mp3")) {
                        zipFileEntity.mp3 = new ArrayList<>();
                        // mp3, pic and quiz must be directories here, since listFiles is read
                        // without a null check.
                        if(file.listFiles().length > 0){
                            for (File mp3 : file.listFiles()) {
                                ZHLTimeBookZipFileEntity.FileEntity mp3Entity = new ZHLTimeBookZipFileEntity.FileEntity();
                                mp3Entity.path = mp3.getAbsolutePath();
                                mp3Entity.name = mp3.getName();
                                zipFileEntity.mp3.add(mp3Entity);
                            }
                        }
                    } else if (file.getName().equals("pic")) {
                        zipFileEntity.pic = new ArrayList<>();
                        if(file.listFiles().length > 0){
                            for (File pic : file.listFiles()) {
                                ZHLTimeBookZipFileEntity.FileEntity picEntity = new ZHLTimeBookZipFileEntity.FileEntity();
                                picEntity.path = pic.getAbsolutePath();
                                picEntity.name = pic.getName();
                                zipFileEntity.pic.add(picEntity);
                            }
                        }
                    } else if (file.getName().equals("quiz")) {
                        zipFileEntity.quiz = new ArrayList<>();
                        if(file.listFiles().length > 0){
                            for (File quiz : file.listFiles()) {
                                ZHLTimeBookZipFileEntity.FileEntity quizEntity = new ZHLTimeBookZipFileEntity.FileEntity();
                                quizEntity.path = quiz.getAbsolutePath();
                                quizEntity.name = quiz.getName();
                                zipFileEntity.quiz.add(quizEntity);
                            }
                        }
                    }
                }
                return zipFileEntity;
            }
        }
        return null;
    }

    public String getBookDir() {
        return baseDir + String.valueOf(bookEntity.id) + "/";
    }

    private String loadZipUrl() {
        // The key ZHL_ZIP_URL_ plus the book id is shared by load, store and clear.
        return PreferenceUtil.getString(OauthApplicationLike.getOauthApplicationContext(), "ZHL_ZIP_URL_" + bookEntity.id);
    }

    private void storeZipUrl() {
        PreferenceUtil.putString(OauthApplicationLike.getOauthApplicationContext(), "ZHL_ZIP_URL_" + bookEntity.id, bookEntity.zip_file);
    }

    public void clearZipUrl() {
        PreferenceUtil.remove(OauthApplicationLike.getOauthApplicationContext(), "ZHL_ZIP_URL_" + bookEntity.id);
    }

    public void setListener(ZipProgressListener tempListener) {
        listener = tempListener;
    }

    public void downloadZip() {
        // Only the expected local path is built; if no file is there, the method does nothing and
        // no callback fires.
        String path = DownloadManager2.buildFilePath(5, bookEntity.id, bookEntity.zip_file);
        File zipFile = new File(path);
        if (zipFile.exists()) {
            // The listener is captured now, so a later setListener does not redirect this run's
            // callbacks.
            final ZipProgressListener target = listener;
            // The marker is removed before unzipping and rewritten only in onComplete, so an
            // interrupted unzip leaves no marker for this book.
            clearZipUrl();
            ZipUtil.unzipWithTimeBookCallback(getBookDir(), path, zipMd5, new ZipProgressListener() {
                @Override
                public void onStart() {
                    if (target != null) {
                        target.onStart();
                    }
                }

                @Override
                public void onProgress(int progress) {
                    if (target != null) {
                        target.onProgress(progress);
                    }
                }

                @Override
                public void onComplete() {
                    // The folder is marked as matching this zip_file before the caller hears of
                    // completion.
                    storeZipUrl();
                    if (target != null) {
                        target.onComplete();
                    }
                }

                @Override
                public void onFail(String str) {
                    if (target != null) {
                        target.onFail(str);
                    }
                }
            });
        }
    }

    public boolean isZipReady() {
        File folder = new File(getBookDir());
        // A stored value that differs from the current zip_file means the folder was not fully
        // unpacked from this zip, so it is removed.
        if (loadZipUrl().equals(bookEntity.zip_file)) {
            // An existing but empty folder still counts as not ready.
            return folder.exists() && folder.isDirectory() && folder.listFiles() != null && folder.listFiles().length > 0;
        } else {
            clearZipUrl();
            if (folder.exists()) {
                FileUtils2.deleteFile(getBookDir());
            }
            return false;
        }
    }

    public interface ZipProgressListener {
        void onStart();

        void onProgress(int progress);

        void onComplete();

        void onFail(String str);

    }

}
