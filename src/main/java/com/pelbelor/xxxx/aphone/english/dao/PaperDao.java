/*
 * Stores paper records keyed by paper type, business id and homework item type, plus the current
 * edition id when OwnApplicationLike.isHYW() is true. getInstance registers a column converter for
 * PaperType before the DAO is built, so PaperType fields map to INTEGER columns. saveReplacing
 * deletes any paper with the same key before saving, so a save replaces the stored paper instead
 * of adding another.
 */
package com.pelbelor.xxxx.aphone.english.dao;

import android.database.Cursor;

import com.lidroid.xutils.db.converter.ColumnConverter;
import com.lidroid.xutils.db.converter.ColumnConverterFactory;
import com.lidroid.xutils.db.sqlite.ColumnDbType;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.dao.BaseDao;
import com.pelbelor.xxxx.aphone.data.PaperType;
import com.pelbelor.xxxx.aphone.english.entity.question.PaperEntity;

public class PaperDao extends BaseDao<PaperEntity> {
    private static PaperDao instance;

    private PaperDao() {
        super(PaperEntity.class);
    }

    public static PaperDao getInstance() {
        if (instance == null) {
            // Registration happens once, on the first call and ahead of constructing the DAO, so
            // getInstance should run before any PaperType column is read or written.
            ColumnConverterFactory.registerColumnConverter(PaperType.class, new PaperTypeConverter());
            instance = new PaperDao();
        }
        return instance;
    }

    public void deleteMatching(PaperEntity paper) {
        try {
            if (OwnApplicationLike.isHYW()) {
                delete(WhereBuilder.b("paper_type", "=", paper.paper_type).and(
                        "business_id", "=", paper.business_id).and("edition_id", "=", OwnApplicationLike.getEditionId()).and(
                        "homework_item_type", "=", paper.homework_item_type));
            } else {
                delete(WhereBuilder.b("paper_type", "=", paper.paper_type).and("business_id", "=", paper.business_id)
                        .and("homework_item_type", "=", paper.homework_item_type));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first matching paper, or null when the query throws. The filter uses the same
     * key as deleteMatching.
     */
    public PaperEntity findByTypeBusinessItem(PaperType type, int business_id, int homeworkItem) {
        try {
            if (OwnApplicationLike.isHYW()) {
                return findFirst(Selector.from(classT).where("paper_type", "=", type).and("business_id", "=", business_id).and("edition_id", "=", OwnApplicationLike.getEditionId()).and("homework_item_type", "=", homeworkItem));
            } else {
                return findFirst(Selector.from(classT).where("paper_type", "=", type).and("business_id", "=", business_id).and("homework_item_type", "=", homeworkItem));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据paperEntity中的内容依次删、存
     */
    public void saveReplacing(PaperEntity paper) {
        // deleteMatching handles its own DbException, so a failed delete does not stop the save
        // below.
        deleteMatching(paper);
        try {
            super.save(paper);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts a PaperType to the integer from getModelId for storage and back with
     * PaperType.valueOf when reading. A null field is stored as null.
     */
    private static class PaperTypeConverter implements ColumnConverter<PaperType> {
        @Override
        public Object fieldValue2ColumnValue(PaperType fieldValue) {
            return fieldValue != null ? fieldValue.getModelId() : null;
        }

        @Override
        public PaperType getFieldValue(Cursor cursor, int index)  {
            // Reads the column as an int and rebuilds the PaperType from that numeric form.
            return PaperType.valueOf(cursor.getInt(index));
        }

        @Override
        public PaperType getFieldValue(String fieldStringValue) {
            return fieldStringValue == null ? null : PaperType.valueOf(fieldStringValue);
        }

        @Override
        public ColumnDbType getColumnDbType() {
            return ColumnDbType.INTEGER;
        }
    }
}
