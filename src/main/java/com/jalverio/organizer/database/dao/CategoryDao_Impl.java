/*
 * Implements CategoryDao over a RoomDatabase. The constructor builds three reusable pieces: an
 * insert adapter, an update adapter and a shared delete statement. Each suspend method hands a
 * Callable to CoroutinesRoom.execute, and every write runs between beginTransaction and
 * endTransaction. getCategory binds one id and maps at most one row. getCategories returns a Flow
 * that reruns its query whenever Room reports a change to the category table.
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

import com.jalverio.organizer.database.entity.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for categories, written by hand in the form of OutboxTaskDao_Impl.
 */
@SuppressWarnings("unchecked")
public final class CategoryDao_Impl implements CategoryDao {
  /**
   * Database that every adapter, shared statement and query in this class is bound to and runs on.
   */
  private final RoomDatabase __db;

  /**
   * Used by insertCategory and insertCategories; with OR IGNORE, a row that breaks a constraint is
   * skipped without an error.
   */
  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  /**
   * Used by updateCategory; the row is found by the id bound in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<Category> __updateAdapterOfCategory;

  /**
   * One compiled DELETE reused across calls; each use must acquire it and release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCategory;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL, so Category(0, "Work") is inserted with a NULL id and
        // SQLite chooses the key when id is the integer primary key, while Category(5, "Work")
        // keeps 5.
        return "INSERT OR IGNORE INTO `Category` (`id`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        // Positions follow the placeholders in createQuery: 1 is id and 2 is name, and a null name
        // is stored as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__updateAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets the update go through when it would break a uniqueness rule, because
        // SQLite deletes the row it conflicts with.
        return "UPDATE OR REPLACE `Category` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // The id is bound a second time for the WHERE clause, so the row keeps its id and only its
        // name changes.
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfDeleteCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM category WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertCategory(final Category category, final Continuation<? super Unit> $completion) {
    // The true flag runs the Callable on Room's transaction executor; the call suspends until the
    // write ends.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCategory.insert(category);
          // The write is committed only once it is marked successful; if insert throws,
          // endTransaction in the finally block rolls it back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertCategories(final List<Category> categories,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written in one transaction, so a failure other than an ignored
          // conflict leaves none of it stored.
          __insertionAdapterOfCategory.insert(categories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateCategory(final Category category, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of changed rows, which is dropped here; an id with no row
          // changes nothing and raises no error.
          __updateAdapterOfCategory.handle(category);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCategory(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction opens and is released
        // in the finally block, even if the DELETE fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategory.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // Deleting an id that has no row is a no-op.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteCategory.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getCategory(final long id, final Continuation<? super Category> $completion) {
    // LIMIT 1 stops the read after the first match.
    final String _sql = "SELECT * FROM Category WHERE Category.id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.execute(__db, false, new Callable<Category>() {
      @Override
      public Category call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final Category _result;
          // When no row has the id, the result is null, not an exception.
          if (_cursor.moveToFirst()) {
            _result = new Category(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released after its single run, so each call to getCategory acquires a new
          // one.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Category>> getCategories() {
    final String _sql = "SELECT * FROM category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells Room which changes trigger a new emission; every run reuses the same
    // bound statement.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"category"}, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // getCount sizes the list up front, so an empty table yields an empty list and not null.
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(new Category(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement outlives any single run, so it is freed only when the Callable is
        // finalized, not after each emission.
        _statement.release();
      }
    });
  }
}
