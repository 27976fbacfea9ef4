/*
 * Manages a recipe database that ships as an app asset and is read and written in place.
 * createDatabase copies the asset to the fixed databases path when no file is there; the query
 * methods then work on one table and turn rows into ItemModel objects whose favourite flag is
 * stored as "0" or "1". getAllRecords, updateFavourite, getRecordUsingid, getCount and
 * getAllFavouritesRecords call openDatabase first. getNextItemId uses the static handle as the
 * last of those left it, while getPrevItemId goes through the framework's own readable database.
 * The copy must therefore happen before any query.
 */
package com.belvetix.easypuddingRecipes.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.belvetix.easypuddingRecipes.interfaces.Extras;
import com.belvetix.easypuddingRecipes.models.ItemModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DataBaseHelper extends SQLiteOpenHelper {
    /**
     * Raising it makes SQLiteOpenHelper call onUpgrade on the next getReadableDatabase, which
     * deletes the file.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "recipe.db";
    /**
     * checkDataBase, copyDataBase, db_delete and openDatabase all build the file path from this
     * and DATABASE_NAME, so it must match the app's package.
     */
    public static final String DATABASE_PATH = "/data/data/com.belvetix.easypuddingRecipes/databases/";

    public static final String TABLE_NAME = "valentine";
    public static final String _ID = "valentineid";
    public static final String TITLE = "valentinetitle";
    public static final String DESC = "valentinedesc";
    /**
     * Holds "0" or "1" as written by updateFavourite; readers count any value other than "0" as a
     * favourite.
     */
    public static final String ISFAVOURITE = "isfavourite";

    /**
     * Static, so all helper instances share one handle, and each query method closes it and opens
     * the file again through openDatabase.
     */
    private static SQLiteDatabase db;
    private final Context mContext;

    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.mContext = context;
    }

    /**
     * getReadableDatabase runs first so the framework creates the databases directory before the
     * copy writes into it; close then releases that empty file. A failed copy is rethrown as an
     * Error.
     */
    public void createDatabase() {
        boolean dbExist = checkDataBase();
        if (!dbExist) {
            this.getReadableDatabase();
            try {
                this.close();
                copyDataBase();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }

    }

    /**
     * Only the file's existence is tested, so any file at the path counts as present, whatever it
     * contains.
     */
    private boolean checkDataBase() {

        boolean checkDB = false;

        try {
            String myPath = DATABASE_PATH + DATABASE_NAME;
            File dbfile = new File(myPath);
            checkDB = dbfile.exists();
        } catch (SQLiteException e) {
        }
        return checkDB;
    }

    /**
     * Overwrites whatever is at the path, copying in 1024-byte chunks until read returns 0 or -1
     * at end of stream.
     */
    public void copyDataBase() throws IOException {
        String outFileName = DATABASE_PATH + DATABASE_NAME;
        OutputStream myOutput = new FileOutputStream(outFileName);

        InputStream myInput = mContext.getAssets().open(DATABASE_NAME);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myInput.close();

        myOutput.flush();
        myOutput.close();
    }

    /**
     * After this, the next createDatabase call finds no file and copies the asset again.
     */
    public void db_delete() {
        File file = new File(DATABASE_PATH + DATABASE_NAME);
        if (file.exists()) {
            file.delete();
            System.out.println("delete database file.");
        }
    }

    /**
     * The old handle is closed before reopening so repeated calls from the query methods don't
     * pile up open handles; a missing file makes the open throw.
     */
    public void openDatabase() throws SQLException {
        String myPath = DATABASE_PATH + DATABASE_NAME;
        if (db != null) db.close();
        db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Closes both the shared static handle and the one the framework may hold from
     * getReadableDatabase.
     */
    public synchronized void closeDataBase() throws SQLException {
        if (db != null)
            db.close();

        super.close();
    }

    /**
     * Left empty because the schema and rows come from the copied asset, not from SQL here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            Log.v("Database Upgrade", "Database version higher than old.");
            // Removing the file means the next createDatabase copies a fresh asset in place of
            // migrating data.
            db_delete();
        }
    }


    public ArrayList<ItemModel> getAllRecords() {
        openDatabase();

        Cursor c = db.rawQuery("SELECT * FROM " + TABLE_NAME, null);
        ArrayList<ItemModel> arrModel = new ArrayList<ItemModel>();

        if (c.getCount() != 0) {

            if (c.moveToFirst()) {
                do {
                    ItemModel model = new ItemModel();

                    model.setId(c.getString(c.getColumnIndex(_ID)));
                    model.setTitle(c.getString(c.getColumnIndex(TITLE)));
                    model.setDescription(c.getString(c.getColumnIndex(DESC)));
                    // A value of "1" sets true; "0" sets false.
                    model.setFavorite(!c.getString(c.getColumnIndex(ISFAVOURITE)).equals("0"));

                    arrModel.add(model);
                } while (c.moveToNext());
            }
        }
        c.close();
        return arrModel;
    }

    public void updateFavourite(String id, Boolean favourite) {

        System.out.println("update id:" + id + "\t Val:" + favourite);
        openDatabase();
        ContentValues cv = new ContentValues();
        if (favourite) {
            cv.put(ISFAVOURITE, "1");
        } else {
            cv.put(ISFAVOURITE, "0");
        }
        // The id is bound as a parameter; if no row has that id, nothing changes and no error is
        // raised.
        db.update(TABLE_NAME, cv, _ID + " = ?", new String[]{id});
    }

    public ItemModel getRecordUsingid(String id) {

        openDatabase();
        Cursor c = db.query(TABLE_NAME, null, _ID + " = ?", new String[]{
                id
        }, null, null, null);
        // With no match, the method returns this empty model rather than null; if several rows
        // matched, the last row's values would remain.
        ItemModel model = new ItemModel();

        if (c.getCount() != 0) {

            if (c.moveToFirst()) {
                do {


                    model.setId(c.getString(c.getColumnIndex(_ID)));
                    model.setTitle(c.getString(c.getColumnIndex(TITLE)));
                    model.setDescription(c.getString(c.getColumnIndex(DESC)));
                    model.setFavorite(!c.getString(c.getColumnIndex(ISFAVOURITE)).equals("0"));

                } while (c.moveToNext());
            }
        }
        c.close();

        return model;
    }

    /**
     * Returns 0 both for an empty table and when opening or querying fails, so callers cannot tell
     * the two apart.
     */
    public int getCount() {
        try {
            openDatabase();
            Cursor c = db.rawQuery("SELECT * FROM " + TABLE_NAME, null);
            int count = c.getCount();
            c.close();
            return count;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public ArrayList<ItemModel> getAllFavouritesRecords() {
        openDatabase();
        // Matches only rows whose stored value equals "1", the value updateFavourite writes.
        Cursor c = db.query(TABLE_NAME, null, ISFAVOURITE + " =? ", new String[]{"1"}, null, null, null);

        ArrayList<ItemModel> arrModel = new ArrayList<ItemModel>();

        if (c.getCount() != 0) {

            if (c.moveToFirst()) {
                do {
                    ItemModel model = new ItemModel();

                    model.setId(c.getString(c.getColumnIndex(_ID)));
                    model.setTitle(c.getString(c.getColumnIndex(TITLE)));
                    model.setDescription(c.getString(c.getColumnIndex(DESC)));
                    model.setFavorite(!c.getString(c.getColumnIndex(ISFAVOURITE)).equals("0"));

                    arrModel.add(model);
                } while (c.moveToNext());
            }
        }
        c.close();
        return arrModel;
    }

    /**
     * Returns 0 when no later id exists, so callers treat 0 as having no next item. Sorted
     * ascending so the first row is the nearest higher id. For example, ids 3, 5 and 9 with
     * current 3 give 5.
     */
    public int getNextItemId(int selection, int currentItemId) {

        String selectNextId = "SELECT " + _ID + " FROM " + TABLE_NAME + " WHERE " + _ID + " > " + String.valueOf(currentItemId) + " order by " + _ID + " asc";
        // FAVOURITE_LIST adds the favourite test so stepping skips non-favourites; any other
        // selection value walks the whole table.
        if (selection == Extras.FAVOURITE_LIST) {
            selectNextId = "SELECT " + _ID + " FROM " + TABLE_NAME + " where " + ISFAVOURITE + " = 1 and " + _ID + " > " + String.valueOf(currentItemId) + " order by " + _ID + " asc";
        }
        System.out.println("cId:" + currentItemId + "\t Sid:" + selectNextId);
        // Relies on the static handle already being open from an earlier openDatabase call in this
        // process.
        Cursor cursor = db.rawQuery(selectNextId, null);


        int nextId = 0;


        if (cursor != null && cursor.getCount() > 0) {

            cursor.moveToFirst();

            // Only the first row is read; the id text is parsed to an int.
            nextId = Integer.parseInt(cursor.getString(cursor.getColumnIndex(_ID)));
        }
        cursor.close();
        return nextId;
    }

    /**
     * Mirrors getNextItemId, sorting descending so the first row is the nearest lower id: ids 3, 5
     * and 9 with current 9 give 5, and current 3 gives 0, meaning no previous item.
     */
    public int getPrevItemId(int selection, int currentItemId) {

        String selectPrevId = "SELECT " + _ID + " FROM " + TABLE_NAME + " where " + _ID + " < " + String.valueOf(currentItemId) + " order by " + _ID + " desc";
        if (selection == Extras.FAVOURITE_LIST) {
            selectPrevId = "SELECT " + _ID + " FROM " + TABLE_NAME + " where " + ISFAVOURITE + " = 1 and " + _ID + " < " + String.valueOf(currentItemId) + " order by " + _ID + " desc";
        }
        // Goes through the framework's readable database rather than the static handle, so it does
        // not depend on openDatabase having run.
        Cursor cursor = this.getReadableDatabase().rawQuery(selectPrevId, null);

        int prevId = 0;

        if (cursor != null && cursor.getCount() > 0) {

            cursor.moveToFirst();

            prevId = Integer.parseInt(cursor.getString(cursor.getColumnIndex(_ID)));
        }
        cursor.close();
        return prevId;
    }

}
