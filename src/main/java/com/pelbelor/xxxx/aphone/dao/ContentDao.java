/*
 * Stores and removes content rows that belong to one book. In HYW mode both deletion and lookup
 * match grade, volume, book_type, exercise_type, business_id, the current edition_id and book_id.
 * Outside HYW mode, deleteContent matches book_id alone, while findContent still matches every key
 * column except edition_id. Database errors are printed; lookups then return null.
 */
package com.pelbelor.xxxx.aphone.dao;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.ContentEntity;

import java.util.List;

public class ContentDao extends BaseDao<ContentEntity> {
    private static ContentDao instance;

    private ContentDao() {
        super(ContentEntity.class);
    }

    public static ContentDao getInstance() {
        if (instance == null) {
            instance = new ContentDao();
        }
        return instance;
    }

    /**
     * Narrows the base method so it no longer throws: a failed delete is only printed.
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
    public void saveOrUpdateAll(List<ContentEntity> entities) {
        // The transaction setting is turned on before the batch write, and any DbException is
        // printed rather than thrown.
        setConfigAllowTransaction(true);
        try {
            super.saveOrUpdateAll(entities);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Outside HYW mode, every content row with this book_id is deleted, whatever the other
     * arguments are.
     */
    public void deleteContent(int grade, int volume, int bookType,int exerciseType,
                                 int businessId,int book_id) {
        try {
            if(OwnApplicationLike.isHYW()){
                delete(WhereBuilder.b("grade", "=", grade).and("volume", "=", volume).and("book_type","=",bookType)
                        .and("exercise_type","=",exerciseType).and("business_id","=",businessId).and("edition_id","=", OwnApplicationLike.getEditionId())
                        .and("book_id", "=", book_id));
            }else{
                delete(WhereBuilder.b("book_id", "=", book_id));
            }

        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * The argument order differs from deleteContent: here bookId comes before businessId. Returns
     * null on a DbException, otherwise whatever findAll returns.
     */
    public List<ContentEntity> findContent(int grade, int volume, int bookType, int exerciseType,int bookId,int businessId) {
        try {
            if(OwnApplicationLike.isHYW()){
                return findAll(Selector.from(ContentEntity.class)
                        .where(WhereBuilder.b("grade", "=", grade).and("volume", "=", volume).and("book_type", "=",
                                bookType)
                                .and("exercise_type","=",exerciseType)
                                .and("business_id","=",businessId)
                                .and("edition_id","=",OwnApplicationLike.getEditionId())
                                .and("book_id", "=", bookId)));
            }else{
                return findAll(Selector.from(ContentEntity.class)
                        .where(WhereBuilder.b("grade", "=", grade).and("volume", "=", volume).and("book_type", "=",
                                bookType)
                                .and("exercise_type","=",exerciseType)
                                .and("business_id","=",businessId)
                                .and("book_id", "=", bookId)));
            }

        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

}
