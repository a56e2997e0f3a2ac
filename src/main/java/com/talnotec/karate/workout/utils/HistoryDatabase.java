/*
 * Room builds the concrete database and historyDao. volatile makes a stored instance visible
 * across threads, and the single-thread executor runs writes one at a time in submission order.
 */
package com.talnotec.karate.workout.utils;

import androidx.room.RoomDatabase;

import app.database.DatabaseRef;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The Room database of finished workouts ("history_database", one table HistoryItem). Writes go
 * through databaseWriteExecutor so they never run on the main thread.
 */
public abstract class HistoryDatabase extends RoomDatabase {
    public static volatile HistoryDatabase instance;

    public static final ExecutorService databaseWriteExecutor = Executors.newSingleThreadExecutor();

    public abstract DatabaseRef historyDao();
}
