/*
 * Stores, changes, removes and reads VehicleOdometerHistory rows in a Room database. Each write
 * hands a Callable to CoroutinesRoom.execute, and that Callable runs one adapter or the shared
 * clear statement inside a transaction that commits only if no exception is thrown. The updateDate
 * field is the only value that passes through Converters: it becomes a Long timestamp on the way
 * in and goes back to a Date on the way out. Reads run a query supplied by the caller and build
 * each entity from whichever columns that query selected, giving defaults to the rest.
 */
package com.melnebex.drivekit.databaseutils.dao.vehicle;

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
import com.melnebex.drivekit.databaseutils.entity.VehicleOdometerHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of VehicleOdometerHistoryDao: rows are keyed by vehicleId and historyId
 * together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleOdometerHistoryDao_Impl extends VehicleOdometerHistoryDao {
  // Database that supplies the transactions, the statement caches and the query calls used by
  // every method here.
  private final RoomDatabase __db;

  // Insert-or-replace over all eight columns; a row that clashes on a unique key is replaced
  // whole, not merged.
  private final EntityInsertionAdapter<VehicleOdometerHistory> __insertionAdapterOfVehicleOdometerHistory;

  // Deletes by the vehicleId and historyId pair only; the distance and date fields are ignored.
  private final EntityDeletionOrUpdateAdapter<VehicleOdometerHistory> __deletionAdapterOfVehicleOdometerHistory;

  // Overwrites all columns of the row found by the entity's vehicleId and historyId.
  private final EntityDeletionOrUpdateAdapter<VehicleOdometerHistory> __updateAdapterOfVehicleOdometerHistory;

  // Reusable statement that deletes every row; each acquire must be matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public VehicleOdometerHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicleOdometerHistory = new EntityInsertionAdapter<VehicleOdometerHistory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `VehicleOdometerHistory` (`vehicleId`,`historyId`,`analyzedDistance`,`distance`,`offsetDistance`,`realDistance`,`updateDate`,`yearAnalyzedDistance`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleOdometerHistory value) {
        // A null vehicleId is stored as SQL NULL; bind positions 1 to 8 follow the column order in
        // createQuery.
        if (value.getVehicleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVehicleId());
        }
        stmt.bindLong(2, value.getHistoryId());
        // The four distance values are primitive doubles and need no null check.
        stmt.bindDouble(3, value.getAnalyzedDistance());
        stmt.bindDouble(4, value.getDistance());
        stmt.bindDouble(5, value.getOffsetDistance());
        stmt.bindDouble(6, value.getRealDistance());
        // When Converters yields null for the date, the column gets SQL NULL instead of a number.
        final Long _tmp_0 = Converters.dateToTimestamp(value.getUpdateDate());
        if (_tmp_0 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_0);
        }
        stmt.bindDouble(8, value.getYearAnalyzedDistance());
      }
    };
    this.__deletionAdapterOfVehicleOdometerHistory = new EntityDeletionOrUpdateAdapter<VehicleOdometerHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `VehicleOdometerHistory` WHERE `vehicleId` = ? AND `historyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleOdometerHistory value) {
        // In SQL, vehicleId = NULL is never true, so an entity with a null vehicleId deletes
        // nothing, even if a stored row also has a null vehicleId.
        if (value.getVehicleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVehicleId());
        }
        stmt.bindLong(2, value.getHistoryId());
      }
    };
    this.__updateAdapterOfVehicleOdometerHistory = new EntityDeletionOrUpdateAdapter<VehicleOdometerHistory>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets the update go through when the new values clash with another row's
        // unique key, by deleting that other row.
        return "UPDATE OR REPLACE `VehicleOdometerHistory` SET `vehicleId` = ?,`historyId` = ?,`analyzedDistance` = ?,`distance` = ?,`offsetDistance` = ?,`realDistance` = ?,`updateDate` = ?,`yearAnalyzedDistance` = ? WHERE `vehicleId` = ? AND `historyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleOdometerHistory value) {
        if (value.getVehicleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVehicleId());
        }
        stmt.bindLong(2, value.getHistoryId());
        stmt.bindDouble(3, value.getAnalyzedDistance());
        stmt.bindDouble(4, value.getDistance());
        stmt.bindDouble(5, value.getOffsetDistance());
        stmt.bindDouble(6, value.getRealDistance());
        final Long _tmp_0 = Converters.dateToTimestamp(value.getUpdateDate());
        if (_tmp_0 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_0);
        }
        stmt.bindDouble(8, value.getYearAnalyzedDistance());
        // Positions 9 and 10 repeat the key from the same entity, so the row is found by its
        // current key and the key itself never changes; a key pair with no stored row updates
        // nothing.
        if (value.getVehicleId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVehicleId());
        }
        stmt.bindLong(10, value.getHistoryId());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row for every vehicle is removed.
        final String _query = "DELETE FROM vehicleodometerhistory";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final VehicleOdometerHistory entity, final Continuation<? super Unit> continuation) {
    // Suspends the caller until the row is written; the true flag marks this call as a write for
    // Room's transaction handling.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVehicleOdometerHistory.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends VehicleOdometerHistory> entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction spans the whole list, so if any element fails, the elements written
          // before it are rolled back too.
          __insertionAdapterOfVehicleOdometerHistory.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final VehicleOdometerHistory entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of changed rows from handle is dropped, and finding no matching row is not
          // an error.
          __updateAdapterOfVehicleOdometerHistory.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final VehicleOdometerHistory entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes at most the one row that matches this key pair; the returned count is dropped.
          __deletionAdapterOfVehicleOdometerHistory.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final List<? extends VehicleOdometerHistory> entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the delete once for each element, all inside this single
          // transaction.
          __deletionAdapterOfVehicleOdometerHistory.handleMultiple(entity);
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
        // The statement is acquired before the transaction and released only after endTransaction,
        // so no other caller reuses it while this delete is running.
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
  public Object find(final SupportSQLiteQuery _internalQuery, final Continuation<? super List<VehicleOdometerHistory>> continuation) {
    // Lets a cancel of the calling coroutine cancel the query; false means the read opens no
    // transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VehicleOdometerHistory>>() {
      @Override
      public List<VehicleOdometerHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // Presized from the row count; a query that matches nothing returns an empty list.
          final List<VehicleOdometerHistory> _result = new ArrayList<VehicleOdometerHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_VehicleOdometerHistory(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  @Override
  public Object findOne(final SupportSQLiteQuery _internalQuery, final Continuation<? super VehicleOdometerHistory> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VehicleOdometerHistory>() {
      @Override
      public VehicleOdometerHistory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final VehicleOdometerHistory _result;
          // Only the first row is mapped, and an empty result gives null, so callers must allow
          // for null.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_VehicleOdometerHistory(_cursor);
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

  // Maps the cursor's current row by column name, so a query that selects only some columns still
  // works. For SELECT vehicleId, distance, the entity gets those two values, historyId 0, the
  // other distances 0.0 and no date read from the cursor.
  private VehicleOdometerHistory __entityCursorConverter_VehicleOdometerHistory(final Cursor _cursor) {
    final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndex(_cursor, "vehicleId");
    final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndex(_cursor, "historyId");
    final int _cursorIndexOfAnalyzedDistance = CursorUtil.getColumnIndex(_cursor, "analyzedDistance");
    final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(_cursor, "distance");
    final int _cursorIndexOfOffsetDistance = CursorUtil.getColumnIndex(_cursor, "offsetDistance");
    final int _cursorIndexOfRealDistance = CursorUtil.getColumnIndex(_cursor, "realDistance");
    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndex(_cursor, "updateDate");
    final int _cursorIndexOfYearAnalyzedDistance = CursorUtil.getColumnIndex(_cursor, "yearAnalyzedDistance");
    final String _tmpVehicleId;
    if (_cursorIndexOfVehicleId != -1) {
      if (_cursor.isNull(_cursorIndexOfVehicleId)) {
        _tmpVehicleId = null;
      } else {
        _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId);
      }
    } else {
      _tmpVehicleId = null;
    }
    final int _tmpHistoryId;
    if (_cursorIndexOfHistoryId != -1) {
      // historyId is read back as an int, although it is written with bindLong.
      _tmpHistoryId = _cursor.getInt(_cursorIndexOfHistoryId);
    } else {
      _tmpHistoryId = 0;
    }
    final double _tmpAnalyzedDistance;
    if (_cursorIndexOfAnalyzedDistance != -1) {
      _tmpAnalyzedDistance = _cursor.getDouble(_cursorIndexOfAnalyzedDistance);
    } else {
      _tmpAnalyzedDistance = 0.0;
    }
    final double _tmpDistance;
    if (_cursorIndexOfDistance != -1) {
      _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
    } else {
      _tmpDistance = 0.0;
    }
    final double _tmpOffsetDistance;
    if (_cursorIndexOfOffsetDistance != -1) {
      _tmpOffsetDistance = _cursor.getDouble(_cursorIndexOfOffsetDistance);
    } else {
      _tmpOffsetDistance = 0.0;
    }
    final double _tmpRealDistance;
    if (_cursorIndexOfRealDistance != -1) {
      _tmpRealDistance = _cursor.getDouble(_cursorIndexOfRealDistance);
    } else {
      _tmpRealDistance = 0.0;
    }
    final Date _tmpUpdateDate;
    if (_cursorIndexOfUpdateDate != -1) {
      // The NULL check comes first because getLong cannot express a missing value; the nullable
      // Long is then handed to Converters.fromTimestamp.
      final Long _tmp_0;
      if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
        _tmp_0 = null;
      } else {
        _tmp_0 = _cursor.getLong(_cursorIndexOfUpdateDate);
      }
      _tmpUpdateDate = Converters.fromTimestamp(_tmp_0);
    } else {
      _tmpUpdateDate = null;
    }
    final double _tmpYearAnalyzedDistance;
    if (_cursorIndexOfYearAnalyzedDistance != -1) {
      _tmpYearAnalyzedDistance = _cursor.getDouble(_cursorIndexOfYearAnalyzedDistance);
    } else {
      _tmpYearAnalyzedDistance = 0.0;
    }
    // The constructor takes only the key pair; the six remaining fields are set through setters
    // below.
    final VehicleOdometerHistory _entity = new VehicleOdometerHistory(_tmpVehicleId,_tmpHistoryId);
    _entity.setAnalyzedDistance(_tmpAnalyzedDistance);
    _entity.setDistance(_tmpDistance);
    _entity.setOffsetDistance(_tmpOffsetDistance);
    _entity.setRealDistance(_tmpRealDistance);
    _entity.setUpdateDate(_tmpUpdateDate);
    _entity.setYearAnalyzedDistance(_tmpYearAnalyzedDistance);
    return _entity;
  }

  // Returns an empty list; Converters is called through static methods above, and this list
  // declares no converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
