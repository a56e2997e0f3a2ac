/*
 * Opens a SQLite database that ships as an app asset. On first use the asset is copied byte for
 * byte into the app's databases folder and its version is written to default preferences;
 * MainDatabaseHelper then opens the file writable. One instance is kept statically and shared.
 * Read methods map rows into model objects and turn errors into a partial list, while reminder
 * writes go straight to SQLiteDatabase with ContentValues.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;
import android.util.Log;

import com.talnotec.karate.workout.model.ProgramObject;
import com.talnotec.karate.workout.model.Reminder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The workout.db holder (kind 6 of the merged app/ipc/AppDatabase, whose other kinds are library
 * internals): the user's workouts (my_workout) and reminders (reminder).
 */
public final class AppDatabase {
    /**
     * Set by the first getDatabase call and kept for the life of the process, together with the
     * Context it was built with.
     */
    public static AppDatabase databaseInstance;
    /**
     * primary holds the Context, secondary the database file name and database the open
     * SQLiteDatabase; all are typed Object and cast at each use.
     */
    public Object primary;
    public Object secondary;
    /**
     * Holds the schema version, 21, which is handed to the open helper and written as db_version.
     */
    public int refCount;
    public Object database;

    /**
     * Kind 6 copies the bundled asset database into the app's databases folder on first run, then
     * opens it writable.
     */
    public AppDatabase(Context context, String str) {
        this.primary = context;
        this.secondary = str;
        String packageName = context.getPackageName();
        String str2 = "data/data/" + packageName + "/databases";
        String str3 = str2 + "/" + str;
        // Schema version 21 is both stored in preferences and passed to the open helper, so they
        // stay in step.
        refCount = 21;
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The copy runs only when the target file is missing, so an existing database file is
        // never overwritten here.
        if (!new File("data/data/" + packageName + "/databases/" + str).exists()) {
            try {
                InputStream open = context.getAssets().open((String) this.secondary);
                File file = new File(str2);
                // mkdir creates only this last folder level.
                if (!file.exists()) {
                    file.mkdir();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(str3);
                // Example: a 2500-byte asset is written in reads of 1024, 1024 and 452 bytes; read
                // then returns -1 and the loop ends.
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = open.read(bArr);
                    // A read of 0 or less ends the copy; a failed copy is only printed and its
                    // partial file removed, so the next start copies again.
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                open.close();
            } catch (Exception e) {
                e.printStackTrace();
                new File(str3).delete();
            }
            int i = refCount;
            Log.d("HAHA", "copyDbFromAsset!!! ->to =" + i);
            SharedPreferences.Editor edit = defaultSharedPreferences.edit();
            // apply writes the preference in the background, so the value is visible in memory at
            // once but may reach disk later.
            edit.putInt("db_version", i);
            edit.apply();
        }
        // SQLiteOpenHelper compares version 21 with the file's stored user version and runs its
        // create or upgrade callbacks before getWritableDatabase returns.
        SQLiteOpenHelper helper = new MainDatabaseHelper((Context) this.primary, (String) this.secondary, null, refCount);
        new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());
        this.database = helper.getWritableDatabase();
    }

    /**
     * Not synchronized, and the name argument is ignored after the first call.
     */
    public static AppDatabase getDatabase(Context context, String str) {
        if (databaseInstance == null) {
            databaseInstance = new AppDatabase(context, str);
        }
        return databaseInstance;
    }

    public ArrayList getPrograms() {
        ArrayList arrayList = new ArrayList();
        try {
            // Only rows of type 3 are read; level and premium are forced to 0 for each.
            Cursor rawQuery = ((SQLiteDatabase) this.database).rawQuery("select * from my_workout where type = 3", null);
            if (rawQuery.moveToFirst()) {
                do {
                    ProgramObject programObject = new ProgramObject();
                    // Columns are found by name on each row, so the table's column order does not
                    // matter; a missing column makes the read throw.
                    programObject.name = rawQuery.getString(rawQuery.getColumnIndex("name"));
                    programObject.plan = rawQuery.getString(rawQuery.getColumnIndex("plan"));
                    programObject.id = rawQuery.getInt(rawQuery.getColumnIndex("id"));
                    programObject.total = rawQuery.getInt(rawQuery.getColumnIndex("total"));
                    programObject.image = rawQuery.getString(rawQuery.getColumnIndex("image"));
                    programObject.type = 3;
                    programObject.level = 0;
                    programObject.premium = 0;
                    arrayList.add(programObject);
                } while (rawQuery.moveToNext());
            }
            // The cursor is closed only on success; any exception yields the rows read so far.
            rawQuery.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    public ArrayList getReminders() {
        ArrayList arrayList = new ArrayList();
        try {
            // No ORDER BY is given, so reminders come back in whatever order SQLite returns them.
            Cursor rawQuery = ((SQLiteDatabase) this.database).rawQuery("select * from reminder ", null);
            if (rawQuery.moveToFirst()) {
                do {
                    // Any exception is printed, and the reminders read up to that point are
                    // returned.
                    Reminder reminder = new Reminder();
                    reminder.id = rawQuery.getInt(rawQuery.getColumnIndex("id"));
                    reminder.time = rawQuery.getString(rawQuery.getColumnIndex("time"));
                    reminder.repeat = rawQuery.getInt(rawQuery.getColumnIndex("repeat"));
                    reminder.active = rawQuery.getInt(rawQuery.getColumnIndex("active"));
                    arrayList.add(reminder);
                } while (rawQuery.moveToNext());
            }
            rawQuery.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    public int insertReminder(Reminder reminder) {
        ContentValues contentValues = new ContentValues();
        // The id is left out so that SQLite assigns it.
        contentValues.put("time", reminder.time);
        contentValues.put("active", Integer.valueOf(reminder.active));
        contentValues.put("repeat", Integer.valueOf(reminder.repeat));
        // Returns the new row id narrowed to int, or -1 when the insert fails.
        return (int) ((SQLiteDatabase) this.database).insert("reminder", null, contentValues);
    }

    /**
     * Sets the active flag of the reminder whose id is i to i2; an id with no matching row changes
     * nothing.
     */
    public void updateActive(int i, int i2) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("active", Integer.valueOf(i2));
        ((SQLiteDatabase) this.database).update("reminder", contentValues, "id = " + i, null);
    }

    /**
     * Rewrites time, active and repeat of the row matching reminder.id; the id itself is never
     * changed.
     */
    public void updateReminder(Reminder reminder) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("time", reminder.time);
        contentValues.put("active", Integer.valueOf(reminder.active));
        contentValues.put("repeat", Integer.valueOf(reminder.repeat));
        ((SQLiteDatabase) this.database).update("reminder", contentValues, "id = " + reminder.id, null);
    }
}
