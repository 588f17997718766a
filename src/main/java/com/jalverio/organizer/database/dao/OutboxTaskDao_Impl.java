/*
 * Stores and reads outbox tasks and their items in a Room SQLite database. Each public method
 * binds its arguments into a SQL statement and runs it through CoroutinesRoom.execute, so the
 * caller suspends while the work happens on Room's executors. Writes go to OUTBOX_TASKS and
 * OUTBOX_TASKS_ITEMS through the adapters and shared statements held as fields, and each write is
 * wrapped in a transaction that rolls back unless setTransactionSuccessful is reached. Reads map
 * cursor columns by name into OutboxTask, User and OutboxTaskItem objects. The queries that return
 * a task with its items first collect the task ids, then fill every item list with one IN query
 * through the private relationship helper.
 */
package com.jalverio.organizer.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalverio.organizer.database.converter.DateConverter;
import com.jalverio.organizer.database.entity.OutboxTask;
import com.jalverio.organizer.database.entity.OutboxTaskItem;
import com.jalverio.organizer.database.entity.User;
import com.jalverio.organizer.database.model.OutboxTaskWithAssignee;
import com.jalverio.organizer.database.model.OutboxTaskWithAssigneeAndItems;
import com.jalverio.organizer.database.model.OutboxTaskWithItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.threeten.bp.ZonedDateTime;

/**
 * Overrides the abstract members of OutboxTaskDao with concrete Room calls. Two members,
 * insertOutboxTaskWithItems and insertOrUpdateOutboxTasks, keep the superclass body and only wrap
 * it in a transaction. The unchecked warning suppression covers the generic Callable and
 * Continuation plumbing used by every method.
 */
@SuppressWarnings("unchecked")
public final class OutboxTaskDao_Impl extends OutboxTaskDao {
  /**
   * The single database all adapters, shared statements and queries are bound to. Every
   * transaction begun here is ended on the same object in a finally block.
   */
  private final RoomDatabase __db;

  /**
   * Turns an OutboxTask into an INSERT on OUTBOX_TASKS. It is used only by insertOutboxTask, which
   * reads back the new row id through it.
   */
  private final EntityInsertionAdapter<OutboxTask> __insertionAdapterOfOutboxTask;

  /**
   * Turns each OutboxTaskItem into an INSERT OR REPLACE on OUTBOX_TASKS_ITEMS, so writing an item
   * whose key already exists overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter<OutboxTaskItem> __insertionAdapterOfOutboxTaskItem;

  /**
   * Writes every column of an OutboxTask back to the row whose id matches the entity's own id. The
   * id is bound both as a new value and as the key, so the row keeps its id.
   */
  private final EntityDeletionOrUpdateAdapter<OutboxTask> __updateAdapterOfOutboxTask;

  /**
   * Shared between the item insert and the relationship loader. It converts a done date to a
   * string on write and parses it back on read, so both directions must agree on the same text
   * format.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * These three statements are compiled from fixed SQL with two or one parameters. Each use
   * follows the same cycle: acquire, bind, execute inside a transaction, then release in a finally
   * block so the next caller can reuse the statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOutboxTaskCategory;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOutboxTaskBackgroundIndex;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTask;

  /**
   * Builds every adapter and shared statement up front against the given database. The anonymous
   * classes only supply SQL text and binding code, and Room runs them when the DAO methods call
   * insert, handle or acquire.
   */
  public OutboxTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOutboxTask = new EntityInsertionAdapter<OutboxTask>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a task built with id 0 gets a fresh rowid
        // from SQLite, while any nonzero id is inserted as given. OR ABORT makes a clash on an
        // existing key fail the insert.
        return "INSERT OR ABORT INTO `OUTBOX_TASKS` (`id`,`public_id`,`assignee_email`,`title`,`is_active`,`category_id`,`background_index`,`has_updates`,`has_new_messages`,`changes_sent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutboxTask value) {
        // Parameter positions follow the column list in createQuery exactly: id, public_id,
        // assignee_email, title, is_active, category_id, background_index, has_updates,
        // has_new_messages, changes_sent. Reordering either side silently writes values into the
        // wrong columns.
        stmt.bindLong(1, value.getId());
        if (value.getPublicId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPublicId());
        }
        if (value.getAssigneeEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAssigneeEmail());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false. The
        // read paths below turn any nonzero integer back into true.
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getCategoryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCategoryId());
        }
        stmt.bindLong(7, value.getBackgroundIndex());
        final int _tmp_1;
        _tmp_1 = value.getHasUpdates() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getHasNewMessages() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getChangesSent() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
      }
    };
    this.__insertionAdapterOfOutboxTaskItem = new EntityInsertionAdapter<OutboxTaskItem>(__db) {
      @Override
      public String createQuery() {
        // Same nullif(?, 0) rule for the item id as for tasks, but OR REPLACE means an item
        // carrying an existing id or other unique key replaces the stored row rather than aborting
        // the batch.
        return "INSERT OR REPLACE INTO `OUTBOX_TASKS_ITEMS` (`id`,`public_id`,`text`,`status`,`task_id`,`has_new_messages`,`done_date`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutboxTaskItem value) {
        stmt.bindLong(1, value.getId());
        if (value.getPublicId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPublicId());
        }
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        stmt.bindLong(4, value.getStatus());
        stmt.bindLong(5, value.getTaskId());
        final int _tmp;
        _tmp = value.getHasNewMessages() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final String _tmp_1;
        // The done date goes through the shared converter. A null string from it is bound as SQL
        // NULL, so items without a done date keep that column empty.
        _tmp_1 = __dateConverter.zonedDateTimeToString(value.getDoneDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
      }
    };
    this.__updateAdapterOfOutboxTask = new EntityDeletionOrUpdateAdapter<OutboxTask>(__db) {
      @Override
      public String createQuery() {
        // Updates every column of the matched row. OR ABORT makes a constraint clash abort the
        // statement, and that exception reaches updateOutboxTask before setTransactionSuccessful
        // runs.
        return "UPDATE OR ABORT `OUTBOX_TASKS` SET `id` = ?,`public_id` = ?,`assignee_email` = ?,`title` = ?,`is_active` = ?,`category_id` = ?,`background_index` = ?,`has_updates` = ?,`has_new_messages` = ?,`changes_sent` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutboxTask value) {
        stmt.bindLong(1, value.getId());
        if (value.getPublicId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPublicId());
        }
        if (value.getAssigneeEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAssigneeEmail());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getCategoryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCategoryId());
        }
        stmt.bindLong(7, value.getBackgroundIndex());
        final int _tmp_1;
        _tmp_1 = value.getHasUpdates() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getHasNewMessages() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getChangesSent() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        // The eleventh parameter is the WHERE key. Taking it from the same getId call as parameter
        // one means an entity whose id matches no row updates nothing.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfUpdateOutboxTaskCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binding NULL for the first parameter clears a task's category, which is how
        // updateOutboxTaskCategory handles a null categoryId.
        final String _query = "UPDATE OUTBOX_TASKS SET category_id = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOutboxTaskBackgroundIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OUTBOX_TASKS SET background_index = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the task row with the given local id. This statement issues no delete
        // against OUTBOX_TASKS_ITEMS.
        final String _query = "DELETE FROM OUTBOX_TASKS WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one task and returns the rowid SQLite assigned, or the given id when it was nonzero.
   * Passing true makes CoroutinesRoom.execute treat the block as a write transaction.
   */
  @Override
  public Object insertOutboxTask(final OutboxTask outboxTask,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId executes the prepared INSERT and yields the new rowid. Example: a
          // task with id 0 in an empty table comes back as 1, because nullif turned 0 into NULL.
          final Long _result = __insertionAdapterOfOutboxTask.insertAndReturnId(outboxTask);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Ending the transaction without the successful flag rolls it back. An aborted insert
          // therefore leaves the table unchanged, and the exception propagates to the suspended
          // caller.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Writes all items in one transaction. Either every item is inserted or replaced, or, if one
   * fails, none of the batch remains.
   */
  @Override
  public Object insertTaskItems(final List<OutboxTaskItem> tasksItems,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter reuses one compiled statement and runs it once per list element. An empty
          // list executes nothing and still commits.
          __insertionAdapterOfOutboxTaskItem.insert(tasksItems);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Writes back a full task entity. The matching row count that handle returns is dropped, so
   * updating a task that no longer exists completes without error.
   */
  @Override
  public Object updateOutboxTask(final OutboxTask outboxTask,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfOutboxTask.handle(outboxTask);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * withTransaction runs the superclass implementation inside one Room transaction. Whatever DAO
   * calls that body makes commit together or roll back together if it throws.
   */
  @Override
  public Object insertOutboxTaskWithItems(final OutboxTaskWithItems taskWithItems,
      final Continuation<? super OutboxTaskWithItems> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.insertOutboxTaskWithItems(taskWithItems, __cont), $completion);
  }

  /**
   * Same wrapping as the method above: the superclass body runs as one transaction over the whole
   * list, so a failure partway leaves none of its writes in place.
   */
  @Override
  public Object insertOrUpdateOutboxTasks(final List<OutboxTask> tasks,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.insertOrUpdateOutboxTasks(tasks, __cont), $completion);
  }

  /**
   * Sets or clears the category of the task with local id taskId. A null categoryId stores NULL,
   * and a taskId with no row changes nothing.
   */
  @Override
  public Object updateOutboxTaskCategory(final long taskId, final Long categoryId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOutboxTaskCategory.acquire();
        int _argIndex = 1;
        if (categoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, categoryId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, taskId);
        // Arguments are bound before the transaction starts. Only the executeUpdateDelete call
        // runs inside it, and that call is the only thing that can be rolled back.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction and sits in the same finally, so the shared
          // statement is handed back even when the update throws. Skipping it would keep later
          // callers from reusing the statement.
          __preparedStmtOfUpdateOutboxTaskCategory.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Stores a new background index for one task, with the same acquire, bind, execute and release
   * cycle as the category update. Both parameters are always non-null here.
   */
  @Override
  public Object updateOutboxTaskBackgroundIndex(final long taskId, final int backgroundIndex,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOutboxTaskBackgroundIndex.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, backgroundIndex);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, taskId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateOutboxTaskBackgroundIndex.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes the task with local id taskId. An unknown id affects zero rows and still returns
   * normally.
   */
  @Override
  public Object deleteTask(final long taskId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTask.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTask.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Looks up the local id for a public id. It returns null both when no row has that public id and
   * when the stored id column is NULL.
   */
  @Override
  public Object getOutboxTaskIdBy(final long publicTaskId,
      final Continuation<? super Long> $completion) {
    final String _sql = "SELECT id FROM OUTBOX_TASKS WHERE public_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, publicTaskId);
    // Passing false runs this as a plain read outside any transaction. The statement is acquired
    // and bound before execution, so its arguments are fixed when the callable runs.
    return CoroutinesRoom.execute(__db, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // Only the first row is read. If several tasks share one public_id, which one is
          // returned depends on SQLite's row order.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Closing the cursor and then releasing the pooled query in finally keeps both from
          // leaking when reading throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getOutboxTasks(final boolean showArchived,
      final Continuation<? super List<OutboxTaskWithAssignee>> $completion) {
    // The flag is bound inverted to is_active. True selects archived rows stored with 0, false the
    // active rows stored with 1.
    final String _sql = "\n"
            + "        SELECT OT.*, A.* FROM OUTBOX_TASKS AS OT\n"
            + "        LEFT JOIN USERS AS A\n"
            + "        ON OT.assignee_email = A.email\n"
            + "        WHERE is_active = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = showArchived ? 0 : 1;
    _statement.bindLong(_argIndex, _tmp);
    // The LEFT JOIN keeps tasks whose assignee_email matches no USERS row. For those rows the
    // email and name columns come back NULL, and the assignee is mapped to null below.
    return CoroutinesRoom.execute(__db, false, new Callable<List<OutboxTaskWithAssignee>>() {
      @Override
      public List<OutboxTaskWithAssignee> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before looping. A missing column throws
          // immediately instead of silently reading the wrong index, and the user columns email
          // and name come from the joined USERS table.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "public_id");
          final int _cursorIndexOfAssigneeEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "assignee_email");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfBackgroundIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "background_index");
          final int _cursorIndexOfHasUpdates = CursorUtil.getColumnIndexOrThrow(_cursor, "has_updates");
          final int _cursorIndexOfHasNewMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "has_new_messages");
          final int _cursorIndexOfChangesSent = CursorUtil.getColumnIndexOrThrow(_cursor, "changes_sent");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // The list is presized to the cursor's row count, so the loop that follows does not need
          // to grow it.
          final List<OutboxTaskWithAssignee> _result = new ArrayList<OutboxTaskWithAssignee>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OutboxTaskWithAssignee _item;
            final OutboxTask _tmpOutboxTask;
            // The task is set to null only when all ten task columns are NULL at once. Any single
            // non-null column builds an OutboxTask, with nullable columns such as public_id and
            // category_id mapped to null individually.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPublicId) && _cursor.isNull(_cursorIndexOfAssigneeEmail) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfBackgroundIndex) && _cursor.isNull(_cursorIndexOfHasUpdates) && _cursor.isNull(_cursorIndexOfHasNewMessages) && _cursor.isNull(_cursorIndexOfChangesSent)) {
              _tmpOutboxTask = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final Long _tmpPublicId;
              if (_cursor.isNull(_cursorIndexOfPublicId)) {
                _tmpPublicId = null;
              } else {
                _tmpPublicId = _cursor.getLong(_cursorIndexOfPublicId);
              }
              final String _tmpAssigneeEmail;
              _tmpAssigneeEmail = _cursor.getString(_cursorIndexOfAssigneeEmail);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final boolean _tmpIsActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
              _tmpIsActive = _tmp != 0;
              final Long _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              final int _tmpBackgroundIndex;
              _tmpBackgroundIndex = _cursor.getInt(_cursorIndexOfBackgroundIndex);
              final boolean _tmpHasUpdates;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasUpdates);
              _tmpHasUpdates = _tmp_1 != 0;
              final boolean _tmpHasNewMessages;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfHasNewMessages);
              _tmpHasNewMessages = _tmp_2 != 0;
              final boolean _tmpChangesSent;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfChangesSent);
              _tmpChangesSent = _tmp_3 != 0;
              _tmpOutboxTask = new OutboxTask(_tmpId,_tmpPublicId,_tmpAssigneeEmail,_tmpTitle,_tmpIsActive,_tmpCategoryId,_tmpBackgroundIndex,_tmpHasUpdates,_tmpHasNewMessages,_tmpChangesSent);
            }
            final User _tmpUser;
            // The user is null only when both joined columns are NULL, which is what the LEFT JOIN
            // yields for an unmatched assignee. A matched user with a NULL name is still built.
            if (_cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfName)) {
              _tmpUser = null;
            } else {
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _tmpUser = new User(_tmpEmail,_tmpName);
            }
            _item = new OutboxTaskWithAssignee(_tmpOutboxTask,_tmpUser);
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

  /**
   * Returns one task with its assignee and all of its items, or null when taskId has no row. The
   * reads run inside one transaction, so the task row and its items come from the same database
   * state.
   */
  @Override
  public Object getOutboxTaskWithAssigneeAndItems(final long taskId,
      final Continuation<? super OutboxTaskWithAssigneeAndItems> $completion) {
    final String _sql = "\n"
            + "        SELECT OT.*, A.* FROM OUTBOX_TASKS AS OT\n"
            + "        LEFT JOIN USERS AS A\n"
            + "        ON OT.assignee_email = A.email\n"
            + "        WHERE OT.id = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    return CoroutinesRoom.execute(__db, true, new Callable<OutboxTaskWithAssigneeAndItems>() {
      @Override
      public OutboxTaskWithAssigneeAndItems call() throws Exception {
        // The transaction covers both the main query and the separate item query that the
        // relationship helper runs. Without it, a write between the two could pair the task with
        // another state of its items.
        __db.beginTransaction();
        try {
          final OutboxTaskWithAssigneeAndItems _result;
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "public_id");
            final int _cursorIndexOfAssigneeEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "assignee_email");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfBackgroundIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "background_index");
            final int _cursorIndexOfHasUpdates = CursorUtil.getColumnIndexOrThrow(_cursor, "has_updates");
            final int _cursorIndexOfHasNewMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "has_new_messages");
            final int _cursorIndexOfChangesSent = CursorUtil.getColumnIndexOrThrow(_cursor, "changes_sent");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            // Maps each task id in the result to an empty list that the relationship helper later
            // fills. The first cursor pass only creates keys, so a duplicated id gets one shared
            // list.
            final HashMap<Long, ArrayList<OutboxTaskItem>> _collectionTaskItems = new HashMap<Long, ArrayList<OutboxTaskItem>>();
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (_collectionTaskItems.get(_tmpKey) == null) {
                _collectionTaskItems.put(_tmpKey, new ArrayList<OutboxTaskItem>());
              }
            }
            // Rewinds the cursor to before its first row, so that moveToFirst below reads from the
            // start after the key-collecting pass moved it to the end.
            _cursor.moveToPosition(-1);
            // Fills the lists in the map in place. After this call, each key's list holds every
            // OUTBOX_TASKS_ITEMS row whose task_id equals that key.
            __fetchRelationshipOUTBOXTASKSITEMSAscomJalverioOrganizerDatabaseEntityOutboxTaskItem(_collectionTaskItems);
            // Only the first row becomes the result. With WHERE OT.id = ? that is the single
            // matching task, and no row gives a null result rather than an empty object.
            if (_cursor.moveToFirst()) {
              final OutboxTask _tmpOutboxTask;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPublicId) && _cursor.isNull(_cursorIndexOfAssigneeEmail) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfBackgroundIndex) && _cursor.isNull(_cursorIndexOfHasUpdates) && _cursor.isNull(_cursorIndexOfHasNewMessages) && _cursor.isNull(_cursorIndexOfChangesSent)) {
                _tmpOutboxTask = null;
              } else {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final Long _tmpPublicId;
                if (_cursor.isNull(_cursorIndexOfPublicId)) {
                  _tmpPublicId = null;
                } else {
                  _tmpPublicId = _cursor.getLong(_cursorIndexOfPublicId);
                }
                final String _tmpAssigneeEmail;
                _tmpAssigneeEmail = _cursor.getString(_cursorIndexOfAssigneeEmail);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final boolean _tmpIsActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp != 0;
                final Long _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                  _tmpCategoryId = null;
                } else {
                  _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                }
                final int _tmpBackgroundIndex;
                _tmpBackgroundIndex = _cursor.getInt(_cursorIndexOfBackgroundIndex);
                final boolean _tmpHasUpdates;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasUpdates);
                _tmpHasUpdates = _tmp_1 != 0;
                final boolean _tmpHasNewMessages;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfHasNewMessages);
                _tmpHasNewMessages = _tmp_2 != 0;
                final boolean _tmpChangesSent;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfChangesSent);
                _tmpChangesSent = _tmp_3 != 0;
                _tmpOutboxTask = new OutboxTask(_tmpId,_tmpPublicId,_tmpAssigneeEmail,_tmpTitle,_tmpIsActive,_tmpCategoryId,_tmpBackgroundIndex,_tmpHasUpdates,_tmpHasNewMessages,_tmpChangesSent);
              }
              final User _tmpAssignee;
              if (_cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfName)) {
                _tmpAssignee = null;
              } else {
                final String _tmpEmail;
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _tmpAssignee = new User(_tmpEmail,_tmpName);
              }
              final ArrayList<OutboxTaskItem> _tmpTaskItemsCollection;
              final Long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // The list filled for this id is reused directly. A new empty list is the fallback
              // only when the map has no entry for the id.
              _tmpTaskItemsCollection = _collectionTaskItems.get(_tmpKey_1);
              final ArrayList<OutboxTaskItem> _tmpTaskItems;
              if (_tmpTaskItemsCollection != null) {
                _tmpTaskItems = _tmpTaskItemsCollection;
              } else {
                _tmpTaskItems = new ArrayList<OutboxTaskItem>();
              }
              _result = new OutboxTaskWithAssigneeAndItems(_tmpOutboxTask,_tmpAssignee,_tmpTaskItems);
            } else {
              _result = null;
            }
            // The successful flag is set only after the result is fully built. An exception while
            // mapping rolls back the read transaction and reaches the caller.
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
   * Same join and mapping as the item-loading variant, but without items or a transaction. It is a
   * single read that yields null when taskId matches no row.
   */
  @Override
  public Object getOutboxTaskWithAssignee(final long taskId,
      final Continuation<? super OutboxTaskWithAssignee> $completion) {
    final String _sql = "\n"
            + "        SELECT OT.*, A.* FROM OUTBOX_TASKS AS OT\n"
            + "        LEFT JOIN USERS AS A\n"
            + "        ON OT.assignee_email = A.email\n"
            + "        WHERE OT.id = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    return CoroutinesRoom.execute(__db, false, new Callable<OutboxTaskWithAssignee>() {
      @Override
      public OutboxTaskWithAssignee call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "public_id");
          final int _cursorIndexOfAssigneeEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "assignee_email");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfBackgroundIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "background_index");
          final int _cursorIndexOfHasUpdates = CursorUtil.getColumnIndexOrThrow(_cursor, "has_updates");
          final int _cursorIndexOfHasNewMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "has_new_messages");
          final int _cursorIndexOfChangesSent = CursorUtil.getColumnIndexOrThrow(_cursor, "changes_sent");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final OutboxTaskWithAssignee _result;
          if (_cursor.moveToFirst()) {
            final OutboxTask _tmpOutboxTask;
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPublicId) && _cursor.isNull(_cursorIndexOfAssigneeEmail) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfBackgroundIndex) && _cursor.isNull(_cursorIndexOfHasUpdates) && _cursor.isNull(_cursorIndexOfHasNewMessages) && _cursor.isNull(_cursorIndexOfChangesSent)) {
              _tmpOutboxTask = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final Long _tmpPublicId;
              if (_cursor.isNull(_cursorIndexOfPublicId)) {
                _tmpPublicId = null;
              } else {
                _tmpPublicId = _cursor.getLong(_cursorIndexOfPublicId);
              }
              final String _tmpAssigneeEmail;
              _tmpAssigneeEmail = _cursor.getString(_cursorIndexOfAssigneeEmail);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final boolean _tmpIsActive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
              _tmpIsActive = _tmp != 0;
              final Long _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              final int _tmpBackgroundIndex;
              _tmpBackgroundIndex = _cursor.getInt(_cursorIndexOfBackgroundIndex);
              final boolean _tmpHasUpdates;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasUpdates);
              _tmpHasUpdates = _tmp_1 != 0;
              final boolean _tmpHasNewMessages;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfHasNewMessages);
              _tmpHasNewMessages = _tmp_2 != 0;
              final boolean _tmpChangesSent;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfChangesSent);
              _tmpChangesSent = _tmp_3 != 0;
              _tmpOutboxTask = new OutboxTask(_tmpId,_tmpPublicId,_tmpAssigneeEmail,_tmpTitle,_tmpIsActive,_tmpCategoryId,_tmpBackgroundIndex,_tmpHasUpdates,_tmpHasNewMessages,_tmpChangesSent);
            }
            final User _tmpAssignee;
            if (_cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfName)) {
              _tmpAssignee = null;
            } else {
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _tmpAssignee = new User(_tmpEmail,_tmpName);
            }
            _result = new OutboxTaskWithAssignee(_tmpOutboxTask,_tmpAssignee);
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

  /**
   * Returns a task and its items without the assignee join, so the SELECT * result has only the
   * ten task columns. It uses the same transaction, two-pass key collection and relationship fill
   * as the assignee-and-items query.
   */
  @Override
  public Object getOutboxTaskWithItems(final long taskId,
      final Continuation<? super OutboxTaskWithItems> $completion) {
    final String _sql = "SELECT * FROM OUTBOX_TASKS WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    return CoroutinesRoom.execute(__db, true, new Callable<OutboxTaskWithItems>() {
      @Override
      public OutboxTaskWithItems call() throws Exception {
        __db.beginTransaction();
        try {
          final OutboxTaskWithItems _result;
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "public_id");
            final int _cursorIndexOfAssigneeEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "assignee_email");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfBackgroundIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "background_index");
            final int _cursorIndexOfHasUpdates = CursorUtil.getColumnIndexOrThrow(_cursor, "has_updates");
            final int _cursorIndexOfHasNewMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "has_new_messages");
            final int _cursorIndexOfChangesSent = CursorUtil.getColumnIndexOrThrow(_cursor, "changes_sent");
            // Keys are local task ids. Items are matched to these keys through their task_id
            // column in the relationship helper.
            final HashMap<Long, ArrayList<OutboxTaskItem>> _collectionItems = new HashMap<Long, ArrayList<OutboxTaskItem>>();
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (_collectionItems.get(_tmpKey) == null) {
                _collectionItems.put(_tmpKey, new ArrayList<OutboxTaskItem>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipOUTBOXTASKSITEMSAscomJalverioOrganizerDatabaseEntityOutboxTaskItem(_collectionItems);
            if (_cursor.moveToFirst()) {
              final OutboxTask _tmpOutboxTask;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPublicId) && _cursor.isNull(_cursorIndexOfAssigneeEmail) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfBackgroundIndex) && _cursor.isNull(_cursorIndexOfHasUpdates) && _cursor.isNull(_cursorIndexOfHasNewMessages) && _cursor.isNull(_cursorIndexOfChangesSent)) {
                _tmpOutboxTask = null;
              } else {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final Long _tmpPublicId;
                if (_cursor.isNull(_cursorIndexOfPublicId)) {
                  _tmpPublicId = null;
                } else {
                  _tmpPublicId = _cursor.getLong(_cursorIndexOfPublicId);
                }
                final String _tmpAssigneeEmail;
                _tmpAssigneeEmail = _cursor.getString(_cursorIndexOfAssigneeEmail);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final boolean _tmpIsActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp != 0;
                final Long _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                  _tmpCategoryId = null;
                } else {
                  _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                }
                final int _tmpBackgroundIndex;
                _tmpBackgroundIndex = _cursor.getInt(_cursorIndexOfBackgroundIndex);
                final boolean _tmpHasUpdates;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasUpdates);
                _tmpHasUpdates = _tmp_1 != 0;
                final boolean _tmpHasNewMessages;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfHasNewMessages);
                _tmpHasNewMessages = _tmp_2 != 0;
                final boolean _tmpChangesSent;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfChangesSent);
                _tmpChangesSent = _tmp_3 != 0;
                _tmpOutboxTask = new OutboxTask(_tmpId,_tmpPublicId,_tmpAssigneeEmail,_tmpTitle,_tmpIsActive,_tmpCategoryId,_tmpBackgroundIndex,_tmpHasUpdates,_tmpHasNewMessages,_tmpChangesSent);
              }
              final ArrayList<OutboxTaskItem> _tmpItemsCollection;
              final Long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpItemsCollection = _collectionItems.get(_tmpKey_1);
              final ArrayList<OutboxTaskItem> _tmpItems;
              if (_tmpItemsCollection != null) {
                _tmpItems = _tmpItemsCollection;
              } else {
                _tmpItems = new ArrayList<OutboxTaskItem>();
              }
              // An existing task with no items still gets an empty list, because its key was
              // placed in the map before the fetch.
              _result = new OutboxTaskWithItems(_tmpOutboxTask,_tmpItems);
            } else {
              _result = null;
            }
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
   * Returns the stored background index, or null when the task does not exist or the column is
   * NULL. The boxed Integer is what lets those two cases show up as null.
   */
  @Override
  public Object getOutboxTaskBackgroundIndex(final long taskId,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT background_index FROM OUTBOX_TASKS WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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

  /**
   * Loads a task by its public id. The result is null when no row matches, and the first row wins
   * if several do.
   */
  @Override
  public Object getOutboxTaskFor(final long publicTaskId,
      final Continuation<? super OutboxTask> $completion) {
    final String _sql = "SELECT * FROM OUTBOX_TASKS WHERE public_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, publicTaskId);
    return CoroutinesRoom.execute(__db, false, new Callable<OutboxTask>() {
      @Override
      public OutboxTask call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "public_id");
          final int _cursorIndexOfAssigneeEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "assignee_email");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfBackgroundIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "background_index");
          final int _cursorIndexOfHasUpdates = CursorUtil.getColumnIndexOrThrow(_cursor, "has_updates");
          final int _cursorIndexOfHasNewMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "has_new_messages");
          final int _cursorIndexOfChangesSent = CursorUtil.getColumnIndexOrThrow(_cursor, "changes_sent");
          final OutboxTask _result;
          // No all-columns-null check is needed here, since a row from this single-table SELECT *
          // is always mapped straight to an OutboxTask.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpPublicId;
            if (_cursor.isNull(_cursorIndexOfPublicId)) {
              _tmpPublicId = null;
            } else {
              _tmpPublicId = _cursor.getLong(_cursorIndexOfPublicId);
            }
            final String _tmpAssigneeEmail;
            _tmpAssigneeEmail = _cursor.getString(_cursorIndexOfAssigneeEmail);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final int _tmpBackgroundIndex;
            _tmpBackgroundIndex = _cursor.getInt(_cursorIndexOfBackgroundIndex);
            final boolean _tmpHasUpdates;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasUpdates);
            _tmpHasUpdates = _tmp_1 != 0;
            final boolean _tmpHasNewMessages;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasNewMessages);
            _tmpHasNewMessages = _tmp_2 != 0;
            final boolean _tmpChangesSent;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfChangesSent);
            _tmpChangesSent = _tmp_3 != 0;
            _result = new OutboxTask(_tmpId,_tmpPublicId,_tmpAssigneeEmail,_tmpTitle,_tmpIsActive,_tmpCategoryId,_tmpBackgroundIndex,_tmpHasUpdates,_tmpHasNewMessages,_tmpChangesSent);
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

  /**
   * Reads only the title column by public id. The result is null when no task has that public id.
   */
  @Override
  public Object getOutboxTaskTitle(final long publicTaskId,
      final Continuation<? super String> $completion) {
    final String _sql = "SELECT title FROM OUTBOX_TASKS WHERE public_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, publicTaskId);
    return CoroutinesRoom.execute(__db, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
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

  /**
   * Reads an item's text by its public id. The result is null when no item matches, and the first
   * match wins if the public id is repeated.
   */
  @Override
  public Object getOutboxTaskItemText(final long publicItemId,
      final Continuation<? super String> $completion) {
    final String _sql = "SELECT text FROM OUTBOX_TASKS_ITEMS WHERE public_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, publicItemId);
    return CoroutinesRoom.execute(__db, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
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

  /**
   * Deletes the items of task taskId whose local id column is not among the listed values. The SQL
   * is built per call, because the number of placeholders depends on the list size.
   */
  @Override
  public Object deleteTaskItems(final long taskId, final List<Long> itemPublicIdsToKeep,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM OUTBOX_TASKS_ITEMS WHERE task_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND id NOT IN (");
        // Example: taskId 5 and the list [10, 11] give task_id = ? AND id NOT IN (?,?), with 5, 10
        // and 11 bound in that order. An empty list gives NOT IN (), which SQLite treats as true
        // for every row, so all items of the task are deleted.
        final int _inputSize = itemPublicIdsToKeep.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Because the text changes with the list size, the statement is compiled fresh instead of
        // shared. That is why it is closed rather than released afterwards.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, taskId);
        _argIndex = 2;
        // Binding starts at 2 because parameter 1 is the task id. A null element binds SQL NULL,
        // and under SQL's NOT IN rules a list containing NULL makes the condition unknown for
        // unlisted rows, so none of them are deleted.
        for (Long _item : itemPublicIdsToKeep) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Closing the one-off statement in the same finally as endTransaction frees it on both
          // the success and the failure path.
          _stmt.close();
        }
      }
    }, $completion);
  }

  /**
   * Fills the given map in place. For each task id key, it appends every OUTBOX_TASKS_ITEMS row
   * with that task_id to the key's list. It must be called inside the caller's open transaction
   * and cursor work, and it relies on the lists already being present in the map.
   */
  private void __fetchRelationshipOUTBOXTASKSITEMSAscomJalverioOrganizerDatabaseEntityOutboxTaskItem(
      final HashMap<Long, ArrayList<OutboxTaskItem>> _map) {
    final Set<Long> _mapKeySet = _map.keySet();
    // An empty map means no task rows, so no query is issued and the lists stay as they are.
    if (_mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits the number of bound parameters, so large key sets are fetched in chunks of 999
    if (_map.size() > 999) {
      HashMap<Long, ArrayList<OutboxTaskItem>> _tmpInnerMap = new HashMap<Long, ArrayList<OutboxTaskItem>>(999);
      final Iterator<Long> _iterator = _mapKeySet.iterator();
      int _tmpIndex = 0;
      while (_iterator.hasNext()) {
        final Long _mapKey = _iterator.next();
        // The smaller map holds the very same list objects as the full map, so items added during
        // a chunk's recursive call appear in the caller's lists. Example: 2500 keys are processed
        // as chunks of 999, 999 and 502.
        _tmpInnerMap.put(_mapKey, _map.get(_mapKey));
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipOUTBOXTASKSITEMSAscomJalverioOrganizerDatabaseEntityOutboxTaskItem(_tmpInnerMap);
          _tmpInnerMap = new HashMap<Long, ArrayList<OutboxTaskItem>>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk. When the key count is an exact multiple of 999, the
      // counter is 0 here and no empty query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipOUTBOXTASKSITEMSAscomJalverioOrganizerDatabaseEntityOutboxTaskItem(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`public_id`,`text`,`status`,`task_id`,`has_new_messages`,`done_date` FROM `OUTBOX_TASKS_ITEMS` WHERE `task_id` IN (");
    final int _inputSize = _mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Each key takes exactly one placeholder, so the parameter count equals the key count, at most
    // 999 after chunking.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : _mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 for an absent column instead of throwing. Without task_id there
      // is no way to assign rows to tasks, so the method returns and leaves the lists empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "task_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfPublicId = CursorUtil.getColumnIndex(_cursor, "public_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndex(_cursor, "text");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndex(_cursor, "task_id");
      final int _cursorIndexOfHasNewMessages = CursorUtil.getColumnIndex(_cursor, "has_new_messages");
      final int _cursorIndexOfDoneDate = CursorUtil.getColumnIndex(_cursor, "done_date");
      while(_cursor.moveToNext()) {
        final Long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows are routed by their task_id to the matching list. A task_id with no entry in the
        // map is skipped, although the IN clause only returns listed ids.
        final ArrayList<OutboxTaskItem> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final OutboxTaskItem _item_1;
          final long _tmpId;
          // Each column that is missing from the cursor falls back to a default: 0 for numbers,
          // null for objects and false for the flag. Present columns are read normally, and
          // public_id also maps SQL NULL to null.
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final Long _tmpPublicId;
          if (_cursorIndexOfPublicId == -1 || _cursor.isNull(_cursorIndexOfPublicId)) {
            _tmpPublicId = null;
          } else {
            _tmpPublicId = _cursor.getLong(_cursorIndexOfPublicId);
          }
          final String _tmpText;
          if (_cursorIndexOfText == -1) {
            _tmpText = null;
          } else {
            _tmpText = _cursor.getString(_cursorIndexOfText);
          }
          final int _tmpStatus;
          if (_cursorIndexOfStatus == -1) {
            _tmpStatus = 0;
          } else {
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
          }
          final long _tmpTaskId;
          if (_cursorIndexOfTaskId == -1) {
            _tmpTaskId = 0;
          } else {
            _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
          }
          final boolean _tmpHasNewMessages;
          final int _tmp;
          if (_cursorIndexOfHasNewMessages == -1) {
            _tmpHasNewMessages = false;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfHasNewMessages);
            _tmpHasNewMessages = _tmp != 0;
          }
          final ZonedDateTime _tmpDoneDate;
          if (_cursorIndexOfDoneDate == -1) {
            _tmpDoneDate = null;
          } else {
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfDoneDate);
            // Parsing the stored text through the shared converter mirrors the conversion in the
            // item insert adapter, so a date written there reads back here as a ZonedDateTime.
            _tmpDoneDate = __dateConverter.fromString(_tmp_1);
          }
          _item_1 = new OutboxTaskItem(_tmpId,_tmpPublicId,_tmpText,_tmpStatus,_tmpTaskId,_tmpHasNewMessages,_tmpDoneDate);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Only the cursor is closed here. The query object acquired above is not released in this
      // method.
      _cursor.close();
    }
  }
}
