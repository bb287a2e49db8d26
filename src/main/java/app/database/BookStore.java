/*
 * Keeps the app's local SQLite records for book catalog entries, download progress, devices,
 * purchases, book-open logs and per-user evaluation scores, behind one shared instance. init must
 * run first to obtain the writable database that every other method uses. The save methods for the
 * book list, purchases and devices each empty their table and then insert the new entries one row
 * at a time. Download state and evaluation scores are instead upserted by key: a query checks for
 * an existing row, which is then updated, or a new row is inserted. Most methods catch and print
 * their own exceptions and return an empty list, "", 0, false or null.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.velvalix.frame.diandu.bean.BookList;
import com.velvalix.frame.diandu.bean.BuyBook;
import com.velvalix.frame.diandu.bean.DeviceInfo;
import com.velvalix.frame.diandu.bean.OpenBookLogBean;
import com.velvalix.frame.diandu.utils.ResourceUtils;
import com.velvalix.frame.diandu.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import config.AppConfig;

public class BookStore {

    private static BookStore instance;
    /**
     * Null until init runs, and shared by every query and write in this class.
     */
    private SQLiteDatabase database;
    private Context context;

    /**
     * Table names must match the ones DatabaseHelper creates; they are joined directly into raw
     * SQL strings.
     */
    private String booksTable = "books";
    private String buyBookTable = "buy_book";
    private String downloadTable = "download";//book_id, state
    private String devicesTable = "devices";//dev_name, dev_id
    private String bookOpenLogTable = "book_open_log";//userID, bookID, appkey, timestamp, serverResponse, localInfo
    private String evaluateScoreTable = "evaluate_score";

    /**
     * Builds the single store lazily; the second null check inside the lock stops two threads that
     * both passed the first check from each creating an instance.
     */
    public static BookStore getInstance(){
        if(instance == null){
            synchronized(BookStore.class){
                if(instance == null){
                    instance = new  BookStore();
                }
            }
        }
        return instance;
    }

    /**
     * Called only from saveBuyBooks, after that method has cleared the table.
     */
    private void insertBuyBook(BuyBook buyBook){
        try{
            ContentValues values = new ContentValues();
            // The owner is the current AppConfig.userId at save time, not a value from the
            // BuyBook, so hasBuyBook finds these rows only while that same user id is set.
            values.put("user_id", AppConfig.userId);
            values.put("powertime", buyBook.getPowertime());
            values.put("book_id", buyBook.getBookid());
            this.database.insert(this.buyBookTable, null, values);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns only book_id and download_state for each matching download row; the other
     * TextbooksBean fields stay at their defaults.
     */
    public List<BookList.TextbooksBean> getDownloadedBooks(){
        List<BookList.TextbooksBean> list = new ArrayList<>();
        try{
            String str = "select * from " + downloadTable +" where download_state=?";
            // download_state is a text column, so the ints stored through ContentValues are kept
            // as text, and the string argument "4" compares equal to them.
            Cursor cursor = database.rawQuery(str, new String[]{"4"});
            while (cursor != null && cursor.moveToNext()) {
                BookList.TextbooksBean textbooksBean = new BookList.TextbooksBean();
                textbooksBean.book_id = cursor.getString(cursor
                        .getColumnIndex("book_id"));
                textbooksBean.download_state = cursor.getInt(cursor
                        .getColumnIndex("download_state"));
                list.add(textbooksBean);
            }
            if (cursor != null) cursor.close();
        }catch(Exception e){
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Removes every download row for the id, which makes isDownloaded false and getDownloadState 0
     * for that book afterwards.
     */
    public void deleteDownload(String book_id){
        try{
            String whereClause = "book_id = ?";
            String[] whereArgs = {book_id};
            database.delete(downloadTable, whereClause, whereArgs);
        }catch (Exception e ){
            e.printStackTrace();
        }
    }

    /**
     * Reads every stored device in table order; the list is empty when none were saved or the
     * query failed.
     */
    public List<DeviceInfo> getDevices(){
        List<DeviceInfo> list = new ArrayList<>();
        try{
            String str = "select * from " + devicesTable;
            Cursor cursor = database.rawQuery(str, null);
            while (cursor != null && cursor.moveToNext()) {
                DeviceInfo info = new DeviceInfo();
                info.setCreate_time(cursor.getString(cursor.getColumnIndex("create_time")));
                info.setDev_name(cursor.getString(cursor.getColumnIndex("dev_name")));
                info.setDev_id(cursor.getString(cursor.getColumnIndex("dev_id")));
                list.add(info);
            }
            if (cursor != null) cursor.close();
        }catch(Exception e){
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Matches both state 2 and state 1, so rows moved from 2 to 1 by resetDownloadingState still
     * appear in this list.
     */
    public List<BookList.TextbooksBean> getDownloadingBooks(){
        List<BookList.TextbooksBean> list = new ArrayList<>();
        try{
            String str = "select * from " + downloadTable +" where download_state=? or download_state = ?";
            Cursor cursor = database.rawQuery(str, new String[]{"2", "1"});
            while (cursor != null && cursor.moveToNext()) {
                BookList.TextbooksBean textbooksBean = new BookList.TextbooksBean();
                textbooksBean.book_id = cursor.getString(cursor
                        .getColumnIndex("book_id"));
                textbooksBean.download_state = cursor.getInt(cursor
                        .getColumnIndex("download_state"));
                list.add(textbooksBean);
            }
            if (cursor != null) cursor.close();
        }catch(Exception e){
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Copies all six columns of every log row into beans; the table has no key, so duplicate
     * entries come back as separate items.
     */
    public List<OpenBookLogBean> getOpenBookLogs(){
        List<OpenBookLogBean> list = new ArrayList<>();
        try{
            String str = "select * from " + this.bookOpenLogTable;
            Cursor cursor = this.database.rawQuery(str, null);
            while ((cursor != null) && (cursor.moveToNext())) {
                OpenBookLogBean logBean = new OpenBookLogBean();
                logBean.setUserID(cursor.getString(cursor
                        .getColumnIndex("userID")));
                logBean.setBookID(cursor.getString(cursor
                        .getColumnIndex("bookID")));
                logBean.setAppkey(cursor.getString(cursor
                        .getColumnIndex("appkey")));
                logBean.setTimestamp(cursor.getString(cursor
                        .getColumnIndex("timestamp")));
                logBean.setServerResponse(cursor.getString(cursor
                        .getColumnIndex("serverResponse")));
                logBean.setLocalInfo(cursor.getString(cursor
                        .getColumnIndex("localInfo")));
                list.add(logBean);
            }
            if (cursor != null) cursor.close();
        }catch(Exception e){
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Fills a bean from the first books row with this id and returns it at once; null means no row
     * was found or the query threw.
     */
    public BookList.TextbooksBean getBook(String book_id){
        BookList.TextbooksBean textbooksBean = new BookList.TextbooksBean();
        try{
            String str = "select * from " + booksTable + " where book_id=?";
            Cursor cursor = this.database.rawQuery(str, new String[]{book_id});
            while (cursor != null && cursor.moveToNext()) {
                textbooksBean.book_id = cursor.getString(cursor.getColumnIndex("book_id"));
                textbooksBean.book_name = cursor.getString(cursor.getColumnIndex("book_name"));
                textbooksBean.book_url = cursor.getString(cursor.getColumnIndex("book_url"));
                textbooksBean.catalog_url = cursor.getString(cursor.getColumnIndex("catalog_url"));
                textbooksBean.download_url = cursor.getString(cursor.getColumnIndex("download_url"));
                textbooksBean.grade = cursor.getString(cursor.getColumnIndex("grade"));
                textbooksBean.icon_url = cursor.getString(cursor.getColumnIndex("icon_url"));
                textbooksBean.modify_time = cursor.getString(cursor.getColumnIndex("modify_time"));
                textbooksBean.preview_url = cursor.getString(cursor.getColumnIndex("preview_url"));
                textbooksBean.modify_time = cursor.getString(cursor.getColumnIndex("modify_time"));
                textbooksBean.type = cursor.getString(cursor.getColumnIndex("type"));
                textbooksBean.modify_time = cursor.getString(cursor.getColumnIndex("modify_time"));
                textbooksBean.term = cursor.getString(cursor.getColumnIndex("term"));
                textbooksBean.version = cursor.getString(cursor.getColumnIndex("version"));
                textbooksBean.download_state = cursor.getInt(cursor.getColumnIndex("download_state"));
                textbooksBean.ex_pages = cursor.getInt(cursor.getColumnIndex("ex_pages"));
                // insertBook writes this column as the text "true" or "false", and any other
                // stored value parses to false.
                textbooksBean.is_practise = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("is_practise")));
                textbooksBean.titlePages = cursor.getInt(cursor.getColumnIndex("titlePages"));
                textbooksBean.titleOffset = cursor.getInt(cursor.getColumnIndex("titleOffset"));
                textbooksBean.titlePrefix = cursor.getString(cursor.getColumnIndex("titlePrefix"));
                textbooksBean.total_words = cursor.getInt(cursor.getColumnIndex("total_words"));
                textbooksBean.subject_id = cursor.getString(cursor.getColumnIndex("subject_id"));
                textbooksBean.book_url_hd = cursor.getString(cursor.getColumnIndex("book_url_hd"));
                textbooksBean.download_url_hd = cursor.getString(cursor.getColumnIndex("download_url_hd"));
                textbooksBean.size_hd = cursor.getString(cursor.getColumnIndex("size_hd"));
                // The cursor is closed here because the return on the next line skips the close
                // that follows the loop.
                cursor.close();
                return textbooksBean;
            }
            if (cursor != null) cursor.close();
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the stored score text for a user and book pair, or "" when there is no row.
     */
    public String getEvaluateScore(String userID,String bookId){
        String evaluateScore = "";
        Cursor cursor = null;
        try{
            String str = "select * from " + evaluateScoreTable + " where ugId=? ";
            // The key joins the two ids with an underscore, e.g. user "u7" and book "b3" give
            // "u7_b3", the same form saveEvaluateScore writes.
            cursor = database.rawQuery(str, new String[]{userID + "_" + bookId});
            // ugId is not unique in the schema, so when several rows match, the last one read
            // wins.
            while (cursor != null && cursor.moveToNext()) {
                evaluateScore = cursor.getString(cursor.getColumnIndex("evaluateScore"));
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
        Log.i("db_updateEvaluateData","获取"+userID+ "_" + bookId+":"+evaluateScore);
        return evaluateScore;
    }

    /**
     * 将下载状态为2的记录重置为1
     */
    public void resetDownloadingState(){
        try{
            // Only rows in state 2 change; state 1 and every other state are left as they are.
            String str = "UPDATE download SET download_state = '1' WHERE download_state ='2'";
            database.execSQL(str);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Must be called before any other method, because every other method reads this.database.
     */
    public void init(Context context) {
        this.context = context;
        this.database = DatabaseHelper.getInstance(context).getWritableDatabase();
    }

    /**
     * Adds one books row and does not check for an existing row with the same book_id;
     * saveBookList avoids duplicates by clearing the table first.
     */
    public void insertBook(BookList.TextbooksBean book) {
        try {
            ContentValues values = new ContentValues();
            values.put("book_id", book.book_id);
            values.put("book_name", book.book_name);
            values.put("book_url", book.book_url);
            values.put("catalog_url", book.catalog_url);
            values.put("download_url", book.download_url);
            // Booleans are stored as 1 or 0 because the column has no boolean type.
            if (book.evaluation_support) {
                values.put("evaluation_support", 1);
            } else {
                values.put("evaluation_support", 0);
            }
            values.put("grade", book.grade);
            values.put("icon_url", book.icon_url);
            values.put("modify_time", book.modify_time);
            values.put("preview_url", book.preview_url);
            values.put("size", Double.valueOf(book.size));
            values.put("term", book.term);
            values.put("version", book.version);
            values.put("ex_pages", book.getEx_pages());
            if (book.isHeader) {
                values.put("isHeader", 1);
            } else {
                values.put("isHeader", 0);
            }
            values.put("type", book.type);
            values.put("download_state", book.download_state);
            // Stored as text so getBook can read it back with Boolean.parseBoolean.
            values.put("is_practise", book.is_practise + "");
            values.put("ex_pages", book.ex_pages);
            values.put("titlePages", book.titlePages);
            values.put("titleOffset", book.titleOffset);
            values.put("titlePrefix", book.titlePrefix);
            values.put("subject_id", book.subject_id);
            values.put("total_words", book.total_words);
            values.put("book_url_hd", book.book_url_hd);
            values.put("download_url_hd", book.download_url_hd);
            values.put("size_hd", book.size_hd);
            this.database.insert(this.booksTable, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null list or null booklist returns before anything is cleared, so the stored books
     * survive.
     */
    public void saveBookList(BookList bookList) {
        if ((bookList == null) || (bookList.booklist == null)) {
            return;
        }
        // The old catalog is deleted before any insert, so the table holds exactly the books from
        // the grade, term and textbook nesting below.
        clearBooks();
        Iterator<BookList.GradeBean> gradeIterator = bookList.booklist.iterator();
        while (gradeIterator.hasNext()) {
            Iterator<BookList.TermBean> termIterator = gradeIterator.next().grade.iterator();
            while (termIterator.hasNext()) {
                Iterator<BookList.TextbooksBean> textbooksIterator = termIterator.next().textbooks.iterator();
                while (textbooksIterator.hasNext()) {
                    insertBook(textbooksIterator.next());
                }
            }
        }
    }

    /**
     * Appends one devices row; saveDevices clears the table before calling this.
     */
    public void insertDevice(DeviceInfo deviceInfo) {
        try {
            ContentValues values = new ContentValues();
            values.put("create_time", deviceInfo.getCreate_time());
            values.put("dev_name", deviceInfo.getDev_name());
            values.put("dev_id", deviceInfo.getDev_id());
            this.database.insert(this.devicesTable, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends a row to the log table, which has no key, so repeated calls add repeated rows until
     * clearOpenBookLogs runs.
     */
    public void insertOpenBookLog(OpenBookLogBean logBean){
        try {
            ContentValues values = new ContentValues();
            // The user column comes from AppConfig.userId, not from the bean.
            values.put("userID", AppConfig.userId);
            values.put("bookID", logBean.getBookID());
            values.put("appkey", logBean.getAppkey());
            values.put("timestamp", logBean.getTimestamp());
            values.put("serverResponse", logBean.getServerResponse());
            values.put("localInfo", logBean.getLocalInfo());
            values.put("localInfo", logBean.getLocalInfo());
            this.database.insert(this.bookOpenLogTable, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Upsert on book_id that writes only the id and state, so a row that already exists keeps its
     * size, version and modify_time.
     */
    public void saveDownloadState(String bookid, int state){
        try {
            ContentValues values = new ContentValues();
            values.put("book_id", bookid);
            values.put("download_state", state);
            // Only book_id is selected, because the row count alone decides between update and
            // insert.
            Cursor cursor = this.database.query(this.downloadTable,
                    new String[]{"book_id"}, "book_id =?", new String[]{bookid}, null, null, null);
            if ((cursor != null) && (cursor.getCount() > 0)) {
                this.database.update(this.downloadTable, values, "book_id =?", new String[]{bookid});
            } else {
                this.database.insert(this.downloadTable, null, values);
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Upserts the score text for the user_book key that getEvaluateScore reads.
     */
    public void saveEvaluateScore(String userID,String bookid,String evaluateData){
        Log.i("db_updateEvaluateData","存入"+userID+"_" + bookid+":"+evaluateData);
        Cursor cursor = null;
        try {
            String str = "select * from " + evaluateScoreTable + " where ugId=? ";
            cursor = this.database.rawQuery(str, new String[]{userID+"_" + bookid});
            ContentValues values = new ContentValues();
            values.put("evaluateScore", evaluateData);
            // An update rewrites every row with this key, since ugId is not unique.
            if ((cursor != null) && (cursor.getCount() > 0)) {
                this.database.update(this.evaluateScoreTable, values, "ugId =?", new String[]{userID + "_" + bookid});
            } else {
                // The key is added only on insert; an update leaves ugId as it is and changes just
                // the score.
                values.put("ugId", userID + "_" + bookid);
                this.database.insert(this.evaluateScoreTable, null, values);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null list leaves the existing purchases in place, while an empty list clears them and adds
     * nothing.
     */
    public void saveBuyBooks(List<BuyBook> buyBooks){
        if(buyBooks == null){
            return;
        }
        clearBuyBooks();
        Iterator<BuyBook> buyBookIterator = buyBooks.iterator();
        while (buyBookIterator.hasNext()){
            insertBuyBook(buyBookIterator.next());
        }
    }

    /**
     * Returns the version stored by saveDownloadInfo; "" when there is no row, and null for a row
     * that only saveDownloadState wrote, since that leaves the column empty.
     */
    public String getDownloadVersion(String bookId){
        try {
            Cursor cursor = this.database.query(this.downloadTable, null, "book_id =?", new String[]{bookId}, null, null, null);
            if ((cursor != null) && (cursor.moveToNext())) {
                String version = cursor.getString(cursor.getColumnIndex("version"));
                cursor.close();
                return version;
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Empties the catalog table; download rows for the same books stay untouched.
     */
    public void clearBooks(){
        try {
            String str = "delete from " + this.booksTable;
            this.database.execSQL(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *  @function: 读取图书DownloadInfo 信息（版本、时间、大小）保存
     *  @param: bookId：book_id;state：图书下载状态
     */
    public void saveDownloadInfo(String bookId, int state){
        try {
            // Reads the book's info text through ResourceUtils; when it is empty, only the state
            // is saved, in the else branch.
            String str = ResourceUtils.readBookInfo(bookId);
            if(!StringUtils.isEmpty(str)){
                //key: bookid; state:下载状态；size;version;modify_time
                JSONObject json = new JSONObject(str);
                ContentValues values = new ContentValues();
                values.put("book_id", bookId);
                values.put("download_state", state);
                // optString returns "" for a key missing from the JSON, so absent fields are
                // stored as empty text rather than left null.
                values.put("size", json.optString("size"));
                values.put("version", json.optString("version"));
                values.put("modify_time", json.optString("modify_time"));
                // Same existence check as in saveDownloadState: update an existing row, otherwise
                // insert one.
                Cursor cursor = this.database.query(this.downloadTable, new String[]{"book_id"}, "book_id =?", new String[]{bookId}, null, null, null);
                if ((cursor != null) && (cursor.getCount() > 0)) {
                    this.database.update(this.downloadTable, values, "book_id =?", new String[]{bookId});
                } else {
                    this.database.insert(this.downloadTable, null, values);
                }
                if (cursor != null) cursor.close();
            }else{
                saveDownloadState(bookId, state);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the whole device table with the given list; null leaves it unchanged.
     */
    public void saveDevices(List<DeviceInfo> list){
        if(list == null){
            return;
        }
        clearDevices();
        Iterator<DeviceInfo> iterator = list.iterator();
        while (iterator.hasNext()){
            insertDevice(iterator.next());
        }
    }

    /**
     * 无记录时返回0
     */
    public int getDownloadState(String bookId){
        new ArrayList();
        try{
            // getInt on the text column turns a stored "4" into 4; with several rows for one book,
            // only the first is read.
            String str = "select * from " + this.downloadTable + " where book_id=?";
            Cursor cursor = this.database.rawQuery(str, new String[]{bookId});
            if ((cursor != null) && (cursor.moveToNext())) {
                int state = cursor.getInt(cursor.getColumnIndex("download_state"));
                cursor.close();
                return state;
            }
            if (cursor != null) cursor.close();
        }catch(Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 购买表(user_id, powertime, book_id)
     */
    public void clearBuyBooks(){
        // Deletes the purchases of every user, not only the current one.
        try {
            String str = "delete from " + this.buyBookTable;
            this.database.execSQL(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns modify_time from the download row, not from the books row; "" when there is no row.
     */
    public String getModifyTime(String bookId){
        try {
            Cursor cursor = this.database.query(this.downloadTable,
                    null, "book_id =?", new String[]{bookId}, null, null, null);
            if ((cursor != null) && (cursor.moveToNext())) {
                String modifyTime = cursor.getString(cursor.getColumnIndex("modify_time"));
                cursor.close();
                return modifyTime;
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Empties the device table before saveDevices inserts the new list.
     */
    public void clearDevices(){
        try {
            String str = "delete from " + this.devicesTable;
            this.database.execSQL(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every download row, so isDownloaded is false and getDownloadState is 0 for every
     * book afterwards.
     */
    public void clearDownloads(){
        try {
            String str = "delete from " + this.downloadTable;
            this.database.execSQL(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when a purchase row matches both this book and the current AppConfig.userId.
     */
    public boolean hasBuyBook(String bookId){
        try {
            Cursor cursor = this.database.query(this.buyBookTable, new String[]{"book_id", "powertime"}, "book_id =? and user_id=?", new String[]{bookId, AppConfig.userId}, null, null, null);
            if ((cursor != null) && (cursor.moveToNext())) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Empties the whole open-log table, for all users.
     */
    public void clearOpenBookLogs(){
        try {
            String str = "delete from " + this.bookOpenLogTable;
            this.database.execSQL(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when any download row exists for the book, whatever its state, so books in state 1 or 2
     * count as well.
     */
    public boolean isDownloaded(String bookId){
        try{
            Cursor cursor = this.database.query(this.downloadTable,
                    new String[]{"book_id"},
                    "book_id =?", new String[]{bookId}, null, null, null);
            if ((cursor != null) && (cursor.moveToNext())) {
                cursor.close();
                return true;
            }
            if (cursor != null) cursor.close();
        }catch(Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same filter as getDownloadedBooks, but returns only the ids.
     */
    public List<String> getDownloadedBookIds(){
        List<String> list = new ArrayList<>();
        try{
            String str = "select * from " + this.downloadTable + " where download_state=?";
            Cursor cursor = this.database.rawQuery(str, new String[]{"4"});
            while (cursor != null && cursor.moveToNext())
                list.add(cursor.getString(cursor.getColumnIndex("book_id")));
            if (cursor != null) cursor.close();
        }catch(Exception e) {
            e.printStackTrace();
        }
        return list;
    }
    /**
     * Removes the book's catalog row; its download row is kept.
     */
    public void deleteBook(String book_id){
        try{
            String whereClause = "book_id = ?";
            String[] whereArgs = {book_id};
            database.delete(booksTable, whereClause, whereArgs);
        }catch (Exception e ){
            e.printStackTrace();
        }
    }

}
