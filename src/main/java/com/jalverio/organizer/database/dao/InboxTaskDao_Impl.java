/*
 * Implements the abstract InboxTaskDao on a RoomDatabase. Inserts of tasks and items use INSERT OR
 * REPLACE with ids stored exactly as given, and a shared statement deletes every item of a task.
 * insertInboxTaskWithItems runs the superclass body, which inserts the task, deletes its items and
 * inserts the new ones, inside a single withTransaction. getInboxTaskWithReporterAndItems reads
 * the task joined with USERS and then loads the task's items through __queryItems within the same
 * transaction. A single DateConverter turns each item's doneDate into text when writing and back
 * when reading.
 */
package com.jalverio.organizer.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalverio.organizer.database.converter.DateConverter;
import com.jalverio.organizer.database.entity.InboxTask;
import com.jalverio.organizer.database.entity.InboxTaskItem;
import com.jalverio.organizer.database.entity.User;
import com.jalverio.organizer.database.model.InboxTaskWithItems;
import com.jalverio.organizer.database.model.InboxTaskWithReporterAndItems;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.threeten.bp.ZonedDateTime;

/**
 * Room DAO for inbox tasks and their items, written by hand in the form of OutboxTaskDao_Impl.
 */
@SuppressWarnings("unchecked")
public final class InboxTaskDao_Impl extends InboxTaskDao {
  private final RoomDatabase __db;

  /**
   * With OR REPLACE, a task whose id is already stored replaces that row.
   */
  private final EntityInsertionAdapter<InboxTask> __insertionAdapterOfInboxTask;

  /**
   * Binds items to inbox_items, storing doneDate as the text that __dateConverter produces.
   */
  private final EntityInsertionAdapter<InboxTaskItem> __insertionAdapterOfInboxTaskItem;

  /**
   * The same converter writes and reads doneDate, so stored text is in the format that fromString
   * reads back.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Deletes every item of one task; the superclass calls it before it inserts that task's new
   * items.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteInboxTaskItems;

  public InboxTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInboxTask = new EntityInsertionAdapter<InboxTask>(__db) {
      @Override
      public String createQuery() {
        // The id is bound with no nullif, so it is stored exactly as given.
        return "INSERT OR REPLACE INTO `inbox` (`id`,`reporterEmail`,`title`,`isActive`,`hasUpdates`,`hasNewMessages`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InboxTask value) {
        stmt.bindLong(1, value.getId());
        if (value.getReporterEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReporterEmail());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        // Booleans are stored as 1 or 0, and the read path treats any value other than 0 as true.
        stmt.bindLong(4, value.isActive() ? 1 : 0);
        stmt.bindLong(5, value.getHasUpdates() ? 1 : 0);
        stmt.bindLong(6, value.getHasNewMessages() ? 1 : 0);
      }
    };
    this.__insertionAdapterOfInboxTaskItem = new EntityInsertionAdapter<InboxTaskItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `inbox_items` (`id`,`text`,`status`,`taskId`,`hasNewMessages`,`doneDate`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InboxTaskItem value) {
        stmt.bindLong(1, value.getId());
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        stmt.bindLong(3, value.getStatus());
        // taskId is bound as the item holds it; the superclass sets it to the task's id before it
        // calls insertInboxTaskItems.
        stmt.bindLong(4, value.getTaskId());
        stmt.bindLong(5, value.getHasNewMessages() ? 1 : 0);
        // A null result from the converter is bound as SQL NULL.
        final String _tmp = __dateConverter.zonedDateTimeToString(value.getDoneDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteInboxTaskItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM inbox_items WHERE taskId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertInboxTask(final InboxTask inboxTask, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInboxTask.insert(inboxTask);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertInboxTaskItems(final List<InboxTaskItem> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All items go in one transaction; an item whose id already exists replaces the stored
          // row.
          __insertionAdapterOfInboxTaskItem.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteInboxTaskItems(final long taskId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInboxTaskItems.acquire();
        // Every item with this taskId is removed; a task with no items is a no-op.
        _stmt.bindLong(1, taskId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteInboxTaskItems.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertInboxTaskWithItems(final InboxTaskWithItems taskWithItems,
      final Continuation<? super Unit> $completion) {
    // The three calls in the superclass body run in one outer transaction; for example, with
    // stored items 1, 2, 3 and a new list 2, 4, the task ends up with only 2 and 4, and a failure
    // part way keeps 1, 2, 3.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.insertInboxTaskWithItems(taskWithItems, __cont), $completion);
  }

  @Override
  public Object getInboxTaskWithReporterAndItems(final long taskId,
      final Continuation<? super InboxTaskWithReporterAndItems> $completion) {
    final String _sql = "\n"
            + "        SELECT T.*, R.* FROM inbox AS T\n"
            + "        LEFT JOIN USERS AS R\n"
            + "        ON T.reporterEmail = R.email\n"
            + "        WHERE T.id = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, taskId);
    // The true flag and the explicit transaction make the task row and its items come from a
    // single consistent read.
    return CoroutinesRoom.execute(__db, true, new Callable<InboxTaskWithReporterAndItems>() {
      @Override
      public InboxTaskWithReporterAndItems call() throws Exception {
        __db.beginTransaction();
        try {
          final InboxTaskWithReporterAndItems _result;
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfReporterEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "reporterEmail");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfHasUpdates = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpdates");
            final int _cursorIndexOfHasNewMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNewMessages");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            // With no inbox row for taskId, the method returns null.
            if (_cursor.moveToFirst()) {
              final InboxTask _tmpTask = new InboxTask(_cursor.getLong(_cursorIndexOfId),
                  _cursor.getString(_cursorIndexOfReporterEmail), _cursor.getString(_cursorIndexOfTitle),
                  _cursor.getInt(_cursorIndexOfIsActive) != 0, _cursor.getInt(_cursorIndexOfHasUpdates) != 0,
                  _cursor.getInt(_cursorIndexOfHasNewMessages) != 0);
              // With no USERS row for the reporter's email, the reporter is that email with an
              // empty name.
              final User _tmpReporter;
              if (_cursor.isNull(_cursorIndexOfEmail)) {
                _tmpReporter = new User(_tmpTask.getReporterEmail(), "");
              } else {
                _tmpReporter = new User(_cursor.getString(_cursorIndexOfEmail), _cursor.getString(_cursorIndexOfName));
              }
              // Items come from a second query keyed by the task's id, run while the transaction
              // is still open.
              _result = new InboxTaskWithReporterAndItems(_tmpTask, _tmpReporter, __queryItems(_tmpTask.getId()));
            } else {
              _result = null;
            }
            // The transaction is marked successful before the cursor closes; the outer finally
            // block then ends it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The statement is released after its single run, so every call acquires its own.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Loads all items of one task in the order SQLite returns them; an empty list means the task has
   * no items. Because the columns are listed by name, indexes 0 to 5 map to id, text, status,
   * taskId, hasNewMessages and doneDate, in the order the InboxTaskItem constructor takes them.
   */
  private List<InboxTaskItem> __queryItems(long taskId) {
    final String _sql = "SELECT `id`,`text`,`status`,`taskId`,`hasNewMessages`,`doneDate` FROM `inbox_items` WHERE `taskId` = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    _stmt.bindLong(1, taskId);
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final List<InboxTaskItem> _result = new ArrayList<InboxTaskItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Index 5 is doneDate; its text goes through the same converter that wrote it.
        final ZonedDateTime _tmpDoneDate = __dateConverter.fromString(_cursor.getString(5));
        _result.add(new InboxTaskItem(_cursor.getLong(0), _cursor.getString(1), _cursor.getInt(2),
            _cursor.getLong(3), _cursor.getInt(4) != 0, _tmpDoneDate));
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the statement are released here, even when building an item throws.
      _stmt.release();
    }
  }
}
