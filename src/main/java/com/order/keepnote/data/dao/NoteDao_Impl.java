/*
 * Stores and loads notes in the notes table through a RoomDatabase, turning each note's title,
 * text, attachment blocks and edit date into column values with one shared RoomConverters
 * instance. The constructor builds an insert, a delete and an update adapter plus one shared
 * delete-all statement. Every write method wraps its adapter call in a transaction that commits
 * only if the call returns normally, so a thrown exception rolls the whole call back. The two
 * reads return LiveData that reruns its query whenever the notes table changes and maps each row
 * back into a Note with the same converters in reverse.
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

import com.order.keepnote.model.note.Note;
import com.order.keepnote.model.RoomConverters;
import com.order.keepnote.model.note.AttachmentBlock;
import com.order.keepnote.model.note.Text;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class NoteDao_Impl implements NoteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Note> __insertionAdapterOfNote;
  /**
   * One converter instance serves all binders and readers, so a value written by textToString is
   * read back by the same object's stringToText.
   */
  private final RoomConverters __roomConverters = new RoomConverters();

  private final EntityDeletionOrUpdateAdapter<Note> __deletionAdapterOfNote;

  private final EntityDeletionOrUpdateAdapter<Note> __updateAdapterOfNote;

  /**
   * Reusable DELETE FROM notes statement; each use must acquire it and release it afterwards, as
   * deleteAllNotes does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotes;

  public NoteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNote = new EntityInsertionAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        // The key is generated: an id of 0 is bound as NULL through nullif, so SQLite picks the
        // next id; any other id replaces the row that has it.
        return "INSERT OR REPLACE INTO `notes` (`id`,`title`,`text`,`attachmentBlocks`,`lastEditDate`,`directoryId`,`savedDirectoryId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        stmt.bindLong(1, value.getId());
        {
          // Title and text go through the same converter; when it returns null the column is bound
          // as SQL NULL instead of a string.
          final String _tmp = __roomConverters.textToString(value.getTitle());
          if (_tmp == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, _tmp);
          }
        }
        {
          final String _tmp = __roomConverters.textToString(value.getText());
          if (_tmp == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmp);
          }
        }
        {
          // The whole attachment list is stored as one string column, or NULL when the converter
          // returns null.
          final String _tmp = __roomConverters.attachmentBlocksListToString(value.getAttachmentBlocks());
          if (_tmp == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmp);
          }
        }
        {
          // The edit date is always bound as a number, never NULL, so lastEditDate always holds
          // whatever long dateToLong produced.
          final long _tmp = __roomConverters.dateToLong(value.getLastEditDate());
          stmt.bindLong(5, _tmp);
        }
        stmt.bindLong(6, value.getDirectoryId());
        stmt.bindLong(7, value.getSavedDirectoryId());
      }
    };
    // Deletes by id alone: only the id is bound, so the other fields of the passed note play no
    // part, and a note whose id matches no row removes nothing.
    this.__deletionAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `notes` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `notes` SET `id` = ?,`title` = ?,`text` = ?,`attachmentBlocks` = ?,`lastEditDate` = ?,`directoryId` = ?,`savedDirectoryId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        stmt.bindLong(1, value.getId());
        {
          final String _tmp = __roomConverters.textToString(value.getTitle());
          if (_tmp == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, _tmp);
          }
        }
        {
          final String _tmp = __roomConverters.textToString(value.getText());
          if (_tmp == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmp);
          }
        }
        {
          final String _tmp = __roomConverters.attachmentBlocksListToString(value.getAttachmentBlocks());
          if (_tmp == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmp);
          }
        }
        {
          final long _tmp = __roomConverters.dateToLong(value.getLastEditDate());
          stmt.bindLong(5, _tmp);
        }
        stmt.bindLong(6, value.getDirectoryId());
        stmt.bindLong(7, value.getSavedDirectoryId());
        // The WHERE id takes the same value as the SET id at position 1, so a note with id 4 runs
        // SET id = 4, ... WHERE id = 4: the row keeps its id and every other column is
        // overwritten, while an id with no row changes nothing.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllNotes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notes";
        return _query;
      }
    };
  }

  @Override
  public long insertNote(final Note note) {
    // This method opens a blocking transaction of its own, so this check makes it fail at once
    // when called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id. For a note with id 0 that is the id SQLite chose, and this method does
      // not write it back into the passed note, so the caller must take it from the return value.
      long _result = __insertionAdapterOfNote.insertAndReturnId(note);
      // Marks the commit; if insertAndReturnId throws, this line is skipped and endTransaction in
      // finally rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertNotes(final List<Note> notes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All notes go in within one transaction, so if any insert throws, none of the list is kept.
      __insertionAdapterOfNote.insert(notes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNote(final Note note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNote.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotes(final List<Note> notes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each note is deleted by its id inside the single transaction, so a failure part-way leaves
      // every row in place.
      __deletionAdapterOfNote.handleMultiple(notes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNote(final Note note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNote.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNotes(final List<Note> notes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each note is rewritten by its id as in updateNote, but all in one transaction, so either
      // every update in the list is kept or none is.
      __updateAdapterOfNote.handleMultiple(notes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllNotes() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNotes.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Note>> getAllNotes() {
    final String _sql = "SELECT * FROM notes ORDER BY id";
    // Acquired once, with no arguments; the same statement is reused each time the LiveData reruns
    // the query and is released only when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the notes table: any change to it invalidates this LiveData, which reruns call() on
    // Room's query executor while it has active observers; false means the query is not wrapped in
    // a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"notes"}, false, new Callable<List<Note>>() {
      @Override
      public List<Note> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run; getColumnIndexOrThrow throws when
          // a column is missing, so a table without any of these seven columns fails here rather
          // than reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfAttachmentBlocks = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentBlocks");
          final int _cursorIndexOfLastEditDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEditDate");
          final int _cursorIndexOfDirectoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "directoryId");
          final int _cursorIndexOfSavedDirectoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "savedDirectoryId");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Note _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final com.order.keepnote.model.note.Text _tmpTitle;
            final String _tmp_Title;
            // A NULL title reaches the converter as null, and what stringToText makes of null
            // decides the Text the note gets.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmp_Title = null;
            } else {
              _tmp_Title = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpTitle = __roomConverters.stringToText(_tmp_Title);
            final com.order.keepnote.model.note.Text _tmpText;
            final String _tmp_Text;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmp_Text = null;
            } else {
              _tmp_Text = _cursor.getString(_cursorIndexOfText);
            }
            _tmpText = __roomConverters.stringToText(_tmp_Text);
            final List<AttachmentBlock> _tmpAttachmentBlocks;
            final String _tmp_AttachmentBlocks;
            if (_cursor.isNull(_cursorIndexOfAttachmentBlocks)) {
              _tmp_AttachmentBlocks = null;
            } else {
              _tmp_AttachmentBlocks = _cursor.getString(_cursorIndexOfAttachmentBlocks);
            }
            _tmpAttachmentBlocks = __roomConverters.stringToAttachmentBlocks(_tmp_AttachmentBlocks);
            final Date _tmpLastEditDate;
            final long _tmp_LastEditDate;
            // The edit date is read as a plain long with no NULL check, matching the write side,
            // which always binds a number.
            _tmp_LastEditDate = _cursor.getLong(_cursorIndexOfLastEditDate);
            _tmpLastEditDate = __roomConverters.longToDate(_tmp_LastEditDate);
            final long _tmpDirectoryId;
            _tmpDirectoryId = _cursor.getLong(_cursorIndexOfDirectoryId);
            final long _tmpSavedDirectoryId;
            _tmpSavedDirectoryId = _cursor.getLong(_cursorIndexOfSavedDirectoryId);
            // Arguments follow the same order as the columns bound on write: id, title, text,
            // attachmentBlocks, lastEditDate, directoryId, savedDirectoryId.
            _item = new Note(_tmpId,_tmpTitle,_tmpText,_tmpAttachmentBlocks,_tmpLastEditDate,_tmpDirectoryId,_tmpSavedDirectoryId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a converter throws part-way through the
          // rows.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when the callable is garbage collected, because every
        // rerun of call() still needs it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Note> getNote(final long id) {
    final String _sql = "SELECT * FROM notes WHERE id = ?";
    // The id is bound once here, so the returned LiveData always follows that one note and reruns
    // on any change to the notes table.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"notes"}, false, new Callable<Note>() {
      @Override
      public Note call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfAttachmentBlocks = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentBlocks");
          final int _cursorIndexOfLastEditDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEditDate");
          final int _cursorIndexOfDirectoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "directoryId");
          final int _cursorIndexOfSavedDirectoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "savedDirectoryId");
          final Note _result;
          // Only the first row is read; when no row has the id, for example after the note was
          // deleted, the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final com.order.keepnote.model.note.Text _tmpTitle;
            final String _tmp_Title;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmp_Title = null;
            } else {
              _tmp_Title = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpTitle = __roomConverters.stringToText(_tmp_Title);
            final com.order.keepnote.model.note.Text _tmpText;
            final String _tmp_Text;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmp_Text = null;
            } else {
              _tmp_Text = _cursor.getString(_cursorIndexOfText);
            }
            _tmpText = __roomConverters.stringToText(_tmp_Text);
            final List<AttachmentBlock> _tmpAttachmentBlocks;
            final String _tmp_AttachmentBlocks;
            if (_cursor.isNull(_cursorIndexOfAttachmentBlocks)) {
              _tmp_AttachmentBlocks = null;
            } else {
              _tmp_AttachmentBlocks = _cursor.getString(_cursorIndexOfAttachmentBlocks);
            }
            _tmpAttachmentBlocks = __roomConverters.stringToAttachmentBlocks(_tmp_AttachmentBlocks);
            final Date _tmpLastEditDate;
            final long _tmp_LastEditDate;
            _tmp_LastEditDate = _cursor.getLong(_cursorIndexOfLastEditDate);
            _tmpLastEditDate = __roomConverters.longToDate(_tmp_LastEditDate);
            final long _tmpDirectoryId;
            _tmpDirectoryId = _cursor.getLong(_cursorIndexOfDirectoryId);
            final long _tmpSavedDirectoryId;
            _tmpSavedDirectoryId = _cursor.getLong(_cursorIndexOfSavedDirectoryId);
            _result = new Note(_tmpId,_tmpTitle,_tmpText,_tmpAttachmentBlocks,_tmpLastEditDate,_tmpDirectoryId,_tmpSavedDirectoryId);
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
