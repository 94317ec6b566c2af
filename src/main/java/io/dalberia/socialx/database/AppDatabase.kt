/*
 * Provides the app's single Room database over three entity tables, built on the first getDatabase
 * call from the application context and reused afterwards. The returned object hands out the task
 * and per-app DAOs. Older files are upgraded by the three migration objects, applied in version
 * order. Each migration must leave its table exactly as the entities describe, because Room checks
 * the schema when the file opens.
 */
package io.dalberia.socialx.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.dao.AppWiseSpentDao
import app.dao.TaskDao
import io.dalberia.socialx.SocialXApplication
import io.dalberia.socialx.database.entities.AppWiseSpent
import io.dalberia.socialx.database.entities.Task
import io.dalberia.socialx.database.entities.TotalSpent

/*
   Note:- Whenever adding new table or colom , make sure update its version and migration schema.
*/
@Database(
    entities = [TotalSpent::class,AppWiseSpent::class,Task::class],
    exportSchema = true,
    version = 4
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun taskDao(): TaskDao
    abstract fun appWiseSpentDao(): AppWiseSpentDao

    companion object {
        /**
         * Holds the one database built by getDatabase; it stays null until the first call.
         */
        private var instance: AppDatabase? = null

        fun getDatabase(): AppDatabase {
            // The null check and the build run under one lock on the companion, so concurrent
            // first calls build only one instance.
            return synchronized(this) {
                if (instance == null) {
                    // The migrations chain from version 1 to 4, so a version-1 file runs all three
                    // in order when it is first opened.
                    instance = Room.databaseBuilder(
                        SocialXApplication.getAppContext(),
                        AppDatabase::class.java,
                        "socialX-database"
                    )
                        .allowMainThreadQueries()
                        .addMigrations(
                            AppDatabase.MIGRATION_1_2,
                            AppDatabase.MIGRATION_2_3,
                            AppDatabase.MIGRATION_3_4
                        )
                        .build()
                }
                instance!!
            }
        }

        // add your table on migration schema
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Creates the per-app table without delete_request; MIGRATION_2_3 adds that column
                // next.
                database.execSQL("CREATE TABLE IF NOT EXISTS social_x_app_wise_spent(id INTEGER PRIMARY KEY AUTOINCREMENT,date TEXT,app_total_spent INTEGER,app_daily_limit INTEGER,app_package_name TEXT)")
            }
        }
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // An added column has no default, so rows from earlier versions read
                // delete_request as null.
                database.execSQL("ALTER TABLE social_x_app_wise_spent ADD COLUMN delete_request INTEGER")
            }
        }
        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // This SQL must match the generated Task schema in types and nullability, or
                // schema validation fails on open.
                database.execSQL("CREATE TABLE IF NOT EXISTS Task(id INTEGER PRIMARY KEY AUTOINCREMENT,title TEXT,isComplete INTEGER)")
            }
        }
    }
}
