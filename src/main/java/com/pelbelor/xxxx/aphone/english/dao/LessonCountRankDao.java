/*
 * Shared-instance DAO for lesson count rank records that offers id lookup and bulk save-or-update,
 * printing and swallowing any database error.
 */
package com.pelbelor.xxxx.aphone.english.dao;

import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.dao.BaseDao;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonCountRankEntity;

import java.util.List;

public class LessonCountRankDao extends BaseDao<LessonCountRankEntity> {
    private static LessonCountRankDao instance;

    private LessonCountRankDao() {
        super(LessonCountRankEntity.class);
    }

    public static LessonCountRankDao getInstance() {
        if (instance == null) {
            instance = new LessonCountRankDao();
        }
        return instance;
    }

    /**
     * Returns null when the lookup throws, so a null result does not tell a missing row from a
     * failed read.
     */
    @Override
    public LessonCountRankEntity findById(Object idValue) {
        try {
            return super.findById(idValue);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void saveOrUpdateAll(List<LessonCountRankEntity> entities) {
        try {
            super.saveOrUpdateAll(entities);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
