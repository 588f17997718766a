/*
 * Implements AffairDao against the Room database with prepared statements, entity adapters and
 * cursor readers. Writes run through CoroutinesRoom.execute. Single-statement updates and deletes
 * share executeShared, and the transactional Kotlin bodies run under withTransaction so that their
 * nested calls join one transaction. Reads that return affairs with items first collect the affair
 * ids from the cursor. They then fill one item list per affair through a batched IN query and
 * finally build the result objects. bindAffair and __entityCursorConverter_Affair fix the column
 * order and the defaults used for whole-affair writes and reads.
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

import com.jalverio.organizer.database.entity.Affair;
import com.jalverio.organizer.database.entity.AffairItem;
import com.jalverio.organizer.database.entity.AffairReminder;
import com.jalverio.organizer.database.model.AffairWithItems;
import com.jalverio.organizer.database.model.AffairWithItemsAndReminderId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for affairs and their items, written by hand in the form of OutboxTaskDao_Impl. Items
 * are fetched per affair through affair_items.affair_id.
 */
@SuppressWarnings("unchecked")
public final class AffairDao_Impl extends AffairDao {
  private final RoomDatabase __db;

  /**
   * The adapters are built once here and reused on every call of insertAffair, insertAffairItems
   * and updateAffair.
   */
  private final EntityInsertionAdapter<Affair> __insertionAdapterOfAffair;

  private final EntityInsertionAdapter<AffairItem> __insertionAdapterOfAffairItem;

  private final EntityDeletionOrUpdateAdapter<Affair> __updateAdapterOfAffair;

  /**
   * Shared statements for the single-table updates and deletes; executeShared binds each one
   * afresh on every call and releases it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAffairActiveStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAffairCategory;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAffairBackgroundIndex;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAffairItemChecked;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAffairItems;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAffairReminders;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAffairRow;

  public AffairDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAffair = new EntityInsertionAdapter<Affair>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a new rowid; any other id is
        // inserted as given, and ABORT makes a clash throw.
        return "INSERT OR ABORT INTO `affair` (`id`,`title`,`category`,`isActive`,`backgroundIndex`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Affair value) {
        bindAffair(stmt, value);
      }
    };
    this.__insertionAdapterOfAffairItem = new EntityInsertionAdapter<AffairItem>(__db) {
      @Override
      public String createQuery() {
        // Items follow the same nullif rule; with OR REPLACE, an item whose id is already stored
        // replaces that whole row, including its affair_id and orderNumber.
        return "INSERT OR REPLACE INTO `affair_items` (`id`,`checked`,`text`,`affair_id`,`orderNumber`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AffairItem value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getChecked() ? 1 : 0);
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        stmt.bindLong(4, value.getAffairId());
        stmt.bindLong(5, value.getOrderNumber());
      }
    };
    this.__updateAdapterOfAffair = new EntityDeletionOrUpdateAdapter<Affair>(__db) {
      @Override
      public String createQuery() {
        // The SET list uses positions 1 to 5 in the insert's order, so bindAffair serves both
        // statements. Position 6 is the WHERE id, which equals the id set, so the row keeps its
        // key.
        return "UPDATE OR REPLACE `affair` SET `id` = ?,`title` = ?,`category` = ?,`isActive` = ?,`backgroundIndex` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Affair value) {
        bindAffair(stmt, value);
        stmt.bindLong(6, value.getId());
      }
    };
    // updateAffairActiveStatus and updateAffairIsActive both run this one statement.
    this.__preparedStmtOfUpdateAffairActiveStatus = shared("UPDATE affair SET isActive = ? WHERE id = ?");
    this.__preparedStmtOfUpdateAffairCategory = shared("UPDATE affair SET category = ? WHERE id = ?");
    this.__preparedStmtOfUpdateAffairBackgroundIndex = shared("UPDATE affair SET backgroundIndex = ? WHERE id = ?");
    this.__preparedStmtOfUpdateAffairItemChecked = shared("UPDATE affair_items SET checked = ? WHERE id = ?");
    this.__preparedStmtOfDeleteAllAffairItems = shared("DELETE FROM affair_items WHERE affair_id = ?");
    this.__preparedStmtOfDeleteAffairReminders = shared("DELETE FROM affairreminder WHERE affairId = ?");
    this.__preparedStmtOfDeleteAffairRow = shared("DELETE FROM affair WHERE id = ?");
  }

  /**
   * Wraps a fixed SQL string, so each field above gets a reusable statement without an anonymous
   * class of its own.
   */
  private SharedSQLiteStatement shared(final String query) {
    return new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return query;
      }
    };
  }

  /**
   * Binds positions 1 to 5 in the column order of both affair statements: a null title or category
   * becomes SQL NULL, and isActive becomes 1 or 0.
   */
  private static void bindAffair(SupportSQLiteStatement stmt, Affair value) {
    stmt.bindLong(1, value.getId());
    if (value.getTitle() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getTitle());
    }
    if (value.getCategoryId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, value.getCategoryId());
    }
    stmt.bindLong(4, value.isActive() ? 1 : 0);
    stmt.bindLong(5, value.getBackgroundIndex());
  }

  /**
   * Lets each caller supply its own parameter bindings to executeShared.
   */
  private interface Binder {
    void bind(SupportSQLiteStatement stmt);
  }

  /** Runs a shared update or delete statement in its own transaction. */
  private Object executeShared(final SharedSQLiteStatement shared, final Binder binder,
      final Continuation<? super Unit> $completion) {
    // When this is called from a withTransaction body such as deleteAffair, the callable joins
    // that transaction instead of running on its own.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = shared.acquire();
        // Binding happens before the transaction opens. The statement stays acquired until the
        // release in finally, which frees it for the next call, even one with different arguments.
        binder.bind(_stmt);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Marking success before endTransaction commits the change; if executeUpdateDelete
          // throws, endTransaction rolls it back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          shared.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAffair(final Affair affair, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the row's id, which for an affair passed with id 0 is the one
          // SQLite just assigned.
          final Long _result = __insertionAdapterOfAffair.insertAndReturnId(affair);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAffair(final Affair affair, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds and runs the UPDATE; an affair whose id matches no row changes nothing.
          __updateAdapterOfAffair.handle(affair);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAffairItems(final List<AffairItem> items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All items are written in this one transaction, so a failed insert leaves none of the
          // list stored.
          __insertionAdapterOfAffairItem.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAffairItems(final long affairId, final List<Long> itemIdsToKeep,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built on each call because the number of placeholders follows the list size.
        // Example: affairId 5 with keep ids [10, 0] gives NOT IN (?,?), with 5 bound at 1, 10 at 2
        // and 0 at 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM affair_items WHERE affair_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND id NOT IN (");
        final int _inputSize = itemIdsToKeep.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // This statement is compiled for this call only and is closed in finally rather than
        // shared.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, affairId);
        _argIndex = 2;
        for (Long _item : itemIdsToKeep) {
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
          _stmt.close();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAffairWithItems(final AffairWithItems affairWithItems,
      final Continuation<? super Long> $completion) {
    // Runs the superclass's Kotlin body inside withTransaction, so its DAO calls share one
    // transaction and roll back together if any of them throws.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.insertAffairWithItems(affairWithItems, __cont), $completion);
  }

  @Override
  public Object copyAffair(final long affairId, final Continuation<? super Long> $completion) {
    // The read of the original and the insert of the copy commit together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.copyAffair(affairId, __cont), $completion);
  }

  @Override
  public Object deleteAffair(final long affairId, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.deleteAffair(affairId, __cont), $completion);
  }

  @Override
  public Object updateAffairActiveStatus(final long affairId, final boolean isActive,
      final Continuation<? super Unit> $completion) {
    return executeShared(__preparedStmtOfUpdateAffairActiveStatus, stmt -> {
      stmt.bindLong(1, isActive ? 1 : 0);
      stmt.bindLong(2, affairId);
    }, $completion);
  }

  @Override
  public Object updateAffairIsActive(final long affairId, final boolean isActive,
      final Continuation<? super Unit> $completion) {
    // Binds isActive first and the affair id second, matching the placeholders of the shared
    // UPDATE.
    return executeShared(__preparedStmtOfUpdateAffairActiveStatus, stmt -> {
      stmt.bindLong(1, isActive ? 1 : 0);
      stmt.bindLong(2, affairId);
    }, $completion);
  }

  @Override
  public Object updateAffairCategory(final long affairId, final Long categoryId,
      final Continuation<? super Unit> $completion) {
    return executeShared(__preparedStmtOfUpdateAffairCategory, stmt -> {
      if (categoryId == null) {
        stmt.bindNull(1);
      } else {
        stmt.bindLong(1, categoryId);
      }
      stmt.bindLong(2, affairId);
    }, $completion);
  }

  @Override
  public Object updateAffairBackgroundIndex(final long affairId, final int backgroundIndex,
      final Continuation<? super Unit> $completion) {
    return executeShared(__preparedStmtOfUpdateAffairBackgroundIndex, stmt -> {
      stmt.bindLong(1, backgroundIndex);
      stmt.bindLong(2, affairId);
    }, $completion);
  }

  @Override
  public Object updateAffairItemChecked(final long itemId, final boolean checked,
      final Continuation<? super Unit> $completion) {
    return executeShared(__preparedStmtOfUpdateAffairItemChecked, stmt -> {
      stmt.bindLong(1, checked ? 1 : 0);
      stmt.bindLong(2, itemId);
    }, $completion);
  }

  @Override
  public Object deleteAllAffairItems(final long affairId, final Continuation<? super Unit> $completion) {
    return executeShared(__preparedStmtOfDeleteAllAffairItems, stmt -> stmt.bindLong(1, affairId), $completion);
  }

  @Override
  public Object deleteAffairReminders(final long affairId, final Continuation<? super Unit> $completion) {
    return executeShared(__preparedStmtOfDeleteAffairReminders, stmt -> stmt.bindLong(1, affairId), $completion);
  }

  @Override
  public Object deleteAffairRow(final long affairId, final Continuation<? super Unit> $completion) {
    return executeShared(__preparedStmtOfDeleteAffairRow, stmt -> stmt.bindLong(1, affairId), $completion);
  }

  @Override
  public Flow<List<AffairWithItemsAndReminderId>> getAffairWithItemsAndReminderIdList(final boolean active) {
    // Returns the affair columns plus one correlated subquery per row, which supplies
    // affairReminderId.
    final String _sql = "SELECT affair.*, (SELECT affairreminder.id FROM affairreminder WHERE affairreminder.affairId = affair.id LIMIT 1) AS affairReminderId FROM affair WHERE affair.isActive = ?";
    // The statement is bound once here and run again on each emission, which is why it is released
    // only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, active ? 1 : 0);
    // A write to any of these watched tables re-runs the callable and emits a fresh list.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"affair_items","affairreminder","affair"}, new Callable<List<AffairWithItemsAndReminderId>>() {
      @Override
      public List<AffairWithItemsAndReminderId> call() throws Exception {
        // A single transaction keeps the affair rows consistent with the items fetched after them.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfAffairReminderId = CursorUtil.getColumnIndexOrThrow(_cursor, "affairReminderId");
            final HashMap<Long, ArrayList<AffairItem>> _collectionItems = new HashMap<Long, ArrayList<AffairItem>>();
            // First pass: one empty list per affair id, keyed so that the relation fetch can fill
            // it.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursor.getColumnIndexOrThrow("id"));
              if (!_collectionItems.containsKey(_tmpKey)) {
                _collectionItems.put(_tmpKey, new ArrayList<AffairItem>());
              }
            }
            // Rewinds to before the first row; without this, the second pass would start at the
            // end of the cursor and build an empty result.
            _cursor.moveToPosition(-1);
            // Fills the lists in _collectionItems in place.
            __fetchRelationshipaffairItemsAscomJalverioOrganizerDatabaseEntityAffairItem(_collectionItems);
            final List<AffairWithItemsAndReminderId> _result = new ArrayList<AffairWithItemsAndReminderId>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Affair _tmpAffair = __entityCursorConverter_Affair(_cursor);
              final Long _tmpAffairReminderId;
              // NULL means the subquery found no link row for this affair.
              if (_cursor.isNull(_cursorIndexOfAffairReminderId)) {
                _tmpAffairReminderId = null;
              } else {
                _tmpAffairReminderId = _cursor.getLong(_cursorIndexOfAffairReminderId);
              }
              ArrayList<AffairItem> _tmpItems = _collectionItems.get(_tmpAffair.getId());
              if (_tmpItems == null) {
                _tmpItems = new ArrayList<AffairItem>();
              }
              _result.add(new AffairWithItemsAndReminderId(_tmpAffair, _tmpAffairReminderId, _tmpItems));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only once the callable is garbage collected, because every
        // emission reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<AffairWithItems> getAffairWithItems(final long affairId) {
    final String _sql = "SELECT * FROM affair WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, affairId);
    // Only the affair and item tables are watched, so changes to reminder links do not cause a new
    // emission.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"affair_items","affair"}, new Callable<AffairWithItems>() {
      @Override
      public AffairWithItems call() throws Exception {
        return __queryAffairWithItems(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getAffairWithItemsOnce(final long affairId,
      final Continuation<? super AffairWithItems> $completion) {
    final String _sql = "SELECT * FROM affair WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, affairId);
    return CoroutinesRoom.execute(__db, true, new Callable<AffairWithItems>() {
      @Override
      public AffairWithItems call() throws Exception {
        try {
          // This is a single read, so the statement is released straight away in finally.
          return __queryAffairWithItems(_statement);
        } finally {
          _statement.release();
        }
      }
    }, $completion);
  }

  /** The affair of the query's first row with its items, or null; in one transaction. */
  private AffairWithItems __queryAffairWithItems(RoomSQLiteQuery _statement) {
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final AffairWithItems _result;
        if (_cursor.moveToFirst()) {
          final Affair _tmpAffair = __entityCursorConverter_Affair(_cursor);
          final HashMap<Long, ArrayList<AffairItem>> _collectionItems = new HashMap<Long, ArrayList<AffairItem>>();
          // The map holds one key, so the fetch below runs one IN query with a single placeholder.
          _collectionItems.put(_tmpAffair.getId(), new ArrayList<AffairItem>());
          __fetchRelationshipaffairItemsAscomJalverioOrganizerDatabaseEntityAffairItem(_collectionItems);
          _result = new AffairWithItems(_tmpAffair, _collectionItems.get(_tmpAffair.getId()));
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getAffair(final long affairId, final Continuation<? super Affair> $completion) {
    final String _sql = "SELECT * FROM affair WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, affairId);
    // inTransaction is false because a single SELECT needs no transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<Affair>() {
      @Override
      public Affair call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? __entityCursorConverter_Affair(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAffairTitle(final long affairId, final Continuation<? super String> $completion) {
    // The scalar getters share __queryFirstValue; the kind argument picks the cursor getter used
    // to read the column.
    return __queryFirstValue("SELECT title FROM affair WHERE id = ?", affairId, $completion, KIND_STRING);
  }

  @Override
  public Object getAffairBackgroundIndex(final long affairId, final Continuation<? super Integer> $completion) {
    return __queryFirstValue("SELECT backgroundIndex FROM affair WHERE id = ?", affairId, $completion, KIND_INT);
  }

  @Override
  public Object getAffairUncheckedItemsCount(final long affairId, final Continuation<? super Long> $completion) {
    // COUNT(*) returns one non-null row even for an unknown affair id; for items checked 1, 0 and
    // 0 it gives 2.
    return __queryFirstValue("SELECT COUNT(*) FROM affair_items WHERE affair_id = ? AND checked = 0", affairId, $completion, KIND_LONG);
  }

  @Override
  public Object getReminderId(final long affairReminderId, final Continuation<? super Long> $completion) {
    return __queryFirstValue("SELECT reminderId FROM affairreminder WHERE id = ? LIMIT 1", affairReminderId, $completion, KIND_LONG);
  }

  @Override
  public Object getReminderContent(final long reminderId, final Continuation<? super String> $completion) {
    return __queryFirstValue("SELECT description FROM reminder WHERE id = ?", reminderId, $completion, KIND_STRING);
  }

  /**
   * Selectors for the switch in __queryFirstValue; any value other than KIND_STRING or KIND_INT
   * reads a long.
   */
  private static final int KIND_STRING = 0;

  private static final int KIND_INT = 1;

  private static final int KIND_LONG = 2;

  /**
   * The first column of the first row, read as the given kind, or null when there is no row or
   * the value is NULL.
   */
  private <T> Object __queryFirstValue(final String _sql, final long arg,
      final Continuation<? super T> $completion, final int kind) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, arg);
    // The callable returns Object so that one body can serve the String, Integer and Long getters,
    // which is why the continuation is cast to Continuation<Object>.
    return CoroutinesRoom.execute(__db, false, new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // This check comes before the switch so that getInt and getLong never turn a NULL into
          // 0.
          if (!_cursor.moveToFirst() || _cursor.isNull(0)) {
            return null;
          }
          switch (kind) {
            case KIND_STRING:
              return _cursor.getString(0);
            case KIND_INT:
              return _cursor.getInt(0);
            default:
              return _cursor.getLong(0);
          }
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, (Continuation<Object>) $completion);
  }

  @Override
  public Object getAffairReminder(final long affairId, final Continuation<? super AffairReminder> $completion) {
    final String _sql = "SELECT * FROM affairreminder WHERE affairId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, affairId);
    return CoroutinesRoom.execute(__db, false, new Callable<AffairReminder>() {
      @Override
      public AffairReminder call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up before the cursor moves, so a missing column throws even
          // when no row matches.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAffairId = CursorUtil.getColumnIndexOrThrow(_cursor, "affairId");
          final int _cursorIndexOfReminderId = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderId");
          final AffairReminder _result;
          if (_cursor.moveToFirst()) {
            _result = new AffairReminder(_cursor.getLong(_cursorIndexOfId), _cursor.getLong(_cursorIndexOfAffairId), _cursor.getLong(_cursorIndexOfReminderId));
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

  private Affair __entityCursorConverter_Affair(Cursor cursor) {
    // getColumnIndex returns -1 for an absent column, and the field then takes a default: 0 for id
    // and backgroundIndex, null for title and category, and false for isActive. This lets the
    // converter read any SELECT that returns all or some affair columns, including the list query
    // with its extra affairReminderId column.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfTitle = cursor.getColumnIndex("title");
    // The stored column is named category; it fills the entity's categoryId.
    final int _cursorIndexOfCategoryId = cursor.getColumnIndex("category");
    final int _cursorIndexOfIsActive = cursor.getColumnIndex("isActive");
    final int _cursorIndexOfBackgroundIndex = cursor.getColumnIndex("backgroundIndex");
    final long _tmpId = _cursorIndexOfId == -1 ? 0 : cursor.getLong(_cursorIndexOfId);
    final String _tmpTitle = _cursorIndexOfTitle == -1 ? null : cursor.getString(_cursorIndexOfTitle);
    final Long _tmpCategoryId;
    if (_cursorIndexOfCategoryId == -1 || cursor.isNull(_cursorIndexOfCategoryId)) {
      _tmpCategoryId = null;
    } else {
      _tmpCategoryId = cursor.getLong(_cursorIndexOfCategoryId);
    }
    // Any nonzero stored value reads as true.
    final boolean _tmpIsActive = _cursorIndexOfIsActive != -1 && cursor.getInt(_cursorIndexOfIsActive) != 0;
    final int _tmpBackgroundIndex = _cursorIndexOfBackgroundIndex == -1 ? 0 : cursor.getInt(_cursorIndexOfBackgroundIndex);
    return new Affair(_tmpId, _tmpTitle, _tmpCategoryId, _tmpIsActive, _tmpBackgroundIndex);
  }

  /**
   * Fills the lists in _map in place with the items whose affair_id matches a key. It returns
   * nothing, so callers read the same lists they put in.
   */
  private void __fetchRelationshipaffairItemsAscomJalverioOrganizerDatabaseEntityAffairItem(
      final HashMap<Long, ArrayList<AffairItem>> _map) {
    final Set<Long> _mapKeySet = _map.keySet();
    if (_mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits the number of bound parameters, so large key sets are fetched in chunks of 999
    if (_map.size() > 999) {
      // Each chunk map holds the same list objects as _map, so items added by the recursive call
      // land in the caller's lists. Example: 2500 keys run as chunks of 999, 999 and 502.
      HashMap<Long, ArrayList<AffairItem>> _tmpInnerMap = new HashMap<Long, ArrayList<AffairItem>>(999);
      final Iterator<Long> _iterator = _mapKeySet.iterator();
      int _tmpIndex = 0;
      while (_iterator.hasNext()) {
        final Long _mapKey = _iterator.next();
        _tmpInnerMap.put(_mapKey, _map.get(_mapKey));
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipaffairItemsAscomJalverioOrganizerDatabaseEntityAffairItem(_tmpInnerMap);
          _tmpInnerMap = new HashMap<Long, ArrayList<AffairItem>>(999);
          _tmpIndex = 0;
        }
      }
      // Fetches the last partial chunk; a key count that divides evenly by 999 leaves nothing
      // here.
      if (_tmpIndex > 0) {
        __fetchRelationshipaffairItemsAscomJalverioOrganizerDatabaseEntityAffairItem(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects only the columns the AffairItem constructor below takes.
    _stringBuilder.append("SELECT `id`,`checked`,`text`,`affair_id`,`orderNumber` FROM `affair_items` WHERE `affair_id` IN (");
    final int _inputSize = _mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One placeholder per key; there are at most 999 here, because larger maps were split above.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "affair_id");
      // Without an affair_id column no row can be matched to a list, so every list stays empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndex(_cursor, "checked");
      final int _cursorIndexOfText = CursorUtil.getColumnIndex(_cursor, "text");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndex(_cursor, "orderNumber");
      // Each row is appended to its affair's list in cursor order; rows whose key is not in the
      // map are skipped.
      while(_cursor.moveToNext()) {
        final Long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<AffairItem> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          _tmpRelation.add(new AffairItem(_cursor.getLong(_cursorIndexOfId),
              _cursor.getInt(_cursorIndexOfChecked) != 0, _cursor.getString(_cursorIndexOfText),
              _cursor.getLong(_itemKeyIndex), _cursor.getInt(_cursorIndexOfOrderNumber)));
        }
      }
    } finally {
      // The cursor is closed and the pooled query returned even after the early return above.
      _cursor.close();
      _stmt.release();
    }
  }
}
