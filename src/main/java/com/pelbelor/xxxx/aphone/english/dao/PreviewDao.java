/*
 * Stores preview rows per book and user within the current edition id from OwnApplicationLike,
 * through one lazily created shared instance. The overridden BaseDao writes and deletes print and
 * swallow DbException, so callers get no signal of failure.
 */
package com.pelbelor.xxxx.aphone.english.dao;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.dao.BaseDao;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.PreviewEntity;

import java.util.List;

public class PreviewDao extends BaseDao<PreviewEntity> {
    private static PreviewDao instance;

    private PreviewDao() {
        super(PreviewEntity.class);
    }

    /**
     * Created on the first call and held in the static field for every later call.
     */
    public static PreviewDao getInstance() {
        if (instance == null) {
            instance = new PreviewDao();
        }
        return instance;
    }

    /**
     * Filters by book, user and edition together; the user column here is user_id, not uid as in
     * the other DAOs. Returns null when the query throws.
     */
    public List<PreviewEntity> findPreviews(int book_id, long user_id) {
        List<PreviewEntity> preview=null;
        try {
            preview=findAll(Selector.from(classT).where("book_id", "=", book_id).and("user_id", "=", user_id).
                    and("edition_id", "=", OwnApplicationLike.getEditionId()));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return preview;
    }


    @Override
    public void deleteAll(List<PreviewEntity> entities) {
        try {
            super.deleteAll(entities);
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
    public void saveOrUpdateAll(List<PreviewEntity> entities) {
        try {
            super.saveOrUpdateAll(entities);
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
