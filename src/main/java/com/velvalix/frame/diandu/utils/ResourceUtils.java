package com.velvalix.frame.diandu.utils;

import com.velvalix.frame.diandu.bean.BookList;

import java.io.File;

import config.AppConfig;

/**
 * Where a book's files are. The local tree mirrors the file server under AppConfig.bookDir: a
 * book unzips into pub_cloud/{bookId}/ with its pdf ({bookId}.pdf), catalog (catalog.json, the
 * math one catalog_new.json), book info (bookinfo.json) and the area audio files.
 */
public class ResourceUtils {
    public static final String CATALOG_FILE = "catalog.json";
    public static final String NEW_CATALOG_FILE = "catalog_new.json";
    public static final String BOOK_INFO_FILE = "bookinfo.json";

    /** Root of the local mirror, ending with "/". */
    public static String getBaseDir() {
        return AppConfig.bookDir + File.separator;
    }

    /** Folder of a book, relative to the base dir. */
    public static String getBookFolder(String bookId) {
        return "pub_cloud/" + bookId;
    }

    public static File getBookDir(String bookId) {
        return new File(getBaseDir() + getBookFolder(bookId));
    }

    /** The pdf of a downloaded book. */
    public static String getBookPath(BookList.TextbooksBean book) {
        return new File(getBookDir(book.book_id), book.book_id + ".pdf").getAbsolutePath();
    }

    /** Where a book read online is kept once loaded whole. */
    public static String getBookFullPath(BookList.TextbooksBean book) {
        return new File(new File(AppConfig.cacheDir, "book_cache"), book.book_id + "_" + book.modify_time + ".pdf").getAbsolutePath();
    }

    public static boolean isBookExists(BookList.TextbooksBean book) {
        return book != null && new File(getBookPath(book)).exists();
    }

    public static boolean isBookFullPathExists(BookList.TextbooksBean book) {
        return book != null && new File(getBookFullPath(book)).exists();
    }

    /** Server path of the book's zip. */
    public static String getDownloadUrl(BookList.TextbooksBean book) {
        return book.download_url;
    }

    /** Server path of the book's pdf, to read it online. */
    public static String getBookUrl(BookList.TextbooksBean book) {
        return book.book_url;
    }

    public static boolean deleteBook(String bookId) {
        File dir = getBookDir(bookId);
        if (!dir.exists()) {
            return false;
        }
        return PRFileUtil.deleteDir(dir);
    }

    public static String readBookInfo(String bookId) {
        return readFile(new File(getBookDir(bookId), BOOK_INFO_FILE));
    }

    /** The catalog of a downloaded book; "" when there is none. */
    public static String readBookJson(String bookId) {
        return readFile(new File(getBookDir(bookId), CATALOG_FILE));
    }

    public static String readNewBookJson(String bookId) {
        return readFile(new File(getBookDir(bookId), NEW_CATALOG_FILE));
    }

    private static String readFile(File file) {
        if (!file.exists()) {
            return "";
        }
        try {
            return PRFileUtil.fileToString(file, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
