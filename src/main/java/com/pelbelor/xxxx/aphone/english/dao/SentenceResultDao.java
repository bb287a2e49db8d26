/*
 * Stores per-page sentence scoring results and finds them for one book, user and the current
 * edition. A single instance is created on first use and shared. Its overridden write methods
 * catch DbException and only print it.
 */
package com.pelbelor.xxxx.aphone.english.dao;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.dao.BaseDao;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SentenceResultEntity;

import java.util.List;

public class SentenceResultDao extends BaseDao<SentenceResultEntity> {
    /**
     * Created lazily by getInstance and shared after that.
     */
    private static SentenceResultDao instance;

    public static SentenceResultDao getInstance() {
        if (instance == null) {
            instance = new SentenceResultDao();
        }
        return instance;
    }


    private SentenceResultDao() {
        super(SentenceResultEntity.class);
    }

    public List<SentenceResultEntity> findByBookAndUser(int bookId, long userId) {
        List<SentenceResultEntity> sentenceResultEntities = null;
        try {
            // Filtered by the edition id at call time, so switching editions hides results saved
            // under the old one. Returns null when the query fails.
            sentenceResultEntities = findAll(Selector.from(classT).where("book_id", "=", bookId).and("user_id", "=", userId).and("edition_id", "=", OwnApplicationLike.getEditionId()));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return sentenceResultEntities;
    }

    @Override
    public void deleteAll(List<SentenceResultEntity> list) {
        try {
            super.deleteAll(list);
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

    @Override
    public void saveOrUpdateAll(List<SentenceResultEntity> entities) {
        try {
            // Failures are printed and swallowed, so callers cannot tell whether the save
            // happened.
            super.saveOrUpdateAll(entities);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
