/*
 * Implements MessageDao on a RoomDatabase. A single insert adapter, shared statements for delete
 * and two column updates, and bound queries for reads each run through CoroutinesRoom, with every
 * write inside a transaction. Dates are converted to a Long timestamp by DateConverter on the way
 * in and back to an Instant on the way out. getMessagePreviewList joins messages with affairs and
 * returns a Flow that reruns whenever either table changes. nullableLong keeps NULL columns as
 * null when previews are built.
 */
package com.jalverio.organizer.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalverio.organizer.database.converter.DateConverter;
import com.jalverio.organizer.database.entity.Message;
import com.jalverio.organizer.messages.domain.MessagePreview;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import org.threeten.bp.Instant;
import org.threeten.bp.ZonedDateTime;

/**
 * Room DAO for messages, written by hand in the form of OutboxTaskDao_Impl. Message.date is the
 * sendDate column.
 */
@SuppressWarnings("unchecked")
public final class MessageDao_Impl implements MessageDao {
  private final RoomDatabase __db;

  /**
   * Uses OR IGNORE with the id bound as given; a conflicting row is skipped without an error.
   */
  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;

  private final DateConverter __dateConverter = new DateConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteMessage;

  /**
   * Sets wasSent and sendDate in one statement, so both change together.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageWasSent;

  /**
   * Replaces imagePath for a single message.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageImagePath;

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `message` (`id`,`subject`,`categoryId`,`templateId`,`text`,`isPostponed`,`wasSent`,`sendDate`,`imagePath`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        stmt.bindLong(1, value.getId());
        if (value.getSubject() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubject());
        }
        stmt.bindLong(3, value.getCategoryId());
        stmt.bindLong(4, value.getTemplateId());
        if (value.getText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getText());
        }
        stmt.bindLong(6, value.isPostponed() ? 1 : 0);
        stmt.bindLong(7, value.getWasSent() ? 1 : 0);
        // The date becomes a Long timestamp, and a null result is bound as SQL NULL.
        final Long _tmp = __dateConverter.instantToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImagePath());
        }
      }
    };
    this.__preparedStmtOfDeleteMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMessageWasSent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE message SET wasSent = ?, sendDate = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMessageImagePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE message SET imagePath = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertMessage(final Message message, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new row id; on Android, an insert that OR IGNORE skips reports -1 rather
          // than throwing.
          final Long _result = __insertionAdapterOfMessage.insertAndReturnId(message);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getMessage(final long messageId, final Continuation<? super Message> $completion) {
    // With no LIMIT, the first row returned is used; an unknown id gives null.
    final String _sql = "SELECT * FROM message WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, messageId);
    return CoroutinesRoom.execute(__db, false, new Callable<Message>() {
      @Override
      public Message call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfIsPostponed = CursorUtil.getColumnIndexOrThrow(_cursor, "isPostponed");
          final int _cursorIndexOfWasSent = CursorUtil.getColumnIndexOrThrow(_cursor, "wasSent");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sendDate");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final Message _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            // The NULL check comes before getLong, so a missing sendDate reaches the converter as
            // null and is not read as timestamp 0.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            final Instant _tmpDate = __dateConverter.instantFromTimestamp(_tmp);
            _result = new Message(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfSubject),
                _cursor.getLong(_cursorIndexOfCategoryId), _cursor.getLong(_cursorIndexOfTemplateId),
                _cursor.getString(_cursorIndexOfText), _cursor.getInt(_cursorIndexOfIsPostponed) != 0,
                _cursor.getInt(_cursorIndexOfWasSent) != 0, _tmpDate, _cursor.getString(_cursorIndexOfImagePath));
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
  public Flow<List<MessagePreview>> getMessagePreviewList(final boolean wasSent) {
    // The LEFT OUTER JOIN keeps messages that have no matching affair, and their category and
    // title come back null. SQLite sorts NULL sendDate values first under ORDER BY.
    final String _sql = "SELECT message.id, message.creationDate, message.reminderTimestamp, message.sendDate, message.text, message.wasSent, affair.category, affair.title, message.imagePath FROM message LEFT OUTER JOIN affair ON (affair.id = message.affairId) WHERE message.wasSent = ? ORDER BY message.sendDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The filter is bound as 1 for sent messages and 0 for unsent ones.
    _statement.bindLong(1, wasSent ? 1 : 0);
    // A write to either message or affair makes the Flow run the query again and emit a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"message","affair"}, new Callable<List<MessagePreview>>() {
      @Override
      public List<MessagePreview> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MessagePreview> _result = new ArrayList<MessagePreview>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Indexes follow the SELECT order: 0 id, 1 creationDate, 2 reminderTimestamp, 3
            // sendDate, 4 text, 5 wasSent, 6 category, 7 title, 8 imagePath. The columns that may
            // be NULL go through nullableLong.
            _result.add(new MessagePreview(_cursor.getLong(0), nullableLong(_cursor, 1),
                nullableLong(_cursor, 2), nullableLong(_cursor, 3), _cursor.getString(4),
                _cursor.getInt(5) != 0, nullableLong(_cursor, 6), _cursor.getString(7),
                _cursor.getString(8)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The Flow's runs share the bound statement, so it is released only when the Callable is
        // finalized.
        _statement.release();
      }
    });
  }

  /**
   * Returns null for a SQL NULL, where getLong would return a number.
   */
  private static Long nullableLong(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getLong(index);
  }

  @Override
  public Object deleteMessage(final long messageId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessage.acquire();
        _stmt.bindLong(1, messageId);
        __db.beginTransaction();
        try {
          // An id with no row leaves the table unchanged.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteMessage.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateMessageWasSent(final long messageId, final boolean wasSent,
      final ZonedDateTime date, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageWasSent.acquire();
        _stmt.bindLong(1, wasSent ? 1 : 0);
        // The ZonedDateTime is turned into an Instant and then a Long; a null date stores NULL in
        // sendDate, so marking a message with no date clears it.
        final Long _tmp = __dateConverter.instantToTimestamp(date == null ? null : date.toInstant());
        if (_tmp == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindLong(2, _tmp);
        }
        _stmt.bindLong(3, messageId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateMessageWasSent.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateMessageImagePath(final long messageId, final String imagePath,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageImagePath.acquire();
        // A null path stores NULL, which clears the message's image.
        if (imagePath == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, imagePath);
        }
        _stmt.bindLong(2, messageId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateMessageImagePath.release(_stmt);
        }
      }
    }, $completion);
  }
}
