/*
 * Stores gifts owned by users and limits reads to the current user through
 * OauthApplicationLike.getUserIdLong(). findById matches on both id and user, and findAllForUser
 * returns every row for the user. saveOrUpdateAll replaces the stored rows with the given list.
 * DbException is printed, and the lookups then return null.
 */
package com.pelbelor.xxxx.aphone.dao;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.english.entity.mclass.MyGiftEntity;

import java.util.List;

import zhl.common.oauth.OauthApplicationLike;

public class MyGiftDao extends BaseDao<MyGiftEntity> {
    private static MyGiftDao instance;

    private MyGiftDao() {
        super(MyGiftEntity.class);
    }

    public static MyGiftDao getInstance() {
        if (instance == null) {
            instance = new MyGiftDao();
        }
        return instance;
    }

    public MyGiftEntity findById(int id) {
        MyGiftEntity entity = null;
        try {
            WhereBuilder whereBuilder = WhereBuilder.b("id", "=", id);
            whereBuilder.and("user_id", "=", OauthApplicationLike.getUserIdLong());
            // findFirst gives a single row, or null when no row matches.
            entity = findFirst(Selector.from(classT).where(whereBuilder));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return entity;
    }

    public List<MyGiftEntity> findAllForUser() {
        List<MyGiftEntity> result = null;
        try {
            WhereBuilder whereBuilder = WhereBuilder.b("user_id", "=", OauthApplicationLike.getUserIdLong());
            result = findAll(Selector.from(classT).where(whereBuilder));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void saveOrUpdateAll(List<MyGiftEntity> list) {
        try {
            // deleteAll is called with no user_id condition, unlike the reads, so the replacement
            // covers every stored row before saveAll inserts the list.
            super.deleteAll();
            super.saveAll(list);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
