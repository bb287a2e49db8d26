package com.pelbelor.xxxx.aphone.util.abctime;

import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookZipFileEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookZipFileEntity;
import com.pelbelor.xxxx.aphone.util.FileUtils2;
import com.pelbelor.xxxx.aphone.util.ZipUtil;
import com.pelbelor.xxxx.aphone.util.zhltime.TimeBookZipManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.PreferenceUtil;

/**
 * The package (zip) of an ABC reading-time picture book: unpacked into the book's folder once it
 * has been downloaded, and read back as its lyric file and its mp3, pic and quiz folders. The zip
 * url of the last unpacking is kept, so a newer package of the book is unpacked again. Works as
 * {@link TimeBookZipManager} does for the reading-time books, on the same folder and the same kept
 * url, so a reading-time book unpacked there is read here too.
 */
public class AbcTimeZipManager {
    private static final String ZIP_PASSWORD = "ZIP_KEY_PLACEHOLDER";

    private final ABCTimeBookEntity book;
    private DownloadListener listener;

    public AbcTimeZipManager(ABCTimeBookEntity book) {
        this.book = book;
    }

    public interface DownloadListener {
        void onStart();

        void onProgress(int progress);

        void onComplete();

        void onFail(String message);
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /** The folder the book is unpacked into. */
    public String getLocalPath() {
        return TimeBookZipManager.baseDir + book.id + "/";
    }

    /** True when the current package of the book has been unpacked. */
    public boolean isDownloaded() {
        File folder = new File(getLocalPath());
        String[] names = folder.list();
        if (book.zip_file != null && book.zip_file.equals(loadZipUrl())) {
            return folder.isDirectory() && names != null && names.length > 0;
        }
        reset();
        if (folder.exists()) {
            FileUtils2.deletePath(getLocalPath());
        }
        return false;
    }

    /** Forgets the unpacked package, so the next check unpacks it again. */
    public void reset() {
        PreferenceUtil.remove(OauthApplicationLike.getOauthApplicationContext(), zipUrlKey());
    }

    /** Unpacks the downloaded package into the book's folder, reporting to the listener. */
    public void downloadAndUnzip() {
        String path = DownloadManager2.buildFilePath(5, book.id, book.zip_file);
        if (new File(path).exists()) {
            final String zipUrl = book.zip_file;
            final DownloadListener target = listener;
            reset();
            ZipUtil.unzipAsync(getLocalPath(), path, ZIP_PASSWORD, new DownloadListener() {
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
                    PreferenceUtil.putString(OauthApplicationLike.getOauthApplicationContext(), zipUrlKey(), zipUrl);
                    if (target != null) {
                        target.onComplete();
                    }
                }

                @Override
                public void onFail(String message) {
                    if (target != null) {
                        target.onFail(message);
                    }
                }
            });
        } else if (listener != null) {
            listener.onFail("zip not downloaded");
        }
    }

    /** The unpacked files; null when the book is not unpacked. */
    public ABCTimeBookZipFileEntity buildAbcEntity() {
        File[] files = unpackedFiles();
        if (files == null) {
            return null;
        }
        ABCTimeBookZipFileEntity entity = new ABCTimeBookZipFileEntity();
        for (File file : files) {
            if (file.getName().contains("lrc")) {
                entity.lrc = abcFile(file);
            } else if (file.getName().equals("mp3")) {
                entity.mp3 = abcFiles(file);
            } else if (file.getName().equals("pic")) {
                entity.pic = abcFiles(file);
            } else if (file.getName().equals("quiz")) {
                entity.quiz = abcFiles(file);
            }
        }
        return entity;
    }

    public ABCTimeBookZipFileEntity getResourceInfo() {
        return buildAbcEntity();
    }

    public ABCTimeBookZipFileEntity getBookResource() {
        return buildAbcEntity();
    }

    /** The unpacked files in the form the reading-time screens take; null when not unpacked. */
    public ZHLTimeBookZipFileEntity buildZhlEntity() {
        File[] files = unpackedFiles();
        if (files == null) {
            return null;
        }
        ZHLTimeBookZipFileEntity entity = new ZHLTimeBookZipFileEntity();
        for (File file : files) {
            if (file.getName().contains("lrc")) {
                entity.lrc = zhlFile(file);
            } else if (file.getName().equals("mp3")) {
                entity.mp3 = zhlFiles(file);
            } else if (file.getName().equals("pic")) {
                entity.pic = zhlFiles(file);
            } else if (file.getName().equals("quiz")) {
                entity.quiz = zhlFiles(file);
            }
        }
        return entity;
    }

    private File[] unpackedFiles() {
        if (!isDownloaded()) {
            return null;
        }
        File[] files = new File(getLocalPath()).listFiles();
        return files == null || files.length == 0 ? null : files;
    }

    private static ABCTimeBookZipFileEntity.FileEntity abcFile(File file) {
        ABCTimeBookZipFileEntity.FileEntity entity = new ABCTimeBookZipFileEntity.FileEntity();
        entity.name = file.getName();
        entity.path = file.getAbsolutePath();
        return entity;
    }

    private static List<ABCTimeBookZipFileEntity.FileEntity> abcFiles(File folder) {
        List<ABCTimeBookZipFileEntity.FileEntity> list = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                list.add(abcFile(file));
            }
        }
        return list;
    }

    private static ZHLTimeBookZipFileEntity.FileEntity zhlFile(File file) {
        ZHLTimeBookZipFileEntity.FileEntity entity = new ZHLTimeBookZipFileEntity.FileEntity();
        entity.name = file.getName();
        entity.path = file.getAbsolutePath();
        return entity;
    }

    private static List<ZHLTimeBookZipFileEntity.FileEntity> zhlFiles(File folder) {
        List<ZHLTimeBookZipFileEntity.FileEntity> list = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                list.add(zhlFile(file));
            }
        }
        return list;
    }

    private String loadZipUrl() {
        return PreferenceUtil.getString(OauthApplicationLike.getOauthApplicationContext(), zipUrlKey());
    }

    private String zipUrlKey() {
        return "ZHL_ZIP_URL_" + book.id;
    }
}
