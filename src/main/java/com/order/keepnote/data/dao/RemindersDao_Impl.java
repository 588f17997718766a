/*
 * Implements RemindersDao over a RoomDatabase for the reminders table. Each write method asserts
 * it is not inside a suspending transaction, begins a transaction, runs one prepared adapter or
 * shared statement, marks success and ends the transaction in finally, so an exception rolls the
 * write back. Inserts and updates bind fields in the same order, turning a null name into SQL NULL
 * and the date into a long through the shared RoomConverters. The two reads return LiveData whose
 * callable the invalidation tracker reruns after changes to reminders, mapping cursor rows back
 * into Reminder objects with longToDate.
 */
package com.order.keepnote.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.order.keepnote.model.Reminder;
import com.order.keepnote.model.RoomConverters;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class RemindersDao_Impl implements RemindersDao {
  /**
   * Shared by every adapter, statement and query below; all writes take their transaction on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Reminder> __insertionAdapterOfReminder;
  /**
   * One converter instance serves both directions: writes store dateToLong of the time and reads
   * rebuild it with longToDate, so a reminder reads back with its date only if longToDate undoes
   * dateToLong.
   */
  private final RoomConverters __roomConverters = new RoomConverters();

  /**
   * Deletes match on id alone, so the other fields of the passed Reminder don't affect which row
   * goes.
   */
  private final EntityDeletionOrUpdateAdapter<Reminder> __deletionAdapterOfReminder;

  private final EntityDeletionOrUpdateAdapter<Reminder> __updateAdapterOfReminder;

  /**
   * A single reusable statement, acquired and released around each deleteAllReminders call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllReminders;

  public RemindersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminder = new EntityInsertionAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        // The key is generated: an id of 0 is bound as NULL through nullif, so SQLite picks the
        // next id; any other id replaces the row that has it.
        return "INSERT OR REPLACE INTO `reminders` (`id`,`name`,`reminderDate`,`noteId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reminder value) {
        // Indexes follow the placeholders in order: 1 id, 2 name, 3 reminderDate, 4 noteId.
        stmt.bindLong(1, value.getId());
        // A null name is stored as NULL instead of being passed to bindString; the reads turn NULL
        // back into null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        {
          final long _tmp = __roomConverters.dateToLong(value.getTime());
          stmt.bindLong(3, _tmp);
        }
        stmt.bindLong(4, value.getNoteId());
      }
    };
    this.__deletionAdapterOfReminder = new EntityDeletionOrUpdateAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `reminders` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reminder value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfReminder = new EntityDeletionOrUpdateAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        // The id is set and matched from the same value, so a row keeps its id. OR REPLACE makes a
        // uniqueness conflict remove the conflicting row instead of failing the update.
        return "UPDATE OR REPLACE `reminders` SET `id` = ?,`name` = ?,`reminderDate` = ?,`noteId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reminder value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        {
          final long _tmp = __roomConverters.dateToLong(value.getTime());
          stmt.bindLong(3, _tmp);
        }
        stmt.bindLong(4, value.getNoteId());
        // Index 5 is the WHERE id, bound from the same getId as index 1; a reminder whose id has
        // no row updates nothing.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllReminders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reminders";
        return _query;
      }
    };
  }

  @Override
  public long insertReminder(final Reminder reminder) {
    // Throws if the calling thread is inside a suspending transaction, which this blocking method
    // can't join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the written row: the id SQLite picked when the reminder's id was 0,
      // or the given id otherwise, e.g. a reminder with id 5 replaces row 5 and returns 5.
      long _result = __insertionAdapterOfReminder.insertAndReturnId(reminder);
      // Skipped when the insert throws, so endTransaction then rolls back instead of committing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertReminders(final List<Reminder> reminders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements go in one transaction, so a failure on any of them undoes the ones already
      // inserted; the row ids are not returned here.
      __insertionAdapterOfReminder.insert(reminders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteReminder(final Reminder reminder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped, so deleting a reminder that isn't stored ends
      // without error.
      __deletionAdapterOfReminder.handle(reminder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateReminder(final Reminder reminder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReminder.handle(reminder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateReminders(final List<Reminder> reminders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates every element inside the one transaction; an empty list commits with no change.
      __updateAdapterOfReminder.handleMultiple(reminders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllReminders() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and released in finally after it ends, so it
    // returns to reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReminders.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllReminders.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Reminder>> getAllReminders() {
    // Rows are sorted by id ascending; reminderDate descending only orders rows that share an id.
    final String _sql = "SELECT * FROM reminders ORDER BY id, reminderDate DESC";
    // Acquired once per LiveData and reused for every rerun; the callable's finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming reminders makes any change to that table rerun the callable while the LiveData is
    // observed; false means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"reminders"}, false, new Callable<List<Reminder>>() {
      @Override
      public List<Reminder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name on each run, so a missing column throws before any row
          // is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDate");
          final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
          // Sized from the row count; an empty table yields an empty list, not null.
          final List<Reminder> _result = new ArrayList<Reminder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Reminder _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Date _tmpTime;
            final long _tmp_Time;
            _tmp_Time = _cursor.getLong(_cursorIndexOfTime);
            _tmpTime = __roomConverters.longToDate(_tmp_Time);
            final long _tmpNoteId;
            _tmpNoteId = _cursor.getLong(_cursorIndexOfNoteId);
            _item = new Reminder(_tmpId,_tmpName,_tmpTime,_tmpNoteId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release waits for garbage collection because the same statement serves every rerun of
        // the query.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Reminder> getReminder(final long id) {
    final String _sql = "SELECT * FROM reminders WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, so every rerun of this LiveData looks up the same reminder.
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"reminders"}, false, new Callable<Reminder>() {
      @Override
      public Reminder call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDate");
          final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
          final Reminder _result;
          // Only the first row is used; with no match, observers receive null, for example after
          // the reminder is deleted.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Date _tmpTime;
            final long _tmp_Time;
            _tmp_Time = _cursor.getLong(_cursorIndexOfTime);
            _tmpTime = __roomConverters.longToDate(_tmp_Time);
            final long _tmpNoteId;
            _tmpNoteId = _cursor.getLong(_cursorIndexOfNoteId);
            _result = new Reminder(_tmpId,_tmpName,_tmpTime,_tmpNoteId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
