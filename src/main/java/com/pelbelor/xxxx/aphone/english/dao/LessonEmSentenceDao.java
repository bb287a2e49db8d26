/*
 * Keeps per-sentence results for a lesson, keyed by lesson_id and uid, behind one shared instance.
 * LessonResultDao uses deleteByLesson and findByLesson to replace and reload the sentence list
 * attached to a lesson result. Database errors are printed and swallowed.
 */
package com.pelbelor.xxxx.aphone.english.dao;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.dao.BaseDao;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonEmSentenceEntity;

import java.util.List;

public class LessonEmSentenceDao extends BaseDao<LessonEmSentenceEntity> {
    private static LessonEmSentenceDao instance;

    private LessonEmSentenceDao() {
        super(LessonEmSentenceEntity.class);
    }

    public static LessonEmSentenceDao getInstance() {
        if (instance == null) {
            instance = new LessonEmSentenceDao();
        }
        return instance;
    }

    /**
     * Removes every row for the lesson and user; no edition condition is applied here.
     */
    public void deleteByLesson(int lesson_id, long uid) {
        try {
            super.delete(WhereBuilder.b("lesson_id", "=", lesson_id).and("uid", "=", uid));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null if the query throws; LessonResultDao assigns this value directly to the
     * result's em_sentence_results.
     */
    public List<LessonEmSentenceEntity> findByLesson(int lesson_id, long uid) {
        try {
            return findAll(Selector.from(LessonEmSentenceEntity.class).where(WhereBuilder.b(
                    "lesson_id", "=", lesson_id).and("uid", "=", uid)));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void deleteAll(List<LessonEmSentenceEntity> entities) {
        try {
            super.deleteAll(entities);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveAll(List<LessonEmSentenceEntity> entities) {
        try {
            super.saveAll(entities);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void update(Object entity) {
        try {
            super.update(entity);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
