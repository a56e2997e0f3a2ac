package app.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talnotec.karate.workout.model.DayMeal;
import com.talnotec.karate.workout.utils.RecipeDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * The food diary DAO of its database: reads a day's nutrient totals from the DayMeal table.
 */
public final class DatabaseScope {
    public final RoomDatabase database;

    public DatabaseScope(RoomDatabase database) {
        this.database = database;
    }

    /**
     * The totals of the day numbered date, or null while nothing is logged for it. The returned
     * LiveData runs the query again whenever the DayMeal table changes.
     */
    public LiveData<DayMeal> getDayMeal(long date) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DayMeal WHERE date = ?", 1);
        query.bindLong(1, date);
        return database.getInvalidationTracker().createLiveData(new String[]{"DayMeal"}, false, new Callable<DayMeal>() {
            @Override
            public DayMeal call() {
                return (DayMeal) loadDayMeal(query);
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    /**
     * Returns the first row as a DayMeal, or null when the result is empty; any rows after the
     * first are ignored.
     */
    private final Object loadDayMeal(final RoomSQLiteQuery query) {
        final Cursor cursor = DBUtil.query(((RecipeDatabase_Impl) database), query, false);
        try {
            final int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int carbonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_carbon");
            final int proteinColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_protein");
            final int energyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_energy");
            final int fatColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_fat");
            final int fiberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_fiber");
            final int potassiumColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_potassium");
            final int vitaminAColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_vitamin_a");
            final int vitaminCColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_vitamin_c");
            final int calciumColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_calcium");
            final int ironColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_iron");
            final int saturatedFatColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_saturated_fat");
            final int sodiumColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_sodium");
            DayMeal dayMeal = null;
            if (cursor.moveToFirst()) {
                // The date is read without a null check, so a null date becomes 0.
                final long date = cursor.getLong(dateColumn);
                dayMeal = new DayMeal(date);
                dayMeal.setDay_carbon(cursor.getFloat(carbonColumn));
                dayMeal.setDay_protein(cursor.getFloat(proteinColumn));
                dayMeal.setDay_energy(cursor.getFloat(energyColumn));
                dayMeal.setDay_fat(cursor.getFloat(fatColumn));
                dayMeal.setDay_fiber(cursor.getFloat(fiberColumn));
                dayMeal.setDay_potassium(cursor.getFloat(potassiumColumn));
                dayMeal.setDay_vitamin_a(cursor.getFloat(vitaminAColumn));
                dayMeal.setDay_vitamin_c(cursor.getFloat(vitaminCColumn));
                dayMeal.setDay_calcium(cursor.getFloat(calciumColumn));
                dayMeal.setDay_iron(cursor.getFloat(ironColumn));
                dayMeal.setDay_saturated_fat(cursor.getFloat(saturatedFatColumn));
                dayMeal.setDay_sodium(cursor.getFloat(sodiumColumn));
            }
            return dayMeal;
        }
        finally {
            cursor.close();
        }
    }
}
