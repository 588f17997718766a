/*
 * Stores and reads reminders and their links to affairs through Room, and every public method
 * hands its work to CoroutinesRoom.execute, either directly or through executeShared or queryIds.
 * The constructor builds three entity adapters and five shared statements once. executeShared
 * binds and runs one of those shared statements inside a transaction, and queryIds copies out a
 * column of ids. __entityCursorConverter_Reminder turns any cursor row into a Reminder by looking
 * up its columns by name. Each read acquires a pooled RoomSQLiteQuery, binds it, and releases it
 * together with its cursor once the rows are copied out. The two joined queries pair each Reminder
 * with an affair id or a partial Affair.
 */
package com.jalverio.organizer.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalverio.organizer.database.entity.Affair;
import com.jalverio.organizer.database.entity.AffairReminder;
import com.jalverio.organizer.database.entity.Reminder;
import com.jalverio.organizer.database.model.ReminderWithAffairId;
import com.jalverio.organizer.database.model.ReminderWithOptionalAffair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for reminders, written by hand in the form of OutboxTaskDao_Impl. Reminder fields map to
 * the columns of the ReminderDao SQL: content = description, intervalBefore = timestamp,
 * repeatInterval = interval. A column that a query does not select reads as 0, false or null.
 */
@SuppressWarnings("unchecked")
public final class ReminderDao_Impl implements ReminderDao {
  /**
   * The database that every adapter, shared statement and query below is bound to; its begin,
   * success and end calls frame each write.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Reminder> __insertionAdapterOfReminder;

  private final EntityInsertionAdapter<AffairReminder> __insertionAdapterOfAffairReminder;

  private final EntityDeletionOrUpdateAdapter<Reminder> __updateAdapterOfReminder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReminderTime;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReminder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReminderByContent;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReminderRepeat;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReminderActiveStatus;

  /**
   * Each adapter and shared statement built here keeps one compiled statement that Room reuses
   * across calls instead of compiling the SQL again each time.
   */
  public ReminderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminder = new EntityInsertionAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a Reminder built with id 0 is written without a
        // key chosen by the caller; with OR REPLACE, a nonzero id that conflicts with a stored row
        // replaces that row.
        return "INSERT OR REPLACE INTO `reminder` (`id`,`description`,`date`,`timestamp`,`isActive`,`isRepeated`,`interval`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reminder value) {
        // The insert and the update adapter share bindReminder, so both statements must keep their
        // first seven placeholders in the same column order.
        bindReminder(stmt, value);
      }
    };
    this.__insertionAdapterOfAffairReminder = new EntityInsertionAdapter<AffairReminder>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE drops an insert that would break a constraint, without an error; unlike the
        // reminder insert, the id is bound as given, with no nullif mapping.
        return "INSERT OR IGNORE INTO `affairreminder` (`id`,`affairId`,`reminderId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AffairReminder value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAffairId());
        stmt.bindLong(3, value.getReminderId());
      }
    };
    this.__updateAdapterOfReminder = new EntityDeletionOrUpdateAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        // The eighth placeholder, the WHERE id, gets the same id as the first, so the row keeps
        // its id; OR REPLACE lets a unique conflict caused by the new values remove the other row
        // instead of failing.
        return "UPDATE OR REPLACE `reminder` SET `id` = ?,`description` = ?,`date` = ?,`timestamp` = ?,`isActive` = ?,`isRepeated` = ?,`interval` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reminder value) {
        bindReminder(stmt, value);
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfUpdateReminderTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE reminder SET date = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReminder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reminder WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReminderByContent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reminder WHERE description = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReminderRepeat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves date forward by one interval per call: date 1000 with interval 60 becomes 1060,
        // and a second call gives 1120; with interval 0 the date does not change.
        final String _query = "UPDATE reminder SET date = date + `interval` WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReminderActiveStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE reminder SET isActive = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Binds placeholders 1 to 7 in the order of the INSERT and UPDATE column lists; the two booleans
   * go in as 1 or 0, and a null content goes in as SQL NULL.
   */
  private static void bindReminder(SupportSQLiteStatement stmt, Reminder value) {
    stmt.bindLong(1, value.getId());
    if (value.getContent() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getContent());
    }
    stmt.bindLong(3, value.getDate());
    stmt.bindLong(4, value.getIntervalBefore());
    stmt.bindLong(5, value.isActive() ? 1 : 0);
    stmt.bindLong(6, value.isRepeated() ? 1 : 0);
    stmt.bindLong(7, value.getRepeatInterval());
  }

  /** Runs a shared update or delete statement in its own transaction. */
  private Object executeShared(final SharedSQLiteStatement shared, final Binder binder,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the block on Room's transaction executor. The statement is bound before
    // the transaction opens and released in finally, so a failed update still frees it for the
    // next caller, and endTransaction rolls the write back because setTransactionSuccessful was
    // never reached.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = shared.acquire();
        binder.bind(_stmt);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          shared.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Lets each caller bind its own parameters onto the acquired statement; the positions must match
   * the order of the ? marks in that statement's SQL.
   */
  private interface Binder {
    void bind(SupportSQLiteStatement stmt);
  }

  @Override
  public Object getIdByContentReminder(final String content,
      final Continuation<? super List<Long>> $completion) {
    // A null content binds NULL, and description = NULL matches no row, so the list comes back
    // empty; LIMIT 1 keeps the list to at most one id.
    final String _sql = "SELECT * FROM reminder WHERE reminder.description = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindString(_statement, 1, content);
    return queryIds(_statement, $completion);
  }

  @Override
  public Object getCompleteIdByContentReminder(final String content, final boolean isActive,
      final Continuation<? super List<Long>> $completion) {
    // isActive binds as 1 or 0, matching how bindReminder stores the flag.
    final String _sql = "SELECT * FROM reminder WHERE reminder.description = ? AND reminder.isActive = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    bindString(_statement, 1, content);
    _statement.bindLong(2, isActive ? 1 : 0);
    return queryIds(_statement, $completion);
  }

  private static void bindString(RoomSQLiteQuery statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /** Reads the first column (the id of SELECT *) of every row. */
  private Object queryIds(final RoomSQLiteQuery _statement,
      final Continuation<? super List<Long>> $completion) {
    // The false flag makes this a plain read with no transaction; the cursor is closed and the
    // query released in finally, even if reading fails.
    return CoroutinesRoom.execute(__db, false, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Zero rows give an empty list, never null.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateReminderTime(final long reminderId, final long date,
      final Continuation<? super Unit> $completion) {
    // The binding order follows the SQL: the new date first, then the id in the WHERE.
    return executeShared(__preparedStmtOfUpdateReminderTime, stmt -> {
      stmt.bindLong(1, date);
      stmt.bindLong(2, reminderId);
    }, $completion);
  }

  @Override
  public Object deleteReminder(final long reminderId, final Continuation<? super Unit> $completion) {
    return executeShared(__preparedStmtOfDeleteReminder, stmt -> stmt.bindLong(1, reminderId), $completion);
  }

  @Override
  public Object deleteReminderByContent(final String content,
      final Continuation<? super Unit> $completion) {
    // A null content binds NULL, and description = NULL matches no row, so nothing is deleted.
    return executeShared(__preparedStmtOfDeleteReminderByContent, stmt -> {
      if (content == null) {
        stmt.bindNull(1);
      } else {
        stmt.bindString(1, content);
      }
    }, $completion);
  }

  @Override
  public Object updateReminderRepeat(final long reminderId, final Continuation<? super Unit> $completion) {
    return executeShared(__preparedStmtOfUpdateReminderRepeat, stmt -> stmt.bindLong(1, reminderId), $completion);
  }

  @Override
  public Object updateReminderActiveStatus(final long reminderId, final boolean isActive,
      final Continuation<? super Unit> $completion) {
    return executeShared(__preparedStmtOfUpdateReminderActiveStatus, stmt -> {
      stmt.bindLong(1, isActive ? 1 : 0);
      stmt.bindLong(2, reminderId);
    }, $completion);
  }

  @Override
  public Object getReminder(final long reminderId, final Continuation<? super Reminder> $completion) {
    final String _sql = "SELECT * FROM reminder WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, reminderId);
    return CoroutinesRoom.execute(__db, false, new Callable<Reminder>() {
      @Override
      public Reminder call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Reminder _result;
          // When no row has that id, the result is null rather than an exception.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_Reminder(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getReminders(final boolean isActive,
      final Continuation<? super List<Reminder>> $completion) {
    // Rows come back with the smallest timestamp first; rows with equal timestamps have no defined
    // order among themselves.
    final String _sql = "SELECT * FROM reminder WHERE isActive = ? ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, isActive ? 1 : 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<Reminder>>() {
      @Override
      public List<Reminder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Reminder> _result = new ArrayList<Reminder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_Reminder(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertReminder(final Reminder reminder, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the SQLite row id of the new row; the commit happens only
          // after it returns, so a failed insert leaves nothing behind.
          final Long _result = __insertionAdapterOfReminder.insertAndReturnId(reminder);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateReminder(final Reminder reminder, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE once; a reminder whose id matches no row changes nothing and
          // raises no error.
          __updateAdapterOfReminder.handle(reminder);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAffairReminder(final AffairReminder affairReminder,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The link is written in its own transaction, separate from insertReminder, so if this
          // call fails the reminder stays stored without a link.
          __insertionAdapterOfAffairReminder.insert(affairReminder);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getReminderWithAffairIdList(final boolean isActive,
      final Continuation<? super List<ReminderWithAffairId>> $completion) {
    // The inner join keeps only reminders that have a link row with a non-null affairId, and a
    // reminder linked to two affairs comes back twice; isRepeated is not selected, so every
    // Reminder built here carries false for it.
    final String _sql = "SELECT reminder.id, reminder.description, reminder.date, reminder.timestamp, reminder.interval, reminder.isActive, affairreminder.affairId AS affairId FROM reminder INNER JOIN affairreminder ON (affairreminder.reminderId = reminder.id AND affairreminder.affairId IS NOT NULL) WHERE reminder.isActive = ? ORDER BY date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, isActive ? 1 : 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<ReminderWithAffairId>>() {
      @Override
      public List<ReminderWithAffairId> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws at once if the affairId alias is missing from the SQL.
          final int _cursorIndexOfAffairId = CursorUtil.getColumnIndexOrThrow(_cursor, "affairId");
          final List<ReminderWithAffairId> _result = new ArrayList<ReminderWithAffairId>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _tmpAffairId;
            if (_cursor.isNull(_cursorIndexOfAffairId)) {
              _tmpAffairId = null;
            } else {
              _tmpAffairId = _cursor.getLong(_cursorIndexOfAffairId);
            }
            // The Reminder fields are read from the same row by column name, so the extra affairId
            // column does not disturb them.
            _result.add(new ReminderWithAffairId(__entityCursorConverter_Reminder(_cursor), _tmpAffairId));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getReminderWithOptionalAffairList(
      final Continuation<? super List<ReminderWithOptionalAffair>> $completion) {
    // The left joins keep every inactive reminder: one with no link, or with a link to a missing
    // affair, gets NULL affair columns, and one with several links appears once per link. Only
    // isActive = 0 rows are read, with no parameter, and because isRepeated is not selected, each
    // result gets false for it.
    final String _sql = "SELECT reminder.id, reminder.description, reminder.date, reminder.timestamp,  reminder.interval, reminder.isActive, affair.id as themeAffairId, affair.title as themeText FROM reminder LEFT JOIN affairreminder ON affairreminder.reminderId = reminder.id LEFT JOIN affair ON affairreminder.affairId = affair.id WHERE reminder.isActive = 0 ORDER BY reminder.date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This read runs with the transaction flag and its own begin and end, so all of its rows are
    // read inside one transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<List<ReminderWithOptionalAffair>>() {
      @Override
      public List<ReminderWithOptionalAffair> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfThemeAffairId = CursorUtil.getColumnIndexOrThrow(_cursor, "themeAffairId");
            final int _cursorIndexOfThemeText = CursorUtil.getColumnIndexOrThrow(_cursor, "themeText");
            final List<ReminderWithOptionalAffair> _result = new ArrayList<ReminderWithOptionalAffair>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Reminder _reminder = __entityCursorConverter_Reminder(_cursor);
              // Only the affair's id and title are selected; the other fields take the entity's
              // defaults.
              final Affair _tmpAffair;
              // A NULL themeAffairId marks a reminder with no affair, which yields a null Affair.
              if (_cursor.isNull(_cursorIndexOfThemeAffairId)) {
                _tmpAffair = null;
              } else {
                _tmpAffair = new Affair(_cursor.getLong(_cursorIndexOfThemeAffairId), _cursor.getString(_cursorIndexOfThemeText), null, true, -1);
              }
              // Only part of the Reminder goes into the result: the intervalBefore value read from
              // timestamp is dropped.
              _result.add(new ReminderWithOptionalAffair(_reminder.getId(), _reminder.getContent(), _reminder.getDate(), _reminder.getRepeatInterval(), _reminder.isActive(), _reminder.isRepeated(), _tmpAffair));
            }
            // The commit comes only after every row has been copied; an exception skips it, and
            // endTransaction then rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Looks each column up by name on every call, so the same code reads full SELECT * rows and the
   * narrower column lists of the joined queries; getColumnIndex returns -1 for an absent column,
   * and that -1 picks the fallback.
   */
  private Reminder __entityCursorConverter_Reminder(Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfContent = cursor.getColumnIndex("description");
    final int _cursorIndexOfDate = cursor.getColumnIndex("date");
    final int _cursorIndexOfIntervalBefore = cursor.getColumnIndex("timestamp");
    final int _cursorIndexOfIsActive = cursor.getColumnIndex("isActive");
    final int _cursorIndexOfIsRepeated = cursor.getColumnIndex("isRepeated");
    final int _cursorIndexOfRepeatInterval = cursor.getColumnIndex("interval");
    final long _tmpId = _cursorIndexOfId == -1 ? 0 : cursor.getLong(_cursorIndexOfId);
    final String _tmpContent = _cursorIndexOfContent == -1 ? null : cursor.getString(_cursorIndexOfContent);
    final long _tmpDate = _cursorIndexOfDate == -1 ? 0 : cursor.getLong(_cursorIndexOfDate);
    final long _tmpIntervalBefore = _cursorIndexOfIntervalBefore == -1 ? 0 : cursor.getLong(_cursorIndexOfIntervalBefore);
    final boolean _tmpIsActive = _cursorIndexOfIsActive != -1 && cursor.getInt(_cursorIndexOfIsActive) != 0;
    // The && stops at an index of -1, so getInt is never called on a missing column: for the rows
    // of getReminderWithAffairIdList, isRepeated has index -1 and reads false. Any nonzero stored
    // value counts as true.
    final boolean _tmpIsRepeated = _cursorIndexOfIsRepeated != -1 && cursor.getInt(_cursorIndexOfIsRepeated) != 0;
    final int _tmpRepeatInterval = _cursorIndexOfRepeatInterval == -1 ? 0 : cursor.getInt(_cursorIndexOfRepeatInterval);
    return new Reminder(_tmpId, _tmpContent, _tmpDate, _tmpIntervalBefore, _tmpIsActive, _tmpIsRepeated, _tmpRepeatInterval);
  }
}
