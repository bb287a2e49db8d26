/*
 * Keeps one download record per book and marks books as downloaded. In HYW mode a record is
 * matched on the grade, volume, type, business, edition and book columns; in any other mode it is
 * matched on book_id alone. markDownloaded reuses findDownloadInfo to get an existing record or
 * builds a new one, then writes it back through saveOrUpdate. Database errors are printed and not
 * passed on, so a failed lookup looks the same as a missing record.
 */
package com.pelbelor.xxxx.aphone.dao;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.BookDownloadInfoEntity;

public class BookDownloadInfoDao extends BaseDao<BookDownloadInfoEntity> {
    /**
     * Created on the first getInstance call and then shared by every caller.
     */
    private static BookDownloadInfoDao instance;
    private BookDownloadInfoDao() {
        super(BookDownloadInfoEntity.class);
    }
    public static BookDownloadInfoDao getInstance () {
        if (instance == null) {
            instance = new BookDownloadInfoDao();
        }
        return instance;
    }

    /**
     * Narrows the base method so it no longer throws: a DbException is printed and the caller
     * cannot tell that nothing was deleted.
     */
    @Override
    public void deleteAll() {
        try {
            super.deleteAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveOrUpdate(Object entity) {
        try {
            super.saveOrUpdate(entity);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Outside HYW mode only book_id is matched, so the other five arguments have no effect there.
     * The method returns the first matching row, or null when there is none or when any Throwable
     * is raised.
     */
    public BookDownloadInfoEntity findDownloadInfo(int grade_id, int volume, int book_type, int exercise_type,
                                                   int business_id, int book_id) {
        BookDownloadInfoEntity result = null;
        try {
            if (OwnApplicationLike.isHYW()) {
                BookDownloadInfoEntity download = findFirst(Selector.from(classT)
                        .where("grade_id", "=", grade_id)
                        .and("volume", "=", volume)
                        .and("book_type", "=", book_type)
                        .and("exercise_type", "=", exercise_type)
                        .and("business_id", "=", business_id)
                        .and("edition_id", "=",  OwnApplicationLike.getEditionId())
                        .and("book_id", "=",book_id));
                if (download != null) {
                    result = download;
                }
            }  else {
                BookDownloadInfoEntity download = findFirst(Selector.from(classT)
                        .where("book_id", "=",book_id));
                if (download != null) {
                    result = download;
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A record that is found keeps its stored key columns; only if_update and if_download change,
     * and both are set to 1. For example, calling this twice for the same book updates one row
     * rather than adding a second.
     */
    public void markDownloaded(int grade_id, int volume, int book_type, int exercise_type,
                               int business_id, int book_id) {
        BookDownloadInfoEntity book = BookDownloadInfoDao.getInstance().findDownloadInfo(grade_id, volume, book_type, exercise_type, business_id,book_id);
        if (book == null) {
            book = new BookDownloadInfoEntity();
            book.grade_id = grade_id;
            book.volume = volume;
            book.book_type = book_type;
            book.exercise_type = exercise_type;
            book.business_id = 5;
            book.book_id=book_id;
            // edition_id is filled in only in HYW mode, which is also the only mode in which
            // findDownloadInfo filters on it.
            if (OwnApplicationLike.isHYW()) {
                book.edition_id = OwnApplicationLike.getEditionId();
            }
        }
        book.if_update = 1;
        book.if_download = 1;
        // saveOrUpdate swallows DbException, so a failed write is not reported to the caller.
        BookDownloadInfoDao.getInstance().saveOrUpdate(book);
    }
}
