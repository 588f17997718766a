/*
 * Reads and writes users in the USERS table through Room; each method runs its work through
 * CoroutinesRoom.execute, except insertOrUpdateUser, which uses RoomDatabaseKt.withTransaction.
 * Single inserts go through an OR IGNORE adapter and bulk inserts through an OR REPLACE one, while
 * updates find their row by email. bindUser fills email and then name for all three adapters, so
 * their column lists must keep that order. insertOrUpdateUser wraps the inherited UserDao logic in
 * one transaction so that its steps commit together.
 */
package com.jalverio.organizer.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalverio.organizer.database.entity.User;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for users, written by hand in the form of OutboxTaskDao_Impl, on the USERS table.
 */
@SuppressWarnings("unchecked")
public final class UserDao_Impl extends UserDao {
  private final RoomDatabase __db;

  /**
   * Used by insertUser: a user that breaks a constraint is skipped, and the stored row is kept as
   * it was.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * Used by insertUsers: a conflicting row is deleted, and the new user is written in its place.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser_1;

  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `USERS` (`email`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        bindUser(stmt, value);
      }
    };
    this.__insertionAdapterOfUser_1 = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `USERS` (`email`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        bindUser(stmt, value);
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 3 is the WHERE email, bound from the same user, so the update finds its row
        // by the email the user object already holds.
        return "UPDATE OR REPLACE `USERS` SET `email` = ?,`name` = ? WHERE `email` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        bindUser(stmt, value);
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
      }
    };
  }

  /**
   * A null email or name binds SQL NULL instead of throwing.
   */
  private static void bindUser(SupportSQLiteStatement stmt, User value) {
    if (value.getEmail() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getEmail());
    }
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
  }

  @Override
  public Object insertUser(final User user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUser.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertUsers(final Collection<User> users, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every user in the collection is written in one transaction, so if one insert throws,
          // none of them is kept; an empty collection writes nothing and still commits.
          __insertionAdapterOfUser_1.insert(users);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateUser(final User user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfUser.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdateUser(final User user, final Continuation<? super Unit> $completion) {
    // super.insertOrUpdateUser runs inside withTransaction, so whatever database calls it makes
    // share one transaction and roll back together if it fails.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.insertOrUpdateUser(user, __cont), $completion);
  }

  @Override
  public Object getUser(final String email, final Continuation<? super User> $completion) {
    // A null email binds NULL, and email = NULL matches no row, so the result is null.
    final String _sql = "SELECT * FROM USERS WHERE email = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column lookups happen before moveToFirst and throw if either column is missing
          // from the result.
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final User _result;
          if (_cursor.moveToFirst()) {
            _result = new User(_cursor.getString(_cursorIndexOfEmail), _cursor.getString(_cursorIndexOfName));
          } else {
            // When no user has that email, the result is null.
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
}
