/*
 * Runs one prepared Room query against the owner's database and turns the cursor rows into model
 * objects, choosing the mapping by caseIndex. The constructor only stores the owner, the query and
 * the index, call() does all database work, and finalize() releases the query. Most branches walk
 * every row into a list and close the cursor in a finally block. Index 2 reads exactly one row and
 * throws when there is none, and index 1 reads a single integer cell. Index 6 runs inside a
 * transaction, walks its cursor twice, lets the owner fill per-date lists, and builds one
 * DayMealEntry.
 */
package app.database;

import androidx.collection.LongSparseArray;
import persistence.EmptyResultException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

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


/**
 * Runs one prepared query and maps its rows by caseIndex: 0 gives meals, 1 a nullable Boolean, 2
 * one food, 3, 4 and 7 food lists, 5 a DayMeal list, 6 a DayMealEntry, and any other index a
 * MealFavorite list.
 */
public final class RecipeQueryCallable implements Callable {
    /**
     * Supplies the database through owner.database, which every branch casts to
     * RecipeDatabase_Impl, so a database of any other type makes that cast throw
     * ClassCastException; for index 6 it also receives the per-date relation map.
     */
    public final DatabaseScope owner;
    /**
     * The prepared statement run by every branch of call(); its SQL text also ends the message
     * thrown by index 2 when no row comes back.
     */
    public final RoomSQLiteQuery query;
    /**
     * Fixed at construction, so one instance always yields the same result type, and callers must
     * cast the Object returned by call() to the type that matches this index.
     */
    public final int caseIndex;

    /**
     * Only stores its arguments; nothing touches the database until call() runs.
     */
    public RecipeQueryCallable(final DatabaseScope owner, final RoomSQLiteQuery query, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.query = query;
    }

    /**
     * Maps every row to a Food, using the same column set and conversions as indexes 3 and 4, and
     * is the path taken by index 7. Columns are looked up by name before the loop, so a query
     * lacking any of the ten columns throws IllegalArgumentException before any row is read, and a
     * result with no rows gives an empty list.
     */
    private final Object loadFoods() {
        // The false flag asks Room for the cursor as is, without copying the result into memory
        // first.
        final Cursor cursor = DBUtil.query(((RecipeDatabase_Impl) owner.database), query, false);
        try {
            // Column indexes are resolved once by name, so the order of columns in the query does
            // not matter, only their presence.
            final int servingsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "servings");
            final int isFavoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            final int scaleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "scale");
            final int defaultServingIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultServingIndex");
            final int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int brandNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "brandName");
            // The row count only presizes the list's capacity; the list holds zero items when the
            // cursor is empty.
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final Food food = new Food();
                // servings is stored as JSON text; a SQL NULL is handed to servingListFromJson as
                // null rather than skipped, so that parser decides what the field receives.
                food.setServings(ProgramJsonUtils.servingListFromJson(cursor.isNull(servingsColumn) ? null : cursor.getString(servingsColumn)));
                // SQLite has no boolean type, so the flag arrives as an integer: 0 gives false,
                // and any other value, such as 1 or -1, gives true.
                food.isFavorite = (cursor.getInt(isFavoriteColumn) != 0);
                food.scale = cursor.getFloat(scaleColumn);
                food.defaultServingIndex = cursor.getInt(defaultServingIndexColumn);
                food.setName(cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn));
                food.setUrl(cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn));
                food.setType(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn));
                // id is boxed and checked for NULL first, so a missing id stays null instead of
                // becoming a number.
                food.setId(cursor.isNull(idColumn) ? null : cursor.getLong(idColumn));
                food.setDescription(cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn));
                food.setBrandName(cursor.isNull(brandNameColumn) ? null : cursor.getString(brandNameColumn));
                list.add(food);
            }
            return list;
        }
        finally {
            // Closing in finally frees the cursor on the normal return as well as when a column
            // lookup or JSON parse throws.
            cursor.close();
        }
    }
    
    @Override
    public final Object call() {
        switch (caseIndex) {
            case 0: {
                // Builds one Meal per row: date, rep, foodList and time go through the
                // constructor, while energy, descriptions and the reminder flag are set
                // afterwards.
                final Cursor cursor = DBUtil.query(((RecipeDatabase_Impl) owner.database), query, false);
                try {
                    final int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    final int repColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rep");
                    final int foodListColumn = CursorUtil.getColumnIndexOrThrow(cursor, "foodList");
                    final int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    final int energyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "energy");
                    final int descriptionsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "descriptions");
                    final int isReminderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isReminder");
                    final ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // date and rep are read as primitives with no NULL check, whereas time
                        // keeps a SQL NULL as null.
                        final long date = cursor.getLong(dateColumn);
                        final int rep = cursor.getInt(repColumn);
                        // foodList is JSON text decoded per row, and a NULL column reaches
                        // foodListFromJson as null.
                        final List foodList = ProgramJsonUtils.foodListFromJson(cursor.isNull(foodListColumn) ? null : cursor.getString(foodListColumn));
                        final String time = cursor.isNull(timeColumn) ? null : cursor.getString(timeColumn);
                        final Meal meal = new Meal(date, rep, foodList, time);
                        meal.setEnergy(cursor.getFloat(energyColumn));
                        meal.setDescriptions(cursor.isNull(descriptionsColumn) ? null : cursor.getString(descriptionsColumn));
                        // isReminder is an integer column read as nonzero-means-true, the same
                        // rule used for isFavorite on foods.
                        meal.setReminder(cursor.getInt(isReminderColumn) != 0);
                        list.add(meal);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            case 7: {
                // Same Food mapping as indexes 3 and 4, reached through the shared helper.
                return this.loadFoods();
            }
            case 6: {
                final DatabaseScope owner = this.owner;
                final RecipeDatabase_Impl database = (RecipeDatabase_Impl) owner.database;
                // Reading the rows and asking the owner for the related meals both happen inside
                // this transaction. endTransaction in the outer finally commits only if
                // setTransactionSuccessful was reached; otherwise the work is rolled back.
                database.beginTransaction();
                try {
                    // Unlike the other branches this passes true, which lets Room copy the result
                    // into memory when needed. This cursor is walked twice: once to collect dates,
                    // then again to read the first row.
                    final Cursor cursor = DBUtil.query(database, this.query, true);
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
                        // Maps each distinct date to a list of meals for that day, keyed by
                        // primitive long.
                        final LongSparseArray relationMap = new LongSparseArray();
                        Object value;
                        int n;
                        // First pass: an empty list for every date, filled in by the owner afterwards.
                        while (true) {
                            final boolean moveToNext = cursor.moveToNext();
                            // value is reset to null on every pass, so it is still null when the
                            // loop ends. The later (Long)value casts and the empty-result return
                            // both depend on that.
                            value = null;
                            if (!moveToNext) {
                                break;
                            }
                            Long value2;
                            // A NULL date leaves value2 null, so that row adds no map entry.
                            if (cursor.isNull(dateColumn)) {
                                value2 = (Long)value;
                            }
                            else {
                                value2 = cursor.getLong(dateColumn);
                            }
                            if (value2 != null) {
                                // indexOfKey is negative for an absent key, so n is 0 only for the
                                // first row with a given date. For dates 100, 100, 200 the map
                                // ends with two keys, 100 and 200, each holding one empty list.
                                if (relationMap.indexOfKey(value2) >= 0) {
                                    n = 1;
                                }
                                else {
                                    n = 0;
                                }
                                if (n == 0) {
                                    relationMap.put(value2, new ArrayList());
                                }
                            }
                        }
                        // Rewinds the cursor to before the first row after the collecting pass has
                        // exhausted it.
                        cursor.moveToPosition(-1);
                        // Called while the transaction is still open and before any entry is
                        // built, so the list fetched below for a date is whatever the owner left
                        // in the map under it.
                        owner.fillRelationMap(relationMap);
                        // Only the first row becomes a result. With no rows this block is skipped,
                        // and the null still held in value is returned after the commit.
                        if (cursor.moveToFirst()) {
                            DayMeal dayMeal;
                            // A row with every mapped column NULL yields a null dayMeal rather
                            // than a DayMeal; a row with only some NULLs still builds one, reading
                            // those columns without a check.
                            if (cursor.isNull(dateColumn) && cursor.isNull(carbonColumn) && cursor.isNull(proteinColumn) && cursor.isNull(energyColumn) && cursor.isNull(fatColumn) && cursor.isNull(fiberColumn) && cursor.isNull(potassiumColumn) && cursor.isNull(vitaminAColumn) && cursor.isNull(vitaminCColumn) && cursor.isNull(calciumColumn) && cursor.isNull(ironColumn) && cursor.isNull(saturatedFatColumn) && cursor.isNull(sodiumColumn)) {
                                dayMeal = null;
                            }
                            else {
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
                            Long value3;
                            // The date is read again for the lookup; when it is NULL, value3 takes
                            // the null still held in value.
                            if (cursor.isNull(dateColumn)) {
                                value3 = (Long)value;
                            }
                            else {
                                value3 = cursor.getLong(dateColumn);
                            }
                            ArrayList list3;
                            // A non-null date was put into the map by the first pass, so get
                            // returns the list the map holds under it; a NULL date gets a fresh
                            // empty list instead.
                            if (value3 != null) {
                                list3 = (ArrayList)relationMap.get((long)value3);
                            }
                            else {
                                list3 = new ArrayList();
                            }
                            final DayMealEntry dayMealEntry = new DayMealEntry();
                            dayMealEntry.dayMeal = dayMeal;
                            dayMealEntry.meals = list3;
                            // value carries the entry out of the if block. Rows after the first
                            // are ignored, so for dates 100, 100, 200 only the first date-100 row
                            // becomes the entry.
                            value = dayMealEntry;
                        }
                        // Marks the transaction for commit only after the entry is built; an
                        // exception before this point leaves it unmarked.
                        database.setTransactionSuccessful();
                        return value;
                    } finally {
                        // The inner finally closes the cursor before the outer finally ends the
                        // transaction, following the nesting of the two try blocks.
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            // Switch matching does not depend on source order, so placing default before cases 5
            // through 1 changes nothing. It also returns, so there is no fall-through into case 5.
            // This is the path for every index outside 0 to 7.
            default: {
                final Cursor cursor = DBUtil.query(((RecipeDatabase_Impl) owner.database), this.query, false);
                try {
                    final int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int descriptionsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "descriptions");
                    final int energyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "energy");
                    final int foodListColumn = CursorUtil.getColumnIndexOrThrow(cursor, "foodList");
                    // Presized to the row count; an empty result gives an empty list.
                    final ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                        final String descriptions = cursor.isNull(descriptionsColumn) ? null : cursor.getString(descriptionsColumn);
                        final float energy = cursor.getFloat(energyColumn);
                        final String foodListJson = cursor.isNull(foodListColumn) ? null : cursor.getString(foodListColumn);
                        // Each MealFavorite is built entirely through its constructor, with the
                        // foodList JSON decoded inline.
                        list.add(new MealFavorite(name, descriptions, energy, ProgramJsonUtils.foodListFromJson(foodListJson)));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            case 5: {
                // Maps every row to a DayMeal with all twelve day totals. Unlike index 6, it makes
                // no all-NULL check, no relation lookup and opens no transaction.
                final Cursor cursor = DBUtil.query(((RecipeDatabase_Impl) owner.database), query, false);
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
                    final ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The date is read without a NULL check, unlike index 6, so every row
                        // produces a DayMeal.
                        final long date = cursor.getLong(dateColumn);
                        final DayMeal dayMeal = new DayMeal(date);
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
                        list.add(dayMeal);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            case 4: {
                // Same column set and conversions as loadFoods and index 3, written out inline.
                final Cursor cursor = DBUtil.query(((RecipeDatabase_Impl) owner.database), this.query, false);
                try {
                    final int servingsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "servings");
                    final int isFavoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    final int scaleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "scale");
                    final int defaultServingIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultServingIndex");
                    final int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    final int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    final int brandNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "brandName");
                    final ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final Food food = new Food();
                        food.setServings(ProgramJsonUtils.servingListFromJson(cursor.isNull(servingsColumn) ? null : cursor.getString(servingsColumn)));
                        food.isFavorite = (cursor.getInt(isFavoriteColumn) != 0);
                        food.scale = cursor.getFloat(scaleColumn);
                        food.defaultServingIndex = cursor.getInt(defaultServingIndexColumn);
                        food.setName(cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn));
                        food.setUrl(cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn));
                        food.setType(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn));
                        food.setId(cursor.isNull(idColumn) ? null : cursor.getLong(idColumn));
                        food.setDescription(cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn));
                        food.setBrandName(cursor.isNull(brandNameColumn) ? null : cursor.getString(brandNameColumn));
                        list.add(food);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            case 3: {
                // Identical to index 4 and to loadFoods. A change to the Food mapping must be made
                // in all three places to keep them in step.
                final Cursor cursor = DBUtil.query(((RecipeDatabase_Impl) owner.database), this.query, false);
                try {
                    final int servingsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "servings");
                    final int isFavoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    final int scaleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "scale");
                    final int defaultServingIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultServingIndex");
                    final int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    final int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    final int brandNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "brandName");
                    final ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final Food food = new Food();
                        food.setServings(ProgramJsonUtils.servingListFromJson(cursor.isNull(servingsColumn) ? null : cursor.getString(servingsColumn)));
                        food.isFavorite = (cursor.getInt(isFavoriteColumn) != 0);
                        food.scale = cursor.getFloat(scaleColumn);
                        food.defaultServingIndex = cursor.getInt(defaultServingIndexColumn);
                        food.setName(cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn));
                        food.setUrl(cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn));
                        food.setType(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn));
                        food.setId(cursor.isNull(idColumn) ? null : cursor.getLong(idColumn));
                        food.setDescription(cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn));
                        food.setBrandName(cursor.isNull(brandNameColumn) ? null : cursor.getString(brandNameColumn));
                        list.add(food);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            case 2: {
                // Looks up the same ten columns as the list mappings but reads only the first row;
                // any further rows are ignored.
                final Cursor cursor = DBUtil.query(((RecipeDatabase_Impl) owner.database), this.query, false);
                try {
                    final int servingsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "servings");
                    final int isFavoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    final int scaleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "scale");
                    final int defaultServingIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultServingIndex");
                    final int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    final int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    final int brandNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "brandName");
                    // With no rows this throws EmptyResultException, whose message ends with the
                    // query's SQL, instead of returning null; the finally block still closes the
                    // cursor.
                    if (!cursor.moveToFirst()) throw new EmptyResultException("Query returned empty result set: ".concat(this.query.getSql()));
                    final Food food = new Food();
                    food.setServings(ProgramJsonUtils.servingListFromJson(cursor.isNull(servingsColumn) ? null : cursor.getString(servingsColumn)));
                    food.isFavorite = (cursor.getInt(isFavoriteColumn) != 0);
                    food.scale = cursor.getFloat(scaleColumn);
                    food.defaultServingIndex = cursor.getInt(defaultServingIndexColumn);
                    food.setName(cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn));
                    food.setUrl(cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn));
                    food.setType(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn));
                    food.setId(cursor.isNull(idColumn) ? null : cursor.getLong(idColumn));
                    food.setDescription(cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn));
                    food.setBrandName(cursor.isNull(brandNameColumn) ? null : cursor.getString(brandNameColumn));
                    return food;
                } finally {
                    cursor.close();
                }
            }
            case 1: {
                // Reads only column 0 of the first row, whatever that column is named, and gives a
                // three-way result.
                final Cursor cursor = DBUtil.query(((RecipeDatabase_Impl) owner.database), this.query, false);
                try {
                    Boolean result = null;
                    Integer value;
                    // An empty result and a NULL cell both leave result null, so callers cannot
                    // tell these two cases apart.
                    if (cursor.moveToFirst()) {
                        if (cursor.isNull(0)) {
                            value = null;
                        }
                        else {
                            value = cursor.getInt(0);
                        }
                        if (value != null) {
                            boolean flag = false;
                            // Any nonzero integer maps to true: 0 gives false, while 1 or 7 give
                            // true.
                            if (value != 0) {
                                flag = true;
                            }
                            result = flag;
                        }
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Every index, including the default, releases the query, so the RoomSQLiteQuery must not be reused
     * after this object is finalized.
     */
    @Override
    public final void finalize() {
        // The branches differ only in their labels and each makes the identical release call, so
        // this switch acts as one unconditional release. finalize runs when the garbage collector
        // reclaims the object, at no fixed time, so the query stays held until then.
        switch (caseIndex) {

            case 0: {
                query.release();
                break;
            }
            case 1: {
                query.release();
                break;
            }
            case 2: {
                query.release();
                break;
            }
            case 3: {
                query.release();
                break;
            }
            case 4: {
                query.release();
                break;
            }
            case 5: {
                query.release();
                break;
            }
            case 6: {
                query.release();
                break;
            }
            case 7: {
                query.release();
                break;
            }
            default: {
                query.release();
                break;
            }


        }
    }
}
