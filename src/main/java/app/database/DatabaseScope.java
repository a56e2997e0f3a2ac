/*
 * Reads and writes the food diary tables through one Room database. Writes go through small
 * helpers that run a ContentValues insert, update or delete inside runInTransaction. Reads bind
 * their arguments with bind and hand the query to RecipeQueryCallable, whose kind number picks how
 * rows are mapped; getDayMeal maps its own row in loadDayMeal instead. LiveData reads come from
 * the invalidation tracker and re-run after a write to a table they name, while getMeals and
 * fillRelationMap query once.
 */
package app.database;

import android.database.Cursor;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talnotec.karate.workout.model.DayMeal;
import com.talnotec.karate.workout.model.DayMealEntry;
import com.talnotec.karate.workout.model.Meal;
import com.talnotec.karate.workout.model.MealFavorite;
import com.talnotec.karate.workout.model.ProgramJsonUtils;
import com.talnotec.karate.workout.platform.model.Food;
import com.talnotec.karate.workout.utils.RecipeDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Single;

/**
 * The food diary DAO of its database: the day totals (DayMeal), the logged meals (Meal, one row per
 * date and slot), the foods (Food) and the saved meals (MealFavorite).
 */
public final class DatabaseScope {
    public final RoomDatabase database;
    // Deletes one meal slot of a day; DeleteByIdCallable binds the date and the slot.
    public final SharedSQLiteStatement statement;

    public DatabaseScope(RoomDatabase database) {
        this.database = database;
        // Room compiles the SQL from createQuery only on first use, and reuses that compiled
        // statement whenever no other caller is holding it.
        this.statement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Meal WHERE date = ? AND rep = ?";
            }
        };
    }

    /**
     * The query is bound once here, so every re-run reads the same arguments, and only writes to
     * table trigger a re-run. kind goes to RecipeQueryCallable, which turns the cursor into the
     * result; only kind 6 makes the tracker run the callable inside a transaction.
     */
    private LiveData liveQuery(String table, String sql, int kind, Object... args) {
        RoomSQLiteQuery query = bind(sql, args);
        return database.getInvalidationTracker().createLiveData(new String[]{table}, kind == 6, new RecipeQueryCallable(this, query, kind));
    }

    /**
     * Sizes the pooled query by the argument count and binds positions from 1. A long argument
     * autoboxes to Long and binds as an integer, so bind(sql, 20L) sets ?1 to 20. Every other
     * argument is cast to String, so an Integer or Boolean would throw ClassCastException.
     */
    private static RoomSQLiteQuery bind(String sql, Object... args) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Long) {
                query.bindLong(i + 1, (Long) args[i]);
            } else {
                query.bindString(i + 1, (String) args[i]);
            }
        }
        return query;
    }

    /** The day's totals with the day's logged meals, or null while nothing is logged that day. */
    public LiveData<DayMealEntry> getDayMealEntry(long date) {
        RoomSQLiteQuery query = bind("SELECT * FROM DayMeal WHERE date = ?", date);
        // Observes both Meal and DayMeal, so logging a meal re-runs it even when the totals row is
        // unchanged. Passing true runs the callable in a transaction, so the day row and anything
        // read with it come from one database state.
        return database.getInvalidationTracker().createLiveData(new String[]{"Meal", "DayMeal"}, true, new RecipeQueryCallable(this, query, 6));
    }

    /** Fills each date's list in map with that date's meals. */
    public void fillRelationMap(LongSparseArray map) {
        // Runs one synchronous Meal query per key on the calling thread and appends to the list
        // already stored under that key. Every value must therefore be an ArrayList, and filling
        // the same map twice lists each meal twice; an empty map runs no query.
        for (int i = 0; i < map.size(); i++) {
            ((ArrayList) map.valueAt(i)).addAll((List) new RecipeQueryCallable(this, bind("SELECT * FROM Meal WHERE date = ?", map.keyAt(i)), 0).call());
        }
    }

    /** Every day's totals, oldest first, for the calorie chart. */
    public LiveData<List<DayMeal>> getDayMeals() {
        return liveQuery("DayMeal", "SELECT * FROM DayMeal ORDER BY date", 5);
    }

    /** The meals logged on date, read when subscribed. */
    public Single<List<Meal>> getMeals(long date) {
        // The query is bound inside the callable, so each subscription runs a fresh query on the
        // subscriber's thread and a query error reaches onError. Unlike the LiveData reads, it
        // does not update after later writes.
        return Single.fromCallable(() -> (List<Meal>) new RecipeQueryCallable(this, bind("SELECT * FROM Meal WHERE date = ?", date), 0).call());
    }

    private long insert(String table, ContentValues values) {
        // CONFLICT_REPLACE deletes any row with the same primary or unique key before inserting,
        // so a save never fails on a duplicate key; the result is the new row id, or -1 when the
        // insert fails. Running it through runInTransaction ends the write with Room's
        // endTransaction, which lets the invalidation tracker notice it and refresh the LiveData
        // reads.
        return database.runInTransaction(() -> database.getOpenHelper().getWritableDatabase().insert(table, SQLiteDatabase.CONFLICT_REPLACE, values));
    }

    private void delete(String table, String where, Object... args) {
        // whereArgs fill the ? placeholders in order. A key that matches no row deletes nothing
        // and raises no error, and the count of deleted rows is dropped.
        database.runInTransaction(() -> database.getOpenHelper().getWritableDatabase().delete(table, where, args));
    }

    public void insertMeal(Meal meal) {
        // The food list is stored as JSON text and isReminder as 1 or 0. A meal whose key matches
        // a stored row replaces that whole row, and the row id is dropped.
        ContentValues values = new ContentValues();
        values.put("date", meal.getDate());
        values.put("rep", meal.getRep());
        values.put("foodList", ProgramJsonUtils.foodListToJson(meal.getFoodList()));
        values.put("time", meal.getTime());
        values.put("energy", meal.getEnergy());
        values.put("descriptions", meal.getDescriptions());
        values.put("isReminder", meal.isReminder());
        insert("Meal", values);
    }

    public void insertDayMeal(DayMeal dayMeal) {
        // Every total column is written each time, so saving replaces the day's stored totals
        // rather than adding to them.
        ContentValues values = new ContentValues();
        values.put("date", dayMeal.getDate());
        values.put("day_carbon", dayMeal.getDay_carbon());
        values.put("day_protein", dayMeal.getDay_protein());
        values.put("day_energy", dayMeal.getDay_energy());
        values.put("day_fat", dayMeal.getDay_fat());
        values.put("day_fiber", dayMeal.getDay_fiber());
        values.put("day_potassium", dayMeal.getDay_potassium());
        values.put("day_vitamin_a", dayMeal.getDay_vitamin_a());
        values.put("day_vitamin_c", dayMeal.getDay_vitamin_c());
        values.put("day_calcium", dayMeal.getDay_calcium());
        values.put("day_iron", dayMeal.getDay_iron());
        values.put("day_saturated_fat", dayMeal.getDay_saturated_fat());
        values.put("day_sodium", dayMeal.getDay_sodium());
        insert("DayMeal", values);
    }

    /** Saves food under its id (a new id when it has none) and returns the id. */
    public long insertFood(Food food) {
        // insert replaces on conflict, so saving a food that is already stored overwrites every
        // column, isFavorite included. The flag this object carries therefore wins over an earlier
        // setFavorite.
        ContentValues values = new ContentValues();
        values.put("id", food.getId());
        values.put("name", food.getName());
        values.put("type", food.getType());
        values.put("brandName", food.getBrandName());
        values.put("url", food.getUrl());
        values.put("description", food.getDescription());
        values.put("servings", ProgramJsonUtils.servingListToJson(food.getServings()));
        values.put("isFavorite", food.isFavorite);
        values.put("scale", food.scale);
        values.put("defaultServingIndex", food.defaultServingIndex);
        return insert("Food", values);
    }

    public void deleteFood(Food food) {
        delete("Food", "id = ?", food.getId());
    }

    public void setFavorite(long id, boolean favorite) {
        // Only isFavorite of the matching row changes; the other columns stay as stored.
        // setFavorite(42, true) writes 1 there, while an id with no row updates nothing and
        // inserts nothing.
        ContentValues values = new ContentValues();
        values.put("isFavorite", favorite);
        database.runInTransaction(() -> database.getOpenHelper().getWritableDatabase().update("Food", SQLiteDatabase.CONFLICT_NONE, values, "id = ?", new Object[]{id}));
    }

    /** Whether the food with this id is a favourite; null while it is not saved. */
    public LiveData<Boolean> isFavorite(long id) {
        return liveQuery("Food", "SELECT isFavorite FROM Food WHERE id = ?", 1, id);
    }

    /** The foods the user made (brand "custom"), shown in My foods. */
    public LiveData<List<Food>> getCustomFoods() {
        // LIKE without wildcards compares the whole value, ignoring ASCII case in SQLite. So
        // 'Custom' matches, but 'custom food' and a null brand do not.
        return liveQuery("Food", "SELECT * FROM Food WHERE brandName LIKE 'custom'", 7);
    }

    /** Foods logged before that are neither favourites nor the user's own, at most 50. */
    public LiveData<List<Food>> getRecentFoods() {
        // A null brandName makes NOT LIKE yield null, so those foods are left out as well. With no
        // ORDER BY, SQLite decides which 50 rows come back.
        return liveQuery("Food", "select * from Food where isFavorite = 0  and brandName not like 'custom' Limit 50", 4);
    }

    public long insertMealFavorite(MealFavorite mealFavorite) {
        ContentValues values = new ContentValues();
        values.put("name", mealFavorite.name);
        values.put("descriptions", mealFavorite.descriptions);
        values.put("energy", mealFavorite.energy);
        values.put("foodList", ProgramJsonUtils.foodListToJson(mealFavorite.foods));
        return insert("MealFavorite", values);
    }

    public void deleteMealFavorite(MealFavorite mealFavorite) {
        // Matches by name, so every saved meal with that name is removed, not only this object's
        // row.
        delete("MealFavorite", "name = ?", mealFavorite.name);
    }

    public LiveData<List<MealFavorite>> getMealFavorites() {
        return liveQuery("MealFavorite", "SELECT * FROM MealFavorite", 9);
    }

    /**
     * The totals of the day numbered date, or null while nothing is logged for it. The returned
     * LiveData runs the query again whenever the DayMeal table changes.
     */
    public LiveData<DayMeal> getDayMeal(long date) {
        // The query is acquired and bound once, and the callable reuses it on every re-run. It
        // goes back to Room's pool only in finalize, when the callable is garbage collected. Only
        // DayMeal is observed, and no transaction is used.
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
        // maybeCopy false reads straight from the database cursor without copying it into memory.
        // The cast requires database to be a RecipeDatabase_Impl.
        final Cursor cursor = DBUtil.query(((RecipeDatabase_Impl) database), query, false);
        try {
            // Every column index is looked up before any row is read, so a missing column throws
            // IllegalArgumentException even on an empty result; the finally block still closes the
            // cursor.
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
                // getFloat reads a null column as 0, so an unset total comes back as 0.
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
