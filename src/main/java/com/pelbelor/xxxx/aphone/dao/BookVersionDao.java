/*
 * Keeps BookVersionEntity rows through a single shared instance on the default database. When
 * isHYW() is true, a row is identified by grade, volume, book type, exercise type, business and
 * edition, plus book_id where given. Otherwise book_id alone identifies it. save removes the
 * previous row for a book before inserting, and all other methods log DbException instead of
 * throwing it.
 */
package com.pelbelor.xxxx.aphone.dao;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.BookVersionEntity;

public class BookVersionDao extends BaseDao<BookVersionEntity> {
    private static BookVersionDao instance;

    private BookVersionDao() {
        super(BookVersionEntity.class);
    }

    public static BookVersionDao getInstance() {
        if (instance == null) {
            instance = new BookVersionDao();
        }
        return instance;
    }

    /**
     * In non-HYW mode every parameter except bookId is ignored, and every row with that book_id is
     * deleted.
     */
    public void deleteBookVersion(int gradeId, int volume, int bookType, int exerciseType, int businessId, int bookId) {
        try {
            if (OwnApplicationLike.isHYW()) {
                super.delete(WhereBuilder.b("grade_id", "=", gradeId).and("volume", "=", volume).and("book_type", "=", bookType).and("exercise_type", "=", exerciseType).and("business_id", "=", businessId).and("edition_id", "=", OwnApplicationLike.getEditionId()).and("book_id", "=", bookId));
            } else {
                super.delete(WhereBuilder.b("book_id", "=", bookId));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does not filter on book_id, so it can match rows stored without one. Returns the first
     * match, or null when there is none or the query fails.
     */
    public BookVersionEntity findBookVersion(int gradeId, int volume, int bookType, int exerciseType, int businessId) {
        BookVersionEntity result = null;
        try {
            if (OwnApplicationLike.isHYW()) {
                result = findFirst(Selector.from(classT).where("grade_id", "=", gradeId).and("volume", "=", volume)
                        .and("book_type", "=", bookType).and("exercise_type", "=", exerciseType).and("business_id", "=", businessId).and("edition_id", "=", OwnApplicationLike.getEditionId()));
            } else {
                result = findFirst(Selector.from(classT).where("grade_id", "=", gradeId).and("volume", "=", volume)
                        .and("book_type", "=", bookType).and("exercise_type", "=", exerciseType).and("business_id", "=", businessId));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The non-HYW branch looks up by book_id only. The HYW branch needs all six fields plus the
     * current edition to match.
     */
    public BookVersionEntity findBookVersionByBookId(int gradeId, int volume, int bookType, int exerciseType, int businessId, int bookId) {
        BookVersionEntity result = null;
        try {
            if (OwnApplicationLike.isHYW()) {
                result = findFirst(Selector.from(classT).where("grade_id", "=", gradeId).and("volume", "=", volume)
                        .and("book_type", "=", bookType).and("exercise_type", "=", exerciseType).and("business_id", "=", businessId).and("edition_id", "=", OwnApplicationLike.getEditionId()).and("book_id", "=", bookId));
            } else {
                result = findFirst(Selector.from(classT).where("book_id", "=", bookId));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void deleteAll() {
        try {
            super.deleteAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void save(Object entity) throws DbException {
        if (entity != null) {
            if (entity instanceof BookVersionEntity) {
                BookVersionEntity tmpEn = (BookVersionEntity) entity;
                BookVersionEntity preEntity = findBookVersionByBookId(tmpEn.grade_id, tmpEn.volume, tmpEn.book_type, tmpEn.exercise_type, tmpEn.business_id, tmpEn.book_id);
                if (preEntity != null) {
                    //删除Db中该book_id的已有记录
                    delete(WhereBuilder.b("book_id", "=", tmpEn.book_id));
                } else {
                    //已有记录没有book_id时，按年级、册别、练习类型删除
                    BookVersionEntity cacheBook = findBookVersion(tmpEn.grade_id, tmpEn.volume,tmpEn.book_type,tmpEn.exercise_type,tmpEn.business_id);
                    // Deletes only when the cached row has book_id 0. A cached row that has a
                    // different nonzero book id is kept beside the new one.
                    if (cacheBook!=null && cacheBook.book_id==0){
                        delete(WhereBuilder.b("grade_id","=",tmpEn.grade_id).and("volume","=",tmpEn.volume).and("exercise_type","=",tmpEn.exercise_type));
                    }
                }
            }
        }
        super.save(entity);
    }
}
