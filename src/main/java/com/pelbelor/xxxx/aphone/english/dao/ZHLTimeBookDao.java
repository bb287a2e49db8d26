/*
 * Stores and loads book entities through the base DAO, and keeps four list fields in sync with
 * JSON text fields. saveOrUpdateBook turns book_pages, quiz, topic_quiz and words into their
 * *_json strings with the shared Gson before saving. findBookById and both findAll methods run
 * parseJsonFields on what the database returns, which fills the lists back from those strings.
 * Each DbException is caught and printed, then turned into null, false or a plain return, so
 * callers never have to handle it.
 */
package com.pelbelor.xxxx.aphone.english.dao;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.dao.BaseDao;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeQuizEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookPageEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLWordListEntity;

import java.lang.reflect.Type;
import java.util.List;

import zhl.common.utils.JsonHp;

public class ZHLTimeBookDao extends BaseDao<ZHLTimeBookEntity> {

    private static final String TAG = "ZHLTimeBookDao";

    private ZHLTimeBookDao() {
        super(ZHLTimeBookEntity.class);
    }

    public static ZHLTimeBookDao getInstance() {
        // A new DAO object is built on every call; nothing is cached between calls.
        return new ZHLTimeBookDao();
    }

    /**
     * 按id查询该bookId的所有信息
     */
    public ZHLTimeBookEntity findBookById(int bookId) {
        ZHLTimeBookEntity entity;
        try {
            // findById gives null when no row has this id, and only a non-null entity is parsed.
            entity = super.findById(bookId);
            if (entity != null) {
                parseJsonFields(entity);
            }

            return entity;
        } catch (DbException e) {
            e.printStackTrace();
        }
        // This line is reached only after a DbException, so a null result means either "not found"
        // or "query failed".
        return null;
    }

    /**
     * 全部删除
     */
    @Override
    public void deleteAll() {
        try {
            super.deleteAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存ZHLTimeBookEntity
     */
    public boolean saveOrUpdateBook(ZHLTimeBookEntity zhlTimeBook) {
        if (zhlTimeBook == null) {
            Log.e(TAG, "saveOrUpdate: the object should not be null!");
            return false;
        }

        // A null list leaves the existing *_json string as it was, so a book loaded earlier keeps
        // its stored JSON. An empty list is written as "[]".
        if (zhlTimeBook.book_pages != null) {
            // The anonymous TypeToken subclass captures the generic List<ZHLTimeBookPageEntity>
            // type, which Gson needs to write the elements as their declared class.
            Type interfaceType = new TypeToken<List<ZHLTimeBookPageEntity>>() {
            }.getType();
            zhlTimeBook.book_pages_json = JsonHp.getGson().toJson(zhlTimeBook.book_pages, interfaceType);
        }

        if (zhlTimeBook.quiz != null) {
            Type interfaceType = new TypeToken<List<ABCTimeQuizEntity>>() {
            }.getType();
            zhlTimeBook.quiz_json = JsonHp.getGson().toJson(zhlTimeBook.quiz, interfaceType);
        }

        if (zhlTimeBook.topic_quiz != null) {
            Type interfaceType = new TypeToken<List<ABCTimeQuizEntity>>() {
            }.getType();
            zhlTimeBook.topic_quiz_json = JsonHp.getGson().toJson(zhlTimeBook.topic_quiz, interfaceType);
        }

        if (zhlTimeBook.words != null) {
            Type interfaceType = new TypeToken<List<ZHLWordListEntity>>() {
            }.getType();
            zhlTimeBook.words_json = JsonHp.getGson().toJson(zhlTimeBook.words, interfaceType);
        }

        try {
            // All *_json fields must be filled before this call, because the entity is saved as it
            // stands at this point.
            super.saveOrUpdate(zhlTimeBook);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 解析json字段
     */
    private void parseJsonFields(ZHLTimeBookEntity zhlTimeBook) {
        // A null or empty string skips parsing, so the matching list keeps whatever value it
        // already had. Gson's JsonSyntaxException for malformed text is unchecked and passes out
        // to the caller.
        if (!TextUtils.isEmpty(zhlTimeBook.book_pages_json)) {
            TypeToken<List<ZHLTimeBookPageEntity>> zhlBookPages = new TypeToken<List<ZHLTimeBookPageEntity>>() {
            };
            zhlTimeBook.book_pages = JsonHp.getGson().fromJson(zhlTimeBook.book_pages_json, zhlBookPages.getType());
        }
        if (!TextUtils.isEmpty(zhlTimeBook.quiz_json)) {
            TypeToken<List<ABCTimeQuizEntity>> quiz = new TypeToken<List<ABCTimeQuizEntity>>() {
            };
            zhlTimeBook.quiz = JsonHp.getGson().fromJson(zhlTimeBook.quiz_json, quiz.getType());
        }
        if (!TextUtils.isEmpty(zhlTimeBook.topic_quiz_json)) {
            TypeToken<List<ABCTimeQuizEntity>> topic_quiz = new TypeToken<List<ABCTimeQuizEntity>>() {
            };
            zhlTimeBook.topic_quiz = JsonHp.getGson().fromJson(zhlTimeBook.topic_quiz_json, topic_quiz.getType());
        }
        if (!TextUtils.isEmpty(zhlTimeBook.words_json)) {
            TypeToken<List<ZHLWordListEntity>> words = new TypeToken<List<ZHLWordListEntity>>() {
            };
            zhlTimeBook.words = JsonHp.getGson().fromJson(zhlTimeBook.words_json, words.getType());
        }
    }

    /**
     * 查找所有
     */
    @Override
    public List<ZHLTimeBookEntity> findAll() {
        List<ZHLTimeBookEntity> result;
        try {
            result = super.findAll();
            if (result != null) {
                // Null entries in the result are skipped rather than parsed.
                for (ZHLTimeBookEntity entity : result) {
                    if (entity != null) {
                        parseJsonFields(entity);
                    }
                }
            }

            return result;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存或更新All
     */
    @Override
    public void saveOrUpdateAll(List<ZHLTimeBookEntity> zhlBooks) {
        if (zhlBooks == null) {
            return;
        }

        // Each book goes through saveOrUpdateBook with its own try/catch, so one failing or null
        // item is skipped and the rest are still saved. The per-item boolean results are dropped.
        for (ZHLTimeBookEntity zhlTimeBook : zhlBooks) {
            saveOrUpdateBook(zhlTimeBook);
        }

    }

    /**
     * 按照条件查询
     */
    @Override
    public List<ZHLTimeBookEntity> findAll(Selector selector) {
        List<ZHLTimeBookEntity> result;
        try {
            // The selector decides which rows and what order come back. Each returned entity then
            // gets its lists rebuilt from JSON, the same as in findAll().
            result = super.findAll(selector);
            if (result != null) {
                for (ZHLTimeBookEntity entity : result) {
                    parseJsonFields(entity);
                }
            }
            return result;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

}
