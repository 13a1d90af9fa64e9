/*
 * Keeps two SQLite tables with the same novel columns, download and favorite, behind one helper
 * that callers create whenever they need it. Both inserts build their values with the shared
 * values helper, and getAll reads either table back into ListItem_Rewayat items in the column
 * order of its query. The tables differ in their keys: download is keyed by the feed's text id and
 * favorite by its own autoincrement integer, so the two ids of one novel are unrelated.
 */
package com.aldeto.ahmed.rewaya.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.aldeto.ahmed.rewaya.ListItem.ListItem_Rewayat;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloaded novels and the favourites. A download keeps the novel's id from its feed; a
 * favourite gets its table's own id.
 */
public class DB_Sqlit extends SQLiteOpenHelper {
    public static final String DBname = "rewaya.db";

    public DB_Sqlit(Context context) {
        // Version 1; raising it runs onUpgrade, which drops both tables along with all their rows.
        super(context, DBname, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table download (id TEXT primary key, name TEXT, img TEXT, url TEXT, num TEXT, size TEXT)");
        db.execSQL("create table favorite (id INTEGER primary key autoincrement, name TEXT, img TEXT, url TEXT, num TEXT, size TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists download");
        db.execSQL("drop table if exists favorite");
        onCreate(db);
    }

    private ContentValues values(String name, String img, String url, String num, String size) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("img", img);
        values.put("url", url);
        values.put("num", num);
        values.put("size", size);
        return values;
    }

    // A novel downloaded again replaces its earlier row.
    public boolean Insert_to_download(String id, String name, String img, String url, String num, String size) {
        ContentValues values = values(name, img, url, num, size);
        values.put("id", id);
        // replace deletes any row with the same id before inserting, so downloading id 7 twice
        // leaves one row; a failed write returns -1, read here as false.
        return getWritableDatabase().replace("download", null, values) != -1;
    }

    public boolean Insert_to_favorite(String name, String img, String url, String num, String size) {
        // No column is unique besides the generated id, so the same novel can be inserted more
        // than once.
        return getWritableDatabase().insert("favorite", null, values(name, img, url, num, size)) != -1;
    }

    public List<ListItem_Rewayat> getAllList_download() {
        return getAll("download");
    }

    public List<ListItem_Rewayat> getAllList_Favorite() {
        return getAll("favorite");
    }

    private List<ListItem_Rewayat> getAll(String table) {
        List<ListItem_Rewayat> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(table, new String[]{"id", "name", "img", "url", "num", "size"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            ListItem_Rewayat item = new ListItem_Rewayat();
            // getString on the INTEGER favorite id returns its text, such as "1", so both tables
            // yield string ids.
            item.setId(cursor.getString(0));
            item.setName(cursor.getString(1));
            item.setimg(cursor.getString(2));
            item.seturl(cursor.getString(3));
            item.setnum(cursor.getString(4));
            item.setsize(cursor.getString(5));
            list.add(item);
        }
        cursor.close();
        return list;
    }

    // How many favourites have this name.
    public int get_check_List_Favorite(String name) {
        Cursor cursor = getReadableDatabase().rawQuery("select id from favorite where name = ?", new String[]{name});
        // getCount is the number of matching rows, so 0 means the name is not a favourite.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public void Deletedown(String id) {
        getWritableDatabase().delete("download", "id = ?", new String[]{id});
    }

    public void DeleteFav(String id) {
        getWritableDatabase().delete("favorite", "id = ?", new String[]{id});
    }
}
