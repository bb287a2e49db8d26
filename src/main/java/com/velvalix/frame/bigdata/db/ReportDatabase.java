/*
 * Keeps report messages as text rows in a single SQLite table, each row with an increasing id.
 * insert stores a message's string form. query reads the oldest rows, with ids in ascending order.
 * deleteUpTo then removes that batch after it has been uploaded. Each data method is synchronized
 * on the one shared instance, so a query, a delete and an insert from different threads never
 * interleave.
 */
package com.velvalix.frame.bigdata.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velvalix.frame.bigdata.ums.ReportMessage;

import java.util.ArrayList;
import java.util.List;

/** Report records waiting to be uploaded, oldest first. */
public class ReportDatabase extends SQLiteOpenHelper {
    private static final String DB_NAME = "ums_report.db";
    private static final String TABLE = "report";
    /**
     * Built from the application context, so the helper never holds on to an Activity.
     */
    private static ReportDatabase instance;

    private ReportDatabase(Context context) {
        super(context, DB_NAME, null, 1);
    }

    public static synchronized ReportDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new ReportDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With AUTOINCREMENT, SQLite never reuses an id, even after rows are deleted. Ids only
        // grow, and that is what lets deleteUpTo work by a plain id bound.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, message TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized long insert(ReportMessage message) {
        ContentValues values = new ContentValues();
        values.put("message", message.toString());
        // SQLiteDatabase.insert returns the new row id, or -1 if the row could not be written.
        return getWritableDatabase().insert(TABLE, null, values);
    }

    /** One waiting record: its row id and wire form. */
    public static class Record {
        public final long id;
        public final String message;

        Record(long id, String message) {
            this.id = id;
            this.message = message;
        }
    }

    /** The oldest count records. */
    public synchronized List<Record> query(int count) {
        List<Record> list = new ArrayList<>();
        // LIMIT keeps the result to count rows. For example, count 50 with 120 rows stored returns
        // the 50 smallest ids. In SQLite, a negative limit means no limit.
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"_id", "message"}, null, null, null, null,
                "_id ASC", String.valueOf(count))) {
            while (c.moveToNext()) {
                list.add(new Record(c.getLong(0), c.getString(1)));
            }
        }
        return list;
    }

    /** Removes the records up to and including row maxId (after they were uploaded). */
    public synchronized int deleteUpTo(long maxId) {
        // A query batch holds the smallest ids, so deleting up to its last id removes exactly that
        // batch. Rows inserted during the upload get larger ids and stay. Returns the number of
        // rows deleted.
        return getWritableDatabase().delete(TABLE, "_id <= ?", new String[]{String.valueOf(maxId)});
    }

    public synchronized long count() {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE, null)) {
            // COUNT(*) always yields one row. The 0 fallback is only used if the cursor has no row
            // at all.
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }
}
