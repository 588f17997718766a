/*
 * Stores and reads calculator theme records in the SQLite table saved_themes through Room, as the
 * implementation of ThemesResponseDao. The constructor builds one statement object per kind of
 * write: an insert that aborts on conflict, an insert that replaces on conflict, a delete and an
 * update that both match on user_view, and a shared statement that empties the table. Each write
 * method wraps its single statement call in a transaction on the one shared RoomDatabase. The two
 * read methods return LiveData whose query Room's invalidation tracker runs again whenever
 * saved_themes changes, mapping the seventeen text columns of each row back into a ThemesResponse.
 */
package com.order.calculator.data;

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

import com.order.calculator.network.ThemesResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ThemesResponseDao_Impl implements ThemesResponseDao {
  /**
   * The one database every adapter below is bound to; its transactions and its invalidation
   * tracker serve all methods, so writes here are what make the LiveData reads refresh.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insertTheme: INSERT OR ABORT makes a row that conflicts with an existing one fail
   * the statement instead of overwriting it.
   */
  private final EntityInsertionAdapter<ThemesResponse> __insertionAdapterOfThemesResponse;

  /**
   * Used only by insertThemes: INSERT OR REPLACE deletes any conflicting row and writes the new
   * one, so a batch never fails on a duplicate key.
   */
  private final EntityInsertionAdapter<ThemesResponse> __insertionAdapterOfThemesResponse_1;

  /**
   * Matches rows on user_view alone; every other field of the object passed in is ignored when
   * deleting.
   */
  private final EntityDeletionOrUpdateAdapter<ThemesResponse> __deletionAdapterOfThemesResponse;

  /**
   * Rewrites all seventeen columns of the row whose user_view equals the object's user_view.
   */
  private final EntityDeletionOrUpdateAdapter<ThemesResponse> __updateAdapterOfThemesResponse;

  /**
   * Reused statement for clearing the table; callers must acquire it and release it back after
   * use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllThemes;

  /**
   * Only builds the statement objects; no SQL runs here, so constructing the DAO touches no rows.
   */
  public ThemesResponseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThemesResponse = new EntityInsertionAdapter<ThemesResponse>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices 1 to 17 below; adding or moving a column
        // means changing this list and every bind index together.
        return "INSERT OR ABORT INTO `saved_themes` (`user_view`,`base_theme`,`expr_bg_color`,`display_text_color`,`num_btn_bg`,`num_btn_bg_pressed`,`num_btn_text_color`,`eq_btn_bg`,`eq_btn_bg_pressed`,`eq_btn_text_color`,`op_btn_bg`,`op_btn_bg_pressed`,`op_btn_text_color`,`cl_btn_bg`,`cl_btn_bg_pressed`,`cl_btn_text_color`,`buttons_bg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThemesResponse value) {
        // A null getter value binds SQL NULL, because bindString does not accept null; each of the
        // seventeen fields follows the same pattern.
        if (value.getUserView() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserView());
        }
        if (value.getBaseTheme() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBaseTheme());
        }
        if (value.getExpressionBackgroundColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExpressionBackgroundColor());
        }
        if (value.getDisplayTextColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayTextColor());
        }
        if (value.getNumberButtonBackground() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNumberButtonBackground());
        }
        if (value.getNumberButtonBackgroundPressed() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNumberButtonBackgroundPressed());
        }
        if (value.getNumberButtonTextColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNumberButtonTextColor());
        }
        if (value.getEqualButtonBackground() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEqualButtonBackground());
        }
        if (value.getEqualButtonBackgroundPressed() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEqualButtonBackgroundPressed());
        }
        if (value.getEqualButtonTextColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEqualButtonTextColor());
        }
        if (value.getOperatorButtonBackground() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOperatorButtonBackground());
        }
        if (value.getOperatorButtonBackgroundPressed() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOperatorButtonBackgroundPressed());
        }
        if (value.getOperatorButtonTextColor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOperatorButtonTextColor());
        }
        if (value.getClearButtonBackground() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getClearButtonBackground());
        }
        if (value.getClearButtonBackgroundPressed() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getClearButtonBackgroundPressed());
        }
        if (value.getClearButtonTextColor() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getClearButtonTextColor());
        }
        if (value.getButtonsBackground() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getButtonsBackground());
        }
      }
    };
    this.__insertionAdapterOfThemesResponse_1 = new EntityInsertionAdapter<ThemesResponse>(__db) {
      @Override
      public String createQuery() {
        // Same column list and binding as the abort insert; only the conflict clause differs.
        return "INSERT OR REPLACE INTO `saved_themes` (`user_view`,`base_theme`,`expr_bg_color`,`display_text_color`,`num_btn_bg`,`num_btn_bg_pressed`,`num_btn_text_color`,`eq_btn_bg`,`eq_btn_bg_pressed`,`eq_btn_text_color`,`op_btn_bg`,`op_btn_bg_pressed`,`op_btn_text_color`,`cl_btn_bg`,`cl_btn_bg_pressed`,`cl_btn_text_color`,`buttons_bg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThemesResponse value) {
        // Indices must stay in step with the column list above: index 1 is user_view and index 17
        // is buttons_bg.
        if (value.getUserView() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserView());
        }
        if (value.getBaseTheme() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBaseTheme());
        }
        if (value.getExpressionBackgroundColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExpressionBackgroundColor());
        }
        if (value.getDisplayTextColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayTextColor());
        }
        if (value.getNumberButtonBackground() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNumberButtonBackground());
        }
        if (value.getNumberButtonBackgroundPressed() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNumberButtonBackgroundPressed());
        }
        if (value.getNumberButtonTextColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNumberButtonTextColor());
        }
        if (value.getEqualButtonBackground() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEqualButtonBackground());
        }
        if (value.getEqualButtonBackgroundPressed() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEqualButtonBackgroundPressed());
        }
        if (value.getEqualButtonTextColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEqualButtonTextColor());
        }
        if (value.getOperatorButtonBackground() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOperatorButtonBackground());
        }
        if (value.getOperatorButtonBackgroundPressed() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOperatorButtonBackgroundPressed());
        }
        if (value.getOperatorButtonTextColor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOperatorButtonTextColor());
        }
        if (value.getClearButtonBackground() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getClearButtonBackground());
        }
        if (value.getClearButtonBackgroundPressed() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getClearButtonBackgroundPressed());
        }
        if (value.getClearButtonTextColor() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getClearButtonTextColor());
        }
        if (value.getButtonsBackground() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getButtonsBackground());
        }
      }
    };
    this.__deletionAdapterOfThemesResponse = new EntityDeletionOrUpdateAdapter<ThemesResponse>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound; if getUserView is null the WHERE clause compares with NULL, which
        // is never true in SQL, so nothing is deleted.
        return "DELETE FROM `saved_themes` WHERE `user_view` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThemesResponse value) {
        // One placeholder, so only index 1 is bound.
        if (value.getUserView() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserView());
        }
      }
    };
    this.__updateAdapterOfThemesResponse = new EntityDeletionOrUpdateAdapter<ThemesResponse>(__db) {
      @Override
      public String createQuery() {
        // Eighteen placeholders: indices 1 to 17 are the SET values and index 18 is the WHERE key.
        // Because both the first and the last take getUserView, this statement cannot change a
        // row's key, and an object whose key matches no row updates nothing without raising an
        // error.
        return "UPDATE OR ABORT `saved_themes` SET `user_view` = ?,`base_theme` = ?,`expr_bg_color` = ?,`display_text_color` = ?,`num_btn_bg` = ?,`num_btn_bg_pressed` = ?,`num_btn_text_color` = ?,`eq_btn_bg` = ?,`eq_btn_bg_pressed` = ?,`eq_btn_text_color` = ?,`op_btn_bg` = ?,`op_btn_bg_pressed` = ?,`op_btn_text_color` = ?,`cl_btn_bg` = ?,`cl_btn_bg_pressed` = ?,`cl_btn_text_color` = ?,`buttons_bg` = ? WHERE `user_view` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThemesResponse value) {
        if (value.getUserView() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserView());
        }
        if (value.getBaseTheme() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBaseTheme());
        }
        if (value.getExpressionBackgroundColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExpressionBackgroundColor());
        }
        if (value.getDisplayTextColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayTextColor());
        }
        if (value.getNumberButtonBackground() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNumberButtonBackground());
        }
        if (value.getNumberButtonBackgroundPressed() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNumberButtonBackgroundPressed());
        }
        if (value.getNumberButtonTextColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNumberButtonTextColor());
        }
        if (value.getEqualButtonBackground() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEqualButtonBackground());
        }
        if (value.getEqualButtonBackgroundPressed() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEqualButtonBackgroundPressed());
        }
        if (value.getEqualButtonTextColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEqualButtonTextColor());
        }
        if (value.getOperatorButtonBackground() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOperatorButtonBackground());
        }
        if (value.getOperatorButtonBackgroundPressed() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOperatorButtonBackgroundPressed());
        }
        if (value.getOperatorButtonTextColor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOperatorButtonTextColor());
        }
        if (value.getClearButtonBackground() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getClearButtonBackground());
        }
        if (value.getClearButtonBackgroundPressed() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getClearButtonBackgroundPressed());
        }
        if (value.getClearButtonTextColor() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getClearButtonTextColor());
        }
        if (value.getButtonsBackground() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getButtonsBackground());
        }
        // Index 18 binds the key for the WHERE clause; a null user_view binds NULL here, which
        // matches no row, so the update then affects nothing.
        if (value.getUserView() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserView());
        }
      }
    };
    this.__preparedStmtOfDeleteAllThemes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every saved theme is removed.
        final String _query = "DELETE FROM saved_themes";
        return _query;
      }
    };
  }

  @Override
  public long insertTheme(final ThemesResponse theme) {
    // Write pattern shared by all five entity methods: assert, begin, run the statement, mark
    // success, and end in finally. endTransaction commits only if setTransactionSuccessful was
    // reached; an exception skips that call, so the work is rolled back before the exception
    // propagates.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns SQLite's row id for the new row, not the text user_view; a conflicting row makes
      // the ABORT insert throw a constraint exception, which rolls the transaction back.
      long _result = __insertionAdapterOfThemesResponse.insertAndReturnId(theme);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertThemes(final List<ThemesResponse> themes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the REPLACE insert once per list element inside one transaction, so either every
      // element is written or, if any write throws, none are; an empty list writes nothing and
      // commits.
      __insertionAdapterOfThemesResponse_1.insert(themes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTheme(final ThemesResponse theme) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows from handle is discarded, so callers cannot tell whether a
      // matching row existed.
      __deletionAdapterOfThemesResponse.handle(theme);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTheme(final ThemesResponse theme) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of updated rows is discarded; an object with no matching key leaves the table
      // unchanged and reports nothing.
      __updateAdapterOfThemesResponse.handle(theme);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateThemes(final List<ThemesResponse> themes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Applies the update statement to each element in turn within the one transaction, so a
      // failure on any element rolls back the earlier ones too.
      __updateAdapterOfThemesResponse.handleMultiple(themes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllThemes() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllThemes.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is not used; an already empty table simply deletes zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllThemes.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ThemesResponse>> getAllThemes() {
    // Full-table read with no ORDER BY, so the list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM saved_themes";
    // Takes a pooled query object with zero bind arguments; it is kept for the life of the
    // LiveData and reused on each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells the invalidation tracker which table to watch; the false flag
    // runs the query outside a transaction, and the Callable runs each time the LiveData is active
    // and saved_themes has changed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"saved_themes"}, false, new Callable<List<ThemesResponse>>() {
      @Override
      public List<ThemesResponse> call() throws Exception {
        // Runs the pooled query directly on the cursor without copying it and with no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so SELECT * column order does not
          // matter; a missing column throws instead of reading the wrong field.
          final int _cursorIndexOfUserView = CursorUtil.getColumnIndexOrThrow(_cursor, "user_view");
          final int _cursorIndexOfBaseTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "base_theme");
          final int _cursorIndexOfExpressionBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "expr_bg_color");
          final int _cursorIndexOfDisplayTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "display_text_color");
          final int _cursorIndexOfNumberButtonBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "num_btn_bg");
          final int _cursorIndexOfNumberButtonBackgroundPressed = CursorUtil.getColumnIndexOrThrow(_cursor, "num_btn_bg_pressed");
          final int _cursorIndexOfNumberButtonTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "num_btn_text_color");
          final int _cursorIndexOfEqualButtonBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "eq_btn_bg");
          final int _cursorIndexOfEqualButtonBackgroundPressed = CursorUtil.getColumnIndexOrThrow(_cursor, "eq_btn_bg_pressed");
          final int _cursorIndexOfEqualButtonTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "eq_btn_text_color");
          final int _cursorIndexOfOperatorButtonBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "op_btn_bg");
          final int _cursorIndexOfOperatorButtonBackgroundPressed = CursorUtil.getColumnIndexOrThrow(_cursor, "op_btn_bg_pressed");
          final int _cursorIndexOfOperatorButtonTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "op_btn_text_color");
          final int _cursorIndexOfClearButtonBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "cl_btn_bg");
          final int _cursorIndexOfClearButtonBackgroundPressed = CursorUtil.getColumnIndexOrThrow(_cursor, "cl_btn_bg_pressed");
          final int _cursorIndexOfClearButtonTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cl_btn_text_color");
          final int _cursorIndexOfButtonsBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "buttons_bg");
          // Sized from the row count; an empty table yields an empty list rather than null.
          final List<ThemesResponse> _result = new ArrayList<ThemesResponse>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ThemesResponse _item;
            final String _tmpUserView;
            // getString returns null for a NULL column, so fields stored as NULL by the bind code
            // come back as null.
            _tmpUserView = _cursor.getString(_cursorIndexOfUserView);
            final String _tmpBaseTheme;
            _tmpBaseTheme = _cursor.getString(_cursorIndexOfBaseTheme);
            final String _tmpExpressionBackgroundColor;
            _tmpExpressionBackgroundColor = _cursor.getString(_cursorIndexOfExpressionBackgroundColor);
            final String _tmpDisplayTextColor;
            _tmpDisplayTextColor = _cursor.getString(_cursorIndexOfDisplayTextColor);
            final String _tmpNumberButtonBackground;
            _tmpNumberButtonBackground = _cursor.getString(_cursorIndexOfNumberButtonBackground);
            final String _tmpNumberButtonBackgroundPressed;
            _tmpNumberButtonBackgroundPressed = _cursor.getString(_cursorIndexOfNumberButtonBackgroundPressed);
            final String _tmpNumberButtonTextColor;
            _tmpNumberButtonTextColor = _cursor.getString(_cursorIndexOfNumberButtonTextColor);
            final String _tmpEqualButtonBackground;
            _tmpEqualButtonBackground = _cursor.getString(_cursorIndexOfEqualButtonBackground);
            final String _tmpEqualButtonBackgroundPressed;
            _tmpEqualButtonBackgroundPressed = _cursor.getString(_cursorIndexOfEqualButtonBackgroundPressed);
            final String _tmpEqualButtonTextColor;
            _tmpEqualButtonTextColor = _cursor.getString(_cursorIndexOfEqualButtonTextColor);
            final String _tmpOperatorButtonBackground;
            _tmpOperatorButtonBackground = _cursor.getString(_cursorIndexOfOperatorButtonBackground);
            final String _tmpOperatorButtonBackgroundPressed;
            _tmpOperatorButtonBackgroundPressed = _cursor.getString(_cursorIndexOfOperatorButtonBackgroundPressed);
            final String _tmpOperatorButtonTextColor;
            _tmpOperatorButtonTextColor = _cursor.getString(_cursorIndexOfOperatorButtonTextColor);
            final String _tmpClearButtonBackground;
            _tmpClearButtonBackground = _cursor.getString(_cursorIndexOfClearButtonBackground);
            final String _tmpClearButtonBackgroundPressed;
            _tmpClearButtonBackgroundPressed = _cursor.getString(_cursorIndexOfClearButtonBackgroundPressed);
            final String _tmpClearButtonTextColor;
            _tmpClearButtonTextColor = _cursor.getString(_cursorIndexOfClearButtonTextColor);
            final String _tmpButtonsBackground;
            _tmpButtonsBackground = _cursor.getString(_cursorIndexOfButtonsBackground);
            // Argument order must match the ThemesResponse constructor, which takes the seventeen
            // values in the same order as the table columns.
            _item = new ThemesResponse(_tmpUserView,_tmpBaseTheme,_tmpExpressionBackgroundColor,_tmpDisplayTextColor,_tmpNumberButtonBackground,_tmpNumberButtonBackgroundPressed,_tmpNumberButtonTextColor,_tmpEqualButtonBackground,_tmpEqualButtonBackgroundPressed,_tmpEqualButtonTextColor,_tmpOperatorButtonBackground,_tmpOperatorButtonBackgroundPressed,_tmpOperatorButtonTextColor,_tmpClearButtonBackground,_tmpClearButtonBackgroundPressed,_tmpClearButtonTextColor,_tmpButtonsBackground);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, while the query object stays open for the next
          // invalidation.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this Callable is garbage-collected, that is, after
      // the LiveData built around it is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<ThemesResponse> getTheme(final String theme) {
    // Filters on base_theme, not on the user_view key that the delete and update statements match,
    // so several rows may qualify.
    final String _sql = "SELECT * FROM saved_themes WHERE base_theme = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and base_theme = NULL is never true in SQL, so the LiveData then
    // always yields null.
    if (theme == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, theme);
    }
    // Same invalidation setup as getAllThemes, but each run emits a single ThemesResponse or null.
    return __db.getInvalidationTracker().createLiveData(new String[]{"saved_themes"}, false, new Callable<ThemesResponse>() {
      @Override
      public ThemesResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Index lookup by name, as in getAllThemes, failing fast if the table lacks a column.
          final int _cursorIndexOfUserView = CursorUtil.getColumnIndexOrThrow(_cursor, "user_view");
          final int _cursorIndexOfBaseTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "base_theme");
          final int _cursorIndexOfExpressionBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "expr_bg_color");
          final int _cursorIndexOfDisplayTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "display_text_color");
          final int _cursorIndexOfNumberButtonBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "num_btn_bg");
          final int _cursorIndexOfNumberButtonBackgroundPressed = CursorUtil.getColumnIndexOrThrow(_cursor, "num_btn_bg_pressed");
          final int _cursorIndexOfNumberButtonTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "num_btn_text_color");
          final int _cursorIndexOfEqualButtonBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "eq_btn_bg");
          final int _cursorIndexOfEqualButtonBackgroundPressed = CursorUtil.getColumnIndexOrThrow(_cursor, "eq_btn_bg_pressed");
          final int _cursorIndexOfEqualButtonTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "eq_btn_text_color");
          final int _cursorIndexOfOperatorButtonBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "op_btn_bg");
          final int _cursorIndexOfOperatorButtonBackgroundPressed = CursorUtil.getColumnIndexOrThrow(_cursor, "op_btn_bg_pressed");
          final int _cursorIndexOfOperatorButtonTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "op_btn_text_color");
          final int _cursorIndexOfClearButtonBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "cl_btn_bg");
          final int _cursorIndexOfClearButtonBackgroundPressed = CursorUtil.getColumnIndexOrThrow(_cursor, "cl_btn_bg_pressed");
          final int _cursorIndexOfClearButtonTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "cl_btn_text_color");
          final int _cursorIndexOfButtonsBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "buttons_bg");
          final ThemesResponse _result;
          // Only the first matching row is read; with several rows sharing a base_theme and no
          // ORDER BY, which one wins is not fixed by this query.
          if(_cursor.moveToFirst()) {
            final String _tmpUserView;
            _tmpUserView = _cursor.getString(_cursorIndexOfUserView);
            final String _tmpBaseTheme;
            _tmpBaseTheme = _cursor.getString(_cursorIndexOfBaseTheme);
            final String _tmpExpressionBackgroundColor;
            _tmpExpressionBackgroundColor = _cursor.getString(_cursorIndexOfExpressionBackgroundColor);
            final String _tmpDisplayTextColor;
            _tmpDisplayTextColor = _cursor.getString(_cursorIndexOfDisplayTextColor);
            final String _tmpNumberButtonBackground;
            _tmpNumberButtonBackground = _cursor.getString(_cursorIndexOfNumberButtonBackground);
            final String _tmpNumberButtonBackgroundPressed;
            _tmpNumberButtonBackgroundPressed = _cursor.getString(_cursorIndexOfNumberButtonBackgroundPressed);
            final String _tmpNumberButtonTextColor;
            _tmpNumberButtonTextColor = _cursor.getString(_cursorIndexOfNumberButtonTextColor);
            final String _tmpEqualButtonBackground;
            _tmpEqualButtonBackground = _cursor.getString(_cursorIndexOfEqualButtonBackground);
            final String _tmpEqualButtonBackgroundPressed;
            _tmpEqualButtonBackgroundPressed = _cursor.getString(_cursorIndexOfEqualButtonBackgroundPressed);
            final String _tmpEqualButtonTextColor;
            _tmpEqualButtonTextColor = _cursor.getString(_cursorIndexOfEqualButtonTextColor);
            final String _tmpOperatorButtonBackground;
            _tmpOperatorButtonBackground = _cursor.getString(_cursorIndexOfOperatorButtonBackground);
            final String _tmpOperatorButtonBackgroundPressed;
            _tmpOperatorButtonBackgroundPressed = _cursor.getString(_cursorIndexOfOperatorButtonBackgroundPressed);
            final String _tmpOperatorButtonTextColor;
            _tmpOperatorButtonTextColor = _cursor.getString(_cursorIndexOfOperatorButtonTextColor);
            final String _tmpClearButtonBackground;
            _tmpClearButtonBackground = _cursor.getString(_cursorIndexOfClearButtonBackground);
            final String _tmpClearButtonBackgroundPressed;
            _tmpClearButtonBackgroundPressed = _cursor.getString(_cursorIndexOfClearButtonBackgroundPressed);
            final String _tmpClearButtonTextColor;
            _tmpClearButtonTextColor = _cursor.getString(_cursorIndexOfClearButtonTextColor);
            final String _tmpButtonsBackground;
            _tmpButtonsBackground = _cursor.getString(_cursorIndexOfButtonsBackground);
            _result = new ThemesResponse(_tmpUserView,_tmpBaseTheme,_tmpExpressionBackgroundColor,_tmpDisplayTextColor,_tmpNumberButtonBackground,_tmpNumberButtonBackgroundPressed,_tmpNumberButtonTextColor,_tmpEqualButtonBackground,_tmpEqualButtonBackgroundPressed,_tmpEqualButtonTextColor,_tmpOperatorButtonBackground,_tmpOperatorButtonBackgroundPressed,_tmpOperatorButtonTextColor,_tmpClearButtonBackground,_tmpClearButtonBackgroundPressed,_tmpClearButtonTextColor,_tmpButtonsBackground);
          } else {
            // No matching row gives null, so observers must handle a null theme.
            _result = null;
          }
          return _result;
        } finally {
          // Closed on every path, including when a column lookup above throws.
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
