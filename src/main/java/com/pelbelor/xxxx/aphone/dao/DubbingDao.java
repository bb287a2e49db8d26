/*
 * Reads and deletes dubbing records by material id, and adds an edition_id condition when
 * OwnApplicationLike.isHYW() is true, so each edition sees only its own rows. The deleteAll and
 * saveOrUpdateAll overrides wrap the base methods and print DbException instead of throwing it.
 * findByMaterialId returns null on failure. getInstance creates one shared instance on first use.
 */
package com.pelbelor.xxxx.aphone.dao;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubEntity;

import java.util.ArrayList;
import java.util.List;

public class DubbingDao extends BaseDao<DubEntity> {

    private static DubbingDao instance;

    public DubbingDao() {
        super(DubEntity.class);
    }

    public static DubbingDao getInstance() {
        if (instance == null) {
            instance = new DubbingDao();
        }
        return instance;
    }

    public void deleteByMaterialId(int materialId){
        try {
            // This branch must match the one in findByMaterialId, or deletes and lookups would
            // cover different sets of rows.
            if (OwnApplicationLike.isHYW()){
                delete(WhereBuilder.b("material_id", "=", materialId).and("edition_id", "=", OwnApplicationLike.getEditionId()));
            }else{
                delete(WhereBuilder.b("material_id", "=", materialId));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public ArrayList<DubEntity> findByMaterialId(int materialId){
        ArrayList<DubEntity> result = null;
        try {
            if (OwnApplicationLike.isHYW()){
                // The cast needs the returned list to be an ArrayList, and a ClassCastException is
                // not caught by the DbException handler.
                result = (ArrayList<DubEntity>) findAll(Selector.from(classT).where("material_id", "=", materialId).and("edition_id", "=", OwnApplicationLike.getEditionId()));
            }else{
                result = (ArrayList<DubEntity>) findAll(Selector.from(classT).where("material_id", "=", materialId));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Null if the query threw DbException, otherwise whatever findAll returned.
        return result;
    }

    @Override
    public void deleteAll() {
        try {
            // The DbException is printed and swallowed, so callers cannot tell whether any rows
            // were removed.
            super.deleteAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveOrUpdateAll(List<DubEntity> list) {
        try {
            // Failures are printed only, so callers get no sign that the list was not written.
            super.saveOrUpdateAll(list);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
