/*
 * Stores resource file records, found by id and type or by a group_name key built from book
 * coordinates. When OwnApplicationLike.isHYW() is true, the key ends with the edition id and id
 * lookups also filter on edition_id. Otherwise group lookups use the "book_" + materialId key.
 * deleteBookResources and findBookResources must build matching keys so that rows that can be
 * found can also be removed. DbException is printed and swallowed, and the finders then return
 * null.
 */
package com.pelbelor.xxxx.aphone.dao;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;

import java.util.ArrayList;
import java.util.List;

public class ResourceFileDao extends BaseDao<ResourceFileEn> {

    private static ResourceFileDao instance;

    private ResourceFileDao() {
        super(ResourceFileEn.class);
    }

    public static ResourceFileDao getInstance() {
        if (instance == null) {
            instance = new ResourceFileDao();
        }
        return instance;
    }

    public void deleteBookResources(int stageId, int gradeId, int bookId, int unitId, int topicId,int materialId) {
        try {
            if (OwnApplicationLike.isHYW()) {
                // Example: stage 1, grade 2, book 3, unit 4, topic 5 and edition 7 give
                // "book_1_2_3_4_5_7", the same key findBookResources reads; materialId is not used
                // in this branch.
                super.delete(WhereBuilder.b("group_name", "=", "book_" + stageId + "_" + gradeId + "_" + bookId + "_" + unitId + "_" + topicId + "_" + OwnApplicationLike.getEditionId()));
            }else{
                // Outside the isHYW() branch, both key forms are deleted, for example
                // "book_1_2_3_4_5" and then "book_9" for materialId 9; findBookResources reads
                // only the second form.
                super.delete(WhereBuilder.b("group_name", "=", "book_" + stageId + "_" + gradeId + "_" + bookId + "_" + unitId + "_" + topicId));
                super.delete(WhereBuilder.b("group_name", "=", "book_" + materialId));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public ResourceFileEn findByIdAndType(long id, int type) {
        ResourceFileEn result = null;
        try {
            if (OwnApplicationLike.isHYW()){
                // findFirst returns one matching row, or null if none matches.
                result = findFirst(Selector.from(classT).where("id", "=", id).and("type","=",type).and("edition_id", "=", OwnApplicationLike.getEditionId()));
            }else{
                result = findFirst(Selector.from(classT).where("id", "=", id).and("type","=",type));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    public ArrayList<ResourceFileEn> findByIdsAndType(ArrayList<Long> ids, int type) {
        ArrayList<ResourceFileEn> result = null;
        try {
            if (OwnApplicationLike.isHYW()){
                // The cast needs findAll to return an ArrayList, and a ClassCastException is not
                // caught by the DbException handler.
                result = (ArrayList<ResourceFileEn>) findAll(Selector.from(classT).where("id", "in", ids).and("type","=",type).and("edition_id", "=", OwnApplicationLike.getEditionId()));
            }else
                result = (ArrayList<ResourceFileEn>) findAll(Selector.from(classT).where("id", "in", ids).and("type","=",type));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void deleteAll() {
        try {
            super.deleteAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public List<ResourceFileEn> findBookResources(int stageId, int gradeId, int bookId, int unitId, int topicId,int materialId) {
        List<ResourceFileEn> result = null;
        try {
            if (OwnApplicationLike.isHYW()){
                result = findAll(Selector.from(classT).where("group_name", "=", "book_" + stageId + "_" + gradeId + "_" + bookId + "_" + unitId + "_" + topicId + "_" + OwnApplicationLike.getEditionId()));
            }else
                result = findAll(Selector.from(classT).where("group_name", "=", "book_" + materialId));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void saveOrUpdateAll(List<ResourceFileEn> list) {
        // The transaction setting is switched on before the bulk write is passed to the base
        // class.
        setConfigAllowTransaction(true);
        try {
            super.saveOrUpdateAll(list);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
