package com.iflytek.oauth.db;

import android.content.ContentValues;

import java.util.Map;

/**
 * An entity that gives and takes its column values itself instead of through reflection on its
 * fields.
 */
public abstract class DBSuperEntity {

    /** The column values to write. */
    public abstract ContentValues getFieldsMap();

    /** Fills the entity from a row read (column name to value). */
    public abstract void setFieldsMap(Map<String, Object> row);
}
