/*
 * Opens one of four SQLite database files chosen by an integer type, all at schema version 1.
 * onCreate creates no tables, so queries made through this helper depend on tables already present
 * in the opened file.
 */
package app.quran.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {

    public final int dbType;


    private static String Get_DBName(int dbType) {
        // Type 1 maps to Qurannepali.db, 2 to Detailstable.db and 3 to Surahnames.db; 0 and any
        // other value map to Bookmarks.db.
        return dbType == 1 ? "Qurannepali.db" : dbType == 2 ? "Detailstable.db" : dbType == 3 ? "Surahnames.db" : "Bookmarks.db";
    }

    public DatabaseHelper(Context context, int dbType) {
        super(context, Get_DBName(dbType), null, 1);
        this.dbType = dbType;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only types 0 and 1 drop tables on upgrade. Types 2 and 3 keep theirs.
        switch (dbType) {
            case 0:
                db.execSQL("DROP TABLE IF EXISTS bookmarkstable");
                break;
            case 1:
                db.execSQL("DROP TABLE IF EXISTS nepaliquran");
                db.execSQL("DROP TABLE IF EXISTS surahnames");
                db.execSQL("DROP TABLE IF EXISTS savinglastseen");
                db.execSQL("DROP TABLE IF EXISTS bookmarkstable");
                break;
        }
    }
}
