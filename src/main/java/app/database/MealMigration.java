/*
 * Room migration whose own version value, not the start and end versions, picks the work: 0 and 1
 * call the two private helpers, and any other value adds three Meal columns.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MealMigration extends Migration {
    public final int version;

    public MealMigration(int startVersion, int endVersion, int version) {
        super(startVersion, endVersion);
        this.version = version;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        switch (this.version) {
            case 0: {
                this.migrateLegacyOne(db);
                break;
            }
            case 1: {
                this.migrateLegacyTwo(db);
                break;
            }
            default: {
                // Existing rows get each column's default, 0 for energy and isReminder and NULL
                // for descriptions; SQLite only adds a not null column if it has a default.
                db.execSQL("ALTER  TABLE Meal ADD energy REAL not null default 0");
                db.execSQL("ALTER  TABLE Meal ADD descriptions TEXT  default NULL");
                db.execSQL("ALTER  TABLE Meal ADD isReminder INTEGER not null default 0");
                break;
            }
        }
    }

    private final void migrateLegacyOne(SupportSQLiteDatabase db) {
    }

    private final void migrateLegacyTwo(SupportSQLiteDatabase db) {
    }
}
