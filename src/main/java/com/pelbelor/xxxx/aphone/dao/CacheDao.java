/*
 * Caches objects as JSON in CacheEn rows under a string built from the cache type and key. Values
 * longer than MAX_SAVE_LENGTH characters are split across several rows with the same key. getCache
 * joins every row's value and parses the result with the key's type token. putCache deletes the
 * old rows first, so pieces from an earlier value never mix with new ones.
 */
package com.pelbelor.xxxx.aphone.dao;

import com.google.gson.Gson;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.data.CacheKey;
import com.pelbelor.xxxx.aphone.entity.CacheEn;

import java.util.List;

import zhl.common.request.AbsResult;

public class CacheDao extends BaseDao<CacheEn> {
    private static CacheDao instance;

    public CacheDao() {
        super(CacheEn.class);
    }

    /**
     * Removes every row for the key, including all pieces of a split value.
     */
    private void deleteByKey(CacheKey cacheKey) {
        try {
            delete(WhereBuilder.b("cacheKey", "=", buildCacheKeyString(cacheKey)));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private String buildCacheKeyString(CacheKey cacheKey) {
        // Joins the enum name and the key with a fixed separator. For example, type A with key "x"
        // gives "A;;;_;;;x".
        return cacheKey.cacheType.name() + ";;;_;;;" + cacheKey.key;
    }

    /**
     * Synchronized, so concurrent first calls build only one instance.
     */
    public synchronized static CacheDao getInstance() {
        if (instance == null) {
            instance = new CacheDao();
        }
        return instance;
    }

    //一条记录最长保存的数据
    private static final int MAX_SAVE_LENGTH = 1000 * 100;

    private void saveEntry(CacheKey cacheKey, String data) {
        CacheEn cacheEn = new CacheEn(buildCacheKeyString(cacheKey), data);
        try {
            save(cacheEn);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * No orderBy is given, so the pieces are joined in the order the query returns them. Returns
     * null when no row exists or the query throws DbException. A Gson parse error is not caught
     * here.
     */
    public Object getCache(CacheKey cacheKey) {
        Gson gson = AbsResult.getGsonConverter();
        try {
            List<CacheEn> list = findAll(Selector.from(classT).where("cacheKey", "=", buildCacheKeyString(cacheKey)));
            if (list == null || list.size() == 0) {
                return null;
            } else {
                StringBuffer content = new StringBuffer("");
                for (int i = 0; i < list.size(); i++) {
                    content.append(list.get(i).cacheValue);
                }
                return gson.fromJson(content.toString(), cacheKey.typeToken.getType());
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Traced with a 250,000-character JSON string: returnNumber is 2, so the loop saves two
     * 100,000-character pieces and the final saveEntry stores the remaining 50,000. A string of
     * exactly 200,000 characters ends with an empty last row, which adds nothing when the pieces
     * are joined.
     */
    public void putCache(CacheKey cacheKey, Object value) {
        deleteByKey(cacheKey);
        Gson gson = new Gson();
        String content = gson.toJson(value);
        if (content == null) {
            content = "";
        }
        if (content.length() > MAX_SAVE_LENGTH) {
            int returnNumber = content.length() / MAX_SAVE_LENGTH;
            for (int i = 0; i < returnNumber; i++) {
                String saveString = content.substring(0, MAX_SAVE_LENGTH);
                content = content.substring(MAX_SAVE_LENGTH);
                saveEntry(cacheKey, saveString);
            }
        }
        saveEntry(cacheKey, content);
    }
}
