package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Helper of workout.db: a fresh database gets the user's workouts (ids above the shipped
 * programs') and reminders tables, and only listed old versions are patched here.
 */
public final class MainDatabaseHelper extends SQLiteOpenHelper {
    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE my_workout (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, plan TEXT, total INTEGER, image TEXT, type INTEGER)");
        // The shipped programs keep their own ids (1 to 16, progress is kept by id), so the user's
        // workouts are numbered from 1001.
        db.execSQL("INSERT INTO sqlite_sequence (name, seq) VALUES (?, ?)", new Object[]{"my_workout", 1000});
        db.execSQL("CREATE TABLE reminder (id INTEGER PRIMARY KEY AUTOINCREMENT, time TEXT, repeat INTEGER, active INTEGER)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("HAHA", "onUpgrade!!! old =" + oldVersion + "new =" + newVersion);
        // Only versions 1, 2, 3 and 20 are migrated; any other old version passes through
        // unchanged.
        if (oldVersion == 1 || oldVersion == 2 || oldVersion == 3 || oldVersion == 20) {
            // The steps are not in a transaction, so a failure partway leaves the earlier
            // statements applied and the exception is only printed.
            try {
                // The plan column is the primary key, so running these inserts twice fails on the
                // first duplicate and skips the rest.
                db.execSQL("CREATE TABLE main_program ('plan'INTEGER NOT NULL, PRIMARY KEY('plan') );");
                db.execSQL("INSERT INTO main_program ('plan') values(1)");
                db.execSQL("INSERT INTO main_program ('plan') values(2)");
                db.execSQL("INSERT INTO main_program ('plan') values(3)");
                db.execSQL("INSERT INTO main_program ('plan') values(5)");
                db.execSQL("INSERT INTO main_program ('plan') values(9)");
                db.execSQL("ALTER TABLE workout ADD COLUMN 'status' INTEGER;");
            } catch (SQLiteException e) {
                e.printStackTrace();
            }

        }
    }

    public MainDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
