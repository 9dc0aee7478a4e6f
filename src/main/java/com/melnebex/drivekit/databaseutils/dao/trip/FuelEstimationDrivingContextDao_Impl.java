/*
 * Stores and reads FuelEstimationDrivingContext rows through Room on behalf of the abstract
 * FuelEstimationDrivingContextDao. The constructor builds one insertion adapter, one deletion
 * adapter, one update adapter and one shared DELETE statement, all tied to the same RoomDatabase,
 * and the methods that take a Continuation reuse them. Each write method hands a Callable to
 * CoroutinesRoom.execute and wraps its adapter call in an explicit begin,
 * setTransactionSuccessful, end sequence. If anything throws, the transaction ends without the
 * success mark and the change is rolled back. The two read methods run a caller-supplied
 * SupportSQLiteQuery with a cancellation signal and map rows through one private cursor converter,
 * which tolerates columns missing from the query's projection.
 */
package com.melnebex.drivekit.databaseutils.dao.trip;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.melnebex.drivekit.databaseutils.entity.FuelEstimationDrivingContext;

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
public final class FuelEstimationDrivingContextDao_Impl extends FuelEstimationDrivingContextDao {
  // Database that every adapter and statement below is bound to; also used to open transactions
  // and run queries.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FuelEstimationDrivingContext> __insertionAdapterOfFuelEstimationDrivingContext;

  private final EntityDeletionOrUpdateAdapter<FuelEstimationDrivingContext> __deletionAdapterOfFuelEstimationDrivingContext;

  private final EntityDeletionOrUpdateAdapter<FuelEstimationDrivingContext> __updateAdapterOfFuelEstimationDrivingContext;

  // One reusable compiled DELETE; each acquire must be paired with a release, as clearTable does.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public FuelEstimationDrivingContextDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFuelEstimationDrivingContext = new EntityInsertionAdapter<FuelEstimationDrivingContext>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides on a unique or primary key is deleted and replaced
        // by this one instead of failing the insert. nullif(?, 0) turns a bound uniqueId of 0 into
        // NULL, so such an entity is inserted with a NULL key rather than 0.
        return "INSERT OR REPLACE INTO `FuelEstimationDrivingContext` (`itinId`,`contextId`,`distance`,`duration`,`co2Mass`,`co2Emission`,`fuelVolume`,`fuelConsumption`,`uniqueId`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FuelEstimationDrivingContext value) {
        // itinId is nullable and needs bindNull; every other field is a primitive bound directly.
        if (value.getItinId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getItinId());
        }
        stmt.bindLong(2, value.getContextId());
        stmt.bindDouble(3, value.getDistance());
        stmt.bindDouble(4, value.getDuration());
        stmt.bindDouble(5, value.getCo2Mass());
        stmt.bindDouble(6, value.getCo2Emission());
        stmt.bindDouble(7, value.getFuelVolume());
        stmt.bindDouble(8, value.getFuelConsumption());
        // Parameter 9 feeds the nullif(?, 0) above, e.g. uniqueId 0 becomes NULL while uniqueId 42
        // stays 42.
        stmt.bindLong(9, value.getUniqueId());
      }
    };
    this.__deletionAdapterOfFuelEstimationDrivingContext = new EntityDeletionOrUpdateAdapter<FuelEstimationDrivingContext>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on uniqueId alone; the other field values of the passed entity play no
        // part.
        return "DELETE FROM `FuelEstimationDrivingContext` WHERE `uniqueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FuelEstimationDrivingContext value) {
        stmt.bindLong(1, value.getUniqueId());
      }
    };
    this.__updateAdapterOfFuelEstimationDrivingContext = new EntityDeletionOrUpdateAdapter<FuelEstimationDrivingContext>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause finds the row by its uniqueId; OR REPLACE drops any other row that the
        // new values would collide with on a unique constraint, instead of failing.
        return "UPDATE OR REPLACE `FuelEstimationDrivingContext` SET `itinId` = ?,`contextId` = ?,`distance` = ?,`duration` = ?,`co2Mass` = ?,`co2Emission` = ?,`fuelVolume` = ?,`fuelConsumption` = ?,`uniqueId` = ? WHERE `uniqueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FuelEstimationDrivingContext value) {
        if (value.getItinId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getItinId());
        }
        stmt.bindLong(2, value.getContextId());
        stmt.bindDouble(3, value.getDistance());
        stmt.bindDouble(4, value.getDuration());
        stmt.bindDouble(5, value.getCo2Mass());
        stmt.bindDouble(6, value.getCo2Emission());
        stmt.bindDouble(7, value.getFuelVolume());
        stmt.bindDouble(8, value.getFuelConsumption());
        // uniqueId is bound twice: parameter 9 rewrites the key and parameter 10 selects the row,
        // so uniqueId 7 gives SET uniqueId = 7 WHERE uniqueId = 7 and the key never changes.
        stmt.bindLong(9, value.getUniqueId());
        stmt.bindLong(10, value.getUniqueId());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM fuelestimationdrivingcontext";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final FuelEstimationDrivingContext vararg,
      final Continuation continuation) {
    // The true flag asks Room to run this in a transaction context; the explicit begin and end
    // below keep the insert and its success mark in one unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Despite its name, vararg is a single entity here, so one row is written.
          __insertionAdapterOfFuelEstimationDrivingContext.insert(vararg);
          // Reached only if the insert did not throw; without this mark endTransaction discards
          // the write.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final FuelEstimationDrivingContext entity,
      final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns an affected-row count that is dropped here, so updating an entity whose
          // uniqueId matches no row changes nothing and raises no error.
          __updateAdapterOfFuelEstimationDrivingContext.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final FuelEstimationDrivingContext entity,
      final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfFuelEstimationDrivingContext.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends FuelEstimationDrivingContext> entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All list elements share one transaction, so a failure on any element rolls back the
          // whole batch; an empty list writes nothing.
          __insertionAdapterOfFuelEstimationDrivingContext.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final List<? extends FuelEstimationDrivingContext> entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes each entity by its uniqueId inside the same single transaction.
          __deletionAdapterOfFuelEstimationDrivingContext.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearTable(final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction opens and released in finally after it ends, so the
        // shared statement is returned even when the delete throws.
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
    }, continuation);
  }

  @Override
  public Object findOne(final SupportSQLiteQuery _internalQuery,
      final Continuation continuation) {
    // Lets Room cancel the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: this read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FuelEstimationDrivingContext>() {
      @Override
      public FuelEstimationDrivingContext call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final FuelEstimationDrivingContext _result;
          // Only the first row is converted and any further rows are ignored; an empty result
          // gives null.
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityFuelEstimationDrivingContext(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  @Override
  public Object find(final SupportSQLiteQuery _internalQuery,
      final Continuation continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends FuelEstimationDrivingContext>>() {
      @Override
      public List<? extends FuelEstimationDrivingContext> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // Pre-sized to the row count; an empty result returns an empty list, not null.
          final List<FuelEstimationDrivingContext> _result = new ArrayList<FuelEstimationDrivingContext>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FuelEstimationDrivingContext _item;
            _item = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityFuelEstimationDrivingContext(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  // Builds one entity from the cursor's current row, looking columns up by name so callers may
  // pass any projection of this table.
  private FuelEstimationDrivingContext __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityFuelEstimationDrivingContext(
      Cursor cursor) {
    final FuelEstimationDrivingContext _entity;
    // Columns absent from the query result have index -1 and keep default values.
    final int _cursorIndexOfItinId = CursorUtil.getColumnIndex(cursor, "itinId");
    final int _cursorIndexOfContextId = CursorUtil.getColumnIndex(cursor, "contextId");
    final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(cursor, "distance");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(cursor, "duration");
    final int _cursorIndexOfCo2Mass = CursorUtil.getColumnIndex(cursor, "co2Mass");
    final int _cursorIndexOfCo2Emission = CursorUtil.getColumnIndex(cursor, "co2Emission");
    final int _cursorIndexOfFuelVolume = CursorUtil.getColumnIndex(cursor, "fuelVolume");
    final int _cursorIndexOfFuelConsumption = CursorUtil.getColumnIndex(cursor, "fuelConsumption");
    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndex(cursor, "uniqueId");
    final String _tmpItinId;
    // itinId ends up null both when the column is absent and when the stored value is SQL NULL.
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
    // Absent numeric columns fall back to 0 or 0.0, e.g. a query selecting only itinId and
    // distance yields contextId 0 and every other double 0.0.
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
    final double _tmpCo2Mass;
    if (_cursorIndexOfCo2Mass == -1) {
      _tmpCo2Mass = 0.0;
    } else {
      _tmpCo2Mass = cursor.getDouble(_cursorIndexOfCo2Mass);
    }
    final double _tmpCo2Emission;
    if (_cursorIndexOfCo2Emission == -1) {
      _tmpCo2Emission = 0.0;
    } else {
      _tmpCo2Emission = cursor.getDouble(_cursorIndexOfCo2Emission);
    }
    final double _tmpFuelVolume;
    if (_cursorIndexOfFuelVolume == -1) {
      _tmpFuelVolume = 0.0;
    } else {
      _tmpFuelVolume = cursor.getDouble(_cursorIndexOfFuelVolume);
    }
    final double _tmpFuelConsumption;
    if (_cursorIndexOfFuelConsumption == -1) {
      _tmpFuelConsumption = 0.0;
    } else {
      _tmpFuelConsumption = cursor.getDouble(_cursorIndexOfFuelConsumption);
    }
    // uniqueId is not a constructor argument, so it is applied afterwards through its setter.
    _entity = new FuelEstimationDrivingContext(_tmpItinId,_tmpContextId,_tmpDistance,_tmpDuration,_tmpCo2Mass,_tmpCo2Emission,_tmpFuelVolume,_tmpFuelConsumption);
    // If the projection lacks uniqueId, the entity keeps whatever uniqueId its constructor gave
    // it.
    if (_cursorIndexOfUniqueId != -1) {
      _entity.setUniqueId(cursor.getLong(_cursorIndexOfUniqueId));
    }
    return _entity;
  }

  // Reports that this DAO relies on no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
