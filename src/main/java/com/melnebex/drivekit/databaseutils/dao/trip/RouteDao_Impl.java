/*
 * Stores Route rows in SQLite through Room and reads them back. On write, each list-valued field
 * becomes a string column via Converters; on read, the strings become lists again. The constructor
 * builds the insert, delete and update adapters and the clear statement once, and every DAO method
 * reuses them. Each method hands a Callable and the caller's Continuation to
 * CoroutinesRoom.execute. Writes run inside an explicit transaction that rolls back unless
 * setTransactionSuccessful is reached. Reads run a caller-built SupportSQLiteQuery and map each
 * row through the private cursor converter, which tolerates columns missing from the projection.
 */
package com.melnebex.drivekit.databaseutils.dao.trip;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.melnebex.drivekit.databaseutils.Converters;
import com.melnebex.drivekit.databaseutils.entity.Route;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class RouteDao_Impl extends RouteDao {
  /**
   * Database used by every adapter, shared statement and transaction in this class.
   */
  private final RoomDatabase db;

  /**
   * Insert adapter; because of INSERT OR REPLACE, a Route that conflicts with an existing row on a
   * unique constraint replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<Route> insertionAdapterOfRoute;

  /**
   * Delete adapter that matches rows by itinId alone, so every other field of the passed Route is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Route> deletionAdapterOfRoute;

  /**
   * Update adapter; it binds all ten columns and then itinId again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<Route> updateAdapterOfRoute;

  /**
   * Reusable statement that empties the table; each acquire must be paired with a release so the
   * compiled statement can be shared.
   */
  private final SharedSQLiteStatement clearTableStatement;

  /**
   * Wires the adapters and the clear statement to the given database; none of them runs SQL until
   * a DAO method calls it.
   */
  public RouteDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfRoute = new EntityInsertionAdapter<Route>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 10 follow the column list in order, and bind below must fill them in
        // exactly that order.
        return "INSERT OR REPLACE INTO `Route` (`itinId`,`latitude`,`longitude`,`screenLockedIndex`,`screenLockedTime`,`screenStatus`,`callIndex`,`callTime`,`speedingIndex`,`speedingTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Route entity) {
        // Every nullable value is bound with bindNull when null and bindString otherwise; the same
        // check repeats for each of the ten columns.
        if (entity.getItinId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getItinId());
        }
        // Lists are stored as text: the latitude list is converted to a string, and a null result
        // is written as SQL NULL.
        final String _tmp = Converters.doubleArrayToString(entity.getLatitude());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = Converters.doubleArrayToString(entity.getLongitude());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        // The remaining seven columns hold integer lists, use intArrayToString with the same null
        // handling, and fill indices 4 through 10.
        final String _tmp_2 = Converters.intArrayToString(entity.getScreenLockedIndex());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
        final String _tmp_3 = Converters.intArrayToString(entity.getScreenLockedTime());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_3);
        }
        final String _tmp_4 = Converters.intArrayToString(entity.getScreenStatus());
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_4);
        }
        final String _tmp_5 = Converters.intArrayToString(entity.getCallIndex());
        if (_tmp_5 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_5);
        }
        final String _tmp_6 = Converters.intArrayToString(entity.getCallTime());
        if (_tmp_6 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_6);
        }
        final String _tmp_7 = Converters.intArrayToString(entity.getSpeedingIndex());
        if (_tmp_7 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_7);
        }
        final String _tmp_8 = Converters.intArrayToString(entity.getSpeedingTime());
        if (_tmp_8 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_8);
        }
      }
    };
    this.deletionAdapterOfRoute = new EntityDeletionOrUpdateAdapter<Route>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by itinId; for a Route with a null itinId the bound value is NULL,
        // and since `= NULL` is never true in SQL, no row is deleted.
        return "DELETE FROM `Route` WHERE `itinId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Route entity) {
        if (entity.getItinId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getItinId());
        }
      }
    };
    this.updateAdapterOfRoute = new EntityDeletionOrUpdateAdapter<Route>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders: the first ten set every column and the eleventh selects the row; OR
        // REPLACE makes a constraint conflict replace the other row instead of aborting.
        return "UPDATE OR REPLACE `Route` SET `itinId` = ?,`latitude` = ?,`longitude` = ?,`screenLockedIndex` = ?,`screenLockedTime` = ?,`screenStatus` = ?,`callIndex` = ?,`callTime` = ?,`speedingIndex` = ?,`speedingTime` = ? WHERE `itinId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Route entity) {
        if (entity.getItinId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getItinId());
        }
        final String _tmp = Converters.doubleArrayToString(entity.getLatitude());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = Converters.doubleArrayToString(entity.getLongitude());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        final String _tmp_2 = Converters.intArrayToString(entity.getScreenLockedIndex());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
        final String _tmp_3 = Converters.intArrayToString(entity.getScreenLockedTime());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_3);
        }
        final String _tmp_4 = Converters.intArrayToString(entity.getScreenStatus());
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_4);
        }
        final String _tmp_5 = Converters.intArrayToString(entity.getCallIndex());
        if (_tmp_5 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_5);
        }
        final String _tmp_6 = Converters.intArrayToString(entity.getCallTime());
        if (_tmp_6 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_6);
        }
        final String _tmp_7 = Converters.intArrayToString(entity.getSpeedingIndex());
        if (_tmp_7 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_7);
        }
        final String _tmp_8 = Converters.intArrayToString(entity.getSpeedingTime());
        if (_tmp_8 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_8);
        }
        // Index 11 binds itinId again for the WHERE clause; because SET writes the same value, an
        // existing row's itinId never changes through this statement.
        if (entity.getItinId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getItinId());
        }
      }
    };
    this.clearTableStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row but keeps the table; the lowercase name still matches because SQLite
        // compares table names case-insensitively.
        final String _query = "DELETE FROM route";
        return _query;
      }
    };
  }

  /**
   * Empties the table in one transaction; the statement is released in finally so it goes back for
   * reuse even if the delete throws.
   */
  @Override
  public Object clearTable(final Continuation continuation) {
    // The true flag marks the work as transactional, so CoroutinesRoom runs it on Room's
    // transaction executor.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = clearTableStatement.acquire();
        db.beginTransaction();
        try {
          // The count of removed rows is discarded; the call always resolves to Unit.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          clearTableStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Deletes one Route by itinId inside a transaction; the affected-row count from handle is
   * dropped.
   */
  @Override
  public Object delete(final Route route, final Continuation continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        db.beginTransaction();
        try {
          deletionAdapterOfRoute.handle(route);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Runs any caller-built query and maps each row to a Route; the cancellation signal lets the
   * query be aborted when the coroutine is cancelled.
   */
  @Override
  public Object find(final SupportSQLiteQuery query, final Continuation continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Route>>() {
      @Override
      public List<Route> call() {
        final Cursor _cursor = DBUtil.query(db, query, false, null);
        try {
          // The list is sized to the row count up front; an empty result gives an empty list,
          // never null.
          final List<Route> _result = new ArrayList<Route>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Columns absent from the query's projection keep the Route's own defaults, so partial
            // SELECTs still yield entities.
            final Route _item = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityRoute(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  /**
   * Works like find but maps only the first row; extra rows are ignored and an empty result yields
   * null.
   */
  @Override
  public Object findOne(final SupportSQLiteQuery query, final Continuation continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Route>() {
      @Override
      public Route call() {
        final Cursor _cursor = DBUtil.query(db, query, false, null);
        try {
          final Route _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityRoute(_cursor);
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

  /**
   * Inserts or replaces one Route inside a transaction; the new rowid is not returned.
   */
  @Override
  public Object insert(final Route route, final Continuation continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        db.beginTransaction();
        try {
          insertionAdapterOfRoute.insert(route);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Overwrites the row whose itinId matches; if none matches, nothing changes and no error is
   * raised.
   */
  @Override
  public Object update(final Route route, final Continuation continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        db.beginTransaction();
        try {
          updateAdapterOfRoute.handle(route);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes each list entry by itinId within one transaction, so a failure part-way rolls back the
   * earlier deletions as well.
   */
  @Override
  public Object delete(final List<? extends Route> entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        db.beginTransaction();
        try {
          deletionAdapterOfRoute.handleMultiple(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts all entries in one transaction. If itinId is a unique key, two entries sharing an
   * itinId leave only the later one, because OR REPLACE overwrites the first.
   */
  @Override
  public Object insert(final List<? extends Route> entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        db.beginTransaction();
        try {
          insertionAdapterOfRoute.insert(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Builds one Route from the cursor's current row. Column indices are looked up by name on each
   * call, so any projection works. itinId goes to the constructor, and each other column is
   * applied through its setter only when present.
   */
  private Route __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityRoute(
      final Cursor cursor) {
    // An index of -1 means the query did not select that column.
    final int _cursorIndexOfItinId = CursorUtil.getColumnIndex(cursor, "itinId");
    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(cursor, "latitude");
    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(cursor, "longitude");
    final int _cursorIndexOfScreenLockedIndex = CursorUtil.getColumnIndex(cursor, "screenLockedIndex");
    final int _cursorIndexOfScreenLockedTime = CursorUtil.getColumnIndex(cursor, "screenLockedTime");
    final int _cursorIndexOfScreenStatus = CursorUtil.getColumnIndex(cursor, "screenStatus");
    final int _cursorIndexOfCallIndex = CursorUtil.getColumnIndex(cursor, "callIndex");
    final int _cursorIndexOfCallTime = CursorUtil.getColumnIndex(cursor, "callTime");
    final int _cursorIndexOfSpeedingIndex = CursorUtil.getColumnIndex(cursor, "speedingIndex");
    final int _cursorIndexOfSpeedingTime = CursorUtil.getColumnIndex(cursor, "speedingTime");
    final Route _entity;
    final String _tmpItinId;
    // A missing itinId column and a NULL cell both pass a null itinId to the constructor.
    if (_cursorIndexOfItinId == -1 || cursor.isNull(_cursorIndexOfItinId)) {
      _tmpItinId = null;
    } else {
      _tmpItinId = cursor.getString(_cursorIndexOfItinId);
    }
    _entity = new Route(_tmpItinId);
    final List<Double> _tmpLatitude;
    if (_cursorIndexOfLatitude != -1) {
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfLatitude)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfLatitude);
      }
      // A NULL latitude cell, or a string that converts to null, throws IllegalStateException,
      // because this column must yield a non-null list.
      if (_tmp == null) {
        _tmpLatitude = null;
      } else {
        _tmpLatitude = Converters.stringToDoubleArray(_tmp);
      }
      if(_tmpLatitude != null) {
        _entity.setLatitude(_tmpLatitude);
      } else {
        throw new IllegalStateException("Expected non-null java.util.List<java.lang.Double>, but it was null.");
      }
    }
    final List<Double> _tmpLongitude;
    if (_cursorIndexOfLongitude != -1) {
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfLongitude)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfLongitude);
      }
      if (_tmp_1 == null) {
        _tmpLongitude = null;
      } else {
        _tmpLongitude = Converters.stringToDoubleArray(_tmp_1);
      }
      // Longitude follows the same rule: present but null throws, absent keeps the default.
      if(_tmpLongitude != null) {
        _entity.setLongitude(_tmpLongitude);
      } else {
        throw new IllegalStateException("Expected non-null java.util.List<java.lang.Double>, but it was null.");
      }
    }
    final List<Integer> _tmpScreenLockedIndex;
    if (_cursorIndexOfScreenLockedIndex != -1) {
      final String _tmp_2;
      if (cursor.isNull(_cursorIndexOfScreenLockedIndex)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getString(_cursorIndexOfScreenLockedIndex);
      }
      // Unlike the coordinate columns, the raw string, possibly null, goes straight to
      // stringToIntArray and its result is set unchecked; the next five columns repeat this.
      _tmpScreenLockedIndex = Converters.stringToIntArray(_tmp_2);
      _entity.setScreenLockedIndex(_tmpScreenLockedIndex);
    }
    final List<Integer> _tmpScreenLockedTime;
    if (_cursorIndexOfScreenLockedTime != -1) {
      final String _tmp_3;
      if (cursor.isNull(_cursorIndexOfScreenLockedTime)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getString(_cursorIndexOfScreenLockedTime);
      }
      _tmpScreenLockedTime = Converters.stringToIntArray(_tmp_3);
      _entity.setScreenLockedTime(_tmpScreenLockedTime);
    }
    final List<Integer> _tmpScreenStatus;
    if (_cursorIndexOfScreenStatus != -1) {
      final String _tmp_4;
      if (cursor.isNull(_cursorIndexOfScreenStatus)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getString(_cursorIndexOfScreenStatus);
      }
      _tmpScreenStatus = Converters.stringToIntArray(_tmp_4);
      _entity.setScreenStatus(_tmpScreenStatus);
    }
    final List<Integer> _tmpCallIndex;
    if (_cursorIndexOfCallIndex != -1) {
      final String _tmp_5;
      if (cursor.isNull(_cursorIndexOfCallIndex)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = cursor.getString(_cursorIndexOfCallIndex);
      }
      _tmpCallIndex = Converters.stringToIntArray(_tmp_5);
      _entity.setCallIndex(_tmpCallIndex);
    }
    final List<Integer> _tmpCallTime;
    if (_cursorIndexOfCallTime != -1) {
      final String _tmp_6;
      if (cursor.isNull(_cursorIndexOfCallTime)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = cursor.getString(_cursorIndexOfCallTime);
      }
      _tmpCallTime = Converters.stringToIntArray(_tmp_6);
      _entity.setCallTime(_tmpCallTime);
    }
    final List<Integer> _tmpSpeedingIndex;
    if (_cursorIndexOfSpeedingIndex != -1) {
      final String _tmp_7;
      if (cursor.isNull(_cursorIndexOfSpeedingIndex)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = cursor.getString(_cursorIndexOfSpeedingIndex);
      }
      _tmpSpeedingIndex = Converters.stringToIntArray(_tmp_7);
      _entity.setSpeedingIndex(_tmpSpeedingIndex);
    }
    final List<Integer> _tmpSpeedingTime;
    if (_cursorIndexOfSpeedingTime != -1) {
      final String _tmp_8;
      if (cursor.isNull(_cursorIndexOfSpeedingTime)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = cursor.getString(_cursorIndexOfSpeedingTime);
      }
      _tmpSpeedingTime = Converters.stringToIntArray(_tmp_8);
      _entity.setSpeedingTime(_tmpSpeedingTime);
    }
    return _entity;
  }

  /**
   * Returns an empty list, so no converter instances need to be supplied; Converters is called
   * only through static methods here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
