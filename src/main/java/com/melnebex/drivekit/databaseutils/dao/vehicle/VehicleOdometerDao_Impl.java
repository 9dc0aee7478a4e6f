/*
 * Stores and reads VehicleOdometer rows in SQLite through Room. The constructor builds three
 * statement adapters and one shared DELETE statement, all bound to the same database. Each write
 * method wraps one adapter call in CoroutinesRoom.execute inside an explicit transaction, so a
 * failure rolls the whole call back, including every item of a list. Reads run caller-supplied
 * queries outside a transaction with a cancellation signal and map each row through one private
 * converter, which tolerates queries that omit columns. Dates cross into and out of SQLite as
 * nullable longs through Converters.
 */
package com.melnebex.drivekit.databaseutils.dao.vehicle;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.melnebex.drivekit.databaseutils.Converters;
import com.melnebex.drivekit.databaseutils.entity.VehicleOdometer;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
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
public final class VehicleOdometerDao_Impl extends VehicleOdometerDao {
  // The single database that every adapter, the shared statement and every execute call use;
  // transactions begin and end on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VehicleOdometer> __insertionAdapterOfVehicleOdometer;

  private final EntityDeletionOrUpdateAdapter<VehicleOdometer> __deletionAdapterOfVehicleOdometer;

  private final EntityDeletionOrUpdateAdapter<VehicleOdometer> __updateAdapterOfVehicleOdometer;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public VehicleOdometerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicleOdometer = new EntityInsertionAdapter<VehicleOdometer>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when a new row conflicts with an existing one on a constraint,
        // SQLite deletes the old row and writes this one, so inserting the same odometer twice
        // does not throw. The nine placeholders are filled in column order by bind below.
        return "INSERT OR REPLACE INTO `VehicleOdometer` (`vehicleId`,`analyzedDistance`,`distance`,`estimatedYearDistance`,`estimatedYearNbTrip`,`offsetDistance`,`realDistance`,`yearAnalyzedDistance`,`updateDate`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleOdometer value) {
        // A null vehicleId is bound as SQL NULL rather than passed to bindString.
        if (value.getVehicleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVehicleId());
        }
        stmt.bindDouble(2, value.getAnalyzedDistance());
        stmt.bindDouble(3, value.getDistance());
        stmt.bindDouble(4, value.getEstimatedYearDistance());
        // estimatedYearNbTrip is the only integer column; it is written as a long but read back
        // with getInt in the converter, so stored values are expected to fit an int.
        stmt.bindLong(5, value.getEstimatedYearNbTrip());
        stmt.bindDouble(6, value.getOffsetDistance());
        stmt.bindDouble(7, value.getRealDistance());
        stmt.bindDouble(8, value.getYearAnalyzedDistance());
        final Long _tmp = Converters.INSTANCE.dateToTimestamp(value.getUpdateDate());
        // When the converter returns null, column 9 is set to NULL instead of unboxing the Long,
        // which would throw.
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
      }
    };
    this.__deletionAdapterOfVehicleOdometer = new EntityDeletionOrUpdateAdapter<VehicleOdometer>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by vehicleId alone, so the other field values of the passed object play
        // no part. A null id binds NULL, and because = NULL is never true in SQL, nothing is
        // deleted in that case.
        return "DELETE FROM `VehicleOdometer` WHERE `vehicleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleOdometer value) {
        if (value.getVehicleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVehicleId());
        }
      }
    };
    this.__updateAdapterOfVehicleOdometer = new EntityDeletionOrUpdateAdapter<VehicleOdometer>(__db) {
      @Override
      public String createQuery() {
        // The tenth placeholder is the WHERE key and gets the same vehicleId as the first, so an
        // update rewrites the other columns of the row with that id and cannot move a row to a new
        // id. For vehicleId "v1", positions 1 and 10 both receive "v1"; if no row has that id,
        // nothing changes.
        return "UPDATE OR REPLACE `VehicleOdometer` SET `vehicleId` = ?,`analyzedDistance` = ?,`distance` = ?,`estimatedYearDistance` = ?,`estimatedYearNbTrip` = ?,`offsetDistance` = ?,`realDistance` = ?,`yearAnalyzedDistance` = ?,`updateDate` = ? WHERE `vehicleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleOdometer value) {
        if (value.getVehicleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVehicleId());
        }
        stmt.bindDouble(2, value.getAnalyzedDistance());
        stmt.bindDouble(3, value.getDistance());
        stmt.bindDouble(4, value.getEstimatedYearDistance());
        stmt.bindLong(5, value.getEstimatedYearNbTrip());
        stmt.bindDouble(6, value.getOffsetDistance());
        stmt.bindDouble(7, value.getRealDistance());
        stmt.bindDouble(8, value.getYearAnalyzedDistance());
        final Long _tmp = Converters.INSTANCE.dateToTimestamp(value.getUpdateDate());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        if (value.getVehicleId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVehicleId());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names case-insensitively, so this lowercase name addresses the same
        // VehicleOdometer table the adapters use; with no WHERE clause every row is removed.
        final String _query = "DELETE FROM vehicleOdometer";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final VehicleOdometer vo, Continuation<? super Unit> continuation) {
    // The true flag marks this work as transactional for Room. The explicit begin/end below
    // commits only if setTransactionSuccessful was reached, so an exception from the adapter
    // leaves the table unchanged.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVehicleOdometer.insert(vo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // handle returns a count of affected rows, which is discarded here, so a delete that matched no
  // row still completes normally.
  @Override
  public Object delete(final VehicleOdometer vo, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __deletionAdapterOfVehicleOdometer.handle(vo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // When no row has the object's vehicleId, the update completes without inserting one.
  @Override
  public Object update(final VehicleOdometer vo, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __updateAdapterOfVehicleOdometer.handle(vo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Every element is deleted inside one transaction, so if any statement fails none of the
  // deletions are kept; an empty list commits an empty transaction.
  @Override
  public Object delete(final List<? extends VehicleOdometer> vehicleOdometers,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __deletionAdapterOfVehicleOdometer.handleMultiple(vehicleOdometers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // All elements are inserted in one transaction: one failing row rolls back those written before
  // it in this call.
  @Override
  public Object insert(final List<? extends VehicleOdometer> vehicleOdometer,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVehicleOdometer.insert(vehicleOdometer);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearTable(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The statement is acquired before the transaction begins and released in the finally
        // block after endTransaction, so it goes back for reuse even when the delete throws.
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

  // Runs an arbitrary query built by the caller; false keeps it out of a transaction, and the
  // cancellation signal lets a cancelled coroutine abort the running query.
  @Override
  public Object findOne(final SupportSQLiteQuery supportSQLiteQuery,
      Continuation<? super VehicleOdometer> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VehicleOdometer>() {
      @Override
      public VehicleOdometer call() {
        final Cursor _cursor = DBUtil.query(__db, supportSQLiteQuery, false, null);
        try {
          final VehicleOdometer _result;
          // Only the first row is mapped and any later rows are ignored; an empty result yields
          // null rather than an exception.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityVehicleOdometer(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is released even if mapping the row throws.
          _cursor.close();
        }
      }
    }, continuation);
  }

  @Override
  public Object find(final SupportSQLiteQuery supportSQLiteQuery,
      Continuation<? super List<VehicleOdometer>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VehicleOdometer>>() {
      @Override
      public List<VehicleOdometer> call() {
        final Cursor _cursor = DBUtil.query(__db, supportSQLiteQuery, false, null);
        try {
          // The list is presized from the row count and filled by moveToNext, starting from before
          // the first row; zero rows give an empty list, never null.
          final List<VehicleOdometer> _result = new ArrayList<VehicleOdometer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VehicleOdometer item;
            item = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityVehicleOdometer(_cursor);
            _result.add(item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  // Maps the cursor's current row to a VehicleOdometer. A query may select any subset of columns,
  // so each index is looked up by name, and -1 means the column is absent. An absent vehicleId
  // becomes null. Any other absent field keeps whatever the VehicleOdometer(String) constructor
  // set, because its setter is skipped.
  private VehicleOdometer __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityVehicleOdometer(
      final Cursor cursor) {
    final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndex(cursor, "vehicleId");
    final int _cursorIndexOfAnalyzedDistance = CursorUtil.getColumnIndex(cursor, "analyzedDistance");
    final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(cursor, "distance");
    final int _cursorIndexOfEstimatedYearDistance = CursorUtil.getColumnIndex(cursor, "estimatedYearDistance");
    final int _cursorIndexOfEstimatedYearNbTrip = CursorUtil.getColumnIndex(cursor, "estimatedYearNbTrip");
    final int _cursorIndexOfOffsetDistance = CursorUtil.getColumnIndex(cursor, "offsetDistance");
    final int _cursorIndexOfRealDistance = CursorUtil.getColumnIndex(cursor, "realDistance");
    final int _cursorIndexOfYearAnalyzedDistance = CursorUtil.getColumnIndex(cursor, "yearAnalyzedDistance");
    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndex(cursor, "updateDate");
    final String _tmpVehicleId;
    if (_cursorIndexOfVehicleId == -1) {
      _tmpVehicleId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfVehicleId)) {
        _tmpVehicleId = null;
      } else {
        _tmpVehicleId = cursor.getString(_cursorIndexOfVehicleId);
      }
    }
    // The id goes in through the constructor; every other field is applied by its setter
    // afterwards.
    final VehicleOdometer _entity = new VehicleOdometer(_tmpVehicleId);
    final double _tmpAnalyzedDistance;
    if (_cursorIndexOfAnalyzedDistance != -1) {
      _tmpAnalyzedDistance = cursor.getDouble(_cursorIndexOfAnalyzedDistance);
      _entity.setAnalyzedDistance(_tmpAnalyzedDistance);
    }
    final double _tmpDistance;
    if (_cursorIndexOfDistance != -1) {
      _tmpDistance = cursor.getDouble(_cursorIndexOfDistance);
      _entity.setDistance(_tmpDistance);
    }
    final double _tmpEstimatedYearDistance;
    if (_cursorIndexOfEstimatedYearDistance != -1) {
      _tmpEstimatedYearDistance = cursor.getDouble(_cursorIndexOfEstimatedYearDistance);
      _entity.setEstimatedYearDistance(_tmpEstimatedYearDistance);
    }
    final int _tmpEstimatedYearNbTrip;
    if (_cursorIndexOfEstimatedYearNbTrip != -1) {
      _tmpEstimatedYearNbTrip = cursor.getInt(_cursorIndexOfEstimatedYearNbTrip);
      _entity.setEstimatedYearNbTrip(_tmpEstimatedYearNbTrip);
    }
    final double _tmpOffsetDistance;
    if (_cursorIndexOfOffsetDistance != -1) {
      _tmpOffsetDistance = cursor.getDouble(_cursorIndexOfOffsetDistance);
      _entity.setOffsetDistance(_tmpOffsetDistance);
    }
    final double _tmpRealDistance;
    if (_cursorIndexOfRealDistance != -1) {
      _tmpRealDistance = cursor.getDouble(_cursorIndexOfRealDistance);
      _entity.setRealDistance(_tmpRealDistance);
    }
    final double _tmpYearAnalyzedDistance;
    if (_cursorIndexOfYearAnalyzedDistance != -1) {
      _tmpYearAnalyzedDistance = cursor.getDouble(_cursorIndexOfYearAnalyzedDistance);
      _entity.setYearAnalyzedDistance(_tmpYearAnalyzedDistance);
    }
    final Date _tmpUpdateDate;
    final Long _tmp;
    // updateDate takes two separate paths: an absent column skips the setter entirely, while a
    // present NULL is passed to fromTimestamp as null.
    if (_cursorIndexOfUpdateDate != -1) {
      if (cursor.isNull(_cursorIndexOfUpdateDate)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(_cursorIndexOfUpdateDate);
      }
      _tmpUpdateDate = Converters.INSTANCE.fromTimestamp(_tmp);
      _entity.setUpdateDate(_tmpUpdateDate);
    }
    return _entity;
  }

  // Returns no classes: Converters is reached directly through its INSTANCE, not supplied to this
  // class from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
