/*
 * Implements the group data-access methods against a Room database. Each write runs a prepared
 * statement inside a transaction, and each read maps cursor rows to DKGroup objects. Every public
 * method hands a Callable to CoroutinesRoom.execute along with the caller's Continuation, so
 * Kotlin coroutines can suspend on it. The constructor builds the three entity adapters and the
 * shared clear statement once, and every later call reuses them. Reads share one row mapper that
 * tolerates missing columns but rejects a present creationDate that converts to null.
 */
package com.melnebex.drivekit.databaseutils.dao.group;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnebex.drivekit.databaseutils.Converters;
import com.melnebex.drivekit.databaseutils.entity.DKGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class GroupDao_Impl extends GroupDao {
  /**
   * Every adapter and statement is bound to this database, and every transaction begins and ends
   * on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDKGroup;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDKGroup;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDKGroup;

  /**
   * This statement is compiled once and reused across calls, so each use must acquire it and then
   * release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public GroupDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDKGroup = new EntityInsertionAdapter<DKGroup>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique or primary key is deleted and
        // replaced, so inserting an existing group overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `DKGroup` (`groupId`,`label`,`creationDate`,`description`,`joined`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DKGroup value) {
        // Placeholders are 1-based and follow the column list: groupId is 1, label 2, creationDate
        // 3, description 4 and joined 5.
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabel());
        }
        final Long _tmp;
        // The date is stored as the Long that Converters returns, and a null result is bound as
        // NULL in column 3.
        _tmp = Converters.INSTANCE.dateToTimestamp(value.getCreationDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        final int _tmp_1;
        // SQLite has no boolean type, so joined is stored as 1 for true and 0 for false.
        _tmp_1 = value.getJoined() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
    this.__deletionAdapterOfDKGroup = new EntityDeletionOrUpdateAdapter<DKGroup>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by groupId alone, so the entity's other fields do not affect which row
        // is removed.
        return "DELETE FROM `DKGroup` WHERE `groupId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DKGroup value) {
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
      }
    };
    this.__updateAdapterOfDKGroup = new EntityDeletionOrUpdateAdapter<DKGroup>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `DKGroup` SET `groupId` = ?,`label` = ?,`creationDate` = ?,`description` = ?,`joined` = ? WHERE `groupId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DKGroup value) {
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabel());
        }
        final Long _tmp;
        _tmp = Converters.INSTANCE.dateToTimestamp(value.getCreationDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        final int _tmp_1;
        _tmp_1 = value.getJoined() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // The key is bound twice from the same getGroupId: placeholder 1 sets it and placeholder 6
        // selects the row. For group "g1" both get "g1", so this statement never changes a group's
        // key.
        if (value.getGroupId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroupId());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names ignore case, so this lowercase name targets the DKGroup table, and
        // with no WHERE clause it removes every row.
        final String _query = "DELETE FROM `dkgroup`";
        return _query;
      }
    };
  }

  @Override
  public Object clearTable(Continuation p1) {
    // The true flag tells Room to run the callable as a transaction on its transaction dispatcher.
    // The suspend call resumes with Unit once the callable finishes.
    return CoroutinesRoom.execute(__db, true, (new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally, after
        // endTransaction, so it is returned to the shared pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // This is reached only if the statement ran without throwing, and endTransaction without
          // this mark rolls the transaction back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }), p1);
  }

  @Override
  public Object delete(final DKGroup entity, Continuation p1) {
    return CoroutinesRoom.execute(__db, true, (new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity's groupId and runs the delete; if no row matches, nothing
          // changes and no error is raised.
          __deletionAdapterOfDKGroup.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }), p1);
  }

  @Override
  public Object find(final SupportSQLiteQuery _internalQuery, Continuation p1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the read without a wrapping transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, (new Callable<List<DKGroup>>() {
      @Override
      public List<DKGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // The list is presized to the row count, and a query that matches no rows returns an
          // empty list, not null.
          final List<DKGroup> _result = new ArrayList<DKGroup>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DKGroup _item;
            // Each row goes through the shared mapper, which looks columns up by name, so the
            // caller's query may select them in any order.
            _item = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityDKGroup(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }), p1);
  }

  @Override
  public Object findOne(final SupportSQLiteQuery _internalQuery, Continuation p1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, (new Callable<DKGroup>() {
      @Override
      public DKGroup call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final DKGroup _result;
          // Only the first row is mapped; extra rows are ignored, and an empty result gives null.
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityDKGroup(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }), p1);
  }

  @Override
  public Object insert(final DKGroup entity, Continuation p1) {
    return CoroutinesRoom.execute(__db, true, (new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A row whose key conflicts is replaced, as set by the OR REPLACE insert query.
          __insertionAdapterOfDKGroup.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }), p1);
  }

  @Override
  public Object update(final DKGroup entity, Continuation p1) {
    return CoroutinesRoom.execute(__db, true, (new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The update matches on groupId, and if no row has that key, nothing is updated and no
          // row is inserted.
          __updateAdapterOfDKGroup.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }), p1);
  }

  @Override
  public Object delete(final List<? extends DKGroup> entity, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, (new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All the deletions share one transaction, so if any of them throws, none are kept.
          __deletionAdapterOfDKGroup.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }), p1);
  }

  @Override
  public Object insert(final List<? extends DKGroup> entity, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, (new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The entities are inserted one by one inside a single transaction, so a failure on any
          // row also rolls back the rows before it, and an empty list commits with no changes.
          __insertionAdapterOfDKGroup.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }), p1);
  }

  /**
   * Builds a DKGroup from the cursor's current row; the caller positions the cursor and closes it
   * afterwards.
   */
  private DKGroup __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityDKGroup(
      Cursor cursor) {
    // getColumnIndex returns -1 for a column the query did not select, and the matching field
    // below then falls back to null or false.
    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndex(cursor, "groupId");
    final int _cursorIndexOfLabel = CursorUtil.getColumnIndex(cursor, "label");
    final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndex(cursor, "creationDate");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
    final int _cursorIndexOfJoined = CursorUtil.getColumnIndex(cursor, "joined");
    final String _tmpGroupId;
    if (_cursorIndexOfGroupId == -1) {
      _tmpGroupId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfGroupId)) {
        _tmpGroupId = null;
      } else {
        _tmpGroupId = cursor.getString(_cursorIndexOfGroupId);
      }
    }
    final String _tmpLabel;
    if (_cursorIndexOfLabel == -1) {
      _tmpLabel = null;
    } else {
      if (cursor.isNull(_cursorIndexOfLabel)) {
        _tmpLabel = null;
      } else {
        _tmpLabel = cursor.getString(_cursorIndexOfLabel);
      }
    }
    final Date _tmpCreationDate;
    if (_cursorIndexOfCreationDate == -1) {
      _tmpCreationDate = null;
    } else {
      final Long _tmp;
      if (cursor.isNull(_cursorIndexOfCreationDate)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(_cursorIndexOfCreationDate);
      }
      // A stored NULL gives a null Long, and a null from the converter raises an exception, so a
      // present creationDate column must hold a value; if the column is absent, null is passed to
      // the constructor instead.
      final Date _tmpCreationDate_1 = Converters.INSTANCE.fromTimestamp(_tmp);
      if (_tmpCreationDate_1 == null) {
        throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
      }
      _tmpCreationDate = _tmpCreationDate_1;
    }
    final String _tmpDescription;
    if (_cursorIndexOfDescription == -1) {
      _tmpDescription = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = cursor.getString(_cursorIndexOfDescription);
      }
    }
    final boolean _tmpJoined;
    final int _tmp_1;
    if (_cursorIndexOfJoined == -1) {
      _tmp_1 = 0;
    } else {
      // Any nonzero integer counts as true: 2 gives joined true and 0 gives false, and a missing
      // joined column also gives false.
      _tmp_1 = cursor.getInt(_cursorIndexOfJoined);
    }
    _tmpJoined = _tmp_1 != 0;
    final DKGroup _result = new DKGroup(_tmpGroupId,_tmpLabel,_tmpCreationDate,_tmpDescription,_tmpJoined);
    return _result;
  }

  /**
   * This DAO declares no required converter classes, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
