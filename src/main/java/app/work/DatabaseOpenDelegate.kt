/*
 * Serves as Room's open-helper delegate for three databases at once, and chooses its behaviour
 * from the concrete type of the database it was built with. Each constructor fixes the schema
 * version passed to the delegate and stores the database, which never changes afterwards.
 * createAllTables, dropAllTables and onValidateSchema all test that type in the same order, user
 * first, then recipe, and otherwise treat the database as the history one. onCreate and onOpen
 * hand each event back to the owning database, and onPreMigrate clears FTS sync triggers before
 * any migration runs.
 */
package app.work

import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.RoomDatabase
import com.talnotec.karate.workout.utils.HistoryDatabase_Impl
import com.talnotec.karate.workout.utils.RecipeDatabase_Impl
import com.talnotec.karate.workout.utils.UserDatabase_Impl

/**
 * Creates, drops and checks the tables of [database] for Room's open helper: HistoryItem for the
 * history database (version 3), DayMeal, Meal, Food and MealFavorite for the food diary
 * (version 4), UserObject for the weight records (version 1).
 */
class DatabaseOpenDelegate : RoomOpenHelper.Delegate {
    /**
     * Set once by whichever constructor ran, and every method branches on its runtime type. The
     * three constructors are the only way to set it, so the final fallthrough branches always mean
     * the history database.
     */
    private val database: RoomDatabase

    /**
     * The value passed to super is the delegate's schema version, so building from a history
     * database gives 3, a recipe database 4 and a user database 1.
     */
    constructor(database: HistoryDatabase_Impl) : super(3) {
        this.database = database
    }

    constructor(database: RecipeDatabase_Impl) : super(4) {
        this.database = database
    }

    constructor(database: UserDatabase_Impl) : super(1) {
        this.database = database
    }

    /**
     * Every statement uses IF NOT EXISTS, so calling this on a file that already holds some of the
     * tables creates only the missing ones and leaves existing rows alone.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        if (database is UserDatabase_Impl) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `UserObject` (`date` INTEGER NOT NULL, `weight` REAL NOT NULL, `height` REAL NOT NULL, PRIMARY KEY(`date`))")
            // The master table keeps one row with id 42 that holds the identity hash. INSERT OR
            // REPLACE on that fixed id overwrites the row on a repeat call instead of adding a
            // second one.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.execSQL(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)",
                arrayOf<Any?>("0b876491800495a6f13a2f3bc1267563")
            )
            return
        }
        if (database is RecipeDatabase_Impl) {
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `DayMeal` (`date` INTEGER NOT NULL, `day_carbon` REAL NOT NULL, " +
                    "`day_protein` REAL NOT NULL, `day_energy` REAL NOT NULL, `day_fat` REAL NOT NULL, " +
                    "`day_fiber` REAL NOT NULL, `day_potassium` REAL NOT NULL, `day_vitamin_a` REAL NOT NULL, " +
                    "`day_vitamin_c` REAL NOT NULL, `day_calcium` REAL NOT NULL, `day_iron` REAL NOT NULL, " +
                    "`day_saturated_fat` REAL NOT NULL, `day_sodium` REAL NOT NULL, PRIMARY KEY(`date`))"
            )
            // Meal rows are keyed by date and rep together, so one date can hold several meals
            // that differ by rep. DayMeal allows only one row per date.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `Meal` (`date` INTEGER NOT NULL, `rep` INTEGER NOT NULL, `foodList` TEXT, " +
                    "`time` TEXT, `energy` REAL NOT NULL, `descriptions` TEXT, `isReminder` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`date`, `rep`))"
            )
            // Food ids come from AUTOINCREMENT, so SQLite does not hand out the id of a deleted
            // row again.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `Food` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `type` TEXT, " +
                    "`brandName` TEXT, `url` TEXT, `description` TEXT, `servings` TEXT, `isFavorite` INTEGER NOT NULL, " +
                    "`scale` REAL NOT NULL, `defaultServingIndex` INTEGER NOT NULL)"
            )
            // MealFavorite is keyed by its non-null name, so a second favourite with the same name
            // conflicts with the first.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `MealFavorite` (`name` TEXT NOT NULL, `descriptions` TEXT, " +
                    "`energy` REAL NOT NULL, `foodList` TEXT, PRIMARY KEY(`name`))"
            )
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.execSQL(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)",
                arrayOf<Any?>("03ee0ebe6c86c93af441f35790f4f328")
            )
            return
        }
        // Reached only for the history database, because the two other types returned above.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `HistoryItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `name` TEXT, " +
                "`calories` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `dateId` INTEGER NOT NULL, " +
                "`start` TEXT, `passed` INTEGER NOT NULL, `program_id` INTEGER NOT NULL, " +
                "`day_index` INTEGER NOT NULL, `exercise_count` INTEGER NOT NULL, `program` TEXT)"
        )
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)",
            arrayOf<Any?>("14a059f84940842926311c0fa48d18a5")
        )
    }

    /**
     * Drops only the entity tables of the chosen database and leaves room_master_table in place.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        if (database is UserDatabase_Impl) {
            db.execSQL("DROP TABLE IF EXISTS `UserObject`")
            return
        }
        if (database is RecipeDatabase_Impl) {
            db.execSQL("DROP TABLE IF EXISTS `DayMeal`")
            db.execSQL("DROP TABLE IF EXISTS `Meal`")
            db.execSQL("DROP TABLE IF EXISTS `Food`")
            db.execSQL("DROP TABLE IF EXISTS `MealFavorite`")
            return
        }
        db.execSQL("DROP TABLE IF EXISTS `HistoryItem`")
    }

    /**
     * Hands creation back to the database this delegate was built with. The field is always set
     * from one of these three types.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        when (database) {
            is RecipeDatabase_Impl -> database.onDatabaseCreated(db)
            is HistoryDatabase_Impl -> database.onDatabaseCreated(db)
            is UserDatabase_Impl -> database.onDatabaseCreated(db)
        }
    }

    /**
     * Uses the same dispatch as onCreate, for each open of the file.
     */
    override fun onOpen(db: SupportSQLiteDatabase) {
        when (database) {
            is RecipeDatabase_Impl -> database.onDatabaseOpened(db)
            is HistoryDatabase_Impl -> database.onDatabaseOpened(db)
            is UserDatabase_Impl -> database.onDatabaseOpened(db)
        }
    }

    /**
     * Uses Room's helper to remove FTS synchronisation triggers from db before migrations change
     * the tables.
     */
    override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
    }

    override fun onPostMigrate(db: SupportSQLiteDatabase) {
    }

    /**
     * Builds the expected table description by hand and compares it with what TableInfo.read finds
     * in db. The user and recipe databases branch off to their own checks first.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        if (database is UserDatabase_Impl) {
            return validateUserObject(db)
        }
        if (database is RecipeDatabase_Impl) {
            return validateDayMeal(db)
        }
        // The capacity of 13 matches the number of HistoryItem columns. In each Column the boolean
        // is the not-null flag and the integer is the position in the primary key, so id with 1 is
        // the sole key column and every column with 0 is outside the key.
        val columns = HashMap<String, TableInfo.Column>(13)
        columns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        columns["start_time"] = TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns["end_time"] = TableInfo.Column("end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns["name"] = TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns["calories"] = TableInfo.Column("calories", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns["duration"] = TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns["dateId"] = TableInfo.Column("dateId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns["start"] = TableInfo.Column("start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns["passed"] = TableInfo.Column("passed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns["program_id"] = TableInfo.Column("program_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns["day_index"] = TableInfo.Column("day_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns["exercise_count"] = TableInfo.Column("exercise_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns["program"] = TableInfo.Column("program", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // The two empty sets mean no foreign keys and no indices are expected, so a table on disk
        // that has either one fails the comparison.
        val expected = TableInfo("HistoryItem", columns, HashSet(0), HashSet(0))
        val existing = TableInfo.read(db, "HistoryItem")
        // Any difference in column names, types, nullability or key positions makes the two
        // descriptions unequal. The message prints both so the mismatch can be read off.
        if (expected != existing) {
            return RoomOpenHelper.ValidationResult(
                false,
                "HistoryItem(com.talnotec.karate.workout.model.HistoryItem).\n Expected:\n$expected\n Found:\n$existing"
            )
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    /**
     * Checks the DayMeal table: date is the primary key column, and the twelve day_ totals are
     * non-null REAL columns outside the key, 13 columns in all.
     */
    private fun validateDayMeal(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val columns = HashMap<String, TableInfo.Column>(13)
        columns["date"] = TableInfo.Column("date", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        // The loop gives all twelve nutrient columns identical settings. Each name here must match
        // a column in the CREATE statement above, or validation fails.
        for (name in arrayOf(
            "day_carbon", "day_protein", "day_energy", "day_fat", "day_fiber", "day_potassium", "day_vitamin_a",
            "day_vitamin_c", "day_calcium", "day_iron", "day_saturated_fat", "day_sodium"
        )) {
            columns[name] = TableInfo.Column(name, "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        }
        val expected = TableInfo("DayMeal", columns, HashSet(0), HashSet(0))
        val existing = TableInfo.read(db, "DayMeal")
        if (expected != existing) {
            return RoomOpenHelper.ValidationResult(
                false,
                "DayMeal(com.talnotec.karate.workout.model.DayMeal).\n Expected:\n$expected\n Found:\n$existing"
            )
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    /**
     * Checks UserObject, with date as the single key column and weight and height as non-null REAL
     * columns.
     */
    private fun validateUserObject(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val columns = HashMap<String, TableInfo.Column>(3)
        columns["date"] = TableInfo.Column("date", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        columns["weight"] = TableInfo.Column("weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns["height"] = TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val expected = TableInfo("UserObject", columns, HashSet(0), HashSet(0))
        val existing = TableInfo.read(db, "UserObject")
        if (expected != existing) {
            return RoomOpenHelper.ValidationResult(
                false,
                "UserObject(com.talnotec.karate.workout.model.UserObject).\n Expected:\n$expected\n Found:\n$existing"
            )
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }
}
