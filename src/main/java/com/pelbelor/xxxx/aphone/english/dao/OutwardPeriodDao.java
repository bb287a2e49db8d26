/*
 * Stores per-lesson period rows for the current user, with the user id taken from
 * OauthApplicationLike. replaceAllForLesson swaps a lesson's full set, while updateStar merges a
 * single period, creating it if absent and otherwise only raising its star count. Database errors
 * are printed and swallowed.
 */
package com.pelbelor.xxxx.aphone.english.dao;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.dao.BaseDao;
import com.pelbelor.xxxx.aphone.english.entity.outward.OutwardPeriodEntity;

import java.util.Collections;
import java.util.List;

import zhl.common.oauth.OauthApplicationLike;

/**
 * 课外拓展闯关数据
 */
public class OutwardPeriodDao extends BaseDao<OutwardPeriodEntity> {
    private static OutwardPeriodDao instance;

    private OutwardPeriodDao() {
        super(OutwardPeriodEntity.class);
    }

    public static OutwardPeriodDao getInstance() {
        if (instance == null) {
            instance = new OutwardPeriodDao();
        }
        return instance;
    }

    public void deleteByLessonId(int lesson_id) {
        try {
            super.delete(WhereBuilder.b("lesson_id", "=", lesson_id).and("uid", "=", OauthApplicationLike.getUserId()));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public List<OutwardPeriodEntity> findByLessonId(int lesson_id) {
        try {
            return findAll(Selector.from(OutwardPeriodEntity.class).where(WhereBuilder.b(
                    "lesson_id", "=", lesson_id).and("uid", "=", OauthApplicationLike.getUserId())));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    public OutwardPeriodEntity findByLessonAndPeriod(int lesson_id, int period_id) {
        try {
            return findFirst(Selector.from(OutwardPeriodEntity.class).where(WhereBuilder.b("lesson_id", "=", lesson_id).and(
                    "period_id", "=", period_id).and("uid", "=", OauthApplicationLike.getUserId())));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * deleteByLessonId catches its own DbException, so if the delete fails the save still runs,
     * and this catch only covers saveAll.
     */
    public void replaceAllForLesson(List<OutwardPeriodEntity> entities, int lesson_id) {
        try {
            deleteByLessonId(lesson_id);
            super.saveAll(entities);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks the row up by the entity's lesson_id and period_id. When a row exists, only star can
     * change and the stored object is written back, so other fields of the incoming entity are
     * dropped; when none exists, the entity is saved as given.
     */
    public void updateStar(OutwardPeriodEntity entity) {
        try {
            OutwardPeriodEntity old = findByLessonAndPeriod(entity.lesson_id, entity.period_id);
            if (old == null) {
                super.saveAll(Collections.singletonList(entity));
                return;
            }
            int newStar = entity.star;
            // Keeps the higher score: stored 2 and incoming 3 gives 3, while stored 3 and incoming
            // 1 leaves 3, and the unchanged row is still updated.
            if (newStar > old.star) {
                old.star = newStar;
            }
            super.update(old);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
