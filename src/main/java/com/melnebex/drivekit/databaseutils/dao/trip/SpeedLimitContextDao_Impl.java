/*
 * Stores and reads SpeedLimitContext rows through Room. The constructor builds prepared insert,
 * update, delete and clear-table statements against one shared RoomDatabase. Each write method
 * runs its statement inside an explicit transaction through CoroutinesRoom.execute and completes
 * the Continuation with Unit. Reads run a caller-built SupportSQLiteQuery and turn each cursor row
 * into an entity through one converter, which tolerates columns that are left out of the query.
 * Writes are keyed on uniqueId, and on insert a uniqueId of 0 is bound as NULL so that SQLite
 * assigns a new key.
 */
package com.melnebex.drivekit.databaseutils.dao.trip;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.melnebex.drivekit.databaseutils.entity.SpeedLimitContext;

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

public final class SpeedLimitContextDao_Impl extends SpeedLimitContextDao {
  /**
   * Every adapter and statement below is created against this database, and every method opens its
   * transaction on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SpeedLimitContext> __insertionAdapterOfSpeedLimitContext;

  private final EntityDeletionOrUpdateAdapter<SpeedLimitContext> __deletionAdapterOfSpeedLimitContext;

  private final EntityDeletionOrUpdateAdapter<SpeedLimitContext> __updateAdapterOfSpeedLimitContext;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public SpeedLimitContextDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSpeedLimitContext = new EntityInsertionAdapter<SpeedLimitContext>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row whose key already exists instead of failing. Through nullif,
        // an entity with uniqueId 0 binds NULL and gets a newly assigned key, while uniqueId 42
        // replaces row 42.
        return "INSERT OR REPLACE INTO `SpeedLimitContext` (`itinId`,`speedLimit`,`distance`,`duration`,`speedingDistance`,`speedingDuration`,`score`,`uniqueId`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpeedLimitContext value) {
        // A null itinId is bound as SQL NULL, because bindString is never called with null.
        if (value.getItinId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getItinId());
        }
        // The bind indices must follow the column order in createQuery, and changing either one
        // alone shifts every value into the wrong column. Score is the only value bound as a
        // double.
        stmt.bindLong(2, value.getSpeedLimit());
        stmt.bindLong(3, value.getDistance());
        stmt.bindLong(4, value.getDuration());
        stmt.bindLong(5, value.getSpeedingDistance());
        stmt.bindLong(6, value.getSpeedingDuration());
        stmt.bindDouble(7, value.getScore());
        stmt.bindLong(8, value.getUniqueId());
      }
    };
    this.__deletionAdapterOfSpeedLimitContext = new EntityDeletionOrUpdateAdapter<SpeedLimitContext>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SpeedLimitContext` WHERE `uniqueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpeedLimitContext value) {
        // Only the key is bound, so the other fields of the passed entity have no effect on which
        // row is deleted.
        stmt.bindLong(1, value.getUniqueId());
      }
    };
    this.__updateAdapterOfSpeedLimitContext = new EntityDeletionOrUpdateAdapter<SpeedLimitContext>(__db) {
      @Override
      public String createQuery() {
        // uniqueId is also assigned in SET, with the same value that the ninth parameter matches
        // in WHERE.
        return "UPDATE OR REPLACE `SpeedLimitContext` SET `itinId` = ?,`speedLimit` = ?,`distance` = ?,`duration` = ?,`speedingDistance` = ?,`speedingDuration` = ?,`score` = ?,`uniqueId` = ? WHERE `uniqueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpeedLimitContext value) {
        if (value.getItinId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getItinId());
        }
        stmt.bindLong(2, value.getSpeedLimit());
        stmt.bindLong(3, value.getDistance());
        stmt.bindLong(4, value.getDuration());
        stmt.bindLong(5, value.getSpeedingDistance());
        stmt.bindLong(6, value.getSpeedingDuration());
        stmt.bindDouble(7, value.getScore());
        stmt.bindLong(8, value.getUniqueId());
        // The ninth parameter is the WHERE key and takes the same value as the eighth, so this
        // update never moves a row to a different key.
        stmt.bindLong(9, value.getUniqueId());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM speedlimitcontext";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<? extends SpeedLimitContext> entity, Continuation<? super Unit> p1) {
    // The true flag runs the block in Room's transaction context, and the explicit begin and end
    // calls make the whole list insert together or roll back together.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSpeedLimitContext.insert(entity);
          // This must be called before endTransaction, or the finally block rolls the insert back.
          // An exception thrown by insert skips this call and so discards the whole batch.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insert(final SpeedLimitContext entity, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSpeedLimitContext.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object update(final SpeedLimitContext entity, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // The affected-row count returned by handle is discarded, so an entity whose uniqueId
          // matches no row changes nothing and raises no error.
          __updateAdapterOfSpeedLimitContext.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object delete(final SpeedLimitContext entity, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSpeedLimitContext.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object delete(final List<? extends SpeedLimitContext> entity, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // Each item is deleted by its uniqueId within the single surrounding transaction.
          __deletionAdapterOfSpeedLimitContext.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object clearTable(Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The statement is taken from the shared pool and released only after the transaction
        // ends, so the cached statement can be reused by the next call.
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
    }, p0);
  }

  @Override
  public Object find(final SupportSQLiteQuery _internalQuery, Continuation<? super List<SpeedLimitContext>> p1) {
    // This signal is handed to CoroutinesRoom so that cancelling the calling coroutine can cancel
    // the read.
    final CancellationSignal _internalCancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read without the transaction context that the write methods use.
    return CoroutinesRoom.execute(__db, false, _internalCancellationSignal, new Callable<List<SpeedLimitContext>>() {
      @Override
      public List<SpeedLimitContext> call() {
        Cursor _internalCursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // The list is presized to the cursor's row count. A query that returns no rows yields an
          // empty list, not null.
          List<SpeedLimitContext> _collectionResult = new ArrayList<SpeedLimitContext>(_internalCursor.getCount());
          while(_internalCursor.moveToNext()) {
            SpeedLimitContext _item;
            _item = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntitySpeedLimitContext(_internalCursor);
            _collectionResult.add(_item);
          }
          return _collectionResult;
        } finally {
          // The cursor is closed even when row conversion throws.
          _internalCursor.close();
        }
      }
    }, p1);
  }

  @Override
  public Object findOne(final SupportSQLiteQuery _internalQuery, Continuation<? super SpeedLimitContext> p1) {
    final CancellationSignal _internalCancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _internalCancellationSignal, new Callable<SpeedLimitContext>() {
      @Override
      public SpeedLimitContext call() {
        Cursor _internalCursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          SpeedLimitContext _result = null;
          // Only the first row is converted and any further rows are ignored. When there is no
          // row, the method returns null.
          if (_internalCursor.moveToFirst()) {
            _result = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntitySpeedLimitContext(_internalCursor);
          }
          return _result;
        } finally {
          _internalCursor.close();
        }
      }
    }, p1);
  }

  /**
   * Columns are looked up by name, so the query may select any subset of them in any order. A
   * missing column gives index -1, and its field then falls back to null, 0 or 0.0.
   */
  private SpeedLimitContext __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntitySpeedLimitContext(
      Cursor cursor) {
    final int _cursorIndexOfItinId = CursorUtil.getColumnIndex(cursor, "itinId");
    final int _cursorIndexOfSpeedLimit = CursorUtil.getColumnIndex(cursor, "speedLimit");
    final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(cursor, "distance");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(cursor, "duration");
    final int _cursorIndexOfSpeedingDistance = CursorUtil.getColumnIndex(cursor, "speedingDistance");
    final int _cursorIndexOfSpeedingDuration = CursorUtil.getColumnIndex(cursor, "speedingDuration");
    final int _cursorIndexOfScore = CursorUtil.getColumnIndex(cursor, "score");
    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndex(cursor, "uniqueId");
    final com.melnebex.drivekit.databaseutils.entity.SpeedLimitContext _entity;
    final String _tmpItinId;
    if (_cursorIndexOfItinId != -1) {
      // A stored SQL NULL becomes a null itinId, which matches how the adapters bind a null value.
      if (cursor.isNull(_cursorIndexOfItinId)) {
        _tmpItinId = null;
      } else {
        _tmpItinId = cursor.getString(_cursorIndexOfItinId);
      }
    } else {
      _tmpItinId = null;
    }
    final int _tmpSpeedLimit;
    if (_cursorIndexOfSpeedLimit == -1) {
      _tmpSpeedLimit = 0;
    } else {
      _tmpSpeedLimit = cursor.getInt(_cursorIndexOfSpeedLimit);
    }
    final int _tmpDistance;
    if (_cursorIndexOfDistance == -1) {
      _tmpDistance = 0;
    } else {
      _tmpDistance = cursor.getInt(_cursorIndexOfDistance);
    }
    final int _tmpDuration;
    if (_cursorIndexOfDuration == -1) {
      _tmpDuration = 0;
    } else {
      _tmpDuration = cursor.getInt(_cursorIndexOfDuration);
    }
    final int _tmpSpeedingDistance;
    if (_cursorIndexOfSpeedingDistance == -1) {
      _tmpSpeedingDistance = 0;
    } else {
      _tmpSpeedingDistance = cursor.getInt(_cursorIndexOfSpeedingDistance);
    }
    final int _tmpSpeedingDuration;
    if (_cursorIndexOfSpeedingDuration == -1) {
      _tmpSpeedingDuration = 0;
    } else {
      _tmpSpeedingDuration = cursor.getInt(_cursorIndexOfSpeedingDuration);
    }
    final double _tmpScore;
    if (_cursorIndexOfScore == -1) {
      _tmpScore = 0;
    } else {
      _tmpScore = cursor.getDouble(_cursorIndexOfScore);
    }
    // uniqueId is not a constructor argument, so it is set afterwards, and only when the query
    // selected it. Otherwise the entity keeps whatever value its constructor gives it.
    _entity = new com.melnebex.drivekit.databaseutils.entity.SpeedLimitContext(_tmpItinId,_tmpSpeedLimit,_tmpDistance,_tmpDuration,_tmpSpeedingDistance,_tmpSpeedingDuration,_tmpScore);
    if (_cursorIndexOfUniqueId != -1) {
      final long _tmpUniqueId;
      _tmpUniqueId = cursor.getLong(_cursorIndexOfUniqueId);
      _entity.setUniqueId(_tmpUniqueId);
    }
    return _entity;
  }

  /**
   * The entity needs no type converters, so this list is always empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
