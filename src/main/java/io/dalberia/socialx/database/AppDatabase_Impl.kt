/*
 * Supplies the concrete Room database behind AppDatabase. It builds the SQLite open helper, whose
 * delegate creates the three tables on a fresh file, drops them on a destructive migration, and
 * checks on each open that the existing tables match the expected columns. DAO implementations are
 * created lazily, once per database object, with this database passed in. The invalidation tracker
 * watches the same three table names, so observers learn of writes. onOpen stores the connection
 * and starts the tracker before user callbacks run.
 */
package io.dalberia.socialx.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.DatabaseConfiguration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.dao.AppWiseSpentDao
import app.dao.AppWiseSpentDaoImpl
import dao.SocialXHelper
import app.dao.TaskDao
import app.dao.TaskDaoImpl

class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on the first taskDao() call and reused afterwards; Kotlin's default lazy mode is
   * synchronized, so concurrent first calls share one instance.
   */
  private val _taskDao: Lazy<TaskDao> = lazy {
    TaskDaoImpl(this)
  }

  /**
   * Follows the same one-per-database lazy rule as the task DAO.
   */
  private val _appWiseSpentDao: Lazy<AppWiseSpentDao> = lazy {
    AppWiseSpentDaoImpl(this)
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
    // These names must equal the entities' table names; the empty shadow-table and view maps mean
    // only these three base tables are tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "social_x_total_spent",
        "social_x_app_wise_spent", "Task")
  }

  /**
   * Room calls this while building the database. The returned helper opens the file named in
   * config and routes create, upgrade and open events to the delegate below, which declares schema
   * version 4.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(4) {
      // Runs only on a file with no schema yet; the DDL already includes delete_request and Task,
      // so a fresh install starts at version 4 without running any Migration.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `social_x_total_spent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` TEXT, `total_spent` INTEGER, `daily_limit` INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `social_x_app_wise_spent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` TEXT, `app_total_spent` INTEGER, `app_daily_limit` INTEGER, `app_package_name` TEXT, `delete_request` INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Task` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `isComplete` INTEGER)")
        // The master table keeps the schema identity hash, which Room compares on later opens to
        // detect a schema that differs from this code.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2adfc61dd2ff4e94d48f9c61eb7a6430')")
      }

      // Room calls this only when a destructive migration is permitted: it drops the entity
      // tables, then notifies each registered callback.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `social_x_total_spent`")
        db.execSQL("DROP TABLE IF EXISTS `social_x_app_wise_spent`")
        db.execSQL("DROP TABLE IF EXISTS `Task`")
        // mCallbacks is null when no callback was added to the builder, hence the check before
        // each loop.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The connection is stored before the tracker is initialised, and both happen before user
        // onOpen callbacks, so those callbacks can already query.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Runs before any migration and removes the FTS sync triggers that Room manages.
        dropFtsSyncTriggers(db)
      }

      // Checks the tables one at a time and returns a failure for the first mismatch, naming that
      // table with its expected and found descriptions; on failure Room does not open the
      // database.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsTotalSpent: HashMap<String, TableInfo.Column> = HashMap(4)
        // The Column arguments are name, type affinity, not-null flag, primary-key position and
        // default. id sits at position 1 of a one-column key and the other columns at 0, and every
        // column is nullable, like the Int?, Long? and String? entity fields.
        _columnsTotalSpent.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTotalSpent.put("date", TableInfo.Column("date", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTotalSpent.put("total_spent", TableInfo.Column("total_spent", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTotalSpent.put("daily_limit", TableInfo.Column("daily_limit", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTotalSpent: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesTotalSpent: HashSet<TableInfo.Index> = HashSet(0)
        val _infoTotalSpent: TableInfo = TableInfo("social_x_total_spent", _columnsTotalSpent,
            _foreignKeysTotalSpent, _indicesTotalSpent)
        // TableInfo.read takes the live schema from SQLite; equals compares columns, foreign keys
        // and indices, so an extra, missing or retyped column fails.
        val _existingTotalSpent: TableInfo = TableInfo.read(db, "social_x_total_spent")
        if (!_infoTotalSpent.equals(_existingTotalSpent)) {
          return RoomOpenHelper.ValidationResult(false,
              "social_x_total_spent(io.dalberia.socialx.database.entities.TotalSpent).\n Expected:\n" +
              _infoTotalSpent + "\n Found:\n" + _existingTotalSpent)
        }
        val _columnsAppWiseSpent: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsAppWiseSpent.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAppWiseSpent.put("date", TableInfo.Column("date", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAppWiseSpent.put("app_total_spent", TableInfo.Column("app_total_spent", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAppWiseSpent.put("app_daily_limit", TableInfo.Column("app_daily_limit", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAppWiseSpent.put("app_package_name", TableInfo.Column("app_package_name", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAppWiseSpent.put("delete_request", TableInfo.Column("delete_request", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAppWiseSpent: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesAppWiseSpent: HashSet<TableInfo.Index> = HashSet(0)
        val _infoAppWiseSpent: TableInfo = TableInfo("social_x_app_wise_spent",
            _columnsAppWiseSpent, _foreignKeysAppWiseSpent, _indicesAppWiseSpent)
        val _existingAppWiseSpent: TableInfo = TableInfo.read(db, "social_x_app_wise_spent")
        // For example, a version-2 file that skipped MIGRATION_2_3 lacks delete_request, and this
        // check then fails and lists the table it found.
        if (!_infoAppWiseSpent.equals(_existingAppWiseSpent)) {
          return RoomOpenHelper.ValidationResult(false,
              "social_x_app_wise_spent(io.dalberia.socialx.database.entities.AppWiseSpent).\n Expected:\n" +
              _infoAppWiseSpent + "\n Found:\n" + _existingAppWiseSpent)
        }
        val _columnsTask: HashMap<String, TableInfo.Column> = HashMap(3)
        _columnsTask.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTask.put("isComplete", TableInfo.Column("isComplete", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTask: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesTask: HashSet<TableInfo.Index> = HashSet(0)
        val _infoTask: TableInfo = TableInfo("Task", _columnsTask, _foreignKeysTask, _indicesTask)
        val _existingTask: TableInfo = TableInfo.read(db, "Task")
        if (!_infoTask.equals(_existingTask)) {
          return RoomOpenHelper.ValidationResult(false,
              "Task(io.dalberia.socialx.database.entities.Task).\n Expected:\n" + _infoTask +
              "\n Found:\n" + _existingTask)
        }
        // Reached only when all three tables match.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "2adfc61dd2ff4e94d48f9c61eb7a6430", "1dcd183c2b82077ea4d9074f913897cd")
    // Wraps the callback in a helper configuration for the database file name; the factory taken
    // from config chooses the SQLite implementation.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // No auto-migrations exist, so upgrades rely only on the Migration objects registered in
    // AppDatabase's builder.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<AutoMigrationSpec>> {
    // No auto-migration spec classes are required, matching the empty auto-migration list.
    val _requiredAutoMigrationSpecs: HashSet<Class<AutoMigrationSpec>> = HashSet()
    return _requiredAutoMigrationSpecs
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    // Each listed class maps to an empty list, so none requires a type converter to be supplied to
    // the builder.
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(SocialXHelper::class.java, emptyList())
    _typeConvertersMap.put(AppWiseSpentDao::class.java, emptyList())
    _typeConvertersMap.put(TaskDao::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * Empties the three tables in one transaction; the schema stays.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // The three deletes share one transaction, so either all tables are emptied or, if a delete
      // throws, none are.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `social_x_total_spent`")
      _db.execSQL("DELETE FROM `social_x_app_wise_spent`")
      _db.execSQL("DELETE FROM `Task`")
      super.setTransactionSuccessful()
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; otherwise the deletes
      // roll back.
      super.endTransaction()
    }
  }

  /**
   * Returns the same lazily created instance on every call.
   */
  public override fun taskDao(): TaskDao = _taskDao.value

  /**
   * Same single lazy instance per database as taskDao().
   */
  public override fun appWiseSpentDao(): AppWiseSpentDao = _appWiseSpentDao.value
}
