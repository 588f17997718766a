/*
 * Keeps note directories, each an id and a nullable name, in the directories table through a
 * RoomDatabase. Writes go through the insert, delete and update adapters and the shared delete-all
 * statement built in the constructor, each run inside a transaction that commits only when the
 * call returns normally. Reads come in two forms: LiveData that reruns its query whenever the
 * directories table changes, and getDirectoryNow, which queries once on the calling thread and
 * returns the row or null.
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

import com.order.keepnote.model.NotesDirectory;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class NotesDirectoryDao_Impl implements NotesDirectoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotesDirectory> __insertionAdapterOfNotesDirectory;

  private final EntityDeletionOrUpdateAdapter<NotesDirectory> __deletionAdapterOfNotesDirectory;

  private final EntityDeletionOrUpdateAdapter<NotesDirectory> __updateAdapterOfNotesDirectory;

  /**
   * Reusable DELETE FROM directories statement, acquired and released around each
   * deleteAllDirectories call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDirectories;

  public NotesDirectoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotesDirectory = new EntityInsertionAdapter<NotesDirectory>(__db) {
      @Override
      public String createQuery() {
        // The key is generated: an id of 0 is bound as NULL through nullif, so SQLite picks the
        // next id; any other id replaces the row that has it.
        return "INSERT OR REPLACE INTO `directories` (`id`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotesDirectory value) {
        stmt.bindLong(1, value.getId());
        // A null name is stored as SQL NULL, and the readers below turn a NULL name back into
        // null, so a nameless directory round-trips unchanged.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__deletionAdapterOfNotesDirectory = new EntityDeletionOrUpdateAdapter<NotesDirectory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `directories` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotesDirectory value) {
        // Deletes by id only; the name of the passed directory is ignored, and an id with no row
        // removes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNotesDirectory = new EntityDeletionOrUpdateAdapter<NotesDirectory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `directories` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotesDirectory value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // The WHERE id equals the SET id, so a directory with id 3 keeps id 3 and only its name is
        // rewritten; an id with no row updates nothing.
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllDirectories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM directories";
        return _query;
      }
    };
  }

  @Override
  public long insertDirectory(final NotesDirectory directory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id; for a directory with id 0 that is the id SQLite assigned, which is not
      // written back into the passed object.
      long _result = __insertionAdapterOfNotesDirectory.insertAndReturnId(directory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDirectories(final List<NotesDirectory> directories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so an exception on any directory rolls back all of
      // them.
      __insertionAdapterOfNotesDirectory.insert(directories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDirectory(final NotesDirectory directory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNotesDirectory.handle(directory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDirectory(final NotesDirectory directory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNotesDirectory.handle(directory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDirectories(final List<NotesDirectory> directories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every directory in the list is updated by its id inside one transaction, so a failure
      // part-way keeps none of the changes.
      __updateAdapterOfNotesDirectory.handleMultiple(directories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllDirectories() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement goes back for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDirectories.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDirectories.release(_stmt);
    }
  }

  @Override
  public LiveData<List<NotesDirectory>> getAllDirectories() {
    final String _sql = "SELECT * FROM directories ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns call() whenever the directories table changes while observed; the statement acquired
    // above is kept for those reruns and freed only in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"directories"}, false, new Callable<List<NotesDirectory>>() {
      @Override
      public List<NotesDirectory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Rows arrive in id order; an empty table yields an empty list rather than null.
          final List<NotesDirectory> _result = new ArrayList<NotesDirectory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotesDirectory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new NotesDirectory(_tmpId,_tmpName);
            _result.add(_item);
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

  @Override
  public LiveData<NotesDirectory> getDirectory(final long id) {
    final String _sql = "SELECT * FROM directories WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, so this LiveData stays tied to that directory and emits null while no
    // row has the id.
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"directories"}, false, new Callable<NotesDirectory>() {
      @Override
      public NotesDirectory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final NotesDirectory _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result = new NotesDirectory(_tmpId,_tmpName);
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

  @Override
  public NotesDirectory getDirectoryNow(final long id) {
    final String _sql = "SELECT * FROM directories WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Unlike getDirectory, this runs the query right away on the caller's thread and blocks until
    // it returns; the check rejects a call from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final NotesDirectory _result;
      // Reads only the first row and returns null when no directory has the id.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result = new NotesDirectory(_tmpId,_tmpName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released as soon as this single query finishes, since nothing reruns it.
      _statement.release();
    }
  }
}
