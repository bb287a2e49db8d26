// Stand-in for the xUtils 2 based DAO base class DAOImpl: one entity class over one database file,
// opened on first use at the version getVersion() gives (onUpdate migrates an older file).
package com.lidroid.xutils.db;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public abstract class DAOImpl<T> {
    protected Class<T> classT;
    protected Context mContext;
    private final String dbName;
    private DbUtils db;

    /** dbName: an absolute file path, or a name in the app's database folder. */
    public DAOImpl(Context context, Class<T> classT, String dbName) {
        this.mContext = context;
        this.classT = classT;
        this.dbName = dbName;
    }

    public abstract int getVersion();

    public abstract void onUpdate(DbUtils db, int oldVersion, int newVersion);

    protected synchronized DbUtils getDb() {
        if (db == null) {
            db = DbUtils.create(mContext, dbName, getVersion(), this::onUpdate);
        }
        return db;
    }

    public void setConfigAllowTransaction(boolean allowTransaction) {
        getDb().configAllowTransaction(allowTransaction);
    }

    public void save(Object entity) throws DbException {
        getDb().save(entity);
    }

    public void saveAll(List<T> entities) throws DbException {
        getDb().saveAll(entities);
    }

    public void saveOrUpdate(Object entity) throws DbException {
        getDb().saveOrUpdate(entity);
    }

    public void saveOrUpdateAll(List<T> entities) throws DbException {
        getDb().saveOrUpdateAll(entities);
    }

    public void update(Object entity) throws DbException {
        getDb().update(entity);
    }

    public void delete(Object entity) throws DbException {
        getDb().delete(entity);
    }

    public void delete(WhereBuilder whereBuilder) throws DbException {
        getDb().delete(classT, whereBuilder);
    }

    public void deleteAll() throws DbException {
        getDb().deleteAll(classT);
    }

    public void deleteAll(List<T> entities) throws DbException {
        getDb().deleteAll(entities);
    }

    public T findById(Object idValue) throws DbException {
        return getDb().findById(classT, idValue);
    }

    public T findFirst(Selector selector) throws DbException {
        return getDb().findFirst(selector);
    }

    public List<T> findAll() throws DbException {
        return getDb().findAll(classT);
    }

    public List<T> findAll(Selector selector) throws DbException {
        return getDb().findAll(selector);
    }

    public long count(Selector selector) throws DbException {
        return getDb().count(selector);
    }
}
