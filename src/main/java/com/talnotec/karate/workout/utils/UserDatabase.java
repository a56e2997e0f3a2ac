/*
 * Room builds the concrete database and userDao. volatile makes a stored instance visible across
 * threads, and the single-thread executor runs writes one at a time in submission order.
 */
package com.talnotec.karate.workout.utils;

import androidx.room.RoomDatabase;

import app.database.ResultHandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The Room database of recorded body weights ("user_database", one table UserObject, one row per
 * day). Writes go through databaseExecutor so they never run on the main thread.
 */
public abstract class UserDatabase extends RoomDatabase {
    public static volatile UserDatabase instance;

    public static final ExecutorService databaseExecutor = Executors.newSingleThreadExecutor();

    public abstract ResultHandler userDao();
}
