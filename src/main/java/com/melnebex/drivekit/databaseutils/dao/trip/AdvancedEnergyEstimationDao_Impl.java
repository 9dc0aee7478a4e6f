/*
 * Stores and reads AdvancedEnergyEstimation rows in SQLite through Room, with each public method a
 * suspend-style call that hands a Callable and the continuation to CoroutinesRoom.execute. The
 * constructor builds the three entity adapters and the shared clear-table statement once over the
 * same RoomDatabase, and the methods reuse them. Write methods wrap their adapter call in
 * beginTransaction/setTransactionSuccessful/endTransaction. The two read methods run a
 * caller-supplied query and turn each cursor row into an entity through the private converter,
 * which tolerates queries that select only some columns.
 */
package com.melnebex.drivekit.databaseutils.dao.trip;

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

import com.melnebex.drivekit.databaseutils.entity.AdvancedEnergyEstimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AdvancedEnergyEstimationDao_Impl extends AdvancedEnergyEstimationDao {
  /**
   * Database shared by all adapters and methods; every transaction in this class begins and ends
   * on it.
   */
  private final RoomDatabase __db;

  /**
   * Used by both insert overloads, so single and list inserts follow the same INSERT OR REPLACE
   * conflict rule.
   */
  private final EntityInsertionAdapter<AdvancedEnergyEstimation> __insertionAdapterOfAdvancedEnergyEstimation;

  private final EntityDeletionOrUpdateAdapter<AdvancedEnergyEstimation> __deletionAdapterOfAdvancedEnergyEstimation;

  private final EntityDeletionOrUpdateAdapter<AdvancedEnergyEstimation> __updateAdapterOfAdvancedEnergyEstimation;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public AdvancedEnergyEstimationDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdvancedEnergyEstimation = new EntityInsertionAdapter<AdvancedEnergyEstimation>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL in place of a uniqueId of 0, so an entity with uniqueId 0 is
        // inserted with NULL for that column, while uniqueId 7 is stored as 7.
        return "INSERT OR REPLACE INTO `AdvancedEnergyEstimation` (`itinId`,`contextId`,`distance`,`duration`,`energy`,`energyOpti`,`energyConsumption`,`energyOptiConsumption`,`uniqueId`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          AdvancedEnergyEstimation entity) {
        // itinId is the one nullable column, so it needs bindNull; parameter positions 1 to 9 must
        // stay in the same order as the column list in the query above.
        if (entity.getItinId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getItinId());
        }
        statement.bindLong(2, entity.getContextId());
        statement.bindDouble(3, entity.getDistance());
        statement.bindDouble(4, entity.getDuration());
        statement.bindDouble(5, entity.getEnergy());
        statement.bindDouble(6, entity.getEnergyOpti());
        statement.bindDouble(7, entity.getEnergyConsumption());
        statement.bindDouble(8, entity.getEnergyOptiConsumption());
        statement.bindLong(9, entity.getUniqueId());
      }
    };
    // Rows are matched only by uniqueId, so the other fields of the passed entity have no effect
    // on which row is removed.
    this.__deletionAdapterOfAdvancedEnergyEstimation = new EntityDeletionOrUpdateAdapter<AdvancedEnergyEstimation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AdvancedEnergyEstimation` WHERE `uniqueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          AdvancedEnergyEstimation entity) {
        statement.bindLong(1, entity.getUniqueId());
      }
    };
    this.__updateAdapterOfAdvancedEnergyEstimation = new EntityDeletionOrUpdateAdapter<AdvancedEnergyEstimation>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a constraint conflict raised by the new values removes the conflicting
        // row instead of failing the update.
        return "UPDATE OR REPLACE `AdvancedEnergyEstimation` SET `itinId` = ?,`contextId` = ?,`distance` = ?,`duration` = ?,`energy` = ?,`energyOpti` = ?,`energyConsumption` = ?,`energyOptiConsumption` = ?,`uniqueId` = ? WHERE `uniqueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          AdvancedEnergyEstimation entity) {
        if (entity.getItinId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getItinId());
        }
        statement.bindLong(2, entity.getContextId());
        statement.bindDouble(3, entity.getDistance());
        statement.bindDouble(4, entity.getDuration());
        statement.bindDouble(5, entity.getEnergy());
        statement.bindDouble(6, entity.getEnergyOpti());
        statement.bindDouble(7, entity.getEnergyConsumption());
        statement.bindDouble(8, entity.getEnergyOptiConsumption());
        // Position 9 is the new uniqueId in SET and position 10 the one in WHERE; both take the
        // same value, so an update never moves a row to another key.
        statement.bindLong(9, entity.getUniqueId());
        statement.bindLong(10, entity.getUniqueId());
      }
    };
    // One compiled statement reused across calls; each use must acquire it and release it
    // afterwards.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM advancedenergyestimation";
        return _query;
      }
    };
  }

  @Override
  public Object clearTable(final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable in a transaction context rather than as a plain
    // read.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is released in finally, after endTransaction, so it returns for reuse even
        // when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Reached only if the delete did not throw; otherwise endTransaction rolls the work
          // back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final AdvancedEnergyEstimation entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the count of affected rows, which is discarded, so deleting an entity
          // that is not in the table completes without error.
          __deletionAdapterOfAdvancedEnergyEstimation.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object find(final SupportSQLiteQuery _internalQuery,
      final Continuation $completion) {
    // The signal ties the running query to coroutine cancellation through CoroutinesRoom.execute.
    final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, cancellationSignal, new Callable<List<? extends AdvancedEnergyEstimation>>() {
      @Override
      public List<? extends AdvancedEnergyEstimation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // Presized to the row count; a query with no matches returns an empty list, never null.
          final List<AdvancedEnergyEstimation> _result = new ArrayList<AdvancedEnergyEstimation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AdvancedEnergyEstimation _item;
            _item = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityAdvancedEnergyEstimation(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, $completion);
  }

  @Override
  public Object findOne(final SupportSQLiteQuery _internalQuery,
      final Continuation<? super AdvancedEnergyEstimation> $completion) {
    final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, cancellationSignal, new Callable<AdvancedEnergyEstimation>() {
      @Override
      public AdvancedEnergyEstimation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final AdvancedEnergyEstimation _result;
          // Only the first row is read; with no rows the result is null, and with three matching
          // rows the first is returned and the rest ignored.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityAdvancedEnergyEstimation(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final AdvancedEnergyEstimation entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs INSERT OR REPLACE, so an entity clashing with an existing key replaces that row.
          __insertionAdapterOfAdvancedEnergyEstimation.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final AdvancedEnergyEstimation entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An entity whose uniqueId matches no row updates nothing and still commits.
          __updateAdapterOfAdvancedEnergyEstimation.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends AdvancedEnergyEstimation> entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every entity in the list is deleted inside this one transaction, so the deletes all
          // commit or all roll back; an empty list commits without change.
          __deletionAdapterOfAdvancedEnergyEstimation.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends AdvancedEnergyEstimation> entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction, so a failure on any entity rolls back the ones
          // inserted before it.
          __insertionAdapterOfAdvancedEnergyEstimation.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Column indices are looked up by name for each row, and -1 marks a column the query did not
   * select. Missing columns fall back to null or zero, so a query selecting only itinId and energy
   * yields contextId 0 and distance, duration and the other doubles 0.0.
   */
  private AdvancedEnergyEstimation __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityAdvancedEnergyEstimation(final Cursor _cursor) {
    final int _cursorIndexOfItinId = CursorUtil.getColumnIndex(_cursor, "itinId");
    final int _cursorIndexOfContextId = CursorUtil.getColumnIndex(_cursor, "contextId");
    final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(_cursor, "distance");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(_cursor, "duration");
    final int _cursorIndexOfEnergy = CursorUtil.getColumnIndex(_cursor, "energy");
    final int _cursorIndexOfEnergyOpti = CursorUtil.getColumnIndex(_cursor, "energyOpti");
    final int _cursorIndexOfEnergyConsumption = CursorUtil.getColumnIndex(_cursor, "energyConsumption");
    final int _cursorIndexOfEnergyOptiConsumption = CursorUtil.getColumnIndex(_cursor, "energyOptiConsumption");
    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndex(_cursor, "uniqueId");
    final AdvancedEnergyEstimation _entity;
    final String _tmpItinId;
    if (_cursorIndexOfItinId != -1) {
      // A stored NULL in itinId maps to null, while the primitive columns are read directly
      // without a NULL check.
      if (_cursor.isNull(_cursorIndexOfItinId)) {
        _tmpItinId = null;
      } else {
        _tmpItinId = _cursor.getString(_cursorIndexOfItinId);
      }
    } else {
      _tmpItinId = null;
    }
    final int _tmpContextId;
    if (_cursorIndexOfContextId != -1) {
      _tmpContextId = _cursor.getInt(_cursorIndexOfContextId);
    } else {
      _tmpContextId = 0;
    }
    final double _tmpDistance;
    if (_cursorIndexOfDistance != -1) {
      _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
    } else {
      _tmpDistance = 0.0;
    }
    final double _tmpDuration;
    if (_cursorIndexOfDuration != -1) {
      _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
    } else {
      _tmpDuration = 0.0;
    }
    final double _tmpEnergy;
    if (_cursorIndexOfEnergy != -1) {
      _tmpEnergy = _cursor.getDouble(_cursorIndexOfEnergy);
    } else {
      _tmpEnergy = 0.0;
    }
    final double _tmpEnergyOpti;
    if (_cursorIndexOfEnergyOpti != -1) {
      _tmpEnergyOpti = _cursor.getDouble(_cursorIndexOfEnergyOpti);
    } else {
      _tmpEnergyOpti = 0.0;
    }
    final double _tmpEnergyConsumption;
    if (_cursorIndexOfEnergyConsumption != -1) {
      _tmpEnergyConsumption = _cursor.getDouble(_cursorIndexOfEnergyConsumption);
    } else {
      _tmpEnergyConsumption = 0.0;
    }
    final double _tmpEnergyOptiConsumption;
    if (_cursorIndexOfEnergyOptiConsumption != -1) {
      _tmpEnergyOptiConsumption = _cursor.getDouble(_cursorIndexOfEnergyOptiConsumption);
    } else {
      _tmpEnergyOptiConsumption = 0.0;
    }
    // uniqueId is not a constructor argument; it is set afterwards only when the column was
    // selected, otherwise the entity keeps whatever value its constructor leaves.
    _entity = new AdvancedEnergyEstimation(_tmpItinId,_tmpContextId,_tmpDistance,_tmpDuration,_tmpEnergy,_tmpEnergyOpti,_tmpEnergyConsumption,_tmpEnergyOptiConsumption);
    if (_cursorIndexOfUniqueId != -1) {
      final long _tmpUniqueId;
      _tmpUniqueId = _cursor.getLong(_cursorIndexOfUniqueId);
      _entity.setUniqueId(_tmpUniqueId);
    }
    return _entity;
  }

  /**
   * The empty list signals that this DAO uses no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
