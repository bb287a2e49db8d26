/*
 * Stores one result per lesson and user together with its sentence results. The sentence results
 * live in the LessonEmSentenceDao table and are attached through the em_sentence_results field.
 * Reading fills that field from the sentence table, and saving writes the result row and then
 * clears and rewrites the lesson's sentence rows.
 */
package com.pelbelor.xxxx.aphone.english.dao;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.dao.BaseDao;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonEmSentenceEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonResultEntity;

import java.util.List;

import zhl.common.oauth.OauthApplicationLike;

public class LessonResultDao extends BaseDao<LessonResultEntity> {
    private static LessonResultDao instance;

    private LessonResultDao() {
        super(LessonResultEntity.class);
    }

    public static LessonResultDao getInstance() {
        if (instance == null) {
            instance = new LessonResultDao();
        }
        return instance;
    }

    /**
     * The sentence list is loaded only when a result row exists. A null return means no stored
     * result or a failed query.
     */
    public LessonResultEntity findResultByLesson(int lesson_id) {
        LessonResultEntity result=null;
        try {
            result= findFirst(Selector.from(LessonResultEntity.class).where(
                    WhereBuilder.b("lesson_id", "=", lesson_id).and(
                            "uid", "=", OauthApplicationLike.getUserId())));
            if (result != null) {
                result.em_sentence_results = LessonEmSentenceDao.getInstance().
                        findByLesson(lesson_id, OauthApplicationLike.getUserId());
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
       return result;
    }

    /**
     * The result row is saved first, and if that throws, nothing below runs. Otherwise the
     * lesson's old sentences are deleted before the new list is saved, so earlier sentence rows do
     * not linger beside the new ones.
     */
    public void saveResultWithSentences(LessonResultEntity result) {
        try {
            super.saveOrUpdate(result);
            List<LessonEmSentenceEntity> results = result.em_sentence_results;
            LessonEmSentenceDao.getInstance().deleteByLesson(result.lesson_id, OauthApplicationLike.getUserId());
            LessonEmSentenceDao.getInstance().saveOrUpdateAll(results);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveAll(List<LessonResultEntity> entities) {
        try {
            super.saveAll(entities);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
