/*
 * Runs one shared Room statement on the database held by a DatabaseScope, with id bound as the
 * first argument and position as the second. The pooled statement is released in the outer
 * finally, and the transaction is marked successful only after executeUpdateDelete returns, so a
 * throwing statement is rolled back.
 */
package app.database;

import com.talnotec.karate.workout.utils.RecipeDatabase_Impl;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteByIdCallable implements Callable<Object> {
    public final DatabaseScope owner;
    public final Long id;
    public final int position;

    public DeleteByIdCallable(DatabaseScope owner, Long id, int position) {
        this.owner = owner;
        this.id = id;
        this.position = position;
    }

    // Binds id and position, then runs the statement inside a transaction.
    @Override
    public final Object call() {
        SharedSQLiteStatement statementHolder = this.owner.statement;
        RoomDatabase rdb = (RecipeDatabase_Impl) this.owner.database;
        SupportSQLiteStatement statement = statementHolder.acquire();
        statement.bindLong(1, id);
        statement.bindLong(2, position);
        try {
            rdb.beginTransaction();
            try {
                statement.executeUpdateDelete();
                rdb.setTransactionSuccessful();
            } finally {
                // endTransaction runs even when the statement throws, so the database never stays
                // inside this transaction.
                rdb.endTransaction();
            }
            return null;
        } finally {
            statementHolder.release(statement);
        }
    }
}
