/*
 * Keeps one course resource record per catalog_id and material_id pair and removes records that
 * are more than seven days old. save stamps last_dub_time with the current time and deletes the
 * row that matches the pair before it inserts. findAll reads the rows, deletes the stale ones as
 * it goes and returns the fresh ones. getInstance creates one shared instance on first use.
 */
package com.pelbelor.xxxx.aphone.dao;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.CourseResDbEntity;

import java.util.ArrayList;
import java.util.List;

public class CourseResDao extends BaseDao<CourseResDbEntity> {

    private static CourseResDao instance;

    public CourseResDao() {
        super(CourseResDbEntity.class);
    }

    public static CourseResDao getInstance() {
        if (instance == null) {
            instance = new CourseResDao();
        }
        return instance;
    }

    public void deleteByCatalogAndMaterial(int catalog_id, int material_guid) throws DbException {
        delete(WhereBuilder.b("catalog_id", "=", catalog_id).and("material_id", "=", material_guid));
    }

    @Override
    public List<CourseResDbEntity> findAll() {
        List<CourseResDbEntity> result = new ArrayList<CourseResDbEntity>();
        try {
            // With true as the second argument, the rows are sorted by last_dub_time in descending
            // order, so the result lists the newest first.
            List<CourseResDbEntity> listTemp = findAll(Selector.from(CourseResDbEntity.class).orderBy("last_dub_time", true));
            // A null query result is passed on as null, but after a DbException the method returns
            // whatever fresh rows it had collected, possibly an empty list.
            if(listTemp == null)
                return null;
            // entries older than seven days are removed
            for (CourseResDbEntity entity : listTemp) {
                // 604800000 ms is 7 × 24 × 3600 × 1000. A row stamped at T is kept while T +
                // 604800000 ≥ now, so at exactly seven days it is still returned and it is deleted
                // on a later call.
                if(entity.last_dub_time + 604800000 >= System.currentTimeMillis())
                    result.add(entity);
                else
                    delete(entity);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void save(Object entity) throws DbException {
        if(entity != null){
            // Any argument that is not a CourseResDbEntity throws ClassCastException here.
            CourseResDbEntity courseResDbEntity = (CourseResDbEntity) entity;
            // The stamp is written into the caller's object, and each save restarts that record's
            // seven-day window.
            courseResDbEntity.last_dub_time = System.currentTimeMillis();
            delete(WhereBuilder.b("catalog_id", "=", courseResDbEntity.catalog_id).and("material_id", "=", courseResDbEntity.material_id));
        }
        // A null entity skips the stamp and the delete and goes straight to the base save.
        super.save(entity);
    }
}
