/*
 * Opens the app's SQLite file through Room at schema version 1, with eleven entity tables plus
 * Room's room_master_table. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops,
 * validates and opens those tables, and passes it to the builder's open-helper factory;
 * createInvalidationTracker registers the same tables so changes to them can be observed.
 * clearAllTables empties them in one transaction, and seven accessors each build their DAO once on
 * first use. The table list is spelled out separately in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, so adding or renaming a table
 * means editing all five.
 */
package com.jalverio.organizer.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jalverio.organizer.database.dao.AffairDao;
import com.jalverio.organizer.database.dao.AffairDao_Impl;
import com.jalverio.organizer.database.dao.CategoryDao;
import com.jalverio.organizer.database.dao.CategoryDao_Impl;
import com.jalverio.organizer.database.dao.InboxTaskDao;
import com.jalverio.organizer.database.dao.InboxTaskDao_Impl;
import com.jalverio.organizer.database.dao.MessageDao;
import com.jalverio.organizer.database.dao.MessageDao_Impl;
import com.jalverio.organizer.database.dao.OutboxTaskDao;
import com.jalverio.organizer.database.dao.OutboxTaskDao_Impl;
import com.jalverio.organizer.database.dao.ReminderDao;
import com.jalverio.organizer.database.dao.ReminderDao_Impl;
import com.jalverio.organizer.database.dao.UserDao;
import com.jalverio.organizer.database.dao.UserDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Written by hand in the form Room generates. Table and column names follow the SQL of the DAOs
 * and of OutboxTaskDao_Impl; the users live in `USERS`.
 */
@SuppressWarnings("unchecked")
public final class OrganizerDatabase_Impl extends OrganizerDatabase {
  /**
   * Each DAO field starts null and is assigned at most once by its accessor below; volatile lets a
   * thread on the unlocked fast path see the finished object that another thread assigned under
   * the lock.
   */
  private volatile CategoryDao _categoryDao;

  private volatile MessageDao _messageDao;

  private volatile AffairDao _affairDao;

  private volatile ReminderDao _reminderDao;

  private volatile UserDao _userDao;

  private volatile InboxTaskDao _inboxTaskDao;

  private volatile OutboxTaskDao _outboxTaskDao;

  /**
   * Room calls this while setting the database up; the returned helper opens the file only when a
   * connection is first requested, and then drives the delegate below: create on a new file,
   * migration or destructive rebuild on a version change, and open every time.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. A file at another version goes through Room's
    // migration path, which checks the result with onValidateSchema afterwards, or, when
    // destructive fallback is allowed, calls dropAllTables and then createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // USERS is keyed by the text column email, so a second row with the same email conflicts
        // with the first instead of being added beside it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `USERS` (`email` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`email`))");
        // message, inbox and inbox_items declare no AUTOINCREMENT, so their ids are not drawn from
        // SQLite's sqlite_sequence counter.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`id` INTEGER NOT NULL, `subject` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `templateId` INTEGER NOT NULL, `text` TEXT NOT NULL, `isPostponed` INTEGER NOT NULL, `wasSent` INTEGER NOT NULL, `sendDate` INTEGER NOT NULL, `imagePath` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Category, reminder, affair, affair_items and both outbox tables use AUTOINCREMENT:
        // SQLite records the largest id handed out in sqlite_sequence and never reuses the id of a
        // deleted row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reminder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `description` TEXT NOT NULL, `date` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isRepeated` INTEGER NOT NULL, `interval` INTEGER NOT NULL)");
        // The composite key allows each affair-reminder pair once: (3, 7) can sit beside (3, 8) or
        // (4, 7), but a second (3, 7) conflicts. id is required yet not part of the key, so it may
        // repeat. The table names affair before affair is created, which SQLite accepts because it
        // only looks up a foreign-key parent when rows are written with enforcement on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `affairreminder` (`id` INTEGER NOT NULL, `affairId` INTEGER NOT NULL, `reminderId` INTEGER NOT NULL, PRIMARY KEY(`affairId`,`reminderId`), FOREIGN KEY(`affairId`) REFERENCES `affair`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`reminderId`) REFERENCES `reminder`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        // category is the only nullable column of affair, so an affair may exist with no category
        // set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `affair` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `category` INTEGER, `isActive` INTEGER NOT NULL, `backgroundIndex` INTEGER NOT NULL)");
        // orderNumber is a plain column, so nothing in the schema keeps it unique or gapless
        // within one affair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `affair_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `checked` INTEGER NOT NULL, `text` TEXT NOT NULL, `affair_id` INTEGER NOT NULL, `orderNumber` INTEGER NOT NULL, FOREIGN KEY(`affair_id`) REFERENCES `affair`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `inbox` (`id` INTEGER NOT NULL, `reporterEmail` TEXT NOT NULL, `title` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `hasUpdates` INTEGER NOT NULL, `hasNewMessages` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // doneDate is nullable here, as done_date is in OUTBOX_TASKS_ITEMS; unlike affair_items,
        // neither of these item tables declares a foreign key, so taskId and task_id are plain
        // integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `inbox_items` (`id` INTEGER NOT NULL, `text` TEXT NOT NULL, `status` INTEGER NOT NULL, `taskId` INTEGER NOT NULL, `hasNewMessages` INTEGER NOT NULL, `doneDate` TEXT, PRIMARY KEY(`id`))");
        // public_id, assignee_email and category_id are the nullable columns. Both outbox tables
        // use snake_case column names while the other tables use camelCase, so queries must use
        // the exact spelling each table has.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OUTBOX_TASKS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_id` INTEGER, `assignee_email` TEXT, `title` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `category_id` INTEGER, `background_index` INTEGER NOT NULL, `has_updates` INTEGER NOT NULL, `has_new_messages` INTEGER NOT NULL, `changes_sent` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OUTBOX_TASKS_ITEMS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `public_id` INTEGER, `text` TEXT NOT NULL, `status` INTEGER NOT NULL, `task_id` INTEGER NOT NULL, `has_new_messages` INTEGER NOT NULL, `done_date` TEXT)");
        // room_master_table holds the schema's identity hash; INSERT OR REPLACE on the fixed id
        // keeps it to a single row, and RoomOpenHelper reads it on each open and refuses a file
        // whose hash matches neither hash passed to it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay equal to the first hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d0e6f3a9b1c47e28f4a6d2c1b3e5f70')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `USERS`");
        _db.execSQL("DROP TABLE IF EXISTS `message`");
        _db.execSQL("DROP TABLE IF EXISTS `Category`");
        _db.execSQL("DROP TABLE IF EXISTS `reminder`");
        _db.execSQL("DROP TABLE IF EXISTS `affairreminder`");
        _db.execSQL("DROP TABLE IF EXISTS `affair`");
        _db.execSQL("DROP TABLE IF EXISTS `affair_items`");
        _db.execSQL("DROP TABLE IF EXISTS `inbox`");
        _db.execSQL("DROP TABLE IF EXISTS `inbox_items`");
        _db.execSQL("DROP TABLE IF EXISTS `OUTBOX_TASKS`");
        _db.execSQL("DROP TABLE IF EXISTS `OUTBOX_TASKS_ITEMS`");
        // mCallbacks is null when no callback was added to the builder, hence this guard here and
        // in onCreate and onOpen; the list size is read once and callbacks run in list order.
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
        // The open database is stored first so that RoomDatabase calls made from the callbacks
        // further down find it.
        mDatabase = _db;
        // The foreign keys of the item and link tables are declared but not enforced (SQLite's
        // default): the reminder flows delete reminders that affairs still link to.
        internalInitInvalidationTracker(_db);
        // User callbacks run last, once the invalidation tracker is set up on this connection.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, declared type, not-null flag, primary-key position (0 when
        // the column is outside the key) and default value; each map's capacity equals its table's
        // column count.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(2);
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets are expected values too: a USERS table that had gained
        // an index or foreign key would no longer equal this TableInfo.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("USERS", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "USERS");
        // TableInfo.equals compares name, columns, foreign keys and indices, so a missing table,
        // which reads back with no columns, also fails here.
        if (! _infoUsers.equals(_existingUsers)) {
          // The message names the table and the entity class it maps to and prints both schemas,
          // so the differing column can be read off directly.
          return new RoomOpenHelper.ValidationResult(false, "USERS(com.jalverio.organizer.database.entity.User).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // Nine columns, every one required, with id alone at key position 1.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(9);
        _columnsMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("templateId", new TableInfo.Column("templateId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("isPostponed", new TableInfo.Column("isPostponed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("wasSent", new TableInfo.Column("wasSent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sendDate", new TableInfo.Column("sendDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "message");
        if (! _infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "message(com.jalverio.organizer.database.entity.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(2);
        // AUTOINCREMENT is not part of TableInfo, so it is not checked: a Category table without
        // it would still pass as long as columns, key positions, foreign keys and indices match.
        _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "Category");
        if (! _infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Category(com.jalverio.organizer.database.entity.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsReminder = new HashMap<String, TableInfo.Column>(7);
        // Columns are compared by SQLite type affinity rather than raw type text, so a column
        // declared INT or BIGINT in the file still matches INTEGER here.
        _columnsReminder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put("isRepeated", new TableInfo.Column("isRepeated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put("interval", new TableInfo.Column("interval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReminder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReminder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReminder = new TableInfo("reminder", _columnsReminder, _foreignKeysReminder, _indicesReminder);
        final TableInfo _existingReminder = TableInfo.read(_db, "reminder");
        if (! _infoReminder.equals(_existingReminder)) {
          return new RoomOpenHelper.ValidationResult(false, "reminder(com.jalverio.organizer.database.entity.Reminder).\n"
                  + " Expected:\n" + _infoReminder + "\n"
                  + " Found:\n" + _existingReminder);
        }
        // affairreminder is the only table whose key spans two columns: affairId at position 1 and
        // reminderId at position 2 must follow the PRIMARY KEY order, while id has position 0.
        final HashMap<String, TableInfo.Column> _columnsAffairreminder = new HashMap<String, TableInfo.Column>(3);
        _columnsAffairreminder.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffairreminder.put("affairId", new TableInfo.Column("affairId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffairreminder.put("reminderId", new TableInfo.Column("reminderId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // Both foreign keys must be present with NO ACTION on update and delete; the set
        // comparison ignores order, so the file may list them either way round.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAffairreminder = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysAffairreminder.add(new TableInfo.ForeignKey("affair", "NO ACTION", "NO ACTION", Arrays.asList("affairId"), Arrays.asList("id")));
        _foreignKeysAffairreminder.add(new TableInfo.ForeignKey("reminder", "NO ACTION", "NO ACTION", Arrays.asList("reminderId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAffairreminder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAffairreminder = new TableInfo("affairreminder", _columnsAffairreminder, _foreignKeysAffairreminder, _indicesAffairreminder);
        final TableInfo _existingAffairreminder = TableInfo.read(_db, "affairreminder");
        if (! _infoAffairreminder.equals(_existingAffairreminder)) {
          return new RoomOpenHelper.ValidationResult(false, "affairreminder(com.jalverio.organizer.database.entity.AffairReminder).\n"
                  + " Expected:\n" + _infoAffairreminder + "\n"
                  + " Found:\n" + _existingAffairreminder);
        }
        // category is the one column of affair expected with notNull false; a file where it is NOT
        // NULL fails validation.
        final HashMap<String, TableInfo.Column> _columnsAffair = new HashMap<String, TableInfo.Column>(5);
        _columnsAffair.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffair.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffair.put("category", new TableInfo.Column("category", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffair.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffair.put("backgroundIndex", new TableInfo.Column("backgroundIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAffair = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAffair = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAffair = new TableInfo("affair", _columnsAffair, _foreignKeysAffair, _indicesAffair);
        final TableInfo _existingAffair = TableInfo.read(_db, "affair");
        if (! _infoAffair.equals(_existingAffair)) {
          return new RoomOpenHelper.ValidationResult(false, "affair(com.jalverio.organizer.database.entity.Affair).\n"
                  + " Expected:\n" + _infoAffair + "\n"
                  + " Found:\n" + _existingAffair);
        }
        final HashMap<String, TableInfo.Column> _columnsAffairItems = new HashMap<String, TableInfo.Column>(5);
        _columnsAffairItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffairItems.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffairItems.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffairItems.put("affair_id", new TableInfo.Column("affair_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffairItems.put("orderNumber", new TableInfo.Column("orderNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // affair_items expects exactly one foreign key, affair_id to affair.id; inbox_items and
        // OUTBOX_TASKS_ITEMS expect none.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAffairItems = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAffairItems.add(new TableInfo.ForeignKey("affair", "NO ACTION", "NO ACTION", Arrays.asList("affair_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAffairItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAffairItems = new TableInfo("affair_items", _columnsAffairItems, _foreignKeysAffairItems, _indicesAffairItems);
        final TableInfo _existingAffairItems = TableInfo.read(_db, "affair_items");
        if (! _infoAffairItems.equals(_existingAffairItems)) {
          return new RoomOpenHelper.ValidationResult(false, "affair_items(com.jalverio.organizer.database.entity.AffairItem).\n"
                  + " Expected:\n" + _infoAffairItems + "\n"
                  + " Found:\n" + _existingAffairItems);
        }
        // inbox keeps camelCase names such as reporterEmail and hasNewMessages, while OUTBOX_TASKS
        // spells the matching columns in snake_case.
        final HashMap<String, TableInfo.Column> _columnsInbox = new HashMap<String, TableInfo.Column>(6);
        _columnsInbox.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInbox.put("reporterEmail", new TableInfo.Column("reporterEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInbox.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInbox.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInbox.put("hasUpdates", new TableInfo.Column("hasUpdates", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInbox.put("hasNewMessages", new TableInfo.Column("hasNewMessages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInbox = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInbox = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInbox = new TableInfo("inbox", _columnsInbox, _foreignKeysInbox, _indicesInbox);
        final TableInfo _existingInbox = TableInfo.read(_db, "inbox");
        if (! _infoInbox.equals(_existingInbox)) {
          return new RoomOpenHelper.ValidationResult(false, "inbox(com.jalverio.organizer.database.entity.InboxTask).\n"
                  + " Expected:\n" + _infoInbox + "\n"
                  + " Found:\n" + _existingInbox);
        }
        final HashMap<String, TableInfo.Column> _columnsInboxItems = new HashMap<String, TableInfo.Column>(6);
        _columnsInboxItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxItems.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxItems.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxItems.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxItems.put("hasNewMessages", new TableInfo.Column("hasNewMessages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // doneDate is the only nullable column of inbox_items.
        _columnsInboxItems.put("doneDate", new TableInfo.Column("doneDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInboxItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInboxItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInboxItems = new TableInfo("inbox_items", _columnsInboxItems, _foreignKeysInboxItems, _indicesInboxItems);
        final TableInfo _existingInboxItems = TableInfo.read(_db, "inbox_items");
        if (! _infoInboxItems.equals(_existingInboxItems)) {
          return new RoomOpenHelper.ValidationResult(false, "inbox_items(com.jalverio.organizer.database.entity.InboxTaskItem).\n"
                  + " Expected:\n" + _infoInboxItems + "\n"
                  + " Found:\n" + _existingInboxItems);
        }
        // Ten columns; public_id, assignee_email and category_id are expected nullable, matching
        // the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsOutboxTasks = new HashMap<String, TableInfo.Column>(10);
        _columnsOutboxTasks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboxTasks.put("public_id", new TableInfo.Column("public_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboxTasks.put("assignee_email", new TableInfo.Column("assignee_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboxTasks.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboxTasks.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboxTasks.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboxTasks.put("background_index", new TableInfo.Column("background_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboxTasks.put("has_updates", new TableInfo.Column("has_updates", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboxTasks.put("has_new_messages", new TableInfo.Column("has_new_messages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboxTasks.put("changes_sent", new TableInfo.Column("changes_sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOutboxTasks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOutboxTasks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOutboxTasks = new TableInfo("OUTBOX_TASKS", _columnsOutboxTasks, _foreignKeysOutboxTasks, _indicesOutboxTasks);
        final TableInfo _existingOutboxTasks = TableInfo.read(_db, "OUTBOX_TASKS");
        if (! _infoOutboxTasks.equals(_existingOutboxTasks)) {
          return new RoomOpenHelper.ValidationResult(false, "OUTBOX_TASKS(com.jalverio.organizer.database.entity.OutboxTask).\n"
                  + " Expected:\n" + _infoOutboxTasks + "\n"
                  + " Found:\n" + _existingOutboxTasks);
        }
        // Mirrors inbox_items with snake_case names plus a nullable public_id; id is the only key
        // column.
        final HashMap<String, TableInfo.Column> _columnsOutboxTasksItems = new HashMap<String, TableInfo.Column>(7);
        _columnsOutboxTasksItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboxTasksItems.put("public_id", new TableInfo.Column("public_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboxTasksItems.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboxTasksItems.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboxTasksItems.put("task_id", new TableInfo.Column("task_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboxTasksItems.put("has_new_messages", new TableInfo.Column("has_new_messages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboxTasksItems.put("done_date", new TableInfo.Column("done_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOutboxTasksItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOutboxTasksItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOutboxTasksItems = new TableInfo("OUTBOX_TASKS_ITEMS", _columnsOutboxTasksItems, _foreignKeysOutboxTasksItems, _indicesOutboxTasksItems);
        final TableInfo _existingOutboxTasksItems = TableInfo.read(_db, "OUTBOX_TASKS_ITEMS");
        if (! _infoOutboxTasksItems.equals(_existingOutboxTasksItems)) {
          return new RoomOpenHelper.ValidationResult(false, "OUTBOX_TASKS_ITEMS(com.jalverio.organizer.database.entity.OutboxTaskItem).\n"
                  + " Expected:\n" + _infoOutboxTasksItems + "\n"
                  + " Found:\n" + _existingOutboxTasksItems);
        }
        // Reached only when all eleven tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5d0e6f3a9b1c47e28f4a6d2c1b3e5f70", "8c2d4e6f0a1b3c5d7e9f1a2b4c6d8e0f");
    // The builder's database name is passed through unchanged; with a null name the framework
    // helper keeps the database in memory instead of in a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room builder, so the SQLite implementation behind the helper is
    // chosen there, not in this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "USERS","message","Category","reminder","affairreminder","affair","affair_items","inbox","inbox_items","OUTBOX_TASKS","OUTBOX_TASKS_ITEMS");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eleven deletes share one transaction: if any throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every delete back.
      super.beginTransaction();
      // DELETE leaves sqlite_sequence untouched, so AUTOINCREMENT ids carry on: if Category's last
      // id was 5, the first Category inserted after clearing gets 6.
      _db.execSQL("DELETE FROM `USERS`");
      _db.execSQL("DELETE FROM `message`");
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `reminder`");
      _db.execSQL("DELETE FROM `affairreminder`");
      _db.execSQL("DELETE FROM `affair`");
      _db.execSQL("DELETE FROM `affair_items`");
      _db.execSQL("DELETE FROM `inbox`");
      _db.execSQL("DELETE FROM `inbox_items`");
      _db.execSQL("DELETE FROM `OUTBOX_TASKS`");
      _db.execSQL("DELETE FROM `OUTBOX_TASKS_ITEMS`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even when a delete failed, so the checkpoint and VACUUM still
      // happen after a rollback.
      super.endTransaction();
      // In write-ahead-log mode a FULL checkpoint copies the log back into the main file; the
      // returned cursor is only closed, its result unused.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller already had one
      // open around this call, and the file is then not shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      // All seven accessors lock on this database object, so creating one DAO briefly blocks the
      // first call of any other.
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public AffairDao affairDao() {
    if (_affairDao != null) {
      return _affairDao;
    } else {
      synchronized(this) {
        if(_affairDao == null) {
          _affairDao = new AffairDao_Impl(this);
        }
        return _affairDao;
      }
    }
  }

  @Override
  public ReminderDao reminderDao() {
    if (_reminderDao != null) {
      return _reminderDao;
    } else {
      synchronized(this) {
        if(_reminderDao == null) {
          _reminderDao = new ReminderDao_Impl(this);
        }
        return _reminderDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public InboxTaskDao inboxTaskDao() {
    if (_inboxTaskDao != null) {
      return _inboxTaskDao;
    } else {
      synchronized(this) {
        if(_inboxTaskDao == null) {
          _inboxTaskDao = new InboxTaskDao_Impl(this);
        }
        return _inboxTaskDao;
      }
    }
  }

  @Override
  public OutboxTaskDao outboxTaskDao() {
    if (_outboxTaskDao != null) {
      return _outboxTaskDao;
    } else {
      synchronized(this) {
        if(_outboxTaskDao == null) {
          // Like every DAO here, it is constructed with this database instance.
          _outboxTaskDao = new OutboxTaskDao_Impl(this);
        }
        return _outboxTaskDao;
      }
    }
  }
}
