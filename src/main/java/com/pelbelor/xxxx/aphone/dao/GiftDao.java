/*
 * Holds the gift list. findAll returns the gifts sorted by gold in ascending order, and
 * saveOrUpdateAll replaces the table contents with the given list. Errors are printed rather than
 * thrown, and findAll then returns null.
 */
package com.pelbelor.xxxx.aphone.dao;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.english.entity.mclass.GiftEntity;

import java.util.List;

public class GiftDao extends BaseDao<GiftEntity> {
    private final static String GIFT_LIST_ORDER_FIELD = "gold";

    private static GiftDao instance;

    private GiftDao() {
        super(GiftEntity.class);
    }

    public static GiftDao getInstance() {
        if (instance == null) {
            instance = new GiftDao();
        }
        return instance;
    }

    @Override
    public List<GiftEntity> findAll() {
        try {
            // false means not descending, so the cheapest gifts by gold come first.
            return findAll(Selector.from(GiftEntity.class).orderBy(GIFT_LIST_ORDER_FIELD, false));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void saveOrUpdateAll(List<GiftEntity> list) {
        try {
            // Clearing first means gifts missing from the new list are not kept, and the
            // insert-only saveAll then writes the list.
            super.deleteAll();
            super.saveAll(list);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
