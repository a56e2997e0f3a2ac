/*
 * Runs a prepared Room query on the history database and turns each result row into a HistoryItem,
 * returning the items as an ArrayList in cursor order. The kind value passed at construction picks
 * a branch in both call and finalize, and values other than 0 and 1 take the default branch. call
 * opens its own cursor and closes it before returning. The query object is kept until the garbage
 * collector finalizes the callable and is released only then, so call may run several times on one
 * instance.
 */
package app.database;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.talnotec.karate.workout.model.HistoryItem;
import com.talnotec.karate.workout.model.ProgramJsonUtils;
import com.talnotec.karate.workout.utils.HistoryDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class HistoryQueryCallable implements Callable<Object> {
    /**
     * Chooses the switch branch in call and finalize; any value outside 0 and 1, negatives
     * included, falls to default.
     */
    public final int kind;
    /**
     * Its database field is cast to HistoryDatabase_Impl in every branch, so another runtime type
     * makes call throw ClassCastException before any query runs.
     */
    public final DatabaseRef database;
    /**
     * Read by each call and released only in finalize; it carries the SQL and any arguments bound
     * by whoever built it.
     */
    public final RoomSQLiteQuery query;

    public HistoryQueryCallable(DatabaseRef database, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() {
        // Every kind reads the same history columns into HistoryItem objects.
        switch (kind) {
            case 0: {
                // With maybeCopy false the cursor is returned as opened, not copied into memory,
                // so it stays live until the finally closes it.
                Cursor cursor = DBUtil.query((HistoryDatabase_Impl) this.database.database, this.query, false);
                try {
                    // Indexes are looked up by column name once, before the loop; if any of the
                    // thirteen columns is missing the lookup throws IllegalArgumentException, no
                    // row is read, and the cursor is still closed.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int caloriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calories");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int dateIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateId");
                    int startIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start");
                    int passedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "passed");
                    int programIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "program_id");
                    int dayIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day_index");
                    int exerciseCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exercise_count");
                    int programIndex = CursorUtil.getColumnIndexOrThrow(cursor, "program");
                    // getCount sizes the list up front; a query with no rows yields an empty list,
                    // never null.
                    ArrayList<HistoryItem> resultList = new ArrayList<HistoryItem>(cursor.getCount());
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // 0 and the loop stops once it moves past the last row.
                    while (cursor.moveToNext()) {
                        HistoryItem item = new HistoryItem();
                        item.setId(cursor.getInt(idIndex));
                        // The two times and the dateId value are read as longs, the other numeric
                        // columns as ints, and none of them gets a null check.
                        item.setStartTime(cursor.getLong(startTimeIndex));
                        item.setEndTime(cursor.getLong(endTimeIndex));
                        // Only name, start and program are tested with isNull, so a NULL text
                        // value becomes a null field rather than a getString result.
                        item.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                        item.setCalories(cursor.getInt(caloriesIndex));
                        item.setDuration(cursor.getInt(durationIndex));
                        item.setDate(cursor.getLong(dateIdIndex));
                        item.setStart(cursor.isNull(startIndex) ? null : cursor.getString(startIndex));
                        // SQLite has no boolean type, so passed is an integer: 0 gives false and
                        // any other value, such as 1 or 5, gives true.
                        item.setPassed(cursor.getInt(passedIndex) != 0);
                        item.setProgramId(cursor.getInt(programIdIndex));
                        item.setDayIndex(cursor.getInt(dayIndexIndex));
                        item.setExerciseCount(cursor.getInt(exerciseCountIndex));
                        // The program column is JSON text; its raw value, or null for a NULL
                        // column, is handed to ProgramJsonUtils.programFromJson and whatever that
                        // returns becomes the item's program object.
                        String programJson = cursor.isNull(programIndex) ? null : cursor.getString(programIndex);
                        item.setProgramObject(ProgramJsonUtils.programFromJson(programJson));
                        resultList.add(item);
                    }
                    // The list is returned as Object to fit Callable<Object>, so callers have to
                    // cast it back to ArrayList<HistoryItem>.
                    return resultList;
                } finally {
                    // Closing in finally also covers a failure from a column lookup, a getter or
                    // programFromJson partway through the rows.
                    cursor.close();
                }
            }
            // Maps rows exactly as kind 0 does; a change to the columns or setters has to be
            // repeated in all three branches to keep the kinds consistent.
            case 1: {
                Cursor cursor = DBUtil.query((HistoryDatabase_Impl) this.database.database, this.query, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int caloriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calories");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int dateIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateId");
                    int startIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start");
                    int passedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "passed");
                    int programIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "program_id");
                    int dayIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day_index");
                    int exerciseCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exercise_count");
                    int programIndex = CursorUtil.getColumnIndexOrThrow(cursor, "program");
                    ArrayList<HistoryItem> resultList = new ArrayList<HistoryItem>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        HistoryItem item = new HistoryItem();
                        item.setId(cursor.getInt(idIndex));
                        item.setStartTime(cursor.getLong(startTimeIndex));
                        item.setEndTime(cursor.getLong(endTimeIndex));
                        item.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                        item.setCalories(cursor.getInt(caloriesIndex));
                        item.setDuration(cursor.getInt(durationIndex));
                        item.setDate(cursor.getLong(dateIdIndex));
                        item.setStart(cursor.isNull(startIndex) ? null : cursor.getString(startIndex));
                        item.setPassed(cursor.getInt(passedIndex) != 0);
                        item.setProgramId(cursor.getInt(programIdIndex));
                        item.setDayIndex(cursor.getInt(dayIndexIndex));
                        item.setExerciseCount(cursor.getInt(exerciseCountIndex));
                        String programJson = cursor.isNull(programIndex) ? null : cursor.getString(programIndex);
                        item.setProgramObject(ProgramJsonUtils.programFromJson(programJson));
                        resultList.add(item);
                    }
                    return resultList;
                } finally {
                    cursor.close();
                }
            }
            // Reached for every kind other than 0 and 1, with the same row mapping as those
            // branches.
            default: {
                Cursor cursor = DBUtil.query((HistoryDatabase_Impl) this.database.database, this.query, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int caloriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calories");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int dateIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateId");
                    int startIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start");
                    int passedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "passed");
                    int programIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "program_id");
                    int dayIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day_index");
                    int exerciseCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exercise_count");
                    int programIndex = CursorUtil.getColumnIndexOrThrow(cursor, "program");
                    ArrayList<HistoryItem> resultList = new ArrayList<HistoryItem>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        HistoryItem item = new HistoryItem();
                        item.setId(cursor.getInt(idIndex));
                        item.setStartTime(cursor.getLong(startTimeIndex));
                        item.setEndTime(cursor.getLong(endTimeIndex));
                        item.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                        item.setCalories(cursor.getInt(caloriesIndex));
                        item.setDuration(cursor.getInt(durationIndex));
                        item.setDate(cursor.getLong(dateIdIndex));
                        item.setStart(cursor.isNull(startIndex) ? null : cursor.getString(startIndex));
                        item.setPassed(cursor.getInt(passedIndex) != 0);
                        item.setProgramId(cursor.getInt(programIdIndex));
                        item.setDayIndex(cursor.getInt(dayIndexIndex));
                        item.setExerciseCount(cursor.getInt(exerciseCountIndex));
                        String programJson = cursor.isNull(programIndex) ? null : cursor.getString(programIndex);
                        item.setProgramObject(ProgramJsonUtils.programFromJson(programJson));
                        resultList.add(item);
                    }
                    return resultList;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    // Releases the pooled query once this callable is collected.
    @Override
    public final void finalize() {
        // All three branches make the same call, so kind has no effect here; because release
        // happens here and not at the end of call, the query stays usable for repeated calls until
        // collection.
        switch (kind) {
            case 0:
                this.query.release();
                return;
            case 1:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
