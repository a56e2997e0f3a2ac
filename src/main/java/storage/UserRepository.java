/*
 * Builds the Room database file user_database on first use and stores it in UserDatabase.instance,
 * then exposes its DAO. Later instances reuse that database.
 */
package storage;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import app.database.ResultHandler;

import com.talnotec.karate.workout.model.UserObject;
import com.talnotec.karate.workout.utils.UserDatabase;

import java.util.List;

/**
 * Reaches the weight records through the one shared UserDatabase; repository is its DAO.
 */
public final class UserRepository {
    public final ResultHandler repository;

    public UserRepository(Application application) {
        if (UserDatabase.instance == null) {
            // Locking on the class and checking again inside the lock lets only the first of
            // several racing threads build the database.
            synchronized (UserDatabase.class) {
                if (UserDatabase.instance == null) {
                    UserDatabase.instance = Room.databaseBuilder(application.getApplicationContext(), UserDatabase.class, "user_database").build();
                }
            }
        }
        repository = UserDatabase.instance.userDao();
    }

    public LiveData<List<UserObject>> getUsers() {
        return repository.getAll();
    }
}
