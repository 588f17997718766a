/*
 * Supplies the Room database for a single table, saved_themes, keyed by the TEXT column user_view
 * plus sixteen more non-null TEXT columns. createOpenHelper wraps a RoomOpenHelper delegate that
 * creates, drops, validates and opens this version-1 schema, then hands it to the configured
 * open-helper factory. onOpen stores the database and starts the invalidation tracker that
 * createInvalidationTracker sets up for saved_themes. clearAllTables empties the table, and
 * themeResponseDao lazily builds one DAO shared by all callers of this instance.
 */
package com.order.calculator.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the unlocked first read in themeResponseDao sees a fully constructed DAO once
   * another thread has published it under the lock.
   */
  private volatile ThemesResponseDao _themesResponseDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1; the first string after the delegate is the same hash
    // createAllTables writes into room_master_table, and RoomOpenHelper compares them when opening
    // an existing database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL, so an insert with a null value fails, and the user_view
        // primary key allows one row per distinct value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `saved_themes` (`user_view` TEXT NOT NULL, `base_theme` TEXT NOT NULL, `expr_bg_color` TEXT NOT NULL, `display_text_color` TEXT NOT NULL, `num_btn_bg` TEXT NOT NULL, `num_btn_bg_pressed` TEXT NOT NULL, `num_btn_text_color` TEXT NOT NULL, `eq_btn_bg` TEXT NOT NULL, `eq_btn_bg_pressed` TEXT NOT NULL, `eq_btn_text_color` TEXT NOT NULL, `op_btn_bg` TEXT NOT NULL, `op_btn_bg_pressed` TEXT NOT NULL, `op_btn_text_color` TEXT NOT NULL, `cl_btn_bg` TEXT NOT NULL, `cl_btn_bg_pressed` TEXT NOT NULL, `cl_btn_text_color` TEXT NOT NULL, `buttons_bg` TEXT NOT NULL, PRIMARY KEY(`user_view`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with this fixed id, overwriting it instead of
        // adding another if tables are created again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bbecdf4b49366a2a8d0fb6a83793c645')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only saved_themes is dropped, and the registered callbacks hear about the destructive
        // migration after the drop has run.
        _db.execSQL("DROP TABLE IF EXISTS `saved_themes`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and invalidation tracking started before user callbacks run, so a
        // callback's onOpen already works against a tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before migration steps alter tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of saved_themes, then compares it with what TableInfo.read
        // finds in the live file; any difference in a column's name, type, nullability or key
        // position makes validation fail.
        final HashMap<String, TableInfo.Column> _columnsSavedThemes = new HashMap<String, TableInfo.Column>(17);
        // Key position 1 makes user_view the only primary-key column, while 0 on every other
        // column leaves it out of the key.
        _columnsSavedThemes.put("user_view", new TableInfo.Column("user_view", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedThemes.put("base_theme", new TableInfo.Column("base_theme", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedThemes.put("expr_bg_color", new TableInfo.Column("expr_bg_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedThemes.put("display_text_color", new TableInfo.Column("display_text_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedThemes.put("num_btn_bg", new TableInfo.Column("num_btn_bg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedThemes.put("num_btn_bg_pressed", new TableInfo.Column("num_btn_bg_pressed", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedThemes.put("num_btn_text_color", new TableInfo.Column("num_btn_text_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedThemes.put("eq_btn_bg", new TableInfo.Column("eq_btn_bg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedThemes.put("eq_btn_bg_pressed", new TableInfo.Column("eq_btn_bg_pressed", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedThemes.put("eq_btn_text_color", new TableInfo.Column("eq_btn_text_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedThemes.put("op_btn_bg", new TableInfo.Column("op_btn_bg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedThemes.put("op_btn_bg_pressed", new TableInfo.Column("op_btn_bg_pressed", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedThemes.put("op_btn_text_color", new TableInfo.Column("op_btn_text_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedThemes.put("cl_btn_bg", new TableInfo.Column("cl_btn_bg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedThemes.put("cl_btn_bg_pressed", new TableInfo.Column("cl_btn_bg_pressed", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedThemes.put("cl_btn_text_color", new TableInfo.Column("cl_btn_text_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedThemes.put("buttons_bg", new TableInfo.Column("buttons_bg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets state that the expected table has no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedThemes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedThemes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedThemes = new TableInfo("saved_themes", _columnsSavedThemes, _foreignKeysSavedThemes, _indicesSavedThemes);
        final TableInfo _existingSavedThemes = TableInfo.read(_db, "saved_themes");
        if (! _infoSavedThemes.equals(_existingSavedThemes)) {
          // The failure message names the entity class behind the table and prints both the
          // expected and the found description, so a mismatch can be read column by column.
          return new RoomOpenHelper.ValidationResult(false, "saved_themes(com.order.calculator.network.ThemesResponse).\n"
                  + " Expected:\n" + _infoSavedThemes + "\n"
                  + " Found:\n" + _existingSavedThemes);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bbecdf4b49366a2a8d0fb6a83793c645", "e55148d0b01a4a1c2b36f942495c1b79");
    // The file name comes from configuration.name, and the callback gives the helper the create,
    // migrate and validate logic above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so saved_themes is the only table observers can
    // watch.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "saved_themes");
  }

  @Override
  public void clearAllTables() {
    // Rejects main-thread calls unless the configuration allows them, because the delete,
    // checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the database's own transaction methods rather than the raw handle, so Room's
      // bookkeeping around transactions stays in step.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `saved_themes`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally so it happens even if the delete throws; the checkpoint folds the
      // write-ahead log into the main file, and VACUUM is skipped while an outer transaction is
      // still open, since SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ThemesResponseDao themeResponseDao() {
    // Double-checked locking: after the first creation, calls return without locking, and the
    // second null check inside the lock stops two racing threads from each building a DAO.
    if (_themesResponseDao != null) {
      return _themesResponseDao;
    } else {
      synchronized(this) {
        if(_themesResponseDao == null) {
          _themesResponseDao = new ThemesResponseDao_Impl(this);
        }
        return _themesResponseDao;
      }
    }
  }
}
