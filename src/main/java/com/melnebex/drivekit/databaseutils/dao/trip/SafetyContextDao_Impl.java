/*
 * Persists and reads SafetyContext rows in SQLite for the suspending calls of SafetyContextDao.
 * The constructor builds four reusable statement holders on the one database handle: insert,
 * delete by uniqueId, update by uniqueId, and a whole-table delete. Each write method hands its
 * work to CoroutinesRoom.execute, which completes through the caller's continuation. Each write
 * opens a transaction, marks it successful only after the statement runs, and ends it in finally,
 * so a thrown error rolls the change back. Reads run a caller-supplied query and map each row
 * through one shared cursor converter.
 */
package com.melnebex.drivekit.databaseutils.dao.trip;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.melnebex.drivekit.databaseutils.entity.SafetyContext;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SafetyContextDao_Impl extends SafetyContextDao {
  // Single database handle shared by every adapter and statement below; all transactions in this
  // class begin and end on it.
  private final RoomDatabase __db;

  // Its statement replaces an existing row when the new one conflicts on a unique key, so
  // inserting twice with the same non-zero uniqueId overwrites rather than fails.
  private final EntityInsertionAdapter<SafetyContext> __insertionAdapterOfSafetyContext;

  // Deletes match on uniqueId alone; every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<SafetyContext> __deletionAdapterOfSafetyContext;

  // Rows are found by the entity's current uniqueId, so an entity whose id matches no stored row
  // updates nothing.
  private final EntityDeletionOrUpdateAdapter<SafetyContext> __updateAdapterOfSafetyContext;

  // One cached compiled statement; every acquire must be paired with a release so the instance can
  // be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public SafetyContextDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSafetyContext = new EntityInsertionAdapter<SafetyContext>(__db) {
      @Override
      public String createQuery() {
        // A uniqueId of 0 is stored as NULL so that SQLite assigns a new row id.
        return "INSERT OR REPLACE INTO `SafetyContext` (`itinId`,`contextId`,`distance`,`duration`,`nbAdh`,`nbAccel`,`nbDecel`,`nbAdhCrit`,`nbAccelCrit`,`nbDecelCrit`,`safetyScore`,`uniqueId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Placeholders are 1-based and follow the column order of the insert query. A null itinId
      // must go through bindNull, because bindString does not accept null.
      @Override
      public void bind(SupportSQLiteStatement statement, SafetyContext entity) {
        if (entity.getItinId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getItinId());
        }
        statement.bindLong(2, entity.getContextId());
        statement.bindDouble(3, entity.getDistance());
        statement.bindDouble(4, entity.getDuration());
        statement.bindLong(5, entity.getNbAdh());
        statement.bindLong(6, entity.getNbAccel());
        statement.bindLong(7, entity.getNbDecel());
        statement.bindLong(8, entity.getNbAdhCrit());
        statement.bindLong(9, entity.getNbAccelCrit());
        statement.bindLong(10, entity.getNbDecelCrit());
        statement.bindDouble(11, entity.getSafetyScore());
        statement.bindLong(12, entity.getUniqueId());
      }
    };
    this.__deletionAdapterOfSafetyContext = new EntityDeletionOrUpdateAdapter<SafetyContext>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SafetyContext` WHERE `uniqueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SafetyContext entity) {
        statement.bindLong(1, entity.getUniqueId());
      }
    };
    this.__updateAdapterOfSafetyContext = new EntityDeletionOrUpdateAdapter<SafetyContext>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values collide with another row's unique key, that
        // other row is removed and this update still proceeds.
        return "UPDATE OR REPLACE `SafetyContext` SET `itinId` = ?,`contextId` = ?,`distance` = ?,`duration` = ?,`nbAdh` = ?,`nbAccel` = ?,`nbDecel` = ?,`nbAdhCrit` = ?,`nbAccelCrit` = ?,`nbDecelCrit` = ?,`safetyScore` = ?,`uniqueId` = ? WHERE `uniqueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SafetyContext entity) {
        if (entity.getItinId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getItinId());
        }
        statement.bindLong(2, entity.getContextId());
        statement.bindDouble(3, entity.getDistance());
        statement.bindDouble(4, entity.getDuration());
        statement.bindLong(5, entity.getNbAdh());
        statement.bindLong(6, entity.getNbAccel());
        statement.bindLong(7, entity.getNbDecel());
        statement.bindLong(8, entity.getNbAdhCrit());
        statement.bindLong(9, entity.getNbAccelCrit());
        statement.bindLong(10, entity.getNbDecelCrit());
        statement.bindDouble(11, entity.getSafetyScore());
        // uniqueId is bound twice: placeholder 12 sets the column and 13 selects the row. An
        // entity with uniqueId 7 therefore rewrites the row whose uniqueId is 7 and leaves its id
        // unchanged.
        statement.bindLong(12, entity.getUniqueId());
        statement.bindLong(13, entity.getUniqueId());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row but keeps the table and its schema.
        final String _query = "DELETE FROM safetycontext";
        return _query;
      }
    };
  }

  @Override
  public Object clearTable(final Continuation arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released only after endTransaction in finally, so
        // the statement goes back to the pool whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public Object delete(final SafetyContext entity,
      final Continuation arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds the entity's uniqueId into the delete statement and runs it; finding no matching
          // row is not treated as an error.
          __deletionAdapterOfSafetyContext.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object find(final SupportSQLiteQuery _internalQuery, final Continuation arg1) {
    // The signal ties the read to the calling coroutine so it can be cancelled along with it.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SafetyContext>>() {
      @Override
      public List<SafetyContext> call() throws Exception {
        // The query is built by the caller, so the cursor may carry any subset of the table's
        // columns, in any order.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // Presized to the row count; an empty result gives an empty list, never null.
          final List<SafetyContext> _result = new ArrayList<SafetyContext>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            SafetyContext _item;
            _item = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntitySafetyContext(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, arg1);
  }

  @Override
  public Object findOne(final SupportSQLiteQuery _internalQuery,
      final Continuation arg1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SafetyContext>() {
      @Override
      public SafetyContext call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final SafetyContext _result;
          // Only the first row is read. With three matching rows, the first in the query's order
          // is returned; with none, the result is null.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntitySafetyContext(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, arg1);
  }

  @Override
  public Object insert(final SafetyContext entity,
      final Continuation arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A non-zero uniqueId that is already stored replaces that row instead of adding a
          // second one.
          __insertionAdapterOfSafetyContext.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object update(final SafetyContext entity,
      final Continuation arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the update once; the count of affected rows that handle returns is discarded.
          __updateAdapterOfSafetyContext.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object delete(final List<? extends SafetyContext> entity,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every element is deleted inside the single transaction, so either all listed rows go
          // or, on a failure, none do. An empty list deletes nothing.
          __deletionAdapterOfSafetyContext.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insert(final List<? extends SafetyContext> entity,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written in one transaction, so a failure partway through also rolls
          // back the earlier rows of the batch.
          __insertionAdapterOfSafetyContext.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Columns missing from the cursor keep their default values.
  private SafetyContext __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntitySafetyContext(
      final Cursor cursor) {
    // getColumnIndex gives -1 for a column the cursor lacks, which each branch below tests before
    // reading.
    final int _cursorIndexOfItinId = CursorUtil.getColumnIndex(cursor, "itinId");
    final int _cursorIndexOfContextId = CursorUtil.getColumnIndex(cursor, "contextId");
    final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(cursor, "distance");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(cursor, "duration");
    final int _cursorIndexOfNbAdh = CursorUtil.getColumnIndex(cursor, "nbAdh");
    final int _cursorIndexOfNbAccel = CursorUtil.getColumnIndex(cursor, "nbAccel");
    final int _cursorIndexOfNbDecel = CursorUtil.getColumnIndex(cursor, "nbDecel");
    final int _cursorIndexOfNbAdhCrit = CursorUtil.getColumnIndex(cursor, "nbAdhCrit");
    final int _cursorIndexOfNbAccelCrit = CursorUtil.getColumnIndex(cursor, "nbAccelCrit");
    final int _cursorIndexOfNbDecelCrit = CursorUtil.getColumnIndex(cursor, "nbDecelCrit");
    final int _cursorIndexOfSafetyScore = CursorUtil.getColumnIndex(cursor, "safetyScore");
    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndex(cursor, "uniqueId");
    final SafetyContext _item;
    final String _tmpItinId;
    // itinId is the only field read with an explicit NULL check; a SQL NULL becomes a Java null.
    if (_cursorIndexOfItinId != -1) {
      if (cursor.isNull(_cursorIndexOfItinId)) {
        _tmpItinId = null;
      } else {
        _tmpItinId = cursor.getString(_cursorIndexOfItinId);
      }
    } else {
      _tmpItinId = null;
    }
    final int _tmpContextId;
    if (_cursorIndexOfContextId == -1) {
      _tmpContextId = 0;
    } else {
      _tmpContextId = cursor.getInt(_cursorIndexOfContextId);
    }
    final double _tmpDistance;
    if (_cursorIndexOfDistance == -1) {
      _tmpDistance = 0.0;
    } else {
      _tmpDistance = cursor.getDouble(_cursorIndexOfDistance);
    }
    final double _tmpDuration;
    if (_cursorIndexOfDuration == -1) {
      _tmpDuration = 0.0;
    } else {
      _tmpDuration = cursor.getDouble(_cursorIndexOfDuration);
    }
    final int _tmpNbAdh;
    if (_cursorIndexOfNbAdh == -1) {
      _tmpNbAdh = 0;
    } else {
      _tmpNbAdh = cursor.getInt(_cursorIndexOfNbAdh);
    }
    final int _tmpNbAccel;
    if (_cursorIndexOfNbAccel == -1) {
      _tmpNbAccel = 0;
    } else {
      _tmpNbAccel = cursor.getInt(_cursorIndexOfNbAccel);
    }
    final int _tmpNbDecel;
    if (_cursorIndexOfNbDecel == -1) {
      _tmpNbDecel = 0;
    } else {
      _tmpNbDecel = cursor.getInt(_cursorIndexOfNbDecel);
    }
    final int _tmpNbAdhCrit;
    if (_cursorIndexOfNbAdhCrit == -1) {
      _tmpNbAdhCrit = 0;
    } else {
      _tmpNbAdhCrit = cursor.getInt(_cursorIndexOfNbAdhCrit);
    }
    final int _tmpNbAccelCrit;
    if (_cursorIndexOfNbAccelCrit == -1) {
      _tmpNbAccelCrit = 0;
    } else {
      _tmpNbAccelCrit = cursor.getInt(_cursorIndexOfNbAccelCrit);
    }
    final int _tmpNbDecelCrit;
    if (_cursorIndexOfNbDecelCrit == -1) {
      _tmpNbDecelCrit = 0;
    } else {
      _tmpNbDecelCrit = cursor.getInt(_cursorIndexOfNbDecelCrit);
    }
    final double _tmpSafetyScore;
    if (_cursorIndexOfSafetyScore == -1) {
      _tmpSafetyScore = 0.0;
    } else {
      _tmpSafetyScore = cursor.getDouble(_cursorIndexOfSafetyScore);
    }
    // The constructor does not take uniqueId, so it is set afterwards. When the cursor lacks that
    // column, the object keeps whatever id its constructor gave it.
    _item = new SafetyContext(_tmpItinId,_tmpContextId,_tmpDistance,_tmpDuration,_tmpNbAdh,_tmpNbAccel,_tmpNbDecel,_tmpNbAdhCrit,_tmpNbAccelCrit,_tmpNbDecelCrit,_tmpSafetyScore);
    if (_cursorIndexOfUniqueId != -1) {
      final long _tmpUniqueId;
      _tmpUniqueId = cursor.getLong(_cursorIndexOfUniqueId);
      _item.setUniqueId(_tmpUniqueId);
    }
    return _item;
  }

  // Empty because every column maps directly to a String, int, long or double, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
