/*
 * Creates and versions the SQLite database "db_diandu", at schema version 6, that BookStore reads
 * and writes through one shared helper. onCreate builds all tables on a fresh install. onUpgrade
 * switches on the old version: versions 1 to 4 rebuild the books table and add the log and score
 * tables, while version 5 only adds the score table.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static DatabaseHelper instance = null;

    public DatabaseHelper(Context context) {
        super(context, "db_diandu", null, 6);
    }

    /**
     * Only the first caller's context builds the helper; contexts passed on later calls are
     * ignored.
     */
    public static DatabaseHelper getInstance(Context context)
    {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Every statement uses "if not exists", so running one against a table that already exists
        // does nothing.
        database.execSQL("create table if not exists  books (id integer primary key autoincrement,book_id text,book_name text, book_url text,catalog_url text, download_url text, evaluation_support char, grade text, icon_url text, modify_time text, preview_url text, size numeric, term text, version text, isHeader char,  type text,ex_pages numeric,download_state text ,is_practise text,titlePages numeric,titleOffset numeric,titlePrefix text,subject_id text, total_words numeric,book_url_hd text,download_url_hd text,size_hd text)");
        database.execSQL("create table if not exists download (id integer primary key autoincrement, book_id text,download_state text,size text,version text,modify_time text)");
        database.execSQL("create table if not exists devices (id integer primary key autoincrement,create_time text,dev_name text, dev_id text)");
        database.execSQL("create table if not exists buy_book (id integer primary key autoincrement, user_id text,book_id text,powertime text)");
        // No method in BookStore reads or writes audio_path.
        database.execSQL("create table if not exists audio_path (id integer primary key autoincrement,audio_id text,path text)");
        database.execSQL("create table if not exists book_open_log (userID text,bookID text, appkey text,timestamp text,serverResponse text,localInfo text)");
        //用于记录评分 key=userid_bookid
        database.execSQL("create table if not exists evaluate_score (ugId text,evaluateScore text )");
    }



    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion){
        // Cases 1 to 4 fall through to the same block and break before case 5, so a version-5
        // database runs only the last statement.
        switch (oldVersion) {
            case 1:
            case 2:
            case 3:
            case 4:
                // Dropping books discards the cached catalog; it is filled again the next time
                // saveBookList runs, while the download, device and purchase tables keep their
                // rows.
                database.execSQL("DROP TABLE IF EXISTS books");
                database.execSQL("create table if not exists  books (id integer primary key autoincrement,book_id text,book_name text, book_url text,catalog_url text, download_url text, evaluation_support char, grade text, icon_url text, modify_time text, preview_url text, size numeric, term text, version text, isHeader char,  type text,ex_pages numeric,download_state text ,is_practise text,titlePages numeric,titleOffset numeric,titlePrefix text,subject_id text, total_words numeric,book_url_hd text,download_url_hd text,size_hd text)");
                database.execSQL("create table if not exists book_open_log (userID text,bookID text, appkey text,timestamp text,serverResponse text,localInfo text)");
                //用于记录评分 key=userid_bookid
                database.execSQL("create table if not exists evaluate_score (ugId text,evaluateScore text )");
                break;
            case 5:
                database.execSQL("create table if not exists evaluate_score (ugId text,evaluateScore text )");
        }
    }

}
