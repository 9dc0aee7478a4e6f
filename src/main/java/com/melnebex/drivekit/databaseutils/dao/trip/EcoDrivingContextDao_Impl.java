/*
 * Persists EcoDrivingContext rows through Room. The constructor builds one reusable adapter or
 * statement for each kind of write, and each public method hands a Callable to
 * CoroutinesRoom.execute so that it runs as a suspending call. Each write runs inside an explicit
 * transaction that commits only after setTransactionSuccessful, so an exception rolls the change
 * back. Reads take a caller-built SupportSQLiteQuery and turn each cursor row into an entity with
 * the private converter, which tolerates missing columns.
 */
package com.melnebex.drivekit.databaseutils.dao.trip;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.melnebex.drivekit.databaseutils.entity.EcoDrivingContext;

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

public final class EcoDrivingContextDao_Impl extends EcoDrivingContextDao {
  private final RoomDatabase __db;

  /**
   * binds all nine columns and serves both the single and the list insert; a list is written row
   * by row inside the one transaction opened by the caller method
   */
  private final EntityInsertionAdapter<EcoDrivingContext> __insertionAdapterOfEcoDrivingContext;

  /**
   * matches rows only by uniqueId, so the other fields of the passed entity play no part in a
   * delete
   */
  private final EntityDeletionOrUpdateAdapter<EcoDrivingContext> __deletionAdapterOfEcoDrivingContext;

  private final EntityDeletionOrUpdateAdapter<EcoDrivingContext> __updateAdapterOfEcoDrivingContext;

  /**
   * one compiled DELETE statement reused across calls; every acquire must be paired with a release
   * so the next caller can reuse it
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public EcoDrivingContextDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEcoDrivingContext = new EntityInsertionAdapter<EcoDrivingContext>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row that clashes on a unique key instead of failing.
        // nullif turns a bound uniqueId of 0 into NULL and stores any other value as given, e.g.
        // uniqueId 0 stores NULL and 42 stores 42.
        return "INSERT OR REPLACE INTO `EcoDrivingContext` (`itinId`,`contextId`,`distance`,`duration`,`efficiencyScore`,`scoreAccel`,`scoreMain`,`scoreDecel`,`uniqueId`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EcoDrivingContext entity) {
        // itinId may be null and is then bound as SQL NULL; bind indexes are 1-based and must
        // follow the column order in the query above
        if (entity.getItinId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getItinId());
        }
        statement.bindLong(2, entity.getContextId());
        statement.bindDouble(3, entity.getDistance());
        statement.bindDouble(4, entity.getDuration());
        statement.bindDouble(5, entity.getEfficiencyScore());
        statement.bindDouble(6, entity.getScoreAccel());
        statement.bindDouble(7, entity.getScoreMain());
        statement.bindDouble(8, entity.getScoreDecel());
        statement.bindLong(9, entity.getUniqueId());
      }
    };
    this.__deletionAdapterOfEcoDrivingContext = new EntityDeletionOrUpdateAdapter<EcoDrivingContext>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `EcoDrivingContext` WHERE `uniqueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EcoDrivingContext entity) {
        statement.bindLong(1, entity.getUniqueId());
      }
    };
    this.__updateAdapterOfEcoDrivingContext = new EntityDeletionOrUpdateAdapter<EcoDrivingContext>(__db) {
      @Override
      public String createQuery() {
        // uniqueId is both set and matched, so an update never moves a row to another id; OR
        // REPLACE drops any other row the new values would clash with on a unique key
        return "UPDATE OR REPLACE `EcoDrivingContext` SET `itinId` = ?,`contextId` = ?,`distance` = ?,`duration` = ?,`efficiencyScore` = ?,`scoreAccel` = ?,`scoreMain` = ?,`scoreDecel` = ?,`uniqueId` = ? WHERE `uniqueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EcoDrivingContext entity) {
        if (entity.getItinId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getItinId());
        }
        statement.bindLong(2, entity.getContextId());
        statement.bindDouble(3, entity.getDistance());
        statement.bindDouble(4, entity.getDuration());
        statement.bindDouble(5, entity.getEfficiencyScore());
        statement.bindDouble(6, entity.getScoreAccel());
        statement.bindDouble(7, entity.getScoreMain());
        statement.bindDouble(8, entity.getScoreDecel());
        // index 9 feeds the SET clause and index 10 the WHERE clause, and both take the same
        // uniqueId
        statement.bindLong(9, entity.getUniqueId());
        statement.bindLong(10, entity.getUniqueId());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ecodrivingcontext";
        return _query;
      }
    };
  }

  @Override
  public Object clearTable(final Continuation<? super Unit> continuation) {
    // true selects Room's transaction dispatcher for this write; the explicit begin and end below
    // still wrap the statement
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquired before the transaction starts and released in finally, even on failure, so the
        // shared statement is never left checked out
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
          // runs the shared DELETE statement
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // without a prior setTransactionSuccessful this rolls the delete back, so an exception
          // from the statement leaves the table unchanged
          __db.endTransaction();
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final EcoDrivingContext entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // a failure throws before setTransactionSuccessful, so the finally block rolls the
          // insert back
          __insertionAdapterOfEcoDrivingContext.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends EcoDrivingContext> entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // all rows of the list go in one transaction, so if any row fails none of them is kept;
          // an empty list commits without writing anything
          __insertionAdapterOfEcoDrivingContext.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final List<? extends EcoDrivingContext> entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // deletes each entity by its uniqueId in one transaction; an entity whose id has no row
          // affects nothing and raises no error
          __deletionAdapterOfEcoDrivingContext.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final EcoDrivingContext entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfEcoDrivingContext.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final EcoDrivingContext entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // a uniqueId with no matching row changes nothing and raises no error
          __updateAdapterOfEcoDrivingContext.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object find(final SupportSQLiteQuery _internalQuery,
      final Continuation<? super List<EcoDrivingContext>> continuation) {
    // lets cancelling the calling coroutine abort the running query
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs without a transaction
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EcoDrivingContext>>() {
      @Override
      public List<EcoDrivingContext> call() throws Exception {
        // the query comes fully built from the caller, so this class cannot check which columns it
        // selects; the converter copes with absent ones
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // getCount sizes the list up front; an empty result yields an empty list, never null
          final List<EcoDrivingContext> _result = new ArrayList<EcoDrivingContext>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EcoDrivingContext _item;
            _item = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityEcoDrivingContext(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // closed in finally so an exception in the converter does not leak the cursor
          _cursor.close();
        }
      }
    }, continuation);
  }

  @Override
  public Object findOne(final SupportSQLiteQuery _internalQuery,
      final Continuation<? super EcoDrivingContext> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EcoDrivingContext>() {
      @Override
      public EcoDrivingContext call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final EcoDrivingContext _result;
          // only the first row is read and any extra rows are ignored; with no row the method
          // returns null
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityEcoDrivingContext(_cursor);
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
   * Builds one entity from the cursor's current row without moving the cursor. A column absent
   * from the result gives 0, 0.0 or null.
   */
  private EcoDrivingContext __entityCursorConverter_comMelnebexDrivekitDatabaseutilsEntityEcoDrivingContext(
      final Cursor cursor) {
    // an index of -1 means the column is not part of the result
    final int _cursorIndexOfItinId = CursorUtil.getColumnIndex(cursor, "itinId");
    final int _cursorIndexOfContextId = CursorUtil.getColumnIndex(cursor, "contextId");
    final int _cursorIndexOfDistance = CursorUtil.getColumnIndex(cursor, "distance");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(cursor, "duration");
    final int _cursorIndexOfEfficiencyScore = CursorUtil.getColumnIndex(cursor, "efficiencyScore");
    final int _cursorIndexOfScoreAccel = CursorUtil.getColumnIndex(cursor, "scoreAccel");
    final int _cursorIndexOfScoreMain = CursorUtil.getColumnIndex(cursor, "scoreMain");
    final int _cursorIndexOfScoreDecel = CursorUtil.getColumnIndex(cursor, "scoreDecel");
    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndex(cursor, "uniqueId");
    final String _tmpItinId;
    // only itinId checks for SQL NULL; the numeric columns are read directly
    if (_cursorIndexOfItinId == -1 || cursor.isNull(_cursorIndexOfItinId)) {
      _tmpItinId = null;
    } else {
      _tmpItinId = cursor.getString(_cursorIndexOfItinId);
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
    final double _tmpEfficiencyScore;
    if (_cursorIndexOfEfficiencyScore == -1) {
      _tmpEfficiencyScore = 0.0;
    } else {
      _tmpEfficiencyScore = cursor.getDouble(_cursorIndexOfEfficiencyScore);
    }
    final double _tmpScoreAccel;
    if (_cursorIndexOfScoreAccel == -1) {
      _tmpScoreAccel = 0.0;
    } else {
      _tmpScoreAccel = cursor.getDouble(_cursorIndexOfScoreAccel);
    }
    final double _tmpScoreMain;
    if (_cursorIndexOfScoreMain == -1) {
      _tmpScoreMain = 0.0;
    } else {
      _tmpScoreMain = cursor.getDouble(_cursorIndexOfScoreMain);
    }
    final double _tmpScoreDecel;
    if (_cursorIndexOfScoreDecel == -1) {
      _tmpScoreDecel = 0.0;
    } else {
      _tmpScoreDecel = cursor.getDouble(_cursorIndexOfScoreDecel);
    }
    // uniqueId is not a constructor argument, so it is applied afterwards through the setter
    final EcoDrivingContext _item = new EcoDrivingContext(_tmpItinId,_tmpContextId,_tmpDistance,_tmpDuration,_tmpEfficiencyScore,_tmpScoreAccel,_tmpScoreMain,_tmpScoreDecel);
    // when the query omits uniqueId the constructor's own value stays; e.g. SELECT distance FROM
    // EcoDrivingContext yields an entity with only distance filled, a null itinId and every other
    // numeric field at 0
    if (_cursorIndexOfUniqueId != -1) {
      final long _tmpUniqueId;
      _tmpUniqueId = cursor.getLong(_cursorIndexOfUniqueId);
      _item.setUniqueId(_tmpUniqueId);
    }
    return _item;
  }

  /**
   * empty because the entity needs no Room type converters
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
