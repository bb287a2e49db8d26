/*
 * Gives access to stored per-user reading records, looked up by page, book, user and the app's
 * current edition. A single lazily created instance is shared. Each overridden read or write
 * method catches DbException, prints it and carries on, so callers see no exception, and failed
 * reads return null.
 */
package com.pelbelor.xxxx.aphone.english.dao;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.dao.BaseDao;
import com.pelbelor.xxxx.aphone.english.entity.recite.BookRecordMeEntiry;

import java.util.List;

public class BookRecordMeDao extends BaseDao<BookRecordMeEntiry> {
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static BookRecordMeDao instance;

    private BookRecordMeDao() {
        super(BookRecordMeEntiry.class);
    }

    public static BookRecordMeDao getInstance() {
        if (instance == null) {
            instance = new BookRecordMeDao();
        }
        return instance;
    }

    public List<BookRecordMeEntiry> findForUser(int page_id, int book_id, long userId) {
        List<BookRecordMeEntiry> readRecords;
        try {
            // The edition id is read at query time, so records saved under another edition are not
            // returned, even for the same page, book and user.
            readRecords = findAll(Selector.from(BookRecordMeEntiry.class).where("page_id", "=", page_id)
                    .and("book_id", "=", book_id).and("user_id", "=", userId)
                    .and("edition_id", "=", OwnApplicationLike.getEditionId()));
        } catch (DbException e) {
            readRecords = null;
            e.printStackTrace();
        }
        return readRecords;
    }

    @Override
    public void deleteAll(List<BookRecordMeEntiry> bookRecordMeEntiries) {
        try {
            super.deleteAll(bookRecordMeEntiries);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<BookRecordMeEntiry> findAll() {
        // Stays null when the query fails, which callers must handle separately from an empty
        // list.
        List<BookRecordMeEntiry> bookRecordMeEntiries = null;
        try {
            bookRecordMeEntiries=super.findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return bookRecordMeEntiries;
    }

    @Override
    public void saveOrUpdate(Object entity) {
        try {
            // The exception is swallowed, so a failed save is silent to the caller.
            super.saveOrUpdate(entity);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveOrUpdateAll(List<BookRecordMeEntiry> bookRecordMeEntiries) {
        try {
            super.saveOrUpdateAll(bookRecordMeEntiries);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteAll() {
        try {
            super.deleteAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
