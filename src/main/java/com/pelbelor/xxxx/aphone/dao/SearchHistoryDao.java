/*
 * Stores search history entries and returns them newest first by add_time. The overrides wrap the
 * base bulk delete, saveOrUpdate, saveOrUpdateAll and findAll methods, so DbException is printed
 * instead of thrown. findAll then returns null, and the write methods give callers no sign of
 * failure.
 */
package com.pelbelor.xxxx.aphone.dao;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.entity.SearchHistoryEntity;

import java.util.List;

public class SearchHistoryDao extends BaseDao<SearchHistoryEntity> {

    private static SearchHistoryDao instance;

    private SearchHistoryDao() {
        super(SearchHistoryEntity.class);
    }

    public static SearchHistoryDao getInstance() {
        if (instance == null) {
            instance = new SearchHistoryDao();
        }
        return instance;
    }

    @Override
    public void deleteAll(List<SearchHistoryEntity> list) {
        try {
            // Only the given entities are removed, not the whole history.
            super.deleteAll(list);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<SearchHistoryEntity> findAll() {
        try {
            // true sorts add_time in descending order, so the most recent search comes first.
            return findAll(Selector.from(SearchHistoryEntity.class).orderBy("add_time", true));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void saveOrUpdate(Object entity) {
        try {
            // Changes the signature to throw nothing; a failed write is only printed.
            super.saveOrUpdate(entity);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveOrUpdateAll(List<SearchHistoryEntity> list) {
        try {
            super.saveOrUpdateAll(list);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
