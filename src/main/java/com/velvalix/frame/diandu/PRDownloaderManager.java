/*
 * Manages textbook downloads as a singleton that connects BookStore, which keeps the per-book
 * state, PepDownloadManager, which moves the files, and EventBus, which carries progress to the UI
 * as PRDownloadInfo objects. init must run first: it stores the context that the download
 * overloads pass on, and it sets up the downloader. A download by id uses the stored book or
 * requests it by id. The book's download address is then resolved through FileUrlRequest and
 * handed to PepDownloadManager, whose listener updates BookStore and posts status codes. Pause,
 * continue, cancel and delete change the stored state and the downloader together.
 */
package com.velvalix.frame.diandu;

import android.content.Context;
import android.util.Log;

import app.database.BookStore;

import com.velvalix.frame.bigdata.ums.UmsAgent;
import com.velvalix.frame.diandu.bean.BookList.TextbooksBean;
import com.velvalix.frame.diandu.bean.PRDownloadInfo;
import com.velvalix.frame.diandu.request.BookItemRequest;
import com.velvalix.frame.diandu.request.FileUrlRequest;
import com.velvalix.frame.diandu.utils.ResourceUtils;
import com.velvalix.frame.pepbook.DownloadListener;
import com.velvalix.frame.pepbook.PepDownloadManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import config.AppConfig;

/**
 * <p>description: 下载管理器</p>
 */
public class PRDownloaderManager {
    private static PRDownloaderManager instance;
    /**
     * Set by init; until then the download overloads pass a null context to FileUrlRequest.
     */
    private Context context;

    private PRDownloaderManager() {
    }

    /**
     * Created lazily on first use; the lock keeps two first callers from each creating an
     * instance.
     */
    public static PRDownloaderManager getInstance() {
        if (instance == null) {
            synchronized (PRDownloaderManager.class) {
                if (instance == null) {
                    instance = new PRDownloaderManager();
                }
            }
        }
        return instance;
    }

    /**
     * 取消下载
     */
    public void cancleDownload(String bookId) {
        // Removes the stored record and the files first, then drops the job from the downloader.
        deleteBook(bookId);
        PepDownloadManager.getInstance().removeDownload(bookId);
    }

    /**
     * 继续下载
     */
    public void continueDownloadOfBookID(String bookID) {
        // State 2 is stored before the check, so a book the downloader already has is marked but
        // not fetched again.
        BookStore.getInstance().saveDownloadState(bookID, 2);
        if (!PepDownloadManager.getInstance().isDownloaded(bookID)) {
            download(bookID);
        }
    }

    /**
     * 删除书籍
     */
    public boolean deleteBook(String bookId) {
        BookStore.getInstance().deleteDownload(bookId);
        // The returned result comes only from deleting the files; the BookStore removal does not
        // affect it.
        return ResourceUtils.deleteBook(bookId);
    }

    /**
     * 下载
     */
    public void download(final TextbooksBean book) {
        // Uses the context stored by init and the current access token.
        download(context, AppConfig.accessToken, book);
    }

    /**
     * 获取下载信息
     *
     * @param bookId 书籍id
     * @return 下载信息
     */
    public int getDownloadBookState(String bookId) {
        return BookStore.getInstance().getDownloadState(bookId);
    }

    /**
     * 下载完毕的书
     */
    public List<String> getDownloadedBookIds() {
        return BookStore.getInstance().getDownloadedBookIds();
    }

    /**
     * 下载完毕的书集合
     */
    public List<TextbooksBean> getDownloadedBooks() {
        return BookStore.getInstance().getDownloadedBooks();
    }

    /**
     * 下载中的书集合
     */
    public List<TextbooksBean> getDownloadingBooks() {
        return BookStore.getInstance().getDownloadingBooks();
    }

    public boolean hasUpdate(TextbooksBean info) {
        try {
            // Any stored or remote value that is missing or not numeric throws and counts as no
            // update.
            long oldModify = Long.parseLong(BookStore.getInstance().getModifyTime(info.book_id));//本地的修改修改时间
            int version = Integer.parseInt(BookStore.getInstance().getDownloadVersion(info.book_id));
            long newModify = Long.parseLong(info.modify_time);//网上最新的数据 修改时间
            int Version = Integer.parseInt(info.getVersion());
            // Either a newer time or a higher version is enough, e.g. local time 100 and version 2
            // against remote time 100 and version 3 gives true.
            if (newModify > oldModify || Version > version) {
                return true;
            }
        } catch (Exception e) {
            Log.i("PRDownloaderManager", "检测书本更新报错" + info.book_id);
            return false;
        }
        return false;
    }

    /**
     * 下载器初始化
     *
     * @param context 上下文
     */
    public void init(Context context) {
        this.context = context;
        // The downloader is set up with a null second argument.
        PepDownloadManager.getInstance().setupDownloader(context, null);
    }

    /**
     * 判断书籍是否存在
     */
    public boolean isDownloaded(TextbooksBean book) {
        // If the files are gone, the stale record is deleted so the book reads as not downloaded;
        // otherwise the stored state decides.
        if (ResourceUtils.isBookExists(book)) {
            return BookStore.getInstance().isDownloaded(book.book_id);
        } else {
            BookStore.getInstance().deleteDownload(book.book_id);
            return false;
        }

    }

    /**
     * 暂停下载
     */
    public void pauseDownloadOfBookID(String bookID) {
        // Logs the same event id that the error callback logs, stores state 1 and posts status 1
        // before cancelling the transfer.
        UmsAgent.logEvent("dd100010", bookID);
        BookStore.getInstance().saveDownloadState(bookID, 1);
        Log.i("PRDownloaderManager", "onWait");
        EventBus.getDefault().post(new PRDownloadInfo(bookID, 0, 1, "暂停下载", null));
        PepDownloadManager.getInstance().cancelDownload(bookID);
    }

    /**
     * 根据 bookId 下载
     *
     * @param bookId 书籍id
     */
    public void download(String bookId) {
        // A stored book starts at once; otherwise the book is requested by id and the download
        // continues in the callback, while a request error posts status 5.
        TextbooksBean book = BookStore.getInstance().getBook(bookId);
        if (book != null) {
            download(context, AppConfig.accessToken, book);
        } else {
            new BookItemRequest(AppConfig.accessToken, bookId) {
                @Override
                public void onError(int code, String message) {
                    EventBus.getDefault().post(new PRDownloadInfo(bookId, 5, "获取书籍报错"));
                }

                @Override
                public void onBookItemLoaded(TextbooksBean book) {
                    PRDownloaderManager.this.download(PRDownloaderManager.this.context, AppConfig.accessToken, book);
                }
            };
        }
    }

    /**
     * 下载
     *
     * @param context          上下文
     * @param book             书籍信息
     */
    public void download(final Context context, String labelGameService, final TextbooksBean book) {
        // A null book is ignored without any event being posted.
        if (book == null) {
            return;
        }
        // Status 6 is posted before the address is resolved, so listeners see the start right
        // away.
        EventBus.getDefault().post(new PRDownloadInfo(book, 6));
        Log.i("PRDownloaderManager", "Download_url" + ResourceUtils.getDownloadUrl(book));
        // Callers pass the access token as labelGameService, and it goes to the request together
        // with the book's download URL.
        new FileUrlRequest(context, labelGameService, ResourceUtils.getDownloadUrl(book)) {
            @Override
            public void onUrlResolved(String url) {
                try {
                    Log.i("PRDownloaderManager", "获取下载地址成功" + url.toString());
                    // Any exception here, including a null url failing in the log line above, is
                    // turned into a status 5 event.
                    downloadBookZip(book, url);
                } catch (Exception e) {
                    EventBus.getDefault().post(new PRDownloadInfo(book.getBook_id(), 5, "下载地址解析失败"));
                }
            }

            @Override
            public void onError(String code, String message) {
                EventBus.getDefault().post(new PRDownloadInfo(book.getBook_id(), 5, "获取签名下载地址失败"));
                Log.i("PRDownloaderManager", "获取下载地址失败");
            }
        };
    }

    private void downloadBookZip(final TextbooksBean book, String url) {
        PepDownloadManager.getInstance().createDownload(book.book_id, url, new DownloadListener() {

            @Override
            public boolean canInterceptZip(String url, String book_id, String savePath) {
                Log.i("PRDownloaderManager", "canInterceptZip");
                // Always returns false, so the zip is never taken over here.
                return false;
            }

            @Override
            public void onStart(String bookID) {

            }

            @Override
            public void onUnzip(String bookID) {
                Log.i("PRDownloaderManager", "onUnzip");
                EventBus.getDefault().post(new PRDownloadInfo(book.book_id, 0, 3, "解压", book));
            }

            /**
             * 这里也是下载全部完成
             *
             * @param bookID
             */

            @Override
            public void onUnzipStart(String bookID) {
                Log.i("PRDownloaderManager", "onZipSuccess");
                // Stores value 4 for the book through saveDownloadInfo, then posts status 4 with
                // the book.
                BookStore.getInstance().saveDownloadInfo(bookID, 4);
                EventBus.getDefault().post(new PRDownloadInfo(book.book_id, 0, 4, "下载并解压完成", book));
            }

            @Override
            public void onError(String id1, String error) {
                Log.i("PRDownloaderManager", "onError————————" + error);
                // Posts status 5 with the error text and deletes the stored record, so the failed
                // book is no longer listed as downloaded or downloading.
                try {
                    UmsAgent.logEvent("dd100010", book.book_id);
                    EventBus.getDefault().post(new PRDownloadInfo(book.book_id, 0, 5, error, book));
                    BookStore.getInstance().deleteDownload(book.book_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish(String bookID) {
                Log.i("PRDownloaderManager", "onFinish" + bookID);
                // Posts progress 100 with status 2.
                EventBus.getDefault().post(new PRDownloadInfo(book.book_id, 100, 2, "下载完成", book));
            }

            /**
             * 开启下载
             *
             * @param id1
             */

            @Override
            public void onProgress(String id1, long current, long total, float percent) {
                // Runs on every progress callback, so each one logs an analytics event, rewrites
                // state 2 and posts status 6 carrying the total size.
                try {
                    Log.i("PRDownloaderManager", "onStart_current" + current + "___total_" + total);
                    UmsAgent.logEvent("dd100009", book.book_id);
                    BookStore.getInstance().saveDownloadState(book.book_id, 2);
                    PRDownloadInfo info = new PRDownloadInfo(book.book_id, 0, 6, "开始下载", book);
                    info.setTotal(total);
                    EventBus.getDefault().post(info);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * 下载进度和解压进度
             *
             * @param id1
             * @param progress
             * @param speed
             */
            @Override
            public void onUnzipProgress(String id1, float progress, String speed) {
                try {
                    Log.i("PRDownloaderManager", "onProgerss____" + progress + "——--speed——" + speed);
                    // The percentage is truncated to an int, e.g. 42.9 is posted as 42.
                    PRDownloadInfo info = new PRDownloadInfo(book.book_id, (int) progress, 2, "下载中", book);
                    info.setDownloadSpeed(speed);
                    EventBus.getDefault().post(info);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }
}
