/*
 * Persists article sentence records through one shared DAO instance that wraps the BaseDao calls,
 * so database errors are printed and swallowed instead of thrown. findSentences narrows rows to
 * one lesson, homework, user and read type within the current edition id from OwnApplicationLike.
 * Callers must treat a null result as a failed query.
 */
package com.pelbelor.xxxx.aphone.english.dao;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.dao.BaseDao;
import com.pelbelor.xxxx.aphone.english.entity.recite.ArticleSentenceEntity;

import java.util.List;

public class ArticleSentenceDao extends BaseDao<ArticleSentenceEntity> {
    private static ArticleSentenceDao instance;

    private ArticleSentenceDao() {
        super(ArticleSentenceEntity.class);
    }

    /**
     * Created lazily on the first call and reused afterwards; the constructor is private, so this
     * is the only way to obtain the DAO.
     */
    public static ArticleSentenceDao getInstance() {
        if (instance == null) {
            instance = new ArticleSentenceDao();
        }
        return instance;
    }

    /**
     * The article_id argument is matched against the lesson_id column. All five conditions are
     * joined with AND, so a row must match every one. Returns null if the query throws.
     */
    public List<ArticleSentenceEntity> findSentences(int article_id,long uid,int readtype,int homeworkId) {
        List<ArticleSentenceEntity> results=null;
        try {
            results= findAll(Selector.from(ArticleSentenceEntity.class).where("lesson_id", "=", article_id)
                    .and("homework_id","=",homeworkId).and("uid","=",uid).and("read_type","=",readtype).and("edition_id", "=", OwnApplicationLike.getEditionId()));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return results;
    }

    @Override
    public void deleteAll(List<ArticleSentenceEntity> entities) {
        try {
            super.deleteAll(entities);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<ArticleSentenceEntity> findAll() {
        try {
            return super.findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Reached only when the query threw, so null here means failure rather than an empty
        // table.
        return null;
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
    public void saveOrUpdateAll(List<ArticleSentenceEntity> entities) {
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
